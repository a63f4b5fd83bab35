/*
 * Binds a list of CookBook entries to RecyclerView rows that show each recipe's name and image.
 * The adapter reports zero items until setDate supplies a list, and setDate also triggers the
 * refresh. A row becomes clickable only if setOnItemClickListener ran before the row was bound. A
 * click reports the row position to that listener and then opens RecipesDetailActivity with the
 * cookbook id.
 */
package com.galdarix.uhome.activity.electronicscale.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HRecyclerViewAdapter extends RecyclerView.Adapter<HRecyclerViewAdapter.HImageHolder> {
    private final Context context;
    /**
     * Stays null until setDate is called; getItemCount treats null as an empty list.
     */
    private List<CookBook> menuInfos;

    private OnItemClickListener onItemClickListener;

    public HRecyclerViewAdapter(Context context) {
        this.context = context;

    }

    /**
     * Stores the caller's list itself, so later changes to that list appear on the next refresh.
     */
    public void setDate(List<CookBook> menuInfos) {
        this.menuInfos = menuInfos;
        notifyDataSetChanged();
    }

    @Override
    public HImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给ViewHolder设置布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_electornic_scale_menu_recommed_layout, parent, false);
        return new HImageHolder(view);
    }

    /**
     * 填充onCreateViewHolder方法返回的holder中的控件
     */
    @Override
    public void onBindViewHolder(HImageHolder holder, final int position) {
        final CookBook menuInfo = menuInfos.get(position);

        holder.tv_menu.setText(menuInfo.getCookbook_name());


        // The shared ImageLoader is given the cookbook_image string and loads the result into
        // iv_menu.
        ImageLoader.getInstance().displayImage(menuInfo.getCookbook_image(), holder.iv_menu);


        // Without a registered listener no click handler is set, so the row ignores taps and opens
        // nothing.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The position is read at click time from the holder, but the recipe id below
                    // comes from menuInfo, which was captured when the row was bound.
                    onItemClickListener.onItemClick(holder.getLayoutPosition());

                    Intent intent = new Intent();
                    intent.setClass(context, RecipesDetailActivity.class);
                    intent.putExtra("cookbook_id", menuInfo.getCookbook_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return menuInfos == null ? 0 : menuInfos.size();
    }

    public class HImageHolder extends RecyclerView.ViewHolder {
        public ImageView iv_menu;
        public TextView tv_menu;


        public HImageHolder(View itemView) {
            super(itemView);
            // The image id is taken from com.hs.biz.personal.R, while the text id comes from the
            // app's own R.
            iv_menu = (ImageView) itemView.findViewById(com.hs.biz.personal.R.id.iv_menu);
            tv_menu = (TextView) itemView.findViewById(R.id.tv_menu);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
