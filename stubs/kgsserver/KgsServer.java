/*
 * KgsServer: a stand-in for the geological survey's data servers, the well-data host
 * (http://data.example/...) and the measured-section host (http://data.geodata.example/...).
 * The program reaches it through the JVM's proxy setting, with no code change:
 *   -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT
 * A proxied request arrives with the full URL, so only its path and query count.
 *
 *   GET /ords/veltemex.NAME.getXML?QUERY  the records of data/NAME.xml that match every
 *                                         query parameter (see matches)
 *   GET /PATH                             the file data/PATH (LAS files, core images)
 *
 * Run from the repo root: java stubs/kgsserver/KgsServer.java [PORT]   (default 8089)
 * From tests: KgsServer.start(0).getAddress().getPort()
 */
package kgsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class KgsServer {
	// ****************************************************************
	// The data folder, relative to the working folder (the repo root).
	private static final Path DATA = Paths.get("stubs", "kgsserver", "data").toAbsolutePath().normalize();
	private static final Pattern XML_PATH = Pattern.compile("/ords/veltemex\\.([A-Za-z0-9_]+)\\.getXML");

	public static void main(String[] args) throws IOException {
		int port = (args.length > 0) ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = start(port);
		System.out.println("KgsServer on localhost:" + server.getAddress().getPort() + ", data " + DATA);
	}

	/** Starts the server on localhost; port 0 = any free port (read it from getAddress()). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", KgsServer::handle);
		server.start();
		return server;
	}

	// ****************************************************************
	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Matcher m = XML_PATH.matcher(path == null ? "" : path);
			if (m.matches()) records(ex, m.group(1), ex.getRequestURI().getRawQuery());
			else file(ex, path);
		} catch (Exception e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
		} finally {
			ex.close();
		}
	}

	/** data/NAME.xml with only the root's child elements that match every query parameter. */
	private static void records(HttpExchange ex, String name, String query) throws Exception {
		Path f = DATA.resolve(name + ".xml");
		if (!Files.isRegularFile(f)) { send(ex, 404, "text/plain", "not found".getBytes("UTF-8")); return; }
		List<String[]> params = new ArrayList<>();
		if (query != null)
			for (String p : query.split("&")) {
				if (p.isEmpty()) continue;
				int i = p.indexOf('=');
				params.add(i < 0 ? new String[] {decode(p), ""} : new String[] {decode(p.substring(0, i)), decode(p.substring(i + 1))});
			}
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
		doc.setXmlStandalone(true);
		Element root = doc.getDocumentElement();
		for (Node n = root.getFirstChild(), next; n != null; n = next) {
			next = n.getNextSibling();
			if (n.getNodeType() != Node.ELEMENT_NODE) root.removeChild(n);  // re-indented on output
			else if (!matches((Element) n, params)) root.removeChild(n);
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		t.transform(new DOMSource(doc), new StreamResult(out));
		send(ex, 200, "text/xml; charset=UTF-8", out.toByteArray());
	}

	/** A query part as a form sends it: %XX and + for a space. */
	private static String decode(String s) {return URLDecoder.decode(s, StandardCharsets.UTF_8);}

	/** Each parameter names an attribute (any case): whole value, or any part for sLease / sLocation. */
	static boolean matches(Element e, List<String[]> params) {
		for (String[] p : params) {
			String v = null;
			for (int i = 0; i < e.getAttributes().getLength() && v == null; i++) {
				Node a = e.getAttributes().item(i);
				if (a.getNodeName().equalsIgnoreCase(p[0])) v = a.getNodeValue();
			}
			if (v == null) return false;
			boolean part = p[0].equalsIgnoreCase("sLease") || p[0].equalsIgnoreCase("sLocation");
			String want = p[1].toLowerCase(Locale.ROOT), have = v.toLowerCase(Locale.ROOT);
			if (part ? !have.contains(want) : !have.equals(want)) return false;
		}
		return true;
	}

	/** data/PATH (never outside the data folder), else 404. */
	private static void file(HttpExchange ex, String path) throws IOException {
		Path f = DATA.resolve(path == null ? "" : path.replaceFirst("^/+", "")).normalize();
		if (!f.startsWith(DATA) || !Files.isRegularFile(f)) {
			send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
			return;
		}
		String n = f.getFileName().toString().toLowerCase(Locale.ROOT);
		String type = n.endsWith(".png") ? "image/png" : n.endsWith(".xml") ? "text/xml; charset=UTF-8"
				: n.endsWith(".las") ? "text/plain; charset=UTF-8" : "application/octet-stream";
		send(ex, 200, type, Files.readAllBytes(f));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(body); }
	}
}
