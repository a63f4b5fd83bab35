package com.hs.zhidao_homepager.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when the network fails: a message and a button that reports a refresh click.
 */
public class NetBrokenView extends LinearLayout {

    public interface OnRefreshClick {
        void refreshClick();
    }

    private OnRefreshClick mOnRefreshClick;

    public NetBrokenView(Context context) {
        this(context, null);
    }

    public NetBrokenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("网络连接失败");
        message.setTextColor(Color.parseColor("#999999"));
        addView(message);
        TextView refresh = new TextView(context);
        refresh.setText("点击刷新");
        refresh.setTextColor(Color.parseColor("#FF9E0B"));
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        refresh.setPadding(pad, pad, pad, pad);
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRefreshClick != null) {
                    mOnRefreshClick.refreshClick();
                }
            }
        });
        addView(refresh);
    }

    public void setOnRefreshClick(OnRefreshClick onRefreshClick) {
        mOnRefreshClick = onRefreshClick;
    }
}
