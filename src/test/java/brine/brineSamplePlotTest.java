/*
 * Checks the brine sample math and its drawing. One Arbuckle sample with fixed cation and anion
 * values is converted to meq per liter and then to percentages. The same sample is also drawn at
 * 625 x 650 and tested by counting non-white pixels in fixed rectangles of the image.
 */
package brine;

import static org.junit.Assert.*;

import brine.math.brineMath;
import brine.plot.brineSamplePlot;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class brineSamplePlotTest {
  /**
   * The base depth and pH are parameters so that a test can set them to zero.
   */
  private static brineListStruct list(double base, double ph) {
    brineStruct s = new brineStruct();
    s.sName = "Test 1"; s.sFORM = "Arbuckle"; s.source = "test";
    s.dTOP = 3310.0; s.dBASE = base; s.dPH = ph;
    s.dCA = 1000; s.dMG = 500; s.dNA = 30000; s.dK = 200;
    s.dCL = 1000; s.dSO4 = 900; s.dHCO3 = 300;
    brineListStruct l = new brineListStruct();
    l.iCount = 1;
    l.stItem = new brineStruct[] { s };
    return l;
  }

  /**
   * Counts the pixels in [x0, x1) x [y0, y1) that are not pure white; the alpha byte is masked off
   * before the comparison.
   */
  private static int ink(BufferedImage im, int x0, int y0, int x1, int y1) {
    int n = 0;
    for(int x = x0; x < x1; x++)
      for(int y = y0; y < y1; y++)
        if((im.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) n++;
    return n;
  }

  private static BufferedImage image(brineListStruct l) {
    brineSamplePlot p = new brineSamplePlot(l);
    p.setSize(625, 650);
    p.setRow(0);
    return p.getImage();
  }

  @Test
  public void convertsAndPercents() {
    brineListStruct l = list(0, 0);
    double[] c = brineMath.mg_to_meq_per_liter(0, brineMath.get_mg_per_liter(0, 0, l));
    double[] a = brineMath.mg_to_meq_per_liter(1, brineMath.get_mg_per_liter(1, 0, l));
    // The 1e-9 tolerance means results come back already rounded to two places: 1000 x 2 / 40.078
    // is 49.9027..., asserted here as 49.90.
    assertEquals(49.90, c[0], 1e-9);   // 1000 x 2 / 40.078
    assertEquals(28.21, a[0], 1e-9);   // 1000 x 1 / 35.453
    assertEquals(18.74, a[3], 1e-9);   // 900 x 2 / 96.06
    double sum = 0;
    for(double d : brineMath.percent_meq_per_liter(1, a)) sum += d;
    // The rounded anion percentages can miss 100 slightly, hence the 0.3 tolerance.
    assertEquals(100.0, sum, 0.3);
    // All-zero input must give zeros, not NaN from dividing by a zero total.
    assertArrayEquals(new double[4], brineMath.percent_meq_per_liter(0, new double[4]), 0.0);
  }

  @Test
  public void drawsTableAndDiagrams() {
    BufferedImage im = image(list(3325.0, 6.4));
    assertTrue(ink(im, 60, 165, 620, 221) > 100);   // table values
    assertTrue(ink(im, 10, 330, 310, 420) > 1000);  // Stiff polygon
    assertTrue(ink(im, 380, 270, 515, 470) > 5000); // Collins columns
    assertTrue(ink(im, 400, 70, 620, 84) > 0);      // " - 3325.0"
    assertTrue(ink(im, 55, 520, 250, 534) > 0);     // "6.4"
  }

  @Test
  public void skipsZeroBaseAndPH() {
    BufferedImage im = image(list(0, 0));
    // With base and pH at zero, the areas holding the base depth text and the pH value stay blank,
    // so zeros are not printed.
    assertEquals(0, ink(im, 400, 70, 620, 84));
    assertEquals(0, ink(im, 55, 520, 250, 534));
  }
}
