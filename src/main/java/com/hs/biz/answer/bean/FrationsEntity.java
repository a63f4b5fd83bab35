/*
 * Holds one element of RankingResponse's userFrationsVoList as plain fields with a getter and
 * setter for each. Nothing is validated or derived: star count, is_show and level are raw ints
 * that default to 0, and the string fields default to null.
 */
package com.hs.biz.answer.bean;

import java.io.Serializable;

public class FrationsEntity implements Serializable {
    private int fration_star_count;
    /**
     * is_show is an int, not a boolean, and the class puts no limit on which values it may hold.
     */
    private  int is_show;
    private String fration_color;
    private  int fration_level;//int字段
    private  String rank_id;
    private String motif_id;
    private String motif_name;

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }

    /**
     * picUrl is camelCase, unlike the snake_case fields around it, so anything that maps values by
     * field name must use that exact spelling.
     */
    private String picUrl;

    private String rank_type;

    public int getFration_star_count() {
        return fration_star_count;
    }

    public void setFration_star_count(int fration_star_count) {
        this.fration_star_count = fration_star_count;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getFration_color() {
        return fration_color;
    }

    public void setFration_color(String fration_color) {
        this.fration_color = fration_color;
    }


    public int getFration_level() {
        return fration_level;
    }

    public void setFration_level(int fration_level) {
        this.fration_level = fration_level;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRank_type() {
        return rank_type;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }
}
