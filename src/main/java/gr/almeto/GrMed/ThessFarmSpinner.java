package gr.almeto.GrMed;

/**
 * Picks the Thessaloniki area whose on-duty pharmacies FarmThessList shows.
 */
public class ThessFarmSpinner extends SpinnerSelection
{
	public ThessFarmSpinner() {
		super(R.layout.perioxesthess, R.id.spinner3, R.array.thessfarmakeia_array);
	}

	@Override
	protected void onChosen(String entry) {
		// The entry's display text is passed on as is.
		FarmThessList.startFarThess(entry);
	}
}
