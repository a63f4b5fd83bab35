/*
 * A LinearLayout that works as its own view holder: getView finds a child by id once, caches it in
 * a SparseArray and returns it cast to the caller's type, and the setter methods build on it, each
 * returning this so calls can be chained. Images come either from local drawables or from a URL
 * loaded by Glide with a fixed set of request options.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.appliance.R;

/**
 * 功能view
 */
public class FuncLayout extends LinearLayout {
    //缓存view，一个holder对应多个view对象
    private SparseArray<View> mViews = new SparseArray<>();
    /**
     * @description 初始化策略
     * a) diskCacheStrategy：缓存策略，默认AUTOMATIC，如果加载网络图片，缓存的是原始图片；
     * 如果使用本地图片，缓存的是转换后的图片。ALL：同时缓存原始全尺寸的图片和转换后的图片；
     * NONE：不做任何缓存；DATA：只缓存原始全尺寸图片；RESOURCE：只缓存转换后的图片。
     * b) centerCrop：将图片等比例缩放到完全填充目标ImageView，如果不能保持原来的宽高比，图片会超出ImageView范围
     * c) placeholder：在加载图片时候显示的图片。
     * d) error：加载错误显示的图片。
     * e) listener：加载图片请求过程中的监听。
     * f) submit：提交加载图片，返回对图片的描述。
     * g) override：设置图片的尺寸。
     * h) format：转换模式
     */
    private final RequestOptions options = new RequestOptions()
            //加载中的占位图片
            .placeholder(R.drawable.ic_image_loading)
            //解码格式
            .format(DecodeFormat.PREFER_ARGB_8888)
            //质量
            .encodeQuality(100)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .priority(Priority.HIGH);


    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The cache is reset once inflation finishes, so no lookup made before the children
        // existed stays cached.
        mViews = new SparseArray<>();
    }


    public <T extends View> T getView(int viewId) {
        // Every lookup, and so every setter, makes this layout visible, so filling in any child
        // also shows the whole block.
        setVisibility(View.VISIBLE);
        View view = mViews.get(viewId);
        // If findViewById also returns null, null is stored; the next get still returns null, so
        // the search is simply repeated.
        if (view == null) {
            //充外部view中寻找holderview的相应的view对象
            view = findViewById(viewId);
            //存入缓存
            mViews.put(viewId, view);
        }
        // Unchecked cast: a view of the wrong type only fails with ClassCastException where the
        // caller uses the result.
        return (T) view;
    }

    public FuncLayout setImageResource(int viewId, @DrawableRes int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }

    /**
     * Decodes the drawable to a bitmap so the ImageView can be given its full-width layout params
     * with that bitmap's pixel height before the image is set; any earlier layout params are
     * replaced.
     */
    public FuncLayout setOneImageBitmap(int viewId, @DrawableRes int drawableId) {
        ImageView one = getView(viewId);
        Bitmap two = BitmapFactory.decodeResource(one.getContext().getResources(), drawableId);
        one.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, two.getHeight()));
        one.setImageBitmap(two);
        return this;
    }

    public FuncLayout setOneImageResource(Context context, int viewId, @DrawableRes int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }

    /***
     * 用Glide加载图片地址，带淡入效果
     *
     * **/
    public FuncLayout setOneImageUrl(int viewId, String imageurl) {

        ImageView one = getView(viewId);
        // FIT_XY stretches the loaded image to the view's bounds without keeping its aspect ratio.
        one.setScaleType(ImageView.ScaleType.FIT_XY);

        // The request is tied to the ImageView's context and cross-fades in once loaded, showing
        // the placeholder from options until then.
        Glide.with(one.getContext())
                .load(imageurl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(one);


        return this;
    }

    /**
     * 设置内容文本
     */
    public FuncLayout setText(int viewId, @NonNull String text) {
        ((TextView) getView(viewId)).setText("" + text);
        return this;
    }

    /**
     * 设置内容文本
     */
    public FuncLayout setText(int viewId, @StringRes int textId) {
        ((TextView) getView(viewId)).setText(textId);
        return this;
    }

    /**
     * 设置监听事件
     */
    public FuncLayout setOnClickListener(int viewId, View.OnClickListener listener) {
        // Attaches the listener to the child found by id, not to this layout; the single-argument
        // View method is left to set this layout's own listener.
        getView(viewId).setOnClickListener(listener);
        return this;
    }


}
