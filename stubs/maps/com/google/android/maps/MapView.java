/*
 * Stand-in for the device's Google Maps library (com.google.android.maps), which no registry
 * serves. Plain: it keeps what the app gives it and renders nothing.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

/** The map view of a layout: keeps its overlays and controller; the display settings show nothing. */
public class MapView extends View {
	private final List<Overlay> overlays = Collections.synchronizedList(new ArrayList<Overlay>());
	private final MapController controller = new MapController();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void displayZoomControls(boolean takeFocus) {
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setTraffic(boolean on) {
	}

	public void setStreetView(boolean on) {
	}
}
