package kgs.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import kgs.kgsMeasSectListStruct;
import kgs.kgsMeasSectStruct;

// ****************************************************************1
// * Class: kgsMeasSectTable
// * Table of the measured sections a search found: name, county and
// * location of each.
// ****************************************************************3

public class kgsMeasSectTable {

	private static final String _COLUMNS[] = {"Name", "County", "Location"};

	private kgsMeasSectListStruct stList = null;
	/**
	 * The cells are read-only, so the table cannot change the list's values.
	 */
	private DefaultTableModel model = new DefaultTableModel(_COLUMNS, 0) {
		public boolean isCellEditable(int iRow, int iColumn) {return false;}
	};
	private JTable table = new JTable(model);
	private JScrollPane scroll = new JScrollPane(table);

	public kgsMeasSectTable() {
		// Single selection, so getRowData() has one row to map.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public JScrollPane getScrollPane() { return (scroll); }

	public int getTotalRows() { return (model.getRowCount( )); }

	// The section of the selected row, or null when none is selected
	public kgsMeasSectStruct getRowData() {
		int iRow = table.getSelectedRow( );
		// Row indexes map straight onto stList, because rows are added in list order and never
		// sorted.
		return ((iRow < 0) ? null : stList.stItem[iRow]);
	}

	// A null list empties the table
	public void repopulateList(kgsMeasSectListStruct st) {
		stList = st;
		// Cleared first, so rows from the previous list never mix with the new ones.
		model.setRowCount(0);
		for (int ndx = 0; st != null && ndx < st.iCount; ndx++)
			model.addRow(new Object[] {
				st.stItem[ndx].sName, st.stItem[ndx].sCounty, st.stItem[ndx].sLocation});
	}

	/**
	 * None of the other methods can be used after this, since the fields are null.
	 */
	public void close() {
		stList = null;
		model = null;
		table = null;
		scroll = null;
	}
}
