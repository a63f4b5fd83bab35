// Stand-in for rv-adapter-endless (com.rockerhieu.rvadapter.endless.EndlessRecyclerViewAdapter): wraps a RecyclerView
// adapter and, while appending is on, adds a pending row (the given layout) at the end. When that row is bound the
// listener is asked once to load more; onDataReady ends the wait and says whether to keep appending.
package com.rockerhieu.rvadapter.endless;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_PENDING = Integer.MIN_VALUE + 1;

    private final Context mContext;
    private final RecyclerView.Adapter mWrapped;
    private final RequestToLoadMoreListener mListener;
    private final int mPendingViewResId;
    private boolean mKeepOnAppending;
    private boolean mDataPending;

    @SuppressWarnings("unchecked")
    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped, RequestToLoadMoreListener listener,
            int pendingViewResId, boolean keepOnAppending) {
        mContext = context;
        mWrapped = wrapped;
        mListener = listener;
        mPendingViewResId = pendingViewResId;
        mKeepOnAppending = keepOnAppending;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** The load finished; more rows may be appended when keepOnAppending. */
    public void onDataReady(boolean keepOnAppending) {
        mDataPending = false;
        setKeepOnAppending(keepOnAppending);
    }

    public void stopAppending() {
        setKeepOnAppending(false);
    }

    public void restartAppending() {
        mDataPending = false;
        setKeepOnAppending(true);
    }

    private void setKeepOnAppending(boolean keepOnAppending) {
        mKeepOnAppending = keepOnAppending;
        notifyDataSetChanged();
    }

    private boolean isPendingPosition(int position) {
        return mKeepOnAppending && position == mWrapped.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mWrapped.getItemCount() + (mKeepOnAppending ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isPendingPosition(position) ? TYPE_PENDING : mWrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING) {
            View view = LayoutInflater.from(mContext).inflate(mPendingViewResId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mWrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PENDING) {
            if (!mDataPending) {
                mDataPending = true;
                mListener.onLoadMoreRequested();
            }
            return;
        }
        mWrapped.onBindViewHolder(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) == TYPE_PENDING) {
            onBindViewHolder(holder, position);
            return;
        }
        mWrapped.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public long getItemId(int position) {
        return isPendingPosition(position) ? RecyclerView.NO_ID : mWrapped.getItemId(position);
    }
}
