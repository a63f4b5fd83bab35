/*
 * Plain holder for one uanalytics_table row, filled column by column in
 * EventCache.getSessionEvents and read through its getters by saveEvent when inserting.
 */
package com.galdarix.uhome.uAnalytics.db;

public class EventRecord {
    private int itemId;
    private String uid;
    private long session;
    private int cmd;
    /**
     * The setter stores the given array reference itself, so later changes to that array show
     * through the record.
     */
    private byte[] contentData;

    public int getItemId() {
        return itemId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getSession() {
        return session;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setSession(long session) {
        this.session = session;
    }

    public int getCmd() {
        return cmd;
    }


    public byte[] getContentData() {
        return contentData;
    }

    public void setContentData(byte[] contentData) {
        this.contentData = contentData;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
