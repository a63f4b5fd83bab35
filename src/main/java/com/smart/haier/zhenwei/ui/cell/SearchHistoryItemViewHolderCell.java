/*
 * Shows one search-history entry as a TextView. bindView reads "str" from the "msg" param and
 * shows it; a click posts a "search" SearchHistoryEvent carrying that text. The same click records
 * a "ShoppingSearchRequest" analytics map through MobSensorsUtils.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.smart.haier.zhenwei.search.SearchFragment;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchHistoryItemViewHolderCell extends BaseCell<TextView> {
    private Context mContext;

    @Override
    public void bindView(@NonNull TextView view) {
        // The context is kept for the analytics call in postEvent, so bindView must run before any
        // click.
        mContext = view.getContext();
        JSONObject jsonMsg = optJsonObjectParam("msg");
        // optString gives an empty string when "str" is missing, so such an entry shows blank and
        // searches for "".
        String jsonStr = jsonMsg.optString("str");
        view.setText(jsonStr);
        RxViewUtils.click(view, v -> postEvent("search", jsonStr));
    }

    private void postEvent(String eventType, String str) {
        EventBus.getDefault().post(new SearchFragment.SearchHistoryEvent(eventType, "searchContent", str));
        Map<String,String> eventMap = new HashMap<>();
        eventMap.put("searchContent",str);
        // Every entry from this cell is reported with hotSKU set to "YES", whatever its text.
        eventMap.put("hotSKU","YES");
        MobSensorsUtils.onEventMap(mContext.getApplicationContext(), "ShoppingSearchRequest", eventMap);
    }

    @Override
    public void postBindView(@NonNull TextView view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull TextView view) {
        super.unbindView(view);
    }
}
