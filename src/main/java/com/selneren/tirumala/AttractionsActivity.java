/*
 * Shows seven attractions through CustomListWithSubTitle, which takes each row's title, subtitle
 * and icon from the same index of values, subTitles and images, and opens
 * AttractionSilaToranamActivity with the tapped title as an extra. Up returns to the declared
 * parent screen, and the share item gets a fixed plain-text intent when the menu is built. Adding
 * a row means adding to all three arrays at the same place.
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
 * Lists the attractions on the Tirumala hills and opens AttractionSilaToranamActivity for the
 * tapped one.
 */
public class AttractionsActivity extends Activity {

	//Listview
	ListView listView;

	//Share Item
	private ShareActionProvider mShareActionProvider;

	/**
	 * Row titles, in the order of AttractionSilaToranamActivity's pages. values, images and
	 * subTitles are parallel arrays.
	 */
	static final String [] values = {
			"Shila toranam",
			"Akasha ganga",
			"Varaha swami temple",
			"Bedi Anjaneya",
			"Japali Anjaneya",
			"Threerthams",
			"Reservoirs/Dams"
	};

	/**
	 * Icons matched to values by index; Akasha ganga and Threerthams share the waterfall drawable,
	 * and both Anjaneya temples share ic_hanuma.
	 */
	final Integer[] images = {
			R.drawable.ic_silatoranam,
			R.drawable.ic_waterfall_akasa,
			R.drawable.ic_varaha,
			R.drawable.ic_hanuma,
			R.drawable.ic_hanuma,
			R.drawable.ic_waterfall_akasa,
			R.drawable.ic_dam
	};

	final String[] subTitles = {
			"Natural rock arch",
			"Waterfall",
			"Temple by the Swami Pushkarini",
			"Temple opposite the main temple",
			"Temple in the forest",
			"Holy waters in the hills",
			"Papavinasanam and Gogarbham dams"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Set before findViewById so R.id.list can be found.
		setContentView(R.layout.attractions_activity);
		this.listView = (ListView)findViewById(R.id.list);
		CustomListWithSubTitle adapter1 =
				new CustomListWithSubTitle(AttractionsActivity.this,values,subTitles,images);
		listView.setAdapter(adapter1);
		// The title is read from values by position, which is valid because the adapter holds the
		// same array: row 6 sends "Reservoirs/Dams" under the key "sevaName".
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(AttractionsActivity.this,AttractionSilaToranamActivity.class);
				i.putExtra("sevaName", values[position]);
				startActivity(i);
			}

		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Opens the declared parent with the screens above it cleared and finishes this
				// one; any other item goes to the default handling.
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
		// The intent is fixed when the menu is first built, so it never depends on which
		// attraction was viewed.
		mShareActionProvider.setShareIntent(getDefaultShareIntent());

		return super.onCreateOptionsMenu(menu);
	}

	// Builds the default share intent
	private Intent getDefaultShareIntent() {
		// Plain-text ACTION_SEND: the chooser lists apps that accept text, and the body is the
		// app's store link.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String shareBody = "Just thought of sharing this with you.";
		intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");

		return intent;
	}

}
