/*
 * Serializable holder for a response: a code string, a message and a payload of the type
 * parameter, with getters and setters and a toString that prints all three. RET_OK is a public
 * code constant. The nested DevicePushStatus is a separate bean pairing a phone string with an
 * integer push status.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import java.io.Serializable;

public class RetResult<T> implements Serializable {
    public final static String RET_OK = "00000";

    private String retCode;
    private String retMessage;
    private T retObject;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public T getRetObject() {
        return retObject;
    }

    public void setRetObject(T retObject) {
        this.retObject = retObject;
    }

    @Override
    public String toString() {
        return "RetResult{" +
                "retCode='" + retCode + '\'' +
                ", retMessage='" + retMessage + '\'' +
                ", retObject=" + retObject +
                '}';
    }

    /**
     * This class is static, so it does not depend on RetResult's type parameter and can be created
     * without an outer instance.
     */
    public static class DevicePushStatus {

        private String phone;
        /**
         * This is an int, so it reads as 0 until it is set.
         */
        private int pushStatus;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(int pushStatus) {
            this.pushStatus = pushStatus;
        }
    }
}
