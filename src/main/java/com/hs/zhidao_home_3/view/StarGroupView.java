/*
 * Shows rank progress as a row of StarView stars. setTotal rebuilds the row, and setStarCount
 * lights the first stars and dims the rest. addStar and reduceStar move one star at a time. When a
 * full row is asked for another star, the listener gets onRankUp. When a reduction leaves the
 * first star dark, it gets onRankDown. totalCount, set by setTotal, is the upper bound for
 * setStarCount.
 */
package com.hs.zhidao_home_3.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hs.utils.Utils;
import com.hs.zhidao_home_3.R;

public class StarGroupView extends LinearLayout {
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout ll;
    private int totalCount;
    private LayoutParams params;
    private OnRankingChengeListener listener;

    public StarGroupView(Context context) {
        this(context, null);
    }

    public StarGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView() {
        // Inner row that holds the stars; params is only used for its centre gravity.
        ll = (LinearLayout) mInflater.inflate(R.layout.layout_group_star, null);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(ll);
    }

    public void setTotal(int total) {
        this.totalCount = total;
        ll.removeAllViews();
        // Each star gets its own params object, so the first star keeps a zero left margin and
        // the others get 17dp.
        for (int i = 0; i < total; i++) {
            // A new StarView reports REMOVE_STAR until its mode is set, so freshly built stars
            // count as dark.
            StarView starView = new StarView(mContext);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = params.gravity;
            if (i == 0) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(Utils.dpToPx(mContext, 17), 0, 0, 0);
            }
            starView.setLayoutParams(lp);
            ll.addView(starView);
        }
    }

    public void setStarCount(int total) {
        // Counts above the total are ignored. Stars past `total` are dimmed and the first
        // `total` are lit, so the lit stars always form a prefix.
        if (ll != null && total <= totalCount) {
            // Example: with 5 stars, setStarCount(3) dims indices 4 and 3 and then lights 0 to 2.
            for (int i = ll.getChildCount() - 1; i >= total; i--) {
                StarView view = (StarView) ll.getChildAt(i);
                view.setStarMode(StarView.REMOVE_STAR);
            }

            for (int i = 0; i < total; i++) {
                StarView view = (StarView) ll.getChildAt(i);
                // Only stars not already recorded as lit are set, so stars that are already lit
                // are not asked to light again.
                if (view.getIsBright() != StarView.ADD_STAR) {
                    view.setStarMode(StarView.ADD_STAR);
                }
            }
        }
    }

    public void addStar() {
        // If the last star is already lit the row is full: instead of lighting anything, onRankUp
        // fires and the stars stay as they are.
        if (ll != null && ll.getChildCount() != 0) {
            StarView view = (StarView) ll.getChildAt(ll.getChildCount() - 1);
            if (view.getIsBright() == StarView.ADD_STAR) {
                if (listener != null) listener.onRankUp();
                return;
            }
        }

        // Lights the leftmost dark star; with 5 stars and 2 lit, index 2 is lit.
        for (int i = 0; i < ll.getChildCount(); i++) {
            StarView starView = (StarView) ll.getChildAt(i);
            if (starView.getIsBright() == StarView.REMOVE_STAR) {
                starView.setStarMode(StarView.ADD_STAR);
                return;
            }
        }
    }

    public void reduceStar() {
        // Dims the rightmost lit star and does nothing if none is lit.
        for (int i = ll.getChildCount() - 1; i >= 0; i--) {
            StarView starView = (StarView) ll.getChildAt(i);
            if (starView.getIsBright() == StarView.ADD_STAR) {
                starView.setStarMode(StarView.REMOVE_STAR);
                break;
            }
        }

        // Checked after dimming: if the first star is now dark, no star is lit and onRankDown
        // fires. Example: with 1 lit star, reduceStar dims index 0 and then fires. It also fires
        // when called with no lit stars at all.
        if (ll != null && ll.getChildCount() != 0) {
            StarView view = (StarView) ll.getChildAt(0);
            if (view.getIsBright() == StarView.REMOVE_STAR) {
                if (listener != null) listener.onRankDown();
            }
        }

    }

    /**
     * 设置升段和降段监听
     */
    public void setOnRankingChengeListener(OnRankingChengeListener listener) {
        this.listener = listener;
    }

    /**
     * 升段和降段回调
     */
    public interface OnRankingChengeListener {
        void onRankUp();

        void onRankDown();
    }

}
