/*
 * Holds one recipe's data: its id, name, image, counters, label, tags, main and accessory
 * ingredient lists, type, effect and class. Every field is a private value with a plain getter and
 * setter. Counts such as view_count and collect_count are kept as strings, and have_video as an
 * int.
 */
package com.hs.biz_kitchen.bean;

import java.util.List;

public class CookBook {
    /**
     * boil_time, cook_instructions and warm_time are set only through their own setters; the full
     * constructor leaves them null.
     */
    private String boil_time;
    private String cook_instructions;
    private String warm_time;
 private String cookbook_id;
 private String cookbook_name;
 private String cookbook_image;
 private String view_count;
 private String collect_count;
 private String cookbook_label;

 private String collect_state;
 /**
  * Stays 0 when not set; nothing here gives meaning to its values.
  */
 private int have_video;
 /**
  * The three lists are stored by reference as given, so a later change to a passed list shows
  * through the getters, and a null list stays null.
  */
 private List<TagBean> tag_list;
 private List<MainCookBook> cookbook_main_list;
 private List<AccessoryCookBook> cookbook_accessory_list;
 private String cookbook_type;
 private String cookbook_effect;
 private String cook_class;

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
  * Leaves every field at its Java default: null for strings and lists, 0 for have_video.
  */
 public CookBook() {

 }

 /**
  * The parameter order differs from the field order: have_video comes before collect_state here,
  * so positional callers must follow this list.
  */
 public CookBook(
  String cookbook_id, String cookbook_name, String cookbook_image,
  String view_count, String collect_count, String cookbook_label,
  int have_video, String collect_state,
  List<TagBean> tag_list, List<MainCookBook> cookbook_main_list, List<AccessoryCookBook> cookbook_accessory_list,
  String cookbook_type, String cookbook_effect, String cook_class
 ) {
  // Each value goes through its setter with no checks, so nulls and empty strings are stored as
  // they are.
  setCookbook_id(cookbook_id);
  setCookbook_name(cookbook_name);
  setCookbook_image(cookbook_image);
  setView_count(view_count);
  setCollect_count(collect_count);
  setCookbook_label(cookbook_label);
  setHave_video(have_video);
  setCollect_state(collect_state);
  setTag_list(tag_list);
  setCookbook_main_list(cookbook_main_list);
  setCookbook_accessory_list(cookbook_accessory_list);
  setCookbook_type(cookbook_type);
  setCookbook_effect(cookbook_effect);
  setCook_class(cook_class);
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
