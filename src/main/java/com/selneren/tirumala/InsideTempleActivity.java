/*
 * Shows seven places inside the main temple through CustomListWithSubTitle, each row drawing its
 * title, subtitle and icon from one index of values, subTitles and images. No item listener is
 * set, so the list only displays. The action bar carries Up, handled in onOptionsItemSelected, and
 * a share item whose fixed plain-text intent is attached when the menu is built.
 */
package com.selneren.tirumala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.selneren.tirumala.custom.CustomListWithSubTitle;

/**
 * Lists the significant places inside the main temple. There is no page for them, so a tap does
 * nothing.
 */
public class InsideTempleActivity extends Activity {

	//Listview
	ListView listView;

	//Share Item
	private ShareActionProvider mShareActionProvider;

	/**
	 * Places in the order a pilgrim passes them. values, images and subTitles are parallel arrays.
	 */
	static final String [] values = {
			"Mahadwaram",
			"Dhwajasthambham",
			"Bangaru vakili",
			"Ananda nilayam",
			"Garbha griham",
			"Vimana venkateshwara",
			"Srivari hundi"
	};

	/**
	 * Icons by index with values; Mahadwaram and Ananda nilayam share ic_gopuram.
	 */
	final Integer[] images = {
			R.drawable.ic_gopuram,
			R.drawable.ic_garuda,
			R.drawable.ic_kalasha,
			R.drawable.ic_gopuram,
			R.drawable.paadam,
			R.drawable.ic_arch_idol,
			R.drawable.ic_flowerbasket
	};

	final String[] subTitles = {
			"The main entrance under the gopuram",
			"The golden flag staff",
			"The golden door to the sanctum",
			"The gilded tower over the sanctum",
			"The sanctum of the lord",
			"The lord's image on the tower",
			"Where pilgrims offer their gifts"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must come before findViewById, or R.id.list is not found.
		setContentView(R.layout.insidetemple_activity);
		this.listView = (ListView)findViewById(R.id.list);
		CustomListWithSubTitle adapter1 =
				new CustomListWithSubTitle(InsideTempleActivity.this,values,subTitles,images);
		// With no OnItemClickListener a tap changes nothing; adding one would need the same
		// position-to-values mapping the other list screens use.
		listView.setAdapter(adapter1);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Goes to the declared parent with the screens above it cleared, finishing this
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
		// ACTION_SEND with text/plain, a fixed subject line and the store link as the body.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		String shareBody = "Just thought of sharing this with you.";
		intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selneren.tirumala");

		return intent;
	}

}
