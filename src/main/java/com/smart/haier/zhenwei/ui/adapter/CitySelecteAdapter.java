/*
 * Shows one row per BodyBean: its area name as a heading and its cities as tags in a
 * TagContainerLayout. Tapping a tag posts the matching ScBean on EventBus and finishes the host
 * Activity. The adapter then drops its Activity reference, so only the first tap across all rows
 * takes effect.
 */
package com.smart.haier.zhenwei.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.CityMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelecteAdapter extends RecyclerView.Adapter<CitySelecteAdapter.ViewHolder> {
    List<CityMode.BodyBean> mList;
    private Activity mContext;

    public CitySelecteAdapter(List<CityMode.BodyBean> list, Activity mActivity) {
        this.mList = list;
        this.mContext = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_selecte_item_zhenwei, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.mTvArea.setText(mList.get(i).getArea());
        final List<CityMode.BodyBean.ScBean> sc = mList.get(i).getSc();
        // Tag texts follow the order of sc, so the tag position given to onTagClick indexes sc
        // directly; for example, tag 2 maps to sc.get(2).
        List<String> data = new ArrayList<>(sc.size());
        for (CityMode.BodyBean.ScBean s : sc) {
            data.add(s.getCity());
        }
        holder.mTagView.setTags(data);
        holder.mTagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // mContext is one field shared by every row's listener. Clearing it below makes
                // any later tap on any row return here, so the event is not posted twice and
                // finish() is not called twice.
                if (mContext == null) {
                    return;
                }
                EventBus.getDefault().post(sc.get(position));
                mContext.finish();
                mContext = null;
            }

            // Long-press and cross taps on tags are ignored.
            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mList == null ? 0 : mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvArea;
        TagContainerLayout mTagView;

        ViewHolder(View view) {
            super(view);
            mTvArea = (TextView) view.findViewById(R.id.tv_area);
            mTagView = (TagContainerLayout) view.findViewById(R.id.tag_group);
        }
    }
}
