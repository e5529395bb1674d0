package kgs.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import veltemex.veltemexHeadersListStruct;
import veltemex.veltemexHeadersStruct;

/******************************************************************************************
 * Table of the wells a KGS Server search found, one row a well with the counts of its data.
 *******************************************************************************************/
public class kgsWellListTable
{
	private static final String _COLUMNS[] = {"API", "Name", "Location", "LAS", "Tops", "Core", "Images"};

	private veltemexHeadersListStruct stList = null;	// Wells in the order of the rows
	private DefaultTableModel model = new DefaultTableModel(_COLUMNS, 0)
	{
		public boolean isCellEditable(int iRow, int iColumn) {return false;}
	};
	private JTable table = new JTable(model);
	private JScrollPane scrollPane = new JScrollPane(table);

	/**
	 * Single selection, so getRowData() has one row to map.
	 */
	public kgsWellListTable() {table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);}

	public JScrollPane getScrollPane() {return scrollPane;}

	public int getTotalRows() {return model.getRowCount();}

	// The well of the selected row, or null when no row is selected
	public veltemexHeadersStruct getRowData()
	{
		int iRow = table.getSelectedRow();
		// Row indexes map straight onto stList, because rows are added in list order and never
		// sorted.
		return (iRow < 0) ? null : stList.stItem[iRow];
	}

	// A null list empties the table
	public void repopulateList(veltemexHeadersListStruct st)
	{
		stList = st;
		// Cleared first, so rows from the previous list never mix with the new ones.
		model.setRowCount(0);
		for(int i = 0; st != null && i < st.iCount; i++)
		{
			veltemexHeadersStruct stH = st.stItem[i];
			// The order of the values must match _COLUMNS.
			model.addRow(new Object[] {stH.sAPI, stH.sName, stH.sLocation, stH.iLAS, stH.iTops, stH.iCore, stH.images});
		}
	}

	/**
	 * None of the other methods can be used after this, since the fields are null.
	 */
	public void close() {stList = null; model = null; table = null; scrollPane = null;}
}
