/*
 * Shows the foods passed in the intent in a grid and, when asked, totals their nutrient amounts
 * into a list. initView reads the foods from the intent extras and keeps only those that have a
 * weight. That list feeds both the grid adapter and sumData. The start button opens a loading
 * dialog, runs sumData on the same thread and closes the dialog when sumData finishes. The back
 * icon finishes the activity. The clear action empties the grid, resets the list to default rows
 * and sends a broadcast. The list adapter gets no data until either sumData or setDefaultData
 * runs.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.BaseActivity;
import com.galdarix.uhome.activity.electronicscale.adapter.IngredientsGridViewAdapter;
import com.galdarix.uhome.activity.electronicscale.adapter.NutritionalContentAdapter;
import com.galdarix.uhome.activity.electronicscale.enity.FoodEntity;
import com.galdarix.uhome.activity.electronicscale.view.MyGridView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NutritionalContentSumActivity extends BaseActivity {

    @BindView(R.id.gv_content)
    MyGridView gv_content;
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindView(R.id.startButton)
    Button startButton;
    @BindView(R.id.iv_scale_back)
    ImageView iv_scale_back;
    @BindView(R.id.clearData)
    TextView clearData;
    /**
     * Holds the foods that have a weight, in intent order. Only initView adds to it and only the
     * clear action empties it.
     */
    private List<CataLogFoodInfoNew> foodList = new ArrayList<>();
    IngredientsGridViewAdapter gridViewAdapter;
    NutritionalContentAdapter nutritionalContentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutritional_content_sum_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the "size" extra is missing, the value is 0, so no foods are read and the grid starts
        // empty.
        int size = getIntent().getIntExtra("size", 0);
        for (int i = 0; i < size; i++) {
            // Each food arrives as its own serializable extra, keyed by "food" plus its index. For
            // example, size 3 reads food0, food1 and food2.
            CataLogFoodInfoNew cataLogFoodInfoNew = (CataLogFoodInfoNew) getIntent().getSerializableExtra("food" + i);
          // Foods with an empty weight are skipped, because sumData divides the weight to get
          // portions and needs it as a number.
          if(!TextUtils.isEmpty(cataLogFoodInfoNew.getWeight())){
                foodList.add(cataLogFoodInfoNew);

            }
        }
        gridViewAdapter=new IngredientsGridViewAdapter(this);
        gridViewAdapter.setFoodList(foodList);
        nutritionalContentAdapter=new NutritionalContentAdapter(this);
        gv_content.setAdapter(gridViewAdapter);
        lv_content.setAdapter(nutritionalContentAdapter);
        // All three clickable views share one listener, which tells them apart by view id.
        startButton.setOnClickListener(onClickListener);
        iv_scale_back.setOnClickListener(onClickListener);
        clearData.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.startButton) {
                startButton.setBackgroundResource(R.drawable.electronic_scale_person_btn_normal);
                DialogHelper.showRoundProcessDialog(NutritionalContentSumActivity.this, getString(R.string.data_loading), false);
                sumData();
            }else if(v.getId()==R.id.iv_scale_back){
               finish();
            }else if(v.getId()==R.id.clearData){
                // Clearing empties the grid, resets the list to the default rows at zero, and
                // broadcasts "com.galdarix.clear.data" so receivers can drop their data too.
                foodList.clear();
                gridViewAdapter.notifyDataSetChanged();
                setDefaultData();
                sendBroadcast(new Intent("com.galdarix.clear.data"));
            }
        }
    };

    /**
     * Merges nutrients across all foods by element name. For each food, the weight divided by 100
     * gives the number of portions, and each element count is multiplied by it. For example, a
     * weight of "250" gives 2.5, so a count of "4" becomes 10.0. A later food with the same
     * element adds its share to that total. The list adapter receives the entries in the order
     * each name was first seen.
     */
    private void sumData() {
        List<FoodEntity> entityList = new ArrayList<>(); //去重
        for (CataLogFoodInfoNew foodInfoNew : foodList) {
            // The weight must parse as a float, otherwise Float.valueOf throws.
            float weight = Float.valueOf(foodInfoNew.getWeight()) / 100;      //把重量转化成几份
            List<CataLogFoodInfoNew.ElementBean> elementList = foodInfoNew.getElement();
            // If the element list is absent, element_json is parsed into the same bean type
            // instead.
            if (elementList == null) {
                elementList = GsonUtils.jsonToArrayList(foodInfoNew.getElement_json(),
                        CataLogFoodInfoNew.ElementBean.class);
            }
            for (CataLogFoodInfoNew.ElementBean elementBean : elementList) {
                boolean isChong = false; //是否重复
                // Searches the entries gathered so far one by one. Names must match exactly,
                // including case.
                for (FoodEntity foodEntity : entityList) {
                    if (foodEntity.getName().equals(elementBean.getElementName())) {
                        isChong = true;
                        // A blank count, or a count equal to the dash placeholder, adds nothing
                        // and leaves the earlier total unchanged.
                        if (!TextUtils.isEmpty(elementBean.getElementCount()) && !"—".contains(elementBean.getElementCount())) {
                            // The total is stored as a string, so it is parsed, added to and
                            // turned back into a string. For example, "10.0" plus 3 × 0.5 gives
                            // "11.5".
                            foodEntity.setValue(Float.valueOf(elementBean.getElementCount()) * weight + Float.valueOf(foodEntity.getValue()) + "");
                        }
                        break;    //元素重复，成分相加
                    }

                }
                if (!isChong) {
                    FoodEntity foodEntity = new FoodEntity();
                    foodEntity.setName(elementBean.getElementName());
                    // An element seen for the first time still gets a row when its count is
                    // unusable, shown as "0.00".
                    if (TextUtils.isEmpty(elementBean.getElementCount()) || "—".contains(elementBean.getElementCount())) {
                        foodEntity.setValue("0.00");
                    } else {
                        foodEntity.setValue(Float.valueOf(elementBean.getElementCount()) * weight + "");
                    }
                    entityList.add(foodEntity);
                }
            }
        }
        nutritionalContentAdapter.setData(entityList);
        // This closes the dialog that the start button opened just before calling this method.
        DialogHelper.cancelRoundDialog();
    }

    /**
     * Replaces the list with the first eight names from the default_data string array, each set to
     * "0.00". The array must hold at least eight entries, or indexing past its end throws.
     */
    private void setDefaultData() {
        String[] defaultData = getResources().getStringArray(R.array.default_data);
        List<FoodEntity> entityList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            FoodEntity foodEntity = new FoodEntity();
            foodEntity.setName(defaultData[i]);
            foodEntity.setValue("0.00");
            entityList.add(foodEntity);
        }
        nutritionalContentAdapter.setData(entityList);
    }


}
