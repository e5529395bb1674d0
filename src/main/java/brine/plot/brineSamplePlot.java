/*
 * Renders one brine water sample as a fixed-size page: a header of well and location fields, a
 * table of ion amounts in three units, two diagrams, and a block of general measurements. The
 * constructor converts every sample in the given list through brineMath into per-sample arrays of
 * mg/l, meq/l and percent meq/l, kept in st alongside the source list. setRow picks the sample and
 * builds the Stiff and Collins diagram objects, and draw relies on it having run, since
 * drawDiagrams uses those objects. paint clears the page and calls draw, which calls plotTable and
 * then drawDiagrams; getImage reuses paint to render onto an image.
 */
package brine.plot;

import brine.brineListStruct;
import brine.math.brineMath;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class brineSamplePlot extends Canvas {

  /**
   * Index into both stBrine.stItem and st.stItem; the two arrays are parallel because setBrineData
   * builds one plot item per brine item in the same order.
   */
  private int iRow = 0;
  private brineListStruct stBrine = null;
  private brinePlotListStruct st = null;
  private brineStiffPlot plotStiff = null;
  private brineCollinsPlot plotCollins = null;
  /**
   * Selects which ion group brineMath reads, converts or counts.
   */
  public static final int _CATIONS = 0;
  public static final int _ANIONS = 1;
  public static final int[] CATIONS = brineMath.CATIONS;
  public static final int[] ANIONS = brineMath.ANIONS;
  private static final int _HEADER = 200;
  /**
   * Left x positions of the two text columns on the page.
   */
  private static final int _TEXT = 20;
  private static final int _TEXT2 = 270;
  /**
   * X positions of the table columns, 55 pixels apart starting at 60, with the unit label column
   * at the far left.
   */
  private static final int _UNIT = 10;
  private static final int _CA = 60;
  private static final int _MG = 115;
  private static final int _NA = 170;
  private static final int _K = 225;
  private static final int _CL = 280;
  private static final int _BR = 335;
  private static final int _I = 390;
  private static final int _SO4 = 445;
  private static final int _HCO3 = 500;
  private static final int _CO3 = 555;
  private static final int _TOP = 20; // plot title top
  /**
   * Baselines 20 pixels apart for the header and table rows; _LINE_10 onward sit below the
   * diagrams.
   */
  private static final int _LINE_0 = 40;
  private static final int _LINE_1 = 60;
  private static final int _LINE_2 = 80;
  private static final int _LINE_3 = 100;
  private static final int _LINE_4 = 120;
  private static final int _LINE_5 = 140;
  private static final int _LINE_6 = 160;
  private static final int _LINE_7 = 180;
  private static final int _LINE_8 = 200;
  private static final int _LINE_9 = 220;
  private static final int _LINE_10 = 510;
  private static final int _LINE_11 = 530;
  private static final int _LINE_12 = 550;
  private static final int _LINE_13 = 570;
  private static final int _LINE_14 = 590;
  /**
   * Page origins for the two diagrams; the Stiff origin is also given to its constructor in
   * setRow.
   */
  private static final int _X_STIFF = 10;
  private static final int _Y_STIFF = 290;
  private static final int _X_COLLINS = 325;
  private static final int _Y_COLLINS = 230;
  /**
   * Page size used for centring text, drawing full-width rules and clearing, independent of the
   * component's actual size.
   */
  private int iWidth = 625;
  private int iHeight = 650;

  /**
   * Drops the derived data and the source list; afterwards draw prints only the title, because its
   * stBrine check fails.
   */
  public void close() {
    if(st != null) {
      st.delete();
    }
    st = null;
    stBrine = null;
  }

  /**
   * All plot data is derived here at once; a null list leaves st as an empty struct.
   */
  public brineSamplePlot(brineListStruct s) {
    stBrine = s;
    setBrineData();
  }
  
  public int getPlotWidth() { return iWidth; }
  public int getPlotHeight() { return iHeight; }

  /**
   * The image takes the component's current size rather than iWidth and iHeight, so it needs a
   * positive width and height, as BufferedImage rejects zero dimensions; the white fill covers any
   * area beyond the page that paint clears.
   */
  public BufferedImage getImage() {
    Graphics2D g = null;
    int iW = getWidth();
    int iH = getHeight();
    BufferedImage image = new BufferedImage(iW, iH, BufferedImage.TYPE_INT_RGB);
    g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, iW, iH);
    paint(g);
    g.dispose();
    return image;
  }

  /**
   * Builds one plot item per sample, holding depth range plus cation and anion arrays in three
   * units.
   */
  public void setBrineData() {
    int iA = 0;
    int iC = 0;

    st = new brinePlotListStruct();
    if(stBrine != null) {
      // Array lengths per ion group come from brineMath so they match what its conversion methods
      // return.
      iA = brineMath.getRows(_ANIONS);
      iC = brineMath.getRows(_CATIONS);
      st = new brinePlotListStruct();
      st.iCount = stBrine.iCount;
      st.stItem = new brinePlotStruct[st.iCount];
      for(int i = 0; i < stBrine.iCount; i++) {
        st.stItem[i] = new brinePlotStruct();
        st.stItem[i].mgl_cations = new double[iC];
        st.stItem[i].meql_cations = new double[iC];
        st.stItem[i].per_meql_cations = new double[iC];
        st.stItem[i].mgl_anions = new double[iA];
        st.stItem[i].meql_anions = new double[iA];
        st.stItem[i].per_meql_anions = new double[iA];
      }
      
      // Each step feeds the next: mg/l read from the sample, meq/l converted from mg/l, then each
      // ion's percentage of its group's meq/l total.
      for(int i = 0; i < stBrine.iCount; i++) {
        st.stItem[i].depthStart = stBrine.stItem[i].dTOP;
        st.stItem[i].depthEnd = stBrine.stItem[i].dBASE;
        st.stItem[i].mgl_cations = brineMath.get_mg_per_liter(_CATIONS, i, stBrine);
        st.stItem[i].mgl_anions = brineMath.get_mg_per_liter(_ANIONS, i, stBrine);
        st.stItem[i].meql_cations = brineMath.mg_to_meq_per_liter(_CATIONS, st.stItem[i].mgl_cations);
        st.stItem[i].meql_anions = brineMath.mg_to_meq_per_liter(_ANIONS, st.stItem[i].mgl_anions);
        st.stItem[i].per_meql_cations = brineMath.percent_meq_per_liter(_CATIONS, st.stItem[i].meql_cations);
        st.stItem[i].per_meql_anions = brineMath.percent_meq_per_liter(_ANIONS, st.stItem[i].meql_anions);
      }
    }
  }

  /**
   * iRow must lie in 0 to iCount - 1 or the array access throws; calling this again replaces both
   * diagrams with ones for the new sample.
   */
  public void setRow(int iRow) {
    this.iRow = iRow;
    plotStiff = new brineStiffPlot(st.stItem[iRow], _X_STIFF, _Y_STIFF);
    plotCollins = new brineCollinsPlot(st.stItem[iRow]);
  }

  public void draw(Graphics g) {
    String s = new String("");
    int l = 0;
    Font f1 = new Font("Monospaced", Font.BOLD, 14);
    g.setFont(f1);
    g.setColor(Color.black);
    s = new String("Brine Sample Plot");
    l = s.length();
    // Centring treats each character as about 8 pixels wide, so x is half the page minus 4 per
    // character; for the 17-character title that is 312 - 68 = 244.
    g.drawString(s, (iWidth / 2) - (l * 4), _TOP);
    g.setFont(new Font("Monospaced", Font.BOLD, 12));

    if(stBrine != null && stBrine.stItem[iRow] != null) {
      // The well line appears only when a name exists, with the API number appended in parentheses
      // when present.
      if(stBrine.stItem[iRow].sName.length() > 0) {
        s = new String(stBrine.stItem[iRow].sName);
        if(stBrine.stItem[iRow].sAPI.length() > 0) {
          s += new String(" (" + stBrine.stItem[iRow].sAPI + ")");
        }
        s = new String("Well: " + s);
        l = s.length();
        g.drawString(s, (iWidth / 2) - (l * 4), _LINE_0);
      }

      g.drawString("State:  " + stBrine.stItem[iRow].state, _TEXT, _LINE_1);
      g.drawString("County: " + stBrine.stItem[iRow].sCounty, _TEXT, _LINE_2);
      g.drawString("Field:  " + stBrine.stItem[iRow].sField, _TEXT, _LINE_3);

      g.drawString("Formation: " + stBrine.stItem[iRow].sFORM, _TEXT2, _LINE_1);
      s = new String("" + stBrine.stItem[iRow].dTOP);
      // A range is shown only when the base is positive; top 3500.0 with base 0.0 prints just
      // "3500.0".
      if(stBrine.stItem[iRow].dBASE > 0.0) {
        s += new String(" - " + stBrine.stItem[iRow].dBASE);
      }
      g.drawString("Depth:     " + s, _TEXT2, _LINE_2);
      g.drawString("Latitude:  " + stBrine.stItem[iRow].dLatitude, _TEXT2, _LINE_3);
      g.drawString("Longitude: " + stBrine.stItem[iRow].dLongitude, _TEXT2, _LINE_4);
      // The table and diagrams change font and colour, so both are reset below before the general
      // analysis block.
      plotTable(g);
      drawDiagrams(g);

      g.setFont(new Font("Monospaced", Font.BOLD, 12));
      g.setColor(Color.black);
      s = new String("General Analysis");
      l = s.length();
      g.drawString(s, (iWidth / 2) - (l * 4), _LINE_10);
      // Values of zero or less count as missing; the label is still printed with an empty value so
      // the layout stays the same.
      if(stBrine.stItem[iRow].dPH > 0.0)
        g.drawString("PH: " + stBrine.stItem[iRow].dPH, _TEXT, _LINE_11);
      else
        g.drawString("PH: ", _TEXT, _LINE_11);
      if(stBrine.stItem[iRow].dDEG > 0.0)
        g.drawString("Temp. F deg: " + stBrine.stItem[iRow].dDEG, _TEXT, _LINE_12);
      else
        g.drawString("Temp. F deg: ", _TEXT, _LINE_12);
      if(stBrine.stItem[iRow].dSPGR > 0.0)
        g.drawString("Specific Gravity: " + stBrine.stItem[iRow].dSPGR, _TEXT, _LINE_13);
      else
        g.drawString("Specific Gravity: ", _TEXT, _LINE_13);

      if(stBrine.stItem[iRow].dOHM > 0.0)
        g.drawString("Rw: " + stBrine.stItem[iRow].dOHM, _TEXT2, _LINE_11);
      else
        g.drawString("Rw: ", _TEXT2, _LINE_11);
      if(stBrine.stItem[iRow].dOHM75 > 0.0)
        g.drawString("Rw @ 75 F deg: " + stBrine.stItem[iRow].dOHM75, _TEXT2, _LINE_12);
      else
        g.drawString("Rw @ 75 F deg: ", _TEXT2, _LINE_12);
      if(stBrine.stItem[iRow].dOHME > 0.0)
        g.drawString("Est. Rw: " + stBrine.stItem[iRow].dOHME, _TEXT2, _LINE_13);
      else
        g.drawString("Est. Rw: ", _TEXT2, _LINE_13);

      // The line is built first so its length can centre it under the block.
      if(stBrine.stItem[iRow].dTDS > 0.0) {
        s = new String("Total Dissolved Solids: " + stBrine.stItem[iRow].dTDS + " " + "mg/l");
      } else {
        s = new String("Total Dissolved Solids: ");
      }
      l = s.length();
      g.drawString(s, (iWidth / 2) - (l * 4), _LINE_14);
    }
  } // draw

  /**
   * Draws the ion table between _LINE_5 and _LINE_9 for the current row. Cation indices 0 to 3 go
   * to the Ca, Mg, Na and K columns and anion indices 0 to 5 to Cl, Br, I, SO4, HCO3 and CO3, so
   * the arrays must hold at least 4 and 6 entries.
   */
  public void plotTable(Graphics g) {
    String s = new String("");
    int l = 0;
    Font f1 = new Font("Monospaced", Font.BOLD, 11);
    g.setFont(f1);
    g.setColor(Color.black);

    // The source line is centred like the other headings, using 4 pixels per character.
    if(stBrine.stItem[iRow].source.length() > 0) {
      s = new String("Source: " + stBrine.stItem[iRow].source);
      l = s.length();
      g.drawString(s, (iWidth / 2) - (l * 4), _LINE_5);
    }

    // Green rule 7 pixels below the source baseline opens the table.
    g.setColor(new Color(0, 180, 0));
    g.drawLine(0, _LINE_5+7, iWidth, _LINE_5+7);
    g.setColor(Color.black);

    // labels
    g.drawString(" Unit ", _UNIT, _LINE_6);
    g.drawString("Ca    ", _CA, _LINE_6);
    g.drawString("Mg    ", _MG, _LINE_6);
    g.drawString("Na    ", _NA, _LINE_6);
    g.drawString("K     ", _K, _LINE_6);
    g.drawString("Cl    ", _CL, _LINE_6);
    g.drawString("Br    ", _BR, _LINE_6);
    g.drawString("I     ", _I, _LINE_6);
    g.drawString("SO4   ", _SO4, _LINE_6);
    g.drawString("HCO3  ", _HCO3, _LINE_6);
    g.drawString("CO3   ", _CO3, _LINE_6);

    g.setColor(new Color(0, 180, 0));
    // The header rule, then vertical rules 4 pixels left of the Ca and Cl columns that split the
    // unit labels, cations and anions.
    g.drawLine(0, _LINE_6+7, iWidth, _LINE_6+7);
    g.drawLine(_CA - 4, _LINE_5+7, _CA - 4, _LINE_9+2);
    g.drawLine(_CL - 4, _LINE_5+7, _CL - 4, _LINE_9+2);

    g.setFont(new Font("Monospaced", Font.BOLD, 10));
    g.setColor(Color.black);

    // MGL section
    g.drawString("   mg/l", _UNIT, _LINE_7);
    // Entries of zero or less are left blank rather than printed as 0.0.
    if(st.stItem[iRow].mgl_cations[0] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_cations[0], _CA, _LINE_7);
    }
    if(st.stItem[iRow].mgl_cations[1] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_cations[1], _MG, _LINE_7);
    }
    if(st.stItem[iRow].mgl_cations[2] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_cations[2], _NA, _LINE_7);
    }
    if(st.stItem[iRow].mgl_cations[3] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_cations[3], _K, _LINE_7);
    }
    if(st.stItem[iRow].mgl_anions[0] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_anions[0], _CL, _LINE_7);
    }
    if(st.stItem[iRow].mgl_anions[1] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_anions[1], _BR, _LINE_7);
    }
    if(st.stItem[iRow].mgl_anions[2] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_anions[2], _I, _LINE_7);
    }
    if(st.stItem[iRow].mgl_anions[3] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_anions[3], _SO4, _LINE_7);
    }
    if(st.stItem[iRow].mgl_anions[4] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_anions[4], _HCO3, _LINE_7);
    }
    if(st.stItem[iRow].mgl_anions[5] > 0.0) {
      g.drawString("" + st.stItem[iRow].mgl_anions[5], _CO3, _LINE_7);
    }

    // MEQL section
    g.drawString("  meq/l", _UNIT, _LINE_8);
    if(st.stItem[iRow].meql_cations[0] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_cations[0], _CA, _LINE_8);
    }
    if(st.stItem[iRow].meql_cations[1] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_cations[1], _MG, _LINE_8);
    }
    if(st.stItem[iRow].meql_cations[2] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_cations[2], _NA, _LINE_8);
    }
    if(st.stItem[iRow].meql_cations[3] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_cations[3], _K, _LINE_8);
    }
    if(st.stItem[iRow].meql_anions[0] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_anions[0], _CL, _LINE_8);
    }
    if(st.stItem[iRow].meql_anions[1] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_anions[1], _BR, _LINE_8);
    }
    if(st.stItem[iRow].meql_anions[2] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_anions[2], _I, _LINE_8);
    }
    if(st.stItem[iRow].meql_anions[3] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_anions[3], _SO4, _LINE_8);
    }
    if(st.stItem[iRow].meql_anions[4] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_anions[4], _HCO3, _LINE_8);
    }
    if(st.stItem[iRow].meql_anions[5] > 0.0) {
      g.drawString("" + st.stItem[iRow].meql_anions[5], _CO3, _LINE_8);
    }

    // %MEQL section
    g.drawString("% meq/l", _UNIT, _LINE_9);
    if(st.stItem[iRow].per_meql_cations[0] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_cations[0], _CA, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_cations[1] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_cations[1], _MG, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_cations[2] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_cations[2], _NA, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_cations[3] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_cations[3], _K, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_anions[0] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_anions[0], _CL, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_anions[1] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_anions[1], _BR, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_anions[2] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_anions[2], _I, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_anions[3] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_anions[3], _SO4, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_anions[4] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_anions[4], _HCO3, _LINE_9);
    }
    if(st.stItem[iRow].per_meql_anions[5] > 0.0) {
      g.drawString("" + st.stItem[iRow].per_meql_anions[5], _CO3, _LINE_9);
    }

    // Closing rule 2 pixels below the last row, where the vertical rules also end.
    g.setColor(new Color(0, 180, 0));
    g.drawLine(0, _LINE_9+2, iWidth, _LINE_9+2);
  } // plotTable

  /**
   * The Stiff diagram gets its origin again here; the Collins diagram receives its position only
   * at draw time.
   */
  public void drawDiagrams(Graphics g) {
    plotStiff.draw(g, _X_STIFF, _Y_STIFF);
    plotCollins.draw(g, _X_COLLINS, _Y_COLLINS);
  }

  /**
   * Clears only the fixed page area, not the whole component, before drawing the page.
   */
  public void paint(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(0, 0, iWidth, iHeight);
    draw(g);
  }
} // brineSamplePlot
