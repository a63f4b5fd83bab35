/*
 * Carries a chat or feedback post: a title, keyword and picture arrays, body text and creator, all
 * in public fields that either constructor or direct assignment fills.
 */
package com.galdarix.uhome.domain.http;

import java.io.Serializable;
import java.util.Arrays;

public class HttpChatDomain implements Serializable{
	private static final long serialVersionUID = 1L;
	public String title;
	public String[] keywords;
	public String content;
	public String[] pictures;
	public String creator;
	
	public HttpChatDomain(){
		
	}
	
	public HttpChatDomain(String title,String[] keywords,String content,String[] pictures,String creator){
		
		this.title = title;
		this.keywords = keywords;
		this.content = content;
		this.pictures = pictures;
		this.creator = creator;
	}
	
	@Override
	public String toString() {
		// Arrays.toString prints each array's elements, and prints "null" when the array is null,
		// so logging never throws on missing keywords or pictures.
		return "feedback ["+"title=" + title+", keywords="+ Arrays.toString(keywords)+", content="+content+", pictures="+Arrays.toString(pictures)+", creator="+creator+"]";
	}

}
