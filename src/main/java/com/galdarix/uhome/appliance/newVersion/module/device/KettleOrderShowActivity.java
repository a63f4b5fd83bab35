/*
 * Shows a read-only summary of one kettle reservation that arrives as a parcelable in the intent.
 * onCreate reads that record and, only if it is present, initViewEvent writes its title, mode,
 * work time or temperature and keep-warm values into six reusable row views. Each row holds a
 * tv_item_name and a tv_item_text. Rows are stored in viewsLayout in the same order as arrTitle
 * and the KEY_ constants, so one index selects the row, its label and its cached TextViews. Which
 * time or temperature row is shown depends on the mode checks in AppHelper.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 初始化当前预约的设备的状态
 */
public class KettleOrderShowActivity extends BaseTitleActivity {

    @BindView(R.id.item_order_begin)
    View item_order_begin;
    @BindView(R.id.item_custom)
    View item_custom;
    @BindView(R.id.item_work)
    View item_work;
    @BindView(R.id.item_brew)
    View item_brew;
    @BindView(R.id.item_target)
    View item_target;
    @BindView(R.id.item_switch_layout)
    View item_switch_layout;
    @BindView(R.id.ll_setting_layout)
    View ll_setting_layout;
    @BindView(R.id.item_temp)
    View item_temp;
    @BindView(R.id.item_time)
    View item_time;
    @BindView(R.id.kettle_order_mode)
    View kettle_order_mode;
    /**
     * Labels indexed in step with viewsLayout and the KEY_ constants; reordering any one of the
     * three breaks the match between row, label and value.
     */
    private String[] arrTitle = new String[]{"自定义名称", "工作模式", "冲泡温度", "目标温度", "保温温度", "保温时间"};
    public static final int KEY_CUSTOM = 0;
    public static final int KEY_WORKD_MODE = 1;
    public static final int KEY_WORK_TIME = 2;
    public static final int KEY_WORK_TEMP = 3;
    public static final int KEY_SAVE_TEMP = 4;
    public static final int KEY_SAVE_TIME = 5;
    /**
     * Both maps are keyed by the loop index in initViewEvent, so KEY_ constants select entries
     * directly.
     */
    private Map<Integer, TextView> textViewTextMap = new HashMap<>();
    private Map<Integer, TextView> textViewNameMap = new HashMap<>();
    private List<View> viewsLayout = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no reservation in the intent, nothing is filled in, and the title text is not set
        // either.
        KettleOrder.RetResultBean cacheData = IntentHelper.getParcelable(this, KettleOrder.RetResultBean.class);
        if (null != cacheData) {
            initViewEvent(cacheData);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_order_show;
    }


    /**
     * Reads the bound item_ fields directly, so the views must already be bound when this runs.
     */
    private void initViewEvent(KettleOrder.RetResultBean cacheData) {
        mActionBar.setTitleText("预约");
        viewsLayout.add(item_custom);
        viewsLayout.add(item_work);
        viewsLayout.add(item_brew);
        viewsLayout.add(item_target);
        viewsLayout.add(item_temp);
        viewsLayout.add(item_time);
        // Sets each row's label and caches its two TextViews under the same index. For example, i
        // = 3 is item_target, which is labeled arrTitle[3] and is filled later through
        // KEY_WORK_TEMP.
        for (int i = 0; i < viewsLayout.size(); i++) {
            TextView textTitle = viewsLayout.get(i).findViewById(R.id.tv_item_name);
            textTitle.setText(arrTitle[i]);
            textViewNameMap.put(i, (TextView) viewsLayout.get(i).findViewById(R.id.tv_item_name));
            textViewTextMap.put(i, (TextView) viewsLayout.get(i).findViewById(R.id.tv_item_text));
        }
        textViewTextMap.get(KEY_CUSTOM).setText(cacheData.getTitle());
        textViewTextMap.get(KEY_WORKD_MODE).setText(cacheData.getModel_name());
        // The mode name is turned into a mode number. The four checks below test it in order, and
        // only the first one that matches shows a row.
        int kettleMode = AppHelper.getKettleModes(cacheData.getModel_name());
        // Both rows start hidden, so if no check matches, neither the time row nor the temperature
        // row appears.
        viewsLayout.get(KEY_WORK_TIME).setVisibility(View.GONE);
        viewsLayout.get(KEY_WORK_TEMP).setVisibility(View.GONE);
        if (AppHelper.getTargTemp(kettleMode)) {
            viewsLayout.get(KEY_WORK_TEMP).setVisibility(View.VISIBLE);
            textViewTextMap.get(KEY_WORK_TEMP).setText(cacheData.getOrder_temp());
        } else if (AppHelper.getBoilTime(kettleMode)) {
            // Boil-time and brew-time modes share the KEY_WORK_TIME row but fill it from different
            // fields: order_time here and work_time in the next branch.
            viewsLayout.get(KEY_WORK_TIME).setVisibility(View.VISIBLE);
            textViewTextMap.get(KEY_WORK_TIME).setText(cacheData.getOrder_time());
        } else if (AppHelper.getBrewTime(kettleMode)) {
            viewsLayout.get(KEY_WORK_TIME).setVisibility(View.VISIBLE);
            textViewTextMap.get(KEY_WORK_TIME).setText(cacheData.getWork_time());
        } else if (AppHelper.getBrewTemp(kettleMode)) {
            viewsLayout.get(KEY_WORK_TEMP).setVisibility(View.VISIBLE);
            textViewTextMap.get(KEY_WORK_TEMP).setText(cacheData.getWork_temp());
        }
        // The switch only mirrors the stored keep-warm flag. Disabling clicks and focus keeps the
        // user from toggling it on this display-only screen.
        CheckBox cb = item_switch_layout.findViewById(R.id.cb_switch);
        cb.setClickable(false);
        cb.setFocusable(false);

        // Only an is_keep of exactly 1 counts as on. Any other value hides ll_setting_layout and
        // leaves the keep-temperature and keep-time rows unfilled.
        if (1 == cacheData.getIs_keep()) {
            cb.setChecked(true);
            ll_setting_layout.setVisibility(View.VISIBLE);
            textViewTextMap.get(KEY_SAVE_TEMP).setText(cacheData.getKeep_temp());
            textViewTextMap.get(KEY_SAVE_TIME).setText(cacheData.getKeep_time());
        } else {
            cb.setChecked(false);
            ll_setting_layout.setVisibility(View.GONE);
        }
    }


}
