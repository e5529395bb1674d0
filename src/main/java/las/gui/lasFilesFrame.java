package las.gui;

import cmn.cmnLASFileListStruct;

import las.io.lasFileRead;
import las.lasFileDataStruct;

import las3.las3ListStruct;

import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/******************************************************************************************
 * Lists the LAS files of a well on the KGS Server; "Load" reads the selected one and
 * notifies "LAS File Loaded":
 *		-	getLAS3()              the file as read, one section per "~" line
 *		-	getLASDataStructure()  its curves and data rows
 *******************************************************************************************/
public class lasFilesFrame extends JFrame implements ActionListener
{
	/**
	 * The caller's notifier, told "LAS File Loaded" after a read succeeds.
	 */
	private Observable notifier = null;

	// Data Classes************
	private cmnLASFileListStruct stList = null;	// LAS Files of the well, may be null
	private las3ListStruct stLAS3 = null;	// Selected LAS File as read
	private lasFileDataStruct stData = null;	// Selected LAS File curves and rows
	private double depthStart = 0.0;
	private double depthEnd = 0.0;
	private int iColorlith = -1;	// Gamma Ray curve column, -1 where none

	// Screen Objects***************
	private JTable pTable = null;
	private JButton btnLoad = new JButton();
	private JButton btnClose = new JButton();

	public lasFilesFrame(veltemexStruct stStruct, Observable notifier, cmnLASFileListStruct st)
	{
		try
		{
			this.notifier = notifier;
			this.stList = st;
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		JPanel pnlFiles = new JPanel();
		JPanel pnlButtons = new JPanel();

		TitledBorder borderFiles = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "LAS Files of the Well:");
		borderFiles.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		this.getContentPane().setLayout(new BorderLayout());
		this.setTitle("LAS Files on KGS Server");

		// Create Table of LAS Files
		int iRows = (stList != null) ? stList.iCount : 0;
		Object oRows[][] = new Object[iRows][];
		for(int i = 0; i < iRows; i++)
			oRows[i] = new Object[] {stList.stItem[i].sName, stList.stItem[i].depthStart, stList.stItem[i].depthEnd};
		pTable = new JTable(oRows, new String[] {"Name", "Start Depth", "End Depth"});
		// A null default editor keeps the cells read-only.
		pTable.setDefaultEditor(Object.class, null);
		pTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The first file is preselected, so Load works without a click.
		if(iRows > 0) pTable.setRowSelectionInterval(0, 0);

		pnlFiles.setLayout(new BorderLayout());
		pnlFiles.setBorder(borderFiles);

		// Create Buttons
		pnlButtons.setLayout(new GridLayout());
		pnlButtons.setBorder(BorderFactory.createEtchedBorder());
		btnLoad.setFont(new Font("Dialog", Font.BOLD, 11));
		btnLoad.setText("Load");
		btnLoad.addActionListener(this);
		btnClose.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClose.setText("Close");
		btnClose.addActionListener(this);

		// Add All Panels to Content Panel
		this.getContentPane().add(pnlFiles, BorderLayout.CENTER);
		pnlFiles.add(new JScrollPane(pTable), BorderLayout.CENTER);
		this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		pnlButtons.add(btnLoad, null);
		pnlButtons.add(btnClose, null);

		this.setSize(450, 250);
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

// ****************** These METHODS Return the Loaded LAS File ******************
	public las3ListStruct getLAS3() {return stLAS3;}
	public lasFileDataStruct getLASDataStructure() {return stData;}
	public double getStartingDepth() {return depthStart;}
	public double getEndingDepth() {return depthEnd;}
	public int getColorlith() {return iColorlith;}

	// Read the selected LAS File, then tell the observers
	private void load()
	{
		int iRow = pTable.getSelectedRow();
		if(iRow < 0) return;

		// Both reads return null on failure, and the previous file's data is then replaced by
		// null.
		stLAS3 = lasFileRead.read(stList.stItem[iRow].sURL);
		stData = (stLAS3 != null) ? lasFileRead.getData(stLAS3) : null;
		if(stData == null)
		{
			JOptionPane.showMessageDialog(null, "The LAS File could not be read.", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The range is taken from the first and last rows in file order, not as a minimum and
		// maximum.
		depthStart = (stData.iRows > 0) ? stData.dData[0][0] : 0.0;
		depthEnd = (stData.iRows > 0) ? stData.dData[stData.iRows - 1][0] : 0.0;
		iColorlith = -1;
		// The first curve whose mnemonic starts with GR in any case, e.g. GR or GRC, is used.
		for(int i = 0; i < stData.iColumns && iColorlith < 0; i++)
			if(stData.sMnemonic[i].toUpperCase().startsWith("GR")) iColorlith = i;

		notifier.notifyObservers(new String("LAS File Loaded"));
	}

	public void close()
	{
		// The loaded structs are dropped, not deleted: the observers may still hold them.
		notifier = null;
		stList = null;
		stLAS3 = null;
		stData = null;
		pTable = null;
		btnLoad = null;
		btnClose = null;

		dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == btnLoad) load();
		if(e.getSource() == btnClose) close();
	}
}
