/*
 * Routes byte-coded service events to a single listener held in a static field: register it with
 * setserviceListener, then sendEvent logs each code and forwards it.
 */
package gr.almeto.GrMed.Service;

import gr.almeto.GrMed.StaticTools;

public class ServiceNotifier {
	/**
	 * Shared by all callers; a new registration replaces the previous listener.
	 */
	private static ServiceListener serviceListener;

	// notify types
	public final static byte parseFail = -1;
	public final static byte noInternetConnection = 0;
	public final static byte fetchedAth = 1;
	public final static byte fetchedThess = 2;
	public final static byte fetchedRest = 3;
	public final static byte fetchedPOIs = 4;
	public final static byte fetchedOmoio = 5;
	public final static byte fetchedAttikiHosp = 6;
	public final static byte fetchedThessHosp = 7;
	public final static byte fetchedPeiraia = 8;
	public final static byte fetchedMapItem = 9;


	/**
	 * The argument must be non-null, since the log line calls getClass on it.
	 */
	public static void setserviceListener(ServiceListener _serviceListener) {
		serviceListener = _serviceListener;
		StaticTools.Log("Changed Service Listener to: "
				+ serviceListener.getClass().getName());
	}

	public static void sendEvent(byte eventType) {
		if (serviceListener != null) {
			StaticTools.Log("Sending event type: " + eventType + " to: "
					+ serviceListener.getClass().getName());
			serviceListener.handleEvent(eventType);
		} else {
			// With no listener registered, the event is only logged and otherwise lost.
			StaticTools.Log("SERVICE LISTENER IS NULL, EVENT="+eventType);
		}
	}
}
