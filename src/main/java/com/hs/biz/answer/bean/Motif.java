/*
 * Describes one motif together with its ordered list of rank levels and a cursor,
 * currentRankIndex, that marks the level in use. getCurrentMotifRank reads the list through that
 * cursor and returns null instead of throwing when the list is missing or empty or when the index
 * is out of range. The list and the index can therefore be set in either order, and callers check
 * the result for null. The nested MotifRankListBean holds the fields of one level, matching the
 * sample keys in the comment block.
 */
package com.hs.biz.answer.bean;

import java.util.List;

public class Motif {
    private String motif_name;
    private String motif_id;
    /**
     * count is stored as given and is not kept in step with motifRankList.size().
     */
    private int count;
    /**
     * Set only through setAllFinished; nothing here derives it from currentRankIndex or from the
     * list.
     */
    private boolean isAllFinished;
    /**
     * Starts at 0, so with a non-empty list the first level is current until setCurrentRankIndex
     * changes it. The setter does not clamp the value; only the guard in getCurrentMotifRank
     * protects reads.
     */
    private int currentRankIndex;
    /**
     * The null test comes first, so a missing list never reaches isEmpty or size. Example: with
     * three levels, index 2 returns the third level, while index 3 or -1 returns null.
     */
    public MotifRankListBean getCurrentMotifRank() {
        if (motifRankList == null || motifRankList.isEmpty() || currentRankIndex < 0 || currentRankIndex >= motifRankList.size()) {
            return null;
        }
        return motifRankList.get(currentRankIndex);
    }
    public int getCurrentRankIndex() {
        return currentRankIndex;
    }

    public void setCurrentRankIndex(int currentRankIndex) {
        this.currentRankIndex = currentRankIndex;
    }

    public boolean isAllFinished() {
        return isAllFinished;
    }

    public void setAllFinished(boolean allFinished) {
        isAllFinished = allFinished;
    }

    /**
     * deleted : 0
     * level : 0
     * createTime : 0
     * updateTime : null
     * uid : null
     * rankName : LV.1
     * seq :
     * count : 0
     */

    private List<MotifRankListBean> motifRankList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
    }

    public List<MotifRankListBean> getMotifRankList() {
        return motifRankList;
    }

    public void setMotifRankList(List<MotifRankListBean> motifRankList) {
        this.motifRankList = motifRankList;
    }


    /**
     * Static nested, so it can be created without a Motif instance. rankId, seq, updateTime and
     * uid are typed Object, so a value comes back with whatever runtime type was set, and callers
     * must check or cast it.
     */
    public static class MotifRankListBean {
        private String picUrl;
        private String rankName;
        private String rankDetail;
        private Object rankId;
        private String level_color;

        public String getRankDetail() {
            return rankDetail;
        }

        public void setRankDetail(String rankDetail) {
            this.rankDetail = rankDetail;
        }

        public Object getRankId() {
            return rankId;
        }

        public void setRankId(Object rankId) {
            this.rankId = rankId;
        }

        /**
         * motifId is an int here while Motif.motif_id is a String, so comparing the two needs a
         * conversion.
         */
        private int motifId;
        private Object seq;
        private int count;
        private int deleted;
        private int level;
        private long createTime;
        private Object updateTime;
        private Object uid;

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

        public Object getSeq() {
            return seq;
        }

        public void setSeq(Object seq) {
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

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getLevel_color() {
            return level_color;
        }

        public void setLevel_color(String level_color) {
            this.level_color = level_color;
        }
    }
}
