/*
 * Shows one of the bundled HTML pages listed in arrAttr in a zoomable WebView, starting at the
 * page whose display name arrives in the intent extra "attrName". onCreate maps that name to both
 * a file name and its index currentAttr. Every touch is also fed to a SimpleGestureFilter, which
 * calls back onSwipe. onSwipe steps currentAttr through arrAttr with wraparound and reloads the
 * view. The options menu handles the Up button and attaches a share action that sends fixed plain
 * text.
 */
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

public class TirupatiAttractionPadmavatiActivity extends Activity implements
		SimpleGestureFilter.SimpleGestureListener {

	/**
	 * Shows the current page; onCreate loads the first page and onSwipe reloads it on each swipe.
	 */
	private WebView webView;
	/**
	 * Loaded once in onCreate and replayed on the WebView on each swipe: animL for a right swipe,
	 * animR for a left swipe.
	 */
	private Animation animL;
	private Animation animR;
	/**
	 * Sees every touch through dispatchTouchEvent and reports swipes back to this activity through
	 * onSwipe.
	 */
	private SimpleGestureFilter detector;
	private String strAttrName;
	private String strURL;
	private ShareActionProvider mShareActionProvider;

	/**
	 * The order here is the swipe order, and the indices set in onCreate refer to these positions.
	 */
	private String[] arrAttr = { 
			"attr_tir_padmavati_temple",
			"attr_tir_govindaraja_temple",
			"attr_tir_kodandarama",
			"attr_tir_kapileswaraswami_temple", 
			"attr_tir_venugopala_swamy_temple", 
			"attr_tir_iskon", 
			"attr_tir_kalyana_venkateshwara_sreenivasa_mangapuram", 
			"attr_tir_kalyana_venkateshwara_narayana_vanam", 
			"attr_tir_kalyana_venkateshwara_tummalagunta",
			"attr_tir_veda_narasimha_swami_nagalapuram",
			"attr_tir_venugopala_swamy_temple_kavetinagaram", 
			"attr_tir_sri_kariya_manikyaswami_temple_nagiri", 
			"attr_tir_chennakeshava",
			"attr_tir_prasanna_venkata_temple_appalayanagunta",
			"attr_tir_sri_kalahasthi", 
			"attr_tir_annapurna_semata_viswanatha", 
			"attr_tir_palli_kondeshwara",
			"attr_tir_agastheeeshwara", 
			"attr_tir_krishnadevaraya", 
			"attr_tir_talakona",
			"attr_tir_sv_reg_science_centre", 
			"attr_tir_sv_zoo", 
			"attr_tir_sv_museum", 

	};

	/**
	 * Index into arrAttr of the page on screen; onSwipe keeps it between 0 and 22.
	 */
	private int currentAttr = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.attraction_silatoranam);
		webView = (WebView) findViewById(R.id.webView1);
		detector = new SimpleGestureFilter(this, this);
		animL = AnimationUtils.loadAnimation(getBaseContext(),R.anim.slide_in_left);
		animR = AnimationUtils.loadAnimation(getBaseContext(),R.anim.slide_in_right);
		// The extra must match one of the display names below; comparison ignores case, so "sv zoo
		// park" still selects index 21.
		strAttrName = getIntent().getStringExtra("attrName");

		// Each branch sets strURL and that same file's position in arrAttr, so the first swipe
		// continues from the page on screen; a new page needs both an arrAttr entry and a branch
		// with the matching index.
		if (strAttrName.equalsIgnoreCase("Padmavati temple")) {
			strURL = "attr_tir_padmavati_temple";
			currentAttr=0;
		}

		if (strAttrName.equalsIgnoreCase("Govindaraja temple")) {
			strURL = "attr_tir_govindaraja_temple";
			currentAttr=1;
		}
		if (strAttrName.equalsIgnoreCase("Kodanda rama temple")) {
			strURL = "attr_tir_kodandarama";
			currentAttr=2;
		}
		if (strAttrName.equalsIgnoreCase("Kapileswara Shiva temple")) {
			strURL = "attr_tir_kapileswaraswami_temple";
			currentAttr=3;
		}
		if (strAttrName.equalsIgnoreCase("Venugopala temple (1)")) {
			strURL = "attr_tir_venugopala_swamy_temple";
			currentAttr=4;
		}
		if (strAttrName.equalsIgnoreCase("ISKON krishna temple")) {
			strURL = "attr_tir_iskon";
			currentAttr=5;
		}
		if (strAttrName.equalsIgnoreCase("Kalyana venkateshwara temple (1)")) {
			strURL = "attr_tir_kalyana_venkateshwara_sreenivasa_mangapuram";
			currentAttr=6;
		}
		if (strAttrName.equalsIgnoreCase("Kalyana venkateshwara temple (2)")) {
			strURL = "attr_tir_kalyana_venkateshwara_narayana_vanam";
			currentAttr=7;
		}
		if (strAttrName.equalsIgnoreCase("Kalyana venkateshwara temple (3)")) {
			strURL = "attr_tir_kalyana_venkateshwara_tummalagunta";
			currentAttr=8;
		}
				
		if (strAttrName.equalsIgnoreCase("Veda Narayana temple")) {
			strURL = "attr_tir_veda_narasimha_swami_nagalapuram";
			currentAttr=9;
		}
		
		if (strAttrName.equalsIgnoreCase("Venugopala temple (2)")) {
			strURL = "attr_tir_venugopala_swamy_temple_kavetinagaram";
			currentAttr=10;
		}
		
		if (strAttrName.equalsIgnoreCase("Kariya Manikya temple")) {
			strURL = "attr_tir_sri_kariya_manikyaswami_temple_nagiri";
			currentAttr=11;
		}
		
		if (strAttrName.equalsIgnoreCase("Chennakeshava temple")) {
			strURL = "attr_tir_chennakeshava";
			currentAttr=12;
		}
		
		if (strAttrName.equalsIgnoreCase("Prasanna venkateshwara  temple")) {
			strURL = "attr_tir_prasanna_venkata_temple_appalayanagunta";
			currentAttr=13;
		}
		
		if (strAttrName.equalsIgnoreCase("Sri Kalahasthi Shiva temple")) {
			strURL = "attr_tir_sri_kalahasthi";
			currentAttr=14;
		}
		
		if (strAttrName.equalsIgnoreCase("Annapurna semata Kasi Viswanatha temple")) {
			strURL = "attr_tir_annapurna_semata_viswanatha";
			currentAttr=15;
		}
		
		if (strAttrName.equalsIgnoreCase("Sri Palli kondeshwara temple")) {
			strURL = "attr_tir_palli_kondeshwara";
			currentAttr=16;
		}
		
		if (strAttrName.equalsIgnoreCase("Agasteswharalayam")) {
			strURL = "attr_tir_agastheeeshwara";
			currentAttr=17;
		}

		if (strAttrName.equalsIgnoreCase("Krishna deva raya kota")) {
			strURL = "attr_tir_krishnadevaraya";
			currentAttr=18;
		}

		if (strAttrName.equalsIgnoreCase("Talakona -Waterfall")) {
			strURL = "attr_tir_talakona";
			currentAttr=19;
		}

		if (strAttrName.equalsIgnoreCase("SV Regional Science centre")) {
			strURL = "attr_tir_sv_reg_science_centre";
			currentAttr=20;
		}

		if (strAttrName.equalsIgnoreCase("SV Zoo park")) {
			strURL = "attr_tir_sv_zoo";
			currentAttr=21;
		}

		if (strAttrName.equalsIgnoreCase("SV Museum")) {
			strURL = "attr_tir_sv_museum";
			currentAttr=22;
		}

		// Builds the asset path from strURL, as onSwipe also does.
		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
	}

	/**
	 * The activity receives each event before the WebView can consume it, so swipes over the page
	 * are still seen.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		// The event is passed on unchanged, so the WebView still scrolls and zooms; the detector
		// only observes it.
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {
		// A left swipe moves to the next page and plays the slide-in-right animation.
		case SimpleGestureFilter.SWIPE_LEFT:
			currentAttr++;

			// Wrap from the last page to the first: with 23 entries, 22 goes to 0. Any position at
			// or past the end also restarts at 0.
			if (currentAttr >= arrAttr.length)
				currentAttr = 0;
			// The index is corrected before it is read, so arrAttr is never indexed out of range.
			strURL = arrAttr[currentAttr];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			// The animation runs on the same view right after the new page starts loading.
			webView.startAnimation(animR);
			break;
		// A right swipe moves to the previous page and plays the slide-in-left animation.
		case SimpleGestureFilter.SWIPE_RIGHT:
			currentAttr--;
			// Wrap from the first page to the last: -1 goes to 22.
			if (currentAttr < 0)
				currentAttr = arrAttr.length - 1;
			strURL = arrAttr[currentAttr];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animL);
			break;

		default:
			break;
		}
	}

	/**
	 * Double taps are ignored; the method exists only because the listener interface requires it.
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
		// The share intent is attached once, when the menu is built, so swiping to another page
		// does not change what is shared.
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
	 * Builds a plain-text ACTION_SEND intent with a fixed subject and text; the share menu item
	 * uses it to offer sharing apps.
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
