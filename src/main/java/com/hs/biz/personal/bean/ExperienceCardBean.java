package com.hs.biz.personal.bean;

import java.io.Serializable;
import java.util.List;

public class ExperienceCardBean implements Serializable {
    private String mname;
    private int lmoney;
    private int status;
    private int activeStatus;
    private int needInvoice;
    private String invoiceUrl;
    private String card_password;

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public int getLmoney() {
        return lmoney;
    }

    public void setLmoney(int lmoney) {
        this.lmoney = lmoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(int needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getCard_password() {
        return card_password;
    }

    public void setCard_password(String card_password) {
        this.card_password = card_password;
    }
}
