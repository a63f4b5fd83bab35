/*
 * Loads a topic from the shop API and turns it into the JSON layout the topic fragment renders.
 * start() posts a request with the topic id, platform and user id. A successful reply is mapped on
 * a computation thread into one or two Tangram groups, a banner and, if present, a product list,
 * then serialised with Gson and handed back on the main thread. Every failure path, whether
 * network, server or mapping, ends in showData with an empty string.
 */
package com.smart.haier.zhenwei.topic;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.NewMallTopicRequest;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.model.Topic;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicPresenter implements TopicContract.Presenter {

    TopicContract.View mView;
    private int mTopicId;

    public TopicPresenter(TopicContract.View view, int topicId) {
        mView = view;
        mTopicId = topicId;
        // Registers itself on the view, so constructing the presenter is what connects the two.
        mView.setPresenter(this);

    }

    @Override
    public void start() {

        request();
    }

    private void request() {
        NewMallTopicRequest request = new NewMallTopicRequest();
        // The int id is sent as a string, so a missing id goes out as "-1".
        request.setAid(mTopicId + "");
        request.setPlatform("SamplePlatform");
        request.setUid(AppZhenWei.getNewUserId());
        BjDataBody body = BJServerBodyUtils.getBjDataBody(request, true);
        Log.d("para", new Gson().toJson(body));
        HttpUtils.uploadJson1("http://shop-api.example/v1/" + MethodId.NEW_MALL_TOPIC,
                body,
                new OkHttpResultCallback<Topic>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // An empty string makes the fragment show its no-data message.
                        mView.showData("");
                    }

                    @Override
                    public void onResponse(Topic response, int id) {
                        // Replies that arrive after the fragment is detached are dropped.
                        if (!mView.isActive()) {
                            return;
                        }
                        // Both the status code and the ok flag must pass; otherwise the server
                        // message is shown as a toast.
                        if (response.getCode() == 200 && response.isOk()) {
                             Observable.just(response.getData())
                                     .subscribeOn(Schedulers.computation())
                                     .map(
                                       data -> {
                                           String json = "";
                                           // Called outside the try, so an exception here reaches
                                           // the subscribe error handler and shows no data.
                                           TangramData dataTitle = picTangramData(data);
                                           List<Topic.DataBean.SkuListBean> skuList = data.getSku_list();
                                           try {
                                                 // With no products only the banner group is sent, as
                                                 // [banner]; with products the list is [banner,
                                                 // products].
                                                 if (ListUtil.isEmpty(skuList)) {
                                                    json = new Gson().toJson(Arrays.asList(dataTitle));
                                                 } else {
                                                   TangramData dataCommodity = commodityTangramData(skuList);
                                                    json = new Gson().toJson(Arrays.asList(dataTitle, dataCommodity));
                                                 }

                                             } catch (Exception e) {
                                           }

                                           // Stays empty if serialisation threw, which the view
                                           // treats as no data.
                                           return json;
                                       }
                                   ).observeOn(AndroidSchedulers.mainThread())
                                     .subscribe(
                                       json -> {
                                           mView.showData(json);
                                       },
                                       throwable -> mView.showData("")
                                   );
                        } else {
                            mView.showData("");
                            T.showShort(AppZhenWei.getContext(), response.getMessage());
                        }
                    }
                }, "");
    }

    @NonNull
    final TangramData commodityTangramData(List<Topic.DataBean.SkuListBean> skuList) {
        //推荐商品
        TangramData data = new TangramData();
        data.setType(1);
        List<TangramItem> items = new ArrayList<>(skuList.size());

        for (Topic.DataBean.SkuListBean bean : skuList) {
            TangramItem item = new TangramItem();
            item.setType(110);
            item.setMsg(bean);
            items.add(item);
        }
        data.setItems(items);
        return data;
    }

    /**
     * Builds a group holding a single type-1 banner item sized to the full screen width and half
     * as tall, using integer division: a screen width of 1080 gives 1080 by 540, and 1081 gives
     * 1081 by 540. The item message maps "pic" to the banner's picture URL.
     */
    final TangramData picTangramData(Topic.DataBean data) {
        //标题图片
        TangramData dataTitle = new TangramData();
        dataTitle.setType(1);
        TangramItem itemTitle = new TangramItem();
        itemTitle.setType(1);
        Style style = new Style();
        style.width = DensityUtil.getScreenWidth();
        style.height = DensityUtil.getScreenWidth()/2;
        itemTitle.setStyle(style);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("pic", data.getBanner().getPic_url());
        itemTitle.setMsg(map);

        dataTitle.setItems(Arrays.asList(itemTitle));
        return dataTitle;
    }


}
