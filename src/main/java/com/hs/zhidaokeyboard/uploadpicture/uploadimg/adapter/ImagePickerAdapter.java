package com.hs.zhidaokeyboard.uploadpicture.uploadimg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures in a grid, each with a delete mark, and after them an add cell while fewer
 * than the maximum are chosen. A tap on the add cell is reported with position -1, a tap on a
 * picture with its position; a tap on a delete mark goes to the second listener.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private static final int ITEM_ADD = -1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemClickListenerX {
        void onItemClickX(View view, int position);
    }

    private final Context mContext;
    private final int maxImgCount;
    private List<ImageItem> mData;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerViewItemClickListenerX listenerX;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListenerX(OnRecyclerViewItemClickListenerX listenerX) {
        this.listenerX = listenerX;
    }

    /** Keeps its own copy of the list, so the caller may clear and refill the list it passed. */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        isAdded = getItemCountWithoutAdd() < maxImgCount;
        notifyDataSetChanged();
    }

    /** A copy of the chosen pictures, without the add cell. */
    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    private int getItemCountWithoutAdd() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return isAdded ? mData.size() + 1 : mData.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        int side = (int) (100 * density);
        FrameLayout cell = new FrameLayout(mContext);
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side);
        int margin = (int) (4 * density);
        cellParams.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(cellParams);

        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView add = new TextView(mContext);
        add.setText("+");
        add.setTextSize(32);
        add.setGravity(Gravity.CENTER);
        add.setTextColor(Color.parseColor("#999999"));
        add.setBackgroundColor(Color.parseColor("#eeeeee"));
        cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView delete = new TextView(mContext);
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.parseColor("#99000000"));
        int deleteSide = (int) (22 * density);
        cell.addView(delete, new FrameLayout.LayoutParams(deleteSide, deleteSide, Gravity.TOP | Gravity.END));

        return new SelectedPicViewHolder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, int position) {
        final boolean isAddCell = isAdded && position >= mData.size();
        holder.add.setVisibility(isAddCell ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(isAddCell ? View.GONE : View.VISIBLE);
        if (isAddCell) {
            holder.image.setImageDrawable(null);
        } else {
            Glide.with(mContext).load(new File(mData.get(position).path)).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, isAddCell ? ITEM_ADD : holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerX != null) {
                    listenerX.onItemClickX(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        SelectedPicViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}
