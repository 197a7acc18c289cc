/*
 * Shows the on-duty pharmacies for one area, chosen by the caller before launch. startFarGreece
 * stores the area in the static polh and opens the screen. On every resume the screen registers
 * itself as the service listener, shows a waiting dialog and starts a background fetch.
 * handleEvent then filters DataHandler.farmakeiaRest by area on the UI thread, fills the adapter
 * and closes the dialog. Tapping a row opens a map item built from that pharmacy's address, name,
 * phone and opening hours.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gr.almeto.GrMed.Parsers.FarmRest;
import gr.almeto.GrMed.Parsers.FarmRestAdapter;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class FarmRestList extends Activity implements ServiceListener {

	private FarmRestAdapter adapter;
	private TextView mDate;
	private ListView mList;
	/**
	 * Built while the activity is constructed on the main thread, so runnables posted to it run on
	 * the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Static, so it must be set before the activity starts; handleEvent compares every area to it
	 * without regard to case.
	 */
	public static String polh;
	/**
	 * Always replaced together with the adapter's items, so a tapped list position indexes the
	 * same pharmacy.
	 */
	ArrayList<FarmRest> finalfarmakeia = new ArrayList<FarmRest>();
	private String onoma;
	private String adr;
	private String hour;
	private String tel;

	/**
	 * Launches from whatever activity StaticTools currently holds as active, so one must have been
	 * set.
	 */
	public static void startFarGreece(String perioxh) {
		polh = perioxh;
		StaticTools.getActiveActivity().startActivity(
				new Intent(StaticTools.getActiveActivity(), FarmRestList.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.farmthesslist);
		setTitle("Εφημερεύοντα Φαρμακεία");
		StaticTools.setActiveActivity(this);
		adapter = new FarmRestAdapter(this);

		mDate = (TextView) findViewById(R.id.date);

		mList = (ListView) findViewById(R.id.listView1);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				FarmRest farm = finalfarmakeia.get(position);
				tel = farm.getTel();
				adr = farm.getAddress() + ", " + farm.getArea();
				onoma = farm.getName();
				hour = farm.getHour();
				// The hours are cut out of a longer text, e.g. "Ανοιχτά από 08:00 - 21:00" gives
				// index 0; start 0+12 skips the 11-character phrase and its space; the end is the
				// last colon plus 3, keeping its two digits, giving "08:00 - 21:00".
				int index = hour.indexOf("Ανοιχτά από", 0);
				int index2 = hour.lastIndexOf(":") + 3;
				hour = hour.substring(index + 12, index2);
				ActMapItem.StartMapItem(adr, onoma, tel, hour);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		ServiceNotifier.setserviceListener(this);
		// Set again on resume, because another screen may have become the active activity while
		// this one was paused.
		StaticTools.setActiveActivity(this);
		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		// The fetch runs off the main thread, and its result comes back only through handleEvent.
		new Thread(new Runnable() {
			public void run() {
				DataHandler.getfarmakeiaRest(false);
			}
		}).start();
	}

	@Override
	public void handleEvent(byte entryType) {
		// Events of any other type are ignored, which leaves the waiting dialog open.
		if (entryType == ServiceNotifier.fetchedRest) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ArrayList<FarmRest> farmakeia2show = new ArrayList<FarmRest>();

					for (int i = 0; i < DataHandler.farmakeiaRest.size(); i++) {
						if (DataHandler.farmakeiaRest.get(i).getArea().equalsIgnoreCase(polh))
							farmakeia2show.add(DataHandler.farmakeiaRest.get(i));
					}

					// An empty result still flows on below, so the list is cleared rather than
					// left stale.
					if(farmakeia2show.size()<=0)
					{
						Toast toast =Toast.makeText(getApplicationContext(), "Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υπάρχει συνδεσιμότητα με το internet", Toast.LENGTH_LONG );
					    toast.setGravity(Gravity.CENTER, 0, 0);
					    toast.show();
					}
					
					finalfarmakeia = farmakeia2show;
					adapter.setListItems(farmakeia2show);
					adapter.notifyDataSetChanged();

					// The date line is shown only for a non-null, non-empty date; otherwise it is
					// removed from the layout.
					if (DataHandler.farmakeiaRest_date != null && !DataHandler.farmakeiaRest_date.equals(""))
					{
						mDate.setText(DataHandler.farmakeiaRest_date + " ");
						mDate.setVisibility(View.VISIBLE);
					}
					else
						mDate.setVisibility(View.GONE);

					Dialogs.closeWaitingDialog();
				}
			});


		}
	}

}
