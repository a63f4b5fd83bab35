/*
 * Compound view that shows a text label with an icon to its right, both taken from an inflated
 * layout. The label and icon can come from XML attributes, which init reads and passes to
 * setTextAndImage, or be set later through the public setters. getTextRightImageView returns the
 * icon's ImageView itself, so callers can change it further.
 */
package com.smart.haier.zhenwei.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;

public class SearchConditionsView extends RelativeLayout {
    private TextView textView;
    private ImageView textRightImage;

    public SearchConditionsView(Context context) {
        super(context);
        init(context, null);
    }

    public SearchConditionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchConditionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchConditionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.search_conditions_view_zhenwei, this, true);
        textView = (TextView) findViewById(R.id.text_symbol);
        textRightImage = (ImageView) findViewById(R.id.image);
        // Attributes are read only for views created with an attribute set; the code-only
        // constructor leaves whatever the layout defines.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchConditionsView);
            // Any exception while reading or applying the attributes is printed and swallowed, so
            // inflation continues with the layout's defaults, and the finally block recycles the
            // TypedArray in every case.
            try {
                String actions = typedArray.getString(R.styleable.SearchConditionsView_text);
                // An absent icon attribute yields 0, and that value is still passed on to
                // setTextRightImage.
                int rightImage = typedArray.getResourceId(R.styleable.SearchConditionsView_textRightImage, 0);
                setTextAndImage(actions, rightImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     *  给TextView 设置标题
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 给右侧图标设置图片
     */
    public void setTextRightImage(@DrawableRes int id) {
        textRightImage.setImageResource(id);
    }

    /**
     * 得到右侧View
     */
    public ImageView getTextRightImageView() {
        return textRightImage;
    }

    /**
     * 设置内容
     */
    public void setTextAndImage(String actions, @DrawableRes int textRightIamge) {
        setText(actions);
        setTextRightImage(textRightIamge);
    }
}
