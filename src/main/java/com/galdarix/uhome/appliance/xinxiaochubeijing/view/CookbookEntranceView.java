/*
 * Shows a titled row of up to four category entries, each an image with a caption inside a
 * clickable container, plus an optional right-hand text button. Each constructor runs init, which
 * inflates the layout into this view and stores the title, the button and three four-slot arrays
 * of entry views by index, so every setter depends on init having run. Callers then fill the view
 * through setTextTitle, setTextRight and setDatas, and setDatas decides both which slots show and
 * whether the whole view shows.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;

/**
 * 功能描述 菜谱下方筛选类别菜谱跳转入口
 */

public class CookbookEntranceView extends LinearLayout {
    /**
     * Index i of mRls, mImgs and mTexts belongs to the same entry; each array holds exactly four
     * views, matching the loop bound of 4 in setDatas.
     */
    private RelativeLayout[] mRls = new RelativeLayout[4]; // 布局对象
    private ImageView[] mImgs = new ImageView[4]; // 图片对象
    private TextView[] mTexts = new TextView[4]; // 文本对象
    private TextView mTextTitle; // 标题
    private TextView mTextRight; //最右边按钮

    public CookbookEntranceView(Context context) {
        super(context);
        init(context);
    }

    public CookbookEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CookbookEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CookbookEntranceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Passing this with true attaches the inflated children directly to this layout, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.cookbook_entrance, this, true);
        mTextTitle = (TextView) findViewById(R.id.text_cookbook_entrance_title);
        mTextRight = (TextView) findViewById(R.id.text_cookbook_entrance_right);
        mRls[0] = (RelativeLayout) findViewById(R.id.fl_bc_0);
        mRls[1] = (RelativeLayout) findViewById(R.id.fl_bc_1);
        mRls[2] = (RelativeLayout) findViewById(R.id.fl_bc_2);
        mRls[3] = (RelativeLayout) findViewById(R.id.fl_bc_3);

        mImgs[0] = (ImageView) findViewById(R.id.img_bc_0);
        mImgs[1] = (ImageView) findViewById(R.id.img_bc_1);
        mImgs[2] = (ImageView) findViewById(R.id.img_bc_2);
        mImgs[3] = (ImageView) findViewById(R.id.img_bc_3);

        mTexts[0] = (TextView) findViewById(R.id.text_bc_0);
        mTexts[1] = (TextView) findViewById(R.id.text_bc_1);
        mTexts[2] = (TextView) findViewById(R.id.text_bc_2);
        mTexts[3] = (TextView) findViewById(R.id.text_bc_3);

        setBackgroundColor(Color.WHITE);
    }

    public void setTextTitle(@NonNull String textTitle) {
        mTextTitle.setText(textTitle);
    }

    /**
     * Null or empty text hides the button. A null listener leaves any listener from an earlier
     * call in place, so the button keeps its old action.
     */
    public void setTextRight(String text, OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            mTextRight.setVisibility(GONE);
        } else {
            mTextRight.setText(text);
            if (listener != null) {
                mTextRight.setOnClickListener(listener);
            }
            mTextRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Elements of datas must be non-null because their fields are read directly, and entries past
     * the fourth are ignored. Example: two datas and one listener show slot 0 clickable, show slot
     * 1 with its listener cleared, and hide slots 2 and 3.
     */
    public void setDatas(CookbookViewData[] datas, OnClickListener[] listeners) {
        // Null or empty data hides the whole view, slots included, until a later call with data
        // shows it again.
        if (datas == null || datas.length == 0) {
            setVisibility(GONE);
            return;
        }
        int length = datas.length;
        int lengthListener = listeners == null ? 0 : listeners.length;
        for (int i = 0; i < 4; i++) {
            if (i < length) {
                CookbookViewData viewData = datas[i];
                DisplayImageUtils.displayImage(viewData.imgUrl, mImgs[i]);
                mTexts[i].setText(viewData.text);

                if (i < lengthListener) {
                    mRls[i].setOnClickListener(listeners[i]);
                } else {
                    // Clearing the listener stops a slot reused from an earlier call from keeping
                    // that call's click action.
                    mRls[i].setOnClickListener(null);
                }
                mRls[i].setVisibility(VISIBLE);
            } else {
                mRls[i].setOnClickListener(null);
                mRls[i].setVisibility(GONE);
            }
        }
        // Needed because an earlier empty call may have hidden the whole view.
        setVisibility(VISIBLE);
    }

}
