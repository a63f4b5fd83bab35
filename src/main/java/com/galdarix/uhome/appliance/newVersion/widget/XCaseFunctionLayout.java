/*
 * Shows a row of scene shortcuts for a fridge: album, message board, food camera, recipes and food
 * management. Clicks open screens or start fetches. onFinishInflate finds the views and registers
 * a receiver that refreshes the unread-message badge from stored preferences. onDestroyView
 * unregisters it and clears pending handler messages. showSpecialTypeCase turns on shortcuts for
 * special function types and returns the remaining entries. The device set through
 * setCurrentDeviceBean is read by the click handlers and by the handler's status fetch. The inner
 * Handler shows server images, renders the expired-food tip and triggers a food-status request
 * back into itself.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.ConstX;
import com.galdarix.uhome.appliance.newVersion.helper.LoginStatusHelper;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.CookCateActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.fragment.NewFoodsFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodOutTime.util.FoodOutTimeUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeFunctionListClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.util.OutTime;
import com.galdarix.uhome.appliance.newVersion.util.ScreenUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 场景功能
 * ClassName : com.galdarix.uhome.appliance.newVersion.widget.XCaseFunctionLayout
 */
public class XCaseFunctionLayout extends LinearLayout implements View.OnClickListener {

    private View layout_album;
    private View layout_message;
    private View layout_food;
    private View layout_menu;
    private View layout_manager;
    private TextView tv_message_num;
    private TextView tv_album_num;
    private TextView tv_manager_tip;
    private DeviceBean currentDevice;
    private final Context mContext;
    /**
     * Created and registered at most once in onFinishInflate and unregistered in onDestroyView.
     * Its registration is tied to mContext.
     */
    private MessageBoardReceiver receiver;

    public XCaseFunctionLayout(Context context) {
        this(context, null);
    }

    public XCaseFunctionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCaseFunctionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        XDeviceLine x_line = (XDeviceLine) findViewById(R.id.x_line);
        x_line.setLineText("场景功能");
        tv_message_num = (TextView) findViewById(R.id.tv_message_num);
        tv_album_num = (TextView) findViewById(R.id.tv_album_num);
        tv_manager_tip = (TextView) findViewById(R.id.tv_manager_tip);
        layout_album = findViewById(R.id.layout_album);
        layout_album.setOnClickListener(this);
        layout_message = findViewById(R.id.layout_message);
        layout_message.setOnClickListener(this);
        layout_food = findViewById(R.id.layout_food);
        layout_food.setOnClickListener(this);
        layout_menu = findViewById(R.id.layout_menu);
        layout_menu.setOnClickListener(this);
        layout_manager = findViewById(R.id.layout_manager);
        layout_manager.setOnClickListener(this);
        // The null check stops a repeated onFinishInflate from registering a second receiver.
        if (receiver == null) {
            receiver = new MessageBoardReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.galdarix.uhome.appliance.message");
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * Example: for [ALBUM, other, MESSAGE], the album and message shortcuts are shown and [other]
     * is returned. Entries of every other type are kept in their original order. Shortcuts for
     * types absent from the list are left as they were.
     */
    public List<FridgeFunctionDomain> showSpecialTypeCase(List<FridgeFunctionDomain> list) {
        List<FridgeFunctionDomain> fridgeFunctionDomainList = new ArrayList<>();
        for (FridgeFunctionDomain domain : list) {
            if (domain.specialType == FridgeFunctionDomain.SPECIAL_TYPE.ALBUM) {
                setAlbumLayout(true);
            } else if (domain.specialType == FridgeFunctionDomain.SPECIAL_TYPE.MESSAGE) {
                setMessageLayout(true);
                // Once the message shortcut is visible, its badge is loaded from the stored unread
                // count.
                setLayoutMessageNum();
            } else if (domain.specialType == FridgeFunctionDomain.SPECIAL_TYPE.CAMERA_IN) {
                setCameraLayout(true);
            } else {
                fridgeFunctionDomainList.add(domain);
            }
        }
        return fridgeFunctionDomainList;
    }

    public void setAllLayoutGone() {
        layout_album.setVisibility(View.GONE);
        layout_message.setVisibility(View.GONE);
        layout_food.setVisibility(View.GONE);
        layout_menu.setVisibility(View.GONE);
        layout_manager.setVisibility(View.GONE);
    }

    public XCaseFunctionLayout setCurrentDeviceBean(DeviceBean currentDevice) {
        this.currentDevice = currentDevice;
        return this;
    }

    /**
     * Removes the three message codes handleMessage acts on and then drops the handler. After
     * this, getOutTimeFood and a food click pass a null handler.
     */
    public void onDestroyView() {
        if (handler != null) {
            handler.removeMessages(1118465);
            handler.removeMessages(800);
            handler.removeMessages(200);
            handler = null;
        }
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.layout_album:
                FridgeFunctionListClickUtil.startAlbumActivity(mContext, currentDevice);
                break;
            case R.id.layout_message:
                FridgeFunctionListClickUtil.startMessageBoardActivity(mContext, currentDevice);
                break;
            case R.id.layout_food:
                // Hands over this view's handler, whose 1118465 case displays a list of server
                // images.
                FridgeFunctionListClickUtil.startServerImage(mContext, currentDevice, handler);
                break;
            case R.id.layout_menu:
                mContext.startActivity(new Intent(mContext, CookCateActivity.class));
                break;
            case R.id.layout_manager:
                // Sets position 0 on NewFoodsFragment before the food screen opens.
                NewFoodsFragment.setPostion(0);
                Intent intent = new Intent(mContext, DeviceFoodActivity.class);
                Bundle bundle = new Bundle();
                // The ID is saved before any shortening so the finally block can put it back. If
                // there is no device, only "isShow" goes into the bundle.
                String originalDeviceId = currentDevice != null ? currentDevice.getDeviceId() : null;
                bundle.putBoolean("isShow", true);
                if (currentDevice != null) {
                    String foodDeviceId = null;
                    // Longer IDs are lowercased and cut to their last 12 characters. For example,
                    // "ABCD1234EF567890" becomes "abcd1234ef567890" and then "1234ef567890". IDs
                    // of 12 characters or fewer go unchanged.
                    if ((currentDevice.getDeviceId()).length() > 12) {
                        String deviceId = currentDevice.getDeviceId().toLowerCase();
                        foodDeviceId = deviceId.substring(deviceId.length() - 12, deviceId.length());
                        // The shortened ID is set on the shared currentDevice only while the intent
                        // is sent. The original ID is restored afterwards.
                        currentDevice.setDeviceId(foodDeviceId);
                        bundle.putParcelable("foodDevice", currentDevice);
                    } else {
                        bundle.putParcelable("foodDevice", currentDevice);
                    }
                }
                intent.putExtras(bundle);
                // The finally block restores the ID even if startActivity throws, so the shared
                // device bean keeps its full ID.
                try {
                    mContext.startActivity(intent);
                } finally {
                    if (originalDeviceId != null) {
                        currentDevice.setDeviceId(originalDeviceId);
                    }
                }
                break;
            default:
                break;
        }
    }

    public View getLayout_album() {
        return layout_album;
    }

    public View getLayout_message() {
        return layout_message;
    }

    public View getLayout_food() {
        return layout_food;
    }

    public View getLayout_menu() {
        return layout_menu;
    }

    public View getLayout_manager() {
        return layout_manager;
    }

    /**
     * Shows the badge whatever the text is, including "0". Only the no-argument message variant
     * hides a zero count.
     */
    public void setLayoutAlbumNum(String number) {
        tv_album_num.setVisibility(View.VISIBLE);
        tv_album_num.setText(number);
    }

    public void setLayoutMessageNum(String number) {
        tv_message_num.setVisibility(View.VISIBLE);
        tv_message_num.setText(number);
    }

    /**
     * Reads an Integer from the "sp_count_num" store under MESSAGE_KEY, defaulting to 0. A zero
     * count hides the badge and any other count shows it as text.
     */
    public void setLayoutMessageNum() {
        int num = (Integer) GlobalSPUtil.get(mContext, "sp_count_num", ConstX.MESSAGE_KEY, 0);
        if (num != 0) {
            tv_message_num.setVisibility(View.VISIBLE);
            tv_message_num.setText(String.valueOf(num));
        } else {
            tv_message_num.setVisibility(View.GONE);
        }
    }

    public void setLayoutManagerTip(CharSequence tip) {
        tv_manager_tip.setVisibility(View.VISIBLE);
        tv_manager_tip.setText(tip);
    }


    /**
     * When the album shows, the message shortcut gets zero width, weight 1 and a 15 dp left
     * margin, so it shares the row. Hiding the album does not restore those params.
     */
    public void setAlbumLayout(boolean isShow) {
        if (isShow) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.setMargins(ScreenUtils.dip2px(mContext, 15), 0, 0, 0);
            layout_message.setLayoutParams(layoutParams);
        }
        layout_album.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // All three setters switch the recipe shortcut the opposite way, so the last call wins.
        // For example, setAlbumLayout(true) followed by setCameraLayout(false) makes recipes
        // visible again.
        layout_menu.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void setMessageLayout(boolean isShow) {
        layout_message.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layout_menu.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void setCameraLayout(boolean isShow) {
        layout_food.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layout_menu.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Refreshes the message badge on each broadcast of the registered action. It holds the
     * LoginStatusHelper class lock while reading the stored count. Because it is registered
     * without a handler, onReceive runs on the main thread, so touching views here is permitted.
     */
    class MessageBoardReceiver extends BroadcastReceiver {

        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            synchronized (LoginStatusHelper.class) {
                setLayoutMessageNum();
            }
        }
    }


    /**
     * Passes the current handler and device. The handler's 800 case renders the expired-food tip.
     */
    public void getOutTimeFood() {
        FoodOutTimeUtil.getInsatnce(mContext).foodOutTimeNew(handler, currentDevice);
    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds this view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1118465:  // 展示服务端图片
                    // Starts from an empty list so showServerImage gets a list even when no
                    // payload arrived.
                    List list = new ArrayList<>();
                    if (message != null && message.obj != null) {
                        list = (List) message.obj;
                    }
                    FridgeFunctionListClickUtil.showServerImage(mContext, list);
                    break;
                case 800:   // 过期食材
                    // The payload is expected to be an array of two lists, and only index 1, the
                    // expired items, decides the tip.
                    ArrayList[] array = (ArrayList[]) message.obj;
                    ArrayList allSensorFood = array[0];
                    ArrayList outTimeFood = array[1];
                    if (outTimeFood.size() != 0) {
                        // Example: 3 expired items pass "3种" and "已过期" into the format string, and
                        // the result is styled red and white. An empty list hides the tip.
                        String tip_old = AppHelper.getFormatString(R.string.str_new_device_overtime_food, outTimeFood.size() + "种", "已过期");
                        CharSequence tip = AppHelper.getFormat(R.color.red, R.color.white, tip_old);
                        setLayoutManagerTip(tip);
                    } else {
                        tv_manager_tip.setVisibility(View.GONE);
                    }

                    break;
                case 200:  // 获取过期食材状态
                    OutTime ot = new OutTime();
                    // Reads the device ID, so a 200 message needs setCurrentDeviceBean to have
                    // been called. The result is sent to this same handler.
                    ot.getFood(handler, UserLoginConstant.getFoodManageToken(), currentDevice.getDeviceId());
                    break;
                default:
                    break;
            }
        }
    };
}
