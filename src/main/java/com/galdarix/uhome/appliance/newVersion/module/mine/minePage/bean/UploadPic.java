/*
 * Holds two strings, uri and quota, with accessors and two constructors. It also implements
 * IBaseView, whose onFailure here is empty, so any Throwable passed to it is dropped without
 * logging or effect.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;

public class UploadPic implements IBaseView{
    String uri;
    String quota;

    @Override
    public String toString() {
        return "UploadPic{" +
                "uri='" + uri + '\'' +
                ", quota='" + quota + '\'' +
                '}';
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public UploadPic() {
    }

    public UploadPic(String uri, String quota) {
        this.uri = uri;
        this.quota = quota;
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
