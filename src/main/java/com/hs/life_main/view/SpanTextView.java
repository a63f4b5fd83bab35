package com.hs.life_main.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * A TextView whose text can hold a colored part (setSpanTextColor) and a tappable part
 * (setSpanLink) that reports taps to an onLinkClickListener.
 */
public class SpanTextView extends AppCompatTextView {

    private onLinkClickListener mListener;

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
        void onLinkClick(View view, String text, String id);
    }

    public void setOnLinkClickListener(onLinkClickListener listener) {
        mListener = listener;
    }

    /**
     * Makes the first occurrence of text in the shown text tappable; a tap reports text and id.
     */
    public void setSpanLink(final String text, final String id, final boolean underline, final int color) {
        SpannableString span = spannable();
        int start = text == null ? -1 : span.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mListener != null) {
                    mListener.onLinkClick(widget, text, id);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colors the first occurrence of text in the shown text.
     */
    public void setSpanTextColor(String text, int color) {
        SpannableString span = spannable();
        int start = text == null ? -1 : span.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        span.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
    }

    private SpannableString spannable() {
        CharSequence current = getText();
        return current instanceof SpannableString ? (SpannableString) current : new SpannableString(current);
    }
}
