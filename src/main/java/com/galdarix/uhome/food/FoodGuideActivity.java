/*
 * Dialog-style screen that shows one food's icon, tag and name from a PurchaseOrderBean passed in
 * the intent, and closes when the user touches outside it.
 */
package com.galdarix.uhome.food;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.food.PurchaseOrderBean;

public class FoodGuideActivity extends Activity {

    private ImageView mFoodIv;
    private TextView mFoodTagTv;
    private PurchaseOrderBean foodData;
    private TextView mFoodNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_food_guide);//设置布局
        setFinishOnTouchOutside(true);//设置点活动外部时是否会关闭
        mFoodIv = (ImageView) findViewById(R.id.foodguide_iv_icon);
        mFoodNameTv = (TextView) findViewById(R.id.foodguide_tv_title);
        mFoodTagTv = (TextView) findViewById(R.id.foodguide_tv_tag);

        initData();
    }

    private void initData() {
        // Expects a PurchaseOrderBean under "foodData". Without that extra, foodData is null and
        // the next line throws NullPointerException.
        foodData = (PurchaseOrderBean) getIntent().getSerializableExtra("foodData");
        mFoodIv.setImageResource(foodData.getFoodIcon());
        mFoodTagTv.setText(foodData.getFoodTag());
        mFoodNameTv.setText(foodData.getName());
    }

}
