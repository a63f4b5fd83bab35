/*
 * Builds the "mine" page: the login header with nickname and avatar, the user's first bound fridge
 * with a row of function tiles, and entry points to other screens. Each onResume, and each
 * pull-to-refresh, calls initData. initData fills the header from the cached profile and shows the
 * locally stored device through initDBDevice. getDevice then fetches the device list on a worker
 * thread and posts result codes to uiHandler. uiHandler either downloads and parses the
 * description XML through getXml or starts CoreService, and a parsed description becomes tiles in
 * initDeviceLayout. Two broadcast receivers pass live attribute maps to initDeviceInfo, which
 * writes the values into the parsed function list and rebuilds the tiles, but only while
 * isMinePageShow is true.
 */
package com.galdarix.uhome.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galdarix.uhome.activity.binding.BindingWelcomActivity2;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.activity.control.NewControlActivity;
import com.galdarix.uhome.activity.login.LoginActivity;
import com.galdarix.uhome.activity.loopDetail.TopticSaveActivity;
import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.uhome.activity.mine.FoodModelActivity;
import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.activity.mine.SettingActivity;
import com.galdarix.uhome.activity.mine.UserInfoActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.comm.xml.FridgeDescribeParser;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.operateDao.UserProfileDao;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.domain.http.service.HttpUserGetDeviceDomain;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.food.PurchaseOrdersActivity;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.security.SecurityPoPuWinds;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.wifi.WifiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Fragment that owns the page's views, its click routing and the device state shared by the worker
 * threads, uiHandler and the two receivers. Most entries send the user to LoginActivity when
 * UserLoginConstant holds no access token.
 */
@SuppressLint("NewApi")
public class MinePage extends BaseFragment {
	private String TAG = MinePage.class.getSimpleName();
	private View mView;
	/**
	 * Only the first device from the server list; initDBDevice sets it to null when no record is
	 * stored, and getDevice does the same when the list is empty. Click handlers, both receivers
	 * and initDeviceInfo all read it.
	 */
	private Device device = null;
	boolean imgred;
	private RelativeLayout mine_message, mine_purchase_order,mine_food_model, security, idea_introus, relative_top_save, about_soft;
	Context mContext;
	TextView deviceName;
	ImageView movie_image, deviceStateImg,page_mine_temp_src;
	PullToRefreshScrollView mPullRefreshScrollView;
	UserProfileBean mUserProfile;
	private LinearLayout ll_loginPrompt;
	private TextView tv_loginNickName;
	private ImageView imgsecurity;
	public ImageView imgsecurity_red;//安防警告红点
	private RelativeLayout relative_foodmanage;
	private CircleView iv_loginHead;
	private Bitmap userBitmap = null;
	/**
	 * mine_device_layout and mine_device_add_layout are toggled as a pair, so exactly one of them
	 * is visible after initData, initDBDevice or the no-device handler case.
	 */
	private View mine_message_layout, mine_food_model_layout, mine_device_layout, mine_device_add_layout;
	/**
	 * Row that holds the function tiles; initDeviceLayout clears and refills it and sets its
	 * weightSum from the tile count.
	 */
	private LinearLayout device_control_layout;
	//设备状态改变广播接受者
	private DeviceReceiver mDeviceReceiver;
	private StatusReceiver mReceiver;
	//获取设备列表成功
	private final int GET_DEVICE_SUCCESS = 11;
	/**
	 * Codes posted to uiHandler by getDevice and getXml; handleMessage switches on them, so every
	 * code must stay distinct.
	 */
	private final int GET_DEVICE_SUCCESS_DATA_NULL = 10;
	private final int GET_DEVICE_FAILED = 12;
	//头像加载成功
	private final int GET_HEAD_ICON_SUCCESS = 13;
	/**
	 * Posted by getXml once the description XML has been parsed, or once the fetch or parse has
	 * failed.
	 */
	private final int HANDLER_XML_PRASE_SUCCESS = 14;
	private final int HANDLER_XML_PRASE_ERROR = 15;
	/**
	 * XML kept across getDevice runs. It is copied into a new record only when the fetched MAC
	 * equals UserLoginConstant.mac, and it is cleared when the server reports no devices.
	 */
	private String deviceXml = null;
	/**
	 * Record built by the last successful getDevice; uiHandler checks its xml to decide whether
	 * getXml must run, and getXml writes the downloaded XML back into it.
	 */
	private DeviceDomain deviceDomain;
	//冰箱xml数据描述结构体
	private FridgeDescribeDomain fridgeDescribeDomain;
	//当前页面是否显示
	private boolean isMinePageShow = true;
	public static final String selRequestURL = "http://203.0.113.10:40000/lechu/device/msgboard/msgquery";


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Binds views, wires click handlers, prepares pull-to-refresh and registers both receivers. No
	 * data is loaded here; onResume, which runs after this, calls initData.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.page_mine, null);
		mContext = getActivity();
		ll_loginPrompt = (LinearLayout) mView.findViewById(R.id.ll_loginPrompt);
		iv_loginHead = (CircleView) mView.findViewById(R.id.iv_loginHead);
		tv_loginNickName = (TextView) mView.findViewById(R.id.tv_loginNickName);
		imgsecurity = (ImageView) mView.findViewById(R.id.security_img);
		imgsecurity_red = (ImageView) mView.findViewById(R.id.security_red);
		relative_foodmanage = (RelativeLayout)mView.findViewById(R.id.relative_foodmanage);
		mine_food_model_layout = mView.findViewById(R.id.mine_food_model_layout);
		mine_food_model = (RelativeLayout) mView.findViewById(R.id.mine_food_model);
		mine_message_layout = mView.findViewById(R.id.mine_message_layout);
		mine_message = (RelativeLayout) mView.findViewById(R.id.mine_message);
		mine_purchase_order = (RelativeLayout) mView.findViewById(R.id.mine_purchase_order);
		security = (RelativeLayout) mView.findViewById(R.id.security);
		idea_introus = (RelativeLayout) mView.findViewById(R.id.idea_introus);
		relative_top_save = (RelativeLayout) mView.findViewById(R.id.relat_toptic_save);
		about_soft = (RelativeLayout) mView.findViewById(R.id.about_soft);
		// The red dot appears only when the stored flag is exactly "1"; the security handler
		// stores "2" to keep it hidden on later visits.
		String imgred = SharedPreferencesUtils.getInstance(mContext).getSecurityRed();
		System.out.println("imagered============"+imgred);
		if (imgred.equals("1")) {
			imgsecurity_red.setVisibility(View.VISIBLE);
		}
        //头像  昵称
		RxView.clicks(ll_loginPrompt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			// throttleFirst passes the first tap in each one-second window and drops the rest, so
			// a double tap opens only one screen.
			@Override
			public void call(Void aVoid) {
				if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {//未登录
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				} else {//已登录
					// The profile screen is started through the host activity with request code 2,
					// so its result arrives in the activity's onActivityResult, not in this
					// fragment.
					Bundle bunlde = new Bundle();
					bunlde.putInt("updatemeint", 2);
					Intent intent = new Intent();
					intent.setClass(getActivity(), UserInfoActivity.class);
					intent.putExtras(bunlde);
					getActivity().startActivityForResult(intent, 2);
				}
			}
		});
        //食物管理
		relative_foodmanage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ForumPage.class);
					startActivity(intent);
				}
				else {
					StartLoginActivity();
				}
			}
		});
        //食物模式
		mine_food_model.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(getActivity(), "1005005000");
				if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				} else if(device != null && !TextUtils.isEmpty(device.getMac())){
					if (device.getType() != null && "111c120024000810010200618001184200000000000000000000000000000000".equalsIgnoreCase(device.getType().typeIdentifier)) {
						Intent mIntent = new Intent();
						mIntent.putExtra("mac", device.getMac());
						mIntent.setClass(getActivity(), FoodModelActivity.class);
						getActivity().startActivity(mIntent);
					}else {
						ShowToast.showToast("请绑定Contoso251冰箱",getActivity());
					}
				}else {
					ShowToast.showToast("未绑定设备,请绑定Contoso251冰箱",getActivity());
				}
			}
		});
        //安防
		security.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(getActivity(), "1005009000");
				// The bound device comes from the local database keyed by real name, not from the
				// field device, so this handler works even before getDevice has finished.
				CommDBDAO db = CommDBDAO.getInstance(getActivity());
				DeviceDomain deviceDomain = db.getDeviceInfo(UserLoginConstant.getRealName());
				if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				} else if (deviceDomain != null) {
					Intent intent = new Intent();
					// The MAC goes to the security screen lowercased, under the extra "devId".
					intent.putExtra("devId",deviceDomain.mac.toLowerCase());
					intent.setClass(getActivity(), SecurityPoPuWinds.class);
					startActivity(intent);
					// Opening the security screen clears the dot and stores "2"; onCreateView
					// shows the dot again only for "1".
					imgsecurity_red.setVisibility(View.GONE);
					SharedPreferencesUtils.getInstance(mContext).setSecurityRed("2");
				} else {
					// With no stored device, a dialog offers the binding guide or a QR scan. The
					// scan option needs the CAMERA permission, and its result reaches the host
					// activity with request code 1001.
					DialogHelper.getThreeOptionDialog(getActivity(), "智能互联绑定", "扫一扫", true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(), BindingWelcomActivity2.class);
							getActivity().startActivity(intent);
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (PermissionHelper.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
								Intent intent = new Intent();
								intent.setClass(getActivity(), CaptureActivity.class);
								getActivity().startActivityForResult(intent, 1001);
							} else {
								Toast.makeText(getActivity(), "拍照权限被拒绝！", Toast.LENGTH_LONG).show();
							}
						}
					}, null).show();

					// This toast shows at the same moment as the dialog, not after the user picks
					// an option.
					Toast.makeText(mContext,"未绑定带有食材查看型号的冰箱！",Toast.LENGTH_LONG).show();
				}
			}
		});
        //消息
		mine_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent();
				mIntent.setClass(getActivity(), MainMessageBoard.class);
				startActivity(mIntent);
			}
		});
        //我的订单
		mine_purchase_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(getActivity(), "1005004000");
				if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), PurchaseOrdersActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		});
        //意见反馈
		idea_introus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network this tap does nothing at all, with no toast.
				if(WifiUtil.isNetworkAvailable(getActivity())){
					ClickEffectiveUtils.onEvent(getActivity(), "1005007000");
					Intent intent = new Intent();
					intent.setClass(getActivity(), FeedbacksChat.class);
					startActivity(intent);
				}
			}
		});
        //话题管理
		relative_top_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(getActivity(), "1005006000");
				if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), TopticSaveActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		});
        //设置页面
		about_soft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SettingActivity.class));
			}
		});
        //点击设备控件，跳转到控制页
		mine_device_layout = mView.findViewById(R.id.mine_device_layout);
		device_control_layout = (LinearLayout) mView.findViewById(R.id.device_control_layout);
		mine_device_add_layout = mView.findViewById(R.id.mine_device_add_layout);
		deviceName = (TextView) mView.findViewById(R.id.movie_text);
		movie_image = (ImageView) mView.findViewById(R.id.movie_image);
		deviceStateImg = (ImageView) mView.findViewById(R.id.movie_state);
		page_mine_temp_src = (ImageView) mView.findViewById(R.id.page_mine_temp_src);
		// Must run before any initData call, because initData and uiHandler call onRefreshComplete
		// on mPullRefreshScrollView.
		initRefreshView();
		mine_device_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs a network and a non-null device; the whole Device travels as the
				// Serializable extra "device".
				if(WifiUtil.isNetworkAvailable(getActivity())){
					Intent bIntent = new Intent(getActivity(), NewControlActivity.class);
					if (device != null) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("device",device);
						bIntent.putExtras(bundle);
						getActivity().startActivity(bIntent);
					} else {
						LogUtil.d(TAG,"device == null");
					}
				}

			}
		});
		mine_device_add_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(getActivity(), "1005003000");
				// A logged-out user gets a login dialog. A logged-in user gets the same binding
				// dialog as the security entry, but only when a network is available.
				if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
					DialogHelper.getBaseDialogWithText(getActivity(), "请登录后再添加设备", new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               Intent intent = new Intent();
                               intent.setClass(getActivity(), LoginActivity.class);
                               getActivity().startActivity(intent);
                           }
                       }, null).show();
				} else {
					if (WifiUtil.isNetworkAvailable(getActivity())) {
						DialogHelper.getThreeOptionDialog(getActivity(), "智能互联绑定", "扫一扫", true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(getActivity(), BindingWelcomActivity2.class);
								getActivity().startActivity(intent);
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (PermissionHelper.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
									Intent intent = new Intent();
									intent.setClass(getActivity(), CaptureActivity.class);
									getActivity().startActivityForResult(intent, 1001);
								} else {
									// Permission hint built by putting the camera string into the
									// permission_help_text format.
									ToastUtils.showShort(getActivity(), String.format(getString(R.string.permission_help_text), getString(R.string.camera)));
								}
							}
						}, null).show();
					}
				}
			}
		});
		// StatusReceiver reads attribute maps from the "status" extra, and DeviceReceiver rereads
		// online state from the uSDK device list. Both are registered on the activity context and
		// released in onDestroy.
		mDeviceReceiver = new DeviceReceiver();
		mReceiver = new StatusReceiver();
		//注册设备状态变化监听
		getActivity().registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));
		//注册设备离线监听广播
		getActivity().registerReceiver(mDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.device"));

		return mView;
	}

	/**
	 * Refresh can only be triggered by pulling from the top. When logged out the spinner stops at
	 * once with a toast. Otherwise initData runs, and uiHandler or initData's logged-out branch
	 * stops the spinner later.
	 */
	private void initRefreshView(){
		mPullRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.scrollView);
		mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
		mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("");
		mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("释放刷新");
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
					ShowToast.showToast("请登录后刷新！",getActivity());;
					mPullRefreshScrollView.onRefreshComplete();;
					return;
				}
				initData();
			}

		});
	}

	/**
	 * Rereads the cached profile each time the page resumes, so a nickname or avatar changed on
	 * another screen appears here. The profile is dropped when there is no token.
	 */
	@Override
	public void onResume() {
		super.onResume();
		isMinePageShow = true;
		if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
			mUserProfile = null;
		}else {
			mUserProfile = UserProfileDao.queryUserProfileByRealName(UserLoginConstant.getRealName());
		}
		MobclickAgent.onPageStart("我的页面"); 
		initData();
	}


	@Override
	public void onPause() {
		super.onPause();
		// From here until the next onResume, both receivers ignore broadcasts and leave the tiles
		// untouched.
		isMinePageShow = false;
		MobclickAgent.onPageEnd("我的页面"); 
	}



	@Override
	public void initData() {
		if(!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){ 
			if (mUserProfile==null) {
				tv_loginNickName.setText(mContext.getString(R.string.config_not));
				iv_loginHead.setImageResource(R.drawable.mine_icon);
			} else {
				// The nickname is trimmed before the test, so a whitespace-only name such as " "
				// also shows the config_not placeholder.
				if(TextUtils.isEmpty(mUserProfile.getNickName()) || TextUtils.isEmpty(mUserProfile.getNickName().trim())){
				    tv_loginNickName.setText(mContext.getString(R.string.config_not)); 
				}else{ 
					tv_loginNickName.setText(mUserProfile.getNickName()); 
				} 
				if (mUserProfile.getAvater() != null && !TextUtils.isEmpty(mUserProfile.getAvater())) {
					// Glide ties the load to this fragment's lifecycle, caches the avatar on disk
					// with DiskCacheStrategy.ALL, and shows touxiang while loading.
					Glide.with(this)
							.asBitmap()
							.load(mUserProfile.getAvater())
							.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
							.fitCenter()
							.placeholder(R.drawable.touxiang))
							.into(iv_loginHead);

				}else{ 
					iv_loginHead.setImageResource(R.drawable.touxiang);
				}
			}
			// The stored record fills the device card at once; getDevice later replaces it with
			// the server's answer through uiHandler.
			initDBDevice();
			getDevice();
		}else{ 
			tv_loginNickName.setText(mContext.getString(R.string.login_not));
			iv_loginHead.setImageResource(R.drawable.mine_icon);
			mine_device_layout.setVisibility(View.GONE);
			mine_device_add_layout.setVisibility(View.VISIBLE);
			mine_message_layout.setVisibility(View.GONE);
			mPullRefreshScrollView.onRefreshComplete();
		} 
	}

	/**
	 * 初始化数据库设备
	 */
	private void initDBDevice(){
		// With no stored record it clears device and hides the device, food-model and message
		// entries. Otherwise refreshDeviceLayout fills the card; device itself is left unchanged
		// in that branch.
		CommDBDAO daodb = CommDBDAO.getInstance(getActivity());
		DeviceDomain deviceDomain = daodb.getDeviceInfo(UserLoginConstant.getRealName());
		if (deviceDomain == null) {
			device = null;
			mine_device_layout.setVisibility(View.GONE);
			mine_device_add_layout.setVisibility(View.VISIBLE);
			mine_food_model_layout.setVisibility(View.GONE);
			mine_message_layout.setVisibility(View.GONE);
		}else{
			refreshDeviceLayout(deviceDomain);
			mine_device_layout.setVisibility(View.VISIBLE);
			mine_device_add_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 启动CoreService执行登录
	 */
	private void startCoreService(){
		// Sends the LOGIN action to CoreService. uiHandler calls it only once the description XML
		// is known to be present, either already stored or just parsed.
		Intent intent = new Intent(getActivity(),CoreService.class);
		intent.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
		getActivity().startService(intent);
	}


	/**
	 * When the name is empty and the MAC has at least 10 characters, the label becomes "冰箱_" plus
	 * the last four MAC characters. For example, "A1B2C3D4E5F6" (12 characters) gives "冰箱_E5F6". A
	 * shorter MAC leaves the label unchanged.
	 */
	private void refreshDeviceLayout(DeviceDomain deviceDomain){
		if (deviceDomain != null && !TextUtils.isEmpty(deviceDomain.name)) {
			deviceName.setText(deviceDomain.name);
		} else{
			if (deviceDomain.mac.length() >= 10) {
				deviceName.setText("冰箱_"+deviceDomain.mac.substring(deviceDomain.mac.length()-4,deviceDomain.mac.length()));
			}
		}
		//按冰箱类型显示图标
		switch (Common.getFridgeTypeByWifiType(deviceDomain.wifitype)) {
		case 1:
			movie_image.setImageResource(R.drawable.fridge_logo_t);
			break;
		case 2:
			movie_image.setImageResource(R.drawable.fridge_logo_two_left);
			break;
		case 3:
			movie_image.setImageResource(R.drawable.fridge_logo_three);
			break;
		case 4:
			movie_image.setImageResource(R.drawable.fridge_logo_four);
			break;
		case 5:
			movie_image.setImageResource(R.drawable.fridge_logo_five);
			break;
		case 6:
			movie_image.setImageResource(R.drawable.fridge_logo_six);
			break;
		case 22:
			movie_image.setImageResource(R.drawable.fridge_logo_two_up);
			break;
		case 44:
			movie_image.setImageResource(R.drawable.fridge_logo_four_updown);
			break;
		default:
			movie_image.setImageResource(R.drawable.fridge_logo_three);
			break;
		}
		
	    // The food-model entry shows only for the same fixed identifier the click handler checks,
	    // but here the comparison is case-sensitive.
	    if ("111c120024000810010200618001184200000000000000000000000000000000".equals(deviceDomain.wifitype)) {
	        mine_food_model_layout.setVisibility(View.VISIBLE);
	    } else {
	        mine_food_model_layout.setVisibility(View.GONE);
	    }
	    
		// The message entry shows only for these four fixed type identifiers.
		if ("111c120024000810010200618001184200000000000000000000000000000000".equals(deviceDomain.wifitype)
		 || "111c120024000810010100618004470000000000000000000000000000000000".equals(deviceDomain.wifitype)
		 || "111c120024000810010200618002834500000000000000000000000000000000".equals(deviceDomain.wifitype)
		 || "111c120024000810010100618003474600000000000000000000000000000000".equals(deviceDomain.wifitype)) {
		    mine_message_layout.setVisibility(View.VISIBLE);
        } else {
            mine_message_layout.setVisibility(View.GONE);
        }
	}



	/**
	 * 获取设备
	 */
	public void getDevice(){

		if (WifiUtil.isNetworkAvailable(getActivity())) {
			new Thread(){
				@Override
				public void run() {
					super.run();
					HttpUserGetDeviceDomain httpUserGetDeviceDomain = Http2Service.getUserDevice(UserLoginConstant.getUserID());
					if (httpUserGetDeviceDomain != null && "00000".equals(httpUserGetDeviceDomain.getRetCode())) {
						if (httpUserGetDeviceDomain.getDevices() != null && !httpUserGetDeviceDomain.getDevices().isEmpty()) {
							LogUtil.e(TAG, "接口设备数量："+httpUserGetDeviceDomain.getDevices().size());
							device = httpUserGetDeviceDomain.getDevices().get(0);
							DeviceDomain deviceDomainLoc = new DeviceDomain();
							deviceDomainLoc.mac = device.getMac();
							deviceDomainLoc.name = device.getName();
							// UserLoginConstant.mac records which device the cached deviceXml
							// belongs to. The first fetch only records the MAC. The same MAC
							// copies the XML onto the new record, so uiHandler skips getXml. A
							// different MAC replaces the stored MAC and leaves the record without
							// XML, which forces a fresh download.
							if (UserLoginConstant.mac == null) {
								UserLoginConstant.mac = device.getMac();
							}else if (UserLoginConstant.mac.equals(device.getMac())) {
								if (!TextUtils.isEmpty(deviceXml)) {
									deviceDomainLoc.xml=deviceXml;
								} 	
							}else {
								UserLoginConstant.mac = device.getMac();
							}

							//返回的字段可能为null，赋值前先判空
							if (device.getType() != null) {
								deviceDomainLoc.wifitype = device.getType().typeIdentifier;
							}
							// Version fields are optional, and smartlink is nested inside them, so
							// each level is checked before it is read.
							if (device.getVersion() != null) {
							    deviceDomainLoc.eprotocolver = device.getVersion().eProtocolVer;
							    if (device.getVersion().smartlink != null) {
							        deviceDomainLoc.smartLinkSoftwareVersion = device.getVersion().smartlink.smartLinkSoftwareVersion;
		                            deviceDomainLoc.smartLinkPlatform = device.getVersion().smartlink.smartLinkPlatform;
							    }
							    
							}

							// The record is saved before GET_DEVICE_SUCCESS is posted, because the
							// handler's initDBDevice reads this saved record from the database.
							CommDBDAO db = CommDBDAO.getInstance(getActivity());
							db.setDeviceInfo(deviceDomainLoc, UserLoginConstant.getRealName());
							deviceDomain = deviceDomainLoc;
							uiHandler.sendEmptyMessage(GET_DEVICE_SUCCESS);
						}else{
							// An empty list removes the stored device and clears device and
							// deviceXml, so an old XML cannot be reused for a device bound later.
							CommDBDAO db = CommDBDAO.getInstance(getActivity());
							db.deleteDevice(UserLoginConstant.getRealName());
							device = null;
							deviceXml = null;
							uiHandler.sendEmptyMessage(GET_DEVICE_SUCCESS_DATA_NULL);
						}
					}else{
						// A null response and any retCode other than "00000" are both treated as a
						// failure.
						uiHandler.sendEmptyMessage(GET_DEVICE_FAILED);
					}

				}
			}.start();
		}else{
			uiHandler.sendEmptyMessage(GET_DEVICE_FAILED);
		}
	}

	/**
	 * 获取XML地址和描述文件
	 */
	private void getXml(){
		new Thread(){
			public void run() {
				if (device.getType() == null) {
					uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
					return;
				}
				HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(device.getMac(), device.getType().typeIdentifier, "1.0");

				// When the parser's isTest flag is set, the URL reply is ignored, parse(null)
				// runs, and success is posted even if parsing throws.
				if (PullFridgeDescribeParser.isTest) {
					LogUtil.e(TAG, "执行xml测试功能");
					FridgeDescribeParser fridgeDescribeParser = new PullFridgeDescribeParser(getActivity());
					try {
						fridgeDescribeDomain = fridgeDescribeParser.parse(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_SUCCESS);
					return;
				}
				if (httpGetXMLUrlDomain != null && !TextUtils.isEmpty(httpGetXMLUrlDomain.url)) {
					try {
						 String resp = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
						LogUtil.i("getXmlresp httpGetXMLUrlDomain.XML"+resp);
						if (!TextUtils.isEmpty(resp)) {
							// The new record carries the downloaded XML. Its xml is copied into
							// deviceDomain and deviceXml, so the next getDevice for the same MAC
							// keeps it, and the record is written to the database.
							DeviceDomain xmlDeviceDomain = new DeviceDomain(device,resp);
							deviceDomain.xml=xmlDeviceDomain.xml;
							deviceXml = xmlDeviceDomain.xml;
							CommDBDAO db = CommDBDAO.getInstance(getActivity());
							db.setDeviceInfo(xmlDeviceDomain, UserLoginConstant.getRealName());
							// The stored string is turned back into bytes with the platform
							// default charset for the pull parser.
							ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(xmlDeviceDomain.xml.getBytes());

							FridgeDescribeParser fridgeDescribeParser = new PullFridgeDescribeParser(getActivity());
							fridgeDescribeDomain = fridgeDescribeParser.parse(byteArrayInputStream);
							uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_SUCCESS);
						} else {
							uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
						}
					} catch (Exception e) {
						uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
						e.printStackTrace();
					}
				}else{
					uiHandler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
				}
			}}.start(); 
	}

	/**
	 * A Handler built with no Looper argument is bound to the thread that creates the fragment,
	 * and handleMessage runs there. It applies worker results to views and decides whether to
	 * fetch the XML or start CoreService.
	 */
	Handler uiHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_DEVICE_SUCCESS_DATA_NULL://无设备
				// No devices: old tiles are removed and the add-device entry replaces the device
				// card.
				device_control_layout.removeAllViews();
				mine_device_layout.setVisibility(View.GONE);
				mine_device_add_layout.setVisibility(View.VISIBLE);
				mPullRefreshScrollView.onRefreshComplete();
				break;

			case GET_DEVICE_SUCCESS://获取成功
				initDBDevice();
			
				//本地没有xml描述时先获取xml
				if (deviceDomain != null && TextUtils.isEmpty(deviceDomain.xml)) {
					getXml();
				}else{
					startCoreService();
					mPullRefreshScrollView.onRefreshComplete();
				}
				break;
			case GET_DEVICE_FAILED://获取失败
				LogUtil.d(TAG, "加载失败，请稍后刷新！");
				mPullRefreshScrollView.onRefreshComplete();
				break;

			// Tiles are built before CoreService is started. On the error path CoreService is not
			// started.
			case HANDLER_XML_PRASE_SUCCESS:
				mPullRefreshScrollView.onRefreshComplete();
				initDeviceLayout();
				startCoreService();
				break;
			case HANDLER_XML_PRASE_ERROR:
				ShowToast.showToast("获取数据异常，请重新获取！",getActivity());
				mPullRefreshScrollView.onRefreshComplete();
				break;
			default:
				break;
			}
		};
	};





	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtil.e(TAG, "setUserVisibleHint:"+isVisibleToUser);

	}




	private void StartLoginActivity() {
		Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
		startActivity(loginIntent);
	}

	@Override
	public void onDestroy() {
		// Both receivers were registered on the activity in onCreateView; the null checks and the
		// nulling stop a second unregister on the same receiver.
		if (mReceiver != null) {
			getActivity().unregisterReceiver(mReceiver);
			mReceiver = null;
		}
		if (mDeviceReceiver != null) {
			getActivity().unregisterReceiver(mDeviceReceiver);
			mDeviceReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * 设备下的功能
	 */
	private void initDeviceLayout(){
		device_control_layout.removeAllViews();
		if (fridgeDescribeDomain != null && fridgeDescribeDomain.function_list != null) {
			int size = 0;
			for (int i = 0; i < fridgeDescribeDomain.function_list.size(); i++) {
				FridgeFunctionDomain domain = fridgeDescribeDomain.function_list.get(i);
				if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SWITCH)
				    || TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE)
				    || TextUtils.equals(domain.type,
				            FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
				    continue;
				}
				// size counts only the tiles actually added, so skipped function types do not take
				// weight.
				size++;
				String mName = domain.func_name;
				View temp = LayoutInflater.from(getActivity()).inflate(R.layout.page_mine_temp_range, null);
				TextView mValues = (TextView) temp.findViewById(R.id.temp_range_value);
				TextView mTitle = (TextView) temp.findViewById(R.id.temp_range_name);
				TextView uTitle = (TextView) temp.findViewById(R.id.temp_range_unit);
				mTitle.setText(mName);
				if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
					// item_list is comma-separated. Each item is renamed through changeName for
					// the device type before comparing. The first item the adapter's nameEquals
					// matches to func_param_value replaces that value, so the tile shows the
					// item's name.
					String items[] = domain.item_list.split(",");
					if (items.length > 0 ) {
						boolean isUnkownValue = true;
						for (int j = 0; j < items.length; j++) {
							LogUtil.d(TAG, "domain.func_param_value = "+domain.func_param_value);
						//change for hear fridge if is selected item->list,then return device name,use the device name equals
							items[j] = ControlManageActivityUtil.changeName(device.getType().typeIdentifier, items[j], getActivity());
							// An empty value stops at the first item and leaves isUnkownValue
							// true; items.length > 0 guarantees that items[0] has already been
							// renamed.
							if (TextUtils.isEmpty(domain.func_param_value)) {
								isUnkownValue = true;
								break;
							}
							LogUtil.d(TAG, "strs[i]= "+items[j]+" domain.func_param_value="+domain.func_param_value);
							if (FridgeControlDataAdapter.getInstance(getActivity(),device.getType().typeIdentifier).nameEquals(items[j],domain.func_param_value)) {
								isUnkownValue = false;
								domain.func_param_value = items[j];
								break;
							}else{
								isUnkownValue = true;
							}
						}
						//未匹配到枚举项且值不是数字时，取第一项
						if (isUnkownValue) {
							try {
								LogUtil.e(TAG, "isUnkownValue");
							    Integer mValueInteger = Integer.parseInt(domain.func_param_value);
							} catch (Exception e) {
								domain.func_param_value = items[0];
								LogUtil.e(TAG, "isUnkownValue catch strs[0]="+items[0]);
							}
						}
						//domain.func_param_time_value 有可能是属性名，有可能是属性的值
						if (TextUtils.isEmpty(domain.func_param_time_value)) {
							domain.func_param_time_value = domain.func_param_value;
						}
						try {
							Integer mTimeValueInteger = Integer.parseInt(domain.func_param_time_value);
						} catch (Exception e) {
							domain.func_param_time_value = domain.func_param_value;
						}

					}
					LogUtil.d(TAG, "转换前显示温度："+domain.func_param_time_value);
					// The converted display value goes through the same empty and non-integer
					// fallback again before it is shown.
					domain.func_param_time_value = ControlManageActivityUtil.changeShowNameToOF(device.getType().typeIdentifier, domain.func_param_value, domain.func_param_time_value, getActivity());

					LogUtil.d(TAG, "转换后显示温度："+domain.func_param_time_value);
					if (TextUtils.isEmpty(domain.func_param_time_value)) {
						domain.func_param_time_value = domain.func_param_value;
					}
					try {
						Integer mTimeValueInteger = Integer.parseInt(domain.func_param_time_value);
					} catch (Exception e) {
						domain.func_param_time_value = domain.func_param_value;
					}
					// "-" appears only when the time value is still null; Integer.parseInt(null)
					// also throws NumberFormatException, so that tile hides the unit.
					mValues.setText(domain.func_param_time_value == null ? "-":domain.func_param_time_value);
					try {
					    // 不能解析，不显示单位
						Integer.parseInt(domain.func_param_time_value);
						uTitle.setVisibility(View.VISIBLE);
                    } catch (NumberFormatException e) {
                        LogUtil.e(TAG, "不能解析，不显示单位："+domain.func_param_time_value);
                        uTitle.setVisibility(View.GONE);
                    }
				}

				else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
					// A sequence function with no current value starts at its min; the time value
					// then falls back to it as in the enumeration branch.
					if (TextUtils.isEmpty(domain.func_param_value)) {
						domain.func_param_value = domain.min;
					} 
					//domain.func_param_time_value 有可能是属性名，有可能是属性的值
					if (TextUtils.isEmpty(domain.func_param_time_value)) {
						domain.func_param_time_value = domain.func_param_value;
					} 
					try {
						Integer mTimeValueInteger = Integer.parseInt(domain.func_param_time_value);
					} catch (Exception e) {
						domain.func_param_time_value = domain.func_param_value;
					}
					mValues.setText(domain.func_param_time_value == null ? "-":domain.func_param_time_value);
					try {
                        // 不能解析，不显示单位
                        Integer.parseInt(domain.func_param_time_value);
                        uTitle.setVisibility(View.VISIBLE);
                    } catch (NumberFormatException e) {
                        LogUtil.e(TAG, "不能解析，不显示单位："+domain.func_param_time_value);
                        uTitle.setVisibility(View.GONE);
                    }
				}

				// Zero width plus weight 1 splits the row evenly. For example, 3 tiles give
				// weightSum 3, and each takes a third of the row.
				LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
				mParam.weight = 1;
				temp.setLayoutParams(mParam);
				device_control_layout.addView(temp);
			}
			//权重总数最多为5
			if (size > 5) {
				size = 5;
			}
			device_control_layout.setWeightSum(size);
			LogUtil.e(TAG, "设置权重数量为："+size);	
		}
	}


	/**
	 * 根据设备属性更新功能项的值并刷新布局
	 * @param attrs 设备属性
	 * @param context 上下文
	 */
	private void initDeviceInfo(HashMap<String, uSDKDeviceAttribute> attrs,Context context) {
		if (attrs == null || attrs.size() <= 0) {
			LogUtil.d(TAG,"attrs == null || attrs.size() <= 0");
			return;
		}
		if (device == null) {
			LogUtil.d(TAG, "------device == null-------");
			return;
		}
		final FridgeControlDataAdapter adapter = FridgeControlDataAdapter.getInstance(context, device.getType().typeIdentifier);

		Iterator<Map.Entry<String, uSDKDeviceAttribute>> iterator = attrs.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, uSDKDeviceAttribute> entry = iterator.next();
			uSDKDeviceAttribute attr = entry.getValue();
			String name = adapter.getDeviceAttrName(attr.getAttrname());
			if (name == null) {
			    name = attr.getAttrname();
			}
			String value = adapter.getFridgeAttrValue(attr.getAttrname(), attr.getAttrvalue());
			// find stays empty unless the attribute is one of four display-temperature names. It
			// chooses which function's func_param_time_value gets the raw reading, while name
			// matches fill func_param_value.
			String find = "";
			if (context.getString(R.string.refrigerated_display_temperature).equals(name)) {
				find = getString(R.string.refrigerated_display_temperature);
				value = attr.getAttrvalue();
			}
			if (context.getString(R.string.freezing_temperature_display).equals(name)) {
				find = getString(R.string.freezing_temperature_display);
				value = attr.getAttrvalue();
			}
			// Left variable temperature takes the adapter's mutative value and then changeName;
			// the right side takes only the mutative value.
			if (context.getString(R.string.left_variable_temperature).equals(name)) {
				String temp = adapter.getFridgeMutativeAttrValue(attr.getAttrvalue());
				value = ControlManageActivityUtil.changeName(device.getType().typeIdentifier, temp, context);
			}
			if (context.getString(R.string.right_variable_temperature).equals(name)) {
				value = adapter.getFridgeMutativeAttrValue(attr.getAttrvalue());
			}
			if (context.getString(R.string.left_variable_greenhouse_temperature_display).equals(name)) {
				find = context.getString(R.string.left_variable_greenhouse_temperature_display);
				value = attr.getAttrvalue();
			}
			if (context.getString(R.string.right_variable_greenhouse_temperature_display).equals(name)) {
				find = context.getString(R.string.right_variable_greenhouse_temperature_display);
				value = attr.getAttrvalue();
			}
            // changeName is applied here only when attribute 201002 carries the value 3010U1.
            String attri2IC = "201002";
            if (attri2IC.equals(attr.getAttrname()) && !"301000".equals(attr.getAttrvalue()) && "3010U1".equals(attr.getAttrvalue())) {
				value = ControlManageActivityUtil.changeName(device.getType().typeIdentifier, value, context);
            }
            LogUtil.d(TAG, "MYfridge name ini:"+name + " value :"+value+" attr :"+ attr.getAttrname()+ " attrvalue :"+ attr.getAttrvalue());

			// Nothing is written until a description has been parsed and the adapter returned a
			// value; initDeviceLayout still runs at the end.
			if(value != null && fridgeDescribeDomain != null && fridgeDescribeDomain.function_list != null){
				for(FridgeFunctionDomain item : fridgeDescribeDomain.function_list){
					String mName = item.func_name;
					// Function names equal to the cold_storage_close and
					// variable_temperature_close strings are compared as refrigerating_chamber and
					// variable_greenhouse in the checks below.
					if (context.getString(R.string.cold_storage_close).equals(mName)) {
						mName = getString(R.string.refrigerating_chamber);
					}
					if (context.getString(R.string.variable_temperature_close).equals(mName)) {
						mName = getString(R.string.variable_greenhouse);
					}
					if (TextUtils.equals(getString(R.string.cold_storage), mName) && context.getString(R.string.refrigerated_display_temperature).equals(find)) {
						item.func_param_time_value = value;
					}
					if (TextUtils.equals(getString(R.string.freezing), mName) && context.getString(R.string.freezing_temperature_display).equals(find)) {
						item.func_param_time_value = value;
					}
					// On a name match the value is stored. Cold-storage and freezing items whose
					// item_list contains the weak_gear string get a gear from the raw attribute
					// value instead.
					if (adapter.nameEquals(name,mName)) {
						item.func_param_value = value;
						LogUtil.d(TAG, "domain.func_param_time_value:"+item.func_param_time_value+" filtername :"+find);
						if (TextUtils.equals(getString(R.string.cold_storage), mName)) {
							LogUtil.d(TAG, context.getString(R.string.Cold_storage_domain_item_list)+item.item_list);
							if (item.item_list != null && item.item_list.contains(context.getString(R.string.weak_gear))){
								item.func_param_value = adapter.getColdGear(attr.getAttrvalue());
							}
						}else if(TextUtils.equals(context.getString(R.string.freezing), mName)){
							LogUtil.d(TAG, getString(R.string.Frozen_domain_item_list)+item.item_list);
							if (item.item_list != null && item.item_list.contains(context.getString(R.string.weak_gear))){
								item.func_param_value = adapter.getFreezeGear(attr.getAttrvalue());
							}
						}
					}
					// The variable-temperature tile takes right-side attributes for two fixed type
					// identifiers and left-side attributes for every other type.
					if (context.getString(R.string.variable_temperature).equals(mName)) {
						String id = "111c120024000810010100618002454100000000000061800246000000000000";
						String id2 ="111c120024000810010100618002454300000000000061800246000000000000";
						if (id.equals(device.getType().typeIdentifier) || id2.equals(device.getType().typeIdentifier)) {
							if (context.getString(R.string.right_variable_greenhouse_temperature_display).equals(find)){
								item.func_param_time_value = value;
							}
							if (context.getString(R.string.right_variable_temperature).equals(name)){
								item.func_param_value = value;
							}

						}else {
							if (context.getString(R.string.left_variable_greenhouse_temperature_display).equals(find)){
								item.func_param_time_value = value;
							}
							if (context.getString(R.string.left_variable_temperature).equals(name)){
								item.func_param_value = value;
							}
						}
					}
					LogUtil.d(TAG, "domain.func_param_time_value:"+item.func_param_time_value+" filtername :"+find);
				}

			}
		}
		initDeviceLayout();
	}


	/**
	 * Acts only while the page is shown and a device with a MAC is known. It finds the uSDK device
	 * with the same MAC (ignoring case), marks it online when its status equals STATUS_READY, and
	 * swaps both state icons. Values are refreshed only when the device is online.
	 */
	class DeviceReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "-------------设备在线状态变化通知----------------");
			if (!isMinePageShow) {
				LogUtil.e(TAG, "当前页面不显示，不处理");
				return;
			}
			LogUtil.e(TAG, "getUserVisibleHint:"+getUserVisibleHint());

			if (device == null || TextUtils.isEmpty(device.getMac())) {
				return;
			}
			List<uSDKDevice> deviceList = uSDKDeviceManager.getSingleInstance().getDeviceList();
			if (deviceList == null || deviceList.isEmpty()) {
				LogUtil.d(TAG, "设备为空");
				return;
			}
			uSDKDevice mDevice = null;
			for (uSDKDevice dev : deviceList) {
				if (dev.getDeviceMac().equalsIgnoreCase(device.getMac())) {
					mDevice = dev;
					break;
				}
			}
			if (mDevice != null) {
				device.getStatus().online = uSDKDeviceStatusConst.STATUS_READY == mDevice.getStatus()? true:false;
				LogUtil.e(TAG, "在线状态:"+device.getStatus().online);
				deviceStateImg.setImageResource(device.getStatus().online? R.drawable.friginline:R.drawable.frigputline);
				page_mine_temp_src.setImageResource(device.getStatus().online? R.drawable.mine_page_device_time_temp_online:R.drawable.mine_page_device_time_temp_offline);
				HashMap<String, uSDKDeviceAttribute> attrs = mDevice.getAttributeMap();
				if (device.getStatus().online) {
					LogUtil.e(TAG, "在线状态:刷新数据");
					initDeviceInfo(attrs,getActivity());
				}
			}
		}
	}


	/**
	 * Reads the attribute map from the "status" extra and hands it to initDeviceInfo, which
	 * returns early for a null or empty map or a missing device.
	 */
	class StatusReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "------------接收到状态更新-------");
			if (!isMinePageShow) {
				LogUtil.e(TAG, "当前页面不显示，不处理");
				return;
			}
			LogUtil.e(TAG, "getUserVisibleHint:"+getUserVisibleHint());
			@SuppressWarnings("unchecked")
			HashMap<String, uSDKDeviceAttribute> attrs = (HashMap<String, uSDKDeviceAttribute>) intent.getSerializableExtra("status");
			if (device != null) {
				LogUtil.e(TAG, "在线状态:"+device.getStatus().online);
			}
			initDeviceInfo(attrs,getActivity());
		}
	}

}
