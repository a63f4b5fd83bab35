/*
 * Holds the paging parameters for a server query. These cover whether to page, the page size and
 * start page, or a message-id cursor with a direction and sort key. The full constructor sets all
 * six fields, getters and setters expose each one, and toString prints them for logging. No
 * validation is done, so any combination of values is accepted as given.
 */
package com.galdarix.uhome.domain;

/**
 * 高级分页所需要的必需参数
 */
public class AdvancedPageDomain {
    String quertType;// 1：分页查询（默认0） 0：不分页查询
    int batchSize;// 一页查询数据的条数。
    int pageNo;//pageNo = n，可以选择从第几页开始查询。
    String fromId;//其值为以前服务端产生的message的id。如果填写，则该条数据前面的信息不会再被服务端查询。
    String direction;//其值为up 用于查询fromId之前的数据列表。
    String order;//其值为id 用于产生一页数据的排列顺序。排列都按照id的顺序从小到大依次排列。

    /**
     * The no-arg constructor leaves every String null and both ints at 0 until the setters are
     * called.
     */
    public AdvancedPageDomain(){}

    public AdvancedPageDomain(String quertType, int batchSize, int pageNo, String fromId, String direction, String order) {
        this.quertType = quertType;
        this.batchSize = batchSize;
        this.pageNo = pageNo;
        this.fromId = fromId;
        this.direction = direction;
        this.order = order;
    }

    public String getQuertType() {
        return quertType;
    }

    public void setQuertType(String quertType) {
        this.quertType = quertType;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset field prints as 'null'.
        return "AdvancedPageDomain{" +
                "quertType='" + quertType + '\'' +
                ", batchSize=" + batchSize +
                ", pageNo=" + pageNo +
                ", fromId='" + fromId + '\'' +
                ", direction='" + direction + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
