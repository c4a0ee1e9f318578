/*
 * Shows one of 26 bundled HTML pages about daily, weekly and yearly sevas in a WebView, starting
 * at the page named by the "sevaName" extra of the launching intent. Every touch is passed from
 * dispatchTouchEvent to the gesture filter, which calls onSwipe. onSwipe moves currentSeva one
 * step forward or back through arrSevas, wrapping at both ends, and loads that page with a slide
 * animation. onCreate and onSwipe share currentSeva and strURL, so the index set at start must
 * point at the page first loaded. The options menu adds an up button and a share action.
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

public class SevaSuprabhatamActivity extends Activity implements SimpleGestureFilter.SimpleGestureListener{

	private String strSevaName;
	private WebView webView;
	private SimpleGestureFilter detector;
	private String strURL;
	private Animation animL,animR;
	/**
	 * 26 page names, grouped daily (0 to 8), weekly (9 to 15) and yearly (16 to 25); each position
	 * must match the index onCreate assigns to the same title.
	 */
	private String  arrSevas[] = {	    		
    		"seva_daily_suprabhatam",
    		"seva_daily_tomala",
    		"seva_daily_archana",
    		"seva_daily_kalyanotshavam",
    		"seva_daily_dolotsavam",
    		"seva_daily_arjitabramhotsavam",
    		"seva_daily_arjitavasantoshavam",
    		"seva_daily_sahasradeepalankarana",
    		"seva_daily_ekantaseva",
    		"seva_weekly_astadalapadapadmarchana",
    		"seva_weekly_sahasrakalasabhishekam",
    		"seva_weekly_tirrupavada",
    		"seva_weekly_vastralankarana",
    		"seva_weekly_purabhisekham",
    		"seva_weekly_nijapadadarshanam",
    		"seva_weekly_viseshapooja",
    		"seva_yearly_teppotshavam",
    		"seva_yearly_vasantotsavam",
    		"seva_yearly_padmavatiparinayam",
    		"seva_yearly_abhideyakaabhisekham",
    		"seva_yearly_pushpapalliki",
    		"seva_yearly_pavitrotsavam",
    		"seva_yearly_koilalwartirumanjanam",
    		"seva_yearly_pushpayagam",
    		"seva_yearly_brahmotsavam",
    		"seva_yearly_anivaraastanam",

    		};
	/**
	 * Index into arrSevas of the page on screen; onSwipe counts from this value.
	 */
	private int currentSeva=0;
	private ShareActionProvider mShareActionProvider;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.seva_suprabhatam);
		
		webView =(WebView)findViewById(R.id.webView1);
		// The activity is both the context and the listener, so the filter's callbacks arrive at
		// onSwipe and onDoubleTap below.
		detector = new SimpleGestureFilter(this,this);  
		
		animL = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_left);
		// Both animations are loaded once here and reused on every swipe.
		animR = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_right);
		
		Intent i = getIntent();
		// The title chosen on the calling screen; the tests below compare it against fixed titles.
		strSevaName=i.getStringExtra("sevaName");
		
		
		// Each test compares the whole title ignoring case, so "Vasantotsavam" matches only index
		// 17 and not "Arjita Vasantotsavam" at index 6. Because all titles differ, at most one
		// block runs.
		if(strSevaName.equalsIgnoreCase("Suprabhatam")){
			strURL="seva_daily_suprabhatam";
			currentSeva=0;
		}
		
		if(strSevaName.equalsIgnoreCase("Tomala")){
			strURL="seva_daily_tomala";
			currentSeva=1;
		}
		
		if(strSevaName.equalsIgnoreCase("Archana")){
			strURL="seva_daily_archana";
			currentSeva=2;
		}	

		if(strSevaName.equalsIgnoreCase("Kalyanotsavam")){
			strURL="seva_daily_kalyanotshavam";
			currentSeva=3;
		}	
		
		if(strSevaName.equalsIgnoreCase("Dolotsavam")){
			strURL="seva_daily_dolotsavam";
			currentSeva=4;
		}	

		if(strSevaName.equalsIgnoreCase("Arjita Brahmotsavam")){
			strURL="seva_daily_arjitabramhotsavam";
			currentSeva=5;
		}	
		
		if(strSevaName.equalsIgnoreCase("Arjita Vasantotsavam")){
			strURL="seva_daily_arjitavasantoshavam";
			currentSeva=6;
		}	

		if(strSevaName.equalsIgnoreCase("Sahasra Deepalankarana")){
			strURL="seva_daily_sahasradeepalankarana";
			currentSeva=7;
		}	
		
		if(strSevaName.equalsIgnoreCase("Ekantaseva")){
			strURL="seva_daily_ekantaseva";
			currentSeva=8;
		}	
		

		if(strSevaName.equalsIgnoreCase("Ashtadala pada padmaradhana")){
			strURL="seva_weekly_astadalapadapadmarchana";
			currentSeva=9;
		}	
		
		if(strSevaName.equalsIgnoreCase("Sahasra kalasabhishekam")){
			strURL="seva_weekly_sahasrakalasabhishekam";
			currentSeva=10;
		}	

		if(strSevaName.equalsIgnoreCase("Tirrupavada")){
			strURL="seva_weekly_tirrupavada";
			currentSeva=11;
		}	
		
		if(strSevaName.equalsIgnoreCase("Vastralankarana")){
			strURL="seva_weekly_vastralankarana";
			currentSeva=12;
		}	

		if(strSevaName.equalsIgnoreCase("Purabhisekham")){
			strURL="seva_weekly_purabhisekham";
			currentSeva=13;
		}	
		
		if(strSevaName.equalsIgnoreCase("Nijapada darshanam")){
			strURL="seva_weekly_nijapadadarshanam";
			currentSeva=14;
		}	
		

		if(strSevaName.equalsIgnoreCase("Visesha pooja")){
			strURL="seva_weekly_viseshapooja";
			currentSeva=15;
		}	
		
		if(strSevaName.equalsIgnoreCase("Teppotsavam")){
			strURL="seva_yearly_teppotshavam";
			currentSeva=16;
		}	

		if(strSevaName.equalsIgnoreCase("Vasantotsavam")){
			strURL="seva_yearly_vasantotsavam";
			currentSeva=17;
		}	
		
		if(strSevaName.equalsIgnoreCase("Padmavati pariniyam")){
			strURL="seva_yearly_padmavatiparinayam";
			currentSeva=18;
		}	

		if(strSevaName.equalsIgnoreCase("Abhideyaka abhisekham")){
			strURL="seva_yearly_abhideyakaabhisekham";
			currentSeva=19;
		}	
		
		// Some titles are spelt differently from their page names, e.g. "Puspha pallaki" selects
		// "seva_yearly_pushpapalliki" at index 20.
		if(strSevaName.equalsIgnoreCase("Puspha pallaki")){
			strURL="seva_yearly_pushpapalliki";
			currentSeva=20;
		}
		
		if(strSevaName.equalsIgnoreCase("Pavitrotsavam")){
			strURL="seva_yearly_pavitrotsavam";
			currentSeva=21;
		}	
		

		if(strSevaName.equalsIgnoreCase("Koil alwar tirumanjanam")){
			strURL="seva_yearly_koilalwartirumanjanam";
			currentSeva=22;
		}	
		
		if(strSevaName.equalsIgnoreCase("Puspha Yagam")){
			strURL="seva_yearly_pushpayagam";
			currentSeva=23;
		}	

		if(strSevaName.equalsIgnoreCase("Brahmotsavam")){
			strURL="seva_yearly_brahmotsavam";
			currentSeva=24;
		}	
		
		if(strSevaName.equalsIgnoreCase("Anivara Astanam")){
			strURL="seva_yearly_anivaraastanam";
			currentSeva=25;
		}	

		// Loads html/<name>.html from the app's assets; zoom is turned on only after the first
		// load is started.
		webView.loadUrl("file:///android_asset/html/"+strURL+".html");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // Up returns to the parent activity declared for this one, within the same task.
	            NavUtils.navigateUpFromSameTask(this);
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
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
      
      // next seva, wrapping to the first
      case SimpleGestureFilter.SWIPE_LEFT:
              // With 26 pages, a left swipe from index 25 makes currentSeva 26, which is reset to
              // 0, the first daily seva.
              if ((++currentSeva)>=arrSevas.length)
            	  currentSeva=0;
              strURL = arrSevas[currentSeva];
              webView.loadUrl("file:///android_asset/html/"+strURL+".html");
              // Stepping forward slides the new page in from the right.
              webView.startAnimation(animR);
              break;
      // previous seva, wrapping to the last
      case SimpleGestureFilter.SWIPE_RIGHT:
          // From index 0 a right swipe gives -1, which wraps to 25, the last yearly seva.
          if ((--currentSeva)<0)
        	  currentSeva=arrSevas.length-1;
          strURL = arrSevas[currentSeva];
          webView.loadUrl("file:///android_asset/html/"+strURL+".html");
          // Stepping back slides the new page in from the left.
          webView.startAnimation(animL);
              break;
      default :
              // Any other direction the filter reports leaves the page and index unchanged.
              break;
      }
    }

    @Override 
    public void onDoubleTap() {
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      // Uses the same R.menu.main as the routes screen, so it must hold menu_item_share backed by
      // a ShareActionProvider.
      getMenuInflater().inflate(R.menu.main, menu);
      
   // Locate MenuItem with ShareActionProvider
      MenuItem item = menu.findItem(R.id.menu_item_share);
 
      // Fetch and store ShareActionProvider
      mShareActionProvider = (ShareActionProvider) item.getActionProvider();

      // The share intent is set once here and does not follow the seva being shown.
      mShareActionProvider.setShareIntent(getDefaultShareIntent());

      return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject and the app's store link as
     * text, so every seva page shares the same content.
     */
    private Intent getDefaultShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Just thought of sharing this with you.");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        return intent;
    }
}
