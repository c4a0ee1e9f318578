/*
 * Holds one train's schedule entry: number, name, route id, endpoints, and departure, arrival and
 * travel times, all kept as unparsed strings. It converts a comma-separated Y/N day mask into
 * weekday names when read.
 */
package com.selneren.tirumala.model;

import java.util.StringTokenizer;

public class Train {
	public int getRouteId() {
		return routeId;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	private int routeId;
	private int trainNo;
	private String trainName;
	private String fromStation;
	private String departTime;
	private String toStation;
	private String arriveTime;
	private String travelTime;
	
	public int getTrainNo() {
		return trainNo;
	}

	public void setTrainNo(int trainNo) {
		this.trainNo = trainNo;
	}

	public String getTrainName() {
		return trainName;
	}

	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}

	public String getFromStation() {
		return fromStation;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getToStation() {
		return toStation;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getTravelTime() {
		return travelTime;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}

	/**
	 * Builds a space-separated weekday list from the stored mask in Monday-to-Sunday order, so
	 * "Y,N,Y,N,N,N,Y" gives "Monday Wednesday Sunday". If Monday is not "Y", the result starts
	 * with a space, so "N,Y,N,N,N,N,N" gives " Tuesday". An empty mask gives an empty string.
	 */
	public String getRunsOn() {
		StringBuffer sb = new StringBuffer();
		int day = 0;
		// Each token is compared case-insensitively to "Y", and any other value counts as no. A
		// mask with fewer than seven tokens makes nextElement throw NoSuchElementException partway
		// through the fall-through.
		StringTokenizer st = new StringTokenizer(runsOn, ",");
		while (st.hasMoreElements()) {
			// cases fall through, so the first pass reads one Y/N flag per weekday
			switch (++day) {
			case 1:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append("Monday");
			case 2:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append(" Tuesday");
			case 3:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append(" Wednesday");
			case 4:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append(" Thursday");
			case 5:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append(" Friday");
			case 6:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append(" Saturday");
			case 7:
				if (st.nextElement().toString().equalsIgnoreCase("Y"))
					sb.append(" Sunday");
			}
		}

		return sb.toString();
	}
	public void setRunsOn(String runsOn) {
		this.runsOn = runsOn;
	}

	/**
	 * Returns only the train number, so "12345" for train 12345, with no name or stations.
	 */
	public String toString(){
		return trainNo+"";
	}

	private String runsOn;
	
}
