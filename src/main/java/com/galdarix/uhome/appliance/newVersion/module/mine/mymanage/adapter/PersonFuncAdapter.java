package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.PersonFunc;

import java.util.List;

/**
 * Function grid of the user centre: an icon and a name per entry. The "消息" entry carries a red
 * dot while there are unread messages (setRedIsVisible).
 */
public class PersonFuncAdapter extends BaseAdapter {
    private Context mContext;
    private List<PersonFunc> funcs;
    private boolean redIsVisible;

    public PersonFuncAdapter(Context context, List<PersonFunc> funcs) {
        this.mContext = context;
        this.funcs = funcs;
    }

    public void setRedIsVisible(boolean redIsVisible) {
        this.redIsVisible = redIsVisible;
    }

    @Override
    public int getCount() {
        return funcs == null ? 0 : funcs.size();
    }

    @Override
    public Object getItem(int position) {
        return funcs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_func, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_func_icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_func_name);
            holder.vRed = convertView.findViewById(R.id.v_func_red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PersonFunc func = funcs.get(position);
        holder.ivIcon.setImageResource(func.getPicPath());
        holder.tvName.setText(func.getFuncName());
        holder.vRed.setVisibility(redIsVisible && "消息".equals(func.getFuncName()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        View vRed;
    }
}
