package com.galdarix.uhome.appliance.newVersion.module.commonProblem.body;

public class CommonProblemBody {
    private int typeId;
    private int pageNum;
    private int pageSize;

    public CommonProblemBody(int typeId, int pageNum, int pageSize) {
        this.typeId = typeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
