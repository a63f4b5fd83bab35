/*
 * Serializable bean for one entry inside a scene. It holds a layout type, a flag for whether it
 * has recipe content, texts, an image address, a tag list with a separate count, and a
 * FoodAndRecipe payload. Every accessor reads or writes one field directly. The count is stored by
 * its own setter and is never computed from the list, so it can differ from the list's real size
 * unless callers keep the two in step.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneItem implements Serializable {
    /**
     * An int field that starts at 0 until it is set.
     */
    private int itemContentType; // 判断有无食谱内容
    private int type; // 1-6判断场景中的样式
    private String imageUrl;
    private String itemTitle;
    private String itemDesc;
    private ArrayList<FoodTag> itemTags;
    private int itemTagsCount;
    /**
     * May be null when no content is attached, and the getter returns it as is.
     */
    private FoodAndRecipe itemContent;

    public FoodAndRecipe getItemContent() {
        return itemContent;
    }

    public void setItemContent(FoodAndRecipe itemContent) {
        this.itemContent = itemContent;
    }

    public int getItemContentType() {
        return itemContentType;
    }

    public void setItemContentType(int itemContentType) {
        this.itemContentType = itemContentType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public ArrayList<FoodTag> getItemTags() {
        return itemTags;
    }

    public void setItemTags(ArrayList<FoodTag> itemTags) {
        this.itemTags = itemTags;
    }

    /**
     * Returns the stored count, not itemTags.size(). For example, setting three tags while leaving
     * the count at 0 still returns 0.
     */
    public int getItemTagsCount() {
        return itemTagsCount;
    }

    public void setItemTagsCount(int itemTagsCount) {
        this.itemTagsCount = itemTagsCount;
    }

    @Override
    public String toString() {
        // Nested tags and itemContent are printed through their own toString.
        return "SceneItem [itemContentType=" + itemContentType + ", type=" + type + ", imageUrl=" + imageUrl
                + ", itemTitle=" + itemTitle + ", itemDesc=" + itemDesc + ", itemTags=" + itemTags + ", itemTagsCount="
                + itemTagsCount + ", itemContent=" + itemContent + "]";
    }
}
