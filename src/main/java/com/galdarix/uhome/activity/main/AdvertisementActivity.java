/*
 * Shows a startup advertisement for three seconds and then opens the main screen. initData sends
 * an asynchronous request for ad data, starts the countdown, and loads the locally stored ad image
 * with Glide. The image container fades in whether that load succeeds or fails. The countdown's
 * finish and the skip button both call toMainView, which opens the main screen, forwards a browser
 * link to a product page and finishes this activity. A tap on the ad area uses the response kept
 * in bean, once one has arrived, to choose a destination by its jump type.
 */
package com.galdarix.uhome.activity.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.AdvertisingImage;
import com.galdarix.uhome.appliance.xinxiaochubeijing.service.AdvertisingImageDownService;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.hs.life_main.activity.InforFlowDetailActivity;
import com.hs.utils.UserUtils;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 开机启动页面
 */
public class AdvertisementActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_vertifyView)
    TextView tv_vertifyView;
    @BindView(R.id.buttonjump)
    Button buttonjump;
    @BindView(R.id.rel_web)
    RelativeLayout rel_web;

    @BindView(R.id.img_advertising)
    ImageView mImgAdvertising;

    @BindView(R.id.img_parent)
    FrameLayout mImgParent;

    private String TAG = AdvertisementActivity.class.getSimpleName();
    /**
     * Set only by a response whose code is "200". Until then it is null, so taps on the ad area do
     * nothing.
     */
    private AdvertisingImage bean;

    /**
     * Runs for 3000 ms with 1000 ms ticks. Integer division shows whole seconds left: 2400 ms
     * displays "2".
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_vertifyView.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            LogUtil.d(TAG, "CountDownTimer onFinish():跳转主页");
            tv_vertifyView.setEnabled(true);
            // The last tick need not land at zero, so the finish callback writes "0" itself before
            // leaving.
            tv_vertifyView.setText("0");
            //开始跳转主页
            toMainView();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_advertisement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // The reply arrives later on its callback, so bean may still be null while the countdown
        // runs.
        getStartImage();
        //开机页面点击量＋1
        MobEventHelper.onEventWithoutPro(mContext, "HomeStartPage");
        rel_web.setOnClickListener(this);
        buttonjump.setOnClickListener(this);
        // Started before the image load, so the three seconds run whether or not the image ever
        // appears.
        timer.start();
        mImgAdvertising.setScaleType(ImageView.ScaleType.FIT_XY);
        String filePath = AdvertisingImageDownService.getAdvertisingImagePath();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_guanggao)
                .error(R.drawable.ic_guanggao);
        // Both callbacks return false, so Glide still puts the loaded image or the error drawable
        // into the view, and either outcome triggers the fade-in.
        Glide.with(mContext.getApplicationContext()).load(filePath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                startImageAnimate();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                startImageAnimate();
                return false;
            }
        }).into(mImgAdvertising);
    }

    private void startImageAnimate() {
        // Raises the container's alpha to 1 over 600 ms. This only shows an effect if the
        // container starts with a lower alpha.
        mImgParent.animate().alpha(1).setDuration(600).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * 判断是否来自浏览器
     */
    private void isFromBrowse() {
        // Only VIEW intents that carry data are considered. For a link with skuid=42 the product
        // page opens with pid 42. A missing or non-numeric skuid makes parseInt throw, the catch
        // absorbs it, and the main screen still opens without a product page.
        try {
            Intent intent = getIntent();
            String action = intent.getAction();

            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String mPid = uri.getQueryParameter("skuid");// 取后面的pid
                    int pid = Integer.parseInt(mPid);
                    if (pid != 0) {
                        Intent ii = new Intent(mContext, ShopDetailsActivity.class);
                        ii.putExtra("pid", pid);
                        mContext.startActivity(ii);
                        Log.e("isFromBrowse", "mPid====" + pid);
                    }

                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before the tap is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rel_web:
                if (bean != null) {
                    jump(bean);
                }
                break;
            case R.id.buttonjump:
                // Cancelling first stops the countdown's onFinish from calling toMainView a second
                // time.
                timer.cancel();
                //点击量＋1
                MobEventHelper.onEventWithoutPro(mContext, "HomeStartPage_Jump");
                ClickEffectiveUtils.onEvent(this, "1000001000");
                toMainView();
                break;
            default:
                break;
        }
    }

    private void toMainView() {
        startActivity(IntentHelper.getMainIntent(this));
        // Passing 0 for both animations turns off the activity transition.
        overridePendingTransition(0, 0);
        // Runs after the main screen has started, so a product page from a browser link opens
        // above it.
        isFromBrowse();
        // Finishing here means Back from the main screen does not return to the advertisement.
        finish();
    }

    /**
     * Same as toMainView but without finish, so the advertisement activity stays alive. Used by
     * jump type 4.
     */
    private void toMainView1() {
        startActivity(IntentHelper.getMainIntent(this));
        overridePendingTransition(0, 0);
        isFromBrowse();
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, so the system font scale is replaced by
        // 1.0 for this activity's resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot open the main screen after this activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
    /**
     * Sent as the "system" parameter of the ad request.
     */
    private static int HOME_ADVERTISEMENT = 1;

    public void getStartImage() {
        Gson gson = new Gson();
        // The body is a JSON string holding the system value and the stored app version.
        String s = gson.toJson(HttpUtils.params()
                .put("system", HOME_ADVERTISEMENT)
                .put("version", SpUserInfoUtils.getInstance(getApplicationContext()).getAppVersion())
                .build());
        gson.toJson(s);
        HttpUtils.uploadJson("https://api.example/homePageCon/homePage", s, new OkHttpResultCallback<AdvertisingImage>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(AdvertisingImage response, int i) {
                // The code is compared as the string "200". Any other code leaves bean as it was.
                if ("200".equals(response.getCode())) {
                    bean = response;
                }
            }
        }, this);


    }

    /**
     * Types 1 and 3 open a page without cancelling the countdown, so the main screen still opens
     * when the countdown ends. Types 21 to 25 open the main screen at a tab index: 23 opens tab 0,
     * 21 tab 1, 24 tab 2 and 25 tab 5. Type 22 opens the personal page only for a logged-in user.
     * Any other type does nothing.
     */
    private void jump(AdvertisingImage bean) {
        int jumpType = bean.getJumpType();
        //: 0:没有跳转，1：内部链接，3：商品详情，4：详情页，21.二级精选，22，二级我的，23二级智能控制，24二级真味 25二级发现

        switch (jumpType) {
            case 1:
                //内部链接
                Intent workStationIntent = new Intent(mContext, InforFlowDetailActivity.class);
                workStationIntent.putExtra("outUrl", bean.getLinkUrl());
                mContext.startActivity(workStationIntent);
                break;
            case 3:
                try {
                    Intent detailsIntent = new Intent();
                    detailsIntent.setAction("com.hs.shopdetail");
                    // The link is read as an integer product id. A non-numeric link is logged and
                    // nothing opens.
                    detailsIntent.putExtra("pid", Integer.parseInt(bean.getLinkUrl()));
                    mContext.startActivity(detailsIntent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                timer.cancel();
                toMainView1();
                try {
                    String linkUrl = bean.getLinkUrl();
                    long subject_id = 0;
                    // A link containing "http" sends subject_id 0. A link of "1234" sends 1234.
                    if (!linkUrl.contains("http")) {
                        subject_id = Long.parseLong(linkUrl);
                    }
                    Intent goodIntent = new Intent();
                    goodIntent.setAction("com.galdarix.detail");
                    goodIntent.putExtra("subject_id", subject_id);
                    goodIntent.putExtra("from", "nofooterMessage");
                    mContext.startActivity(goodIntent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 25:
                NewMainActivity.startActivity(mContext, 5);
                break;
//                发现

            case 22:
                if (UserUtils.isUserLogined()) {
                    mContext.startActivity(new Intent("com.hs.personal.index"));
                }
                break;
//                个人中心
            case 24:
                NewMainActivity.startActivity(mContext, 2);
                break;
//                真味
            case 23:
                NewMainActivity.startActivity(mContext, 0);
                break;
//                智能
            case 21:
                NewMainActivity.startActivity(mContext, 1);
                break;
//                精选

            default:
                break;
        }
    }

    /**
     * Sends a POST with a JSON body when content is non-empty, and a GET otherwise. It returns ""
     * for an empty url or on any exception. The call blocks, so it must run off the main thread.
     */
    private String request(String url, String content) {
        String httpcontent = "";
        try {
            if (TextUtils.isEmpty(url)) {
                return httpcontent;
            }
            Request.Builder builder = new Request.Builder()
                    .url(url);
            if (!TextUtils.isEmpty(content)) {
                String CONTENT_TYPE = "application/json; charset=utf-8";
                RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), content);
                builder.post(requestBody);
            }
            Request request = builder.build();
            OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Response response = okHttpClient.newCall(request).execute();
            httpcontent = response.body().string();
            return httpcontent;
        } catch (Exception e) {
            e.printStackTrace();
            return httpcontent;
        }
    }
}
