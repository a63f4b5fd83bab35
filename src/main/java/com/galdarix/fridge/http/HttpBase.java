/*
 * Return code and message shared by the response types that extend it.
 */
package com.galdarix.fridge.http;

import java.io.Serializable;

public class HttpBase implements Serializable{
	public String retCode;
	public String retInfo;
}
