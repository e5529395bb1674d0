/*
 * Shows one rock image, picked by its sKID, in a hidden window of fixed size. Callers set the
 * common data with setCommon and the image list with setRockImages before calling
 * DisplayCoreImage, which reads both. getURL builds the image address from the item's sURL and
 * sFilename relative to stCMN.urlDirCodeBase. The first display builds a plot canvas in a scroll
 * pane inside pnl, and later displays reuse that canvas with setImage. cancel only hides the
 * frame, while close drops its references.
 */
package rock.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import rock.rockImagesListStruct;

//==================================================
public class rockImageViewFrame extends JFrame {
//==================================================

   private cmnStruct stCMN = null;
   /**
    * Base size of the image: height is always iWidth, and width is halved for the first
    * CORE_IMAGES type, so 300 gives 150 by 300.
    */
   private int iWidth = 300;
   private rockImagesListStruct stImages = null;
   private rockImageViewFramePlotCanvas pCoreImage = null;
   private JPanel pnl = new JPanel();


//==================================================
public rockImageViewFrame() {
//==================================================
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
}

//==================================================
private void jbInit() throws Exception {
//==================================================

   JScrollPane p = new JScrollPane ();

    this.setTitle("IMAGE");
    this.getContentPane().setLayout(new BorderLayout());
   getContentPane().add (p, BorderLayout.CENTER);

   // add panel to scroll pane
   p.getViewport().add (pnl, null);

   // The frame stays 350 by 375 and stays hidden until DisplayCoreImage shows it.
   this.setSize (350, 375);
   this.setLocation (10, 10);
   this.setResizable (false);
   this.setVisible (false);
}

// ================================================
public void cancel () {
// ================================================
   setVisible (false);
}

// ================================================
public void close () {
// ================================================
   stCMN = null;
   stImages = null;
   pCoreImage = null;
   pnl = null;
}

// ================================================
public void setCommon (cmnStruct stCMN) {
// ================================================
   this.stCMN = stCMN;
}

// ================================================
public void setRockImages (rockImagesListStruct st) {
// ================================================
   this.stImages = st;
}

//=================================================
public void DisplayCoreImage (String sKID) {
//=================================================

   JScrollPane p = new JScrollPane();
   URL urlImage = null;
   int width = iWidth;
   int height = iWidth;       // make like it is square

   // The loop does not stop at a match, so if sKIDs repeat, the last matching entry wins; -1 means
   // no match and nothing is drawn.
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
      if (stImages.stItem[iC].sType.equals (cmnStruct.CORE_IMAGES[0]))
         width = iWidth / 2;

   	// Toolkit.getImage returns at once and loads the pixels later, so the canvas may first paint
   	// before the image is complete.
   	Image imgImage = Toolkit.getDefaultToolkit().getImage (urlImage);
      // Only the first call adds a scroll pane to pnl; later calls swap the image, and the new
      // pane made here goes unused.
      if (pCoreImage == null) {
      	pCoreImage =
      		new rockImageViewFramePlotCanvas (imgImage, width, height);
      	pCoreImage.setBackground (Color.white);
      	p.getViewport().add (pCoreImage, null);

        if (pnl != null)
	        pnl.add (p, null);
      } else
      	pCoreImage.setImage (imgImage, width, height);
   }

   // The frame is shown even when no item matched or the image was not found.
   setVisible (true);
}


//=============================================================
protected URL getURL (String file) {
//=============================================================

   URL url = null;
	String sError = "";

	// resolve the file relative to the code base directory
	if (url == null)
		url = stCMN.urlDirCodeBase;
   // A relative file name is resolved against the code base; on a MalformedURLException the
   // message is printed and shown in a dialog, and null is returned.
   try {
      return new URL (url, file);
	} catch (MalformedURLException e) {
      sError = new String (
			"rockImageViewFrame.getURL(): \n" +
			e.getMessage() + "\n" +
			"Couldn't create image: " + file);
   	System.out.println (e.getMessage());
      JOptionPane.showMessageDialog (null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
			return null;
       }
}

} // end of class rockImageViewFrame
