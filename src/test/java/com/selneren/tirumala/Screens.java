/*
 * Static helpers shared by PagesTest and Start that act on real activities under Robolectric as a
 * user would. start builds an activity from an explicit intent, makes it visible and runs pending
 * main-looper work; tap clicks a list row and returns the intent this started; rows, row and page
 * read what the screen shows; fling fakes a swipe. All of them find views by the ids list,
 * firstLineTxt, secondLineTxt and webView1, so on a screen without the needed view they fail with
 * a NullPointerException.
 */
package com.selneren.tirumala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What a user does on a screen, as the tests and the start do it. */
final class Screens {

	static Activity start(Intent intent) throws ClassNotFoundException {
		// The intent must name a component; asSubclass throws ClassCastException if that class is
		// not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window so views get laid out and can receive touch events and be
		// drawn.
		Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps row n of the screen's list and returns the intent that the tap started, or null. */
	static Intent tap(Activity activity, int n) {
		ListView list = activity.findViewById(R.id.list);
		// The row view is built fresh from the adapter; the position n also serves as the item id.
		list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
		// Takes the next intent the activity recorded as started, or null when the click started
		// nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	static int rows(Activity activity) {
		return ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount();
	}

	/** Row n as "title | subtitle". */
	static String row(Activity activity, int n) {
		ListView list = activity.findViewById(R.id.list);
		View row = list.getAdapter().getView(n, null, list);
		return ((TextView) row.findViewById(R.id.firstLineTxt)).getText() + " | "
				+ ((TextView) row.findViewById(R.id.secondLineTxt)).getText();
	}

	static String page(Activity activity) {
		return ((WebView) activity.findViewById(R.id.webView1)).getUrl();
	}

	/** A fling by (dx, dy) pixels in 60 ms, delivered as touch events to the activity. */
	static void fling(Activity activity, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// Fixed start point; six events follow 10 ms apart, five moves and a final ACTION_UP.
		// Example: dx = -200 moves x from 240 through 206.7 down to 40.
		float x = 240, y = 400;
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 6; i++)
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10,
					i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + dx * i / 6, y + dy * i / 6, 0));
	}
}
