/*
 * Start window with two buttons: one opens a lasControlPlotFrame on the shared veltemexStruct, the
 * other a kgsMeasSectFrame given this frame's notifier. When the measured-section frame reports
 * "KGS Measured Section Loaded", update reads its data, stores the section name in stStruct.sName,
 * under which the plot frame saves its files, and shows name, county and location. Each button
 * closes the frame it opened before opening a new one, and close shuts both.
 */
package las.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.gui.kgsMeasSectFrame;
import kgs.kgsMeasSectStruct;

import veltemex.veltemexStruct;

/******************************************************************************************
 * The program's start frame: opens the Well Profile Plot and the Measured Section search,
 * and names the profile after the measured section that was loaded.
 *******************************************************************************************/
public class lasStartFrame extends JFrame implements ActionListener, Observer
{
	private veltemexStruct stStruct = null;
	/**
	 * Handed to each measured-section frame; the constructor registers this frame on it.
	 */
	private lasStartFrameObservable notifier = new lasStartFrameObservable();

	lasControlPlotFrame pPlot = null;
	kgsMeasSectFrame pMeasSect = null;

	private JButton btnPlot = new JButton();
	private JButton btnMeasSect = new JButton();
	JLabel lblSection = new JLabel("No Measured Section Loaded", JLabel.CENTER);

	public lasStartFrame(veltemexStruct stStruct)
	{
		try
		{
			this.stStruct = stStruct;
			// Registered before jbInit so the window never shows without its observer.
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
		JPanel pnlButtons = new JPanel();
		TitledBorder borderSection = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "Measured Section:");
		borderSection.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		pnlButtons.setLayout(new GridLayout(2, 1));
		btnPlot.setFont(new Font("Dialog", Font.BOLD, 11));
		btnPlot.setText("Well Profile Plot");
		btnPlot.addActionListener(this);
		btnMeasSect.setFont(new Font("Dialog", Font.BOLD, 11));
		btnMeasSect.setText("Measured Sections");
		btnMeasSect.addActionListener(this);
		lblSection.setFont(new Font("Dialog", Font.BOLD, 11));
		lblSection.setBorder(borderSection);

		this.setTitle("VELTEMEX");
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(pnlButtons, BorderLayout.CENTER);
		pnlButtons.add(btnPlot, null);
		pnlButtons.add(btnMeasSect, null);
		this.getContentPane().add(lblSection, BorderLayout.SOUTH);

		this.setSize(new Dimension(450, 220));
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	/**
	 * Closes the child frames first, then drops references and disposes.
	 */
	public void close()
	{
		if(pPlot != null) pPlot.close();
		pPlot = null;
		if(pMeasSect != null) pMeasSect.close();
		pMeasSect = null;
		stStruct = null;
		notifier = null;
		dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == btnPlot)
		{
			// Only one plot frame is kept; the previous one is closed.
			if(pPlot != null) pPlot.close();
			pPlot = new lasControlPlotFrame(stStruct);
		}
		if(e.getSource() == btnMeasSect)
		{
			if(pMeasSect != null) pMeasSect.close();
			pMeasSect = new kgsMeasSectFrame(notifier);
		}
	}

	public void update(Observable o, Object arg)
	{
		// The section data is read from pMeasSect, the frame that sent the message.
		if(arg.equals("KGS Measured Section Loaded"))
		{
			kgsMeasSectStruct st = pMeasSect.getData();
			// The plot frame holds the same veltemexStruct, so its next save uses this name.
			stStruct.sName = st.sName;
			lblSection.setText(st.sName + ", " + st.sCounty + " County, " + st.sLocation);
		}
	}
}
