/*
 * Shows a user's or a fridge's food in a fragment with two tabs: one grid of every item, and four
 * grids that sort items by how much of their shelf life has passed. On creation it asks the server
 * for an access token. netBack and resultBack store that token and start LoadFoodTask, or
 * LoadUserFoodTask when the linked device has the matching wifitype. Both tasks report to
 * mHandler, which sorts the items, redraws the grids and may offer to move the user's items to the
 * device. A long press starts an edit mode where taps select items, and delete sends one request
 * per item. jsonBack counts the replies and reloads after the last one.
 */
package com.galdarix.uhome.food;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.food.FoodDomainlist;
import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.domain.food.MyFoodDomain;
import com.galdarix.uhome.food.adapter.getFoodAdapter;
import com.galdarix.uhome.food.adapter.getFoodOutDateAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Implements both loader callbacks: HttpDataLoader replies arrive in netBack and HttpJsonLoader
 * replies in jsonBack, each tagged with the string passed when the request was made.
 */
public class FoodActivity extends BaseFragment implements HttpDataLoader.OnNetBackListener,HttpJsonLoader.NetBackListener{
	public static List<String> checkMenuList = new ArrayList<String>();
	Button backBtn;
	Button addBtn;
	Button mAddBtn;
	Button mViewBtn;
	private GridView gridView;
	private GridView gridView_data1;
	private GridView gridView_data2;
	private GridView gridView_data3;
	private GridView gridView_data4;
	private TextView centerTv;
	private LinearLayout layout;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;
	private RelativeLayout layout_data;
	private LinearLayout food_acit_line;
	private ListView lv;
	private getFoodAdapter foodAdapter;
	getFoodOutDateAdapter foodAdapter1;
	private getFoodAdapter foodAdapter2;
	private getFoodAdapter foodAdapter3;
	private getFoodAdapter foodAdapter4;
	private AlertDialog myDialog = null;
	private TextView deleteText;
	private TextView text_dele;
	private RelativeLayout rel_dele;
	private int index = 0;
	/**
	 * True in normal mode, where a tap on the main grid opens the item's detail screen. A long
	 * press sets it false so taps toggle selection instead. Delete, the add/close button and the
	 * back key set it back to true.
	 */
	boolean longclick = true;
	/**
	 * Resolved once in onCreateView. The tab button whose text color equals this value is treated
	 * as the active tab when mHandler redraws.
	 */
	private int title_bg_nowuse;
	/**
	 * devId is the id sent with every food request. The migration flow swaps it between userId and
	 * the device id, so it must hold the right value before each request is started.
	 */
	private String userId, devId;
	/**
	 * 1 in normal mode, 2 in edit mode; addBtn and onKeyDown branch on it.
	 */
	private int flag = 1;
	private SharedPreferences sp;
	public FoodDomainlist mfooddomainlist;
	private CommDBDAO commDBDAO;
	private DeviceDomain main;
	/**
	 * Every item from the last successful load. foodAdapter holds this exact list, so it is only
	 * cleared and refilled, never reassigned.
	 */
	private List<GetFoodDomain> mDatamain;
	private List<MyFoodDomain> foodList;
	private DataSource mdatasource;
	private TelephonyManager tm;
	private Context mContext;
	private View mView;
	/**
	 * Access token from the last token reply. It is appended to every food request and passed to
	 * the detail and add screens, and it stays null until a reply is parsed.
	 */
	public String mfoodmanagetoken; 
	/**
	 * Bucket lists filled by mHandler from mDatamain: 1 expired, 2 at least two thirds of the
	 * shelf life passed, 3 one to two thirds passed, 4 under one third.
	 */
	private List<GetFoodDomain> mDatamain1;
	private List<GetFoodDomain> mDatamain2;
	private List<GetFoodDomain> mDatamain3;
	private List<GetFoodDomain> mDatamain4;
	private PullToRefreshScrollView mPullRefreshScrollView;
	private PullToRefreshScrollView refreshable;
	/**
	 * Selected items across the four bucket grids, rebuilt by getShelfFood on every call.
	 */
	private List<GetFoodDomain> allData;
	/**
	 * Selected items in the main grid, rebuilt by getListFood on every call.
	 */
	private List<GetFoodDomain> checkMdaDomains;
	/**
	 * Holds the device id while the migration flow runs. A non-empty value tells resultFood that
	 * eat replies belong to that flow rather than to a user delete.
	 */
	private String immeId = "";
	/**
	 * 1 when the token reply should start LoadUserFoodTask instead of LoadFoodTask; resultBack
	 * clears it after one use.
	 */
	private int immBind = 0;
	/**
	 * Items found under the user id that may be copied to the device. Its size is the reply count
	 * that both resultAddFood and resultFood wait for.
	 */
	private List<GetFoodDomain> mBindData;
	/**
	 * Set true just before AddFoodActivity is started; it is not read anywhere in this class.
	 */
	public boolean isaddfood = false;
	/**
	 * Same role as longclick, but for the four bucket grids.
	 */
	private boolean longShelfClick = true;
	/**
	 * Which group the current edit session started in: 1 the main grid, 2 a bucket grid. It
	 * decides which selection list the delete replies are counted against.
	 */
	private int isShelf = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.food_activity, null);
		mContext = getActivity();
		commDBDAO = CommDBDAO.getInstance(mContext);
		main = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
		sp = mContext.getSharedPreferences(UserLoginConstant.HaierSharePre, Context.MODE_PRIVATE);
		// The user's own id is the literal prefix ha plus the login user id, and it is used as a
		// device id in food requests.
		userId = "ha" + UserLoginConstant.getUserID();
		// The lists must exist before the adapters below are built, because each adapter keeps the
		// list it is given.
		initlistData();
		title_bg_nowuse = getResources().getColor(R.color.title_bg);
		mAddBtn = (Button) mView.findViewById(R.id.add_item_btn);
		mViewBtn = (Button) mView.findViewById(R.id.view_poem_item);
		backBtn = (Button) mView.findViewById(R.id.back_btn);
		addBtn = (Button) mView.findViewById(R.id.add_btn);
		centerTv = (TextView) mView.findViewById(R.id.center_tv);
		gridView = (GridView) mView.findViewById(R.id.guardian_authoize_list);
		gridView_data1 = (GridView) mView.findViewById(R.id.gridview_outdata1);
		gridView_data2 = (GridView) mView.findViewById(R.id.gridview_outdata2);
		gridView_data3 = (GridView) mView.findViewById(R.id.gridview_outdata3);
		gridView_data4 = (GridView) mView.findViewById(R.id.gridview_outdata4);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); //GridView的Item点击后背景颜色为透明     
		gridView_data1.setSelector(new ColorDrawable(Color.TRANSPARENT)); //GridView的Item点击后背景颜色为透明     
		gridView_data2.setSelector(new ColorDrawable(Color.TRANSPARENT)); //GridView的Item点击后背景颜色为透明     
		gridView_data3.setSelector(new ColorDrawable(Color.TRANSPARENT)); //GridView的Item点击后背景颜色为透明     
		gridView_data4.setSelector(new ColorDrawable(Color.TRANSPARENT)); //GridView的Item点击后背景颜色为透明     
		layout = (LinearLayout) mView.findViewById(R.id.food_acit_line);
		rel_dele = (RelativeLayout) mView.findViewById(R.id.rel_dele);
		layout_data = (RelativeLayout) mView.findViewById(R.id.food_savedata);
		deleteText = (TextView) mView.findViewById(R.id.guardian_authoize_delete);
		deleteText.setClickable(true);
		text_dele = (TextView) mView.findViewById(R.id.text_dele);
		food_acit_line = (LinearLayout) mView.findViewById(R.id.food_acit_line);
		shelfDel = (TextView) mView.findViewById(R.id.shelf_authoize_delete);
		textDel = (TextView) mView.findViewById(R.id.shelf_text_dele);
		shelfDele = (RelativeLayout) mView.findViewById(R.id.shelf_dele);
		layout1 = (LinearLayout) mView.findViewById(R.id.line_outdata1);
		layout2 = (LinearLayout) mView.findViewById(R.id.line_outdata2);
		layout3 = (LinearLayout) mView.findViewById(R.id.line_outdata3);
		layout4 = (LinearLayout) mView.findViewById(R.id.line_outdata4);
		
        mPullRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.refreshable_view);
        refreshable = (PullToRefreshScrollView) mView.findViewById(R.id.refreshable);
        
		// Without an access token nothing is requested, so devId and mfoodmanagetoken stay unset
		// and both add entry points only show a toast.
		if(!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
			if(main!=null){
				// Every branch ends with devId set to userId and a token request. Only a device
				// with this wifitype also keeps its lowercased mac in immeId and sets immBind, so
				// the token reply first checks the user's items for migration.
				if("111c120024000810010200618001184200000000000000000000000000000000".equalsIgnoreCase(main.wifitype)){//智能产品类型
					devId = main.mac.toLowerCase();
					immeId = devId;
					devId = userId;
					immBind = 1;
					requestApi();
				}else{
					devId = userId;
					requestApi();
				}
			}else{
				devId = userId;
				requestApi();
			}
		}
		// mHandler writes each fetched list to the local database through this object.
		addDao = new AddFoodDAO(mContext.getApplicationContext());//调SQLite数据库
		setListeners();//按钮的点击事件
		if(mDatamain.size()>0){
			layout.setVisibility(View.GONE);
		}else{
			Log.e("foodactivity", "getFoodAdapter********************8");
		}
		//已入冰箱的食材
		foodAdapter = new getFoodAdapter(mContext,mDatamain);//将食材显示在界面上
		// Each adapter stays bound to one list for the fragment's lifetime. Changes reach the
		// screen only through notifyDataSetChanged.
		gridView.setAdapter(foodAdapter);
		
		//过期食材
		foodAdapter1 = new getFoodOutDateAdapter(mContext,mDatamain1);
		gridView_data1.setAdapter(foodAdapter1);
		
		//保质期已过2/3以上的食材
		foodAdapter2 = new getFoodAdapter(mContext,mDatamain2);
		gridView_data2.setAdapter(foodAdapter2);
		
		//保质期已过1/3~2/3的食材
		foodAdapter3 = new getFoodAdapter(mContext,mDatamain3);
		Log.e("foodAdapter3", "$$$$$$$$$mDatamain3.size():" + mDatamain3.size());
		gridView_data3.setAdapter(foodAdapter3);
		
		//保质期已过1/3以内的食材
		foodAdapter4 = new getFoodAdapter(mContext,mDatamain4);
		gridView_data4.setAdapter(foodAdapter4);
		
		// Initial timestamp, shown as the last-updated label on the first pull.
		SimpleDateFormat   formatter   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
    	Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间       
        lastTime   =   formatter.format(curDate);
        
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉可以刷新");
		mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
		mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
		mPullRefreshScrollView.setMode(Mode.PULL_FROM_START);
		
		// The label is set after the task starts but before it finishes, so it shows the time of
		// the previous refresh. mHandler updates lastTime when the task reports.
		mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				new LoadFoodTask().execute(); //从服务器端获取食材数据
				mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:" + lastTime);
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}	
		});
		refreshable.getLoadingLayoutProxy().setPullLabel("下拉可以刷新");
		refreshable.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
		refreshable.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
		refreshable.setMode(Mode.PULL_FROM_START);
		
		// The second pull-to-refresh view behaves the same. mHandler completes both views on every
		// result, so either one can start a reload.
		refreshable.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				new LoadFoodTask().execute(); //从服务器端获取食材数据
				refreshable.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:" + lastTime);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
		
		//已入冰箱的食材的单击事件
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Normal mode: opens the detail screen with the item under key f, plus devId, the
				// token and enter 0.
				if(longclick){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("f", (Serializable)mDatamain.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);//判断是从哪个接口进入的界面(例如：智能菜谱或者我的食材)
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);
				}else{
					// Edit mode: toggles the item's selection, redraws, and rebuilds
					// checkMdaDomains so it matches the grid.
					if(mDatamain.get(position).isSelect()){
						mDatamain.get(position).setSelect(false);
						foodAdapter.notifyDataSetChanged();
					}else{
						mDatamain.get(position).setSelect(true);
						foodAdapter.notifyDataSetChanged();
					}
					getListFood();
				}
			}
		});
		//过期食材的单击事件
		gridView_data1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Bucket grids pass the item under key shelfFood instead of f; otherwise this
				// works the same as the main grid.
				if(longShelfClick){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", (Serializable)mDatamain1.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);
				}else{
					if(mDatamain1.get(position).isSelect()){
						mDatamain1.get(position).setSelect(false);
						foodAdapter1.notifyDataSetChanged();
					}else{
						mDatamain1.get(position).setSelect(true);
						foodAdapter1.notifyDataSetChanged();
					}
					// Selection is gathered from all four buckets at once, so items picked in
					// different bucket grids are deleted together.
					getShelfFood();
				}
			}
		});
		//保质期已过2/3以上的食材的单击事件
		gridView_data2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				if(longShelfClick){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", (Serializable)mDatamain2.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);
				}else{
					if(mDatamain2.get(position).isSelect()){
						mDatamain2.get(position).setSelect(false);
						foodAdapter2.notifyDataSetChanged();
					}else{
						mDatamain2.get(position).setSelect(true);
						foodAdapter2.notifyDataSetChanged();
					}
					getShelfFood();
				}
			}
		});
		//保质期已过1/3~2/3的食材的单击事件
		gridView_data3.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				if(longShelfClick){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", (Serializable)mDatamain3.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);
				}else{
					if(mDatamain3.get(position).isSelect()){
						mDatamain3.get(position).setSelect(false);
						foodAdapter3.notifyDataSetChanged();
					}else{
						mDatamain3.get(position).setSelect(true);
						foodAdapter3.notifyDataSetChanged();
					}
					getShelfFood();
				}
			}
		});
		//保质期已过1/3以内的食材的单击事件
		gridView_data4.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				if(longShelfClick){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", (Serializable)mDatamain4.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);
				}else{
					if(mDatamain4.get(position).isSelect()){
						mDatamain4.get(position).setSelect(false);
						foodAdapter4.notifyDataSetChanged();
					}else{
						mDatamain4.get(position).setSelect(true);
						foodAdapter4.notifyDataSetChanged();
					}
					getShelfFood();
				}
			}
		});
		//已入冰箱的食材的长按事件
		gridView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Enters edit mode for the main grid. The long press itself does not select the
				// pressed item.
				longclick=false;
				rel_dele.setVisibility(View.VISIBLE);//长按时底部删除按钮显示
				deleteText.setVisibility(View.VISIBLE);//长按时底部删除按钮显示
				text_dele.setVisibility(View.VISIBLE);//长按时底部文字显示
				mAddBtn.setVisibility(View.GONE);//长按时底部我的食材按钮和主食材清单隐藏
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);//返回按钮隐藏
				addBtn.setBackgroundResource(R.drawable.close);//无论点击哪个食材，加号按钮变成关闭按钮
				centerTv.setText("编辑食材");
				flag = 2;//长按后flag值改变
				isShelf = 1;//判断长按查询的哪个列表（已入冰箱）（判断是长按哪个列表）
				return true;//消费长按事件，不再触发单击事件
			}
		});
		//过期食材的长按事件
		gridView_data1.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// All four bucket long presses set the same state, with isShelf 2. The main grid's
				// longclick is left unchanged.
				longShelfClick=false;
				textDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除文字显示
				shelfDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除显示
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);//长按时底部删除按钮显示
				mAddBtn.setVisibility(View.GONE);//长按时底部我的食材按钮和主食材清单隐藏
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);//返回按钮隐藏
				addBtn.setBackgroundResource(R.drawable.close);//无论点击哪个食材，加号按钮变成关闭按钮
				centerTv.setText("编辑食材");
				flag = 2;//长按后flag值改变
				isShelf = 2;//判断长按查询的哪个列表（过期食材）（判断是长按哪个列表）
				return true;//消费长按事件，不再触发单击事件
			}
		});
		//保质期已过2/3以上的食材的长按事件
		gridView_data2.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				longShelfClick=false;
				textDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除文字显示
				shelfDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除显示
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);//长按时底部删除按钮显示
				mAddBtn.setVisibility(View.GONE);//长按时底部我的食材按钮和主食材清单隐藏
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);//返回按钮隐藏
				addBtn.setBackgroundResource(R.drawable.close);//无论点击哪个食材，加号按钮变成关闭按钮
				centerTv.setText("编辑食材");
				flag = 2;//长按后flag值改变
				isShelf = 2;//判断长按查询的哪个列表（过期食材）（判断是长按哪个列表）
				return true;//消费长按事件，不再触发单击事件
			}
		});
		//保质期已过1/3~2/3的食材的长按事件
		gridView_data3.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				longShelfClick=false;
				textDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除文字显示
				shelfDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除显示
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);//长按时底部删除按钮显示
				mAddBtn.setVisibility(View.GONE);//长按时底部我的食材按钮和主食材清单隐藏
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);//返回按钮隐藏
				addBtn.setBackgroundResource(R.drawable.close);//无论点击哪个食材，加号按钮变成关闭按钮
				centerTv.setText("编辑食材");
				flag = 2;//长按后flag值改变
				isShelf = 2;//判断长按查询的哪个列表（过期食材）（判断是长按哪个列表）
				return true;//消费长按事件，不再触发单击事件
			}
		});
		//保质期已过1/3以内的食材的长按事件
		gridView_data4.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				longShelfClick=false;
				textDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除文字显示
				shelfDel.setVisibility(View.VISIBLE);//长按时顶部过期食材立即删除显示
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);//长按时底部删除按钮显示
				mAddBtn.setVisibility(View.GONE);//长按时底部我的食材按钮和主食材清单隐藏
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);//返回按钮隐藏
				addBtn.setBackgroundResource(R.drawable.close);//无论点击哪个食材，加号按钮变成关闭按钮
				centerTv.setText("编辑食材");
				flag = 2;//长按后flag值改变
				isShelf = 2;//判断长按查询的哪个列表（过期食材）（判断是长按哪个列表）
				return true;//消费长按事件，不再触发单击事件
			}
		});
		//过期食材立即删除
		shelfDel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collects the current selections. If nothing is selected the click does nothing
				// and edit mode stays on.
				getShelfFood();
				if(allData.size()>0){
					for (int i = 0; i < allData.size(); i++) {//将长按要删除的各条食材取出来删除
						// One eat request per selected item, identified by its createTime.
						// resultFood counts the replies and reloads once all of them have arrived.
						requestThrow(allData.get(i).getcreateTime());
					}
					// The UI leaves edit mode at once, before any reply. Selections are not
					// cleared here, because resultFood recounts them to know how many replies to
					// expect.
					mAddBtn.setVisibility(View.VISIBLE);//删除后底部我的食材按钮和主食材清单显示
					mViewBtn.setVisibility(View.VISIBLE);
					addBtn.setBackgroundResource(R.drawable.addfood);//删除后加号按钮变成添加按钮
					centerTv.setText("");//食材删除后列表的名字清空
					textDel.setVisibility(View.GONE);//删除后顶部过期食材立即删除文字隐藏
					shelfDel.setVisibility(View.GONE);//删除后顶部过期食材立即删除隐藏
					shelfDele.setVisibility(View.GONE);//删除后底部删除按钮隐藏
					flag = 1;//删除后flag值改变
					longShelfClick=true;
				}
			}
		});
		//已入冰箱的食材删除
		deleteText.setOnClickListener(new OnClickListener() {//底部删除按钮的点击事件
			@Override
			public void onClick(View v) {
				Log.d("http", "hhhhhhhhhhhhhhhhhhhhh---------");
				// This button only handles the main grid; in a bucket edit session it does
				// nothing.
				if(isShelf == 1){
					Log.d("http", "ssssssssssssssssssssss---------");
				    getListFood();
				    // If nothing is selected, nothing happens and edit mode stays on.
				    if(checkMdaDomains.size()>0){
				    	Log.d("http", "--------------------" + checkMdaDomains.get(0).getName());
				    	for (int i = 0; i < checkMdaDomains.size(); i++) {//将长按要删除的各条食材取出来删除
				    		requestThrow(checkMdaDomains.get(i).getcreateTime());
				    	}
				    	mAddBtn.setVisibility(View.VISIBLE);//删除后底部我的食材按钮和主食材清单显示
				    	mViewBtn.setVisibility(View.VISIBLE);
				    	addBtn.setBackgroundResource(R.drawable.addfood);//删除后加号按钮变成添加按钮
				    	centerTv.setText("");//食材删除后列表的名字清空
				    	deleteText.setVisibility(View.GONE);//删除后底部删除按钮隐藏
				    	rel_dele.setVisibility(View.GONE);//底部删除栏隐藏
				    	text_dele.setVisibility(View.GONE);//删除后底部文字隐藏
				    	flag = 1;//删除后flag值改变
				    	// Selections stay set after leaving edit mode. resultFood compares them
				    	// with the number of replies until the reload replaces the list.
				    	longclick=true;
			    }
			  }
			}
		});
		return mView;
	}
	/**
	 * 判空重新初始化用户名和token
	 */
	public void initfromlogin(){
		// Repeats the token and device-id setup from onCreateView using the current login data,
		// and starts a new token request on each call. It relies on mContext, which onCreateView
		// sets.
		commDBDAO = CommDBDAO.getInstance(mContext);
		main = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
		userId = "ha" + UserLoginConstant.getUserID();
		if(!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
			if(main!=null){
				if("111c120024000810010200618001184200000000000000000000000000000000".equalsIgnoreCase(main.wifitype)){//智能产品类型
					devId = main.mac.toLowerCase();
					immeId = devId;
					devId = userId;
					immBind = 1;
					requestApi();
				}else{
					devId = userId;
					requestApi();
				}
			}else{
				devId = userId;
				requestApi();
			}
		}
	}	
	/**
	 * Time of the latest finished load in yyyy-MM-dd HH:mm:ss, shown by the pull listeners.
	 */
	private String lastTime;
	private AddFoodDAO addDao;
	private TextView textDel;
	private TextView shelfDel;
	private RelativeLayout shelfDele;
	
	public void onResume() {
		super.onResume();
		// Page analytics: the page starts here and ends in onPause, under the same page name.
		MobclickAgent.onPageStart("食材管理首页");
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("食材管理首页");
	}	
	
	/**
	 * Sends one eat request that removes the item with this createTime from devId's list; the
	 * reply comes back through jsonBack tagged throw_food. The caller must set devId first,
	 * because the migration flow uses this to remove items from the user id.
	 */
	public void requestThrow(String createTime){
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();	
		String msg="{\"deviceId\":\""+devId+"\",\"createTime\":\""+createTime+"\"}";

		Log.e("requestThrow", "$$$$$$$$$$$$$$jsons:" + msg);
		new HttpJsonLoader(mContext, "http://fridge.example:8100/service/v1/food/eat?access_token="+mfoodmanagetoken, nvps,"throw_food",msg, FoodActivity.this).execute();
	}
	
	
	
	/**
	 * Rebuilds checkMdaDomains as every selected item of mDatamain, in list order. An empty or
	 * null list gives an empty result.
	 */
	public void getListFood(){
		checkMdaDomains = new ArrayList<GetFoodDomain>();
		checkMdaDomains.clear();
		if(mDatamain!=null){
			for(GetFoodDomain m : mDatamain){
				if(m.isSelect()){
					checkMdaDomains.add(m);
				}
			}
		}
	}
	
	/**
	 * Rebuilds allData from the selected items of buckets 1 to 4, in that order.
	 */
	public void getShelfFood(){
		allData = new ArrayList<GetFoodDomain>();
		allData.clear();
		if(mDatamain1!=null){
			for(GetFoodDomain m : mDatamain1){
				if(m.isSelect()){
					allData.add(m);
				}
			}
		}
		if(mDatamain2!=null){
			for(GetFoodDomain m : mDatamain2){
				if(m.isSelect()){
					allData.add(m);
				}
			}
		}
		if(mDatamain3!=null){
			for(GetFoodDomain m : mDatamain3){
				if(m.isSelect()){
					allData.add(m);
				}
			}
		}
		if(mDatamain4!=null){
			for(GetFoodDomain m : mDatamain4){
				if(m.isSelect()){
					allData.add(m);
				}
			}
		}
	}
	/**
	 * Creates empty lists for the main grid, the migration set and the four buckets; later loads
	 * only clear and refill them.
	 */
	public void initlistData() {
		mDatamain = new ArrayList<GetFoodDomain>();
		mBindData = new ArrayList<GetFoodDomain>();
		mDatamain1 = new ArrayList<GetFoodDomain>();
		mDatamain2 = new ArrayList<GetFoodDomain>();
		mDatamain3 = new ArrayList<GetFoodDomain>();
		mDatamain4 = new ArrayList<GetFoodDomain>();
		Log.e("initData", "$$$$$$$$$mDatamain3.size():" + mDatamain3.size());
	}
	
	/**
	 * 添加食材同步数据
	 */
	private void requestFood(String name,long createTime,int shelfLife,String imgUrl, String efficacy,String desc,int location,long dateOfProduct) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();	
		String msg="{\"deviceId\":\""+devId+"\",\"name\":\""+name+"\",\"createTime\":\""+createTime+"\",\"shelfLife\":\""+shelfLife+"\",\"imgUrl\":\""+imgUrl+"\",\""
		+"efficacy\":\""+efficacy+"\",\"desc\":\""+desc+"\",\"location\":\""+location+"\",\"dateOfProduct\":\""+dateOfProduct+"\"}";
		new HttpJsonLoader(mContext, "http://fridge.example:8100/service/v1/food/add?access_token="+mfoodmanagetoken, nvps,"add_food",msg, FoodActivity.this).execute();
	}
	
	/**
	 * Asks for an access token with the client credentials grant. The reply reaches netBack tagged
	 * access.
	 */
	private void requestApi() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("client_id", "YOUR_CLIENT_ID"));
		nvps.add(new BasicNameValuePair("client_secret", "YOUR_CLIENT_SECRET"));
		new HttpDataLoader(mContext, "http://fridge.example:8100/service/access?" + "&grant_type=client_credentials", nvps, "access", FoodActivity.this).execute();
		Log.e("requestApi", "requestApi********************8");
	}
	
	private void setListeners(){
		mAddBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The chosen tab gets the title color as its text color and the other tab gets it
				// as background. mHandler later reads the text color to know which tab is shown.
				int defaultColor = getResources().getColor(R.color.text_black);
				int colorgreen = getResources().getColor(R.color.title_bg);
				mViewBtn.setTextColor(defaultColor);
				mViewBtn.setBackgroundColor(colorgreen);
				mAddBtn.setBackgroundResource(R.drawable.making);
				mAddBtn.setTextColor(colorgreen);
				gridView.setVisibility(View.VISIBLE);
				layout_data.setVisibility(View.GONE);
				layout1.setVisibility(View.GONE);
				layout2.setVisibility(View.GONE);
				layout3.setVisibility(View.GONE);
				layout4.setVisibility(View.GONE);
			}
		});
		mViewBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int defaultColor = getResources().getColor(R.color.text_black);
				int colorgreen = getResources().getColor(R.color.title_bg);
				mAddBtn.setTextColor(defaultColor);
				mAddBtn.setBackgroundColor(colorgreen);
				mViewBtn.setBackgroundResource(R.drawable.making);
				mViewBtn.setTextColor(colorgreen);
				Log.e("mDatamain1", "**************0000000000:" + mDatamain3.size());
				// With all buckets empty it hides the bucket panel and returns early, leaving the
				// main grid's visibility as it was.
				if(mDatamain1.size()<=0 && mDatamain2.size()<=0 && mDatamain3.size()<=0 && mDatamain4.size()<=0){
					Log.e("mDatamain1", "**************222222");
					layout_data.setVisibility(View.GONE);
					return;
				}else{
					Log.e("mDatamain1", "**************11111111111");
				}
				gridView.setVisibility(View.GONE);
				layout_data.setVisibility(View.VISIBLE);
				// Only non-empty buckets get a visible section.
				if(mDatamain1.size()>0){
					layout1.setVisibility(View.VISIBLE);
				}else{
					layout1.setVisibility(View.GONE);
				}
				if(mDatamain2.size()>0){
					layout2.setVisibility(View.VISIBLE);
				}else{
					layout2.setVisibility(View.GONE);
				}
				if(mDatamain3.size()>0){
					layout3.setVisibility(View.VISIBLE);
				}else{
					layout3.setVisibility(View.GONE);
				}
				if(mDatamain4.size()>0){
					layout4.setVisibility(View.VISIBLE);
				}else{
					layout4.setVisibility(View.GONE);
				}
			}
		});
		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		addBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// In normal mode this opens the add screen, but only once a token has arrived; in
				// edit mode it acts as a close button.
				if (flag == 1) {
					if(TextUtils.isEmpty(mfoodmanagetoken)){
						Toast.makeText(mContext, "授权失败，请稍后再试 ", Toast.LENGTH_SHORT).show();
					}else{
						Intent intent = new Intent();
						intent.putExtra("token", mfoodmanagetoken);
						intent.putExtra("devId", devId);
						intent.setClass(mContext, AddFoodActivity.class);//点击添加按钮到食材添加的首页
						isaddfood=true;
						startActivity(intent);
					}
				} else {
					// Leaving edit mode here resets both groups, whatever isShelf is: all views of
					// either edit session are hidden and every selection in all five lists is
					// cleared.
					deleteText.setVisibility(View.GONE);//底部删除按钮隐藏
					rel_dele.setVisibility(View.GONE);
					text_dele.setVisibility(View.GONE);//底部文字显示隐藏
					textDel.setVisibility(View.GONE);//过期食材立即删除文字显示隐藏
					shelfDel.setVisibility(View.GONE);//过期食材立即删除按钮显示隐藏
					shelfDele.setVisibility(View.GONE);//过期食材立即删除底部显示隐藏
					mAddBtn.setVisibility(View.VISIBLE);//我的食材和主食材清单显示
					mViewBtn.setVisibility(View.VISIBLE);
					addBtn.setBackgroundResource(R.drawable.addfood);//加号按钮的背景变成加号
					centerTv.setText("");//菜名字清空
					flag = 1;
					longclick=true;//恢复单击查看详情
					longShelfClick=true;
					for(int i = 0 ; i < mDatamain.size(); i++){
						mDatamain.get(i).setSelect(false);//取消所有选中
					}
					foodAdapter.notifyDataSetChanged();
					for(int i = 0 ; i < mDatamain1.size(); i++){
						mDatamain1.get(i).setSelect(false);//取消所有选中
					}
					foodAdapter1.notifyDataSetChanged();
					for(int i = 0 ; i < mDatamain2.size(); i++){
						mDatamain2.get(i).setSelect(false);//取消所有选中
					}
					foodAdapter2.notifyDataSetChanged();
					for(int i = 0 ; i < mDatamain3.size(); i++){
						mDatamain3.get(i).setSelect(false);//取消所有选中
					}
					foodAdapter3.notifyDataSetChanged();
					for(int i = 0 ; i < mDatamain4.size(); i++){
						mDatamain4.get(i).setSelect(false);//取消所有选中
					}
					foodAdapter4.notifyDataSetChanged();
				}
			}
		});
		// The empty-state panel opens the same add screen that addBtn opens in normal mode.
		food_acit_line.setOnClickListener(new OnClickListener() {  //开始加入食材，点击界面
			
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(mfoodmanagetoken)){
					Toast.makeText(mContext, "授权失败，请稍后再试 ", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent();
					intent.putExtra("token", mfoodmanagetoken);
					intent.putExtra("devId", devId);
					intent.setClass(mContext, AddFoodActivity.class);
					isaddfood=true;
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void netBack(String url, String Str) {
		Log.e("ACCESS", "&&&&&&&&&&&&&&&&&&&&&000000000000");
		if ("access".equals(url)) {
			resultBack(Str);
		} 
	}
	
	/**
	 * An empty reply stops the flow. Otherwise access_token is read, with optString giving an
	 * empty string when the key is missing. A parse failure is only logged, so a load starts
	 * either way.
	 */
	private void resultBack(String str) {
		Log.e("resultBack", "&&&&&&&&&&&&&&&&&&&&&000000000000");
		if (!TextUtils.isEmpty(str)) {// 为token添加判断依据
			try {
				JSONObject booleanObj = new JSONObject(str);
				mfoodmanagetoken = booleanObj.optString("access_token");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.e("resultBack", "&&&&&&&&&&&&&&&&&&&&&resultBack");
			// immBind is cleared before use so that a later token reply runs a normal load.
			if(immBind == 1){
				immBind = 0;
				new LoadUserFoodTask().execute();
			}else{
				new LoadFoodTask().execute(); //从服务器端获取食材数据
			}
		}
	}
	
	/**
	 * Fetches the list stored under the current devId, which is userId here, into mBindData.
	 * Success means errorno equals "0", and a missing list still counts as success and keeps the
	 * previous mBindData. On failure no message is sent, so no food load follows and devId stays
	 * userId.
	 */
	class LoadUserFoodTask extends AsyncTask<Object, Integer, Boolean> {//获取用户名下待同步的食材
		@Override
		protected Boolean doInBackground(Object... params) {
			Log.e("doInBackground", "&&&&&&&&&&&&&&&&&&&&&doInBackground");
			Boolean result = false;
			FoodDomainlistGet mget_foodMgDomain = HttpToService.getFridgeFoodList(mfoodmanagetoken, devId);
			
			if (mget_foodMgDomain!=null && mget_foodMgDomain.errorno!=null && mget_foodMgDomain.errorno.equals("0")) {
				Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
				if(mget_foodMgDomain.getFoodList()!=null){
					mBindData.clear();
					mBindData.addAll(mget_foodMgDomain.getFoodList());
					Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null");
				}
				result = true;
			} else {
				Log.e("foodactivity", "false@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				result = false;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + result);
			if (result) {
				Message msg=new Message();
				msg.what=2;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Counts add_food replies, and only the reply that makes the count equal mBindData.size() is
	 * checked. If its errorno is 0, immeId keeps the device id, devId goes back to userId, and
	 * each copied item is removed from the user's list. Example: three items give three replies,
	 * and the third one starts three eat requests.
	 */
	private void resultAddFood(String str){
		if (!TextUtils.isEmpty(str)) {
			addSize++;
			if(addSize == mBindData.size()){
				try {
					JSONObject booleanObj = new JSONObject(str);
					if (booleanObj.optInt("errorno") == 0) {
						immeId = devId;
						devId = userId;
						for (int i = 0; i < mBindData.size(); i++) {//将已同步到绑定冰箱的数据删除
							requestThrow(mBindData.get(i).getcreateTime());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void jsonBack(String url, String Str) {
		if ("throw_food".equals(url)) {
			resultFood(Str);
		} 
		if("add_food".equals(url)){
			resultAddFood(Str);
		}
	}
	
	private int addSize = 0;
	private int checkSize = 0;
	/**
	 * Counts non-empty throw_food replies in checkSize. Only the reply that brings the count to
	 * the expected total is inspected, and only its errorno decides whether to reload. Example:
	 * two selected items send two requests; the first reply sets checkSize to 1 and is ignored,
	 * and the second reaches 2 and, if errorno is 0, starts LoadFoodTask.
	 */
	private void resultFood(String str) {
		if (!TextUtils.isEmpty(str)) {
			checkSize++;
			// Migration flow: the total is mBindData.size(). Success moves devId back to the
			// device id and clears immeId before loading that device's list.
			if(!immeId.equals("")){//同步到绑定冰箱后删除原数据的回调
				if(mBindData.size()==checkSize){
					checkSize = 0;
					try {
						JSONObject booleanObj = new JSONObject(str);
						if (booleanObj.optInt("errorno") == 0) {
							checkSize = 0;
							devId = immeId;
							immeId = "";
							new LoadFoodTask().execute();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				// User delete: the total is recomputed from the current selections of the group
				// named by isShelf.
				if(isShelf == 1){
					getListFood();
					if(checkMdaDomains.size()==checkSize){
						checkSize = 0;
						try {
							JSONObject booleanObj = new JSONObject(str);
							if (booleanObj.optInt("errorno") == 0) {
								checkSize = 0;
								 Log.e("jsonBack", "***********************errorno == 0");
								new LoadFoodTask().execute(); //从服务器端获取食材数据
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else{
					getShelfFood();
					if(allData.size()==checkSize){
						checkSize = 0;
						try {
							JSONObject booleanObj = new JSONObject(str);
							if (booleanObj.optInt("errorno") == 0) {
								checkSize = 0;
								 Log.e("jsonBack", "***********************errorno == 0");
								new LoadFoodTask().execute(); //从服务器端获取食材数据	
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Asks whether to copy the user's pending items to the device. Confirm sets devId to the
	 * device id, clears immeId and sends one add request per item, and resultAddFood continues
	 * once all replies are counted. Cancel loads the device's list without copying.
	 */
	private void showDialog() {//同步数据到绑定冰箱
		DialogHelper.getBaseDialogWithText(mContext,"确认同步数据到绑定冰箱？" , new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				devId = immeId;
				immeId = "";
				for (int i = 0; i < mBindData.size(); i++) {//将待同步的数据逐条添加到绑定冰箱
					try {
						// createTime is parsed as a long; if that fails, the error is logged and
						// that item is not sent.
						requestFood(mBindData.get(i).getName(),Long.parseLong(mBindData.get(i).getcreateTime()),mBindData.get(i).getShelfLife(),mBindData.get(i).getImgUrl(), mBindData.get(i).getEfficacy(),mBindData.get(i).getDesc(),mBindData.get(i).getLocation(),Long.parseLong(mBindData.get(i).getcreateTime()));
						Log.e("http", "msg-----" + URLEncoder.encode(mBindData.get(i).getName(), "UTF-8"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				devId = immeId;
				immeId = "";
				immBind = 0;
				new LoadFoodTask().execute(); //从服务器端获取食材数据
			}
		}).show();
	}
	
	/**
	 * Fetches the list stored under the current devId with the current token. The background step
	 * keeps the result in loadedList, and onPostExecute copies it into the shared lists on the
	 * main thread.
	 */
	public class LoadFoodTask extends AsyncTask<Object, Integer, Boolean> {//从服务器端获取食材数据
		private FoodDomainlistGet loadedList;

		@Override
		protected Boolean doInBackground(Object... params) {
			Log.e("doInBackground", "&&&&&&&&&&&&&&&&&&&&&doInBackground");
			Boolean result = false;
			FoodDomainlistGet mget_foodMgDomain = HttpToService.getFridgeFoodList(mfoodmanagetoken, devId);
			
			if (mget_foodMgDomain!=null && mget_foodMgDomain.errorno!=null &&mget_foodMgDomain.errorno.equals("0")) {
				Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
				loadedList = mget_foodMgDomain;
				result = true;
			} else {
				Log.e("foodactivity", "false@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				result = false;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + result);
			if (result) {
				// mDatamain is refilled in place and the buckets are cleared so mHandler can
				// rebuild them. A success with no list keeps the previous contents.
				if(loadedList.getFoodList()!=null){
					mDatamain.clear();
					mDatamain.addAll(loadedList.getFoodList());
					mDatamain1.clear();mDatamain2.clear();mDatamain3.clear();mDatamain4.clear();
					Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null" + mDatamain.size());
				}
				// what 1 means success and 3 means failure.
				Message msg=new Message();
				msg.what=1;
				mHandler.sendMessage(msg);
			}else{
				Message msg=new Message();
				msg.what=3;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Created without a looper argument, so it runs on the thread that builds the fragment. what 1
	 * rebuilds and redraws after a load, 2 continues migration after LoadUserFoodTask, 3 only ends
	 * the refresh spinners, and 0 just logs.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("activitieshome", "@@@@@@@@@@@@@@@@@@@@@@@");
				break;
			case 1:
				mPullRefreshScrollView.onRefreshComplete();//数据刷新且上面写最后更新日期
				refreshable.onRefreshComplete();
				SimpleDateFormat   formatter   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
		    	Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间       
		        // lastTime records when this load finished and is shown on the next pull.
		        lastTime   =   formatter.format(curDate);
				
				if(mDatamain.size()>0){
					Log.e("mDatamain1", "**************!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					layout.setVisibility(View.GONE);
					// The full list is written to the local database before the items are sorted
					// into buckets.
					addDao.insertFridgeFood(mDatamain);
					Log.d("hhhhhh", "mDatamain.size()=========" + mDatamain.size());
					
					for (GetFoodDomain fdm : mDatamain) {
						if(fdm!=null){
							// Both times are turned into whole days since the epoch by integer
							// division of milliseconds. Day changes therefore fall at UTC
							// midnight, and elapsed days count those boundaries rather than full
							// 24-hour spans.
							int currentTime = (int) (System.currentTimeMillis()/24/60/60/1000);
							Log.d("http", "currentTime-------------" + currentTime);
							int createTime = (int) (Long.parseLong(fdm.getcreateTime())/24/60/60/1000);
							Log.d("http", "createTime-------------" + createTime);
							int datanewTime = currentTime - createTime;//当前时间减食材创建时间，以天为单位
							int shelfLife = fdm.getShelfLife();
							
							// datanew is the number of days left, and comparerote is the share of
							// shelf life used, computed only while days remain. Example: shelfLife
							// 10 with 7 days elapsed gives datanew 3 and comparerote 0.7, so
							// bucket 2; 2 days gives 0.2, bucket 4; 10 days gives datanew 0,
							// expired.
							int datanew = shelfLife - datanewTime;
							float comparerote = 0;
							if(datanew > 0){
								comparerote = (float)datanewTime/shelfLife;//用食材创建至今的天数除以食材保质期的天数
								Log.e("comparerote", "##############comparerote:" + comparerote);
							}
							// Order matters: expiry is checked first, then shelf lives of 1 and 2
							// days get fixed buckets, and only then do the ratio thresholds apply.
							if(datanew <= 0){//将过期食材提前放进数组里面去
								Log.e("mDatamain1", "**************5555555");
								mDatamain1.add(fdm);
								Log.e("mDatamain1", "$$$$$$$$$mDatamain3.size():" + mDatamain1.size());
								continue;//结束本次循环
							}else if(shelfLife == 1){
								mDatamain2.add(fdm);
								continue;
							}else if(shelfLife == 2){
								// With a two-day shelf life, one day elapsed leaves one day and
								// gives bucket 2; no days elapsed gives bucket 4.
								if((shelfLife - datanewTime) == 1){
									mDatamain2.add(fdm);
									continue;
								}else{
									mDatamain4.add(fdm);
									continue;
								}
							}else if(comparerote >= (float)2/3){
								Log.e("mDatamain1", "**************66666666:::::" + (float)2/3);
								mDatamain2.add(fdm);
								Log.e("mDatamain1", "$$$$$$$$$mDatamain3.size():" + mDatamain3.size());
								
							}else if(comparerote >= (float)1/3){
								Log.e("mDatamain1", "**************8888888888");
								mDatamain3.add(fdm);
								Log.e("mDatamain1", "$$$$$$$$$mDatamain3.size():" + mDatamain2.size());
							}else{
								Log.e("mDatamain1", "**************66666666:::::" + (float)2/3);
								Log.e("mDatamain1", "**************66666666:::::" + (float)1/3);
								Log.e("mDatamain1", "**************$$$$$$$$$$$$$$$$$$$$");
								// When shelfLife is above 2, this also catches a createTime in the
								// future, which gives a negative ratio.
								mDatamain4.add(fdm);
							}
						}
					}
				}else{
					layout.setVisibility(View.VISIBLE);
				}
				// All five adapters are told to redraw, because every list may have changed.
				foodAdapter.notifyDataSetChanged();//记得加入数据时要 notifyDataSetChanged(); 
				foodAdapter1.notifyDataSetChanged();
				foodAdapter2.notifyDataSetChanged();
				foodAdapter3.notifyDataSetChanged();
				foodAdapter4.notifyDataSetChanged();
				// The active tab is the one whose text has the title color; if neither tab
				// matches, visibility is left unchanged.
				if(mAddBtn.getCurrentTextColor()==title_bg_nowuse){
					// Bucket grids stay hidden on the all-items tab, and everything is hidden when
					// nothing was loaded.
					if(mDatamain.size()>0){
						gridView.setVisibility(View.VISIBLE);
						layout_data.setVisibility(View.GONE);
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.GONE);
						layout4.setVisibility(View.GONE);
					}else{
						gridView.setVisibility(View.GONE);
						layout_data.setVisibility(View.GONE);
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.GONE);
						layout4.setVisibility(View.GONE);
					}
				}else if(mViewBtn.getCurrentTextColor()==title_bg_nowuse){
					// On the bucket tab, sections are shown only for non-empty buckets, as in the
					// tab button's handler.
					if(mDatamain1.size()>0 || mDatamain2.size()>0 || mDatamain3.size()>0 || mDatamain4.size()>0){
						layout_data.setVisibility(View.VISIBLE);
						gridView.setVisibility(View.GONE);
						if(mDatamain1.size()>0){
							layout1.setVisibility(View.VISIBLE);
						}else{
							layout1.setVisibility(View.GONE);
						}
						if(mDatamain2.size()>0){
							layout2.setVisibility(View.VISIBLE);
						}else{
							layout2.setVisibility(View.GONE);
						}
						if(mDatamain3.size()>0){
							layout3.setVisibility(View.VISIBLE);
						}else{
							layout3.setVisibility(View.GONE);
						}
						if(mDatamain4.size()>0){
							layout4.setVisibility(View.VISIBLE);
						}else{
							layout4.setVisibility(View.GONE);
						}
					}else{
						gridView.setVisibility(View.GONE);
						layout_data.setVisibility(View.GONE);
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.GONE);
						layout4.setVisibility(View.GONE);
					}
				}
				break;
			// A failed load only ends both refresh spinners and stamps lastTime; the lists and
			// views keep their old content.
			case 3:
				mPullRefreshScrollView.onRefreshComplete();//数据刷新且上面写最后更新日期
				refreshable.onRefreshComplete();
				SimpleDateFormat   formatter1   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
		    	Date   curDate1   =   new   Date(System.currentTimeMillis());//获取当前时间       
		        lastTime   =   formatter1.format(curDate1);
		                
				break;
			// After LoadUserFoodTask: pending items lead to the migration dialog; otherwise devId
			// becomes the device id, immeId is cleared and that device's list loads.
			case 2:
				if(mBindData.size()>0){
					showDialog();
				}else{
					devId = immeId;
					immeId = "";
					new LoadFoodTask().execute(); //从服务器端获取食材数据
				}
				break;
			}
		};
	};
	
	/**
	 * Returns true only for a back key-down while in edit mode, after leaving edit mode. Any other
	 * key or mode returns false, so the caller can handle the event.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if( (keyCode==event.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN ) && flag == 2){
        deleteText.setVisibility(View.GONE);//底部删除按钮隐藏
		rel_dele.setVisibility(View.GONE);
		text_dele.setVisibility(View.GONE);//底部文字显示隐藏
        mAddBtn.setVisibility(View.VISIBLE);//我的食材和主食材清单显示
		mViewBtn.setVisibility(View.VISIBLE);
		addBtn.setBackgroundResource(R.drawable.addfood);//加号按钮的背景变成加号
		centerTv.setText("");//菜名字清空
		flag = 1;
		// A main-grid session only clears mDatamain selections. A bucket session clears all four
		// buckets and hides the bucket delete views.
		if(isShelf == 1){
			for(int i = 0 ; i < mDatamain.size(); i++){
				mDatamain.get(i).setSelect(false);//取消所有选中
			}
			foodAdapter.notifyDataSetChanged();
			longclick=true;//恢复单击查看详情
		}else{
			for(int i = 0 ; i < mDatamain1.size(); i++){
				mDatamain1.get(i).setSelect(false);//取消所有选中
			}
			foodAdapter1.notifyDataSetChanged();
			for(int i = 0 ; i < mDatamain2.size(); i++){
				mDatamain2.get(i).setSelect(false);//取消所有选中
			}
			foodAdapter2.notifyDataSetChanged();
			for(int i = 0 ; i < mDatamain3.size(); i++){
				mDatamain3.get(i).setSelect(false);//取消所有选中
			}
			foodAdapter3.notifyDataSetChanged();
			for(int i = 0 ; i < mDatamain4.size(); i++){
				mDatamain4.get(i).setSelect(false);//取消所有选中
			}
			foodAdapter4.notifyDataSetChanged();
			longShelfClick=true;
			textDel.setVisibility(View.GONE);//顶部过期食材立即删除文字隐藏
			shelfDel.setVisibility(View.GONE);//顶部过期食材立即删除隐藏
			shelfDele.setVisibility(View.GONE);//底部删除按钮隐藏
		}
		b=true;
		}
		return b;
	}
}
