/*
 * Holds one ranked entry and its optional prize as plain mutable data: each private field has a
 * public getter and setter that read or write it directly, with no validation or derivation, and
 * toString renders every field. The nested YcZdMotifRankPrizeBean is reached through the
 * ycZdMotifRankPrize field. Both classes implement Serializable, so an entry and its prize
 * serialize as one object graph.
 */
package helper;

import java.io.Serializable;

public class ZhiDaoHomeModel implements Serializable{

    /**
     * Numeric fields are primitives, so a value never set reads as 0 and cannot be told apart from
     * an explicit 0; unset String and Object fields read as null.
     */
    private int rankId;
    private int motifId;
    private String picUrl;
    private String rankName;
    private int seq;
    private int count;
    private int deleted;
    private int level;
    private long createTime;
    private long updateTime;
    private String rankDetail;
    /**
     * uid and timing are typed Object, so Java serialization of this model succeeds only if the
     * value they hold is itself Serializable or null; any other value makes writeObject throw
     * NotSerializableException.
     */
    private Object uid;
    private int type;
    private String backgroudPicUrl;
    private String advancePicUrl;
    private long beginTime;
    private long endTime;
    /**
     * Not computed from endTime anywhere in this class; it stays null until setEndTimeStr supplies
     * an already formatted string.
     */
    private String endTimeStr;//转换后的时间
    private Object timing;
    private int status;
    /**
     * From level_color to button_text the fields use underscore names while their accessors use
     * camel case (level_color via getLevelColor, button_text via getButtonText). The bean property
     * names therefore differ from the field names, and anything that matches by field name must
     * use the underscore form.
     */
    private String level_color;
    private String fast_time;
    private int result_type;
    private String card_detail;
    private String button_text;
    /**
     * Holds the nested prize object; when none was set it is null, which toString prints as
     * ycZdMotifRankPrize=null.
     */
    private YcZdMotifRankPrizeBean ycZdMotifRankPrize;

    public String getButtonText() {
        return button_text;
    }

    public void setButtonText(String button_text) {
        this.button_text = button_text;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public int getMotifId() {
        return motifId;
    }

    public void setMotifId(int motifId) {
        this.motifId = motifId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getRankDetail() {
        return rankDetail;
    }

    public void setRankDetail(String rankDetail) {
        this.rankDetail = rankDetail;
    }

    /**
     * Returns the raw Object with no cast; callers must check its runtime type themselves.
     */
    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackgroudPicUrl() {
        return backgroudPicUrl;
    }

    public void setBackgroudPicUrl(String backgroudPicUrl) {
        this.backgroudPicUrl = backgroudPicUrl;
    }

    public String getAdvancePicUrl() {
        return advancePicUrl;
    }

    public void setAdvancePicUrl(String advancePicUrl) {
        this.advancePicUrl = advancePicUrl;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Like getUid, this returns an untyped value that callers must inspect before use.
     */
    public Object getTiming() {
        return timing;
    }

    public void setTiming(Object timing) {
        this.timing = timing;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLevelColor() {
        return level_color;
    }

    public void setLevelColor(String level_color) {
        this.level_color = level_color;
    }

    public String getFastTime() {
        return fast_time;
    }

    public void setFastTime(String fast_time) {
        this.fast_time = fast_time;
    }

    public int getResultType() {
        return result_type;
    }

    public void setResultType(int result_type) {
        this.result_type = result_type;
    }

    public String getCardDetail() {
        return card_detail;
    }

    public void setCardDetail(String card_detail) {
        this.card_detail = card_detail;
    }

    /**
     * Returns the stored instance itself, not a copy, so changes made through it show up in this
     * model.
     */
    public YcZdMotifRankPrizeBean getYcZdMotifRankPrize() {
        return ycZdMotifRankPrize;
    }

    public void setYcZdMotifRankPrize(YcZdMotifRankPrizeBean ycZdMotifRankPrize) {
        this.ycZdMotifRankPrize = ycZdMotifRankPrize;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. String fields are wrapped in single
        // quotes, so a null picUrl prints as picUrl='null', and the prize is rendered by its own
        // toString. For example, rankId 5 with everything else unset starts
        // ZhiDaoHomeModel{rankId=5, motifId=0, picUrl='null', rankName='null', seq=0.
        return "ZhiDaoHomeModel{" +
                "rankId=" + rankId +
                ", motifId=" + motifId +
                ", picUrl='" + picUrl + '\'' +
                ", rankName='" + rankName + '\'' +
                ", seq=" + seq +
                ", count=" + count +
                ", deleted=" + deleted +
                ", level=" + level +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", rankDetail='" + rankDetail + '\'' +
                ", uid=" + uid +
                ", type=" + type +
                ", backgroudPicUrl='" + backgroudPicUrl + '\'' +
                ", advancePicUrl='" + advancePicUrl + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", endTimeStr='" + endTimeStr + '\'' +
                ", timing=" + timing +
                ", status=" + status +
                ", level_color='" + level_color + '\'' +
                ", fast_time='" + fast_time + '\'' +
                ", result_type=" + result_type +
                ", card_detail='" + card_detail + '\'' +
                ", button_text='" + button_text + '\'' +
                ", ycZdMotifRankPrize=" + ycZdMotifRankPrize +
                '}';
    }

    /**
     * Static nested class, so it carries no hidden reference to an outer ZhiDaoHomeModel. It must
     * implement Serializable because serializing a model whose ycZdMotifRankPrize is non-null
     * serializes this object too, which would otherwise fail with NotSerializableException.
     */
    public static class YcZdMotifRankPrizeBean implements Serializable{

        /**
         * Unset numeric fields read as 0. rankId here is a separate copy of a rank id, and nothing
         * in these classes checks that it equals the owning model's rankId.
         */
        private int prizeId;
        private String prizeName;
        private String imgUrl;
        private int rankId;
        private String value;
        private int type;
        private int num;
        private long createTime;
        private long updateTime;
        /**
         * Like endTimeStr in the outer class, this is only set through its setter; nothing derives
         * it from the time fields.
         */
        private String prizeEndTimeStr;

        public String getPrizeEndTimeStr() {
            return prizeEndTimeStr;
        }

        public void setPrizeEndTimeStr(String prizeEndTimeStr) {
            this.prizeEndTimeStr = prizeEndTimeStr;
        }

        public int getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(int prizeId) {
            this.prizeId = prizeId;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getRankId() {
            return rankId;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            // Uses the same format as the outer toString, quoting string fields. A prize with only
            // prizeId 3 set renders as YcZdMotifRankPrizeBean{prizeId=3, prizeName='null',
            // imgUrl='null', rankId=0, value='null', type=0, num=0, createTime=0, updateTime=0,
            // prizeEndTimeStr='null'}.
            return "YcZdMotifRankPrizeBean{" +
                    "prizeId=" + prizeId +
                    ", prizeName='" + prizeName + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", rankId=" + rankId +
                    ", value='" + value + '\'' +
                    ", type=" + type +
                    ", num=" + num +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", prizeEndTimeStr='" + prizeEndTimeStr + '\'' +
                    '}';
        }
    }
}
