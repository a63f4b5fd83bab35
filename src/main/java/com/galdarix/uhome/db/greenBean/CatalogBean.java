package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "CATALOG_BEAN".
 */
public class CatalogBean {

    private Long id;
    private String catalogId;
    private String catalogName;
    private String from;

    public CatalogBean() {
    }

    public CatalogBean(Long id) {
        this.id = id;
    }

    public CatalogBean(Long id, String catalogId, String catalogName, String from) {
        this.id = id;
        this.catalogId = catalogId;
        this.catalogName = catalogName;
        this.from = from;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
