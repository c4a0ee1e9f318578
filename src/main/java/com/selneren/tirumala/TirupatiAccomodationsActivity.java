/*
 * Lists places to stay in Tirupati city: CustomListWithSubTitle builds each row from one index of
 * values, subTitles and images, and a tap opens TirupatiAccommodationGovindarajaActivity with the
 * row's title under "tirupatiAccommodationsName". The three free dharmashalas come first, then the
 * seven paid houses, and subTitles mirrors that split. Up returns to the declared parent, and the
 * share item carries a fixed plain-text intent set when the menu is built.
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
 * Lists the places to stay in Tirupati city and opens TirupatiAccommodationGovindarajaActivity for
 * the tapped one.
 */
public class TirupatiAccomodationsActivity extends Activity {

	//Listview
	ListView listView;

	//Share Item
	private ShareActionProvider mShareActionProvider;

	/**
	 * Row titles, in the order of TirupatiAccommodationGovindarajaActivity's pages. values, images
	 * and subTitles are parallel arrays.
	 */
	static final String [] values = {
			"Govinda raja Dharmashala",
			"Kodanda rama Dharmashala (1)",
			"Sri Venkateshwara Dharmashala (1)",
			"Sreenivasam Complex",
			"Madhavam Guest house",
			"Sri Venkateshwara Dharmashala (2)",
			"Sri Venkateshwara Guest house",
			"Sri Padmavati Guest house",
			"TTD Alipiri Guest house",
			"Kodanda rama Dharmashala (2)"
	};

	/**
	 * The three free places use ic_accomodation_city and the paid ones ic_accomodation, in step
	 * with subTitles.
	 */
	final Integer[] images = {
			R.drawable.ic_accomodation_city,
			R.drawable.ic_accomodation_city,
			R.drawable.ic_accomodation_city,
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation,
			R.drawable.ic_accomodation
	};

	/**
	 * Indices 0 to 2 are free and 3 to 9 are paid; an inserted row must land on the matching side
	 * in all three arrays.
	 */
	final String[] subTitles = {
			"Free accommodation",
			"Free accommodation",
			"Free accommodation",
			"Paid accommodation",
			"Paid accommodation",
			"Paid accommodation",
			"Paid accommodation",
			"Paid accommodation",
			"Paid accommodation",
			"Paid accommodation"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout comes before findViewById, so R.id.list exists.
		setContentView(R.layout.tirupatiaccomodations_activity);
		this.listView = (ListView)findViewById(R.id.list);
		CustomListWithSubTitle adapter1 =
				new CustomListWithSubTitle(TirupatiAccomodationsActivity.this,values,subTitles,images);
		listView.setAdapter(adapter1);
		// The title sent is values[position]; the "(1)" and "(2)" suffixes keep the two Kodanda
		// rama and the two Sri Venkateshwara dharmashala titles distinct, so row 1 and row 9 send
		// different text.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(TirupatiAccomodationsActivity.this,TirupatiAccommodationGovindarajaActivity.class);
				i.putExtra("tirupatiAccommodationsName", values[position]);
				startActivity(i);
			}

		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Starts the declared parent with the screens above it cleared, finishing this
				// one.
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
		// Attached once, as the menu is built.
		mShareActionProvider.setShareIntent(getDefaultShareIntent());

		return super.onCreateOptionsMenu(menu);
	}

	// Builds the default share intent
	private Intent getDefaultShareIntent() {
		// Plain-text ACTION_SEND with a fixed subject and the store link.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String shareBody = "Just thought of sharing this with you.";
		intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");

		return intent;
	}

}
