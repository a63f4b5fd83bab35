/*
 * Binds a Tangram video cell from its "msg" JSON object and reports how much of its view is on
 * screen to a list visibility calculator. bindView loads the cover with Glide, shows the duration,
 * and sets the ranking tag for top-praised posts. It also wires a tap that logs an analytics event
 * and opens InformationFlowVideoActivity with the post id and the cell's pos.
 * getVisibilityPercents shares the mCurrentViewRect field with its two helper checks, which must
 * run after the rectangle is filled. setActive and deactivate do nothing.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowHomeParentFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.HeaderViewHolderCell;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.smart.haier.zhenwei.utils.ImageConfigGlide;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述： 视频条目的cell
 */
public class VideoViewHolderCell extends BaseCell implements ListItem {
    /**
     * Keys read from the cell's "msg" JSON object; the key strings must match the data exactly as
     * written.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_VIDEO_TIME = "voidTime";
    public static final String KEY_POST_VIDEO_URL = "postVoidUrl";
    public static final String KEY_POST_COVER_URL = "postCoverUrl";
    public static final String KEY_IS_PLAY = "isPlay";
    public static final String KEY_IS_MOST_PRAISE = "most_praise";
    private static final String TAG = "VideoViewHolderCell";
    /**
     * Every getVisibilityPercents call reuses this rectangle to avoid allocating a new Rect per
     * measurement. It holds the most recently measured visible area.
     */
    private final Rect mCurrentViewRect = new Rect();

    @Override
    public void bindView(@NonNull View view) {
        VideoViewHolder viewHolder = (VideoViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        final JSONObject jsonObject = optJsonObjectParam("msg");
        jsonObject.optString(KEY_POST_VIDEO_URL);
        String coverUrl = jsonObject.optString(KEY_POST_COVER_URL);

        // The scale type on the view also applies to the placeholder, which Glide's centerCrop
        // transform does not change.
        viewHolder.imageCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions mRequestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.hori_loding)
                .priority(Priority.HIGH);
        Glide.with(view.getContext())
                .load(coverUrl)
                .apply(mRequestOptions)
                .into(viewHolder.imageCover);

        viewHolder.textVideoDuration.setText(jsonObject.optString(KEY_VIDEO_TIME));

        viewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics values are read at tap time. The column name comes from
                // FlowHomeParentFragment's static current tab name at that moment.
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("postDetailTitle", jsonObject.optString(HeaderViewHolderCell.KEY_TITLE));
                tempMap.put("postColumnName", FlowHomeParentFragment.currentTabName);
                tempMap.put("postTag", jsonObject.optString(HeaderViewHolderCell.KEY_SHOW_NAME));
                tempMap.put("postSupportNum", jsonObject.optString("supportNumber"));
                tempMap.put("postBrowseNum", jsonObject.optString("postBrowse"));
                MobEventHelper.onEventMap(view.getContext(), "commDetailBrowse", tempMap);
                // The video page receives the post id (0 if it is missing) and pos, and returns
                // pos as "position" in its result.
                InformationFlowVideoActivity.startActivity(view.getContext(), jsonObject.optInt(KEY_ID), pos);
            }
        });
        // Ranked badges exist only for positions 4, 7, 10 and so on up to 31, in steps of three.
        // The badge number is (pos - 1) / 3, so pos 10 gives (10 - 1) / 3 = 3, which is
        // icon_most_praise_3. Any other pos, or a post without the flag, hides the tag.
        if (jsonObject.optBoolean(KEY_IS_MOST_PRAISE, false)) { //最赞帖子显示
            switch (pos) {
                case 4:
                    displayImage(viewHolder, R.drawable.icon_most_praise_1);
                    break;

                case 7:
                    displayImage(viewHolder, R.drawable.icon_most_praise_2);
                    break;

                case 10:
                    displayImage(viewHolder, R.drawable.icon_most_praise_3);
                    break;

                case 13:
                    displayImage(viewHolder, R.drawable.icon_most_praise_4);
                    break;

                case 16:
                    displayImage(viewHolder, R.drawable.icon_most_praise_5);
                    break;

                case 19:
                    displayImage(viewHolder, R.drawable.icon_most_praise_6);
                    break;

                case 22:
                    displayImage(viewHolder, R.drawable.icon_most_praise_7);
                    break;

                case 25:
                    displayImage(viewHolder, R.drawable.icon_most_praise_8);
                    break;

                case 28:
                    displayImage(viewHolder, R.drawable.icon_most_praise_9);
                    break;

                case 31:
                    displayImage(viewHolder, R.drawable.icon_most_praise_10);
                    break;

                default:
                    // INVISIBLE keeps the tag's space in the layout. Hiding the tag explicitly
                    // matters because a recycled view may still show a badge from an earlier bind.
                    viewHolder.imageTag.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            viewHolder.imageTag.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Turns the drawable resource id into a string and builds a Glide-config URL from it with
     * placeholder 0. It loads that URL into the tag view through the cell's doLoadImageUrl and
     * then makes the tag visible.
     */
    private void displayImage(final VideoViewHolder viewHolder, final int id) {
        String strId = Utils.Int2String(id);
        String url = ImageConfigGlide.builder(strId).placeholder(0).build().packingUrl();
        doLoadImageUrl(viewHolder.imageTag, url);
        viewHolder.imageTag.setVisibility(View.VISIBLE);
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }

    /**
     * The cell ignores activation callbacks from the visibility calculator and only supplies
     * visibility percentages.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        return;
    }

    @Override
    public void deactivate(View currentView, int position) {
        return;
    }

    @Override
    public int getVisibilityPercents(final View view) {
        L.v(TAG, ">> getVisibilityPercents view " + view);
        int percents = 100;
        // getLocalVisibleRect fills the rectangle with the on-screen part of the view, in the
        // view's own coordinates. A fully visible view of height 200 gives top 0 and bottom 200.
        view.getLocalVisibleRect(mCurrentViewRect);
        L.v(TAG, "getVisibilityPercents mCurrentViewRect top " +
                mCurrentViewRect.top + ", left " + mCurrentViewRect.left +
                ", bottom " + mCurrentViewRect.bottom + ", right " + mCurrentViewRect.right);
        final int height = view.getHeight();
        L.v(TAG, "getVisibilityPercents height " + height);

        // Top clipping is checked first: with height 200 and visible top 50, the result is (200 -
        // 50) * 100 / 200 = 75. Bottom clipping with visible bottom 120 gives 120 * 100 / 200 =
        // 60. Integer division truncates, and a view clipped on neither side keeps 100.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        L.v(TAG, "<< getVisibilityPercents, percents " + percents);
        return percents;
    }

    /**
     * Returns true when the visible area ends inside the view, meaning its lower part is cut off.
     */
    private boolean viewIsPartiallyHiddenBottom(final int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    /**
     * A visible top greater than 0 means the upper part of the view is cut off.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }
}
