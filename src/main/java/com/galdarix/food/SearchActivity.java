package com.galdarix.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.food.adapter.AddCatalogAdapter;
import com.galdarix.uhome.appliance.R;

import java.util.List;

/**
 * 食材搜索: finds foods by name in the local food table; the one tapped goes back to
 * AddFoodActivity (request ADD_CODE) under the "food" key.
 */
public class SearchActivity extends Activity {

	private AddFoodDAO addDao;
	private EditText editText;
	private GridView gridView;
	private TextView numText;
	private List<ObtainFoodItemDomain> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_activity);
		addDao = new AddFoodDAO(getApplicationContext());
		editText = (EditText) findViewById(R.id.search_edit);
		gridView = (GridView) findViewById(R.id.search_food_grid);
		numText = (TextView) findViewById(R.id.search_num);
		Button searchBtn = (Button) findViewById(R.id.search_btn);
		Button cleanBtn = (Button) findViewById(R.id.search_clean);

		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String searchContext = editText.getText().toString().trim();
				if (searchContext.equals("")) {
					Toast.makeText(SearchActivity.this, "请输入查询条件", Toast.LENGTH_SHORT).show();
					return;
				}
				data = addDao.curseData(searchContext);
				numText.setText("共搜到" + data.size() + "种食材");
				gridView.setAdapter(new AddCatalogAdapter(SearchActivity.this, data));
			}
		});
		cleanBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("food", data.get(position));
				setResult(AddFoodActivity.ADD_CODE, intent);
				finish();
			}
		});
	}
}
