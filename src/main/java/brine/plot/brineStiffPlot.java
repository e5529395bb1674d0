/*
 * Draws a Stiff diagram for one sample. The constructor sums a brinePlotStruct's meq/l into three
 * cation and three anion values and picks a round full-scale value. It then builds the polygon at
 * the given origin. draw adds the title, labels, guide lines and scale around it, so it needs the
 * same x and y as the constructor for the two to line up.
 */
package brine.plot;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Stiff diagram of one sample's meq/l within 300 x 200 pixels: Na+K / Cl, Ca / HCO3+CO3 and
 * Mg / SO4 about a centre line. The polygon is placed at the constructor's origin.
 */
public class brineStiffPlot {
  private static final int _HALF = 95;          // pixels from the centre line to full scale
  private static final int[] _LEVEL = { 50, 85, 120 };
  private static final String[] _LEFT = { "Na+K", "Ca", "Mg" };
  private static final String[] _RIGHT = { "Cl", "HCO3+CO3", "SO4" };
  private double dScale = 1.0;                  // meq/l at full scale
  private Polygon poly = new Polygon();

  public brineStiffPlot(brinePlotStruct st, int x, int y) {
    double[] c = st.meql_cations;
    double[] a = st.meql_anions;
    double[] l = { c[2] + c[3], c[0], c[1] };
    double[] r = { a[0], a[4] + a[5], a[3] };
    double max = 0.0;
    for(int i = 0; i < 3; i++) max = Math.max(max, Math.max(l[i], r[i]));
    if(max > 0.0) {
      // Rounds the largest value up at its leading digit: a max of 319.38 gives p = 100 and a
      // scale of 400. When every value is 0 the scale stays 1.
      double p = Math.pow(10, Math.floor(Math.log10(max)));
      dScale = Math.ceil(max / p) * p;
    }
    // Left points run top to bottom and right points bottom to top, so the outline closes without
    // crossing itself.
    for(int i = 0; i < 3; i++)
      poly.addPoint(x + 150 - (int) Math.round(_HALF * l[i] / dScale), y + _LEVEL[i]);
    for(int i = 2; i >= 0; i--)
      poly.addPoint(x + 150 + (int) Math.round(_HALF * r[i] / dScale), y + _LEVEL[i]);
  }

  private static void center(Graphics g, String s, int x, int y) {
    g.drawString(s, x - g.getFontMetrics().stringWidth(s) / 2, y);
  }

  public void draw(Graphics g, int x, int y) {
    int xc = x + 150;
    g.setColor(Color.black);
    g.setFont(new Font("Monospaced", Font.BOLD, 12));
    center(g, "Stiff Diagram", xc, y + 15);
    g.setFont(new Font("Monospaced", Font.BOLD, 10));
    FontMetrics fm = g.getFontMetrics();
    g.drawString("Cations", xc - 5 - fm.stringWidth("Cations"), y + 32);
    g.drawString("Anions", xc + 5, y + 32);
    for(int i = 0; i < 3; i++) {
      g.setColor(Color.lightGray);
      g.drawLine(xc - _HALF, y + _LEVEL[i], xc + _HALF, y + _LEVEL[i]);
      g.setColor(Color.black);
      g.drawString(_LEFT[i], xc - _HALF - 5 - fm.stringWidth(_LEFT[i]), y + _LEVEL[i] + 4);
      g.drawString(_RIGHT[i], xc + _HALF + 5, y + _LEVEL[i] + 4);
    }
    g.setColor(new Color(100, 160, 230));
    g.fillPolygon(poly);
    g.setColor(Color.black);
    g.drawPolygon(poly);
    g.drawLine(xc, y + 38, xc, y + 132);

    // scale
    g.drawLine(xc - _HALF, y + 145, xc + _HALF, y + 145);
    // Five ticks at full, half and zero on each side, each labelled with its absolute meq/l to
    // three significant digits: a scale of 400 gives 400, 200, 0, 200, 400.
    for(int i = -2; i <= 2; i++) {
      int xt = xc + i * _HALF / 2;
      g.drawLine(xt, y + 145, xt, y + 150);
      center(g, new BigDecimal(Math.abs(i) * dScale / 2).round(new MathContext(3))
          .stripTrailingZeros().toPlainString(), xt, y + 162);
    }
    center(g, "meq/l", xc, y + 178);
  }
}
