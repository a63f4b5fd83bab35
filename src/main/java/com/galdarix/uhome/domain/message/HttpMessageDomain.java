/*
 * Adds a list of messages to the fields inherited from HttpBase. Each OriginalMessage pairs a Head
 * (identifiers, type, source, date and author) with a Body that holds a style string and a
 * MessageContent of content and title. The nested classes are inner rather than static, so each
 * instance belongs to an enclosing HttpMessageDomain. Their toString methods build JSON-like text
 * by concatenation, and each one delegates to its children.
 */
package com.galdarix.uhome.domain.message;

import com.galdarix.uhome.domain.http.service.HttpBase;

import java.io.Serializable;
import java.util.List;

public class HttpMessageDomain extends HttpBase {
    /**
     * Null until setData is called; setData stores the given list without copying it.
     */
    private List<OriginalMessage> data;

    public List<OriginalMessage> getData() {
        return data;
    }

    public void setData(List<OriginalMessage> data) {
        this.data = data;
    }

    public class Head implements Serializable {
        public String messageId;
        public String messageType;
        public String messageFrom;
        public String messageDate;
        public String messageAuthor;

        @Override
        public String toString() {
            // Each value is placed between quotes as it is, so a null messageId prints as
            // "messageId":"null".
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
        public String style;
        public MessageContent messageContent;

        @Override
        public String toString() {
            // Calls messageContent.toString(), so messageContent must be non-null, and
            // MessageContent in turn needs both content and title to be non-null.
            return "{" +
                    "\"style\":\"" + style + "\"," +
                    "\"messageContent\":" + messageContent.toString() +
                    "}";
        }
    }

    /**
     * Has no toString of its own, so it prints in Object's default form rather than as JSON-like
     * text.
     */
    public class OriginalMessage implements Serializable {
        public Head header;
        public Body body;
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

}
