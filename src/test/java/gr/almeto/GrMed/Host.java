package gr.almeto.GrMed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServers;

/**
 * The start: does the host's part for the app. It starts the server stand-ins, launches Start,
 * follows each activity the app starts and applies the user's steps (-Dsteps="…": an id name taps
 * that view, back is the back key, id=Text or id="Some text" picks that spinner entry, id#N taps
 * row N of that list or marker N of that map), letting background work finish after each; then it
 * prints the screen in front and writes target/screen.png. Tests drive the jobs through run() and screen().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
	/**
	 * Alternatives are tried in this order: id="text", id=Text, id#N, then a bare word. The quoted
	 * form comes first so an entry is not cut at its first space.
	 */
	private static final Pattern STEP = Pattern.compile("(\\w+)=\"([^\"]*)\"|(\\w+)=(\\S+)|(\\w+)#(\\d+)|(\\w+)");

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Intent> outside = new ArrayList<>();

	/** -Dsteps="…" as above; -Dfix=LAT,LON gives the device a GPS fix before the steps. */
	@Test
	public void start() throws Exception {
		Host host = new Host().run("");
		if (System.getProperty("fix") != null) {
			String[] fix = System.getProperty("fix").split(",");
			host.fix(LocationManager.GPS_PROVIDER, Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), 10);
		}
		host.steps(System.getProperty("steps", ""));
		System.out.println(host.screen());
		host.writePng("target/screen.png");
	}

	/** Launches the app as a new process would and applies the steps. */
	public Host run(String steps) throws Exception {
		StubServers.start();
		// Static fields keep their values from one test to the next, so run clears the waiting
		// dialog, the location manager and the best fix before launching.
		Dialogs.waitingDialog = null;
		StaticTools.stopLocationManager();
		// bestLocationSoFar is private and static, hence the reflection and the null target; null
		// means no fix yet.
		Field best = GPSReceiver.class.getDeclaredField("bestLocationSoFar");
		best.setAccessible(true);
		best.set(null, null);
		return launch(steps);
	}

	/** Launches Start in the current state and applies the steps. */
	public Host launch(String steps) throws Exception {
		// Start is pushed on top of the existing stack with stored state kept, so launch after run
		// acts as a relaunch.
		stack.add(Robolectric.buildActivity(Start.class).setup());
		settle();
		return steps(steps);
	}

	public Host steps(String steps) throws Exception {
		Matcher m = STEP.matcher(steps);
		while (m.find()) {
			// Before every step, dialogs other than the waiting one are closed, as a tap outside
			// them would close them.
			closeDialog();
			if (m.group(1) != null || m.group(3) != null)
				pick(m.group(1) != null ? m.group(1) : m.group(3), m.group(1) != null ? m.group(2) : m.group(4));
			else if (m.group(5) != null)
				tapRow(m.group(5), Integer.parseInt(m.group(6)));
			else if (m.group(7).equals("back"))
				back();
			else
				find(m.group(7)).performClick();
			// Each step runs to completion, activities started included, before the next one is
			// matched.
			settle();
		}
		return this;
	}

	/** The location provider reports a fix, as a device would, to the app's location manager. */
	public Location fix(String provider, double latitude, double longitude, float accuracy) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAccuracy(accuracy);
		location.setTime(System.currentTimeMillis());
		shadowOf(StaticTools.getLocationManager(StaticTools.LocationProvider.BESTOFBOTH)).simulateLocation(location);
		// Idling the main looper delivers the location callback before fix returns.
		shadowOf(Looper.getMainLooper()).idle();
		return location;
	}

	public Activity front() {
		return stack.get(stack.size() - 1).get();
	}

	public List<Intent> outside() {
		return outside;
	}

	/** The back key: the activity in front finishes and the one under it comes back. */
	private void back() {
		// Device order: the front activity pauses, stops and is destroyed, then the one below
		// restarts and resumes.
		stack.remove(stack.size() - 1).pause().stop().destroy();
		stack.get(stack.size() - 1).restart().resume();
	}

	/** A tap outside the dialogs that are open closes them. */
	private void closeDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && dialog != Dialogs.waitingDialog)
				dialog.cancel();
	}

	private View find(String id) {
		int res = front().getResources().getIdentifier(id, "id", front().getPackageName());
		// getIdentifier returns 0 for an unknown name, and that is reported the same way as a
		// missing view.
		View view = res == 0 ? null : front().findViewById(res);
		if (view == null)
			throw new IllegalArgumentException("no view " + id + " on " + front().getLocalClassName());
		return view;
	}

	private void pick(String id, String entry) {
		Spinner spinner = (Spinner) find(id);
		// The entry's full text must match; a partial match throws.
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).toString().equals(entry)) {
				spinner.setSelection(i);
				return;
			}
		throw new IllegalArgumentException("no entry " + entry + " in " + id);
	}

	private void tapRow(String id, int n) {
		View view = find(id);
		if (view instanceof MapView) {
			int i = n;
			// Iterates over a copy, so a tap that changes the map's overlays does not disturb the
			// loop.
			for (Overlay overlay : new ArrayList<>(((MapView) view).getOverlays())) {
				// Every overlay is taken to be an ItemizedOverlay; any other kind throws
				// ClassCastException.
				ItemizedOverlay<?> items = (ItemizedOverlay<?>) overlay;
				if (i < items.size()) {
					overlay.onTap(items.getItem(i).getPoint(), (MapView) view);
					return;
				}
				// n counts across overlays in order: with overlays of 1 and 3 items, marker 2 is
				// item 1 of the second.
				i -= items.size();
			}
			throw new IllegalArgumentException("no marker " + n);
		}
		ListView list = (ListView) view;
		// The adapter builds the row view instead of it being taken from the screen, so a row that
		// is off screen can still be tapped.
		list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
	}

	/**
	 * Runs the main looper and follows started activities until nothing is due, no waiting dialog
	 * is up and the background threads have had time to post their results.
	 */
	private void settle() throws Exception {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// At most 400 rounds, about 10 s of real sleep; it stops after 8 quiet rounds in a row, at
		// least 200 ms with nothing to do.
		for (int i = 0, quiet = 0; i < 400 && quiet < 8; i++) {
			boolean busy = !main.isIdle() || Dialogs.waitingDialog != null && Dialogs.waitingDialog.isShowing();
			main.idleFor(Duration.ofMillis(10));
			busy |= follow();
			// A real sleep gives background threads time to run, since advancing looper time does
			// not run them.
			Thread.sleep(25);
			quiet = busy ? 0 : quiet + 1;
		}
	}

	private boolean follow() throws Exception {
		boolean started = false;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			started = true;
			// An intent with no component, such as a dial or map view, is for another app, so it
			// is only recorded.
			if (next.getComponent() == null) {
				outside.add(next);
				continue;
			}
			ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
			// Device order: pause the old activity, create and resume the new one, then stop the
			// old one.
			previous.pause();
			stack.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
			previous.stop();
		}
		return started;
	}

	/** What the screen in front shows: title, visible texts, open dialog, last toast, outside intents. */
	public String screen() {
		StringBuilder out = new StringBuilder("== " + front().getLocalClassName() + ": " + front().getTitle() + "\n");
		texts(front().getWindow().getDecorView(), out);
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing()) {
				out.append("-- dialog\n");
				texts(dialog.getWindow().getDecorView(), out);
			}
		if (ShadowToast.getLatestToast() != null)
			out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
		for (Intent intent : outside)
			out.append("-- intent: ").append(intent.getAction()).append(" ").append(intent.getData()).append("\n");
		return out.toString();
	}

	private void texts(View view, StringBuilder out) {
		if (!view.isShown())
			return;
		// Views with no id get no name.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
		// Text that is not empty is printed; a clickable leaf with no text is printed as [id] so
		// tests can find buttons.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append("\n");
		else if (id != null && view.isClickable() && !(view instanceof ViewGroup))
			out.append("[").append(id).append("]\n");
		if (view instanceof MapView)
			for (Overlay overlay : ((MapView) view).getOverlays()) {
				ItemizedOverlay<?> items = (ItemizedOverlay<?>) overlay;
				for (int i = 0; i < items.size(); i++)
					out.append("marker: ").append(items.getItem(i).getTitle()).append(" @ ")
							.append(items.getItem(i).getPoint().getLatitudeE6()).append(",")
							.append(items.getItem(i).getPoint().getLongitudeE6()).append("\n");
			}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	private void writePng(String file) throws Exception {
		View decor = front().getWindow().getDecorView();
		// A decor that has not been laid out has size 0, which createBitmap rejects, so the bitmap
		// is at least 1x1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}
}
