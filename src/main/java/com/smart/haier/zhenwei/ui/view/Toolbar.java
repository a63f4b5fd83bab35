/*
 * A custom title bar that inflates a fixed layout holding a left image, a centre title, a right
 * text and a divider line. It forces its own height to a dimension resource and sends clicks on
 * those three children to one optional listener. The setters change the children directly, and the
 * right text's ripple background is switched on or off to match whether it has text. On Lollipop
 * and newer, elevation takes the place of the divider line.
 */
package com.smart.haier.zhenwei.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.RxViewUtils;

/**
 * <pre>
 *   desc   : 自定义 Toolbar
 * </pre>
 */
public class Toolbar extends RelativeLayout {

    /**
     * The child views are found in init from the inflated layout, so they are non-null once any
     * constructor returns.
     */
    private ImageView imageLeft;
    private TextView textTitle;
    private TextView textRight;
    private View line;

    /**
     * Pixel height read once in init and applied on every pass through onMeasure.
     */
    private int height;

    /**
     * Null until setOnClickChildListener is called, and the click handlers check it each time, so
     * a click with no listener does nothing.
     */
    private OnClickChildListener onClickChildListener;

    /**
     * Every constructor ends in init, so the children exist however the view is created, whether
     * from code or from XML.
     */
    public Toolbar(Context context) {
        super(context);
        init(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        height = DensityUtil.getDimensionPixelSize(context, R.dimen.toolbar_height_zhenwei);
        setBackgroundColor(DensityUtil.getColor(context,R.color.toolbar_color));
        LayoutInflater.from(context).inflate(R.layout.toolbar_zhenwei, this, true);
        imageLeft = (ImageView) findViewById(R.id.toolbar_image_left);
        textTitle = (TextView) findViewById(R.id.toolbar_text_center);
        textRight = (TextView) findViewById(R.id.toolbar_text_right);
        line = findViewById(R.id.toolbar_line);
        imageLeft.setSelected(true);
        // From Lollipop on, the bar casts a shadow through elevation, so the line is hidden; on
        // older versions the visible line serves as the separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            line.setVisibility(INVISIBLE);
            setElevation(DensityUtil.getDimensionPixelSize(context,R.dimen.toolbar_elevation_zhenwei));
        } else {
            line.setVisibility(VISIBLE);
        }
        // Sets the starting background from whatever text the layout already gives the right view:
        // empty text gets no background, and any text gets the ripple.
        boolean textEmpty = TextUtils.isEmpty(textRight.getText().toString());
        textRight.setBackgroundResource(textEmpty ? 0 : R.drawable.ripple_no_border_zhenwei);
        // The field is read when the click happens rather than captured here, so a listener set or
        // replaced after construction still takes effect.
        RxViewUtils.click(imageLeft,o -> {
            if (onClickChildListener != null) {
                onClickChildListener.clickImageLeft(imageLeft);
            }
        });
        RxViewUtils.click(textTitle,o -> {
            if (onClickChildListener != null) {
                onClickChildListener.clickTextTitle(textTitle);
            }
        });
        RxViewUtils.click(textRight,o -> {
            if (onClickChildListener != null) {
                onClickChildListener.clickTextRight(textRight);
            }
        });
    }

    public void setTextTitle(@StringRes int resId) {
        textTitle.setText(resId);
    }

    public void setTextTitle(String title) {
        textTitle.setText(title);
    }

    public void setTextTitleVisibility(int visibility) {
        textTitle.setVisibility(visibility);
    }

    public void setTextRight(@StringRes int resId) {
        // Any resId of 0 or less clears the text. For example, setTextRight(0) gives empty text
        // and background resource 0, which removes the ripple.
        if (resId <= 0) {
            textRight.setText("");
        } else {
            textRight.setText(resId);
        }
        boolean textEmpty = resId <= 0;
        textRight.setBackgroundResource(textEmpty ? 0 : R.drawable.ripple_no_border_zhenwei);
    }

    public void setTextRight(String right) {
        textRight.setText(right);
        // Null or "" counts as empty and drops the ripple, so an empty right slot shows no touch
        // feedback.
        boolean textEmpty = TextUtils.isEmpty(right);
        textRight.setBackgroundResource(textEmpty ? 0 : R.drawable.ripple_no_border_zhenwei);
    }

    /**
     * Overrides the automatic background only until the next setTextRight call, which resets it.
     */
    public void setTextRightBackgroundRes(@DrawableRes int resId){
        textRight.setBackgroundResource(resId);
    }

    public void setTextRightVisibility(int visibility) {
        textRight.setVisibility(visibility);
    }

    public void setImageLeftVisibility(int visibility) {
        imageLeft.setVisibility(visibility);
    }

    public void setImageLeftResource(@DrawableRes int resId) {
        imageLeft.setImageResource(resId);
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    /**
     * Text set through this reference bypasses the background sync that the setTextRight overloads
     * perform.
     */
    public TextView getTextRight() {
        return textRight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is replaced, with EXACTLY height, so wrap_content or match_parent
        // heights from the parent are ignored; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Each callback receives the child that was clicked, so a receiver does not need to call
     * findViewById.
     */
    public interface OnClickChildListener {

        void clickImageLeft(ImageView imageLeft);

        void clickTextTitle(TextView textTitle);

        void clickTextRight(TextView textRight);
    }

}
