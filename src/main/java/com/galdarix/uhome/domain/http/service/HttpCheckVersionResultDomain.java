/*
 * Version-check reply: error and result strings plus an APPLIST that wraps an ArrayList of APP
 * entries, each describing one available build.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpCheckVersionResultDomain implements Serializable {
	private static final long serialVersionUID = 1L;
    
	public String error;
	
	public String error_info;
	
	public APPLIST appList;
	
	public String result;
	
	public String message;

	/**
	 * The message field is left out of this output.
	 */
	@Override
	public String toString() {
		return "HttpCheckVersionResultDomain [error=" + error
				+ ", error_info=" + error_info + ", appList=" + appList
				+ ", result=" + result + "]";
	}

	/**
	 * Non-static inner class, so creating one in code needs an enclosing
	 * HttpCheckVersionResultDomain instance; it only wraps the app list.
	 */
	public class APPLIST implements Serializable{

		public ArrayList<APP> app ;

		@Override
		public String toString() {
			return "APPLIST [app=" + app + "]";
		}

	}
	
	public class APP implements Serializable{
		public String id;
		public String path;
		public String version;
		public String description;
		public String ismust;
		public String md5;
		public String versioncode;
		
		/**
		 * Sets only description and versioncode; id, path, version, ismust and md5 stay null until
		 * assigned.
		 */
		public APP(String description,String versioncode){
			this.description = description;
			this.versioncode = versioncode;
		}
		
		@Override
		public String toString() {
			// md5 and versioncode are not printed, so log output cannot show them even when set.
			return "APP [description=" + description + ", id=" + id
					+ ", isMust=" + ismust + ", path=" + path + ", version="
					+ version + "]";
		}
	
	}
	}
