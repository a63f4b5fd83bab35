package com.welrerio.haier.refrigerator.cache;

import android.content.Context;
import android.content.Intent;

import com.welrerio.haier.refrigerator.service.CoreService;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKLogLevelConst;
import com.galdarix.uhome.usdk.api.uSDKManager;

/**
 * Process-wide holder of the uSDK manager. Only the context from the first getInstance call is
 * kept, and later contexts are ignored.
 */
public class USDKCache {
	private static USDKCache mInstance = null;
	private static final String TAG = USDKCache.class.getSimpleName();
	public static boolean START_USDK_SUCCESS = false;
	uSDKManager mUsdkManager;
	uSDKErrorConst mCommond_result;
	Context context;
	private StartSdkThread startSdkThread;
	private boolean startUSDKRunning = false; 

	private USDKCache(Context context){
		this.context = context;
		 mUsdkManager = uSDKManager.getSingleInstance();
	}

	public static USDKCache getInstance(Context context){
		if(mInstance == null){
			mInstance = new USDKCache(context);
		}
		return mInstance;
	}
	
	/**
	 * usdk启动 uSDKManager.getSingleInstance().startSDK()
	 *
	 */
	public void startUSDK(){
		// A call is ignored while a start is in progress or while the previous start thread is
		// still alive.
		if(!startUSDKRunning){
			if(startSdkThread == null || startSdkThread.getState() == Thread.State.TERMINATED){
				startSdkThread = new StartSdkThread();
				startSdkThread.start();
			}
		}
	}

	private class StartSdkThread extends Thread{

		public StartSdkThread() {}

		@Override
		public void run() {
			super.run();
			startUSDKRunning = true;
			initUSDKLog();
			doStartUSDK();
			startUSDKRunning = false;
		}
		
	}
	
	private void initUSDKLog() {
		mUsdkManager.initLog(uSDKLogLevelConst.USDK_LOG_DEBUG, true);
	}
	
	private void doStartUSDK(){
		//先停止usdk 防止usdk没有停止
		mUsdkManager.stopSDK();
		// CoreService is started, and START_USDK_SUCCESS is set, only on RET_USDK_OK. Any other
		// result clears the flag.
		mCommond_result = mUsdkManager.startSDK(context);
		if(mCommond_result == uSDKErrorConst.RET_USDK_OK){
			startCoreService();
			START_USDK_SUCCESS = true;
		}else{
			START_USDK_SUCCESS = false;
		}
	}
	
	/**
	 * 停止usdk 
	 *
	 */
	public void stopSDK(){
		mUsdkManager.stopSDK();
	}
	
	private void startCoreService() {
		Intent intent = new Intent(context, CoreService.class);
		intent.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
		context.startService(intent);
	}
}
