/*
 * Shows a list of ExpertAllCourseBean courses in a RecyclerView, one item_mycourse row per bean,
 * and reports row taps to an optional listener. The caller builds the adapter with a Context,
 * supplies the list through setData and may register an OnItemClickListener. onCreateViewHolder
 * inflates a row and caches its views in a ViewHolder, and onBindViewHolder copies one bean's
 * cover, title, counts, tag and expert details into them. Until setData is called the list is null
 * and getItemCount reports zero, so no row is bound.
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
import com.hs.biz_life.bean.ExpertAllCourseBean;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;

import java.util.List;

public class ExpertAllcourseAdapter extends RecyclerView.Adapter<ExpertAllcourseAdapter.ViewHolder> {
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Shared Glide options: the icon_loading drawable is shown while an image loads and when
     * loading fails; onBindViewHolder adds a rounded-corner transform to them for the cover.
     */
    private RequestOptions options;
    /**
     * Null until setOnItemClickListener is called; the click handler reads it at tap time, so taps
     * made before that are ignored.
     */
    private OnItemClickListener onItemClickListener;


    public ExpertAllcourseAdapter(Context mContext) {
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
        View view = inflater.inflate(R.layout.item_mycourse, null);

        ViewHolder holder = new ViewHolder(view);
        // Each view reference is looked up once here and kept in the holder, so binding a recycled
        // row needs no further findViewById calls.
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


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final ExpertAllCourseBean bean = data.get(position);
        Glide.with(mContext).load(bean.getGraphicUrl()).apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(5)))).into(viewHolder.img_photo);

        // When the bean has no expert info, the else branch blanks the expert image and texts,
        // because a recycled holder would otherwise still show the previous row's expert.
        if (bean.getYcShjConnoisseurInfo() != null) {
            Glide.with(mContext).load(bean.getYcShjConnoisseurInfo().getUserLogo()).into(viewHolder.img_v);
            viewHolder.text_name.setText(bean.getYcShjConnoisseurInfo().getName());
            viewHolder.text_desc.setText(bean.getYcShjConnoisseurInfo().getAWordIntroduction());
        } else {
            Glide.with(mContext).clear(viewHolder.img_v);
            viewHolder.text_name.setText("");
            viewHolder.text_desc.setText("");
        }


        viewHolder.title.setText(bean.getCourseName());

        // Builds the count text around the section number, e.g. getSectionNumber() of 12 gives
        // "共12节课"; the next line does the same with the join number, e.g. 350 gives "350人已参加".
        viewHolder.text_course_count.setText("共" + String.valueOf(bean.getSectionNumber()) + "节课");

        viewHolder.text_person_count.setText(String.valueOf(bean.getJoinNumber()) + "人已参加");
        // The tag is shown only for a non-null, non-empty string; otherwise the view is set to
        // GONE so a reused row does not keep an old tag.
        if (bean.getTaglibPrise() != null && !bean.getTaglibPrise().equals("")) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(bean.getTaglibPrise());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }

        if (bean.getYcShjConnoisseurInfo() != null) {
            Glide.with(mContext).load(bean.getYcShjConnoisseurInfo().getUserLogo()).into(viewHolder.img_v);
        }
        // A new listener is set on every bind, replacing the one from the row's previous item; it
        // captures this bind's position and bean and passes them to the callback after handing the
        // click to VdsAgent.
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

    private List<ExpertAllCourseBean> data;

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row; passing null
     * empties the list, since getItemCount then returns zero.
     */
    public void setData(List<ExpertAllCourseBean> data) {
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListene) {
        this.onItemClickListener = onItemClickListene;
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ExpertAllCourseBean item);

    }
}
