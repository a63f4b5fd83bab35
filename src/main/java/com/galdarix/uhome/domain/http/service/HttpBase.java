/*
 * Public return code and return text fields, the pair that several replies here also declare.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpBase implements Serializable {
	public String retCode;
	
	public String retInfo;

}
