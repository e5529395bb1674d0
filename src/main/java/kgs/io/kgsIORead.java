/*
 * Fetches a well's LAS files, top picks, core measurements and core images as XML from the KGS
 * Server and turns each record element into a struct. getRecords parses the document at a path and
 * returns the root's child elements. Each Read method builds its query from _URL, calls getRecords
 * and copies attributes across, using getDouble for numbers. Each returns null when getRecords
 * fails and an empty list when there are no records.
 */
package kgs.io;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import rock.rockDataListStruct;
import rock.rockDataStruct;
import rock.rockImagesListStruct;
import rock.rockImagesStruct;

/******************************************************************************************
 * Reads a well's data from the KGS Server. Each method takes the type of path its caller
 * passes (1: a URL on the KGS Server) and returns null when nothing could be read.
 *******************************************************************************************/
public class kgsIORead
{
	/**
	 * Base of every query; each Read method appends a package name and the well's keys.
	 */
	private static final String _URL = "http://data.example/ords/veltemex.";

	// The record elements (the root's children) of the XML that sPath answers
	public static Element[] getRecords(String sPath)
	{
		ArrayList<Element> list = new ArrayList<Element>();
		try
		{
			// Spaces become %20 so the path can be parsed as a URI; only element children of the
			// root are kept, so text and comment nodes between records are skipped.
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(sPath.replace(" ", "%20")).getDocumentElement().getChildNodes();
			for(int i = 0; i < nodes.getLength(); i++)
				if(nodes.item(i).getNodeType() == Node.ELEMENT_NODE) list.add((Element) nodes.item(i));
		}
		catch(Exception e)
		{
			System.out.println("kgsIORead.getRecords(" + sPath + "): " + e);
			return null;
		}
		return list.toArray(new Element[list.size()]);
	}

	// An attribute that is missing or empty reads as 0
	public static double getDouble(Element el, String sName)
	{
		String sValue = el.getAttribute(sName);
		// getAttribute gives an empty string for a missing attribute, which reads as 0; a value
		// that is not a number throws NumberFormatException, which is not caught here.
		return (sValue.length() > 0) ? Double.parseDouble(sValue) : 0.0;
	}

	/**
	 * The cast truncates toward zero, so "12.9" reads as 12 and "-3.7" as -3.
	 */
	public static int getInt(Element el, String sName) {return (int) getDouble(el, sName);}

	// The LAS files of a well
	public static cmnLASFileListStruct ReadLASFileInformation(String sAPI, int iType)
	{
		Element el[] = getRecords(_URL + "kgs_las_files_pkg.getXML?sAPI=" + sAPI);
		if(el == null) return null;

		cmnLASFileListStruct st = new cmnLASFileListStruct();
		// iCount equals the record count, and every slot gets a new struct, so callers can loop to
		// iCount safely.
		st.iCount = el.length;
		st.stItem = new cmnLASFileStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			st.stItem[i] = new cmnLASFileStruct();
			st.stItem[i].sAPI = el[i].getAttribute("sAPI");
			st.stItem[i].sKID = el[i].getAttribute("sKID");
			st.stItem[i].sName = el[i].getAttribute("sName");
			st.stItem[i].sURL = el[i].getAttribute("sURL");
			st.stItem[i].depthStart = getDouble(el[i], "depthStart");
			st.stItem[i].depthEnd = getDouble(el[i], "depthEnd");
		}
		return st;
	}

	// The top picks of a well
	public static stratListStruct ReadWellRegions(String sAPI, String sKID, int iType)
	{
		// Both keys go into the query exactly as passed.
		Element el[] = getRecords(_URL + "kgs_tops_pkg.getXML?sAPI=" + sAPI + "&sKID=" + sKID);
		if(el == null) return null;

		stratListStruct st = new stratListStruct();
		st.iCount = el.length;
		st.stItem = new stratStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			st.stItem[i] = new stratStruct();
			st.stItem[i].sAPI = el[i].getAttribute("sAPI");
			st.stItem[i].sKID = el[i].getAttribute("sKID");
			st.stItem[i].sName = el[i].getAttribute("sName");
			st.stItem[i].depthStart = getDouble(el[i], "depthStart");
			st.stItem[i].depthEnd = getDouble(el[i], "depthEnd");
		}
		return st;
	}

	// The core measurements of a well
	public static rockDataListStruct ReadCoreData(String sAPI, int iType)
	{
		Element el[] = getRecords(_URL + "kgs_core_data_pkg.getXML?sAPI=" + sAPI);
		if(el == null) return null;

		rockDataListStruct st = new rockDataListStruct();
		st.iCount = el.length;
		st.stItem = new rockDataStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			st.stItem[i] = new rockDataStruct();
			st.stItem[i].sAPI = el[i].getAttribute("sAPI");
			st.stItem[i].depthStart = getDouble(el[i], "depthStart");
			st.stItem[i].depthEnd = getDouble(el[i], "depthEnd");
			// Missing measurements read as 0, so a 0 here cannot be told apart from no value.
			st.stItem[i].dPHI = getDouble(el[i], "dPHI");
			st.stItem[i].dPERM = getDouble(el[i], "dPERM");
			st.stItem[i].dGRAIN = getDouble(el[i], "dGRAIN");
		}
		return st;
	}

	// The core image files of a well
	public static rockImagesListStruct ReadCoreImages(String sAPI, int iType)
	{
		Element el[] = getRecords(_URL + "kgs_core_images_pkg.getXML?sAPI=" + sAPI);
		if(el == null) return null;

		rockImagesListStruct st = new rockImagesListStruct();
		st.iCount = el.length;
		st.stItem = new rockImagesStruct[el.length];
		for(int i = 0; i < el.length; i++)
		{
			st.stItem[i] = new rockImagesStruct();
			st.stItem[i].sKID = el[i].getAttribute("sKID");
			st.stItem[i].sKEY = el[i].getAttribute("sKEY");
			st.stItem[i].sURL = el[i].getAttribute("sURL");
			st.stItem[i].sFilename = el[i].getAttribute("sFilename");
			st.stItem[i].sType = el[i].getAttribute("sType");
			st.stItem[i].depthStart = getDouble(el[i], "depthStart");
			st.stItem[i].depthEnd = getDouble(el[i], "depthEnd");
			st.stItem[i].sDescription = el[i].getAttribute("sDescription");
		}
		return st;
	}
}
