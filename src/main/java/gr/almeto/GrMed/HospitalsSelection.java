/*
 * Menu screen of four image buttons handled by one click listener. Two of them open
 * KlinikiSelection with group 1 or 2, one goes to Start and one to Epiloges. On resume it
 * registers itself as the active activity, which static launchers such as KlinikiSelection may
 * rely on.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class HospitalsSelection extends Activity implements OnClickListener  {

	private ImageView efnosokomath;
	private ImageView efnosokomthess;
	private ImageView home;
	private ImageView refresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.hospitals);

		efnosokomath = (ImageView) findViewById(R.id.nosokomeia);
		efnosokomath.setOnClickListener(this);

		efnosokomthess = (ImageView) findViewById(R.id.nosokomeia1);
		efnosokomthess.setOnClickListener(this);

		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(this);

		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setOnClickListener(this);

	}
	
	/**
	 * Matches the clicked view by identity against the stored fields; a view that matches none
	 * does nothing.
	 */
	public void onClick(View v) {
		if (v == home)
			startActivity(new Intent(this, Start.class));
		else if (v == refresh)
			startActivity(new Intent(this, Epiloges.class));
		else if(v==efnosokomath)
			KlinikiSelection.startKlinikiSelection(1);
		else if(v==efnosokomthess)
			KlinikiSelection.startKlinikiSelection(2);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		StaticTools.setActiveActivity(this);
	}

}
