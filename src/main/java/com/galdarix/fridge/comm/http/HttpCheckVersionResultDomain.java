/*
 * Holds the result of a version check: error code and text, a raw result string, a message, and a
 * parsed app list. The list is made of APP entries with description, id, ismust, path, version
 * codes and md5, all kept as strings. The nested classes are inner classes, not static ones, so
 * each one keeps a reference to its enclosing result object, and serializing them writes that
 * object too.
 */
package com.galdarix.fridge.comm.http;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpCheckVersionResultDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	
//    error	   "0"
//    error_info	"succ"
//    result	"{"appList":{"app":[{"description":"description","id":"id","ismust":"是否是强制更新","md5":"xxx","path":"path","versioncode":"26","version":"123"}]}}"
	public String error;
	public String error_info;
	public APPLIST appList;
	public String result;
	public String message;
	
	/**
	 * The text leaves out message.
	 */
	@Override
	public String toString() {
		return "HttpCheckVersionResultDomain [error=" + error + ", error_info="
				+ error_info + ", appList=" + appList + ", result=" + result
				+ "]";
	}
	public class APPLIST implements Serializable {
		public ArrayList<APP> app;

		@Override
		public String toString() {
			return "APPLIST [app=" + app + "]";
		}
		
	}
	
	public class APP implements Serializable {
//		"description":"description"
//		"id":"id"
//		"ismust":"是否是强制更新"
//		"md5":"xxx"
//		"path":"path"
//		"versioncode":"26"
//		"version":"123"
		public String description;
		public String id;
		public String ismust;
		public String path;
		public String versioncode;
		public String version;
		/**
		 * Only description and versioncode are set. The other fields stay null until something
		 * assigns them.
		 */
		public APP(String description1, String versionCode) {
			description=description1;
			versioncode=versionCode;
		}
		/**
		 * The text leaves out versioncode and md5.
		 */
		@Override
		public String toString() {
			return "APP [description=" + description + ", id=" + id
					+ ", isMust=" + ismust + ", path=" + path + ", version="
					+ version + "]";
		}
		public String md5;
		
	}

}
