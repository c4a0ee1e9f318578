package com.selneren.tirumala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ShareActionProvider;

import com.selneren.tirumala.custom.SimpleGestureFilter;

/**
 * Shows one accommodation page from the app's HTML assets in a WebView. Swiping steps through
 * arrAcco in order and wraps at both ends.
 */
public class TirupatiAccommodationGovindarajaActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {

	private WebView webView;
	private Animation animL;
	private Animation animR;
	private SimpleGestureFilter detector;
	private String strAccoName;
	private String strURL;
	private ShareActionProvider mShareActionProvider;

	/**
	 * Each entry is the base name of an asset file html/<name>.html. The array order is the swipe
	 * order, and onCreate sets currentAcco to the matching position.
	 */
	private String[] arrAcco = { 
			"acco_tpt_govindaraja_dharmashala",
			"acco_tpt_kodandarama_dharmashala_free",
			"acco_tpt_sri_venkateshwara_dharmashala_free",
			"acco_tpt_sreenivasam_complex",
			"acco_tpt_madhavam_guesthouse",  
			"acco_tpt_sri_venkateshwara_dharmashala_paid", 
			"acco_tpt_sri_venkateshwara_guesthouse",
			"acco_tpt_sri_padmavati_guesthouse",
			"acco_tpt_alipiri_guesthouse",
			"acco_tpt_kodandarama_dharmashala_paid", 
	};	

	/**
	 * Index into arrAcco of the page on screen.
	 */
	private int currentAcco = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.tirupati_accommodation_govindaraja);
		webView = (WebView) findViewById(R.id.webView1);
		detector = new SimpleGestureFilter(this, this);
		animL = AnimationUtils.loadAnimation(getBaseContext(),R.anim.slide_in_left);
		animR = AnimationUtils.loadAnimation(getBaseContext(),R.anim.slide_in_right);
		// The caller must supply this extra. A missing one is null, and the first equalsIgnoreCase
		// call throws.
		strAccoName = getIntent().getStringExtra("tirupatiAccommodationsName");

		// Names are compared ignoring case.
		if (strAccoName.equalsIgnoreCase("Govinda raja Dharmashala")) {
			strURL = "acco_tpt_govindaraja_dharmashala";
			currentAcco=0;
		}

		if (strAccoName.equalsIgnoreCase("Kodanda rama Dharmashala (1)")) {
			strURL = "acco_tpt_kodandarama_dharmashala_free";
			currentAcco=1;
		}
		if (strAccoName.equalsIgnoreCase("Sri Venkateshwara Dharmashala (1)")) {
			strURL = "acco_tpt_sri_venkateshwara_dharmashala_free";
			currentAcco=2;
		}
		if (strAccoName.equalsIgnoreCase("Sreenivasam Complex")) {
			strURL = "acco_tpt_sreenivasam_complex";
			currentAcco=3;
		}
		if (strAccoName.equalsIgnoreCase("Madhavam Guest house")) {
			strURL = "acco_tpt_madhavam_guesthouse";
			currentAcco=4;
		}
		if (strAccoName.equalsIgnoreCase("Sri Venkateshwara Dharmashala (2)")) {
			strURL = "acco_tpt_sri_venkateshwara_dharmashala_paid";
			currentAcco=5;
		}
		if (strAccoName.equalsIgnoreCase("Sri Venkateshwara Guest house")) {
			strURL = "acco_tpt_sri_venkateshwara_guesthouse";
			currentAcco=6;
		}
		if (strAccoName.equalsIgnoreCase("Sri Padmavati Guest house")) {
			strURL = "acco_tpt_sri_padmavati_guesthouse";
			currentAcco=7;
		}
		if (strAccoName.equalsIgnoreCase("TTD Alipiri Guest house")) {
			strURL = "acco_tpt_alipiri_guesthouse";
			currentAcco=8;
		}

		if (strAccoName.equalsIgnoreCase("Kodanda rama Dharmashala (2)")) {
			strURL = "acco_tpt_kodandarama_dharmashala_paid";
			currentAcco=9;
		}
		

		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
	}

	/**
	 * Every touch reaches the gesture filter before normal dispatch, so swipes are seen even over
	 * the WebView. The WebView still gets the event for scrolling and zoom.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {
		// A left swipe moves to the next page and plays the slide-in-right animation.
		case SimpleGestureFilter.SWIPE_LEFT:
			currentAcco++;

			// Wrap from the last page to the first: with ten entries, 9 goes to 0.
			if (currentAcco >= arrAcco.length)
				currentAcco = 0;
			strURL = arrAcco[currentAcco];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animR);
			break;
		// A right swipe moves to the previous page and plays the slide-in-left animation.
		case SimpleGestureFilter.SWIPE_RIGHT:
			currentAcco--;
			// Wrap from the first page to the last: 0 goes to 9.
			if (currentAcco < 0)
				currentAcco = arrAcco.length - 1;
			strURL = arrAcco[currentAcco];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animL);
			break;

		default:
			break;
		}
	}

	/**
	 * Double taps are ignored on this screen.
	 */
	@Override
	public void onDoubleTap() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Locate MenuItem with ShareActionProvider
		MenuItem item = menu.findItem(R.id.menu_item_share);

		// Fetch and store ShareActionProvider
		mShareActionProvider = (ShareActionProvider) item.getActionProvider();

		// Attach an intent to this ShareActionProvider. You can update this at
		// any time,
		// like when the user selects a new piece of data they might like to
		// share.

		mShareActionProvider.setShareIntent(getDefaultShareIntent());
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Plain-text share message with a fixed subject and text.
	 */
	private Intent getDefaultShareIntent() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_SUBJECT,
				"Just thought of sharing this with you.");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=com.selneren.tirumala");
		return intent;
	}
}
