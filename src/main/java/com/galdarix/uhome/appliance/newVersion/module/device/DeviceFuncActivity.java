/*
 * Shows one of several feature-description screens, chosen in onCreate by the type string from
 * getStringExtra. Four codes fill the FuncLayout with a fixed picture under a scene title, and
 * three of them also set a caption. ONE_IMAGE hides that layout and instead shows a single
 * zoomable drawable passed in by startActivity, with a progress dialog while it loads. The button
 * leads on to AddDeviceActivity.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FuncLayout;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;

/** 添加功能选择 */
public class DeviceFuncActivity extends BaseTitleActivity{

    public static final String ONE_IMAGE = "one_image";
    public static final String STR_ICON = "str";

    @BindView(R.id.layout_func)
    FuncLayout layoutFunc;
    @BindView(R.id.func_iv_only)
    SubsamplingScaleImageView func_iv_only;

    /**
     * Always launches the ONE_IMAGE variant: the drawable id travels under STR_ICON and the type
     * under "extra_data_string".
     */
    public static void startActivity(Context context,@DrawableRes int resId) {
        Intent intent = new Intent(context, DeviceFuncActivity.class);
        intent.putExtra(STR_ICON,resId);
        intent.putExtra("extra_data_string",ONE_IMAGE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String type = getStringExtra();
        // Hidden first so that every branch except ONE_IMAGE shows only the FuncLayout; an unknown
        // or null type sets nothing and leaves the layout as inflated.
        func_iv_only.setVisibility(View.GONE);
        if ("yckz".equals(type)) {
            layoutFunc.setImageResource(R.id.func_iv,R.drawable.ic_func_case_1)
                    .setText(R.id.func_tv,R.string.str_func_case_control_txt);
            mActionBar.setTitleText("场景功能");
        }else if ("jtsj".equals(type)) {
            layoutFunc.setImageResource(R.id.func_iv,R.drawable.ic_func_case_2)
                    .setText(R.id.func_tv,R.string.str_func_case_xinchu_txt);
            mActionBar.setTitleText("场景功能");
        }else if ("zncp".equals(type)) {
            // This case sets no caption, so func_tv keeps whatever text the layout gave it.
            layoutFunc.setImageResource(R.id.func_iv,R.drawable.ic_func_case_3);
            mActionBar.setTitleText("场景功能");
        }else if ("cksc".equals(type)){
            layoutFunc.setImageResource(R.id.func_iv,R.drawable.ic_func_case_4)
                    .setText(R.id.func_tv,R.string.str_func_case_xinchu_txt_);
            mActionBar.setTitleText("场景功能");
        } else if (ONE_IMAGE.equals(type)) {
            func_iv_only.setVisibility(View.VISIBLE);
            // Falls back to 0 when STR_ICON is absent.
            int resId = getIntent().getIntExtra(STR_ICON,0);
            mActionBar.setTitleText("什么是智慧厨房");
            // Opened before the listener and image are set, and closed only from onImageLoaded
            // below.
            DialogHelper.showRoundProcessDialog(mContext,"处理中",false);
            func_iv_only.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                @Override
                public void onReady() {

                }

                @Override
                public void onImageLoaded() {
                    DialogHelper.cancelRoundDialog();
                }

                @Override
                public void onPreviewLoadError(Exception e) {

                }

                @Override
                public void onImageLoadError(Exception e) {

                }

                @Override
                public void onTileLoadError(Exception e) {

                }

                @Override
                public void onPreviewReleased() {

                }
            });
            func_iv_only.setImage(ImageSource.resource(resId));
            // In this mode the single image replaces the FuncLayout entirely.
            layoutFunc.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.func_btn})
    public void clickEvent(View view) {
        // A second guard on top of the binder's debounced listener; rapid repeat taps return here
        // without launching anything.
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.func_btn:
                // Only func_btn starts the add-device screen; the default branch ignores any other
                // view.
                IntentHelper.startActivityIsLogin(mContext,AddDeviceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.device_func_layout;
    }
}
