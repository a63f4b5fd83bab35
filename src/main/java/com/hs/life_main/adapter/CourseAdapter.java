/*
 * Binds the user's own course list to item_mycourse rows, drawing the same fields as the course
 * cards in AllcourseAdapter but with no header row. The adapter starts no screens itself. A click
 * on the expert area goes to OnItemClickListener.on_V_Click, and a click on the whole card goes to
 * onItemClick, each with the bound position and bean. With no listener registered, both clicks are
 * ignored.
 */
package com.hs.life_main.adapter;

import android.content.Context;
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
import com.hs.biz_life.bean.CourseIndexBean;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder>{
    private Context mContext;
    private List<CourseIndexBean.MineCourseListBean> data;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private RequestOptions options;
    public CourseAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        // Placeholder and error drawable for the cover image; the expert avatar below is loaded
        // without these options.
        options = options.error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading);
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mycourse, null);
        ViewHolder holder  = new ViewHolder(view);
        holder.img_v = view.findViewById(R.id.img_v);
        holder.ll_item = view.findViewById(R.id.ll_item);
        holder.ll_expert = view.findViewById(R.id.ll_expert);
        holder.ll_expert_layout = view.findViewById(R.id.ll_expert_layout);
        holder.img_photo = view.findViewById(R.id.img_photo);
        holder.title = view.findViewById(R.id.title);
        holder.text_name = view.findViewById(R.id.text_name);
        holder.text_desc = view.findViewById(R.id.text_desc);
        holder.text_course_count = view.findViewById(R.id.text_course_count);
        holder.text_person_count = view.findViewById(R.id.text_person_count);
        holder.tv_tag = view.findViewById(R.id.tv_tag);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position and bean are final so the click listeners created below can capture them for
        // this row.
        final CourseIndexBean.MineCourseListBean bean = data.get(position);
        // The cover gets corners rounded by 5 dp, converted to pixels for the screen density.
        Glide.with(mContext).load(bean.getGraphicUrl())
                .apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(5.0F)))).into(holder.img_photo);
        holder.title.setText(bean.getCourseName());
        // An empty or null tag hides the view so a recycled row does not show a stale tag.
        if (bean.getTaglibPrise()!=null && !bean.getTaglibPrise().equals("")){
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(bean.getTaglibPrise());
        }else {
            holder.tv_tag.setVisibility(View.GONE);
        }
        // The expert block is shown only when connoisseur info exists; otherwise it is hidden.
        if (bean.getYcShjConnoisseurInfo() != null){
            Glide.with(mContext).load(bean.getYcShjConnoisseurInfo().getUserLogo()).into(holder.img_v);
            holder.ll_expert_layout.setVisibility(View.VISIBLE);
            holder.text_name.setText(bean.getYcShjConnoisseurInfo().getName());
            holder.text_desc.setText(bean.getYcShjConnoisseurInfo().getAWordIntroduction());
        }else {
            holder.ll_expert_layout.setVisibility(View.GONE);
        }
        // For example, a section number of 8 shows as "共8节课", and a join number of 120 shows as
        // "120人已参加".
        holder.text_course_count.setText("共"+String.valueOf(bean.getSectionNumber())+ "节课");
        holder.text_person_count.setText(String.valueOf(bean.getJoinNumber())+"人已参加");

        //v字体点击事件
        holder.ll_expert.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The listener field is read when the click happens, so a listener registered
                // after binding still receives clicks.
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null){
                    // This fires whether or not the bean has connoisseur info, so the receiver
                    // must allow for that info being null.
                    onItemClickListener.on_V_Click(v,position,bean);
                }
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position,bean);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setData runs.
        return data == null? 0 : data.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img_photo, img_v;
        private TextView title;
        private TextView text_name, text_desc, text_course_count, text_person_count;
        private LinearLayout ll_expert, ll_item, ll_expert_layout;
        private TextView tv_tag;

        public ViewHolder(View view){
            super(view);
        }
    }

    /**
     * Stores the given list reference without copying it and rebinds every row.
     */
    public void setData(List<CourseIndexBean.MineCourseListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position, CourseIndexBean.MineCourseListBean bean);
        /**
         * Receives clicks on the expert area; onItemClick receives clicks on the rest of the card.
         */
        void on_V_Click(View view, int position, CourseIndexBean.MineCourseListBean bean);
    }
}
