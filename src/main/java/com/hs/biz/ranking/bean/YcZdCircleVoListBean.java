package com.hs.biz.ranking.bean;

import java.io.Serializable;
import java.util.List;

public class YcZdCircleVoListBean implements Serializable {
    private List<com.hs.biz.ranking.bean.YcZdMotifRankDtoListBean> ycZdMotifRankDtoList;
    private String circleName;

    public List<com.hs.biz.ranking.bean.YcZdMotifRankDtoListBean> getYcZdMotifRankDtoList() {
        return ycZdMotifRankDtoList;
    }

    public void setYcZdMotifRankDtoList(List<com.hs.biz.ranking.bean.YcZdMotifRankDtoListBean> ycZdMotifRankDtoList) {
        this.ycZdMotifRankDtoList = ycZdMotifRankDtoList;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
