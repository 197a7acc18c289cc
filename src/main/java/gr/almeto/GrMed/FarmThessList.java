/*
 * Shows the on-duty pharmacies of one Thessaloniki area, chosen by the caller before launch.
 * startFarThess stores the area in the static polh and opens the screen. On every resume the
 * screen registers as the service listener, shows a waiting dialog and starts a background fetch.
 * handleEvent then filters DataHandler.farmakeiaThess by area on the UI thread, fills the adapter
 * and closes the dialog. Tapping a row opens a map item whose address adds the postal code and
 * city name.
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

import gr.almeto.GrMed.Parsers.FarmThess;
import gr.almeto.GrMed.Parsers.FarmThessAdapter;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class FarmThessList extends Activity implements ServiceListener {
	
	private FarmThessAdapter adapter;
	private TextView mDate;
	private ListView mList;
	/**
	 * Created on the main thread, so posted runnables update views on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Static and read by handleEvent, so it must be assigned before the activity is launched.
	 */
	public static String polh;
	/**
	 * Kept in step with the adapter's items so the clicked position maps to the right pharmacy.
	 */
	ArrayList<FarmThess> finalfarmakeia = new ArrayList<FarmThess>();
	private String onoma;
	private String adr;
	private String hour;
	private String tel;

	public static void startFarThess(String perioxh) {
		polh=perioxh;
		StaticTools.getActiveActivity().startActivity(
				new Intent(StaticTools.getActiveActivity(), FarmThessList.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.farmthesslist);
		setTitle("Εφημερεύοντα Φαρμακεία Θεσσαλονίκης");
		StaticTools.setActiveActivity(this);
		adapter = new FarmThessAdapter(this);

		mDate = (TextView) findViewById(R.id.date);

		mList = (ListView) findViewById(R.id.listView1);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				FarmThess farm = finalfarmakeia.get(position);
				tel=farm.getTel();
				// Appends area, postal code and the fixed city name, e.g. "Street 1, Area, 54622,
				// ΘΕΣΣΑΛΟΝΙΚΗ", so the map lookup has a full address.
				adr=farm.getAddress()+", "+farm.getArea()+", "+farm.getTk()+", ΘΕΣΣΑΛΟΝΙΚΗ";
				onoma=farm.getName();
				hour=farm.getMetam();
				// A shift value of the text "false" (any case) is passed as null, so no hours are
				// shown on the map item.
				if (hour.equalsIgnoreCase("false"))
					ActMapItem.StartMapItem(adr, onoma, tel, null);
				else
					ActMapItem.StartMapItem(adr, onoma, tel, hour);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		ServiceNotifier.setserviceListener(this);
		// Reset on resume so static launchers and helpers start from this screen again.
		StaticTools.setActiveActivity(this);
		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		// The network fetch must not run on the UI thread; completion is signalled through
		// handleEvent.
		new Thread(new Runnable() {
			public void run() {
				DataHandler.getfarmakeiaThess(false);
			}
		}).start();
	}

	@Override
	public void handleEvent(byte entryType) {
		// Only the Thessaloniki fetch event is handled; with any other event the waiting dialog
		// stays open.
		if (entryType == ServiceNotifier.fetchedThess) {
			handler.post(new Runnable(){
				@Override
				public void run() {
					ArrayList<FarmThess> farmakeia2show = new ArrayList<FarmThess>();

					for (int i = 0; i < DataHandler.farmakeiaThess.size(); i++)
						if (DataHandler.farmakeiaThess.get(i).getArea().equalsIgnoreCase(polh))
							farmakeia2show.add(DataHandler.farmakeiaThess.get(i));

					// No match shows a long, centered toast, but the code still falls through to
					// empty the list.
					if(farmakeia2show.size()<=0)
					{
						Toast toast =Toast.makeText(getApplicationContext(), "Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υπάρχει συνδεσιμότητα με το internet", Toast.LENGTH_LONG );
					    toast.setGravity(Gravity.CENTER, 0, 0);
					    toast.show();
					}
					
					finalfarmakeia = farmakeia2show;
					adapter.setListItems(farmakeia2show);
					adapter.notifyDataSetChanged();

					// The date view is hidden unless a non-empty date arrived, and a trailing
					// space is added when it is shown.
					if (DataHandler.farmakeiaThess_date != null && !DataHandler.farmakeiaThess_date.equals(""))
					{
						mDate.setText(DataHandler.farmakeiaThess_date + " ");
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
