package com.hs.life_main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text into its TextView: each image shows once loaded, scaled to
 * the view's width.
 */
public class URLImageParser implements Html.ImageGetter {

    private final Context mContext;
    private final TextView mTextView;

    public URLImageParser(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(mContext).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                if (width > 0 && w > 0) {
                    h = h * width / w;
                    w = width;
                }
                resource.setBounds(0, 0, w, h);
                urlDrawable.setBounds(0, 0, w, h);
                urlDrawable.drawable = resource;
                // Setting the same text again lays it out with the loaded image's size.
                mTextView.setText(mTextView.getText());
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends android.graphics.drawable.BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(android.graphics.Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
