/*
 * Describes a set of feed columns together with a result code. getJsonData supplies a fixed sample
 * as one concatenated string, and getMock parses it with Gson into a new instance. Each
 * ColumnListBean holds one column's id, name, type and optional challenge fields. It also holds
 * jumpType and pageUrl, which the sample never sets.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.MockMode;

import java.util.List;

/**
 * describe: 标签
 */

public class InformationFlowTag implements MockMode<InformationFlowTag> {
    private String code;
    private List<ColumnListBean> columnList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    @Override
    public String getJsonData() {
        // The pieces are joined without newlines, so the sample is one long line; the spaces
        // inside are whitespace that the parser skips. Nulls appear in several columns, so fields
        // filled from them must be read as possibly null.
        return "{" +
                "    \"code\": \"200\"," +
                "    \"columnList\": [" +
                "        {" +
                "            \"id\": -1," +
                "            \"columnName\": \"推荐\"," +
                "            \"type\": 0," +
                "            \"challengUrl\": null," +
                "            \"columnCount\": null," +
                "            \"challengeId\": null" +
                "        }," +
                "        {" +
                "            \"id\": 71," +
                "            \"columnName\": \"最美厨娘挑战\"," +
                "            \"type\": 1," +
                "            \"challengUrl\": \"http://files.example/quanquan/2017/04/20/1492667286494.jpg\"," +
                "            \"columnCount\": null," +
                "            \"columnCount\": null" +
                "        }," +
                "        {" +
                "            \"id\": 66," +
                "            \"columnName\": \"书\"," +
                "            \"type\": 0," +
                "            \"challengUrl\": \"http://files.example/quanquan/2017/04/20/1492667286494.jpg\"," +
                "            \"columnCount\": null," +
                "            \"challengeId\": null" +
                "        }," +
                "        {" +
                "            \"id\": 73," +
                "            \"columnName\": \"水果\"," +
                "            \"type\": 0," +
                "            \"challengUrl\": \"http://files.example/quanquan/2017/04/20/1492667286494.jpg\"," +
                "            \"columnCount\": 0," +
                "            \"challengeId\": 71" +
                "        }" +
                "    ]" +
                "}";
    }


    @Override
    public InformationFlowTag getMock() {
        // Builds a new Gson on each call and returns a new object without touching this instance;
        // a parse failure surfaces here as a Gson exception.
        return new Gson().fromJson(getJsonData(), this.getClass());
    }

    public static class ColumnListBean {
        /**
         * id : -1
         * columnName : 推荐
         * type : 0
         * challengUrl : null
         * columnCount : null
         * challengeId : null
         */
        private int jumpType;// 跳转方式
        /**
         * No key in the sample matches jumpType or pageUrl, so a mock column always has jumpType 0
         * and pageUrl null.
         */
        private String pageUrl; // 跳转页面地址

        /**
         * Primitive, so a missing id reads as 0; the sample's first column carries -1.
         */
        private int id;
        private String columnName;
        private int type;
        private String challengUrl;
        /**
         * Kept as a String: Gson turns the JSON number 0 in the last sample column into the text
         * "0", and turns null into null.
         */
        private String columnCount;
        /**
         * A boxed Long, so a JSON null stays null where an int would read as 0; the sample's 71
         * becomes 71L.
         */
        private Long challengeId;

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public Long getChallengeId() {
            return challengeId;
        }

        public void setChallengeId(Long challengeId) {
            this.challengeId = challengeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getChallengUrl() {
            return challengUrl;
        }

        public void setChallengUrl(String challengUrl) {
            this.challengUrl = challengUrl;
        }

        public String getColumnCount() {
            return columnCount;
        }

        public void setColumnCount(String columnCount) {
            this.columnCount = columnCount;
        }
    }
}
