/*
 * Builds the side menu view for a SlidingMenu and wires each entry to open a page of the app.
 * getInstance keeps one shared object whose stored context is used only when getMenuView gets no
 * activity. getMenuView inflates the menu layout, sets the health entry's visibility from a cached
 * flag, and attaches click listeners. The fridge and food entries replace the current page, while
 * the other entries open their page on top of it. The food, after-sale and health entries first
 * look up the bound device for the cached user name and show a toast instead when it has no MAC.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.ui.activity.control.ControlManageActivity;
import com.welrerio.haier.refrigerator.ui.activity.foodmanage.FoodManageActivity;
import com.welrerio.haier.refrigerator.ui.activity.msg.MsgSessionMainActivity;
import com.welrerio.haier.refrigerator.ui.activity.settings.AfterSaleActivity;
import com.welrerio.haier.refrigerator.ui.activity.settings.FeedbackActivity;
import com.welrerio.haier.refrigerator.ui.activity.settings.SettingsActivity;
import com.welrerio.haier.refrigerator.ui.activity.yangsheng.HealthDietregimenActivity;
import com.galdarix.uhome.appliance.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingMenuView {

	/** 当前上下文 */
	private Context context = null;
	
	/** 单例实例 */
	private static SlidingMenuView instance = null;

	/**
	 * Stores whatever context it is given, so the application-context conversion happens only
	 * through getInstance.
	 */
	public SlidingMenuView(Context context) {
		this.context = context;
	}

	/**
	 * Only the application context of the first caller is kept; later calls return the same
	 * instance and ignore their argument. Menus start activities from the activity passed to
	 * getMenuView.
	 */
	public synchronized static SlidingMenuView getInstance(Context context) {
		if (instance == null) {
			instance = new SlidingMenuView(context.getApplicationContext());
		}
		return instance;
	}
	
	public View getMenuView(final SlidingMenu slidingMenu,
			final Activity activity, final String activityName) {
		// Inflating and every listener below use this local context, so pages are started from the
		// calling activity when one is given and from the stored context otherwise.
		final Context context = activity != null ? activity : this.context;
		View menu = LayoutInflater.from(context).inflate(R.layout.comm_include_user_menu_main, null); // 实例化一个菜单栏的视图
		menu.findViewById(R.id.ll_control).setOnClickListener(new OnClickListener() { // 冰箱按钮点击事件

					@Override
					public void onClick(View v) {
						// activityName is the caller's own page name; matching it only closes the
						// menu rather than restarting the page already on screen.
						if (activityName.equals("ControlManageActivity")) { // 当点击的是当前页面，直接滑出菜单栏
							slidingMenu.showContent();
						} else { // 当点击的不是当前页面，跳转到冰箱页面
							Intent in = new Intent(context, ControlManageActivity.class);
							context.startActivity(in);
							// Finishing the caller means the back key does not return to the page
							// the menu was opened from.
							activity.finish();
						}
					}
				});
		menu.findViewById(R.id.ll_my_food).setOnClickListener(new OnClickListener() { // 我的食物按钮点击事件

					@Override
					public void onClick(View v) {
						if (activityName.equals("FoodManageActivity")) { // 当点击的是当前页面，直接滑出菜单栏
							slidingMenu.showContent();
						} else { // 当点击的不是当前页面，跳转到我的食物页面
							// The device record is read on each click, so a fridge bound after the
							// menu was built is seen without rebuilding the menu.
							DeviceDomain deviceDomain = CommDBDAO.getInstance(context).getDeviceInfo(AppInfoCache.getUSERNAME(context));
							// An empty or null MAC counts as no bound fridge, and the food page is
							// not opened.
							if (TextUtils.isEmpty(deviceDomain.mac)) {
								Toast.makeText(context, context.getResources().getString(R.string.Please_bind_the_refrigerator_and_food_management), Toast.LENGTH_SHORT).show();
							}else{
								Intent in = new Intent(context, FoodManageActivity.class);
								context.startActivity(in);
								activity.finish();
							}
						}
					}
				});
		menu.findViewById(R.id.btn_settings).setOnClickListener( // 设置按钮点击事件
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Settings, after-sale, health, feedback and messages all leave
								// the calling activity open, so back returns to it.
								Intent in = new Intent(context, SettingsActivity.class);
								// This flag lets startActivity work when the fallback context is
								// not an activity.
								in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(in);
							}
						});
		 menu.findViewById(R.id.ll_after_sale).setOnClickListener( // 售后按钮点击事件
	                new OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                    	DeviceDomain deviceDomain = CommDBDAO.getInstance(context).getDeviceInfo(AppInfoCache.getUSERNAME(context));
							if (TextUtils.isEmpty(deviceDomain.mac)) {
								Toast.makeText(context, context.getResources().getString(R.string.Please_bind_refrigerator_check_customer_service_information), Toast.LENGTH_SHORT).show();
							}else{
								Intent in = new Intent(context, AfterSaleActivity.class);
								context.startActivity(in);
							}
	                        
	                    }
	                });
		 // The flag is read once here, when the menu is built; a later change takes effect only
		 // when getMenuView runs again.
		 if(AppInfoCache.isHealth){
		   // The entry and its separator line are shown or hidden together.
		   menu.findViewById(R.id.ll_health).setVisibility(View.VISIBLE); // 健康按钮
		   menu.findViewById(R.id.ll_healthline).setVisibility(View.VISIBLE);
		 }else{
			 menu.findViewById(R.id.ll_health).setVisibility(View.GONE); // 健康按钮
			 menu.findViewById(R.id.ll_healthline).setVisibility(View.GONE);
		 }
		 // The listener is attached even when the entry is hidden, so it fires only while the
		 // entry is visible.
		 menu.findViewById(R.id.ll_health).setOnClickListener( // 健康按钮点击事件
	                new OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                    	DeviceDomain deviceDomain = CommDBDAO.getInstance(context).getDeviceInfo(AppInfoCache.getUSERNAME(context));
	                		if (TextUtils.isEmpty(deviceDomain.mac)) {
	                			Toast.makeText(context, context.getResources().getString(R.string.Please_bind_refrigerator_and_health), Toast.LENGTH_SHORT).show();
	                		} else {
	                			//跳转到健康页面
	                			Intent i = new Intent(context, HealthDietregimenActivity.class);
	                			context.startActivity(i);
	                		}
	                    }
	                });
		menu.findViewById(R.id.tv_feedback).setOnClickListener( // 我要反馈按钮点击事件
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent in = new Intent(context, FeedbackActivity.class);
								context.startActivity(in);
							}
						});
		menu.findViewById(R.id.view_msg).setOnClickListener( // 消息按钮点击事件
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent in = new Intent(context, MsgSessionMainActivity.class);
						context.startActivity(in);
					}
				});
		// The view is returned unattached because inflate was given no parent; the caller adds it
		// to the sliding menu.
		return menu;
	}
}
