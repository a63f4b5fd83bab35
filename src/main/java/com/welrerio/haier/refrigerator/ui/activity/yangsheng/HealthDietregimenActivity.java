/*
 * Shows the diet-regimen screen, a ListView of sections in which each section is a titled
 * two-column grid of scene tiles. Tapping a tile opens a picture viewer, a search screen or a
 * fruits screen. onCreate sets up app state, the list, the sliding menu and the title bar in that
 * order, then starts LoadUsersTask, which refreshes the locally stored users for this device. On
 * every resume with a network, a round progress dialog is shown and LoadSceneTask fills the list;
 * one second later mHandler dismisses the dialog. All tile and grid sizes are derived from the
 * screen width kept in mWidth.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.cache.loader.ImageWorker;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.HaierHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.health.Scenes;
import com.welrerio.haier.refrigerator.domain.health.SectionType;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.welrerio.haier.refrigerator.domain.health.Users;
import com.welrerio.haier.refrigerator.domain.http.service.HttpHealthUserDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.welrerio.haier.refrigerator.ui.activity.tool.GrapeGridview;
import com.welrerio.haier.refrigerator.ui.activity.tool.SlidingMenuView;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.view.CustomHorizontalAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HealthDietregimenActivity extends BaseActivity {
	
	/**
	 * Starts as the activity, but initData replaces it with the application context, so every
	 * later use (dialog inflation, toasts, DAO, adapters) gets the application context.
	 */
	private Context context=this;
	
	private ImageWorker mImageLoader; 
	private String TAG = this.getClass().getSimpleName();
	
	private ListView mListView; 
	private int mWidth;
	/**
	 * The only uid placed in the list that a tile click hands to SearchActivity or FruitsActivity.
	 */
	public static final String TMP_UID = "20141216104219141869773922523103";
	protected boolean isSlidingMenu;
	private SlidingMenu slidingMenu;
	private View btn_left,btn_right;
	private HaierApp mHaierApp;
	private CustomHorizontalAdapter mAdapter;
	
	private Scenes searchScenes;
	private CommDBDAO commDBDAO ;
	private ProgressDialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_dietregimen);
		// The timer must exist before the first back press, because onBackPressed schedules on it.
		timer = new Timer();
		// initData has to run before initUI, since initUI inflates the footer through mHaierApp,
		// which initData sets.
		initData();
		initUI();
		initMenu();
		initTitle();
		
		// Assigned before LoadUsersTask starts, because the task's background work reads
		// commDBDAO.
		commDBDAO=CommDBDAO.getInstance(context);
		new LoadUsersTask().execute();
	}
	/**
	 * Set by a first back press and cleared by a timer task two seconds later; a press while it is
	 * true exits.
	 */
	private boolean isExit = false;	
	/**
	 * Read by the menu close listener to decide whether swiping stays enabled.
	 */
	private int currentPage = 0;
	private Timer timer = null;
	private TimerTask timeTask = null;
	@Override
	public void onBackPressed() {
		if (isExit) {
			// A second press inside the window logs the remote user out, starts the service
			// handling the LOGOUT action and closes the screen.
			uSDKDeviceManager.getSingleInstance().remoteUserLogout();
			Intent logoutIntent = new Intent();
			logoutIntent.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
			startService(logoutIntent);
			finish();
			return;
		} else {
			isExit = true;// 再次按返回键退出的时间
			Toast.makeText(this, R.string.haier_exit_press_again,
					Toast.LENGTH_SHORT).show();
		}
		// Runs on the Timer thread after 2000 ms. Presses at t=0 and t=1.5 s exit, while presses
		// at t=0 and t=2.5 s only show the toast twice.
		timeTask = new TimerTask() {

			@Override
			public void run() {
				isExit = false;
			}
		};
		timer.schedule(timeTask, 2 * 1000);
	}
	/**
	 * Shows a borderless custom dialog whose OK button opens UserListActivity in a new task kept
	 * out of recents, then dismisses the dialog.
	 */
	private void showHeadDialog(){
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
	    View view = LayoutInflater.from(context).inflate(R.layout.add_user_dailog, null);		
	    view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), UserListActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		    	startActivity(in);
		    	dialogHandlerState.dismiss();
			}
		});
	    dialogHandlerState.setView(view, 0, 0, 0, 0);
	    dialogHandlerState.show();
	}
	/**
	 * Same borderless dialog pattern, but OK only dismisses it.
	 */
	private void showHead2Dialog(){
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
	    View view = LayoutInflater.from(context).inflate(R.layout.xuanze_user_dailog, null);
	    view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
		    	dialogHandlerState.dismiss();
			}
		});  
	    dialogHandlerState.setView(view, 0, 0, 0, 0);
	    dialogHandlerState.show();
	}
	private void initMenu() {
		slidingMenu=new SlidingMenu(this);
		// Each close re-applies the swipe rule: swiping stays on only while currentPage is 0.
		slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
			
			@Override
			public void onClosed() {
				if(currentPage == 0){
					slidingMenu.setSlidingEnabled(true);					
				}else{
					slidingMenu.setSlidingEnabled(false);					
				}
			}
		});
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(1);
		View menuView = SlidingMenuView.getInstance(context).getMenuView(slidingMenu, this,"HealthDietregimenActivity");
		slidingMenu.setMenu(menuView);
		slidingMenu.setBehindOffsetRes(R.dimen.control_temp);
		// SLIDING_CONTENT attaches the menu so that only the content view slides, not the whole
		// window.
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
	}
	private void initTitle(){
		((TextView)findViewById(R.id.tv_title_info)).setText(R.string.diet_regime);
		
		btn_left=(Button)findViewById(R.id.btn_left);
		btn_right=(Button)findViewById(R.id.btn_right);
		btn_right.setBackgroundResource(R.drawable.user_btn_title); 
		btn_right.setVisibility(View.VISIBLE);
		btn_left.setBackgroundResource(R.drawable.liebiao_btn_title); 
		btn_left.setVisibility(View.VISIBLE);
		
		// Swiping is re-enabled before opening, in case a close left it disabled.
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isSlidingMenu = !isSlidingMenu;
				slidingMenu.setSlidingEnabled(true);
				slidingMenu.showMenu();
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike showHeadDialog, this launch sets no extra flags, so UserListActivity
				// joins the current task.
				Intent in = new Intent(getApplicationContext(), UserListActivity.class);
				startActivity(in);
			}
		});
		
		
		
	}
	private void initUI() {
		mListView=(ListView) findViewById(R.id.health_dietr_list);
		// The footer sits below the last section and scrolls with the list.
		View footer=LayoutInflater.from(mHaierApp).inflate(R.layout.health_dietregimen_footer, null, false);
		mListView.addFooterView(footer);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Full screen width in pixels; every tile and grid size below is computed from it.
		mWidth = metric.widthPixels;
	}
	/**
	 * Converts dp to px rounding to nearest. At density 3.0, 16 dp gives 16*3+0.5 = 48.5,
	 * truncated to 48; at 1.5 it gives 24.5, truncated to 24.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		
		return (int) (dpValue * scale + 0.5f);
	}

	
	private void initData() {
		mHaierApp=(HaierApp) getApplication();
		context=getApplicationContext();
		mImageLoader = new ImageFetcher(this); 
		// The loader uses the shared ImageCache instance for the scene images it fetches.
		mImageLoader.setImageCache(ImageCache.getInstance(this));
		
		// Registers this screen by name (removed again in onDestroy) and finishes the screens
		// registered as FoodManageActivity and ControlManageActivity.
		HaierApp.addActivityTask("HealthDietregimenActivity", this);
		HaierApp.finishActivity("FoodManageActivity");
		HaierApp.finishActivity("ControlManageActivity");
		// Local scene of type Search; LoadSceneTask appends it to the third section, so that grid
		// shows a search tile.
		searchScenes = new Scenes();
		searchScenes.setScene_type("Search");
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		HaierApp.removeActivityTask("HealthDietregimenActivity");	
	}
	
	@Override
	public void updateView() {
		
	}
	
	@SuppressLint("ShowToast") 
	@Override
	protected void onResume(){
		super.onResume();
		// Runs on every resume, so scenes reload each time the screen returns. Any earlier round
		// dialog is cancelled first so only one is shown.
		if(HaierHelper.isConnect(context)){
			DialogHelper.cancelRoundDialog();
    		DialogHelper.showRoundProcessDialog(this, "请稍等......", false);
			new LoadSceneTask().execute("");
		}else{
			Toast.makeText(context, "网络未连接", 3).show();
		}
	}
	
/**
 * Adapter for the outer list: one row per section, holding the section title and a grid of its
 * scenes.
 */
private class GridListViewAdpter extends BaseAdapter{
		
		private List<SectionType> mSectionTypes; 
		private LayoutInflater mInflater;
		private Context mContext;
		
		private GridListViewAdpter(Context context,List<SectionType> list) {
			this.mContext=context;
			this.mSectionTypes=list;
			mInflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return mSectionTypes.size();
		}

		@Override
		public Object getItem(int position) {
			return mSectionTypes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public  View getView(int position, View convertView, ViewGroup parent) {  
			
			ItemViewHolder holder;
			// Rows are recycled through the holder stored in the tag; setGridData runs on every
			// bind, so a recycled row gets the new section's grid.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.health_dietregimen_list_item, null,false);
				holder = new ItemViewHolder(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			
			Log.d(TAG, "-----------------------------------"+mSectionTypes.get(position).getSection_title());
			holder.title.setText(mSectionTypes.get(position).getSection_title());
			
			holder.setGridData(mSectionTypes.get(position).getScenes(),position);
			
			return convertView;
		}
		
		class ItemViewHolder{
			private TextView title;
			private GrapeGridview Gridview;

			
			public ItemViewHolder(View view) {
				title=(TextView) view.findViewById(R.id.tv_list_item_title);
				Gridview=(GrapeGridview) view.findViewById(R.id.gd_list_item);
				
			}
			/**
			 * Builds a fresh grid adapter for the section's scenes and, once layout happens, sets
			 * the grid height explicitly to rows × row height.
			 */
			public void setGridData(final List<Scenes> list,final int pos){
				GridItemAdapter gridItemAdapter = new GridItemAdapter(list);
				
				ViewTreeObserver observer=Gridview.getViewTreeObserver();
				observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@Override
					public void onGlobalLayout() {
						// Row height is (int)(mWidth/2/1.6 + 16 dp in px). Section 2 rounds rows
						// up, so an odd trailing tile such as the appended search tile still gets
						// a row. With mWidth 1080 and density 3, a row is (int)(337.5+48) = 385,
						// and 5 scenes give (5+1)/2 = 3 rows, or 1155 px.
						if(pos == 2){
							LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) Gridview.getLayoutParams();                                  //取控件当前的布局参数  
							layoutParams.height = (int) (mWidth / 2 / 1.6 + dip2px(mContext, 16.0f))*((list.size()+1)/ 2);
							Gridview.setLayoutParams(layoutParams);
						}else{
							LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) Gridview.getLayoutParams();                                  //取控件当前的布局参数  
							layoutParams.height = (int) (mWidth / 2 / 1.6 + dip2px(mContext, 16.0f))*(list.size()/ 2);
							Gridview.setLayoutParams(layoutParams);
						}
					}
				});

				Gridview.setAdapter(gridItemAdapter);
				
			}
			
			/**
			 * Adapter for one section's grid of scene tiles.
			 */
			class GridItemAdapter extends BaseAdapter{
				private List<Scenes> mScenes;

				public GridItemAdapter(List<Scenes> list) {
					this.mScenes = list;
				}

				@Override
				public int getCount() {
					return mScenes.size();
				}

				@Override
				public Object getItem(int position) {
					return mScenes.get(position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@SuppressLint("NewApi") 
				public View getView(int position, View convertView, ViewGroup parent) {
					GridItemViewHolder holder;
					
					if (convertView == null) {
						convertView = mInflater.inflate(R.layout.health_dietregimen_tiem, null,false);
						holder = new GridItemViewHolder(convertView);
						convertView.setTag(holder);
					}else {
						holder = (GridItemViewHolder) convertView.getTag();
					}
					
					holder.setData(mScenes.get(position));
					// Real scenes load background and title images over the network with a
					// placeholder and get the translucent caption overlay; the search tile uses a
					// local drawable and clears the overlay.
					if(!mScenes.get(position).getScene_type().equals("Search")){						
						mImageLoader.loadImage(mScenes.get(position).getScene_background_image(), holder.iv_backgroud, R.drawable.food_picture_load);
						holder.iv_tmp.setBackgroundResource(R.drawable.health_bg_translucent_describe);
						mImageLoader.loadImage(mScenes.get(position).getScene_title_image(), holder.iv_title, R.drawable.food_picture_load,10,105,260,58);
					}else{
						holder.iv_backgroud.setImageResource(R.drawable.dietregimen_item_search_btn);
						Log.d(TAG, "-------------position-------"+position);
						// View.setBackground needs API 16, hence the NewApi suppression on
						// getView.
						holder.iv_tmp.setBackground(null);
					}
					return convertView;
				}
				
				class GridItemViewHolder{
					ImageView iv_backgroud,iv_title,iv_tmp;
					Scenes mScenes;
					
					public GridItemViewHolder(View view) {
						iv_backgroud=(ImageView) view.findViewById(R.id.iv_grid_item_backgroud);
						iv_title=(ImageView) view.findViewById(R.id.iv_grid_item_title);
						iv_tmp=(ImageView) view.findViewById(R.id.iv_black_temp);
					}
					
					/**
					 * Sizes the tile on layout and sets its click action. mScenes is overwritten
					 * on each bind, so a recycled tile's click uses the current scene.
					 */
					public void setData(final Scenes scenes){
						
						this.mScenes = scenes;
						ViewTreeObserver observer=iv_backgroud.getViewTreeObserver();
						observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							
							@Override
							public void onGlobalLayout() {
								// The tile is half the screen width less 20 px wide and
								// half-width/1.6 high; at 1080 px that is 520 × 337.
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_backgroud.getLayoutParams();                                  //取控件当前的布局参数  
								layoutParams.height = (int) (mWidth / 2 / 1.6);
								layoutParams.width =  mWidth / 2-20;
								iv_backgroud.setLayoutParams(layoutParams);
							}
						});
						
						
						iv_backgroud.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Every destination receives the same single-uid list.
								ArrayList<String> uids = new ArrayList<String>();
								uids.add(TMP_UID);
								if(mScenes!=null){
									// Magazine scenes open the picture viewer and pass only the
									// title as the Scenes string, which PictureViewActivity shows
									// as its title. Search opens SearchActivity with the uids as
									// IDS, and every other type opens FruitsActivity with the
									// whole scene object.
									if(scenes.getScene_type().equals("typemagazine")){
										
										Intent picViewIntent = new Intent(HealthDietregimenActivity.this,PictureViewActivity.class);
										picViewIntent.putExtra("Scenes", mScenes.getTitle());
										startActivity(picViewIntent);
										
									}else if(scenes.getScene_type().equals("Search")){
										Intent toSearchIntent = new Intent(HealthDietregimenActivity.this,SearchActivity.class);
										toSearchIntent.putStringArrayListExtra("IDS", uids);
										startActivity(toSearchIntent);
									}else{
										Intent fruitFormIntent = new Intent(HealthDietregimenActivity.this,FruitsActivity.class);
										fruitFormIntent.putExtra("Scenes", mScenes);
										fruitFormIntent.putStringArrayListExtra("uids", uids);
										startActivity(fruitFormIntent);
									}
								}
							}
						});
						
					}
				}
			}
			
		}
	}
	/**
	 * Loads scenes through the data service. On success with a non-empty list, the search scene is
	 * appended to index 2 when there are at least three sections.
	 */
	class LoadSceneTask extends AsyncTask<Object,Integer,Boolean>{

		@Override
		protected Boolean doInBackground(Object... params) {
			// Runs off the UI thread; afterwards the loaded sections are read from the data
			// source, not from this result.
			return mHaierApp.getDataService().loadScenes();
		}

		@Override
		protected void onPostExecute(Boolean successfull) {
			
			Log.d(TAG,"LoadUsersTask > successful = " +  successfull);
			if(successfull){
				List<SectionType> list = mHaierApp.getDataSource().getScenes();
				if(list != null && list.size() > 0){	
					if(list.size() > 2){
						list.get(2).getScenes().add(searchScenes);
					}
					GridListViewAdpter GridListAdpter = new GridListViewAdpter(context,list);
					mListView.setAdapter(GridListAdpter);
				}
			}
			// Both outcomes cancel the round dialog shown in onResume, one second later through
			// mHandler. On failure the list keeps whatever adapter it already had.
			if(successfull){
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}else{
				mHandler.sendEmptyMessageDelayed(0, 1000);
			}
			
		}
			
	}
	/**
	 * Created while the activity is constructed on the UI thread, so messages are handled there.
	 * Both codes, 0 for failure and 1 for success, only cancel the round dialog.
	 */
	private Handler mHandler = new Handler() {
		@Override
	public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				DialogHelper.cancelRoundDialog();
				
				break;
			case 1:
				DialogHelper.cancelRoundDialog();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Refreshes the local user table from the server for this device; the result is true only when
	 * the reply carries retCode 00000.
	 */
	class LoadUsersTask extends AsyncTask<Object,Integer,Boolean>{

		@Override
		protected Boolean doInBackground(Object... params) {
			boolean result = true;		
			//1、读取数据库mac信息
			DeviceDomain deviceDomain=commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
			//2、根据mac 调HTTP
			HttpHealthUserDomain _data =	Http2Service.getUsers(deviceDomain.mac);			
			if(_data!= null){
				if("00000".equals(_data.retCode)){					
					Users users =  _data.getData();
					// The table is cleared before inserting, so it mirrors the reply. Only users
					// with status 1 are stored, so an empty or all-inactive reply leaves it empty.
					// A null reply or any other retCode leaves stored users untouched.
					commDBDAO.deleteAllUser();
					if(users.users.size()>0){
						for(User usr:users.users){
							if("1".equals(usr.getStatus())){
								commDBDAO.insertUser(usr);							
							}
						}
					}
				}else{
					result= false;
				}
			}else{
				result= false;
			}
			
			return result;
		}

		
	}
}
