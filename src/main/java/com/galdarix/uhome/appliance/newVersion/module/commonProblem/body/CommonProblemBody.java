package com.galdarix.uhome.appliance.newVersion.module.commonProblem.body;

/**
 * 常见问题的请求
 */
public class CommonProblemBody {

    private int typeId;
    private int page;
    private int pageSize;

    public CommonProblemBody(int typeId, int page, int pageSize) {
        this.typeId = typeId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getTypeId() {
        return typeId;
    }
}
