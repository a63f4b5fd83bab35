/*
 * Shows message entries in RecyclerView rows with a fixed icon, the message content and a
 * formatted timestamp. The list is set by reference through setDatas or setData and read back with
 * getData. Row clicks are wired once per view holder in onCreateViewHolder and forwarded as an
 * adapter position to the listener set with setOnItemClickListener.
 */
package com.galdarix.uhome.activity.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ZhiDaoMessageAdapter extends RecyclerView.Adapter<ZhiDaoMessageAdapter.ViewHolder> {
    private Context mContext;
    private List<ZhiDaoMessageBean.ResultBean> mData;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public ZhiDaoMessageAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<ZhiDaoMessageBean.ResultBean> datas) {
        this.mData = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_zhidao_message, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once when the holder is created rather than on each bind, so the position is
        // looked up at click time instead of being captured from an earlier bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION when the holder's item has been removed or
                // the data change has not been laid out yet, so such clicks are dropped.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ZhiDaoMessageBean.ResultBean resultBean = mData.get(position);
        holder.head_image.setBackgroundResource(R.drawable.icon_zhidao_message);
        holder.title.setText(resultBean.getContent() + "");
        // Long.valueOf makes the value a Number, which format treats as milliseconds since the
        // epoch. A new formatter is built on every bind and uses the device's default time zone,
        // so a time of 0 shows 1970-01-01 00:00:00 only on a device set to UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(Long.valueOf(resultBean.getMessageTime()));
        holder.time.setText(format + "");
        // Status 0 keeps the icon visible; any other status hides it with GONE, which also removes
        // the space it takes in the layout.
        if (resultBean.getStatus() == 0) {
            holder.head_image.setVisibility(View.VISIBLE);
        } else {
            holder.head_image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void setData(List<ZhiDaoMessageBean.ResultBean> mData) {
        this.mData = mData;
    }

    public List<ZhiDaoMessageBean.ResultBean> getData() {
        return mData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView head_image, message_red;
        private TextView title;
        private TextView time;
        private View itemView;


        public ViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            head_image = (ImageView) itemView.findViewById(R.id.head_image);
            message_red = (ImageView) itemView.findViewById(com.hs.biz.personal.R.id.message_red);
            title = (TextView) itemView.findViewById(com.hs.biz.R.id.title);
            time = (TextView) itemView.findViewById(com.hs.biz.R.id.time);
        }


    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
