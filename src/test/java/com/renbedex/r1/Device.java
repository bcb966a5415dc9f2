/*
 * The variable activity always holds the screen in front: each tap goes to it, and when the tap
 * started an activity, that intent is built into a new Robolectric activity that takes its place.
 * Both open and a successful tap end in waitForLoading, so show reads the screen only after any
 * progress dialog has gone. show walks the content view through texts and adds the toast, markers
 * and camera of a map fragment if the screen has one. The static helpers are also called by the
 * screen tests.
 */
package com.renbedex.r1;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the device's part on Robolectric. It launches the manifest's launcher activity,
 * then performs the taps given in -Dtaps (comma-separated: a button's word, an action-bar item's
 * title, or Up), following each activity that a tap starts, and prints what the screen shows.
 * Its name keeps surefire from running it among the tests; README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest's MAIN/LAUNCHER entry gives this intent, the same one a home screen uses.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = open(intent);
		show(activity, "start");
		// Without the property, split gives [""], which the blank check skips; "Mapa, Up" gives "
		// Up", trimmed below.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isBlank()) {
				continue;
			}
			tap(activity, tap.trim());
			// getNextStartedActivity consumes the recorded intent, so each tap sees only what it
			// started; null keeps the current screen.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				activity = open(started);
			}
			show(activity, tap.trim());
		}
	}

	/** Starts the activity that the intent names, and waits until it has loaded. */
	static Activity open(Intent intent) throws Exception {
		// The intent must name its component; asSubclass throws ClassCastException for a class
		// that is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, post-create, resume and visible before
		// it is returned.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		waitForLoading();
		return activity;
	}

	/** Waits while a progress dialog shows, running the main looper's posted work meanwhile. */
	static void waitForLoading() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		do {
			// Runs everything posted to the main looper so far, which is where a result handed
			// back to the UI thread, and a dialog's dismissal, would arrive.
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Only the latest dialog counts: none at all, or one already dismissed, means loading
			// is over.
			if (dialog == null || !dialog.isShowing()) {
				return;
			}
			// Sleeping gives background threads time to finish before the looper is run again.
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		throw new IllegalStateException("still loading after 20 s");
	}

	static void tap(Activity activity, String tap) throws Exception {
		if (tap.equalsIgnoreCase("Up")) {
			// Up is the home item id, the one onOptionsItemSelected checks.
			shadowOf(activity).clickMenuItem(android.R.id.home);
			return;
		}
		ArrayList<View> views = new ArrayList<View>();
		// This search matches text case-insensitively and as a substring, so the equality check
		// below keeps only exact labels; "Mapa" would also find "Mapas".
		activity.getWindow().getDecorView().findViewsWithText(views, tap, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views) {
			if (view.isClickable() && ((TextView) view).getText().toString().equals(tap)) {
				view.performClick();
				waitForLoading();
				return;
			}
		}
		// A throwaway PopupMenu is filled by the activity's own onCreateOptionsMenu to learn item
		// titles and ids; this runs that method again, with any side effects it has.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			// contentEquals compares the CharSequence title exactly and case-sensitively.
			if (tap.contentEquals(menu.getItem(i).getTitle())) {
				shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
				waitForLoading();
				return;
			}
		}
		throw new IllegalArgumentException("nothing to tap called " + tap + " on " + activity.getLocalClassName());
	}

	static void show(Activity activity, String tap) {
		// A header such as "== Tiempo -> Weather" marks each step.
		System.out.println("== " + tap + " -> " + activity.getLocalClassName());
		ActionBar bar = activity.getActionBar();
		if (bar != null) {
			System.out.println("action bar: " + bar.getTitle() + " / " + bar.getSubtitle());
		}
		List<String> texts = new ArrayList<String>();
		// android.R.id.content holds only the layout, so the action bar is printed separately
		// above.
		texts(activity.findViewById(android.R.id.content), texts);
		for (String text : texts) {
			System.out.println(text);
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// Resetting keeps the same toast from being printed again after the next tap.
			ShadowToast.reset();
		}
		// findFragmentById gives null on screens without a map fragment, which skips this part.
		MapFragment map = (MapFragment) activity.getFragmentManager().findFragmentById(R.id.map);
		if (map != null) {
			for (MarkerOptions marker : map.getMap().getMarkers()) {
				System.out.println("marker: " + marker.getTitle() + " (" + marker.getSnippet() + ") at "
						+ marker.getPosition() + ", hue " + marker.getIcon().hue);
			}
			CameraUpdate camera = map.getMap().getCamera();
			if (camera != null) {
				System.out.println("camera: " + camera.bounds.southwest + " to " + camera.bounds.northeast
						+ ", padding " + camera.padding);
			}
		}
	}

	/** Collects the shown texts, a list's rows, and the page that a WebView loads. */
	static void texts(View view, List<String> texts) {
		// Invisible and gone views and all their children are left out.
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		// WebView and ListView are ViewGroups, so they are tested before the generic ViewGroup
		// branch; otherwise their children would be walked instead of the URL or rows.
		if (view instanceof WebView) {
			texts.add("page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ListView) {
			Adapter adapter = ((ListView) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				List<String> row = new ArrayList<String>();
				// Each row is built fresh from the adapter (no convertView), so every row is
				// listed, not only those on screen; two texts give "row 1: a | b".
				texts(adapter.getView(i, null, (ListView) view), row);
				texts.add("row " + (i + 1) + ": " + String.join(" | ", row));
			}
		} else if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
