package util;

import java.awt.Desktop;
import java.io.File;

/**
 * Shows a file in the desktop's browser where there is one; elsewhere prints its path.
 */
public class BrowserControl {
	/**
	 * Prints the path instead when browsing is unsupported or fails; a failure prints the
	 * exception first.
	 */
	public static void displayURL(String sPath)
	{
		try
		{
			if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				Desktop.getDesktop().browse(new File(sPath).toURI());
				return;
			}
		}
		catch(Exception e) {System.out.println("BrowserControl.displayURL(): " + e);}
		System.out.println(sPath);
	}
}
