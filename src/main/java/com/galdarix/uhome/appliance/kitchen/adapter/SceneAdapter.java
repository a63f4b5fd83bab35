/*
 * Shows scene modes from a SceneModel as icon-and-name tiles, loading each mode's normal-state
 * image with Glide. A tap reports only the position to the listener, so the caller looks up the
 * mode in its own SceneModel. setData replaces the model and redraws.
 */
package com.galdarix.uhome.appliance.kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.bean.SceneModel;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setData; getItemCount returns zero until then.
     */
    private SceneModel model;

    public SceneAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(SceneModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_scene, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        holder.ll_control = v.findViewById(R.id.ll_control);
        holder.img_scene = v.findViewById(R.id.img_scene);
        holder.text_scene = v.findViewById(R.id.text_scene);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The list from getModes is indexed directly, so it must be non-null and no shorter than
        // getItemCount reported.
        final SceneModel.ModesBean mode = model.getModes().get(position);
        // Only the normal image is loaded; tiles here have no selected state.
        Glide.with(mContext)
                .load(mode.getInNormalImage())
                .into(holder.img_scene);
        holder.text_scene.setText(mode.getModeName());

        holder.ll_control.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    //返回数据总数
    @Override
    public int getItemCount() {
        // Counts getModes on each call, so adding or removing modes takes effect only after
        // setData or another notify call.
        return model == null ? 0 : model.getModes().size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_control;
        private ImageView img_scene;
        private TextView text_scene;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
