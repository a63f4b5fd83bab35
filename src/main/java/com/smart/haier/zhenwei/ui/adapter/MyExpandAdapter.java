/*
 * Feeds an ExpandableListView with a two-level category list: each KindsModel.BodyBean is a group,
 * its getChild list supplies the children, and both levels show only getCname. Expanding or
 * collapsing a group writes the bean's seleted flag, and getGroupView reads that flag back to mark
 * the group text as selected. refreshAdapter replaces the contents in place, so the list given to
 * the constructor stays the one the adapter reads.
 */
package com.smart.haier.zhenwei.ui.adapter;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.KindsModel;

import java.util.List;

public class MyExpandAdapter extends BaseExpandableListAdapter {

    private List<KindsModel.BodyBean> mList;

    public List<KindsModel.BodyBean> getData() {
        return mList;
    }

    public MyExpandAdapter(List<KindsModel.BodyBean> list) {
        this.mList = list;
    }

    /**
     * Clears and refills the same list object instead of replacing it, so the constructor must
     * have been given a non-null list that can be changed. Passing the list returned by getData
     * would leave it empty, because clear runs before addAll.
     */
    public void refreshAdapter(List<KindsModel.BodyBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's getChild must be non-null, because the count is simply the size of that
        // list.
        return mList.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's name string, not the bean, and getChild likewise returns the child's
        // name.
        return mList.get(groupPosition).getCname();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChild().get(childPosition).getCname();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // All children of a group get the group's position as their id.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its ViewHolder in its tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kind_item_layout_zhenwei, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvItem.setText(mList.get(groupPosition).getCname());

        // Both branches set the state, so a reused view never keeps the selection of the group it
        // showed before. If an expanded group A's view is reused for an unexpanded group B, it is
        // reset to unselected.
        if (mList.get(groupPosition).isSeleted()) {
            holder.mTvItem.setSelected(true);
        } else {
            holder.mTvItem.setSelected(false);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows inflate their own layout and keep a ViewHolder2 in their tag.
        ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_kind_item_layout_zhenwei, parent, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.mTvItem.setText(mList.get(groupPosition).getChild().get(childPosition).getCname());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty means there are no groups. Groups with no children still count as content.
        return getGroupCount() == 0;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The expansion state is stored in the bean, so it stays with the data, reaches
        // getGroupView and survives view recycling.
        mList.get(groupPosition).setSeleted(true);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        mList.get(groupPosition).setSeleted(false);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    static class ViewHolder {
        TextView mTvItem;

        ViewHolder(View view) {
            mTvItem = (TextView) view.findViewById(R.id.tv_item);
        }
    }

    static class ViewHolder2 {
        TextView mTvItem;

        ViewHolder2(View view) {
            mTvItem = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
