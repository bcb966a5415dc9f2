/*
 * Checks the main menu and provides helpers that the other screen tests call: launch builds the
 * launcher activity, tap clicks a button through Device.tap and returns the intent it started,
 * open builds that intent into the next screen and waits for loading, and
 * assertUpReturnsToMainMenu checks where Up leads. Intents are consumed as they are read, so each
 * check sees only the activity that its own tap started.
 */
package com.renbedex.r1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** Launches the manifest's launcher activity. */
	static MainMenu launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher is no longer MainMenu.
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenu.class, launch).setup().get();
	}

	/** Taps the menu's button with that word and returns the intent that it starts. */
	static Intent tap(MainMenu menu, String word) throws Exception {
		Device.tap(menu, word);
		// Null when the tap started nothing.
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Opens the screen that the menu's button with that word starts, as the app does. */
	static Activity open(String word) throws Exception {
		return Device.open(tap(launch(), word));
	}

	static void assertUpReturnsToMainMenu(Activity screen) {
		// Clicks the home id directly, as the Up button would, without needing a drawn action bar.
		shadowOf(screen).clickMenuItem(android.R.id.home);
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), started.getComponent().getClassName());
		// The bit test passes whatever other flags are set, as long as CLEAR_TOP is among them.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void eachButtonOpensItsScreenAndBackMovesTheTaskToTheBack() throws Exception {
		MainMenu menu = launch();
		String[] words = { "Mapa", "Tiempo", "Horarios", "Eventos" };
		Class<?>[] screens = { MapView.class, Weather.class, ScheduleTable.class, EventList.class };
		for (int i = 0; i < words.length; i++) {
			// The intents are only compared by class name, not opened, so the same menu stays in
			// front for every word.
			assertEquals(screens[i].getName(), tap(menu, words[i]).getComponent().getClassName());
		}

		// Back must move the task to the back while the menu stays unfinished.
		menu.onBackPressed();
		assertTrue(shadowOf(menu).isTaskMovedToBack());
		assertFalse(menu.isFinishing());
	}
}
