package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class CommentsResponse implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** One comment of the list: the same shape as the comment screens pass on (CommentsEntity). */
    public static class ResultBean extends CommentsEntity {
    }
}
