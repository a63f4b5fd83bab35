/*
 * Shows CourseIndexBean.ExpertCourseListBean courses in a RecyclerView using item_expert_course
 * rows, each with a cover, title, optional tag, optional expert block and section and join counts.
 * The caller supplies the list through setData and a listener through setOnItemClickListener;
 * onCreateViewHolder caches each row's views and onBindViewHolder fills them and wires two click
 * targets. Taps on the ll_expert view go to on_V_Click and taps on ll_item go to onItemClick, so a
 * listener must implement both. A null list gives a count of zero, so no row is bound before
 * setData.
 */
package com.hs.life_main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class ExpertcourseAdapter extends RecyclerView.Adapter<ExpertcourseAdapter.ViewHolder> {
    private Context mContext;
    private final LayoutInflater inflater;
    private RequestOptions options;
    private OnItemClickListener onItemClickListener;


    public ExpertcourseAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        options = options
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.item_expert_course, null);

        ViewHolder holder = new ViewHolder(view);
        holder.ll_item = view.findViewById(R.id.ll_item);
        holder.ll_expert = view.findViewById(R.id.ll_expert);
        holder.img_photo = view.findViewById(R.id.img_photo);
        holder.img_v = view.findViewById(R.id.img_v);
        holder.title = view.findViewById(R.id.title);
        holder.text_name = view.findViewById(R.id.text_name);
        holder.text_desc = view.findViewById(R.id.text_desc);
        holder.text_course_count = view.findViewById(R.id.text_course_count);
        holder.text_person_count = view.findViewById(R.id.text_person_count);
        holder.tv_tag = view.findViewById(R.id.tv_tag);
        // This is the view whose visibility follows whether a course has expert info.
        holder.ll_expert_layout = view.findViewById(R.id.ll_expert_layout);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final CourseIndexBean.ExpertCourseListBean bean = data.get(position);
        Glide.with(mContext).load(bean.getGraphicUrl()).apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(5)))).into(viewHolder.img_photo);


        viewHolder.title.setText(bean.getCourseName());
        // The tag appears only for a non-null, non-empty string and is set to GONE otherwise, so a
        // recycled row never keeps an earlier course's tag.
        if (bean.getTaglibPrise() != null && !bean.getTaglibPrise().equals("")) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(bean.getTaglibPrise());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }

        CourseIndexBean.ExpertCourseListBean.YcShjConnoisseurInfoBean ycShjConnoisseurInfo = bean.getYcShjConnoisseurInfo();
        // With no expert info the whole ll_expert_layout is hidden instead of clearing its texts,
        // which keeps any image and texts left from a previous item out of sight; with info it is
        // made visible again, because the holder may come from a row where it was hidden.
        if(ycShjConnoisseurInfo!=null){
            Glide.with(mContext).load(bean.getYcShjConnoisseurInfo().getUserLogo()).into(viewHolder.img_v);

            viewHolder.ll_expert_layout.setVisibility(View.VISIBLE);
            viewHolder.text_name.setText(ycShjConnoisseurInfo.getName());
            viewHolder.text_desc.setText(ycShjConnoisseurInfo.getAWordIntroduction());
        }else{
            viewHolder.ll_expert_layout.setVisibility(View.GONE);
        }




        // For example, getSectionNumber() of 8 gives "共8节课", and getJoinNumber() of 120 gives
        // "120人已参加" on the next text view.
        viewHolder.text_course_count.setText("共" + String.valueOf(bean.getSectionNumber()) + "节课");

        viewHolder.text_person_count.setText(String.valueOf(bean.getJoinNumber()) + "人已参加");


        // Both listeners are replaced on each bind and capture this bind's position and bean; each
        // hands the click to VdsAgent first and then calls the callback only if one is set.
        viewHolder.ll_expert.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    onItemClickListener.on_V_Click(v, position, bean);
                }
            }
        });
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private List<CourseIndexBean.ExpertCourseListBean> data;

    /**
     * Stores the caller's list reference, not a copy, and redraws every row.
     */
    public void setData(List<CourseIndexBean.ExpertCourseListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private LinearLayout ll_expert;
        private ImageView img_photo;
        private ImageView img_v;
        private TextView title;
        private TextView text_name;
        private TextView text_desc;
        private TextView text_course_count;
        private TextView text_person_count;
        private TextView tv_tag;

        private LinearLayout ll_expert_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListene) {
        this.onItemClickListener = onItemClickListene;
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        /**
         * Called for a tap on the row's ll_item view.
         */
        void onItemClick(View view, int position, CourseIndexBean.ExpertCourseListBean item);

        /**
         * Called for a tap on the ll_expert view, with the same position and course that
         * onItemClick would receive for that row.
         */
        void on_V_Click(View view, int position, CourseIndexBean.ExpertCourseListBean item);
    }
}
