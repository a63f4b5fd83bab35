/*
 * Serializable tree for detailed messages: a list of system messages, each split into a head (id,
 * type, source, date, author) and a body holding sound and dialog style plus title and content
 * text. Nested toString methods build a JSON-like string by joining each child's toString, so
 * printing one SysMessage walks the whole tree down to Icon, Content and Title. Every nested class
 * is an inner class, so its instances need an enclosing MessageDetailDomain.
 */
package com.welrerio.haier.refrigerator.domain.message;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageDetailDomain implements Serializable{
	public Msglist msglist;
	public String message;
	public String result;
	
	public class Msglist implements Serializable{
		public ArrayList<SysMessage> message;
	}
	
	public class SysMessage implements Serializable{
		public Head head;
		public Body body;
		
		@Override
		public String toString() {
			// Built by concatenating child toString calls, so a null head or body, or any null
			// child further down, throws NullPointerException here.
			return "{\"head\":"+head.toString()+",\"body\":"+body.toString()+"}";
		}
		
		
	}
	
	public class Head implements Serializable{
		public String messageId;
		public String messageType;
		
		public String messageFrom;
		public String messageDate;
		
		public String messageAuthor;

		@Override
		public String toString() {
			// Each string field is wrapped in quotes; a null field shows as the word null inside
			// quotes, e.g. "messageAuthor":"null".
			return "{\"messageId\":\""+messageId+"\",\"messageType\":\""+messageType+"\",\"messageFrom\":\""+messageFrom+"\",\"messageDate\":\""+messageDate+"\",\"messageAuthor\":\""+messageAuthor+"\"}";
		}
		
		
	}
	
	public class Body implements Serializable{
		public Style style;
		public MessageContent messageContent;
		
		@Override
		public String toString() {
			return "{\"style\":"+style.toString()+",\"messageContent\":"+messageContent.toString()+"}";
		}
	}
	
	public class Style implements Serializable{
		public Sound sound;
		/**
		 * The field is spelled diaLog, and the toString below emits that same key.
		 */
		public Dialog diaLog;
		
		@Override
		public String toString() {
			return "{\"sound\":"+sound.toString()+",\"diaLog\":"+diaLog.toString()+"}";
		}
	}
	
	public class Sound implements Serializable{
		public String isForce;
		//次数
		public String times;
		
		public String type;

		@Override
		public String toString() {
			return "{\"isForce\":\""+isForce+"\",\"times\":\""+times+"\",\"type\":\""+type+"\"}";
		}
		
	}
	
	public class Dialog implements Serializable{
		public Icon icon;
		
		public String isForce;
		//显示时间
		public String hideTime;
		
		@Override
		public String toString() {
			return "{\"icon\":"+icon.toString()+",\"isForce\":\""+isForce+"\",\"hideTime\":\""+hideTime+"\"}";
		}
	}
	
	public class Icon implements Serializable{
		public String local;
		public String remote;
		@Override
		public String toString() {
			return "{\"local\":\""+local+"\",\"remote\":\""+remote+"\"}";
		}
		
		
	}
	
	public class MessageContent implements Serializable{
		public Content content;
		public Title title;
		@Override
		public String toString() {
			return "{\"content\":"+content.toString()+",\"title\":"+title.toString()+"}";
		}
		
	}
	
	public class Content implements Serializable{
		public String text;
		
		public String type;
		@Override
		public String toString() {
			return "{\"text\":\""+text+"\",\"type\":\""+type+"\"}";
		}
		
	}
	public class Title implements Serializable{
		public String text;
		
		@Override
		public String toString() {
			return "{\"text\":\""+text+"\"}";
		}
		
	}
	
	

	@Override
	public String toString() {
		// Only the message string is printed; msglist and result are left out.
		return "MessageDetailDomain [message=" + message + "]";
	}
	
	public static void formartMessage(String title, String body, String times){
	}
	
}
