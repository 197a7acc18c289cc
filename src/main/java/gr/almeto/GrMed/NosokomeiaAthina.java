/*
 * Lists the on-duty hospitals of one category in the Athens area and opens a map entry for the
 * tapped one. startNosokomeiaAthina stores the category in a static field and launches the screen.
 * Each onResume registers the activity as the ServiceNotifier listener, shows a waiting dialog and
 * loads the data on a background thread. When the loaded event arrives, handleEvent switches to
 * the UI thread, filters the shared DataHandler list by category, gives the result to the adapter,
 * updates the date line and closes the dialog.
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

public class NosokomeiaAthina extends Activity implements ServiceListener
{

	private String hourfrom;
	private String houruntil;
	private ListView mList;
	/**
	 * Created with the activity on the UI thread, so the work posted from handleEvent runs there.
	 */
	private Handler handler = new Handler();
	private String onoma;
	private String adr;
	private EfHospitalsAdapter adapter;
	/**
	 * Holds the same list as the adapter; click positions are looked up here.
	 */
	ArrayList<EfHospitals> finalnosokomeia = new ArrayList<EfHospitals>();
	private TextView mDate;
	/**
	 * Static, so it keeps the value from the latest startNosokomeiaAthina call; compared
	 * case-insensitively with each hospital's category.
	 */
	private static String category;
	
	public static void startNosokomeiaAthina(String cat) {
		category = cat;
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), 
				NosokomeiaAthina.class));	
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
        setContentView(R.layout.farmthesslist);
        setTitle("Εφημερεύοντα Νοσοκομεία Αθήνας");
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
				// Adds a space after every dot, e.g. "A.B" becomes "A. B"; replaceAll takes a
				// regex, hence the escaped dot.
				adr = adr.replaceAll("\\.", ". ");
				hourfrom = finalnosokomeia.get(position).getFromhour();
				houruntil = finalnosokomeia.get(position).getUntilhour();
				// The opening hours go in as one "from έως until" string, and no phone number is
				// passed.
				ActMapItem.StartMapItem(adr, onoma, null, hourfrom+" έως "+houruntil);
	        }
	    });
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registered on every resume so the load events reach this screen while it is in front.
		ServiceNotifier.setserviceListener(this);
		StaticTools.setActiveActivity(this);

		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		Thread t = new Thread(new Runnable() 
		{
			public void run() {
				// Runs off the UI thread; the result comes back through handleEvent, not as a
				// return value.
				DataHandler.getNosokomeiaAttikis(false);
			}
		});
		t.start();		
	}
	

	@Override
	public void handleEvent(final byte event) {
		// 6: Attica hospital data loaded
		if(event==ServiceNotifier.fetchedAttikiHosp)
		{
			handler.post(new Runnable() 
	        {
	            public void run() 
	            {
	        	   // A new list is built instead of clearing the old one, so the adapter and the
	        	   // click handler never see a half-filled list.
	        	   ArrayList<EfHospitals> nosokomeia2show = new ArrayList<EfHospitals>();
		    	   for(int i=0;i<DataHandler.attikihospitals.size();i++)
		    	   {
		    		   if(DataHandler.attikihospitals.get(i).getCat().equalsIgnoreCase(category))
		    			   nosokomeia2show.add(DataHandler.attikihospitals.get(i));
		    	   }		    	   
		    	   if(nosokomeia2show.size()<=0)
		    	   {
		    		   Toast toast = Toast.makeText(getApplicationContext(), "Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υπάρχει συνδεσιμότητα με το internet", Toast.LENGTH_LONG);
		    		   toast.setGravity(Gravity.CENTER, 0, 0);
		    		   toast.show();
		    	   }
		    	   finalnosokomeia = nosokomeia2show;
			       adapter.setListItems(nosokomeia2show);
			       adapter.notifyDataSetChanged();

			       // A null or empty date hides the date view; a later load with a date shows it
			       // again.
			       if(DataHandler.attikihospitals_date==null || DataHandler.attikihospitals_date.equals(""))
					{
						mDate.setVisibility(View.GONE);
					}
					else
					{
						mDate.setText(DataHandler.attikihospitals_date +" ");
						mDate.setVisibility(View.VISIBLE);
					}

		    	   Dialogs.closeWaitingDialog();
	           }
	        });
		}
	}

}
