/*
 * Serializable value holding text or raw bytes plus a LocalMessageCallback type. Each constructor
 * sets one payload and leaves the other null, so readers must check which getter returns non-null.
 * The setters are private, so the value stays as constructed.
 */
package com.telbevan.telbevan.net.socket;

import java.io.Serializable;

public final class SocketMessage implements Serializable {

	private static final long serialVersionUID = -7348336463862637749L;

	private String text;
	
	private byte[] data;
	
	private LocalMessageCallback type;



	public SocketMessage(byte[] data, LocalMessageCallback type){

		this.data = data;
		this.type = type;
	}

	public SocketMessage(String text, LocalMessageCallback type){
		
		this.text = text;
		this.type = type;
	}

	public final byte[] getData() {
		return data;
	}

	private void setData(byte[] data) {
		this.data = data;
	}

	public final String getText() {
		return text;
	}

	private void setText(String text) {
		this.text = text;
	}
	
	public final LocalMessageCallback getType() {
		return type;
	}

	private void setType(LocalMessageCallback type) {
		this.type = type;
	}
}
