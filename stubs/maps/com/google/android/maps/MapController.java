/*
 * Stand-in for the device's Google Maps library (com.google.android.maps), which no registry
 * serves. Plain: it keeps what the app gives it and renders nothing.
 */
package com.google.android.maps;

/** Moves and zooms the map; with nothing rendered there is nothing to move. */
public class MapController {
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
	}

	public void animateTo(GeoPoint point) {
	}
}
