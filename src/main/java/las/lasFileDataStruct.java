package las;

/**
 * The curves of a LAS file: mnemonics and units in curve order, and the data rows, the depth
 * first. Values equal to dNULL were not measured.
 */
public class lasFileDataStruct {
	public int iColumns = 0;	// Number of curves
	public String sMnemonic[] = null;	// Curve mnemonics, e.g. DEPT, GR
	public String sUnit[] = null;	// Curve units, e.g. F, GAPI
	/**
	 * This default stays when the file gives no NULL line.
	 */
	public double dNULL = -999.25;	// Value of an unmeasured sample
	public int iRows = 0;	// Number of depth rows
	public double dData[][] = null;	// [row][curve]

	/**
	 * dNULL is kept.
	 */
	public void delete() {sMnemonic = null; sUnit = null; dData = null; iRows = 0; iColumns = 0;}
}
