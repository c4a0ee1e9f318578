package com.selneren.tirumala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.selneren.tirumala.custom.CustomListWithSubTitle;

import java.util.Calendar;

/**
 * Lists the temple sevas with an icon and a schedule line each. The first nine rows are daily
 * sevas: their subtitle also counts down to the next start and is refreshed every minute.
 */
public class SevaluActivity extends Activity {

	private ShareActionProvider mShareActionProvider;
	
	ListView listView;	
	private Handler handler;
	/**
	 * values, subTitles and images are parallel arrays: index i in each describes the same seva.
	 * Add, remove or reorder entries in all three together.
	 */
	final String[] values = new String[] {
	    "Suprabhatam",
	    "Tomala",
	    "Archana",
	    "Kalyanotsavam",
	    "Dolotsavam",
	    "Arjita Brahmotsavam",
	    "Arjita Vasantotsavam",	    
	    "Sahasra Deepalankarana",
	    "Ekantaseva",
	    "Ashtadala pada padmaradhana",
	    "Sahasra kalasabhishekam",
	    "Tirrupavada",
	    "Vastralankarana",
	    "Purabhisekham",
	    "Nijapada darshanam",
	    "Visesha pooja",
	    "Teppotsavam",
	    "Vasantotsavam",
	    "Padmavati pariniyam",
	    "Abhideyaka abhisekham",
	    "Puspha pallaki",
	    "Pavitrotsavam",
	    "Koil alwar tirumanjanam",
	    "Puspha Yagam",
	    "Brahmotsavam",
	    "Anivara Astanam"
	};
	/**
	 * The first nine entries must stay exactly 16 characters long, because the refresh cuts back
	 * to that width before appending a new countdown. The double space before single-digit hours
	 * pads them to 16.
	 */
	final String[] subTitles = new String[] {
			"Daily  2.30 a.m.",
			"Daily  3.00 a.m.",
			"Daily  4.00 a.m.",
			"Daily 10.00 a.m.",
			"Daily 11.00 a.m.",
			"Daily 12.30 p.m.",
			"Daily  2.30 p.m.",
			"Daily  5.00 p.m.",
			"Daily  1.30 a.m.",					
			"Weekly seva, Tuesday",
			"Weekly seva, Wednesday",
			"Weekly seva, Thursday",
			"Weekly seva, Friday",
			"Weekly seva, Friday",
			"Weekly seva, Friday",
			"Weekly seva, Monday",
			"Annual seva",
			"Annual seva",
			"Annual seva",
			"Annual seva",
			"Annual seva",
			"Annual seva",
			"Annual seva",
			"Annual seva",
			"Annual festival",
			"Annual festival"
		};	
	// Start time of each daily seva, in minutes after midnight
	final int[] minutes = new int[] {
		 150,
		 180,
		 240,
		 600,
		 660,
		 750,
		 870,
		 1020,
		 90		
		};
	final Integer[] images = {
			R.drawable.ic_sunrise,
			R.drawable.ic_flowerbasket,
			R.drawable.ic_aarati,
			R.drawable.ic_mangalasutra,
			R.drawable.ic_lordonswing,
			R.drawable.ic_pallaki,
			R.drawable.ic_vasantotsavam,
			R.drawable.ic_lamp,
			R.drawable.ic_ekantaseva,
			R.drawable.ic_padam,
			R.drawable.ic_kalasha,
			R.drawable.ic_tirrupavada,
			R.drawable.ic_arch_idol,
			R.drawable.ic_purabhishekam,
			R.drawable.ic_nijapada,
			R.drawable.ic_viseshapooja_homa,
			R.drawable.ic_boat,
			R.drawable.ic_vasantotsavam,
			R.drawable.ic_vivaha,
			R.drawable.ic_abhidayaka,
			R.drawable.ic_pushpapallaki,
			R.drawable.ic_pavitrotsavam,
			R.drawable.ic_chandana,
			R.drawable.ic_pushpayagam,
			R.drawable.ic_patakam_brahmotsavam,
			R.drawable.ic_namaskara_anivar
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.sevalu_activity);
		
		listView = (ListView) findViewById(R.id.list);
		
		// Current time as minutes after midnight, from 0 to 1439; 14:05 gives 845.
		Calendar rightNow = Calendar.getInstance();
		int curHr = rightNow.get(Calendar.HOUR_OF_DAY);		
		int curMin = rightNow.get(Calendar.MINUTE);
		int curTime = curMin + 60 * curHr;

		// Only the first nine rows are daily and have an entry in minutes.
		for(int i = 0; i < minutes.length; i++)
		{
			int timeInMin = 0;
			// A seva whose start has already passed today counts down to tomorrow's start. At
			// 14:05 (845), the 2.30 a.m. seva (150) is 1440 - 845 + 150 = 745 minutes away, shown
			// as "12h 25m". At exactly the start time the result is 0.
			if(curTime > minutes[i])
				timeInMin = (24*60 - curTime) + minutes[i];
			else
				timeInMin = minutes[i] - curTime;
			
			// subTitles is an instance field, so each new activity appends to its own copy of the
			// initial values.
			subTitles[i] += " Starts in " + timeInMin / 60 + "h "+ timeInMin % 60 +"m";
		}						
		final CustomListWithSubTitle adapter1 = new CustomListWithSubTitle(this, values,subTitles,images);
		listView.setAdapter(adapter1);
				
		// Refresh the countdowns every minute, until the screen is destroyed
		handler = new Handler(); 
		// The handler was created on the UI thread, so run() executes there and may touch the
		// adapter. The first refresh comes one minute after creation, and each run schedules the
		// next.
		handler.postDelayed(new Runnable() { 
		     @Override 
		     public void run() { 
		    	
		    		Calendar rightNow = Calendar.getInstance();
					int curHr = rightNow.get(Calendar.HOUR_OF_DAY);		
					int curMin = rightNow.get(Calendar.MINUTE);
					int curTime = curMin + 60 * curHr;

					for(int i = 0; i < minutes.length; i++)
					{
						int timeInMin = 0;
						if(curTime > minutes[i])
							timeInMin = (24*60 - curTime) + minutes[i];
						else
							timeInMin = minutes[i] - curTime;
						// Drop the previous " Starts in" suffix so the text does not grow on every
						// tick.
						subTitles[i] = subTitles[i].substring(0,16);
						subTitles[i] += " Starts in " + timeInMin / 60 + "h "+ timeInMin % 60 +"m";
					}				
					// Redraw the rows so the new countdown text appears.
					adapter1.notifyDataSetChanged();
					
		          handler.postDelayed(this, 1000*60); 	
		     } 
		}, 1000*60);
		
		
		
		// ListView Item Click Listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						int position, long id) {	
					
					Intent i;
					i = new Intent(SevaluActivity.this, SevaSuprabhatamActivity.class);
					// position indexes values because the adapter was built from that array in the
					// same order. The detail screen receives the seva name under the "sevaName"
					// key.
					i.putExtra("sevaName",values[position]);
					startActivity(i);				
				}

		}); 				
	}

	@Override
	protected void onDestroy()
	{
		// Stop the countdown refresh, so it no longer runs for, nor holds, a screen that is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				// This ID represents the Home or Up button. In the case of this
				// activity, the Up button is shown. Use NavUtils to allow users
				// to navigate up one level in the application structure.
				NavUtils.navigateUpFromSameTask(this);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		// Adds the share item, which offers a plain-text message taken from string resources.
		getMenuInflater().inflate(R.menu.main, menu);
		// Locate MenuItem with ShareActionProvider
		MenuItem item = menu.findItem(R.id.menu_item_share);

		// Fetch and store ShareActionProvider
		mShareActionProvider = (ShareActionProvider) item.getActionProvider();

		// Attach an intent to this ShareActionProvider.  You can update this at any time,
		// like when the user selects a new piece of data they might like to share.
		
		mShareActionProvider.setShareIntent(getDefaultShareIntent());
		return super.onCreateOptionsMenu(menu);
	}
	
	private Intent getDefaultShareIntent() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.shareSubject));
		intent.putExtra(Intent.EXTRA_TEXT,getString(R.string.shareURL));
		return intent;
	}
}
