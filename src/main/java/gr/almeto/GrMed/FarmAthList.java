/*
 * Lists the on-duty Athens pharmacies for one area and opens a map entry for the one tapped. A
 * caller sets the area through startFarAttiki, which stores it in the static polh before launching
 * this activity. Each onResume registers as the ServiceNotifier listener, shows a waiting dialog
 * and fetches the data on a new thread through DataHandler.getfarmakeiaAthinas. handleEvent then
 * filters DataHandler.farmakeiaAthinas by area on the UI thread, fills the adapter and closes the
 * dialog, while finalfarmakeia keeps the shown list so tapped positions map to the right pharmacy.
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

import gr.almeto.GrMed.Parsers.FarmAth;
import gr.almeto.GrMed.Parsers.FarmAthAdapter;
import gr.almeto.GrMed.Service.ServiceListener;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.util.ArrayList;

public class FarmAthList extends Activity implements ServiceListener{
	
	 private ListView mList;
	 private TextView mDate;
	 private FarmAthAdapter adapter;
	 private Handler handler = new Handler(); 
	 /**
	  * Static and shared by all instances: a later startFarAttiki call with another area changes
	  * the filter applied at the next fetch event.
	  */
	 public static String polh;
	 
	 private String tel,adr,onoma,hour;
	 
	 /**
	  * Replaced as a whole on each fetch event and never modified in place; the item listener
	  * reads it by row position.
	  */
	 ArrayList<FarmAth> finalfarmakeia= new ArrayList<FarmAth>();
	
	 
	 /**
	  * Both the Intent's context and the caller of startActivity come from
	  * StaticTools.getActiveActivity(), so some activity must have registered itself before this
	  * runs.
	  */
	 public static void startFarAttiki(String perioxh){
			
			polh=perioxh;
			StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), FarmAthList.class));
		
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.farmthesslist);
		setTitle("Εφημερεύοντα Φαρμακεία Αττικής");

		StaticTools.setActiveActivity(this);
            
			 
        adapter = new FarmAthAdapter(this);
        mDate = (TextView) findViewById(R.id.date);
        mList = (ListView) findViewById(R.id.listView1);
        mList.setAdapter(adapter);
        
        mList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				
			// position indexes finalfarmakeia, which was set to the same list handed to the
			// adapter, so the tapped row and the pharmacy read agree.
			tel=	finalfarmakeia.get(position).getTel();
				
			// The map address joins street, area and a fixed city, e.g. address "Main St 5" and
			// area "Kifisia" give "Main St 5, Kifisia, ΑΘΗΝΑ".
			adr=finalfarmakeia.get(position).getAddress()+", "+finalfarmakeia.get(position).getArea()+", ΑΘΗΝΑ";
			
			onoma=finalfarmakeia.get(position).getName();
			
			hour=finalfarmakeia.get(position).getWhen();
				
			ActMapItem.StartMapItem(adr,onoma,tel,hour);
			
				
			}
        	
        });
    
	}
	
	public void onResume(){
		 super.onResume();
		 
		 ServiceNotifier.setserviceListener(this);
		 StaticTools.setActiveActivity(this);

		 // The dialog is closed only in the fetchedAth branch of handleEvent, so if that event
		 // never arrives it stays open.
		 Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");

		 // The download runs off the UI thread; its result arrives later through handleEvent
		 // rather than as a return value.
		 new Thread(new Runnable(){
        public void run() {
	               DataHandler.getfarmakeiaAthinas(false); 
	      }
       }).start();
}

@Override
public void handleEvent(byte event) {
       // 1: Athens pharmacy data is ready
       if(event==ServiceNotifier.fetchedAth) {
            // handleEvent may be called from the fetch thread, so all view work is posted to
            // handler, which was created with the activity on the UI thread.
            handler.post(new Runnable() {
                      public void run() {
                          	
                    	  ArrayList<FarmAth>farmakeia2show=new ArrayList<FarmAth>();
                    	  
                    	  for( int i=0; i< DataHandler.farmakeiaAthinas.size(); i++){
                    		  
                    		  
                    		  // The match ignores case, so an area "KIFISIA" matches polh
                    		  // "kifisia"; if polh is null nothing matches and the list ends up
                    		  // empty.
                    		  if(DataHandler.farmakeiaAthinas.get(i).getArea().equalsIgnoreCase(polh)){
                    			  
                    			  farmakeia2show.add(DataHandler.farmakeiaAthinas.get(i));
                    			  
                    		  }
                    		  }
                    		  
                    	  // An empty result covers both an area with no match and a failed
                    	  // download, hence one toast naming both causes; the empty list is still
                    	  // passed to the adapter below.
                    	  if( farmakeia2show.size()<=0){
                    		  
                    		  Toast toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχουν αποτελέσματα για τα κριτήρια που θέσατε ή δεν υ" +
                    		  		"πάρχει συνδεσιμότητα με το internet", Toast.LENGTH_LONG);
							  toast.setGravity(Gravity.CENTER, 0, 0);
							  toast.show();
                    		  
                    	  }
                    	  
                    	  finalfarmakeia=farmakeia2show;
                          adapter.setListItems(farmakeia2show);
                          adapter.notifyDataSetChanged();
                          
                          // A null or empty date hides the date label; otherwise the date is shown
                          // with a trailing space.
                          if((DataHandler.farmakeiaAthinas_date==null)||DataHandler.farmakeiaAthinas_date.equals(""))
			  		  {
			  			  mDate.setVisibility(View.GONE);
			  		  }
			  		  else{
			  			  mDate.setText(DataHandler.farmakeiaAthinas_date + " ");
			  			  mDate.setVisibility(View.VISIBLE);
			  			  }
			  		  
			  		
			  		  Dialogs.closeWaitingDialog();
                          
                      }
                    
            });
        }
    }
}
