/*
 * Writes the output files for a measured section. createImage saves the image as PNG through
 * utilImageIO. createHTML writes a page that shows that PNG and opens it with BrowserControl.
 * createDRA writes a comma-separated profile with FILE, WELL, LOG and CURV lines. The three
 * methods are static and independent, but the HTML page and the DRA LOG line both name the PNG, so
 * they only point at an image once createImage has written it.
 */
package veltemex.io;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import java.awt.image.BufferedImage;

import util.BrowserControl;
import util.utilFileIO;
import util.utilImageIO;

/**
 * Writes the outputs for one measured section. Every file takes its base name from stStruct.sName
 * and its folder from stStruct.sDirectory, so the PNG, HTML and DRA files share one stem.
 */
public class veltemexIO_Files {
	public veltemexIO_Files ( ) {}

	// *******************************************************
	// Create Measured Section PNG Image
	// *******************************************************
	public static void createImage (veltemexStruct stStruct,
									BufferedImage veltemex) {

		String sFile = "";
		String sPath = stStruct.sDirectory;
		// E.g. directory "out" and name "sec1" give "out/sec1.png".
		sFile = sPath + "/" + stStruct.sName + ".png";

		// ***** write data to File *****
		utilImageIO wimg = new utilImageIO(veltemex);
		wimg.save (sFile);

		wimg = null;
		veltemex = null;
	}

	// *******************************************************
	// Create Measured Section HTML File
	// *******************************************************
	public static void createHTML (veltemexStruct stStruct) {
	
		boolean bOpen = false;
		String sFile = stStruct.sName + ".html";
		String sDir = stStruct.sDirectory;
		
		String sData = "";
		utilFileIO file = null;
		
		// The image is linked by bare file name, so the page only shows it when the page and the
		// PNG share a folder.
		sData = new String (sData +
		"<html>\n" +
		"  <head>\n" +
		"    <title>GEMINI - Web Applet Image Plot</title>\n" +
		"  </head>\n" +
		"  <body>\n" +
		"    <a href=\"http://www.geodata.example/PRS/Ozark/TYPE_LOG/PDF.html\"> " +
		"Create a PDF Document of this PNG Image\n" +
		"    <p>\n" +
		"    <img src=\"" + stStruct.sName + ".png\">\n" +
		"  </body>\n" +
		"</html>\n");
		
		file = new utilFileIO ( );
		file.Open (1, 1, sDir, sFile);
		file.Write (sData);
		// bOpen is never set true here, so the file is always closed before it is released.
		if (!bOpen) file.Close ( );
		file.delete ( );
		file = null;

		// Opens the page just written in the browser, using the same directory and file name.
		BrowserControl.displayURL (sDir + "/" + sFile);

		sFile =
		sDir =
		sData = null;
	}

	// *******************************************************
	// Create Measured Section DRA File
	// *******************************************************
	public static void createDRA (
		veltemexStruct stStruct, 
		veltemexHeadersStruct stHeader,
		int iTop, int iBottom,
		double sWidth, double eWidth) {
	
		boolean bOpen = false;
		String sFile = stStruct.sName + ".dra";
		String sDir = stStruct.sDirectory;
		
		// Fixed value written into the LOG line, after the 0 that follows the start width.
		int iElev = 100;
		
		String sData = "";
		String sAPI = new String ("NONE");
		String sWellName = new String ("");
		
		utilFileIO file = null;

		// The identifier written is the first non-empty of API, KID and WELLKID; if all three are
		// empty it stays "NONE".
		if (stHeader.sAPI.length() > 0) sAPI = new String (stHeader.sAPI);
		else 
		if (stHeader.sKID.length() > 0) sAPI = new String (stHeader.sKID);
		else 
		if (stHeader.sWELLKID.length() > 0) sAPI = new String (stHeader.sWELLKID);
		if (stHeader.sName.length() > 0) sWellName = new String (stHeader.sName);
		
		sData = new String (sData +
		"FILE,1.0,F,KGS_PROFILE\n" +
		"WELL," + "\"" + sAPI + "\"" + ",");
		
		// With no well name, the line still gets its empty name and trailing fields as ",,".
		if (sWellName.length() > 0)
			sData = new String (sData + "\"" + sWellName + "\"" + ",,");
		else sData = new String (sData + ",,");
		
		// E.g. name "A", widths 2.5 and 3.0, top 10 and bottom 200 give:
		// LOG,"A.png",PROFILE,,2.5,0,100,3.0,10,200.
		sData = new String (sData + "\n" + "LOG," + 
			"\"" + stStruct.sName + ".png\"" + "," +
			"PROFILE" + "," +
			"," + sWidth + ","
			+ "0," + iElev + "," + eWidth + "," + iTop + "," + iBottom + "\n");
		
		// The CURV line repeats the top and bottom and ends without a newline.
		sData = new String (sData + "CURV," + "0,0" + "," + iTop + ","
			+ iBottom);
		
		file = new utilFileIO ( );
		file.Open (1, 1, sDir, sFile);
		file.Write (sData);
		if (!bOpen) file.Close ( );
	}
}
