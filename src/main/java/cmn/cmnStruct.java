package cmn;

import java.net.URL;

/**
 * Common program data shared by the frames: where relative files resolve from, and the core
 * image types as the image records spell them.
 */
public class cmnStruct {
	public URL urlDirCodeBase = null;	// Code base directory that relative image paths resolve against

	/**
	 * The array is public and shared, so its entries must not be reassigned.
	 */
	public static final String CORE_IMAGES[] = {"IMAGE: CORE", "IMAGE: SLAB", "IMAGE: THIN SECTION"};
}
