/*
 * Opens the forecast screen through Tiempo, checks that its WebView was asked to load Weather's
 * fixed page, then checks Up.
 */
package com.renbedex.r1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	@Test
	public void loadsTheForecastOfBenasqueAndUpReturnsToTheMenu() throws Exception {
		Activity weather = MainMenuTest.open("Tiempo");
		// Robolectric's WebView only records the URL, so no network is needed for this check.
		WebView page = weather.findViewById(R.id.webView1);
		assertEquals("http://www.aemet.es/es/eltiempo/prediccion/municipios/benasque-id22054",
				shadowOf(page).getLastLoadedUrl());
		MainMenuTest.assertUpReturnsToMainMenu(weather);
	}
}
