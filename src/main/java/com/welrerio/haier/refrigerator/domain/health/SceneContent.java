/*
 * Serializable bean for one scene screen: an id, two image addresses, a description, a title and a
 * list of SceneList entries. Every accessor reads or writes one field directly. The list getter
 * widens its return type to List while the setter still needs an ArrayList, so a caller holding
 * only a List must copy it into an ArrayList before setting it.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneContent implements Serializable {
    private String sceneId;
    private String sceneImageUrl;
    private String sceneTitleImageUrl;
    private String sceneDesc;
    private String sceneTitle;
    private ArrayList<SceneList> lists;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneImageUrl() {
        return sceneImageUrl;
    }

    public void setSceneImageUrl(String scenImageUrl) {
        this.sceneImageUrl = scenImageUrl;
    }

    public String getSceneTitleImageUrl() {
        return sceneTitleImageUrl;
    }

    public void setSceneTitleImageUrl(String sceneTitleImageUrl) {
        this.sceneTitleImageUrl = sceneTitleImageUrl;
    }

    public String getSceneDesc() {
        return sceneDesc;
    }

    public void setSceneDesc(String sceneDesc) {
        this.sceneDesc = sceneDesc;
    }

    public String getSceneTitle() {
        return sceneTitle;
    }

    public void setSceneTitle(String sceneTitle) {
        this.sceneTitle = sceneTitle;
    }

    /**
     * Returns the stored reference itself, so edits through it change this object.
     */
    public List<SceneList> getLists() {
        return lists;
    }

    public void setLists(ArrayList<SceneList> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        // Prints the nested entries through their own toString.
        return "SceneContent [sceneId=" + sceneId + ", sceneImageUrl=" + sceneImageUrl + ", sceneTitleImageUrl="
                + sceneTitleImageUrl + ", sceneDesc=" + sceneDesc + ", sceneTitle=" + sceneTitle + ", lists=" + lists
                + "]";
    }

}
