/*
 * Lets the user pick foods from a public catalog and either add them to a fridge device or put
 * them on a shopping list, chosen by the flagOrder extra. On start it fetches the catalog list,
 * then fetches each catalog's foods one request at a time. Each batch is cached through AddFoodDAO
 * on a worker thread, and the handler then redraws the grid for the highlighted category. Grid
 * taps, search results and taps on the strip all edit the shared linList, and initLoad redraws the
 * strip from it after every change. The add button sends linList either as one batch purchase
 * request or as one add request per food.
 */
package com.galdarix.uhome.food;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.view.CustomImageView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.food.CatalogDomain;
import com.galdarix.uhome.domain.food.CatalogItemDomain;
import com.galdarix.uhome.domain.food.MyFoodDomain;
import com.galdarix.uhome.domain.food.ObtainFoodDomain;
import com.galdarix.uhome.domain.food.ObtainFoodItemDomain;
import com.galdarix.uhome.domain.food.SeasonDomain;
import com.galdarix.uhome.food.adapter.AddCatalogAdapter;
import com.galdarix.uhome.food.adapter.AddFoodAdapter;
import com.galdarix.uhome.food.adapter.CatalogAdapter;
import com.galdarix.uhome.food.adapter.MovieAdapter;
import com.galdarix.uhome.food.adapter.MovieLayout;
import com.galdarix.uhome.food.adapter.SeasonAdapter;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加食材
 */
@SuppressWarnings("deprecation")
public class AddFoodActivity extends TitleActivity implements View.OnClickListener,HttpDataLoader.OnNetBackListener ,HttpJsonLoader.NetBackListener{

	
	private AddFoodAdapter adapter;
	private List<MyFoodDomain> mData;
	private DataSource mDataSource;
	
	private ListView cateList,seaList,othList;
	private TextView cateText, seaText,  othText;
	private LinearLayout cateLay, seaLay,  othLay;
	/**
	 * True while the category or season panel is open. A click on its header flips the flag, and a
	 * click on any other view or a pick in its list sets it back to false.
	 */
	private boolean cateFlag=false,seaFlag=false,  othFlag=false;
	private Button back_btn,addFridge;
	private Button btn;
	private Button search_btn;
	private ListView horList;
	private GridView foodGrid;
	SimpleAdapter caseAdapter;
	private MovieAdapter movieadapter;
	private SeasonAdapter seasonAdapter;
	private CatalogAdapter cataAdapter;
	private AddCatalogAdapter addCataAdapter;
	/**
	 * Index of the highlighted entry in catList or seaDomain. The handler uses cateIndex to choose
	 * which category's cached foods fill the grid.
	 */
	private int cateIndex=0,seaIndex=0,othIndex=0;
	private AddFoodDAO addDao;
	
	/**
	 * obItemData holds the foods bound to the grid. getListFood makes addData point at linList
	 * itself.
	 */
	private List<ObtainFoodItemDomain> obItemData,addData;
	private CatalogDomain catDomain;
	private List<CatalogItemDomain> catList;
	private ObtainFoodDomain obFood;
	private List<SeasonDomain> seaDomain;
	
	private boolean f=false;
	/**
	 * The user's picks, shown in the horizontal strip. Names act as keys: grid taps and search
	 * results check for an existing pick with the same name before adding.
	 */
	private List<ObtainFoodItemDomain> linList=new ArrayList<ObtainFoodItemDomain>();
	/**
	 * Image views of the strip, emptied and refilled by every initLoad call.
	 */
	private List<CustomImageView> iv=new ArrayList<CustomImageView>();
	private List<TextView> tv=new ArrayList<TextView>();
	private int grid=0,flagOrder=0;
	
	private DataService dataService;
	private TelephonyManager tm;
	private String token;
	/**
	 * Read from the launching intent and sent as deviceId in add and purchase requests. Because it
	 * is static, it keeps the last value set by any instance.
	 */
	public static String devId;
	private static final String TAG=AddFoodActivity.class.getSimpleName();
	
	/**
	 * ADD_CODE tags the SearchActivity launch from the right button. Both codes are handled in
	 * onActivityResult.
	 */
	public static final int ADD_CODE=100,UPDATE_CODE=101;
	private static final int INSERT_DATA=1;
	/**
	 * The database insert runs on a worker thread. This handler, created with the activity, moves
	 * the grid refresh back to the UI thread, where views may be touched.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INSERT_DATA:
				// Re-reads from the cache the foods of the highlighted category, which is not
				// necessarily the one just inserted. It then re-marks foods whose name is already
				// in linList, so the grid agrees with the strip.
				obItemData=addDao.selectCata(catList.get(cateIndex).getCatalogId());
				for(ObtainFoodItemDomain m:obItemData){
					for(ObtainFoodItemDomain s:linList){
						if(m.getName().equals(s.getName())){
							m.setSelect(true);
						}
					}
				}
				Log.e(TAG, "INSERT_DATA = "+String.valueOf(obItemData));
				addCataAdapter=new AddCatalogAdapter(AddFoodActivity.this, obItemData);
				foodGrid.setAdapter(addCataAdapter);
				// Continues the sequential load. size counts the replies handled so far, so with
				// three catalogs the second reply (size 2) leads here to the request for
				// catList.get(2). Once size equals flag the chain stops.
				if(size<flag){
					requestGetPublicFood(catList.get(size).getCatalogId());
				}
				break;
			}
		}

	};

	/**
	 * flag holds the number of catalogs and size the number of get_food replies handled. addSize
	 * counts add_food replies, and addFailed records whether any reply reported an error.
	 */
	private int cataId=0,flag=0,size=0,addSize=0;
	private boolean addFailed=false;
	MovieLayout movieLayout;
	/**
	 * Reads token, devId and flagOrder from the intent before the views are set up, because the
	 * button label and later requests depend on them. initData empties the cached food table
	 * first, so the grid shows only what this session downloads. Without a network, only a toast
	 * appears and no catalog load starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentViewById(R.layout.addfood_activity);
		title.setText("食材库");
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setBackgroundResource(R.drawable.search);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mDataSource = new DataSource(this);
		addDao=AddFoodDAO.getInstance(getApplicationContext());
		
		dataService=new DataService(this);
		
		token=getIntent().getStringExtra("token");
		devId=getIntent().getStringExtra("devId");
		flagOrder=getIntent().getIntExtra("flagOrder", 0);
		
		initData();
		initView();
		if(flagOrder==1){
			addFridge.setText("加入\n购物单");
		}else{
			addFridge.setText("加入\n冰箱");
		}
		if(!WifiUtil.isNetworkAvailable(AddFoodActivity.this)){
			ShowToast.showToast("网络连接异常！", this);
		}else{
			requestGetFood();
		}
		// With an empty linList this draws only the trailing placeholder icon.
		initLoad(this, linList);
		setListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/**友盟统计**/
		MobclickAgent.onPageStart("食材添加页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		/**友盟统计**/
		MobclickAgent.onPageEnd("食材添加页面");
		MobclickAgent.onPause(this);
	}

	/**
	 * 食材分类
	 */
	private void requestGetFood(){
		// Requests the catalog list with the stored food-management token; the reply reaches
		// netBack under the tag get_public_food. The isFinishing check keeps the dialog from
		// opening on a closing activity. The dialog stays up until the catalog chain ends or
		// fails.
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		if (!isFinishing()) {
			DialogHelper.showRoundProcessDialog(this,"正在加载中",true);
		}
		String url="http://fridge.example:8100/service/v1/food/getPublicFoodCatalog?access_token="+UserLoginConstant.getFoodManageToken();
		HttpDataLoader loader=new HttpDataLoader(this,url,nameValuePairs,"get_public_food",this);
		loader.execute();
	}
	/**
	 * 获取对应公共食材
	 * @param id
	 */
	private void requestGetPublicFood(int id){
		// The body is built by hand, so an id of 7 goes out as {"catalogId":"7"}, with the id as a
		// string. The reply returns through jsonBack as get_food.
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		String req = "{\"catalogId\":\"" + id + "\"}";
		String url="http://fridge.example:8100/service/v1/food/getPublicFood?access_token="+UserLoginConstant.getFoodManageToken();
		HttpJsonLoader loader=new HttpJsonLoader(this,url,nameValuePairs,"get_food",req,this);
		loader.execute();
	}
	/**
	 * 添加食材
	 */

	private void requestFood(String name, long createTime, int shelfLife, String picUrl,
			String efficacy, String desc, int locations, long dateOfProduct) {
		// Every value goes through String.valueOf, so a null name or url is sent as the text null.
		// locations carries the code chosen in onClick, for example 1 for 冷藏. Each call sends its
		// own request tagged add_food, and resultFood counts the replies.
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		String reqParam;
		try {
			JSONObject req = new JSONObject();
			req.put("deviceId", String.valueOf(devId));
			req.put("name", String.valueOf(name));
			req.put("createTime", String.valueOf(createTime));
			req.put("shelfLife", String.valueOf(shelfLife));
			req.put("imgUrl", String.valueOf(picUrl));
			req.put("efficacy", String.valueOf(efficacy));
			req.put("desc", String.valueOf(desc));
			req.put("location", String.valueOf(locations));
			req.put("dateOfProduct", String.valueOf(dateOfProduct));
			reqParam = req.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		String url="http://fridge.example:8100/service/v1/food/add?access_token="+UserLoginConstant.getFoodManageToken();
		HttpJsonLoader loader=new HttpJsonLoader(this,url,nameValuePairs,"add_food",reqParam,this);
		loader.execute();
	}
	/**
	 * 加入购物单
	 */

	private void requestPurchase(List<ObtainFoodItemDomain> list) {
		// For two picks the body has the form {"deviceId":...,
		// "addPurchaseList":[{"name":...},{"name":...}]}. Only names are sent. The reply goes to
		// resultBatch under batch_purchase.
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		String reqParam;
		try {
			JSONObject req = new JSONObject();
			req.put("deviceId", String.valueOf(devId));
			JSONArray purchaseList = new JSONArray();
			for (ObtainFoodItemDomain item : list) {
				JSONObject entry = new JSONObject();
				entry.put("name", String.valueOf(item.getName()));
				purchaseList.put(entry);
			}
			req.put("addPurchaseList", purchaseList);
			reqParam = req.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		String url="http://fridge.example:8100/service/v1/purchase/batchPurchase?access_token="+UserLoginConstant.getFoodManageToken();
		HttpJsonLoader loader=new HttpJsonLoader(this,url,nameValuePairs,"batch_purchase",reqParam,this);
		loader.execute();
	}
	private void requestApi(){
		// Requests a new food-management token with the client credentials grant. resultBack
		// handles the reply under the tag access: it stores the token and restarts the catalog
		// load.
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("client_id","YOUR_CLIENT_ID"));
		nameValuePairs.add(new BasicNameValuePair("client_secret","YOUR_CLIENT_SECRET"));
		HttpDataLoader loader=new HttpDataLoader(this,"http://fridge.example:8100/service/access?&grant_type=client_credentials",nameValuePairs,"access",this);
		loader.execute();
	}
	/**
     * 获取加入冰箱或购物单的清单食材
     */
	public void getListFood(){
		// addData ends up as the same list object as linList, not a copy. Later changes to linList
		// therefore change what resultFood compares against. The fresh, cleared list remains only
		// when linList is null.
		addData=new ArrayList<ObtainFoodItemDomain>();
		addData.clear();
		if(linList==null){
			return;
		}else{
			addData=linList;
		}
	};
	
	private void initData(){
		// Empties the cached food table, so categories loaded in an earlier session cannot appear
		// in the grid.
		obItemData=new ArrayList<ObtainFoodItemDomain>();
		addDao.deleteTable();
	}
	private void initView(){
		foodGrid=(GridView)findViewById(R.id.addfood_gridview);
		foodGrid.setFocusable(false);
		
		cateLay=(LinearLayout)findViewById(R.id.cate_vi_lv);
		seaLay=(LinearLayout)findViewById(R.id.sea_vi_lv);
		othLay=(LinearLayout)findViewById(R.id.oth_vi_lv);
		
		cateText=(TextView)findViewById(R.id.addfood_catgory_tv);
		seaText=(TextView)findViewById(R.id.addfood_season_tv);
		othText=(TextView)findViewById(R.id.addfood_other_tv);
		addFridge=(Button)findViewById(R.id.addfood_fridge);
		
		cateList=(ListView)findViewById(R.id.cate_vi_list);
		seaList=(ListView)findViewById(R.id.sea_vi_list);
		othList=(ListView)findViewById(R.id.oth_vi_list);
		
		foodGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		cateText.setOnClickListener(this);
		seaText.setOnClickListener(this);
		othText.setOnClickListener(this);
		addFridge.setOnClickListener(this);
		
		foodGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping an unselected food adds it only when no pick with the same name exists,
				// so a food already added from search is not doubled. Tapping a selected food
				// clears its flag and removes that object from linList. In both cases the strip is
				// rebuilt.
				boolean f=false;
				if(obItemData.get(position).isSelect()==false){
					for(int i=0;i<linList.size();i++){
						if(linList.get(i).getName().equals(obItemData.get(position).getName())){
							f=true;
							break;
						}
					}
					if(!f){
						obItemData.get(position).setSelect(true);
						addCataAdapter.notifyDataSetChanged();
						linList.add(obItemData.get(position));
						initLoad(AddFoodActivity.this, linList);
					}
				}else{
					obItemData.get(position).setSelect(false);
					addCataAdapter.notifyDataSetChanged();
					linList.remove(obItemData.get(position));
					initLoad(AddFoodActivity.this, linList);
				}
			}
		});
		// Any touch that reaches the open category layout closes it and restores the header's
		// arrow and colours. Returning true consumes the event.
		cateLay.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable pic = getResources().getDrawable(R.drawable.ic_arrow_down_black);
				pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
				cateText.setCompoundDrawables(null, null,pic, null);
				cateLay.setVisibility(View.GONE);
				int gay_bg=getResources().getColor(R.color.gay_bg);
				int common=getResources().getColor(R.color.color_common);
				cateText.setBackgroundColor(gay_bg);
				cateText.setTextColor(common);
				cateFlag=false;
				return true;
			}
		});

	}

	/**
	 * Rebuilds the strip from scratch. It adds one 120x120 pixel image with 12-pixel side margins
	 * per pick, plus a trailing placeholder icon, so two picks give three views. Tapping a pick's
	 * image, tagged with its name, removes that pick and unselects grid foods with the same name.
	 * It then refreshes the grid and redraws the strip by calling initLoad again.
	 */
	@SuppressWarnings("deprecation")
	public void initLoad(final Context context, final List<ObtainFoodItemDomain> list) {
		LinearLayout line_hor = (LinearLayout)findViewById(R.id.line_hori);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(120, 120);
		lp.leftMargin=12;
		lp.rightMargin=12;
		iv.clear();
		line_hor.removeAllViews();
		lp.gravity=Gravity.CENTER_VERTICAL;
		for (int i = 0; i < list.size() + 1; i++) {
			final CustomImageView image = new CustomImageView(context);
			if (i == list.size()) {
				image.setBackgroundResource(R.drawable.icon18);
			} else{
				image.setTag(list.get(i).getName());
				dataService.loadUILImages(list.get(i).getPicUrl_m(), image);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						for(int j=0;j<list.size();j++){
							if(list.get(j).getName().equals((v.getTag()))){
								for (ObtainFoodItemDomain item : obItemData) {
									if (item.getName().equals(list.get(j).getName())) {
										item.setSelect(false);
									}
								}
								list.remove(list.get(j));
								addCataAdapter.notifyDataSetChanged();
								initLoad(context, list);
							}
						}
					}
				});
			}
			iv.add(image);
			line_hor.addView(image, lp);
		}
	}
	
	
	
	
	// 添加监听
		private void setListeners() {
			// The chosen food comes back in onActivityResult under ADD_CODE.
			rightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClickEffectiveUtils.onEvent(AddFoodActivity.this, "1004001201");
					Intent intent = new Intent();
					intent.setClass(AddFoodActivity.this, SearchActivity.class);
					startActivityForResult(intent, AddFoodActivity.ADD_CODE);
				}
			});
			cateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Both branches keep the tapped entry selected and reload the grid from the
					// cache for its catalog. Moving to a new index also clears the old entry's
					// flag. The panel is then closed and the header restyled.
					if(position!=cateIndex){
						catList.get(position).setSelect(true);
						catList.get(cateIndex).setSelect(false);
						cateIndex=position;
						cataAdapter.notifyDataSetChanged();
						obItemData=addDao.selectCata(catList.get(position).getCatalogId());
						addCataAdapter=new AddCatalogAdapter(AddFoodActivity.this, obItemData);
						foodGrid.setAdapter(addCataAdapter);
					}else{
						catList.get(position).setSelect(true);
						catList.get(cateIndex).setSelect(true);
						cateIndex=position;
						cataAdapter.notifyDataSetChanged();
						obItemData=addDao.selectCata(catList.get(position).getCatalogId());
						addCataAdapter=new AddCatalogAdapter(AddFoodActivity.this, obItemData);
						foodGrid.setAdapter(addCataAdapter);
					}
					Drawable pic = getResources().getDrawable(R.drawable.ic_arrow_down_black);
					pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
					cateText.setCompoundDrawables(null, null,pic, null);
					cateLay.setVisibility(View.GONE);
					int gay_bg=getResources().getColor(R.color.gay_bg);
					int common=getResources().getColor(R.color.color_common);
					cateText.setBackgroundColor(gay_bg);
					cateText.setTextColor(common);
					cateFlag=false;
				}
			});
			seaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// A season pick only moves the highlight within seaDomain and closes the
					// panel; the grid stays as it is.
					if(position!=seaIndex){
						seaDomain.get(position).setSelect(true);
						seaDomain.get(seaIndex).setSelect(false);
						seaIndex=position;
						seasonAdapter.notifyDataSetChanged();
					}else{
						seaDomain.get(position).setSelect(true);
						seaDomain.get(seaIndex).setSelect(true);
						seaIndex=position;
						seasonAdapter.notifyDataSetChanged();
					}
					Drawable pic = getResources().getDrawable(R.drawable.ic_arrow_down_black);
					pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
					seaText.setCompoundDrawables(null, null,pic, null);
					seaLay.setVisibility(View.GONE);
					seaFlag=false;
				}
			});
			
		}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ADD_CODE:
			// A search result is added only when no pick with the same name is present. A null
			// intent changes nothing.
			if (data != null) {
				ObtainFoodItemDomain food = (ObtainFoodItemDomain) data.getSerializableExtra("food");
				boolean f = false;
				for (ObtainFoodItemDomain item : linList) {
					if (item.getName().equals(food.getName())) {
						f = true;
					}
				}
				if (!f) {
					linList.add(food);
					initLoad(AddFoodActivity.this, linList);
				}
			}
			break;
		case UPDATE_CODE:
			// Marks every grid food that shares the returned food's name as selected, then appends
			// the returned object to linList and redraws the strip.
			if (data != null) {
				ObtainFoodItemDomain food = (ObtainFoodItemDomain) data.getSerializableExtra("updatefood");
				for (ObtainFoodItemDomain item : obItemData) {
					if (item.getName().equals(food.getName())) {
						item.setSelect(true);
					}
				}
				addCataAdapter.notifyDataSetChanged();
				linList.add(food);
				initLoad(AddFoodActivity.this, linList);
			}
			break;
		}
	}
	
	
	@Override
	public void onClick(View v) {
		// Nothing responds until the catalog list has loaded with at least one entry, which also
		// keeps the add button inactive until then. The three switches run in turn, so any click
		// other than on a header closes that header's panel. Tapping the season header, for
		// instance, first closes the category panel and then toggles the season panel.
		if(catList!=null&&catList.size()>0){
			switch (v.getId()) {
			case R.id.addfood_catgory_tv:
				Drawable pic=null;
				if(!cateFlag){
					pic= getResources().getDrawable(R.drawable.ic_arrow_up_black);
					int blue=getResources().getColor(R.color.blue_bg);
					int white=getResources().getColor(R.color.text_white);
					cateText.setBackgroundColor(blue);
					cateText.setTextColor(white);
					cateLay.setVisibility(View.VISIBLE);
					if(catList!=null){
						// The adapter is rebuilt from catList each time the panel opens, so the
						// select flags set by earlier picks decide the highlight.
						cataAdapter=new CatalogAdapter(this, catList);
						cateList.setAdapter(cataAdapter);
					}
					cateFlag=true;
				}else{
					pic=getResources().getDrawable(R.drawable.ic_arrow_down_black);
			         cateLay.setVisibility(View.GONE);
			         int gay_bg=getResources().getColor(R.color.gay_bg);
			         int common=getResources().getColor(R.color.color_common);
			         cateText.setBackgroundColor(gay_bg);
			         cateText.setTextColor(common);
			         cateFlag=false;
				}
				pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
				cateText.setCompoundDrawables(null, null, pic, null);
				break;
			default:
				pic = getResources().getDrawable(R.drawable.ic_arrow_down_black);
				pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
				cateText.setCompoundDrawables(null, null,pic, null);
				cateLay.setVisibility(View.GONE);
				int gay_bg=getResources().getColor(R.color.gay_bg);
				int common=getResources().getColor(R.color.color_common);
				cateText.setBackgroundColor(gay_bg);
				cateText.setTextColor(common);
				cateFlag=false;
				break;
		}
		
		switch (v.getId()) {
			case R.id.addfood_season_tv:
				Drawable pic=null;
				if(!seaFlag){
					pic= getResources().getDrawable(R.drawable.ic_arrow_up_black);
			         seaLay.setVisibility(View.VISIBLE);
			         seasonAdapter=new SeasonAdapter(this, seaDomain);
			         seaList.setAdapter(seasonAdapter);
			         seaList.setDividerHeight(0);
			         seaFlag=true;
				}else{
					pic=getResources().getDrawable(R.drawable.ic_arrow_down_black);
			         seaLay.setVisibility(View.GONE);
			         seaFlag=false;
				}
				pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
				seaText.setCompoundDrawables(null, null, pic, null);
				break;
			default:
				pic = getResources().getDrawable(R.drawable.ic_arrow_down_black);
				pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getMinimumHeight());
				seaText.setCompoundDrawables(null, null,pic, null);
				seaLay.setVisibility(View.GONE);
				seaFlag=false;
				break;
		}
		
		switch (v.getId()) {
		case R.id.addfood_fridge:
			ClickEffectiveUtils.onEvent(this, "1004001202");
			if (!NetUtil.isNetworkOk(this)) {
				ToastUtils.showShort(AddFoodActivity.this,R.string.error_n3);
			} else if (flagOrder == 1) {// 加入购物单
				// For the shopping list, all picks go in one batch request. resultBatch opens the
				// purchase list on success.
				getListFood();
				if (addData != null && addData.size() > 0) {
					requestPurchase(addData);
				} else {
					Toast.makeText(AddFoodActivity.this, "请选择食材", Toast.LENGTH_SHORT)
							.show();
				}

			} else {// 加入冰箱
				getListFood();
				if (addData != null && addData.size() > 0) {
					Log.e(TAG, "msg=" + addData.size());
					// Maps each food's recommended storage text to the location code sent to the
					// server: 冷藏 1, 冷冻 2, 冷冻室2 3, 变温 4, 所有 -1. Any other text gives -2. The string
					// checks are separate ifs, and a given string can equal at most one of them.
					int recomStoreArea = -2;
					// The counters are reset before sending because resultFood compares addSize
					// with addData.size() to detect the last reply.
					addSize = 0;
					addFailed = false;
					for (int j = 0; j < addData.size(); j++) {
						recomStoreArea = -2;
						if (addData.get(j).getRecomStoreArea().equals("冷藏")) {
							recomStoreArea = 1;
						}
						if (addData.get(j).getRecomStoreArea().equals("冷冻")) {
							recomStoreArea = 2;
						}
						if (addData.get(j).getRecomStoreArea().equals("冷冻室2")) {
							recomStoreArea = 3;
						}
						if (addData.get(j).getRecomStoreArea().equals("变温")) {
							recomStoreArea = 4;
						}
						if (addData.get(j).getRecomStoreArea().equals("所有")) {
							recomStoreArea = -1;
						}
						DialogHelper.showRoundProcessDialog(this, "正在加载中", false);
						try {
							// createTime and dateOfProduct both get the current time plus the loop
							// index. Three foods sent within the same millisecond therefore get t,
							// t+1 and t+2.
							requestFood(
									addData.get(j).getName(),
									System.currentTimeMillis() + j,
									addData.get(j).getShelfLife(),
									addData.get(j).getPicUrl_l(),
									addData.get(j).getEfficacy(),addData.get(j).getDesc(),
									recomStoreArea,
									System.currentTimeMillis() + j);
						} catch (Exception e) {
							e.printStackTrace();

						}
					}
				} else {
					Toast.makeText(AddFoodActivity.this, "请选择食材",
							Toast.LENGTH_SHORT).show();
				}
			}
			
			break;
		}
		
		
		}
	}

	@Override
	public void netBack(String backName, String result) {
		if("get_public_food".equals(backName)){
			if (result == null || result.equals("")) {
				DialogHelper.cancelRoundDialog();
				ShowToast.showToast("网络连接异常,请稍后再试！",this);
			} else {
				resultPublicFood(result);
			}
		}
		if ("access".equals(backName)) {
			if (result == null || result.equals("")) {
				DialogHelper.cancelRoundDialog();
			} else {	
				resultBack(result);
			}
		}
	}

	@Override
	public void jsonBack(String backName, String result) {
		if("get_food".equals(backName)){
			if(result==null||result.equals("")||result.equals("null")){
				DialogHelper.cancelRoundDialog();
			}else{
				resultGetFood(result);
			}
		}
		if ("add_food".equals(backName)) {
			resultFood(result);
		}
		if("batch_purchase".equals(backName)){
			if (result == null || result.equals("")) {
			} else {
				resultBatch(result);
			}
		
		}
	}
	private void resultBack(String json){
		if (TextUtils.isEmpty(json)) {
		} else {
			// A non-empty access_token is stored, overwriting the token from the intent, and the
			// catalog request restarts. The early return keeps the dialog open for that retry. A
			// reply without a token, or one that fails to parse, closes the dialog.
			try{
				JSONObject jsonObject=new JSONObject(json);
				token=jsonObject.optString("access_token");
				if(!TextUtils.isEmpty(token)){
					UserLoginConstant.setFoodManageToken(token);
					requestGetFood();
					return;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			DialogHelper.cancelRoundDialog();
		}
	}
	private void resultBatch(String json){
		if (TextUtils.isEmpty(json)) {
		} else {
			// Only errorno "0" counts as success. It opens the purchase list with purchase=1 and
			// FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing instance of
			// that screen, then finishes this one. Any other code or a parse error leaves the
			// screen unchanged.
			try {
				JSONObject jsonObject = new JSONObject(json);
				String errorNo = jsonObject.optString("errorno");
				if (errorNo.equals("0")) {
					Intent intent = new Intent(this,
							PurchaseOrdersActivity.class);
					intent.putExtra("purchase", 1);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private void resultGetFood(String json){
		if(TextUtils.isEmpty(json)){
		}else{
			// size is incremented before the checks, so it numbers the reply just handled: with
			// flag 3, the replies make size 1, 2 and 3. On the last reply the dialog closes. Its
			// foods are cached only when total is positive, and nothing further is requested.
			size++;
			if(size==flag){
				DialogHelper.cancelRoundDialog();
				obFood=ObtainFoodDomain.toResolveJson(json);
				if(obFood.getTotal()>0){
					final List<ObtainFoodItemDomain> items=obFood.getmList();
					obItemData=items;
					// obItemData briefly points at the new batch; the handler replaces it with the
					// highlighted category's cached foods once the insert finishes.
					new Thread(new Runnable() {
						@Override
						public void run() {
							addDao.insertFood(items);
							Message msg=new Message();
							msg.what=INSERT_DATA;
							handler.sendMessage(msg);
						}
					}).start();
				}
			}
			
			// For an earlier reply, the next catalog is requested by the handler after the insert.
			// When the reply has no foods, it is requested here directly, so an empty catalog does
			// not stall the chain.
			if(size<flag){
				obFood=ObtainFoodDomain.toResolveJson(json);
				if(obFood.getTotal()>0){
					final List<ObtainFoodItemDomain> items=obFood.getmList();
					obItemData=items;
					new Thread(new Runnable() {
						@Override
						public void run() {
							addDao.insertFood(items);
							Message msg=new Message();
							msg.what=INSERT_DATA;
							handler.sendMessage(msg);
						}
					}).start();
					Log.d("catList.get(size)", "catList.get(size)="+catList.get(size).getCatalogId());
				}else{
					requestGetPublicFood(catList.get(size).getCatalogId());
				}
			}
		}
	}

	private void resultPublicFood(String json){
		if(TextUtils.isEmpty(json)){
		}else{
			// A parsed list sets flag to its length, highlights the first catalog and starts the
			// per-catalog chain with it. Without a list, errorno 20001 triggers requestApi, whose
			// reply restarts the whole load. Any other code closes the dialog.
			catDomain=CatalogDomain.toResolveJson(json);
			if(catDomain.getmList()!=null){
				catList=catDomain.getmList();
				flag=catList.size();
					cataId=catList.get(0).getCatalogId();
					catList.get(0).setSelect(true);
					requestGetPublicFood(catList.get(0).getCatalogId());
			}else{
				try{
					JSONObject jsonObject=new JSONObject(json);
					int errorCode=jsonObject.optInt("errorno");
					if(errorCode==20001){
						requestApi();
					}else{
						DialogHelper.cancelRoundDialog();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	private void resultFood(String json){
		// In shopping-list mode the reply is ignored. Otherwise replies are counted against
		// addData, which is linList. When the count reaches its size, the counter resets and the
		// dialog closes. The screen finishes only if no reply had a non-zero errorno or failed to
		// parse; after a failure the screen stays open and the picks remain.
		if (flagOrder == 1) {

		} else {
			addSize++;
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.optInt("errorno") != 0) {
					addFailed = true;
				}
			} catch (Exception e) {
				addFailed = true;
				e.printStackTrace();
			}
			if (addSize == addData.size()) {
				addSize = 0;
				DialogHelper.cancelRoundDialog();
				if (!addFailed) {
					finish();
				}
			}
		}
	}

}
