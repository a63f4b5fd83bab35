// Stand-in for the Umeng social SDK error com.umeng.socialize.exception.SocializeException.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
