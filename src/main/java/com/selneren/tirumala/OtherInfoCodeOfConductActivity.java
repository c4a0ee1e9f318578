/*
 * Shows one general-information page from the bundled HTML assets in a WebView, and swiping steps
 * through seven such pages in a fixed ring. The label in the "otherInfoName" extra selects the
 * starting page and its index in arrOtherInfo. From then on, currentOtherInfo alone tracks the
 * position: onSwipe updates it with wraparound and loads the matching asset. Every touch passes
 * through dispatchTouchEvent to a SimpleGestureFilter, which reports swipes back to this activity.
 * The action bar adds Up navigation and a fixed share intent.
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

public class OtherInfoCodeOfConductActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {


	/**
	 * Set only when the options menu is created; it is null before that.
	 */
	private ShareActionProvider mShareActionProvider;
	private String strURL;
	private WebView webView;
	private String strOtherInfoName;
	private SimpleGestureFilter detector;
	private Animation animL;
	private Animation animR;
	//Page names in swipe order
	private String[] arrOtherInfo = new String[]{
		"oi_important_code_of_conduct",
		"oi_hospitals",
		"oi_lost_found",
		"oi_kalyana_katta",
		"oi_information_centers",
		"oi_govinda_nama",
		"oi_useful_maps"
	};

	//Index of the page currently shown
	private int currentOtherInfo = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The otherinfo_codeofconduct layout must contain a view with the id webView1 that is a
        // WebView, or the cast on the next line fails.
        setContentView(R.layout.otherinfo_codeofconduct);
        webView = (WebView) findViewById(R.id.webView1);
        detector = new SimpleGestureFilter(this,this);
		
		animL = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_left);
		animR = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_right);
		
        // Retrieve extra strings
		strOtherInfoName = getIntent().getStringExtra("otherInfoName");
		
		//Pick the page for the chosen item
		if(strOtherInfoName.equalsIgnoreCase("*Important*")){
			// The "otherInfoName" extra must be present, because equalsIgnoreCase is called on it.
			// The asterisks are literal characters to be matched, not a pattern.
			strURL = "oi_important_code_of_conduct";
			currentOtherInfo = 0;
		} 
		if(strOtherInfoName.equalsIgnoreCase("Hospitals")){
			// The index must match this page's position in arrOtherInfo, so that swiping continues
			// from the right place in the ring.
			strURL = "oi_hospitals";
			currentOtherInfo = 1;
		} 
		if(strOtherInfoName.equalsIgnoreCase("Lost and Found items")){
			strURL = "oi_lost_found";
			currentOtherInfo = 2;
		} 
		if(strOtherInfoName.equalsIgnoreCase("Kalyana katta locations")){
			strURL = "oi_kalyana_katta";
			currentOtherInfo = 3;
		}
		if(strOtherInfoName.equalsIgnoreCase("Information centers")){
			strURL = "oi_information_centers";
			currentOtherInfo = 4;
		}
		if(strOtherInfoName.equalsIgnoreCase("Govinda namas")){
			strURL = "oi_govinda_nama";
			currentOtherInfo = 5;
		}
		if(strOtherInfoName.equalsIgnoreCase("Useful maps")){
			strURL = "oi_useful_maps";
			currentOtherInfo = 6;
		}

		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		// The gesture detector only observes the event. Normal dispatch always runs afterwards, so
		// the page keeps its own scrolling and zoom.
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction codes as reported by SimpleGestureFilter
		switch (direction) {
		// A left swipe moves forward and wraps from the last page (index 6) back to index 0.
		case SimpleGestureFilter.SWIPE_LEFT:
			// For example, on oi_useful_maps (index 6) the counter reaches 7, which equals
			// arrOtherInfo.length, so it resets to 0 and oi_important_code_of_conduct loads.
			currentOtherInfo++;
			if(currentOtherInfo >= arrOtherInfo.length){
				currentOtherInfo = 0;
			}
			strURL = arrOtherInfo[currentOtherInfo];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animR);
			break;
		// A right swipe moves back and wraps from index 0 to index 6; others change nothing.
		case SimpleGestureFilter.SWIPE_RIGHT:
			// For example, on index 0 the counter drops to -1, so it becomes arrOtherInfo.length -
			// 1 = 6 and oi_useful_maps loads.
			currentOtherInfo--;
			if(currentOtherInfo < 0){
				currentOtherInfo = arrOtherInfo.length - 1;
			}
			strURL = arrOtherInfo[currentOtherInfo];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			// Backward swipes play slide_in_left and forward swipes play slide_in_right.
			webView.startAnimation(animL);
			break;

		}
	}

	/**
	 * Declared by the listener interface. Double taps have no effect here.
	 */
	@Override
	public void onDoubleTap() {
		
	}
	

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    	// Respond to the action bar's Up/Home button
    	case android.R.id.home:
    		// Goes back to the parent activity declared for this one. Returning true consumes the
    		// Up press.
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


        // R.menu.main must give menu_item_share a ShareActionProvider for the cast above to
        // succeed. The share content is the same for every page, so it is set only once.
        mShareActionProvider.setShareIntent(getDefaultShareIntent());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Creates a plain-text ACTION_SEND intent whose subject is a fixed sentence and whose text is
     * the app's store address.
     */
    private Intent getDefaultShareIntent(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Just thought of sharing this with you.");
    	shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        return shareIntent;
    }
    
 
}
