/*
 * Lists food cards loaded from the server and opens FoodCardDetailActivity for the tapped card.
 * initData sets the title, attaches a FoodCardAdapter to this activity's foodCardDetailList, shows
 * a progress dialog and asks SmartKitchenPresenter for the list. showFoodCardList refills that
 * list in place and notifies the adapter, while onFailure closes the dialog and picks an error
 * message from the exception text. A tap passes the card at that position as a Serializable extra
 * under food_card_info, the key the detail screen reads.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.FoodCardAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.presenter.SmartKitchenPresenter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.view.ISmartKitchenView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 食材卡片列表页面
 */
public class FoodCardListActivity extends BaseAppCompatActivity implements ISmartKitchenView {
    private String TAG = FoodCardListActivity.class.getSimpleName();

    private SmartKitchenPresenter smartKitchenPresenter;
    /**
     * This one instance is handed to FoodCardAdapter and later refilled in place rather than
     * replaced, so the adapter and the click handler index the same data.
     */
    private List<FoodCardDetail> foodCardDetailList = new ArrayList<>();
    private FoodCardAdapter foodCardAdapter;

    @BindView(R.id.nav_head_title)
    TextView mHeadTitleText;
    @BindView(R.id.nav_head_back)
    ImageView mBackImage;
    @BindView(R.id.food_card_list_view)
    ListView mFoodCardsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_card_list;
    }

    @Override
    protected void initData() {
        mHeadTitleText.setText(getString(R.string.food_card));
        // The adapter is attached before the request starts, so the list shows empty until data
        // arrives.
        foodCardAdapter = new FoodCardAdapter(mContext, foodCardDetailList);
        mFoodCardsListView.setAdapter(foodCardAdapter);
        smartKitchenPresenter = new SmartKitchenPresenter(mContext, this);
        smartKitchenPresenter.attachView(this);
        DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
        // The dialog opened just before this call is closed by showFoodCardList or onFailure.
        smartKitchenPresenter.getFoodCardList(HttpConstant.PERSON_BASE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        mBackImage.setOnClickListener(onBackClickListener);
        mFoodCardsListView.setOnItemClickListener(onFoodCardClickListener);
    }

    @Override
    public void showFoodCardList(List<FoodCardDetail> foodCardDetailList) {
        DialogHelper.cancelRoundDialog();
        // The parameter shadows the field, hence the explicit this. The existing items are cleared
        // before the new ones are added, and a null argument makes addAll throw
        // NullPointerException.
        this.foodCardDetailList.clear();
        this.foodCardDetailList.addAll(foodCardDetailList);
        foodCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
        DialogHelper.cancelRoundDialog();

        LogUtil.d(TAG, "=====================onFailure===");
        // The checks use case-sensitive contains. A message with "Unable to resolve host" or
        // "Failed to connect to" shows error_n3, while "failed to connect to" in lower case shows
        // error_n2. Any other message shows data_exception, and a null throwable or message shows
        // error_n2.
        if (throwable != null && throwable.getMessage() != null) {
            if (throwable.getMessage().contains("Unable to resolve host")
                    || throwable.getMessage().contains("Failed to connect to")) {
                Toast toast = Toast.makeText(mContext, getResources().getString(R.string.error_n3), Toast.LENGTH_LONG);
                VdsAgent.showToast(toast);
            } else if (throwable.getMessage().contains("failed to connect to")) {
                Toast toast = Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG);
                VdsAgent.showToast(toast);
            } else {
                Toast toast = Toast.makeText(mContext, getResources().getString(R.string.data_exception), Toast.LENGTH_LONG);
                VdsAgent.showToast(toast);
            }
        } else {
            Toast toast = Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG);
            VdsAgent.showToast(toast);
        }
    }

    //返回按钮事件
    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    private AdapterView.OnItemClickListener onFoodCardClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            // Logs the analytics event before building the intent, so every tap is counted.
            MobEventHelper.onEvent(mContext, "Fridge_Control_217");
            // The position indexes foodCardDetailList, which is the list the adapter displays in
            // the same order.
            FoodCardDetail foodCardDetail = foodCardDetailList.get(position);
            Intent intent = new Intent(mContext, FoodCardDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("food_card_info", foodCardDetail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // MobEvent.onResume here and MobEvent.onPause below are paired, as in the detail screen.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobEvent.onPause(this);
    }
}
