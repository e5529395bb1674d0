/*
 * Turns the records read from a KGS Server path into a list of well headers, one header per
 * record, in the order they were read. kgsIORead.getRecords supplies the elements. Each header's
 * text fields come from the element's attributes of the same name, and its counts and its
 * township, range and section numbers come from kgsIORead.getInt.
 */
package veltemex.io;

import kgs.io.kgsIORead;

import org.w3c.dom.Element;

import veltemex.veltemexHeadersListStruct;
import veltemex.veltemexHeadersStruct;

/**
 * Reads the well headers that a KGS Server search path answers.
 */
public class veltemexIOHeaders {
	// iType 1: sPath is a URL on the KGS Server. Returns null when nothing could be read.
	public static veltemexHeadersListStruct getData(int iType, String sPath)
	{
		Element el[] = kgsIORead.getRecords(sPath);
		// A null from the reader is passed on as null, while an empty array instead gives a list
		// with iCount 0.
		if(el == null) return null;

		veltemexHeadersListStruct st = new veltemexHeadersListStruct();
		st.iCount = el.length;
		st.stItem = new veltemexHeadersStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			veltemexHeadersStruct stH = new veltemexHeadersStruct();
			// DOM getAttribute returns an empty string for an attribute that is absent, so missing
			// text fields stay empty.
			stH.sKID = el[i].getAttribute("sKID");
			stH.sWELLKID = el[i].getAttribute("sWELLKID");
			stH.sAPI = el[i].getAttribute("sAPI");
			stH.sName = el[i].getAttribute("sName");
			stH.sLease = el[i].getAttribute("sLease");
			stH.sLocation = el[i].getAttribute("sLocation");
			stH.iTownship = kgsIORead.getInt(el[i], "iTownship");
			stH.sTownship = el[i].getAttribute("sTownship");
			stH.iRange = kgsIORead.getInt(el[i], "iRange");
			stH.sRange = el[i].getAttribute("sRange");
			stH.iSection = kgsIORead.getInt(el[i], "iSection");
			stH.iLAS = kgsIORead.getInt(el[i], "iLAS");
			stH.iTops = kgsIORead.getInt(el[i], "iTops");
			stH.iCore = kgsIORead.getInt(el[i], "iCore");
			stH.images = kgsIORead.getInt(el[i], "images");
			st.stItem[i] = stH;
		}
		return st;
	}
}
