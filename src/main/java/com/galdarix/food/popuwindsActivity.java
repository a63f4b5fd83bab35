package com.galdarix.food;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.food.FoodCircleView;

/**
 * 食材详情弹窗：显示从食材种类页（"f"）或保质期页（"shelfFood"）点开的食材
 */
public class popuwindsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popuwinds_activity);
		Bundle bundle = getIntent().getExtras();
		GetFoodDomain food = null;
		if (bundle != null) {
			food = (GetFoodDomain) bundle.getSerializable("f");
			if (food == null) {
				food = (GetFoodDomain) bundle.getSerializable("shelfFood");
			}
		}
		FoodCircleView foodImg = (FoodCircleView) findViewById(R.id.popuwinds_food_img);
		TextView nameTv = (TextView) findViewById(R.id.popuwinds_food_name);
		TextView shelfLifeTv = (TextView) findViewById(R.id.popuwinds_food_shelflife);
		TextView efficacyTv = (TextView) findViewById(R.id.popuwinds_food_efficacy);
		TextView descTv = (TextView) findViewById(R.id.popuwinds_food_desc);
		Button closeBtn = (Button) findViewById(R.id.popuwinds_close);
		if (food != null) {
			new DataService(this).loadUILImages(food.getImgUrl(), foodImg);
			nameTv.setText(food.getName());
			shelfLifeTv.setText("保质期：" + food.getShelfLife() + "天");
			efficacyTv.setText(food.getEfficacy());
			descTv.setText(food.getDesc());
		}
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
