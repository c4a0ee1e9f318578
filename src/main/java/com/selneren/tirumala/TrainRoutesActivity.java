/*
 * Builds one list row per train route by asking TrainPullParser how many trains each route id has,
 * and wraps the results in TrainRoute objects that CustomListWithSubTitle shows. A tap sends the
 * route's id to TrainsActivity under "routeId". The route ids are positions in routeNames plus
 * one, so the order of routeNames fixes which trains each name counts. Up and share work as on the
 * other list screens.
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
import com.selneren.tirumala.model.TrainRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the train routes to Tirupati with the number of trains on each, and opens TrainsActivity
 * for the tapped route.
 */
public class TrainRoutesActivity extends Activity {

	//Listview
	ListView listView;

	//Share Item
	private ShareActionProvider mShareActionProvider;

	/**
	 * Route names by the routeId that res/raw/trains.xml gives each train: entry i names route i+1.
	 */
	static final String[] routeNames = {
			"Chennai - Tirupati",
			"Hyderabad - Tirupati",
			"Bangalore - Tirupati"
	};

	/**
	 * Filled in onCreate in routeNames order, so list position i holds route id i + 1; the click
	 * listener relies on this.
	 */
	private List<TrainRoute> routes = new ArrayList<TrainRoute>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.trains_activity);
		this.listView = (ListView)findViewById(R.id.list);
		// Example: i = 1 counts the trains with route id 2 and makes the "Hyderabad - Tirupati"
		// entry with that count, which AppTest expects to see as "2 Trains".
		for(int i = 0; i < routeNames.length; i++) {
			// A new parser per route: it keeps the trains it read in fields.
			int count = new TrainPullParser().parseXML(TrainRoutesActivity.this, i + 1).size();
			routes.add(new TrainRoute(i + 1, routeNames[i], count, R.drawable.ic_trains));
		}
		// Unlike the other list screens, this adapter takes the TrainRoute list rather than
		// parallel arrays.
		CustomListWithSubTitle adapter1 =
				new CustomListWithSubTitle(routes,TrainRoutesActivity.this);
		listView.setAdapter(adapter1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(TrainRoutesActivity.this,TrainsActivity.class);
				// Sends the int id stored in the route rather than the position: row 1 sends 2.
				i.putExtra("routeId", routes.get(position).getRouteID());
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
