/* Stand-in for Google Maps' BitmapDescriptor: a default marker of one hue. */
package com.google.android.gms.maps.model;

/**
 * Google Maps' BitmapDescriptor exposes no hue.
 */
public final class BitmapDescriptor {

	/** The hue in degrees on the 0-360 colour wheel. */
	public final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
