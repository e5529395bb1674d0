package veltemex;

import cmn.cmnStruct;

/**
 * Program global data: the common links, which data the load buttons offer, and where and under
 * which name the profile files are saved.
 */
public class veltemexStruct {
	public cmnStruct stCMN = null;	// Common Program Data
	/**
	 * Needs at least 18 entries so that index 17 exists; a false entry means that data type is not
	 * offered.
	 */
	public boolean bLAS[] = null;	// Data types offered, by index (2 LAS, 3 Core, 6 Tops, 17 Images)
	public String sDirectory = "";	// Folder the profile files are saved in
	public String sName = "";	// Stem of the saved profile files
}
