/*
 * Lets the user pick foods from a public food catalog and add them to a device over HTTP. On
 * create it downloads the catalog list, then one food list per catalog, caching the foods in a
 * local table that the grid reads from. Grid taps and results from the search screen collect
 * chosen foods in linList, which is drawn as a strip of round images. The fridge button sends one
 * add request per chosen food and closes the screen once every response has come back with no
 * error. Nothing else reacts to clicks until the catalog list has arrived.
 */
package com.galdarix.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.food.adapter.AddCatalogAdapter;
import com.galdarix.food.adapter.AddFoodAdapter;
import com.galdarix.food.adapter.CatalogAdapter;
import com.galdarix.food.adapter.MovieAdapter;
import com.galdarix.food.adapter.MovieLayout;
import com.galdarix.food.adapter.SeasonAdapter;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both loader callbacks: HttpDataLoader results arrive in netBack and HttpJsonLoader
 * results in jsonBack, and each method picks a handler by the tag string passed when the request
 * was made.
 */
public class AddFoodActivity extends Activity implements View.OnClickListener,
		HttpDataLoader.OnNetBackListener, HttpJsonLoader.NetBackListener {
	private GridView foodGrid;
	private ListView horList;
	private LinearLayout cateLay, seaLay, othLay;
	private TextView cateText, seaText, othText;
	private TelephonyManager tm;
	private Button addFridge, addBtn;
	private AddCatalogAdapter addCataAdapter;
	private ListView cateList, seaList, othList;
	private CatalogAdapter cataAdapter;
	private SeasonAdapter seasonAdapter;
	private MovieAdapter movieadapter;
	SimpleAdapter caseAdapter;
	private Button back_btn,btn;
	/**
	 * Catalogs parsed from the server; stays null until resultPublicFood runs, which is why
	 * onClick returns early before then.
	 */
	private List<CatalogItemDomain> catList;
	/**
	 * Foods shown in the grid for the selected catalog; replaced by a fresh addDao query whenever
	 * the catalog changes or a food response arrives.
	 */
	private List<ObtainFoodItemDomain> obItemData;
	private AddFoodAdapter adapter;
	private List<SeasonDomain> seaDomain;
	/**
	 * Each flag is true while its drop-down panel is expanded, so the next tap on its header
	 * collapses it.
	 */
	private boolean cateFlag = false, seaFlag = false, othFlag = false;
	/**
	 * Position of the selected catalog or season; cateIndex also chooses which catalog
	 * resultGetFood reloads into the grid.
	 */
	private int cateIndex = 0, seaIndex = 0, othIndex = 0;
	private boolean f = false;
	/**
	 * Foods the user has chosen; matched by name elsewhere to block duplicates and to restore grid
	 * check marks.
	 */
	private List<ObtainFoodItemDomain> linList = new ArrayList<ObtainFoodItemDomain>();
	/**
	 * Set by getListFood to the same list object as linList, and used as the expected number of
	 * add responses.
	 */
	private List<ObtainFoodItemDomain> addData;
	private List<CircleView> iv = new ArrayList<CircleView>();
	private List<TextView> tv = new ArrayList<TextView>();
	private int grid = 0;
	/**
	 * flag holds the catalog count, size counts food-list responses, and addSize counts add-food
	 * responses in the current batch.
	 */
	private int cataId = 0, flag = 0, size = 0, addSize = 0;
	/**
	 * Set when any add response in the batch reports an error or cannot be parsed; it keeps the
	 * screen open.
	 */
	private boolean addFailed = false;
	private RelativeLayout bottomRel;
	private PopupWindow mPopupWindow;
	private String token;
	private SharedPreferences sp;
	private DataService dataService;
	MovieLayout movieLayout;
	private DataSource mDataSource;
	private FridgeDBDAO dao;
	private CatalogDomain catDomain;
	private ObtainFoodDomain obFood;
	private AddFoodDAO addDao;
	/**
	 * Rows with "caseName" and "id" keys; they back caseAdapter and are joined into
	 * diseaseHistoryStr.
	 */
	List<Map<String, Object>> mHistory = new ArrayList<Map<String, Object>>();
	List<DiseaseListEntity> disease_list;
	private String diseaseHistoryStr = "";
	private GridView personal_info_case_list;
	/**
	 * Rows with "senileDiseaseName" and "id" keys, kept in step with the check boxes of the
	 * adapter built in onCreate.
	 */
	List<Map<String, Object>> mSenilelist = new ArrayList<Map<String, Object>>();
	/**
	 * Request codes for startActivityForResult, told apart in onActivityResult.
	 */
	public static final int ADD_CODE = 100;
	public static final int UPDATE_CODE = 101;
	/**
	 * Static, so its value from the last started screen is sent as deviceId with every add
	 * request.
	 */
	public static String devId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addfood_activity);
		mDataSource = new DataSource(this);
		dao = new FridgeDBDAO(getApplicationContext());
		addDao = new AddFoodDAO(getApplicationContext());
		dataService = new DataService(this);
		// The token is added as access_token to each request URL, so a missing extra puts the text
		// "null" in every URL.
		token = getIntent().getStringExtra("token");
		devId = getIntent().getStringExtra("devId");
		// initData must run before requestGetFood, because it empties the table that the later
		// food responses fill; initLoad with the empty list draws only the trailing icon.
		initData();
		initView();
		requestGetFood();
		initLoad(AddFoodActivity.this, linList);
		back_btn = (Button) findViewById(R.id.add_item_btn);
		addBtn = (Button) findViewById(R.id.add_btns);
		// Adapter over disease_list whose check boxes add or remove rows in mSenilelist; getCount
		// returns 0 while the list is null or empty.
		new BaseAdapter() {		
			private CheckBox cb;
			private TextView name;
			private Context context = getApplicationContext();
			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());


			@Override
			public View getView(final int pos, View convertView, ViewGroup arg2) {
				View view = inflater.inflate(R.layout.food_list_item,
						null);
				name = (TextView) view.findViewById(R.id.illnew_item_name);
				name.setText(disease_list.get(pos).getDiseaseName()
						.toString());
				cb = (CheckBox) view.findViewById(R.id.illnew_item_box);
				
				cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						if (arg1){
								Map<String, Object> map = new HashMap<String, Object>();	
							    String n = disease_list.get(pos).getDiseaseName().toString();
							    String id = disease_list.get(pos).getId().toString();
							    map.put("senileDiseaseName", n);
							    map.put("id", id);
							    // HashMap equality compares all entries, so a row with the same
							    // name and id is not added twice.
							    if(mSenilelist.indexOf(map)<0){
							    	mSenilelist.add(map);
							    }
						}else{
							if(mSenilelist.size()>0){
								// i counts only non-matching rows, so tmp ends as the index of the
								// matching row as long as at most one row has this name; with no
								// match the method returns without removing anything.
								int tmp = -1;
								int i = 0;
								Iterator<Map<String, Object>> it = mSenilelist.iterator();
								while(it.hasNext()){
									Map<String, Object> ma = it.next();
									if(ma.get("senileDiseaseName").equals(disease_list.get(pos).getDiseaseName().toString())){
										tmp = i;
										continue;
									}
									i++;
								}
								if(tmp >=0){
									Log.e("大手海恩",tmp+"");
									mSenilelist.remove(tmp);
								}else{
									Log.e("大手海恩",tmp+"");
									return;
								}
							}
							
						}
							
					}
				});


				return view;
			}

			@Override
			public long getItemId(int arg0) {
				return 0;
			}

			@Override
			public Object getItem(int arg0) {
				return null;
			}

			@Override
			public int getCount() {
				if (disease_list == null || disease_list.size() == 0) {
					return 0;
				}
				return disease_list.size();
			}
		};
		setListeners();
	}

	/**
	 * First request of the load chain; its reply comes back tagged "get_public_food" and is
	 * handled by resultPublicFood.
	 */
	private void requestGetFood() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		String url = "http://test.foodapp.example:9367/service/v1/food/getPublicFoodCatalog?access_token=" + token;
		new HttpDataLoader(AddFoodActivity.this, url, pairs,
				"get_public_food", AddFoodActivity.this).execute();
	}

	private void requestGetPublicFood(int id) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		String url = "http://test.foodapp.example:9367/service/v1/food/getPublicFood?access_token=" + token;
		// Builds the body by hand with the id quoted as a string; for id 5 it is
		// {"catalogId":"5"}.
		String json = "{\"catalogId\":" + "\"" + id + "\"}";
		new HttpJsonLoader(AddFoodActivity.this, url, pairs,
				"get_food", json, AddFoodActivity.this).execute();
	}
	// 提交添加食材请求
	private void requestFood(String name,long createTime,int shelfLife,String img,String efficacy,String desc,int location) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		String url = "http://test.foodapp.example:9367/service/v1/food/add?access_token=" + token;
		// JSONObject escapes quotes and other special characters in the values
		JSONObject body = new JSONObject();
		try {
			// Every value is sent as a string, so the int location 1 becomes "1", and a null
			// String argument becomes the text "null".
			body.put("deviceId", String.valueOf(devId));
			body.put("name", String.valueOf(name));
			body.put("createTime", String.valueOf(createTime));
			body.put("shelfLife", String.valueOf(shelfLife));
			body.put("imgUrl", String.valueOf(img));
			body.put("efficacy", String.valueOf(efficacy));
			body.put("desc", String.valueOf(desc));
			body.put("location", String.valueOf(location));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsons = body.toString();
		Log.e("requestFood","&&&&&&&&&&&&&&&&&&&&&&jsons:"+jsons);
		new HttpJsonLoader(AddFoodActivity.this, url, pairs, "add_food", jsons,
				AddFoodActivity.this).execute();
	}

	/**
	 * Leaves addData pointing at linList itself, not at a copy, so the batch size is linList's
	 * size when the button is tapped.
	 */
	public void getListFood() {
		addData = new ArrayList<ObtainFoodItemDomain>();
		addData.clear();
		if (linList != null) {
			addData = linList;
		}
	}

	private void initData() {
		obItemData = new ArrayList<ObtainFoodItemDomain>();
		// Empties the local food table so that only foods downloaded in this session are queried.
		addDao.deleteTable();
	}

	private void initView() {
		foodGrid = (GridView) findViewById(R.id.addfood_gridview);
		cateLay = (LinearLayout) findViewById(R.id.cate_vi_lv);
		seaLay = (LinearLayout) findViewById(R.id.sea_vi_lv);
		othLay = (LinearLayout) findViewById(R.id.oth_vi_lv);
		cateText = (TextView) findViewById(R.id.addfood_catgory_tv);
		seaText = (TextView) findViewById(R.id.addfood_season_tv);
		othText = (TextView) findViewById(R.id.addfood_other_tv);
		addFridge = (Button) findViewById(R.id.addfood_fridge);
		cateList = (ListView) findViewById(R.id.cate_vi_list);
		seaList = (ListView) findViewById(R.id.sea_vi_list);
		othList = (ListView) findViewById(R.id.oth_vi_list);
		foodGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		cateText.setOnClickListener(this);
		seaText.setOnClickListener(this);
		othText.setOnClickListener(this);
		addFridge.setOnClickListener(this);
		// Toggles a grid item in and out of linList, then redraws the strip and grid to match.
		foodGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				boolean f = false;
				if (!obItemData.get(position).isSelect()) {
					// Compares by name, because the same food may be a different object here, for
					// example one that came back from the search screen.
					for (int i = 0; i < linList.size(); i++) {
						if (linList.get(i).getName()
								.equals(obItemData.get(position).getName())) {
							f = true;
							break;
						}
					}

					if (!f) {
						obItemData.get(position).setSelect(true);
						addCataAdapter.notifyDataSetChanged();
						linList.add(obItemData.get(position));
						initLoad(AddFoodActivity.this, linList);
					}
				} else {
					Log.d("dd", "linList-before----------" + linList.size());

					Log.d("dd", "linList-after----------" + linList.size());
					obItemData.get(position).setSelect(false);
					addCataAdapter.notifyDataSetChanged();
					// Removes by object identity or equals, not by name, unlike the add check
					// above.
					linList.remove(obItemData.get(position));
					initLoad(AddFoodActivity.this, linList);
				}

			}

		});
	}

	/**
	 * Rebuilds the strip in container line_hori: one CircleView per food, then a fixed icon in the
	 * last slot; iv is refilled to mirror the drawn views.
	 */
	public void initLoad(final Context c, final List<ObtainFoodItemDomain> list) {
		LinearLayout l = (LinearLayout) findViewById(R.id.line_hori);
		// Size and margins are plain pixel values, not density-scaled.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(120, 120);
		lp.leftMargin = 12;
		lp.rightMargin = 12;
		iv.clear();
		l.removeAllViews();
		lp.gravity = Gravity.CENTER_VERTICAL;
		// Runs list.size()+1 times; with two foods, slots 0 and 1 show food images and slot 2
		// shows icon18.
		for (int i = 0; i < list.size() + 1; i++) {
			CircleView imageView = new CircleView(c);
			if (i == list.size()) {
				imageView.setBackgroundResource(R.drawable.icon18);
			} else {
				// The tag holds the food name, which the click handler uses to find the entry to
				// remove.
				imageView.setTag(list.get(i).getName());
				dataService.loadUILImages(list.get(i).getPicUrl_m(), imageView);
				final List<ObtainFoodItemDomain> tmp = list;
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Removes the tapped food from the list (linList when called from this
						// class), clears its grid check mark by name, then redraws the strip from
						// the changed list.
						for (int j = 0; j < tmp.size(); j++) {
							if (tmp.get(j).getName().equals(v.getTag())) {

								for (ObtainFoodItemDomain m : obItemData) {
									if (m.getName().equals(
											tmp.get(j).getName())) {
										m.setSelect(false);
									}
								}
								tmp.remove(tmp.get(j));
								addCataAdapter.notifyDataSetChanged();
								initLoad(c, tmp);
							}
						}
					}
				});
			}
			iv.add(imageView);
			l.addView(imageView, lp);
		}
	}

	private void setListeners() {
		// Opens the search screen; the food it returns is handled under ADD_CODE in
		// onActivityResult.
		back_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(AddFoodActivity.this,SearchActivity.class);
				AddFoodActivity.this.startActivityForResult(intent, ADD_CODE);
			}
		});
		addBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AddFoodActivity.this.finish();
			}
		});
		cateList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				Drawable drawable = null;
				// A new catalog takes the check mark from the old one, and the grid is requeried
				// from the local table for that catalog id.
				if (position != cateIndex) {
					catList.get(position).setSelect(true);
					catList.get(cateIndex).setSelect(false);
					cateIndex = position;

					cataAdapter.notifyDataSetChanged();
					obItemData = addDao.selectCata(catList.get(position)
							.getCatalogId());
					addCataAdapter = new AddCatalogAdapter(AddFoodActivity.this,
							obItemData);
					foodGrid.setAdapter(addCataAdapter);
				} else {
					// Tapping the current catalog keeps it selected and still requeries and
					// rebuilds the grid.
					catList.get(position).setSelect(true);
					catList.get(cateIndex).setSelect(true);
					cateIndex = position;
					cataAdapter.notifyDataSetChanged();
					obItemData = addDao.selectCata(catList.get(position)
							.getCatalogId());
					addCataAdapter = new AddCatalogAdapter(AddFoodActivity.this,
							obItemData);
					foodGrid.setAdapter(addCataAdapter);
				}
				drawable = getResources().getDrawable(
						R.drawable.ic_arrow_down_black);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getMinimumHeight());
				cateText.setCompoundDrawables(null, null, drawable, null);
				// Every choice collapses the panel and restores the grey header style, matching a
				// second tap on the header in onClick.
				cateLay.setVisibility(View.GONE);
				int color_gary_bg = AddFoodActivity.this.getResources()
						.getColor(R.color.gay_bg);
				int color_gary = AddFoodActivity.this.getResources().getColor(
						R.color.gay_text);
				cateText.setBackgroundColor(color_gary_bg);
				cateText.setTextColor(color_gary);
				cateFlag = false;
			}

		});
		seaList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				Drawable drawable = null;
				// Only moves the season check mark; the grid is not filtered here.
				if (position != seaIndex) {
					seaDomain.get(position).setSelect(true);
					seaDomain.get(seaIndex).setSelect(false);
					seaIndex = position;
					seasonAdapter.notifyDataSetChanged();

				} else {
					seaDomain.get(position).setSelect(true);
					seaDomain.get(seaIndex).setSelect(true);
					seaIndex = position;
					seasonAdapter.notifyDataSetChanged();

				}
				drawable = getResources().getDrawable(
						R.drawable.ic_arrow_down_black);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getMinimumHeight());
				seaText.setCompoundDrawables(null, null, drawable, null);
				seaLay.setVisibility(View.GONE);
				seaFlag = false;
			}

		});
	}
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	super.onActivityResult(requestCode, resultCode, data);
	    	
	    	// A null Intent, as when the started screen ends without setting a result, is ignored
	    	// in both cases.
	    	switch (requestCode) {
			case ADD_CODE:
				if(data != null){
					ObtainFoodItemDomain main = (ObtainFoodItemDomain) data.getSerializableExtra("food");
					boolean inFlag = false;
					// Adds the returned food only if no chosen food has the same name.
					Iterator<ObtainFoodItemDomain> it = linList.iterator();
			        while(it.hasNext()){
			        	ObtainFoodItemDomain m  = it.next();
						if (m.getName().equals(
								main.getName())) {
							inFlag = true;
							break;
						}
			        }
					if(!inFlag){
						linList.add(main);
						initLoad(AddFoodActivity.this, linList);	
					}
					
				}
				break;
			case UPDATE_CODE:
				if(data != null){
					ObtainFoodItemDomain main = (ObtainFoodItemDomain) data.getSerializableExtra("updatefood");
					// Marks grid items with the returned name as selected and adds the food to
					// linList without a name check.
					for (ObtainFoodItemDomain m : obItemData) {
								if (m.getName().equals(
										main.getName())) {
									m.setSelect(true);
								}
							}
					addCataAdapter.notifyDataSetChanged();
					linList.add(main);
					initLoad(AddFoodActivity.this, linList);	
				}
				break;				
			}
	    	
	    }
	/**
	 * Toggles by existence, not visibility: an existing window is dismissed but kept, so the next
	 * call dismisses it again instead of rebuilding it.
	 */
	private void popIlliness(){		
		if(mPopupWindow != null){
			Toast.makeText(getBaseContext(), "！！！！！mPopupWindow", Toast.LENGTH_SHORT).show();
			mPopupWindow.dismiss();
		}else{
		initPopuptWindow();	
		Toast.makeText(getBaseContext(), "mPopupWindow", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void initPopuptWindow() {	
	     
		View popupWindow = LayoutInflater.from(this).inflate(
				R.layout.food_popwindow, null);
		// Full width and content height; the background drawable together with outside-touchable
		// lets a tap outside close the window.
		mPopupWindow = new PopupWindow(popupWindow,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		new BaseAdapter() {		
			private CheckBox cb;
			private TextView name;
			private Context context = getApplicationContext();
			LayoutInflater inflater = LayoutInflater
					.from(getApplicationContext());

			@Override
			public View getView(final int pos, View convertView, ViewGroup arg2) {
				View view = inflater.inflate(R.layout.food_list_item,
						null);
				name = (TextView) view.findViewById(R.id.illnew_item_name);
				name.setText(disease_list.get(pos).getDiseaseName()
						.toString());
				cb = (CheckBox) view.findViewById(R.id.illnew_item_box);

				cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						
						if (arg1){
							
								Map<String, Object> map = new HashMap<String, Object>();	
							    String n = disease_list.get(pos).getDiseaseName().toString();
							    String id = disease_list.get(pos).getId().toString();
							    map.put("caseName", n);
							    map.put("id", id);
								if (mHistory.indexOf(map) < 0) {
										mHistory.add(map);
								}
								
						}else{
							if(mHistory.size()>0){
								int tmp = -1;
								int i = 0;
								Iterator<Map<String, Object>> it = mHistory.iterator();
								while(it.hasNext()){
									Map<String, Object> ma = it.next();
									if(ma.get("caseName").equals(disease_list.get(pos).getDiseaseName().toString())){
										tmp = i;
										continue;
									}
									i++;
								}
								if(tmp >=0){
									Log.e("大手海恩",tmp+"");
									mHistory.remove(tmp);
								}else{
									Log.e("大手海恩",tmp+"");
									return;
								}
							}
							
						}
						
					}
				});


				return view;
			}

			@Override
			public long getItemId(int arg0) {
				return 0;
			}

			@Override
			public Object getItem(int arg0) {
				return null;
			}

			@Override
			public int getCount() {
				if (disease_list == null || disease_list.size() == 0) {
					return 0;
				}
				return disease_list.size();
			}
		};


		// Shows each row's "caseName" value in casehistory_gridview_text.
		caseAdapter = new SimpleAdapter(this, mHistory, R.layout.casehistory_gridview,
				new String[]{"caseName"}, new int[]{R.id.casehistory_gridview_text});

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(mHistory.size()>0){
					personal_info_case_list.setAdapter(caseAdapter);
					personal_info_case_list.setVisibility(View.VISIBLE);
					// Joins ids with commas in list order; ids "3" and "7" give "3,7". With no
					// rows the grid is hidden and diseaseHistoryStr keeps its old value.
					diseaseHistoryStr = mHistory.get(0).get("id").toString();
					for(int i = 1 ; i<mHistory.size();i++){
						diseaseHistoryStr = diseaseHistoryStr +","+mHistory.get(i).get("id").toString();
					}
				}else{
					personal_info_case_list.setVisibility(View.GONE);
				}
				mPopupWindow.dismiss();
			}
		});
	}

				
	@Override
	public void onClick(View v) {
		Drawable drawable = null;
		// Ignores all taps, the fridge button included, until the catalog list has loaded.
		if (catList == null || catList.size() <= 0) {
			return;
		}
		int id = v.getId();
		// Tapping the category header toggles its panel between blue/up-arrow (expanded) and
		// grey/down-arrow (collapsed), and builds a new adapter each time it opens.
		if (id == R.id.addfood_catgory_tv) {
			if (!cateFlag) {
				drawable = getResources().getDrawable(
						R.drawable.ic_arrow_up_black);
				int blue_bg = getResources().getColor(R.color.blue_bg);
				int color_white = getResources().getColor(R.color.text_white);
				cateText.setBackgroundColor(blue_bg);
				cateText.setTextColor(color_white);
				cateLay.setVisibility(View.VISIBLE);
				if (catList != null) {
					cataAdapter = new CatalogAdapter(AddFoodActivity.this, catList);
					cateList.setAdapter(cataAdapter);
				}
				cateFlag = true;
			} else {
				drawable = getResources().getDrawable(
						R.drawable.ic_arrow_down_black);
				cateLay.setVisibility(View.GONE);
				int color_gary_bg = getResources().getColor(R.color.gay_bg);
				int color_gary = getResources().getColor(R.color.gay_text);
				cateText.setBackgroundColor(color_gary_bg);
				cateText.setTextColor(color_gary);
				cateFlag = false;
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getMinimumHeight());
			cateText.setCompoundDrawables(null, null, drawable, null);
		} else {
			drawable = getResources().getDrawable(R.drawable.ic_arrow_down_black);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getMinimumHeight());
			cateText.setCompoundDrawables(null, null, drawable, null);
			cateLay.setVisibility(View.GONE);
			int color_gary_bg = getResources().getColor(R.color.gay_bg);
			int color_gary = getResources().getColor(R.color.gay_text);
			cateText.setBackgroundColor(color_gary_bg);
			cateText.setTextColor(color_gary);
			cateFlag = false;
		}
		// Same open-or-close handling for the season panel, with the same collapse when something
		// else is tapped.
		if (id == R.id.addfood_season_tv) {
			if (!seaFlag) {
				drawable = getResources().getDrawable(
						R.drawable.ic_arrow_up_black);
				seaLay.setVisibility(View.VISIBLE);
				seasonAdapter = new SeasonAdapter(AddFoodActivity.this, seaDomain);
				seaList.setAdapter(seasonAdapter);
				seaList.setDividerHeight(0);
				seaFlag = true;
			} else {
				drawable = getResources().getDrawable(
						R.drawable.ic_arrow_down_black);
				seaLay.setVisibility(View.GONE);
				seaFlag = false;
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getMinimumHeight());
			seaText.setCompoundDrawables(null, null, drawable, null);
		} else {
			drawable = getResources().getDrawable(R.drawable.ic_arrow_down_black);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getMinimumHeight());
			seaText.setCompoundDrawables(null, null, drawable, null);
			seaLay.setVisibility(View.GONE);
			seaFlag = false;
		}
		if (id == R.id.addfood_fridge) {
			getListFood();
			if (addData.size() > 0) {
				Log.d("http", "msg---------------" + addData.size());
				// Maps the recommended storage area text to a location code: the four named areas
				// give 1 to 4, the area meaning all gives -1, and any other text leaves -2.
				int location=-2;
				addSize = 0;
				addFailed = false;
				for (int k = 0; k < addData.size(); k++) {
					location = -2;
					if(addData.get(k).getRecomStoreArea().equals("冷藏")){
						location = 1;
					}
					if(addData.get(k).getRecomStoreArea().equals("冷冻室1")){
						location = 2;
					}
					if(addData.get(k).getRecomStoreArea().equals("冷冻室2")){
						location = 3;
					}
					if(addData.get(k).getRecomStoreArea().equals("变温室")){
						location = 4;
					}
					if(addData.get(k).getRecomStoreArea().equals("所有")){
						location = -1;
					}

					try {
						// Adding k keeps each food's create time distinct: three foods sent at
						// time t get t, t+1 and t+2.
						requestFood(addData.get(k).getName(), System.currentTimeMillis()+k, addData.get(k).getShelfLife(), addData.get(k).getPicUrl_l(),addData.get(k).getEfficacy(),addData.get(k).getDesc(),location);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				Toast.makeText(this, "请选择食材", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void netBack(String method, String result) {
		// Only the catalog-list reply arrives here; other tags are ignored.
		if ("get_public_food".equals(method)) {
			resultPublicFood(result);
		}
	}

	@Override
	public void jsonBack(String method, String result) {
		// Food-list replies and add replies share this callback and are told apart by tag.
		if ("get_food".equals(method)) {
			resultGetFood(result);
		}
		if ("add_food".equals(method)) {
			resultFood(result);
		}
	}

	/**
	 * Empty replies are dropped without being counted. Each non-empty reply refreshes the grid for
	 * the selected catalog and restores check marks for foods already in linList.
	 */
	private void resultGetFood(String result) {
		if (!TextUtils.isEmpty(result)) {
			size++;
			// Only the first flag replies are cached; with three catalogs, three replies are
			// inserted into the table and any later one only redraws the grid.
			if (size <= flag) {
				obFood = ObtainFoodDomain.toResolveJson(result);
				if (obFood.getTotal() > 0) {
					obItemData = obFood.getmList();
					addDao.insertFood(obItemData);
				}
			}
			// The grid always shows the catalog at cateIndex, whichever catalog this reply
			// belonged to.
			obItemData = addDao.selectCata(catList.get(cateIndex).getCatalogId());
			for (ObtainFoodItemDomain m : obItemData) {
				for (ObtainFoodItemDomain s : linList) {
					if (m.getName().equals(s.getName())) {
						m.setSelect(true);
					}
				}
			}
			addCataAdapter = new AddCatalogAdapter(this, obItemData);
			foodGrid.setAdapter(addCataAdapter);
		}
	}

	/**
	 * Selects the first catalog, then starts one food request per catalog; those replies arrive in
	 * jsonBack in no fixed order.
	 */
	private void resultPublicFood(String result) {
		if (!TextUtils.isEmpty(result)) {
			catDomain = CatalogDomain.toResolveJson(result);
			if (catDomain.getmList() != null) {
				catList = catDomain.getmList();
				// flag is later compared with size in resultGetFood to limit how many replies are
				// inserted.
				flag = catList.size();
				if (flag > 0) {
					cataId = catList.get(0).getCatalogId();
					catList.get(0).setSelect(true);
				}
				for (int i = 0; i < flag; i++) {
					requestGetPublicFood(catList.get(i).getCatalogId());
				}
			}
		}
	}

	/**
	 * Any reply whose errorno field is missing, zero or otherwise equal to 0 counts as success;
	 * optInt gives 0 when the field is absent.
	 */
	private void resultFood(String result) {
		addSize++;
		try {
			JSONObject jsStr = new JSONObject(result);
			if (jsStr.optInt("errorno") != 0) {
				addFailed = true;
			}
		} catch (Exception e) {
			addFailed = true;
			e.printStackTrace();
		}
		// Waits for one reply per food sent; with three foods the third reply closes the screen,
		// unless any of the three failed, in which case the screen stays open.
		if (addSize == addData.size()) {
			addSize = 0;
			if (!addFailed) {
				AddFoodActivity.this.finish();
			}
		}
	}


	@SuppressWarnings("deprecation")
	protected void initPop() {
		View popupWindow = LayoutInflater.from(this).inflate(R.layout.food_popwindow, null);
		WindowManager windowManager = getWindowManager();
		windowManager.getDefaultDisplay();
		mPopupWindow = new PopupWindow(popupWindow,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);		
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		ListView view = (ListView) popupWindow.findViewById(R.id.cate_vi_list);
		if (catList != null) {
			cataAdapter = new CatalogAdapter(AddFoodActivity.this, catList);
			cateList.setAdapter(cataAdapter);
		}
	}


	 /**
	  * Closes an existing window, otherwise builds one.
	  */
	 private void getPopupWindow() {		
		 if(mPopupWindow != null){
			 closePopupWindow();
	     }else{
	       	initPopuptWindow();
	     }
	}
	
	/**
	 * Acts only while the window is showing; it resets the category arrow and the season flag, and
	 * clearing the field lets getPopupWindow build a new window next time.
	 */
	private void closePopupWindow() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			Drawable drawable = null;
			drawable = getResources().getDrawable(R.drawable.ic_arrow_down_black);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
			cateText.setCompoundDrawables(null, null, drawable, null);
			seaFlag = false;
			
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}

}
