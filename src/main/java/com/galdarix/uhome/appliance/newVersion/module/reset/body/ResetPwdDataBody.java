/*
 * Plain holder for the three strings a password reset carries: a phone number, the new login
 * password and a verification code, set through the constructor or the setters.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.body;

public class ResetPwdDataBody {
    String phone;
    String login_password;
    String vercode;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null' inside the
        // quotes rather than as an empty string.
        return "ResetPwdDataBody{" +
                "phone='" + phone + '\'' +
                ", login_password='" + login_password + '\'' +
                ", vercode='" + vercode + '\'' +
                '}';
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogin_password() {
        return login_password;
    }

    public void setLogin_password(String login_password) {
        this.login_password = login_password;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }
    public ResetPwdDataBody() {
    }

    /**
     * Arguments follow field order: phone, then login_password, then vercode. No value is checked,
     * trimmed or reformatted.
     */
    public ResetPwdDataBody(String phone, String login_password, String vercode) {

        this.phone = phone;
        this.login_password = login_password;
        this.vercode = vercode;
    }
}
