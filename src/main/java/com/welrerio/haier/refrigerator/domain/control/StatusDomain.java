/*
 * Serializable name/value pair for one device attribute and its current value, both kept as
 * strings and changeable through setters.
 */
package com.welrerio.haier.refrigerator.domain.control;

import java.io.Serializable;

public class StatusDomain implements Serializable {
    /**
     * Default Java serialization records fields by name, so renaming these fields breaks reading
     * instances serialized earlier.
     */
    private String Attrname;
    private String Attrvalue;

    public StatusDomain(String attrname, String attrvalue) {
        this.Attrname = attrname;
        this.Attrvalue = attrvalue;
    }

    public String getAttrvalue() {
        return Attrvalue;
    }

    public void setAttrvalue(String attrvalue) {
        this.Attrvalue = attrvalue;
    }

    public String getAttrname() {
        return Attrname;
    }

    public void setAttrname(String attrname) {
        this.Attrname = attrname;
    }
}
