package gr.almeto.GrMed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * A screen with one spinner, in NomosSelection's pattern: the first entry of the array is the
 * "choose" line, the first selection event is swallowed and the spinner is reset on resume.
 */
public abstract class SpinnerSelection extends Activity
{
	private final int layout;
	private final int spinnerId;
	private final int entries;

	Spinner spinner;

	// Set while the spinner's initial selection event is still to be skipped
	boolean onitem = true;

	protected SpinnerSelection(int layout, int spinnerId, int entries) {
		this.layout = layout;
		this.spinnerId = spinnerId;
		this.entries = entries;
	}

	/** Called with the entry the user chose. */
	protected abstract void onChosen(String entry);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);

	    // Locking to portrait also means rotating the device never recreates this screen.
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    setContentView(layout);
	    // Set here and again in onResume, so StaticTools holds whichever screen came to the front
	    // last.
	    StaticTools.setActiveActivity(this);

	    spinner = (Spinner) findViewById(spinnerId);
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, entries, android.R.layout.simple_spinner_item);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	    spinner.setAdapter(adapter);
	    spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The first call, made for the initial selection, only clears the flag; later
				// calls are the user's choices.
				if (onitem)
					onitem = false;
				else
					onChosen(parent.getItemAtPosition(pos).toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-armed before setSelection(0), so an event from that reset is not taken as a choice.
		onitem = true;
		// Going back to the "choose" line lets the user pick the same entry again.
		spinner.setSelection(0);
		StaticTools.setActiveActivity(this);
	}
}
