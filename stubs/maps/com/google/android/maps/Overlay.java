/*
 * Stand-in for the device's Google Maps library (com.google.android.maps), which no registry
 * serves. Plain: it keeps what the app gives it and renders nothing.
 */
package com.google.android.maps;

/** Something drawn over the map; a tap on the map is offered to each overlay. */
public abstract class Overlay {
	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
