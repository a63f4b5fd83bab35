// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): the parameter keys the app sets.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String DOMAIN = "domain";
    public static final String LANGUAGE = "language";
    public static final String NLP_VERSION = "nlp_version";
    public static final String RESULT_TYPE = "result_type";
}
