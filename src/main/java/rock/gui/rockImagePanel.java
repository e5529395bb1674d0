package rock.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import rock.rockImagesListStruct;
import rock.rockImagesStruct;
import rock.rockImagesUtility;

//=========================================================
public class rockImagePanel extends Panel implements ActionListener {
//=========================================================

   	// ----------
	// internals
	// ----------
	private Observable notifier = null;
	private cmnStruct stCMN = null;
	private rockImagesListStruct stImages = null;
	private rockImagesListStruct stCoreList = null;
	private rockImagePanelPlotCanvas pCoreImage = null;
	private JPanel pCenter = new JPanel();
	private JPanel pImages = new JPanel();
	private int iWidth = 0;
   /**
    * Entry i is the Yes/No state for the type sDisplay[i], so both arrays must keep the same order
    * and length 3.
    */
   private int iDisplay [] = {0,0,0};
   private String sDisplay [] = {"IMAGE: CORE", "IMAGE: SLAB",
                                 "IMAGE: THIN SECTION"};
   private int iSelect = 0;         // current line that was selected

   // display panel
   private JPanel pDisplay = new JPanel();

   // ---------------------
   // for creation of table
   // ---------------------
   private int iTotal = 0;                   // total number of rows
   /**
    * 0 means No and 1 means Yes. getData copies only the rows set to 1.
    */
   private int iButtons [];                  // keep track how row was selected (yes/no)
   /**
    * Row i keeps the KID of stImages.stItem[i]. View uses it to find the record again, not the row
    * index.
    */
   private String sKID [];                   // corresponding KID in the rockPhotosLinks for the row
   private JPanel pRow [];                   // 1 row in the table
   private JPanel pRWest[];                  // row part with 2 buttons
   private JPanel pRCenter[];                // row part with start/end interval
   private JPanel pREast[];                  // row part with type of image
   private JButton btnYesNo[];               // button to select or not
   private JButton btnView[];                // button to activate the image
   private JLabel lblStart[];                // depth start in interval
   private JLabel lblEnd[];                  // depth end of interval
   private JLabel lblType [];                // type of image: IMAGE: CORE, SLAB, THIN SECTION

//=========================================================
public rockImagePanel (cmnStruct stCMN, Observable notifier,
                  rockImagesListStruct stImages) {
   // With a null list no table is built, iTotal stays 0 and the row arrays stay null.
   try {
      this.stCMN = stCMN;
      this.notifier = notifier;
      this.stImages = stImages;
      if (this.stImages != null)
         jbInit();
   } catch (Exception e) {
      e.printStackTrace();
   }

}

//=========================================================
void jbInit() throws Exception  {
//=========================================================

   JScrollPane p = new JScrollPane ();

   this.setLayout(new BorderLayout());
   pCenter.setLayout (new BorderLayout ());
   this.add(pCenter, BorderLayout.CENTER);

   pCenter.add (p, BorderLayout.CENTER);
   p.getViewport().add (pImages, null);

   // create the table with image-description in header/row form
   BuildTable (stImages);
}

//=================================================
private void BuildTable (rockImagesListStruct st) {
//=================================================

   // Center Panel, containing of the Header and Rows to display
   pCenter.setPreferredSize (new Dimension (450,200));
   // Eight grid rows hold the header plus up to 7 image rows in the fixed 200 px height.
   pImages.setLayout (new GridLayout (8,1));

   // total number of rows intended to display
   iTotal = 0;
   if (st != null) iTotal = st.iCount;

   // when needed - adjust the size of with panel
   // to allow for scroll functionality
   if (iTotal > 7) {
      // Each row gets 25 px so the scroll pane can scroll. For example, 10 images give 11 grid
      // rows and a height of 275 px.
      pCenter.setPreferredSize (new Dimension (450, (iTotal+1)*25));
      pImages.setLayout (new GridLayout (iTotal+1,1));
   }

   // create Header panel
   JPanel pH = this.BuildHeaderRow();
   pImages.add (pH, null);

   // create the row panels to display
   this.InitializeRow (iTotal);

   // Row i is built from st.stItem[i]. iButtons, sKID and getData all rely on that index matching
   // the list order.
   for (int i=0; i<iTotal; i++) {
      // create the row
      this.BuildRow (i, st.stItem[i]);
      pImages.add (pRow[i], null);
   }
}

//=================================================
private JPanel BuildHeaderRow () {
//=================================================

   // sub-children from the main North panel
   JPanel pHdr = new JPanel ();
   JPanel pHWest = new JPanel ();
   JPanel pHCenter = new JPanel ();
   JPanel pHEast = new JPanel ();

   // column for buttons
   JButton btnYesNo = new JButton ();
   JButton btnView = new JButton ();

   // column for start/end
   JButton lblStart = new JButton ();
   JButton lblEnd = new JButton ();

   // column for type
   JButton lblType = new JButton ();


   // Header Panel, containing of the Column to allow to select or not
   // and the column for the Description of the Image
   pHdr.setLayout (new BorderLayout ());

   // These 120 and 150 px widths must match the ones in BuildRow, or the header columns will not
   // line up with the rows.
   pHWest.setPreferredSize (new Dimension (120,10));
   pHWest.setLayout (new GridLayout (1,2));

   pHEast.setPreferredSize (new Dimension (150,10));
   pHEast.setLayout (new BorderLayout ());

   pHCenter.setLayout (new GridLayout (1,2));

   // the 2 columns (button)
   // button for select or not
   btnYesNo.setFont (new Font("Dialog", Font.BOLD, 11));
   btnYesNo.setBorder (BorderFactory.createRaisedBevelBorder());
   btnYesNo.setText ("Yes/No");

   // button for viewing the image
   btnView.setFont (new Font("Dialog", Font.BOLD, 11));
   btnView.setBorder (BorderFactory.createRaisedBevelBorder ());
   btnView.setText ("View");

   // labels
   // start of interval that the image applies to
   lblStart.setFont (new Font("Dialog", Font.BOLD, 11));
   lblStart.setBorder (BorderFactory.createRaisedBevelBorder ());
   lblStart.setText ("Start");

   // end of interval that the image applies to
   lblEnd.setFont (new Font("Dialog", Font.BOLD, 11));
   lblEnd.setBorder (BorderFactory.createRaisedBevelBorder ());
   lblEnd.setText ("End");

   // type of image
   lblType.setFont (new Font("Dialog", Font.BOLD, 11));
   lblType.setBorder (BorderFactory.createRaisedBevelBorder ());
   lblType.setText ("Core Image Type");


   pHdr.add (pHWest, BorderLayout.WEST);
   pHWest.add (btnYesNo, null);
   pHWest.add (btnView, null);


   pHdr.add (pHCenter, BorderLayout.CENTER);
   pHCenter.add (lblStart, null);
   pHCenter.add (lblEnd, null);

   pHdr.add (pHEast, BorderLayout.EAST);
   pHEast.add (lblType, BorderLayout.CENTER);

   return pHdr;
}


//==========================================
private void InitializeRow (int n) {
//==========================================
   iButtons = new int [n];
   sKID = new String [n];
   pRow = new JPanel [n];
   pRWest = new JPanel [n];
   pRCenter = new JPanel [n];
   pREast = new JPanel [n];
   btnYesNo = new JButton [n];
   btnView = new JButton [n];
   lblStart = new JLabel [n];
   lblEnd = new JLabel [n];
   lblType = new JLabel [n];
}

//==========================================
// Build up the row containing 5 columns:
// - column with select or not button
// - column with view button
// - columns with start/end of the interval
// - column with the type of image
//==========================================
private JPanel BuildRow (int i, rockImagesStruct st) {
//==========================================

   // create the row for display
   pRow[i] = new JPanel ();
   pRow[i].setLayout (new BorderLayout ());

   // West Panel: panel with Buttons (yes/no) + (view)
   pRWest[i] = new JPanel ();
   pRWest[i].setPreferredSize (new Dimension (120,10));
   pRWest[i].setLayout (new GridLayout (1,2));

   // East Panel: panel with type of image (e.g. IMAGE: CORE)
   pREast[i] = new JPanel ();
   pREast[i].setPreferredSize (new Dimension (150,10));
   pREast[i].setLayout (new BorderLayout ());

   // Center Panel: panel with labels showing start/end of interval (display, not editting)
   pRCenter[i] = new JPanel ();
   pRCenter[i].setLayout (new GridLayout (1,2));

   // attach Buttons (yes/no)
   iButtons[i] = 0;
   // st.sKID must not be null here. A record emptied by delete() fails at this line.
   sKID[i] = new String (st.sKID);

   // button: select or not
   btnYesNo[i] = new JButton ();
   btnYesNo[i].setBackground (java.awt.Color.darkGray);
   btnYesNo[i].setFont (new Font("Dialog", Font.BOLD, 11));
   btnYesNo[i].setForeground (java.awt.Color.yellow);
   btnYesNo[i].setBorder (BorderFactory.createRaisedBevelBorder());
   // Starts as "No" to match iButtons[i] = 0. setColor keeps the text, colours and flag in step
   // after that.
   btnYesNo[i].setText ("No");
   btnYesNo[i].addActionListener (this);

   // button: view
   btnView[i] = new JButton ();
   btnView[i].setFont (new Font("Dialog", Font.BOLD, 11));
   btnView[i].setBorder (BorderFactory.createRaisedBevelBorder());
   btnView[i].setText ("View");
   btnView[i].addActionListener (this);


   // attach start label
   lblStart[i] = new JLabel ();
   lblStart[i].setFont (new Font("Dialog", Font.BOLD, 11));
   lblStart[i].setBorder (BorderFactory.createEtchedBorder());
   lblStart[i].setHorizontalAlignment(SwingConstants.CENTER);
   lblStart[i].setText (""+st.depthStart);

   // attach end label
   lblEnd[i] = new JLabel ();
   lblEnd[i].setFont (new Font("Dialog", Font.BOLD, 11));
   lblEnd[i].setBorder (BorderFactory.createEtchedBorder());
   lblEnd[i].setHorizontalAlignment(SwingConstants.CENTER);
   lblEnd[i].setText (""+st.depthEnd);

   // attach type label
   lblType[i] = new JLabel ();
   lblType[i].setFont (new Font("Dialog", Font.BOLD, 11));
   lblType[i].setBorder (BorderFactory.createEtchedBorder());
   lblType[i].setHorizontalAlignment(SwingConstants.CENTER);
   lblType[i].setText (st.sType);

   // Connect Panels
   // -------------
   // add to row panel
   pRow[i].add (pRWest[i], BorderLayout.WEST);
   pRow[i].add (pRCenter[i], BorderLayout.CENTER);
   pRow[i].add (pREast[i], BorderLayout.EAST);

   // add buttons
   pRWest[i].add (btnYesNo[i], null);
   pRWest[i].add (btnView[i], null);

   // add intervals
   pRCenter[i].add (lblStart[i], null);
   pRCenter[i].add (lblEnd[i], null);
   // add the type of image
   pREast[i].add (lblType[i], BorderLayout.CENTER);

   return pRow[i];
}

//=================================================
private void DisplayCoreImage (String sKID) {
//=================================================

   JScrollPane p = new JScrollPane();
   URL urlImage = null;
   int width = iWidth;
   // The image area is square with side iWidth. iWidth stays 0 until setImageDisplayPanel is
   // called.
   int height = iWidth;       // make like it is square

   // The loop does not stop at the first match, so with duplicate KIDs the last matching record is
   // shown.
   int iC = -1;
   for (int i=0; i<stImages.iCount; i++)
   if (sKID.equals (stImages.stItem[i].sKID))
      iC = i;

   if (iC > -1) {
      // get the image
      urlImage = getURL (new String (
         stImages.stItem[iC].sURL + "/" +
         stImages.stItem[iC].sFilename));
      if (urlImage == null) return;   // getURL has shown the error

      // size depending on the type of image?
      // see if the image is divided if so, then a splitter was used
      // so the width needs to be adjusted
      if (stImages.stItem[iC].sType.equals ("IMAGE: CORE"))
         width = iWidth / 2;

   	Image imgImage = Toolkit.getDefaultToolkit().getImage (urlImage);
      // The canvas and its scroll pane are added to pDisplay only once. Later View clicks only
      // swap the image, so no extra panes pile up.
      if (pCoreImage == null) {
      	pCoreImage =
      		new rockImagePanelPlotCanvas (imgImage, width, height);
      	pCoreImage.setBackground (Color.white);
      	p.getViewport().add (pCoreImage, null);

        // If no display panel was set, the canvas is built but never shown.
        if (pDisplay != null)
	        pDisplay.add (p, null);
      } else
      	pCoreImage.setImage (imgImage, width, height);
   }
}


//=============================================================
protected URL getURL (String file) {
//=============================================================

   URL url = null;
	// url is always null at this point, so the file is always resolved against
	// stCMN.urlDirCodeBase. An absolute URL in file replaces that base, following the
	// java.net.URL(URL, String) rules.
	String sError = "";

	// resolve the file relative to the code base directory
	if (url == null)
		url = stCMN.urlDirCodeBase;
   try {
      return new URL (url, file);
	} catch (MalformedURLException e) {
      sError = new String (
			"rockImagesPanel.getURL(): \n" +
			e.getMessage() + "\n" +
			"Couldn't create image: " + file);
   	System.out.println (e.getMessage());
      // The error is printed and shown in a modal dialog. The caller then receives null.
      JOptionPane.showMessageDialog (null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
			return null;
       }
}

//=================================================================
public rockImagesListStruct getData () {
//=================================================================
   rockImagesListStruct st = null;
   int i=0, k=0;

   // create storage for backup
   stCoreList = new rockImagesListStruct ();
   stCoreList.iCount = 0;

   if (stImages != null) {
      st = stImages;
      // The array is sized for every image, but only the first iCount slots are filled. Slots
      // after that stay null.
      stCoreList.stItem = new rockImagesStruct [st.iCount];

      // check if the user would like to use this data
      for (i=0; i<st.iCount; i++) {
         // iButtons was sized from stImages.iCount when the table was built, so stImages must not
         // grow afterwards.
         if (iButtons[i] == 1) {
            stCoreList.stItem[k] = rockImagesUtility.copy (st.stItem[i]);
            k++;
         }
      }
   }
   stCoreList.iCount = k;

   return stCoreList;
}

//=================================================================
public void setImageDisplayPanel (JPanel p, int iWidth) {
//=================================================================
   this.pDisplay = p;
   this.iWidth = iWidth;
}

//======================================================
private void setColor (int i, int iSelect) {
//======================================================
   // i references the Button on the one selected
   switch (iSelect) {
      case 0:     // NO
	      iButtons[i] = 0;
   	   btnYesNo[i].setText ("No");
      	btnYesNo[i].setBackground (java.awt.Color.darkGray);
      	btnYesNo[i].setForeground (java.awt.Color.yellow);
	      break;
      case 1:     // YES
	      iButtons[i] = 1;
   	   btnYesNo[i].setText ("Yes");
      	btnYesNo[i].setBackground (java.awt.Color.yellow);
      	btnYesNo[i].setForeground (java.awt.Color.darkGray);
	      break;
      default:
         break;
   }
}

//======================================================
public void setGroup (int iTd[]) {
//======================================================
   int i=0, j=0;

   // Sets every row whose type matches sDisplay[i] to iTd[i]. iTd needs at least 3 entries, and
   // rows of any other type are left unchanged.
   for (i=0; i<3; i++)
   for (j=0; stImages != null && j<stImages.iCount; j++) {
      if (stImages.stItem[j].sType.equals (sDisplay[i]))
         setColor (j, iTd[i]);
   }
}

//======================================================
public void setFilterType (int iTd[]) {
//======================================================
   this.iDisplay = iTd;
   setGroup (iDisplay);
}

//=================================================================
public void close () {
//=================================================================
   stCMN = null;
   stImages = null;
   stCoreList = null;
   pCoreImage = null;
   pCenter = null;
   pImages = null;
   iDisplay = null;
   sDisplay = null;
   pDisplay = null;

   // local variables
   iButtons = null;
   sKID = null;
   pRow = null;
   pRWest = null;
   pRCenter = null;
   pREast = null;
   btnYesNo = null;
   btnView = null;
   lblStart = null;
   lblEnd = null;
   lblType = null;
}

//=================================================================
public void actionPerformed (ActionEvent e) {
//=================================================================

   int i = 0;

   // check the yes/no buttons
   // when selected, then set flag (iButtons[i]) to on/off
   for (i=0; i<iTotal; i++)
   if (e.getSource() == btnYesNo[i]) {
      if (iButtons[i] == 0) {
         setColor (i, 1);
      } else {
         setColor (i, 0);
      }
   }

   // check the view buttons
   for (i=0; i<iTotal; i++)
   if (e.getSource() == btnView[i]) {
      DisplayCoreImage (sKID[i]);
   }
}

} // end of public class rockImagePanel extends Panel implements ActionListener
