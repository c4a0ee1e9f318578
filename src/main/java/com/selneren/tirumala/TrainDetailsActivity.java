/*
 * Shows the details of one train from string extras on the launching intent, each in its own
 * TextView with a label prefix; TrainsActivity supplies these extras when one of its rows is
 * tapped. The home button navigates up, and the menu offers the same fixed share message as the
 * other screens.
 */
package com.selneren.tirumala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ShareActionProvider;
import android.widget.TextView;

public class TrainDetailsActivity extends Activity {
    
	//Share Item
    private ShareActionProvider mShareActionProvider;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.train_details_activity);
		
		// Every value below comes from this intent, so the keys must match the ones the sender
		// puts.
		Intent i = getIntent();
		
		String tn = i.getStringExtra("trainName");
		TextView trainName = (TextView)findViewById(R.id.trainName);
		trainName.setText(tn);
		
		// The number arrives as a string, since the sender turns the int into text before putting
		// it.
		String tno = i.getStringExtra("trainNo");
		TextView trainNo = (TextView)findViewById(R.id.trainNo);
		trainNo.setText("Train No."+tno);
				
		// A missing extra is null, and string concatenation then shows the word null after the
		// label.
		String tfrom = i.getStringExtra("trainFrom");
		TextView trainFrom = (TextView)findViewById(R.id.trainFrom);
		trainFrom.setText("From "+tfrom);
		
		String tto = i.getStringExtra("trainTo");
		TextView trainTo = (TextView)findViewById(R.id.trainTo);
		trainTo.setText("To "+tto);
		
		String tdep = i.getStringExtra("trainDep");
		TextView trainDep = (TextView)findViewById(R.id.trainDepartsAt);
		trainDep.setText("Departs at "+tdep);
		
		String tarr = i.getStringExtra("trainArr");
		TextView trainArr = (TextView)findViewById(R.id.trainArrivesAt);
		trainArr.setText("Arrives at "+tarr);
		
		String ttt = i.getStringExtra("trainTT");
		TextView trainTT = (TextView)findViewById(R.id.trainTravelTime);
		trainTT.setText("Travel Time(hrs) "+ttt);		
		
		String trunsOn = i.getStringExtra("trainRunsOnDays");
		TextView trainRunsOn = (TextView)findViewById(R.id.trainRunsOn);
		// The newline puts the running days on their own line under the heading.
		trainRunsOn.setText(" Train Runs on\n"+trunsOn);	
		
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
		// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        
        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();
        // Set once when the menu is created; the message does not depend on the train shown.
        mShareActionProvider.setShareIntent(getDefaultShareIntent());

        return super.onCreateOptionsMenu(menu);
    }

    // Builds the default share intent
    private Intent getDefaultShareIntent() {
    	Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareBody = "Just thought of sharing this with you.";
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        
        return intent;
    }
	
}
