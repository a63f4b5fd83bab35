/*
 * Holds the circle list response: the caller's rank, the id of the circle to show, and a list of
 * circle entries. Each field has a plain getter and setter with no checks.
 */
package com.hs.biz.ranking.bean;

import java.util.List;

public class CircleListInfo {

    /**
     * Typed Object, so its shape is left to the JSON parser and callers must cast it before use.
     */
    private Object my_rank;
    private int show_circle_id;
    private List<YcZdCircleVoListBean> ycZdCircleVoList;

    public Object getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(Object my_rank) {
        this.my_rank = my_rank;
    }

    public int getShow_circle_id() {
        return show_circle_id;
    }

    public void setShow_circle_id(int show_circle_id) {
        this.show_circle_id = show_circle_id;
    }

    public List<YcZdCircleVoListBean> getYcZdCircleVoList() {
        return ycZdCircleVoList;
    }

    public void setYcZdCircleVoList(List<YcZdCircleVoListBean> ycZdCircleVoList) {
        this.ycZdCircleVoList = ycZdCircleVoList;
    }
}
