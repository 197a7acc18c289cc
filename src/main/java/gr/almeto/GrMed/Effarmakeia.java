/*
 * Shows a pharmacy menu screen whose buttons lead to per-region pharmacy lists, a similar-items
 * screen, or the shared bottom tabs. onCreate binds every clickable view to this activity as its
 * single listener, and onClick tells them apart by comparing the clicked view with the stored
 * fields. The four region lists start only when StaticTools.isConnected() reports a connection;
 * otherwise a centered long toast saying there is no internet access is shown instead. onResume
 * registers this screen with StaticTools as the active activity, which static launchers such as
 * FarmAthList.startFarAttiki use as the context for starting the next screen.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Effarmakeia extends Activity implements OnClickListener {

	private TextView attiki;
	private ImageView home;
	private TextView peiraias;
	private TextView thess;
	private TextView restgr;
	private TextView omoiop;
	
	private ImageView refresh;
	private ImageView tel;
	private ImageView sxetika;
	
	private ImageView prwtesvoitheies;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.farmakeia);

		// Each field must be assigned before setOnClickListener, and onClick compares against
		// these same references; a view missing from R.layout.farmakeia would make findViewById
		// return null and the next call throw.
		attiki=(TextView)findViewById(R.id.button1);
		attiki.setOnClickListener(this);
		
		peiraias=(TextView)findViewById(R.id.buttonpeir);
		peiraias.setOnClickListener(this);
		
		thess=(TextView)findViewById(R.id.button2);
		thess.setOnClickListener(this);
				
		restgr=(TextView)findViewById(R.id.button3);
		restgr.setOnClickListener(this);
		
		omoiop=(TextView)findViewById(R.id.button4);
		omoiop.setOnClickListener(this);
	
		home=(ImageView)findViewById(R.id.home);
		home.setOnClickListener(this);
		
		refresh=(ImageView)findViewById(R.id.refresh);
		refresh.setOnClickListener(this);
		
		tel=(ImageView)findViewById(R.id.thlefwno);
		tel.setOnClickListener(this);
		
		prwtesvoitheies=(ImageView)findViewById(R.id.prwtesvoitheies);
		prwtesvoitheies.setOnClickListener(this);
			
		sxetika=(ImageView)findViewById(R.id.sxetika);
		sxetika.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		
	// One toast variable serves every offline branch; only one branch runs per click, so at most
	// one toast is shown.
	Toast toast;
		
		// Views are compared by reference, so a click from a view not stored in these fields falls
		// through every branch and does nothing.
		if (v==attiki){
			
			if(StaticTools.isConnected()){
			
				startActivity(new Intent (this,FarmakeiaAttikiSpinner.class));
			
			}
			else {
				
				 toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχει πρόσβαση στο διαδίκτυο", Toast.LENGTH_LONG);
				 toast.setGravity(Gravity.CENTER, 0, 0);
				 toast.show();
				 
			}
			
		}
		
		else if (v==thess){
			
			if(StaticTools.isConnected()){
				
				startActivity(new Intent(this,ThessFarmSpinner.class));
					
			}
			else {
				
				 toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχει πρόσβαση στο διαδίκτυο", Toast.LENGTH_LONG);
				 toast.setGravity(Gravity.CENTER, 0, 0);
				 toast.show();
				 
			}	
		}
		else if(v==peiraias){
			
			if(StaticTools.isConnected()){
				
				startActivity(new Intent (this,FarmPeirList.class));
				
			}
			else {
				
				 toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχει πρόσβαση στο διαδίκτυο", Toast.LENGTH_LONG);
				 toast.setGravity(Gravity.CENTER, 0, 0);
				 toast.show();
				 
			}	
		}
		else if (v==restgr){
			
			if(StaticTools.isConnected()){
			
				startActivity(new Intent (this,FarmakeiaGrSpinner.class));
					
			}
			else {
				
				 toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχει πρόσβαση στο διαδίκτυο", Toast.LENGTH_LONG);
				 toast.setGravity(Gravity.CENTER, 0, 0);
				 toast.show();
				 
			}	
		}
		else if (v==omoiop){
			
			// Unlike the four region buttons, this one opens OmoioSpinner without checking
			// connectivity.
			startActivity(new Intent (this, OmoioSpinner.class));
	
		}
			else if(v==home){
				
				startActivity(new Intent(this,Epiloges.class));
				
		}
			else if(v==refresh){
			
				// Refresh starts Effarmakeia again through an ordinary Intent rather than
				// recreating the current instance.
				startActivity(new Intent(this,Effarmakeia.class));
			
		}
			else if(v==tel){
				
				// The three tab icons delegate to static StaticTools handlers, which receive
				// nothing from this screen.
				StaticTools.clickedOnTabNumbers();		
		}
			else if(v==prwtesvoitheies){
				
				StaticTools.clickedOnTabBoithies();
		}
			else if(v==sxetika){
				
				StaticTools.clickedOnTabInfo();
		}

		
	}
	public void onResume(){
		 super.onResume();
		 
		 // Registering on every resume, not only in onCreate, keeps the active activity pointing
		 // at this screen when the user comes back to it from another one.
		 StaticTools.setActiveActivity(this);		
		
	}
}
