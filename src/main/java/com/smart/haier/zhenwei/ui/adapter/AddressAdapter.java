/*
 * Shows a list of UserAddressBean rows in a RecyclerView and turns taps on each row into
 * selection, edit, delete or set-default actions. Binding fills the name, the phone and the joined
 * address, and picks the default or non-default look from is_default. Delete first asks for
 * confirmation, then calls deleteAddress. Set-default calls changeDefualtAddress. Both send a JSON
 * body through HttpUtils.uploadJson1 and change mList only when the server answers with code 200
 * and isOk. The from field decides whether a choice finishes the host Activity or updates the list
 * in place, and mContext must be an Activity because several paths cast it.
 */
package com.smart.haier.zhenwei.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.AddressResultModel;
import com.smart.haier.zhenwei.model.DeleteAddressBody;
import com.smart.haier.zhenwei.model.SetDefaultAddressBody;
import com.smart.haier.zhenwei.model.UserAddressBean;
import com.smart.haier.zhenwei.ui.activity.LocationFailActivity;
import com.smart.haier.zhenwei.ui.activity.NewAddressActivity;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.T;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    /**
     * The list object the caller passed in; addAll clears and refills this same object instead of
     * replacing the reference.
     */
    List<UserAddressBean> mList;
    private Context mContext;
    /**
     * When this is 1, tapping a row does nothing and a successful set-default redraws the rows in
     * place. Any other value makes both actions finish the Activity.
     */
    int from;


    /**
     * The context is cast to Activity for finish() and for the HTTP dialog callbacks, so passing a
     * plain Context fails on those paths.
     */
    public AddressAdapter(List<UserAddressBean> mList, Context context, int from) {
        this.mList = mList;
        this.mContext = context;
        this.from = from;
    }

    /**
     * Copies the new items into the existing list, then redraws every row because any item may
     * have changed.
     */
    public void addAll(List<UserAddressBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.address_layout_zhenwei, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Edit and delete use this captured bean, while the row tap and set-default read mList
        // again at index i when they run.
        final UserAddressBean bean = mList.get(i);
        holder.mTvName.setText(bean.getReceiver_name());
        holder.mTvNum.setText(bean.getPhone());
        // The parts are joined with no separator, so city "A", area "B", community "C" and detail
        // "D" show as "ABCD".
        holder.mTvAddress.setText(bean.getCity_name() + bean.getArea_name() + bean.getCommunity_name() + bean.getDetail());
        RxViewUtils.click(holder.mRlContainer, aVoid -> {
            if (from != 1) {
                EventBus.getDefault().post(mList.get(i));
                ((Activity) mContext).finish();
            }
        });
        RxViewUtils.click(holder.mImgDefualtAddress, aVoid -> changeDefualtAddress(i));
        RxViewUtils.click(holder.setDefaultAddress, aVoid -> changeDefualtAddress(i));
        // Only is_default == 1 gets the default icon, label and accent colour; every other value
        // gets the alternate icon, label and grey text.
        if (bean.getIs_default() == 1) {
            holder.mImgDefualtAddress.setImageResource(R.drawable.icon_sousuo_zhenwei);
            holder.setDefaultAddress.setText("默认地址");
            holder.setDefaultAddress.setTextColor(mContext.getResources().getColor(R.color.colorAccentZhenWei));
        } else {
            holder.setDefaultAddress.setText("设为默认地址");
            holder.setDefaultAddress.setTextColor(Color.parseColor("#666666"));
            holder.mImgDefualtAddress.setImageResource(R.drawable.icon_wode_press_zhenwei);
        }
        RxViewUtils.click(holder.mTvEdit, aVoid -> NewAddressActivity.startActivityChangeAddress(mContext, bean));
        RxViewUtils.click(holder.mTvDelete, aVoid -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("确定删除地址?");
            // The dialog is closed before deleteAddress starts its request, so the HTTP progress
            // dialog does not stack on the confirmation.
            builder.setPositiveButton("确定", (dialogInterface, i1) -> {
                dialogInterface.dismiss();
                deleteAddress(bean,i);
            });
            builder.setNegativeButton("取消", (dialogInterface, i12) -> dialogInterface.dismiss());
            builder.show();

        });
        // Both branches set visibility, so a recycled holder that was once row 0 gets its divider
        // back; only the first row hides it.
        if(i==0){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the address id in a DeleteAddressBody, builds the request body with BJServerBodyUtils
     * and posts it to the delete endpoint. A network error shows a toast, a rejected response
     * shows the server message, and success removes the item at position and redraws the list.
     */
    private void deleteAddress(UserAddressBean body, int position) {
        final BjDataBody bodyBjData = BJServerBodyUtils.getBjDataBody(new DeleteAddressBody(body.getAddress_id()), true);
        Gson gson = new Gson();
        gson.toJson(bodyBjData);
        HttpUtils.uploadJson1("http://api.example/v1/" + MethodId.NEW_MALL_ADDRESS_DELETE,
                bodyBjData,
                new OkHttpResultCallbackDialog<AddressResultModel>((Activity) mContext) {
                    @Override
                    public void cancelDialog() {

                    }

                    @Override
                    public void error(Call call, Exception e, int i) {
                        T.showShort(mContext,"网络异常");
                    }

                    @Override
                    public void response(AddressResultModel response, int i) {
                        // The item is removed only when both checks pass; code 200 alone is not
                        // enough.
                        if (response.getCode()==200&&response.isOk()){
                            T.showShort(AppZhenWei.getContext(), "删除地址成功");
                            // position is the index captured when the row was bound.
                            mList.remove(position);
                            notifyDataSetChanged();
                        }else {
                            T.showShort(AppZhenWei.getContext(), response.getMessage());
                        }
                    }
                }, this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Looks up each child view once when the row is inflated, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlContainer;
        TextView mTvName;
        TextView mTvNum;
        TextView mTvAddress;
        ImageView mImgDefualtAddress;
        TextView setDefaultAddress;
        TextView mTvEdit;
        TextView mTvDelete;
        View line;

        ViewHolder(View view) {
            super(view);
            mRlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);
            mTvAddress = (TextView) view.findViewById(R.id.tv_address);
            mImgDefualtAddress = (ImageView) view.findViewById(R.id.img_defualt_address);
            setDefaultAddress = (TextView) view.findViewById(R.id.set_default);
            mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
            mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
            // The divider above the row, which onBindViewHolder hides for the first item.
            line=view.findViewById(R.id.view);
        }
    }

    /**
     * Sends the address id, the current user id from AppZhenWei and the flag "1". On success it
     * posts three EventBus events: the chosen bean, AppZhenWei.locationInfo, and a
     * LocationFailActivity.Finish holding the community name. A response that fails the check
     * leaves the list unchanged and shows nothing.
     */
    private void changeDefualtAddress(final int pos) {
        final BjDataBody bodyBjData = BJServerBodyUtils.getBjDataBody(new SetDefaultAddressBody(mList.get(pos).getAddress_id(), AppZhenWei.getNewUserId(), "1"), true);
        Gson gson = new Gson();
        gson.toJson(bodyBjData);
        HttpUtils.uploadJson1("http://api.example/v1/" + MethodId.NEW_MALL_ADDRESS_DEFAULT,
                bodyBjData,
                new OkHttpResultCallbackDialog<AddressResultModel>((Activity) mContext) {
                    @Override
                    public void cancelDialog() {

                    }

                    @Override
                    public void error(Call call, Exception e, int i) {
                        T.showShort(mContext,"网络异常");
                    }

                    @Override
                    public void response(AddressResultModel response, int i) {
                        if (response.getCode() == 200&&response.isOk()) {
                            EventBus.getDefault().post(mList.get(pos));
                            EventBus.getDefault().post(AppZhenWei.locationInfo);
                            EventBus.getDefault().post(new LocationFailActivity.Finish(mList.get(pos).getCommunity_name()));
                            // Clears every flag first, then sets the chosen one, so exactly one
                            // row ends up as default. For example, choosing index 2 of flags 1,0,0
                            // gives 0,0,1.
                            if (from == 1) {
                                for (UserAddressBean addressBean : mList) {
                                    addressBean.setIs_default(0);
                                }

                                mList.get(pos).setIs_default(1);
                                notifyDataSetChanged();
                            } else {

                                ((Activity) mContext).finish();
                            }
                        }
                    }
                }, this);

    }
}
