package com.hs.biz.ranking.bean;

import java.io.Serializable;
import java.util.List;

public class YcZdMotifRankDtoListBean implements Serializable {
    private String rankId;
    private int type;
    private String rankName;

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }
}
