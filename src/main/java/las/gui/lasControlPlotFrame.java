/*
 * Shows a window with File and Data menus, a Top/Base depth panel and a scrollable plot canvas.
 * Choosing the search item opens a kgsSearchKGSFrame that is given this frame's notifier. Messages
 * from that frame come back as strings through update, which reads the well header, depths,
 * curves, tops, core data and images from pSearch and hands them to the canvas. Edited depths are
 * checked in focusLost and passed to the canvas with setDepth. Saving needs a loaded header and
 * writes an image, a DRA and an HTML file from the canvas size and the depth range.
 */
package las.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import kgs.gui.kgsSearchKGSFrame;

import veltemex.io.veltemexIO_Files;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

/******************************************************************************************
 * Frame of the Well Profile Plot: loads a well's data from the KGS Server through the
 * search frame, plots it between the Top and Base depths and saves the profile
 * (PNG, DRA and HTML files).
 *******************************************************************************************/
public class lasControlPlotFrame extends JFrame implements ActionListener, Observer
{
	/**
	 * The observable handed to each search frame; the constructor registers this frame on it, so
	 * its notifications arrive in update.
	 */
	lasControlPlotFrameObservable notifier = new lasControlPlotFrameObservable();

	// Data Classes************
	private veltemexStruct stStruct = null;	// Program Global Data
	private veltemexHeadersStruct stHeader = null;	// Well Loaded, null until a LAS File is loaded
	/**
	 * Whole numbers: update floors the start and ceils the end, e.g. a file from 1234.5 to 5678.2
	 * gives 1234 and 5679.
	 */
	int iTop = 0;	// Plot Top Depth
	int iBase = 0;	// Plot Base Depth

	// Complex Objects*******
	kgsSearchKGSFrame pSearch = null;
	/**
	 * Built in jbInit; focusLost, update and save call it directly.
	 */
	lasControlPlotFramePlotCanvas plot = null;

	// Screen Objects***************
	private JMenuItem mSave = new JMenuItem("Save Profile");
	private JMenuItem mClose = new JMenuItem("Close");
	private JMenuItem mSearch = new JMenuItem("Search KGS for Well Data");
	private JTextField txtTop = new JTextField("0", 6);
	private JTextField txtBase = new JTextField("0", 6);

	/**
	 * stStruct must be set before jbInit, which reads stStruct.stCMN for the canvas; an exception
	 * is printed and leaves the frame partly built.
	 */
	public lasControlPlotFrame(veltemexStruct stStruct)
	{
		try
		{
			this.stStruct = stStruct;
			notifier.addObserver(this);
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		JMenuBar menuBar = new JMenuBar();
		JMenu mFile = new JMenu("File");
		JMenu mData = new JMenu("Data");
		JPanel pnlDepth = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel lblTop = new JLabel("Top:");
		JLabel lblBase = new JLabel("Base:");

		plot = new lasControlPlotFramePlotCanvas(stStruct.stCMN);

		// Create Menus
		for(JMenuItem m : new JMenuItem[] {mFile, mData, mSave, mClose, mSearch})
			m.setFont(new Font("Dialog", Font.BOLD, 11));
		mSave.addActionListener(this);
		mClose.addActionListener(this);
		mSearch.addActionListener(this);
		menuBar.add(mFile);
		mFile.add(mSave);
		mFile.addSeparator();
		mFile.add(mClose);
		menuBar.add(mData);
		mData.add(mSearch);
		this.setJMenuBar(menuBar);

		// Create Depth Range Panel
		pnlDepth.setBorder(BorderFactory.createEtchedBorder());
		for(JLabel l : new JLabel[] {lblTop, lblBase}) l.setFont(new Font("Dialog", Font.BOLD, 11));
		for(JTextField t : new JTextField[] {txtTop, txtBase})
		{
			t.setHorizontalAlignment(SwingConstants.TRAILING);
			t.addFocusListener(new lasControlPlotFrameFocusAdapter(this));
		}
		pnlDepth.add(lblTop, null);
		pnlDepth.add(txtTop, null);
		pnlDepth.add(lblBase, null);
		pnlDepth.add(txtBase, null);

		// Add All Panels to Content Panel
		this.setTitle("Well Profile Plot");
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(pnlDepth, BorderLayout.NORTH);
		this.getContentPane().add(new JScrollPane(plot), BorderLayout.CENTER);

		// Window Options
		this.setSize(new Dimension(700, 800));
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window, e.g. a 1920x1080 screen and a 700x800 frame give (610, 140).
		this.setLocation((d.width - this.getSize().width) / 2, (d.height - this.getSize().height) / 2);
		this.setVisible(true);
	}

	// Save the plot as PNG, DRA and HTML files named stStruct.sName in stStruct.sDirectory
	private void save()
	{
		// Nothing is saved until update has set a header, because the DRA file needs it and the
		// depth range.
		if(stHeader == null) return;
		veltemexIO_Files.createImage(stStruct, plot.getImage());
		// The canvas size in pixels is divided by 100, e.g. 640x700 gives 6.4 and 7.0.
		veltemexIO_Files.createDRA(stStruct, stHeader, iTop, iBase, plot.getWidth() / 100.0, plot.getHeight() / 100.0);
		veltemexIO_Files.createHTML(stStruct);
	}

	/**
	 * The search frame and the canvas, which closes its image viewer, are closed first; then every
	 * reference is dropped and the window disposed.
	 */
	public void close()
	{
		if(pSearch != null) pSearch.close();
		pSearch = null;
		if(plot != null) plot.close();
		plot = null;
		notifier = null;
		stStruct = null;
		stHeader = null;
		mSave = null;
		mClose = null;
		mSearch = null;
		txtTop = null;
		txtBase = null;
		dispose();
	}

	/**
	 * A new search first closes the old one, so pSearch is always the frame whose getters update
	 * reads.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == mSearch)
		{
			if(pSearch != null) pSearch.close();
			pSearch = new kgsSearchKGSFrame(stStruct, notifier);
		}
		if(e.getSource() == mSave) save();
		if(e.getSource() == mClose) close();
	}

	// A numeric depth is kept and replotted; anything else is reported
	void focusLost(FocusEvent e)
	{
		// Any source other than txtTop is taken as the Base field.
		boolean bTop = (e.getSource() == txtTop);
		String sText = ((JTextField) e.getSource()).getText();

		// On bad input the depths and the plot stay as they were, while the field keeps the bad
		// text.
		if(!cmnString.isNumeric(sText))
			JOptionPane.showMessageDialog(null, (bTop ? "Top" : "Base") + " Depth is a Numeric Field", "ERROR", JOptionPane.ERROR_MESSAGE);
		else
		{
			if(bTop) iTop = cmnString.stringToInt(sText);
			else iBase = cmnString.stringToInt(sText);
			// Both depths are sent; the canvas draws only its title while Base is not below Top.
			plot.setDepth(iTop, iBase);
		}
	}

	/**
	 * Messages are matched by their text, so arg must not be null; each one reads its data from
	 * pSearch.
	 */
	public void update(Observable o, Object arg)
	{
		if(arg.equals("LAS File Loaded"))
		{
			stHeader = pSearch.getWellHeader();
			iTop = (int) Math.floor(pSearch.getStartingDepth());
			iBase = (int) Math.ceil(pSearch.getEndingDepth());
			txtTop.setText("" + iTop);
			txtBase.setText("" + iBase);
			// setLAS computes the curve ranges the tracks are scaled by; setDepth then sets the
			// window and repaints.
			plot.setLAS(stHeader, pSearch.getLASData(), pSearch.getColorlith(), pSearch.getPerf());
			plot.setDepth(iTop, iBase);
		}
		if(arg.equals("Tops Loaded")) plot.setTops(pSearch.getTops());
		if(arg.equals("KGS Rock Data Loaded")) plot.setRockData(pSearch.getRockData());
		if(arg.equals("Core Images Selected")) plot.setRockImages(pSearch.getRockImages());
	}
}
