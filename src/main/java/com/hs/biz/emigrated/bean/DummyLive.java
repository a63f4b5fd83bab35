/*
 * Wraps a single nested info object holding a video address and an integer start time; the outer
 * object holds only that reference, which stays null until set.
 */
package com.hs.biz.emigrated.bean;

public class DummyLive {

    private DummyLiveInfo qusetionVoid;

    public DummyLiveInfo getQusetionVoid() {
        return qusetionVoid;
    }

    public void setQusetionVoid(DummyLiveInfo qusetionVoid) {
        this.qusetionVoid = qusetionVoid;
    }

    public static class DummyLiveInfo {
        private String viodUrl;
        /**
         * Stored as a plain int; no unit is fixed here.
         */
        private int startTime;

        public String getViodUrl() {
            return viodUrl;
        }

        public void setViodUrl(String viodUrl) {
            this.viodUrl = viodUrl;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }
}
