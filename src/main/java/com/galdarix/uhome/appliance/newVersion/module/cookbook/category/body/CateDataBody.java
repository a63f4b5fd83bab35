package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.body;

public class CateDataBody {
    private String fridge_id;
    private String user_id;

    public CateDataBody(String fridge_id, String user_id) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
    }
}
