package brine;

/**
 * One brine water sample: well header, general analysis and the ten major ions in mg/l.
 */
public class brineStruct {
  /**
   * The strings start empty, not null. Only delete() sets them to null.
   */
  public String sName = "";
  public String sAPI = "";
  public String state = "";
  public String sCounty = "";
  public String sField = "";
  public String sFORM = "";     // formation
  public String source = "";
  public double dTOP = 0.0;     // depth interval
  public double dBASE = 0.0;
  public double dLatitude = 0.0;
  public double dLongitude = 0.0;
  public double dPH = 0.0;
  public double dDEG = 0.0;     // temperature, F
  public double dSPGR = 0.0;    // specific gravity
  public double dOHM = 0.0;     // Rw
  public double dOHM75 = 0.0;   // Rw at 75 F
  public double dOHME = 0.0;    // estimated Rw
  /**
   * Nothing here computes it. The example sets it to the sum of the ten ions.
   */
  public double dTDS = 0.0;     // total dissolved solids, mg/l

  // ions, mg/l
  public double dCA = 0.0;
  public double dMG = 0.0;
  public double dNA = 0.0;
  public double dK = 0.0;
  public double dCL = 0.0;
  public double dBR = 0.0;
  public double dI = 0.0;
  public double dSO4 = 0.0;
  public double dHCO3 = 0.0;
  public double dCO3 = 0.0;

  /**
   * Clears only the strings. The numeric fields keep their values.
   */
  public void delete() {
    sName = null;
    sAPI = null;
    state = null;
    sCounty = null;
    sField = null;
    sFORM = null;
    source = null;
  }
}
