/*
 * Binds one feed post, read from the cell's "msg" JSON, into a SingleImageViewHolder: a title with
 * an optional #column# link, the author's avatar and name, the time, a shortened view count, a
 * like count and up to three images. Taps open the author page, the post detail page, the login
 * page or the like flow. A like sends two network calls, and a successful reply to the second
 * flips the post's isSupport and supportNumber in its own JSON and in the JSON of nearby cells
 * found by position. The likeNum field carries the count from bindView into that update, and the
 * like label's tag holds the bound JSON so a late reply only relabels a view that still shows that
 * post. unbindView clears the avatar and the image views.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowDetailActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowHomeParentFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.IsLike;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ImageConfigGlide;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单张图片样式
 */

public class SingleImageCell extends BaseCell {
    /**
     * Taken from the view in each bindView, then used by the click handlers and by requestLike
     * after the view may have been rebound.
     */
    private Context context;
    public static String KEY_COLUMN_NAME = "columnName";


    /**
     * Keys read from, and for the like fields written back into, the "msg" JSON of this cell and
     * of nearby cells.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_CREATE_USER = "createUser";
    public static final String KEY_RESOURCE_URL = "resourceUrl";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_TIME = "timeType";
    public static final String KEY_IMAGE_ARRAY = "imageArray";
    public static final String KEY_IS_CHALLENGEL = "IsChallenge";
    public static String KEY_CHALLENG_TYPE="challengType";
    public static String KEY_TITLE = "title";
    public static final String KEY_SUPPORT_NUMBER = "supportNumber";
    public static final String KEY_CLICK_COUNT = "postBrowse";
    public static final String KEY_IS_SUPPORT = "isSupport";
    public static final  String KEY_WX_SUBJECT="wxSubject";
    public static final String KEY_FACE_IMAGE_ID = "faceImageId";
    public static String KEY_SHOW_NAME="showName";
    public static String KEY_POST_TYPE="postType";
    public static final String KEY_GONE_LINE = "isGoneLine";
    public static final String KEY_MREFRESH_SIZE = "mRefreshSize";
    /**
     * Like count parsed in bindView and changed by one in changeLikeState, so it is shared state
     * across any async replies for this cell.
     */
    private int likeNum;
    /**
     * Set from mRefreshSize on each bind; only used to decide whether the last-position block is
     * shown.
     */
    private int refreshSize;

    @Override
    public void bindView(@NonNull final View view) {
        this.context = view.getContext();
        final SingleImageViewHolder holder = (SingleImageViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        final JSONObject jsonObject = optJsonObjectParam("msg");
        String title = jsonObject.optString(KEY_TITLE);
        String columnName = jsonObject.optString(KEY_COLUMN_NAME);
        final String columnName2;
        // A non-empty column name is wrapped as "#name#" and put before the title, for example
        // "#Tips#Soup". The wrapped text becomes a grey link that posts EventChallengType with
        // challengType, or 0 when it is absent.
        if (!TextUtils.isEmpty(columnName)) {
            columnName2 = "#" + columnName + "#";
            holder.textIfhTitle.setText(columnName2 + title);
            holder.textIfhTitle.setSpanLink(columnName2, "toColumnId", false, Color.parseColor("#666666"));
            holder.textIfhTitle.setOnLinkClickListener(new SpanTextView.onLinkClickListener() {
                @Override
                public void onLinkClick(View v, String entity, String tag) {
                    if (tag.equals("toColumnId")) {
                        EventBus.getDefault().post(new HeaderViewHolderCell.EventChallengType(jsonObject.optInt(KEY_CHALLENG_TYPE,0)));

                    }
                }
            });

        } else {
            // With no column, columnName2 stays the empty string and is passed that way to the
            // detail page.
            columnName2 = columnName;
            holder.textIfhTitle.setText(title);
        }

        // Colours only the title part black, so the column prefix keeps its link colour.
        holder.textIfhTitle.setSpanTextColor(title, Color.BLACK);

        // The divider is hidden only when isGoneLine is true; a missing key reads as false and
        // leaves the divider visible.
        holder.line.setVisibility(jsonObject.optBoolean(KEY_GONE_LINE) ? View.GONE : View.VISIBLE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postType = jsonObject.optInt(KEY_POST_TYPE,-2);

                if (postType == -2){
                    return;
                }

                if (postType == 2 ){
                    //视频点击跳转 跳转到视频播放页面
                    InformationFlowVideoActivity.startActivity(view.getContext(), jsonObject.optInt("id"),pos);
                }else {
                    //否则跳转到普通视图点击
                    FlowDetailActivity.startActivity(view.getContext(),
                            jsonObject.optString(KEY_TITLE),
                            jsonObject.optString(KEY_RESOURCE_URL),
                            jsonObject.optInt("id"),
                            jsonObject.optInt(KEY_IS_SUPPORT),
                            jsonObject.optInt(KEY_SUPPORT_NUMBER),
                            jsonObject.optInt(KEY_WX_SUBJECT),
                            pos,
                            columnName2
                    );
                }
            }
        });
        int headSize30 = DensityUtil.dp2px(context, 30);
        // The avatar URL is built from faceImageId with a circular crop and a 30dp light-grey
        // placeholder size, then loaded with the shared options at high priority.
        String url = ImageConfigGlide.builder(jsonObject.optString(KEY_FACE_IMAGE_ID))
                .circle(true)
                .placeholderColor(Color.parseColor("#eeeeee"))
                .placeholderSize(headSize30, headSize30).build().packingUrl();
        // 设置加载中的占位图
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.hori_loding)
                .priority(Priority.HIGH);
        Glide.with(view.getContext()).load(url).apply(options).into(holder.imgIff);
        final String userId = jsonObject.optString(KEY_USER_ID);
        final String wxSubject = jsonObject.optString(KEY_WX_SUBJECT);

        // Snapshot of the cell position at bind time.
        final int pos = this.pos;
        refreshSize = jsonObject.optInt(KEY_MREFRESH_SIZE);

        // The block shows only on the cells whose pos / 3 + 1 equals mRefreshSize. For example,
        // with mRefreshSize 2, pos 3, 4 and 5 give 3/3+1 = 2 and show it. A size of 0 or less
        // always hides it.
        if (refreshSize > 0 && this.pos / 3 + 1 == refreshSize) {
            holder.llLastPosition.setVisibility(View.VISIBLE);
            holder.llLastPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            holder.llLastPosition.setVisibility(View.GONE);
        }
        holder.imgIff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar passes the real name from UserLoginConstant, while tapping
                // the name passes an empty string; both pass the same userId and wxSubject.
                OtherPersonCenterActivity.startActivity(context, userId, UserLoginConstant.getRealName(), wxSubject);
            }
        });
        holder.textIffName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherPersonCenterActivity.startActivity(context, userId, "", wxSubject);

            }
        });
        // createUser is preferred, and userName is used only when createUser is empty or absent.
        String createUser = jsonObject.optString(KEY_CREATE_USER);
        if (TextUtils.isEmpty(createUser)) {
            holder.textIffName.setText(jsonObject.optString(KEY_USER_NAME));
        } else {
            holder.textIffName.setText(createUser);

        }

        // Only visibility is set here, from whether showName is empty; the label's text is not set
        // in this method.
        if (TextUtils.isEmpty(jsonObject.optString(KEY_SHOW_NAME))) {
            holder.textIfhShowName.setVisibility(View.GONE);
        }else {
            holder.textIfhShowName.setVisibility(View.VISIBLE);
        }

        holder.textIffTime.setText(jsonObject.optString(KEY_TIME));
        String postBrowse = jsonObject.optString(KEY_CLICK_COUNT);
        // An absent count is shown as "0" rather than parsed.
        if (TextUtils.isEmpty(postBrowse)) postBrowse = "0";

        // 帖子浏览数>=1000显示浏览数帖子后加k，例如8.2k 1.2k,
        // 帖子浏览数>=10000使帖子后加w,例如2.1w
        float floatPostBrowse = Float.parseFloat(postBrowse);
        // One decimal place, for example 8234 gives 8.234 and "8.2k阅读", and 21000 gives 2.1 and
        // "2.1w阅读".
        DecimalFormat df = new DecimalFormat("0.0");

        if (floatPostBrowse >= 1000 && floatPostBrowse < 10000) {

            holder.textViewingCount.setText(df.format(floatPostBrowse / 1000) + "k阅读");

        } else if (floatPostBrowse >= 10000) {
            holder.textViewingCount.setText(df.format(floatPostBrowse / 10000) + "w阅读");
        } else {
            // Counts below 1000 show the raw string unchanged, for example "999阅读".
            holder.textViewingCount.setText(postBrowse + "阅读");
        }

        String supportNumber = jsonObject.optString(KEY_SUPPORT_NUMBER);
        // An empty or negative count becomes "0", so a stored -1 shows as "0喜欢" and likeNum starts
        // at 0.
        if (TextUtils.isEmpty(supportNumber) || (!TextUtils.isEmpty(supportNumber) && Integer.parseInt(supportNumber) < 0)) {
            supportNumber = "0";
        }
        likeNum = Integer.parseInt(supportNumber);
        holder.textLikeCount.setText(supportNumber + "喜欢");
        Drawable drawable = context.getResources().getDrawable(R.drawable.personal_icon_like_selector);
        drawable.setBounds(0, 0, DensityUtil.dp2px(context, 11), DensityUtil.dp2px(context, 9));
        holder.textLikeCount.setCompoundDrawables(null, null, drawable, null);
        // The selected state drives the like icon's selector and tells requestLike which direction
        // to send; only isSupport == 1 counts as liked.
        int isLike = jsonObject.optInt(KEY_IS_SUPPORT, 0);
        holder.textLikeCount.setSelected(isLike == 1);
        // The tag lets changeLikeState check whether this label still belongs to the same post
        // when a reply comes back.
        holder.textLikeCount.setTag(jsonObject);

        holder.textLikeCount.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Logged-out users are sent to the login page and no request is made.
                        if (UserLoginConstant.isLogin()) {
                            requestLike(holder, jsonObject);
                        } else {
                            //登录
                            context.startActivity(new Intent(context, NewLoginMainActivity.class));
                        }

                    }
                });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int postType = jsonObject.optInt(KEY_POST_TYPE,-2);

                if (postType == -2){
                    return;
                }

                if (postType == 2 ){
                    //视频点击跳转 跳转到视频播放页面
                    InformationFlowVideoActivity.startActivity(view.getContext(), jsonObject.optInt("id"),SingleImageCell.this.pos);
                }else {
                    //否则跳转到普通视图点击
                    FlowDetailActivity.startActivity(view.getContext(),
                            jsonObject.optString(KEY_TITLE),
                            jsonObject.optString(KEY_RESOURCE_URL),
                            jsonObject.optInt("id"),
                            jsonObject.optInt(KEY_IS_SUPPORT),
                            jsonObject.optInt(KEY_SUPPORT_NUMBER),
                            jsonObject.optInt(KEY_WX_SUBJECT),
                            SingleImageCell.this.pos,
                            columnName2
                    );
                }
            }
        });
        JSONArray imageArray = jsonObject.optJSONArray(KEY_IMAGE_ARRAY);
        if (imageArray != null) {
            int length = imageArray.length();
            for (int i = 0; i < length; i++) {
                // Only the first three URLs are loaded, into imgArray slots 0 to 2. Slots without
                // a URL are left untouched here, and unbindView clears all slots.
                if (i < 3) {
                    String url3 = imageArray.optString(i);
                    Glide.with(view.getContext()).load(url3).apply(options).into(holder.imgArray[i]);
                }
            }
        }
        // Registered last on the row. Posts with no postType (read as -2) or with postType 2 do
        // nothing. Other posts log a commDetailBrowse event with the title, the current tab name,
        // the tag, the like count and the view count, then open the detail page with this cell's
        // position and column text.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int poType = jsonObject.optInt(KEY_POST_TYPE,-2);

                if (poType ==-2){
                    return;
                }

                if (poType == 2){
                    return;
                }
                // 帖子点击的统计参数，然后进入帖子详情
                Map<String, String> map = new HashMap<>();
                map.put("postDetailTitle", jsonObject.optString(KEY_TITLE));
                map.put("postColumnName", FlowHomeParentFragment.currentTabName);
                map.put("postTag", jsonObject.optString(HeaderViewHolderCell.KEY_SHOW_NAME));
                map.put("postSupportNum", jsonObject.optString(KEY_SUPPORT_NUMBER));
                map.put("postBrowseNum", jsonObject.optString(KEY_CLICK_COUNT));
                MobEventHelper.onEventMap(view.getContext(), "commDetailBrowse", map);

                FlowDetailActivity.startActivity(view.getContext(),
                        jsonObject.optString(KEY_TITLE),
                        jsonObject.optString(KEY_RESOURCE_URL),
                        jsonObject.optInt("id"),
                        jsonObject.optInt(KEY_IS_SUPPORT),
                        jsonObject.optInt(KEY_SUPPORT_NUMBER),
                        jsonObject.optInt(KEY_WX_SUBJECT),
                        SingleImageCell.this.pos,
                        columnName2
                );
            }
        });
    }

    /**
     * Logs a CommDetailHaddle event, then fires two independent async requests. The favorite
     * request's result is only logged. The like request decides the UI: only its successful reply
     * calls changeLikeState, so a failure leaves the label and the JSON unchanged.
     */
    private void requestLike(final SingleImageViewHolder holder, final JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        map.put("haddleName", "supportPostDetail");
        MobEventHelper.onEventMap(context, "CommDetailHaddle", map);
        int id = jsonObject.optInt("id");
        //喜欢操作
        FlowUtil.requestFavorite(holder.textLikeCount.isSelected() ? -1 : 1, id, jsonObject.optInt(KEY_WX_SUBJECT),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        L.d("response", response);
                    }
                });
        //后台接口的喜欢操作
        FlowUtil.requestLike(id, jsonObject.optInt(KEY_WX_SUBJECT),
                new OkHttpResultCallback<IsLike>() {
                    @Override
                    public boolean showTimeOutToast() {
                        return true;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(IsLike response, int id) {
                        // Success is judged by retCode alone; any other code changes nothing.
                        if (HttpUtils.isResponseOk(response.getRetCode())) {
                            changeLikeState(holder, jsonObject);
                        }
                    }
                });
    }

    /**
     * The new state is the opposite of the post's stored flag. The count moves by one in the same
     * direction, for example 5 becomes 6 on like and 4 on unlike.
     */
    private void changeLikeState(final SingleImageViewHolder holder, JSONObject jsonObject) {
        // The new state is taken from the stored isSupport flag, not from the view, so it stays
        // correct even if the holder now shows another post.
        boolean selected = jsonObject.optInt(KEY_IS_SUPPORT, 0) == 1;
        boolean isLike = !selected;

        likeNum = isLike ? likeNum + 1 : likeNum - 1;
        try {
            changeJsonData(likeNum, isLike, jsonObject);
            // Writes the same count and flag into neighbouring cells by position. If cell pos-1 is
            // a HeaderViewHolderCell, only it is updated; otherwise both pos-1 and pos-2 are
            // updated. This cell's own JSON is written first, so if pos-1 or pos-2 is out of
            // range, the catch below still keeps that change.
            List<BaseCell> cells = parent.getCells();

            BaseCell cell1 = cells.get(pos - 1);
            if (cell1 instanceof HeaderViewHolderCell) {
                JSONObject json = cell1.optJsonObjectParam("msg");
                changeJsonData(likeNum, isLike, json);

            } else {
                JSONObject json = cell1.optJsonObjectParam("msg");
                changeJsonData(likeNum, isLike, json);
                JSONObject headerJson = cells.get(pos - 2).optJsonObjectParam("msg");
                changeJsonData(likeNum, isLike, headerJson);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The clamp comes after the JSON writes, so a stored count can be -1. bindView then shows
        // a negative count as 0.
        if (likeNum < 0) {
            likeNum = 0;
        }
        // A holder rebound to another post meanwhile keeps that post's label.
        if (holder.textLikeCount.getTag() == jsonObject) {
            holder.textLikeCount.setText(String.valueOf(likeNum) + "喜欢");
            holder.textLikeCount.setSelected(isLike);
        }
        // Only a new like on a post with IsChallenge == 1 calls FlowUtil.requestLotterAuth; an
        // unlike never does.
        if (isLike && jsonObject.optInt(KEY_IS_CHALLENGEL, 0) == 1) {
            FlowUtil.requestLotterAuth();
        }
    }

    /**
     * put overwrites both keys, so repeated calls simply leave the latest count and flag in place.
     */
    private void changeJsonData(int likeNum, boolean isLike, JSONObject json) throws JSONException {
        json.put(KEY_SUPPORT_NUMBER, likeNum);
        json.put(KEY_IS_SUPPORT, isLike ? 1 : 0);
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
        // The holder may be null, so the clears run only when one is attached. They release the
        // avatar and every image slot, including slots that were not loaded on the last bind.
        SingleImageViewHolder viewHolder = (SingleImageViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        if (viewHolder != null) {
            DisplayImageUtils.clear(viewHolder.imgIff);
            for (ImageView v : viewHolder.imgArray) {
                DisplayImageUtils.clear(v);
            }
        }
    }
}
