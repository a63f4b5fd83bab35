/*
 * Adapts a list of strings to RecyclerView rows in one of two modes chosen by mType. In mode 1
 * each row shows its label and an icon picked by matching the label against four fixed names,
 * using the checked variant when the label equals currentString. In mode 2 the text is hidden and
 * each row shows a dot. Clicks in mode 1 record checkedPos and are forwarded to the listener from
 * setOnItemClickListener.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Only 1 and 2 are handled in onBindViewHolder; any other value binds nothing.
     */
    private int mType = 0;
    private List<String> list = new ArrayList<>();
    private int checkedPos =0;
    /**
     * This is compared with each label to choose the checked icon, so it must match one of the
     * four names for an icon to appear checked.
     */
    private String currentString="冰温";

    public MyRecyclerViewAdapter(Context mContext, int mType,List<String> list) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mType = mType;
        this.list = list;
    }

    /**
     * This does not notify the adapter, so the caller must refresh the rows before the new checked
     * icon appears.
     */
    public void setCurrentString(String currentString){
        this.currentString = currentString;
    }

    /**
     * The list reference is replaced without notifying, and the list must be non-null because
     * getItemCount reads its size.
     */
    public void setData(List<String> list){
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_menu1, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mType == 1) {
            holder.func_name.setText(list.get(position));
            // A label outside the four names leaves the icon unchanged from whatever the holder
            // last showed.
            if (list.get(position).equals("冷藏")) {
                holder.func_img.setImageResource(R.drawable.lengcang);
                if (currentString.equals("冷藏")) {
                    holder.func_img.setImageResource(R.drawable.lengcang_check);
                }
            }
            if (list.get(position).equals("软冷冻")) {
                holder.func_img.setImageResource(R.drawable.rld);
                if (currentString.equals("软冷冻")) {
                    holder.func_img.setImageResource(R.drawable.rld_check);
                }
            }
            if (list.get(position).equals("冷冻")) {
                holder.func_img.setImageResource(R.drawable.lengdeng);
                if (currentString.equals("冷冻")) {
                    holder.func_img.setImageResource(R.drawable.lengdeng_check);
                }
            }
            if (list.get(position).equals("冰温")) {
                holder.func_img.setImageResource(R.drawable.shuiwen);
                if (currentString.equals("冰温")) {
                    holder.func_img.setImageResource(R.drawable.shuiwen_check);
                }
            }
            // position is captured at bind time, so a click reports the position the row had when
            // it was bound.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    checkedPos = position;
                    // A listener must be set before a mode-1 row can be clicked, because it is
                    // called without a null check.
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
        }
        // Mode 2 attaches no click listener, so dots cannot be clicked.
        if (mType == 2) {
            holder.func_name.setVisibility(View.GONE);
            holder.func_img.setImageResource(R.drawable.dot);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView func_name;
        private ImageView func_img;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            func_name = (TextView) itemView.findViewById(R.id.func_name);
            func_img = (ImageView) itemView.findViewById(R.id.func_imges);
            ll = (LinearLayout) itemView.findViewById(R.id.list_item);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }
}
