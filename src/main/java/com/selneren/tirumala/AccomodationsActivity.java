/*
 * Shows the accommodation areas as a list whose rows CustomListWithSubTitle builds from the same
 * index of values, subTitles and images, and turns a tap into an AccommodationChoultriActivity
 * launch carrying the tapped title. The action bar gets an Up arrow, answered in
 * onOptionsItemSelected, and a share item whose intent onCreateOptionsMenu builds once through
 * getDefaultShareIntent. The three arrays must keep the same length and order, since a row's
 * title, subtitle and icon are found by one shared index.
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

/**
 * Lists the accommodation areas on the Tirumala hills and opens AccommodationChoultriActivity for
 * the tapped one.
 */
public class AccomodationsActivity extends Activity {

	//Listview
	ListView listView;

	//Share Item
	private ShareActionProvider mShareActionProvider;

	/**
	 * Row titles, in the order of AccommodationChoultriActivity's pages. values, images and
	 * subTitles are parallel arrays.
	 */
	static final String [] values = {
			"Choultri Accomodation",
			"Padmavati guesthouse area",
			"Sri Venkateshwara guesthouse area",
			"Travellers bungalow cottages"
	};

	/**
	 * Icon for each row, matched to values by index; the two guesthouse areas share one drawable.
	 */
	final Integer[] images = {
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation_hill,
			R.drawable.ic_accomodation_hill,
			R.drawable.ic_accomodation
	};

	final String[] subTitles = {
			"Free rooms and halls",
			"Cottages near the Padmavati enquiry office",
			"Cottages near the central reception office",
			"Cottages for families"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must be in place before findViewById, or R.id.list would not be found.
		setContentView(R.layout.accomodations_activity);
		this.listView = (ListView)findViewById(R.id.list);
		CustomListWithSubTitle adapter1 =
				new CustomListWithSubTitle(AccomodationsActivity.this,values,subTitles,images);
		listView.setAdapter(adapter1);
		// The listener reads values by position, which is right only because the adapter was built
		// from that same array: a tap on row 1 sends "Padmavati guesthouse area" under
		// "accommodationName".
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(AccomodationsActivity.this,AccommodationChoultriActivity.class);
				i.putExtra("accommodationName", values[position]);
				startActivity(i);
			}

		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Starts the parent activity declared for this screen with the screens above it
				// cleared, then finishes this one.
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
		// Set once as the menu is built, so every share from this screen sends the same subject
		// and store link.
		mShareActionProvider.setShareIntent(getDefaultShareIntent());

		return super.onCreateOptionsMenu(menu);
	}

	// Builds the default share intent
	private Intent getDefaultShareIntent() {
		// ACTION_SEND with type text/plain lets the system chooser offer any app that takes plain
		// text.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String shareBody = "Just thought of sharing this with you.";
		intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");

		return intent;
	}

}
