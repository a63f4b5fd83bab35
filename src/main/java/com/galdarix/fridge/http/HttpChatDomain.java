/*
 * Carries a titled text entry with keyword and picture arrays and a creator. It is filled either
 * field by field after the empty constructor or all at once through the five-argument one.
 */
package com.galdarix.fridge.http;

import java.io.Serializable;
import java.util.Arrays;

/**	反馈*/
public class HttpChatDomain implements Serializable{

	private static final long serialVersionUID = 1L;
	public String title;
	public String[] keywords;
	public String content;
	public String[] pictures;
	public String creator;
	public HttpChatDomain() {

	}
	
	public HttpChatDomain(String title, String[] keywords, String content, String[] pictures, String creator) {
		this.title = title;
		this.keywords = keywords;
		this.content = content;
		this.pictures = pictures;
		this.creator = creator;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the element contents, and prints null for an unset array.
		return "feedback [title=" + title + ", keywords=" + Arrays.toString(keywords) + ", content="
				+ content + ", pictures=" + Arrays.toString(pictures) + ", creator=" + creator
				+ "]";
	}
	
	
}
