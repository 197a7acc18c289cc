package gr.almeto.GrMed;

import android.content.Intent;

/**
 * Picks the specialty whose on-duty hospitals are shown, in Athens (1) or Thessaloniki (2).
 */
public class KlinikiSelection extends SpinnerSelection
{
	/**
	 * 1 for Athens, 2 for Thessaloniki; any other value makes onChosen do nothing.
	 */
	public static int poli = 0;

	/**
	 * Stores the city in a static field because the Intent carries no extras, as
	 * NomosSelection does with its category.
	 */
	public static void startKlinikiSelection(int city) {
		// Set before the start, so the new screen's onChosen reads this city.
		poli = city;
		StaticTools.getActiveActivity().startActivity(new Intent(StaticTools.getActiveActivity(),
				KlinikiSelection.class));
	}

	public KlinikiSelection() {
		super(R.layout.athhosp, R.id.spinner, R.array.klinikes_array);
	}

	@Override
	protected void onChosen(String entry) {
		if (poli == 1)
			NosokomeiaAthina.startNosokomeiaAthina(entry);
		else if (poli == 2)
			Nosokomeiathess.startNosokomeiathess(entry);
	}
}
