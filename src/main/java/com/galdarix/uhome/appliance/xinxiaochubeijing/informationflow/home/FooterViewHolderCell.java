/*
 * Binds the footer row of an information-flow post in a Tangram list: it reads the cell's "msg"
 * JSON, fills in the avatar, author name, time, read count and like count, and routes taps to the
 * author page, the login screen, the detail screen or the video screen. A like tap goes to
 * requestLike, which sends a favorite request and a like request. Only a successful like response
 * reaches changeLikeState. That method flips the stored flag, shifts likeNum, writes the new
 * values into this cell's JSON and into the neighbouring cells before it, then updates the label.
 * likeNum is shared state: bindView sets it and changeLikeState moves it. The optional refresh
 * strip calls the listener given to setIClickToRefresh, so that listener must be set before the
 * strip can be tapped.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FlowDetailActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.IsLike;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流底部布局(喜欢。阅读)
 */
public class FooterViewHolderCell extends BaseCell {
    public static final String KEY_RESOURCE_URL = "resourceUrl";
    public static final String KEY_CREATE_USER = "createUser";
    public static final String KEY_TIME = "timeType";
    public static final String KEY_CLICK_COUNT = "postBrowse";
    public static final String KEY_SUPPORT_NUMBER = "supportNumber";
    public static final String KEY_IS_SUPPORT = "isSupport";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_FACE_IMAGE_ID = "faceImageId";
    public static final String KEY_WX_SUBJECT = "wxSubject";
    public static final String KEY_IS_CHALLENGEL = "IsChallenge";
    public static final String KEY_MREFRESH_SIZE = "mRefreshSize";

    public static String KEY_SHOW_NAME = "showName";
    /**
     * Batch count read from mRefreshSize; it decides which cells show the tap-to-refresh strip.
     */
    private int refreshSize;

    private Context context;
    /**
     * Like count parsed in bindView; changeLikeState moves it by one for each successful toggle.
     */
    private int likeNum;

    public FooterViewHolderCell() {
        super();
    }

    @Override
    public void bindView(@NonNull View view) {
        context = view.getContext();
        final FooterViewHolder viewHolder = (FooterViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        final JSONObject jsonObject = optJsonObjectParam("msg");
        //加载头像
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading)
                .centerCrop()
                .priority(Priority.HIGH);
        RequestOptions optionsCircle = RequestOptions.circleCropTransform();
        Glide.with(view.getContext()).load("" + jsonObject.optString(KEY_FACE_IMAGE_ID)).apply(optionsCircle).into(viewHolder.imgIff);

        final String userId = jsonObject.optString(KEY_USER_ID);
        final String wxSubject = jsonObject.optString(KEY_WX_SUBJECT);

        refreshSize = jsonObject.optInt(KEY_MREFRESH_SIZE);
        final int pos = this.pos;

        if (refreshSize > 0) {
            // Each batch spans three positions. Example: with refreshSize 2, the strip shows for
            // pos 3, 4 and 5 (5/3+1 = 2); pos 6 gives 3 and hides it.
            if (pos / 3 + 1 == refreshSize) {
                viewHolder.llLastPosition.setVisibility(View.VISIBLE);
                viewHolder.llLastPosition.setOnClickListener(v -> {
                    mIClickToRefresh.clickToRefresh();
                });
            } else {
                viewHolder.llLastPosition.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llLastPosition.setVisibility(View.GONE);
        }

        //点击头像,名字处理事件
        viewHolder.imgIff.setOnClickListener(v -> OtherPersonCenterActivity.startActivity(context, userId, UserLoginConstant.getRealName(), wxSubject));
        // A tap on the avatar passes the logged-in user's real name, but a tap on the name passes
        // an empty string.
        viewHolder.textIffName.setOnClickListener(v -> OtherPersonCenterActivity.startActivity(context, userId, "", wxSubject));
        //发布者姓名
        String createUser = jsonObject.optString(KEY_CREATE_USER);
        // createUser is shown when present; otherwise userName is the fallback.
        if (TextUtils.isEmpty(createUser)) {
            viewHolder.textIffName.setText(jsonObject.optString(KEY_USER_NAME));
        } else {
            viewHolder.textIffName.setText(createUser);
        }
        //吸顶文案
        if (TextUtils.isEmpty(jsonObject.optString(KEY_SHOW_NAME))) {
            viewHolder.textIfhShowName.setVisibility(View.GONE);
        } else {
            viewHolder.textIfhShowName.setVisibility(View.VISIBLE);
        }
        //发布时间
        viewHolder.textIffTime.setText(jsonObject.optString(KEY_TIME));
        //浏览量
        String clickCount = jsonObject.optString(KEY_CLICK_COUNT);
        if (TextUtils.isEmpty(clickCount)) {
            clickCount = "0";
        }
        // A postBrowse value that is not a number throws NumberFormatException out of bindView.
        float count = Float.parseFloat(clickCount);
        String numStr;
        DecimalFormat df = new DecimalFormat("0.0");
        // Examples: 999 shows "999阅读", 1234 shows "1.2k阅读", 25600 shows "2.6w阅读". Below 1000 the
        // raw string is kept, so "12.0" stays "12.0".
        if (count < 1000) {
            numStr = clickCount;
        } else if (count >= 1000 && count < 10000) {
            numStr = df.format(count / 1000) + "k";
        } else {
            numStr = df.format(count / 10000) + "w";
        }
        numStr = numStr + "阅读";
        viewHolder.textViewingCount.setText(numStr);

        //喜欢数
        String supportNumStr = jsonObject.optString(KEY_SUPPORT_NUMBER);
        // An empty or negative count is shown as 0; a non-integer string throws when it is parsed.
        if (TextUtils.isEmpty(supportNumStr)) {
            supportNumStr = "0";
        } else if (!TextUtils.isEmpty(supportNumStr) && Integer.parseInt(supportNumStr) < 0) {
            supportNumStr = "0";
        }
        likeNum = Integer.parseInt(supportNumStr);
        viewHolder.textLikeCount.setText(supportNumStr + "喜欢");
        //喜欢图标
        Drawable drawable = context.getResources().getDrawable(R.drawable.personal_icon_like_selector);
        // setCompoundDrawables draws with the bounds as set, so the 11×9 dp size must be applied
        // first.
        drawable.setBounds(0, 0, DensityUtil.dp2px(context, 11), DensityUtil.dp2px(context, 9));
        viewHolder.textLikeCount.setCompoundDrawables(null, null, drawable, null);

        //是否喜欢
        int isSupport = jsonObject.optInt(KEY_IS_SUPPORT, 0);
        // The selector drawable shows the liked state when the view is selected.
        viewHolder.textLikeCount.setSelected(isSupport == 1 ? true : false);
        // The tag records which post's JSON this holder shows; changeLikeState compares against it
        // before touching the label.
        viewHolder.textLikeCount.setTag(jsonObject);
        //喜欢点击事件
        viewHolder.textLikeCount.setOnClickListener(v -> {
            if (UserLoginConstant.isLogin()) {
                requestLike(viewHolder, jsonObject);
            } else {
                context.startActivity(new Intent(context, NewLoginMainActivity.class));
            }
        });

        view.setOnClickListener(v -> {
            // A missing postType reads as -2 and ignores the tap; 2 opens the video screen, and
            // any other value opens the detail screen.
            int postType = jsonObject.optInt(HeaderViewHolderCell.KEY_POST_TYPE, -2);
            if (postType == -2) {
                return;
            }
            //如果是视频
            if (postType == 2) {
                InformationFlowVideoActivity.startActivity(view.getContext(),
                        jsonObject.optInt("id"),
                        this.pos);
            } else {//不是视频
                FlowDetailActivity.startActivity(view.getContext(),
                        jsonObject.optString(HeaderViewHolderCell.KEY_TITLE),
                        jsonObject.optString(KEY_RESOURCE_URL),
                        jsonObject.optInt("id"),
                        jsonObject.optInt(KEY_IS_SUPPORT),
                        jsonObject.optInt(KEY_SUPPORT_NUMBER),
                        jsonObject.optInt(KEY_WX_SUBJECT),
                        this.pos,
                        jsonObject.optString(HeaderViewHolderCell.KEY_COLUMN_NAME));
            }
        });
    }

    /**
     * Logs an analytics event, then sends two requests. The favorite result is only logged, while
     * the like result decides whether the UI and JSON change.
     */
    private void requestLike(FooterViewHolder viewHolder, JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        map.put("haddleName", "supportPostDetail");
        MobEventHelper.onEventMap(context, "CommDetailHaddle", map);
        int postid = jsonObject.optInt("id");
        // The direction comes from the view's selected state: -1 removes a like and 1 adds one.
        int type = viewHolder.textLikeCount.isSelected() ? -1 : 1;
        FlowUtil.requestFavorite(type, postid, jsonObject.optInt(KEY_WX_SUBJECT), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                L.d("response", response);
            }
        });
        //喜欢该条信息流
        FlowUtil.requestLike(postid, jsonObject.optInt(KEY_WX_SUBJECT), new OkHttpResultCallback<IsLike>() {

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
                // A failed or not-ok response leaves the label, selection and JSON unchanged.
                if (HttpUtils.isResponseOk(response.getRetCode())) {
                    changeLikeState(viewHolder, jsonObject);
                }
            }
        });
    }

    /**
     * 修改喜欢状态
     */
    private void changeLikeState(FooterViewHolder viewHolder, JSONObject jsonObject) {
        // The new state is the opposite of the post's stored flag.
        boolean isSupport = jsonObject.optInt(KEY_IS_SUPPORT, 0) != 1;
        // Example: a stored isSupport of 0 and likeNum 5 give isSupport true and likeNum 6.
        likeNum = isSupport ? likeNum + 1 : likeNum - 1;
        try {
            changeJsonData(likeNum, isSupport, jsonObject);
            // pos is this cell's index in the parent. The cell just before it is either the header
            // of a full-width post or, otherwise, the first of two cells that are both updated.
            // Any exception, such as a JSONException or an index below zero, is printed, and the
            // label update below still runs.
            List<BaseCell> list = parent.getCells();
            BaseCell headCell = list.get(pos - 1);
            //如果第一个条目是头布局的话说明这个布局是头布局
            if (headCell instanceof HeaderViewHolderCell) {
                JSONObject headJson = headCell.optJsonObjectParam("msg");
                changeJsonData(likeNum, isSupport, headJson);
            } else {
//说明这个布局是二分之一排列的,需要修改两个条目的数据
                JSONObject partLeftJson = headCell.optJsonObjectParam("msg");
                changeJsonData(likeNum, isSupport, partLeftJson);

                headCell = list.get(pos - 2);
                JSONObject partRightJson = headCell.optJsonObjectParam("msg");
                changeJsonData(likeNum, isSupport, partRightJson);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clamping happens after the JSON writes, so the label never shows a count below zero
        // while the JSON keeps the raw value.
        if (likeNum < 0) {
            likeNum = 0;
        }
        // A holder rebound to another post meanwhile keeps that post's label.
        if (viewHolder.textLikeCount.getTag() == jsonObject) {
            viewHolder.textLikeCount.setText(String.valueOf(likeNum) + "喜欢");
            viewHolder.textLikeCount.setSelected(isSupport);
        }
        // Only a new like on a post flagged IsChallenge 1 triggers requestLotterAuth; removing a
        // like does not.
        if (isSupport && jsonObject.optInt(KEY_IS_CHALLENGEL, 0) == 1) {
            FlowUtil.requestLotterAuth();
        }
    }

    /**
     * Writes both fields so that a later bindView of the same JSON shows the updated count and
     * state.
     */
    private void changeJsonData(int likeNum, boolean isSupport, JSONObject jsonObject) throws JSONException {
        jsonObject.put(KEY_SUPPORT_NUMBER, likeNum);
        jsonObject.put(KEY_IS_SUPPORT, isSupport ? 1 : 0);
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);

        FooterViewHolder holder = (FooterViewHolder) ViewHolderCreator.getViewHolderFromView(view);

    }

    /**
     * Null until setIClickToRefresh is called; a tap on the refresh strip dereferences it.
     */
    private IClickToRefresh mIClickToRefresh;

    public void setIClickToRefresh(IClickToRefresh mIClickToRefresh) {
        this.mIClickToRefresh = mIClickToRefresh;
    }

    /**
     * Implemented by the list owner to reload the feed when the refresh strip is tapped.
     */
    public interface IClickToRefresh {
        void clickToRefresh();
    }
}
