/*
 * Feeds a ViewPager with banner pages. setData inflates one item_banner_view per banner, and
 * instantiateItem fills that page's image (loaded with Glide) and title before adding it to the
 * container. destroyItem only detaches the page, so the same inflated view is reused when the page
 * comes back. data and viewList share the same index, so setData must run before the pager asks
 * for pages. A tap on a banner image picks a destination from its link URL and type number, starts
 * it through VdsAgent, and may report the click to statistics.
 */
package com.example.inforflowmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.inforflowmodule.InforFlowDetailActivity;
import com.example.inforflowmodule.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerViewPagerAdapter extends PagerAdapter {

    /**
     * Banner beans. This is null until setData runs, and while it is null getCount reports zero.
     */
    private List<InforflowBannerDao.BannerBean> data;
    /**
     * Holds one inflated page per banner, in the same order as data. It is rebuilt only when
     * setData receives a non-null list.
     */
    private List<View> viewList;
    private Context mContext;

    public BannerViewPagerAdapter(Context context) {
        mContext = context;
        viewList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data==null?0:data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so an identity
        // comparison is enough.
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        // Only detaches the page. The view stays in viewList, and a later instantiateItem for the
        // same position adds it again.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Looks up children of the page inflated for this position, so setData must have supplied
        // a list at least position+1 long.
        final ImageView imageView = (ImageView)viewList.get(position).findViewById(R.id.image_banner);
        //设置title
        final TextView titleView = (TextView) viewList.get(position).findViewById(R.id.text_banner_title);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.hori_loding)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .priority(Priority.HIGH);
        // Loads through the application context rather than the context passed in.
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
        Glide.with(mContext.getApplicationContext())
                .load(data.get(position).getBannerUrl())
                .apply(options)
                .into(imageView);
        titleView.setText(data.get(position).getBannerName());
        // The listener is set again on every instantiation and reads data when the tap happens, so
        // it acts on whatever list is current at that moment.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                try {
                    String linkurl = data.get(position).getLinkUrl();
                    // Any link containing "http" opens the detail screen with the URL under
                    // "outUrl". It returns before the statistics event at the end is sent.
                    if (linkurl!=null&&linkurl.contains("http")){
                        Intent intent = new Intent(mContext,InforFlowDetailActivity.class);
                        intent.putExtra("outUrl",linkurl);
                        VdsAgent.startActivity(mContext, intent);
                        return;
                    }else {
                        long pid = 0;
                        try {
                            // A null or non-numeric link makes parseInt throw
                            // NumberFormatException, which is caught here and leaves pid at 0. For
                            // example "abc" gives pid 0, so the later branches that require pid!=0
                            // cannot fire.
                            pid = Integer.parseInt(linkurl);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // pid 1 opens the login action when the user is not logged in and the
                        // "hs.act.emigrated" action otherwise. Both paths return early.
                        if (pid==1){
                            if (!UserUtils.isUserLogined()) {
                                Intent intent = new Intent("before.NewLoginMainActivity");
                                VdsAgent.startActivity(mContext, intent);
                                return;
                            }
                            Intent intent = new Intent("hs.act.emigrated");
                            VdsAgent.startActivity(mContext, intent);
                            return;
                        }
                        // From here the banner type number decides, tested in order. pid -2 maps
                        // to push type 5 only when the type is not 21 to 24.
                        int linktype = data.get(position).getBannerTypeNumber();
                        // Type 21 returns early like the branches above, so no click event is
                        // recorded for it. Types 22 to 25, 3 and 0 fall through to sensorsBanner.
                        if (linktype == 21) {
                            Intent intent = new Intent("com.NewMainActivity");
                            intent.putExtra("fromPushType", 1);
                            VdsAgent.startActivity(mContext, intent);
                            return;
                        } else if (linktype == 22) {
                            //个人主页
                            if (UserUtils.isUserLogined()) {
                                VdsAgent.startActivity(mContext,new Intent("com.hs.personal.index"));
                            }
                        } else if(linktype == 23){
                            Intent intent = new Intent("com.NewMainActivity");
                            intent.putExtra("fromPushType", 3);
                            VdsAgent.startActivity(mContext,intent);
                        } else if(linktype == 24){
                            Intent intent = new Intent("com.NewMainActivity");
                            intent.putExtra("fromPushType", 2);
                            VdsAgent.startActivity(mContext,intent);
                        } else if (linktype == 25 || pid==-2){
                            Intent intent = new Intent("com.NewMainActivity");
                            intent.putExtra("fromPushType", 5);
                            VdsAgent.startActivity(mContext,intent);
                        } else if (linktype == 3&&pid!=0){
                            //商品详情
                            try {
                                // Product detail needs a non-zero pid. The cast to int keeps the
                                // value because pid came from Integer.parseInt.
                                Intent intent = new Intent();
                                intent.setAction("com.hs.shopdetail");
                                intent.putExtra("pid",(int)pid);
                                VdsAgent.startActivity(mContext, intent);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else if (linktype == 0&&pid!=0){
                            //文章详情
                            Intent intent = new Intent();
                            // Article detail passes pid as a long under "subject_id", unlike the
                            // int "pid" extra used for product detail.
                            intent.setAction("com.galdarix.detail");
                            intent.putExtra("subject_id", pid);
                            intent.putExtra("from","nofooterMessage");
                            VdsAgent.startActivity(mContext, intent);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Reached only when no branch returned early. The page position is sent as a
                // string.
                sensorsBanner("社区",data.get(position).getBannerName(),data.get(position).getBannerId(),String.valueOf(position));
            }
        });

        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    /**
     * A non-null list re-inflates one page per banner. A null list clears data but leaves the old
     * views in viewList; getCount then returns 0, so those views are never requested.
     */
    public void setData(List<InforflowBannerDao.BannerBean> data) {
        this.data = data;
        if (data!=null){
            viewList.clear();
            for (int i = 0; i<data.size(); i++) {
                View viewAdvertisement = LayoutInflater.from(mContext).inflate(R.layout.item_banner_view, null);
                viewList.add(viewAdvertisement);
            }
        }
    }

    public List<InforflowBannerDao.BannerBean> getData() {
        return data;
    }

    /**
     * Puts the four values under fixed keys and hands the map to StatisticsUtils.onSensors with
     * the event name "BannerClik".
     */
    private void sensorsBanner(String ModelName ,String bannerName ,long bannerId,String bannerLocation){
        Map<String, Object> event = new HashMap<>();
        event.put("ModelName",ModelName);
        event.put("bannerName",bannerName);
        event.put("bannerID",bannerId);
        event.put("bannerLocation",bannerLocation);
        StatisticsUtils.onSensors(mContext,"BannerClik",event);
    }
}
