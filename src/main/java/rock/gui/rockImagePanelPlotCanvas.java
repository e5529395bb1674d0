/*
 * Paints one image stretched to a fixed width and height. setImage, also run by the constructor,
 * stores the image and size, makes that size both the preferred and the current size, and asks for
 * a repaint; paint then draws the image into that box, or draws nothing while the image is null.
 */
package rock.gui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

//=========================================================
// Draws one image scaled to iWidth x iHeight
//=========================================================
public class rockImagePanelPlotCanvas extends Canvas {

   private Image image = null;
   private int iWidth = 0;
   private int iHeight = 0;

public rockImagePanelPlotCanvas (Image image, int iWidth, int iHeight) {
   setImage (image, iWidth, iHeight);
}

public void setImage (Image image, int iWidth, int iHeight) {
   this.image = image;
   this.iWidth = iWidth;
   this.iHeight = iHeight;
   setPreferredSize (new Dimension (iWidth, iHeight));
   setSize (iWidth, iHeight);
   repaint ();
}

public void paint (Graphics g) {
   if (image != null)
      g.drawImage (image, 0, 0, iWidth, iHeight, this);
}

}
