/*
 * Clicks each of the schedule screen's five menu items by id, checks the toast each one shows,
 * then checks that Up leads back to the menu.
 */
package com.renbedex.r1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTableTest {

	@Test
	public void eachItemShowsItsToastAndUpReturnsToTheMenu() throws Exception {
		Activity schedule = MainMenuTest.open("Horarios");
		int[] items = { R.id.Hbus, R.id.Hshare, R.id.HBenasque, R.id.HCerler, R.id.HAnsiles };
		String[] toasts = { "Horario autob\u00fas", "No disponible", "Horarios benasque", "Cerler no disponible",
				"Ansiles no disponible" };
		for (int i = 0; i < items.length; i++) {
			shadowOf(schedule).clickMenuItem(items[i]);
			// Only the newest toast is read, so each one is checked right after its own click.
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		MainMenuTest.assertUpReturnsToMainMenu(schedule);
	}
}
