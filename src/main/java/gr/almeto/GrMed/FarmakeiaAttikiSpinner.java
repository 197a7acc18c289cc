package gr.almeto.GrMed;

/**
 * Picks the Attica area whose on-duty pharmacies FarmAthList shows.
 */
public class FarmakeiaAttikiSpinner extends SpinnerSelection
{
	public FarmakeiaAttikiSpinner() {
		super(R.layout.perioxesattiki, R.id.spinner2, R.array.attikifarmakeia_array);
	}

	@Override
	protected void onChosen(String entry) {
		// The entry's display text is passed on as is.
		FarmAthList.startFarAttiki(entry);
	}
}
