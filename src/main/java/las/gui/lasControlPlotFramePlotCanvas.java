/*
 * Draws a well profile: the well's name and API, a depth scale, a gamma-ray colour band, one
 * scaled track per LAS curve after the depth column, a core porosity track, core image boxes, tops
 * lines and perforation bars. The setters store data and repaint; setLAS also finds each curve's
 * minimum and maximum over non-NULL values, which fix every track's scale. Every vertical position
 * goes through getY, which maps iTop to iBase onto the H pixels below Y0, and horizontal positions
 * follow from the number of curves. getImage paints the panel into an image for saving, and a
 * click in the image track opens a rockImageViewFrame.
 */
package las.gui;

import cmn.cmnStruct;

import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.JPanel;

import las.lasFileDataStruct;

import rock.gui.rockImageViewFrame;
import rock.rockDataListStruct;
import rock.rockImagesListStruct;

import veltemex.veltemexHeadersStruct;

/******************************************************************************************
 * Well profile plot: depth scale with perforations, gamma-ray colour band, one track per
 * LAS curve, tops, core porosity and core-image intervals. A click on an image box shows it.
 *******************************************************************************************/
public class lasControlPlotFramePlotCanvas extends JPanel
{
	/**
	 * Curve column j, from 1, starts at X_TRACKS + (j - 1) * TRACK, e.g. 80, 200 and 320 for three
	 * curves.
	 */
	static final int X_TRACKS = 80;	// First curve track
	static final int TRACK = 120;	// Curve track width
	private static final int X_LITH = 60;	// Colour band, 20 wide
	private static final int Y_HEADER = 40;	// Track headers
	private static final int Y0 = 80;	// Depth area, H high
	private static final int H = 600;
	/**
	 * Width of the core porosity track, also its scale in pixels for the maximum porosity.
	 */
	private static final int W_PHI = 100;
	/**
	 * Width of the core image track, the last one.
	 */
	private static final int W_IMAGE = 90;
	/**
	 * Up to three decimals, trailing zeros dropped, e.g. 150.0 prints as 150 and 0.25 as 0.25.
	 */
	private static final DecimalFormat FMT = new DecimalFormat("0.###");

	private cmnStruct stCMN = null;
	private veltemexHeadersStruct stHeader = null;
	private lasFileDataStruct stLAS = null;
	private double dMin[] = null;	// Curve ranges over the non-NULL values
	private double dMax[] = null;
	/**
	 * Column of the colour band curve; paintComponent draws the band only when it is above 0, so
	 * the depth column is never used.
	 */
	private int iColorlith = -1;
	private regionsListStruct stPerf = null;
	private stratListStruct stTops = null;
	private rockDataListStruct stCore = null;
	private rockImagesListStruct stImages = null;
	private int iTop = 0;
	private int iBase = 0;

	/**
	 * One viewer, made on the first click and reused for later ones.
	 */
	private rockImageViewFrame pView = null;

	/**
	 * Clicks go to showImage with the panel coordinates.
	 */
	public lasControlPlotFramePlotCanvas(cmnStruct stCMN)
	{
		this.stCMN = stCMN;
		setBackground(Color.white);
		addMouseListener(new MouseAdapter() {public void mouseClicked(MouseEvent e) {showImage(e.getX(), e.getY());}});
	}

// ****************** Data ******************
	public void setLAS(veltemexHeadersStruct stHeader, lasFileDataStruct st, int iColorlith, regionsListStruct stPerf)
	{
		this.stHeader = stHeader;
		this.stLAS = st;
		this.iColorlith = iColorlith;
		this.stPerf = stPerf;
		// One slot per column, the depth column included.
		dMin = new double[st.iColumns];
		dMax = new double[st.iColumns];
		for(int j = 0; j < st.iColumns; j++)
		{
			// Starting at the extremes lets the first non-NULL value set both; a column with only
			// NULL values keeps MAX_VALUE and -MAX_VALUE.
			dMin[j] = Double.MAX_VALUE;
			dMax[j] = -Double.MAX_VALUE;
			for(int i = 0; i < st.iRows; i++)
				if(st.dData[i][j] != st.dNULL)
				{
					dMin[j] = Math.min(dMin[j], st.dData[i][j]);
					dMax[j] = Math.max(dMax[j], st.dData[i][j]);
				}
		}
		// revalidate because the preferred width depends on the number of curves.
		revalidate();
		repaint();
	}

	/**
	 * No check here: paintComponent stops after the title while iBase is not above iTop.
	 */
	public void setDepth(int iTop, int iBase) {this.iTop = iTop; this.iBase = iBase; repaint();}
	public void setTops(stratListStruct st) {stTops = st; repaint();}
	// A list of its own: the search frame deletes its list when it closes
	public void setRockData(rockDataListStruct st)
	{
		stCore = new rockDataListStruct();
		stCore.iCount = st.iCount;
		// Array clone copies the array of references, so clearing the source array leaves this
		// one, while the items themselves are shared.
		stCore.stItem = st.stItem.clone();
		repaint();
	}
	public void setRockImages(rockImagesListStruct st) {stImages = st; repaint();}

	/**
	 * Closes and disposes the image viewer, then drops all data.
	 */
	public void close()
	{
		if(pView != null) {pView.close(); pView.dispose();}
		pView = null;
		stCMN = null;
		stHeader = null;
		stLAS = null;
		stPerf = null;
		stTops = null;
		stCore = null;
		stImages = null;
	}

// ****************** Layout ******************
	private int xPHI() {return X_TRACKS + ((stLAS != null) ? stLAS.iColumns - 1 : 0) * TRACK;}
	/**
	 * Porosity track after the last curve, e.g. 4 columns give xPHI 440 and xImage 540.
	 */
	private int xImage() {return xPHI() + W_PHI;}
	/**
	 * Linear depth to pixel, e.g. iTop 1000, iBase 2000 and depth 1500 give 80 + 300 = 380; depths
	 * outside the range fall above Y0 or below Y0 + H.
	 */
	int getY(double depth) {return Y0 + (int) Math.round((depth - iTop) * H / (iBase - iTop));}
	/**
	 * Width up to the end of the image track plus 10, e.g. 640 for 4 columns; height 700.
	 */
	public Dimension getPreferredSize() {return new Dimension(xImage() + W_IMAGE + 10, Y0 + H + 20);}

	/**
	 * The image has the panel's current size, is filled white, then the whole panel, children and
	 * border included, is painted into it.
	 */
	public BufferedImage getImage()
	{
		BufferedImage image = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		paint(g);
		g.dispose();
		return image;
	}

	// The image whose box holds the point, in a rockImageViewFrame
	private void showImage(int x, int y)
	{
		// Only clicks inside the image track and below the headers count; the first interval
		// holding y is shown.
		if(stImages == null || x < xImage() || x > xImage() + W_IMAGE || y < Y0) return;
		for(int i = 0; i < stImages.iCount; i++)
			if(y >= getY(stImages.stItem[i].depthStart) && y <= getY(stImages.stItem[i].depthEnd))
			{
				// The common data and image list are set on each click so the viewer uses the
				// current list.
				if(pView == null) pView = new rockImageViewFrame();
				pView.setCommon(stCMN);
				pView.setRockImages(stImages);
				pView.DisplayCoreImage(stImages.stItem[i].sKID);
				return;
			}
	}

// ****************** Drawing ******************
	private void header(Graphics g, int x, int w, String s1, String s2, String sMin, String sMax)
	{
		g.setColor(Color.gray);
		g.drawRect(x, Y_HEADER, w, Y0 + H - Y_HEADER);
		g.drawLine(x, Y0, x + w, Y0);
		g.setColor(Color.black);
		g.setFont(new Font("Dialog", Font.BOLD, 11));
		g.drawString(s1, x + (w - g.getFontMetrics().stringWidth(s1)) / 2, Y_HEADER + 13);
		g.setFont(new Font("Dialog", Font.PLAIN, 10));
		g.drawString(s2, x + (w - g.getFontMetrics().stringWidth(s2)) / 2, Y_HEADER + 25);
		g.drawString(sMin, x + 3, Y0 - 3);
		g.drawString(sMax, x + w - 3 - g.getFontMetrics().stringWidth(sMax), Y0 - 3);
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int xEnd = xImage() + W_IMAGE;

		if(stHeader != null)
		{
			g.setColor(Color.black);
			g.setFont(new Font("Dialog", Font.BOLD, 12));
			g.drawString(stHeader.sName, 10, 16);
			g.setFont(new Font("Dialog", Font.PLAIN, 11));
			g.drawString("API: " + stHeader.sAPI, 10, 32);
		}
		// With no valid depth range, nothing below the title is drawn.
		if(iBase <= iTop) return;

		// Depth scale, ticks every iStep with grid lines, minor ticks between
		int iStep = 1000;
		// Keeps the smallest step with at most about 20 ticks, e.g. a range of 900 gives 50, since
		// 900 > 20 * 10; ranges over 10000 keep 1000.
		for(int s : new int[] {500, 100, 50, 10, 5, 1}) if(iBase - iTop <= 20 * s) iStep = s;
		header(g, 10, 50, "DEPTH", (stLAS != null) ? stLAS.sUnit[0] : "", "", "");
		header(g, X_LITH, 20, "", "", "", "");
		// First multiple of iStep at or below... at or above iTop, e.g. iTop 1234 with step 50
		// gives (1283 / 50) * 50 = 1250.
		for(int d = (iTop + iStep - 1) / iStep * iStep; d <= iBase; d += iStep)
		{
			int y = getY(d);
			g.setColor(new Color(225, 225, 225));
			g.drawLine(X_TRACKS, y, xEnd, y);
			g.setColor(Color.black);
			g.drawLine(50, y, 60, y);
			g.drawString("" + d, 14, y + 4);
		}
		// Minor ticks every fifth of a step, e.g. every 10 for step 50; steps below 5 have none,
		// as iStep / 5 would be 0.
		if(iStep >= 5)
			for(int d = (iTop + iStep / 5 - 1) / (iStep / 5) * (iStep / 5); d <= iBase; d += iStep / 5)
				g.drawLine(55, getY(d), 60, getY(d));

		// Data is drawn through a copy clipped to the depth area, so it never covers the headers,
		// which are drawn on g.
		Graphics gc = g.create();
		gc.clipRect(0, Y0, xEnd + 1, H + 1);

		if(stLAS != null)
		{
			double dData[][] = stLAS.dData;
			// Colour band: low gamma ray yellow (clean), high dark grey-green (shale)
			if(iColorlith > 0)
				for(int i = 0; i < stLAS.iRows - 1; i++)
					if(dData[i][iColorlith] != stLAS.dNULL)
					{
						// Fraction of the curve's range, e.g. GR 75 in 0 to 150 gives 0.5.
						float f = (float) ((dData[i][iColorlith] - dMin[iColorlith]) / (dMax[iColorlith] - dMin[iColorlith]));
						// f = 0 gives (1, 1, 0) and f = 1 gives (0.3, 0.4, 0.3).
						gc.setColor(new Color(1f - 0.7f * f, 1f - 0.6f * f, 0.3f * f));
						// Each row fills down to the next row's depth, which is why the loop stops
						// one row short.
						gc.fillRect(X_LITH + 1, getY(dData[i][0]), 19, getY(dData[i + 1][0]) - getY(dData[i][0]) + 1);
					}

			// One track per curve, the line broken at NULL values
			for(int j = 1; j < stLAS.iColumns; j++)
			{
				// Column 0 is depth, so curve 1 takes the first track.
				int x = X_TRACKS + (j - 1) * TRACK;
				header(g, x, TRACK, stLAS.sMnemonic[j], stLAS.sUnit[j], FMT.format(dMin[j]), FMT.format(dMax[j]));
				gc.setColor(Color.black);
				for(int i = 1; i < stLAS.iRows; i++)
					if(dData[i - 1][j] != stLAS.dNULL && dData[i][j] != stLAS.dNULL)
						gc.drawLine(x + (int) ((dData[i - 1][j] - dMin[j]) * TRACK / (dMax[j] - dMin[j])), getY(dData[i - 1][0]),
						            x + (int) ((dData[i][j] - dMin[j]) * TRACK / (dMax[j] - dMin[j])), getY(dData[i][0]));
			}
		}

		// Core porosity, 0 to the maximum rounded up to a tenth
		double dPHI = 0.1;
		// Scale starts at 0.1 and rises to the largest porosity rounded up to a tenth, e.g. 0.23
		// gives 0.3.
		for(int i = 0; stCore != null && i < stCore.iCount; i++) dPHI = Math.max(dPHI, Math.ceil(stCore.stItem[i].dPHI * 10) / 10);
		header(g, xPHI(), W_PHI, "Core PHI", "fraction", "0", FMT.format(dPHI));
		gc.setColor(new Color(0, 150, 0));
		for(int i = 0; stCore != null && i < stCore.iCount; i++)
			gc.fillOval(xPHI() + (int) (stCore.stItem[i].dPHI * W_PHI / dPHI) - 3,
			            getY((stCore.stItem[i].depthStart + stCore.stItem[i].depthEnd) / 2) - 3, 7, 7);

		// Core image intervals
		header(g, xImage(), W_IMAGE, "Core", "Images", "", "");
		gc.setFont(new Font("Dialog", Font.PLAIN, 9));
		for(int i = 0; stImages != null && i < stImages.iCount; i++)
		{
			// Each box spans the interval's start and end depths.
			int y1 = getY(stImages.stItem[i].depthStart), y2 = getY(stImages.stItem[i].depthEnd);
			gc.setColor(new Color(222, 184, 135));
			gc.fillRect(xImage() + 5, y1, W_IMAGE - 10, y2 - y1);
			gc.setColor(Color.black);
			gc.drawRect(xImage() + 5, y1, W_IMAGE - 10, y2 - y1);
			// The label is the image type with its "IMAGE: " prefix removed.
			gc.drawString(stImages.stItem[i].sType.replace("IMAGE: ", ""), xImage() + 8, (y1 + y2) / 2 + 4);
		}

		// Tops across the tracks
		gc.setFont(new Font("Dialog", Font.BOLD, 10));
		gc.setColor(Color.blue);
		for(int i = 0; stTops != null && i < stTops.iCount; i++)
		{
			// Each top runs from the colour band to the right edge, its name just above the line.
			int y = getY(stTops.stItem[i].depthStart);
			gc.drawLine(X_LITH, y, xEnd, y);
			gc.drawString(stTops.stItem[i].sName, X_TRACKS + 3, y - 3);
		}

		// Perforations by the depth scale
		gc.setColor(Color.red);
		// Bars sit at x 42 to 48, beside the depth ticks at 50 to 60.
		for(int i = 0; stPerf != null && i < stPerf.iCount; i++)
			gc.fillRect(42, getY(stPerf.stItem[i].depthStart), 6, getY(stPerf.stItem[i].depthEnd) - getY(stPerf.stItem[i].depthStart));
		// Only the clipped copy is disposed; g belongs to Swing.
		gc.dispose();
	}
}
