package com.telbevan.telbevan.bean;

/**
 * 初始化参数. A value left empty or 0 keeps the AppConfig default (see TelbeVan.init).
 */
public class EntryBean {

    private String filterTag;
    private int smartConfigPort;
    private int localCommunicationPort;
    private int remoteCommunicationPort;
    private int probePort;
    private String url;

    private EntryBean(EntryBeanBuilder builder) {
        this.filterTag = builder.filterTag;
    }

    public String getFilterTag() {
        return filterTag;
    }

    public int getSmartConfigPort() {
        return smartConfigPort;
    }

    public int getLocalCommunicationPort() {
        return localCommunicationPort;
    }

    public int getRemoteCommunicationPort() {
        return remoteCommunicationPort;
    }

    public int getProbePort() {
        return probePort;
    }

    public String getUrl() {
        return url;
    }

    public static class EntryBeanBuilder {
        private String filterTag;

        public EntryBeanBuilder filterTag(String filterTag) {
            this.filterTag = filterTag;
            return this;
        }

        public EntryBean build() {
            return new EntryBean(this);
        }
    }
}
