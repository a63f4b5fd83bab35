/*
 * Shows a list of FoodInfo items as rows with an image, a name and a selection box that appears
 * only in edit mode. Selection lives in each item's choose string, where "1" means selected. A
 * click flips that string and the icon, then notifies the host activity through its listener.
 * Tapping the image opens the food detail screen for that item. The adapter keeps the caller's
 * list object, so the caller sees the same items and choose flags.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.activity.foodsoutdate.OutDateFoodsEditActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;
import com.galdarix.uhome.common.util.MobEventHelper;

import java.util.List;

public class OutDateFoodsEditAdapter extends RecyclerView.Adapter<OutDateFoodsEditAdapter.ViewHolder> {

    private Context mContext;
    private List<FoodInfo> mDate;
    private OutDateFoodsEditActivity.OnItemSelectdListenr itemSelectdListenr;
    /**
     * Read only in onBindViewHolder, so setEdit changes nothing on screen until rows are bound
     * again.
     */
    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public OutDateFoodsEditAdapter(Context context, List<FoodInfo> date,
            OutDateFoodsEditActivity.OnItemSelectdListenr listenr) {
        mContext = context;
        mDate = date;
        this.itemSelectdListenr = listenr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View foodsEdit = LayoutInflater.from(parent.getContext()).inflate(R.layout.out_date_foods_edit_layout, parent, false);
        ViewHolder holder = new ViewHolder(foodsEdit);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both branches set visibility because recycled holders keep the state of the row they
        // last showed.
        if (isEdit) {
            holder.imgSelecte.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelecte.setVisibility(View.GONE);
        }
        final FoodInfo info = mDate.get(position);
        // bundled images are loaded from the server by their file name
        if (info.getImgUrl() != null && info.getImgUrl().contains("assets:")) {
            // For example, "assets:/foods/apple.png" splits on "/" to the last part "apple.png",
            // giving URL_FOOD_PIC + "/pic/publicFood/apple.png".
            String[] uuidtemp = info.getImgUrl().split("/");
            String uuid = uuidtemp[uuidtemp.length - 1];
            String url = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + uuid;
            GlideUtils.display(holder.imgMainImg, url);
        } else {
            GlideUtils.display(holder.imgMainImg, info.getImgUrl());
        }

        holder.tvFoodsName.setText(info.getName());

        // Only the exact string "1" counts as selected, and a null choose shows the empty box.
        // Calling equals on the literal avoids a null pointer.
        if ("1".equals(info.getChoose())) {
            holder.imgSelecte.setImageResource(R.drawable.delete_check);
        } else {
            holder.imgSelecte.setImageResource(R.drawable.delete_box);
        }

        // The click changes the model and icon directly without notifying the adapter. The
        // listener is called after the flag has changed, so it sees the new state.
        holder.imgSelecte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(info.getChoose())) {
                    info.setChoose("0");
                    holder.imgSelecte.setImageResource(R.drawable.delete_box);
                } else {
                    info.setChoose("1");
                    holder.imgSelecte.setImageResource(R.drawable.delete_check);
                }
                itemSelectdListenr.onItemSelected();
            }
        });

        holder.imgMainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobEventHelper.onEvent(mContext,"UM_HOME_039");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The item is passed as a Serializable extra under the key "f".
                bundle.putSerializable("f", mDate.get(position));
                intent.putExtras(bundle);
                intent.setClass(mContext, FoodDetailActivity.class);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than throwing.
        return mDate == null ? 0 : mDate.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_main_img)
        ImageView imgMainImg;
        @BindView(R.id.tv_foods_name)
        TextView tvFoodsName;
        @BindView(R.id.img_selecte)
        ImageView imgSelecte;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through the generated view binder, so they are set
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }

    }


}
