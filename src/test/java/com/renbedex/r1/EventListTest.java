/*
 * Opens the event list through the main menu's Eventos button, checks the row count and the four
 * fields of the first row, then checks that Up leads back to the menu.
 */
package com.renbedex.r1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventListTest {

	@Test
	public void listsTheEventsAndUpReturnsToTheMenu() throws Exception {
		EventList events = (EventList) MainMenuTest.open("Eventos");
		ListView list = events.getListView();
		assertEquals(15, list.getAdapter().getCount());

		// A null convertView makes the adapter build a new row view to read.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Android Extreme 2013", ((TextView) first.findViewById(R.id.info)).getText().toString());
		assertEquals("2013-07-12 -2013-07-14", ((TextView) first.findViewById(R.id.date)).getText().toString());
		assertEquals("30€", ((TextView) first.findViewById(R.id.price)).getText().toString());
		// The field must show the four-character text "null", not be empty.
		assertEquals("null", ((TextView) first.findViewById(R.id.id_local)).getText().toString());
		MainMenuTest.assertUpReturnsToMainMenu(events);
	}
}
