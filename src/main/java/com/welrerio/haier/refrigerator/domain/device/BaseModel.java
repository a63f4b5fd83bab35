package com.welrerio.haier.refrigerator.domain.device;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * BaseModel usually used for Child of Base Model which included in the Device
 * bean, and then develop to domain.
 * 
 */
public abstract class BaseModel implements Serializable {

    private static final long serialVersionUID = 893815873172516926L;

    /**
     * Gson serializes every non-static, non-transient field of the runtime subclass, including
     * nested models.
     */
    public String toJson() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

}
