package rock;

/**
 * One image record linked to a KID and a CorePhotographs key. Strings start as "0" or "" rather
 * than null, so a new record can be printed and compared before it is filled in.
 */
public class rockImagesStruct {
// Linked to Link2
public String sKID = "0";                   // from link 2

// Linked to CorePhotographs
public String sKEY = "0";                   // key to the CorePhotographs Table

// URL location
public String sLocation = "";               // full URL of image file (from where the image should be shown)
public String sURL = "";                    // where the URL method of opening file should be pointing to
public String sDirectory = "";              // where image is in local directory

// image info
public String sFilename = "";               // file name
public String sOriginal = "";               // original name of image (before it got converted to jpg)
public String sFormat = "";                 // format of original file
/**
 * The panels compare this exactly with "IMAGE: CORE", "IMAGE: SLAB" or "IMAGE: THIN SECTION". Any
 * other spelling is shown but never grouped or given the halved core width.
 */
public String sType = "";                   // type of image:

   // IMAGE: CORE
   // IMAGE: SLAB
   // IMAGE: THIN SECTION

// depth/length intervals where the file depicts
public double depthStart = 0;
public double depthEnd = 0;

// reference info available
public String sAuthors = "";
public String sYear = "";
public String sTitle = "";
public String source = "";                  // full reference

// who created the image
public String sDate = "";                   // when
public String sThumbnail = "";              // Yes/No

// additional info
public String sDescription = "";
public String sComments = "";

/**
 * Nulls every String but leaves depthStart and depthEnd. Once this runs, code that calls
 * sKID.equals or sType.equals on this record throws NullPointerException.
 */
public void delete () {
   sKID = null;
   sKEY = null;
   sLocation = null;
   sURL = null;
   sDirectory = null;
   sFilename = null;
   sOriginal = null;
   sFormat = null;
   sType = null;
   sAuthors = null;
   sYear = null;
   sTitle = null;
   source = null;
   sDate = null;
   sThumbnail = null;
   sDescription = null;
   sComments = null;
}

public void print () {
   System.out.println ("KID: "+sKID+" "+" KEY: "+sKEY+" Location: "+sLocation);
   System.out.println ("  "+sURL+" "+sFilename+" "+sType);
}

}
