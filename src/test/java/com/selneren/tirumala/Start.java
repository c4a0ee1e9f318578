/*
 * Runs the app from its manifest launcher activity through the steps given in the steps system
 * property and prints what each screen shows. Robolectric does not open started activities by
 * itself, so the class keeps its own stack: each step acts on the top activity, and follow pushes
 * the intent it started or pops back for an Up. After the last step the top window is drawn into a
 * PNG, which needs the NATIVE graphics mode set on the class.
 */
package com.selneren.tirumala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, as the launcher would, and follows -Dsteps (comma-separated:
 * tap:N, swipe:next, swipe:previous, up, share), printing the screen after each. The last screen
 * is saved as target/screen.png. Run: mvn -B test -Dtest=Start -Dsteps=tap:6,tap:5
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/**
	 * Open activities in start order; the last one is the screen that steps act on.
	 */
	private final List<Activity> stack = new ArrayList<Activity>();

	@Test
	public void run() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Looks up the activity declared for MAIN/LAUNCHER in this package; launcher is null if
		// none is declared, and the next line then fails.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		open(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
		String steps = System.getProperty("steps", "");
		// An empty property gives no steps, so only the launcher screen is printed and saved;
		// "tap:6,tap:5" gives two taps.
		for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
			Activity a = top();
			System.out.println("-- " + step);
			if (step.startsWith("tap:")) {
				follow(a, Screens.tap(a, Integer.parseInt(step.substring(4))));
			} else if (step.startsWith("swipe:")) {
				// Only "swipe:next" sends a leftward fling; any other "swipe:" step sends +200 and
				// steps back.
				Screens.fling(a, step.equals("swipe:next") ? -200 : 200, 0);
				show();
			} else if (step.equals("up")) {
				// Up is pressed as the home menu item; the activity may finish, start an intent,
				// or both, and follow handles each case.
				shadowOf(a).clickMenuItem(android.R.id.home);
				follow(a, shadowOf(a).getNextStartedActivity());
			} else if (step.equals("share")) {
				// The share item's ShareActionProvider keeps its intent in this data model.
				MenuItem item = shadowOf(a).getOptionsMenu().findItem(R.id.menu_item_share);
				// Reads the intent stored in the chooser model for ShareActionProvider's default
				// history file name.
				Intent share = ActivityChooserModel.get(a, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
				System.out.println(item.getTitle() + " (" + item.getActionProvider().getClass().getSimpleName() + "): "
						+ share.getAction() + " " + share.getType() + "\nsubject: " + share.getStringExtra(Intent.EXTRA_SUBJECT)
						+ "\ntext: " + share.getStringExtra(Intent.EXTRA_TEXT));
				continue;
			} else {
				throw new IllegalArgumentException("unknown step " + step);
			}
		}
		View decor = top().getWindow().getDecorView();
		// Sizes the bitmap to the laid-out decor view; createBitmap throws if either side is zero.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so a target directory must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png");
	}

	private Activity top() {
		return stack.get(stack.size() - 1);
	}

	private void open(Intent intent) throws Exception {
		stack.add(Screens.start(intent));
		show();
	}

	/** Opens what the step started; Up (CLEAR_TOP) returns to the screen below when it is there. */
	private void follow(Activity a, Intent next) throws Exception {
		// A finishing activity leaves the stack before anything else, so the next show() prints
		// the screen below it.
		if (a.isFinishing())
			stack.remove(a);
		if (next == null) {
			show();
			return;
		}
		// For CLEAR_TOP the stack is searched from the top for the same component, and everything
		// above it is dropped; when no match is found, the intent is opened as a new screen.
		if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).getComponentName().equals(next.getComponent())) {
					stack.subList(i + 1, stack.size()).clear();
					show();
					return;
				}
			}
		}
		open(next);
	}

	private void show() {
		// Runs pending main-looper work so the printed views reflect the step just taken.
		shadowOf(Looper.getMainLooper()).idle();
		Activity a = top();
		System.out.println("== " + a.getClass().getSimpleName());
		// List rows are printed with their positions, the numbers a tap:N step takes.
		if (a.findViewById(R.id.list) != null) {
			for (int i = 0; i < Screens.rows(a); i++)
				System.out.println(i + ": " + Screens.row(a, i));
		} else if (a.findViewById(R.id.webView1) != null) {
			System.out.println("page " + Screens.page(a));
		} else {
			texts(a.findViewById(android.R.id.content));
		}
	}

	/**
	 * Walks the view tree depth first and prints each TextView's text in child order.
	 */
	private void texts(View view) {
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i));
	}
}
