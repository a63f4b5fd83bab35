/*
 * Feeds a RecyclerView with course cards built from a list of ResultBean, optionally preceded by
 * one header view supplied from outside. getItemCount, getItemViewType and onBindViewHolder all
 * check VIEW_HEADER, so when a header exists adapter position 0 is the header and every later
 * position maps to data index position minus one. Clicking the header opens a login screen by
 * implicit action when no user is logged in, otherwise MyCourseActivity. Clicking a card's expert
 * area opens the expert screen, and clicking the card itself goes to the registered
 * OnItemClickListener. addHeaderView must run before the header row is created, because
 * onCreateViewHolder wraps the stored view directly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz_life.bean.AllCourseBean;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;
import com.hs.life_main.activity.MyCourseActivity;
import com.hs.utils.UserUtils;

import java.util.List;

public class AllcourseAdapter extends RecyclerView.Adapter<AllcourseAdapter.ViewHolder>{
    private Context mContext;
    private List<AllCourseBean.PageVoBean.ResultBean> data;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private RequestOptions options;
    /**
     * View type codes; they are only compared for equality with each other, so any two distinct
     * values work.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private View VIEW_HEADER;
    public AllcourseAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        // Shared load options for every image in this adapter: the same drawable serves as
        // placeholder while loading and as the image on failure.
        options = options.error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading);
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (viewType == TYPE_HEADER){
            // The header holder wraps the single stored VIEW_HEADER instead of inflating a layout,
            // and only rl_mycourse is looked up, so the card fields of a header holder stay null.
            holder  = new ViewHolder(VIEW_HEADER);
            holder.rl_mycourse = VIEW_HEADER.findViewById(R.id.rl_mycourse);
        }else {
            // Inflating with a null root means the item root's layout attributes are not resolved
            // against the RecyclerView.
            View view = inflater.inflate(R.layout.item_mycourse, null);
            holder = new ViewHolder(view);
            holder.ll_expert = view.findViewById(R.id.ll_expert);
            holder.ll_expert_layout = view.findViewById(R.id.ll_expert_layout);
            holder.ll_item = view.findViewById(R.id.ll_item);
            holder.img_photo = view.findViewById(R.id.img_photo);
            holder.img_v = view.findViewById(R.id.img_v);
            holder.title = view.findViewById(R.id.title);
            holder.text_name = view.findViewById(R.id.text_name);
            holder.text_desc = view.findViewById(R.id.text_desc);
            holder.text_course_count = view.findViewById(R.id.text_course_count);
            holder.text_person_count = view.findViewById(R.id.text_person_count);
            holder.tv_tag = view.findViewById(R.id.tv_tag);
        }

        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isHeaderView(position)){
            holder.rl_mycourse.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!UserUtils.isUserLogined()){
                        Intent intent = new Intent();
                        intent.setAction("before.NewLoginMainActivity");
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, MyCourseActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }else {
            if (haveHeaderView()){
                // Skips past the header slot, e.g. with a header, adapter position 3 reads data
                // index 2.
                position = position -1;
            }
            AllCourseBean.PageVoBean.ResultBean bean = data.get(position);
            // The cover image gets corners rounded by 5 dp, converted to pixels for the current
            // screen density.
            Glide.with(mContext).load(bean.getGraphicUrl()).apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(5.0F)))).into(holder.img_photo);
            holder.title.setText(bean.getCourseName());
            // The tag shows only for a non-null, non-empty string; otherwise it is set to GONE so
            // a recycled row does not keep the previous card's tag.
            if (bean.getTaglibPrise()!=null && !bean.getTaglibPrise().equals("")){
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_tag.setText(bean.getTaglibPrise());
            }else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            // The expert block, with avatar, name and one-line intro, appears only when the bean
            // carries connoisseur info, and is hidden otherwise for the same recycling reason.
            if (bean.getYcShjConnoisseurInfo() != null){
                Glide.with(mContext).load(bean.getYcShjConnoisseurInfo().getUserLogo()).apply(options).into(holder.img_v);
                holder.ll_expert_layout.setVisibility(View.VISIBLE);
                holder.text_name.setText(bean.getYcShjConnoisseurInfo().getName());
                holder.text_desc.setText(bean.getYcShjConnoisseurInfo().getAWordIntroduction());
            }else {
                holder.ll_expert_layout.setVisibility(View.GONE);
            }
            // For example, a section number of 12 shows as "共12节课".
            holder.text_course_count.setText("共"+String.valueOf(bean.getSectionNumber())+ "节课");
            holder.text_person_count.setText(String.valueOf(bean.getJoinNumber())+"人已参加");
            // Captures the data index, not the adapter position, so the item listener receives an
            // index into data.
            final int finalPosition = position;
            holder.ll_expert.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    // A click does nothing when the bean has no connoisseur info; otherwise the id
                    // is passed as a string extra under "connoisseur_id".
                    if (bean.getYcShjConnoisseurInfo() != null){
                        intent.setAction("com.hs.ExpertActivity");
                        intent.putExtra("connoisseur_id",""+bean.getYcShjConnoisseurInfo().getId());
                        mContext.startActivity(intent);
                    }
                }
            });
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(v,finalPosition,bean);
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, and the header adds one row on top, so a header with no
        // data still yields one row.
        int count = (data == null? 0: data.size());
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img_photo;
        private ImageView img_v;
        private TextView title;
        private TextView text_name, text_desc, text_course_count, text_person_count;
        private LinearLayout ll_expert, ll_item, ll_expert_layout;
        private RelativeLayout rl_mycourse;
        private TextView tv_tag;

        public ViewHolder(View view){
            super(view);
        }
    }
    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)){
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }
    private boolean isHeaderView(int position) {
        // The header can only sit at position 0, and only once one has been added.
        return haveHeaderView() && position == 0;
    }
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }
    public void setData(List<AllCourseBean.PageVoBean.ResultBean> data){
        this.data = data;
        notifyDataSetChanged();
    }
    //添加headerview
    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            // Only one header is supported; a second call throws instead of replacing it.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Forces full width and content height on the header, because onCreateViewHolder uses
            // the view as is.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            // Tells the RecyclerView that a row appeared at position 0, which shifts every
            // existing card down by one.
            notifyItemInserted(0);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        /**
         * The position passed here is the data index with the header already subtracted.
         */
        void onItemClick(View view, int position, AllCourseBean.PageVoBean.ResultBean data);
    }
}
