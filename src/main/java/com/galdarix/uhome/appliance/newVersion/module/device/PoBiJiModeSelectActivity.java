/*
 * Shows the modes carried by the DevicePoBiJi extra as a list. The user ticks one, and the save
 * button broadcasts it through EventHelper and closes the screen. Each row's tick is loaded from
 * SPUtils under the activity TAG, keyed by the displayed name, and written back on every tap, so
 * the last choice is shown again when the screen reopens. A row tap rewrites the stored flag of
 * every row and redraws the list.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.tx.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class PoBiJiModeSelectActivity extends BaseTitleActivity {
    @BindView(R.id.lv_mode)
    ListView lv_mode;

    private List<ModeBean> kettleModeList = new ArrayList<>();

    private DevicePoBiJi poBiJi;

    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_mode_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because poBiJi and its model list are used at once with no
        // null check.
        poBiJi = getParcelableExtra(DevicePoBiJi.class);
        for (DevicePoBiJi.ModelsBean bean : poBiJi.getModels()) {
            // The display name is also the preference key, so two models with the same mode name
            // share one stored flag.
            String name = bean.getModeName() + "模式";
            kettleModeList.add(new ModeBean(name, (boolean) SPUtils.get(this, TAG, name, false), bean));
        }
        mActionBar.setTitleText("工作模式");
        mActionBar.getRightTextView().setVisibility(View.VISIBLE);
        mActionBar.getRightTextView().setText("保存");
        mActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan stops at the first selected row, so list order decides which mode is
                // sent if more than one flag is set.
                boolean isSelect = false;
                for (ModeBean bean : kettleModeList) {
                    if (bean.select) {
                        EventHelper.getInstance().sendPoBiJiMode(bean.bean);
                        isSelect = true;
                        break;
                    }
                }
                // With nothing ticked the screen stays open and only shows a toast.
                if (!isSelect) {
                    ToastUtils.show(mContext, "请选择一种模式", Toast.LENGTH_SHORT);
                } else {
                    finish();
                }
            }
        });
        lv_mode.setAdapter(new XBaseAdapter<ModeBean>(PoBiJiModeSelectActivity.this, kettleModeList, R.layout.base_item_select_layout) {
            @Override
            public void convert(XViewHolder holder, final ModeBean bean) {
                holder.setText(R.id.tv_item_name, bean.name);
                // The check icon is chosen from the in-memory flag on every redraw. Recycled row
                // views therefore always show their current row's state.
                if (bean.select) {
                    holder.setImageResource(R.id.iv_select, R.drawable.food_checked);
                } else {
                    holder.setImageResource(R.id.iv_select, R.drawable.bg_no);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are matched by name, not by identity. A second row with the tapped
                        // row's name gets true written to preferences, but its in-memory flag is
                        // left as it was.
                        bean.select = true;
                        for (ModeBean modeBean : mDatas) {
                            if (!bean.name.equals(modeBean.name)) {
                                modeBean.select = false;
                                SPUtils.put(PoBiJiModeSelectActivity.this, TAG, modeBean.name, false);
                            } else {
                                SPUtils.put(PoBiJiModeSelectActivity.this, TAG, modeBean.name, true);
                            }
                        }
                        // The redraw makes convert run again for each row, so the old tick
                        // disappears and the new one shows.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Pairs a row's display name and tick state with the model bean that is broadcast when the
     * user saves.
     */
    public class ModeBean {
        public String name;
        public boolean select;
        public DevicePoBiJi.ModelsBean bean;

        public ModeBean(String name, boolean select, DevicePoBiJi.ModelsBean bean) {
            this.name = name;
            this.select = select;
            this.bean = bean;
        }
    }
}
