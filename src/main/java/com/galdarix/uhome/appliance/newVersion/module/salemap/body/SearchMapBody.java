package com.galdarix.uhome.appliance.newVersion.module.salemap.body;

public class SearchMapBody {
    private String province;
    private String city;
    private String area;
    private String address;
    private String branchType;
    private String productType;
    private String keyword;

    public SearchMapBody(String province, String city, String area, String address, String branchType, String productType, String keyword) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.branchType = branchType;
        this.productType = productType;
        this.keyword = keyword;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
