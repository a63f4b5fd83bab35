/*
 * Binds a list of circle beans to an adapter view, one row per bean showing its name and detail.
 * Rows get a random coloured background while the init flag is true, and a select marker when the
 * bean's circle id equals mSelectId. Every row container shares one click listener, and the row
 * position is stored as the container's tag so the listener can find the item. The setters only
 * change fields; rows change only when they are next bound.
 */
package com.hs.zhidao_home_3.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.three.bean.NewCircleBean;
import com.hs.zhidao_home_3.R;

import java.util.List;

public class CircleListAdapter extends BaseAdapter {
    private List<NewCircleBean.YcZdCircleVoListBean> totalList;
    private Context mContext;

    public void setmOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    private View.OnClickListener mOnClickListener;

    /**
     * -1 means no row is marked, unless a bean actually has circle id -1.
     */
    private int mSelectId = -1;
    /**
     * While true, each bind picks a new random background; once false, recycled rows keep whatever
     * background they already had.
     */
    private boolean mIsInit = true;

    public void setmSelectId(int mSelectId) {
        this.mSelectId = mSelectId;
    }

    public void setmIsInit(boolean isInit) {
        mIsInit = isInit;
    }

    public CircleListAdapter(List<NewCircleBean.YcZdCircleVoListBean> list, Context context) {
        this.totalList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The constructor's list is used directly; a null list fails here.
        return totalList.size();
    }

    @Override
    public Object getItem(int position) {
        return totalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleViewHolder viewHolder;
        NewCircleBean.YcZdCircleVoListBean bean = totalList.get(position);
        // Child views are looked up once per inflated row and cached in a holder stored as the
        // row's tag; recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new CircleViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circle, null);
            viewHolder.rl_container = convertView.findViewById(R.id.rl_container);
            viewHolder.tv_them = convertView.findViewById(R.id.tv_them);
            viewHolder.sub_title = convertView.findViewById(R.id.sub_title);
            viewHolder.image_select = convertView.findViewById(R.id.image_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CircleViewHolder) convertView.getTag();
        }

        viewHolder.tv_them.setText(bean.getCircleName());
        viewHolder.sub_title.setText(bean.getDetail());
        if (mIsInit) {
            // Math.random()*3 lies in [0,3), the cast gives 0..2 and adding 1 gives 1..3, so
            // default is never reached; for example 0.7*3 = 2.1 becomes 2 + 1 = 3, the coffee
            // background.
            switch (1 + (int) (Math.random() * 3)) {
                case 1:
                    viewHolder.rl_container.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_circle_blue));
                    break;
                case 2:
                    viewHolder.rl_container.setBackground(mContext.getResources().getDrawable(R.mipmap.circle_red));
                    break;
                case 3:
                    viewHolder.rl_container.setBackground(mContext.getResources().getDrawable(R.mipmap.circle_coffe));
                    break;
                default:
                    break;
            }
        }
        if (bean.getCircleId() == mSelectId) {
            viewHolder.image_select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so row layout does not shift
            // with selection.
            viewHolder.image_select.setVisibility(View.INVISIBLE);
        }

        viewHolder.rl_container.setOnClickListener(mOnClickListener);
        // Reset on every bind because a recycled container may now show a different position.
        viewHolder.rl_container.setTag(position);
        return convertView;
    }

    /**
     * Caches a row's child views so getView skips findViewById on recycled rows.
     */
    static class CircleViewHolder {
        RelativeLayout rl_container;
        TextView tv_them;
        TextView sub_title;
        ImageView image_select;
    }

}
