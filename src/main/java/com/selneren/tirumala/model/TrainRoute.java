/*
 * Describes a route by id, name, train count and an int image value. The constructor sets all four
 * at once, and the setters change them one at a time without validation.
 */
package com.selneren.tirumala.model;

public class TrainRoute {
	 public int getImage() {
		return image;
	}
	public void setImage(int image) {
		this.image = image;
	}


	private String strRouteName;
	 private int routeID;
	 private int numberOfTrains;
	 private int image;
	 
	 
	 /**
	  * Takes the id before the name, which is not the order the fields are declared in.
	  */
	 public TrainRoute(int routeID, String strRouteName, int numberOfTrains, int image){
		   this.strRouteName = strRouteName;
		   this.routeID = routeID;
		   this.numberOfTrains = numberOfTrains;
		   this.image = image;
	   }

	   public String getStrRouteName() {
	    return strRouteName;
	   }

	   public void setStrRouteName(String strRouteName) {
	    this.strRouteName = strRouteName;
	   }
	   
	   public int getRouteID() {
	    return routeID;
	   }

	   public void setRouteID(int routeID) {
	    this.routeID = routeID;
	   }
	   
	   public int getNumberOfTrains() {
	    return numberOfTrains;
	   }

	   public void setNumberOfTrains(int numberOfTrains) {
	    this.numberOfTrains = numberOfTrains;
	   }

}
