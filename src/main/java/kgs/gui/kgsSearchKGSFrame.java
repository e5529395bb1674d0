/*
 * Lets the user search a well server by API number, lease name or township-range-section, shows
 * the matching well headers in a table, and loads data for the selected well. Focus-loss and
 * radio-button events build the query in sPath, and the Search button hands sPath to
 * veltemexIOHeaders to refill the table. Each load button reads the selected row into stHeader
 * again, fetches through kgsIORead, and either opens a child frame (LAS files, tops, core images)
 * or stores core data and notifies observers. Most public getters delegate to those child frames,
 * so they work only after the matching load has opened one and before it is closed. close()
 * releases the data, the child frames and the window.
 */
package kgs.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnString;
import cmn.cmnStruct;

import horizon.regions.io.ReadRegionsXMLFile;
import horizon.regions.regionsListStruct;
import horizon.strat.gui.stratKGSFrame;
import horizon.strat.stratListStruct;

import veltemex.io.veltemexIOHeaders;
import veltemex.veltemexHeadersListStruct;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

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
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.io.kgsIORead;

import las.gui.lasFilesFrame;
import las.lasFileDataStruct;

import las3.las3ListStruct;

import rock.gui.rockImageFrame;
import rock.rockDataListStruct;
import rock.rockImagesListStruct;

import util.SwingWorker;
import util.utilWaitAnimation;

/******************************************************************************************
 * Frame to search the KGS Server for wells by API-Number, Lease name or
 * Township Range Section, and to load the selected well's data:
 *		-	getWellHeader()  selected well header
 *		-	getLAS3Data()    LAS file data in LAS3 format
 *		-	getLASData()     LAS file data in non-LAS3 format
 *		-	getTops()        top picks
 *		-	getPerf()        perforation data
 *		-	getRockData()    core data
 *		-	getRockImages()  core images
 *******************************************************************************************/
public class kgsSearchKGSFrame extends JFrame implements ActionListener
{
	/**
	 * Observable handed in by the caller; it is passed to every child frame, and loadCoreData
	 * posts a message on it.
	 */
	private Observable notifier = null;

    // Data Classes************
	private veltemexStruct stStruct = null;		// Program Global Data
	/**
	 * Taken from stPass.stCMN in the constructor; it is used only when the core image frame is
	 * built.
	 */
	private cmnStruct stCMN = null;	// CMN Structure Links to Program Data
	/**
	 * Township number from txtTownship; 0 means not yet entered, and no township-range query is
	 * built until both it and iRange are above 0.
	 */
	private int iTownship = 0;	// Searchable Township
	/**
	 * Starts as "S" to match rbSouth, which is selected at start; the N/S radio buttons change it.
	 */
	private String sTownship = "S";	// Searchable Township
	private int iRange = 0;	// Searchable Range
	/**
	 * Starts as "E" to match rbEast, which is selected at start; the E/W radio buttons change it.
	 */
	private String sRange = "E";	// Searchable Range
	/**
	 * Section is optional: when it is 0 the query is built from township and range only.
	 */
	private int iSection = 0;	// Searchable Section
	/**
	 * Query used by search(); it is empty until a valid API, lease or township-range entry has
	 * been made, and it keeps the last query built even after the search mode changes.
	 */
	private String sPath = "";	// XML Path for KGS Server
	/**
	 * Result of the last search; pTable is repopulated from it.
	 */
	private veltemexHeadersListStruct stList = null;	// All Values are Stored Here
	/**
	 * Refreshed from the table's selected row by every load method and by getPerf, so it follows
	 * the current selection.
	 */
	private veltemexHeadersStruct stHeader = null;	// One Well Selected from All Values Stored Here

	// SIMPLE Data Classes******
	private stratListStruct stTops = null;	// Top Pick Values from KGS Server
	private regionsListStruct stPerf = null;	// Perforation Values from KGS
	private rockDataListStruct stCore = null;	// Core Data Values from KGS Server
	private rockImagesListStruct stImages = null;	// Core Image Files from KGS Server

	// Complex Objects*******
	private kgsWellListTable pTable = null;

	/**
	 * Child frames; each is null until its load method opens it and is set back to null by its
	 * close method.
	 */
	private lasFilesFrame pLASFiles = null;
	private stratKGSFrame pTopsFrame = null;
	private rockImageFrame pImages = null;

    // Choice Values************
	private static final int _API = 0;
	private static final int _LEASE = 1;
	private static final int _TRS = 2;
	/**
	 * Holds the current mode, one of _API, _LEASE or _TRS; the matching radio button in
	 * actionPerformed sets it.
	 */
	private int iSearch = _API;

    // Screen Objects***************
    private JPanel pnlKGSTextSearch = new JPanel();
    /**
     * Switches pnlKGSTextSearch between the "TEXT" card (API or lease box) and the "TRS" card.
     */
    private CardLayout cardLayout = new CardLayout();
    private JButton btnSelect = new JButton();
    private JRadioButton rbAPI = new JRadioButton();
    private JRadioButton rbLease = new JRadioButton();
    private JRadioButton rbTRS = new JRadioButton();
    /**
     * The title is changed by setWidgets so that the one text box is labelled for API or lease
     * entry.
     */
    private TitledBorder titledBorderText = null;
    private JPanel pnlKGSText = new JPanel();
    private JTextField txtText = new JTextField();
    private JTextField txtTownship = new JTextField();
    private JRadioButton rbNorth = new JRadioButton();
    private JRadioButton rbSouth = new JRadioButton();
    private JTextField txtRange = new JTextField();
    private JRadioButton rbEast = new JRadioButton();
    private JRadioButton rbWest = new JRadioButton();
    private JTextField txtSection = new JTextField();

    private JButton btnLAS = new JButton();
    private JButton btnTops = new JButton();
    private JButton btnCore = new JButton();
    private JButton btnImage = new JButton();
    private JButton btnClose = new JButton();
	private JButton btnSearch = new JButton();


	/**
	 * Builds and shows the frame at once. A null stPass throws inside the try when stPass.stCMN is
	 * read, and that exception, like any thrown by jbInit, is only printed, leaving the frame
	 * unbuilt.
	 */
	public kgsSearchKGSFrame(veltemexStruct stPass, Observable nt)
	{
		try
		{
			// Link to Program Data
			this.stStruct = stPass;	// Program Data
			this.stCMN = stPass.stCMN;	// Common Program Data
			this.notifier = nt;	// Notification to Observers
			jbInit();	// Create GUI Objects and their Actions
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates the widgets, registers this frame as listener, lays out the panels, then sizes,
	 * centres and shows the window.
	 */
	private void jbInit() throws Exception
	{
		// Create GUI Objects
		JPanel pnlSearchData = new JPanel();
        JPanel pnlSearchBy = new JPanel();
        JPanel pnlSearchOptions = new JPanel();
        JPanel pnlTRS = new JPanel();
        JPanel pnlTownship = new JPanel();
        JPanel pnlRange = new JPanel();
        JPanel pnlSection = new JPanel();
        JPanel pnlWells = new JPanel();
        JPanel pnlClose = new JPanel();
        JPanel pnlLoad = new JPanel();
        JPanel pnlSearchButton = new JPanel();

        ButtonGroup groupSearchBy = new ButtonGroup();
        ButtonGroup groupTownship = new ButtonGroup();
        ButtonGroup groupRange = new ButtonGroup();

        TitledBorder borderSearchData = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "Search for Data in Kansas Geological Survey Database:");
        borderSearchData.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderWells = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "List of Oil & Gas Wells:");
        borderWells.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderSearchBy = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Search By:");
        borderSearchBy.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        titledBorderText = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Enter API-Number:");
        titledBorderText.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderTownship = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Township:");
        borderTownship.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderRange = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Range:");
        borderRange.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderSection = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Section:");
        borderSection.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderDataInfo = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)), "Data Loaded:");
        borderDataInfo.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        TitledBorder borderLoad = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Load Data:");
        borderLoad.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		// Create Panel and Layout
		this.getContentPane().setLayout(new BorderLayout());
		this.setTitle("Search for Data on KGS Server");

		// Create Search Data Panel
		pnlSearchData.setBorder(borderSearchData);
		pnlSearchData.setLayout(new BorderLayout());

		// Create Action Button Panel
		pnlSearchButton.setLayout(new BorderLayout());
		btnSearch.setFont(new Font("Dialog", Font.BOLD, 11));
		btnSearch.setActionCommand("btnSearch");
		btnSearch.setText("Search");
		btnSearch.addActionListener(this);

		// Create Search By Panel
		pnlSearchBy.setBorder(borderSearchBy);
		pnlSearchBy.setLayout(new BorderLayout());

		// Create Search Options Panel
		pnlSearchOptions.setLayout(new BorderLayout());
		rbAPI.setFont(new Font("Dialog", Font.BOLD, 11));
		rbAPI.setSelected(true);
		rbAPI.setText("API-Number");
		rbAPI.addActionListener(this);
		rbLease.setFont(new Font("Dialog", Font.BOLD, 11));
		rbLease.setHorizontalAlignment(SwingConstants.CENTER);
		rbLease.setText("Lease name");
		rbLease.addActionListener(this);
		rbTRS.setFont(new Font("Dialog", Font.BOLD, 11));
		rbTRS.setText("Township Range Section");
		rbTRS.addActionListener(this);

		// Create Search Option Window
		pnlKGSTextSearch.setLayout(cardLayout);

		// Create API-Number Text Box Panel
		pnlKGSText.setBorder(titledBorderText);
		pnlKGSText.setLayout(new BorderLayout());
		txtText.setText("");
		txtText.setColumns(50);
		// Each text box gets a kgsSearchKGSFrameFocusAdapter holding this frame; focusLost below
		// checks which box lost focus and acts on it.
		txtText.addFocusListener(new kgsSearchKGSFrameFocusAdapter(this));

		// Create Township, Range and Section Panel
		pnlTRS.setLayout(new GridLayout());

		// Create Township Panel
		pnlTownship.setBorder(borderTownship);
		pnlTownship.setLayout(new BorderLayout());
		// "0" leaves iTownship at 0, so no township-range query is built until a positive number
		// is entered.
		txtTownship.setText("0");
		txtTownship.setColumns(4);
		txtTownship.setHorizontalAlignment(SwingConstants.TRAILING);
		txtTownship.addFocusListener(new kgsSearchKGSFrameFocusAdapter(this));
		rbNorth.setText("N");
		rbNorth.addActionListener(this);
		rbSouth.setSelected(true);
		rbSouth.setText("S");
		rbSouth.addActionListener(this);

		// Create Range Panel
		pnlRange.setBorder(borderRange);
		pnlRange.setLayout(new BorderLayout());
		txtRange.setText("0");
		txtRange.setColumns(4);
		txtRange.setHorizontalAlignment(SwingConstants.TRAILING);
		txtRange.addFocusListener(new kgsSearchKGSFrameFocusAdapter(this));
		rbEast.setSelected(true);
		rbEast.setText("E");
		rbEast.addActionListener(this);
		rbWest.setText("W");
		rbWest.addActionListener(this);

		// Create Section Panel
		pnlSection.setBorder(borderSection);
		pnlSection.setLayout(new BorderLayout());
		txtSection.setText("0");
		txtSection.setColumns(4);
		txtSection.setHorizontalAlignment(SwingConstants.TRAILING);
		txtSection.addFocusListener(new kgsSearchKGSFrameFocusAdapter(this));

		// Create Panel For Table and Layout
		pnlWells.setLayout(new BorderLayout());
		pnlWells.setBorder(borderWells);
		// The table must exist before setWidgets runs, because setWidgets reads its row count.
		pTable = new kgsWellListTable();
		JScrollPane scrollPane = pTable.getScrollPane();

		// Create Options Panel
		pnlLoad.setLayout(new GridLayout());
		pnlLoad.setBorder(borderLoad);
		btnLAS.setFont(new Font("Dialog", Font.BOLD, 11));
		btnLAS.setText("LAS File Data");
		btnLAS.addActionListener(this);
		btnTops.setFont(new Font("Dialog", Font.BOLD, 11));
		btnTops.setText("Top Picks");
		btnTops.addActionListener(this);
		btnCore.setFont(new Font("Dialog", Font.BOLD, 11));
		btnCore.setText("Core Data");
		btnCore.addActionListener(this);
		btnImage.setFont(new Font("Dialog", Font.BOLD, 11));
		btnImage.setText("Core Images");
		btnImage.addActionListener(this);

		// Create Close Button
		pnlClose.setBorder(BorderFactory.createEtchedBorder());
		btnClose.setFont(new Font("Dialog", Font.BOLD, 11));
		btnClose.setText("Close");
		btnClose.addActionListener(this);

		// Called while the table is still empty, so all four load buttons start disabled.
		setWidgets();

		// Add All Panels to Content Panel
		this.getContentPane().add(pnlSearchData, BorderLayout.NORTH);
        pnlSearchData.add(pnlSearchBy, BorderLayout.CENTER);
        pnlSearchBy.add(pnlSearchOptions, BorderLayout.NORTH);
        pnlSearchOptions.add(rbAPI, BorderLayout.WEST);
        pnlSearchOptions.add(rbLease, BorderLayout.CENTER);
        pnlSearchOptions.add(rbTRS, BorderLayout.EAST);
        pnlSearchBy.add(pnlKGSTextSearch, BorderLayout.CENTER);
        // The card names "TEXT" and "TRS" must match the strings passed to cardLayout.show in
        // actionPerformed.
        pnlKGSTextSearch.add(pnlKGSText, "TEXT");
        pnlKGSText.add(txtText, BorderLayout.CENTER);
        pnlKGSTextSearch.add(pnlTRS,  "TRS");
        // GridLayout places the cards in the order added: section, then township, then range.
        pnlTRS.add(pnlSection, null);
        pnlSection.add(txtSection, BorderLayout.EAST);
        pnlTRS.add(pnlTownship, null);
        pnlTownship.add(txtTownship, BorderLayout.WEST);
        pnlTownship.add(rbNorth, BorderLayout.CENTER);
        pnlTownship.add(rbSouth, BorderLayout.EAST);
        pnlTRS.add(pnlRange, null);
        pnlRange.add(txtRange, BorderLayout.WEST);
        pnlRange.add(rbEast, BorderLayout.EAST);
        pnlRange.add(rbWest, BorderLayout.CENTER);
        pnlSearchBy.add(pnlSearchButton, BorderLayout.SOUTH);
        pnlSearchButton.add(btnSearch, BorderLayout.CENTER);

        // Group Buttons
        groupSearchBy.add(rbAPI);
        groupSearchBy.add(rbLease);
        groupSearchBy.add(rbTRS);
        groupTownship.add(rbNorth);
        groupTownship.add(rbSouth);
        groupRange.add(rbEast);
        groupRange.add(rbWest);

		this.getContentPane().add(pnlWells, BorderLayout.CENTER);
        pnlWells.add(scrollPane, BorderLayout.CENTER);
        pnlWells.add(pnlLoad, BorderLayout.SOUTH);

		// A load button is added only when its flag in stStruct.bLAS is true. When the array is
		// null, no load button appears.
		if(stStruct.bLAS != null)
		{
	        if(stStruct.bLAS[2]) pnlLoad.add(btnLAS, null);
	        if(stStruct.bLAS[6]) pnlLoad.add(btnTops, null);
	        if(stStruct.bLAS[3]) pnlLoad.add(btnCore, null);
	        if(stStruct.bLAS[17]) pnlLoad.add(btnImage, null);
		}

		this.getContentPane().add(pnlClose, BorderLayout.SOUTH);
        pnlClose.add(btnClose, null);

		// Window Options
		this.setSize(new Dimension(500, 500));
		Toolkit t=Toolkit.getDefaultToolkit();
		Dimension d=t.getScreenSize();
		// Centres the fixed 500x500 window; on a 1920x1080 screen the top-left corner goes to
		// (710, 290).
		this.setLocation( ((d.width-this.getSize().width)/2), (d.height-this.getSize().height)/2 );
		this.setResizable(false);
        this.setVisible(true);
	}


// ****************** These METHODS Return the Oil Data to the Interface ******************
	// Get the selected well header
	public veltemexHeadersStruct getWellHeader() {return stHeader;}

	// Get the selected well XYZ data values in LAS3 Format
	public las3ListStruct getLAS3Data()
	{
		// Valid only after loadLASData has opened the LAS frame and before closeLASFile; while
		// pLASFiles is null this throws a NullPointerException.
		return pLASFiles.getLAS3();
	}

	// Get the selected well XYZ data values in non-LAS3 format
	public lasFileDataStruct getLASData()
	{
		return pLASFiles.getLASDataStructure();
	}
	// Get well LAS starting depth
	public double getStartingDepth() {return pLASFiles.getStartingDepth();}
	// Get well LAS ending depth
	public double getEndingDepth() {return pLASFiles.getEndingDepth();}
	// Get the well Color Lithology Values
	public int getColorlith() {return pLASFiles.getColorlith();}

	// Get the selected well Top Data from KGS
	public stratListStruct getTops() {return pTopsFrame.getDownloadData();}

	// Get the well Perf Data from KGS
	public regionsListStruct getPerf()
	{
		// This local shadows the stList field, so the search results kept in the field stay as
		// they are.
		regionsListStruct stList = null;
		// uwi is needed in XML Path
		int iType = 1;
		// Reads the selected row again; with no row selected stHeader is null and the method
		// returns null without querying the server.
		stHeader = pTable.getRowData();

		// The perforation query is keyed by the selected well's API number.
		if(stHeader != null) stList = new ReadRegionsXMLFile(iType).Process("http://data.example/ords/veltemex.kgs_perfs_dst_pkg.getXML?sAPI=" + stHeader.sAPI);

		return stList;
	}

	// Get Core Data from KGS Server
	public rockDataListStruct getRockData() {return stCore;}
	// Get the Core Images from KGS Server
	public rockImagesListStruct getRockImages() {return pImages.getData();}

	/**
	 * Each close method closes its child frame if one is open and sets the field to null, so the
	 * getters and the toFront calls skip it; each can be called when nothing is open.
	 */
	public void closeLASFile() {if(pLASFiles != null) pLASFiles.close(); pLASFiles = null;}
	public void closeTops() {if(pTopsFrame != null) pTopsFrame.close(); pTopsFrame = null;}
	public void closeCoreImages() {if(pImages != null) pImages.close(); pImages = null;}

	/**
	 * Enables the four load buttons only when the table has at least one row; with 0 rows all stay
	 * disabled. It then retitles the text box for API or lease mode, and in TRS mode the title is
	 * left as it was because that card is hidden.
	 */
	private void setWidgets()
	{
		btnLAS.setEnabled(false);
		btnTops.setEnabled(false);
		btnCore.setEnabled(false);
		btnImage.setEnabled(false);

		if(pTable.getTotalRows() > 0)
		{
			btnLAS.setEnabled(true);
			btnTops.setEnabled(true);
			btnCore.setEnabled(true);
			btnImage.setEnabled(true);
		}

        if (rbAPI.isSelected())
        {
        	titledBorderText.setTitle("Enter API-Number :");
        	// updateUI redraws both panels so the new border title shows.
        	pnlKGSText.updateUI();
            pnlKGSTextSearch.updateUI();
		}
        else if (rbLease.isSelected())
        {
        	titledBorderText.setTitle("Enter Lease (Drop Well Number, Not Case Sensitive):");
        	pnlKGSText.updateUI();
            pnlKGSTextSearch.updateUI();
        }
	}

	/**
	 * Runs search() on a SwingWorker thread while a wait animation plays. construct() does the
	 * search off the event thread, and finished() stops the animation back on the event thread. If
	 * the animation URL cannot be built, the error is printed and the dialog gets a null URL.
	 */
	private void WaitWellList()
	{
	    URL animationUrl = null;
    	try{
    		animationUrl = new URL("http://web.example/stratigraphic/VELTEMEX//");
    		}
    	catch(Exception e) { System.out.println("Wrong Image Directory" + e);}

 		final utilWaitAnimation pDialog = new utilWaitAnimation(animationUrl);

		pDialog.startAnimation();

		final SwingWorker worker = new SwingWorker()
		{
			public Object construct()
			{
				search();

				return "OK";
			}

			//Runs on the event-dispatching thread.
			public void finished()
			{
				    pDialog.stopAnimation();
			}
		};

		worker.start();
	}

	// Load LAS file data from KGS Server
	private void loadLASData()
	{
	    String sTemp = "";
	    int iErrorCode = 0;

		// Closes any LAS frame already open first, so at most one is open and getLAS3Data reads
		// the new one.
		closeLASFile();
		stHeader = pTable.getRowData();
		if(stHeader != null) // uwi is needed in XML Path
		{
			// iLAS is the header's count of LAS files; at 0 there is nothing to read and an error
			// dialog is shown instead.
			if(stHeader.iLAS > 0)
			{
				cmnLASFileListStruct stRead = kgsIORead.ReadLASFileInformation(stHeader.sAPI, 1);
				pLASFiles = new lasFilesFrame(stStruct, notifier, stRead);
			}
			else
			{
				sTemp = "There are no digital LAS Files for this well in the KGS Server.";
				iErrorCode = -1;
			}
		}
		else {sTemp = "No Well Record Exists"; iErrorCode = -1;}

		if(iErrorCode == -1)
			JOptionPane.showMessageDialog(null, sTemp, "ERROR", JOptionPane.ERROR_MESSAGE);
	}

	// Load top picks from KGS Server
	private void loadTOPSData()
	{
		// Stays null and is passed to stratKGSFrame as its third argument.
		stratListStruct uList = null;
	    String sTemp = "";
	    int iErrorCode = 0;

		// Closing first means a failed load leaves no tops frame open, and getTops is not valid
		// then.
		closeTops();
		stHeader = pTable.getRowData();
		if(stHeader != null) // uwi and kid are needed in XML Path
		{
			if(stHeader.iTops > 0)
			{
				// stTops keeps its last value on the error path; only a read here changes it, and
				// a null result opens no frame.
				stTops = kgsIORead.ReadWellRegions(stHeader.sAPI, stHeader.sKID, 1);
			}
			else
			{
				sTemp = "There are no well tops for this well in the KGS Server.";
				iErrorCode = -1;
			}
		}
		else {sTemp = "No Well Record Exists"; iErrorCode = -1;}

		if(iErrorCode == -1)
			JOptionPane.showMessageDialog(null, sTemp, "ERROR", JOptionPane.ERROR_MESSAGE);
		else if(stTops != null)
		{
			pTopsFrame = new stratKGSFrame(notifier, stTops, uList);
		}
	}

	// Load core data from KGS Server
	public void loadCoreData()
	{
	    String sTemp = "";
	    int iErrorCode = 0;

		// Unlike the other loads, nothing is closed first: core data has no child frame and is
		// only stored in stCore.
		stHeader = pTable.getRowData();
		if(stHeader != null) // uwi is needed in XML Path
		{
			if(stHeader.iCore > 0)
			{
				stCore = kgsIORead.ReadCoreData(stHeader.sAPI, 1);
			}
			else
			{
				sTemp = "There are no core data for this well in the KGS Server.";
				iErrorCode = -1;
			}
		}
		else
		{
			sTemp = "No Well Record Exists";
			iErrorCode = -1;
		}

		if(iErrorCode == -1)
			JOptionPane.showMessageDialog(null, sTemp, "ERROR", JOptionPane.ERROR_MESSAGE);
		else if(stCore != null)
		{
			// Observers get this message once new core data has been read; they can then fetch it
			// through getRockData.
			notifier.notifyObservers(new String("KGS Rock Data Loaded"));
		}
	}

	// Load core images from KGS Server
	public void loadImages()
	{
	    String sTemp = "";
	    int iErrorCode = 0;

		closeCoreImages();
		stHeader = pTable.getRowData();
		if(stHeader != null) // uwi is needed in XML Path
		{
			// images is the header's count of core images; at 0 an error dialog is shown and no
			// frame opens.
			if(stHeader.images > 0)
			{
				stImages = kgsIORead.ReadCoreImages(stHeader.sAPI, 1);
			}
			else
			{
				sTemp = "There are no core images for this well in the KGS Server.";
				iErrorCode = -1;
			}
		}
		else {sTemp = "No Well Record Exists"; iErrorCode = -1;}

		if(iErrorCode == -1)
			JOptionPane.showMessageDialog(null, sTemp, "ERROR", JOptionPane.ERROR_MESSAGE);
	    else if(stImages != null)
	    {
	    	// The image frame gets stCMN as well as the notifier and the image list.
	    	pImages = new rockImageFrame(stCMN, notifier, stImages);
		}
	}

	// Using sPath to get Well Headers from KGS Server
	private void search()
	{
		// rebuild the List Table
		stList = veltemexIOHeaders.getData(1, sPath);
		pTable.repopulateList(stList);
	}

	/**
	 * Releases data lists, table, widgets and child frames, then disposes the window.
	 * actionPerformed calls it only after setWidgets, because setWidgets uses the buttons that
	 * this method sets to null.
	 */
	public void close()
	{
		notifier = null;
		stStruct = null;
		stCMN = null;
		sTownship = null;
		sRange = null;
		sPath = null;

		stList = null;
		stHeader = null;
		if(stList != null) stList.delete();
		stList = null;
		if(stHeader != null) stHeader.delete();
		stHeader = null;
		// Each data list that is present is deleted and then dropped.
		if(stTops != null) stTops.delete();
		stTops = null;
		if(stPerf != null) stPerf.delete();
		stPerf = null;
		if(stCore != null) stCore.delete();
		stCore = null;
		if(stImages != null) stImages.delete();
		stImages = null;
		// The table is closed before the reference is dropped.
		if(pTable != null) pTable.close();
		pTable = null;

		pnlKGSTextSearch = null;
		cardLayout = null;
		rbAPI = null;
		rbLease = null;
		rbTRS = null;
		titledBorderText = null;
		pnlKGSText = null;
		txtText = null;
		txtTownship = null;
		rbNorth = null;
		rbSouth = null;
		txtRange = null;
		rbEast = null;
		rbWest = null;
		txtSection = null;

		btnLAS = null;
		btnTops = null;
		btnCore = null;
		btnImage = null;

		// The child frames are closed only now, after the data and widgets are released; the close
		// methods also set their fields to null.
		closeLASFile();
		closeTops();
		closeCoreImages();

		btnClose = null;

		// Frees the window's native resources; the frame cannot be used after this.
		dispose();
	}

	/**
	 * Single handler for every button and radio button. It acts on the event source, then
	 * refreshes the widgets, handles Close last, and brings any open child frames to the front.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Runs the query on the event thread with whatever sPath holds at this moment.
		if(e.getSource() == btnSearch) search();

		if(e.getSource() == rbAPI)
		{
			iSearch = _API;
            // API and lease modes share the "TEXT" card; only its title differs, which setWidgets
            // sets.
            cardLayout.show(pnlKGSTextSearch, "TEXT");
        }
		if(e.getSource() == rbLease)
		{
			iSearch = _LEASE;
            cardLayout.show(pnlKGSTextSearch, "TEXT");
		}
		if(e.getSource() == rbTRS)
		{
			iSearch = _TRS;
            cardLayout.show(pnlKGSTextSearch, "TRS");
		}
		// A direction change rebuilds the township-range query from the stored numbers. With
		// iTownship 12, iRange 5 and iSection 0 the query has no section; with iSection 3 it
		// includes iSection=3; when either township or range is 0, sPath is left as it was.
		if(e.getSource() == rbNorth || e.getSource() == rbSouth ||
		   e.getSource() == rbEast || e.getSource() == rbWest)
		{
			if(e.getSource() == rbNorth) sTownship = "N";
			if(e.getSource() == rbSouth) sTownship = "S";
			if(e.getSource() == rbEast) sRange = "E";
			if(e.getSource() == rbWest) sRange = "W";

			if(iTownship > 0 && iRange > 0 && iSection > 0)
				sPath = "http://data.example/ords/veltemex.kgs_well_headers_pkg.getXML?iTownship=" + iTownship + "&sTownship=" + sTownship + "&iRange=" + iRange + "&sRange=" + sRange + "&iSection=" + iSection;
			else if(iTownship > 0 && iRange > 0)
				sPath = "http://data.example/ords/veltemex.kgs_well_headers_pkg.getXML?iTownship=" + iTownship + "&sTownship=" + sTownship + "&iRange=" + iRange + "&sRange=" + sRange;
		}

		if(e.getSource() == btnLAS) loadLASData();
		if(e.getSource() == btnTops) loadTOPSData();
		if(e.getSource() == btnCore) loadCoreData();
		if(e.getSource() == btnImage) loadImages();

		// Runs after any load so that the button states and the text-box title match the current
		// table and mode.
		setWidgets();

		if(e.getSource() == btnClose) close();

		// Keeps open child frames in front of this one after each action; after close() every
		// frame field is null, so all three are skipped.
		if(pLASFiles != null) pLASFiles.toFront();
		if(pTopsFrame != null) pTopsFrame.toFront();
		if(pImages != null) pImages.toFront();
	}

	/**
	 * Handles focus loss from the text boxes. API or lease text becomes a query at once; a
	 * township, range or section entry is checked as numeric, stored, and the township-range query
	 * is rebuilt.
	 */
	protected void focusLost(FocusEvent e)
	{
		boolean bTownship = false;
		boolean bRange = false;
		boolean bSection = false;
		String sTemp = "";
		String sChk = new String("");

		// An empty box leaves sPath unchanged, so a previous query stays active.
		if(e.getSource() == txtText)
			if(txtText.getText().length() > 0)
			{
				if(rbAPI.isSelected())
				{
					// The API text is normalised by cmnString.convertToAPI and written back, so
					// the box shows the form that is searched. Lease text is sent as typed,
					// URL-encoded.
					sChk = cmnString.convertToAPI(txtText.getText());
					txtText.setText(sChk);
					sPath = "http://data.example/ords/veltemex.kgs_well_headers_pkg.getXML?sAPI=" + URLEncoder.encode(sChk, StandardCharsets.UTF_8);
				}
				else if(rbLease.isSelected())
					sPath = "http://data.example/ords/veltemex.kgs_well_headers_pkg.getXML?sLease=" + URLEncoder.encode(txtText.getText(), StandardCharsets.UTF_8);
			}

		// The flags record which numeric box lost focus and choose the matching error message.
		if(e.getSource() == txtTownship)
		{
			bTownship = true;
			sChk = txtTownship.getText();
			sTemp = new String("Township Value is a Numeric Field");
		}
		if(e.getSource() == txtRange)
		{
			bRange = true;
			sChk = txtRange.getText();
			sTemp = new String("Range Value is a Numeric Field");
		}
		if(e.getSource() == txtSection)
		{
			bSection = true;
			sChk = txtSection.getText();
			sTemp = new String("Section Value is a Numeric Field");
		}

		if(bTownship || bRange || bSection)
		{
			// Non-numeric text shows an error and leaves both the stored number and sPath
			// unchanged.
			if(!cmnString.isNumeric(sChk))
				JOptionPane.showMessageDialog(null, sTemp, "ERROR", JOptionPane.ERROR_MESSAGE);
			else
			{
				// Only the box that lost focus is parsed; the other two keep their last stored
				// values.
				if(e.getSource() == txtTownship) iTownship = cmnString.stringToInt(txtTownship.getText());
				if(e.getSource() == txtRange) iRange = cmnString.stringToInt(txtRange.getText());
				if(e.getSource() == txtSection) iSection = cmnString.stringToInt(txtSection.getText());

				// Same rule as for the direction buttons: a section is added only when it is above
				// 0, and when township or range is 0, sPath keeps its earlier value, which may be
				// an API or lease query.
				if(iTownship > 0 && iRange > 0 && iSection > 0)
					sPath = "http://data.example/ords/veltemex.kgs_well_headers_pkg.getXML?iTownship=" + iTownship + "&sTownship=" + sTownship + "&iRange=" + iRange + "&sRange=" + sRange + "&iSection=" + iSection;
				else if(iTownship > 0 && iRange > 0)
					sPath = "http://data.example/ords/veltemex.kgs_well_headers_pkg.getXML?iTownship=" + iTownship + "&sTownship=" + sTownship + "&iRange=" + iRange + "&sRange=" + sRange;
			}
		}
	}
}
