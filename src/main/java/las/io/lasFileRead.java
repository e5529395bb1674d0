package las.io;

import las.lasFileDataStruct;

import las3.las3ListStruct;
import las3.las3Struct;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/******************************************************************************************
 * Reads a LAS 2.0 file (WRAP NO) from a URL: first into its "~" sections, then into the
 * curves and data rows. Each method prints the error and returns null on failure.
 *******************************************************************************************/
public class lasFileRead
{
	// MNEM.UNIT  value : description
	private static final Pattern LINE = Pattern.compile("([^.]*)\\.(\\S*)(.*):.*");

	// The sections of the file, comment and blank lines left out, the lines trimmed
	public static las3ListStruct read(String sURL)
	{
		ArrayList<las3Struct> list = new ArrayList<las3Struct>();
		ArrayList<ArrayList<String>> lines = new ArrayList<ArrayList<String>>();
		// try-with-resources closes the stream even when a read fails.
		try(BufferedReader in = new BufferedReader(new InputStreamReader(new URL(sURL).openStream())))
		{
			for(String s = in.readLine(); s != null; s = in.readLine())
			{
				s = s.trim();
				// Each "~" line opens a section. Lines before the first one are dropped.
				if(s.startsWith("~"))
				{
					list.add(new las3Struct());
					list.get(list.size() - 1).sType = s;
					lines.add(new ArrayList<String>());
				}
				else if(s.length() > 0 && !s.startsWith("#") && lines.size() > 0)
					lines.get(lines.size() - 1).add(s);
			}
		}
		catch(Exception e)
		{
			System.out.println("lasFileRead.read(" + sURL + "): " + e);
			return null;
		}

		las3ListStruct st = new las3ListStruct();
		st.iCount = list.size();
		st.stItem = list.toArray(new las3Struct[st.iCount]);
		// list and lines are filled in step, so entry i of each belongs to the same section.
		for(int i = 0; i < st.iCount; i++) st.stItem[i].sLines = lines.get(i).toArray(new String[0]);
		return st;
	}

	// The curves (~C), the NULL value (~W) and the data rows (~A) of the sections
	public static lasFileDataStruct getData(las3ListStruct st)
	{
		lasFileDataStruct data = new lasFileDataStruct();
		ArrayList<String> mnem = new ArrayList<String>();
		ArrayList<String> unit = new ArrayList<String>();
		try
		{
			for(int i = 0; i < st.iCount; i++)
			{
				String sType = st.stItem[i].sType.toUpperCase();
				String sLines[] = st.stItem[i].sLines;
				if(sType.startsWith("~A"))
				{
					// Columns come from the ~C lines seen so far, so ~C must come before ~A.
					data.iColumns = mnem.size();
					data.sMnemonic = mnem.toArray(new String[0]);
					data.sUnit = unit.toArray(new String[0]);
					data.iRows = sLines.length;
					data.dData = new double[data.iRows][data.iColumns];
					for(int j = 0; j < data.iRows; j++)
					{
						// The lines were trimmed on reading, so the split has no empty first
						// value. A row with fewer values than curves throws and the method returns
						// null, while extra values are ignored.
						String sValues[] = sLines[j].split("\\s+");
						for(int k = 0; k < data.iColumns; k++) data.dData[j][k] = Double.parseDouble(sValues[k]);
					}
				}
				else for(int j = 0; j < sLines.length; j++)
				{
					Matcher m = LINE.matcher(sLines[j]);
					if(!m.matches()) continue;
					// Only the ~W line named NULL sets dNULL. Otherwise the default stays.
					if(sType.startsWith("~W") && m.group(1).trim().equalsIgnoreCase("NULL"))
						data.dNULL = Double.parseDouble(m.group(3).trim());
					if(sType.startsWith("~C")) {mnem.add(m.group(1).trim()); unit.add(m.group(2));}
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("lasFileRead.getData(): " + e);
			return null;
		}
		return data;
	}
}
