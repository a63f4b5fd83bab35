/*
 * Carries one recipe as it appears in RecipeListData lists: its identity, image, counters, flags,
 * classification, main and accessory ingredient lists, and cooking text and times. Every field has
 * a plain getter and setter. Counts, flags and times are kept as strings, except have_video, which
 * is an int.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

import java.util.List;

public class CookBook {
    /**
     * Tag beans for the recipe. It is set only through the long constructor or setTag_list, so it
     * is null after the no-argument constructor.
     */
    private List<TagBean> tag_list;
    private String cookbook_id;                 //菜谱ID
    private String cookbook_name;               //菜谱名称
    private String cookbook_image;              //菜谱图片
    /**
     * Kept as a String, like collect_count. Callers must parse it before doing arithmetic or
     * sorting by it, and a non-numeric value is stored without complaint.
     */
    private String view_count;                  //查看次数
    private String collect_count;               //收藏次数
    private String cookbook_label;              //标签
    /**
     * An int flag, unlike collect_state, which is a String. It is 0 when the no-argument
     * constructor is used.
     */
    private int have_video;                     //是否有视频
    private String collect_state;               //是否收藏
    /**
     * The list is stored by reference, and getCookbook_main_list returns that same object, so a
     * change made through either side shows on the other.
     */
    private List<MainCookBook> cookbook_main_list;       //主料
    private List<AccessoryCookBook> cookbook_accessory_list; //辅料
    private String cookbook_type;               // 类型
    private String cookbook_effect;             // 功效
    private String cook_class;                  // 烹饪种类
    /**
     * This field, boil_time and warm_time are not parameters of the long constructor. They are
     * filled only through their setters and stay null otherwise.
     */
    private String cook_instructions;           //菜谱步骤说明
    private String boil_time;                   //水开时间
    private String warm_time;                   // 温热时间

    public String getCook_instructions() {
        return cook_instructions;
    }

    public void setCook_instructions(String cook_instructions) {
        this.cook_instructions = cook_instructions;
    }

    public String getBoil_time() {
        return boil_time;
    }

    public void setBoil_time(String boil_time) {
        this.boil_time = boil_time;
    }

    public String getWarm_time() {
        return warm_time;
    }

    public void setWarm_time(String warm_time) {
        this.warm_time = warm_time;
    }

    /**
     * Leaves every reference field null and have_video at 0, so all values must come through the
     * setters.
     */
    public CookBook() {
    }

    /**
     * Parameter order differs from field order: tag_list comes ninth, after collect_state, and the
     * two ingredient lists follow it. Positional callers must keep that order. cook_instructions,
     * boil_time and warm_time are not set here.
     */
    public CookBook(String cookbook_id, String cookbook_name, String cookbook_image, String view_count, String collect_count, String cookbook_label, int have_video, String collect_state, List<TagBean> tag_list, List<MainCookBook> cookbook_main_list, List<AccessoryCookBook> cookbook_accessory_list, String cookbook_type, String cookbook_effect, String cook_class) {
        this.cookbook_id = cookbook_id;
        this.cookbook_name = cookbook_name;
        this.cookbook_image = cookbook_image;
        this.view_count = view_count;
        this.collect_count = collect_count;
        this.cookbook_label = cookbook_label;
        this.have_video = have_video;
        this.collect_state = collect_state;
        this.tag_list = tag_list;
        this.cookbook_main_list = cookbook_main_list;
        this.cookbook_accessory_list = cookbook_accessory_list;
        this.cookbook_type = cookbook_type;
        this.cookbook_effect = cookbook_effect;
        this.cook_class = cook_class;
    }

    public String getCookbook_id() {
        return cookbook_id;
    }

    public void setCookbook_id(String cookbook_id) {
        this.cookbook_id = cookbook_id;
    }

    public String getCookbook_name() {
        return cookbook_name;
    }

    public void setCookbook_name(String cookbook_name) {
        this.cookbook_name = cookbook_name;
    }

    public String getCookbook_image() {
        return cookbook_image;
    }

    public void setCookbook_image(String cookbook_image) {
        this.cookbook_image = cookbook_image;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getCookbook_label() {
        return cookbook_label;
    }

    public void setCookbook_label(String cookbook_label) {
        this.cookbook_label = cookbook_label;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null.
     */
    public List<TagBean> getTag_list() {
        return tag_list;
    }



    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public List<MainCookBook> getCookbook_main_list() {
        return cookbook_main_list;
    }

    public void setCookbook_main_list(List<MainCookBook> cookbook_main_list) {
        this.cookbook_main_list = cookbook_main_list;
    }

    public List<AccessoryCookBook> getCookbook_accessory_list() {
        return cookbook_accessory_list;
    }

    public void setCookbook_accessory_list(List<AccessoryCookBook> cookbook_accessory_list) {
        this.cookbook_accessory_list = cookbook_accessory_list;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getCollect_state() {
        return collect_state;
    }

    public void setCollect_state(String collect_state) {
        this.collect_state = collect_state;
    }

    /**
     * Returns the raw int; the class does not limit it to 0 or 1.
     */
    public int getHave_video() {
        return have_video;
    }

    public void setHave_video(int have_video) {
        this.have_video = have_video;
    }

    public String getCookbook_type() {
        return cookbook_type;
    }

    public void setCookbook_type(String cookbook_type) {
        this.cookbook_type = cookbook_type;
    }

    public String getCookbook_effect() {
        return cookbook_effect;
    }

    public void setCookbook_effect(String cookbook_effect) {
        this.cookbook_effect = cookbook_effect;
    }

    public String getCook_class() {
        return cook_class;
    }

    public void setCook_class(String cook_class) {
        this.cook_class = cook_class;
    }
}
