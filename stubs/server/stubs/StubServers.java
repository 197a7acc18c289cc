/*
 * Stand-in for the servers that GR Med fetches from and that can't be reached here: the
 * pharmacy-data feeds (www.pharmacy-data.example/uploads/NAME.xml), the geocoder
 * (geosearch.example/search), the health-guide page (live3.ygeianet.gov.gr/.../moreInfo.aspx?d=ID)
 * and the Athens pharmacy page (www.fsa.gr/pharmacyshow.asp). The app keeps its URLs; the
 * http.proxyHost and http.proxyPort settings send its requests to this one server on this
 * machine, which takes the host and path from the request's absolute URI. Its data are the files
 * of stubs/data: the uploaded feeds, a small gazetteer and the tables of the two pages.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StubServers {
	private static final Path DATA = Paths.get("stubs", "data");
	private static HttpServer server;

	/** Starts the server once per JVM, on the proxy port of the settings. */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		int port = Integer.parseInt(System.getProperty("http.proxyPort"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", StubServers::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() == null ? "" : uri.getHost();
		String path = uri.getPath();
		Map<String, String> query = query(uri.getRawQuery());
		int status = 200;
		String type = "text/html; charset=UTF-8";
		byte[] body;
		if (host.equals("www.pharmacy-data.example") && path.startsWith("/uploads/")) {
			Path feed = DATA.resolve("uploads").resolve(Paths.get(path).getFileName().toString());
			type = "text/xml; charset=UTF-8";
			status = Files.exists(feed) ? 200 : 404;
			body = status == 200 ? Files.readAllBytes(feed) : new byte[0];
		} else if (host.equals("geosearch.example") && path.equals("/search")) {
			type = "text/xml; charset=UTF-8";
			body = geocode(query.getOrDefault("address", "")).getBytes(StandardCharsets.UTF_8);
		} else if (host.equals("live3.ygeianet.gov.gr") && path.endsWith("/moreInfo.aspx")) {
			body = healthGuidePage(query.getOrDefault("d", "")).getBytes(StandardCharsets.UTF_8);
		} else if (host.equals("www.fsa.gr") && path.equals("/pharmacyshow.asp")) {
			body = pharmacyPage(query.getOrDefault("pharmacyid", "")).getBytes(StandardCharsets.UTF_8);
		} else {
			status = 404;
			body = new byte[0];
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return values;
	}

	/** The rows of a table file (name|value|...), comments and blank lines left out. */
	private static List<String[]> table(String name) throws IOException {
		return Files.readAllLines(DATA.resolve(name), StandardCharsets.UTF_8).stream()
				.filter(line -> !line.isBlank() && !line.startsWith("#"))
				.map(line -> line.split("\\|", -1)).toList();
	}

	/** Lower case, no accents, words separated by single spaces and padded by one on each side. */
	static String words(String text) {
		String plain = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
				.replaceAll("\\p{M}", "").replace('ς', 'σ');
		return " " + plain.replaceAll("[^\\p{L}\\p{N}]+", " ").trim() + " ";
	}

	/**
	 * The most specific place of the gazetteer (rank|name|latitude|longitude) that the address
	 * names as whole words: the highest rank, then the longest name.
	 */
	static String geocode(String address) throws IOException {
		String wanted = words(address);
		String[] best = null;
		for (String[] place : table("gazetteer.txt")) {
			if (!wanted.contains(words(place[1])))
				continue;
			if (best == null || Integer.parseInt(place[0]) > Integer.parseInt(best[0])
					|| place[0].equals(best[0]) && place[1].length() > best[1].length())
				best = place;
		}
		String point = best == null ? "<found>false</found>"
				: "<latitude>" + best[2] + "</latitude><longitude>" + best[3] + "</longitude><found>true</found>";
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><point>" + point + "</point></response>\n";
	}

	/** The health-guide page of a unit (healthguide.txt: id|label|value), one row a label. */
	static String healthGuidePage(String id) throws IOException {
		StringBuilder rows = new StringBuilder();
		for (String[] row : table("healthguide.txt"))
			if (row[0].equals(id))
				rows.append("<tr>\n<td class='row1'>").append(row[1]).append("</td>\n<td class='row2'>")
						.append(row[2]).append("</td>\n</tr>\n");
		return "<html><body>\n<table>\n" + rows + "</table>\n</body></html>\n";
	}

	/** The page of an Athens pharmacy (pharmacies.txt: pharmacyid|name|address|phone). */
	static String pharmacyPage(String pharmacyid) throws IOException {
		StringBuilder rows = new StringBuilder();
		for (String[] row : table("pharmacies.txt"))
			if (row[0].equals(pharmacyid))
				rows.append("<tr><td class=\"txt10dgrey\">Όνομα</td><td class=\"txt10dgreen\" valign=\"top\">").append(row[1])
						.append("</td></tr>\n<tr><td class=\"txt10dgrey\">Διεύθυνση</td><td class=\"txt10dgreen\" valign=\"top\">")
						.append(row[2]).append("</td></tr>\n<tr><td class=\"txt10dgrey\">Τηλέφωνο</td><td class=\"txt10dgreen\" valign=\"top\">")
						.append(row[3]).append("</td></tr>\n");
		return "<html><body>\n<table>\n" + rows + "</table>\n</body></html>\n";
	}
}
