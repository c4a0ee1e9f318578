/*
 * Lists nearby temples and sights from three parallel arrays (titles, subtitles and drawable ids)
 * through CustomListWithSubTitle. Tapping a row opens TirupatiAttractionPadmavatiActivity with
 * that row's title as the "attrName" extra. The adapter reads all three arrays by the same row
 * position and takes the row count from the titles, so entry i of each array describes one place.
 * The action bar's home button navigates up to the parent, and the options menu carries a share
 * button filled with a fixed plain-text message.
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

public class TirupatiAttractionsActivity extends Activity {
    
    //Listview
	ListView listView;
	
	//Share Item
    private ShareActionProvider mShareActionProvider;
    
	/**
	 * Row titles, 23 entries; position i here must line up with images[i] and subTitles[i], and
	 * the same string is what the tap handler forwards.
	 */
	static final String [] values = {
		    "Padmavati temple",
		    "Govindaraja temple",
		    "Kodanda rama temple",
		    "Kapileswara Shiva temple",
		    "Venugopala temple (1)",
		    "ISKON krishna temple",
		    "Kalyana venkateshwara temple (1)",
		    "Kalyana venkateshwara temple (2)",
		    "Kalyana venkateshwara temple (3)",
		    "Veda Narayana temple",
		    "Venugopala temple (2)",
		    "Kariya Manikya temple",
		    "Chennakeshava temple",
		    "Prasanna venkateshwara  temple",
		    "Sri Kalahasthi Shiva temple",
		    "Annapurna semata Kasi Viswanatha temple",
		    "Sri Palli kondeshwara temple",
		    "Agasteswharalayam",
		    "Krishna deva raya kota",
		    "Talakona -Waterfall",
		    "SV Regional Science centre",
		    "SV Zoo park",
		    "SV Museum"
		 };
	
	/**
	 * Drawable per row in title order; several places reuse the same icon, so repeated ids are
	 * expected.
	 */
	final Integer[] images = {
			R.drawable.ic_padmavati,
			R.drawable.ic_govindaraja,
			R.drawable.ic_rama,
			R.drawable.ic_siva,
			R.drawable.ic_tirrupavada,
			R.drawable.ic_iskcon,
			R.drawable.ic_gopuram,
			R.drawable.ic_gopuram,
			R.drawable.ic_gopuram,
			R.drawable.ic_gopuram,
			R.drawable.ic_tirrupavada,
			R.drawable.ic_gopuram,
			R.drawable.ic_gopuram,
			R.drawable.ic_arch_idol,
			R.drawable.ic_siva,
			R.drawable.ic_siva,
			R.drawable.ic_siva,
			R.drawable.ic_siva,
			R.drawable.ic_krishnadevaraya,
			R.drawable.ic_waterfall_akasa,
			R.drawable.ic_science,
			R.drawable.ic_zoo,
			R.drawable.ic_museum
	};
	
	/**
	 * Second-line text per row, giving the town each place is in.
	 */
	final String[] subTitles = {
			"Tirupati",
		    "Tirupati",
		    "Tirupati",
		    "Tirupati",
		    "Tirupati",
		    "Tirupati",
		    "Sreenivasa mangapuram",
		    "Narayana vanam",
		    "Tummala gunta",
		    "Nagalapuram ",
		    "Karveti nagaram",
		    "Nagiri",
		    "Tallapaka",
		    "Appaialiya gunta",
		    "Kalahasti",
		    "Bugga",
		    "Surutapalli",
		    "Tondawada",
		    "Chandragiri",
		    "Talakona",
		    "Tirupati",
		    "Tirupati",
		    "Tirupati"
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.tirupatiattractions_activity);
		this.listView = (ListView)findViewById(R.id.list);
		// With 23 titles the adapter stays under its 40-row limit, so every row uses the layout
		// with the arrow.
		CustomListWithSubTitle adapter1 = 
				new CustomListWithSubTitle(TirupatiAttractionsActivity.this,values,subTitles,images);
		listView.setAdapter(adapter1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(TirupatiAttractionsActivity.this,TirupatiAttractionPadmavatiActivity.class);
				// The adapter's row position is the array index, so values[position] is the title
				// the user tapped.
				i.putExtra("attrName", values[position]);
				startActivity(i);
			}
			
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // Returns to the parent activity declared for this one rather than just finishing.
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
        // The share intent is attached as soon as the menu is built, so the share button is ready
        // without later calls.
        mShareActionProvider.setShareIntent(getDefaultShareIntent());

        return super.onCreateOptionsMenu(menu);
    }

    // Builds the default share intent
    private Intent getDefaultShareIntent() {
    	Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareBody = "Just thought of sharing this with you.";
        // The fixed sentence goes in the subject and the app's store link in the body.
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");
        
        return intent;
    }
	
}
