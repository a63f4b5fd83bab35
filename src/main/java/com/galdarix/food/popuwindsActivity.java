package com.galdarix.food;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pop-up of one food of the fridge, opened from FoodActivity with the food as extra "f": its
 * picture, name, description, efficacy, shelf life and the time it was put in.
 */
public class popuwindsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GetFoodDomain food = (GetFoodDomain) getIntent().getSerializableExtra("f");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);

		if (food != null) {
			ImageView image = new ImageView(this);
			int size = (int) (120 * getResources().getDisplayMetrics().density);
			layout.addView(image, new LinearLayout.LayoutParams(size, size));
			new DataService(this).loadUILImages(food.getImgUrl(), image);
			addText(layout, food.getName());
			addText(layout, food.getDesc());
			addText(layout, food.getEfficacy());
			addText(layout, "保质期：" + food.getShelfLife() + "天");
			addText(layout, "入库时间：" + food.getcreateTime());
		}

		Button close = new Button(this);
		close.setText("关闭");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
	}

	private void addText(LinearLayout layout, String text) {
		if (text == null) {
			return;
		}
		TextView view = new TextView(this);
		view.setText(text);
		layout.addView(view);
	}
}
