/*
 * Adapts a list of direct-link video items to a RecyclerView. Each item builds its own view and
 * later updates the holder at its position. The VisibilityItem holders are taken from the views'
 * tags.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.items.BaseVideoItem;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.items.DirectLinkVideoItem;
import com.smart.haier.zhenwei.utils.ListUtil;

import java.util.List;

public class InformationFlowVideoAdapter extends RecyclerView.Adapter<VisibilityItem> {

    private final List<DirectLinkVideoItem> mList;

    public InformationFlowVideoAdapter(final List<DirectLinkVideoItem> mList) {
        this.mList = mList;
    }

    @Override
    public VisibilityItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType serves as an index into the list to choose which item builds the view. The
        // created view must carry its VisibilityItem as its tag, or the cast fails.
        final View view = mList.get(viewType).createView(parent, viewType);
        return (VisibilityItem) view.getTag();
    }

    /**
     * Binding casts the item at this position to BaseVideoItem and lets it fill the holder.
     */
    @Override
    public void onBindViewHolder(final VisibilityItem holder, final int position) {
        ((BaseVideoItem) mList.get(position)).update(position, holder);
    }

    // Reset the cover layer to fully opaque when the view is recycled
    @Override
    public void onViewRecycled(VisibilityItem holder) {
        super.onViewRecycled(holder);
        holder.coverLayer.setAlpha(1);
    }

    @Override
    public boolean onFailedToRecycleView(final VisibilityItem holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public int getItemCount() {
        // When ListUtil reports the list as empty, the count is 0.
        return ListUtil.isEmpty(mList) ? 0 : mList.size();
    }

}
