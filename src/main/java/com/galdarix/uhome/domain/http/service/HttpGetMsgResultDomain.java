/*
 * Message-list reply: error, error_info, message and result strings plus a public ArrayList of
 * MessageDetailDomain entries.
 */
package com.galdarix.uhome.domain.http.service;

import com.galdarix.uhome.domain.message.MessageDetailDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpGetMsgResultDomain implements Serializable{
	private static final long serialVersionUID = 1L;
    
	public String error;
	
	public String error_info;
	
	public String message;
	
	public String result;
	
	public ArrayList<MessageDetailDomain> msglist ;

}
