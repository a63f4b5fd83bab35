package com.hs.shop.order.view;

import java.io.Serializable;
import java.util.List;

public class HomeDeliveryBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
