/*
 * Lists the on-duty Piraeus pharmacies and opens a map entry for the one tapped. It follows the
 * same flow as the Athens list: onResume registers as ServiceNotifier listener and active
 * activity, shows a waiting dialog and fetches on a new thread with
 * DataHandler.getfarmakeiaPeiraia. handleEvent then runs on the UI thread through handler, copies
 * the result into the adapter and closes the dialog. Unlike the Athens list no area filter is
 * applied, so every fetched pharmacy is shown, in the same farmthesslist layout with its own
 * title.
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

import gr.almeto.GrMed.Parsers.FarmPeirAdapter;
import gr.almeto.GrMed.Parsers.FarmRest;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class FarmPeirList extends Activity implements ServiceListener{
	
	private ListView mList;
	private TextView mDate;
	private FarmPeirAdapter adapter;
	/**
	 * Created when the activity is constructed, so it posts to the UI thread; handleEvent depends
	 * on that to touch views from the UI thread.
	 */
	private Handler handler = new Handler();    
	
	
	private String adr,tel,onoma,hour;
	
	/**
	 * Set to the shown list on each fetch event; the item listener indexes it by row position.
	 */
	ArrayList<FarmRest>finalfarmakeia=new ArrayList<FarmRest>();

	/**
	 * Takes no area, since the whole Piraeus list is shown; it launches from
	 * StaticTools.getActiveActivity(), which must already be set.
	 */
	public static void startFarPeiraia(){
		
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), FarmPeirList.class));

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          setContentView(R.layout.farmthesslist);
          setTitle("Εφημερεύοντα Φαρμακεία Πειραιά");
     
          StaticTools.setActiveActivity(this);
         
          adapter = new FarmPeirAdapter(this);
          mDate = (TextView) findViewById(R.id.date);
          mList = (ListView) findViewById(R.id.listView1);
          mList.setAdapter(adapter);
          
          mList.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				 tel=finalfarmakeia.get(position).getTel();
				
				// The map address is the street plus a fixed city name, e.g. "Main St 5" becomes
				// "Main St 5, ΠΕΙΡΑΙΑΣ"; unlike the Athens list the area is left out.
				adr=finalfarmakeia.get(position).getAddress()+", "+"ΠΕΙΡΑΙΑΣ";
				
				onoma=finalfarmakeia.get(position).getName();	
				
				// Opening hours come from getHour here, whereas the Athens entries expose them
				// through getWhen.
				hour=finalfarmakeia.get(position).getHour();
				
				
				ActMapItem.StartMapItem(adr,onoma,tel,hour);	
				
			
			}
        	  
          });
          
	}
	
	public void onResume(){
		 super.onResume();
		 
		 // Called on every resume, not once, since the other list screens also register themselves
		 // through setserviceListener.
		 ServiceNotifier.setserviceListener(this);
		 StaticTools.setActiveActivity(this);

		 Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");

		 // Each resume starts a fresh fetch thread and waiting dialog, so returning from the map
		 // screen reloads the list.
		 new Thread(new Runnable(){
        public void run() {
	               DataHandler.getfarmakeiaPeiraia(false);
	      }
       }).start();
}

@Override
public void handleEvent(byte event) {
       // 8: Piraeus pharmacy data is ready
       if(event==ServiceNotifier.fetchedPeiraia) {
            handler.post(new Runnable() {
                      public void run() {
                    	
     			  ArrayList<FarmRest>farmakeia2show=new ArrayList<FarmRest>();
     			  
     			  // Copies every element by index into a new list, so the adapter and
     			  // finalfarmakeia hold a list object separate from DataHandler.farmakeiaPeiraia,
     			  // though the elements are shared.
     			  for( int i=0; i<DataHandler.farmakeiaPeiraia.size(); i++){
     				  
     				  farmakeia2show.add(DataHandler.farmakeiaPeiraia.get(i));
     			  
                  
     			  }
                  
                  // Zero results, whether nothing is on duty or the download failed, trigger the
                  // combined toast; the empty list still replaces the old contents.
                  if( farmakeia2show.size()<=0){
            		  
            		  Toast toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υ" +
            		  		"πάρχει συνδεσιμότητα με το internet", Toast.LENGTH_LONG);
    				  toast.setGravity(Gravity.CENTER, 0, 0);
    				  toast.show();
            		  
            	  }
                 
                  finalfarmakeia=farmakeia2show;
                  
                      adapter.setListItems(farmakeia2show);
                      adapter.notifyDataSetChanged();
                      // With no date the date view is hidden; a later refresh with a date shows it
                      // again.
                      if((DataHandler.farmakeiaPeiraia_date==null)||DataHandler.farmakeiaPeiraia_date.equals(""))
                	  {
                		  mDate.setVisibility(View.GONE);
                	  }
                	  else{
                		  mDate.setText(DataHandler.farmakeiaPeiraia_date + " ");
                		  mDate.setVisibility(View.VISIBLE);
                		  }
                	
                	  // This is the only place the dialog opened in onResume is dismissed, and it
                	  // runs only for the fetchedPeiraia event.
                	  Dialogs.closeWaitingDialog();
                	  
                      }
                    
            });
        }
    }
 
	}
