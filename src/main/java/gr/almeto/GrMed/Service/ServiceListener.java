/*
 * Contract for receiving byte-coded service events from the notifier.
 */
package gr.almeto.GrMed.Service;

public interface ServiceListener {
	public void handleEvent(byte eventType);

}
