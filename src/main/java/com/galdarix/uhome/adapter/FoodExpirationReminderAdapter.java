/*
 * Lists stored foods with a selectable check box, a picture, the days left or days past expiry and
 * the expiry date. Each bind reads one FoodInfo and writes its choose flag when the box is tapped,
 * then tells the activity's listener. Tapping the row opens the food detail screen with that
 * FoodInfo. The adapter keeps the caller's list itself, so choices made here are seen by its
 * owner.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.foodsoutdate.FoodExpirationReminderActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FoodExpirationReminderAdapter extends RecyclerView.Adapter<FoodExpirationReminderAdapter.ViewHolder> {
    private List<FoodInfo> mData;
    private Context context;
    private FoodExpirationReminderActivity.OnItemSelectdListenr listenr;

    public FoodExpirationReminderAdapter(Context context, List<FoodInfo> data, FoodExpirationReminderActivity.OnItemSelectdListenr listenr) {
        super();
        this.context = context;
        // The list is stored as given, not copied; getItemCount treats null as empty.
        this.mData = data;
        this.listenr = listenr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.food_expiration_reminder_item, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position)
    {
        final FoodInfo fi = mData.get(position);
        // A picture path containing "assets:" is rebuilt as a server URL from its last path
        // segment. For example, "assets:/food/apple.png" becomes URL_FOOD_PIC +
        // "/pic/publicFood/apple.png", while any other value is passed to Glide unchanged.
        if(fi.getImgUrl()!=null&&fi.getImgUrl().contains("assets:")){
            String[] url=fi.getImgUrl().split("/");
            String path=HttpConstant.URL_FOOD_PIC+"/pic/publicFood/"+url[url.length-1];
            GlideUtils.display(viewHolder.imgShow,path);//将图片加载进imageview
        }else{
            GlideUtils.display(viewHolder.imgShow,fi.getImgUrl());//将图片加载进imageview
        }
        viewHolder.foodName.setText(fi.getName());
        // Only the string "1" counts as chosen; "0", null or anything else shows the empty box.
        if("1".equals(fi.getChoose()))
            viewHolder.imagCheck.setImageResource(R.drawable.delete_check);
        else
            viewHolder.imagCheck.setImageResource(R.drawable.delete_box);
        // Flips the model flag and the icon together so a later rebind shows the same state, then
        // asks the listener to react to the new selection.
        viewHolder.imagCheck.setOnClickListener((v) -> {
                if("1".equals(fi.getChoose())){
                    fi.setChoose("0");
                    viewHolder.imagCheck.setImageResource(R.drawable.delete_box);
                }else{
                    fi.setChoose("1");
                    viewHolder.imagCheck.setImageResource(R.drawable.delete_check);
                }
                listenr.onItemSelected();
        });
        // Whole days since production, truncated: 3.5 days elapsed gives 3. The 86,400,000 ms
        // divisor still fits in an int.
        int i=(int)((System.currentTimeMillis()-fi.getDateOfProduct())/(1000*60*60*24));
        // With a shelf life of 7 and 3 days elapsed, leftDay is 4 and the text reads as 4 days
        // left; 0 or less falls to the expired branch, showing the absolute value.
        int leftDay=fi.getShelfLife()-i;//剩余天数
        if(leftDay>0)
            viewHolder.foodOutTime.setText("还有"+leftDay+"天过期");
        else
            viewHolder.foodOutTime.setText("已过期"+Math.abs(leftDay)+"天");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The L suffix keeps the product in long: a 30-day shelf life is 2,592,000,000 ms, which
        // would overflow an int.
        viewHolder.foodTime.setText("到期日:"+format.format(new Date(fi.getShelfLife()*86400000L+fi.getDateOfProduct())));
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to the GrowingIO agent before the app's own handling.
                VdsAgent.onClick(this,v);
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The item is fetched again at click time from the captured position and sent
                // under key "f"; the cast needs FoodInfo to be Serializable.
                bundle.putSerializable("f",(Serializable) mData.get(position));
                intent.putExtras(bundle);
                intent.setClass(context, FoodDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_check)
        ImageView imagCheck;
        @BindView(R.id.img_show)
        ImageView imgShow;
        @BindView(R.id.food_name)
        TextView foodName;
        @BindView(R.id.food_out_time)
        TextView foodOutTime;
        @BindView(R.id.food_time)
        TextView foodTime;
        @BindView(R.id.li_layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
