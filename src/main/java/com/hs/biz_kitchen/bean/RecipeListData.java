package com.hs.biz_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recipes as the recipe platform returns it.
 */
public class RecipeListData implements Serializable {

    private List<CookbookListBean> cookbook_list;

    public List<CookbookListBean> getCookbook_list() {
        return cookbook_list;
    }

    public void setCookbook_list(List<CookbookListBean> cookbook_list) {
        this.cookbook_list = cookbook_list;
    }

    /**
     * A recipe of the page: id, name, picture, effect, and whether it has a video (1).
     */
    public static class CookbookListBean implements Serializable {
        private String cookbook_id;
        private String cookbook_name;
        private String cookbook_image;
        private String cookbook_effect;
        private int have_video;

        public String getCookbook_id() {
            return cookbook_id;
        }

        public String getCookbook_name() {
            return cookbook_name;
        }

        public String getCookbook_image() {
            return cookbook_image;
        }

        public String getCookbook_effect() {
            return cookbook_effect;
        }

        public int getHave_video() {
            return have_video;
        }

        // the parser fills the fields through these
        public void setCookbook_id(String cookbook_id) {
            this.cookbook_id = cookbook_id;
        }

        public void setCookbook_name(String cookbook_name) {
            this.cookbook_name = cookbook_name;
        }

        public void setCookbook_image(String cookbook_image) {
            this.cookbook_image = cookbook_image;
        }

        public void setCookbook_effect(String cookbook_effect) {
            this.cookbook_effect = cookbook_effect;
        }

        public void setHave_video(int have_video) {
            this.have_video = have_video;
        }
    }
}
