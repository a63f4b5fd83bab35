/*
 * Shows the detail page for one SceneItem passed in the launching Intent under "FoodAndRecipe":
 * its title, introduction, image, numbered steps, ingredient lines and a list of related Food
 * entries. onCreate runs initData first, which builds the image fetcher and reads the extra. Only
 * when that extra is present do initTitle and initUI run, because both dereference sceneItem.
 * initUI fills the adapter and then stretches the ListView to the summed height of all its rows so
 * the whole list is laid out at once. Tapping a row opens FruitForDetailsActivity with the same
 * SceneItem and that row's position.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.domain.health.Food;
import com.welrerio.haier.refrigerator.domain.health.FoodDescs;
import com.welrerio.haier.refrigerator.domain.health.FoodTag;
import com.welrerio.haier.refrigerator.domain.health.SceneItem;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.galdarix.uhome.appliance.R;

import java.util.List;

public class RecipesForDetailsActivity extends BaseSwipeBackActivity {
	View btn_left;
	View btn_right;
	View menu;
	View ll_number_picker;
	View iv_margin_top;
	View iv_margin_bottom;
	CustomImageView iv_caipin1;
	RelativeLayout ll_caipin1;
	TextView tv_cpname1, tizhi1;
	Button jiaru;

	ImageView tupian;
	TextView haochu;
	private SceneItem sceneItem;
	ListView food_result_list;
	private ListItemAdapter mAdapter;
	private TextView textView1;
	TextView tv_fangfa, tv_peiliao, tv_zhuliao;

	private Food food;
	private TextView tizhi2;
	private ImageFetcher mImageLoader;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipes_for_details);
		initData();
		// initData has already called finish() when the extra is missing, but finish does not stop
		// onCreate, so this return keeps initTitle and initUI from dereferencing a null sceneItem.
		if (sceneItem == null) {
			return;
		}
		initTitle();
		initUI();
		openEdge(true);
	}

	/**
	 * 设置标题
	 * */
	private void initTitle() {
		TextView tv_info = (TextView) findViewById(R.id.tv_title_info);
		tv_info.setText(sceneItem.getItemTitle());
		// 设置左上角和右上角图片
		btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);

		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setBackgroundResource(R.drawable.zhuanfa_title);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 设置每个模块的信息
	 * */
	private void initUI() {
		food_result_list = (ListView) findViewById(R.id.food_result_list);
		// The adapter constructor calls toString on this list, so getFoodItems must not return
		// null here.
		mAdapter = new ListItemAdapter(sceneItem.getItemContent().getFoodItems());
		food_result_list.setAdapter(mAdapter);

		tupian = (ImageView) findViewById(R.id.tupian);
		haochu = (TextView) findViewById(R.id.haochu);
		jiaru = (Button) findViewById(R.id.jiaru);
		textView1 = (TextView) findViewById(R.id.textView1);
		tv_fangfa = (TextView) findViewById(R.id.tv_fangfa);
		if (sceneItem != null) {

			haochu.setText(sceneItem.getItemContent().getIntroduction());
			mImageLoader.loadImage(sceneItem.getItemContent().getImageUrl(), tupian, R.drawable.picture_01);

			String fangfa = "";
			int index = 1;
			// Each step is prefixed with its 1-based index and ends with a newline, e.g. steps
			// ["Wash","Boil"] give "1.Wash\n2.Boil\n".
			for (String str : sceneItem.getItemContent().getSteps()) {

				fangfa += index + "." + str + "\n";
				index++;

			}
			tv_fangfa.setText(fangfa);
			String cailiao = "";

			// Each FoodDescs becomes one "title:content" line.
			for (FoodDescs foodDescs : sceneItem.getItemContent().getFoodDescs()) {
				cailiao += foodDescs.getTitle() + ":" + foodDescs.getContent() + "\n";
			}

			textView1.setText(cailiao);
		}
		// Must run after setAdapter above, because it reads the adapter back from the ListView and
		// returns early when none is set.
		setListViewHeightBasedOnChildren(food_result_list);
	}

	private void initData() {
		context = getApplicationContext();
		mImageLoader = new ImageFetcher(this);
		mImageLoader.setImageCache(ImageCache.getInstance(this));
		sceneItem = (SceneItem) getIntent().getSerializableExtra("FoodAndRecipe");
		if (sceneItem == null) {
			finish();
		}
	}

	
	/**
	 * Inflates every row through getView with no recycled view, measures each with unspecified
	 * size specs and sums their heights, then adds one divider between each pair of rows.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取listview的适配器
		ListItemAdapter listAdapter = (ListItemAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View 的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}

		// Example: 3 rows of 100px with a 2px divider give 300 + 2*2 = 304; Math.max keeps an
		// empty list at 0 instead of subtracting one divider.
		ViewGroup.LayoutParams params = listView.getLayoutParams();

		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度

		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

		listView.setLayoutParams(params);
	}

	/**
	 * Binds Food items to recipes_food_item rows; the item id is simply the position.
	 */
	class ListItemAdapter extends BaseAdapter {
		private List<Food> list;
		public ListItemAdapter(List<Food> list) {
			this.list=list;
			Log.i(getClass().getSimpleName(), list.toString());
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new row is inflated and its child views cached in a ViewHolder stored as the tag; a
		 * recycled row reuses that holder instead of looking the views up again.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflating against parent without attaching lets the row's root keep layout
				// params from the parent's type.
				convertView = LayoutInflater.from(context).inflate(R.layout.recipes_food_item, parent, false);

				viewHolder.ll_caipin1 = (RelativeLayout) convertView.findViewById(R.id.ll_caipin1);
				viewHolder.iv_caipin1 = (CustomImageView) convertView.findViewById(R.id.iv_caipin1);
				viewHolder.tizhi2 = (TextView) convertView.findViewById(R.id.tizhi2);
				viewHolder.tv_cpname1 = (TextView) convertView.findViewById(R.id.tv_cpname1);
				viewHolder.tizhi1 = (TextView) convertView.findViewById(R.id.tizhi1);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Food food = list.get(position);
			viewHolder.tv_cpname1.setText(food.getFoodName());
			// Only the first two tags are shown, in tizhi1 and tizhi2. Missing ones are set
			// INVISIBLE, which keeps their space, and both branches set visibility so a recycled
			// row never shows a stale tag.
			if (food.getFoodTags().size() > 0) {
				viewHolder.tizhi1.setText(food.getFoodTags().get(0).getTagTitle());
				viewHolder.tizhi1.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tizhi1.setVisibility(View.INVISIBLE);
			}
			if (food.getFoodTags().size() > 1) {
				viewHolder.tizhi2.setText(food.getFoodTags().get(1).getTagTitle());
				viewHolder.tizhi2.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tizhi2.setVisibility(View.INVISIBLE);
			}
			
			mImageLoader.loadRoundImage(food.getImageUrl(), viewHolder.iv_caipin1, R.drawable.picture_02);

			// The listener is reset on every bind so a recycled row opens the item at its current
			// position.
			viewHolder.ll_caipin1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent in=new Intent(context,FruitForDetailsActivity.class);
					in.putExtra("FoodAndRecipe", sceneItem);
					// Extras are matched by exact key, so this spelling must match what the
					// receiving activity reads.
					in.putExtra("postion", position);
					startActivity(in);
				}
			});
			
			Log.i(getClass().getSimpleName(), "-----------------------------------------");
			
			return convertView;
		}


		class ViewHolder {

			private RelativeLayout ll_caipin1;
			private CustomImageView iv_caipin1;
			private TextView tizhi2;
			private TextView tv_cpname1;
			private TextView tizhi1;

		}

	}

}
