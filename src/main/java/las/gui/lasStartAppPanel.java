/*
 * Builds a white start panel holding a large image button and, only when a parent JFrame is given,
 * an Exit button. The image button opens a lasStartFrame built from the stored veltemexStruct,
 * closing any earlier one first so the panel tracks at most one. close releases these references
 * and, with a parent, disposes it and ends the JVM.
 */
package las.gui;

import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class lasStartAppPanel extends JPanel implements ActionListener {
	
	private JFrame parent				 	= null;
	
	private veltemexStruct	stStruct		= null;
	
    lasStartFrame frame = null;
    private JButton btn = null;
	private JButton btnExit = new JButton();
    
    public lasStartAppPanel(JFrame parent, veltemexStruct stStruct) {
    	
    	this.parent		= parent;

    	this.stStruct	= stStruct;

    	try {
        	// Any exception from building the components is printed and swallowed, so the panel
        	// may be left partly built.
        	jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception  {
        JPanel   panelEnter			= new JPanel();
        JPanel   panelExit			= new JPanel();
        JLabel   labelEnter			= new JLabel();
       
        this.setLayout(new BorderLayout());
        this.setBackground(Color.white);
        
        panelEnter.setLayout(new BorderLayout());
		panelEnter.setBackground(Color.white);
		
        // If the resource is missing, createImageIcon returns null and the button shows no icon.
        btn = new JButton(createImageIcon("/images/webapp-profile.png"));
		btn.setBackground(Color.white);
        btn.addActionListener(this);
        
        labelEnter.setHorizontalAlignment(SwingConstants.CENTER);
        labelEnter.setFont(new Font("Dialog", Font.BOLD, 20));
        labelEnter.setBackground(Color.white);
        labelEnter.setText("Enter");
        
        panelExit.setLayout(new GridLayout());
        panelExit.setBackground(Color.white);
        
        btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
        btnExit.setText("Exit");
        btnExit.addActionListener(this);
        
        this.add(panelEnter, BorderLayout.CENTER);

        panelEnter.add(btn, BorderLayout.CENTER);
		panelEnter.add(labelEnter, BorderLayout.SOUTH);
		
        // Exit is only offered with a parent, since only then does close dispose a window and
        // exit.
        if (parent!=null)
        {
        	this.add(panelExit, BorderLayout.SOUTH);
        	panelExit.add(btnExit, null);
        }
    }
    
    
	protected ImageIcon createImageIcon(String path)
	{
		// The leading slash resolves the path from the classpath root rather than this class's
		// package.
		URL imgURL = getClass().getResource(path);
		
		ImageIcon imgIcon = null;
		
		if (imgURL != null) 
		{
			imgIcon = new ImageIcon(imgURL);
		}
		else 
		{
			System.err.println("Couldn't find file: " + path);
		}
		return imgIcon;
	}
    
	
	
	public void close()
	{
		stStruct		= null;
	
		if(frame!=null) frame.close();
		frame 			= null;
		
		btn = null;
		btnExit = null;
		
		// Without a parent, close only drops references and the JVM keeps running.
		if (parent!=null)
	    {
			parent.dispose();
			parent = null;
			// System.exit does not return, so nothing after close in the caller runs.
			System.exit(0);
	    }
	}
    
    
    public void actionPerformed(ActionEvent e) {
    	if(e.getSource() == btn)
		{
    		// The previous frame is closed before a new one replaces it, so repeated clicks do not
    		// leave old frames tracked.
    		if(frame!=null) frame.close();
    		frame = null;
    		frame = new lasStartFrame(stStruct);
    	}
    	
    	if (e.getSource() == btnExit)
	    {
    		close();
	    }
	    
	}
}
