/*
 * Lists course lessons with name, a one-based lesson number, a price label, a rounded cover image
 * and a progress badge. setDataCalss replaces the list and redraws all rows. onBindViewHolder
 * derives each label from the bean and stores the position as the tag of the row container. The
 * holder's click handler reads that tag back to report the bean to the listener.
 */
package com.hs.life_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz_life.bean.CourseInfoBean;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount is 0 until setDataCalss supplies a list.
     */
    private List<CourseInfoBean.YcShjCourseInfosBean> TutorialClass = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private int position;
    /**
     * Placeholder and error image are both icon_loading. A rounded-corner transform is added when
     * each image is loaded.
     */
    private RequestOptions options;

    public TutorialAdapter(Context context) {
        this.context = context;
        this.TutorialClass=this.TutorialClass;
        options = new RequestOptions();
        options = options.error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading);
    }

    @Override
    public TutorialAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new MyViewHolder(LayoutInflater.from(context).
               inflate(R.layout.tutotrial_item,parent,false));
    }

    @Override
    public void onBindViewHolder(TutorialAdapter.MyViewHolder holder, int position) {
        // The "0.00" pattern always prints two decimals.
        DecimalFormat df = new DecimalFormat("0.00");
        this.position=position;
        holder.tv.setText(this.TutorialClass.get(position).getCourseName());
        // The lesson number is the position plus one: position 0 shows "第1课".
        holder.tv_class.setText("第"+(position+1)+"课");
        // isBuy 2 shows the bought label and 0 shows the free label. Any other value shows the
        // price.
        if (this.TutorialClass.get(position).getIsBuy() == 2) {
            holder.tv_price.setText("已购买");
        } else if (this.TutorialClass.get(position).getIsBuy() == 0) {
            holder.tv_price.setText("免费");
        } else {
            // The price is currentPrise divided by 100.0: 1990 becomes "¥ 19.90", and 500 becomes
            // "¥ 5.00".
            holder.tv_price.setText("¥ " + df.format(this.TutorialClass.get(position).getCurrentPrise() / 100.0));
        }
        // Corner radius comes from DensityUtil.dp2px(5).
        Glide.with(context).load(this.TutorialClass.get(position).getGraphicUrl()).apply(options.optionalTransform
                (new RoundedCorners(DensityUtil.dp2px(5)))).into(holder.iv_graphicUrl);
        // Only join status 1 or 2 sets a badge. Other values clear the background so a reused
        // holder shows no badge.
        if(1==this.TutorialClass.get(position).getJoinStatus())
        {
            holder.iv_finish.setBackgroundResource(R.drawable.learning);
        }else if(2==this.TutorialClass.get(position).getJoinStatus())
        {
            holder.iv_finish.setBackgroundResource(R.drawable.tutorial_finish);
        }else
        {
            holder.iv_finish.setBackgroundResource(0);
        }
        // The click handler uses this tag to find the bean, and each rebind refreshes it.
        holder.rl_item.setTag(position);


    }

    @Override
    public int getItemCount() {
        return TutorialClass.size();
    }
    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public void setDataCalss(List<CourseInfoBean.YcShjCourseInfosBean> Classlist) {
        this.TutorialClass = Classlist;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv,tv_class,tv_price;
        ImageView iv_graphicUrl,iv_finish;
        RelativeLayout rl_item;
        public MyViewHolder(View view) {
            super(view);
            tv = (TextView)view.findViewById(R.id.tv_step);
            iv_graphicUrl=(ImageView)view.findViewById(R.id.iv_graphicUrl);
            iv_finish=(ImageView)view.findViewById(R.id.iv_finish);
            rl_item=(RelativeLayout)view.findViewById(R.id.rl_item);
            // Only the row container is clickable, so each tap ends in onClick below.
            rl_item.setOnClickListener(this);
            tv_class=(TextView)view.findViewById(R.id.tv_class);
            tv_price=(TextView)view.findViewById(R.id.tv_price);

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mOnItemClickListener != null) {
                // The Integer tag is unboxed to the index stored at bind time, and the bean is
                // read from the current list.
                mOnItemClickListener.onItemClick(v,
                        TutorialClass.get((int) v.getTag()));
            }
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {

        /**
         * Receives the tapped view and its bean, not the position.
         */
        void onItemClick(View view, CourseInfoBean.YcShjCourseInfosBean bean);
    }

}
