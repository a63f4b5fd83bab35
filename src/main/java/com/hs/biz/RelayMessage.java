package com.hs.biz;

import com.hs.biz.base.BaseResult;
import com.hs.biz.item.ItemRelayMessage;
import java.io.Serializable;
import java.util.List;

public class RelayMessage extends BaseResult<RelayMessage.RetResultBean> implements Serializable {

    public static class RetResultBean implements Serializable {
        private List<ItemRelayMessage> results;

        public List<ItemRelayMessage> getResults() {
            return results;
        }

        public void setResults(List<ItemRelayMessage> results) {
            this.results = results;
        }
    }
}
