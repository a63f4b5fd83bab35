/*
 * Shows a list of Commodity items in a RecyclerView, one inflated row per item with an image, a
 * sell price and a struck-through market price. The list and context come from the constructor and
 * are read on every bind. Tapping a row's image passes that item's fields to
 * ShopDetailsActivity.startActivity.
 */
package com.smart.haier.zhenwei.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.Commodity;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import java.util.List;

public class MiaoshaAdapter extends RecyclerView.Adapter<MiaoshaAdapter.ViewHolder> {

    private List<Commodity> mList;
    private Context mContext;


    public MiaoshaAdapter(Context context, List<Commodity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.miao_sha_layout_zhenwei, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Commodity commodity = mList.get(position);
        DisplayImageUtils.displayImage(commodity.getPic(), holder.mImgMain);
        // The sell price shows getDiscount and the market price shows getPrice, each with the yuan
        // sign in front. A discount of 9.9 shows as ￥9.9.
        holder.mTvSellPrice.setText("￥" + commodity.getDiscount());
        holder.mTvMarketPrice.setText("￥" + commodity.getPrice());
        // The strike-through bit is ORed into the existing paint flags, so a recycled row keeps
        // its other flags, and setting the bit again changes nothing.
        holder.mTvMarketPrice.getPaint().setFlags(holder.mTvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A new handler is registered through RxViewUtils on every bind. It captures this
        // position's commodity, so a tap opens details for the item the row shows now.
        RxViewUtils.click(holder.mImgMain, t -> {

            ShopDetailsActivity.startActivity(mContext, commodity.getPic(), commodity.getContent(), commodity.getCartNum(),
                            commodity.getProductNum(), commodity.getPid(), commodity.getDiscount(), commodity.getPrice(), commodity.getTitle());

        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to index it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImgMain;
        TextView mTvSellPrice, mTvMarketPrice;

        ViewHolder(View itemView) {
            super(itemView);
            mImgMain = (ImageView) itemView.findViewById(R.id.img_main);
            mTvSellPrice = (TextView) itemView.findViewById(R.id.tv_sell_price);
            mTvMarketPrice = (TextView) itemView.findViewById(R.id.tv_market_price);
        }
    }
}
