/*
 * Lets the user search locally stored foods by text and hand a chosen one back to the screen that
 * opened it. onCreate builds the DAOs and reads the device id into the static devId, then finds
 * the views and wires the listeners. Typing or pressing search queries addDao.curseData and shows
 * the matches in the grid through an AddCatalogAdapter. Tapping a cell returns that entry of the
 * shared data list. requestFood posts a JSON body through HttpJsonLoader, whose reply passes
 * through jsonBack to resultFood.
 */
package com.galdarix.uhome.food;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.food.MyFoodDomain;
import com.galdarix.uhome.domain.food.ObtainFoodItemDomain;
import com.galdarix.uhome.food.adapter.AddCatalogAdapter;
import com.galdarix.uhome.food.adapter.AddFoodAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class SearchActivity extends TitleActivity implements HttpJsonLoader.NetBackListener {
	
	private FridgeDBDAO dao;
	private AddFoodDAO addDao;
	private GridView gridView;
	private EditText editText;
	private Button searchBtn,cleanBtn;
	private TextView numText;
	private InputMethodManager inManager;
	private AddFoodAdapter adapter;
	private TelephonyManager tm;
	/**
	 * Public and static, so it holds the last id read by any instance of this screen; requestFood
	 * puts it into the post body.
	 */
	public static String devId;
	private List<MyFoodDomain> mData;
	/**
	 * Shared by the search button, the text watcher and the item click; the click indexes it by
	 * grid position, so it must be the list behind the adapter currently shown.
	 */
	private List<ObtainFoodItemDomain> data;
	private AddCatalogAdapter catalogAdapter;
	private String searchContext;
	private int size = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before the content view is set, hence this order.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentViewById(R.layout.search_activity);
		title.setText("搜索");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				finish();
			}
		});
		dao = new FridgeDBDAO(getApplicationContext());
		addDao = new AddFoodDAO(getApplicationContext());
		inManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		devId = tm.getDeviceId();
		// initView must run first because setListener dereferences the views it finds.
		initView();
		setListener();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		// The same page name goes to onPageEnd in onPause so the two calls pair up.
		MobclickAgent.onPageStart("食材搜索页面"); //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		MobclickAgent.onPageEnd("食材搜索页面"); //统计页面
	    MobclickAgent.onPause(this);
	}
	private void setListener(){
		searchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				searchContext = editText.getText().toString();
				// Typing "milk" runs the query, while an empty field only shows a toast and hides
				// the keyboard.
				if (!searchContext.equals("") && searchContext != null) {
					data = addDao.curseData(searchContext);
					numText.setText("共搜到"+data.size()+"种食材，点击加入底部备选");
					// Uses the focused view's window token to close the soft keyboard once results
					// are shown.
					inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					if (data.size() > 0) {
						catalogAdapter = new AddCatalogAdapter(SearchActivity.this, data);
						gridView.setAdapter(catalogAdapter);
					}else {
						catalogAdapter = new AddCatalogAdapter(SearchActivity.this, data);
						gridView.setAdapter(adapter);						
					}
				}else {
					Toast.makeText(SearchActivity.this, "请输入查询条件", Toast.LENGTH_SHORT).show();
					inManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				
			}
		});
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,	long arg3) {
				
				Intent intent = new Intent(SearchActivity.this, AddFoodActivity.class);
				Bundle bundle = new Bundle();				
				// The grid position maps straight to data, and the cast requires each
				// ObtainFoodItemDomain to be Serializable at run time.
				bundle.putSerializable("food", ((Serializable)data.get(position)));
				intent.putExtras(bundle);
				// The caller receives result code 100 with the entry under the key "food".
				setResult(100, intent);
				finish();
			}
		});
		
		cleanBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Setting the text fires onTextChanged, which also resets the count and the grid.
				editText.setText("");
				cleanBtn.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	private void requestFood(String name, int shelfLife){
		
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
	    // For name "milk" and shelfLife 7 this yields
	    // {"deviceId":"<devId>","name":"milk","createTime":"<millis>","shelfLife":"7"}, with every
	    // value sent as a quoted string.
	    String postData = "{\"deviceId\":\"" + devId + "\"" + ",\"name\":\"" + name
				+ "\"" + ",\"createTime\":\"" + System.currentTimeMillis() + "\""
				+ ",\"shelfLife\":\"" + shelfLife + "\""
				+ "}";
		// The "add_food" tag is what jsonBack matches to route the reply to resultFood.
		HttpJsonLoader addFood = new HttpJsonLoader(SearchActivity.this,
				"http://fridge.example:8100/service/v1/food/add?access_token=ACCESS_TOKEN", nvp, "add_food", postData, (HttpJsonLoader.NetBackListener) this);
		addFood.execute(new String[0]);
	}
	
	private void initView(){
		
		searchBtn = (Button)findViewById(R.id.search_btn);
		editText =(EditText)findViewById(R.id.search_edit);
		numText = (TextView)findViewById(R.id.search_num);
		gridView = (GridView)findViewById(R.id.search_food_grid);
		// A colour of 0 is fully transparent, so touching a cell shows no selector highlight.
		gridView.setSelector(new ColorDrawable(0));
		cleanBtn = (Button)findViewById(R.id.search_clean);
		
		editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				// Every edit queries the database again. When nothing matches, the count shows 0
				// and the grid is cleared.
				if (text.length() != 0) {
					cleanBtn.setVisibility(View.VISIBLE);
					data = addDao.curseData(editText.getText().toString());
					numText.setText("共搜到"+data.size()+"种食材，点击加入底部备选");
					if (data.size() > 0) {
						catalogAdapter = new AddCatalogAdapter(SearchActivity.this, data);
						gridView.setAdapter(catalogAdapter);
					}else {
						gridView.setAdapter(adapter);
					}
				}else {
					// An emptied field hides the clear button and shows a zero count.
					cleanBtn.setVisibility(View.INVISIBLE);
					numText.setText("共搜到0种食材，点击加入底部备选");
					catalogAdapter = new AddCatalogAdapter(SearchActivity.this, data);
					gridView.setAdapter(adapter);	
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	@Override
	public void jsonBack(String tag, String json) {
		
		// Replies with any other tag are ignored.
		if ("add_food".equals(tag)) {
			resultFood(json);
		}
	}
	
	private void resultFood(String json){
		
		String errorno = "";
		// A null or empty reply leaves the screen as it is.
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// optInt gives 0 when the key is missing, so a reply without errorno counts as
				// success; {"errorno":5} becomes "5" and nothing happens.
				errorno = jsonObject.optInt("errorno")+"";
				if ("0".equals(errorno)) {
					Intent intent = new Intent(SearchActivity.this, FoodActivity.class);
					// CLEAR_TOP closes the activities above an existing FoodActivity in the task
					// before this screen finishes.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}catch (Exception e) {
				// A malformed reply is only logged and the screen stays open.
				e.printStackTrace();
			}
		}
	}
}
