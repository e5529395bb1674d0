/*
 * Checks LAS loading in two ways: through the well search frame and its LAS file window, and
 * through lasFilesFrame alone on a small file written for the test. Each test's init builds the
 * settings with every data type allowed and a temporary folder. It also registers an observer that
 * records each notice in got. The notifier calls setChanged first, because Observable only
 * notifies once a change is marked.
 */
package las.gui;

import static org.junit.Assert.*;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnStruct;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import javax.swing.JTable;
import javax.swing.JTextField;
import kgs.gui.kgsSearchKGSFrame;
import las.lasFileDataStruct;
import las3.las3ListStruct;
import org.junit.Test;
import util.guiTestUtil;
import veltemex.veltemexStruct;

public class lasFilesFrameTest
{
	private final List<Object> got = new ArrayList<Object>();
	private final Observable notifier = new Observable() {
		public void notifyObservers(Object o) {setChanged(); super.notifyObservers(o);}
	};
	private kgsSearchKGSFrame search;
	private lasFilesFrame files;

	private veltemexStruct init() throws Exception
	{
		guiTestUtil.init();
		notifier.addObserver((o, arg) -> got.add(arg));
		veltemexStruct st = new veltemexStruct();
		st.stCMN = new cmnStruct();
		st.bLAS = new boolean[18];
		Arrays.fill(st.bLAS, true);
		st.sDirectory = Files.createTempDirectory("las").toString();
		st.sName = "test";
		return st;
	}

	@Test
	public void searchThenLoadGivesTheWellsCurvesAndDepths() throws Exception
	{
		veltemexStruct st = init();
		guiTestUtil.onEDT(() -> search = new kgsSearchKGSFrame(st, notifier));
		guiTestUtil.type(guiTestUtil.find(search, JTextField.class, null), "1516301234");
		guiTestUtil.click(search, "Search");
		guiTestUtil.onEDT(() -> guiTestUtil.find(search, JTable.class, null).setRowSelectionInterval(0, 0));
		guiTestUtil.click(search, "LAS File Data");
		guiTestUtil.click(guiTestUtil.findWindow(lasFilesFrame.class), "Load");
		// settle lets queued events and the dialog timer run, so any error dialog has been
		// recorded before the messages are checked.
		guiTestUtil.settle();

		assertEquals(Arrays.asList("LAS File Loaded"), got);
		assertEquals(Arrays.asList(), guiTestUtil.takeMessages());
		lasFileDataStruct d = search.getLASData();
		assertArrayEquals(new String[] {"DEPT", "GR", "NPHI", "RHOB"}, d.sMnemonic);
		assertArrayEquals(new String[] {"F", "GAPI", "V/V", "G/C3"}, d.sUnit);
		assertEquals(40, d.iRows);
		assertEquals(-999.25, d.dNULL, 0);
		// Null readings are kept as -999.25 in the data.
		assertEquals(-999.25, d.dData[10][1], 0);
		assertEquals(-999.25, d.dData[27][2], 0);
		// 40 rows from 3000 to 3039 means one row per depth unit: 3039 - 3000 + 1 = 40.
		assertEquals(3000, search.getStartingDepth(), 0);
		assertEquals(3039, search.getEndingDepth(), 0);
		assertEquals(1, search.getColorlith());
		las3ListStruct s = search.getLAS3Data();
		String sTypes = "";
		// The first two characters of each LAS 3 section type are gathered; ~V, ~W, ~C and ~A must
		// each be among them.
		for(int i = 0; i < s.iCount; i++) sTypes += s.stItem[i].sType.substring(0, 2);
		for(String t : new String[] {"~V", "~W", "~C", "~A"}) assertTrue(sTypes, sTypes.contains(t));
		guiTestUtil.onEDT(() -> search.close());
	}

	@Test
	public void fileWithoutGammaRayHasNoColorlith() throws Exception
	{
		veltemexStruct st = init();
		Path f = Files.createTempFile("nogr", ".las");
		// Two rows, at depths 10 and 11, and no GR curve.
		Files.writeString(f, "~V\n VERS. 2.0 : V\n~W\n NULL. -999.25 : N\n~C\n DEPT.F : D\n NPHI.V/V : N\n~A\n 10 0.2\n 11 0.3\n");
		cmnLASFileListStruct list = new cmnLASFileListStruct();
		list.iCount = 1;
		list.stItem = new cmnLASFileStruct[] {new cmnLASFileStruct()};
		// A file URI lets the frame read the local file the same way it reads a URL.
		list.stItem[0].sURL = f.toUri().toString();
		guiTestUtil.onEDT(() -> files = new lasFilesFrame(st, notifier, list));
		guiTestUtil.click(files, "Load");

		assertEquals(Arrays.asList("LAS File Loaded"), got);
		// Without a gamma ray curve, colorlith is -1; the ending depth is that of the last row,
		// 11.
		assertEquals(-1, files.getColorlith());
		assertEquals(11, files.getEndingDepth(), 0);
		guiTestUtil.onEDT(() -> files.close());
	}
}
