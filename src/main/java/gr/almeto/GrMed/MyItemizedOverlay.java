/*
 * Map overlay that keeps its markers in a list the superclass reads through size and createItem
 * after each populate call. Tapping any marker shows a short "Βρίσκεστε εδώ" toast on the current
 * active activity.
 */
package gr.almeto.GrMed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	public MyItemizedOverlay(Context context, Drawable defaultMarker) {
		// boundCenterBottom anchors the marker image's bottom centre on the map point.
		super(boundCenterBottom(defaultMarker));
		// Populated while still empty so the overlay is valid before any marker is added.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// populate must follow each add, or the new item is not picked up for drawing.
		populate();
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		Context ctx = StaticTools.getActiveActivity();
		Toast.makeText(ctx, "Βρίσκεστε εδώ",Toast.LENGTH_SHORT).show();
																	
		// Returning true marks the tap as handled.
		return true;
	}

}
