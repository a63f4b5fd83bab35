/*
 * Hosts three tab fragments in one activity and switches between them by hiding all three and
 * showing the chosen one, initialising each fragment's data on its first visit. The food tab needs
 * a non-empty access token: tapping it while logged out opens LoginActivity, and onResume
 * re-initialises or reloads the food fragment when the user returns. A QR-scan result reaching
 * onActivityResult is parsed and sent to a bind call on a worker thread, and an update check runs
 * on another thread at start. Worker threads report back through handler, which also times the
 * two-press back exit.
 */
package com.galdarix.fridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.html.HttpHelper;
import com.welrerio.haier.refrigerator.comm.util.ShowToast;
import com.welrerio.haier.refrigerator.domain.http.service.HttpAppUpdateDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.wifi.WifiUtil;
import com.galdarix.food.FoodActivity;
import com.galdarix.fridge.mine.activity.login.LoginActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class MainActivity extends TitleActivity {
	
	/**
	 * Index 0, 1 and 2 hold the fragments from the huodong, foodmanage and wode containers, in
	 * that order; currentTab and tabInitValue use the same indexes.
	 */
	private List<BaseFragment> fragmentList;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	@ViewInject(click = "onClick", id = R.id.huodong)
	View menu_huodong;
	@ViewInject(click = "onClick", id = R.id.quanquan)
	View menu_quanquan;
	@ViewInject(click = "onClick", id = R.id.wode)
	View menu_wode;
	@ViewInject(id = R.id.title_layout)
	View title_layout;
	private SharedPreferences sp;
	private FoodActivity mfoodmanage;
	private MinePage mminepage;
	private String TAG = MainActivity.class.getSimpleName();
	/**
	 * Access token captured when the activity is created; onResume compares it with the current
	 * token to decide whether the food fragment must re-initialise.
	 */
	private String IsLogined=AppInfoCache.getACCESSTOKEN();
	private int currentTab = 0;
	/**
	 * One flag per tab, set the first time that tab's initData runs so it runs only once.
	 */
	private boolean[] tabInitValue = new boolean[3];

	private static final int ON_BACK_FIRST = 1;
	private static final int ON_BACK_SECOND = 2;
	private static final int BIND_SUCCESS=11;
	private static final int BIND_FAILED=12;
	/**
	 * True for about two seconds after the first back press; a second press in that window exits.
	 */
	private boolean exit_status = false;

	/**
	 * Fixed device description sent with every bind request in onActivityResult; isonline is sent
	 * as "1" or "0".
	 */
	String nameString="mybingxiang";
	String versionmyself="e_2.0.00";
	String eprotocolver="2.00";
	String versiondevfile="0.0.0";
	String hardwarever="g_2.0.00";
	String platformver="UHOME_TFT_FRIDGE";
	boolean isonline=true;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_main);
		menu_huodong.setSelected(true);
		title.setText(getResources().getString(R.string.main_menu1));
		sp = getSharedPreferences(AppInfoCache.HaierSharePre,
				Context.MODE_PRIVATE);
		initView();
		checkUpdate();
	}

	private void initView() {
		fragmentList = new ArrayList<BaseFragment>();
		fragmentManager = this.getSupportFragmentManager();
		fragmentList.add((BaseFragment) fragmentManager
				.findFragmentById(R.id.huodong_fragment));
		fragmentList.add((BaseFragment) fragmentManager
				.findFragmentById(R.id.foodmanage_fragment));
		fragmentList.add((BaseFragment) fragmentManager
				.findFragmentById(R.id.wode_fragment));
		Log.e("jjjjjjjjjjjj", "kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");
		fragmentTransaction = fragmentManager.beginTransaction();
		// All three are hidden and tab 0 shown in one transaction, so exactly one fragment is
		// visible after commit.
		fragmentTransaction.hide(fragmentList.get(0)).hide(fragmentList.get(1)).hide(fragmentList.get(2));
		fragmentTransaction = obtainFragmentTransaction(fragmentTransaction, 0);
		fragmentTransaction.show(fragmentList.get(0)).commit();
		LogUtil.e(TAG, "show(fragmentList.get(0))");
		tabInitViewInitData(currentTab);
		Log.e("mainactivity", "&&&&&&&&&&&&&after InitResource&&&&&&&&&&&&&&&&&");
		// The references come from the list by cast, so the layout must hold a FoodActivity and a
		// MinePage in those containers or a ClassCastException follows.
		mfoodmanage =new FoodActivity();
		mfoodmanage=(FoodActivity)fragmentList.get(1);
		mminepage=new MinePage();
		mminepage=(MinePage)fragmentList.get(2);
	}

	/**
	 * Calls initData for the given tab only on its first visit, then hides the title bar for tab 1
	 * and shows it for the other tabs.
	 */
	private void tabInitViewInitData(int ord) {
		if (!tabInitValue[ord]) {
			tabInitValue[ord] = true;
			fragmentList.get(ord).initData();
		}

		if (ord==1) {
			title_layout.setVisibility(View.GONE);
		} else {
			title_layout.setVisibility(View.VISIBLE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.huodong:
			if (currentTab != 0) {
				fragmentTransaction=fragmentManager.beginTransaction()
						.hide(fragmentList.get(0))
						.hide(fragmentList.get(1))
						.hide(fragmentList.get(2));
				fragmentTransaction = obtainFragmentTransaction(
						fragmentTransaction, 0);
				fragmentTransaction.show(fragmentList.get(0)).commit();
				title.setText(getResources().getString(R.string.main_menu1));
				menu_huodong.setSelected(true);
				menu_quanquan.setSelected(false);
				menu_wode.setSelected(false);
				currentTab = 0;
				tabInitViewInitData(currentTab);
			}
			break;
		case R.id.quanquan:
			if(IsLogin()){
				// Logged in but the food fragment has no token yet, so it is initialised from the
				// login before the tab is shown.
				if(TextUtils.isEmpty(mfoodmanage.mfoodmanagetoken)){
					Log.e("mainactivity","IsLogin()&&TextUtils.isEmpty(mfoodmanage.mfoodmanagetoken)");
				    mfoodmanage.initfromlogin();
				}
			}	
			// Unlike the other tabs, this also runs when already on tab 1 while logged out, so
			// each tap reopens LoginActivity; the food tab is still shown behind it.
			if (currentTab != 1||!IsLogin()) {//如果是未登陆状态，点击食物管理就要先登陆
				if(!IsLogin()){
					StartLoginActivity();
				}
				fragmentTransaction=fragmentManager.beginTransaction()
						.hide(fragmentList.get(0))
						.hide(fragmentList.get(1))
						.hide(fragmentList.get(2));
				fragmentTransaction = obtainFragmentTransaction(
						fragmentTransaction, 1);
				fragmentTransaction.show(fragmentList.get(1)).commit();
				Log.e("&&&&&&&&&&show", "****************************************");
				title.setText(getResources().getString(R.string.main_menu4));
				menu_huodong.setSelected(false);
				menu_quanquan.setSelected(true);
				menu_wode.setSelected(false);
				currentTab = 1;
				tabInitViewInitData(currentTab);
			}
			break;
		case R.id.wode:
			if (currentTab != 2) {
				fragmentTransaction=fragmentManager.beginTransaction()
						.hide(fragmentList.get(0))
						.hide(fragmentList.get(1))
						.hide(fragmentList.get(2));
				fragmentTransaction = obtainFragmentTransaction(
						fragmentTransaction, 2);
				fragmentTransaction.show(fragmentList.get(2)).commit();
				title.setText(getResources().getString(R.string.main_menu3));
				menu_huodong.setSelected(false);
				menu_quanquan.setSelected(false);
				menu_wode.setSelected(true);
				currentTab = 2;
				tabInitViewInitData(currentTab);
			}
			break;
		}
	}

	private FragmentTransaction obtainFragmentTransaction(
			FragmentTransaction fragmentTransaction, int index) {
		return fragmentTransaction;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.e(TAG, "onActivityResult-requestCode:"+requestCode);
		if(data!=null&&data.getExtras()!=null){
			if(requestCode==1001){
				final String result=data.getExtras().getString("result");
				if(!isCodeFormat(result)){
					ShowToast.showToast("清扫描正确的二维码！"+result, this);
					return;
				}
				
				LogUtil.e(TAG, "result:"+result);
				// A valid code has at least 76 characters: the first 64 are the wifi type and
				// characters 64 to 75 are the 12-character MAC, upper-cased. For an 80-character
				// code the last 4 characters are ignored.
				final String wifiType=result.substring(0, 64);
				final String mac=result.substring(64,76).toUpperCase();
				if(!WifiUtil.isNetworkAvailable(this)){
					ShowToast.showToast("网络连接异常！", this);
					return;
				}
				
				DialogHelper.showRoundProcessDialog(this,"正在绑定，请稍候...",false);
				// The bind call blocks, so it runs on a new thread and reports through handler;
				// the progress dialog stays up until BIND_SUCCESS or BIND_FAILED dismisses it.
				new Thread(){
					public void run() {
						HttpResultDomain mHttpResultDomain=Http2Service.bindingFridge(mac, AppInfoCache.getUSERID(MainActivity.this), wifiType, nameString, versionmyself, eprotocolver, versiondevfile, hardwarever, platformver, isonline?"1":"0");
						// "00000" in result marks success, after which the bound MAC is saved
						// under "mac" in the shared preferences. Any other result, including a
						// null response, goes to BIND_FAILED with the response as msg.obj.
						if(mHttpResultDomain!=null&&"00000".equals(mHttpResultDomain.result)){
							handler.sendEmptyMessage(BIND_SUCCESS);
							SharedPreferences mySharedPreferences= getSharedPreferences(AppInfoCache.HaierSharePre, Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = mySharedPreferences.edit();
							editor.putString("mac", mac);
							editor.commit();
						}else{
							Message msg=new Message();
							msg.what=BIND_FAILED;
							msg.obj=mHttpResultDomain;
							handler.sendMessage(msg);
						}
						
					};
				}.start();
			}
		}
	}

	private final int CHECK_UPATE_DATE=21;
	
	private Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ON_BACK_FIRST:
				//保持状态2秒
				exit_status = true;
				// The delayed ON_BACK_SECOND clears the flag 2000 ms later, closing the exit
				// window.
				handler.sendEmptyMessageDelayed(ON_BACK_SECOND, 2000);
				break;
			case ON_BACK_SECOND:
				exit_status = false;
				break;
				 case BIND_SUCCESS:
					 DialogHelper.cancelRoundDialog();
					 ShowToast.showToast("绑定成功",MainActivity.this);
					 if(currentTab==2){
							((MinePage) fragmentList.get(2)).getDevice();
					 }
					 break;
				 case BIND_FAILED:
					 DialogHelper.cancelRoundDialog();
					 HttpResultDomain mHttpResultDomain=(HttpResultDomain) msg.obj;
					 // A null response gives the failure toast with no server text.
					 ShowToast.showToast("绑定失败："+(mHttpResultDomain!=null?mHttpResultDomain.retInfo:""),MainActivity.this);
					break;
				case CHECK_UPATE_DATE:
					final HttpAppUpdateDomain domain=(HttpAppUpdateDomain) msg.obj;
						// The message can arrive after the activity has begun finishing; in that
						// case no dialog is shown.
						if(isFinishing()){
							Log.e("jieshu", "**************&&&&&&&&&&&&&&&&&&&&&&");
							LogUtil.d(TAG, "已经finish了，不弹出");
							return;
						}
					 DialogHelper.getBaseDialogWithText(MainActivity.this, domain.description, new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									LogUtil.e("Welcome", "调用下载"+domain.resId);
									// The download blocks, so it runs on its own thread, and the
									// installer opens only if a file came back.
									new Thread(){
										public void run() {
											super.run();
											File apk = HttpHelper.downLoadFile(domain.resId,getApkFilePath());
											LogUtil.e(TAG, "下载完毕了");
											if (apk != null) {
												openFile(MainActivity.this, apk);
											}
										};
									}.start();
								}
							}, null).show();
					default:
						break;
			}
		}
	};
	
	
	private boolean isCodeFormat(String code){
		// Only the length is checked: null, empty or under 76 characters fails, and anything
		// longer passes and is split by index.
		if(TextUtils.isEmpty(code)||code.length()<76) return false;
		return true;
	}
	
	private boolean IsLogin(){
		if(TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())){
			return false;
		}
		return true;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		Log.e("jjjjjjjjjjjjjj", "^^^^^^^^^^^^^^^^6setUserVisibleHint&&&&&^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		LogUtil.e(TAG, "AppInfoCache.getACCESSTOKEN() present:" + IsLogin());
		// On the food tab with a token that differs from the recorded one, the fragment
		// re-initialises and the new token is recorded, so this runs once per change.
		if(currentTab==1&&IsLogin()){
			if(IsLogined!=AppInfoCache.getACCESSTOKEN()){//如果没有获取过，就初始化一下
				Log.e("IsLogin", "^^^^^^^^^^^^^^^^6setUserVisibleHint&&&&&^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
				mfoodmanage.initfromlogin();
				IsLogined=AppInfoCache.getACCESSTOKEN();
			}
		}
		if(currentTab==1&&IsLogin()&&mfoodmanage.isaddfood){ //如果添加了食物管理
			mfoodmanage.new LoadFoodTask().execute();
			mfoodmanage.isaddfood=false;
		}
		// The flag is cleared whatever tab is showing, so the reload happens only if the food tab
		// is current at this resume.
		if(AppInfoCache.isFoodPop){//如果加载一次后弹窗
			if(currentTab==1&&IsLogin()){
				mfoodmanage.new LoadFoodTask().execute();
			}
			AppInfoCache.isFoodPop=false;
		}
		// Opens ForumPage only if the user is back on the mine tab and logged in; the flag is
		// cleared either way.
		if(mminepage.jumptologin){ //如果在mine界面未登陆点击跳转到forum界面
			if(currentTab==2&&IsLogin()){
				Intent intent=new Intent( );
				intent.setClass(MainActivity.this, ForumPage.class);
				MainActivity.this.startActivity(intent);
			}
			mminepage.jumptologin=false;
		}
	}
	
	private void StartLoginActivity(){
		Intent intent=new Intent(this,LoginActivity.class);
		Log.e("warn", "########enter next activity########");
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// On the food tab the fragment handles back first, and if it returns true the
				// press ends here.
				if(currentTab==1){
					boolean foodkeydown=mfoodmanage.onKeyDown(KeyEvent.KEYCODE_BACK, event);
					if(foodkeydown){
						return true;
					}
				}
				// The first press shows the hint and posts ON_BACK_FIRST, and exit_status turns
				// true once the handler runs it. A second press within the 2000 ms window reports
				// the kill to the analytics agent and ends the process.
				if (exit_status == false) {
					ShowToast.showToast("再按一次退出程序", this);
					handler.sendEmptyMessage(ON_BACK_FIRST);
				} else {
					// exit
					MobclickAgent.onKillProcess(this);
					System.exit(0);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void checkUpdate(){
		// The network fetch and package lookup run off the UI thread; only a newer version posts
		// CHECK_UPATE_DATE, which shows the dialog on the UI thread.
		new Thread(){
			public void run() {
				HttpAppUpdateDomain domain = Http2Service.getAppVersionLatest(AppInfoCache.APPID);
				PackageManager pm = getPackageManager();
				PackageInfo pi;
				try {
					pi = pm.getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					return;
				}
				
				if(domain!=null&&domain.version!=null&&isNewerVersion(domain.version, pi.versionCode)){
					Message msg=new Message();
					msg.what=CHECK_UPATE_DATE;
					msg.obj=domain;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}
	
	/**
	 * Compares numerically when the server string parses as a long, so "25" against 24 is newer.
	 * Otherwise it falls back to string order: "2.1" against "24" compares '.' with '4', and '.'
	 * sorts first, so it is not newer.
	 */
	private boolean isNewerVersion(String server, int current) {
		try {
			return Long.parseLong(server.trim()) > current;
		} catch (NumberFormatException e) {
			return server.compareTo(current + "") > 0;
		}
	}
	
	/**
	 * Builds the APK path under the app's external files directory and creates the subdirectory if
	 * it does not exist yet.
	 */
	public String getApkFilePath() {
		String apkPath = getExternalFilesDir(null)
				+ File.separator + "Haier/newFridge.apk";
		File apkDirFile = new File(getExternalFilesDir(null)
				+ File.separator + "Haier");
		if (!apkDirFile.exists()) {
			apkDirFile.mkdirs();
		}
		return apkPath;
	}
	
	private void openFile(Context context, File file) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");
		if (Build.VERSION.SDK_INT > 23) {
			intent.setDataAndType(FileProvider.getUriForFile(context,
					"com.galdarix.uhome.appliance.provider", file),
					"application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
		}

		context.startActivity(intent);
	}
	
	/**
	 * Copies the inherited left, right and title views when constructed, so it must be created
	 * after those fields are set.
	 */
	class MyHandler extends Handler {
		public Button left_b;
		public Button right_b;
		public TextView mtitle;  
		public MyHandler(){  
			left_b = leftBtn;  
			right_b= rightBtn; 
			mtitle=title;
		} 
	}
}
