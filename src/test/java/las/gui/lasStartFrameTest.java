/*
 * Opens the start panel with a blank settings record and clicks its first button, expecting the
 * start frame to appear. Loading a measured section, picked as row 1 of Bourbon county's list,
 * must name the profile after that section. It must also show the section and county in the
 * frame's label.
 */
package las.gui;

import static org.junit.Assert.*;
import static util.guiTestUtil.*;

import cmn.cmnStruct;

import javax.swing.JButton;
import javax.swing.JTable;

import kgs.gui.kgsMeasSectFrame;

import org.junit.After;
import org.junit.Test;

import veltemex.veltemexStruct;

public class lasStartFrameTest {
	static {init();}

	private final veltemexStruct st = new veltemexStruct();
	private lasStartAppPanel panel = null;

	@After
	public void tearDown() {disposeAll();}

	private lasStartFrame enter()
	{
		st.stCMN = new cmnStruct();
		st.bLAS = new boolean[18];
		// Starts as veltemex so that the later check shows loading replaced it.
		st.sName = "veltemex";
		onEDT(() -> panel = new lasStartAppPanel(null, st));
		onEDT(() -> find(panel, JButton.class, null).doClick(0));
		return findWindow(lasStartFrame.class);
	}

	@Test
	public void enterOpensTheStartFrame()
	{
		assertNotNull(enter());
	}

	@Test
	public void loadedMeasuredSectionNamesTheProfile()
	{
		lasStartFrame frame = enter();
		click(frame, "Measured Sections");
		kgsMeasSectFrame sections = findWindow(kgsMeasSectFrame.class);
		click(sections, "Counties");
		click(sections, "Bourbon");
		onEDT(() -> find(sections, JTable.class, null).setRowSelectionInterval(1, 1));
		click(sections, "Load Data");
		assertEquals("Pawnee Ridge", sections.getData().sName);
		assertEquals("Pawnee Ridge", st.sName);
		assertTrue(frame.lblSection.getText().startsWith("Pawnee Ridge, Bourbon County"));
	}
}
