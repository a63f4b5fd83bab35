/*
 * Lists recipes from a RecipeListData, one card per entry of getCookbook_list, showing the
 * picture, name and effect text. A play icon is shown only when the recipe is marked as having a
 * video. Pictures load through Universal Image Loader with 10px rounded corners, using the loading
 * image for empty, in-progress and failed loads, and caching in memory and on disk. Tapping a card
 * passes the position and recipe id to the listener. setData swaps the whole data object and
 * redraws.
 */
package com.galdarix.uhome.appliance.kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.hs.biz_kitchen.bean.RecipeListData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class MajorDoAdapter extends RecyclerView.Adapter<MajorDoAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the whole response object, not just the list, so getData returns the same object that
     * was passed in.
     */
    private RecipeListData model;
    private RequestOptions options;
    DisplayImageOptions imageOptions;

    public MajorDoAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

        options = new RequestOptions();
        options = options.optionalTransform(new RoundedCorners(Utils.dpToPx(mContext, 5)))
                .error(R.drawable.hori_loding)
                .placeholder(R.drawable.hori_loding);

        // One options object is shared by every row, so all rows get the same caching and
        // rounding.
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.hori_loding)
                .showImageOnLoading(R.drawable.hori_loding).showImageOnFail(R.drawable.hori_loding)
                .displayer(new RoundedBitmapDisplayer(10)).cacheInMemory(true).cacheOnDisk(true)
                .build();
    }

    public void setData(RecipeListData model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public RecipeListData getData() {
        return model;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_major, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        holder.rl = v.findViewById(R.id.rl);
        holder.img_recipe = v.findViewById(R.id.img_recipe);
        holder.iv_show_player = v.findViewById(R.id.iv_show_player);
        holder.text_recipe_name = v.findViewById(R.id.text_recipe_name);
        holder.text_recipe_desc = v.findViewById(R.id.text_recipe_desc);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Read once per bind and captured by the click listener, so the id sent on a tap belongs
        // to the recipe shown at bind time.
        final RecipeListData.CookbookListBean recipe_bean = model.getCookbook_list().get(position);

        // Only the exact value 1 shows the play icon; 0 or any other value hides it with GONE,
        // which also frees its layout space.
        if (recipe_bean.getHave_video() == 1) {
            holder.iv_show_player.setVisibility(View.VISIBLE);
        } else {
            holder.iv_show_player.setVisibility(View.GONE);
        }

        // Universal Image Loader cancels any earlier load for the same ImageView, so a recycled
        // row does not end up with the previous recipe's picture.
        ImageLoader.getInstance().displayImage(recipe_bean.getCookbook_image(), holder.img_recipe, imageOptions);
        holder.text_recipe_name.setText(recipe_bean.getCookbook_name());
        holder.text_recipe_desc.setText(recipe_bean.getCookbook_effect());

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    // The recipe id comes from the bound item; with no listener set, the tap has
                    // no effect.
                    mOnItemClickListener.onItemClick(v, position, recipe_bean.getCookbook_id());
                }
            }
        });

    }


    //返回数据总数
    @Override
    public int getItemCount() {
        // Zero while no data is set; once set, getCookbook_list is assumed to be non-null.
        return model == null ? 0 : model.getCookbook_list().size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private ImageView img_recipe, iv_show_player;
        private TextView text_recipe_name, text_recipe_desc;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * recipe_id carries getCookbook_id of the tapped card.
         */
        void onItemClick(View view, int position, String recipe_id);
    }


}
