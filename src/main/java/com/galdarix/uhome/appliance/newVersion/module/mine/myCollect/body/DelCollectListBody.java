/*
 * Wraps one DelCollectListSubBody under the data field. The constructor or the setter sets that
 * single reference, and it is the class's only state.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

public class DelCollectListBody {
    private DelCollectListSubBody data;

    public DelCollectListBody() {
    }

    public DelCollectListBody(DelCollectListSubBody data) {
        setData(data);
    }

    public DelCollectListSubBody getData() {
        return data;
    }

    public void setData(DelCollectListSubBody data) {
        this.data = data;
    }
}
