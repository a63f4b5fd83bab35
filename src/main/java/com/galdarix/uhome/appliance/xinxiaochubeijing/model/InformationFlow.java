/*
 * Models a paged feed response: a result code and message, plus a RetResultBean that carries page
 * counters and a list of FlowDetail items. getJsonData returns a fixed sample response as text,
 * and getMock parses that text with Gson into a new instance. Gson fills fields by matching JSON
 * keys to field names. Renaming a field here without changing the sample's keys would leave that
 * field unset in the mock.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.MockMode;

import java.util.List;

public class InformationFlow implements MockMode<InformationFlow> {


    /**
     * retInfo : 成功
     * retCode : 200
     */

    private RetResultBean retResult;
    /**
     * Stays null when the JSON has no retInfo key, because Gson leaves unmatched fields at their
     * defaults.
     */
    private String retInfo;
    /**
     * Held as a String, so the sample's "200" is kept as text; callers must compare it as a
     * string, not as an int.
     */
    private String retCode;

    /**
     * Null when the response has no retResult object or gives it as JSON null.
     */
    public RetResultBean getRetResult() {
        return retResult;
    }

    /**
     * Replaces the whole page object, so its results list is swapped along with the counters.
     */
    public void setRetResult(RetResultBean retResult) {
        this.retResult = retResult;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    @Override
    public String getJsonData() {
        // Returns one sample page. Its header claims 6 items per page and 1277 items in all, but
        // only two results are listed, so nothing in this class ties the list length to pageSize.
        // The two items differ: the first gives null where the second gives a resourceUrl array,
        // and the first lacks the showName, voidTime and isSupport keys that the second has. The
        // escaped newlines and indentation are only whitespace to the parser.
        return "{\n" +
                "    \"retResult\": {\n" +
                "        \"pageNum\": 1,\n" +
                "        \"pageSize\": 6,\n" +
                "        \"totalCount\": 1277,\n" +
                "        \"pageCount\": 213,\n" +
                "        \"results\": [\n" +
                "            {\n" +
                "                \"id\": 227510,\n" +
                "                \"categoryId\": 38,\n" +
                "                \"emotion\": null,\n" +
                "                \"title\": \"草鱼这么做！比三文鱼还好吃\",\n" +
                "                \"keywords\": \"\",\n" +
                "                \"status\": 0,\n" +
                "                \"showType\": 1,\n" +
                "                \"businessType\": 0,\n" +
                "                \"statusDesp\": \"\",\n" +
                "                \"clickCount\": 4,\n" +
                "                \"resourceId\": [],\n" +
                "                \"resourceUrl\": null,\n" +
                "                \"createTime\": 1499407930000,\n" +
                "                \"updateTime\": 1499407930000,\n" +
                "                \"createUser\": \"201705021357033027\",\n" +
                "                \"updateUser\": \"201705021357033027\",\n" +
                "                \"createFrom\": null,\n" +
                "                \"supportNumber\": 0,\n" +
                "                \"notSupportNumber\": 0,\n" +
                "                \"lastReplyTime\": 1499671462000,\n" +
                "                \"lastReplyUser\": null,\n" +
                "                \"replys\": null,\n" +
                "                \"favoritenumber\": 0,\n" +
                "                \"replynumber\": 0,\n" +
                "                \"elitetime\": null,\n" +
                "                \"tags\": [],\n" +
                "                \"userId\": 201705021357033020,\n" +
                "                \"content\": null,\n" +
                "                \"fridgeModel\": \"\",\n" +
                "                \"mobileModel\": \"\",\n" +
                "                \"mobileSystemVersion\": \"\",\n" +
                "                \"appVersion\": \"\",\n" +
                "                \"supportStatus\": false,\n" +
                "                \"collectionStatus\": false,\n" +
                "                \"postScore\": null,\n" +
                "                \"postNewScore\": null,\n" +
                "                \"postColumnId\": null,\n" +
                "                \"postColumnName\": null,\n" +
                "                \"postBrowse\": null,\n" +
                "                \"postShare\": null,\n" +
                "                \"postExamine\": null,\n" +
                "                \"postSource\": null,\n" +
                "                \"postSort\": null,\n" +
                "                \"postType\": -1,\n" +
                "                \"postVoidUrl\": \"http://files.example/videos/2017/05/26/不带屏幕绑定.mp4\",\n" +
                "                \"postCoverUrl\": \"http://files.example/quanquan/2017/06/12/1497271478360.jpg\",\n" +
                "                \"userName\": \"测试用户\",\n" +
                "                \"timeType\": null,\n" +
                "                \"faceImageId\": \"http://resources.example:80/download/resource/fridgegene/26905366/1493968633464.jpg\",\n" +
                "                \"resourceIdStr\": null,\n" +
                "                \"resourceUrlStr\": \"\",\n" +
                "                \"tagsStr\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 220970,\n" +
                "                \"categoryId\": 8,\n" +
                "                \"emotion\": null,\n" +
                "                \"title\": \"视频测试234\",\n" +
                "                \"keywords\": \"asd\",\n" +
                "                \"status\": 0,\n" +
                "                \"showType\": 0,\n" +
                "                \"businessType\": 0,\n" +
                "                \"statusDesp\": \"\",\n" +
                "                \"clickCount\": 22,\n" +
                "                \"resourceId\": [],\n" +
                "                \"resourceUrl\": [\n" +
                "                    \"http://files.example/leaveMsg/2017/07/05/64481b6fgy1fh86589rrlj20ci0m8q61.jpg\"\n" +
                "                ],\n" +
                "                \"createTime\": 1498051137000,\n" +
                "                \"updateTime\": 1499239129000,\n" +
                "                \"createUser\": \"201702041446023425\",\n" +
                "                \"updateUser\": \"201705021357033027\",\n" +
                "                \"createFrom\": null,\n" +
                "                \"supportNumber\": 0,\n" +
                "                \"notSupportNumber\": 0,\n" +
                "                \"lastReplyTime\": 1499671463000,\n" +
                "                \"lastReplyUser\": null,\n" +
                "                \"replys\": null,\n" +
                "                \"favoritenumber\": 0,\n" +
                "                \"replynumber\": 0,\n" +
                "                \"elitetime\": null,\n" +
                "                \"tags\": [\n" +
                "                    \"ad\"\n" +
                "                ],\n" +
                "                \"userId\": 201702041446023420,\n" +
                "                \"content\": null,\n" +
                "                \"fridgeModel\": \"\",\n" +
                "                \"mobileModel\": \"\",\n" +
                "                \"mobileSystemVersion\": \"\",\n" +
                "                \"appVersion\": \"\",\n" +
                "                \"supportStatus\": false,\n" +
                "                \"collectionStatus\": false,\n" +
                "                \"postScore\": 2,\n" +
                "                \"postNewScore\": null,\n" +
                "                \"postColumnId\": 4,\n" +
                "                \"postColumnName\": \"栏目属于1\",\n" +
                "                \"postBrowse\": null,\n" +
                "                \"postShare\": null,\n" +
                "                \"postExamine\": null,\n" +
                "                \"postSource\": null,\n" +
                "                \"postSort\": null,\n" +
                "                \"postType\": 2,\n" +
                "                \"postVoidUrl\": \"http://files.example/videos/2017/05/26/气泡水.mp4\",\n" +
                "                \"postCoverUrl\": \"http://files.example/quanquan/2017/06/12/1497271478360.jpg\",\n" +
                "                \"userName\": null,\n" +
                "                \"timeType\": null,\n" +
                "                \"faceImageId\": null,\n" +
                "                \"resourceIdStr\": null,\n" +
                "                \"resourceUrlStr\": \"http://files.example/leaveMsg/2017/07/05/64481b6fgy1fh86589rrlj20ci0m8q61.jpg\",\n" +
                "                \"tagsStr\": \"ad\",\n" +
                "                \"showName\": \"置顶\",\n" +
                "                \"voidTime\": \"03:22\",\n" +
                "                 \"isSupport\": \"1\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"retInfo\": \"成功\",\n" +
                "    \"retCode\": \"200\"\n" +
                "}";
    }


    @Override
    public InformationFlow getMock() {
        // Parses a fresh object on every call and leaves this instance unchanged. Because it uses
        // this.getClass(), a subclass instance would be parsed into its own type. A syntax error
        // in the sample would surface here as a Gson exception.
        return new Gson().fromJson(getJsonData(), this.getClass());
    }

    /**
     * Holds a page header and the items for that page. In the sample, pageCount is consistent with
     * totalCount / pageSize rounded up: 1277 / 6 = 212.8, giving 213. Nothing here computes or
     * checks that relation.
     */
    public static class RetResultBean {
        /**
         * pageNum : 1
         * pageSize : 6
         * totalCount : 1277
         * pageCount : 213
         */

        private int pageNum;
        /**
         * These primitive ints read as 0 when their key is absent, and Gson also skips a JSON null
         * for a primitive field. Either way, a missing counter cannot be told apart from a real
         * zero.
         */
        private int pageSize;
        private int totalCount;
        private int pageCount;
        /**
         * Null, not empty, when the JSON has no results key or gives null; an empty JSON array
         * yields an empty list.
         */
        private List<FlowDetail> results;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Returns the held list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<FlowDetail> getResults() {
            return results;
        }

        /**
         * Keeps the caller's list by reference, so later edits to that list are seen here.
         */
        public void setResults(List<FlowDetail> results) {
            this.results = results;
        }


    }


}
