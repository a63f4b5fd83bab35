/*
 * Shows the logistics details of one order: the item count, delivery company and tracking number
 * from a DeliveryDetailBean passed in the launch Intent, plus the tracking entries as a timeline
 * list. Callers open it through startActivity, which writes the extras that handleIntent reads
 * back under the same keys. In initData the extras are read first, the order id is handed to
 * SeeLogisticsPresenterImpl and start is called, then the header and list are filled from the
 * passed bean. The presenter reports network results through onSuccess and onFailure, and the back
 * button closes the screen.
 */
package com.smart.haier.zhenwei.ui.activity.Logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.DeliveryDetailBean;
import com.smart.haier.zhenwei.model.LogistcsModel;
import com.smart.haier.zhenwei.ui.fragment.home.NewHomeContract;
import com.smart.haier.zhenwei.ui.new_mvp.MBaseMvpActivity;

/**
 * 查看物流信息
 */
public class SeeLogisticsActivity  extends MBaseMvpActivity<NewHomeContract.SeeLogisticsView, SeeLogisticsPresenterImpl>
        implements View.OnClickListener, NewHomeContract.SeeLogisticsView{

private ImageView img_back;
    private ImageView img_iocn;
    private TextView text_num;
    private TextView delivery_condition;
    private TextView delivery_commpany;
    private TextView delivery_num;
    private TextView official_del;
    private RecyclerView recycler_view;
    private DeliveryDetailBean deliveryDetailBean ; // 物流信息
    private String sku_count ;// 商品数量
    private String sku_image ;// 商品图片
    private String order_id ;// 订单id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_logistics;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        img_back = (ImageView) findViewById(R.id.img_back);
        img_iocn = (ImageView) findViewById(R.id.img_iocn);
        text_num = (TextView) findViewById(R.id.text_num);
        delivery_condition = (TextView) findViewById(R.id.delivery_condition);
        delivery_commpany = (TextView) findViewById(R.id.delivery_commpany);
        delivery_num = (TextView) findViewById(R.id.delivery_num);
        official_del = (TextView) findViewById(R.id.official_del);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        // handleIntent must run first, since the presenter needs order_id and both the header and
        // the list read the deliveryDetailBean set there.
        handleIntent();
        mPresenter.setPara(order_id);
        mPresenter.start();
        // The header and list are filled only when a bean was passed. Otherwise the text views
        // keep their layout values and the adapter stays empty.
        if (null != deliveryDetailBean) setData(deliveryDetailBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        LogisticsAdapter adapter = new LogisticsAdapter(this);
        recycler_view.setAdapter(adapter);
        // The adapter's setData does not notify, hence the explicit notifyDataSetChanged on the
        // next line.
        if (null != deliveryDetailBean) adapter.setData(deliveryDetailBean.getNewest_express_info());
        adapter.notifyDataSetChanged();
    }

    private void setData(DeliveryDetailBean deliveryDetailBean) {
        // The count line is skipped when no count extra was given. With sku_count "3" it reads
        // "3件商品".
        if (! TextUtils.isEmpty(sku_count)){
            text_num.setText(sku_count+"件商品");
        }
        delivery_commpany.setText(deliveryDetailBean.getDelivery_company());
        delivery_num.setText(deliveryDetailBean.getDelivery_ticket_no());
    }

    private void handleIntent() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("oid");
        // A missing extra yields null here, which initData checks before any use.
        deliveryDetailBean = (DeliveryDetailBean) intent.getSerializableExtra("deliveryDetailBean");
        sku_count = intent.getStringExtra("sku_count");
        sku_image = intent.getStringExtra("sku_image");
    }

    /**
     * The single launch entry point. The extra keys written here must match those read in
     * handleIntent.
     */
    public static void startActivity(Context context, String oid , DeliveryDetailBean deliveryDetailBean, String sku_count, String sku_image) {
        Intent intent = new Intent(context, SeeLogisticsActivity.class);
        intent.putExtra("oid",oid);
        intent.putExtra("deliveryDetailBean",deliveryDetailBean);
        intent.putExtra("sku_count",sku_count);
        intent.putExtra("sku_image",sku_image);
        context.startActivity(intent);
    }

    @Override
    protected void initListenners() {
        img_back.setOnClickListener(this);
    }

    @Override
    protected SeeLogisticsPresenterImpl initPresenter() {
        return new SeeLogisticsPresenterImpl();
    }

    @Override
    public void onSuccess(LogistcsModel result) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before the activity's own handling.
        VdsAgent.onClick(this, v);
        // Only the back button is registered in initListenners, so no other view reaches this
        // handler.
        if (v == img_back){
            finish();
        }
    }
}
