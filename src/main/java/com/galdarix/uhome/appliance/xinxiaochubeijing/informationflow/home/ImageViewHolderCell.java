/*
 * Binds a Tangram cell that shows up to three images from the cell's "msg" JSON object and opens a
 * detail page when tapped. bindView loads the "imageArray" URLs into the holder's image views with
 * Glide. It then sets a click listener that logs an analytics event and starts FlowDetailActivity
 * with fields from the same JSON object and the cell's pos. unbindView passes each of the holder's
 * image views to DisplayImageUtils.clear, so bind and unbind work as a pair on each reused view.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowDetailActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowHomeParentFragment;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述： 条目三张图的cell
 */
public class ImageViewHolderCell extends BaseCell {
    /**
     * Key in the "msg" object whose JSON array holds the image URLs that bindView reads.
     */
    public static final String KEY_IMAGE_ARRAY = "imageArray";

    @Override
    public void bindView(@NonNull View view) {
        ImageViewHolder viewHolder = (ImageViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        final JSONObject object = optJsonObjectParam("msg");
        JSONArray array = object.optJSONArray(KEY_IMAGE_ARRAY);
        if (array != null) {
            // One options object serves every image in this bind: each image is center-cropped,
            // shows hori_loding until its load finishes, and is queued at high priority.
            RequestOptions mRequestOptions = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.hori_loding)
                    .priority(Priority.HIGH);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Only indices 0, 1 and 2 are loaded, matching the holder's three image slots.
                // With five URLs the last two are ignored; with one URL only the first slot is
                // set.
                if (i < 3) {
                    // optString returns an empty string instead of throwing when an element is
                    // missing or null.
                    String url = array.optString(i);
                    Glide.with(view.getContext())
                            .load(url)
                            .apply(mRequestOptions)
                            .into(viewHolder.imgArray[i]);
                }
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post type falls back to -2 when the key is missing or not a number, so -2
                // means no type. The detail page opens only when a type is present and is not 2;
                // in every other case the tap does nothing.
                int wxSubject = object.optInt(HeaderViewHolderCell.KEY_POST_TYPE, -2);
                if (wxSubject != -2 && wxSubject != 2) {
                    Map<String, Object> tempMap = new HashMap<>();
                    tempMap.put("postDetailTitle", object.optString(HeaderViewHolderCell.KEY_TITLE));
                    tempMap.put("postColumnName", FlowHomeParentFragment.currentTabName);
                    tempMap.put("postTag", object.optString(HeaderViewHolderCell.KEY_SHOW_NAME));
                    tempMap.put("postSupportNum", object.optString("supportNumber"));
                    tempMap.put("postBrowseNum", object.optString("postBrowse"));
                    MobEventHelper.onEventMap(view.getContext(), "commDetailBrowse", tempMap);
                    // These arguments are read from the JSON when the user taps, not when the view
                    // is bound. Numeric fields fall back to 0 when they are absent.
                    FlowDetailActivity.startActivity(view.getContext(),
                            object.optString(HeaderViewHolderCell.KEY_TITLE),
                            object.optString("resourceUrl"),
                            object.optInt("id"),
                            object.optInt("isSupport"),
                            object.optInt("supportNumber"),
                            object.optInt("wxSubject"),
                            pos, object.optString(HeaderViewHolderCell.KEY_COLUMN_NAME));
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
        // This is the same holder that bindView filled, so its image array covers every slot that
        // could have been loaded.
        ImageViewHolder viewHolder = (ImageViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        ImageView[] imgArray = viewHolder.imgArray;
        for (ImageView imageView : imgArray) {
            DisplayImageUtils.clear(imageView);
        }
    }
}
