package com.galdarix.uhome.appliance.newVersion.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局的通用列表适配器，子类在 convert 中填充每一项
 */
public abstract class XBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    /** 列表是否处于另一种显示状态（如编辑、运行中），由 setViewChanged 设置 */
    protected boolean isChange;
    /** 另一组数据（如服务端返回的故障），由 setOtherDatasChanged 设置 */
    public List<T> otherDatas;

    public XBaseAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XViewHolder holder = XViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /** 换成新的数据并刷新 */
    public void setDatasChanged(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /** 切换显示状态并刷新 */
    public void setViewChanged(boolean isChange) {
        this.isChange = isChange;
        notifyDataSetChanged();
    }

    /** 换成新的另一组数据并刷新 */
    public void setOtherDatasChanged(List<T> otherDatas) {
        this.otherDatas = otherDatas;
        notifyDataSetChanged();
    }

    public abstract void convert(XViewHolder holder, T item);
}
