/*
 * Shows ExpertGoodsBean.ResultBean entries in a RecyclerView, each row pairing an expert's
 * portrait, badge, name, identity and one-line introduction with an article cover and title. The
 * caller supplies the list with setData and may register an OnItemClickListener.
 * onCreateViewHolder inflates item_expert_goods and caches its views in the holder, and
 * onBindViewHolder fills them from the bean at that position. A null list yields a count of zero,
 * so nothing is bound before setData.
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
import com.hs.biz_life.bean.ExpertGoodsBean;
import com.hs.life_main.DensityUtil;
import com.hs.life_main.R;

import java.util.List;

public class ExpertGoodsAdapter extends RecyclerView.Adapter<ExpertGoodsAdapter.ViewHolder> {
    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Loading and error drawable shared by the head and cover image loads; each of those loads
     * adds its own rounded-corner transform.
     */
    private RequestOptions options;
    private OnItemClickListener onItemClickListener;


    public ExpertGoodsAdapter(Context mContext) {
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
        View view = inflater.inflate(R.layout.item_expert_goods, null);

        ViewHolder holder = new ViewHolder(view);
        holder.img_head = view.findViewById(R.id.img_head);
        holder.text_position = view.findViewById(R.id.text_position);
        holder.img_v = view.findViewById(R.id.img_v);
        holder.rankname = view.findViewById(R.id.rankname);
        holder.text_desc = view.findViewById(R.id.text_desc);

        holder.img_goods = view.findViewById(R.id.img_goods);
        holder.goods_desc = view.findViewById(R.id.goods_desc);
        holder.ll_contaner = view.findViewById(R.id.ll_contaner);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final ExpertGoodsBean.ResultBean bean = data.get(position);
        Glide.with(mContext).load(bean.getUser_logo()).into(viewHolder.img_v);
        // The head image gets a corner radius from dp2px(300) and the cover, two lines down, from
        // dp2px(20), so the head is rounded far more heavily than the cover; the badge image img_v
        // is loaded without these options.
        Glide.with(mContext).load(bean.getHead_portrait()).apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(300)))).into(viewHolder.img_head);

        viewHolder.text_position.setText(bean.getName());
        viewHolder.rankname.setText(bean.getConnoissseur_identity());
        viewHolder.text_desc.setText(bean.getA_word_introduction());

        Glide.with(mContext).load(bean.getCover_url()).apply(options.optionalTransform(new RoundedCorners(DensityUtil.dp2px(20)))).into(viewHolder.img_goods);
        viewHolder.goods_desc.setText(bean.getArticle_title());
        // Only the ll_contaner area is clickable; the listener is replaced on each bind and, after
        // VdsAgent receives the click, passes this bind's position and bean to the callback only
        // when a listener has been set.
        viewHolder.ll_contaner.setOnClickListener(new View.OnClickListener() {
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

    private List<ExpertGoodsBean.ResultBean> data;
    /**
     * Holds the caller's list reference and redraws all rows; null is allowed and shows an empty
     * list.
     */
    public void setData(List<ExpertGoodsBean.ResultBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_head, img_v,img_goods;
        private TextView text_position, rankname, text_desc,goods_desc;
        private LinearLayout ll_contaner;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListene) {
        this.onItemClickListener = onItemClickListene;
    }    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ExpertGoodsBean.ResultBean bean);
    }
}
