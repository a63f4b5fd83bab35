/*
 * Adds a list of FridgeActivities to the retCode and retInfo inherited from HttpBase. The
 * accessors hand out and store the list object itself, so changes made through either side are
 * shared.
 */
package com.galdarix.fridge.http;

import java.util.ArrayList;

public class FridgeActivitieslist extends HttpBase {
	private static final long serialVersionUID = 1L;
	private ArrayList<FridgeActivities> activitys;
	public ArrayList<FridgeActivities> getFridgeactivities(){
		return this.activitys;
	}
	public void setFridgeactivities(ArrayList<FridgeActivities> fridgeActivities){
		this.activitys = fridgeActivities;
	}
	@Override
	public String toString() {
		return "{retCode=" + retCode + ", retInfo=" +retInfo +",activitys=" + activitys+"}";
	}

}
