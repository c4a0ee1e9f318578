/*
 * Drives the app under Robolectric: it resolves the launcher activity from the manifest, taps each
 * main-menu row through the Screens helpers and checks which screen each tap starts and how many
 * rows it shows. Further tests follow the trains path from RoutesTravelActivity to one train's
 * details, read back the share intent the provider stores, check that Up from train details clears
 * back to the trains screen, and compare each resource id in the R listing at target/aapt/R.java
 * with the R class's fields.
 */
package com.selneren.tirumala;

import static com.selneren.tirumala.Screens.row;
import static com.selneren.tirumala.Screens.rows;
import static com.selneren.tirumala.Screens.start;
import static com.selneren.tirumala.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menus, the trains, share and Up, through the app as the manifest joins it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The test application, whose package manager answers from the merged manifest.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherMenuOpensEachSection() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving the launcher intent checks that the manifest really marks MainMenuActivity as
		// the entry point instead of assuming it.
		ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
		Activity menu = start(main.setClassName(app, launcher.name));
		// sections and counts are matched by index with the main menu's rows: tapping row i must
		// start sections[i], which must show counts[i] rows, so row 4 starts AccomodationsActivity
		// with its 4 rows.
		Class<?>[] sections = { SevaluActivity.class, InsideTempleActivity.class, AttractionsActivity.class,
				TirupatiAttractionsActivity.class, AccomodationsActivity.class, TirupatiAccomodationsActivity.class,
				RoutesTravelActivity.class, PrasadamsActivity.class, OtherInfoActivity.class };
		int[] counts = { 26, 7, 7, 23, 4, 10, 7, 3, 7 };
		assertEquals(MainMenuActivity.class.getName(), launcher.name);
		assertEquals(9, rows(menu));
		// Rows read as "title | subtitle".
		assertEquals("Prasadams | Srivari prasadams - Free and Paid", row(menu, 7));
		for (int i = 0; i < sections.length; i++) {
			Intent next = tap(menu, i);
			assertEquals(sections[i].getName(), next.getComponent().getClassName());
			assertEquals(counts[i], rows(start(next)));
		}
	}

	@Test
	public void insideTempleListsItsPlacesAndTapsGoNowhere() throws Exception {
		Activity temple = start(new Intent(app, InsideTempleActivity.class));
		assertEquals("Mahadwaram | The main entrance under the gopuram", row(temple, 0));
		assertEquals("Garbha griham | The sanctum of the lord", row(temple, 4));
		// InsideTempleActivity sets no item listener, so the tap starts nothing and tap returns
		// null.
		assertNull(tap(temple, 4));
	}

	@Test
	public void trainsFromRoutesToOneTrain() throws Exception {
		// Row 5 is "Trains", which RoutesTravelActivity sends to TrainRoutesActivity without an
		// extra.
		Intent routes = tap(start(new Intent(app, RoutesTravelActivity.class)), 5);
		Activity trainRoutes = start(routes);
		assertEquals(TrainRoutesActivity.class.getName(), routes.getComponent().getClassName());
		assertEquals(3, rows(trainRoutes));
		assertEquals("Chennai - Tirupati | 3 Trains", row(trainRoutes, 0));
		assertEquals("Hyderabad - Tirupati | 2 Trains", row(trainRoutes, 1));
		assertEquals("Bangalore - Tirupati | 2 Trains", row(trainRoutes, 2));

		Intent route = tap(trainRoutes, 1);
		// Row 1 carries route id 2, its position plus one.
		assertEquals(2, route.getIntExtra("routeId", 0));
		Activity trains = start(route);
		assertEquals(2, rows(trains));
		assertEquals("Kacheguda To Tirupati | Venkatadri Express Departs at 20:05", row(trains, 0));
		assertEquals("Secunderabad To Tirupati | Narayanadri Express Departs at 18:05", row(trains, 1));

		// Row 1 of the route-2 list is the Narayanadri Express, whose fields are checked one view
		// at a time, with ids and texts matched by index.
		Activity details = start(tap(trains, 1));
		int[] ids = { R.id.trainName, R.id.trainNo, R.id.trainFrom, R.id.trainTo, R.id.trainDepartsAt,
				R.id.trainArrivesAt, R.id.trainTravelTime, R.id.trainRunsOn };
		String[] texts = { "Narayanadri Express", "Train No.12733", "From Secunderabad", "To Tirupati",
				"Departs at 18:05", "Arrives at 06:55", "Travel Time(hrs) 12.50",
				" Train Runs on\n Tuesday Thursday Saturday Sunday" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(texts[i], ((TextView) details.findViewById(ids[i])).getText().toString());
	}

	@Test
	public void shareItemSendsTheStoreLink() throws Exception {
		ActivityChooserModel model = ActivityChooserModel.get(app, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
		// Clearing the shared chooser model first means any intent found later was set by the
		// started activity's menu and not left over from another test.
		model.setIntent(null);
		Activity sevas = start(new Intent(app, SevaluActivity.class));
		assertTrue(shadowOf(sevas).getOptionsMenu().findItem(R.id.menu_item_share).getActionProvider() instanceof ShareActionProvider);
		// ShareActionProvider hands its intent to the chooser model kept under the default history
		// file name, which is why the test reads it from this model.
		Intent share = model.getIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Just thought of sharing this with you.", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.selneren.tirumala", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void upFromTrainDetailsReturnsToThatRoutesTrains() throws Exception {
		// Started with no route extra; Up alone must still lead to TrainsActivity.
		Activity details = start(new Intent(app, TrainDetailsActivity.class));
		shadowOf(details).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(details).getNextStartedActivity();
		assertEquals(TrainsActivity.class.getName(), up.getComponent().getClassName());
		// navigateUpFromSameTask starts the parent with FLAG_ACTIVITY_CLEAR_TOP and finishes the
		// current screen, which these two checks confirm.
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(details.isFinishing());
		// singleTop keeps the trains screen that is already open, with its route, instead of a new one.
		ActivityInfo trains = app.getPackageManager().getActivityInfo(new ComponentName(app, TrainsActivity.class), 0);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, trains.launchMode);
	}

	@Test
	public void aaptGivesEachShippedResourceItsIdInR() throws Exception {
		String aapt = new String(Files.readAllBytes(Paths.get("target/aapt/R.java")), "UTF-8");
		// Each match is one nested class block; [^}]* stops at the first closing brace, so a block
		// with nested braces would not be matched whole.
		Matcher type = Pattern.compile("static final class (\\w+) \\{([^}]*)\\}").matcher(aapt);
		int checked = 0;
		while (type.find()) {
			// Only plain int fields match; "int[] name" lines are skipped because "int" must be
			// followed by a space.
			Matcher field = Pattern.compile("int (\\w+)\\s*=\\s*0x(\\w+);").matcher(type.group(2));
			while (field.find()) {
				int id = Class.forName(R.class.getName() + "$" + type.group(1)).getField(field.group(1)).getInt(null);
				// Parsed as unsigned so that a hex id with the top bit set still compares as the
				// same int instead of throwing.
				assertEquals(type.group(1) + "." + field.group(1), Integer.parseUnsignedInt(field.group(2), 16), id);
				checked++;
			}
		}
		// Guards against the patterns matching nothing, which would let the loops pass without a
		// single check.
		assertTrue(checked > 100);
	}
}
