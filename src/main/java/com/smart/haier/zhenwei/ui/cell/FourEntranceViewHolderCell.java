/*
 * Binds one home-page entrance tile from the cell's "msg" JSON. The object is turned back into
 * text, Gson parses it into a HomePageListBean, and its image URL and title go into the view
 * holder attached to the view. A click handler registered through RxViewUtils then opens the
 * bean's URL in WebViewActivity for most status values.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.NewHomeModel;
import com.smart.haier.zhenwei.ui.activity.WebViewActivity;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

import rx.functions.Action1;

public class FourEntranceViewHolderCell extends BaseCell {
    @Override
    public void bindView(@NonNull View view) {
        // The cast relies on this view having been created with a FourEntranceViewHolder.
        FourEntranceViewHolder viewHolder = (FourEntranceViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject optJsonObjectParam = optJsonObjectParam("msg");
        Gson gson = new Gson();
        NewHomeModel.BodyBean.HomePageListBean bean =
                gson.fromJson(optJsonObjectParam.toString(),NewHomeModel.BodyBean.HomePageListBean.class);
        doLoadImageUrl(viewHolder.imgFourEntrance, bean.getImgurl());
        viewHolder.textFourEntrance.setText(bean.getTitle());
        RxViewUtils.click(view, new Action1() {
            @Override
            public void call(Object o) {
                // Status 7 and 8 ignore the click, while 1 and every other value open the URL, so
                // status 3 opens it too.
                switch (bean.getStatus()){
                    case 1:
                        WebViewActivity.startActivity(view.getContext(),bean.getUrl());
                        break;
                    case 7:case 8:break;
                    default:
                        WebViewActivity.startActivity(view.getContext(),bean.getUrl());
                        break;
                }
            }
        });
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);

    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }
}
