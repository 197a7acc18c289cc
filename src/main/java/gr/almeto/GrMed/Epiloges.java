/*
 * Acts as the services menu: each icon either opens another activity, hands off to NomosSelection
 * with a numeric code, or triggers one of the StaticTools tab handlers. onCreate wires all
 * thirteen image views to this activity as the listener, and onClick branches on view identity.
 * Only the hospitals entry checks connectivity first; when there is none it shows a centered
 * no-internet toast instead. onResume records this screen as StaticTools' active activity, which
 * static launchers such as FarmAthList.startFarAttiki use as the context for startActivity.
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
import android.widget.Toast;

public class Epiloges extends Activity implements OnClickListener {
	
	private ImageView home;
	private ImageView refresh;
	private ImageView thl;
	private ImageView voitheies;
	private ImageView sxetika;
	private ImageView farmakeia; 
	private ImageView hospitals;
	
	private ImageView nosokomeia;
	private ImageView kentraygeias;
	private ImageView ika;
	private ImageView ekab;
	private ImageView diagkentra;
	private ImageView klinikes;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.services);
		
		home=(ImageView)findViewById(R.id.home);
		home.setOnClickListener(this);
		
		refresh=(ImageView)findViewById(R.id.refresh);
		refresh.setOnClickListener(this);
		
		farmakeia=(ImageView)findViewById(R.id.farmakeia);
		farmakeia.setOnClickListener(this);
		
		// nosokomeia is bound to the view with id ellada, a different view from hospitals, so the
		// two icons take separate branches in onClick.
		nosokomeia=(ImageView)findViewById(R.id.ellada); 
		nosokomeia.setOnClickListener(this);
		
		hospitals=(ImageView)findViewById(R.id.hospitals); 
		hospitals.setOnClickListener(this);
		
		kentraygeias=(ImageView)findViewById(R.id.kentraygeias); 
		kentraygeias.setOnClickListener(this);
		
		ekab=(ImageView)findViewById(R.id.ekab); 
		ekab.setOnClickListener(this);
		
		diagkentra=(ImageView)findViewById(R.id.diagnwstika); 
		diagkentra.setOnClickListener(this);
		
		klinikes=(ImageView)findViewById(R.id.klinikes); 
		klinikes.setOnClickListener(this);

		ika=(ImageView)findViewById(R.id.ika); 
		ika.setOnClickListener(this);
		
		thl=(ImageView)findViewById(R.id.thlefwno);
		thl.setOnClickListener(this);
		
		voitheies=(ImageView)findViewById(R.id.prwtesvoitheies);
		voitheies.setOnClickListener(this);
		
		sxetika=(ImageView)findViewById(R.id.sxetika);
		sxetika.setOnClickListener(this);
		
		
	}

	@Override
	public void onClick(View v) {

		// Home leads to Start here, while the pharmacy screen's home icon leads back to Epiloges.
		if(v==home){
			
			startActivity(new Intent(this,Start.class));
		}
		else if(v==refresh){
		
			startActivity(new Intent(this,Epiloges.class));
		}
		else if(v==thl){
			
			StaticTools.clickedOnTabNumbers();		
		}
		else if(v==voitheies){
			
			StaticTools.clickedOnTabBoithies();		
		}
		else if(v==sxetika){
			
			StaticTools.clickedOnTabInfo();		
		}
		else if(v==farmakeia){
			
			
			// The pharmacy menu opens without a connectivity check; its own region buttons perform
			// that check.
			startActivity(new Intent(this,Effarmakeia.class));
		}
		else if(v==hospitals){

			if(StaticTools.isConnected()){
				
			startActivity(new Intent(this,HospitalsSelection.class));
			}
			
			else{
				
				Toast toast=Toast.makeText(getApplicationContext(), "Δεν υπάρχει πρόσβαση στο διαδίκτυο", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
			}	
		}
		else if(v==diagkentra){
			
			// Each of these six icons passes a different integer from 1 to 6 to
			// NomosSelection.startNomosSelection; reusing a value would make two icons pass the
			// same code.
			NomosSelection.startNomosSelection(1);
		}
		else if(v==nosokomeia){
			
			NomosSelection.startNomosSelection(2);
		}
		else if(v==kentraygeias){
			
			NomosSelection.startNomosSelection(6);	
		}
		else if(v==ekab){
			
			NomosSelection.startNomosSelection(3);
			
		}
		else if (v==klinikes){
			
			NomosSelection.startNomosSelection(4);
		}
		else if (v==ika){
			
			NomosSelection.startNomosSelection(5); 
		}
		
		
		
		
	}
	public void onResume(){
		 super.onResume();
		 
		 // Set on every resume so static launchers start their screens from this activity when it
		 // is in front.
		 StaticTools.setActiveActivity(this);
	
	}
}
