/*
 * Serializable message entry with id, title, body, date text, type code, error code, advice,
 * unread flag, target object and force flag. The full constructor also derives a numeric timestamp
 * from the date text, and the message field can hold the detailed tree from MessageDetailDomain.
 */
package com.welrerio.haier.refrigerator.domain.message;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDomain implements Serializable {
	/**
	 * Values for type; the constructor stores the given int without checking it against these.
	 */
	public static final int MSG_TYPE_ALARM = 1;
	public static final int MSG_TYPE_WARNING = 2;
	public static final int MSG_TYPE_ABNORMAL = 3;
	public static final int MSG_TYPE_NOTI = 4;
	public static final int MSG_TYPE_REMOVE_ALARM_NUM = 5;

	public String msgId;
	public String title;
	public String body;
	public String date;
	public long timestamp;
	public int type;
	public String errorCode;
	public String advise;
	public int id;
	public int unread;
	public String object;

	public MessageDomain() {
	}

	public MessageDomain(String msgId, String title, String body, String date, String errorCode, String advise,
			int type, int unread, String object, int isForce) {
		this.msgId = msgId;
		this.title = title;
		this.body = body;
		this.date = date;
		this.type = type;
		this.errorCode = errorCode;
		this.advise = advise;
		this.unread = unread;
		this.object = object;
		// timestamp is derived from date through getTime; a date that does not match the expected
		// pattern leaves timestamp at 0.
		this.timestamp = getTime(date);
		this.isForce = isForce;
	}

	public int isForce;

	/**
	 * Parses time with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch
	 * milliseconds; null returns 0, and a parse failure prints the stack trace and also returns 0,
	 * so 0 means no usable date.
	 */
	private long getTime(String time) {
		long re_time = 0;
		if (time == null) {
			return re_time;
		}
		// A new formatter per call means no SimpleDateFormat instance is shared, since that class
		// is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d = sdf.parse(time);
			re_time = d.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return re_time;
	}

	public MessageDetailDomain message;

}
