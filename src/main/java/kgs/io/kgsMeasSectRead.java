package kgs.io;

import kgs.kgsMeasSectListStruct;
import kgs.kgsMeasSectStruct;

import org.w3c.dom.Element;

/**
 * Reads measured sections and the counties that hold them from the Regional Geodata Server.
 */
public class kgsMeasSectRead {
	// iType 1: sPath is a URL on the server. Returns null when nothing could be read.
	public static kgsMeasSectListStruct read(int iType, String sPath)
	{
		Element el[] = kgsIORead.getRecords(sPath);
		if(el == null) return null;

		kgsMeasSectListStruct st = new kgsMeasSectListStruct();
		st.iCount = el.length;
		st.stItem = new kgsMeasSectStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			st.stItem[i] = new kgsMeasSectStruct();
			st.stItem[i].sKEY = el[i].getAttribute("sKEY");
			st.stItem[i].sName = el[i].getAttribute("sName");
			st.stItem[i].sLocation = el[i].getAttribute("sLocation");
			// The county code comes from the attribute "code" and its name from "county". The
			// other attributes are named after the fields.
			st.stItem[i].iCounty = kgsIORead.getInt(el[i], "code");
			st.stItem[i].sCounty = el[i].getAttribute("county");
			st.stItem[i].iTownship = kgsIORead.getInt(el[i], "iTownship");
			st.stItem[i].sTownship = el[i].getAttribute("sTownship");
			st.stItem[i].iRange = kgsIORead.getInt(el[i], "iRange");
			st.stItem[i].sRange = el[i].getAttribute("sRange");
			st.stItem[i].iSection = kgsIORead.getInt(el[i], "iSection");
		}
		// iCount always equals the number of records, and no record is skipped.
		return st;
	}

	// The counties come back as sections with only iCounty and sCounty set
	public static kgsMeasSectListStruct readCounties()
	{
		// Attributes the county records lack read as empty strings or 0.
		return read(1, "http://data.geodata.example/ords/veltemex.kgs_counties_pkg.getXML");
	}
}
