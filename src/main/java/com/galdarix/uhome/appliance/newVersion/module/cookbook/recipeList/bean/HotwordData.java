/*
 * Wraps the array of hot words shown by the view. The array is stored and returned by reference,
 * so edits to it are shared.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

public class HotwordData {

    private String[] hot_word_list;

    public HotwordData(String[] hot_word_list) {
        setHot_word_list(hot_word_list);
    }

    public String[] getHot_word_list() {
        return hot_word_list;
    }

    public void setHot_word_list(String[] hot_word_list) {
        this.hot_word_list = hot_word_list;
    }
}
