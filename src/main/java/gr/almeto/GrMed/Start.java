/*
 * Launcher screen. It locks the screen to portrait, wires the continue and terms images, registers
 * itself with StaticTools as the active activity, requests a location manager, and shows the
 * disclaimer on first launch. It then runs DataHandler.init on a background thread behind a
 * waiting dialog. Continue opens Epiloges, and the terms image shows the disclaimer again.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class Start extends Activity implements OnClickListener {
    /**
     * Static, so it outlives the activity instance; it is set and used only in checkFirstTime.
     */
    private static SharedPreferences.Editor editor;
    private SharedPreferences settings;
	private ImageView synexeia;
	private ImageView oroi;
	private boolean firstTime;
	/**
	 * The same string names both the preferences file and the boolean key inside it.
	 */
	private String FIRSTTIMETAG ="GRFUELFIRST";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.welcomescreen);

		synexeia=(ImageView)findViewById(R.id.synexeia);
		synexeia.setOnClickListener(this);
		
		oroi=(ImageView)findViewById(R.id.oroixrisis);
		oroi.setOnClickListener(this);
		
		StaticTools.setActiveActivity(this);
		StaticTools.getLocationManager(StaticTools.LocationProvider.BESTOFBOTH);
		checkFirstTime();
		
		
		Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
		// Init runs off the UI thread, and the waiting dialog is closed from that worker thread
		// once init returns.
		new Thread(new Runnable() {
		    public void run() {
		    	DataHandler.init();
		    	Dialogs.closeWaitingDialog();
		    }
		  }).start();

	}

	@Override
	public void onClick(View v) {
	
		// Compares the clicked view by identity against the two stored images.
		if (v==synexeia)
        	startActivity(new Intent(this, Epiloges.class));	  
		else if(v==oroi) 
			StaticTools.clickedOnDisclaimer();
		
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registering again on resume keeps getActiveActivity pointing at this screen when it
		// returns to the front; the list adapters fetch their row drawables through it.
		StaticTools.setActiveActivity(this);
	} 

	// Shows the disclaimer only on the very first launch
	private void checkFirstTime(){
        settings = getSharedPreferences(FIRSTTIMETAG, MODE_PRIVATE);
        editor = settings.edit();
        // With no stored value the default is true, so a first run reads true.
        firstTime = settings.getBoolean(FIRSTTIMETAG, true);
        if (firstTime) {
        	// The flag is written with commit before the disclaimer is shown, so the disclaimer is
        	// not shown again on the next launch even if this one is cut short.
        	editor.putBoolean(FIRSTTIMETAG, false).commit();
        	StaticTools.clickedOnDisclaimer();
        }			    	    
	}
}
