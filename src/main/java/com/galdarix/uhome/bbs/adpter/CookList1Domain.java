package com.galdarix.uhome.bbs.adpter;

/**
 * One entry of a simple list of the forum: a key and the name shown for it.
 */
public class CookList1Domain {

    private String id;
    private String name;

    public CookList1Domain(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
