package com.smart.haier.zhenwei.model;

import com.smart.haier.zhenwei.ui.cell.Style;
import java.util.List;

/**
 * Tangram 卡片 (serialised with Gson into the card JSON)
 */
public class TangramData {

    private String id;
    private int type;
    private Style style;
    private List<TangramItem> items;
    private String load;
    private int loadType;
    private boolean hasMore;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public List<TangramItem> getItems() {
        return items;
    }

    public void setItems(List<TangramItem> items) {
        this.items = items;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
