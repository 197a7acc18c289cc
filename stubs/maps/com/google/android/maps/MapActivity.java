/*
 * Stand-in for the device's Google Maps library (com.google.android.maps), which no registry
 * serves. Plain: it keeps what the app gives it and renders nothing.
 */
package com.google.android.maps;

import android.app.Activity;

/** An activity that shows a MapView. */
public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
