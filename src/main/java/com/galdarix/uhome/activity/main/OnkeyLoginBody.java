/*
 * Models a nested request payload made of three parts: a message, a destination and an integer
 * expires value. The message wraps body, then extData, then api, then params, in that order. The
 * destination holds a numeric type and a list of id strings. Every nested class is a plain holder
 * with an all-arguments constructor plus getters and setters, so a caller builds the tree from
 * ParamsBean outward and then hands the two roots and expires to the OnkeyLoginBody constructor.
 * Each toString embeds its children's toString, so printing the root renders the whole tree as one
 * string.
 */
package com.galdarix.uhome.activity.main;

import java.util.List;

/**
 * Root of the payload. There is no no-argument constructor, so every instance starts from the
 * three values passed in. The object fields are not checked and may hold null.
 */
public class OnkeyLoginBody {
    /**
     * Top of the message chain. Reaching the params takes
     * getMessage().getBody().getExtData().getApi().getParams(), and a null link anywhere on that
     * path throws when it is dereferenced.
     */
    private  MessageBean message;
    /**
     * Addressing part of the payload, kept beside the message rather than inside it.
     */
    private  DstBean dst;
    /**
     * Passed through unchanged; nothing here checks its range or unit, so zero or negative values
     * are stored as given.
     */
    private int expires;

    public OnkeyLoginBody(MessageBean message, DstBean dst, int expires) {
        this.message = message;
        this.dst = dst;
        this.expires = expires;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public DstBean getDst() {
        return dst;
    }

    public void setDst(DstBean dst) {
        this.dst = dst;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    @Override
    public String toString() {
        // A null message or dst prints as the word null instead of failing, because string
        // concatenation converts null references that way.
        return "OnkeyLoginBody{" +
                "message=" + message +
                ", dst=" + dst +
                ", expires=" + expires +
                '}';
    }

    /**
     * Middle wrapper holding a body and two string labels, msgType and msgName, which are stored
     * and printed but not interpreted here.
     */
    public static class MessageBean {
        private  BodyBean body;
        private  String msgType;
        private  String msgName;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and object fields are not. A null msgType
            // therefore prints as 'null', while a null body prints as bare null.
            return "MessageBean{" +
                    "body=" + body +
                    ", msgType='" + msgType + '\'' +
                    ", msgName='" + msgName + '\'' +
                    '}';
        }

        /**
         * Arguments are stored directly with no checks.
         */
        public MessageBean(BodyBean body, String msgType, String msgName) {
            this.body = body;
            this.msgType = msgType;
            this.msgName = msgName;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getMsgName() {
            return msgName;
        }

        public void setMsgName(String msgName) {
            this.msgName = msgName;
        }

        /**
         * Single-field wrapper whose only role is to sit between the message and extData in the
         * nesting.
         */
        public static class BodyBean {
            private  ExtDataBean extData;

            @Override
            public String toString() {
                return "BodyBean{" +
                        "extData=" + extData +
                        '}';
            }

            public BodyBean(ExtDataBean extData) {
                this.extData = extData;
            }

            public ExtDataBean getExtData() {
                return extData;
            }

            public void setExtData(ExtDataBean extData) {
                this.extData = extData;
            }

            /**
             * Pairs an int priority, stored without any range check, with the api description.
             */
            public static class ExtDataBean {
                private  int priority;
                private  ApiBean api;

                @Override
                public String toString() {
                    return "ExtDataBean{" +
                            "priority=" + priority +
                            ", api=" + api +
                            '}';
                }

                public ExtDataBean(int priority, ApiBean api) {
                    this.priority = priority;
                    this.api = api;
                }

                public int getPriority() {
                    return priority;
                }

                public void setPriority(int priority) {
                    this.priority = priority;
                }

                public ApiBean getApi() {
                    return api;
                }

                public void setApi(ApiBean api) {
                    this.api = api;
                }

                /**
                 * Identifies an api by its apiType string and carries that api's parameters.
                 */
                public static class ApiBean {
                    private  String apiType;
                    private  ParamsBean params;

                    @Override
                    public String toString() {
                        return "ApiBean{" +
                                "apiType='" + apiType + '\'' +
                                ", params=" + params +
                                '}';
                    }

                    public ApiBean(String apiType, ParamsBean params) {
                        this.apiType = apiType;
                        this.params = params;
                    }

                    public String getApiType() {
                        return apiType;
                    }

                    public void setApiType(String apiType) {
                        this.apiType = apiType;
                    }

                    public ParamsBean getParams() {
                        return params;
                    }

                    public void setParams(ParamsBean params) {
                        this.params = params;
                    }

                    /**
                     * Innermost level of the message chain, holding seven strings that are all set
                     * together by the constructor.
                     */
                    public static class ParamsBean {
                        private String v0;
                        private String v1;
                        private String v2;
                        private String biz_code;
                        private String src_client_id;
                        private String mac;
                        private String client_id;

                        @Override
                        public String toString() {
                            // Prints all seven fields in declaration order with their values
                            // quoted, so a null field shows as 'null'.
                            return "ParamsBean{" +
                                    "v0='" + v0 + '\'' +
                                    ", v1='" + v1 + '\'' +
                                    ", v2='" + v2 + '\'' +
                                    ", biz_code='" + biz_code + '\'' +
                                    ", src_client_id='" + src_client_id + '\'' +
                                    ", mac='" + mac + '\'' +
                                    ", client_id='" + client_id + '\'' +
                                    '}';
                        }

                        /**
                         * The arguments run v0, v1, v2, biz_code, src_client_id, mac, client_id.
                         * Because all seven are Strings, swapping two at a call site still
                         * compiles but stores the values under the wrong fields.
                         */
                        public ParamsBean(String v0, String v1, String v2, String biz_code, String src_client_id, String mac, String client_id) {
                            this.v0 = v0;
                            this.v1 = v1;
                            this.v2 = v2;
                            this.biz_code = biz_code;
                            this.src_client_id = src_client_id;
                            this.mac = mac;
                            this.client_id = client_id;
                        }

                        public String getV0() {
                            return v0;
                        }

                        public void setV0(String v0) {
                            this.v0 = v0;
                        }

                        public String getV1() {
                            return v1;
                        }

                        public void setV1(String v1) {
                            this.v1 = v1;
                        }

                        public String getV2() {
                            return v2;
                        }

                        public void setV2(String v2) {
                            this.v2 = v2;
                        }

                        public String getBiz_code() {
                            return biz_code;
                        }

                        public void setBiz_code(String biz_code) {
                            this.biz_code = biz_code;
                        }

                        public String getSrc_client_id() {
                            return src_client_id;
                        }

                        public void setSrc_client_id(String src_client_id) {
                            this.src_client_id = src_client_id;
                        }

                        public String getMac() {
                            return mac;
                        }

                        public void setMac(String mac) {
                            this.mac = mac;
                        }

                        public String getClient_id() {
                            return client_id;
                        }

                        public void setClient_id(String client_id) {
                            this.client_id = client_id;
                        }
                    }
                }
            }
        }
    }

    /**
     * Destination holder made of a numeric type and a list of id strings; what each type value
     * means is not defined here.
     */
    public static class DstBean {
        private int type;
        private List<String> id;

        public DstBean(int type, List<String> id) {
            this.type = type;
            // The list reference is stored as passed, so later changes the caller makes to that
            // list also show up in this payload.
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the same list object held in the field, so a caller that modifies it changes
         * this payload.
         */
        public List<String> getId() {
            return id;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // The list prints through its own toString; for example, an ArrayList holding "a" and
            // "b" renders as id=[a, b].
            return "DstBean{" +
                    "type=" + type +
                    ", id=" + id +
                    '}';
        }
    }
}
