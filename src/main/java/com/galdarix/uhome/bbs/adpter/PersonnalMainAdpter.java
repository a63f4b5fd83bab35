/*
 * Turns a list of BBSSubjectDto posts into rows showing title, reply count, creation time and a
 * category badge. The constructor stores the caller's list itself, and getCount and getView read
 * it directly, so it must not be null and caller changes need notifyDataSetChanged to appear. Rows
 * are recycled through a ViewHolder kept as the view's tag.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonnalMainAdpter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<BBSSubjectDto> cooklist;
    private String Tag = PersonnalMainAdpter.class.getCanonicalName();
    private CommunityCategoryBean cate;
    private int cateId;

    public PersonnalMainAdpter(Context context, List<BBSSubjectDto> cooklist) {
        mContext = context;
        this.cooklist = cooklist;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cooklist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int arg0, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        // Child views are found once per inflated row and cached in the tag's ViewHolder for
        // recycled rows.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.quanquan_personallist_item, null);
            viewHolder.cooktitle = (TextView) view.findViewById(R.id.quanquan_personal_title);
            viewHolder.replynumber = (TextView) view.findViewById(R.id.quanquan_personal_reply_number);
            viewHolder.createtime = (TextView) view.findViewById(R.id.quanquan_personal_createtime);
            viewHolder.textview1 = (TextView) view.findViewById(R.id.textview1);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.cooktitle.setText(cooklist.get(arg0).getTitle());
        // The int count is converted to text first, since setText with a bare int is read as a
        // string resource id.
        viewHolder.replynumber.setText(Integer.toString(cooklist.get(arg0).getReplyNumber()));
        // createTime must be a string of epoch milliseconds. A null or non-numeric value makes
        // Long.parseLong throw and aborts this row's binding. The date is formatted in the
        // device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(Long.parseLong(cooklist.get(arg0).getCreateTime()));
        viewHolder.createtime.setText(formatter.format(date));
        // cate and cateId are fields that only hold the last bound row's values. Ids 40 and 41 get
        // their own badges; 42 and every other id share one. With no category, the badge is
        // cleared.
        cate = cooklist.get(arg0).getCategory();
        if (cate != null) {
            cateId = cate.getId();
            if (cateId == 40) {
                viewHolder.textview1.setBackgroundResource(R.drawable.xc_party);
            } else if (cateId == 41) {
                viewHolder.textview1.setBackgroundResource(R.drawable.xc_radio);
            } else if (cateId == 42) {
                viewHolder.textview1.setBackgroundResource(R.drawable.xc_gossip);
            } else {
                viewHolder.textview1.setBackgroundResource(R.drawable.xc_gossip);
            }
        } else {
            viewHolder.textview1.setBackgroundResource(0);
        }
        // The row was inflated with a null parent and so has no layout params of its own.
        // WRAP_CONTENT params of the type AbsListView expects are set on each bind.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Holds the row's four text views. In this code textview1 only ever receives the category
     * badge as its background.
     */
    class ViewHolder {
        TextView cooktitle;
        TextView replynumber;
        TextView createtime;
        TextView textview1;
    }
}
