package com.smart.haier.zhenwei.model;

/**
 * 旧接口请求体 (fields left null are left out of the JSON)
 */
public class RequestBodyBean {

    private Integer wid;
    private String xxcuid;
    private Integer id;
    private String keywords;
    private Integer cid;
    private Integer pid;
    private Integer num;
    private String pids;
    private Integer pn;
    private Integer topicId;
    private Integer rn;
    private Integer type;
    private Long uid;
    private String couponKey;
    private String cityName;
    private String locationName;
    private Double lat;
    private Double lon;
    private String jpushRegisterId;
    private String toid;
    private Integer oid;
    private Integer couponId;
    private Integer aid;
    private Integer selfGet;
    private String uname;
    private String alias;
    private Integer communityId;
    private String phone;
    private String password;
    private String fridge_mac;
    private String verifyCode;
    private Integer verifyType;
    private String address;
    private String provinceName;
    private String recName;
    private Integer payType;
    private String message;
    private Integer flag;
    private String pparam;

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setXxcuid(String xxcuid) {
        this.xxcuid = xxcuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setCouponKey(String couponKey) {
        this.couponKey = couponKey;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setJpushRegisterId(String jpushRegisterId) {
        this.jpushRegisterId = jpushRegisterId;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setSelfGet(int selfGet) {
        this.selfGet = selfGet;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFridge_mac(String fridge_mac) {
        this.fridge_mac = fridge_mac;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPparam(String pparam) {
        this.pparam = pparam;
    }

}
