/*
 * Lets the user rename a kitchen and choose a wallpaper, sending each change to the update
 * presenter. Setup shows the name from the intent extra "name" and asks the wallpaper presenter
 * for the list, which comes back through onWallPapers and fills the grid. A rename returns through
 * the dialog listener, which records the previous name and shows the new one before calling
 * updKitchenInfo with flag 0. A grid tap stores the picture URL in SpUtils under "wallpaper" and
 * then calls updKitchenInfo with flag 1. Every update sends both the current name and the stored
 * wallpaper, and only a failed name update puts the previous name back.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.KitchenWallpaperAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog.UpdKitchenNameDialog;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.kitcheninfo.bean.KitchenWallPaper;
import com.hs.biz.kitcheninfo.presenter.UpdKitchenInfoPresenter;
import com.hs.biz.kitcheninfo.presenter.WallPaperPresenter;
import com.hs.biz.kitcheninfo.view.IUpdKitchenInfoView;
import com.hs.biz.kitcheninfo.view.IWallPaperView;
import com.hs.utils.SpUtils;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.List;

/**
 * 设置厨房信息Activity
 */
public class KitchenManagerActivity extends BaseActivity implements IUpdKitchenInfoView, IWallPaperView {

    @Autowired
    private WallPaperPresenter mWallPaperPresenter;

    @Autowired
    private UpdKitchenInfoPresenter mUpdPresenter;

    private TextView mKitchenNameTextView;
    private GridView mGridView;

    /**
     * Name shown before the last rename, kept so a failed name update can restore it; it is
     * cleared to null once used.
     */
    private String mOldName; // 旧名称

    /**
     * The new name is shown before the server answers, so mOldName must be set first for the
     * rollback in onUpdKitchenInfoFailed to work.
     */
    private UpdKitchenNameDialog.OnKitchenNameListener mOnKitchenNameListener = (name, oldName) -> {
        mOldName = oldName;
        mKitchenNameTextView.setText(name);
        updKitchenInfo(0);
    };

    /**
     * Injection runs in the constructor so both presenters exist before setup calls
     * mWallPaperPresenter.wallPapers().
     */
    public KitchenManagerActivity() {
        // 注入 @Autowired 的 Presenter
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kitchen_manager_layout;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        mKitchenNameTextView = f(R.id.tv_kitchen_name);
        mGridView = f(R.id.gv);

        // 返回
        f(R.id.iv_back).setOnClickListener(v -> finish());

        // 编辑
        f(R.id.ll_kitchen_edit).setOnClickListener(v -> updKitchenName());

        // 设置厨房名称
        String name = getIntent().getStringExtra("name");
        // If the extra is absent, setText(null) leaves the label empty, and a later update would
        // then send an empty name.
        mKitchenNameTextView.setText(name);

        // 获取背景Url
        mWallPaperPresenter.wallPapers();
    }

    /**
     * 更新厨房信息
     * @param flag 0: 更新厨房名称, 1: 更新厨房背景图片
     */
    private void updKitchenInfo(int flag) {
        // Both values are always sent whatever the flag: the name comes from the label the
        // listener already changed, and the wallpaper comes from SpUtils, defaulting to "" if none
        // has been picked yet.
        String kitchenName = mKitchenNameTextView.getText().toString();
        String wallPaper = SpUtils.get(KitchenManagerActivity.this).get("wallpaper", "");
        mUpdPresenter.upd(UserUtils.userId(), kitchenName, wallPaper, flag);
    }

    /**
     * 更新厨房名称
     */
    private void updKitchenName() {
        // The label text goes to the dialog as the previous name, and the listener later receives
        // it back as oldName.
        String oldName = mKitchenNameTextView.getText().toString();
        UpdKitchenNameDialog dialog =new UpdKitchenNameDialog(KitchenManagerActivity.this, oldName, mOnKitchenNameListener);
        // A Dialog instance is shown through VdsAgent.showDialog; anything else is shown directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    @Override
    public void onWallPapers(List<KitchenWallPaper> wallPapers) {
        final KitchenWallpaperAdapter adapter = new KitchenWallpaperAdapter(wallPapers);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The URL is written before notifyDataSetChanged and before updKitchenInfo(1), which
            // reads it back from SpUtils.
            SpUtils.get(KitchenManagerActivity.this).put("wallpaper", adapter.getItem(position).getPicUrl());
            adapter.notifyDataSetChanged();
            updKitchenInfo(1);
        });

    }

    @Override
    public void onWallPaperFailed(String msg) {

    }

    @Override
    public void onUpdKitchenInfoSuccess(int type) {
        // Wallpaper updates (type 1) succeed without a message; only name updates show a toast.
        if (type != 1) {
            ToastUtil.showShort("编辑成功");
        }
    }

    @Override
    public void onUpdKitchenInfoFailed(int type, String msg) {
        if (type != 1) {
            // Renaming "A" to "B" and failing sets the label back to "A" and clears mOldName, so a
            // later failure cannot restore a stale name.
            if (!TextUtils.isEmpty(mOldName)) {
                mKitchenNameTextView.setText(mOldName);
                mOldName = null;
            }
            ToastUtil.showShort("编辑失败");
        }
    }

}
