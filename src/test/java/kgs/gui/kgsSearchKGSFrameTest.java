/*
 * Drives the well search frame, opened with every data type allowed. The notifier records in notes
 * each argument passed to notifyObservers, so a test can read which load notices were sent; dialog
 * texts come from takeMessages. Tests cover searching by API-Number, lease and
 * township-range-section, the load buttons refusing when there is no data, and the tops, core data
 * and core images handed back through the frame's getters.
 */
package kgs.gui;

import static org.junit.Assert.*;
import static util.guiTestUtil.*;

import cmn.cmnStruct;

import horizon.strat.gui.stratKGSFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import rock.gui.rockImageFrame;
import rock.rockImagesListStruct;

import veltemex.veltemexStruct;

public class kgsSearchKGSFrameTest {
	static {init();}

	private final List<Object> notes = new ArrayList<Object>();
	/**
	 * This override skips setChanged and the observers; it only keeps the argument.
	 */
	private final Observable notifier = new Observable() {public void notifyObservers(Object o) {notes.add(o);}};
	private kgsSearchKGSFrame frame = null;

	private kgsSearchKGSFrame open()
	{
		veltemexStruct st = new veltemexStruct();
		st.stCMN = new cmnStruct();
		// Eighteen flags cover every index in use, up to 17 for core images.
		st.bLAS = new boolean[18];
		Arrays.fill(st.bLAS, true);
		onEDT(() -> frame = new kgsSearchKGSFrame(st, notifier));
		return frame;
	}

	private JTextField field(int i) {return findAll(frame, JTextField.class).get(i);}

	private JTable table() {return find(frame, JTable.class, null);}

	private List<Object> column(int iColumn)
	{
		List<Object> list = new ArrayList<Object>();
		for(int i = 0; i < table().getRowCount(); i++) list.add(table().getValueAt(i, iColumn));
		return list;
	}

	// Searches by API-Number and selects the well found
	private void selectWell(String sAPI)
	{
		open();
		type(field(0), sAPI);
		click(frame, "Search");
		// The load buttons act on the selected row, so the first result is selected directly on
		// the event thread.
		onEDT(() -> table().setRowSelectionInterval(0, 0));
	}

	@After
	public void tearDown() {disposeAll(); takeMessages();}

	@Test
	public void searchByAPIShowsItNormalised()
	{
		selectWell("1516301234");
		// Ten digits come back dashed as 15-163-01234, both in the field and in the table.
		assertEquals("15-163-01234", field(0).getText());
		assertEquals(Arrays.asList("15-163-01234"), column(0));
	}

	@Test
	public void searchByLeaseMatchesAnyPartIgnoringCase()
	{
		open();
		click(frame, "Lease name");
		type(field(0), "SMI");
		click(frame, "Search");
		// SMI finds both Smith wells, so a lease search matches any part of the name regardless of
		// case.
		assertEquals(Arrays.asList("Smith 1", "Smith 2"), column(1));

		type(field(0), "& sons");
		click(frame, "Search");
		assertEquals(Arrays.asList("Brown Ranch 2"), column(1));
	}

	@Test
	public void searchByTownshipRangeSection()
	{
		open();
		click(frame, "Township Range Section");
		type(field(2), "12");
		type(field(3), "18");
		click(frame, "W");
		click(frame, "Search");
		// Township 12, range 18 west gives two wells; filling the section field with 6 then
		// narrows the result to one.
		assertEquals(Arrays.asList("Jones A 1", "Brown Ranch 2"), column(1));

		type(field(1), "6");
		click(frame, "Search");
		assertEquals(Arrays.asList("Brown Ranch 2"), column(1));

		type(field(2), "x");
		settle();
		// A non-numeric township is refused as soon as the field loses focus.
		assertEquals(Arrays.asList("Township Value is a Numeric Field"), takeMessages());
	}

	@Test
	public void loadButtonsNeedAWellWithThatData()
	{
		open();
		type(field(0), "15-051-20001");
		click(frame, "Search");
		click(frame, "LAS File Data");
		onEDT(() -> table().setRowSelectionInterval(0, 0));
		// LAS File Data clicked before any row is selected draws the first message. Once the well
		// is selected, each of the four buttons reports that the server has none of its kind of
		// data.
		click(frame, "LAS File Data");
		click(frame, "Top Picks");
		click(frame, "Core Data");
		click(frame, "Core Images");
		assertEquals(Arrays.asList("No Well Record Exists",
			"There are no digital LAS Files for this well in the KGS Server.",
			"There are no well tops for this well in the KGS Server.",
			"There are no core data for this well in the KGS Server.",
			"There are no core images for this well in the KGS Server."), takeMessages());
		// Refused loads send no notice.
		assertTrue(notes.isEmpty());
	}

	@Test
	public void selectedTopsComeBack()
	{
		selectWell("15-163-01234");
		click(frame, "Top Picks");
		stratKGSFrame tops = findWindow(stratKGSFrame.class);
		// Rows 1 and 2 of the tops table give two tops, the first named Kansas City.
		onEDT(() -> find(tops, JTable.class, null).setRowSelectionInterval(1, 2));
		click(tops, "Load");
		assertEquals(Arrays.asList("Tops Loaded"), notes);
		assertEquals(2, frame.getTops().iCount);
		assertEquals("Kansas City", frame.getTops().stItem[0].sName);
		assertEquals(3032.0, frame.getTops().stItem[1].depthStart, 0.0);
	}

	@Test
	public void coreDataAndPerforationsOfTheSelectedWell()
	{
		selectWell("15-163-01234");
		click(frame, "Core Data");
		assertEquals(Arrays.asList("KGS Rock Data Loaded"), notes);
		// One Core Data click loads both the six core rows and the two perforations of the well.
		assertEquals(6, frame.getRockData().iCount);
		assertEquals(0.12, frame.getRockData().stItem[0].dPHI, 0.0);
		assertEquals(2, frame.getPerf().iCount);
		assertEquals(3033.0, frame.getPerf().stItem[1].depthStart, 0.0);
	}

	@Test
	public void coreImagesSelectedByTypeAndByRow()
	{
		selectWell("15-163-01234");
		click(frame, "Core Images");
		rockImageFrame images = findWindow(rockImageFrame.class);
		click(images, "Slab");
		click(images, "Select");
		assertEquals(Arrays.asList("Core Images Selected"), notes);
		rockImagesListStruct st = frame.getRockImages();
		assertEquals(1, st.iCount);
		assertEquals("IMAGE: SLAB", st.stItem[0].sType);

		// Clicking No changes what the frame returns without another Select: two images, the first
		// with KID 5001.
		click(images, "No");
		st = frame.getRockImages();
		assertEquals(2, st.iCount);
		assertEquals("5001", st.stItem[0].sKID);
	}
}
