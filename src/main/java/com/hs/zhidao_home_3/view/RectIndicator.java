/*
 * Draws a row of dot buttons inside an inflated container, one dot per pager page. setSize
 * rebuilds all dots in the normal drawable and marks one as selected. setCurrentTab moves the
 * selected drawable. mPreSelectedBt remembers the highlighted dot so it can be reset, and setSize
 * must run before setCurrentTab so that the dots exist.
 */
package com.hs.zhidao_home_3.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hs.zhidao_home_3.R;

/**
 * 导航圆点控件
 */
public class RectIndicator extends LinearLayout {
    private Context mContext;
    private final LayoutInflater mInflater;
    //导航容器
    private LinearLayout mNumLayout;
    //当前选中的元素
    private Button mPreSelectedBt;

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.rect_indicator, null);
        mNumLayout = view.findViewById(R.id.ll_pager_num);
        addView(view);
    }

    /**
     * 生成导航圆点
     *
     * @param dotWidth      圆点的宽度
     * @param dotHeight     圆点的高度
     * @param marginWidth   圆点左右两侧的间距
     * @param pageCount     页面的个数
     * @param selectedIndex 当前选择的位置
     */
    public void setSize(int dotWidth, int dotHeight, int marginWidth, int pageCount, int selectedIndex) {
        // Clears the old dots so repeated calls do not pile up; all new dots share one
        // LayoutParams.
        mNumLayout.removeAllViews();
        LayoutParams lp = new LayoutParams(dotWidth, dotHeight);
        lp.setMargins(marginWidth, 0, marginWidth, 0);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        for (int i = 0; i < pageCount; i++) {
            Button bt = new Button(mContext);
            bt.setLayoutParams(lp);
            bt.setBackgroundResource(R.drawable.icon_dot_normal);
            mNumLayout.addView(bt);
        }
        // getChildAt returns null for an index outside the dots, such as 3 with 3 pages; then no
        // dot is highlighted and no error is thrown.
        mPreSelectedBt = (Button) mNumLayout.getChildAt(selectedIndex);
        if (mPreSelectedBt != null) {
            mPreSelectedBt.setBackgroundResource(R.drawable.icon_dot_selected);
        }
    }

    /**
     * 切换选中的圆点
     *
     * @param index 当前选择的位置
     */
    public void setCurrentTab(int index) {
        // Resets the old dot first so only one dot is highlighted at a time.
        if (mPreSelectedBt != null) {
            mPreSelectedBt.setBackgroundResource(R.drawable.icon_dot_normal);
        }
        // Unlike setSize, this has no null check, so index must be below the current dot count.
        Button button = (Button) mNumLayout.getChildAt(index);
        button.setBackgroundResource(R.drawable.icon_dot_selected);
        mPreSelectedBt = button;
    }
}
