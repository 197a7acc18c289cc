/*
 * Robolectric tests of the on-duty pharmacy lists for Attica, Piraeus, Thessaloniki and the rest
 * of Greece, and of the map screen a row opens. Each compares Host's screen text with the stub
 * feeds. They cover filtering by area, the empty result, hour wording, the position marker, the
 * call and directions intents, and the messages shown when the map has no fix or cannot place an
 * address.
 */
package gr.almeto.GrMed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6 to J9 and J13: the on-duty pharmacy lists and the map screen they open. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyTest {

	/**
	 * Reads the visibility of a view on the front screen, for lines that are hidden rather than
	 * left empty.
	 */
	static int visibility(Host host, int id) {
		return host.front().findViewById(id).getVisibility();
	}

	@Test
	public void atticaListsThePickedAreaAndARowOpensItsMap() throws Exception {
		// spinner2 is FarmakeiaAttikiSpinner's spinner. Picking an entry passes that area to
		// FarmAthList.
		Host host = new Host().run("synexeia farmakeia button1 spinner2=ΑΜΠΕΛΟΚΗΠΟΙ");
		String list = host.screen();
		assertTrue(list, list.contains("Εφημερίες Σαββάτου 12/12/2026"));
		assertTrue(list.contains("Κωνσταντίνου Μαρία\nΑΜΠΕΛΟΚΗΠΟΙ\n21:00 - 08:00"));
		// The list shows only pharmacies of the picked area.
		assertFalse(list.contains("Νικολάου Ελένη"));

		// The second row opens the map of Κωνσταντίνου Μαρία, with address and phone that the list
		// row does not show.
		String map = host.steps("listView1#1").screen();
		assertTrue(map, map.contains("Πανόρμου 15, ΑΜΠΕΛΟΚΗΠΟΙ, ΑΘΗΝΑ\n2106923456\n21:00 - 08:00"));
		assertTrue(map.contains("marker: Κωνσταντίνου Μαρία @ 37987200,23757300"));
	}

	@Test
	public void anAreaWithNoPharmacyOnDutySaysSo() throws Exception {
		Host host = new Host().run("synexeia farmakeia button1 spinner2=ΓΛΥΦΑΔΑ");
		// An area with nothing on duty stays on the list screen and shows a toast.
		assertEquals("FarmAthList", host.front().getLocalClassName());
		assertTrue(host.screen().contains("-- toast: Δεν υπάρχουν αποτελέσματα για τα κριτήρια"));
	}

	@Test
	public void piraeusListsTheWholeFeedCleaned() throws Exception {
		// buttonpeir opens the Piraeus list directly, with no spinner step.
		Host host = new Host().run("synexeia farmakeia buttonpeir");
		String list = host.screen();
		assertTrue(list, list.contains("Αλεξίου Σοφία\nΓρηγορίου Λαμπράκη 45\n2104111234\n08:00 - 21:00"));
		assertTrue(list.contains("Μιχαηλίδης Πέτρος & ΣΙΑ"));

		String map = host.steps("listView1#0").screen();
		assertTrue(map, map.contains("Γρηγορίου Λαμπράκη 45, ΠΕΙΡΑΙΑΣ"));
		assertTrue(map.contains("marker: Αλεξίου Σοφία @ 37942986,23646982"));
	}

	@Test
	public void thessalonikiPassesHoursOnlyForPharmaciesOpenAfterMidnight() throws Exception {
		Host host = new Host().run("synexeia farmakeia button2 spinner3=ΚΕΝΤΡΟ");
		String list = host.screen();
		// A pharmacy closing at midnight shows its from and until hours. One open past midnight
		// shows that it continues until 08:30.
		assertTrue(list, list.contains("Ιωαννίδου Χρυσούλα\nΤσιμισκή 55\n2310234567\nαπό 20:30 μέχρι 00:00"));
		assertTrue(list.contains("Παπαδάκης Στέλιος\nΕγνατίας 120\n2310278901\nσυνεχίζει μέχρι 08:30 το πρωί"));

		host.steps("listView1#0");
		assertTrue(host.screen().contains("Τσιμισκή 55, ΚΕΝΤΡΟ, 54623, ΘΕΣΣΑΛΟΝΙΚΗ"));
		// For the pharmacy that closes at midnight, the map hides the hours line.
		assertEquals(View.GONE, visibility(host, R.id.thessitemWhen));

		// A new Host opens the second row from a clean start.
		String overnight = new Host().run("synexeia farmakeia button2 spinner3=ΚΕΝΤΡΟ listView1#1").screen();
		assertTrue(overnight, overnight.contains("Εγνατίας 120, ΚΕΝΤΡΟ, 54630, ΘΕΣΣΑΛΟΝΙΚΗ\n2310278901\nέως 08:30 το πρωί"));
	}

	@Test
	public void restOfGreeceCutsTheOpeningHoursOutOfTheFeedText() throws Exception {
		Host host = new Host().run("synexeia farmakeia button3 spinner1=ΠΑΤΡΑ");
		String list = host.screen();
		// The row ends right after "21:00 έως 08:00", so the feed text around the hours has been
		// cut away.
		assertTrue(list, list.contains("Σπυρόπουλος Ηλίας\nΜαιζώνος 95\n2610623456\n21:00 έως 08:00\n"));

		String map = host.steps("listView1#1").screen();
		assertTrue(map, map.contains("Μαιζώνος 95, ΠΑΤΡΑ\n2610623456\n21:00 έως 08:00\n"));
		assertTrue(map.contains("marker: Σπυρόπουλος Ηλίας @ 38246639,21734573"));
	}

	@Test
	public void mapShowsWhereYouAreCallsThePhoneAndGivesDirections() throws Exception {
		Host host = new Host().run("");
		host.fix(LocationManager.GPS_PROVIDER, 37.9, 23.7, 10);
		// The fix comes before the steps so that the map places the "Βρίσκεστε εδώ" marker at
		// 37.9, 23.7.
		host.steps("synexeia farmakeia button1 spinner2=ΚΥΨΕΛΗ listView1#0");
		String map = host.screen();
		assertTrue(map, map.contains("marker: Βρίσκεστε εδώ @ 37900000,23700000"));
		assertTrue(map.contains("marker: Νικολάου Ελένη @ 38000600,23738600"));

		// Host counts markers across overlays in order. #1 taps the pharmacy and starts
		// directions, the phone line starts a call, and #0 taps your own position and shows a
		// toast.
		host.steps("showpratmap#1 thessitemTel showpratmap#0");
		Intent directions = host.outside().get(0);
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// The route runs from the fix to the pharmacy point, written with six decimals: 38000600
		// microdegrees becomes 38.000600.
		assertTrue(directions.getDataString(), directions.getDataString().endsWith("saddr=37.9,23.7&daddr=38.000600,23.738600"));
		assertEquals("tel:2108812345", host.outside().get(1).getDataString());
		assertTrue(host.screen().contains("-- toast: Βρίσκεστε εδώ"));
	}

	@Test
	public void mapWithoutAFixSaysSoAndAnUnknownAddressGivesTheMessage() throws Exception {
		// No fix was given here, so the map shows a dialog and a toast and places no markers.
		Host host = new Host().run("synexeia farmakeia button3 spinner1=ΚΑΡΠΑΘΟΣ listView1#0");
		String map = host.screen();
		assertTrue(map, map.contains("-- dialog\n"));
		assertTrue(map.contains("τα στοιχεία της διεύθυνσης δεν είναι επαρκή για εμφάνιση στον χάρτη"));
		assertTrue(map.contains("-- toast: Τα στοιχεία της διεύθυνσης σας δεν είναι επαρκή"));
		assertFalse(map.contains("marker:"));

		// The second row's address cannot be placed on the map. The dialog must show that message
		// and no longer the waiting text.
		String unplaced = new Host().run("synexeia farmakeia button3 spinner1=ΚΑΡΠΑΘΟΣ listView1#1").screen();
		assertTrue(unplaced, unplaced.contains("-- dialog\nGR Med\nτα στοιχεία της διεύθυνσης δεν είναι επαρκή"));
		assertFalse(unplaced.contains("Παρακαλώ περιμένετε"));
	}
}
