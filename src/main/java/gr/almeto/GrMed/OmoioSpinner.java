package gr.almeto.GrMed;

/**
 * Picks the area whose homeopathic pharmacies OmoioList shows.
 */
public class OmoioSpinner extends SpinnerSelection
{
	public OmoioSpinner() {
		super(R.layout.omoiopspinner, R.id.spinner4, R.array.omoiopfarmakeia_array);
	}

	@Override
	protected void onChosen(String entry) {
		// The entry's display text is passed on as is.
		OmoioList.startOmoioList(entry);
	}
}
