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
import android.widget.Button;
import android.widget.ShareActionProvider;

import com.selneren.tirumala.custom.SimpleGestureFilter;

/**
 * Shows one accommodation page in a WebView and lets the user swipe through all four pages in a
 * loop.
 */
public class AccommodationChoultriActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener {


	private ShareActionProvider mShareActionProvider;
	private Button btnBack;
	private Button btnShare;
	private String strURL;
	private WebView webView;
	private String strAccoName;
	private SimpleGestureFilter detector;
	private Animation animL;
	private Animation animR;
	//Page names in swipe order
	private String[] arrAcco = new String[]{
		"acco_tir_choultri",
		"acco_tir_padmavati",
		"acco_tir_sri_venkateshwara_gh",
		"acco_tir_travellers_bungalow_gh"        
	};

	//Index of the page currently shown
	private int currentAcco = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.accommodation_choultri);
		webView = (WebView) findViewById(R.id.webView1);
		// The filter reports swipes and double taps back to this activity through the listener
		// methods below.
		detector = new SimpleGestureFilter(this,this);
		
		animL = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_left);
		animR = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_right);

		
        // Retrieve extra strings
		strAccoName = getIntent().getStringExtra("accommodationName");
		
		//Pick the page for the chosen item
		if(strAccoName.equalsIgnoreCase("Choultri Accomodation")){
			// The extra must match one of these names exactly, ignoring case. Each index must
			// equal that page's position in arrAcco so that swipes continue from the page shown.
			strURL = "acco_tir_choultri";
			currentAcco = 0;
		} 
		if(strAccoName.equalsIgnoreCase("Padmavati guesthouse area")){
			strURL = "acco_tir_padmavati";
			currentAcco = 1;
		} 
		if(strAccoName.equalsIgnoreCase("Sri Venkateshwara guesthouse area")){
			strURL = "acco_tir_sri_venkateshwara_gh";
			currentAcco = 2;
		} 
		if(strAccoName.equalsIgnoreCase("Travellers bungalow cottages")){
			strURL = "acco_tir_travellers_bungalow_gh";
			currentAcco = 3;
		}
		
		// Pages are HTML files bundled as assets. For example, acco_tir_padmavati loads
		// html/acco_tir_padmavati.html.
		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// Call onTouchEvent of SimpleGestureFilter class
		this.detector.onTouchEvent(me);
		// The detector's result is ignored, so every touch still reaches the WebView for scrolling
		// and zooming.
		return super.dispatchTouchEvent(me);
	}

	@Override
	public void onSwipe(int direction) {
		// Direction codes as reported by SimpleGestureFilter
		switch (direction) {
		// A left swipe moves forward and wraps from the last page (index 3) back to index 0.
		case SimpleGestureFilter.SWIPE_LEFT:
			currentAcco++;
			if(currentAcco >= arrAcco.length){
				currentAcco = 0;
			}
			strURL = arrAcco[currentAcco];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animR);
			break;
		// A right swipe moves back and wraps from index 0 to the last page. Any other
		// direction changes nothing.
		case SimpleGestureFilter.SWIPE_RIGHT:
			currentAcco--;
			if(currentAcco < 0){
				currentAcco = arrAcco.length - 1;
			}
			strURL = arrAcco[currentAcco];
			webView.loadUrl("file:///android_asset/html/"+strURL+".html");
			webView.startAnimation(animL);
			break;

		}
	}

	@Override
	public void onDoubleTap() {
		
	}
	

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
    	// Respond to the action bar's Up/Home button
    	case android.R.id.home:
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


        // R.menu.main must contain menu_item_share backed by a ShareActionProvider, or this line
        // has no provider to call.
        mShareActionProvider.setShareIntent(getDefaultShareIntent());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shares a plain-text message holding the app's store link, whichever page is shown.
     */
    private Intent getDefaultShareIntent(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Just thought of sharing this with you.");
    	shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        return shareIntent;
    }
    
 
}
