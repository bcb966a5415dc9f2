/*
 * Stand-in for Google Maps' GoogleMap: it draws nothing, it keeps the markers that it was given
 * and the last camera update, where the start and the tests read what the app drew.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private CameraUpdate camera;

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public void clear() {
		markers.clear();
	}

	/**
	 * Only stores the update; Google Maps throws for a bounds update made before the map's layout.
	 */
	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	/** The last camera update, or null when the camera never moved. */
	public CameraUpdate getCamera() {
		return camera;
	}
}
