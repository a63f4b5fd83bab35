package com.smart.haier.zhenwei.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView whose parts (found by their text) can get their own size, colour or a click link
 */
public class SpanTextView extends TextView {

    private onLinkClickListener mOnLinkClickListener;

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface onLinkClickListener {
        void onLinkClick(View v, String text, String tag);
    }

    public void setOnLinkClickListener(onLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    /**
     * @param size in px
     */
    public void setSpanTextSize(String part, int size) {
        setSpan(part, new AbsoluteSizeSpan(size));
    }

    public void setSpanTextColor(String part, int color) {
        setSpan(part, new ForegroundColorSpan(color));
    }

    public void setSpanLink(final String part, final String tag, final boolean underline, final int color) {
        setSpan(part, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mOnLinkClickListener != null) {
                    mOnLinkClickListener.onLinkClick(widget, part, tag);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        });
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    /**
     * Sets the span on the first occurrence of part in the current text; nothing when it is absent.
     */
    private void setSpan(String part, Object span) {
        CharSequence text = getText();
        if (part == null || part.length() == 0 || text == null) {
            return;
        }
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        SpannableString spannable = text instanceof Spannable ? SpannableString.valueOf(text) : new SpannableString(text);
        spannable.setSpan(span, start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
