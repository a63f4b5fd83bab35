/*
 * Renders one Tangram cell as an image: bindView reads the cell's "msg" JSON parameter and loads
 * the URL in its "pic" field into the ImageView through Glide, while the post-bind and unbind
 * hooks only defer to BaseCell.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

/**
 * @desc Topic图片类型的ViewHolder
 */

public class TopicViewHolderCell extends BaseCell<ImageView> {

    @Override
    public void bindView(@NonNull ImageView view) {
        final JSONObject jsonObject = optJsonObjectParam("msg");
        // Glide's into() has to run on the main thread, so a bind from another thread leaves the
        // view unchanged; the application context ties the load to the app's lifecycle rather than
        // the hosting activity's.
        if (Util.isOnMainThread()) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.hori_loding)
                    .priority(Priority.HIGH);
            Glide.with(view.getContext().getApplicationContext()).load(jsonObject.optString("pic")).apply(requestOptions).into(view);
        }

    }

    @Override
    public void postBindView(@NonNull ImageView view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull ImageView view) {
        super.unbindView(view);
    }
}
