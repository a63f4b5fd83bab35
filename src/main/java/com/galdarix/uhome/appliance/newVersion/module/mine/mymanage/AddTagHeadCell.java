/*
 * Renders one tag category: the category name goes in tvKind and each tag becomes a clickable
 * TextView in a flexbox. The cell parses its "msg" JSON into a BigTag on every bind. A click
 * toggles a tag unless six are already selected, as tracked by the shared SELECTED_SIZE. It then
 * copies the updated category back into the msg JSON and posts the tag on EventBus, where
 * AddTagFragment.onEvent updates its selection.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTagHeadCell extends BaseCell {

    /**
     * Selection count written by AddTagFragment.showTextNum; it is static so every cell instance
     * sees the same value.
     */
    public static int SELECTED_SIZE = 0;
    /**
     * Created lazily in bindView and dropped in unbindView.
     */
    private Gson gson = null;

    @Override
    public void bindView(@NonNull View view) {
        AddTagViewHolder holder = (AddTagViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        final JSONObject object = optJsonObjectParam("msg");
        if (gson == null) {
            gson = new Gson();
        }
        final BigTag bigTag = gson.fromJson(object.toString(), BigTag.class);

        holder.tvKind.setText(bigTag.getName());
        // Views are recycled, so old tag views are cleared before rebuilding; otherwise a rebind
        // would append duplicates.
        holder.flexboxLayout.removeAllViews();
        holder.flexboxLayout.setAlignItems(2);//居中
        final List<BigTag> tags = bigTag.getTags();
        final int size = tags.size();
        // The margins are converted from dp only once per bind (30dp left, 20dp bottom) and reused
        // for each later tag.
        for (int i = 0, leftMargin = 0, bottomMargin = 0; i < size; i++) {
            final BigTag tag = tags.get(i);
            TextView tvTag = (TextView) LayoutInflater.from(view.getContext()).inflate(R.layout.add_tag_item, null);
            tvTag.setSelected(tag.isSelected);
            tvTag.setText(tag.getName());
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //true代表用户选择 false取消选择
                    boolean selected = !view.isSelected();
                    // Only new selections are blocked at six; a selected tag can still be
                    // deselected.
                    if (selected && SELECTED_SIZE == 6) {//已选满6个不能再选
                        return;
                    }
                    view.setSelected(selected);
                    tag.isSelected = selected;
                    try {
                        // Re-serializes the whole category and copies every key into the msg
                        // JSONObject, so it carries this tag's toggled isSelected.
                        JSONObject updated = new JSONObject(new Gson().toJson(bigTag));
                        Iterator<String> keys = updated.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            object.put(key, updated.get(key));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Posts the parsed tag instance; the fragment matches it by tagId on deselect.
                    EventBus.getDefault().post(tag);
                }
            });
            holder.flexboxLayout.addView(tvTag);
            ViewGroup.LayoutParams lp = tvTag.getLayoutParams();
            // Layout params are read only after addView, because the item was inflated with a null
            // parent and gets its params from the flexbox.
            if (lp instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) lp;
                if (leftMargin == 0) {
                    leftMargin = DensityUtil.dp2px(view.getContext(), 30);
                }
                if (bottomMargin == 0) {
                    bottomMargin = DensityUtil.dp2px(view.getContext(), 20);
                }
                params.setMargins(leftMargin, 0, 0, bottomMargin);
            }
        }
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
        gson = null;
    }
}
