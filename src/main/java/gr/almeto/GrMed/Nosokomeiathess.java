/*
 * Lists the on-duty hospitals of one category in Thessaloniki and opens a map entry with address
 * and hours for the tapped one. startNosokomeiathess puts the category into a static field before
 * starting the activity. On every resume the activity becomes the ServiceNotifier listener, shows
 * a waiting dialog and has a worker thread fetch the data. handleEvent posts back to the UI
 * thread, keeps only the hospitals whose category matches, swaps them into both the adapter and
 * finalnosokomeia, shows or hides the date and closes the dialog.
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

import gr.almeto.GrMed.Parsers.EfHospitals;
import gr.almeto.GrMed.Parsers.EfHospitalsAdapter;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class Nosokomeiathess extends Activity implements ServiceListener
{

	private String hourfrom;
	private String houruntil;
	private ListView mList;
	/**
	 * Bound to the UI thread because the activity is constructed there; handleEvent posts through
	 * it.
	 */
	private Handler handler = new Handler();
	private String onoma;
	private String adr;
	private EfHospitalsAdapter adapter;
	/**
	 * Kept in step with the adapter's items so the position passed to a click points at the same
	 * hospital.
	 */
	ArrayList<EfHospitals> finalnosokomeia = new ArrayList<EfHospitals>();
	private TextView mDate;
	/**
	 * Static, so it holds the category from the most recent startNosokomeiathess call.
	 */
	private static String category;
	
	public static void startNosokomeiathess(String cat) {
		category = cat;
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), 
				Nosokomeiathess.class));	
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
        setContentView(R.layout.farmthesslist);
        setTitle("Εφημερεύοντα Νοσοκομεία Θεσσαλονίκης");
        StaticTools.setActiveActivity(this);

        
        adapter  = new EfHospitalsAdapter(this);
	    mDate = (TextView) findViewById(R.id.date);
	    
        mList = (ListView) findViewById(R.id.listView1);
        mList.setAdapter(adapter);    
        
        mList.setOnItemClickListener(new OnItemClickListener() 
	    {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) 
	        {            
				onoma = finalnosokomeia.get(position).getName();
				adr = finalnosokomeia.get(position).getAddress() + ", Δήμος "+ 
				finalnosokomeia.get(position).getDimos();
				// Every dot gets a following space, e.g. "A.B" turns into "A. B"; the dot is
				// escaped because replaceAll reads a regex.
				adr = adr.replaceAll("\\.", ". ");
				hourfrom = finalnosokomeia.get(position).getFromhour();
				houruntil = finalnosokomeia.get(position).getUntilhour();
				// Hours are joined into one "from έως until" text; the phone argument is null.
				ActMapItem.StartMapItem(adr, onoma, null, hourfrom+" έως "+houruntil);
	        }
	    });
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-registered on each resume so load events go to this screen while it is shown.
		ServiceNotifier.setserviceListener(this);
		StaticTools.setActiveActivity(this);

		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		Thread t = new Thread(new Runnable() 
		{
			public void run() {
				// Called on a worker thread; the data arrives later through handleEvent.
				DataHandler.getNosokomeiaThess(false);
			}
		});
		t.start();		
	}
	

	@Override
	public void handleEvent(final byte event) {
		// 7: Thessaloniki hospital data loaded
		if(event==ServiceNotifier.fetchedThessHosp)
		{
			handler.post(new Runnable() 
	        {
	            public void run() 
	            {
	        	   // Filled as a fresh list and only then handed over, so the shown list is never
	        	   // partly built.
	        	   ArrayList<EfHospitals> nosokomeia2show = new ArrayList<EfHospitals>();
		    	   for(int i=0;i<DataHandler.thesshospitals.size();i++)
		    	   {
		    		   if(DataHandler.thesshospitals.get(i).getCat().equalsIgnoreCase(category))
		    			   nosokomeia2show.add(DataHandler.thesshospitals.get(i));
		    	   }		    	   
		    	   // An empty result still replaces the list below, clearing any earlier rows.
		    	   if(nosokomeia2show.size()<=0)
		    	   {
		    		   Toast toast = Toast.makeText(getApplicationContext(), "Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υπάρχει συνδεσιμότητα με το internet", Toast.LENGTH_LONG);
		    		   toast.setGravity(Gravity.CENTER, 0, 0);
		    		   toast.show();
		    	   }
		    	   
		    	   finalnosokomeia = nosokomeia2show;
			       adapter.setListItems(nosokomeia2show);
			       adapter.notifyDataSetChanged();

			       // A null or empty date hides the date view until a later load brings a date.
			       if(DataHandler.thesshospitals_date==null || DataHandler.thesshospitals_date.equals(""))
					{
						mDate.setVisibility(View.GONE);
					}
					else
					{
						mDate.setText(DataHandler.thesshospitals_date +" ");
						mDate.setVisibility(View.VISIBLE);
					}

		    	   Dialogs.closeWaitingDialog();
	           }
	        });
		}
	}

}
