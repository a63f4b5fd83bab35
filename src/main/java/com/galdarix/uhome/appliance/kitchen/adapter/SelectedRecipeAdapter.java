/*
 * Lists the recipes of a PobiRecipeBean in a RecyclerView, each row showing the recipe image, name
 * and effect text. getItemViewType marks a recipe whose have_video is 1 as a media row, and
 * onCreateViewHolder shows the media icon only in holders made for that type. setData swaps in a
 * new model and redraws every row. A row click passes its position and the recipe's cookbook id to
 * the OnItemClickListener if one is set.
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
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.CenterCropRoundCornerTransform;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.hs.biz_kitchen.bean.PobiRecipeBean;


public class SelectedRecipeAdapter extends RecyclerView.Adapter<SelectedRecipeAdapter.ViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private PobiRecipeBean model;

    private RequestOptions options;

    private static final int TYPE_NO_MEDIA = 0;
    private static final int TYPE_MEDIA = 1;

    private OnItemClickListener mOnItemClickListener;

    public SelectedRecipeAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        options = new RequestOptions();
        // The image goes through CenterCropRoundCornerTransform with a 5 dp radius converted to
        // pixels. One options object is shared by every row's image load, with the loading
        // drawable as placeholder and error image.
        options = options.transform(new CenterCropRoundCornerTransform(Utils.dpToPx(mContext, 5)))
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);
    }

    public void setData(PobiRecipeBean model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public PobiRecipeBean getData() {
        return model;
    }

    /**
     * Only have_video equal to 1 gives TYPE_MEDIA; 0 or any other value gives TYPE_NO_MEDIA. There
     * is no null check on the model here, which holds because RecyclerView asks only for positions
     * below getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        final PobiRecipeBean.CookbookListBean bean = model.getCookbook_list().get(position);
        return bean.getHave_video() == 1 ? TYPE_MEDIA : TYPE_NO_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout and differ only in the media icon's visibility,
        // which is set once per holder. A recycled holder keeps its view type, so onBindViewHolder
        // never has to reset the icon.
        ViewHolder holder = null;
        if (viewType == TYPE_MEDIA) {
            View view = mInflater.inflate(R.layout.item_selected_recipe, parent, false);
            holder = new ViewHolder(view);
            holder.iv_media.setVisibility(View.VISIBLE);
        } else if (viewType == TYPE_NO_MEDIA) {
            View view = mInflater.inflate(R.layout.item_selected_recipe, parent, false);
            holder = new ViewHolder(view);
            holder.iv_media.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PobiRecipeBean.CookbookListBean bean = model.getCookbook_list().get(position);
        Glide.with(mContext).load(bean.getCookbook_image()).apply(options).into(holder.img_recipe);
        holder.text_name.setText(bean.getCookbook_name());
        holder.text_desc.setText(bean.getCookbook_effect());
        // A new listener per bind captures this bean and position, so a recycled row reports the
        // recipe it was last bound to.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, position, bean.getCookbook_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.getCookbook_list().size();
    }

    /**
     * All five child views are looked up once, when the holder is created, so each bind only sets
     * their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_recipe;
        private TextView text_name;
        private TextView text_desc;
        private LinearLayout ll;
        private ImageView iv_media;

        public ViewHolder(View view) {
            super(view);
            img_recipe = view.findViewById(R.id.img_recipe);
            text_name = view.findViewById(R.id.text_name);
            text_desc = view.findViewById(R.id.text_desc);
            ll = view.findViewById(R.id.ll);
            iv_media = view.findViewById(R.id.iv_media);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position,String cookbook_id);
    }

}
