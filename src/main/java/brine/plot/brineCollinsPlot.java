/*
 * Draws a Collins bar diagram for one sample at a given origin. It lays out a title and a 0 to 100
 * % meq/l axis, then stacks the cation and the anion columns from a brinePlotStruct's percent
 * arrays. A legend of all ten ions follows; names and colours are indexed by brineMath ion id, so
 * legend and column colours match.
 */
package brine.plot;

import brine.math.brineMath;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Collins bar diagram of one sample's % meq/l within 290 x 270 pixels: cations and anions as two
 * stacked 0-100% columns, with a % axis and a legend.
 */
public class brineCollinsPlot {
  private static final int _BASE = 240;         // 0% line; 2 pixels per percent
  // by brineMath ion id
  private static final String[] _NAME = { "Ca", "Mg", "Na", "K", "Cl", "Br", "I", "SO4", "HCO3", "CO3" };
  private static final Color[] _COLOR = {
    new Color(230, 120, 40), new Color(60, 170, 60), new Color(60, 110, 220), new Color(160, 80, 200),
    new Color(240, 210, 40), new Color(150, 90, 50), new Color(230, 90, 170), new Color(220, 50, 50),
    new Color(120, 200, 230), new Color(150, 150, 150) };
  private brinePlotStruct st = null;

  public brineCollinsPlot(brinePlotStruct st) { this.st = st; }

  /**
   * Stacks segments bottom up in ids order, each running from the previous cumulative height to
   * the new one: percents 40 then 30 give segments from 0 to 80 and from 80 to 140 pixels above
   * the base. ids and per must have the same length and order.
   */
  private void column(Graphics g, int x, int y, int[] ids, double[] per, String s) {
    double cum = 0.0;
    int top = y + _BASE;
    for(int i = 0; i < ids.length; i++) {
      cum += per[i];
      // Rounding the cumulative height, not each segment, keeps the top of the stack within a
      // pixel of the true total.
      int t = y + _BASE - (int) Math.round(2 * cum);
      g.setColor(_COLOR[ids[i]]);
      g.fillRect(x, t, 60, top - t);
      g.setColor(Color.black);
      g.drawLine(x, t, x + 60, t);
      top = t;
    }
    g.drawRect(x, y + _BASE - 200, 60, 200);
    g.drawString(s, x + 30 - g.getFontMetrics().stringWidth(s) / 2, y + _BASE + 15);
  }

  public void draw(Graphics g, int x, int y) {
    g.setColor(Color.black);
    g.setFont(new Font("Monospaced", Font.BOLD, 12));
    g.drawString("Collins Diagram", x + 145 - g.getFontMetrics().stringWidth("Collins Diagram") / 2, y + 15);
    g.setFont(new Font("Monospaced", Font.BOLD, 10));
    g.drawString("% meq/l", x + 2, y + 30);
    g.drawLine(x + 40, y + _BASE, x + 40, y + _BASE - 200);
    for(int p = 0; p <= 100; p += 20) {
      int yt = y + _BASE - 2 * p;
      g.drawLine(x + 36, yt, x + 40, yt);
      g.drawString("" + p, x + 34 - g.getFontMetrics().stringWidth("" + p), yt + 4);
    }
    column(g, x + 55, y, brineMath.CATIONS, st.per_meql_cations, "Cations");
    column(g, x + 130, y, brineMath.ANIONS, st.per_meql_anions, "Anions");

    // legend: cations, a gap, then anions
    for(int i = 0; i < _NAME.length; i++) {
      // Anions start at index 4 and get 10 extra pixels, which opens the gap between the two
      // groups.
      int yl = y + 50 + 20 * i + ((i > 3) ? 10 : 0);
      g.setColor(_COLOR[i]);
      g.fillRect(x + 205, yl - 10, 12, 12);
      g.setColor(Color.black);
      g.drawRect(x + 205, yl - 10, 12, 12);
      g.drawString(_NAME[i], x + 222, yl);
    }
  }
}
