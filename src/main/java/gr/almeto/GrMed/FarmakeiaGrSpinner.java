package gr.almeto.GrMed;

/**
 * Picks the town whose on-duty pharmacies FarmRestList shows.
 */
public class FarmakeiaGrSpinner extends SpinnerSelection
{
	public FarmakeiaGrSpinner() {
		super(R.layout.nomoifarmakeia, R.id.spinner1, R.array.nomoifarmakeia_array);
	}

	@Override
	protected void onChosen(String entry) {
		// The entry's display text is passed on as is.
		FarmRestList.startFarGreece(entry);
	}
}
