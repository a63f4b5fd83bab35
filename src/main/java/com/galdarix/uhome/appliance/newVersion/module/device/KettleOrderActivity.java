/*
 * Lists the user's kettle reservations with pull-to-refresh, a batch-selection edit mode and
 * deletion. onCreate wires the view events, shows a progress dialog and requests the orders. call
 * receives BaseEvents; an order-list event replaces resultBeen and builds a fresh adapter over it.
 * The title bar's delete image and cancel text swap visibility to enter and leave edit mode, which
 * also shows or hides the bottom bar with select-all and delete. Check flags live on the order
 * objects themselves, so select-all, delete and cancel read or reset resultBeen directly.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;

import java.util.List;

/**
 * 用户对应的预约信息列表
 */

public class KettleOrderActivity extends BaseTitleActivity {


    @BindView(R.id.device_refreshview)
    PullToRefreshView device_refreshview;
    @BindView(R.id.order_bottom_layout)
    RelativeLayout order_bottom_layout;
    @BindView(R.id.lv_order)
    ListViewForScrollView lv_order;
    @BindView(R.id.order_select_all)
    TextView order_select_all;
    @BindView(R.id.order_delete)
    ImageView order_delete;
    /**
     * Holds the last order list delivered through call; it is null until the first response and is
     * the list the adapter displays.
     */
    private List<KettleOrder.RetResultBean> resultBeen;
    /**
     * Rebuilt on every order response and null before the first one, which is why the edit and
     * cancel handlers check it.
     */
    private XBaseAdapter<KettleOrder.RetResultBean> xBaseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewEvent();
        DialogHelper.showRoundProcessDialog(mContext,"",false);
        // The list is shown only once call receives a DEVICE_KETTLE_ORDERS event carrying it.
        HttpAsynTask.getInstance().getKettleOrders(mContext);
    }

    /**
     * 界面事件
     */
    private void initViewEvent() {
        order_bottom_layout.setVisibility(View.GONE);
        //刷新
        device_refreshview.setEnablePullLoadMoreDataStatus(false);
        device_refreshview.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                HttpAsynTask.getInstance().getKettleOrders(mContext);
            }
        });

        //右边事件
        mActionBar.setTitleText("预约");
        mActionBar.setRight2Image(R.drawable.del_food);
        mActionBar.getRight2Image().setVisibility(View.VISIBLE);
        mActionBar.setRightText(R.string.cancel);
        mActionBar.getRightTextView().setVisibility(View.GONE);
        //编辑
        mActionBar.getRight2Image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an adapter but no rows, edit mode is refused with a toast; with no adapter
                // yet, the check is skipped and the bar still switches to edit mode.
                if (xBaseAdapter!=null){
                    int count = xBaseAdapter.getCount();
                    //有数据才可以编辑
                    if (count<=0){
                        ToastUtils.show(mContext,"没有预约暂时无法删除",Toast.LENGTH_SHORT);
                        return;
                    }else{
                        xBaseAdapter.setViewChanged(true);
                    }
                }
                mActionBar.getRight2Image().setVisibility(View.GONE);
                mActionBar.getRightTextView().setVisibility(View.VISIBLE);
                order_bottom_layout.setVisibility(View.VISIBLE);

            }
        });
        //取消
        mActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears every check flag before leaving edit mode, so the next edit starts
                // with nothing selected.
                if (resultBeen!=null&&resultBeen.size()>0){
                    for(KettleOrder.RetResultBean retResultBean:resultBeen){
                        retResultBean.setCheck(false);
                    }
                }
                mActionBar.getRightTextView().setVisibility(View.GONE);
                mActionBar.getRight2Image().setVisibility(View.VISIBLE);
                if (xBaseAdapter!=null){
                    xBaseAdapter.setViewChanged(false);
                }
                order_bottom_layout.setVisibility(View.GONE);

            }
        });
    }

    @OnClick({R.id.rl_add_order,R.id.order_select_all,R.id.order_delete})
    public void clickEvent(View view){
        // Routes the three bound click targets; the add view opens the new-order screen.
        switch (view.getId()){
            case R.id.rl_add_order:
                //新增
                startActivity(KettleAddOrderActivity.class);
                break;
            case R.id.order_select_all:
                //全选
                if (resultBeen!=null&&resultBeen.size()>0){
                    boolean check = resultBeen.get(0).isCheck();
                    for(KettleOrder.RetResultBean retResultBean:resultBeen){
                        retResultBean.setCheck(!check);
                    }
                    if (xBaseAdapter!=null){
                        xBaseAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case R.id.order_delete:
                //删除预约
                String del_id_list="";
                if (resultBeen!=null&&resultBeen.size()>0){
                    for(KettleOrder.RetResultBean retResultBean:resultBeen){
                        if (retResultBean.isCheck()){
                            del_id_list+=retResultBean.getId()+",";
                        }
                    }
                }
                if (del_id_list.length()==0){
                    break;
                }
                // Shows the same blocking progress dialog as the first load before the delete
                // request.
                DialogHelper.showRoundProcessDialog(mContext,"",false);
                HttpAsynTask.getInstance().deleteKettleOrder(mContext,del_id_list);
                break;
        }
    }

    /**
     * 返回数据
     * @param baseEvent
     */
    @Override
    public void call(BaseEvent baseEvent) {
        super.call(baseEvent);
        switch (baseEvent.getType()){
            // Serves both the first load and pull-to-refresh: it ends the refresh header, stores
            // the list and rebuilds the adapter over it.
            case BaseEvent.DEVICE_KETTLE_ORDERS:
                //获取订单数据
                device_refreshview.onHeaderRefreshComplete();
                resultBeen= (List<KettleOrder.RetResultBean>) baseEvent.getObject();
                initViewData(resultBeen);
                break;
            case BaseEvent.DEVICE_KETTLE_ORDERS_TAG:
                //删除订单
                DeviceManagerHelper.getInstance().runOnUiThread(KettleOrderActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        String object = (String) baseEvent.getObject();
                        ToastUtils.show(mContext,"预约"+object,Toast.LENGTH_SHORT);
                    }
                });
                break;

        }
    }

    /**
     * 展示数据
     */
    private synchronized void initViewData(List<KettleOrder.RetResultBean> retResultBeen) {
        // Each response builds a new adapter over the given list and attaches it; rows show the
        // selector only while isChange is set.
        xBaseAdapter = new XBaseAdapter<KettleOrder.RetResultBean>(KettleOrderActivity.this,retResultBeen,R.layout.base_item_layout2){
            @Override
            public void convert(XViewHolder holder, final KettleOrder.RetResultBean retResultBean) {
                if (isChange){
                    holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_select).setVisibility(View.GONE);
                }
                holder.setImageUrl(R.id.iv_item_icon,retResultBean.getImage())
                        .setText(R.id.tv_item_text,"预约时间:"+AppHelper.getFormatTime(retResultBean.getBegin_time()))
                        .setText(R.id.tv_item_text2,"预约结束:"+AppHelper.getFormatTime(retResultBean.getEnd_time()))
                        .setText(R.id.tv_item_title,retResultBean.getTitle());
                ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);
                if (retResultBean.isCheck()){
                    iv_select.setImageResource(R.drawable.food_checked);
                }else{
                    iv_select.setImageResource(R.drawable.food_no_check);
                }
                // Tapping the selector flips that order's check flag, which select-all and delete
                // later read from resultBeen.
                iv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retResultBean.setCheck(!retResultBean.isCheck());
                        notifyDataSetChanged();
                    }
                });
                // Tapping elsewhere on the row opens the order detail screen and passes the order
                // as a Parcelable.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivityWithParcelable(mContext,KettleOrderShowActivity.class,retResultBean);
                    }
                });
            }
        };
        lv_order.setAdapter(xBaseAdapter);
        // Recomputes the list's height after the adapter is attached, so the height reflects the
        // rows just bound.
        ListViewTool.setListViewHeight(lv_order);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_order;
    }

}
