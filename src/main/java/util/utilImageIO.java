/*
 * Writes one image, given at construction, to a file in PNG format; save prints any failure to
 * standard output instead of throwing it.
 */
package util;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Saves an image as a PNG file.
 */
public class utilImageIO {
	private BufferedImage image = null;

	public utilImageIO(BufferedImage image) {this.image = image;}

	public void save(String sFile)
	{
		try {ImageIO.write(image, "png", new File(sFile));}
		catch(Exception e) {System.out.println("utilImageIO.save(" + sFile + "): " + e);}
	}
}
