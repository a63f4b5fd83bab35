/*
 * Binds a list of Huoqubiaoqian items to RecyclerView rows. A row shows only an image when the
 * item id is "-10001" and otherwise shows only a text label. The label's padding depends on name
 * length, and its colors depend on whether the row's position equals vis_select, a selected index
 * set by the caller. Row clicks go to a listener registered with setOnItemClickLitener. Neither
 * the list setters nor setVis_select call any notify method, so callers must refresh the adapter
 * themselves after changing them.
 */
package com.hs.zhidaokeyboard.uploadpicture.remen.adapterrm;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.answer.bean.Huoqubiaoqian;
import com.hs.zhidaokeyboard.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RmAdapter extends RecyclerView.Adapter<RmAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<Huoqubiaoqian> mratings;
    private Context context;

    /**
     * Starts at -1, which matches no position, so every text row is first drawn unselected.
     */
    private int vis_select = -1;

    public int getVis_select() {
        return vis_select;
    }

    public void setVis_select(int vis_select) {
        this.vis_select = vis_select;
    }

    /**
     * Replaces the list reference itself; getItemCount treats a null list as empty.
     */
    public void setContacts(List<Huoqubiaoqian> mratings) {
        this.mratings = mratings;
    }

    /**
     * Appends to whatever list is current, so a list passed to setContacts is changed in place.
     */
    public void addConstacts(List<Huoqubiaoqian> constactsList) {
        this.mratings.addAll(constactsList);
    }

    public List<Huoqubiaoqian> getMratings() {
        return mratings;
    }


    public RmAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        mratings = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mratings == null ? 0 : mratings.size();
    }

    public Object getItem(int position) {
        return mratings.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes whenever it moves.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.activity_demo_wechat_remen_item, parent, false);
        RmAdapter.ViewHolder viewHolder = new RmAdapter.ViewHolder(view);
        viewHolder.tv1 = (TextView) view.findViewById(R.id.tv1);
        viewHolder.tv11 = (ImageView) view.findViewById(R.id.tv11);
        return viewHolder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final RmAdapter.ViewHolder viewHolder, final int position) {

        Huoqubiaoqian yuzhitixing = mratings.get(position);
        // getId() must be non-null here, or equals throws.
        if(yuzhitixing.getId().equals("-10001")){
            viewHolder.tv1.setVisibility(View.GONE);
            viewHolder.tv11.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv11.setVisibility(View.GONE);
            viewHolder.tv1.setVisibility(View.VISIBLE);
            viewHolder.tv1.setText(yuzhitixing.getName());
            // For example, a two-character name gets 100 px of left and right padding, and a
            // three-character name gets 30 px.
            if(yuzhitixing.getName().length()>2){
                viewHolder.tv1.setPadding(30, 8, 30, 8);
            }else{
                viewHolder.tv1.setPadding(100, 8, 100, 8);
            }
            // Only text rows get selection colors, because image rows hide tv1.
            set_vis_select(viewHolder,position);
        }

        // A click handler is attached only if a listener is set at bind time.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before forwarding the view and
                    // position.
                    VdsAgent.onClick(this, v);
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * onCreateViewHolder fills both fields after construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1;
        private ImageView tv11;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 格式化金额
     */
    public String formatPrice2(double price) {
        // Keeps at least one integer digit and exactly two decimals, so 0.5 becomes "0.50" and
        // 3.456 becomes "3.46".
        DecimalFormat    df   = new DecimalFormat("######0.00");
        return df.format(price);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Both branches set both the color and the background, so a recycled row never keeps a
     * highlight from an earlier bind.
     */
    public void set_vis_select(ViewHolder viewHolder,int p){
        if(p == vis_select){
            viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.c6));
            viewHolder.tv1.setBackgroundResource(R.drawable.btn_orange);
        }else{
            viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.transparent40));
            viewHolder.tv1.setBackgroundResource(R.drawable.btn_gray);
        }
    }
}
