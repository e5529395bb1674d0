/*
 * Builds two example brine samples into a list, hands the list to a brine sample plot that shows
 * the first one, and opens the plot in a window that closes the program on exit.
 */
import brine.brineListStruct;
import brine.brineStruct;
import brine.plot.brineSamplePlot;

import javax.swing.JFrame;

/** Shows the brine sample plot of the first of two samples. */
public class brineSampleExample {
  /**
   * Every header field gets the same fixed values, so only the name, formation and depths differ;
   * ions must hold at least ten values in brineMath id order: Ca, Mg, Na, K, Cl, Br, I, SO4, HCO3,
   * CO3.
   */
  static brineStruct sample(String name, String form, double top, double base, double... ions) {
    brineStruct s = new brineStruct();
    s.sName = name; s.sAPI = "15-009-21234"; s.state = "Kansas"; s.sCounty = "Barton";
    s.sField = "Kraft-Prusa"; s.sFORM = form; s.source = "Example data";
    s.dTOP = top; s.dBASE = base; s.dLatitude = 38.52; s.dLongitude = -98.74;
    s.dPH = 6.4; s.dDEG = 105.0; s.dSPGR = 1.12; s.dOHM = 0.055; s.dOHM75 = 0.068; s.dOHME = 0.06;
    s.dCA = ions[0]; s.dMG = ions[1]; s.dNA = ions[2]; s.dK = ions[3]; s.dCL = ions[4];
    s.dBR = ions[5]; s.dI = ions[6]; s.dSO4 = ions[7]; s.dHCO3 = ions[8]; s.dCO3 = ions[9];
    // TDS is the plain sum of every value passed, so the first sample gets 6400 + 1550 + 52000 +
    // 420 + 95000 + 310 + 18 + 1250 + 240 + 0 = 157,188 mg/l.
    for(double d : ions) s.dTDS += d;
    return s;
  }

  public static void main(String[] args) {
    brineListStruct list = new brineListStruct();
    // iCount must match the array length, because loops over the list run to iCount.
    list.iCount = 2;
    list.stItem = new brineStruct[] {
      sample("Smith 1", "Arbuckle", 3310.0, 3325.0,
             6400, 1550, 52000, 420, 95000, 310, 18, 1250, 240, 0),
      sample("Smith 2", "Lansing-Kansas City", 3050.0, 0.0,
             9800, 2100, 41000, 380, 87000, 260, 12, 640, 180, 0) };
    brineSamplePlot plot = new brineSamplePlot(list);
    plot.setRow(0);
    plot.setSize(plot.getPlotWidth(), plot.getPlotHeight());
    JFrame frame = new JFrame("Brine Sample Plot");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(plot);
    frame.pack();
    frame.setVisible(true);
  }
}
