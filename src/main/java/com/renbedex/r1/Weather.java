/*
 * Activity that loads one fixed forecast page into its WebView and sets up an action bar whose Up
 * button returns to MainMenu. The action bar is configured in onCreateOptionsMenu, so it runs
 * again whenever that method is called.
 */
package com.renbedex.r1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Shows the weather forecast page of Benasque.
 */
public class Weather extends Activity {

	// url of the forecast page
	private static String url_weather = "http://www.aemet.es/es/eltiempo/prediccion/municipios/benasque-id22054";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		WebView webView = findViewById(R.id.webView1);
		// The page loads as soon as the activity is created; no other view gets content.
		webView.loadUrl(url_weather);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.menu);
		actionBar.setSubtitle("Benasque");
		actionBar.setTitle("Tiempo");

		getMenuInflater().inflate(R.menu.weather, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(this, MainMenu.class);
			// CLEAR_TOP makes an existing MainMenu in the task come forward with everything above
			// it finished, instead of a second menu being stacked; MainMenuTest checks this flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// True for every item, so any selection counts as handled, even one with no action.
		return true;
	}
}
