package veltemex;

/**
 * One well header from the KGS Server, with the counts of the data it holds there.
 */
public class veltemexHeadersStruct {
	public String sKID = "";	// KGS primary key of the well
	public String sWELLKID = "";	// KGS primary key of the well data
	public String sAPI = "";	// API-Number
	public String sName = "";	// Well name
	public String sLease = "";	// Lease name
	public String sLocation = "";	// Legal location

	public int iTownship = 0;
	public String sTownship = "";
	public int iRange = 0;
	public String sRange = "";
	public int iSection = 0;

	public int iLAS = 0;	// Number of LAS files
	public int iTops = 0;	// Number of tops
	public int iCore = 0;	// Number of core data rows
	public int images = 0;	// Number of core images

	/**
	 * Clears only the strings; the location numbers and data counts keep their values.
	 */
	public void delete()
	{
		sKID = null; sWELLKID = null; sAPI = null; sName = null; sLease = null; sLocation = null;
		sTownship = null; sRange = null;
	}
}
