/*
 * Holds the String values of a token check: request details such as timestamp, sign, client_id and
 * sequence_id, plus up to three tokens, authen_token, access_token and ucenter_token.
 * VerifyInfoBody carries it as its token_check. The three constructors differ in which tokens they
 * fill, and any token a constructor skips stays null until its setter is called. Nothing is
 * validated or parsed.
 */
package com.galdarix.uhome.appliance.newVersion.body;

public class TokenCheckBody {

    private String timestamp;
    private String sign;
    private String client_id;
    private String sequence_id;
    private String language;
    private String timezone;
    private String authen_token;
    private String access_token;
    private String ucenter_token;

    /**
     * Parameter order differs from field order: access_token comes first, and ucenter_token
     * precedes authen_token at the end. All nine are Strings, so a swapped pair compiles silently;
     * passing the authen value before the ucenter value would store each token in the other's
     * field.
     */
    public TokenCheckBody(String access_token, String timestamp, String sign, String client_id, String sequence_id, String language, String timezone, String ucenter_token, String authen_token) {
        this.access_token = access_token;
        this.timestamp = timestamp;
        this.sign = sign;
        this.client_id = client_id;
        this.sequence_id = sequence_id;
        this.language = language;
        this.timezone = timezone;
        this.ucenter_token = ucenter_token;
        this.authen_token = authen_token;
    }

    /**
     * Fills only the six request fields; all three tokens stay null.
     */
    public TokenCheckBody(String timestamp, String sign, String client_id, String sequence_id, String language, String timezone) {
        this.timestamp = timestamp;
        this.sign = sign;
        this.client_id = client_id;
        this.sequence_id = sequence_id;
        this.language = language;
        this.timezone = timezone;
    }

    /**
     * Like the six-argument form plus authen_token last; access_token and ucenter_token stay null.
     * Its shape matches RefreshTokenBody's seven-argument constructor, whose last argument is
     * refresh_token instead.
     */
    public TokenCheckBody(String timestamp, String sign, String client_id, String sequence_id, String language, String timezone, String authen_token) {
        this.timestamp = timestamp;
        this.sign = sign;
        this.client_id = client_id;
        this.sequence_id = sequence_id;
        this.language = language;
        this.timezone = timezone;
        this.authen_token = authen_token;
    }

    /**
     * Token accessors come before the others; each token setter is how a value left null by a
     * shorter constructor gets filled.
     */
    public String getUcenter_token() {
        return ucenter_token;
    }

    public void setUcenter_token(String ucenter_token) {
        this.ucenter_token = ucenter_token;
    }

    public String getAuthen_token() {
        return authen_token;
    }

    public void setAuthen_token(String authen_token) {
        this.authen_token = authen_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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

    @Override
    public String toString() {
        // Starts with access_token and ends with ucenter_token then authen_token; a token never
        // set prints as 'null'.
        return "TokenCheckBody{" +
                "access_token='" + access_token + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", client_id='" + client_id + '\'' +
                ", sequence_id='" + sequence_id + '\'' +
                ", language='" + language + '\'' +
                ", timezone='" + timezone + '\'' +
                ", ucenter_token='" + ucenter_token + '\'' +
                ", authen_token='" + authen_token + '\'' +
                '}';
    }
}
