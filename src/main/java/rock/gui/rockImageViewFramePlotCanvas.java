/*
 * An image canvas that adds nothing to its parent class; the constructor passes the image and size
 * straight to it.
 */
package rock.gui;

import java.awt.Image;

//=========================================================
// The image canvas of rockImageViewFrame
//=========================================================
public class rockImageViewFramePlotCanvas extends rockImagePanelPlotCanvas {

public rockImageViewFramePlotCanvas (Image image, int iWidth, int iHeight) {
   super (image, iWidth, iHeight);
}

}
