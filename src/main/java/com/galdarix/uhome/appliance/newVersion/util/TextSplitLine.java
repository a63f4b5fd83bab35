/*
 * Lays out a list of food-search names as clickable tag TextViews that wrap into rows inside the
 * given container. onWindowFocusChanged measures each name with a Paint set to the tag layout's
 * text size. It starts a new horizontal LinearLayout row whenever the remaining width is too small
 * for the next tag. Each tag holds its list index; a click turns that index into a Message with
 * what set to MSG and sends it to the static Handler given through setHandler. The instance and
 * the Handler are process-wide, so the last setHandler call receives clicks from every tag.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;

import java.util.List;

public class TextSplitLine implements View.OnClickListener {
    private static TextSplitLine textSplitLine;
    /**
     * One handler is shared by all tags built by this singleton. While it is null, clicks are
     * dropped.
     */
    private static Handler mHandler;
    /**
     * The Message.what value a receiving Handler can check; arg1 carries the clicked list index.
     */
    public static final int MSG = 100;

    public synchronized static TextSplitLine getInstance() {
        synchronized (TextSplitLine.class) {
            if (textSplitLine == null) {
                textSplitLine = new TextSplitLine();
            }
            return textSplitLine;
        }
    }


    public static void setHandler(Handler mHandler) {
        TextSplitLine.mHandler = mHandler;
    }

    /**
     * 填充标签
     */
    public void onWindowFocusChanged(ViewGroup ll_lable, Context context, List<SearchFoodInfo> list) {
        // Drops rows left from an earlier call so the tags are rebuilt from scratch. An empty list
        // leaves the container empty.
        ll_lable.removeAllViews();
        if (list.size() == 0) return;
        // 每个button之间的水平方向间隔
        int horizontalSpacing = ScreenUtils.dip2px(context, 10);
        int verticalSpacing = ScreenUtils.dip2px(context, 10); // 行与行之间竖直方向间隔
        // 记录当前剩余的可用宽度
        float lineWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context,40);
        // Rows are fitted against the screen width minus 40dp, not against the container's
        // measured width, so the layout works before the container has been measured.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Paint p = new Paint(); // 获得画笔对象
        // This TextView is inflated only to read the tag layout's padding and text size; it is
        // never added to the view tree.
        TextView tt = (TextView) layoutInflater.inflate(R.layout.reminder_textlayout, null);
        int textPad = tt.getCompoundPaddingLeft() + tt.getCompoundPaddingRight(); // 获取文本的相对较外部的padding值
        // 相连两个button之间水平方向间隔
        // 设置每一个button的参数
        LinearLayout.LayoutParams firstLineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设定两个按钮之间的间距
        firstLineParams.setMargins(0, 0, horizontalSpacing, 0);
        // Gives the Paint the layout's text size, so measureText matches how wide each tag's text
        // will draw.
        p.setTextSize(tt.getTextSize()); // 设置大小

        // 放置每行的LinearLayout
        LinearLayout oneLineLL = new LinearLayout(context);
        // The first row has no top margin. Later rows use llparams, which add verticalSpacing
        // above them.
        oneLineLL.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        oneLineLL.setOrientation(LinearLayout.HORIZONTAL);
        ll_lable.addView(oneLineLL);

        // 每一行布局参数
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 距离上一行的距离
        llparams.setMargins(0, verticalSpacing, 0, 0);

        float surplusWidth = lineWidth; // 用来减去每一个已经放置好的组件的宽度
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            float width = p.measureText(name);
            float wid = width + textPad; // 计算此文本实际占用的偏移距离

            // A tag fits only while the remaining width is strictly greater than its width. A tag
            // wider than a whole row still gets a row of its own. If that happens on the first
            // item, the initial row is left empty.
            if (surplusWidth > wid) {
                addItemView(layoutInflater, oneLineLL, firstLineParams, name, i);
            } else {
                // 先调整上一行的布局，，去除最后一个水平方向的间隔避免右边距不均
                resetTextViewMarginsRight(oneLineLL);

                // 修改基本参数
                surplusWidth = lineWidth;
                oneLineLL = new LinearLayout(context);
                oneLineLL.setLayoutParams(llparams);
                oneLineLL.setOrientation(LinearLayout.HORIZONTAL);
                addItemView(layoutInflater, oneLineLL, firstLineParams, name, i);
                ll_lable.addView(oneLineLL);
            }
            // Subtracts the tag width, rounded to the nearest pixel, plus the spacing after it.
            // With a 1000px row, 30px spacing and 300.4px tags, the remaining width goes 1000,
            // 670, 340, 10. The fourth tag then fails the check (10 is not greater than 300.4) and
            // starts a new row.
            surplusWidth = ((int) (surplusWidth - wid + 0.5f) - horizontalSpacing);
        }

        // Trims the trailing spacing from the last row, which the loop never does itself.
        if (oneLineLL != null)
            resetTextViewMarginsRight(oneLineLL);
    }

    /**
     * Replaces the last tag's params with margin-free WRAP_CONTENT ones, so a row does not end
     * with horizontal spacing. A row with no tags, such as an empty first row, is skipped.
     */
    private void resetTextViewMarginsRight(ViewGroup oneLineLL) {
        if (oneLineLL.getChildCount() == 0) return;
        TextView tv = (TextView) oneLineLL.getChildAt(oneLineLL.getChildCount() - 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
    }

    private void addItemView(LayoutInflater layoutInflater, ViewGroup oneLinell,
                             LinearLayout.LayoutParams firstLineParams, String item, int position) {
        // Each tag is inflated fresh with no parent. All tags share the one firstLineParams object
        // and its right margin.
        TextView txt = (TextView) layoutInflater.inflate(
                R.layout.reminder_textlayout, null);
        txt.setText(item);
        // The list index is stored as an Integer tag, and onClick casts it back. Any other tag
        // object set on these views would make that cast fail.
        txt.setTag(position);
        txt.setOnClickListener(this);
        oneLinell.addView(txt, firstLineParams);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int position = (int) v.getTag();
        // A new Message is built for each click and sent only if a handler is set.
        Message message = new Message();
        message.what = MSG;
        message.arg1 = position;
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }
    }
}
