/*
 * Tracks the best device location seen so far in a static field shared by every instance.
 * onLocationChanged accepts a fix only when isBetterLocation prefers it. The static getters read
 * that fix back as microdegree integers or plain degrees, or return StaticTools fallback constants
 * when there is none. After the first GPS-provider fix, the receiver unregisters itself from the
 * location manager.
 */
package gr.almeto.GrMed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GPSReceiver implements LocationListener {

	/**
	 * 1000 × 60 × 2 = 120000 ms.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;

	private static Location bestLocationSoFar = null;

	/**
	 * A fix more than two minutes newer always wins, and one more than two minutes older always
	 * loses. Inside that window, a more accurate fix wins, and so does a newer fix that is not
	 * less accurate. A newer fix from the same provider also wins when it is at most 200 m less
	 * accurate, e.g. radii of 250 vs 100 give a delta of 150.
	 */
	protected boolean isBetterLocation(Location location, Location currentBestLocation) {

		if (currentBestLocation == null) {
			return true; // A new location is always better than no location
		}

		long timeDelta = location.getTime() - currentBestLocation.getTime();
		boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
		boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
		boolean isNewer = timeDelta > 0;

		if (isSignificantlyNewer) 
			return true;
		else
			if (isSignificantlyOlder) 
				return false;

		// The cast truncates, so an accuracy difference under one metre counts as equal.
		int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		boolean isFromSameProvider = isSameProvider(location.getProvider(),
				currentBestLocation.getProvider());

		if (isMoreAccurate) 
			return true;
		else
			if (isNewer && !isLessAccurate) 
				return true;
			else
				if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) 
					return true;
		return false;
	}

	/** Checks whether two providers are the same */
	private boolean isSameProvider(String provider1, String provider2) {
		// Null-safe: two null providers count as the same.
		if (provider1 == null) 
			return provider2 == null;
		return provider1.equals(provider2);
	}

	public static int getCurrentLatitude() {
		if (bestLocationSoFar != null) {
			// Scaled to microdegrees and truncated, e.g. 37.5 becomes 37500000.
			return (int) (bestLocationSoFar.getLatitude() * 1E6);
		}
		return StaticTools.NOT_FOUND_LATITUDE;
	}

	public static int getCurrentLongitude() {
		if (bestLocationSoFar != null) {
			return (int) (bestLocationSoFar.getLongitude() * 1E6);
		}
		return StaticTools.NOT_FOUND_LONGITUDE;
	}

	public static double getCurrentPureLatitude() {
		if (bestLocationSoFar != null) {
			return bestLocationSoFar.getLatitude();
		}
		// With no fix, the int fallback constant is widened to double.
		return StaticTools.NOT_FOUND_LATITUDE;
	}

	public static double getCurrentPureLongitude() {
		if (bestLocationSoFar != null) {
			return bestLocationSoFar.getLongitude();
		}
		return StaticTools.NOT_FOUND_LONGITUDE;
	}

	public static float getCurrentAccuracy() {
		if (bestLocationSoFar != null) {
			return bestLocationSoFar.getAccuracy();
		}
		return StaticTools.NOT_FOUND_ACCURACY;
	}

	@Override
	public void onLocationChanged(Location loc) {
		// Every fix is logged, including rejected ones.
		if (isBetterLocation(loc, bestLocationSoFar)) {
			bestLocationSoFar = loc;
		}
		StaticTools.Log("onLocationChanged", String.valueOf(loc.getLatitude()) + " - "
				+ String.valueOf(loc.getLongitude()) 
				+ " Accuracy:"+ String.valueOf(loc.getAccuracy())
				+ " Provider:"+loc.getProvider());
		// Only a GPS fix stops updates; network fixes keep the listener registered.
		if(loc.getProvider().equals(LocationManager.GPS_PROVIDER))
		{
			StaticTools.Log("onLocationChanged", "GPS Position Acquired");
			StaticTools.getLocationManager(StaticTools.LocationProvider.BESTOFBOTH).removeUpdates(this);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		StaticTools.Log("onProviderDisabled",provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		StaticTools.Log("onProviderEnabled",provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		StaticTools.Log("onStatusChanged",provider);
	}

}
