package com.hs.biz.ranking.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A circle of the ranking screen with its subjects; it travels to the circle's fragment in the
 * fragment's arguments.
 */
public class YcZdCircleVoListBean implements Serializable, Parcelable {
    private List<YcZdMotifRankDtoListBean> ycZdMotifRankDtoList;
    private String circleName;

    public YcZdCircleVoListBean() {
    }

    @SuppressWarnings("unchecked")
    protected YcZdCircleVoListBean(Parcel in) {
        circleName = in.readString();
        ycZdMotifRankDtoList = (List<YcZdMotifRankDtoListBean>) in.readSerializable();
    }

    public List<YcZdMotifRankDtoListBean> getYcZdMotifRankDtoList() {
        return ycZdMotifRankDtoList;
    }

    public void setYcZdMotifRankDtoList(List<YcZdMotifRankDtoListBean> ycZdMotifRankDtoList) {
        this.ycZdMotifRankDtoList = ycZdMotifRankDtoList;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circleName);
        dest.writeSerializable(ycZdMotifRankDtoList == null ? null : new ArrayList<>(ycZdMotifRankDtoList));
    }

    public static final Creator<YcZdCircleVoListBean> CREATOR = new Creator<YcZdCircleVoListBean>() {
        @Override
        public YcZdCircleVoListBean createFromParcel(Parcel source) {
            return new YcZdCircleVoListBean(source);
        }

        @Override
        public YcZdCircleVoListBean[] newArray(int size) {
            return new YcZdCircleVoListBean[size];
        }
    };
}
