/*
 * Message record with title, body, date string, unread flag, type, error code and advice; the full
 * constructor also derives a millisecond timestamp from the date string.
 */
package com.galdarix.uhome.domain.message;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MessageDomain implements Serializable {
    public int id;
    public long timestamp;
    public String title;
    public String body;
    public String date;
    public int unread;
    public int type;
    public MessageDetailDomain message;
    public String errorCode;
    public String advise;
    public String msgId;
    public String object;
    public int isForce;
    /**
     * Type codes 1 to 5; the constructor stores type without checking it against them.
     */
    public static final int MSG_TYPE_ALARM = 1;
    public static final int MSG_TYPE_WARNING = 2;
    public static final int MSG_TYPE_ABNORMAL = 3;
    public static final int MSG_TYPE_NOTI = 4;
    public static final int MSG_TYPE_REMOVE_ALARM_NUM = 5;

    /**
     * Leaves timestamp at 0 and every reference null; only the full constructor computes
     * timestamp.
     */
    public MessageDomain() {

    }

    public MessageDomain(String msgId, String title, String body, String date, String errorCode, String advise, int type, int unread, String object, int isForce) {
        super();
        this.msgId = msgId;
        this.title = title;
        this.body = body;
        this.date = date;
        this.type = type;
        this.errorCode = errorCode;
        this.advise = advise;
        this.unread = unread;
        this.object = object;
        this.timestamp = getTime(date);
        this.isForce = isForce;
    }

    /**
     * Parses date with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch
     * milliseconds. A null date returns 0; text that fails to parse prints a stack trace and also
     * returns 0. A new formatter on each call means no SimpleDateFormat instance is shared.
     */
    private long getTime(String date) {
        long timestamp = 0;
        if (date == null) {
            return timestamp;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            timestamp = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

}
