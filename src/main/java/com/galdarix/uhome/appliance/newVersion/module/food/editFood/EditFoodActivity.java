/*
 * Activity, made to close on an outside tap, for editing the shelf-life details of one food item.
 * onCreate reads a "type" extra. When it is non-empty, the "foodInfo" extra is read as
 * CataLogFoodInfoNew; otherwise it is read as CatalogFoodInfo. The presenter is built from that
 * item, its shelf life as text and the "deviceBean" extra. The FoodEditView getters return the
 * bound wheel, image and name views. Confirming stores the item in shared preferences under a key
 * chosen by the same type branch and then closes; cancelling simply closes.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvelio.tools.SharedPreference;
import com.syvelio.tools.Toasts;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter.FoodEditPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodEditView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class EditFoodActivity extends Activity implements FoodEditView {
    @BindView(R.id.foodedit_image)
    ImageView foodeditImage;
    @BindView(R.id.foodedit_name)
    TextView foodeditName;
    @BindView(R.id.foodedit_yearView)
    WheelView foodeditYearView;
    @BindView(R.id.foodedit_monthView)
    WheelView foodeditMonthView;
    @BindView(R.id.foodedit_dayView)
    WheelView foodeditDayView;
    @BindView(R.id.foodedit_remain_time)
    WheelView foodeditRemainTime;
    @BindView(R.id.foodedit_remain_time_unit)
    WheelView foodeditRemainTimeUnit;

    List<CatalogFoodInfo> editFoodList = new ArrayList<>();
    List<CataLogFoodInfoNew> editFoodListNew = new ArrayList<>();

    private Context context;
    private CatalogFoodInfo foodInfo;
    private CataLogFoodInfoNew foodInfoNew;
    private String shelflife;
    private String type;
    private DeviceBean deviceBean;

    FoodEditPresenterImpl mFoodEditPresenterImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_foodedit);
        ButterKnife.bind(this);
        // Touching outside the window finishes the activity, which only has an effect when the
        // window is floating.
        setFinishOnTouchOutside(true);
        context = this;
        type = getIntent().getStringExtra("type");
        // type decides which bean class the shared "foodInfo" extra is cast to. If the sender put
        // the other class, the cast throws a ClassCastException.
        if (!TextUtils.isEmpty(type)) {
            foodInfoNew = (CataLogFoodInfoNew) getIntent().getSerializableExtra("foodInfo");
        } else {
            foodInfo = (CatalogFoodInfo) getIntent().getSerializableExtra("foodInfo");
        }
        shelflife = getIntent().getStringExtra("shelflife");
        Logger.t("shelflife---->").d(shelflife + "传递的数字");
        if (getIntent() != null) {
            deviceBean = getIntent().getParcelableExtra("deviceBean");
        }
        if (!TextUtils.isEmpty(type)) {
            // The chosen bean must be present, because its shelf life is read here and converted
            // to a String by concatenation. For example, a shelf life of 7 becomes "7".
            mFoodEditPresenterImpl = new FoodEditPresenterImpl(context, this, foodInfoNew, foodInfoNew.getShelfLife() + "", deviceBean);
        } else {
            mFoodEditPresenterImpl = new FoodEditPresenterImpl(context, this, foodInfo, foodInfo.getShelfLife() + "", deviceBean);
        }
        // The presenter attached here is released by detachView in onDestroy.
        mFoodEditPresenterImpl.attachView(this);
    }

    @OnClick(R.id.foodedit_ok)
    public void ok() {
        GetDeviceInfo getDeviceInfo = new GetDeviceInfo(context);
        if (!TextUtils.isEmpty(type)) {
            //新的
            editFoodList.clear();
            editFoodList.add(foodInfo);
        } else {
            editFoodListNew.clear();
            editFoodListNew.add(foodInfoNew);
        }
        // Confirming finishes through editSuccess directly and does not wait for any presenter
        // result.
        editSuccess();

    }


    @OnClick(R.id.foodedit_cancle)
    public void cancle() {
        finish();
    }

    @Override
    public WheelView getYearView() {
        return foodeditYearView;
    }

    @Override
    public WheelView getMonthView() {
        return foodeditMonthView;
    }

    @Override
    public WheelView getDayView() {
        return foodeditDayView;
    }

    @Override
    public WheelView getRemainTimeView() {
        return foodeditRemainTime;
    }

    @Override
    public WheelView getRemainTimeUnitView() {
        return foodeditRemainTimeUnit;
    }

    @Override
    public ImageView getFoodImage() {
        return foodeditImage;
    }

    @Override
    public TextView getFoodName() {
        return foodeditName;
    }

    /**
     * Shows the success toast, then stores the current bean under "editFoodNew" or "editFood"
     * following the same type test as onCreate, then finishes. The two keys keep the two bean
     * classes apart.
     */
    @Override
    public void editSuccess() {
        Toasts.show(context, getString(R.string.editfood_success));
        if (!TextUtils.isEmpty(type)) {
            SharedPreference.setObject(context, "editFoodNew", foodInfoNew);
        } else {
            SharedPreference.setObject(context, "editFood", foodInfo);
        }
        finish();
    }

    @Override
    public void onFailure(Throwable e) {
        Toasts.show(context, getString(R.string.server_wrong));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached to the presenter in onCreate.
        mFoodEditPresenterImpl.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobEvent.onResume and MobEvent.onPause are called in matching lifecycle methods, so each
        // resume report is closed by a pause report.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

}
