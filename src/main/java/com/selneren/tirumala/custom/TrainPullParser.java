/*
 * Reads train records from the bundled raw XML with a pull parser and returns those on one route.
 * Each "train" start tag creates a Train that is added at once; any other start tag becomes
 * currentTag, the next text event fills the matching field, and each end tag clears currentTag so
 * text after a closing tag is not assigned. State lives in instance fields, so each call appends
 * to the same lists.
 */
package com.selneren.tirumala.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.selneren.tirumala.R;
import com.selneren.tirumala.model.Train;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TrainPullParser {
	
	private final static String LOGTAG = "TIRUMALA";

	private final static String TRAIN_ROUTE_ID = "routeId";
	private final static String TRAIN_NO = "trainNo";
	private final static String TRAIN_NAME = "trainName";
	private final static String TRAIN_FROM = "from";
	private final static String TRAIN_TO = "to";
	private final static String TRAIN_DEPART_TIME = "departTime";
	private final static String TRAIN_ARRIVE_TIME = "arriveTime";
	private final static String TRAIN_TRAVEL_TIME = "travelTime";
	private final static String TRAIN_RUNS_ON = "runsOn";
	
	private Train currentTrain = null;
	private String currentTag = null;
	
	private int routeId;
	
	List<Train> trains = new ArrayList<Train>();
	List<Train> filteredTrainList = new ArrayList<Train>();

	/**
	 * Parse and resource errors are only logged; trains read before the failure are still filtered
	 * and returned, so the result may be partial or empty.
	 */
	public List<Train> parseXML(Context context,int routeId) {
		InputStream in = null;
		try {
			this.routeId = routeId;
			// get a factory
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

			factory.setNamespaceAware(true);

			// get a new XmlPullParser object from the factory
			XmlPullParser xpp = factory.newPullParser();

			// set the input - the XML itself
			in = context.getResources().openRawResource(R.raw.trains);
			xpp.setInput(in, null);

			// get initial eventType
			int eventType = xpp.getEventType();

			// loop through the XML input until the end of the document
			while (eventType != XmlPullParser.END_DOCUMENT) {

				if (eventType == XmlPullParser.START_TAG) {
					handleStartTag(xpp.getName());
				}
				else if (eventType == XmlPullParser.END_TAG) {
					currentTag = null;
				}
				else if (eventType == XmlPullParser.TEXT) {
					handleText(xpp.getText());
				}

				// get next eventType
				eventType = xpp.next();
			}

		} catch (Resources.NotFoundException e) {
			Log.d(LOGTAG, e.getMessage());
		} catch (XmlPullParserException e) {
			Log.d(LOGTAG, e.getMessage());
		} catch (IOException e) {
			Log.d(LOGTAG, e.getMessage());
		} finally {
			// Close the raw resource stream, parsed or not.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.d(LOGTAG, e.getMessage());
				}
			}
		}
		
		// For routeId 3, only trains whose routeId element held 3 are kept, in document order.
		for(int i=0; i<trains.size(); i++) {
			if(routeId==trains.get(i).getRouteId()) {
				filteredTrainList.add(trains.get(i));
			}
		}

		return filteredTrainList;
	}

	private void handleText(String text) {
		// Text before the first train tag has no Train to fill and is dropped.
		if (currentTrain != null) {
			if(currentTag!=null) {
				
				if(currentTag.equals(TRAIN_ROUTE_ID)) {
					// Numeric fields are trimmed before parsing; a non-numeric value throws
					// NumberFormatException, which none of the catches in parseXML handle.
					currentTrain.setRouteId(Integer.parseInt(text.trim()));
				}
				
				if(currentTag.equals(TRAIN_NO)) {
					currentTrain.setTrainNo(Integer.parseInt(text.trim()));
				}
				else if(currentTag.equals(TRAIN_NAME)) {
					// Text fields are stored as read, without trimming.
					currentTrain.setTrainName(text);
				}
				else if(currentTag.equals(TRAIN_FROM)) {
					currentTrain.setFromStation(text);
				}
				else if(currentTag.equals(TRAIN_TO)) {
					currentTrain.setToStation(text);
				}
				else if(currentTag.equals(TRAIN_DEPART_TIME)) {
					currentTrain.setDepartTime(text);
				}
				else if(currentTag.equals(TRAIN_ARRIVE_TIME)) {
					currentTrain.setArriveTime(text);
				}
				else if(currentTag.equals(TRAIN_TRAVEL_TIME)) {
					currentTrain.setTravelTime(text);
				}
				else if(currentTag.equals(TRAIN_RUNS_ON)) {
					currentTrain.setRunsOn(text);
				}
			}
		}
	}

	private void handleStartTag(String name) {
		if (name.equals("train")) {
			currentTrain = new Train();
			// Added before its fields are read, so a train missing some elements still appears
			// with those fields unset.
			trains.add(currentTrain);
		} else {
			currentTag = name;
		}
	}
}
