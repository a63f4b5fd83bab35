/*
 * Payload for a code request, holding the phone number, a request type and a captcha token with
 * its answer, so it fits as the data of a RegistCodeBody. The phone and type accessors override
 * the parent's. Code that holds the object as a RegistCodeDataBody1 therefore still reads and
 * writes the fields declared here.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.body;

public class RegistCodeDataBody extends RegistCodeDataBody1{

    String phone;
    String type;
    String captcha_token;
    String captcha_answer;

    public RegistCodeDataBody() {
    }

    public RegistCodeDataBody(String phone, String type, String captcha_token, String captcha_answer) {
        this.phone = phone;
        this.type = type;
        this.captcha_token = captcha_token;
        this.captcha_answer = captcha_answer;
    }


    /**
     * Dynamic dispatch sends parent-typed callers here, so they get this class's phone field.
     */
    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public String getCaptcha_token() {
        return captcha_token;
    }

    public void setCaptcha_token(String captcha_token) {
        this.captcha_token = captcha_token;
    }

    public String getCaptcha_answer() {
        return captcha_answer;
    }

    public void setCaptcha_answer(String captcha_answer) {
        this.captcha_answer = captcha_answer;
    }

    @Override
    public String toString() {
        return "RegistCodeDataBody{" +
                "phone='" + phone + '\'' +
                ", type='" + type + '\'' +
                ", captcha_token='" + captcha_token + '\'' +
                ", captcha_answer='" + captcha_answer + '\'' +
                '}';
    }
}
