/*
 * Robolectric tests that open the app's list screens, tap a row and check that the detail screen's
 * WebView shows the expected page, and that this page exists as an HTML file under the app's
 * assets. Screens does the work: start builds an activity from an intent and idles the main
 * looper, tap returns the intent a row click started, page reads the WebView URL, and fling sends
 * a swipe as touch events. Further tests check the swipe order between pages, the per-minute
 * countdown on the daily seva rows, and that every page name a detail screen holds is an asset.
 */
package com.selneren.tirumala;

import static com.selneren.tirumala.Screens.fling;
import static com.selneren.tirumala.Screens.page;
import static com.selneren.tirumala.Screens.row;
import static com.selneren.tirumala.Screens.rows;
import static com.selneren.tirumala.Screens.start;
import static com.selneren.tirumala.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each section's pages: a tap on a list row opens its page, and swipes step through the section. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static final String HTML = "file:///android_asset/html/";

	private final Application app = RuntimeEnvironment.getApplication();

	/** Taps the row on the list screen and checks the page that opens, and that its asset is there. */
	private Activity opens(Class<? extends Activity> list, int row, String name) throws Exception {
		// The list screen is started first, then the intent its row tap produced; if the tap
		// starts nothing, start gets null and fails on getComponent.
		Activity detail = start(tap(start(new Intent(app, list)), row));
		assertEquals(HTML + name + ".html", page(detail));
		assertAsset(page(detail));
		return detail;
	}

	private void assertAsset(String url) throws Exception {
		// AssetManager.open throws when no such asset exists, which fails the test; the stream is
		// closed at once because only existence is checked. Example:
		// ".../html/prasada_tokens.html" opens "html/prasada_tokens.html".
		app.getAssets().open(url.substring("file:///android_asset/".length())).close();
	}

	@Test
	public void sevaPage() throws Exception {
		opens(SevaluActivity.class, 9, "seva_weekly_astadalapadapadmarchana");
	}

	@Test
	public void tirumalaAttractionPage() throws Exception {
		opens(AttractionsActivity.class, 3, "attr_tpt_bedi_anjeneya");
	}

	@Test
	public void tirupatiAttractionPage() throws Exception {
		opens(TirupatiAttractionsActivity.class, 8, "attr_tir_kalyana_venkateshwara_tummalagunta");
	}

	@Test
	public void tirumalaAccommodationPage() throws Exception {
		opens(AccomodationsActivity.class, 1, "acco_tir_padmavati");
	}

	@Test
	public void tirupatiAccommodationPage() throws Exception {
		opens(TirupatiAccomodationsActivity.class, 2, "acco_tpt_sri_venkateshwara_dharmashala_free");
	}

	@Test
	public void routePage() throws Exception {
		opens(RoutesTravelActivity.class, 6, "rnt_flights");
	}

	@Test
	public void prasadamPage() throws Exception {
		opens(PrasadamsActivity.class, 2, "prasada_tokens");
	}

	@Test
	public void importantInformationPage() throws Exception {
		opens(OtherInfoActivity.class, 0, "oi_important_code_of_conduct");
	}

	@Test
	public void swipesStepThroughPagesAndWrapAtBothEnds() throws Exception {
		Activity dams = opens(AttractionsActivity.class, 6, "attr_tpt_papavinashanam_dam");
		// A negative dx is a leftward fling, the same one Start sends for swipe:next, so it steps
		// forward; +200 steps back.
		fling(dams, -200, 0);
		assertEquals(HTML + "attr_tpt_silatoranam.html", page(dams));
		fling(dams, 200, 0);
		assertEquals(HTML + "attr_tpt_papavinashanam_dam.html", page(dams));
		fling(dams, 200, 0);
		assertEquals(HTML + "attr_tpt_tumburu_theertham.html", page(dams));
		// An upward or downward fling is no swipe between pages.
		fling(dams, 0, -200);
		// Mostly vertical movement with 20 px of sideways drift must not count as a swipe either.
		fling(dams, 20, 200);
		assertEquals(HTML + "attr_tpt_tumburu_theertham.html", page(dams));
	}

	@Test
	public void tirupatiAttractionSwipesFollowTheListFromEveryRow() throws Exception {
		Activity kodandarama = opens(TirupatiAttractionsActivity.class, 2, "attr_tir_kodandarama");
		fling(kodandarama, -200, 0);
		assertEquals(HTML + "attr_tir_kapileswaraswami_temple.html", page(kodandarama));
		fling(kodandarama, 200, 0);
		fling(kodandarama, 200, 0);
		assertEquals(HTML + "attr_tir_govindaraja_temple.html", page(kodandarama));
		// A second, independent opening from row 22 checks that stepping back follows the list
		// order from a different starting row too.
		Activity museum = opens(TirupatiAttractionsActivity.class, 22, "attr_tir_sv_museum");
		fling(museum, 200, 0);
		assertEquals(HTML + "attr_tir_sv_zoo.html", page(museum));
	}

	@Test
	public void dailySevasCountDownToTheirOwnTimeEveryMinute() throws Exception {
		// The clock is read on both sides of setup because the minute can roll over in between;
		// each row must match one of the two readings.
		int before = minuteOfDay();
		ActivityController<SevaluActivity> screen = Robolectric.buildActivity(SevaluActivity.class).setup();
		SevaluActivity sevas = screen.get();
		int after = minuteOfDay();
		for (int i = 0; i < 9; i++) {
			assertStartsIn(row(sevas, i), before, after);
			// Keeps the first 16 characters and replaces the countdown with a marker, so the check
			// after a minute passes only if the refresh rewrote every subtitle.
			sevas.subTitles[i] = sevas.subTitles[i].substring(0, 16) + " Starts in ?";
		}
		before = minuteOfDay();
		// Robolectric's paused main looper advances its clock one minute and runs the tasks that
		// fall due, including the screen's periodic refresh.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		after = minuteOfDay();
		for (int i = 0; i < 9; i++)
			assertStartsIn(row(sevas, i), before, after);
		// Once the screen is destroyed, its countdown refresh runs no more.
		screen.pause().stop().destroy();
		// The marker written after destroy must survive a further minute unchanged.
		String shown = sevas.subTitles[0].substring(0, 16) + " Starts in ?";
		sevas.subTitles[0] = shown;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(shown, sevas.subTitles[0]);
	}

	/** The row counts down to its own time from the clock, read before or after it was written. */
	private void assertStartsIn(String row, int before, int after) {
		// Compares the row's tail with the countdown from the later reading first, and only
		// asserts against the earlier one when that fails, with the whole row as the message.
		String starts = row.substring(row.indexOf(" Starts in"));
		if (!starts.equals(startsIn(own(row), after)))
			assertEquals(row, startsIn(own(row), before), starts);
	}

	/** The minute of the day that a row's own schedule, such as "Daily  2.30 p.m.", gives. */
	private int own(String row) {
		// Example: "x | Daily  2.30 p.m." splits to time ["2.30", "p.m."], then hm ["2", "30"],
		// giving 2 % 12 * 60 + 30 + 720 = 870; "12.00 p.m." gives 720 and "12.15 a.m." gives 15.
		String[] time = row.split("\\| Daily +")[1].split(" ");
		String[] hm = time[0].split("\\.");
		return Integer.parseInt(hm[0]) % 12 * 60 + Integer.parseInt(hm[1]) + (time[1].equals("p.m.") ? 720 : 0);
	}

	private String startsIn(int at, int now) {
		// Adding 1440 keeps the difference non-negative before the modulo: at = 870, now = 900
		// gives 1410, "Starts in 23h 30m"; at == now gives "0h 0m".
		int in = (at - now + 1440) % 1440;
		return " Starts in " + in / 60 + "h " + in % 60 + "m";
	}

	private int minuteOfDay() {
		Calendar now = Calendar.getInstance();
		// HOUR_OF_DAY is 0–23, so the result lies in 0–1439, the same scale as own.
		return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
	}

	@Test
	public void everyPageThatADetailScreenLoadsIsAnAsset() throws Exception {
		Class<?>[] lists = { SevaluActivity.class, AttractionsActivity.class, TirupatiAttractionsActivity.class,
				AccomodationsActivity.class, TirupatiAccomodationsActivity.class, RoutesTravelActivity.class,
				PrasadamsActivity.class, OtherInfoActivity.class };
		for (Class<?> type : lists) {
			Activity list = start(new Intent(app, type));
			for (int i = 0; i < rows(list); i++) {
				Intent tapped = tap(list, i);
				// Rows that start TrainRoutesActivity are skipped; that screen is neither started
				// nor checked for a page.
				if (tapped.getComponent().getClassName().equals(TrainRoutesActivity.class.getName()))
					continue;
				Activity detail = start(tapped);
				assertAsset(page(detail));
				// The swipe order: each detail screen keeps its pages in one String[].
				for (Field field : detail.getClass().getDeclaredFields()) {
					if (field.getType() != String[].class)
						continue;
					field.setAccessible(true);
					for (String name : (String[]) field.get(detail))
						assertAsset(HTML + name + ".html");
				}
			}
		}
	}
}
