/*
 * Shows the detail page for one food carried in a serialized SceneItem intent extra. initData
 * reads that extra and a position index and builds an image fetcher with a shared cache. initUI
 * fills the description, nutrient and avoid texts, the picture and up to two tag labels. initTitle
 * sets the heading and a back button that closes the activity. The data comes from the item's own
 * content when its content type is 1, and otherwise from the food at the given index in its food
 * list.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.cache.loader.ImageWorker;
import com.welrerio.haier.refrigerator.comm.tool.ImageLoader;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.health.FoodAndRecipe;
import com.welrerio.haier.refrigerator.domain.health.SceneItem;
import com.welrerio.haier.refrigerator.ui.activity.foodmanage.FoodsData;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.galdarix.uhome.appliance.R;

@TargetApi(17)
public class FruitForDetailsActivity extends BaseSwipeBackActivity {
	TextView tizhi1;
	TextView tizhi2;
	TextView tv_introduce;
	TextView tv_effect;
	ImageView tupian;
	TextView tv_avoid;
	LinearLayout ll_detail_info;
	View btn_left;
	View btn_right;
	ImageLoader imageLoader;
	Context context = this;
	LayoutInflater inflater;
	private SceneItem sceneItem;
	View menu;
	private TextView tv_remnant_date_00, tv_remnant_date_01, tv_remnant_date_02;
	TextView tv_shijian;
	private String createTime;
	FoodAndRecipe FoodAndRecipe;
	CommDBDAO commDBDAO;
	FoodsData foodsData;
	private ImageWorker mImageLoader;
	private String subData;
	private int md;
	/**
	 * Index into the item content's food list, read from the "postion" extra; -1 when the extra is
	 * absent, which turns off the food-list branch in both initUI and initTitle.
	 */
	private int pos;
	private String time;
	View ll_number_picker, iv_margin_top, iv_margin_bottom;
	/**
	 * Handles no message kinds: messages are ignored, and once the activity is finishing it
	 * returns before the switch.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {

			default:
				break;
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fruit_for_details);
		 // Order matters: initData must set sceneItem, pos and mImageLoader before initUI and
		 // initTitle read them.
		 initData();
		 initUI();
		 initTitle();
		
		openEdge(true);

	}

	private void initTitle() {
		TextView tv_info = (TextView) findViewById(R.id.tv_title_info);
		// sceneItem is null when the activity is already finishing
		if (sceneItem != null) {
		// The name is checked on the item content whatever its content type; when it is null and
		// pos is -1, the title keeps its text from the layout.
		if(sceneItem.getItemContent().getFoodName()!=null){
		tv_info.setText(sceneItem.getItemContent().getFoodName());
		}else if (pos != -1){
			 // With no food name on the item content, the title comes from the food at pos, when
			 // an index was given.
			 tv_info.setText(sceneItem.getItemContent().getFoodItems().get(pos).getFoodName());
		}
		}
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

	private void initUI() {
		tupian = (ImageView) findViewById(R.id.tupian);
		ll_detail_info = (LinearLayout) findViewById(R.id.ll_detail_info);
		tizhi1 = (TextView) findViewById(R.id.tizhi1);

		tizhi2 = (TextView) findViewById(R.id.tizhi2);
		tv_introduce = (TextView) findViewById(R.id.tv_introduce);
		tv_effect = (TextView) findViewById(R.id.tv_effect);

		tv_remnant_date_01 = (TextView) findViewById(R.id.tv_remnant_date_01);
		tv_remnant_date_02 = (TextView) findViewById(R.id.tv_remnant_date_02);
		// 总保鲜期时间
		tv_remnant_date_00 = (TextView) findViewById(R.id.tv_remnant_date_00);

		tv_avoid = (TextView) findViewById(R.id.tv_avoid);

		if (sceneItem != null) {
			// Content type 1 means the item content itself describes the food; any other type uses
			// the food list at pos instead.
			if (sceneItem.getItemContentType()==1) {

				String foodid = sceneItem.getItemContent().getFoodId();
				// The picture address joins the food id with a fixed size suffix, so id 123 yields
				// a file named 123_640.jpg under that path.
				String imageUrl = "http://uhome.example/download/resource/fridge/shicai/640/"
						+ foodid + "_640.jpg";

				tv_introduce.setText(sceneItem.getItemContent().getDesc());
				tv_effect.setText(sceneItem.getItemContent().getNutrient());
				tv_avoid.setText(sceneItem.getItemContent().getAvoid());
				Log.d(getClass().getSimpleName(),
						"-------------------------------" + imageUrl);

				// Hands the URL, the target view and a drawable resource to the fetcher built in
				// initData.
				mImageLoader.loadImage(imageUrl, tupian,
						R.drawable.sousuo_lxg);

			// Here tizhi1 shows tag 1 once there are at least two tags, and tizhi2 shows tag 0
			// once there is at least one.
			if (sceneItem.getItemTags().size() > 1) {
					tizhi1.setText(sceneItem.getItemTags()
						.get(1).getTagTitle());
					tizhi1.setVisibility(View.VISIBLE);
				} else {
					tizhi1.setVisibility(View.GONE);
				}
			if (sceneItem.getItemTags().size() > 0) {
					tizhi2.setText(sceneItem.getItemTags()
						.get(0).getTagTitle());

					tizhi2.setVisibility(View.VISIBLE);

				} else {

				tizhi2.setVisibility(View.GONE);
				}

			} else if(pos!=-1){

				// Reads the food at pos without a bounds check, so the index must lie inside the
				// food list.
				String foodid = sceneItem.getItemContent().getFoodItems().get(pos).getFoodId();
				String imageUrl = "http://uhome.example/download/resource/fridge/shicai/640/"
							+ foodid + "_640.jpg";
				tv_introduce.setText(sceneItem.getItemContent().getFoodItems().get(pos).getDesc());
				tv_effect.setText(sceneItem.getItemContent().getFoodItems().get(pos).getNutrient());
				tv_avoid.setText(sceneItem.getItemContent().getFoodItems().get(pos).getAvoid());
				Log.d(getClass().getSimpleName(),
						"-------------------------------" + imageUrl);

				mImageLoader.loadImage(imageUrl, tupian,
						R.drawable.sousuo_lxg);
				// In this branch the mapping is reversed: tizhi2 shows tag 0 at one or more tags,
				// and tizhi1 shows tag 1 at two or more.
				if (	sceneItem.getItemContent().getFoodItems().get(pos).getFoodTags().size() > 0) {
					tizhi2.setText(sceneItem.getItemContent().getFoodItems().get(pos).getFoodTags()
								.get(0).getTagTitle());
					tizhi2.setVisibility(View.VISIBLE);
				} else {
					tizhi2.setVisibility(View.GONE);
				}
				if (sceneItem.getItemContent().getFoodItems().get(pos).getFoodTags().size() > 1) {
					tizhi1.setText(sceneItem.getItemContent().getFoodItems().get(pos).getFoodTags()
							.get(1).getTagTitle());
					tizhi1.setVisibility(View.VISIBLE);
				} else {
					tizhi1.setVisibility(View.GONE);
				}
			}
		}

	
}
	 private void initData() {
	        // Replaces the activity reference assigned at the field declaration with the
	        // application context.
	        context = getApplicationContext();
	        mImageLoader=  new ImageFetcher(this);
	        mImageLoader.setImageCache(ImageCache.getInstance(this));
	        sceneItem=(SceneItem) getIntent().getSerializableExtra("FoodAndRecipe");
	        pos=getIntent().getIntExtra("postion", -1);
	        // finish() does not stop onCreate, so initUI and initTitle still run and rely on their
	        // own null checks of sceneItem.
	        if (sceneItem==null) {
	        	finish();
	        }
	    }

	/**
	 * Returns (current time minus createTime) in milliseconds, divided by 24*60*60*400 =
	 * 34,560,000, as a whole-number string, with negative results clamped to "0"; a difference of
	 * 69,120,000 ms gives "2". The long division truncates before the int cast. A null or empty
	 * createTime returns null, and a non-numeric one makes Long.parseLong throw
	 * NumberFormatException.
	 */
	private String parseSubTime(String createTime) {
		String subData = null;
		if (!TextUtils.isEmpty(createTime)) {
			Long endtime = System.currentTimeMillis();// 获得当前系统时间的毫秒数

			Long starttiem = Long.parseLong(createTime.trim());
			Log.d(getClass().getSimpleName(),endtime.toString());
			Log.d(getClass().getSimpleName(),starttiem.toString());
			int endDay = (int) ((endtime - starttiem) / (24 * 60 * 60 * 400));
			subData = endDay > 0 ? String.valueOf(endDay) : String.valueOf(0);
		}
		return subData;

	}

}
