/*
 * Shows one home-page banner image inside a Tangram cell and turns a tap on it into navigation.
 * Tangram calls the @CellRender methods. postBindView parses the cell's "msg" JSON into a
 * BannersBean with Gson and loads its picture with Glide. It also registers a click handler that
 * posts a statistics event on EventBus, reports a banner-click analytics event, then opens a web
 * page, a topic or a product detail screen depending on url_type. postUnBindView releases the
 * image when the cell is unbound, and onMeasure fixes the view's size to full screen width and
 * 175dp high.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hs.statistics.u.StatisticsUtils;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.BannersBean;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.topic.TopicActivity;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.smart.haier.zhenwei.ui.activity.WebViewActivity;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
 * 首页head;
 */

@SuppressLint("AppCompatCustomView")

public class BannerItemView extends ImageView{

    /**
     * Kept from whichever constructor ran; it is only read by the analytics call in sensorsBanner.
     */
    private Context mContext;

    public BannerItemView(Context context) {
        super(context);
        this.mContext= context;
    }

    public BannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext= context;
    }

    public BannerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext= context;
    }

    @TargetApi(21)
    public BannerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext= context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent measured: the width is the screen width regardless of the
        // spec, and the height is 175dp in pixels, for example 525px at density 3.
        setMeasuredDimension(DensityUtil.getScreenWidth(), DensityUtil.dp2px(getContext(),175));
        setScaleType(ScaleType.FIT_XY);

    }


    /**
     * Empty hook that Tangram calls when the cell is initialised; no setup is needed here.
     */
    @CellRender
    public void cellInited(BaseCell cell) {
    }

    @CellRender
    public void postBindView(BaseCell cell) {
        JSONObject msg = cell.optJsonObjectParam("msg");
        final BannersBean bean = new Gson().fromJson(msg.toString(), BannersBean.class);


        String BannerUrl = bean.getPic_url();
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.hori_loding).priority(Priority.HIGH);
        Glide.with(getContext()).load(BannerUrl).apply(options).into(this);
        // The bean is captured as final, so a tap always acts on the data from the bind that
        // registered this handler.
        RxViewUtils.click(this, o -> {
            //友盟统计
            EventBus.getDefault().post(new StatisticalEvent("UM_HOME_072"));

            // The analytics call has its own try block, so an exception there cannot stop the
            // navigation switch below from running.
            try {
                //神策
                sensorsBanner("电商",bean.getType_name(),bean.getTid(),"0");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Routing by url_type: 1 opens a web page, 2 opens a topic by aid, and 5 opens product
            // details by tid. Any other value does nothing beyond the statistics.
            switch (bean.getUrl_type()) {
                case 1://H5页面
                    // A URL that is empty or does not contain "http" is ignored silently.
                    if (!TextUtils.isEmpty(bean.getUrl()) && bean.getUrl().contains("http")) {
                        WebViewActivity.startActivity(getContext(), bean.getUrl());
                    }
                    break;
                case 2:  //跳转专题
                    TopicActivity.startActivity(getContext(), bean.getAid());
                    break;

                case 5: //商品详情
                    Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                    // The banner's tid is passed to the detail screen as its "pid" extra.
                    intent.putExtra("pid",bean.getTid());
                    getContext().startActivity(intent);

                    break;
            }
        });
    }

    //神策
    private void sensorsBanner(String modeName, String bannerName, int tid, String bannerLocation) {
        // Builds the event properties with bannerID as text, so a tid of 42 becomes "42".
        // Exceptions are printed and never reach the click handler.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("ModelName", modeName);
            map.put("bannerName", bannerName);
            map.put("bannerID", String.valueOf(tid));
            map.put("bannerLocation",bannerLocation);

            StatisticsUtils.onSensors(mContext, "BannerClik", map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @CellRender
    public void postUnBindView(BaseCell cell) {
        // Runs when Tangram unbinds the cell, so a recycled view hands its image back to
        // DisplayImageUtils.
        DisplayImageUtils.clear(BannerItemView.this);
    }



}
