/*
 * Static helpers shared across the app's screens, all working through one remembered Activity that
 * callers must register with setActiveActivity before any helper that needs a context. The helpers
 * place phone calls, show modal text dialogs, open another screen, post toasts, write tagged log
 * lines, time a labelled span and check network connectivity. The location part keeps one
 * LocationManager and one listener in static fields. getLocationManager sets them up and registers
 * for updates, and stopLocationManager unregisters and clears the manager, either when called
 * directly or when the one-minute watchdog fires. Because this state is static, only one location
 * session and one timing span can be active at a time.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

public class StaticTools {

	public static final String KEY = "YOUR_API_KEY";
	private static final String TAG = "GrMed";
	/**
	 * Read at call time by every helper, so swapping activities redirects later dialogs, toasts
	 * and log prefixes without any other change.
	 */
	private static Activity mActivity;
	public enum LocationProvider {
	    BESTOFBOTH,
	    ANY,
	    GPS,
	    NETWORK
	}
	
	/**
	 * 200 lies outside the valid latitude range of -90 to 90 and the valid longitude range of -180
	 * to 180, and -1 is below any real accuracy radius, so these values can never match a genuine
	 * reading.
	 */
	public static int NOT_FOUND_LATITUDE = 200;
	public static int NOT_FOUND_LONGITUDE = 200;
	public static int NOT_FOUND_ACCURACY = -1;
	/**
	 * startT1 and TimeLog form a single shared span. Starting a second span before the first ends
	 * overwrites both fields.
	 */
	private static long startT1 = 0;
	private static String TimeLog = "";
	private static String bestProvider = "";
	private static LocationManager locationManager;
	private static GPSReceiver gpsReceiver;
	private static Runnable watchdog;
	
	/**
	 * ACTION_CALL dials at once instead of opening the dialer. The number is prefixed with "tel:"
	 * exactly as given, with no check on the string.
	 */
	public static void callNumber(String number) {
		getActiveActivity().startActivity(new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}
	
	/**
	 * The dialog is built on the calling thread and only shown on the UI thread. It closes on a
	 * touch outside it, and its text is parsed as HTML so the numbers render in bold.
	 */
	public static void clickedOnTabNumbers() {
		final Dialog tousDialog = new Dialog(getActiveActivity());
        tousDialog.setTitle("Τηλέφωνα ανάγκης");
        tousDialog.setContentView(R.layout.simpledialog);
        tousDialog.setCanceledOnTouchOutside(true);
        TextView mText = (TextView) tousDialog.findViewById(R.id.textView1);
        mText.setGravity(Gravity.NO_GRAVITY);
        mText.setText(Html.fromHtml("<b>166</b> EKAB<br>" +
        		"<b>1031</b> Ναρκωτικά</br><br>" +
        		"<b>1535</b> ΙΑΣΙΣ</br><br>" +
        		"<b>1056</b> για παιδιά</br><br>" +
        		"<b>1434</b> ή <b>14944</b> Εφημερίες Νοσοκομείων Φαρμακείων και Ιατρών</br><br>"+
        		"<b>1147</b> ή <b>2106471200</b> Εθνικός Οργανισμός Μεταμοσχεύσεων</br><br>"+
        		"<b>197</b> Εθνικό Κέντρο Άμεσης Κοινωνικής Βοήθειας</br><br>"+
        		"<b>2106401200</b> Ελληνική Αντικαρκινική Εταιρία</br><br>"+
        		"<b>2107793777</b> Κέντρο Δηλητηριάσεων</br><br>" +
        		"<b>1145</b> Τηλεφωνική Γραμμή Ψυχολογικής Υποστήριξης ΙΘΑΚΗ-ΚΕ.Θ.Ε.Α</br>"));
 		getActiveActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tousDialog.show();
				}
			});
	}
	
	public static void clickedOnTabBoithies() {
		getActiveActivity().startActivity(new Intent(getActiveActivity(), ProtesOdigies.class));
	}
	
	public static void clickedOnTabInfo() {
		final Dialog tousDialog = new Dialog(getActiveActivity());
        tousDialog.setTitle("Σχετικά");
        tousDialog.setContentView(R.layout.simpledialog);
        tousDialog.setCanceledOnTouchOutside(true);
        ((TextView) tousDialog.findViewById(R.id.textView1)).setText(
        		"Η εφαρμογή GR Med σχεδιάστηκε και αναπτύχθηκε απο την Velnar.\n\n" +
        		"H Υλοποίησή της έγινε με την βοήθεια της HTC.\n\n" +
        		"Οι πληροφορίες έχουν συλλεχθεί απο τους ανα την Ελλάδα Φαρμακευτικούς συλλόγους και το Υπουργείο Υγείας.\n"
        		);
 		getActiveActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tousDialog.show();
				}
			});
	}
	
	/**
	 * Built like the other dialogs: it uses the shared simpledialog layout and text view, then is
	 * shown through runOnUiThread.
	 */
	public static void clickedOnDisclaimer() {
		final Dialog tousDialog = new Dialog(getActiveActivity());
        tousDialog.setTitle("Όροι αποδοχής / Όροι χρήσης");
        tousDialog.setContentView(R.layout.simpledialog);
        tousDialog.setCanceledOnTouchOutside(true);
        ((TextView) tousDialog.findViewById(R.id.textView1)).setText("" +
        		"H Velnar η εταιρεία που δημιούργησε την εφαρμογή, " +
        		"προσφέρει τις υπηρεσίες της υπό τους κάτωθι όρους χρήσης τους οποίους ο χρήστης καλείται να διαβάσει προσεκτικά και να χρησιμοποιήσει την εφαρμογή μόνο εφόσον τους αποδέχεται πλήρως.\n\n" +
        		"H Velnar δεν ευθύνεται για οποιασδήποτε μορφής ζημία υποστεί ο χρήστης της εφαρμογής στην οποία προβαίνει με δική του πρωτοβουλία. Τα περιεχόμενα παρέχονται χωρίς καμία εγγύηση εκπεφρασμένη ή και συνεπαγόμενη με οποιοδήποτε τρόπο. " +
        		"Σύμφωνα με το νόμο, "+
        		"η Velnar αρνείται όλες τις εγγυήσεις εκπεφρασμένες ή και συνεπαγόμενες. " +
        		"Δεν εγγυάται ότι οι υπηρεσίες θα παρέχονται χωρίς διακοπή ή χωρίς σφάλματα. " +
        		"Δεν εγγυάται σε καμία περίπτωση την ορθότητα, την αρτιότητα, την πληρότητα των περιεχομένων, τα αποτελέσματα των επιλογών και γενικά την καταλληλότητα αυτών όπως και την απουσία ενδεχομένων λαθών.\n\n" +
        		"Τις οποιεσδήποτε συνέπειες απο τη χρήση των παρεχόμενων πληροφοριών τις αναλαμβάνει ο χρήστης και σε καμία περίπτωση η Velnar");
 		getActiveActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tousDialog.show();
				}
			});
	}
	
	/**
	 * Each line is prefixed with the simple class name of the registered activity, or with "No ACT
	 * Bound" before one is set, so log lines show which screen wrote them.
	 */
	public static void Log(String logtext)	{
		if(mActivity == null) {
			android.util.Log.i(TAG,"No ACT Bound: " + logtext);
		} else {
			android.util.Log.i(TAG,mActivity.getClass().getSimpleName() + ": " + logtext);
		}
	}
	
	/**
	 * The caller's tag goes into the message text, and the log tag itself always stays the fixed
	 * TAG, so all output can be filtered under one tag.
	 */
	public static void Log(String tag, String logtext) {
		android.util.Log.i(TAG, tag + ": " + logtext);
	}
	
	public static Activity getActiveActivity() {
		return mActivity;
	}

	/**
	 * The activity must not be null, because the log line right after the assignment calls
	 * getLocalClassName on it.
	 */
	public static void setActiveActivity(Activity activity) {
		mActivity = activity;
		Log("Activity Set: " + mActivity.getLocalClassName());
	}
	
	/**
	 * length goes straight to Toast.makeText. The activity is looked up again when the Runnable
	 * runs, so a toast posted just before a switch appears on the newly set activity.
	 */
	public static void showToastMessage(final String message, final int length) {
		getActiveActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getActiveActivity(), message, length).show();
			}
		});
	}
	
	/**
	 * Example: called with "load" at clock 1000 ms, then setTimeEnd at 1250 ms logs "load 250ms"
	 * under TIMEEND.
	 */
	public static void setTimeStart(String log) {
		TimeLog = log;
		Log("TIMESTART",TimeLog);
		startT1 = System.currentTimeMillis();
	}

	public static void setTimeEnd() {
		Log("TIMEEND",TimeLog + " " + String.valueOf(System.currentTimeMillis() - startT1) + "ms");
	}
	
	/**
	 * Returns true only when an active network exists and is CONNECTED. A missing NetworkInfo or
	 * an NPE inside the try gives false, but a null mActivity throws at the getSystemService line.
	 */
	public static boolean isConnected() {
		boolean isconnected = false;
		ConnectivityManager conMan = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
				isconnected = true;
			}
		}catch(NullPointerException npe) {
		}
		return isconnected;
	}
	
	/**
	 * Same as showToastMessage with the length fixed to LENGTH_LONG.
	 */
	public static void showToast(final String message) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Setup runs only while no manager is held. Any later call returns the existing manager and
	 * ignores the provider argument, until stopLocationManager clears it.
	 */
	public static LocationManager getLocationManager(LocationProvider provider) {
    	boolean gps_enabled=false;
    	boolean network_enabled=false;
    	if(locationManager == null) {
    		// Set timeout for retrieving location (if it fails, everything stopped)
    		Handler handler = new Handler();
        	// The watchdog is armed once per start and fires 60000 ms (one minute) later. It stops
        	// listening only if it belongs to the latest start and the manager and receiver still
        	// exist; after a stop, or once a later start has armed its own, it does nothing. The
        	// Handler binds to the calling thread's Looper, so this method must run on a thread
        	// that has one.
        	handler.postDelayed(watchdog = new Runnable() {           
        	    @Override
        	    public void run() {
        	    	if(watchdog == this && locationManager != null && gpsReceiver != null) {
        	    		StaticTools.Log("getLocationManager", "Timeout for retrieving location");
        	    		StaticTools.stopLocationManager();
        	    	}
        	    }
        	}, 60000);
    		
    		// Reset on every setup so a provider chosen in an earlier session cannot leak into
    		// this one's length checks.
    		bestProvider = "";
    		gpsReceiver = new GPSReceiver();
        	locationManager = (LocationManager) getActiveActivity().getSystemService(Context.LOCATION_SERVICE);
        	
        	// A failing isProviderEnabled leaves the flag false, so that provider is treated as
        	// disabled.
        	try{gps_enabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);}catch(Exception ex){}
        	try{network_enabled=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);}catch(Exception ex){}
        	
        	switch(provider) {
        	// Example: GPS requested with GPS disabled leaves bestProvider as "", whose length 0
        	// is below 3, so the network provider is used. Updates arrive at most every 2000 ms
        	// with no minimum distance.
        	case GPS:
            	if(gps_enabled) {
            		bestProvider = LocationManager.GPS_PROVIDER;
            	}
        		if(bestProvider.length() < 3) {
                	bestProvider = LocationManager.NETWORK_PROVIDER;
            	}
          	    locationManager.requestLocationUpdates(bestProvider, 2000, 0, gpsReceiver);
        		break;
        	// The full provider list is logged only for diagnosis. The choice comes from
        	// getBestProvider with coarse accuracy, no altitude and any power use, and
        	// enabled-only filtering is off (false).
        	case NETWORK:
        		if(network_enabled) {
        			List<String> providers = locationManager.getAllProviders();
        			for (Iterator<String> iterator = providers.iterator(); iterator.hasNext();) {
        				StaticTools.Log("LocationProvider", iterator.next());
        			}
        			Criteria criteria = new Criteria();
                	criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                	criteria.setAltitudeRequired(false);
                	criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
                	bestProvider = locationManager.getBestProvider(criteria, false);
                	StaticTools.Log("BestProvider", bestProvider);
        		}
        		if(bestProvider.length() < 3) {
                	bestProvider = LocationManager.NETWORK_PROVIDER;
            	}
          	    locationManager.requestLocationUpdates(bestProvider, 2000, 0, gpsReceiver);
        		break;
        	// Prefers the criteria-based provider, then GPS if none was chosen and GPS is on, then
        	// the network provider as a last resort.
        	case ANY:
            	if(network_enabled) {
            		List<String> providers = locationManager.getAllProviders();
            		for (Iterator<String> iterator = providers.iterator(); iterator.hasNext();) {
            			StaticTools.Log("LocationProvider", iterator.next());
            		}
        			Criteria criteria = new Criteria();
                	criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                	criteria.setAltitudeRequired(false);
                	criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
                	bestProvider = locationManager.getBestProvider(criteria, false);
                	StaticTools.Log("BestProvider", bestProvider);
            	}
        		if(bestProvider.length() < 1) {
            		if(gps_enabled) {
            			bestProvider = LocationManager.GPS_PROVIDER;
            		}
            	}
        		if(bestProvider.length() < 3) {
                	bestProvider = LocationManager.NETWORK_PROVIDER;
            	}
          	    locationManager.requestLocationUpdates(bestProvider, 2000, 0, gpsReceiver);
        		break;
        	// Registers the same listener on the criteria provider and on GPS with no time or
        	// distance limits, so fixes from both feed one receiver. bestProvider stays "", and if
        	// neither provider is enabled nothing is registered.
        	case BESTOFBOTH:
        		if(network_enabled) {
            		List<String> providers = locationManager.getAllProviders();
            		for (Iterator<String> iterator = providers.iterator(); iterator.hasNext();) {
            			StaticTools.Log("LocationProvider", iterator.next());
            		}
        			Criteria criteria = new Criteria();
                	criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                	criteria.setAltitudeRequired(false);
                	criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
                	String networkProvider = locationManager.getBestProvider(criteria, false);
                	StaticTools.Log("NetworkProvider", networkProvider);
          	    	locationManager.requestLocationUpdates(networkProvider, 0, 0, gpsReceiver);
            	}
            	if(gps_enabled) {
            		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsReceiver);
            	}
        		break;
        	}
    	}
    	
    	return locationManager;
    }
    
    /**
     * Clearing the manager lets the next getLocationManager call rebuild it and arm a new
     * watchdog. The receiver object is kept but unregistered, and calling this when nothing is
     * held does nothing.
     */
    public static void stopLocationManager() {
    	if(locationManager != null) {
    		locationManager.removeUpdates(gpsReceiver);
			locationManager = null;
    	}
    }
	
	/**
	 * Same check as the no-argument isConnected, but it uses the given activity instead of the
	 * registered one, so it works before setActiveActivity.
	 */
	public static boolean isConnected(Activity act) {
		boolean isconnected = false;
		ConnectivityManager conMan = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
				isconnected = true;
			}
		}catch(NullPointerException npe) {
		}
		return isconnected;
	}
}
