/*
 * Shows the app's top-level menu as a list of nine entries, each with a title, a subtitle and an
 * icon, and opens the matching section screen when one is tapped. Three parallel arrays feed a
 * CustomListWithSubTitle adapter. The click listener chooses the activity only from the tapped
 * row's position, so the array order and the position checks must stay in step.
 */
package com.selneren.tirumala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selneren.tirumala.custom.CustomListWithSubTitle;



public class MainMenuActivity extends Activity{
		
	ListView listView;
	
	/**
	 * Row titles. Position i here must match the activity started for position i in onItemClick;
	 * for example, position 4, "Accommodations - Tirumala hills", starts AccomodationsActivity.
	 */
	final String[] values = new String[] { "Sevas and Utsavams",
			"Inside temple",
            "Attractions - Tirumala hills", 
            "Attractions - Tirupati city",
            "Accommodations - Tirumala hills", 
            "Accommodations - Tirupati city",
            "Routes and Travel",
            "Prasadams",
            "Important information"
	};
    
    /**
     * One icon per row, in the same order and of the same length as values.
     */
    final Integer[] images = new Integer[]{
    		R.drawable.ic_vivaha,
    		R.drawable.ic_garuda,
    	    R.drawable.ic_gopuram,
    	    R.drawable.ic_gundunamam,
    	    R.drawable.ic_accomodation_hill,
    	    R.drawable.ic_accomodation_city,
    	    R.drawable.ic_bus,
    	    R.drawable.ic_laddu,
    	    R.drawable.ic_gundu
    };
	
    /**
     * One subtitle per row, also in the same order as values.
     */
    final String[] subTitles = new String[]{
    		"Various sevas performed to the lord", 
    		"Significant places inside the main temple",
    	    "Other tourist places at Tirumala",
    	    "Other tourist places around Tirupati",
    	    "Accomodations available at Tirumala",
    	    "Accomodations available at Tirupati",
    	    "Walk and bus routes",
    	    "Srivari prasadams - Free and Paid",
    	    "Important information for tourists"
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);
        
        listView = (ListView) findViewById(R.id.list);
        // All three arrays go to the adapter together, so adding an entry means extending every
        // array and adding a matching position check.
        CustomListWithSubTitle adapter = new CustomListWithSubTitle(this, values, subTitles, images);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These are separate if checks, but a position can equal only one value, so each
                // tap starts at most one activity. Positions above 8 start nothing. No extras are
                // attached to any of these intents.
                if(position==0){
                	 Intent i = new Intent(MainMenuActivity.this,SevaluActivity.class); 
                	 startActivity(i); 
                }
                if(position==1){
               	 Intent i = new Intent(MainMenuActivity.this,InsideTempleActivity.class); 
               	 startActivity(i); 
               }
                if(position==2){
                	 Intent i = new Intent(MainMenuActivity.this,AttractionsActivity.class); 
                	 startActivity(i); 
                }
                if(position==3){
               	 Intent i = new Intent(MainMenuActivity.this,TirupatiAttractionsActivity.class); 
               	 startActivity(i); 
               }
                if(position==4){
               	 Intent i = new Intent(MainMenuActivity.this,AccomodationsActivity.class); 
               	 startActivity(i); 
               }
                if(position==5){
               	 Intent i = new Intent(MainMenuActivity.this,TirupatiAccomodationsActivity.class); 
               	 startActivity(i); 
               }
                if(position==6){
              	 Intent i = new Intent(MainMenuActivity.this,RoutesTravelActivity.class); 
              	 startActivity(i); 
              }
                if(position==7){
              	 Intent i = new Intent(MainMenuActivity.this,PrasadamsActivity.class); 
              	 startActivity(i); 
              }
                if(position==8){
              	 Intent i = new Intent(MainMenuActivity.this,OtherInfoActivity.class); 
              	 startActivity(i); 
              }
              
            }
            
        }); 
        
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true shows the inflated menu. Item selections fall to the default Activity
        // handling, because this screen does not override onOptionsItemSelected.
        return true;
    }
    
}
