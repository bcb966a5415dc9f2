/*
 * Replacement for the app's places server, for this machine: it answers
 * GET /R1/get_all_products.php[?type=N] with the places of stubs/server/places.tsv, as JSON.
 * Run it from the project's root: java stubs/server/places/PlacesServer.java PORT
 * The app reaches it through the JVM's proxy settings: http.proxyHost=127.0.0.1, http.proxyPort=PORT.
 */
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class PlacesServer {

	static final String DATA = "stubs/server/places.tsv";

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Places server on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/R1/get_all_products.php", PlacesServer::answer);
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange) throws IOException {
		String type = null;
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals("type")) {
				type = URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
			}
		}
		List<String> lines = Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8);
		String[] keys = lines.get(0).split("\t");
		StringBuilder products = new StringBuilder();
		for (String line : lines.subList(1, lines.size())) {
			String[] values = line.split("\t");
			if (line.isBlank() || type != null && !values[2].equals(type)) {
				continue;
			}
			products.append(products.length() == 0 ? "{" : ",{");
			for (int i = 0; i < keys.length; i++) {
				products.append(i == 0 ? "" : ",").append(quote(keys[i])).append(':').append(quote(values[i]));
			}
			products.append('}');
		}
		String json = products.length() == 0
				? "{\"success\":0,\"message\":\"No products found\"}"
				: "{\"success\":1,\"products\":[" + products + "]}";
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String quote(String text) {
		StringBuilder quoted = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			quoted.append(c == '"' || c == '\\' ? "\\" : "").append(c);
		}
		return quoted.append('"').toString();
	}
}
