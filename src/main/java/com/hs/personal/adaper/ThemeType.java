/*
 * Gives every post item type 0, which maps to the item_personal_infor_text layout; any other type
 * gets layout id 0.
 */
package com.hs.personal.adaper;

import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.personal.bean.FlowDetail;
import com.hs.personal.R;

public class ThemeType implements RecyclerAdapter.TypeSupport<FlowDetail> {

    @Override
    public int getLayoutId(int type) {
        if(type == 0) {
            return R.layout.item_personal_infor_text;
        }
        return 0;
    }

    @Override
    public int getItemType(int position, FlowDetail data) {
        return 0;
    }
}
