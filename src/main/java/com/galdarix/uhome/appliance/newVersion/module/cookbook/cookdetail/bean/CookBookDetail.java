/*
 * Holds one cookbook's detail record as plain fields with getters and setters, and carries it
 * between Android components through Parcelable. Code builds it either with the public
 * constructor, which takes every instance field except boil_time and warm_time, or from a Parcel
 * through CREATOR and the protected constructor. writeToParcel and the Parcel constructor share
 * one fixed field order, so the two must always change together. Two count getters substitute "0"
 * for a missing value, while every other getter returns the stored value or reference unchanged.
 * The step lists hold CookStep objects from the same package.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.AccessoryCookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.MainCookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class CookBookDetail implements Parcelable {

    /**
     * Fixed cook_class value that callers can compare with getCook_class(); inside this class it
     * is read only by the static getter below, and as a static constant it is never parcelled.
     */
    public static final String COOK_CLASS_BROKEN_MACHINE = "破壁机";
    /**
     * boil_time and warm_time are the only instance fields the public constructor does not take,
     * so on a newly constructed instance they stay null until their setters run; they are still
     * written to and read from the parcel, as its first two strings.
     */
    private String boil_time;
    private String warm_time;
    private String cookbook_id;
    private String cookbook_name;
    private int have_video;
    private int collect_state;
    private String cookbook_image;
    private String share_url;
    /**
     * Kept as Strings, so a missing value is possible; the getters for these two counts turn null
     * or empty into "0".
     */
    private String view_count;
    private String collect_count;
    private String cookbook_config;
    private String cookbook_mode ;
    private String cook_class;
    private String cookbook_effect;
    private String advice_note;
    private String cookbook_video_url;
    private String cookbook_image_homepage;
    private String cookbook_image_channel_homepage;
    private String cook_introduce;
    private String equipment_type;
    private String cook_tips;
    private String cook_instructions;
    private String big_image_url;
    private String center_image_url;
    private String small_image_url;
    /**
     * Primitive ints, written with writeInt, so the Parcel constructor must read them with readInt
     * at exactly the same position; unlike the String fields they can never be null.
     */
    private int cookbook_time;
    private int cookbook_target;
    private int cookbook_tempr;
    private String cookbook_type;
    /**
     * Setters store and getters return these list references directly, with no copy, so a caller
     * that changes a returned list changes this object's data too.
     */
    private List<TagBean> tag_list;
    private List<MainCookBook> cookbook_main_list;
    private List<AccessoryCookBook> cookbook_accessory_list;
    private List<CookStep> cookbook_step_list;
    private List<CookStep> cookbook_setup_list;

    /**
     * Static, so it can be called without an instance; it returns the same constant string that is
     * declared above.
     */
    public static String getCookClassBrokenMachine() {
        return COOK_CLASS_BROKEN_MACHINE;
    }

    public List<CookStep> getCookbook_setup_list() {
        return cookbook_setup_list;
    }

    public void setCookbook_setup_list(List<CookStep> cookbook_setup_list) {
        this.cookbook_setup_list = cookbook_setup_list;
    }

    public List<CookStep> getCookbookNeedTimeList() {
        return cookbookNeedTimeList;
    }

    public void setCookbookNeedTimeList(List<CookStep> cookbookNeedTimeList) {
        this.cookbookNeedTimeList = cookbookNeedTimeList;
    }

    /**
     * Declared after its accessors, but field position does not affect access from methods; in the
     * parcel it is the last value written and read, after cookbook_setup_list.
     */
    private List<CookStep> cookbookNeedTimeList;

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

    public int getHave_video() {
        return have_video;
    }

    public void setHave_video(int have_video) {
        this.have_video = have_video;
    }

    public int getCollect_state() {
        return collect_state;
    }

    public void setCollect_state(int collect_state) {
        this.collect_state = collect_state;
    }

    public String getCookbook_image() {
        return cookbook_image;
    }

    public void setCookbook_image(String cookbook_image) {
        this.cookbook_image = cookbook_image;
    }

    public String getView_count() {
        // Returns "0" when view_count is null or exactly empty, and the stored text otherwise:
        // null gives "0", "" gives "0", "15" gives "15", and " " comes back as " " because no
        // trimming is done. The field itself stays unchanged, so writeToParcel writes the raw
        // value, possibly null, and the getter substitutes again after unparcelling.
        return view_count!=null&&!view_count.equals("")?view_count:"0";
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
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

    public List<CookStep> getCookbook_step_list() {
        return cookbook_step_list;
    }

    public void setCookbook_step_list(List<CookStep> cookbook_step_list) {
        this.cookbook_step_list = cookbook_step_list;
    }

    public String getCollect_count() {
        // Same rule as getView_count: a null or exactly empty collect_count reads as "0", for
        // example null gives "0" and "8" gives "8", while the stored field is left as it is.
        return collect_count!=null&&!collect_count.equals("")?collect_count:"0";
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


    public String getCookbook_config() {
        return cookbook_config;
    }

    public void setCookbook_config(String cookbook_config) {
        this.cookbook_config = cookbook_config;
    }

    public String getCookbook_mode() {
        return cookbook_mode;
    }

    public void setCookbook_mode(String cookbook_mode) {
        this.cookbook_mode = cookbook_mode;
    }

    public int getCookbook_time() {
        return cookbook_time;
    }

    public void setCookbook_time(int cookbook_time) {
        this.cookbook_time = cookbook_time;
    }

    public int getCookbook_target() {
        return cookbook_target;
    }

    public void setCookbook_target(int cookbook_target) {
        this.cookbook_target = cookbook_target;
    }

    public int getCookbook_tempr() {
        return cookbook_tempr;
    }

    public void setCookbook_tempr(int cookbook_tempr) {
        this.cookbook_tempr = cookbook_tempr;
    }

    public String getCookbook_type() {
        return cookbook_type;
    }

    public void setCookbook_type(String cookbook_type) {
        this.cookbook_type = cookbook_type;
    }

    public String getCook_class() {
        return cook_class;
    }

    public void setCook_class(String cook_class) {
        this.cook_class = cook_class;
    }

    public String getCookbook_effect() {
        return cookbook_effect;
    }

    public void setCookbook_effect(String cookbook_effect) {
        this.cookbook_effect = cookbook_effect;
    }

    public String getAdvice_note() {
        return advice_note;
    }

    public void setAdvice_note(String advice_note) {
        this.advice_note = advice_note;
    }

    public String getCookbook_video_url() {
        return cookbook_video_url;
    }

    public void setCookbook_video_url(String cookbook_video_url) {
        this.cookbook_video_url = cookbook_video_url;
    }

    public String getCookbook_image_homepage() {
        return cookbook_image_homepage;
    }

    public void setCookbook_image_homepage(String cookbook_image_homepage) {
        this.cookbook_image_homepage = cookbook_image_homepage;
    }

    public String getCookbook_image_channel_homepage() {
        return cookbook_image_channel_homepage;
    }

    public void setCookbook_image_channel_homepage(String cookbook_image_channel_homepage) {
        this.cookbook_image_channel_homepage = cookbook_image_channel_homepage;
    }

    public String getCook_introduce() {
        return cook_introduce;
    }

    public void setCook_introduce(String cook_introduce) {
        this.cook_introduce = cook_introduce;
    }

    public String getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(String equipment_type) {
        this.equipment_type = equipment_type;
    }

    public String getCook_tips() {
        return cook_tips;
    }

    public void setCook_tips(String cook_tips) {
        this.cook_tips = cook_tips;
    }

    public String getCook_instructions() {
        return cook_instructions;
    }

    public void setCook_instructions(String cook_instructions) {
        this.cook_instructions = cook_instructions;
    }

    public String getBig_image_url() {
        return big_image_url;
    }

    public void setBig_image_url(String big_image_url) {
        this.big_image_url = big_image_url;
    }

    public String getCenter_image_url() {
        return center_image_url;
    }

    public void setCenter_image_url(String center_image_url) {
        this.center_image_url = center_image_url;
    }

    public String getSmall_image_url() {
        return small_image_url;
    }

    public void setSmall_image_url(String small_image_url) {
        this.small_image_url = small_image_url;
    }

    /**
     * Assigns every argument straight to its field with no checks or copies, so null arguments
     * stay null and the list arguments are shared with the caller; boil_time and warm_time are not
     * set here.
     */
    public CookBookDetail(String cookbook_id,
                          String cookbook_name,
                          int have_video,
                          int collect_state,
                          String cookbook_image,
                          String share_url,
                          String view_count,
                          String collect_count,
                          String cookbook_config,
                          String cookbook_mode,
                          String cook_class,
                          String cookbook_effect,
                          String advice_note,
                          String cookbook_video_url,
                          String cookbook_image_homepage,
                          String cookbook_image_channel_homepage,
                          String cook_introduce,
                          String equipment_type,
                          String cook_tips,
                          String cook_instructions,
                          String big_image_url,
                          String center_image_url,
                          String small_image_url,
                          int cookbook_time,
                          int cookbook_target,
                          int cookbook_tempr,
                          String cookbook_type,
                          List<TagBean> tag_list,
                          List<MainCookBook> cookbook_main_list,
                          List<AccessoryCookBook> cookbook_accessory_list,
                          List<CookStep> cookbook_step_list,
                          List<CookStep> cookbook_setup_list,
                          List<CookStep> cookbookNeedTimeList) {
        this.cookbook_id = cookbook_id;
        this.cookbook_name = cookbook_name;
        this.have_video = have_video;
        this.collect_state = collect_state;
        this.cookbook_image = cookbook_image;
        this.share_url = share_url;
        this.view_count = view_count;
        this.collect_count = collect_count;
        this.cookbook_config = cookbook_config;
        this.cookbook_mode = cookbook_mode;
        this.cook_class = cook_class;
        this.cookbook_effect = cookbook_effect;
        this.advice_note = advice_note;
        this.cookbook_video_url = cookbook_video_url;
        this.cookbook_image_homepage = cookbook_image_homepage;
        this.cookbook_image_channel_homepage = cookbook_image_channel_homepage;
        this.cook_introduce = cook_introduce;
        this.equipment_type = equipment_type;
        this.cook_tips = cook_tips;
        this.cook_instructions = cook_instructions;
        this.big_image_url = big_image_url;
        this.center_image_url = center_image_url;
        this.small_image_url = small_image_url;
        this.cookbook_time = cookbook_time;
        this.cookbook_target = cookbook_target;
        this.cookbook_tempr = cookbook_tempr;
        this.cookbook_type = cookbook_type;
        this.tag_list = tag_list;
        this.cookbook_main_list = cookbook_main_list;
        this.cookbook_accessory_list = cookbook_accessory_list;
        this.cookbook_step_list = cookbook_step_list;
        this.cookbook_setup_list = cookbook_setup_list;
        this.cookbookNeedTimeList = cookbookNeedTimeList;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor, so no
     * CONTENTS_FILE_DESCRIPTOR bit needs reporting.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one;
     * adding, removing or reordering a write here without the same change there shifts every later
     * read onto the wrong value. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written with writeString, which also accepts null, so null text fields
        // survive the round trip as null.
        dest.writeString(this.boil_time);
        dest.writeString(this.warm_time);
        dest.writeString(this.cookbook_id);
        dest.writeString(this.cookbook_name);
        dest.writeInt(this.have_video);
        dest.writeInt(this.collect_state);
        dest.writeString(this.cookbook_image);
        dest.writeString(this.share_url);
        dest.writeString(this.view_count);
        dest.writeString(this.collect_count);
        dest.writeString(this.cookbook_config);
        dest.writeString(this.cookbook_mode);
        dest.writeString(this.cook_class);
        dest.writeString(this.cookbook_effect);
        dest.writeString(this.advice_note);
        dest.writeString(this.cookbook_video_url);
        dest.writeString(this.cookbook_image_homepage);
        dest.writeString(this.cookbook_image_channel_homepage);
        dest.writeString(this.cook_introduce);
        dest.writeString(this.equipment_type);
        dest.writeString(this.cook_tips);
        dest.writeString(this.cook_instructions);
        dest.writeString(this.big_image_url);
        dest.writeString(this.center_image_url);
        dest.writeString(this.small_image_url);
        dest.writeInt(this.cookbook_time);
        dest.writeInt(this.cookbook_target);
        dest.writeInt(this.cookbook_tempr);
        dest.writeString(this.cookbook_type);
        // Each list goes through writeList, which writes its length, or -1 for a null list,
        // followed by every element written with Parcel's generic value writing, in list order.
        dest.writeList(this.tag_list);
        dest.writeList(this.cookbook_main_list);
        dest.writeList(this.cookbook_accessory_list);
        dest.writeList(this.cookbook_step_list);
        dest.writeList(this.cookbook_setup_list);
        dest.writeList(this.cookbookNeedTimeList);
    }

    /**
     * Rebuilds an instance in the same order that writeToParcel used, and is reached from Parcel
     * data through CREATOR.createFromParcel; a Parcel that was not written by writeToParcel gives
     * mismatched values.
     */
    protected CookBookDetail(Parcel in) {
        this.boil_time = in.readString();
        this.warm_time = in.readString();
        this.cookbook_id = in.readString();
        this.cookbook_name = in.readString();
        this.have_video = in.readInt();
        this.collect_state = in.readInt();
        this.cookbook_image = in.readString();
        this.share_url = in.readString();
        this.view_count = in.readString();
        this.collect_count = in.readString();
        this.cookbook_config = in.readString();
        this.cookbook_mode = in.readString();
        this.cook_class = in.readString();
        this.cookbook_effect = in.readString();
        this.advice_note = in.readString();
        this.cookbook_video_url = in.readString();
        this.cookbook_image_homepage = in.readString();
        this.cookbook_image_channel_homepage = in.readString();
        this.cook_introduce = in.readString();
        this.equipment_type = in.readString();
        this.cook_tips = in.readString();
        this.cook_instructions = in.readString();
        this.big_image_url = in.readString();
        this.center_image_url = in.readString();
        this.small_image_url = in.readString();
        this.cookbook_time = in.readInt();
        this.cookbook_target = in.readInt();
        this.cookbook_tempr = in.readInt();
        this.cookbook_type = in.readString();
        // Each list is created fresh before readList fills it, so after this constructor all six
        // lists are non-null ArrayLists; a list written as null comes back empty, because readList
        // adds nothing for the -1 length. The element type's class loader is passed so that
        // readList can resolve the element classes.
        this.tag_list = new ArrayList<TagBean>();
        in.readList(this.tag_list, TagBean.class.getClassLoader());
        this.cookbook_main_list = new ArrayList<MainCookBook>();
        in.readList(this.cookbook_main_list, MainCookBook.class.getClassLoader());
        this.cookbook_accessory_list = new ArrayList<AccessoryCookBook>();
        in.readList(this.cookbook_accessory_list, AccessoryCookBook.class.getClassLoader());
        this.cookbook_step_list = new ArrayList<CookStep>();
        in.readList(this.cookbook_step_list, CookStep.class.getClassLoader());
        this.cookbook_setup_list = new ArrayList<CookStep>();
        in.readList(this.cookbook_setup_list, CookStep.class.getClassLoader());
        this.cookbookNeedTimeList = new ArrayList<CookStep>();
        in.readList(this.cookbookNeedTimeList, CookStep.class.getClassLoader());
    }

    /**
     * Android finds this public static field named CREATOR by reflection when reading a
     * CookBookDetail from a Parcel or Bundle, so its name and modifiers must stay as they are.
     */
    public static final Creator<CookBookDetail> CREATOR = new Creator<CookBookDetail>() {
        @Override
        public CookBookDetail createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the values in
            // writeToParcel order.
            return new CookBookDetail(source);
        }

        @Override
        public CookBookDetail[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for Parcel when it
            // reads typed arrays of this class.
            return new CookBookDetail[size];
        }
    };
}
