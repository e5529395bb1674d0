package horizon.regions.io;

import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;

import kgs.io.kgsIORead;

import org.w3c.dom.Element;

/**
 * Reads the depth intervals (perforations) of a well from an XML path.
 */
public class ReadRegionsXMLFile {
	private int iType = 1;	// 1: the path is a URL on the KGS Server

	public ReadRegionsXMLFile(int iType) {this.iType = iType;}

	// Returns null when nothing could be read
	public regionsListStruct Process(String sPath)
	{
		// A read failure returns null. A document with no records gives an empty list with iCount
		// 0.
		Element el[] = kgsIORead.getRecords(sPath);
		if(el == null) return null;

		regionsListStruct st = new regionsListStruct();
		st.iCount = el.length;
		st.stItem = new regionsStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			st.stItem[i] = new regionsStruct();
			// Missing attributes read as empty strings.
			st.stItem[i].sAPI = el[i].getAttribute("sAPI");
			st.stItem[i].sType = el[i].getAttribute("sType");
			// Missing depths read as 0.
			st.stItem[i].depthStart = kgsIORead.getDouble(el[i], "depthStart");
			st.stItem[i].depthEnd = kgsIORead.getDouble(el[i], "depthEnd");
		}
		return st;
	}
}
