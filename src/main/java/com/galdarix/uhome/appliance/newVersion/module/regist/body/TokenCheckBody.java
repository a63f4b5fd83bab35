package com.galdarix.uhome.appliance.newVersion.module.regist.body;

/**
 * 请求头中的 token 校验信息
 */
public class TokenCheckBody {

    private String access_token;
    private String timestamp;
    private String sign;
    private String client_id;
    private String sequence_id;
    private String language;
    private String timezone;
    private String ucenter_token;
    private String authen_token;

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
}
