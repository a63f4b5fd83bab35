package com.smart.haier.zhenwei.new_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单的商品列表 (gifts marked as 赠品)
 */
public class ConfirmOrderProduceAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ProduceBean> mList = new ArrayList<>();

    public ConfirmOrderProduceAdapter(Context context, List<ProduceBean> list) {
        mContext = context;
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void addAll(List<ProduceBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ProduceBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_produce_zhenwei, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProduceBean bean = mList.get(position);
        DisplayImageUtils.displayImage(bean.getPic(), holder.mImgCommodity);
        holder.mTvName.setText(bean.isGift() ? "[赠品] " + bean.getTitle() : bean.getTitle());
        holder.mTvPrice.setText(bean.isGift() ? "" : "￥" + bean.getAct_price());
        holder.mTvNum.setText("X" + bean.getNum());
        return convertView;
    }

    static class ViewHolder {
        final ImageView mImgCommodity;
        final TextView mTvName;
        final TextView mTvPrice;
        final TextView mTvNum;

        ViewHolder(View view) {
            mImgCommodity = (ImageView) view.findViewById(R.id.img_commodity);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
