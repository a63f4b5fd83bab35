/*
 * Binds the header of a recommendation card from the cell's "msg" JSON and, for the promotion
 * list, runs a countdown kept on the cell. bindView picks the branch: cid 0 with isCheap shows the
 * countdown text and hides the image, while any other data loads the "pic" image instead. The
 * remaining seconds live in mCurSecond on the cell rather than on the view, so they carry over
 * from one bind to the next. registerTimerSupport subscribes the cell to Tangram's TimerSupport,
 * and onTick decrements and renders the count. unbindView drops the holder and unsubscribes, so
 * the count does not move while the cell is unbound.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.utils.RadiusBackgroundSpan;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.TimerSupport;

import org.json.JSONObject;

/**
 * 功能描述： 推荐列表卡片头，促销列表显示倒计时，其余显示一张图
 */
public class CommodityCardHeaderViewHolderCell extends BaseCell implements TimerSupport.OnTickListener {
    private CommodityCardHeaderViewHolder mHolder;
    /**
     * -1 means the seconds have not been read yet or the data gave none; bindView maps a
     * countdownSecond of 0 to -1 so both cases look the same.
     */
    private long mCurSecond = -1;// 当前的秒数
    private int mCid = -1;
    /**
     * Set once onTick counts past zero and never reset here, so every later bind of this cell
     * keeps the countdown hidden.
     */
    private boolean mCountDownFinished = false;

    @Override
    public void bindView(@NonNull View view) {
        mHolder = (CommodityCardHeaderViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject jsonObject = optJsonObjectParam("msg");
        String orderTitle = jsonObject.optString("pic");
        // optInt gives 0 when "cid" is missing, so a missing cid passes the cid check below.
        mCid = jsonObject.optInt("cid");
        boolean isCheap = jsonObject.optBoolean("isCheap", false);
        if (mCid == 0 && isCheap) {
            mHolder.textHeader.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_f94040));
            // 促销列表
            if (mCountDownFinished) {
                mHolder.textCountDown.setVisibility(View.GONE);
            } else if (mCurSecond == -1) {
                // 首次进来，从数据中读取倒计时秒数
                mCurSecond = jsonObject.optLong("countDownSecond");
                // optLong also yields 0 for a missing key, so absent data ends up with no
                // countdown as well.
                mCurSecond = mCurSecond == 0 ? -1 : mCurSecond;
                if (mCurSecond != -1) {             //显示倒计时
                    mHolder.textCountDown.setVisibility(View.VISIBLE);
                    registerTimerSupport();
                } else {
                    mHolder.textCountDown.setVisibility(View.GONE);
                }
            } else {
                // 已初始化过，继续使用保存的秒数
                mHolder.textCountDown.setVisibility(View.VISIBLE);
                // Resumes from the saved count; time spent unbound is not subtracted, since no
                // ticks arrive then.
                registerTimerSupport();
            }
            mHolder.imgHeader.setVisibility(View.GONE);
        } else {
            mHolder.textHeader.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_333333));
            mHolder.textCountDown.setVisibility(View.GONE);

            //非倒计时
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.hori_loding)
                    .priority(Priority.HIGH);
            // The URL read from "pic" is loaded into the header image with a placeholder while it
            // loads.
            Glide.with(view.getContext())
                    .load(orderTitle)
                    .apply(myOptions)
                    .into(mHolder.imgHeader);
            mHolder.imgHeader.setVisibility(View.VISIBLE);
        }
        // The title text is set in both branches.
        String orderTiles = jsonObject.optString("orderTitle");
        mHolder.textHeader.setText(orderTiles);
    }


    /*************************************************************************************************************************/
    /*******************************   促销列表     倒计时计算          ********************************************************/
    /*************************************************************************************************************************/

    // 注册定时器
    private void registerTimerSupport() {
        // Visibility is set before the service lookups, so the view is shown even when no
        // TimerSupport is available.
        mHolder.textCountDown.setVisibility(View.VISIBLE);
        if (serviceManager == null) {
            return;
        }
        TimerSupport timerSupport = serviceManager.getService(TimerSupport.class);
        if (timerSupport == null) {
            return;
        }

        // The isRegistered check keeps repeated binds from adding this cell more than once; onTick
        // subtracts one per call, so each tick at the interval of 1 given here counts as one
        // second.
        if (!timerSupport.isRegistered(this)) {
            timerSupport.register(1, this, true);
        }


    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
        // Clearing the holder makes any tick that still arrives see null and change nothing.
        mHolder = null;
        unReigsterTimerSupport();
    }

    // 取消定时器
    private void unReigsterTimerSupport() {
        if (serviceManager == null) {
            return;
        }
        TimerSupport timerSupport = serviceManager.getService(TimerSupport.class);
        if (null == timerSupport) {
            return;
        }
        timerSupport.unregister(this);
    }

    // 定时器的回调
    @Override
    public void onTick() {
        // Ticks without a bound holder are ignored and do not decrement the count.
        if (mHolder != null) {
            mCurSecond--;
            // A count of 0 is still rendered as 00 : 00 : 00; the next tick reaches -1, which
            // marks the end and unsubscribes, leaving the last text in place.
            if (mCurSecond == -1) {
                mCountDownFinished = true;
                unReigsterTimerSupport();
            } else {
                //把剩余秒数拆成时、分、秒
                String hour = String.valueOf(mCurSecond / 3600);      //小时
                String min = String.valueOf(mCurSecond % 3600 / 60);  //分钟
                String second = String.valueOf(mCurSecond % 3600 % 60);  //秒
                //为个位数时，前面补个0
                if (hour.length() == 1) {
                    hour = String.format("%02d", Long.parseLong(hour));
                }
                if (min.length() == 1) {
                    min = String.format("%02d", Long.parseLong(min));
                }
                if (second.length() == 1) {
                    second = String.format("%02d", Long.parseLong(second));
                }
                // Lengths are measured rather than fixed at two because hours have no cap, so 100
                // hours gives a three-character hour field.
                int staticHour = hour.length();
                int staticMin = min.length();
                int staticSecond = second.length();
                String downTimerStr = "仅剩   " + hour + " : " + min + " : " + second + "   结束";
                SpannableStringBuilder builderOne = new SpannableStringBuilder(downTimerStr);
                int countNum = "仅剩   ".length();
                // countNum walks the string from the 5-character prefix; with two-digit fields the
                // hour box covers 5–7, the separator 7–10, minutes 10–12, the separator 12–15 and
                // seconds 15–17, and the last call adds without assigning because nothing follows.
                builderOne.setSpan(new RadiusBackgroundSpan(Color.BLACK, 5, 0xffffffff), countNum, countNum += staticHour, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builderOne.setSpan(new ForegroundColorSpan(Color.BLACK), countNum, countNum += " : ".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builderOne.setSpan(new RadiusBackgroundSpan(Color.BLACK, 5, 0xffffffff), countNum, countNum += staticMin, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builderOne.setSpan(new ForegroundColorSpan(Color.BLACK), countNum, countNum += " : ".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builderOne.setSpan(new RadiusBackgroundSpan(Color.BLACK, 5, 0xffffffff), countNum, countNum + staticSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The prefix and suffix words are drawn at 80% size around the boxed numbers.
                builderOne.setSpan(new RelativeSizeSpan(0.8f), 0, "仅剩   ".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builderOne.setSpan(new RelativeSizeSpan(0.8f), downTimerStr.length() - "   结束".length(), downTimerStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mHolder.textCountDown.setText(builderOne);
            }
        }
    }
}
