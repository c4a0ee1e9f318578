/*
 * Shows one of six bundled HTML pages about routes and travel in a WebView, picking the starting
 * page from the "routesName" extra of the launching intent. Left and right swipes then step
 * through the pages in a ring. Every touch passes through dispatchTouchEvent to the gesture
 * filter, which calls back onSwipe. currentRnt is the index into arrRnt that both onCreate and
 * onSwipe set, so it must match the page on screen. The options menu adds an up button and a share
 * action.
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

public class RoutesTravelSrivarimettuActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener{

	private String strRoutesName;
	private WebView webView;
	private SimpleGestureFilter detector;
	private String strURL;
	private Animation animL,animR;
	/**
	 * Order matters: the position of each name here must equal the currentRnt value onCreate gives
	 * the same page, since swipes move by index.
	 */
	private String  arrRnt[] = {	    		
    		"rnt_footway_srivari_mettu",
    		"rnt_footway_alipiri",
    		"rnt_tirumala_sightseeing",
    		"rnt_tirupati_local_travel",
    		"rnt_tirupati_paid_bus",
    		"rnt_flights",
    		
    		};
	/**
	 * Index of the page now shown; it stays 0 when the extra matches none of the titles below, as
	 * with "Trains".
	 */
	private int currentRnt=0;
	private ShareActionProvider mShareActionProvider;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.routes_travel_srivarimettu);
		
		webView =(WebView)findViewById(R.id.webView1);
		detector = new SimpleGestureFilter(this,this);  
		
		animL = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_left);
		animR = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_right);
		
		Intent i = getIntent();
		strRoutesName=i.getStringExtra("routesName");
		
		// Titles are matched whole and ignoring case, and each block sets the page name and its
		// index together, e.g. "Flights" gives strURL "rnt_flights" and currentRnt 5.
		if(strRoutesName.equalsIgnoreCase("Footway to Tirumala - 6 k.m.")){
			strURL="rnt_footway_srivari_mettu";
			currentRnt=0;
		}
		
		if(strRoutesName.equalsIgnoreCase("Footway to Tirumala - 9 k.m.")){
			strURL="rnt_footway_alipiri";
			currentRnt=1;
		}
		
		if(strRoutesName.equalsIgnoreCase("Tirumala Sight seeing")){
			strURL="rnt_tirumala_sightseeing";
			currentRnt=2;
		}	

		if(strRoutesName.equalsIgnoreCase("Tirupati local travel")){
			strURL="rnt_tirupati_local_travel";
			currentRnt=3;
		}
		
		if(strRoutesName.equalsIgnoreCase("Paid Bus services")){
			currentRnt=4;
			strURL="rnt_tirupati_paid_bus";
		}	

		if(strRoutesName.equalsIgnoreCase("Flights")){
			strURL="rnt_flights";
			currentRnt=5;
		}	
		

		// For "Trains" nothing is loaded and zoom is not set, but currentRnt is still 0, so a
		// first left swipe loads index 1, "rnt_footway_alipiri".
		if(!strRoutesName.equalsIgnoreCase("Trains")){
		// Pages come from the app's assets under html/, named by strURL plus ".html".
		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		}
	}
	
    @Override 
    public boolean dispatchTouchEvent(MotionEvent me){ 
      // Call onTouchEvent of SimpleGestureFilter class 
     this.detector.onTouchEvent(me); 
     return super.dispatchTouchEvent(me); 
    } 
    
    @Override 
    public void onSwipe(int direction) {
   
      switch (direction) {
      
      // next page, wrapping to the first
      case SimpleGestureFilter.SWIPE_LEFT:
              // With six pages, a left swipe from index 5 makes currentRnt 6, which resets to 0.
              if ((++currentRnt)>=arrRnt.length)
            	  currentRnt=0;
              strURL = arrRnt[currentRnt];
              webView.loadUrl("file:///android_asset/html/"+strURL+".html");
              // A forward step slides the new page in from the right; the backward step below uses
              // the left-hand animation.
              webView.startAnimation(animR);
              break;
      // previous page, wrapping to the last
      case SimpleGestureFilter.SWIPE_RIGHT:
              // From index 0 a right swipe gives -1, which wraps to 5, the last page.
              if ((--currentRnt)<0)
            	  currentRnt=arrRnt.length-1;
              strURL = arrRnt[currentRnt];
              webView.loadUrl("file:///android_asset/html/"+strURL+".html");
              webView.startAnimation(animL);
              break;
      default :
              break;
      }
    }

    @Override 
    public void onDoubleTap() {
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            NavUtils.navigateUpFromSameTask(this);
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      // R.menu.main must hold menu_item_share backed by a ShareActionProvider for the lookup, cast
      // and call below to work.
      getMenuInflater().inflate(R.menu.main, menu);
      
   // Locate MenuItem with ShareActionProvider
      MenuItem item = menu.findItem(R.id.menu_item_share);
 
      // Fetch and store ShareActionProvider
      mShareActionProvider = (ShareActionProvider) item.getActionProvider();

      // The share intent is set once when the menu is built and does not change as pages are
      // swiped.
      mShareActionProvider.setShareIntent(getDefaultShareIntent());

      return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject and the app's store link as
     * text, the same for every page.
     */
    private Intent getDefaultShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Just thought of sharing this with you.");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        return intent;
    }
	
}
