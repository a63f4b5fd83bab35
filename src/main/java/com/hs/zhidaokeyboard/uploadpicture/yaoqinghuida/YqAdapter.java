package com.hs.zhidaokeyboard.uploadpicture.yaoqinghuida;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.biz.answer.bean.Huoquhaoyou;

import java.util.ArrayList;
import java.util.List;

/**
 * The users invited to answer, in a row; each shows the user id the friend list gives.
 */
public class YqAdapter extends RecyclerView.Adapter<YqAdapter.ViewHolder> {

    private final Context context;
    private List<Huoquhaoyou> mContacts = new ArrayList<>();

    public YqAdapter(Context context) {
        this.context = context;
    }

    public void setContacts(List<Huoquhaoyou> contacts) {
        this.mContacts = contacts;
    }

    @Override
    public int getItemCount() {
        return mContacts == null ? 0 : mContacts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextColor(Color.parseColor("#333333"));
        name.setBackgroundColor(Color.parseColor("#eeeeee"));
        int padding = (int) (8 * density);
        name.setPadding(padding, padding / 2, padding, padding / 2);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, 0, padding / 2, 0);
        name.setLayoutParams(params);
        return new ViewHolder(name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText("@" + mContacts.get(position).getUser_id());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view;
        }
    }
}
