package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class AddOrderBody {
    private String id;
    private String user_id;
    private String mac_id;
    private String mac_name;
    private String model_name;
    private String title;
    private String image;
    private String order_time;
    private String order_temp;
    private String work_time;
    private String work_temp;
    private String keep_time;
    private String keep_temp;
    private String is_work;
    private String is_keep;
    private String begin_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMac_id() {
        return mac_id;
    }

    public void setMac_id(String mac_id) {
        this.mac_id = mac_id;
    }

    public String getMac_name() {
        return mac_name;
    }

    public void setMac_name(String mac_name) {
        this.mac_name = mac_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_temp() {
        return order_temp;
    }

    public void setOrder_temp(String order_temp) {
        this.order_temp = order_temp;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getWork_temp() {
        return work_temp;
    }

    public void setWork_temp(String work_temp) {
        this.work_temp = work_temp;
    }

    public String getKeep_time() {
        return keep_time;
    }

    public void setKeep_time(String keep_time) {
        this.keep_time = keep_time;
    }

    public String getKeep_temp() {
        return keep_temp;
    }

    public void setKeep_temp(String keep_temp) {
        this.keep_temp = keep_temp;
    }

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
    }

    public String getIs_keep() {
        return is_keep;
    }

    public void setIs_keep(String is_keep) {
        this.is_keep = is_keep;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
