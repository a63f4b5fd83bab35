/*
 * Holds one activity record as public string fields with paired accessors, and is serializable so
 * it can be carried inside a FridgeActivitieslist. The two time getters reformat the stored text
 * from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm, dropping the seconds. Every other getter returns
 * its field exactly as it was set.
 */
package com.galdarix.fridge.http;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FridgeActivities implements Serializable{
	public String activityType;
	public String activityName;
	public String activityDesc;
	public String activityStartTime;
	public String activityEndTime;
	public String activityImage;
	public String activityUrl;
	public String localUrl;

	public String getActivities_Type(){
		return this.activityType;
	}
	public void setActivities_Type(String activityType){
		this.activityType = activityType;
	}
	public String getActivities_Name(){
		return this.activityName;
	}
	public void setActivities_Name(String activity_name){
		this.activityName = activity_name;
	}
	public String getActivities_Desc(){
		return this.activityDesc;
	}
	public void setActivities_Desc(String activity_dec){
		this.activityDesc = activity_dec;
	}
	public String getActivities_StartTime(){
		String str ="";
		// Parses with seconds and reformats without them, so a stored time of 08:30:45 comes back
		// as 08:30. DateFormat.parse reads from the start of the text and may ignore anything
		// after the seconds.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date str_date = simpleDateFormat.parse(this.activityStartTime);
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			str = simpleDateFormat.format(str_date);
		} catch (ParseException e) {
			e.printStackTrace();
			str = this.activityStartTime;
		}
		return str;
		
				
	}
	public void setActivities_StartTime(String activity_starttime){
		this.activityStartTime = activity_starttime;
	}
	/**
	 * Same conversion and fallback as getActivities_StartTime, applied to activityEndTime.
	 */
	public String getActivities_EndTime(){
		String str ="";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date str_date = simpleDateFormat.parse(this.activityEndTime);
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			str = simpleDateFormat.format(str_date);
		} catch (ParseException e) {
			e.printStackTrace();
			str = this.activityEndTime;
		}
		return str;
	}
	public void setActivities_EndTime(String activityendtime){
		this.activityEndTime = activityendtime;
	}
	public String getActivities_Image(){
		return this.activityImage;
	}
	public void setActivities_Image(String activityimage){
		this.activityImage =activityimage;
	}
	public String getActivities_Url(){
		return this.activityUrl;
	}
	public void setActivities_Url(String url){
		this.activityUrl = url;
	}
	/**
	 * Prints the raw stored times, not the reformatted ones the getters return.
	 */
	@Override
	public String toString() {
		return "{activityType=" + activityType + ", activityName="
				+ activityName + ", activityDesc=" + activityDesc
				+ ", activityStartTime=" + activityStartTime + ", activityEndTime="
				+ activityEndTime + ", activityImage=" + activityImage
				+ ", activityUrl=" +activityUrl+"}";
	}
	
	
}
