/*
 * Lists ways to reach and travel around Tirumala; CustomListWithSubTitle builds each row from one
 * index of values, subTitles and images. A tap starts TrainRoutesActivity for the row titled
 * "Trains", and RoutesTravelSrivarimettuActivity with the title under "routesName" for any other
 * row. Up goes to the declared parent, and the share item gets a fixed plain-text intent when the
 * menu is built. The layout used is activity_main, not one named for this screen.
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
 * Lists the ways to reach and get around Tirumala. A tap opens that route's page, or the train
 * routes for "Trains".
 */
public class RoutesTravelActivity extends Activity {

	//Listview
	ListView listView;

	//Share Item
	private ShareActionProvider mShareActionProvider;

	/**
	 * Row titles, in the order of RoutesTravelSrivarimettuActivity's pages with "Trains" among them.
	 * values, images and subTitles are parallel arrays.
	 */
	static final String [] values = {
			"Footway to Tirumala - 6 k.m.",
			"Footway to Tirumala - 9 k.m.",
			"Tirumala Sight seeing",
			"Tirupati local travel",
			"Paid Bus services",
			"Trains",
			"Flights"
	};

	/**
	 * Icon per row, matched by index with values; both footways share ic_footway.
	 */
	final Integer[] images = {
			R.drawable.ic_footway,
			R.drawable.ic_footway,
			R.drawable.ic_bus_free,
			R.drawable.ic_bus,
			R.drawable.ic_bus_paid,
			R.drawable.ic_trains,
			R.drawable.ic_flights
	};

	final String[] subTitles = {
			"Srivari mettu steps",
			"Alipiri steps",
			"Free buses on the hills",
			"Buses and autos in the city",
			"Buses between Tirupati and Tirumala",
			"Trains to Tirupati",
			"Tirupati airport at Renigunta"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_main);
		// findViewById needs the layout set just above.
		this.listView = (ListView)findViewById(R.id.list);
		CustomListWithSubTitle adapter1 =
				new CustomListWithSubTitle(RoutesTravelActivity.this,values,subTitles,images);
		listView.setAdapter(adapter1);
		// The route is chosen by the title text, not the position, so moving "Trains" elsewhere in
		// values still works, but renaming it would send that row to
		// RoutesTravelSrivarimettuActivity.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// "Trains" has no page of its own: it opens the train routes.
				if(values[position].equals("Trains")) {
					// Started with no extra: position 5 lands here, while position 0 falls through
					// and sends "Footway to Tirumala - 6 k.m.".
					startActivity(new Intent(RoutesTravelActivity.this,TrainRoutesActivity.class));
					return;
				}
				Intent i = new Intent(RoutesTravelActivity.this,RoutesTravelSrivarimettuActivity.class);
				i.putExtra("routesName", values[position]);
				startActivity(i);
			}

		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Opens the declared parent with the screens above it cleared and finishes this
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
		// Attached once, when the menu is built.
		mShareActionProvider.setShareIntent(getDefaultShareIntent());

		return super.onCreateOptionsMenu(menu);
	}

	// Builds the default share intent
	private Intent getDefaultShareIntent() {
		// text/plain ACTION_SEND with a subject and the store link.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String shareBody = "Just thought of sharing this with you.";
		intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");

		return intent;
	}

}
