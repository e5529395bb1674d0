package las.gui;

import cmn.cmnStruct;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;

import veltemex.veltemexStruct;

/**
 * The start of the program: the program data for the working folder, and the window with the
 * Enter and Exit buttons.
 */
public class lasStartApp {
	public static void main(String[] args) throws Exception
	{
		File fDir = new File(System.getProperty("user.dir"));
		veltemexStruct stStruct = new veltemexStruct();

		stStruct.stCMN = new cmnStruct();
		// The working folder serves both as the code base and as the output folder.
		stStruct.stCMN.urlDirCodeBase = fDir.toURI().toURL();
		stStruct.bLAS = new boolean[18];
		// All 18 flags are set on.
		Arrays.fill(stStruct.bLAS, true);
		stStruct.sDirectory = fDir.getPath();
		// This name for the saved files holds until a measured section is loaded.
		stStruct.sName = "veltemex";

		JFrame frame = new JFrame("VELTEMEX");
		frame.getContentPane().add(new lasStartAppPanel(frame, stStruct));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(300, 300);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
