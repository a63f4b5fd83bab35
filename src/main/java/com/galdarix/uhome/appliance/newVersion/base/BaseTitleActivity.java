/*
 * Wraps a subclass layout under a shared action bar, listens for BaseEvent posts on RxBus, and
 * offers helpers for launching screens and passing data. onCreate sets the content view first,
 * then binds views, hands any incoming Intent to intIntentData and finally calls initData, so both
 * hooks see bound views. The chain startBuilder, buildExtra, build fills one pending Intent field,
 * writing extras under fixed keys that the getXxxExtra readers look up on the receiving screen. A
 * Handler forwards messages to receiveMessage, and onDestroy clears its queue and ends the bus
 * subscription.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galdarix.uhome.activity.BaseActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.widget.ActionBar;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * activity基类：包含标题，content部分layout由getContentViewId()指定
 */

public abstract class BaseTitleActivity extends BaseActivity implements Action1<BaseEvent> {

  /**
   * Static, so onCreate overwrites it with the name of the most recently created subclass.
   */
  protected static String TAG = BaseTitleActivity.class.getSimpleName();
  protected ActionBar mActionBar;
  protected BaseActivity activity;
  protected Context mContext;
  private Subscription subscription;
  /**
   * Pending Intent for the builder chain; null until startBuilder, so buildExtra and build do
   * nothing before it.
   */
  private Intent intent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Goes through the override below, so the action bar wrapper exists before ButterKnife.bind
    // looks up views.
    setContentView(getContentViewId());
    activity = this;
    mContext = this;
    TAG = getClass().getSimpleName();
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Every BaseEvent posted on the bus reaches call(); the Subscription is kept so onDestroy can
    // end it.
    subscription =
        RxBus.getDefault().toObservable(BaseEvent.class).subscribe(this);
    // 注解绑定
    ButterKnife.bind(this);
    //初始化一些数据
    Intent intent = getIntent();
    // intIntentData always runs before initData, so initData can use values read from the Intent.
    if (intent != null) {
      intIntentData(intent);
    }
    initData();
  }

  /** 初始化数据，子类按需重写 */
  public void initData() {
  }

  /** 默认获取intent值，不用再写重复代码 */
  public void intIntentData(Intent intent) {
  }

  public abstract int getContentViewId();

  @Override protected void onDestroy() {
    super.onDestroy();
    // Passing null removes every pending message and callback, so receiveMessage is not reached
    // after destroy.
    handler.removeCallbacksAndMessages(null);
    if (null != subscription && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * No-op default; subclasses override to react to bus events.
   */
  @Override public void call(BaseEvent baseEvent) {

  }

  /**
   * 是否打开可添加一个默认标题栏，默认打开
   * 如若不需要则重写该方法，并返回false
   */
  public boolean isOpenActionBar() {
    return true;
  }

  /**
   * With the action bar on, the base layout becomes the content and the subclass layout is
   * inflated into its content_container; with it off, the subclass layout is used as is.
   */
  @Override public void setContentView(int layoutResID) {
    if (isOpenActionBar()) {
      View mainView = getLayoutInflater().inflate(R.layout.activity_base_layout, null);
      mainView.setFitsSystemWindows(true);
      super.setContentView(mainView);
      FrameLayout container = (FrameLayout) mainView.findViewById(R.id.content_container);
      container.addView(getLayoutInflater().inflate(layoutResID, null));
      initDefaultActionBar(mainView);
    } else {
      super.setContentView(layoutResID);
    }
  }

  //初始化默认ActionBar
  private void initDefaultActionBar(View mainView) {
    mActionBar = (ActionBar) mainView.findViewById(R.id.action_bar);
    // The back arrow defers to ActionBar.listener when one is set, otherwise it closes the screen.
    mActionBar.getLeftImage().setImageResource(R.drawable.nav_head_back);
    mActionBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mActionBar.listener != null) {
          mActionBar.listener.onClick(v);
        } else {
          finish();
        }
      }
    });
  }

  /**
   * Replaces any pending Intent. Example:
   * startBuilder(X.class).buildExtra(5).buildExtra("a").build() starts X with extra_data_int=5 and
   * extra_data_string="a".
   */
  public BaseTitleActivity startBuilder(Class<?> t) {
    intent = new Intent(activity, t);
    return this;
  }

  //Intent需要传递的数据
  public BaseTitleActivity buildExtra(int data) {
    if (intent != null) intent.putExtra("extra_data_int", data);
    return this;
  }

  public BaseTitleActivity buildExtra(String data) {
    if (intent != null) intent.putExtra("extra_data_string", data);
    return this;
  }

  public BaseTitleActivity buildExtra(Parcelable parcelable) {
    if (intent != null) intent.putExtra("extra_data_object", parcelable);
    return this;
  }

  public BaseTitleActivity buildExtra(ArrayList<? extends Parcelable> data) {
    if (intent != null) intent.putExtra("extra_data_object_list", data);
    return this;
  }

  //开启Intent
  public BaseTitleActivity build() {
    // The Intent is not cleared, so a second build() starts the same Intent again.
    if (intent != null) startActivity(intent);
    return this;
  }

  public void startActivity(Class<?> t) {
    startActivity(new Intent(activity, t));
  }

  //接受 String参数
  public String getStringExtra() {
    if (getIntent() != null) {
      return getIntent().getStringExtra("extra_data_string");
    }
    return null;
  }

  //接受 Int参数
  public int getIntExtra() {
    if (getIntent() != null) {
      // Returns -1 both when there is no Intent and when the key is absent.
      return getIntent().getIntExtra("extra_data_int", -1);
    }
    return -1;
  }

  //接受 Parcelable参数
  public <T extends Parcelable> T getParcelableExtra(Class<T> extra) {
    if (getIntent() != null) {
      // The Class argument only fixes the return type T; the value is read from extra_data_object.
      return getIntent().getParcelableExtra("extra_data_object");
    }
    return null;
  }

  //接受 Parcelable List参数
  public <T extends Parcelable> ArrayList<T> getParcelableListExtra(Class<T> extra) {
    if (getIntent() != null) {
      return getIntent().getParcelableArrayListExtra("extra_data_object_list");
    }
    return null;
  }

  /*******************************************独立线程通过handler与主线程交互************************************************/

  /**
   * 可在独立线程中 通过一个创建一个Hanlder和当前的线程保持通讯
   * 向其发送 消息 sendMessage(int what,Object obj)
   * 向其发送 消息 Message msg = new Message(); handler. sendMessage(Message msg);
   * 并重写初始化Handler时 用于接收消息的方法
   */
  public Handler handler = new Handler() {
    // Runs on the looper of the thread that built the activity, and hands each message to
    // receiveMessage.
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      receiveMessage(msg);
    }
  };

  /**
   * 在主线程中通过该方法 接收 消息，注意handleMessage()是在主线程中执行的
   */
  public synchronized void receiveMessage(Message msg) {
  }

  /**
   * Callable from any thread; the message is queued on handler and delivered later to
   * receiveMessage.
   */
  public void sendMessage(int what, Object object) {
    Message msg = new Message();
    msg.what = what;
    msg.obj = object;
    handler.sendMessage(msg);
  }

}
