/*
 * Passes an activity's touch events to a GestureDetector that calls back into this class, then
 * reports flings and double taps to a SimpleGestureListener. The activity must pass every
 * MotionEvent to onTouchEvent, or no gesture is seen.
 */
package com.selneren.tirumala.custom;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches an activity feeds it into swipes and double taps for its listener. A fling
 * reports the direction it mostly travelled in: leftward is SWIPE_LEFT (3), rightward SWIPE_RIGHT
 * (4).
 */
public class SimpleGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public final static int SWIPE_UP = 1;
	public final static int SWIPE_DOWN = 2;
	public final static int SWIPE_LEFT = 3;
	public final static int SWIPE_RIGHT = 4;

	private GestureDetector detector;
	private SimpleGestureListener listener;

	public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
		// The detector reports to this object, so the overrides below run inside
		// detector.onTouchEvent.
		this.detector = new GestureDetector(context, this);
		this.listener = sgl;
	}

	public void onTouchEvent(MotionEvent event) {
		this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The first event is null when the detector never saw the fling's down event.
		if (e1 == null)
			return false;
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// The larger displacement wins, and a tie counts as vertical. Example: dx = -120, dy = 30
		// gives SWIPE_LEFT.
		if (Math.abs(dx) > Math.abs(dy))
			this.listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
		else
			this.listener.onSwipe(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
		// Returning true tells the detector the fling was handled.
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		this.listener.onDoubleTap();
		return true;
	}

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}
}
