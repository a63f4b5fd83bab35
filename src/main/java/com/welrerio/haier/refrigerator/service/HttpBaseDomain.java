/*
 * Serializable base reply holding a retCode status string and a retInfo message.
 */
package com.welrerio.haier.refrigerator.service;

import java.io.Serializable;

public class HttpBaseDomain implements Serializable {
	public String retCode;
	public String retInfo;
}
