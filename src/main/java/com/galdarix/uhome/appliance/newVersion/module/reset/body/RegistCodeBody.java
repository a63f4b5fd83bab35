/*
 * Generic request envelope that pairs a VerifyInfoBody with a payload of type T, holding both
 * values and nothing else.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.body;

public class RegistCodeBody<T> {
    T data;
    VerifyInfoBody body;

    @Override
    public String toString() {
        return "LoginBody{" +
                "data=" + data +
                ", body=" + body +
                '}';
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public VerifyInfoBody getBody() {
        return body;
    }

    public void setBody(VerifyInfoBody body) {
        this.body = body;
    }
    public RegistCodeBody() {
    }

    /**
     * Takes the verification block first and the payload second, which is the reverse of the field
     * order.
     */
    public RegistCodeBody(VerifyInfoBody body, T data) {

        this.data = data;
        this.body = body;
    }
}
