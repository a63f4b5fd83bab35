/*
 * Renders each FoodInfo in a list as a grid cell with a name, an image, an RFID marker, a trash
 * state, and a freshness label with a progress bar. getView reuses cells through ViewHolder tags,
 * chooses the trash icons from the choose flag, and rewrites "assets:" image paths to a server
 * picture path. It then calls outTimeView, which compares the hours since the item was stored with
 * its shelf life and picks the label text, colour, drawable and bar progress. The fields
 * currentTime, createTime, draw and refresh_num are instance state shared by the rendering of
 * every cell.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;
import com.galdarix.uhome.common.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FoodlistAdapter extends BaseAdapter {
    private String TAG= FoodlistAdapter.class.getSimpleName();
    Context context;
    /**
     * Holds FoodInfo objects; getView casts each element, so an element of any other type fails
     * with ClassCastException.
     */
    private List result;
    /**
     * currentTime and createTime are per-call values shared by outTime and outTimeView; if parsing
     * today's date fails, currentTime keeps the value from the previous call.
     */
    long currentTime;
    long createTime;
    public FoodlistAdapter(Context con) {
        context=con;
    }


    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Increased each time a cell is labelled "新鲜", on every getView call, so it grows with redraws
     * and scrolling.
     */
    int refresh_num = 0;

    private LayoutInflater mInflater;

    public FoodlistAdapter(Context context, List rList) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        result = rList;
    }

    public int getCount() {
        if (result != null && !result.isEmpty()) {
            return result.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the position boxed as an Integer, not the FoodInfo at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView img;
        TextView name;
        TextView item_fresh;
        ProgressBar food_progressBar;
        ImageView trash_box;
        ImageView trash_confirm;
        ImageView imgRifd;
    }
    Drawable draw;
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_itemfood, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_foodname);
            holder.img = (ImageView) convertView.findViewById(R.id.item_foodimag);
            holder.item_fresh = (TextView) convertView.findViewById(R.id.item_fresh);
            holder.food_progressBar = (ProgressBar) convertView.findViewById(R.id.food_progressBar);
            holder.trash_box = (ImageView) convertView.findViewById(R.id.trash_box);
            holder.trash_confirm = (ImageView) convertView.findViewById(R.id.trash_confirm);
            holder.imgRifd = (ImageView) convertView. findViewById(R.id.img_rifd);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the position is beyond the list, the recycled cell is returned with its previous
        // contents.
        if (position < result.size()) {
            // The choose flag sets the trash state: "0" shows the box and hides the confirm mark,
            // "1" hides the box and shows the confirm mark, and anything else hides both.
            // getChoose must not return null.
            if (((FoodInfo) result.get(position)).getChoose().equals("0")) {
                holder.trash_box.setVisibility(View.VISIBLE);
                holder.trash_confirm.setVisibility(View.GONE);
            } else if (((FoodInfo) result.get(position)).getChoose().equals("1")) {
                holder.trash_box.setVisibility(View.GONE);
                holder.trash_confirm.setVisibility(View.VISIBLE);
            } else {
                holder.trash_box.setVisibility(View.GONE);
                holder.trash_confirm.setVisibility(View.GONE);
            }
            FoodInfo foodinfo = (FoodInfo) result.get(position);
            holder.name.setText(foodinfo.getName());
            // getIsRfid is a Boolean; the RFID icon shows only when it is non-null and true, and
            // is hidden otherwise so a recycled cell does not keep an earlier icon.
            if(foodinfo!=null&&foodinfo.getIsRfid()!=null&&foodinfo.getIsRfid()){
                holder.imgRifd.setVisibility(View.VISIBLE);
            }else{
                holder.imgRifd.setVisibility(View.GONE);
            }
            LogUtil.d(TAG,"foodInfo.getImgUrl():"+foodinfo.getImgUrl());
            // A path containing "assets:" keeps only the text after its last "/", so
            // "assets:food/apple.png" becomes URL_FOOD_PIC + "/pic/publicFood/apple.png"; every
            // other URL, including null, goes to GlideUtils unchanged.
            if(foodinfo.getImgUrl()!=null&&foodinfo.getImgUrl().contains("assets:")){
                String imgUrl = "";
                String array[]= foodinfo.getImgUrl().split("/");

                imgUrl = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + array[array.length - 1];
                GlideUtils.display(holder.img, imgUrl);

            }else{
                GlideUtils.display(holder.img, foodinfo.getImgUrl());
            }

            outTimeView(foodinfo, holder);
        }

        return convertView;
    }

    /**
     * A day-based variant of the freshness display: it subtracts the whole days elapsed since
     * createTime from getShelfLife, and takes the label and drawable from the numeric quantity
     * code instead of from the elapsed time.
     */
    private void outTime(FoodInfo foodinfo, ViewHolder holder) {
        try {
            //获取当前时间
            Date currentDate = new Date();
            String currentString = sdf.format(currentDate);
            //字符串转成日期
            Date cdate = sdf.parse(currentString);
            currentTime = cdate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        createTime = foodinfo.getCreateTime();
        int plus = (int) ((currentTime - createTime) / (24 * 60 * 60 * 1000));//食物放入时间和现在的时间的差值
        int shelfmillon = foodinfo.getShelfLife() - plus;//保质期还剩的时间
        // getQuantity must parse as an int, or this throws NumberFormatException; codes other than
        // 101, 102, 104 and 105 leave the label and the bar as they were.
        switch (Integer.parseInt(foodinfo.getQuantity())) {
            case 101:
                holder.item_fresh.setText("新鲜");
                holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_green));
                draw = context.getResources().getDrawable(R.drawable.progress_zc);
                holder.food_progressBar.setProgressDrawable(draw);
                holder.food_progressBar.setProgress(shelfmillon);
                refresh_num++;
                break;
            case 102: //正常
                holder.item_fresh.setText("正常");
                holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_green));
                draw = context.getResources().getDrawable(R.drawable.progress_zc);
                holder.food_progressBar.setProgressDrawable(draw);
                holder.food_progressBar.setProgress(shelfmillon);
                break;
            case 104://快过期
                holder.item_fresh.setText("快过期");
                draw = context.getResources().getDrawable(R.drawable.progress_gq);
                holder.food_progressBar.setProgressDrawable(draw);
                holder.food_progressBar.setProgress(shelfmillon);
                break;
            case 105: //已过期
                holder.item_fresh.setText("已过期");
                holder.item_fresh.setTextColor(context.getResources().getColor(R.color.text_color_red));
                draw = context.getResources().getDrawable(R.drawable.progress_gq);
                holder.food_progressBar.setProgressDrawable(draw);
                holder.food_progressBar.setProgress(0);
                break;
        }

    }

    private void outTimeView(FoodInfo foodinfo, ViewHolder holder){
        try {
            //获取当前时间
            Date currentDate = new Date();
            // Formatting now as "yyyy-MM-dd" and parsing it back truncates the time to local
            // midnight, so elapsed time is counted only up to the start of today: an item stored
            // at 15:00 yesterday gets plus = 9 at any hour today.
            String currentString = sdf.format(currentDate);
            //字符串转成日期
            Date cdate = sdf.parse(currentString );
            currentTime = cdate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        createTime = foodinfo.getCreateTime();
        // Integer division truncates toward zero, so a createTime later than today's midnight
        // gives a plus of zero or less.
        int plus = (int) ((currentTime - createTime)/(3600 * 1000));//食物放入时间和现在的时间的差值（小时）
        int shelfmillon = foodinfo.getShelfLife() * 24;//保质期（小时）
        int restTime = shelfmillon-plus;

        Log.e("restetime",foodinfo.getName()+":shelfmillon="+shelfmillon+",restTime="+restTime+",plus="+plus);
        Log.e("restetime",foodinfo.getName()+":currentTime="+currentTime+",createTime="+createTime);
        // progress is the fraction of shelf life already used, and it stays 0 once the item has
        // expired. For example, a 3-day shelf life gives shelfmillon 72; plus 30 then gives
        // restTime 42 and progress 0.42, which falls in "正常".
        float progress = 0;
        if (restTime > 0) {
            progress = (float) plus / shelfmillon;
        }
        // The bar's max is the whole shelf life in hours and its progress is the hours left, so
        // the bar shrinks as the item ages; an expired item shows a full bar in the expired
        // drawable.
        holder.food_progressBar.setMax(shelfmillon);
        if (restTime <= 0) {
            holder.item_fresh.setText("已过期");
            holder.item_fresh.setTextColor(context.getResources().getColor(R.color.text_color_red));
            draw = context.getResources().getDrawable(R.drawable.progress_gq_new);
            holder.food_progressBar.setProgressDrawable(draw);
            holder.food_progressBar.setProgress(shelfmillon);

        } else if (shelfmillon == 24) {
            holder.item_fresh.setText("快过期");
            holder.food_progressBar.setMax(72);
            holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_oriange));
            holder.food_progressBar.setProgress(restTime);
            draw = context.getResources().getDrawable(R.drawable.progress_kgq_new);
            holder.food_progressBar.setProgressDrawable(draw);


        } else if (shelfmillon == 48) {
            // For a two-day shelf life only plus == 0 counts as fresh, meaning less than one whole
            // hour lies between createTime and today's midnight; any older item shows "快过期".
            if (shelfmillon - plus == 48) {
                holder.item_fresh.setText("新鲜");
                holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_green));
                draw = context.getResources().getDrawable(R.drawable.progress_zc_new);
                holder.food_progressBar.setProgressDrawable(draw);
                holder.food_progressBar.setProgress(restTime);
                refresh_num++;

            } else{
                holder.item_fresh.setText("快过期");
                holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_oriange));
                draw = context.getResources().getDrawable(R.drawable.progress_kgq_new);
                holder.food_progressBar.setProgressDrawable(draw);
                holder.food_progressBar.setProgress(restTime);

            }

        }else if (progress >= 2f / 3) {
            holder.item_fresh.setText("快过期");
            draw = context.getResources().getDrawable(R.drawable.progress_kgq_new);
            holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_oriange));
            holder.food_progressBar.setProgressDrawable(draw);
            holder.food_progressBar.setProgress(restTime);
        } else if (progress > 1f / 3) {
            holder.item_fresh.setText("正常");
            holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_green));
            draw = context.getResources().getDrawable(R.drawable.progress_zc_new);
            holder.food_progressBar.setProgressDrawable(draw);
            holder.food_progressBar.setProgress(restTime);


        } else {
            holder.item_fresh.setText("新鲜");
            holder.item_fresh.setTextColor(context.getResources().getColor(R.color.progressbar_color_green));
            draw = context.getResources().getDrawable(R.drawable.progress_zc_new);
            holder.food_progressBar.setProgressDrawable(draw);
            holder.food_progressBar.setProgress(restTime);
            refresh_num++;
        }

    }
}
