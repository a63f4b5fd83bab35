/*
 * Plain data holders for bridge messages: Receive is parsed from JSON sent by the page, with its
 * payload in WebMsgData, and send is serialized as the reply.
 */
package com.galdarix.uhome.common.fragments;

public class WebMsgBean {
    public static class send{
        public String type;
        public String err;
        public String msg;
    }

    public static class Receive {
        public String type;
        public WebMsgData data;
    }

    public static class WebMsgData {
        public String content;
        public String parentId;
        public long bbsSubjectId;
        public String creatUser;
        public String relpyUser;
        public String bbsUserId;
        public String url;
        public int wxSubject;


    }

}
