/*
 * Lists homeopathic pharmacies for one area and opens a map entry with address, name and phone for
 * the tapped one. startOmoioList stores the area in the static nomos before launching. onResume
 * registers the activity as the ServiceNotifier listener and asks DataHandler for the data
 * directly, with no worker thread or waiting dialog. handleEvent posts a filter of
 * DataHandler.omoiop by area, matched case-insensitively, and gives the result to both the adapter
 * and finalomoio; an empty result just leaves the list empty.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import gr.almeto.GrMed.Parsers.Omoio;
import gr.almeto.GrMed.Parsers.OmoioAdapter;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class OmoioList extends Activity implements ServiceListener
{
	private String onoma;
	private String adr;
	private OmoioAdapter adapter;
	ArrayList<Omoio> finalomoio = new ArrayList<Omoio>();
	private TextView mDate;
	private ListView mList;	
	public static String nomos;

	/**
	 * Created on the UI thread with the activity, so the filtering in handleEvent runs there.
	 */
	private Handler handler = new Handler();

	/**
	 * Sets the static area before starting the activity; the area is shared by every instance.
	 */
	public static void startOmoioList(String area) {
		nomos = area;
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), 
				OmoioList.class));	
	}

	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
        setContentView(R.layout.farmthesslist);
        StaticTools.setActiveActivity(this);

        
        adapter  = new OmoioAdapter(this);
	    mDate = (TextView) findViewById(R.id.date);
	    // Hidden from the start because this list has no date to show.
	    mDate.setVisibility(View.GONE);
      
        mList = (ListView) findViewById(R.id.listView1);
        mList.setAdapter(adapter);    
        setTitle("Ομοιοπαθητικά");
        mList.setOnItemClickListener(new OnItemClickListener() 
	    {
                	       
			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position, long id) 
	        {            
				// Kept in fields, which the Runnable below reads.
				tel = finalomoio.get(position).getTel();
				onoma = finalomoio.get(position).getName();
				// A copy of the area name loses the word, so the static nomos still matches the
				// filter in handleEvent on the next load.
				String perioxi = nomos;
				// Example: an area "Χ Κεντρο" becomes "Χ " with its trailing space, and that text
				// is put into the address.
				if(perioxi.contains("Κεντρο"))
					perioxi = perioxi.replaceAll("Κεντρο", "");
				// Replace the placeholder word in the address with the area name
				adr = finalomoio.get(position).getAddr().replaceAll("ΚΕΝΤΡΟ", perioxi);
	        	runOnUiThread(new Runnable() {
	        		public void run() 
	        		{	    	
	        			ActMapItem.StartMapItem(adr, onoma, tel,null);
	        		}
	        	});	        
	        }
	    });
	}
	
	private String tel;

	@Override
	public void onResume()
	{
		super.onResume();
		ServiceNotifier.setserviceListener(this);
		StaticTools.setActiveActivity(this);
		// The list is filled only when handleEvent receives the loaded event.
		DataHandler.getOmoiopathitika(false);
		
	}
	
	@Override
	public void handleEvent(final byte event) {
		// 5: homeopathic pharmacy data loaded
		if(event==ServiceNotifier.fetchedOmoio)
		{
			handler.post(new Runnable() 
	        {
	            public void run() 
	            {
	        	   ArrayList<Omoio> omoiopathitika2show = new ArrayList<Omoio>();
		    	   for(int i=0;i<DataHandler.omoiop.size();i++)
		    	   {
		    		   if(DataHandler.omoiop.get(i).getNomos().equalsIgnoreCase(nomos))
		    			   omoiopathitika2show.add(DataHandler.omoiop.get(i));
		    	   }
		    	   // Replaced at the same moment as the adapter's items so click positions match
		    	   // the rows.
		    	   finalomoio = omoiopathitika2show;
			       adapter.setListItems(omoiopathitika2show);
			       adapter.notifyDataSetChanged();
	           }
	        });
		}
	}

}
