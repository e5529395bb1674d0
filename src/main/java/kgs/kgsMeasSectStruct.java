package kgs;

/**
 * One measured section (outcrop) from the Regional Geodata Server.
 */
public class kgsMeasSectStruct {
	public String sKEY = "";	// Primary key of the section
	public String sName = "";	// Name of the section
	public String sLocation = "";	// Directions to the section
	/**
	 * Read from the record's "code" attribute.
	 */
	public int iCounty = 0;	// County code
	public String sCounty = "";	// County name

	/**
	 * Township, range and section each keep a number. Township and range also keep a text form.
	 */
	public int iTownship = 0;
	public String sTownship = "";
	public int iRange = 0;
	public String sRange = "";
	public int iSection = 0;

	/**
	 * Clears only the strings. The numbers keep their values.
	 */
	public void delete() {sKEY = null; sName = null; sLocation = null; sCounty = null; sTownship = null; sRange = null;}
}
