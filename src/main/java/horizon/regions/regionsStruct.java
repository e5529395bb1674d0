package horizon.regions;

/**
 * One depth interval of a well, such as a perforation.
 */
public class regionsStruct {
	public String sAPI = "";	// API-Number of the well
	public String sType = "";	// Type of interval, e.g. PERF
	public double depthStart = 0.0;
	public double depthEnd = 0.0;

	/**
	 * Clears only the strings. The depths keep their values.
	 */
	public void delete() {sAPI = null; sType = null;}
}
