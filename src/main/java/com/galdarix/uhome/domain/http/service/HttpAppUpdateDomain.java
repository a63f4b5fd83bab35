/*
 * Holds an app-update reply: return code and text, version string and name, description, a
 * resource id, an integer status and a force flag, all public.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpAppUpdateDomain implements Serializable {

	
	private static final long serialVersionUID = 1L;
	public String retCode;
	public String retInfo;
	public String version;
	public String versionName;
	public String description;
	public String resId;
	public int status;
	public boolean force;
	
	/**
	 * Leaves the strings null, status 0 and force false, so callers assign fields afterwards.
	 */
	public HttpAppUpdateDomain(){
		
	}
	
	/**
	 * Copies each argument into the field of the same name, in the parameter order; the two
	 * adjacent version strings are easy to swap by mistake.
	 */
	public HttpAppUpdateDomain(String retCode,String retInfo,String version,
			String versionName,String description, String resId,
			int status,boolean force){
		
		this.retCode = retCode;
		this.retInfo = retInfo;
		this.version = version;
		this.versionName = versionName;
		this.description = description;
		this.resId = resId;
		this.status = status;
		this.force = force;
	}
	@Override
	public String toString() {
		return "HttpAppUpdateDomain [retCode=" + retCode + ", retInfo="
				+ retInfo + ", version=" + version + ", versionName="
				+ versionName + ", description=" + description + ", resId="
				+ resId + ", status=" + status + ", force=" + force + "]";
	}
	
	
	
}
