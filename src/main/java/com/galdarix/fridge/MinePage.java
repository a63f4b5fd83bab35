/*
 * Builds the user's profile tab: it inflates page_mine and wires click handlers that route to
 * login, profile editing, forum, food-model, feedback, settings, device control and device binding
 * screens. Most of these handlers are gated on whether AppInfoCache holds a non-empty access
 * token. Each onResume calls initData, which fills in the nickname, days since install and avatar,
 * then starts getDevice on a worker thread when logged in. The worker threads never touch views;
 * they store results in the device and userBitmap fields and post message codes to uiHandler,
 * which redraws the panels. After a successful device load, the handler is also subscribed to
 * fridge notifications that rewrite the status and temperatures in the shared device field.
 */
package com.galdarix.fridge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.ShowToast;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataForTFT251;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.device.ServiceDeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpUserGetDeviceDomain;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingWelcomActivity;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingWelcomActivity2;
import com.welrerio.haier.refrigerator.ui.activity.control.ControlManageActivity;
import com.galdarix.fridge.feedbacks.FeedbacksChat;
import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.fridge.mine.UserInfoActivity;
import com.galdarix.fridge.mine.activity.login.LoginActivity;
import com.galdarix.fridge.mine.setting.FoodModelActivity;
import com.galdarix.fridge.mine.setting.SettingActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class MinePage extends BaseFragment {
    private String TAG = MinePage.class.getSimpleName();

	private RelativeLayout  relative_foodmanage,mine_food_model;
	private RelativeLayout idea_introus,about_soft;
	private Button editbtn;
	private TextView quanling;
	private TextView loginName;
	private View mView;
	private ImageView main_imag1; //头像

	// 绑定设备布局
	private View mine_device_layout, mine_device_add_layout;
	/**
	 * These views make up the bound-device panel. refreshDeviceLayout fills them from the device
	 * field, which holds only the first entry of the server's device list and is null until
	 * getDevice succeeds with a non-empty list.
	 */
	TextView deviceName;
	ImageView deviceStateImg;
	// 绑定时获取到的设备数据
	private ServiceDeviceDomain device = null;
	// 头像数据
	private Bitmap userBitmap = null;
	// 获取用户绑定设备列表成功
	private final int GET_DEVICE_SUCCESS = 11;
	// 获取用户绑定设备列表失败
	private final int GET_DEVICE_FAILED = 12;
	/**
	 * Set to true only by StartLoginActivity, just before it opens the login screen.
	 */
	public boolean jumptologin = false;// 跳转登录标志
	TextView device_temcool, device_temnormal, device_temsocool;
	/**
	 * Codes 11, 12 and 13 feed uiHandler's switch and must stay distinct from 101, 102 and 103,
	 * which the same switch treats as device notifications.
	 */
	private final int GET_HEAD_ICON_SUCCESS = 13;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent returns the page_mine root without attaching it; the
		// fragment returns that root and the framework adds it to the container.
		mView = inflater.inflate(R.layout.page_mine, null);

		editbtn = (Button)mView.findViewById(R.id.edit_btn);
		main_imag1 = (ImageView)mView.findViewById(R.id.main_imag1);
		relative_foodmanage = (RelativeLayout)mView.findViewById(R.id.relative_foodmanage);
		mine_food_model = (RelativeLayout)mView.findViewById(R.id.mine_food_model);
		idea_introus = (RelativeLayout) mView.findViewById(R.id.idea_introus);
		about_soft = (RelativeLayout) mView.findViewById(R.id.about_soft);

		editbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The request code 2 goes through the hosting activity's startActivityForResult,
				// so the result reaches the activity's onActivityResult and not this fragment's.
				if(TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
					Toast.makeText(getActivity(), "请先登录!", Toast.LENGTH_SHORT).show();
	    		}else{
					Bundle b = new Bundle();
					b.putInt("updatemeint",2);
					Intent it = new Intent();
					it.setClass(getActivity(), UserInfoActivity.class);
					it.putExtras(b);
					getActivity().startActivityForResult(it,2);
	    		}
			}
		});

		main_imag1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Tapping the avatar opens login only when logged out; a logged-in user just gets
				// a toast.
				if(TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
				Intent intent = new Intent();
				intent.setClass(getActivity(), LoginActivity.class);
				getActivity().startActivity(intent);
				}else {
					Toast.makeText(getActivity(), "用户已经登录!", Toast.LENGTH_SHORT).show();
				}
			}
		});

		relative_foodmanage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opening the forum requires a token; otherwise StartLoginActivity runs, which
				// also sets jumptologin.
				if (!TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
					Intent intent = new Intent();
					intent.setClass(getActivity(), ForumPage.class);
					startActivity(intent);
				}else {
				  StartLoginActivity();
				}
			}
		});
		mine_food_model.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
				}else {
					// The check uses only the device loaded by getDevice, whose wifitype must
					// equal the fixed type string, ignoring case. Before getDevice has finished,
					// device is null and the not-bound toast shows instead.
					if (device != null && !TextUtils.isEmpty(device.mac)) {
						LogUtil.d(TAG, "TYPEID:" + device.wifitype);
						if ("111c120024000810010200618001184200000000000000000000000000000000".equalsIgnoreCase(device.wifitype)) {
							Intent intent = new Intent();
							intent.putExtra("mac", device.mac);
							intent.setClass(getActivity(), FoodModelActivity.class);
							getActivity().startActivity(intent);
						} else {
							ShowToast.showToast("请绑定海尔251冰箱", getActivity());
						}
					} else {
						ShowToast.showToast("未绑定设备,请绑定海尔251冰箱", getActivity());
					}
				}


			}
		});
		idea_introus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), FeedbacksChat.class);
				startActivity(intent);
			}
		});

		about_soft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),SettingActivity.class));
			}
		});

		mine_device_layout = mView.findViewById(R.id.mine_device_layout);
		mine_device_add_layout = mView.findViewById(R.id.mine_device_add_layout);
		deviceName = (TextView) mView.findViewById(R.id.movie_text);
		deviceStateImg = (ImageView) mView.findViewById(R.id.movie_state);
		device_temcool = (TextView) mView.findViewById(R.id.temcool);
		device_temnormal = (TextView) mView.findViewById(R.id.temnormal);
		device_temsocool = (TextView) mView.findViewById(R.id.temsocool);

		mine_device_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Tapping the panel does nothing while device is null; otherwise
				// ControlManageActivity receives the bound device's mac as the "mac" extra.
				Intent intent = new Intent(getActivity(), ControlManageActivity.class);
				if (device != null) {
					intent.putExtra("mac", device.mac);
					getActivity().startActivity(intent);
				}
			}
		});


		//mine_device_add_layout : 扫一扫和一键绑定对话框
		mine_device_add_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断用户是否登录，没有登录时弹出对话框提示

				if (TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
					DialogHelper.getBaseDialogWithText(getActivity(), "请登录后再添加设备", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(getActivity(), LoginActivity.class);
							getActivity().startActivity(intent);
						}
					}, null).show();
					return;
				}else{
					Log.i("bind", "it is 1");
					// AppInfoCache.isNewBind chooses the flow. When true, a three-option dialog
					// offers smart binding through BindingWelcomActivity2, or QR scanning through
					// CaptureActivity with request code 1001, which is again delivered to the
					// hosting activity. When false, BindingWelcomActivity opens directly.
					if (AppInfoCache.isNewBind){
					//弹出一个对话框，提示可以使用哪些绑定方式，
						//创建多选项对话框
						DialogHelper.getThreeOptionDialog(getActivity(), "智能互联绑定", "扫一扫", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(getActivity(), BindingWelcomActivity2.class);
								getActivity().startActivity(intent);
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								/* 启动二维码扫描Activity*/
								Intent intent = new Intent();
								intent.setClass(getActivity(), CaptureActivity.class);
								getActivity().startActivityForResult(intent, 1001);
							}
						}, null).show();
					}else{
						Intent intent = new Intent(getActivity(), BindingWelcomActivity.class);
						getActivity().startActivity(intent);
					}
				}

			}
		});


		return mView;

	}
	@Override
	public void onResume(){
		super.onResume();
		// Reloading on every resume means that returning from login, profile editing or binding
		// refreshes the header and device panel with no extra callback.
		initData();
	}


	@Override
	public void initData() {
		super.initData();
		// A non-empty token alone selects this branch; the profile may still be null, in which
		// case placeholders show but getDevice still runs. Days since install is whole days by
		// integer division, so an elapsed 302400000 ms (3.5 days) shows 3.
		if(!TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
                             /*
                             * 昵称
                             */
			if (AppInfoCache.userProfile != null) {
				((TextView) mView.findViewById(R.id.loginName)).setText(AppInfoCache.userProfile.nickName);

                    /*
                     * 安装至今天数
                     */
				long times = (System.currentTimeMillis()-AppInfoCache.getInstallTime(getActivity()))/1000/60/60/24;
				((TextView) mView.findViewById(R.id.daysInfo)).setText(times+"");
				// Only called when a profile exists; the bitmap arrives later through
				// GET_HEAD_ICON_SUCCESS.
				getHeadBitmap();

			} else {
				((TextView) mView.findViewById(R.id.loginName)).setText("未设置昵称");

				((TextView) mView.findViewById(R.id.daysInfo)).setText("0");

				main_imag1.setImageResource(R.drawable.touxiang);
			}

			getDevice();

           } else{

			((TextView) mView.findViewById(R.id.loginName)).setText("未登录");

			((TextView) mView.findViewById(R.id.daysInfo)).setText("0");

			main_imag1.setImageResource(R.drawable.touxiang);
			// When logged out, the add-device panel is always shown in place of any device panel
			// drawn during an earlier login.
			mine_device_layout.setVisibility(View.GONE);
			mine_device_add_layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requires a non-null device with a non-null mac; in the shown code it is only called from
	 * uiHandler, after device is set. The name stays only when the mac is shorter than five
	 * characters; otherwise it is replaced by the last five, e.g. mac 0007A8B9C2D1 shows 9C2D1.
	 * Status "1" picks the online icon, and any other value picks the offline one.
	 */
	private void refreshDeviceLayout() {
		deviceName.setText(device.name);
		if(device.mac.length() >= 5){
			String s = device.mac.substring(device.mac.length() - 5,device.mac.length());
			deviceName.setText(s);
		}
		deviceStateImg.setImageResource("1".equals(device.status)
				? R.drawable.friginline : R.drawable.frigputline);


		// TextUtils.isEmpty covers both null and empty temperatures, so a missing reading shows as
		// "-".
		device_temcool.setText(TextUtils.isEmpty(device.temcool) ? "-"
				: device.temcool+"");
		device_temnormal.setText(TextUtils.isEmpty(device.temnormal) ? "-"
				: device.temnormal+"");
		device_temsocool.setText(TextUtils.isEmpty(device.temsocool) ? "-"
				: device.temsocool+"");
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment,
	 * normally the main thread. Worker threads post here so that all view updates run on that
	 * thread.
	 */
	Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_DEVICE_SUCCESS:

				refreshDeviceLayout();

				mine_device_layout.setVisibility(View.VISIBLE);
				mine_device_add_layout.setVisibility(View.GONE);

                    // Subscribing passes uiHandler itself, so fridge device notifications arrive
                    // as messages in this same switch. It runs on each successful load.
                    uSDKNotificationCenter notify = uSDKNotificationCenter.defaultCenter();
                    notify.subscribeDeviceListChanged(uiHandler, uSDKDeviceTypeConst.FRIDGE);

				break;

			case GET_DEVICE_FAILED:
				mine_device_layout.setVisibility(View.GONE);
				mine_device_add_layout.setVisibility(View.VISIBLE);
				break;

			   case GET_HEAD_ICON_SUCCESS:
				if(userBitmap!=null){
					main_imag1.setImageBitmap(userBitmap);
				}
				break;
                // Codes 101, 102 and 103 are handled the same way. Find the SDK device whose mac
                // matches the bound one, ignoring case. Read the attributes that
                // FridgeControlDataForTFT251 maps from the refrigerated, left variable-temperature
                // and freezer display-temperature labels. Then update the shared device and
                // redraw.
                case 101: // 设备列表变化
                    Log.d("dingyue", "get message DEVICE_LIST_CHANGED_NOTIFY");
                    LogUtil.d(TAG, "接收到信息：uSDKNotificationCenter.DEVICE_LIST_CHANGED_NOTIFY");
                    // With no bound device there is nothing to match the SDK list against.
                    if(device==null){
                        break;
                    }
                    List<uSDKDevice> subDevices = uSDKDeviceManager.getSingleInstance().getDeviceList();
                    if(subDevices==null || subDevices.isEmpty()){
                        LogUtil.d(TAG, "设备为空");
                        break;
                    }

                    Iterator<uSDKDevice> it = subDevices.iterator();
                    while (it.hasNext()) {
                        // This loop variable shadows the field, so the bound device is reached
                        // through MinePage.this.device.
                        uSDKDevice device = it.next();
                        if(device.getDeviceMac().equalsIgnoreCase(MinePage.this.device.mac)){
                            HashMap<String, uSDKDeviceAttribute> attriMap = device.getAttributeMap();
                            uSDKDeviceAttribute attr1 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("冷藏显示温度"));
                            uSDKDeviceAttribute attr2 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("左变温室显示温度"));
                            uSDKDeviceAttribute attr3 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("冷冻显示温度"));
                            LogUtil.d(TAG, "attr1--" + (attr1 == null ? "" : attr1.getAttrvalue()));
                            // Only STATUS_READY counts as online ("1"); every other SDK status
                            // stores "0".
                            MinePage.this.device.status=(uSDKDeviceStatusConst.STATUS_READY == device.getStatus() ? "1" : "0");
                            // An absent attribute is stored as an empty string, which
                            // refreshDeviceLayout shows as a dash.
                            MinePage.this.device.temcool=attr1 == null ? "" : attr1.getAttrvalue();
                            MinePage.this.device.temnormal=attr2 == null ? "" : attr2.getAttrvalue();
                            MinePage.this.device.temsocool=attr3 == null ? "" : attr3.getAttrvalue();
                            refreshDeviceLayout();
                            // This break leaves only the while loop; the break after the loop ends
                            // the switch case.
                            break;
                        }
                    }

                    break;
                // Same lookup and update as code 101, triggered by an online-state notification.
                case 102: // 设备在线状态变化
                    Log.d("dingyue", "get message DEVICE_ONLINE_CHANGED_NOTIFY");
                    if(device==null){
                        break;
                    }
                    List<uSDKDevice> subDevices2 = uSDKDeviceManager.getSingleInstance().getDeviceList();
                    if(subDevices2==null || subDevices2.isEmpty()){
                        LogUtil.d(TAG, "设备为空");
                        break;
                    }

                    Iterator<uSDKDevice> it2 = subDevices2.iterator();
                    while (it2.hasNext()) {
                        uSDKDevice device = it2.next();
                        if(device.getDeviceMac().equalsIgnoreCase(MinePage.this.device.mac)){
                            HashMap<String, uSDKDeviceAttribute> attriMap = device.getAttributeMap();
                            uSDKDeviceAttribute attr1 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("冷藏显示温度"));
                            uSDKDeviceAttribute attr2 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("左变温室显示温度"));
                            uSDKDeviceAttribute attr3 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("冷冻显示温度"));
                            LogUtil.d(TAG, "attr1--" + (attr1 == null ? "" : attr1.getAttrvalue()));
                            MinePage.this.device.status=(uSDKDeviceStatusConst.STATUS_READY == device.getStatus() ? "1" : "0");
                            MinePage.this.device.temcool=attr1 == null ? "" : attr1.getAttrvalue();
                            MinePage.this.device.temnormal=attr2 == null ? "" : attr2.getAttrvalue();
                            MinePage.this.device.temsocool=attr3 == null ? "" : attr3.getAttrvalue();
                            refreshDeviceLayout();
                            break;
                        }
                    }
                    break;
                // Same lookup and update as code 101, triggered by a device-status notification.
                case 103: // 设备状态变化
                    Log.d("dingyue", "get message DEVICE_STATUS_CHANGED_NOTIFY");
                    if(device==null){
                        break;
                    }
                    List<uSDKDevice> subDevices3 = uSDKDeviceManager.getSingleInstance().getDeviceList();
                    if(subDevices3==null || subDevices3.isEmpty()){
                        LogUtil.d(TAG, "设备为空");
                        break;
                    }

                    Iterator<uSDKDevice> it3 = subDevices3.iterator();
                    while (it3.hasNext()) {
                        uSDKDevice device = it3.next();
                        if(device.getDeviceMac().equalsIgnoreCase(MinePage.this.device.mac)){
                            HashMap<String, uSDKDeviceAttribute> attriMap = device.getAttributeMap();
                            uSDKDeviceAttribute attr1 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("冷藏显示温度"));
                            uSDKDeviceAttribute attr2 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("左变温室显示温度"));
                            uSDKDeviceAttribute attr3 = attriMap.get(FridgeControlDataForTFT251.getInstance(getActivity(),"").getColdCommandName("冷冻显示温度"));
                            LogUtil.d(TAG, "attr1--" + (attr1 == null ? "" : attr1.getAttrvalue()));
                            MinePage.this.device.status=(uSDKDeviceStatusConst.STATUS_READY == device.getStatus() ? "1" : "0");
                            MinePage.this.device.temcool=attr1 == null ? "" : attr1.getAttrvalue();
                            MinePage.this.device.temnormal=attr2 == null ? "" : attr2.getAttrvalue();
                            MinePage.this.device.temsocool=attr3 == null ? "" : attr3.getAttrvalue();
                            refreshDeviceLayout();
                            break;
                        }
                    }
                    break;
			}
		}

	};

	/**
	 * Each call starts a new thread for the network request. A null response posts nothing, so the
	 * panels keep their current state. Result "00000" posts success or failure depending on the
	 * list, and any other result posts GET_DEVICE_FAILED.
	 */
	public void getDevice(){

		new Thread(){
			public void run() {
				super.run();
				HttpUserGetDeviceDomain d = Http2Service.getUserDevice(AppInfoCache.getUSERID(getActivity()));
				if(d!=null){
					if("00000".equals(d.result)){
						// 请求成功
						if(d.data!=null && d.data.size() > 0){
						    LogUtil.e(TAG, "接口设备数量：" + d.data.size());
							// Only the first bound device is kept; this page never looks at later
							// entries.
							device = d.data.get(0);

							//缓存设备
							DeviceDomain dd = new DeviceDomain();
							dd.mac = device.mac;
							dd.name = device.name;
							dd.wifitype = device.wifitype;
							dd.smartLinkSoftwareVersion = device.versionmyself;
							dd.versiondevfile = device.versiondevfile;
							dd.hardwarever = device.hardwarever;
							dd.eprotocolver = device.eprotocolver;
							dd.isonline = device.isonline;
							dd.smartLinkPlatform = device.platformver;
							CommDBDAO.getInstance(getActivity()).setDeviceInfo(dd, AppInfoCache.getUSERNAME(getActivity()));

						} else {
							device = null;
						}

						// 没有绑定设备时显示添加设备布局
						uiHandler.sendEmptyMessage(device != null ? GET_DEVICE_SUCCESS : GET_DEVICE_FAILED);
					} else {
						uiHandler.sendEmptyMessage(GET_DEVICE_FAILED);
					}
				}
			}
		}.start();
	}
	/**
	 * 获取头像
	 */
	private void getHeadBitmap() {

		Thread thread = new Thread(){
			public void run(){

				// Requires a non-empty headLmge. A cached path in AppInfoCache.headLarge is
				// decoded from disk. Otherwise the image is downloaded, decoded, written as a
				// quality-100 JPEG and recorded with insertProfile, so a later call reads the
				// local file instead.
				if(AppInfoCache.userProfile!=null && AppInfoCache.userProfile.headLmge!=null && !AppInfoCache.userProfile.headLmge.equals("")){
					try{
						if(AppInfoCache.headLarge!=null && !AppInfoCache.headLarge.equals("")){
							FileInputStream in = new FileInputStream(AppInfoCache.headLarge);
							try {
								userBitmap = BitmapFactory.decodeStream(in);
							} finally {
								// Closing in finally releases the file even if decoding throws.
								in.close();
							}
							Message msg = new Message();
							msg.what = GET_HEAD_ICON_SUCCESS;
							uiHandler.sendMessage(msg);
						}else{
							byte[] headByte = Http2Service.getHeadStream(AppInfoCache.userProfile.headLmge);
							userBitmap = BitmapFactory.decodeByteArray(headByte,0,headByte.length);
							// The file name is USER_ICON_URL followed by the current millisecond
							// timestamp and ".jpg", so each download gets a fresh name.
							AppInfoCache.headLarge = UserInfoActivity.USER_ICON_URL+Calendar.getInstance().getTimeInMillis()+".jpg";
							FileOutputStream out = new FileOutputStream(AppInfoCache.headLarge);
							try {
								userBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
							} finally {
								out.close();
							}
							CommDBDAO.getInstance(getActivity()).insertProfile(AppInfoCache.userProfile, AppInfoCache.getUSERNAME(getActivity()), AppInfoCache.headLarge, AppInfoCache.headIcon);

							Message msg = new Message();
							msg.what = GET_HEAD_ICON_SUCCESS;
							uiHandler.sendMessage(msg);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		thread.start();
	}

	/**
	 * Used by the forum entry: it marks jumptologin and then starts login from the fragment
	 * itself, not from the hosting activity.
	 */
	private void StartLoginActivity() {

		Intent intent = new Intent(getActivity(), LoginActivity.class);

		Log.e("warn", "########enter next activity########");
		jumptologin = true;
		startActivity(intent);

	}
}
