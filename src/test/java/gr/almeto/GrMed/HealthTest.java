/*
 * Robolectric tests that drive the app through Host step strings against the stub servers and
 * compare the screen text Host prints. They cover homeopathic pharmacies, on-duty hospitals,
 * health-unit lists, the health-guide phone lookup, the Athens pharmacy page, GPSReceiver's choice
 * of fix and the location watchdog. Each UI test starts with a fresh Host.run, which clears the
 * waiting dialog, stops the location manager and drops the best fix.
 */
package gr.almeto.GrMed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import gr.almeto.GrMed.Parsers.AttikiInfo;
import gr.almeto.GrMed.Parsers.FarmInfo;
import gr.almeto.GrMed.Parsers.RestInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServers;

/** J10 to J12, J14 and J15: homeopathic pharmacies, hospitals, health units, location, pharmacy page. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

	@Test
	public void homeopathicListPutsTheAreaInPlaceOfKentro() throws Exception {
		// The quoted form is needed because the entry contains a space. Host's STEP pattern tries
		// id="text" before id=text.
		Host host = new Host().run("synexeia farmakeia button4 spinner4=\"Αθήνα Κεντρο\"");
		String list = host.screen();
		// The list shows the area as ΚΕΝΤΡΟ, while the map below shows the same record's address
		// with Αθήνα.
		assertTrue(list, list.contains("Ομοιοπαθητικό Φαρμακείο Σταδίου\nΣταδίου 10, ΚΕΝΤΡΟ\n2103221234"));
		assertFalse(list.contains("Βενιζέλου"));

		// listView1#0 builds the first row's view and calls performItemClick on it. Host then
		// follows the map activity that the click starts.
		String map = host.steps("listView1#0").screen();
		assertTrue(map, map.contains("Σταδίου 10, Αθήνα \n2103221234"));
		// Host prints marker points in microdegrees, so 37983810 is 37.983810 degrees.
		assertTrue(map.contains("marker: Ομοιοπαθητικό Φαρμακείο Σταδίου @ 37983810,23727539"));

		// back destroys the map and restarts and resumes the list, which must still show its rows.
		String again = host.steps("back").screen();
		assertTrue(again, again.contains("Ομοιοπαθητικό Φαρμακείο Σταδίου\nΣταδίου 10, ΚΕΝΤΡΟ"));
	}

	@Test
	public void onDutyHospitalsOfASpecialtyInEitherCity() throws Exception {
		// nosokomeia leads to the Athens hospitals. In the run below, nosokomeia1 leads to the
		// Thessaloniki ones.
		Host athens = new Host().run("synexeia hospitals nosokomeia spinner=Καρδιολογική");
		String list = athens.screen();
		// Each row gives name, municipality, address, "from" and "until" on separate lines. An
		// until time past midnight carries "(επομένης)".
		assertTrue(list, list.contains("Ωνάσειο Καρδιοχειρουργικό Κέντρο\nΔήμος Καλλιθέας\nΛεωφ.Συγγρού 356\nΑπό: 14:30\nΈως: 08:00 (επομένης)"));
		assertFalse(list.contains("Λαϊκό"));
		String map = athens.steps("listView1#0").screen();
		// The map joins the same fields differently: address before municipality, and one "from
		// έως until" line.
		assertTrue(map, map.contains("Λεωφ. Συγγρού 356, Δήμος Καλλιθέας\n14:30 έως 08:00 (επομένης)"));
		assertTrue(map.contains("@ 37955600,23702800"));

		String thess = new Host().run("synexeia hospitals nosokomeia1 spinner=Ορθοπαιδική listView1#0").screen();
		assertTrue(thess, thess.contains("Γ.Ν.Θ. Παπαγεωργίου\nΠεριφερειακή Οδός Νέας Ευκαρπίας, Δήμος Παύλου Μελά"));
		assertTrue(thess.contains("@ 40672200,22935000"));
	}

	@Test
	public void hospitalsSayWhenOffline() throws Exception {
		Host host = new Host().run("synexeia");
		// The network is cleared after startup, so only the hospitals step sees no connection. The
		// app stays on Epiloges and shows a toast.
		MenuTest.offline();
		host.steps("hospitals");
		assertEquals("Epiloges", host.front().getLocalClassName());
		assertTrue(host.screen().contains("-- toast: Δεν υπάρχει πρόσβαση στο διαδίκτυο"));
	}

	@Test
	public void eachHealthUnitIconListsItsCategoryWithThePhoneOfTheGuide() throws Exception {
		// Each row holds the icon id, the title expected after "Diagnwstika: " and the expected
		// row text. All six icons open the same activity with a different title.
		String[][] icons = { { "diagnwstika", "Διαγνωστικά Κέντρα", "Διαγνωστικό Κέντρο Τσιμισκή\nΤσιμισκή 40, Δ. Θεσσαλονίκης\n2310250000" },
				{ "ellada", "Νοσοκομεία", "Γ.Ν.Θ. Ιπποκράτειο\nΚωνσταντινουπόλεως 49, Δ. Θεσσαλονίκης\n2313312000" },
				{ "ekab", "ΕΚΑΒ", "ΕΚΑΒ Θεσσαλονίκης\nΑγ.Δημητρίου 1, Δ. Θεσσαλονίκης\n2310550000" },
				{ "klinikes", "Ιδιωτικές Κλινικές", "Κλινική Καλαμαριάς\nΠόντου 10, Δ. Καλαμαριάς\n2310380000" },
				{ "ika", "ΙΚΑ", "ΙΚΑ Καλαμαριάς\nΚομνηνών 20, Δ. Καλαμαριάς\n2310420000" },
				{ "kentraygeias", "Κέντρα Υγείας", "Κέντρο Υγείας Ευόσμου\nΜεγ.Αλεξάνδρου 5, Δ. Ευόσμου\n2310760000" } };
		for (String[] icon : icons) {
			// A new Host for each icon keeps one category's screen from carrying into the next.
			String list = new Host().run("synexeia " + icon[0] + " spinner=ΘΕΣΣΑΛΟΝΙΚΗΣ").screen();
			assertTrue(list, list.startsWith("== Diagnwstika: " + icon[1] + "\n"));
			assertTrue(list, list.contains(icon[2]));
		}
		String map = new Host().run("synexeia ekab spinner=ΘΕΣΣΑΛΟΝΙΚΗΣ listView1#0").screen();
		// The map writes the address in a different form from the list: "Αγ. Δημητρίου" and
		// "ΔΗΜΟΣ".
		assertTrue(map, map.contains("Αγ. Δημητρίου 1, ΔΗΜΟΣ Θεσσαλονίκης\n2310550000"));
		assertTrue(map.contains("@ 40640063,22944419"));
	}

	@Test
	public void aHealthUnitWithoutPhoneHidesThePhoneLine() throws Exception {
		Host host = new Host().run("synexeia ika spinner=ΑΤΤΙΚΗΣ");
		ListView list = (ListView) host.front().findViewById(R.id.listView1);
		// This unit has no phone, so its phone line is hidden with GONE rather than left empty.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.thessitemTel).getVisibility());
		// Kept so it can be passed to a different adapter as a recycled row.
		View recycled = list.getChildAt(0);
		host.steps("listView1#0");
		assertEquals(View.GONE, host.front().findViewById(R.id.thessitemTel).getVisibility());

		ListView withPhone = (ListView) new Host().run("synexeia diagnwstika spinner=ΑΤΤΙΚΗΣ").front().findViewById(R.id.listView1);
		// Passing the GONE row as convertView checks that the adapter sets the phone line VISIBLE
		// again instead of keeping the old visibility.
		withPhone.getAdapter().getView(0, recycled, withPhone);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.thessitemTel).getVisibility());
	}

	@Test
	public void healthGuidePhoneSkipsEmptyCellsAndFallsBackThroughTheLabels() throws Exception {
		StubServers.start();
		// Each id fetches a stub health-guide page. For 999 and 105 the tel is expected to stay
		// null, as Info leaves it when no phone is found.
		assertEquals("2105230000", RestInfo.getInfo("103").getTel());
		assertEquals("2310380000", RestInfo.getInfo("204").getTel());
		assertEquals("2107600000", RestInfo.getInfo("106").getTel());
		assertNull(RestInfo.getInfo("999").getTel());
		assertNull(RestInfo.getInfo("105").getTel());
	}

	@Test
	public void pharmacyPageGivesAddressAndPhone() throws Exception {
		StubServers.start();
		// The two id strings select the stub pharmacy page, whose address and phone are read into
		// a FarmInfo.
		FarmInfo info = AttikiInfo.getFarmInfo("1021", "7");
		assertEquals("Λεωφ. Αλεξάνδρας 120, Αμπελόκηποι", info.getAddress());
		assertEquals("2106412345", info.getTel());
	}

	/**
	 * Sets only provider, time and accuracy, the inputs these isBetterLocation cases vary.
	 */
	static Location at(String provider, long time, float accuracy) {
		Location location = new Location(provider);
		location.setTime(time);
		location.setAccuracy(accuracy);
		return location;
	}

	@Test
	public void betterLocationWeighsAgeAccuracyAndProvider() {
		GPSReceiver receiver = new GPSReceiver();
		// Reference fix: network provider, time 1,000,000 ms, accuracy 50 m.
		Location best = at("network", 1_000_000, 50);
		assertTrue(receiver.isBetterLocation(best, null));
		// Three minutes (180,000 ms) newer wins even at 5,000 m. A fix that old loses even from
		// gps at 5 m.
		assertTrue(receiver.isBetterLocation(at("network", 1_000_000 + 180_000, 5_000), best));
		assertFalse(receiver.isBetterLocation(at("gps", 1_000_000 - 180_000, 5), best));
		// One minute older still wins when the accuracy is better: 10 m against 50 m.
		assertTrue(receiver.isBetterLocation(at("gps", 1_000_000 - 60_000, 10), best));
		// One minute newer and 50 m worse wins from the same provider but loses from gps. At 250 m
		// worse it loses even from the same provider.
		assertTrue(receiver.isBetterLocation(at("network", 1_000_000 + 60_000, 100), best));
		assertFalse(receiver.isBetterLocation(at("gps", 1_000_000 + 60_000, 100), best));
		assertFalse(receiver.isBetterLocation(at("network", 1_000_000 + 60_000, 300), best));
	}

	@Test
	public void aGpsFixIsKeptAndStopsTheUpdates() throws Exception {
		Host host = new Host().run("");
		// Before any fix, the latitude reads as the not-found value.
		assertEquals(StaticTools.NOT_FOUND_LATITUDE, GPSReceiver.getCurrentLatitude());
		host.fix(LocationManager.GPS_PROVIDER, 37.9, 23.7, 10);
		// 37.9 degrees is stored as 37900000 microdegrees.
		assertEquals(37900000, GPSReceiver.getCurrentLatitude());
		host.fix(LocationManager.GPS_PROVIDER, 40.6, 22.9, 5);
		// The second, more accurate fix is ignored because the first GPS fix stopped the updates.
		assertEquals(37900000, GPSReceiver.getCurrentLatitude());
	}

	@Test
	public void onlyTheLatestStartsWatchdogStopsTheUpdates() throws Exception {
		new Host().run("");
		// The updates started by run are stopped, then 30 s pass before a new start. The new
		// listeners must outlive the old watchdog 40 s later and be gone 70 s after the new start.
		StaticTools.stopLocationManager();
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		LocationManager manager = StaticTools.getLocationManager(StaticTools.LocationProvider.BESTOFBOTH);
		ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
		assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
	}
}
