/*
 * Shows BigTag tags as tappable chips and keeps the chosen ones in the selection list shared with
 * AddTagActivity. The constructor marks each tag "1" or "0" by comparing its tagId against that
 * list, and getView colors each chip from checkIsSel. A tap flips the tag, adds it to or removes
 * it from the list, moves AddTagActivity.delNum the opposite way and posts "selTag" on RxBus.
 * BigTag.isSel, the list and delNum are updated together on each tap.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.AddTagActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends BaseAdapter {
    private static final String TAG = "SearchTagAdapter";
    private Context mContext;
    private int num;
    /**
     * Replaced in the constructor by AddTagActivity.selList itself when that is non-null, so
     * changes here alter the activity's list.
     */
    private List<BigTag> selList = new ArrayList<>();
    private List<BigTag> tagList;

    public SearchTagAdapter(Context mContext, List<BigTag> tagList, int flag) {
        this.mContext = mContext;
        this.tagList = tagList;
        this.num = flag;

        if (AddTagActivity.selList != null) {
            selList = AddTagActivity.selList;
        }

        // Every tag is reset to "0" first because BigTag's constructor leaves isSel null, and the
        // click handler calls equals on it.
        for (int i = 0; i < tagList.size(); i++) {
            BigTag bean = tagList.get(i);
            bean.setIsSel("0");
            replaceSell(bean);
        }
    }

    /**
     * Marks the tag "1" if any entry of selList has the same tagId; it never writes "0".
     */
    public void replaceSell(BigTag bigTag) {
        for (int j = 0; j < selList.size(); j++) {
            if (selList.get(j).getTagId() == bigTag.getTagId()) {
                bigTag.setIsSel("1");
            }
        }
    }

    @Override
    public int getCount() {
        return tagList == null ? 0 : tagList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the BigTag.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.person_tag_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BigTag bean = tagList.get(position);
        // This copy is needed because holder is assigned in two branches, so the listener cannot
        // capture it directly.
        ViewHolder finalHolder = holder;
        holder.tagName.setText(bean.getName());

        if (checkIsSel(bean)) {
            holder.tagName.setTextColor(mContext.getResources().getColor(R.color.text_white));
            holder.tagName.setBackgroundResource(R.drawable.corner_orange_border);
            bean.setIsSel("1");
        } else {
            holder.tagName.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.tagName.setBackgroundResource(R.drawable.corner_white_border);
        }


        holder.tagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selList != null) {
                    if (bean.getIsSel().equals("0")) {
                        // The six-tag cap reads AddTagActivity.selList; a blocked tap shows a
                        // toast, changes nothing and posts no event.
                        if (AddTagActivity.selList.size() >= 6) {
                            Toast.makeText(mContext, "最多只能选择6个标签", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bean.setIsSel("1");
                        finalHolder.tagName.setTextColor(mContext.getResources().getColor(R.color.text_white));
                        finalHolder.tagName.setBackgroundResource(R.drawable.corner_orange_border);
                        selList.add(bean);
                        AddTagActivity.delNum--;
                        LogUtil.d(TAG, "selList.size()=" + selList.size());
                    } else {
                        bean.setIsSel("0");
                        finalHolder.tagName.setTextColor(mContext.getResources().getColor(R.color.text_black));
                        finalHolder.tagName.setBackgroundResource(R.drawable.corner_white_border);
                        // BigTag does not override equals, so this removes only the identical
                        // object; checkIsSel swaps the displayed instance into the list, which
                        // lets this call find it.
                        selList.remove(bean);
                        AddTagActivity.delNum++;
                        LogUtil.d(TAG, "remove ====selList.size()=" + selList.size());
                    }
                    RxBus.getDefault().send("selTag");
                }
            }
        });
        return convertView;
    }


    /**
     * On the first selected entry with bigTag's tagId, it replaces that entry with bigTag, which
     * moves it to the end, and returns true. For example, ids [3, 5] plus a fresh tag 3 give [5,
     * tag3]. A null or empty list gives false.
     */
    public boolean checkIsSel(BigTag bigTag) {
        if (AddTagActivity.selList != null && AddTagActivity.selList.size() != 0) {
            List<BigTag> bigTags = AddTagActivity.selList;
            for (int i = 0; i < bigTags.size(); i++) {
                BigTag tag = bigTags.get(i);
                if (tag.getTagId() == bigTag.getTagId()) {
                    bigTags.remove(tag);
                    bigTags.add(bigTag);
                    return true;
                }
            }
        }
        return false;
    }

    static class ViewHolder {
        @BindView(R.id.tagName)
        TextView tagName;
        @BindView(R.id.iv_tagSel)
        ImageView ivTagSel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
