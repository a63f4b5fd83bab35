/*
 * Shows a titled list of blender recipe categories built from PoBiJiHelper's category map. Each
 * row's button logs a click event, then opens a recipe screen chosen by the item's type. item_lv
 * is read right after super.onCreate, so the binding must already be done by then.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.PobijiRecipesActivity;
import com.galdarix.uhome.appliance.newVersion.base.BaseBean;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.BrokenMachineRecipesActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.util.XAdapter;
import com.galdarix.uhome.appliance.newVersion.util.XHolder;
import com.galdarix.uhome.common.util.MobEventHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoBiJiCategoryActivity extends BaseTitleActivity {
    @BindView(R.id.item_lv)
    ListView item_lv;

    @Override
    public int getContentViewId() {
        // This layout must hold the item_lv view, or the binder's required lookup fails.
        return R.layout.layout_pobiji_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("破壁机菜谱");
        // The category beans come from the helper's static map, converted by AppHelper into a list
        // for the adapter.
        List<BaseBean> list = AppHelper.getBaseBeanList(PoBiJiHelper.mPoBiJiCategoryItemMap);
        item_lv.setAdapter(new XAdapter<BaseBean>(mContext, list, R.layout.item_category) {

            @Override
            public void convert(XHolder holder, BaseBean baseBean) {
                // The bean's id serves both as the button's background drawable resource and,
                // below, as the logged cookbookID.
                holder.setBackgroundRes(R.id.item_btn, baseBean.getId());
                holder.getView(R.id.item_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Map<String, String> map = new HashMap<>();
                        // The id is compared as a decimal string, and only these two ids add a
                        // cookbookTitle. Every other id logs just its cookbookID.
                        if ("2130838449".equals("" + baseBean.getId())) {
                            map.put("cookbookTitle", "卡萨帝HB117专属");
                        } else if ("2130838450".equals("" + baseBean.getId())) {
                            map.put("cookbookTitle", "小厨师晶钻Q3专属");
                        }
                        map.put("cookbookID", String.valueOf(baseBean.getId()));
                        // The event is logged before navigating, in both branches.
                        MobEventHelper.onEventMap(mContext, "MenuDetailClick", map);

                        // getType must not be null, since equals is called on it. This one type
                        // opens PobijiRecipesActivity with no extras. Any other type is handed to
                        // BrokenMachineRecipesActivity.
                        if (baseBean.getType().equals("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0")) {
                            Intent intent = new Intent(mContext, PobijiRecipesActivity.class);
                            startActivity(intent);
                        } else {
                            BrokenMachineRecipesActivity.startActivity(mContext, baseBean.getType());
                        }
                    }
                });
            }
        });
    }
}
