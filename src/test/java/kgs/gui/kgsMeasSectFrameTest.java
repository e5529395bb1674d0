/*
 * Opens a fresh measured-section search frame on the event thread before each test; after each
 * test it closes all windows and clears the recorded dialog messages. Tests fill the frame's text
 * fields and click buttons by their text. They then compare the first column of the result table
 * with the section names expected.
 */
package kgs.gui;

import static org.junit.Assert.*;
import static util.guiTestUtil.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class kgsMeasSectFrameTest {
	static {init();}

	private kgsMeasSectFrame frame = null;

	/**
	 * The Observable has no observers, so any notice the frame sends goes nowhere.
	 */
	@Before
	public void setUp() {onEDT(() -> frame = new kgsMeasSectFrame(new Observable()));}

	@After
	public void tearDown() {disposeAll(); takeMessages();}

	/**
	 * Text fields in layout order; field(0) is the one whose bad value draws the section message.
	 */
	private JTextField field(int i) {return findAll(frame, JTextField.class).get(i);}

	private List<Object> names()
	{
		JTable table = find(frame, JTable.class, null);
		List<Object> list = new ArrayList<Object>();
		for(int i = 0; i < table.getRowCount(); i++) list.add(table.getValueAt(i, 0));
		return list;
	}

	@Test
	public void searchByDirections()
	{
		click(frame, "Directions");
		type(field(3), "fort scott");
		click(frame, "Search");
		assertEquals(Arrays.asList("Marmaton River Bluff", "Pawnee Ridge"), names());

		type(field(3), "K-7 & US-54");
		click(frame, "Search");
		assertEquals(Arrays.asList("Marmaton River Bluff"), names());
	}

	@Test
	public void searchByTownshipAndRange()
	{
		type(field(1), "24");
		type(field(2), "18");
		click(frame, "Search");
		assertEquals(Arrays.asList("Elm Creek Section"), names());

		// A direction clicked after the numbers counts too
		click(frame, "W");
		click(frame, "Search");
		assertEquals(Arrays.asList(), names());

		type(field(0), "abc");
		// settle gives the dialog timer time to close the error dialog and record its text.
		settle();
		assertEquals(Arrays.asList("Section Value is a Numeric Field"), takeMessages());
	}

	@Test
	public void countyButtonListsItsSections()
	{
		click(frame, "Counties");
		click(frame, "Franklin");
		assertEquals(Arrays.asList("Ottawa Shale Pit"), names());
		// Picking a county lists its sections at once and leaves Search disabled.
		assertFalse(find(frame, javax.swing.JButton.class, "Search").isEnabled());
	}
}
