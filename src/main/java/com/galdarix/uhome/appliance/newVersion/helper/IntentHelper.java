/*
 * Builds and reads the Intents and Bundles used to move between screens. It chooses the new or old
 * main screen by comparing the installed versionCode with INT_VERSION, and it sends users without
 * an access token to LoginMainActivity. The bundle builders and the getFridgeBundle, getBundle and
 * startActivityWithExtraArray family write under the key constants, and the matching getters read
 * the same keys back from an Activity's Intent. The class name variants resolve a class by
 * reflection before starting it.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;

import java.io.Serializable;

public class IntentHelper {
  private static final String TAG = IntentHelper.class.getSimpleName();
  public static final int POBIJI = 1;

  /**
   * Keys shared by the device bundle builders and the getters below. DEVICE is reused for PoBiJi,
   * kettle and freezer objects, so the reading screen must expect the same type that was written.
   */
  public static final String DEVICE_NAME = "device_name";
  public static final String DEVICE = "device";
  public static final String DEVICE_BEAN = "device_bean";
  public static final String FRIDGE_DOMAIN = "fridge_domain";
  /**
   * versionCode threshold: values at or above it open NewMainActivity.
   */
  public static final int INT_VERSION = 2017051000;
  /**
   * getAlarmPushVersion is true for versionCode values at or below this.
   */
  public static final int INT_VERSION_ALARM = 2018011900;

  /**
   * Keys for the generic extras: getBundle writes PARCELABLE or SERIALIZABLE and
   * startActivityWithExtraArray writes ARRAY, and getParcelable, getSerializable and
   * getIntentExtraArray read them back.
   */
  public static final String ARRAY = "array";
  public static final String PARCELABLE = "parcelable";
  public static final String SERIALIZABLE = "Serializable";

  /**
   * 根据版本获取主界面的Intent
   */
  public static Intent getMainIntent(Context context) {
    // If the package lookup fails, this falls back to MainActivity. For example, a versionCode
    // equal to INT_VERSION gets NewMainActivity, and one less gets MainActivity.
    Intent intent;
    PackageInfo packageInfo = getPackageInfo(HaierApp.getContext());
    if (packageInfo == null) {
      Log.e(TAG, "getMainIntent: null");
      intent = new Intent(context, MainActivity.class);
    } else if (packageInfo.versionCode >= INT_VERSION) {
      Log.e(TAG, "getMainIntent: 新界面");
      intent = new Intent(context, NewMainActivity.class);
    } else  {
      Log.e(TAG, "getMainIntent: 旧界面");
      intent = new Intent(context, MainActivity.class);
    }
    return intent;
  }

  public static boolean getAlarmPushVersion() {
    PackageInfo packageInfo = getPackageInfo(HaierApp.getContext());
    // Returns false when the package lookup fails, so true needs both a found package and
    // versionCode <= INT_VERSION_ALARM.
    return packageInfo != null && packageInfo.versionCode <= IntentHelper.INT_VERSION_ALARM;
  }

  /**
   * 设置底部导航栏
   */
  public static void setButtomNav(Activity activity, int index) {
    // Returns on null. The two instanceof checks are independent, and any other Activity type is
    // ignored.
    if (null == activity) {
      return;
    }
    if (activity instanceof MainActivity) {
      MainActivity mainActivity = (MainActivity) activity;
      mainActivity.setButtomNav(index);
    }
    if (activity instanceof NewMainActivity) {
      NewMainActivity mainActivity = (NewMainActivity) activity;
      mainActivity.setButtomNav(index);
    }
  }

  @Nullable
  private static PackageInfo getPackageInfo(Context context) {
    PackageInfo packageInfo = null;
    PackageManager packageManager = context.getPackageManager();
    try {
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return packageInfo;
  }

  public static Class<?> getMainActivityClass() {
    Class<?> clss;
    // Uses the same threshold as getMainIntent, reading versionCode straight from the lookup
    // result.
    if (getPackageInfo(HaierApp.getContext()).versionCode >= INT_VERSION) {
      clss = NewMainActivity.class;
    } else  {
      clss = MainActivity.class;
    }
    return clss;
  }

  /**
   * A null or empty token starts LoginMainActivity and returns false, so callers should abandon
   * their own navigation on false.
   */
  public static boolean checkLogin(Context context) {
    boolean isLogin = true;
    if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
      context.startActivity(new Intent(context, LoginMainActivity.class));
      isLogin = false;
    }
    return isLogin;
  }

  /**
   * Writes each argument only when it is non-null (the name only when non-empty), so a reader gets
   * null for anything omitted.
   */
  public static Bundle getFridgeBundle(FridgeDescribeDomain domain, DeviceBean bean, String deviceName) {
    Bundle bundle = new Bundle();
    if (domain != null) bundle.putSerializable(FRIDGE_DOMAIN, domain);
    if (bean != null) bundle.putParcelable(DEVICE_BEAN, bean);
    if (!TextUtils.isEmpty(deviceName)) bundle.putString(DEVICE_NAME, deviceName);
    return bundle;
  }

  public static Bundle getPoBiJiBundle(DevicePoBiJi device, DeviceBean bean, String deviceName) {
    Bundle bundle = new Bundle();
    if (device != null) bundle.putParcelable(DEVICE, device);
    if (bean != null) bundle.putParcelable(DEVICE_BEAN, bean);
    if (!TextUtils.isEmpty(deviceName)) bundle.putString(DEVICE_NAME, deviceName);
    return bundle;
  }

  public static Bundle getKettleBundle(DeviceKettle device, DeviceBean bean, String deviceName) {
    Bundle bundle = new Bundle();
    if (device != null) bundle.putParcelable(DEVICE, device);
    if (bean != null) bundle.putParcelable(DEVICE_BEAN, bean);
    if (!TextUtils.isEmpty(deviceName)) bundle.putString(DEVICE_NAME, deviceName);
    return bundle;
  }

  public static Bundle getFreezerBundle(DeviceFreezer device, DeviceBean bean, String deviceName) {
    Bundle bundle = new Bundle();
    if (device != null) bundle.putParcelable(DEVICE, device);
    if (bean != null) bundle.putParcelable(DEVICE_BEAN, bean);
    if (!TextUtils.isEmpty(deviceName)) bundle.putString(DEVICE_NAME, deviceName);
    return bundle;
  }

  public static DevicePoBiJi getPoBiJi(Activity activity) {
    // getParcelableExtra is generic, so if the stored DEVICE object is another type, a
    // ClassCastException surfaces on return; the kettle and freezer getters below share this key.
    return activity.getIntent().getParcelableExtra(DEVICE);
  }

  public static DeviceKettle getDeviceKettle(Activity activity) {
    return activity.getIntent().getParcelableExtra(DEVICE);
  }

  public static DeviceFreezer getDeviceFreezer(Activity activity) {
    return activity.getIntent().getParcelableExtra(DEVICE);
  }

  public static FridgeDescribeDomain getFridgeDomain(Activity activity) {
    Intent intent = activity.getIntent();
    // Unlike the neighbouring getters, this one checks for a null Intent and returns null when the
    // extra is absent.
    if (intent != null && intent.getSerializableExtra(FRIDGE_DOMAIN) != null) {
      return (FridgeDescribeDomain) intent.getSerializableExtra(FRIDGE_DOMAIN);
    }
    return null;
  }

  public static DeviceBean getDeviceBean(Activity activity) {
    return activity.getIntent().getParcelableExtra(DEVICE_BEAN);
  }

  public static String getDeviceName(Activity activity) {
    return activity.getIntent().getStringExtra(DEVICE_NAME);
  }

  public static <T extends Parcelable> T getParcelable(Activity activity, Class<T> clss) {
    // Reads the PARCELABLE key written by getBundle(Parcelable); clss only fixes the type
    // parameter.
    if (activity.getIntent() != null) {
      return activity.getIntent().getParcelableExtra(PARCELABLE);
    } else {
      return null;
    }
  }

  public static <T extends Serializable> T getSerializable(Activity activity, Class<T> clss) {
    if (activity.getIntent() != null) {
      // This is an unchecked cast, so a type mismatch shows up at the caller's assignment, not
      // here.
      return (T) activity.getIntent().getSerializableExtra(SERIALIZABLE);
    } else {
      return null;
    }
  }

  /**
   * 跳转到对应的Activity，未登录时跳转到登录页
   */
  public static void startActivityIsLogin(Context context, Class<?> clss) {
    // Uses the same empty-token test as checkLogin but returns nothing, so the caller cannot tell
    // which screen opened.
    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
      context.startActivity(new Intent(context, clss));
    } else {
      context.startActivity(new Intent(context, LoginMainActivity.class));
    }
  }

  /**
   * 跳转到对应的Activity，未登录时跳转到登录页
   */
  public static void startActivityIsLogin(Context context, Intent intent) {
    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
      context.startActivity(intent);
    } else {
      context.startActivity(new Intent(context, LoginMainActivity.class));
    }
  }

  public static void startActivity(Context context, Class<?> clss) {
    context.startActivity(new Intent(context, clss));
  }

  public static void startActivityClassName(Context context, String clssName) {
    // An empty name does nothing; an unknown class name is rethrown as a RuntimeException.
    if (!TextUtils.isEmpty(clssName)) {
      Class clss = null;
      try {
        clss = Class.forName(clssName);
      } catch (ClassNotFoundException e) {
        throw new RuntimeException(e);
      }
      startActivity(context, clss);
    }
  }

  public static void startActivityClassName(Context context, String clssName, String url) {
    if (!TextUtils.isEmpty(clssName)) {
      Class clss = null;
      try {
        clss = Class.forName(clssName);
        Intent intent = new Intent(context, clss);
        // Passes url under the fixed key "extra_data_string" for the target to read.
        intent.putExtra("extra_data_string", url);
        context.startActivity(intent);
      } catch (ClassNotFoundException e) {
        throw new RuntimeException(e);
      }
    }
  }


  public static Intent getIntentClassName(Context context, String clssName) {
    Intent intent;
    // An empty name yields a bare Intent with no target component.
    if (TextUtils.isEmpty(clssName)) {
      intent = new Intent();
    } else {
      Class clss;
      try {
        clss = Class.forName(clssName);
        intent = new Intent(context, clss);
      } catch (ClassNotFoundException e) {
        throw new RuntimeException(e);
      }
    }
    return intent;
  }

  public static void startActivityWithBundle(Context context, Class<?> clss, Bundle bundle) {
    Intent intent = new Intent(context, clss);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  /**
   * 传递Parcelable包裹
   */
  public static void startActivityWithParcelable(Context context, Class<?> clss, @Nullable Parcelable parcelable) {
    Intent intent = new Intent(context, clss);
    // getBundle(null) returns an empty bundle, so the target receives no PARCELABLE extra and
    // getParcelable returns null.
    intent.putExtras(getBundle(parcelable));
    context.startActivity(intent);
  }
  /**
   * 传递Serializable包裹
   */
  public static void startActivityWithSerializable(Context context, Class<?> clss, @Nullable Serializable serializable) {
    Intent intent = new Intent(context, clss);
    intent.putExtras(getBundle(serializable));
    context.startActivity(intent);
  }
  /**
   * Both overloads return a fresh Bundle that is empty for null input.
   */
  public static Bundle getBundle(@Nullable Parcelable parcelable) {
    Bundle bundle = new Bundle();
    if (parcelable != null) {
      bundle.putParcelable(PARCELABLE, parcelable);
    }
    return bundle;
  }
  public static Bundle getBundle(@Nullable Serializable serializable) {
    Bundle bundle = new Bundle();
    if (serializable != null) {
      bundle.putSerializable(SERIALIZABLE, serializable);
    }
    return bundle;
  }
  /**
   * 传递数组包裹
   */
  public static void startActivityWithExtraArray(Context context, Class<?> clss, String... values) {
    Intent intent = new Intent(context, clss);
    // A call with no values still passes an empty array, which gets stored. Only an explicit null
    // array omits ARRAY, and then getIntentExtraArray returns null.
    if (values != null) {
      intent.putExtra(ARRAY, values);
    }
    context.startActivity(intent);
  }

  public static String[] getIntentExtraArray(Activity activity) {
    if (activity.getIntent() != null) {
      return activity.getIntent().getStringArrayExtra(ARRAY);
    } else {
      return null;
    }
  }

}
