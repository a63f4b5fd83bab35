/*
 * Holds the token section for refresh requests: timestamp, sign, client id, sequence id, language,
 * timezone and an optional refresh token. getVerifyInfoBodyForRefresh fills it from one call's
 * timestamp and sign and the shared client id, so a sign only matches the timestamp it was created
 * with.
 */
package com.smart.haier.zhenwei.ui.body;

public class RefreshTokenBody {

    private String timestamp;
    private String sign;
    private String client_id;
    private String sequence_id;
    private String language;
    private String timezone;
    /**
     * Stays null when the six-argument constructor is used, which happens for a null or empty
     * refresh token.
     */
    private String refresh_token;


    /**
     * Arguments are positional and all Strings, so swapping two still compiles; callers pass
     * timestamp, sign, client id, sequence id, "zh-cn", "8" and the token in that order.
     */
    public RefreshTokenBody(String timestamp, String sign,
                            String client_id, String sequence_id, String language, String timezone, String refresh_token) {
        this.timestamp = timestamp;
        this.sign = sign;
        this.client_id = client_id;
        this.sequence_id = sequence_id;
        this.language = language;
        this.timezone = timezone;
        this.refresh_token = refresh_token;
    }

    public RefreshTokenBody(String timestamp, String sign, String client_id, String sequence_id, String language, String timezone) {
        this.timestamp = timestamp;
        this.sign = sign;
        this.client_id = client_id;
        this.sequence_id = sequence_id;
        this.language = language;
        this.timezone = timezone;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getSequence_id() {
        return sequence_id;
    }

    public void setSequence_id(String sequence_id) {
        this.sequence_id = sequence_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


    /**
     * Prints every field quoted, the refresh token included; a null field prints as null.
     */
    @Override
    public String toString() {
        return "TokenCheckBody{" +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", client_id='" + client_id + '\'' +
                ", sequence_id='" + sequence_id + '\'' +
                ", language='" + language + '\'' +
                ", timezone='" + timezone + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
