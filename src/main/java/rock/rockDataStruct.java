package rock;

/**
 * One core measurement over a depth interval.
 */
public class rockDataStruct {
	public String sAPI = "";	// API-Number of the well
	public double depthStart = 0.0;
	public double depthEnd = 0.0;
	public double dPHI = 0.0;	// Porosity (fraction)
	public double dPERM = 0.0;	// Permeability (md)
	public double dGRAIN = 0.0;	// Grain size (mm)

	/**
	 * Clears only the API string; the depths and measurements keep their values.
	 */
	public void delete() {sAPI = null;}
}
