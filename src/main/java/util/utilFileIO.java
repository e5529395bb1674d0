package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes a text file. Open(1, 1, dir, file) opens dir/file for writing, replacing what it held.
 */
public class utilFileIO {
	private BufferedWriter out = null;

	public void Open(int iFileID, int iAction, String sDirectory, String sFilename)
	{
		// FileWriter without append truncates an existing file. On failure out is not assigned, so
		// Write and Close need an earlier successful Open.
		try {out = new BufferedWriter(new FileWriter(new File(sDirectory, sFilename)));}
		catch(IOException e) {System.out.println("utilFileIO.Open(): " + e);}
	}

	public void Write(String sData)
	{
		try {out.write(sData);}
		catch(IOException e) {System.out.println("utilFileIO.Write(): " + e);}
	}

	public void Close()
	{
		try {out.close();}
		catch(IOException e) {System.out.println("utilFileIO.Close(): " + e);}
	}

	public void delete() {out = null;}
}
