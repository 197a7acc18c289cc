/*
 * Map overlay that holds marker items and, when one is tapped, opens Google Maps directions from
 * the device's current GPS position to that marker. Items are added one at a time, and each
 * addition calls populate again so size and createItem see the new list.
 */
package gr.almeto.GrMed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class PratirioItemizedOverlay extends ItemizedOverlay<OverlayItem> 
{
    private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
        
    public PratirioItemizedOverlay(Context context, Drawable defaultMarker) 
    {
        // boundCenterBottom puts the bottom centre of each marker on its point.
        super(boundCenterBottom(defaultMarker));
        // Called on the empty list so the overlay can be used before any item is added.
        populate();
    }

    @Override    
    protected OverlayItem createItem(int i) 
    {
      return mOverlays.get(i);
    }
       
    public void addOverlay(OverlayItem overlay) 
    {
        mOverlays.add(overlay);
        populate();
    }
        
    @Override    
    public int size() 
    {
      return mOverlays.size();
    } 
    
    @Override
    protected boolean onTap(int index) {
    	// The E6 coordinates of the tapped item are turned back into decimal-degree text for the
    	// destination.
    	String url = "http://maps.google.com/maps?f=d&hl=en&saddr="  + GPSReceiver.getCurrentPureLatitude() +"," + GPSReceiver.getCurrentPureLongitude() + "&daddr="+correctValue(mOverlays.get(index).getPoint().getLatitudeE6())+","+correctValue(mOverlays.get(index).getPoint().getLongitudeE6());
    	Intent i = new Intent(android.content.Intent.ACTION_VIEW);
    	i.setData(Uri.parse(url));
    	StaticTools.getActiveActivity().startActivity(i);	
      return(true);
    } 
    
    // Turns an E6 coordinate into decimal degrees by putting the point after the first two digits
    private static String correctValue(int s){
    	String news = String.valueOf(s);
    	StaticTools.Log(news);
    	// E.g. 40640000 gives "40" + "." + "640000" = "40.640000".
    	String degrees = news.substring(0, 2) +"."+ news.substring(2,news.length());
    	StaticTools.Log(degrees);
    	return degrees;
    }
}
