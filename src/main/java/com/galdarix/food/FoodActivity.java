/*
 * Shows the food stored for one device, either as one grid of all items or as four grids grouped
 * by how much of each item's shelf life has passed, and lets the user open, add or delete items.
 * When an access token exists, requestApi asks for a service token; netBack passes the reply to
 * resultBack, which stores mfoodmanagetoken and starts LoadFoodTask (or LoadUserFoodTask when
 * immBind is 1). Each finished task posts a message to mHandler, which saves the list locally,
 * sorts it into groups, refreshes every adapter and sets which views are visible. A long press
 * starts edit mode (flag 2), and isShelf records whether the selection is in the single grid or
 * the group grids. Deleting sends one "throw_food" request per selected item, and resultFood
 * counts the replies in checkSize so the list reloads only once. A second path copies one list of
 * foods to another device using devId, immeId, mBindData and addSize.
 */
package com.galdarix.food;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.galdarix.food.adapter.getFoodAdapter;
import com.galdarix.food.adapter.getFoodOutDateAdapter;
import com.galdarix.fridge.BaseFragment;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FoodActivity extends BaseFragment implements HttpDataLoader.OnNetBackListener,
		HttpJsonLoader.NetBackListener {
	/**
	 * Header back button; it is hidden in edit mode and its click handler does nothing.
	 */
	Button backBtn;
	/**
	 * Header button with two roles: while flag is 2 it shows the close image and leaves edit mode,
	 * otherwise it opens the add-food screen.
	 */
	Button addBtn;

	// 食材管理
	Button mAddBtn;
	/**
	 * Group-view tab; the handler works out which tab is active by comparing a tab's text color
	 * with title_bg_nowuse.
	 */
	Button mViewBtn;

	private View mView;
	private GridView gridView;
	/**
	 * Grids for the four shelf-life groups, from expired (1) to least used (4); they are filled
	 * from mDatamain1 through mDatamain4.
	 */
	private GridView gridView_data1;
	private GridView gridView_data2;
	private GridView gridView_data3;
	private GridView gridView_data4;
	/**
	 * The expired group uses its own adapter type, while the other three groups and the main grid
	 * share getFoodAdapter.
	 */
	getFoodOutDateAdapter foodAdapter1;
	private getFoodAdapter foodAdapter2;
	private getFoodAdapter foodAdapter3;
	private getFoodAdapter foodAdapter4;
	/**
	 * Device id sent with every food request; it starts as userId and is swapped with immeId while
	 * one device's list is copied to another.
	 */
	private String devId;
	/**
	 * The user's own device key: "ha" followed by AppInfoCache.USERID.
	 */
	private String userId;
	private DeviceDomain main;
	private List<MyFoodDomain> foodList;
	/**
	 * layout and food_acit_line are looked up by the same view id, so the empty-state view they
	 * share is hidden or shown by the handler and opens the add screen when tapped.
	 */
	private LinearLayout layout, layout1, layout2, layout3, layout4;
	/**
	 * rel_dele and text_dele are the delete bar for the single grid; shelfDele, shelfDel and
	 * textDel below are the matching bar for the group grids.
	 */
	private RelativeLayout rel_dele, layout_data;
	private TextView text_dele, deleteText, centerTv;
	private LinearLayout food_acit_line;

	private RelativeLayout shelfDele;
	private TextView shelfDel, textDel;

	private TelephonyManager tm;
	private SharedPreferences sp;
	private DataSource mdatasource;
	/**
	 * Service token filled in by resultBack and appended to every food URL; while it is empty,
	 * both add entry points only show a toast.
	 */
	public String mfoodmanagetoken;
	private getFoodAdapter foodAdapter;
	GuardianMenuListAdapter adapter;
	private ListView lv;
	public FoodDomainlist mfooddomainlist;
	private AlertDialog myDialog = null;

	/**
	 * Foods loaded by LoadUserFoodTask that showDialog copies to the device in immeId; its size is
	 * the reply count resultAddFood and resultFood wait for.
	 */
	private List<GetFoodDomain> mBindData;
	/**
	 * All foods for devId. LoadFoodTask clears and refills this same list object, so the adapter
	 * built on it stays attached.
	 */
	private List<GetFoodDomain> mDatamain;
	/**
	 * Groups filled by the handler: 1 expired, 2 more than two thirds of shelf life used, 3 more
	 * than one third, 4 the rest.
	 */
	private List<GetFoodDomain> mDatamain1;
	private List<GetFoodDomain> mDatamain2;
	private List<GetFoodDomain> mDatamain3;
	private List<GetFoodDomain> mDatamain4;
	/**
	 * The title_bg color; a tab button whose text has this color is treated as the active tab.
	 */
	private int title_bg_nowuse;
	private int index = 0;
	/**
	 * True means a tap in the single grid opens the detail screen; false (edit mode) means a tap
	 * toggles the item's selection.
	 */
	boolean longclick = true;
	/**
	 * 1 for normal mode and 2 for edit mode; addBtn and onKeyDown branch on it.
	 */
	private int flag = 1;
	private AddFoodDAO addDao;
	/**
	 * Shared static list that no code in this class reads or writes.
	 */
	public static List<String> checkMenuList = new ArrayList<String>();
	/**
	 * Selected items of mDatamain, built fresh by getListFood.
	 */
	private List<GetFoodDomain> checkMdaDomains;
	/**
	 * Id of the device receiving copied foods; it is non-empty only during a copy, and resultFood
	 * uses that to pick its counting branch.
	 */
	private String immeId = "";
	/**
	 * When 1, the next token reply loads the user's own list (LoadUserFoodTask) instead of the
	 * current device's list, and is reset to 0.
	 */
	private int immBind = 0;
	private Context mContext;
	private CommDBDAO commDBDAO;
	public boolean isaddfood = false;
	/**
	 * Selected items from all four groups, built fresh by getShelfFood.
	 */
	private List<GetFoodDomain> allData;
	/**
	 * Same role as longclick, but for the four group grids.
	 */
	private boolean longShelfClick = true;
	private int isShelf = 1; // 1：全部食材编辑，2：保质期分组编辑

	/**
	 * Message 0 only logs, message 1 rebuilds the groups and the visible layout from mDatamain,
	 * and message 2 restores devId from immeId and reloads.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("activitieshome", "@@@@@@@@@@@@@@@@@@@@@@@");
				break;

			case 1:
				// An empty result shows the empty-state view in place of the grids.
				if (mDatamain.size() > 0) {
					Log.e("mDatamain1", "**************!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					layout.setVisibility(View.GONE);
					
					// The fetched list is saved to the local database before it is grouped.
					addDao.insertFridgeFood(mDatamain);
					Log.d("hhhhhh", "mDatamain.size()=========" + mDatamain.size());
					
					// 按已用保质期比例分组：已过期、超过三分之二、超过三分之一、其余
					for (GetFoodDomain myfooddomain : mDatamain) {
						if (myfooddomain != null) {
							// Example: with a 10-day shelf life, an item created 8 days ago has
							// ratio 0.8 and goes to group 2, one created 5 days ago has 0.5 and
							// goes to group 3, and one created 12 days ago has negative restTime
							// and goes to group 1.
							long time = System.currentTimeMillis();
							// createTime must be a string of epoch milliseconds; text that is not
							// a number throws NumberFormatException here.
							long alreaddata = time - Long.parseLong(myfooddomain.getcreateTime());
							// Shelf life is in days, converted to milliseconds with long math
							// (24L) so large values do not overflow int; Math.abs treats a
							// negative shelf life as positive.
							long shelfmillon = Math.abs(myfooddomain.getShelfLife() * 24L * 60 * 60 * 1000);
							long restTime = shelfmillon - alreaddata;
							// The ratio is computed only while time remains, so an expired item
							// keeps 0 and is sorted by the restTime check alone.
							float comparerote = 0;
							if (restTime > 0) {
								comparerote = (float) alreaddata / (float) shelfmillon;
								Log.e("comparerote", "##############comparerote:" + comparerote);
							}
							if (restTime < 0) {
								Log.e("mDatamain1", "**************5555555");
								mDatamain1.add(myfooddomain);
								Log.e("mDatamain1", "$$$$$$$$$mDatamain3.size():" + mDatamain1.size());
							} else {
								if (comparerote > 0.6666667f) {
									Log.e("mDatamain1", "**************66666666:::::0.6666667");
									mDatamain2.add(myfooddomain);
									Log.e("mDatamain1", "$$$$$$$$$mDatamain3.size():" + mDatamain3.size());
								} else if (comparerote > 0.33333334f) {
									Log.e("mDatamain1", "**************8888888888");
									mDatamain3.add(myfooddomain);
									Log.e("mDatamain1", "$$$$$$$$$mDatamain3.size():" + mDatamain2.size());
								} else {
									Log.e("mDatamain1", "**************66666666:::::0.6666667");
									Log.e("mDatamain1", "**************66666666:::::0.33333334");
									
									Log.e("mDatamain1", "**************$$$$$$$$$$$$$$$$$$$$");
									mDatamain4.add(myfooddomain);
								}
							}
						}
					}
				}else{
					layout.setVisibility(View.VISIBLE);
				}
				// All five adapters hold the list objects changed above, so notifying them is
				// enough to redraw the grids.
				foodAdapter.notifyDataSetChanged();
				foodAdapter1.notifyDataSetChanged();
				foodAdapter2.notifyDataSetChanged();
				foodAdapter3.notifyDataSetChanged();
				foodAdapter4.notifyDataSetChanged();
				
				// Only the active tab's layout is applied; if neither tab has the active color,
				// visibility is left unchanged.
				if (mAddBtn.getCurrentTextColor() == title_bg_nowuse) {
					if (mDatamain.size() > 0) {
						gridView.setVisibility(View.VISIBLE);
						layout_data.setVisibility(View.GONE);
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.GONE);
						layout4.setVisibility(View.GONE);
					} else {
						gridView.setVisibility(View.GONE);
						layout_data.setVisibility(View.GONE);
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.GONE);
						layout4.setVisibility(View.GONE);
					}
				} else if (mViewBtn.getCurrentTextColor() == title_bg_nowuse) {
					if (mDatamain1.size() > 0 || mDatamain2.size() > 0 || mDatamain3.size() > 0
							|| mDatamain4.size() > 0) {
						layout_data.setVisibility(View.VISIBLE);
						gridView.setVisibility(View.GONE);
						if (mDatamain1.size() > 0) {
							layout1.setVisibility(View.VISIBLE);
						} else {
							layout1.setVisibility(View.GONE);
						}

						if (mDatamain2.size() > 0) {
							layout2.setVisibility(View.VISIBLE);
						} else {
							layout2.setVisibility(View.GONE);
						}

						if (mDatamain3.size() > 0) {
							layout3.setVisibility(View.VISIBLE);
						} else {
							layout3.setVisibility(View.GONE);
						}

						if (mDatamain4.size() > 0) {
							layout4.setVisibility(View.VISIBLE);
						} else {
							layout4.setVisibility(View.GONE);
						}

					} else {
						gridView.setVisibility(View.GONE);
						layout_data.setVisibility(View.GONE);
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.GONE);
						layout4.setVisibility(View.GONE);
					}
				}

				break;

			case 2:
				// Runs after LoadUserFoodTask: devId returns to the target device saved in immeId,
				// immeId is cleared, and the target's list is loaded.
				devId = immeId;
				immeId = "";
				new LoadFoodTask().execute();
				break;
			default:
				break;
			}

		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.food_activity, null);
		mContext = getActivity();
		commDBDAO = CommDBDAO.getInstance(mContext);
		main = commDBDAO.getDeviceInfo(AppInfoCache.USERNAME);
		sp = mContext.getSharedPreferences(AppInfoCache.HaierSharePre, Context.MODE_PRIVATE);
		userId = "ha" + AppInfoCache.USERID;
		Log.d("http", "jjjjjjjjjjjjjjjjj---ha" + AppInfoCache.USERID);

		// The data lists must exist before the adapters below are built on them and before any
		// handler message can arrive.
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

		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView_data1.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView_data2.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView_data3.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView_data4.setSelector(new ColorDrawable(Color.TRANSPARENT));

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

		// The food token is requested only when the app already holds a login access token;
		// otherwise the grids stay empty.
		if (!TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())) {
			devId = userId;
			requestApi();
		}

		addDao = new AddFoodDAO(mContext.getApplicationContext());

		setListeners();
		
		if (mDatamain.size() > 0) {
			layout.setVisibility(View.GONE);
		}else{
			Log.e("foodactivity", "getFoodAdapter********************8");
		}
		
		
		// Each adapter keeps a reference to its list, so code elsewhere changes the list contents
		// and never replaces these list fields.
		foodAdapter = new getFoodAdapter(mContext, mDatamain);
		gridView.setAdapter(foodAdapter);

		// 已过期
		foodAdapter1 = new getFoodOutDateAdapter(mContext, mDatamain1);
		gridView_data1.setAdapter(foodAdapter1);

		// 赶紧吃吧
		foodAdapter2 = new getFoodAdapter(mContext, mDatamain2);
		gridView_data2.setAdapter(foodAdapter2);

		foodAdapter3 = new getFoodAdapter(mContext, mDatamain3);
		
		Log.e("foodAdapter3", "$$$$$$$$$mDatamain3.size():" + mDatamain3.size());
		gridView_data3.setAdapter(foodAdapter3);

		foodAdapter4 = new getFoodAdapter(mContext, mDatamain4);
		gridView_data4.setAdapter(foodAdapter4);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// In normal mode a tap opens the detail screen with the item under key "f"; the
				// group grids pass theirs under "shelfFood".
				if (longclick) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("f", mDatamain.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);

				} else {
					if (mDatamain.get(position).isSelect()) {
						mDatamain.get(position).setSelect(false);
						foodAdapter.notifyDataSetChanged();

					} else {
						mDatamain.get(position).setSelect(true);
						foodAdapter.notifyDataSetChanged();
					}
					// The selection list is rebuilt after every toggle, so checkMdaDomains always
					// matches the current check marks.
					getListFood();
				}

			}
		});

		gridView_data1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Same tap logic as the main grid, with the selection gathered from all four
				// groups by getShelfFood.
				if (longShelfClick) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", mDatamain1.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);

				} else {
					if (mDatamain1.get(position).isSelect()) {
						mDatamain1.get(position).setSelect(false);
						foodAdapter1.notifyDataSetChanged();
					} else {
						mDatamain1.get(position).setSelect(true);
						foodAdapter1.notifyDataSetChanged();
					}
					getShelfFood();
				}

			}
		});

		gridView_data2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (longShelfClick) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", mDatamain2.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);

				} else {
					if (mDatamain2.get(position).isSelect()) {
						mDatamain2.get(position).setSelect(false);
						foodAdapter2.notifyDataSetChanged();
					} else {
						mDatamain2.get(position).setSelect(true);
						foodAdapter2.notifyDataSetChanged();
					}
					getShelfFood();
				}

			}
		});

		gridView_data3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (longShelfClick) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", mDatamain3.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);

				} else {
					if (mDatamain3.get(position).isSelect()) {
						mDatamain3.get(position).setSelect(false);
						foodAdapter3.notifyDataSetChanged();
					} else {
						mDatamain3.get(position).setSelect(true);
						foodAdapter3.notifyDataSetChanged();
					}
					getShelfFood();
				}

			}
		});

		gridView_data4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if (longShelfClick) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("shelfFood", mDatamain4.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);

				} else {
					if (mDatamain4.get(position).isSelect()) {
						mDatamain4.get(position).setSelect(false);
						foodAdapter4.notifyDataSetChanged();
					} else {
						mDatamain4.get(position).setSelect(true);
						foodAdapter4.notifyDataSetChanged();
					}
					getShelfFood();
				}

			}
		});

		// A long press on the single grid starts edit mode with isShelf 1; returning true consumes
		// the press so no tap follows.
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {
				longclick = false;
				rel_dele.setVisibility(View.VISIBLE);
				deleteText.setVisibility(View.VISIBLE);
				text_dele.setVisibility(View.VISIBLE);
				mAddBtn.setVisibility(View.GONE);
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);
				addBtn.setBackgroundResource(R.drawable.close);
				centerTv.setText("编辑食材");
				flag = 2;
				isShelf = 1;
				return true;
			}
		});

		// A long press on any group grid starts edit mode with isShelf 2, showing the group delete
		// bar instead of the single-grid one.
		gridView_data1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				longShelfClick = false;
				textDel.setVisibility(View.VISIBLE);
				shelfDel.setVisibility(View.VISIBLE);
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);
				mAddBtn.setVisibility(View.GONE);
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);
				addBtn.setBackgroundResource(R.drawable.close);
				centerTv.setText("编辑食材");
				flag = 2;
				isShelf = 2;
				return true;
			}
		});

		gridView_data2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				longShelfClick = false;
				textDel.setVisibility(View.VISIBLE);
				shelfDel.setVisibility(View.VISIBLE);
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);
				mAddBtn.setVisibility(View.GONE);
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);
				addBtn.setBackgroundResource(R.drawable.close);
				centerTv.setText("编辑食材");
				flag = 2;
				isShelf = 2;

				return true;
			}
		});

		gridView_data3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				longShelfClick = false;
				textDel.setVisibility(View.VISIBLE);
				shelfDel.setVisibility(View.VISIBLE);
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);
				mAddBtn.setVisibility(View.GONE);
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);
				addBtn.setBackgroundResource(R.drawable.close);
				centerTv.setText("编辑食材");
				flag = 2;
				isShelf = 2;

				return true;
			}
		});

		gridView_data4.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				longShelfClick = false;
				textDel.setVisibility(View.VISIBLE);
				shelfDel.setVisibility(View.VISIBLE);
				shelfDel.setFocusable(true);
				shelfDele.setVisibility(View.VISIBLE);
				mAddBtn.setVisibility(View.GONE);
				mViewBtn.setVisibility(View.GONE);
				backBtn.setVisibility(View.GONE);
				addBtn.setBackgroundResource(R.drawable.close);
				centerTv.setText("编辑食材");
				flag = 2;
				isShelf = 2;
				return true;
			}
		});

		// Sends one "throw_food" request for each item selected across the four groups. With
		// nothing selected, the screen stays in edit mode.
		shelfDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getShelfFood();
				
				// isShelf stays 2 after the bar closes, so resultFood counts replies against the
				// group selection.
				if (allData.size() > 0) {
					for (int i = 0; i < allData.size(); i++) {
						requestThrow(allData.get(i).getcreateTime());
					}

					mAddBtn.setVisibility(View.VISIBLE);
					mViewBtn.setVisibility(View.VISIBLE);
					addBtn.setBackgroundResource(R.drawable.addfood);
					centerTv.setText("");
					textDel.setVisibility(View.GONE);
					shelfDel.setVisibility(View.GONE);
					shelfDele.setVisibility(View.GONE);
					flag = 1;
					longShelfClick = true;
				}
			}
		});

		// 删除完成
		deleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("http", "hhhhhhhhhhhhhhhhhhhhh---------");

				if (isShelf == 1) {
					Log.d("http", "ssssssssssssssssssssss---------");
					getListFood();
					// With no selection, the return leaves edit mode open so the user can still
					// pick items.
					if (checkMdaDomains.size() > 0) {
						Log.d("http", "--------------------" + checkMdaDomains.get(0).getName());
						for (int i = 0; i < checkMdaDomains.size(); i++) {
							requestThrow(checkMdaDomains.get(i).getcreateTime());
						}
					} else {
						return;
					}

					mAddBtn.setVisibility(View.VISIBLE);
					mViewBtn.setVisibility(View.VISIBLE);
					addBtn.setBackgroundResource(R.drawable.addfood);
					centerTv.setText("");
					deleteText.setVisibility(View.GONE);
					rel_dele.setVisibility(View.GONE);
					text_dele.setVisibility(View.GONE);
					flag = 1;
					longclick = true;
				}
			}
		});
		return mView;
	}

	/**
	 * Reloads the device and user for the current login and asks for a new token, repeating the
	 * startup steps of onCreateView without rebuilding views.
	 */
	public void initfromlogin() {
		commDBDAO = CommDBDAO.getInstance(mContext);
		main = commDBDAO.getDeviceInfo(AppInfoCache.USERNAME);
		userId = "ha" + AppInfoCache.USERID;

		if (!TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())) {
			devId = userId;
			requestApi();

		}

	}

	/**
	 * Posts a JSON body with deviceId and createTime, where createTime identifies the item;
	 * JSONObject.quote escapes both values, and the reply comes back to jsonBack as "throw_food".
	 */
	public void requestThrow(String createTime) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();

		String jsons = "{" + "\"deviceId\":" + JSONObject.quote(String.valueOf(devId)) + "," + "\"createTime\":"
				+ JSONObject.quote(String.valueOf(createTime)) + "" + "}";
		Log.e("requestThrow", "$$$$$$$$$$$$$$jsons:" + jsons);
		new HttpJsonLoader(mContext, "http://api.example:9367/service/v1/food/eat?access_token=" + mfoodmanagetoken,
				pairs, "throw_food", jsons, this).execute();
	}

	/**
	 * Gathers the selected items of mDatamain in list order into a new list, so a list returned
	 * earlier keeps its old contents.
	 */
	public void getListFood() {
		checkMdaDomains = new ArrayList<GetFoodDomain>();
		checkMdaDomains.clear();

		if (mDatamain != null) {

			for (GetFoodDomain mDomain : mDatamain) {
				if (mDomain.isSelect()) {

					checkMdaDomains.add(mDomain);
				}
			}
		}

	}

	/**
	 * Gathers selected items from groups 1 to 4, in that order, into a new allData list; a null
	 * group is skipped.
	 */
	public void getShelfFood() {
		allData = new ArrayList<GetFoodDomain>();
		allData.clear();

		if (mDatamain1 != null) {

			for (GetFoodDomain mDomain : mDatamain1) {
				if (mDomain.isSelect()) {

					allData.add(mDomain);
				}
			}
		}
		if (mDatamain2 != null) {

			for (GetFoodDomain mDomain : mDatamain2) {
				if (mDomain.isSelect()) {

					allData.add(mDomain);
				}
			}
		}
		if (mDatamain3 != null) {

			for (GetFoodDomain mDomain : mDatamain3) {
				if (mDomain.isSelect()) {

					allData.add(mDomain);
				}
			}
		}
		if (mDatamain4 != null) {

			for (GetFoodDomain mDomain : mDatamain4) {
				if (mDomain.isSelect()) {

					allData.add(mDomain);
				}
			}
		}

	}

	/**
	 * Creates the shared list objects once; every adapter and task afterwards works on these same
	 * instances.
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
	 * Number of non-empty add replies, compared against mBindData.size() in resultAddFood.
	 */
	private int addSize = 0;

	/**
	 * Posts one food to devId. createTime, shelfLife and location go out as quoted strings, and
	 * the text fields go through String.valueOf, so a null one is sent as the text "null".
	 */
	private void requestFood(String name, long createTime, int shelfLife, String img, String efficacy, String desc,
			int location) {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();

		String jsons = "{" + "\"deviceId\":" + JSONObject.quote(String.valueOf(devId)) + "," + "\"name\":"
				+ JSONObject.quote(String.valueOf(name)) + "," + "\"createTime\":" + "\"" + createTime + "\"" + ","
				+ "\"shelfLife\":" + "\"" + shelfLife + "\"" + "," + "\"imgUrl\":" + JSONObject.quote(String.valueOf(img))
				+ "," + "\"efficacy\":" + JSONObject.quote(String.valueOf(efficacy)) + "," + "\"desc\":"
				+ JSONObject.quote(String.valueOf(desc)) + "," + "\"location\":" + "\"" + location + "\"" + "" + "}";

		new HttpJsonLoader(mContext, "http://api.example:9367/service/v1/food/add?access_token=" + mfoodmanagetoken,
				pairs, "add_food", jsons, this).execute();
	}

	/**
	 * Asks for a service token with client-credential form fields; the reply returns to netBack
	 * with type "access".
	 */
	private void requestApi() {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();

		NameValuePair pair1 = new BasicNameValuePair("client_id", "YOUR_CLIENT_ID");
		NameValuePair pair2 = new BasicNameValuePair("client_secret", "YOUR_CLIENT_SECRET");

		pairs.add(pair1);
		pairs.add(pair2);

		new HttpDataLoader(mContext, "http://api.example:9367/service/access?&grant_type=client_credentials", pairs,
				"access", this).execute();
		Log.e("requestApi", "requestApi********************8");
	}

	/**
	 * Fetches the food list for devId off the main thread; success needs a non-null reply with
	 * errorno "0".
	 */
	public class LoadFoodTask extends AsyncTask<Object, Integer, Boolean> {
		private FoodDomainlistGet loadedList;

		@Override
		protected Boolean doInBackground(Object... args0) {

			Boolean loaded = false;
			Log.e("doInBackground", "&&&&&&&&&&&&&&&&&&&&&doInBackground");
			FoodDomainlistGet mfooddomainlist = Http2Service.getFridgeFoodList(mfoodmanagetoken, devId);
			if (mfooddomainlist != null && mfooddomainlist.errorno.equals("0")) {
				Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
				loadedList = mfooddomainlist;

				loaded = true;
			} else {
				loaded = false;
				Log.e("foodactivity", "false@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			}
			return loaded;
		}

		@Override
		protected void onPostExecute(Boolean successfull) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + successfull);
			if (successfull) {
				if (loadedList.getFoodList() != null) {
					mDatamain.clear();
					mDatamain.addAll(loadedList.getFoodList());
					mDatamain1.clear();
					mDatamain2.clear();
					mDatamain3.clear();
					mDatamain4.clear();
					Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null" + mDatamain.size());
				}
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}

		}

	}

	/**
	 * Fetches the list for the current devId into mBindData, then posts message 2 to switch devId
	 * back to immeId and reload.
	 */
	class LoadUserFoodTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... args0) {

			Boolean loaded = false;
			Log.e("doInBackground", "&&&&&&&&&&&&&&&&&&&&&doInBackground");
			FoodDomainlistGet mfooddomainlist = Http2Service.getFridgeFoodList(mfoodmanagetoken, devId);
			if (mfooddomainlist != null && mfooddomainlist.errorno.equals("0")) {
				Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
				if (mfooddomainlist.getFoodList() != null) {
					mBindData.clear();
					mBindData.addAll(mfooddomainlist.getFoodList());
					Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null");
				}

				loaded = true;
			} else {
				loaded = false;
				Log.e("foodactivity", "false@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			}
			return loaded;
		}

		@Override
		protected void onPostExecute(Boolean successfull) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + successfull);
			if (successfull) {
				Message msg = new Message();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}

		}

	}

	/**
	 * The two tab buttons swap colors, and the active tab gets the title_bg text color that the
	 * handler later checks.
	 */
	private void setListeners() {
		mAddBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int color_black = getResources().getColor(R.color.text_black);
				int title_bg = getResources().getColor(R.color.title_bg);
				mViewBtn.setTextColor(color_black);
				mViewBtn.setBackgroundColor(title_bg);
				mAddBtn.setBackgroundResource(R.drawable.making);
				mAddBtn.setTextColor(title_bg);

				gridView.setVisibility(View.VISIBLE);
				layout_data.setVisibility(View.GONE);
				layout1.setVisibility(View.GONE);
				layout2.setVisibility(View.GONE);
				layout3.setVisibility(View.GONE);
				layout4.setVisibility(View.GONE);

			}
		});

		mViewBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int color_black = getResources().getColor(R.color.text_black);
				int title_bg = getResources().getColor(R.color.title_bg);
				mAddBtn.setTextColor(color_black);
				mAddBtn.setBackgroundColor(title_bg);
				mViewBtn.setBackgroundResource(R.drawable.making);
				mViewBtn.setTextColor(title_bg);

				Log.e("mDatamain1", "**************0000000000:" + mDatamain3.size());
				// The group layout appears only when at least one group has items, and each
				// group's section is shown only if it is non-empty.
				if (mDatamain1.size() > 0 || mDatamain2.size() > 0 || mDatamain3.size() > 0
						|| mDatamain4.size() > 0) {
					Log.e("mDatamain1", "**************11111111111");
					gridView.setVisibility(View.GONE);
					layout_data.setVisibility(View.VISIBLE);
					if (mDatamain1.size() > 0) {
						layout1.setVisibility(View.VISIBLE);
					} else {
						layout1.setVisibility(View.GONE);
					}

					if (mDatamain2.size() > 0) {
						layout2.setVisibility(View.VISIBLE);
					} else {
						layout2.setVisibility(View.GONE);
					}

					if (mDatamain3.size() > 0) {
						layout3.setVisibility(View.VISIBLE);
					} else {
						layout3.setVisibility(View.GONE);
					}

					if (mDatamain4.size() > 0) {
						layout4.setVisibility(View.VISIBLE);
					} else {
						layout4.setVisibility(View.GONE);
					}

				}else{
				
					Log.e("mDatamain1", "**************222222");
					layout_data.setVisibility(View.GONE);
				}

			}
		});

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});

		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// In edit mode this closes both delete bars, restores normal taps and clears
				// selection in all five lists, whichever list the edit began in.
				if (flag != 1) {
					deleteText.setVisibility(View.GONE);
					rel_dele.setVisibility(View.GONE);
					text_dele.setVisibility(View.GONE);

					textDel.setVisibility(View.GONE);
					shelfDel.setVisibility(View.GONE);
					shelfDele.setVisibility(View.GONE);

					mAddBtn.setVisibility(View.VISIBLE);
					mViewBtn.setVisibility(View.VISIBLE);
					addBtn.setBackgroundResource(R.drawable.addfood);
					centerTv.setText("");
					flag = 1;
					longclick = true;
					longShelfClick = true;

					for (int i = 0; i < mDatamain.size(); i++) {
						mDatamain.get(i).setSelect(false);
					}
					foodAdapter.notifyDataSetChanged();

					for (int i = 0; i < mDatamain1.size(); i++) {
						mDatamain1.get(i).setSelect(false);
					}
					foodAdapter1.notifyDataSetChanged();

					for (int i = 0; i < mDatamain2.size(); i++) {
						mDatamain2.get(i).setSelect(false);
					}
					foodAdapter2.notifyDataSetChanged();

					for (int i = 0; i < mDatamain3.size(); i++) {
						mDatamain3.get(i).setSelect(false);
					}
					foodAdapter3.notifyDataSetChanged();

					for (int i = 0; i < mDatamain4.size(); i++) {
						mDatamain4.get(i).setSelect(false);
					}
					foodAdapter4.notifyDataSetChanged();

				} else {

					// The add screen needs the service token, so until resultBack has stored one
					// the user only gets a toast.
					if (TextUtils.isEmpty(mfoodmanagetoken)) {
						Toast.makeText(mContext, "授权失败，请稍后再试 ", Toast.LENGTH_SHORT).show();
						return;
					}

					Intent intent = new Intent();
					intent.putExtra("token", mfoodmanagetoken);
					intent.putExtra("devId", devId);

					intent.setClass(mContext, AddFoodActivity.class);
					isaddfood = true;
					startActivity(intent);
				}
			}
		});

		// The empty-state view opens the add screen under the same token check as addBtn.
		food_acit_line.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(mfoodmanagetoken)) {
					Toast.makeText(mContext, "授权失败，请稍后再试 ", Toast.LENGTH_SHORT).show();
					return;
				}

				Intent intent = new Intent();
				intent.putExtra("token", mfoodmanagetoken);
				intent.putExtra("devId", devId);

				intent.setClass(mContext, AddFoodActivity.class);
				isaddfood = true;
				startActivity(intent);
			}
		});
	}

	/**
	 * Only the "access" reply is handled; replies of other types are ignored.
	 */
	@Override
	public void netBack(String type, String result) {
		Log.e("ACCESS", "&&&&&&&&&&&&&&&&&&&&&000000000000");
		if ("access".equals(type))
			resultBack(result);
	}

	/**
	 * optString returns an empty string when "access_token" is absent, and a parse error keeps the
	 * previous token, yet either way a load still starts.
	 */
	private void resultBack(String result) {
		Log.e("resultBack", "&&&&&&&&&&&&&&&&&&&&&000000000000");
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject jb = new JSONObject(result);
				mfoodmanagetoken = jb.optString("access_token");
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.e("resultBack", "&&&&&&&&&&&&&&&&&&&&&resultBack");

			if (immBind == 1) {
				immBind = 0;
				new LoadUserFoodTask().execute();

			} else {

				new LoadFoodTask().execute();
			}
		}
	}

	/**
	 * Routes "throw_food" replies to resultFood and "add_food" replies to resultAddFood.
	 */
	@Override
	public void jsonBack(String type, String result) {
		if ("throw_food".equals(type))
			resultFood(result);

		if ("add_food".equals(type))
			resultAddFood(result);

	}

	/**
	 * Count of non-empty throw replies since the last match; it resets to 0 when it reaches the
	 * expected number.
	 */
	private int checkSize = 0;

	/**
	 * Acts only on the reply that brings addSize up to mBindData.size(); with 3 copied items, the
	 * third reply is parsed. If its errorno is 0 (optInt also gives 0 when the key is missing),
	 * the target moves to immeId and each item is thrown from the user's own device.
	 */
	private void resultAddFood(String result) {

		if (!TextUtils.isEmpty(result)) {
			addSize++;
			if (addSize == mBindData.size()) {
				try {
					JSONObject jb = new JSONObject(result);
					int errorno = jb.optInt("errorno");
					if (errorno == 0) {
						immeId = devId;
						devId = userId;

						for (int i = 0; i < mBindData.size(); i++) {
							requestThrow(mBindData.get(i).getcreateTime());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only the reply that makes checkSize equal the expected count is parsed, and its errorno
	 * alone decides the reload. Example: with 2 items selected, the first reply sets checkSize to
	 * 1 and does nothing, and the second sets 2, resets the count and reloads.
	 */
	private void resultFood(String result) {
		if (!TextUtils.isEmpty(result)) {
			checkSize++;
			// A non-empty immeId means these replies come from the copy path, so the expected
			// count is mBindData.size(), and success moves devId back to the target device.
			if (!immeId.equals("")) {
				if (mBindData.size() == checkSize) {
					checkSize = 0;
					try {
						JSONObject jb = new JSONObject(result);
						int errorno = jb.optInt("errorno");
						if (errorno == 0) {
							checkSize = 0;
							devId = immeId;
							immeId = "";
							new LoadFoodTask().execute();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				if (isShelf == 1) {
					// The selection is recounted from the check marks, which stay set until the
					// reload replaces the items, so the expected count equals the number of
					// requests sent.
					getListFood();
					if (checkMdaDomains.size() == checkSize) {
						checkSize = 0;

						try {
							JSONObject jb = new JSONObject(result);
							int errorno = jb.optInt("errorno");
							if (errorno == 0) {
								checkSize = 0;
								Log.e("jsonBack", "***********************errorno == 0");
								new LoadFoodTask().execute();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {

					getShelfFood();
					if (allData.size() == checkSize) {
						checkSize = 0;

						try {
							JSONObject jb = new JSONObject(result);
							int errorno = jb.optInt("errorno");
							if (errorno == 0) {
								checkSize = 0;
								Log.e("jsonBack", "***********************errorno == 0");
								new LoadFoodTask().execute();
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
	 * Asks whether to copy mBindData to the device in immeId. Confirm sends one add request per
	 * item to that device, and cancel just loads that device's own list.
	 */
	private void showDialog() {
		DialogHelper.getBaseDialogWithText(mContext, "确认同步数据到绑定冰箱？",
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						devId = immeId;
						immeId = "";

						for (int k = 0; k < mBindData.size(); k++) {
							try {
								// Adding k to the current time gives each copied item a different
								// createTime, even when the loop finishes within one millisecond.
								requestFood(mBindData.get(k).getName(), System.currentTimeMillis() + k,
										mBindData.get(k).getShelfLife(), mBindData.get(k).getImgUrl(),
										mBindData.get(k).getEfficacy(), mBindData.get(k).getDesc(),
										mBindData.get(k).getLocation());

								Log.e("http", "msg-----" + URLEncoder.encode(mBindData.get(k).getName(), "UTF-8"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}, new android.view.View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						devId = immeId;
						immeId = "";
						immBind = 0;
						new LoadFoodTask().execute();
					}
				}).show();
	}

	/**
	 * Handles a Back press only in edit mode: it leaves edit mode, clears the selection for the
	 * side given by isShelf, and returns true; otherwise it returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) && flag == 2) {
			deleteText.setVisibility(View.GONE);
			rel_dele.setVisibility(View.GONE);
			text_dele.setVisibility(View.GONE);

			mAddBtn.setVisibility(View.VISIBLE);
			mViewBtn.setVisibility(View.VISIBLE);
			addBtn.setBackgroundResource(R.drawable.addfood);
			centerTv.setText("");
			flag = 1;

			if (isShelf == 1) {
				for (int i = 0; i < mDatamain.size(); i++) {
					mDatamain.get(i).setSelect(false);
				}
				foodAdapter.notifyDataSetChanged();
				longclick = true;
			} else {
				for (int i = 0; i < mDatamain1.size(); i++) {
					mDatamain1.get(i).setSelect(false);
				}
				foodAdapter1.notifyDataSetChanged();

				for (int i = 0; i < mDatamain2.size(); i++) {
					mDatamain2.get(i).setSelect(false);
				}
				foodAdapter2.notifyDataSetChanged();

				for (int i = 0; i < mDatamain3.size(); i++) {
					mDatamain3.get(i).setSelect(false);
				}
				foodAdapter3.notifyDataSetChanged();

				for (int i = 0; i < mDatamain4.size(); i++) {
					mDatamain4.get(i).setSelect(false);
				}
				foodAdapter4.notifyDataSetChanged();

				longShelfClick = true;

				textDel.setVisibility(View.GONE);
				shelfDel.setVisibility(View.GONE);
				shelfDele.setVisibility(View.GONE);

			}
			return true;
		}
		return false;
	}
}
