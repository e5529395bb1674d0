/*
 * Shows a well's top picks from the KGS Server in a read-only table and makes itself visible
 * during construction, with every row selected. Load only notifies the Observable with "Tops
 * Loaded". getDownloadData then builds the merged list from whatever rows are selected at that
 * moment. Close drops the references and disposes the frame.
 */
package horizon.strat.gui;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/******************************************************************************************
 * Frame that lists a well's top picks from the KGS Server. All rows start selected; "Load"
 * tells the program that the selected tops are ready in getDownloadData().
 *******************************************************************************************/
public class stratKGSFrame extends JFrame implements ActionListener
{
	private Observable notifier = null;
	private stratListStruct stKGS = null;	// Top Picks from the KGS Server
	private stratListStruct stUser = null;	// Top Picks the user already has

	private JTable table = null;
	private JButton btnLoad = new JButton();
	private JButton btnClose = new JButton();

	/**
	 * jbInit runs inside the try, so a failure while building the frame is printed rather than
	 * thrown to the caller; stKGS must not be null.
	 */
	public stratKGSFrame(Observable notifier, stratListStruct stKGS, stratListStruct stUser)
	{
		try
		{
			this.notifier = notifier;
			this.stKGS = stKGS;
			this.stUser = stUser;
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
		// Returning false keeps every cell read-only, so the table always shows stKGS as given.
		DefaultTableModel model = new DefaultTableModel(new String[] {"Name", "Top", "Base"}, 0)
		{
			public boolean isCellEditable(int iRow, int iColumn) {return false;}
		};
		TitledBorder borderTops = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "Top Picks on KGS Server:");
		borderTops.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		// Rows are added in stKGS order, so a row index is also an index into stKGS.stItem, which
		// getDownloadData relies on.
		for(int i = 0; i < stKGS.iCount; i++)
			model.addRow(new Object[] {stKGS.stItem[i].sName, stKGS.stItem[i].depthStart, stKGS.stItem[i].depthEnd});
		table = new JTable(model);
		// Selecting 0 to iCount - 1 starts with every pick selected; with no picks the call is
		// skipped, since an interval of 0 to -1 would be out of range.
		if(stKGS.iCount > 0) table.setRowSelectionInterval(0, stKGS.iCount - 1);

		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBorder(borderTops);

		pnlButtons.setLayout(new GridLayout());
		btnLoad.setFont(new Font("Dialog", Font.BOLD, 11));
		btnLoad.setText("Load");
		btnLoad.addActionListener(this);
		btnClose.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClose.setText("Close");
		btnClose.addActionListener(this);

		this.setTitle("KGS Top Picks");
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(scrollPane, BorderLayout.CENTER);
		this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		pnlButtons.add(btnLoad, null);
		pnlButtons.add(btnClose, null);

		this.setSize(new Dimension(400, 300));
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	// The user's tops, when given, then copies of the selected KGS tops (the search frame deletes its own)
	public stratListStruct getDownloadData()
	{
		int iRows[] = table.getSelectedRows();
		int iUser = (stUser != null) ? stUser.iCount : 0;
		stratListStruct st = new stratListStruct();

		// Sized for the user's tops plus one slot per selected row; iCount then counts up as the
		// slots fill.
		st.stItem = new stratStruct[iUser + iRows.length];
		// The user's tops are shared as they are, while each selected KGS top is copied into a new
		// stratStruct with its five fields.
		for(int i = 0; i < iUser; i++) st.stItem[st.iCount++] = stUser.stItem[i];
		for(int i = 0; i < iRows.length; i++)
		{
			stratStruct stTop = stKGS.stItem[iRows[i]];
			st.stItem[st.iCount] = new stratStruct();
			st.stItem[st.iCount].sAPI = stTop.sAPI;
			st.stItem[st.iCount].sKID = stTop.sKID;
			st.stItem[st.iCount].sName = stTop.sName;
			st.stItem[st.iCount].depthStart = stTop.depthStart;
			st.stItem[st.iCount++].depthEnd = stTop.depthEnd;
		}
		return st;
	}

	/**
	 * Every field is null afterwards, so getDownloadData has to be called before close.
	 */
	public void close()
	{
		notifier = null;
		stKGS = null;
		stUser = null;
		table = null;
		btnLoad = null;
		btnClose = null;
		dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		// java.util.Observable reaches its observers only when it has been marked changed, and
		// this frame does not mark it.
		if(e.getSource() == btnLoad) notifier.notifyObservers(new String("Tops Loaded"));
		if(e.getSource() == btnClose) close();
	}
}
