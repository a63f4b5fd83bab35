/*
 * Holds a result string, a message string and a Msglist that wraps SysMessage entries. Each
 * SysMessage nests a Head and a Body; the Body holds a Style (with Sound, and Dialog with its
 * Icon) and a MessageContent (with Content and Title). All of these are inner classes tied to an
 * enclosing MessageDetailDomain. Their toString methods chain downward to render one entry as
 * JSON-like text, so every nested object along the chain must be non-null. These types share names
 * with those in HttpMessageDomain, but they are separate classes and cannot be mixed.
 */
package com.galdarix.uhome.domain.message;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageDetailDomain implements Serializable {
    public String result;
    public Msglist msglist;
    public String message;

    @Override
    public String toString() {
        // Prints only the message string; result and msglist are left out.
        return "MessageDetailDomain [message=" + message + "]";
    }

    public class Msglist implements Serializable {
        /**
         * This list field is named message, like the outer String field, but it is a separate
         * member.
         */
        public ArrayList<SysMessage> message;
    }

    public class SysMessage implements Serializable {
        public Head head;
        public Body body;

        @Override
        public String toString() {
            // Renders head, then body; a null head or body throws NullPointerException.
            return "{" +
                    "\"head\":" + head.toString() + "," +
                    "\"body\":" + body.toString() +
                    "}";
        }
    }

    public class Head implements Serializable {
        public String messageId;
        public String messageType;
        public String messageFrom;
        public String messageDate;
        public String messageAuthor;

        @Override
        public String toString() {
            return "{" +
                    "\"messageId\":\"" + messageId + "\"," +
                    "\"messageType\":\"" + messageType + "\"," +
                    "\"messageFrom\":\"" + messageFrom + "\"," +
                    "\"messageDate\":\"" + messageDate + "\"," +
                    "\"messageAuthor\":\"" + messageAuthor + "\"" +
                    "}";
        }
    }

    public class Body implements Serializable {
        public Style style;
        public MessageContent messageContent;

        @Override
        public String toString() {
            // Unlike HttpMessageDomain's Body, this one holds a Style object rather than a string,
            // so style is rendered as a nested object.
            return "{" +
                    "\"style\":" + style.toString() + "," +
                    "\"messageContent\":" + messageContent.toString() +
                    "}";
        }
    }

    public class Style implements Serializable {
        public Sound sound;
        public Dialog diaLog;

        @Override
        public String toString() {
            // Requires both sound and diaLog; the key keeps the spelling diaLog, matching the
            // field.
            return "{" +
                    "\"sound\":" + sound.toString() + "," +
                    "\"diaLog\":" + diaLog.toString() +
                    "}";
        }
    }

    public class MessageContent implements Serializable {
        public Content content;
        public Title title;

        @Override
        public String toString() {
            return "{" +
                    "\"content\":" + content.toString() + "," +
                    "\"title\":" + title.toString() +
                    "}";
        }
    }

    public class Sound implements Serializable {
        public String type;
        public String isForce;
        public String times;

        @Override
        public String toString() {
            // Writes isForce, times and type in that order, which differs from the field order.
            // All three are quoted strings, so times "3" prints as "times":"3" rather than as a
            // number.
            return "{" +
                    "\"isForce\":\"" + isForce + "\"," +
                    "\"times\":\"" + times + "\"," +
                    "\"type\":\"" + type + "\"" +
                    "}";
        }
    }

    public class Dialog implements Serializable {
        public Icon icon;
        public String isForce;
        public String hideTime;

        @Override
        public String toString() {
            // icon must be non-null; it renders as a nested object, while isForce and hideTime
            // render as quoted strings.
            return "{" +
                    "\"icon\":" + icon.toString() + "," +
                    "\"isForce\":\"" + isForce + "\"," +
                    "\"hideTime\":\"" + hideTime + "\"" +
                    "}";
        }
    }

    public class Icon implements Serializable {
        public String local;
        public String remote;

        @Override
        public String toString() {
            return "{" +
                    "\"local\":\"" + local + "\"," +
                    "\"remote\":\"" + remote + "\"" +
                    "}";
        }
    }

    public class Content implements Serializable {
        public String text;
        public String type;

        @Override
        public String toString() {
            return "{" +
                    "\"text\":\"" + text + "\"," +
                    "\"type\":\"" + type + "\"" +
                    "}";
        }
    }

    public class Title implements Serializable {
        public String text;

        @Override
        public String toString() {
            return "{" +
                    "\"text\":\"" + text + "\"" +
                    "}";
        }
    }

    public static void formartMessage(String formateSrc, String zTitle, String zBody) {
    }
}
