package com.hs.biz;

import com.hs.biz.base.BaseResult;
import com.hs.biz.item.ItemOfficial;
import java.io.Serializable;
import java.util.List;

public class Official extends BaseResult<Official.RetResultBean> implements Serializable {

    public static class RetResultBean implements Serializable {
        private List<ItemOfficial> results;

        public List<ItemOfficial> getResults() {
            return results;
        }

        public void setResults(List<ItemOfficial> results) {
            this.results = results;
        }
    }
}
