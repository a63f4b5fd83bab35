/*
 * Supplies grid cells that each load one image URL through GlideUtil, with a play overlay when the
 * strings are video thumbnails. Cells are inflated once and reused, with a Holder stored in the
 * view's tag so later binds skip the view lookups.
 */
package com.hs.zhidao.comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hs.image.GlideUtil;
import com.hs.libres.ViewHelper;
import com.hs.zhidao.comm.R;

public class PicsAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private String[] mData;
    /**
     * When true, every cell shows the play icon; the flag applies to the whole array.
     */
    private boolean isVideo;

    public PicsAdapter(Context context, String[] data, boolean isVideo) {
        mLayoutInflater = LayoutInflater.from(context);
        mData = data;
        this.isVideo = isVideo;
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid, so getItem and getView are not called for any
        // position.
        return mData == null ? 0 : mData.length;
    }

    @Override
    public String getItem(int position) {
        return mData == null ? null : mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.answer_comm_pic_item, parent, false);
            holder = new Holder(convertView);
            // Keyed by R.id.iv_pic, so the holder sits in a tag slot apart from the view's default
            // tag.
            convertView.setTag(R.id.iv_pic, holder);
        } else {
            holder = (Holder) convertView.getTag(R.id.iv_pic);
        }
        holder.videoPlayView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        GlideUtil.display(parent.getContext(), holder.imageView, getItem(position));
        return convertView;
    }

    private static class Holder {
        ImageView imageView;
        View videoPlayView;

        private Holder(View v) {
            imageView = (ImageView) ViewHelper.f(v, R.id.iv_pic);
            videoPlayView = ViewHelper.f(v, R.id.iv_play);
        }
    }
}
