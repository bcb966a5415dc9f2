/*
 * Checks the map screen against a PlacesServer started on a free loopback port before each test
 * and stopped after it. The app's plain-http requests reach it because the proxy properties point
 * every HttpURLConnection of this JVM there. Markers and the camera are read back from the map
 * that the screen's fragment hands out. choose clicks a filter item and waits for the reload, so
 * the map is complete when it returns.
 */
package com.renbedex.r1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import places.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {

	private HttpServer server;

	@Before
	public void startThePlacesServer() throws Exception {
		server = PlacesServer.start(0);
		// HttpURLConnection honours http.proxyHost and http.proxyPort for http URLs across the
		// whole JVM, which is why @After clears them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopThePlacesServer() {
		server.stop(0);
		// Clearing keeps later tests in the same JVM from sending requests to a stopped port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static GoogleMap map(MapView screen) {
		// The map fragment keeps the markers and camera that the app gave it, so they can be read
		// here.
		return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	private static List<String> titles(GoogleMap map) {
		List<String> titles = new ArrayList<String>();
		for (MarkerOptions marker : map.getMarkers()) {
			titles.add(marker.getTitle());
		}
		return titles;
	}

	private static void choose(MapView screen, int item) throws Exception {
		shadowOf(screen).clickMenuItem(item);
		// A filter starts a reload that may show a progress dialog; waiting lets its result reach
		// the map first.
		Device.waitForLoading();
	}

	@Test
	public void drawsEachPlaceInTheColourOfItsTypeAndFramesThemAll() throws Exception {
		MapView screen = (MapView) MainMenuTest.open("Mapa");
		List<MarkerOptions> markers = map(screen).getMarkers();
		// The markers follow the order in which the server lists the places.
		assertEquals(6, markers.size());
		MarkerOptions church = markers.get(0);
		assertEquals("Iglesia de Santa María", church.getTitle());
		assertEquals("Iglesia románica del siglo XIII", church.getSnippet());
		// A delta of 0 demands the exact double that was parsed from the answer.
		assertEquals(42.6052, church.getPosition().latitude, 0);
		assertEquals(0.5233, church.getPosition().longitude, 0);
		// These are the BitmapDescriptorFactory hues: 210 azure, 30 orange, 120 green, 0 red, 270
		// violet.
		float[] hues = { 210, 30, 30, 120, 0, 270 };
		for (int i = 0; i < hues.length; i++) {
			assertEquals(hues[i], markers.get(i).getIcon().hue, 0);
		}

		CameraUpdate camera = map(screen).getCamera();
		// The bounds are the minimum and maximum of the marker coordinates: the church at 42.6052
		// is the northernmost point, and 42.5873 and 0.5221 come from other places.
		assertEquals(70, camera.padding);
		assertEquals(42.5873, camera.bounds.southwest.latitude, 0);
		assertEquals(0.5221, camera.bounds.southwest.longitude, 0);
		assertEquals(42.6052, camera.bounds.northeast.latitude, 0);
		assertEquals(0.5430, camera.bounds.northeast.longitude, 0);
		MainMenuTest.assertUpReturnsToMainMenu(screen);
	}

	@Test
	public void eachFilterReplacesThePlacesWithThoseOfItsType() throws Exception {
		MapView screen = (MapView) MainMenuTest.open("Mapa");
		choose(screen, R.id.Hoteles);
		// Exactly two titles prove that the earlier six markers were removed, not kept beside the
		// new ones.
		assertEquals(List.of("Hotel del Valle", "Hotel de las Pistas"), titles(map(screen)));
		choose(screen, R.id.Todo);
		assertEquals(6, map(screen).getMarkers().size());
	}

	@Test
	public void noPlacesOfTheTypeOrNoServerLeaveTheMapEmpty() throws Exception {
		MapView screen = (MapView) MainMenuTest.open("Mapa");
		// The server answers success 0 for a type with no places, and the map ends with no
		// markers.
		choose(screen, R.id.Rutas);
		assertTrue(map(screen).getMarkers().isEmpty());

		// With the server gone the connection fails, JSONParser gives an empty object, and the map
		// must still be cleared of the six markers from before.
		server.stop(0);
		choose(screen, R.id.Todo);
		assertTrue(map(screen).getMarkers().isEmpty());
	}
}
