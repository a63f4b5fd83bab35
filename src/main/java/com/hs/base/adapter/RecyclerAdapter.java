package com.hs.base.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. One layout for every row, or a TypeSupport that picks a
 * view type per row and a layout per type. A footer view, when set, follows the rows.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.CommHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final List<T> mData = new ArrayList<>();
    private final TypeSupport<T> mTypeSupport;
    private final int mLayoutId;
    private View mFooterView;
    private OnItemClickListener<T> mOnItemClickListener;

    public RecyclerAdapter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        mTypeSupport = null;
    }

    public RecyclerAdapter(TypeSupport<T> typeSupport) {
        mLayoutId = 0;
        mTypeSupport = typeSupport;
    }

    public abstract void onBind(CommHolder holder, int position, int viewType, T data);

    /**
     * The adapter's own list: changes to it show after a notify call.
     */
    public List<T> getAll() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView != null && position == mData.size()) {
            return TYPE_FOOTER;
        }
        return mTypeSupport == null ? 0 : mTypeSupport.getItemType(position, mData.get(position));
    }

    @NonNull
    @Override
    public CommHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new CommHolder(mFooterView);
        }
        int layoutId = mTypeSupport == null ? mLayoutId : mTypeSupport.getLayoutId(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CommHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            return;
        }
        final T data = mData.get(position);
        onBind(holder, position, viewType, data);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mData.size()) {
                        mOnItemClickListener.onItemClick(pos, mData.get(pos));
                    }
                }
            });
        }
    }

    public static class CommHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public CommHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(@IdRes int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }
    }

    public interface TypeSupport<T> {

        int getItemType(int position, T item);

        @LayoutRes
        int getLayoutId(int viewType);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
