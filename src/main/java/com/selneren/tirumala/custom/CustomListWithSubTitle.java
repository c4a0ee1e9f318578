/*
 * Adapter that draws rows of a title, a subtitle and an icon from three parallel arrays, which one
 * of three constructors fills from plain arrays, from the trains of one route, or from train
 * routes. The arrays are set once at construction; getCount uses the title length and getView
 * indexes all three arrays by row position.
 */
package com.selneren.tirumala.custom;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selneren.tirumala.R;
import com.selneren.tirumala.model.Train;
import com.selneren.tirumala.model.TrainRoute;

import java.util.Iterator;
import java.util.List;

public class CustomListWithSubTitle extends BaseAdapter {
	
	private Activity context;
	private String[] title;
	private String[] subTitle;
	private Integer[] imageId;
	private List<Train> list = null;
	
	private List<TrainRoute> routesList = null;
	
	private Handler myHandler = new Handler();
	
	/**
	 * Two passes over the list: the first counts trains on routeID to size the arrays, the second
	 * fills them in list order. For trains on routes 1, 2, 1 and routeID 1 the count is 2 and the
	 * rows come from the first and third trains.
	 */
	public CustomListWithSubTitle(Activity context,List<Train> list,int routeID) {	
		this.context = context;
		int counter = 0;
		for(Train t:list) {
			if(t.getRouteId()==routeID)
				counter++;
		}
		this.title = new String[counter];
		this.subTitle = new String[counter];
		this.imageId = new Integer[counter];
		this.list = list;
		int index = 0;
		for(Train t:list) {
			if(t.getRouteId()==routeID) {
				this.title[index] = capitalize(t.getFromStation())+" To "+capitalize(t.getToStation());
				this.subTitle[index] = capitalize(t.getTrainName())+" Departs at "
				+ t.getDepartTime();
				this.imageId[index]=R.drawable.ic_trains_spec;
				index++;
			}
		}
	}
	
	/**
	 * The arrays are stored as given; the subtitle and image arrays need at least as many entries
	 * as the titles, or getView fails for the extra rows.
	 */
	public CustomListWithSubTitle(Activity context, String[] title,
			String[] subTitleString, Integer[] imageId) {
		this.context = context;
		this.title = title;
		this.subTitle = subTitleString;
		this.imageId = imageId;
		this.list = null;
		this.routesList = null;
	}
	
	/**
	 * One row per route; for example a route reporting 5 trains gets the subtitle "5 Trains".
	 */
	public CustomListWithSubTitle(List<TrainRoute> list,Activity context) {
		this.context = context;
		this.title = new String[list.size()];
		this.subTitle = new String[list.size()];
		this.imageId = new Integer[list.size()];
		int index = 0;
		this.routesList = list;
		for(TrainRoute tr:list) {
			this.title[index]=tr.getStrRouteName();
			this.subTitle[index]=tr.getNumberOfTrains()+" Trains";
			this.imageId[index]=tr.getImage();
			index++;
		}
	}
	
	@Override
	public int getCount() {
		return title.length;
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a row object.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public String getText(int position) {
		return title[position];
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		
		final View rowView;
		
		// Long lists use rows without the arrow
		if(title.length>40) 
			rowView = inflater.inflate(R.layout.list_subtitle_row_noarrow, null, true);
		else
			rowView = inflater.inflate(R.layout.list_subtitle_row, null, true);
		
		TextView txtTitle = (TextView) rowView.findViewById(R.id.firstLineTxt);
		TextView txtSubtitle = (TextView) rowView.findViewById(R.id.secondLineTxt);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
		
		txtTitle.setText(title[position]);
		txtSubtitle.setText(subTitle[position]);
		imageView.setImageResource(imageId[position]);
		
		return rowView;
	}
	
	/**
	 * Returns its argument unchanged, so station and train names keep their source casing.
	 */
	private String capitalize(String line)
	{
		return line;
	}

}
