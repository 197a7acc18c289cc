/*
 * Lists the points of interest whose getNomos and getCat match, ignoring case, the values given to
 * startDiagnostika, and opens a map item for the tapped one. startDiagnostika stores its arguments
 * in static fields and starts the activity, so onCreate reads them without Intent extras. Each
 * resume registers the activity with ServiceNotifier, shows the waiting dialog and requests the
 * POIs; handleEvent does the filtering on the UI thread, fills the adapter and closes the dialog.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gr.almeto.GrMed.Parsers.POI;
import gr.almeto.GrMed.Parsers.POIAdapter;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class Diagnwstika extends Activity implements ServiceListener {
	/**
	 * Static so that startDiagnostika can set them before the activity exists; each call
	 * overwrites them for every instance.
	 */
	private static String nomos;
	private static String tipos;
	private static int logo;
	private String onoma;
	private String tel;
	private String adr;
	/**
	 * Created along with the activity on the UI thread, so work posted to it runs there even when
	 * the event comes from a worker thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Kept equal to the adapter's items, so a clicked position indexes the same POI that its row
	 * shows.
	 */
	ArrayList<POI> finalpois = new ArrayList<POI>();

	public static void startDiagnostika( final String nomos_,
			final String tipos_, final int number) {
		nomos = nomos_;
		tipos = tipos_;
		logo = number;

		StaticTools.getActiveActivity().startActivity(
				new Intent(StaticTools.getActiveActivity(), Diagnwstika.class));

	}

	private POIAdapter adapter;
	private TextView mDate;
	private ListView mList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.farmthesslist);
		// A logo of 1 to 6 picks the title; any other value sets none here, but it still reaches
		// POIAdapter.
		if (logo == 1) {
			this.setTitle("Διαγνωστικά Κέντρα");
		} else if (logo == 2) {
			this.setTitle("ΕΚΑΒ");
		} else if (logo == 3) {
			this.setTitle("Νοσοκομεία");
		} else if (logo == 4) {
			this.setTitle("Κέντρα Υγείας");
		} else if (logo == 5) {
			this.setTitle("ΙΚΑ");
		} else if (logo == 6) {
			this.setTitle("Ιδιωτικές Κλινικές");
		}
		StaticTools.setActiveActivity(this);
		adapter = new POIAdapter(this, logo);
		mDate = (TextView) findViewById(R.id.date);
		mDate.setVisibility(TextView.GONE);
		mList = (ListView) findViewById(R.id.listView1);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The phone is the one the list looked up for this unit (see POIAdapter), so the
				// tap makes no network call. When offline, tel is null and the map item gets no
				// phone number.
				if (StaticTools
						.isConnected()) {

					tel = adapter.getTel(finalpois.get(position).getId());

				} else {
					tel = null;
				}
				onoma = finalpois.get(position).getName();
				adr = finalpois.get(position).getAddr();
				// The abbreviation is expanded before every dot gets a trailing space, so its own
				// dot is already gone: "Δ. A.B" becomes "ΔΗΜΟΣ A.B" and then "ΔΗΜΟΣ A. B"; a dot
				// that is already followed by a space ends up with two.
				adr = adr.replaceAll("Δ\\. ", "ΔΗΜΟΣ ");
				adr = adr.replaceAll("\\.", ". ");
				ActMapItem.StartMapItem(adr, onoma, tel, null);
			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();
		ServiceNotifier.setserviceListener(Diagnwstika.this);
		StaticTools.setActiveActivity(this);
		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		new Thread(new Runnable() {

			@Override
			public void run() {
				// With a cached list, DataHandler sends fetchedPOIs from this worker thread, which
				// is why handleEvent posts its work through handler.
				DataHandler.getPOIs(false);
			}
		}).start();
	}

	@Override
	public void handleEvent(byte event) {
		if (event == ServiceNotifier.fetchedPOIs) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					ArrayList<POI> diagnwstika2show = new ArrayList<POI>();
					ArrayList<POI> finaldiagnwstika = new ArrayList<POI>();
					for (int i = 0; i<DataHandler.pois.size();i++) {
						if ((DataHandler.pois.get(i).getNomos()).equalsIgnoreCase(nomos)) {
							diagnwstika2show.add(DataHandler.pois.get(i));
						}
					}
					// The second pass keeps only those first-pass matches whose getCat equals
					// tipos, so both criteria must hold.
					for (int cnt = 0; cnt < diagnwstika2show.size(); cnt++) {
						if ((diagnwstika2show.get(cnt)).getCat()
								.equalsIgnoreCase(tipos)) {
							finaldiagnwstika.add(diagnwstika2show.get(cnt));
						}
					}
					// An empty result still replaces the list below, which clears rows left from
					// an earlier load.
					if (finaldiagnwstika.size() <= 0) {
						Toast toast = Toast
								.makeText(
										getApplicationContext(),
										"Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υπάρχει συνδεσιμότητα με το internet",
										Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					finalpois = finaldiagnwstika;
					adapter.setListItems(finaldiagnwstika);
					adapter.notifyDataSetChanged();
					Dialogs.closeWaitingDialog();
				}
			});
			
		}
	}
}
