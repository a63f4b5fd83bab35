/*
 * Binds a list of AddressBean entries to item_address rows for a ListView, reusing each row's
 * child views through a ViewHolder kept in the row's tag. The owner sets mFormType, mAddressId and
 * one shared click listener. getView reads them on every bind, so a change only shows after the
 * list rebinds. Every clickable child gets that same listener and its row position as a tag, so
 * the listener tells rows apart by getTag() and actions apart by which view was clicked.
 */
package com.shop.cart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.biz.shop.bean.AddressBean;
import com.shop.cart.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the caller's later edits to this list show on the next
     * bind once notifyDataSetChanged is called.
     */
    private List<AddressBean> totalList;

    private Context mContext;

    //形式，0代表管理收获地址 ，1代表选择收获地址
    private int mFormType;

    //是当前正在使用的地址（订单所用地址）
    private String mAddressId = "";

    /**
     * One listener shared by the row root and the set-default, delete and edit buttons; until
     * setmOnClickListener runs those views get a null handler.
     */
    private View.OnClickListener mOnClickListener;
    public AddressAdapter(List<AddressBean> datas, Context context) {
        this.totalList=datas;
        mContext=context;
    }

    public void setmOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * getView calls equals on this value, so it must not be null.
     */
    public void setmAddressId(String mAddressId) {
        this.mAddressId = mAddressId;
    }

    /**
     * getView treats 0 as the manage form and any other value as the select form.
     */
    public void setmFormType(int mFormType) {
        this.mFormType = mFormType;
    }

    @Override
    public int getCount() {
        return totalList.size();
    }

    @Override
    public Object getItem(int position) {
        return totalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder vh;
        final AddressBean bean = totalList.get(position);
        // The row is inflated once and its children are cached in the ViewHolder tag, so later
        // binds of a recycled row skip findViewById; inflating with a null parent drops the root
        // layout params of item_address.
        if (convertView==null){
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address,null,false);
            vh.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            vh.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            vh.tv_tell = (TextView) convertView.findViewById(R.id.tv_tell);
            vh.tv_address_info = (TextView) convertView.findViewById(R.id.tv_address_info);
            vh.tv_set_default = (TextView) convertView.findViewById(R.id.tv_set_default);
            vh.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            vh.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            vh.view_devide = convertView.findViewById(R.id.view_devide);
            vh.tv_current_address = (TextView) convertView.findViewById(R.id.tv_current_address);
            vh.tv_default_address = (TextView) convertView.findViewById(R.id.tv_default_address);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden only on the first row, so it appears between rows and not above
        // the list.
        if (position==0){
            vh.view_devide.setVisibility(View.GONE);
        }else {
            vh.view_devide.setVisibility(View.VISIBLE);
        }

        //默认地址在管理收获地址形式下隐藏“设为默认”按钮，其余情况显示
        if (bean.getIs_default()==0||mFormType!=0){
            vh.tv_set_default.setVisibility(View.VISIBLE);
        }else {
            vh.tv_set_default.setVisibility(View.INVISIBLE);
        }

        //如果是当前收货地址，显示“当前收货地址”，否则默认地址显示“默认地址”
        if (mAddressId.equals(bean.getAddress_id())){
            vh.tv_current_address.setVisibility(View.VISIBLE);
            vh.tv_default_address.setVisibility(View.GONE);
        }else if (bean.getIs_default()==1){
            vh.tv_default_address.setVisibility(View.VISIBLE);
            vh.tv_current_address.setVisibility(View.GONE);
        }else {
            vh.tv_default_address.setVisibility(View.GONE);
            vh.tv_current_address.setVisibility(View.GONE);
        }

        //选择收获地址形式，隐藏删除地址按钮
        if (mFormType != 0) {
            vh.tv_delete.setVisibility(View.INVISIBLE);
            vh.tv_set_default.setText("使用该地址");
        }  else {
            vh.tv_delete.setVisibility(View.VISIBLE);
            vh.tv_set_default.setText("设为默认");
        }

        vh.tv_user_name.setText(bean.getReceiver_name());
        vh.tv_tell.setText(bean.getPhone());
        // The five parts are joined with no separator; a null part shows up as the text "null".
        vh.tv_address_info.setText(bean.getProvince_name()+bean.getCity_name()+bean.getArea_name()+bean.getCommunity_name()+bean.getDetail());
        // Tags are rewritten on every bind, so a recycled row reports its current position and not
        // the one it was created for.
        vh.ll_root.setOnClickListener(mOnClickListener);
        vh.ll_root.setTag(position);
        vh.tv_set_default.setOnClickListener(mOnClickListener);
        vh.tv_set_default.setTag(position);
        vh.tv_delete.setOnClickListener(mOnClickListener);
        vh.tv_delete.setTag(position);
        vh.tv_edit.setOnClickListener(mOnClickListener);
        vh.tv_edit.setTag(position);
        return convertView;
    }

    /**
     * Caches one row's child views; it is created once per inflated row and reached through
     * convertView.getTag().
     */
    static class ViewHolder{
        TextView tv_user_name,tv_tell,tv_address_info,tv_set_default,tv_delete,tv_edit,tv_current_address,tv_default_address;
        LinearLayout ll_root;
        View view_devide;
    }
}
