/*
 * Builds a URL-encoded query from the name-value pairs, adds it to the URL for GET, opens the
 * connection, reads the whole body as UTF-8 text and parses it as one JSON object. The connection
 * is always disconnected in the finally block, and both failure kinds end in the same empty-object
 * return.
 */
package com.renbedex.r1;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for a JSON object. It never returns null: when the server can't be reached or
 * the answer isn't JSON, the error is logged and an empty JSONObject comes back.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				// The separator goes only between pairs, so [type=1, page=2] becomes
				// "type=1&page=2".
				if (query.length() > 0) {
					query.append('&');
				}
				// URLEncoder turns a space into '+' and escapes reserved characters, so a value
				// "a&b" becomes "a%26b" and cannot split the query.
				query.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			// With no pairs the URL stays as given, with no trailing "?".
			if ("GET".equals(method) && query.length() > 0) {
				url += "?" + query;
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				connection.setRequestMethod(method);
				// HttpURLConnection throws IOException here for 4xx and 5xx statuses, so those
				// reach the first catch.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(connection.getInputStream(), "UTF-8"));
				StringBuilder answer = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					// readLine strips line ends, and they are put back as '\n'; JSON ignores them
					// between tokens.
					answer.append(line).append('\n');
				}
				reader.close();
				// A body that is not one JSON object, such as an HTML page, throws JSONException
				// here.
				return new JSONObject(answer.toString());
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			Log.e("JSON Parser", "Error reaching " + url + ": " + e);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing the answer of " + url + ": " + e);
		}
		return new JSONObject();
	}
}
