/*
 * Serializable carrier for a single message id string.
 */
package com.welrerio.haier.refrigerator.domain.message;

import java.io.Serializable;

public class MessageIdDomain implements Serializable{
	public String messageId;
	
}
