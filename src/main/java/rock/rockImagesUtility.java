/*
 * Makes a deep copy of one image record: every string in the copy is a new object, so changing one
 * record's fields later leaves the other record as it was.
 */
package rock;

//=========================================================
public class rockImagesUtility {
//=========================================================

//=========================================================
// copy every field of one image record into a new one
//=========================================================
public static rockImagesStruct copy (rockImagesStruct st) {
   rockImagesStruct stNew = new rockImagesStruct ();

   // Every string field of st must be non-null, since each one goes through the String copy
   // constructor; the two depth fields below are assigned directly.
   stNew.sKID = new String (st.sKID);
   stNew.sKEY = new String (st.sKEY);
   stNew.sLocation = new String (st.sLocation);
   stNew.sURL = new String (st.sURL);
   stNew.sDirectory = new String (st.sDirectory);
   stNew.sFilename = new String (st.sFilename);
   stNew.sOriginal = new String (st.sOriginal);
   stNew.sFormat = new String (st.sFormat);
   stNew.sType = new String (st.sType);
   stNew.depthStart = st.depthStart;
   stNew.depthEnd = st.depthEnd;
   stNew.sAuthors = new String (st.sAuthors);
   stNew.sYear = new String (st.sYear);
   stNew.sTitle = new String (st.sTitle);
   stNew.source = new String (st.source);
   stNew.sDate = new String (st.sDate);
   stNew.sThumbnail = new String (st.sThumbnail);
   stNew.sDescription = new String (st.sDescription);
   stNew.sComments = new String (st.sComments);

   return stNew;
}

}
