/*
 * Shows one attraction page from the app's bundled HTML assets in a WebView and lets the user step
 * through seven such pages by swiping. onCreate maps the label passed in the "sevaName" extra to
 * both a page name and its index in arrAttr. After that, currentAttr is the only navigation state:
 * onSwipe moves it forward or back with wraparound and reloads the page. Swipes are detected
 * because dispatchTouchEvent hands every touch to a SimpleGestureFilter built with this activity
 * as its listener. The action bar offers Up navigation and a fixed share intent.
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

public class AttractionSilaToranamActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {


	/**
	 * Assigned in onCreateOptionsMenu, so it stays null until the menu has been created.
	 */
	private ShareActionProvider mShareActionProvider;

	private String strURL;
	private WebView webView;
	private String strAttrName;
	private SimpleGestureFilter detector;
	private Animation animL;
	private Animation animR;
	//Page names in swipe order
	private String[] arrAttr = new String[]{
		"attr_tpt_silatoranam",
		"attr_tpt_akasa_ganga",
		"attr_tpt_varaha_swami_temple",
		"attr_tpt_bedi_anjeneya",
		"attr_tpt_anjeneya",
		"attr_tpt_tumburu_theertham",
		"attr_tpt_papavinashanam_dam"        
	};

	//Index of the page currently shown
	private int currentAttr = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.attraction_silatoranam);
        webView = (WebView) findViewById(R.id.webView1);
        // The second argument registers this activity as the listener, which is how onSwipe and
        // onDoubleTap get called.
        detector = new SimpleGestureFilter(this,this);
		
		animL = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_left);
		animR = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_right);
		
        // Retrieve extra strings
		strAttrName = getIntent().getStringExtra("sevaName");
		
		//Pick the page for the chosen item
		if(strAttrName.equalsIgnoreCase("Shila toranam")){
			// The "sevaName" extra must be present, because equalsIgnoreCase is called on it.
			// Matching ignores case, so "shila toranam" also selects this page.
			strURL = "attr_tpt_silatoranam";
			currentAttr = 0;
		} 
		// Each branch sets both the page and its index. The index must equal that page's position
		// in arrAttr, or the first swipe would move to a page that is not its neighbour.
		if(strAttrName.equalsIgnoreCase("Akasha ganga")){
			strURL = "attr_tpt_akasa_ganga";
			currentAttr = 1;
		} 
		if(strAttrName.equalsIgnoreCase("Varaha swami temple")){
			strURL = "attr_tpt_varaha_swami_temple";
			currentAttr = 2;
		} 
		if(strAttrName.equalsIgnoreCase("Bedi Anjaneya")){
			strURL = "attr_tpt_bedi_anjeneya";
			currentAttr = 3;
		}
		if(strAttrName.equalsIgnoreCase("Japali Anjaneya")){
			strURL = "attr_tpt_anjeneya";
			currentAttr = 4;
		}
		if(strAttrName.equalsIgnoreCase("Threerthams")){
			strURL = "attr_tpt_tumburu_theertham";
			currentAttr = 5;
		}
		if(strAttrName.equalsIgnoreCase("Reservoirs/Dams")){
			strURL = "attr_tpt_papavinashanam_dam";
			currentAttr = 6;
		}

		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
    }

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		// The detector's result is ignored and normal dispatch always follows, so the WebView
		// still receives every event for scrolling and zooming.
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction codes as reported by SimpleGestureFilter
		switch (direction) {
		// A left swipe moves forward and wraps from the last page (index 6) back to index 0.
		case SimpleGestureFilter.SWIPE_LEFT:
			// For example, from index 6 (attr_tpt_papavinashanam_dam) the counter becomes 7, which
			// equals arrAttr.length, so the >= check resets it to 0.
			currentAttr++;
			if(currentAttr >= arrAttr.length){
				currentAttr = 0;
			}
			strURL = arrAttr[currentAttr];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			// Forward swipes play the slide_in_right animation and backward swipes play
			// slide_in_left.
			webView.startAnimation(animR);
			break;
		// A right swipe moves back and wraps from index 0 to index 6; others change nothing.
		case SimpleGestureFilter.SWIPE_RIGHT:
			currentAttr--;
			if(currentAttr < 0){
				currentAttr = arrAttr.length - 1;
			}
			strURL = arrAttr[currentAttr];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animL);
			break;

		}
	}

	/**
	 * Double taps are ignored. The method exists only because the listener interface declares it.
	 */
	@Override
	public void onDoubleTap() {
		
	}
	

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    	// Respond to the action bar's Up/Home button
    	case android.R.id.home:
    		// Returns to the parent activity declared for this one. Returning true marks the Up
    		// press as handled.
    		NavUtils.navigateUpFromSameTask(this);
    		return true;
    	}
    	return super.onOptionsItemSelected(item);
    }    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);    


        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();


        // The cast requires the share item in R.menu.main to declare a ShareActionProvider. The
        // intent does not depend on the page shown, so it is set once here.
        mShareActionProvider.setShareIntent(getDefaultShareIntent());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject and the app's store address as
     * the body.
     */
    private Intent getDefaultShareIntent(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Just thought of sharing this with you.");
    	shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        return shareIntent;
    }
    
 
}
