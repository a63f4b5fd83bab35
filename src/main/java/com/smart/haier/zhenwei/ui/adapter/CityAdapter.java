/*
 * Shows one city name per row from a list of ScBean items. Tapping a name posts that ScBean on
 * EventBus and finishes the host Activity, so the choice reaches whichever subscriber receives the
 * event.
 */
package com.smart.haier.zhenwei.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.CityMode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private List<CityMode.BodyBean.ScBean> mList;
    private Activity mActivity;

    public CityAdapter(List<CityMode.BodyBean.ScBean> mList, Activity mActivity) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_layout_zhenwei, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.mTvCity.setText(mList.get(i).getCity());
        // The listener reads mList at the bound index when the tap happens, and the Activity
        // closes right after posting.
        holder.mTvCity.setOnClickListener(view -> {
            EventBus.getDefault().post(mList.get(i));
            mActivity.finish();
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView.
        return mList == null ? 0 : mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCity;

        ViewHolder(View view) {
            super(view);
            mTvCity = (TextView) view.findViewById(R.id.tv_city);
        }
    }
}
