/*
 * A plain AppCompatImageView subclass used as the star type. RatingBar casts each child to it and
 * passes it to RatingAnimator.onRating.
 */
package com.hs.widget.rating;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * to implements customer view
 *
 */

public class RatingStar extends AppCompatImageView {


    public RatingStar(Context context) {
        super(context);
    }

    public RatingStar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingStar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
