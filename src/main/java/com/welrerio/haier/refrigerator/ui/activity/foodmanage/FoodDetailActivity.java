/*
 * Shows one food's detail screen and lets the user edit its shelf life. initData reads the food
 * id, type id, shelf-life strings, a TimeDomain and a serialized MyFoodDomain from the launching
 * Intent, and loads the food-bank record through CommDBDAO. initUI then fills the picture, name,
 * input date and remaining-time labels, and adds one collapsible section for each non-empty text
 * field. The title's right button confirms through a dialog, and insertSelfLife starts
 * UploadDataTask only when the edited value differs from the stored one. The task posts its
 * outcome to mHandler on the main thread, which shows toasts, dismisses the round progress dialog
 * and sets the activity result.
 */
package com.welrerio.haier.refrigerator.ui.activity.foodmanage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.ImageLoader;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodDomain;
import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;
import com.welrerio.haier.refrigerator.domain.food.TimeDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.activity.tool.ViewTool;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailActivity extends BaseSwipeBackActivity{
	View btn_left;
	private Button btn_right;
	ImageView iv_food_picture;
	ImageLoader imageLoader;
	/**
	 * Intent key for the serialized MyFoodDomain; initData and onResume read its shelfLife and
	 * createTime, so the launching Intent has to carry it.
	 */
	public static final String EXTRA_FOODDOMAIN="myFoodDomain";
	CommDBDAO commDBDAO;
	/**
	 * Receives the list built by getChangeShelfMyFoodList in insertSelfLife; UploadDataTask copies
	 * it into its own list before uploading.
	 */
	List<MyFoodDomain> myFoodDomains = new ArrayList<MyFoodDomain>();
	Context context;
	TextView tv_good_nickname;
	LinearLayout ll_detail_info;
	LayoutInflater inflater;
	TextView tv_adapt_body;
	TextView tv_input_time;
	EditText tv_remnant_date;
	private TextView tv_remnant_date_00,tv_remnant_date_01, tv_remnant_date_02, tv_req;
	FoodsData foodsData;
	private int foodId,typeId;
	private String EXTRA_FOOD_ID = "id";
	private String EXTRA_FOOD_TYPE_ID = "typeId";
	private String EXTRA_FOOD_LAST_TIME = "lastTime";
	private String EXTRA_FOOD_SHELF_TYPE_TIME = "shelfTypeLife";
	private Dialog alertDialog = null;
	private ProgressDialog progressDialog = null;
	private FoodDomain foodDomain;
	MyFoodDomain myFoodDomain;
	private String lastTime,selfTypeTime;
	/**
	 * Baseline that insertSelfLife compares against the edited text; onResume replaces an empty
	 * value with selfTypeTime, initData does not.
	 */
	String oldSelfLife;
	private String createTime;
	private TimeDomain timeDomain = null;
	private ViewTool viewTool;
	/**
	 * Message codes for mHandler; each one has a matching case in handleMessage and is sent from
	 * UploadDataTask.onPostExecute.
	 */
	private final int HANDLER_UPLOAD_FAILED = 1;
	public final int HANDLER_UPLOAD_SUCCESS = 2;
	public final int HANDLER_SYSTEM_TIME_OUT_DATE = 3;
	/**
	 * Built on the main thread, so messages posted from onPostExecute are handled where toasts and
	 * dialogs may be touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Once the activity is finishing, all messages are ignored, including the one that
			// would dismiss the round dialog.
			if (!isFinishing()) {
				int msgValue = msg.what;

				switch (msgValue) {
				case HANDLER_UPLOAD_FAILED:
					String errorMsg = (String) msg.obj;
					Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
					DialogHelper.cancelRoundDialog();
					break;
				case HANDLER_UPLOAD_SUCCESS:
					FoodsData.getInstance(commDBDAO, context);
					Toast.makeText(context, context.getResources().getString(R.string.food_save_success), Toast.LENGTH_LONG).show();
					DialogHelper.cancelRoundDialog();
					Intent intent = new Intent();
					// "result" false marks a normal save and the screen stays open; the
					// HANDLER_SYSTEM_TIME_OUT_DATE case sends true and finishes instead.
					intent.putExtra("result", false);
					FoodDetailActivity.this.setResult(RESULT_OK, intent);
					break;
				case HANDLER_SYSTEM_TIME_OUT_DATE:
					DialogHelper.cancelRoundDialog();
					Intent intent2 = new Intent();
					intent2.putExtra("result", true);
					FoodDetailActivity.this.setResult(RESULT_OK, intent2);
					FoodDetailActivity.this.finish();
					break;
				default:
					break;
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_detail);     
		// Keeps the keyboard hidden on entry even though the shelf-life EditText can take focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		context = this;
		// initData must run before initUI, which reads myFoodDomain, timeDomain, foodDomain and
		// viewTool.
		initData();
		initTitle();
		initUI();	
		openEdge(true);
	}

	@Override
	protected void onResume() {	
		super.onResume();
		// Re-reads the extras on every resume, overriding what initData set. Unlike initData,
		// lastTime may stay null here, and timeDomain is not read again.
		Intent in = this.getIntent();
		foodId = in.getIntExtra(EXTRA_FOOD_ID, 0);
		typeId = in.getIntExtra(EXTRA_FOOD_TYPE_ID, 0);
		foodDomain = commDBDAO.getFoodBankFood(String.valueOf(foodId));
		myFoodDomain = (MyFoodDomain)in.getSerializableExtra(EXTRA_FOODDOMAIN);
		selfTypeTime = in.getStringExtra(EXTRA_FOOD_SHELF_TYPE_TIME);
		oldSelfLife = myFoodDomain.shelfLife;
		// Falls back to the type's default shelf life so an unset food value compares against what
		// the field first showed.
		if (TextUtils.isEmpty(oldSelfLife)) {
			oldSelfLife = selfTypeTime;
		}
		createTime = myFoodDomain.createTime;
		lastTime = in.getStringExtra(EXTRA_FOOD_LAST_TIME);
	}

	@Override
	protected void onDestroy() {		
		hideInputPad();
		super.onDestroy();
	}

	private void initTitle() {
		TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);	
		tv_title_info.setText(R.string.food_detail_titile_info);
		btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FoodDetailActivity.this.finish();
			}
		});
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setBackgroundResource(R.drawable.haier_btn_ok_title_xml);
		btn_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the keyboard before the confirm dialog so it doesn't cover it.
				hideInputPad();
				alertDialog = DialogHelper.getBaseDialogWithText(context,	context.getResources().	getString(R.string.Preservation_of_shelf_life),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Shows the round progress dialog before the save. Every path in
						// insertSelfLife closes it, either directly or through a handler case.
						DialogHelper.showRoundProcessDialog(FoodDetailActivity.this, getString(R.string.food_sure_save_my_shelf_life),false);
						insertSelfLife();						}
				}, null);
				alertDialog.show();
			}
		});
	}

	private void initData(){
		commDBDAO = CommDBDAO.getInstance(context);
		imageLoader = ImageLoader.getInstance(getApplicationContext());
		viewTool = new ViewTool(context);	
		inflater = LayoutInflater.from(context);
		foodsData = FoodsData.getInstance(commDBDAO, context);
		Intent in = this.getIntent();
		foodId = in.getIntExtra(EXTRA_FOOD_ID, 0);
		typeId = in.getIntExtra(EXTRA_FOOD_TYPE_ID, 0);
		timeDomain = (TimeDomain)in.getSerializableExtra("timeDomain");
		selfTypeTime = in.getStringExtra(EXTRA_FOOD_SHELF_TYPE_TIME);
		lastTime = in.getStringExtra(EXTRA_FOOD_LAST_TIME);
		if (lastTime == null) lastTime = "";
		foodDomain = commDBDAO.getFoodBankFood(String.valueOf(foodId));
		myFoodDomain = (MyFoodDomain)in.getSerializableExtra(EXTRA_FOODDOMAIN);
		oldSelfLife = myFoodDomain.shelfLife;
		createTime = myFoodDomain.createTime;
	}

	/**
	 * Returns null when either string is empty; both must be non-null, and Long.parseLong throws
	 * NumberFormatException on non-numeric text. Elapsed milliseconds since createTimeValue are
	 * divided by 34560000 and truncated to int, then subtracted from the shelf value and clamped
	 * at zero. Example: shelf "10", elapsed 3 × 34560000 ms gives subData 3 and returns "7"; with
	 * elapsed 12 × 34560000 ms it returns "0".
	 */
	private String parseSubTime(String createTimeValue,String shelfLifeValue){
		String result = null;
		if(createTimeValue.equals("") || shelfLifeValue.equals("")){
			return null;
		}else{
			Long currentTime = System.currentTimeMillis();
			Long startTime = Long.parseLong(createTimeValue.trim());
			Long shelfTime = Long.parseLong(shelfLifeValue.trim());
			int subData =(int)((currentTime -startTime)/34560000L);
			if((shelfTime.longValue()-subData)<=0){
				return "0";
			}else{
				result = String.valueOf(shelfTime.longValue()-subData);
            	return result;
			}
		}
	}

	private ScrollView sc_food_detail;
	private void initUI() {
		sc_food_detail = (ScrollView) findViewById(R.id.sc_food_detail);
		// Touching the scroll view hides the keyboard; returning false lets the ScrollView still
		// handle the touch and scroll.
		sc_food_detail.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				return false;
			}
		});
		ll_detail_info = (LinearLayout) findViewById(R.id.ll_detail_info);
		iv_food_picture = (ImageView) findViewById(R.id.iv_food_picture);
		tv_good_nickname = (TextView) findViewById(R.id.tv_food_nickname);
		tv_adapt_body = (TextView) findViewById(R.id.tv_adapt_body);
		tv_input_time = (TextView) findViewById(R.id.tv_input_time);
		// createTime is parsed as a long and formatted with the date_format string resource.
		tv_input_time.setText(viewTool.transferLongToDate(context.getResources()
				.getString(R.string.date_format),Long.valueOf(Long.parseLong(myFoodDomain.createTime))));
		tv_remnant_date = (EditText) findViewById(R.id.tv_remnant_date);
		// ORs the underline flag into the existing paint flags so the others are kept.
		tv_remnant_date.getPaint().setFlags(tv_remnant_date.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv_remnant_date.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}		
			// Stops the field from starting with zero. "05" (length 2) becomes "5". "0" or "012"
			// is cleared. Editing s here fires the watcher again: "00" becomes "0", then the
			// second pass clears it, and a result without a leading zero stops the loop.
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				int len = text.length();
				if (text.startsWith("0")) {
					if (len == 2) {
						s.delete(0, 1);
					}else{
						s.clear();
					}
				}
			}
		});
		findViewById(R.id.ll_shelf).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Tapping the shelf row focuses the field, forces the keyboard up and moves the
				// cursor to the end of the text.
				tv_remnant_date.setFocusable(true);
				tv_remnant_date.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(tv_remnant_date, InputMethod.SHOW_FORCED);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
				tv_remnant_date.setSelection(tv_remnant_date.getText().toString().length());
			}
		});
		tv_remnant_date_00 = (TextView) findViewById(R.id.tv_remnant_date_00);
		tv_remnant_date_01 = (TextView) findViewById(R.id.tv_remnant_date_01);
		tv_remnant_date_02 = (TextView) findViewById(R.id.tv_remnant_date_02);
		// Runs during onCreate, before onResume, so it uses initData's values: the food's own
		// shelf life first, otherwise the type default, otherwise the field stays as laid out.
		if(oldSelfLife != null && !oldSelfLife.equals("")){			
			tv_remnant_date.setText(oldSelfLife);	
		}else if(selfTypeTime != null && !selfTypeTime.equals("")){			
			tv_remnant_date.setText(selfTypeTime);
		}
		// The remaining-time labels depend on timeDomain, which comes from the "timeDomain" extra.
		// Type 1 shows t_lasttime in _01 when below 100 (45 shows "45") and hides all three labels
		// at 100 or more. Type 2 shows the value with the Hours string in _02. Any other type
		// hides all three.
		if(timeDomain.type == 1){
			if(timeDomain.t_lasttime >= 100){
				tv_remnant_date_01.setVisibility(View.GONE);
				tv_remnant_date_02.setVisibility(View.GONE);
				tv_remnant_date_00.setVisibility(View.GONE);
			}else{
				tv_remnant_date_01.setText(timeDomain.t_lasttime+"");
			}
		}else if(timeDomain.type == 2){
			tv_remnant_date_01.setText(timeDomain.t_lasttime+"");
			tv_remnant_date_02.setText(context.getResources().getString(R.string.Hours));
		}else{
			tv_remnant_date_01.setVisibility(View.GONE);
			tv_remnant_date_02.setVisibility(View.GONE);
			tv_remnant_date_00.setVisibility(View.GONE);
		}
		// Each non-empty field of foodDomain adds one food_detail_item row to ll_detail_info with
		// its own icon and title. Rows are appended in this order: origin, introduce, pick method,
		// effect, avoid, story, nutrition, cooking.
		if (!TextUtils.isEmpty(foodDomain.origin)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_origin);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_origin);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.origin);
			tv_info.setOnClickListener(new OnClickListener(){
				// Each listener keeps its own flag, so every section toggles independently. The
				// first tap drops the ellipsis and turns off single-line mode to show the full
				// text; the next tap restores an end ellipsis over 3 lines.
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.baseInfo)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_introduce);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_introduce);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			// The introduce row is gated on baseInfo but shows the food_othername label, then
			// otherName, a newline and baseInfo.
			tv_info.setText(R.string.food_othername);
			tv_info.append(this.foodDomain.otherName+"\n"+foodDomain.baseInfo);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.pickMethod)) {
			View v = inflater.inflate(R.layout.food_detail_item, null); 
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_modem);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_pick_method);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.pickMethod);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.chineseMedicine)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_effect);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_effect);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.chineseMedicine);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.tabu)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_avoid);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_avoid);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.tabu);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.foodStory)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_story);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_story);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.foodStory);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.nutrientInfo)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_nutritional_information);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_nutritional_information);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.nutrientInfo);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}
		if (!TextUtils.isEmpty(foodDomain.cooking)) {
			View v = inflater.inflate(R.layout.food_detail_item, null);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			icon.setImageResource(R.drawable.food_ic_practice);
			TextView tv_food_info_title = (TextView) v.findViewById(R.id.tv_food_info_title);
			tv_food_info_title.setText(R.string.food_cooking);
			final TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			tv_info.setText(foodDomain.cooking);
			tv_info.setOnClickListener(new OnClickListener(){
				Boolean flag =true;
				@Override
				public void onClick(View v) {
					if(flag){
						flag = false;
						tv_info.setEllipsize(null);
						tv_info.setSingleLine(flag);
					}else{
						flag = true;
						tv_info.setEllipsize(TextUtils.TruncateAt.END);
						tv_info.setLines(3);
					}
				}});
			ll_detail_info.addView(v);
		}	
		// Loads the picture keyed by the food id from the Intent.
		imageLoader.getImageBitmap(foodId, iv_food_picture);
		tv_good_nickname.setText(foodDomain.name);
		tv_adapt_body.setText(foodDomain.suitBody);
	}

	/**
	 * Builds the 640-size path from the id; for example id "12" loads "640/12_640.jpg".
	 */
	public void setImageBitmap(String id, ImageView iv) {
		String filePath = "640/" + id + "_640.jpg";
	 imageLoader.loadBitmap(filePath, iv);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * String.valueOf turns a null baseline into "null", so any typed text then counts as changed.
	 * Unchanged text only closes the progress dialog. The local shelf life is updated only after
	 * the server accepts the upload.
	 */
	private void insertSelfLife() {
		String selfLifeStr = tv_remnant_date.getText().toString();
		if(selfLifeStr.equals(String.valueOf(oldSelfLife))){
			DialogHelper.cancelRoundDialog();
		}else if(!selfLifeStr.equals(String.valueOf(oldSelfLife))){
			// Asks FoodsData for the entries of this food that the new shelf value changes, and
			// uploads them off the main thread.
			myFoodDomains  = foodsData.getChangeShelfMyFoodList(foodId, selfLifeStr);
			new UploadDataTask(myFoodDomains,selfLifeStr,foodId).execute();
		}
		
	}

	private void hideInputPad(){
		InputMethodManager imm = (InputMethodManager)FoodDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only while the input method is active; the window token comes
		// from the currently focused view.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Uploads the changed entries in the background and reports the result through mHandler.
	 * foodId and shelfString are fixed when the task is built, so later edits to the field don't
	 * change what gets saved locally.
	 */
	class UploadDataTask extends AsyncTask<Integer, Void, HttpResultDomain> {
		List<MyFoodDomain> uploadListist = new ArrayList<MyFoodDomain>();
		String shelfString;
		int foodId;
		public UploadDataTask(List<MyFoodDomain> foodList,String shelfString,int foodId) {
			uploadListist.clear();
			// Copies the entries into the task's own list, so reassigning myFoodDomains in the
			// activity doesn't change what is uploaded.
			uploadListist.addAll(foodList);
			this.shelfString = shelfString;
			this.foodId = foodId;
		}
		@Override
		protected HttpResultDomain doInBackground(Integer... params) {
			// Runs off the main thread. Looks up the device stored for the cached user name and
			// sends its mac with the cached food time.
			DeviceDomain deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
			HttpResultDomain resultDomain = Http2Service.uploadMyFood(uploadListist,AppInfoCache.getFoodTime(context),deviceDomain.mac);
			return resultDomain;
		}

		@Override
		protected void onPostExecute(HttpResultDomain result) {
			super.onPostExecute(result);
			// A null response is shown with the error text that HttpResultCodeConst gives for code
			// "-1".
			if(result == null){
				Message msg = new Message();
				msg.what= HANDLER_UPLOAD_FAILED;
				msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
				mHandler .sendMessage(msg);
				return;
			}
			// "00000" stores the server's system_time as both system and food time, saves the new
			// shelf life locally and posts success. "13601" finishes the screen with result true.
			// "22100" shows the server's message as is. Any other code is mapped through
			// HttpResultCodeConst.getErrorInfo.
			if("00000".equals(result.result)){
				AppInfoCache.setSystemTime(context, result.system_time);
				AppInfoCache.setFoodTime(context, result.system_time);
				foodsData.updataMyFoodDataShelfLife(foodId,shelfString);
				uploadListist.clear();
				mHandler.sendEmptyMessage(HANDLER_UPLOAD_SUCCESS);
			}else if("13601".equals(result.result)){
				mHandler.sendEmptyMessage(HANDLER_SYSTEM_TIME_OUT_DATE);
			}else if("22100".equals(result.result)){
				Message msg = new Message();
				msg.what= HANDLER_UPLOAD_FAILED;
				msg.obj = result.message;
				mHandler .sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what= HANDLER_UPLOAD_FAILED;
				msg.obj = HttpResultCodeConst.getErrorInfo(result.result, result.message);
				mHandler .sendMessage(msg);
			}

		}
	}
}
