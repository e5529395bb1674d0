/*
 * Tests the well profile frame once setUp has loaded a whole well through its search panel: LAS
 * curves, tops, core data and core images. The plot is checked by counting pixels of given colours
 * between depths mapped through getY, and by clicking an image box. A bad top depth must be
 * refused. Saving must write PNG, HTML and DRA files into a temporary folder, which tearDown
 * empties and deletes.
 */
package las.gui;

import static org.junit.Assert.*;
import static util.guiTestUtil.*;

import cmn.cmnStruct;
import horizon.strat.gui.stratKGSFrame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import rock.gui.rockImageFrame;
import rock.gui.rockImageViewFrame;
import veltemex.veltemexStruct;

public class lasControlPlotFrameTest {
	private lasControlPlotFrame frame;
	private File dir;

	@Before
	public void setUp() throws Exception {
		init();
		dir = Files.createTempDirectory("profile").toFile();
		veltemexStruct st = new veltemexStruct();
		st.stCMN = new cmnStruct();
		// The code base is the working directory, given as a URL.
		st.stCMN.urlDirCodeBase = new File(".").toURI().toURL();
		st.bLAS = new boolean[18];
		Arrays.fill(st.bLAS, true);
		// Saved files go to the temporary folder under the stem profile, which is why savesProfile
		// looks for profile.png, profile.html and profile.dra.
		st.sDirectory = dir.getPath();
		st.sName = "profile";
		onEDT(() -> frame = new lasControlPlotFrame(st));
		menu("Data", "Search KGS for Well Data");
		type(find(frame.pSearch, JTextField.class, null), "15-163-01234");
		click(frame.pSearch, "Search");
		onEDT(() -> find(frame.pSearch, JTable.class, null).setRowSelectionInterval(0, 0));
		click(frame.pSearch, "LAS File Data");
		click(findWindow(lasFilesFrame.class), "Load");
		click(frame.pSearch, "Top Picks");
		click(findWindow(stratKGSFrame.class), "Load");
		click(frame.pSearch, "Core Data");
		click(frame.pSearch, "Core Images");
		rockImageFrame images = findWindow(rockImageFrame.class);
		// click acts only on the first button with a given text, so every No button is clicked
		// here before Select.
		for(JButton b : findAll(images, JButton.class)) if(b.getText().equals("No")) onEDT(() -> b.doClick(0));
		click(images, "Select");
	}

	@After
	public void tearDown() {
		onEDT(() -> frame.close());
		// The folder's files are deleted first, because File.delete fails on a folder that is not
		// empty.
		for(File f : dir.listFiles()) f.delete();
		dir.delete();
	}

	private void menu(String sMenu, String sItem) {
		onEDT(() -> find(find(frame.getJMenuBar(), JMenu.class, sMenu).getPopupMenu(), JMenuItem.class, sItem).doClick(0));
	}

	// Pixels of colour rgb in the rectangle
	private static int count(BufferedImage im, int rgb, int x0, int y0, int x1, int y1) {
		int n = 0;
		for(int x = x0; x < x1; x++)
			for(int y = y0; y < y1; y++)
				if((im.getRGB(x, y) & 0xFFFFFF) == rgb) n++;
		return n;
	}

	@Test
	public void plotsTheWellAfterTheSearchCloses() {
		// Closing the search panel is what makes the frame plot the loaded well.
		click(frame.pSearch, "Close");
		lasControlPlotFramePlotCanvas p = frame.plot;
		BufferedImage im = p.getImage();
		// X_TRACKS is the left edge of the first track and TRACK is each track's width, so track i
		// spans x + i*w to x + (i+1)*w.
		int x = lasControlPlotFramePlotCanvas.X_TRACKS, w = lasControlPlotFramePlotCanvas.TRACK;
		for(int i = 0; i < 3; i++)   // GR, NPHI, RHOB
			assertTrue(count(im, 0, x + i * w, p.getY(3000), x + i * w + w, p.getY(3039)) > 50);
		// Blue must cover more than four track widths on the row at depth 3005, but fewer than 10
		// pixels at 3013.
		assertTrue(count(im, 0x0000FF, 0, p.getY(3005), im.getWidth(), p.getY(3005) + 1) > 4 * w);
		assertTrue(count(im, 0x0000FF, 0, p.getY(3013), im.getWidth(), p.getY(3013) + 1) < 10);
		for(double d : new double[] {3010, 3016.5, 3025.5})   // CORE, SLAB, THIN SECTION
			assertTrue(count(im, 0xDEB887, 0, p.getY(d), im.getWidth(), p.getY(d) + 1) > 20);
		assertEquals(0, count(im, 0xDEB887, 0, p.getY(3021), im.getWidth(), p.getY(3021) + 1));
		assertTrue(count(im, 0x009600, 0, p.getY(3008), im.getWidth(), p.getY(3030)) > 6 * 20);   // core porosity
		// The scan below needs no bound, because the check above found over 20 box-coloured pixels
		// on the row at 3010.
		int xBox = 0;
		while((im.getRGB(xBox, p.getY(3010)) & 0xFFFFFF) != 0xDEB887) xBox++;
		MouseEvent e = new MouseEvent(p, MouseEvent.MOUSE_CLICKED, 0, 0, xBox, p.getY(3010), 1, false);
		onEDT(() -> p.dispatchEvent(e));
		// A click inside a core image box opens the image viewer.
		assertNotNull(findWindow(rockImageViewFrame.class));
	}

	@Test
	public void rejectsNonNumericTop() {
		int y = frame.plot.getY(3005);
		// Discards the messages left from setUp, so only this edit's message is checked.
		takeMessages();
		// The top field is the text field showing 3000. Typing abc must raise the message and
		// leave both iTop and the depth scale unchanged.
		type(find(frame, JTextField.class, "3000"), "abc");
		assertTrue(takeMessages().contains("Top Depth is a Numeric Field"));
		assertEquals(3000, frame.iTop);
		assertEquals(y, frame.plot.getY(3005));
	}

	@Test
	public void savesProfile() throws Exception {
		menu("File", "Save Profile");
		assertTrue(new File(dir, "profile.png").exists());
		assertTrue(new File(dir, "profile.html").exists());
		// The plot size is written in hundreds of pixels: a 700 by 900 plot would be written as
		// 7.0 by 9.0.
		double w = frame.plot.getWidth() / 100.0, h = frame.plot.getHeight() / 100.0;
		assertEquals(Arrays.asList("FILE,1.0,F,KGS_PROFILE", "WELL,\"15-163-01234\",\"Smith 1\",,",
				"LOG,\"profile.png\",PROFILE,," + w + ",0,100," + h + ",3000,3039", "CURV,0,0,3000,3039"),
				Files.readAllLines(new File(dir, "profile.dra").toPath()));
	}
}
