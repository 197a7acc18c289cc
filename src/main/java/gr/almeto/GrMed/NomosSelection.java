/*
 * Shows a spinner of areas and, once the user picks one, passes that area together with a label
 * and a number chosen by the category to Diagnwstika.startDiagnostika on a background thread.
 * Callers go through startNomosSelection, which stores the category in the static katigoria before
 * launching, so every instance reads the value from the latest launch. A flag makes the listener
 * ignore the selection event that follows setting up or resetting the spinner, so only a real user
 * choice starts a lookup.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class NomosSelection extends Activity 
{

	Spinner spinner;

	/**
	 * Category set by the caller, 1 to 6; any other value makes a selection start nothing.
	 */
	public static int katigoria = 0;
		
	/**
	 * StaticTools must already hold the current activity, which is the one that launches this
	 * screen.
	 */
	public static void startNomosSelection(int kat) {
		katigoria = kat;
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(), 
				NomosSelection.class));	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	    setContentView(R.layout.nomoi);
	    StaticTools.setActiveActivity(this);
	        
	    spinner = (Spinner) findViewById(R.id.spinner);
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.nomoi_array, android.R.layout.simple_spinner_item);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        
	    spinner.setAdapter(adapter);
	    spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
	}

	// Set while the spinner's initial selection event is still to be skipped
	boolean onitem = true;

	@Override
	public void onResume()
	{
		super.onResume();
		// Reset before setSelection(0) so the event this may raise is swallowed, and the spinner
		// is back on its first area at every return.
		onitem = true;
		spinner.setSelection(0);
		StaticTools.setActiveActivity(this);
	}
	
	
	public class MyOnItemSelectedListener implements OnItemSelectedListener 
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
        {
			if(onitem)
			{
				onitem = false;
			}
			else
			{
				Dialogs.showWaitingDialog("Παρακαλώ περιμένετε...");
				
				// Read on the UI thread and captured as final so the worker thread can use it.
				final String selectednomos = parent.getItemAtPosition(pos).toString();
				Thread t = new Thread(new Runnable() 
				{
					public void run() {
						if(katigoria == 1)
							Diagnwstika.startDiagnostika(selectednomos, "Διαγνωστικό κέντρο",1);
						
						else if(katigoria == 2)
							Diagnwstika.startDiagnostika(selectednomos, "Νοσοκομείο", 3);
						
						else if(katigoria == 3)
							Diagnwstika.startDiagnostika(selectednomos, "ΕΚΑΒ",2);
						
						else if(katigoria == 4)
							Diagnwstika.startDiagnostika(selectednomos, "Ιδιωτική Κλινική", 6);
						
						else if(katigoria == 5)
							Diagnwstika.startDiagnostika(selectednomos, "ΙΚΑ",5);
						
						else if(katigoria == 6)
							Diagnwstika.startDiagnostika(selectednomos, "Κέντρο Υγείας", 4);
					}
				});
				t.start();
				
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) 
		{
		}
	}

}
