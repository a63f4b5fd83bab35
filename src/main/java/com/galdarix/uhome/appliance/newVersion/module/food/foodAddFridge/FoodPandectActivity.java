/*
 * Shows a list of chosen catalog foods passed in by the launching intent, with a count label and a
 * title. It closes on either the header back icon or the food_brak view. onCreate binds the views
 * before initview writes to them.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter.FoodpandectAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;

import java.util.ArrayList;
import java.util.List;

public class FoodPandectActivity extends BaseAppCompatActivity{
	@BindView(R.id.list_pandect)
	ListView list_pandect;
	@BindView(R.id.nav_head_title)
	TextView nav_head_title;
	@BindView(R.id.nav_head_back)
    ImageView nav_head_back;
	@BindView(R.id.food_size)
	TextView food_size;
	@BindView(R.id.food_brak)
	TextView food_brak;
	FoodpandectAdapter foodpandectadapter;
	/**
	 * This field is static, so the list outlives the activity and is shared by all its instances;
	 * each onCreate replaces it with the list from the intent.
	 */
	public static List<CatalogFoodInfo> chooseFoodList=new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_foodpandect);
		ButterKnife.bind(this);
		Bundle bundle=getIntent().getBundleExtra("qqq");
		// The intent must carry a bundle under "qqq" that holds the list under "serinfo"; the cast
		// is unchecked.
		chooseFoodList=(List<CatalogFoodInfo>) bundle.get("serinfo");
		initview();
	}

	private void initview() {
		// For a list of 3 foods, the label reads 共有3件食材.
		food_size.setText("共有"+chooseFoodList.size()+"件食材");
		nav_head_title.setText("食材详情");
		foodpandectadapter=new FoodpandectAdapter(this, chooseFoodList);
		list_pandect.setAdapter(foodpandectadapter);
	}

	@OnClick(R.id.nav_head_back)
	public void back(){
		finish();
	}

	@OnClick(R.id.food_brak)
	public void brak(){
		finish();
	}
}
