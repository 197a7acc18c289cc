/*
 * Robolectric tests of the welcome screen, services menu, tabs, first-aid topics and pharmacies
 * menu. Each drives the app through Host step strings and checks the printed screen text.
 * offline() is shared with HealthTest to drop the connection midway through a test.
 */
package gr.almeto.GrMed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 to J5: welcome, services menu, tabs, first aid and the pharmacies menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static void offline() {
		// A null active network makes the connectivity manager report no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void welcomeLoadsShowsTheDisclaimerOnTheFirstLaunchOnlyAndContinues() throws Exception {
		Host host = new Host().run("");
		// The waiting dialog was created during loading but is closed by the time Host settles.
		assertFalse(Dialogs.waitingDialog.isShowing());
		assertTrue(host.screen().contains("Όροι αποδοχής / Όροι χρήσης"));

		host.steps("synexeia");
		assertEquals("Epiloges", host.front().getLocalClassName());

		// launch skips run's reset, so the stored state remains and the second start must not show
		// the disclaimer. Only the oroixrisis step brings it back.
		host.launch("");
		assertFalse(host.screen().contains("Όροι αποδοχής"));
		assertTrue(host.steps("oroixrisis").screen().contains("Όροι αποδοχής / Όροι χρήσης"));
	}

	@Test
	public void servicesMenuShowsTheEightCategoriesAndHomeGoesBack() throws Exception {
		Host host = new Host().run("synexeia");
		// Host prints clickable leaf views with an id as [id], so each icon is checked in that
		// form.
		for (String icon : new String[] { "farmakeia", "hospitals", "ellada", "diagnwstika", "ekab", "klinikes", "ika", "kentraygeias" })
			assertTrue(icon, host.screen().contains("[" + icon + "]"));
		assertEquals("Start", host.steps("home").front().getLocalClassName());
	}

	@Test
	public void tabsOpenTheEmergencyNumbersAndTheAbout() throws Exception {
		String numbers = new Host().run("synexeia thlefwno").screen();
		assertTrue(numbers, numbers.contains("Τηλέφωνα ανάγκης"));
		assertTrue(numbers.contains("166 EKAB"));

		String about = new Host().run("synexeia farmakeia sxetika").screen();
		assertTrue(about, about.contains("Σχετικά"));
		assertTrue(about.contains("Η εφαρμογή GR Med"));
	}

	@Test
	public void eachFirstAidImageOpensItsOwnTopic() throws Exception {
		String fracture = new Host().run("synexeia prwtesvoitheies katagma").screen();
		// The trailing newline checks that the title stands as a whole line of text.
		assertTrue(fracture, fracture.contains("Κάταγμα\n"));
		assertTrue(fracture.contains("νάρθηκα"));

		String snake = new Host().run("synexeia prwtesvoitheies snake").screen();
		assertTrue(snake, snake.contains("Δάγκωμα φιδιού\n"));
		assertTrue(snake.contains("μη ρουφάτε το δηλητήριο"));
	}

	@Test
	public void pharmaciesMenuOffersFiveChoicesAndSaysWhenOffline() throws Exception {
		Host host = new Host().run("synexeia farmakeia");
		for (String choice : new String[] { "Αττική", "Πειραιάς", "Θεσσαλονίκη", "Υπόλοιπη Ελλάδα", "Ομοιοπαθητικά" })
			assertTrue(choice, host.screen().contains(choice + "\n"));

		offline();
		// With no network, button1 leaves Effarmakeia in front and shows a toast.
		host.steps("button1");
		assertEquals("Effarmakeia", host.front().getLocalClassName());
		assertTrue(host.screen().contains("-- toast: Δεν υπάρχει πρόσβαση στο διαδίκτυο"));
	}
}
