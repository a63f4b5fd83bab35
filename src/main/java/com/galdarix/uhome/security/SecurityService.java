/*
 * Polls every five seconds for camera pictures of the stored device and raises a notification when
 * camera "1" has uploaded a picture newer than the last one seen. A handler on the main thread
 * reposts a runnable that starts a worker thread; that thread checks the stored unbind flag,
 * fetches the download result through UserAService and keeps it as JSON in the shared request
 * field. A non-empty pictures list is handed back to messageHandler, which runs init to compare
 * creation times, store the newest one and the red-dot flag, and then post a second message that
 * shows the notification. Polling stops when onDestroy removes the runnable.
 */
package com.galdarix.uhome.security;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityService extends Service{
	String path= "http://203.0.113.10:40000/lechu/device/image/filedownload";
	String request;
	Context context;
	String security_str;
	Handler handler;
	/**
	 * Reposts itself after each run, so polling repeats every 5 s; run2 only starts a thread, so
	 * this runnable never blocks the main thread.
	 */
	Runnable runnable=new Runnable() {
		@Override
		public void run() {
			run2();
			handler.postDelayed(this, 5000L);
		}
	};
	@Override
	public IBinder onBind(Intent intent) {
		context=this;
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		context=this;
		handler=new Handler();
		// The first poll comes 5 s after creation, not immediately.
		handler.postDelayed(runnable, 5000L);
	}
	@Override
	public void onDestroy() {
		// Stops further reposting only; a worker thread already started still finishes and may
		// still post messages.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}
	private void run2(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				String uhomeId=SharedPreferencesUtils.getInstance(context).getSecurityId();
				//获取解绑的情况
				String flag=SharedPreferencesUtils.getInstance(context).getSecurityUbd();
				if(flag.equals("1")){
					//已经解绑
					System.out.println("已经解绑=======");
				}else{
					System.out.println("已经绑定+++++++");
					HttpDownloadFileDto dto=UserAService.uhomeDeviceImageDownload(uhomeId);
					// A null dto leaves request null, which the check below filters out; request
					// is reparsed later by init on the main thread.
					request=dto==null?null:new Gson().toJson(dto);
					if(request!=null&&!request.equals("")&&!request.equals("-1")){
						String retResult = "";
						try {
							JSONObject jsonObject=new JSONObject(request);
							retResult = jsonObject.getJSONObject("retResult").getString("pictures");
						} catch (JSONException e) {e.printStackTrace();}
						if(!retResult.equals("[]")){
							//返回结果不为空才解析存储
							messageHandler.sendEmptyMessage(0x00);
						}
					}
				}
			}
		}).start();
	}
	private Handler messageHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0x00:
				// The last seen createTime, read once before init compares every picture against
				// it.
				security_str=SharedPreferencesUtils.getInstance(context).getSecurityTime();
				init();
				break;
			case 0x01:
				showNotification();
				break;
			default:
				break;
			}
		};
	};
	private void init(){
		String retResult = null;
		try {
			JSONObject jsonObject=new JSONObject(request);
			retResult = jsonObject.getJSONObject("retResult").getString("pictures");
			JSONArray jsonArray_imgdown=new JSONArray(retResult);
			for (int i=0;i<jsonArray_imgdown.length();i++){
				JSONObject itemobj=jsonArray_imgdown.optJSONObject(i);
				String cameraId=itemobj.getString("cameraId");
				// Camera "2" entries are skipped, so only camera "1" pictures can raise an alert.
				if(cameraId.equals("2")){
				}else{
					if(cameraId.equals("1")){
						String creat_time=itemobj.getString("createTime");
						 // An empty stored time means nothing has been seen yet, so any picture
						 // counts; otherwise times compare as longs, e.g. stored 1000 and
						 // createTime 1500 stores 1500 and alerts, while 900 is ignored.
						 // security_str is not refreshed inside the loop, so each newer picture
						 // sends its own message.
						 if(security_str.trim().isEmpty()||Long.parseLong(creat_time.trim())>Long.parseLong(security_str.trim())){
							 SharedPreferencesUtils.getInstance(context).setSecurityTime(creat_time);
	                            //有新上传图片
							 SharedPreferencesUtils.getInstance(context).setSecurityRed("1");
							 messageHandler.sendEmptyMessage(0x01);
	                     }
					}
				}
			}
		} catch (JSONException e) {e.printStackTrace();}	
	}
	private void showNotification() {
		NotificationManager mNManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("myhome", "yes");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// extras each time.
		PendingIntent contentIntent=PendingIntent.getActivity(this, 0x01, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder=null;
		builder=new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.ic_launcher)
		.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher))
		.setContentTitle("馨厨")
		.setWhen(System.currentTimeMillis())
		.setContentIntent(contentIntent);
		Notification notification=builder.build();
		// Auto-cancel removes the notification once tapped; DEFAULT_ALL adds the default sound,
		// vibration and lights.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults=Notification.DEFAULT_ALL;
		notification.ledARGB=Color.BLUE;
		notification.ledOnMS=5000;
		// The fixed id 0 makes each new alert replace the previous one instead of stacking.
		mNManager.notify(0x00, notification);
	}	
}
