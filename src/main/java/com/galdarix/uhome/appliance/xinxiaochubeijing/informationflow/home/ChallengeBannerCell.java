/*
 * Renders a banner cell in a Tangram list from the cell's "msg" JSON. postBindView sizes the item,
 * loads the background with Glide, and wires a close button and a click handler; unbindView clears
 * the image. The "type" field picks the form: types 2 and -1 (the default when type is missing)
 * get a compact 46dp item with a close button, and type 0 shows a participant count fetched over
 * HTTP and cached in mNumbers. On click the cell logs an analytics event, then either posts a
 * challenge-switch event on EventBus or opens a web page, depending on "jump_type".
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.JsWebViewActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowBannerSPUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeBannerCell extends BaseCell {
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_JUMP_TYPE = "jump_type";
    public static final String KEY_TO_CHALLENGE_ID = "to_challenge_id";
    public static final String KEY_PAGE_URL = "page_url";

    /**
     * Participant count text for a type 0 banner. It stays empty until requestNumber succeeds, so
     * every bind before that starts a new request.
     */
    private String mNumbers;

    /**
     * Holds the first height seen for each item view. The map is static and shared by all cells
     * because Tangram reuses views across cells, and weak keys let discarded views be collected.
     */
    private static final Map<View, Integer> sOriginalHeights = new WeakHashMap<>();

    @Override
    public void bindView(@NonNull View view) {
        super.bindView(view);
    }

    @Override
    public void postBindView(@NonNull View view) {
        Context context = view.getContext();
        ChallengeBannerViewHolder holder = (ChallengeBannerViewHolder) ViewHolderCreator.getViewHolderFromView(view);

        final JSONObject jsonObject = optJsonObjectParam("msg");
        int type = jsonObject.optInt(KEY_TYPE, -1);
        // types 2 and -1 get a compact height and a close button
        boolean showClose = (type == 2 || type == -1);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The height is recorded only once. A view that was shrunk to 46dp for a close-type banner
        // then gets its layout height back, not 46dp, when it is later bound to a type 0 banner.
        if (!sOriginalHeights.containsKey(holder.itemView)) {
            sOriginalHeights.put(holder.itemView, params.height);
        }
        if (showClose) {
            params.height = DensityUtil.dp2px(context, 46.0F);
        } else {
            params.height = sOriginalHeights.get(holder.itemView);
        }

        final String imageUrl = jsonObject.optString(KEY_IMAGE_URL);
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.drawable.hori_loding).priority(Priority.HIGH);
        Glide.with(view.getContext()).load(imageUrl).apply(myOptions).into(holder.imageBg);
        final int categoryId = jsonObject.optInt(KEY_CATEGORY_ID);
        holder.imageClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // Dismissing saves the image URL under the category through FlowBannerSPUtil and removes
        // this cell from its parent card.
        holder.imageClose.setOnClickListener(e -> {
            FlowBannerSPUtil.putBannerUrl(categoryId, imageUrl);
            parent.removeCell(ChallengeBannerCell.this);
        });

        final boolean isHotChef = type == 0;
        if (isHotChef) {
            if (TextUtils.isEmpty(mNumbers)) {
                requestNumber(categoryId, holder);
            } else {
                showText(holder);
            }
        } else {
            holder.spanTextView.setVisibility(View.GONE);
        }

        holder.imageBg.setOnClickListener(e -> {
            Map<String, String> map = new HashMap<>();
            if (isHotChef) {
                map.put("bannerName","热辣馨厨娘");
            } else {
                map.put("bannerName","推荐");
            }
            MobEventHelper.onEventMap(view.getContext(),"commBannerBrowse",map);
            // jump_type 1 switches to another challenge and 2 opens a web page. Any other or
            // missing value does nothing beyond the analytics event.
            int jumpType = jsonObject.optInt(KEY_JUMP_TYPE, -1);
            switch (jumpType) {
                case 1:
                    long toId = jsonObject.optLong(KEY_TO_CHALLENGE_ID, 0);
                    // An id of 0, the default when to_challenge_id is absent, posts no event.
                    if (toId != 0) {
                        EventBus.getDefault().post(new HeaderViewHolderCell.EventChallengType(toId));
                    }
                    break;
                case 2:
                    String url = jsonObject.optString(KEY_PAGE_URL);
                    // Appends the query, for example page_url "p", category 5 and logged-in user
                    // "u1" give "p?cid=5&uid=u1".
                    url += "?cid=" + categoryId;
                    if (UserLoginConstant.isLogin()) {
                        url += "&uid=" + UserLoginConstant.getNew_userid();
                    }

                    JsWebViewActivity.startActivity(context, url);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Posts the category id as "challengType". If the response "code" passes
     * HttpUtils.isResponseOk, it caches the formatted "userCount" in mNumbers and shows it in the
     * holder. An error or an unparseable body leaves mNumbers empty.
     */
    private void requestNumber(int categoryId, ChallengeBannerViewHolder holder) {
        HttpUtils.uploadJson("http://api.recipes.example/content/findUserCount",
                HttpUtils.params().put("challengType", categoryId).build(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            boolean response = HttpUtils.isResponseOk(jsonObject.getString("code"));
                            if (response) {
                                mNumbers = Utils.Int2String(jsonObject.getInt("userCount"));
                                showText(holder);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Puts the count inside a fixed sentence, for example "128" becomes prefix + "128" + suffix,
     * and colours the mNumbers substring #fc842a. The null checks cover a holder whose views were
     * not found.
     */
    private void showText(ChallengeBannerViewHolder holder) {
        if (holder != null && holder.spanTextView != null) {
            String sub = "当前已有";
            String sub2 = "参与";
            String s = sub + mNumbers + sub2;
            holder.spanTextView.setText(s);
            holder.spanTextView.setSpanTextColor(mNumbers, Color.parseColor("#fc842a"));
            holder.spanTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
        // Clears the background ImageView through DisplayImageUtils before the view is reused.
        DisplayImageUtils.clear(((ChallengeBannerViewHolder) ViewHolderCreator.getViewHolderFromView(view)).imageBg);
    }
}
