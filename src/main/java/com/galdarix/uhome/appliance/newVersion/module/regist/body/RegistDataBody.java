/*
 * Payload for the final registration step, holding the phone number, the verification code, the
 * chosen password and a registration id. As a plain bean it can serve as the T of a RegistBody.
 * Gson, which NewRegistPresenter uses for request bodies, writes fields under their own names, so
 * these names become the JSON keys.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.body;

public class RegistDataBody {
    String phone;
    String vercode;
    String user_password;
    String registration_id;

    /**
     * The text includes user_password as given, so printing or logging this object writes the
     * password out.
     */
    @Override
    public String toString() {
        return "RegistCodeBody{" +
                "phone='" + phone + '\'' +
                ", vercode='" + vercode + '\'' +
                ", user_password='" + user_password + '\'' +
                ", registration_id='" + registration_id + '\'' +
                '}';
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    /**
     * The arguments follow field order: phone, vercode, user_password, registration_id.
     */
    public RegistDataBody(String phone, String vercode, String user_password, String registration_id) {
        this.phone = phone;
        this.vercode = vercode;
        this.user_password = user_password;
        this.registration_id = registration_id;
    }

    public RegistDataBody() {
    }
}
