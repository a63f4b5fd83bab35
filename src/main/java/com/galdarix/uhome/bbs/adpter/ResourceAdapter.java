/*
 * Backs a grid with one image cell per URI string in the given array. getView reuses cells through
 * a ViewHolder and hands each URI to the Universal Image Loader singleton. A tap copies the whole
 * array into a new list and passes it, with the tapped index, to TopicActivity.clickPicture. A
 * null array yields an empty grid.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

 public class ResourceAdapter extends BaseAdapter {

    private TopicActivity mContext;
    private LayoutInflater mInflater;
    /**
     * Stored as given by the constructor. Null is allowed and counts as zero items.
     */
    private String[] imageList;
    private DisplayImageOptions mImageOptions = null;
    private int mwindowwidth;

    public ResourceAdapter(TopicActivity context, String[] list) {

        mContext = context;
        imageList = list;
        mInflater = LayoutInflater.from(context);

        Context ctx = mContext.getApplicationContext();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        mwindowwidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.length;
    }

    @Override
    public Object getItem(int arg0) {
        return imageList == null ? null : imageList[arg0];
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.topic_grid_adapter_item, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.topic_grid_adapter_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions past the array are skipped. Display failures, including Errors such as running
        // out of memory, are printed instead of ending the bind.
        if(imageList != null && position < imageList.length) {
            Log.e("imageList.length","imageList.length="+imageList.length);
            try {
                ImageLoader.getInstance().displayImage(imageList[position], viewHolder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }catch(Error e){
                e.printStackTrace();
            }
        }
        // Each bind sets a fresh listener that captures this call's position, so a recycled cell
        // opens the picture it now shows. Each click builds a new list, so clickPicture gets its
        // own copy of the entries.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
                public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ArrayList<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(imageList));
                mContext.clickPicture(list,position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView img;
    }
}
