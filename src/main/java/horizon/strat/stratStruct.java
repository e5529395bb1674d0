package horizon.strat;

/**
 * One stratigraphic top pick of a well.
 */
public class stratStruct {
	public String sAPI = "";	// API-Number of the well
	public String sKID = "";	// KGS primary key of the well
	public String sName = "";	// Name of the unit
	public double depthStart = 0.0;	// Top of the unit
	public double depthEnd = 0.0;	// Base of the unit

	/**
	 * Clears only the strings. The depths keep their values.
	 */
	public void delete() {sAPI = null; sKID = null; sName = null;}
}
