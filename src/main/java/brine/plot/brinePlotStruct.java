package brine.plot;

/**
 * One sample's ions per group (brineMath.CATIONS / ANIONS order) in mg/l, meq/l and % meq/l.
 */
public class brinePlotStruct {
  public double depthStart = 0.0;
  public double depthEnd = 0.0;
  /**
   * Cation arrays are in Ca, Mg, Na, K order. Anion arrays are in Cl, Br, I, SO4, HCO3, CO3 order.
   * brineStiffPlot reads them by position.
   */
  public double mgl_cations[] = null;
  public double meql_cations[] = null;
  public double per_meql_cations[] = null;
  public double mgl_anions[] = null;
  public double meql_anions[] = null;
  public double per_meql_anions[] = null;

  /**
   * Clears only the arrays. The depths keep their values.
   */
  public void delete() {
    mgl_cations = null;
    meql_cations = null;
    per_meql_cations = null;
    mgl_anions = null;
    meql_anions = null;
    per_meql_anions = null;
  }
}
