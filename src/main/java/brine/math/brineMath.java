/*
 * Turns one sample's ion concentrations into group arrays for plotting: get_mg_per_liter picks a
 * group's ions from a sample, mg_to_meq_per_liter converts them to milliequivalents, and
 * percent_meq_per_liter gives each ion's share of the group total. All three keep the CATIONS or
 * ANIONS order, so their arrays line up index by index.
 */
package brine.math;

import brine.brineListStruct;
import brine.brineStruct;

/**
 * Ion groups and unit conversions. type 0 is the cation group, 1 the anion group; results are
 * rounded to fit the 55-pixel table columns.
 */
public class brineMath {
  // ion column ids
  public static final int _CA = 0;
  public static final int _MG = 1;
  public static final int _NA = 2;
  public static final int _K = 3;
  public static final int _CL = 4;
  public static final int _BR = 5;
  public static final int _I = 6;
  public static final int _SO4 = 7;
  public static final int _HCO3 = 8;
  public static final int _CO3 = 9;
  /**
   * These two orders set where each ion sits in every group array, and CHARGE and WEIGHT are
   * indexed by the same ids.
   */
  public static final int[] CATIONS = { _CA, _MG, _NA, _K };
  public static final int[] ANIONS = { _CL, _BR, _I, _SO4, _HCO3, _CO3 };
  // by ion id: charge and formula weight (g/mol)
  private static final int[] CHARGE = { 2, 2, 1, 1, -1, -1, -1, -2, -1, -2 };
  private static final double[] WEIGHT =
      { 40.078, 24.305, 22.990, 39.098, 35.453, 79.904, 126.904, 96.06, 61.017, 60.009 };

  /**
   * Any type other than 0 selects the anions.
   */
  private static int[] ions(int type) { return (type == 0) ? CATIONS : ANIONS; }

  private static double round(double d, double scale) { return Math.round(d * scale) / scale; }

  public static int getRows(int type) { return ions(type).length; }

  /**
   * row must be a valid index into st.stItem.
   */
  public static double[] get_mg_per_liter(int type, int row, brineListStruct st) {
    int[] ids = ions(type);
    brineStruct s = st.stItem[row];
    double[] d = new double[ids.length];
    for(int i = 0; i < ids.length; i++) {
      d[i] = switch(ids[i]) {
        case _CA -> s.dCA;
        case _MG -> s.dMG;
        case _NA -> s.dNA;
        case _K -> s.dK;
        case _CL -> s.dCL;
        case _BR -> s.dBR;
        case _I -> s.dI;
        case _SO4 -> s.dSO4;
        case _HCO3 -> s.dHCO3;
        default -> s.dCO3;
      };
    }
    return d;
  }

  public static double[] mg_to_meq_per_liter(int type, double[] mgl) {
    int[] ids = ions(type);
    double[] d = new double[ids.length];
    for(int i = 0; i < ids.length; i++) {
      // meq/l is mg/l times the absolute charge over the formula weight, rounded to two places:
      // 6400 mg/l of Ca gives 6400 * 2 / 40.078 = 319.38.
      d[i] = round(mgl[i] * Math.abs(CHARGE[ids[i]]) / WEIGHT[ids[i]], 100.0);
    }
    return d;
  }

  public static double[] percent_meq_per_liter(int type, double[] meql) {
    double sum = 0.0;
    double[] d = new double[meql.length];
    for(double v : meql) sum += v;
    // When the group sums to zero the loop never runs, so every percent stays 0 instead of
    // dividing by zero; otherwise each percent is rounded to one decimal.
    for(int i = 0; i < meql.length && sum > 0.0; i++) {
      d[i] = round(100.0 * meql[i] / sum, 10.0);
    }
    return d;
  }
}
