/*
 * Serves an HTML page with status 200 from a local HTTP server and checks that JSONParser yields
 * an empty JSON object instead of throwing.
 */
package com.renbedex.r1;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	@Test
	public void anAnswerThatIsNotJsonGivesAnEmptyObject() throws Exception {
		// Port 0 lets the system pick a free port, read back into the URL below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = "<html>Service unavailable</html>".getBytes("UTF-8");
			// Giving the exact length sends a fixed Content-Length rather than chunked output.
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			assertEquals(0, new JSONParser().makeHttpRequest(url, "GET", new ArrayList<NameValuePair>()).length());
		} finally {
			// Stopping in finally frees the port even when the assertion fails.
			server.stop(0);
		}
	}
}
