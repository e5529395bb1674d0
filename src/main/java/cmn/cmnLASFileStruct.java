package cmn;

/**
 * One LAS file of a well on the KGS Server.
 */
public class cmnLASFileStruct {
	public String sAPI = "";	// API-Number of the well
	public String sKID = "";	// KGS primary key of the well
	public String sName = "";	// Name of the LAS file
	public String sURL = "";	// Where the file is read from
	/**
	 * Depth range the file covers.
	 */
	public double depthStart = 0.0;
	public double depthEnd = 0.0;

	/**
	 * Clears only the strings. The depths keep their values.
	 */
	public void delete() {sAPI = null; sKID = null; sName = null; sURL = null;}
}
