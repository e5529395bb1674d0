/*
 * Runs a Swing window for searching measured sections by place phrase, by township, range and
 * section, or by county, listing the results in a table and passing the chosen row on. The
 * constructor reads the county list before building the window, because the county buttons are
 * sized from it. Leaving a text field, or clicking a direction button, composes a query into
 * sPath. The Search button and each county button pass that query to kgsMeasSectRead and refill
 * the table. Load Data copies the table's row into stHeader, announces it through the Observable,
 * and getData hands it back.
 */
package kgs.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.io.kgsMeasSectRead;
import kgs.kgsMeasSectListStruct;
import kgs.kgsMeasSectStruct;

// ****************************************************************1
// * Class: kgsMeasSectFrame
// * Extends: JFrame
// * 
// ****************************************************************3

public class kgsMeasSectFrame
	extends
	JFrame 
	implements
	ActionListener {

	/**
	 * Observable given by the caller; loadData posts its load message through it, and close drops
	 * the reference.
	 */
	private Observable notifier = null;

	// URL's
	private int iTownship = 0;
	/**
	 * Starts as "S" to match rbSouth, which is selected at start; sRange starts as "E" to match
	 * rbEast.
	 */
	private String sTownship = "S";
	/**
	 * Zero means not entered yet; a township and range query is only composed once both iTownship
	 * and iRange are above zero.
	 */
	private int iRange = 0;
	private String sRange = "E";
	private int iSection = 0;
	/**
	 * Last composed query; getList fetches whatever this holds, so it keeps its old value until a
	 * field or button builds a new one.
	 */
	private String sPath = "";

	/**
	 * Search mode codes; iSearch records which mode radio button was last chosen.
	 */
	private static final int _LEASE = 1;
	private static final int _TRS = 2;
	private static final int _COUNTY = 3;
	private int iSearch = _LEASE;

	// Table image objects
	private kgsMeasSectTable pTable = null;
	/**
	 * Most recent result list from getList, kept so close can release it.
	 */
	private kgsMeasSectListStruct stList = null;

	// Selected Well
	private kgsMeasSectStruct stHeader = null;

	// Counties
	private int _COUNTIES = 0;
	/**
	 * Parallel arrays filled by getCounties: _CODES[ndx], _NAMES[ndx] and btn[ndx] all describe
	 * the same county.
	 */
	private int[] _CODES = null;
	private String[] _NAMES = null;

	/**
	 * getCounties must run before jbInit, since jbInit builds one button per county from
	 * _COUNTIES. An exception is only printed, so the window can be left partly built.
	 */
	public kgsMeasSectFrame(
			Observable notifier) {

		try {
			this.notifier = notifier;
			getCounties( );
			jbInit( );
		} 
		catch (Exception e) {
			e.printStackTrace( );
		}
	}

	/**
	 * Builds the menu, the search box with its three cards, the county buttons and the result
	 * table, then centres and shows the frame.
	 */
	private void jbInit() throws Exception {
		int ndx = 0;
		JPanel pnlSearch = new JPanel();
		JPanel pnlList = new JPanel();
		JPanel pnlSearchButton = new JPanel();
		JPanel pnlSearchBy = new JPanel();
		JPanel pnlSearchType = new JPanel();
		JPanel pnlText = new JPanel();
		JPanel pnlTRS = new JPanel();
		JPanel pnlTownship = new JPanel();
		JPanel pnlRange = new JPanel();
		JPanel pnlSection = new JPanel();
		JPanel pnlCounty = new JPanel();
		JPanel pnlCountyButtons = new JPanel();
		
		JScrollPane scrCounty = new JScrollPane();
		JPanel pnlLoad = new JPanel();

		ButtonGroup groupSearchType = new ButtonGroup();
		ButtonGroup groupTownship = new ButtonGroup();
		ButtonGroup groupRange = new ButtonGroup();
		
		JScrollPane scrList = new JScrollPane();

		TitledBorder tbSearch =
			new TitledBorder(
				new EtchedBorder(
					EtchedBorder.RAISED,
					Color.white,
					new Color(165, 163, 151)),
				"Search for Data in Regional Geodata Database:");

		TitledBorder tbSearchBy =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(165, 163, 151)),
				"Search By:");

		TitledBorder tbTownship =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(165, 163, 151)),
				"Township:");

		TitledBorder tbRange =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(165, 163, 151)),
				"Range:");

		TitledBorder tbSection =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(165, 163, 151)),
				"Section:");

		TitledBorder tbText =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(165, 163, 151)),
				"Enter Phrase:");

		TitledBorder tbList =
			new TitledBorder(
				new EtchedBorder(
					EtchedBorder.RAISED,
					Color.white,
					new Color(165, 163, 151)),
				"List of Measured Sections:");

		tbSearch.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		tbSearchBy.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		tbTownship.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		tbRange.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		tbSection.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		tbText.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		tbList.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		JMenuBar mbar = new JMenuBar();
		JMenu mFile = new JMenu("Close Dialog");
		
		mExit = new JMenuItem("Close");
		mExit.addActionListener(this);
		mFile.add(mExit);
		mbar.add(mFile);
		setJMenuBar(mbar);

		// ***************************************************************
		// Window Definition
		// ***************************************************************
		setTitle("Search for RGD Measured Sections");
		getContentPane( ).setLayout(new BorderLayout());
		
		// ***************************************************************
		// Full Search Panel
		// ***************************************************************
		pnlSearch.setBorder(tbSearch);
		pnlSearch.setLayout(new BorderLayout());
		
		pnlSearchButton.setLayout(new BorderLayout());
		
		btnSearch.setFont(new Font("Dialog", Font.BOLD, 11));
		btnSearch.setActionCommand("btnSearch");
		btnSearch.setText("Search");
		btnSearch.addActionListener(this);
		
		// ***************************************************************
		// Search CheckBoxes Panel
		// ***************************************************************
		pnlSearchBy.setBorder(tbSearchBy);
		pnlSearchBy.setLayout(new BorderLayout());
		
		// One grid row for each of the three search modes.
		pnlSearchType.setLayout(new GridLayout(3, 1));
		
		rbLease.setFont(new Font("Dialog", Font.BOLD, 11));
		rbLease.setText("Directions");
		rbLease.setHorizontalAlignment(SwingConstants.LEADING);
		rbLease.addActionListener(this);
		
		rbTRS.setFont(new Font("Dialog", Font.BOLD, 11));
		rbTRS.setSelected(true);
		rbTRS.setText("Sec. Town. Range");
		rbTRS.setHorizontalAlignment(SwingConstants.LEADING);
		rbTRS.addActionListener(this);
		
		rbCounty.setFont(new Font("Dialog", Font.BOLD, 11));
		rbCounty.setText("Counties");
		rbCounty.setHorizontalAlignment(SwingConstants.LEADING);
		rbCounty.addActionListener(this);
		
		// The card names added below ("TRS", "TEXT", "COUNTY") must match the names
		// actionPerformed passes to cardLayout.show.
		pnlKGSTextSearch.setLayout(cardLayout);
		
		pnlText.setBorder(tbText);
		pnlText.setLayout(new BorderLayout());
		
		txtText.setText("");
		txtText.setColumns(50);
		txtText.addFocusListener(new kgsMeasSectFrameFocusAdapter(this));
		
		pnlTRS.setLayout(new GridLayout());
		
		pnlTownship.setBorder(tbTownship);
		pnlTownship.setLayout(new BorderLayout());
		
		// Starts at "0", which parses as a number but stays below the above-zero test in
		// focusLost, so it does not count as entered.
		txtTownship.setText("0");
		txtTownship.setColumns(3);
		txtTownship.setHorizontalAlignment(SwingConstants.TRAILING);
		txtTownship.addFocusListener(new kgsMeasSectFrameFocusAdapter(this));
		
		rbNorth.setText("N");
		rbNorth.addActionListener(this);

		rbSouth.setSelected(true);
		rbSouth.setText("S");
		rbSouth.addActionListener(this);

		pnlRange.setBorder(tbRange);
		pnlRange.setLayout(new BorderLayout());
		
		txtRange.setText("0");
		txtRange.setColumns(3);
		txtRange.setHorizontalAlignment(SwingConstants.TRAILING);
		txtRange.addFocusListener(new kgsMeasSectFrameFocusAdapter(this));
		
		rbEast.setSelected(true);
		rbEast.setText("E");
		rbEast.addActionListener(this);

		rbWest.setText("W");
		rbWest.addActionListener(this);

		pnlSection.setBorder(tbSection);
		pnlSection.setLayout(new BorderLayout());
		
		txtSection.setText("0");
		txtSection.setColumns(3);
		txtSection.setHorizontalAlignment(SwingConstants.TRAILING);
		txtSection.addFocusListener(new kgsMeasSectFrameFocusAdapter(this));

		pnlCounty.setLayout(new BorderLayout());
		// Fixed height for the county card; the buttons scroll inside it.
		pnlCounty.setPreferredSize(new Dimension(412, 60));
		
		if (_COUNTIES > 0) {
			// Rounds the row count up for two columns, e.g. 5 counties gives (5+1)/2 = 3 rows.
			int iVal = (_COUNTIES+1) / 2;
			pnlCountyButtons.setLayout(new GridLayout(iVal,2));
			
			btn = new JButton[_COUNTIES];
			for (ndx=0; ndx < _COUNTIES; ndx++) {
				btn[ndx] = new JButton();
				btn[ndx].setFont(new Font("Dialog", Font.BOLD, 11));
				// A county with a null name still gets a listening button, so indexes stay aligned
				// with _CODES.
				if (_NAMES[ndx] != null)
					btn[ndx].setText(_NAMES[ndx]);
				btn[ndx].addActionListener(this);
				pnlCountyButtons.add(btn[ndx], null);
			}
		}

		// ***************************************************************
		// List Panel
		// ***************************************************************
		pnlList.setLayout(new BorderLayout());
		pnlList.setBorder(tbList);
		
		// The table supplies its own scroll pane, which is placed in the list panel below.
		pTable = new kgsMeasSectTable( );
		JScrollPane scroll = pTable.getScrollPane( );
		
		pnlLoad.setLayout(new BorderLayout());
		
		btnSelect.setFont(new Font("Dialog", Font.BOLD, 11));
		btnSelect.setText("Load Data");
		btnSelect.addActionListener(this);

		// Sets the starting enable state; Load Data stays off unless the table already reports
		// rows.
		setButtons( );

		// ***************************************************************
		// Arrange Panels
		// ***************************************************************
		// ---- Search Box -----
		getContentPane( ).add(pnlSearch, BorderLayout.NORTH);
		pnlSearch.add(pnlSearchBy, BorderLayout.CENTER);
		
		pnlSearchBy.add(pnlSearchType, BorderLayout.WEST);
		pnlSearchType.add(rbLease, null);
		pnlSearchType.add(rbTRS, null);
		pnlSearchType.add(rbCounty, null);
		groupSearchType.add(rbLease);
		groupSearchType.add(rbTRS);
		groupSearchType.add(rbCounty);
		
		pnlSearchBy.add(pnlKGSTextSearch, BorderLayout.CENTER);
		
		// CardLayout first shows the first card added, so the TRS card is visible at start,
		// matching the preselected rbTRS.
		pnlKGSTextSearch.add(pnlTRS, "TRS");
		pnlTRS.add(pnlSection, null);
		pnlSection.add(txtSection, BorderLayout.EAST);
		
		pnlKGSTextSearch.add(pnlText, "TEXT");
		pnlText.add(txtText, BorderLayout.CENTER);
		
		pnlKGSTextSearch.add(pnlCounty, "COUNTY");
		pnlCounty.add(scrCounty, BorderLayout.CENTER);
		// Buttons sit in the scroll pane's viewport, so a long county list scrolls instead of
		// stretching the card.
		scrCounty.getViewport( ).add(pnlCountyButtons, null);
		
		pnlTRS.add(pnlTownship, null);
		pnlTownship.add(txtTownship, BorderLayout.WEST);
		pnlTownship.add(rbNorth, BorderLayout.CENTER);
		pnlTownship.add(rbSouth, BorderLayout.EAST);
		groupTownship.add(rbNorth);
		groupTownship.add(rbSouth);
		
		pnlTRS.add(pnlRange, null);
		pnlRange.add(txtRange, BorderLayout.WEST);
		pnlRange.add(rbEast, BorderLayout.EAST);
		// West sits in the centre and East at the right edge of the range panel.
		pnlRange.add(rbWest, BorderLayout.CENTER);
		groupRange.add(rbEast);
		groupRange.add(rbWest);
		
		pnlSearch.add(pnlSearchButton, BorderLayout.SOUTH);
		pnlSearchButton.add(btnSearch, BorderLayout.CENTER);

		// ---- Table Image ----
		getContentPane( ).add(pnlList, BorderLayout.CENTER);
		pnlList.add(scroll, BorderLayout.CENTER);
		pnlList.add(pnlLoad, BorderLayout.SOUTH);
		pnlLoad.add(btnSelect, BorderLayout.CENTER);

		// ***************************************************************
		// Frame Defaults
		// ***************************************************************
		this.setSize(new Dimension(570, 500));
		Dimension ds = Toolkit.getDefaultToolkit( ).getScreenSize( );
		// Centres the 570 by 500 frame, e.g. on a 1920 by 1080 screen at ((1920-570)/2,
		// (1080-500)/2) = (675, 290).
		this.setLocation( (ds.width - this.getSize( ).width) / 2,
						  (ds.height - this.getSize( ).height) / 2);
		this.setResizable(true);
		// Shown from inside jbInit, so constructing the frame displays it.
		this.setVisible(true);
	}

	// **************************************descp*******************************
	// * Method Name: getData
	// * Returns:
	// * Description: This method returns data from kgsMeasSectFrame class
	// ****************************************************************3

	public kgsMeasSectStruct getData() {
		// Null until Load Data finds a row, and null again after close.
		return (stHeader);
	}

	// **************************************descp*******************************
	// * Method Name: getList
	// * Returns:
	// * Description: This method updates the data to the List
	// ****************************************************************3
	private void getList() {
		// Fetches the query in sPath exactly as it stands and replaces the table's contents with
		// the result.
		stList = kgsMeasSectRead.read(1, sPath);
		pTable.repopulateList(stList);
	}

	// **************************************descp*******************************
	// * Method Name: getCounties
	// * Returns:
	// * Description: This method gets the Counties
	// ****************************************************************3
	private void getCounties() {
		// This local list shadows the field; only codes and names are copied out, and the list
		// itself is not kept.
		kgsMeasSectListStruct stList = kgsMeasSectRead.readCounties( );

		// A null result leaves _COUNTIES at zero, so no county buttons are made and every county
		// loop is skipped.
		if (stList != null) {
			_COUNTIES = stList.iCount;
			_CODES = new int[_COUNTIES];
			_NAMES = new String[_COUNTIES];

			for (int ndx = 0; ndx < _COUNTIES; ndx++) {
				_CODES[ndx] = stList.stItem[ndx].iCounty;
				_NAMES[ndx] = stList.stItem[ndx].sCounty;
			}
		}
	}

	// **************************************descp*******************************
	// * Method Name: setButtons
	// * Returns: void
	// * Description: This method set the enable/disable state of the buttons
	// based
	// * on various components states
	// ****************************************************************3
	private void setButtons() {
		// "Search" Button
		if (btnSearch != null) {
			// Search is off in county mode, because there each county button runs its own fetch.
			btnSearch.setEnabled(true);
			if (rbCounty.isSelected( ))
				btnSearch.setEnabled(false);
		}
		// "Select" Button
		if (btnSelect != null) {
			btnSelect.setEnabled(false);
			// Load Data is enabled only while the table holds at least one row.
			if (pTable.getTotalRows( ) > 0)
				btnSelect.setEnabled(true);
		}
	}

	// **************************************descp*******************************
	// * Method Name: loadData
	// * Returns: void
	// * Description: This method loads the xml data and notifies the
	// * program that the data is first loaded.
	// ****************************************************************3
	private void loadData() {

		stHeader = pTable.getRowData( );

		if (stHeader != null) {
			// Observers are only told when the table gave back a row.
			notifier.notifyObservers(new String("KGS Measured Section Loaded"));
		}
	}

	// **************************************descp*******************************
	// * Method Name: close
	// * Returns:
	// * Description: This method closes the kgsMeasSectFrame object
	// ****************************************************************3
	public void close() {
		// Resets the search state, releases the table and result list, drops every component
		// reference, then disposes the window.
		notifier = null;
		sTownship = "S";
		sRange = "W";
		sPath = "";
		_CODES = null;
		_NAMES = null;

		if (pTable != null)
			pTable.close( );
		pTable = null;
		if (stList != null)
			stList.delete( );
		stList = null;

		stHeader = null;

		pnlKGSTextSearch = null;
		cardLayout = null;
		rbLease = null;
		rbTRS = null;
		rbCounty = null;
		btnSearch = null;
		txtText = null;
		txtTownship = null;
		rbNorth = null;
		rbSouth = null;
		txtRange = null;
		rbEast = null;
		rbWest = null;
		txtSection = null;

		// Bounded by _COUNTIES, so btn is never indexed when no county buttons were made.
		for (int ndx = 0; ndx < _COUNTIES; ndx++)
			btn[ndx] = null;
		btnSelect = null;

		mExit = null;

		dispose( );
	}

	// **************************************descp*******************************
	// * Method Name: actionPerformed
	// * Returns:
	// * Description: standard java method.
	// ****************************************************************3
	private JPanel 	pnlKGSTextSearch = new JPanel();
	private CardLayout cardLayout = new CardLayout();
	
	private JRadioButton rbLease = new JRadioButton();
	private JRadioButton rbTRS = new JRadioButton();
	private JRadioButton rbCounty = new JRadioButton();
	private JButton btnSearch = new JButton();

	private JTextField txtText = new JTextField();
	private JTextField txtTownship = new JTextField();
	private JRadioButton rbNorth = new JRadioButton();
	private JRadioButton rbSouth = new JRadioButton();
	private JTextField txtRange = new JTextField();
	private JRadioButton rbEast = new JRadioButton();
	private JRadioButton rbWest = new JRadioButton();
	/**
	 * Created in jbInit only when at least one county was read.
	 */
	private JButton[] btn = null;
	private JTextField txtSection = new JTextField();

	private JButton btnSelect = new JButton();

	/**
	 * Created in jbInit together with the menu bar.
	 */
	private JMenuItem mExit = null;

	@Override
	public void actionPerformed(ActionEvent e) {

		// Search only fetches; it does not compose a new query.
		if (e.getSource() == btnSearch) getList( );
		
		// Each mode button records the mode and flips the search box to its card.
		if (e.getSource() == rbLease) {
			iSearch = _LEASE;
			cardLayout.show(pnlKGSTextSearch,"TEXT");
		}
		
		if (e.getSource() == rbTRS) {
			iSearch = _TRS;
			cardLayout.show(pnlKGSTextSearch,"TRS");
		}
		
		if (e.getSource() == rbCounty) {
			iSearch = _COUNTY;
			cardLayout.show(pnlKGSTextSearch,"COUNTY");
		}
		
		// Direction buttons update the letter used when the township and range query is next
		// composed.
		if (e.getSource() == rbNorth) sTownship = "N";
		if (e.getSource() == rbSouth) sTownship = "S";
		if (e.getSource() == rbEast) sRange = "E";
		if (e.getSource( ) == rbWest) sRange = "W";

		// The direction buttons fire no focus event, so the township-range query is rebuilt here
		// by the rule in focusLost.
		if ((e.getSource() == rbNorth || e.getSource() == rbSouth ||
			 e.getSource() == rbEast || e.getSource() == rbWest) && iTownship > 0 && iRange > 0)
			sPath = "http://data.geodata.example/ords/veltemex.kgs_outcrop_loc_pkg.getXML?iTownship=" +
				iTownship + "&sTownship=" + sTownship + "&iRange=" + iRange + "&sRange=" + sRange +
				((iSection > 0) ? "&iSection=" + iSection : "");
		
		// A county button builds a code and name query and fetches it at once, without the Search
		// button.
		for (int ndx = 0; ndx < _COUNTIES; ndx++) {
			if (e.getSource( ) == btn[ndx]) {
				sPath = new String(
				"http://data.geodata.example/ords/veltemex.kgs_outcrop_loc_pkg.getXML?code=" + 
				_CODES[ndx] + "&county=" + _NAMES[ndx]);
				getList( );
			}
		}
		
		if (e.getSource() == btnSelect) loadData( );
		
		// Refreshes the enable state after every event, e.g. turning on Load Data once a fetch has
		// filled the table.
		setButtons( );

		// Close runs last, so the setButtons call above still works on live components.
		if (e.getSource() == mExit) close( );
		
	}

	// **************************************descp*******************************
	// * Method Name: focusLost
	// * Returns:
	// * Description: standard java method.
	// ****************************************************************3
	protected void focusLost(FocusEvent e) {
		// Queries are built here on focus loss (and by the direction buttons), not when Search is
		// pressed. Search and the county buttons only fetch whatever sPath holds at that moment.
		boolean bNum = false;
		String sMsg = new String("");
		String sText = new String("");

		if (e.getSource() == txtText) {
			// An empty phrase leaves sPath unchanged. The phrase is UTF-8 URL-encoded, so spaces
			// or ampersands in it do not split the query string.
			if (txtText.getText( ).length( ) > 0)
				sPath =
					new String(
						"http://data.geodata.example/ords/veltemex.kgs_outcrop_loc_pkg.getXML?sLocation="
							+ URLEncoder.encode(txtText.getText( ), StandardCharsets.UTF_8));
		}

		// Each numeric field sets the flag, its text and its own error message, and then shares
		// the check below.
		if (e.getSource() == txtTownship) {
			bNum = true;
			sText = txtTownship.getText( );
			sMsg = new String("Township Value is a Numeric Field");
		}

		if (e.getSource( ) == txtRange) {
			bNum = true;
			sText = txtRange.getText( );
			sMsg = new String("Range Value is a Numeric Field");
		}

		if (e.getSource( ) == txtSection) {
			bNum = true;
			sText = txtSection.getText( );
			sMsg = new String("Section Value is a Numeric Field");
		}

		// Text that is not numeric shows an error dialog and leaves both the stored number and
		// sPath as they were.
		if (bNum) {
			// Ensure the field is a digit.
			if (!cmnString.isNumeric(sText))
				JOptionPane.showMessageDialog(
					null,
					sMsg,
					"ERROR",
					JOptionPane.ERROR_MESSAGE);
			else {
				if (e.getSource( ) == txtTownship) {
					iTownship = cmnString.stringToInt(txtTownship.getText( ));
				}
				if (e.getSource( ) == txtRange) {
					iRange = cmnString.stringToInt(txtRange.getText( ));
				}
				if (e.getSource( ) == txtSection) {
					iSection = cmnString.stringToInt(txtSection.getText( ));
				}

				// With township 12, S, range 5, W and section 7, the query ends
				// "iTownship=12&sTownship=S&iRange=5&sRange=W&iSection=7". With section 0 the
				// section part is left off. If either township or range is still zero, sPath keeps
				// its old value.
				if (iTownship > 0 && iRange > 0 && iSection > 0)
					sPath =
						new String(
							"http://data.geodata.example/ords/veltemex.kgs_outcrop_loc_pkg.getXML?iTownship="
								+ iTownship +
								"&sTownship="  + sTownship +
								"&iRange=" + iRange +
								"&sRange=" + sRange +
								"&iSection=" + iSection);
				else {
					if (iTownship > 0 && iRange > 0)
						sPath =
							new String(
								"http://data.geodata.example/ords/veltemex.kgs_outcrop_loc_pkg.getXML?iTownship="
									+ iTownship +
									"&sTownship="  + sTownship +
									"&iRange=" + iRange +
									"&sRange=" + sRange);
				}
			}
		}
	}
}
