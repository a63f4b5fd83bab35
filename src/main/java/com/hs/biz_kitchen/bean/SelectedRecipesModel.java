/*
 * Holds the reply of the recipe tag call: a list of tags, each with a name, a URL and an id, all
 * as strings.
 */
package com.hs.biz_kitchen.bean;

import java.util.List;

public class SelectedRecipesModel {

    /**
     * Null until set; no empty list is created, so readers must check before iterating.
     */
    private List<CookbookTagListBean> cookbook_tag_list;

    public List<CookbookTagListBean> getCookbook_tag_list() {
        return cookbook_tag_list;
    }

    public void setCookbook_tag_list(List<CookbookTagListBean> cookbook_tag_list) {
        this.cookbook_tag_list = cookbook_tag_list;
    }

    /**
     * Static, so tag entries can be created on their own without an outer SelectedRecipesModel.
     */
    public static class CookbookTagListBean {
        private String cookbook_tag_name;
        private String cookbook_tag_url;
        private String cookbook_tag_id;

        public String getCookbook_tag_name() {
            return cookbook_tag_name;
        }

        public void setCookbook_tag_name(String cookbook_tag_name) {
            this.cookbook_tag_name = cookbook_tag_name;
        }

        public String getCookbook_tag_id() {
            return cookbook_tag_id;
        }

        public void setCookbook_tag_id(String cookbook_tag_id) {
            this.cookbook_tag_id = cookbook_tag_id;
        }

        public String getCookbook_tag_url() {
            return cookbook_tag_url;
        }

        public void setCookbook_tag_url(String cookbook_tag_url) {
            this.cookbook_tag_url = cookbook_tag_url;
        }
    }
}
