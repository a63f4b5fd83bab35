/*
 * Collects header and body fields for a request into one process-wide builder and wraps them in a
 * RequestParamsMode. Callers get the single instance from getBuilder, chain setters and then call
 * build. Each setter creates the head or body bean on first use and writes one field. The beans
 * live on the shared instance and are never cleared, so fields set for one request remain in every
 * later build until overwritten. Callers on different threads share that same state.
 */
package com.smart.haier.zhenwei.utils;

import com.smart.haier.zhenwei.model.RequestBodyBean;
import com.smart.haier.zhenwei.model.RequestHeadBean;
import com.smart.haier.zhenwei.model.RequestParamsMode;

public class RequestParamsBuilder {
    /**
     * Single shared instance, created by getBuilder; the constructor is private, so this is the
     * only instance and returning it from each setter is the same as returning this.
     */
    private static RequestParamsBuilder builder;

    /**
     * Both beans are created lazily by the first setter of their kind and then reused for every
     * later request.
     */
    private RequestBodyBean mBodyBean;
    private RequestHeadBean mHeadBean;

    private RequestParamsBuilder() {
    }

    public static synchronized RequestParamsBuilder getBuilder() {
        // The method is already synchronized on the class, so this block takes the same lock
        // again; at most one instance is ever created.
        synchronized (RequestParamsBuilder.class) {
            if (builder == null) {
                builder = new RequestParamsBuilder();
            }
        }
        return builder;
    }

    /**
     * Like every setter, this returns the shared builder so calls can be chained, for example
     * getBuilder().setHeaderMethodId(id).setBodyUid(uid).build().
     */
    public RequestParamsBuilder setHeaderVersion(String version){
        if (mHeadBean == null) {
            mHeadBean = new RequestHeadBean();
        }
        mHeadBean.setVersion(version);
        return builder;
    }

    public RequestParamsBuilder setHeaderMethodId(String methodId){
        if (mHeadBean == null) {
            mHeadBean = new RequestHeadBean();
        }
        mHeadBean.setMethodId(methodId);
        // The timestamp and signature are taken at this call, not at build; calling it again
        // refreshes both.
        long currentTimeMillis = System.currentTimeMillis();
        mHeadBean.setTimeStamp(currentTimeMillis + "");
        // The signature source is built from the method id, the same timestamp just written to the
        // head, and an empty string, so the two stay in step; the header version and the body
        // fields are not part of it.
        mHeadBean.setMd5Sign(MD5SourceUtils.getSource(methodId, currentTimeMillis, ""));
        return builder;
    }


    /**
     * Fields are written one at a time; a field not set for this request keeps the bean's default
     * or a value left from an earlier request.
     */
    public RequestParamsBuilder setBodyWid(int wid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setWid(wid);
        return builder;
    }

    /**
     * Writes the same xxcuid field as setXXCUid; whichever is called last wins.
     */
    public RequestParamsBuilder setBodyXxcUid(String xxcuid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setXxcuid(xxcuid);
        return builder;
    }
    
    public RequestParamsBuilder setBodyId(int id){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setId(id);
        return builder;
    }
    
    public RequestParamsBuilder setBodyKeywords(String keywords){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setKeywords(keywords);
        return builder;
    }
    
    public RequestParamsBuilder setBodyCid(int cid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setCid(cid);
        return builder;
    }

    public RequestParamsBuilder setBodyPid(int pid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPid(pid);
        return builder;
    }

    public RequestParamsBuilder setBodyNum(int num){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setNum(num);
        return builder;
    }

    public RequestParamsBuilder setBodyPids(String pids){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPids(pids);
        return builder;
    }

    public RequestParamsBuilder setBodyPn(int pn){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPn(pn);
        return builder;
    }

    public RequestParamsBuilder setBodyTopicId(int topicId){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setTopicId(topicId);
        return builder;
    }

    public RequestParamsBuilder setBodyRn(int rn){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setRn(rn);
        return builder;
    }

    public RequestParamsBuilder setBodyType(int type){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setType(type);
        return builder;
    }

    public RequestParamsBuilder setBodyUid(long uid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setUid(uid);
        return builder;
    }
    public RequestParamsBuilder setBodyCouponKey(String couponKey){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setCouponKey(couponKey);
        return builder;
    }
    public RequestParamsBuilder setBodyCityName(String cityName){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setCityName(cityName);
        return builder;
    }

    public RequestParamsBuilder setBodyLocationName(String locationName){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setLocationName(locationName);
        return builder;
    }
    /**
     * Latitude and longitude are set separately and stored as given, with no range check.
     */
    public RequestParamsBuilder setBodyLat(double lat){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setLat(lat);
        return builder;
    }
    public RequestParamsBuilder setBodyLon(double lon){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setLon(lon);
        return builder;
    }

    /**
     * Same field as setBodyXxcUid.
     */
    public RequestParamsBuilder setXXCUid(String xxcuid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setXxcuid(xxcuid);
        return builder;
    }
    public RequestParamsBuilder setBodyJpushRegisterId(String jpushRegisterId){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setJpushRegisterId(jpushRegisterId);
        return builder;
    }
    public RequestParamsBuilder setBodyToid(String toid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setToid(toid);
        return builder;
    }
    public RequestParamsBuilder setBodyOid(int oid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setOid(oid);
        return builder;
    }
    /**
     * Stored on the bean through setCouponId.
     */
    public RequestParamsBuilder setBodyCouponsId(int couponId){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setCouponId(couponId);
        return builder;
    }
    public RequestParamsBuilder setBodyAid(int aid){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setAid(aid);
        return builder;
    }
    public RequestParamsBuilder setBodySelfGet(int selfGet){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setSelfGet(selfGet);
        return builder;
    }
    public RequestParamsBuilder setBodyUname(String uname){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setUname(uname);
        return builder;
    }
  
    public RequestParamsBuilder setBodyAlias(String alias){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setAlias(alias);
        return builder;
    }
    /**
     * Stored on the bean as the community id.
     */
    public RequestParamsBuilder setBodyCommunity(int community){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setCommunityId(community);
        return builder;
    }
    
    public RequestParamsBuilder setBodyPhone(String phone){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPhone(phone);
        return builder;
    }

    public RequestParamsBuilder setBodyPwd(String pwd){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPassword(pwd);
        return builder;
    }

    public RequestParamsBuilder setBodyFridgeMac(String fridge_mac){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setFridge_mac(fridge_mac);
        return builder;
    }
    public RequestParamsBuilder setBodyVerifyCode(String verifyCode){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setVerifyCode(verifyCode);
        return builder;
    }
    public RequestParamsBuilder setBodyVerifyType(int verifyType){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setVerifyType(verifyType);
        return builder;
    }
    
    public RequestParamsBuilder setBodyAddress(String address){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setAddress(address);
        return builder;
    }

    public RequestParamsBuilder setBodyProvinceName(String provinceName){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setProvinceName(provinceName);
        return builder;
    }

    public RequestParamsBuilder setBodyRecName(String recName){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setRecName(recName);
        return builder;
    }

    /**
     * The pay mode argument is stored as the body's pay type.
     */
    public RequestParamsBuilder setBodyPayType(int payMode){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPayType(payMode);
        return builder;
    }
    public RequestParamsBuilder setBodyMessage(String message){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setMessage(message);
        return builder;
    }
    public RequestParamsBuilder setBodyFlag(int flag){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setFlag(flag);
        return builder;
    }
    public RequestParamsBuilder setBodyPparam(String pparam){
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        mBodyBean.setPparam(pparam);
        return builder;
    }

    /**
     * Each call makes a new RequestParamsMode but gives it the same bean objects, so a setter
     * called after build also changes modes built earlier.
     */
    public RequestParamsMode build() {
        RequestParamsMode requestParamsMode = new RequestParamsMode();
        // The body is always present, empty if no body setter ran; the head is attached only if a
        // header setter ran, otherwise the mode keeps whatever head it starts with.
        if (mBodyBean == null) {
            mBodyBean = new RequestBodyBean();
        }
        requestParamsMode.setBody(mBodyBean);
        if (mHeadBean != null) {
            requestParamsMode.setHead(mHeadBean);
        }
        return requestParamsMode;
    }
   


}
