/*
 * Shows a list of courses passed in through setData, which replaces the list and redraws it. Each
 * row loads a rounded cover image and shows the title, an optional price tag, an optional expert
 * block, the section count and the join count. A tap on the expert block opens an expert screen
 * through an implicit action carrying connoisseur_id. A tap on the row goes to
 * OnItemClickListener.
 */
package com.hs.life_main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz_life.bean.MycourseBean;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Held by reference and replaced only through setData; while it is null the list shows zero
     * rows.
     */
    private List<MycourseBean.ResultBean> data;
    private RequestOptions options;

    public MyCourseAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        // The error and placeholder icons are set once here; the rounded-corner transform is added
        // for each bind in onBindViewHolder.
        options = options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mycourse, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        viewHolder.ll_expert = (LinearLayout) view.findViewById(R.id.ll_expert);
        viewHolder.ll_expert_layout = (LinearLayout) view.findViewById(R.id.ll_expert_layout);
        viewHolder.img_photo = (ImageView) view.findViewById(R.id.img_photo);
        viewHolder.img_v = (ImageView) view.findViewById(R.id.img_v);
        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.text_name = (TextView) view.findViewById(R.id.text_name);
        viewHolder.text_desc = (TextView) view.findViewById(R.id.text_desc);
        viewHolder.text_course_count = (TextView) view.findViewById(R.id.text_course_count);
        viewHolder.text_person_count = (TextView) view.findViewById(R.id.text_person_count);
        viewHolder.tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured as final so the click closures report the position this row had
        // when it was bound.
        final MycourseBean.ResultBean bean = data.get(position);
        Glide.with(mContext)
                .load(bean.getGraphicUrl())
                .apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(5))))
                .into(holder.img_photo);
        holder.title.setText(bean.getCourseName());
        // The price tag is shown only when the text is neither null nor empty, and it is hidden
        // otherwise so that recycled rows do not keep an old tag.
        if (bean.getTaglibPrise() != null && !bean.getTaglibPrise().equals("")) {
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(bean.getTaglibPrise());
        } else {
            holder.tv_tag.setVisibility(View.GONE);
        }
        // With no expert info the expert block is hidden, and its avatar, name and intro are left
        // as they were.
        final MycourseBean.ResultBean.YcShjConnoisseurInfoBean accountInfo = bean.getYcShjConnoisseurInfo();
        if (accountInfo != null) {
            Glide.with(mContext)
                    .load(bean.getYcShjConnoisseurInfo().getUserLogo())
                    .into(holder.img_v);
            holder.ll_expert_layout.setVisibility(View.VISIBLE);
            holder.text_name.setText(accountInfo.getName());
            holder.text_desc.setText(accountInfo.getAWordIntroduction());
        } else {
            holder.ll_expert_layout.setVisibility(View.GONE);
        }


        // For example, 12 sections give "共12节课" and 340 joins give "340人已参加".
        holder.text_course_count.setText("共" + String.valueOf(bean.getSectionNumber()) + "节课");
        holder.text_person_count.setText(String.valueOf(bean.getJoinNumber()) + "人已参加");


        holder.ll_expert.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // The tap does nothing when the course has no expert; otherwise the expert id is
                // sent as a string extra.
                if (bean.getYcShjConnoisseurInfo() != null) {
                    intent.setAction("com.hs.ExpertActivity");
                    intent.putExtra("connoisseur_id", "" + bean.getYcShjConnoisseurInfo().getId());
                    mContext.startActivity(intent);
                }

            }
        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onItemClickListener != null) {
                    // The listener receives the same bean object that was bound, not a copy looked
                    // up again from the list.
                    onItemClickListener.onItemClick(view, position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so onBindViewHolder is never called before setData.
        return data == null ? 0 : data.size();
    }


    /**
     * The view fields are filled in by onCreateViewHolder instead of this constructor, so a holder
     * built in any other way has null views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_photo;
        private ImageView img_v;
        private TextView title;
        private TextView text_course_count;
        private TextView text_person_count;
        private TextView text_name;
        private TextView text_desc;
        private LinearLayout ll_expert;
        private LinearLayout ll_expert_layout;
        private LinearLayout ll_item;
        private TextView tv_tag;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MycourseBean.ResultBean data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This swaps in the caller's list and redraws all rows through notifyDataSetChanged, without
     * computing a diff.
     */
    public void setData(List<MycourseBean.ResultBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
