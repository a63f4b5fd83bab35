/*
 * Renders a topic page with a Tangram engine bound to a RecyclerView. When the view is built it
 * looks up its widgets, builds the engine with two cell types, binds it and asks the presenter to
 * start loading. The presenter later calls showData with a JSON array, which the engine renders;
 * if the string is unparsable, the screen switches to a no-data message. The engine lives from
 * view creation until onDestroyView.
 */
package com.smart.haier.zhenwei.topic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.cell.CommodityItemViewHolder;
import com.smart.haier.zhenwei.ui.cell.CommodityItemViewHolderCell1;
import com.smart.haier.zhenwei.ui.cell.TopicViewHolder;
import com.smart.haier.zhenwei.ui.cell.TopicViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONArray;
import org.json.JSONException;

public class TopicFragment extends BaseFragment implements TopicContract.View {
    RecyclerView  mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    private TangramEngine mEngine;
    private TopicContract.Presenter mPresenter;
    ProgressView  mProgressView;
    private int mTopicId;

    public TopicFragment() {
    }

    public static TopicFragment neInstance(int topicId) {
        TopicFragment fragment = new TopicFragment();
        fragment.setTopicId(topicId);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating also builds the engine and starts the presenter, so setPresenter must already
        // have been called.
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_home_sub_zhenwei, container, false);
        findViewById(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
            // The engine is unbound and dropped along with the view, so a new one is built on the
            // next onCreateView.
            if (mEngine != null) {
                mEngine.unbindView();
                mEngine = null;
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
        Log.d("ssssshhhhhhhhhhh", "sssssssssssss");

    }

    private void findViewById(android.view.View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.main_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
        // Pull-to-refresh is turned off, so content arrives only through showData.
        mRefreshLayout.setEnabled(false);
        mEngine = builderEngine();
        mEngine.bindView(mRecyclerView);
        // Triggers the network request; mPresenter is null here unless setPresenter ran first.
        mPresenter.start();
    }

    @NonNull
    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        // Cell types 1 and 110 are the item types the presenter writes for the banner and for each
        // product, each tied to its layout and holder.
        builder.registerCell(1, TopicViewHolderCell.class, new ViewHolderCreator(R.layout.topic_header_zhenwei, TopicViewHolder.class, ImageView.class));
        builder.registerCell(110, CommodityItemViewHolderCell1.class, new ViewHolderCreator(R.layout.home_commodity_zhenwei, CommodityItemViewHolder.class, RelativeLayout.class));
        return builder.build();
    }

    @Override
    public void setPresenter(TopicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setTopicId(int topicId) {
        mTopicId = topicId;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before showing a reply, so a fragment that is no longer
        // attached is skipped.
        return isAdded();
    }

    @Override
    public void showData(String jsonStr) {
        try {
            // An empty string, as sent on any failure, throws JSONException and lands in the catch
            // branch.
            JSONArray array = new JSONArray(jsonStr);
            mEngine.setData(array);
            mEngine.refresh();
            progressViewGone();
        } catch (JSONException e) {
            e.printStackTrace();
            mRecyclerView.setVisibility(android.view.View.GONE);
            mProgressView.setVisibility(android.view.View.VISIBLE);
            mProgressView.showText("暂无数据");
        }
    }
    private void progressViewGone() {
        // The hide runs only if the progress view is showing, after a 300 ms delay, and re-checks
        // the field when the delayed task runs.
        if (mProgressView.getVisibility() == android.view.View.VISIBLE) {
            mProgressView.postDelayed(() -> {
                if (mProgressView != null) {
                    mProgressView.setVisibility(android.view.View.GONE);
                    mRecyclerView.setVisibility(android.view.View.VISIBLE);
                }
            }, 300);

        }
    }
}
