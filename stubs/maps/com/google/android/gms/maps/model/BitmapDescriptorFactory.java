/* Stand-in for Google Maps' BitmapDescriptorFactory. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	/* Marker hues in degrees on the 0-360 colour wheel. */
	public static final float HUE_RED = 0;
	public static final float HUE_ORANGE = 30;
	public static final float HUE_YELLOW = 60;
	public static final float HUE_GREEN = 120;
	public static final float HUE_AZURE = 210;
	public static final float HUE_VIOLET = 270;

	private BitmapDescriptorFactory() {
	}

	/**
	 * Needs no initialized Maps SDK here, unlike Google Maps, which throws.
	 */
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
