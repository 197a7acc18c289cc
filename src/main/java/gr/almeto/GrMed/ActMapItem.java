/*
 * Shows one address on a map, next to its name, phone and hours. StartMapItem stores the four
 * strings in static fields and starts the activity, and onCreate fills the text views from them.
 * Each onResume starts a background thread that places the device's own position, geocodes the
 * address through a web service, parses the XML reply and, if the address is found, places its
 * point. Both points widen the shared min/max bounds, and the fetchedMapItem event sent at the end
 * makes handleEvent zoom and center the map on those bounds and close the waiting dialog.
 */
package gr.almeto.GrMed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import gr.almeto.GrMed.Parsers.SearchResponse;
import gr.almeto.GrMed.Parsers.SearchResponseParser;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ActMapItem extends MapActivity implements ServiceListener, View.OnClickListener {
	private static SAXParserFactory spf = DataHandler.newParserFactory();
	private MapView mapView;
	private MapController mapController;
	private GeoPoint geoPoint;
	private PratirioItemizedOverlay itemsOverlay;
	private MyItemizedOverlay myOverlay;

	private static String address;
	private static String line1;
	private static String line2;
	private static String line3;
	
	private TextView onoma;
	private TextView dieuthinsi;
	private TextView phone;
	private TextView wra;

	/**
	 * Bounds of all placed points in microdegrees. They start inverted, so no point placed means
	 * min stays above max.
	 */
	int minLat = Integer.MAX_VALUE;
	int minLong = Integer.MAX_VALUE;
	int maxLat = Integer.MIN_VALUE;
	int maxLong = Integer.MIN_VALUE;
	
	/**
	 * The static fields must be set before the new activity's onCreate reads them. The activity is
	 * started from whichever activity StaticTools holds as active.
	 */
	public static void StartMapItem(String address_, String line1_, String line2_, String line3_){
		address = address_;
		line1 = line1_;
		line2 = line2_;
		line3 = line3_;
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), ActMapItem.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.actshowprat);

		//PERIEXOMENO DATA:
		onoma = (TextView) findViewById(R.id.thessitemName);
		onoma.setText(line1);
		dieuthinsi = (TextView) findViewById(R.id.thessitemAddress);
		dieuthinsi.setText(address);
		
		phone = (TextView) findViewById(R.id.thessitemTel);
		phone.setText(line2);
		
		// A null phone or hours value hides that row. An empty string still shows the row.
		if(line2==null)
			phone.setVisibility(View.GONE);
		
		// The listener is set even when the row is hidden.
		phone.setOnClickListener(this);
		
		wra = (TextView) findViewById(R.id.thessitemWhen);
		wra.setText(line3);
		
		if(line3==null)
			wra.setVisibility(View.GONE);
		
		// XARTIS:
		this.mapView = (MapView) findViewById(R.id.showpratmap);
		this.mapView.displayZoomControls(true);
		this.mapView.setBuiltInZoomControls(true);
		this.mapView.setTraffic(false);
		this.mapView.setStreetView(true);
		this.mapController = this.mapView.getController();

	}
	
	@Override
	public void onClick(View v) {
		// Only the phone row is handled. A click on it dials the shown number unless the text is
		// empty.
		switch (v.getId()) {		
		case R.id.thessitemTel:
			String strNum = (String) phone.getText();
			
			if(strNum!=null && !strNum.equals(""))
				StaticTools.callNumber(strNum);
			
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Registers for the fetchedMapItem event, which closes the waiting dialog shown below.
		ServiceNotifier.setserviceListener(this);
		StaticTools.setActiveActivity(this);
		Dialogs.closeWaitingDialog();
		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		// Each resume draws the points again, on new overlays.
		mapView.getOverlays().clear();
		this.itemsOverlay = new PratirioItemizedOverlay(this, this.getResources().getDrawable(R.drawable.icon1));
		this.myOverlay = new MyItemizedOverlay(this, this.getResources().getDrawable(R.drawable.home));

		Thread bckproc = new Thread(new Runnable() {
			public void run() {
				
				// The bounds are reset on each run, so a new resume does not keep the last one's
				// points.
				minLat = Integer.MAX_VALUE;
				minLong = Integer.MAX_VALUE;
				maxLat = Integer.MIN_VALUE;
				maxLong = Integer.MIN_VALUE;
				
				// PRWTA TOPOTHETW TO DIKO MAS SHMEIO
				int curLat = GPSReceiver.getCurrentLatitude();
				int curLon = GPSReceiver.getCurrentLongitude();
				// Without a known own position, a toast is shown and the address lookup still goes
				// ahead.
				if (curLat == StaticTools.NOT_FOUND_LATITUDE || 
					curLon == StaticTools.NOT_FOUND_LONGITUDE) {
					StaticTools.showToastMessage("Τα στοιχεία της διεύθυνσης σας δεν είναι επαρκή για εμφάνιση στον χάρτη. Παρακαλούμε ελέγξτε τις ρυθμίσεις σας.", 4);			
				}else{
					geoPoint = new GeoPoint(curLat, curLon);
					if (geoPoint != null && myOverlay != null && itemsOverlay != null && mapView != null) {
						// With only this point, min and max are equal, giving a span of zero.
						minLat = Math.min( geoPoint.getLatitudeE6() , minLat );
						minLong = Math.min( geoPoint.getLongitudeE6() , minLong );
						maxLat = Math.max( geoPoint.getLatitudeE6() , maxLat );
						maxLong = Math.max( geoPoint.getLongitudeE6() , maxLong );
						// The map's overlays are changed on the UI thread only.
						final GeoPoint here = geoPoint;
						runOnUiThread(new Runnable() {
							public void run() {
								myOverlay.addOverlay( new OverlayItem( here, "Βρίσκεστε εδώ", ""));
								mapView.getOverlays().add(myOverlay);
							}
						});
					}
				}
					
				try {
					// With no address, the thread sends the event itself and returns, so the wait
					// ends.
					if(address==null || address.equals("")){
						Dialogs.closeWaitingDialog();
						Dialogs.showMessageDialog("τα στοιχεία της διεύθυνσης δεν είναι επαρκή για εμφάνιση στον χάρτη");
						// map rendering finished event
						ServiceNotifier.sendEvent(ServiceNotifier.fetchedMapItem);
						return;
					}
					
					// The key and address are URL-encoded as UTF-8. The
					// UnsupportedEncodingException this may throw is caught below.
					String searchURL = "http://geosearch.example/search" + 
					"?key=" + URLEncoder.encode(StaticTools.KEY,"UTF-8") + 
					"&address=" + URLEncoder.encode(address, "UTF-8");

					String filecontent = new InternetFetcher().fetchURL(searchURL);
					StaticTools.Log(filecontent);
				
					XMLReader xr = null;
					InputSource inStream = new InputSource();
				
					SearchResponseParser nparser = new SearchResponseParser();
					
					// A reply of three characters or fewer is not parsed. The event is still sent.
					if(filecontent.length()>3){
						inStream.setCharacterStream(new StringReader(filecontent));
	
						// ARXIZW TO PARSING
						try {
							xr = spf.newSAXParser().getXMLReader();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						try {
							xr.setContentHandler(nparser);
							xr.parse(inStream);
						} catch (Exception e) {
							e.printStackTrace();
						}finally{
							// This runs even when parsing threw, reading whatever items the parser
							// had collected. Only the first item is used.
							if(nparser.getItems().size()>0){
								SearchResponse resp = nparser.getItems().get(0);
								// parseBoolean gives true only for the text "true" in any case.
								// Anything else, null included, leads to the not-found dialog.
								if(Boolean.parseBoolean(resp.getFound())){
									// Non-numeric coordinates throw NumberFormatException, which
									// is handled by the catch below.
									final Double lat = Double.valueOf(resp.getLatitude());
									final Double lng = Double.valueOf(resp.getLongitude());
			
									runOnUiThread(new Runnable() {
										public void run() {
											showPointOnMap(lat, lng);
										}
									});
								}else{
									Dialogs.closeWaitingDialog();
									Dialogs.showMessageDialog("τα στοιχεία της διεύθυνσης δεν είναι επαρκή για εμφάνιση στον χάρτη");
								}
							}
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					// found, but without usable coordinates
					Dialogs.closeWaitingDialog();
					Dialogs.showMessageDialog("τα στοιχεία της διεύθυνσης δεν είναι επαρκή για εμφάνιση στον χάρτη");
				}
				
				// Reached after success, a not-found reply, a short reply or a caught exception,
				// so handleEvent runs in each of these cases.
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedMapItem);
			}
		});
		bckproc.start();
	}

	private void showPointOnMap(double latitude, double longitude) {
		// Degrees become microdegrees by truncation, e.g. 40.5 becomes 40500000.
		geoPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		
		minLat = Math.min( geoPoint.getLatitudeE6() , minLat );
		minLong = Math.min( geoPoint.getLongitudeE6() , minLong );
		maxLat = Math.max( geoPoint.getLatitudeE6() , maxLat );
		maxLong = Math.max( geoPoint.getLongitudeE6() , maxLong );
		
		OverlayItem overl = new OverlayItem(geoPoint, line1, line2);
		itemsOverlay.addOverlay(overl);
		// The overlay is added to the map each time a point is placed.
		mapView.getOverlays().add(itemsOverlay);
	}

	/**
	 * MapActivity requires this. No route is drawn here.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void handleEvent(byte event) {
		// Events of any other kind are ignored.
		if (event == ServiceNotifier.fetchedMapItem) {
			runOnUiThread(new Runnable() {
				public void run() {
					// ΕΜΦΑΝΙΣΕ ΤΟ ΧΑΡΤΗ ΣΤΗΝ ΟΘΟΝΗ
					mapView.invalidate();
					// only when a point was placed; else the bounds still hold their start values
					if (minLat <= maxLat) {
						// Example: own position at 40000000 and the item at 40200000 give a
						// latitude span of 200000 and a center of 40100000.
						mapController.zoomToSpan(Math.abs( minLat - maxLat ) ,  Math.abs( minLong - maxLong ));
						mapController.animateTo(new GeoPoint( (maxLat + minLat)/2, (maxLong + minLong)/2 ));
					}
					
					Dialogs.closeWaitingDialog();
				}
			});
		}
	}
}
