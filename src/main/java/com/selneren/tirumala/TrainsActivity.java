/*
 * Shows the trains of one route: it reads the "routeId" extra, parses the bundled train XML
 * through a new TrainPullParser that keeps only that route, and hands the result to
 * CustomListWithSubTitle. Tapping a row copies that train's fields into string extras and opens
 * TrainDetailsActivity. The home button navigates up and the menu offers a fixed share message.
 */
package com.selneren.tirumala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.selneren.tirumala.custom.CustomListWithSubTitle;
import com.selneren.tirumala.custom.TrainPullParser;
import com.selneren.tirumala.model.Train;

import java.util.List;

public class TrainsActivity extends Activity {
    
    //Listview
	ListView listView;
	
	//Share Item
    private ShareActionProvider mShareActionProvider;
    
    private List<Train> list;
    
    TrainPullParser tpp;
    
    /**
     * Placeholder until onCreate replaces it with the value from the intent.
     */
    private int routeId = -2;
    
	final Integer[] images = {
			R.drawable.ic_trains,
			R.drawable.ic_trains,
			R.drawable.ic_trains,
			R.drawable.ic_trains,
			R.drawable.ic_trains,
			R.drawable.ic_trains,
			R.drawable.ic_trains,
			R.drawable.ic_trains
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.trains_activity);
		this.listView = (ListView)findViewById(R.id.list);
		
		Intent i = getIntent();
		// Without the extra the id is -1, and the parser then keeps only trains whose route id is
		// -1.
		this.routeId = i.getIntExtra("routeId", -1);
		
		// A fresh parser per screen matters because the parser appends to its own lists on each
		// call.
		tpp = new TrainPullParser();
		this.list = tpp.parseXML(TrainsActivity.this,routeId);
		
		CustomListWithSubTitle adapter1 = 
				new CustomListWithSubTitle(TrainsActivity.this,list,routeId);
		listView.setAdapter(adapter1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(TrainsActivity.this,TrainDetailsActivity.class);
				
				i.putExtra("trainName", list.get(position).getTrainName());
				// Prefixing with an empty string turns the int train number into a String, so the
				// detail screen can read it with getStringExtra.
				i.putExtra("trainNo", ""+list.get(position).getTrainNo());
				i.putExtra("trainFrom", list.get(position).getFromStation());
				i.putExtra("trainTo", list.get(position).getToStation());
				i.putExtra("trainDep", list.get(position).getDepartTime());
				i.putExtra("trainArr", list.get(position).getArriveTime());
				i.putExtra("trainTT", list.get(position).getTravelTime());
				i.putExtra("trainRunsOnDays", list.get(position).getRunsOn());
				i.putExtra("routeId", routeId);
				
				
				startActivity(i);
			}
			
		});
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
