package com.smart.haier.zhenwei.model;

import com.smart.haier.zhenwei.ui.cell.Style;

/**
 * Tangram 组件; its msg reaches the cell as the "msg" param
 */
public class TangramItem<T> {

    private int type;
    private Style style;
    private T msg;

    public void setType(int type) {
        this.type = type;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }

}
