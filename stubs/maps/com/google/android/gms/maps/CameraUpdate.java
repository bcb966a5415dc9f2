/* Stand-in for Google Maps' CameraUpdate: the bounds to frame and their padding in pixels. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Google Maps' CameraUpdate is opaque; here bounds and padding are public fields that can be read
 * back.
 */
public final class CameraUpdate {

	public final LatLngBounds bounds;
	public final int padding;

	CameraUpdate(LatLngBounds bounds, int padding) {
		this.bounds = bounds;
		this.padding = padding;
	}
}
