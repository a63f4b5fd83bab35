/*
 * Shows the fridge sterilization mode picker as an Android dialog and publishes the user's choice
 * as an event on RxBus. Both public entry points first call initDialogInfo, which builds the
 * time-option list, inflates the layout, registers the four switch images under keys 1 to 4 and
 * shows the dialog; they then restore the starting switch state through
 * OnSwitchClickListener.invokeStatus. Switch clicks update the shared static fields isON, type and
 * checkedCache, which the OK handler reads to pick the event value. The virtual variant also
 * stores the choice with GlobalSPUtil so the next opening can restore it.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.FridgeHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.CustomerTimeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.TimeAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEvent;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEventForVirtual;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 冰箱杀菌选择模式
 */
public class VisibleKillDialogHelper {
    /**
     * Switch keys used in disagreeableMap and checkedCache: 1 is the master switch that
     * invokeStatus lights whenever any mode opens, 2 to 4 are the mutually exclusive sub-modes.
     */
    static final int KILL_MODEL = 1;
    static final int SMART_KILL = 2;
    static final int MORE_KILL = 3;
    static final int CUSTOMER_TIME = 4;
    private static final String TAG = VisibleKillDialogHelper.class.getSimpleName();
    private static final int NO_SELECTED = -1;//默认不选中（关闭状态）
    private static List<String> lists;
    private static View view;
    /**
     * Static, so the cancel and OK handlers always dismiss the dialog created by the most recent
     * initDialogInfo call.
     */
    private static Dialog dialog;
    private static ImageView mode;
    private static ImageView mode01;
    private static ImageView mode02;
    private static ImageView mode03;
    private static GridView gv;
    private static CustomerTimeAdapter adapter;
    private static LinearLayout custom_ll;
    /**
     * Time index reported by the adapter callback; 0 means no custom time was picked, which makes
     * the OK handler fall back to the mode branch.
     */
    private static int customerTimeSelected;
    /**
     * Rebuilt on every initDialogInfo call, mapping keys 1 to 4 to the switch images of the
     * current layout.
     */
    private static HashMap<Integer, ImageView> disagreeableMap;
    /**
     * 是否打开的状态
     */
    static boolean isON = false;
    /**
     * 模式选择
     * 0表示关闭
     * 1表示变温杀菌
     * 2表示智能杀菌
     * 3 表示强效杀菌
     * 4表示时间选择（自定义）
     */
    static int type = 0;
    /**
     * Set only when the real dialog gets exactly one extra argument; it persists between calls and
     * also decides the time list for the virtual dialog.
     */
    private static String typeId;
    /**
     * 选项缓存集合
     */
    static Map<Integer, ImageView> checkedCache = new HashMap<>();

    /**
     * 虚拟模式的可视杀菌选择dialog
     */
    public static void getFridgeModeDialogForVirtual(final Context context) {
        initDialogInfo(context);
        TimeAdapter adapter = new TimeAdapter(lists, context, 0);
        gv.setAdapter(adapter);

        // Restores the last stored choice; 0 (the default) matches no key, so every switch starts
        // off.
        int sp = (int) GlobalSPUtil.get(context, "visible_kill_file", "kill_choice_key", 0);
        LogUtil.d(TAG, "sp checkStatus sp checkstatus :" + sp);
        checkedCache.clear();
        isON = false;
        type = 0;
        // A stored key 1 to 4 is opened by invokeStatus with isCheck false, which also lights the
        // master switch and sets isON and type.
        if (disagreeableMap.containsKey(sp)) {
            isON = false;
            new OnSwitchClickListener(disagreeableMap.get(sp), custom_ll, disagreeableMap, context).invokeStatus(sp, isON);
        }

        //dialog中的取消按钮
        view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        //dialog中的确定按钮
        view.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isON is false when the last switch action closed something, even if the master
                // switch is still in checkedCache.
                if (!isON) {
                    // Master still on after a sub-mode was closed: stores SMART_KILL and sends 1,
                    // the same value an open smart mode (type 2) produces below.
                    if (checkedCache.containsKey(KILL_MODEL)) {
                        GlobalSPUtil.put(context, "visible_kill_file", "kill_choice_key", SMART_KILL);
                        RxBus.getDefault().send(new VisbleKillSelectedEventForVirtual(KILL_MODEL));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return;
                    }
                    type = 0;
                    checkedCache.clear();
                    GlobalSPUtil.put(context, "visible_kill_file", "kill_choice_key", type);
                } else {
                    GlobalSPUtil.put(context, "visible_kill_file", "kill_choice_key", type);
                }

                LogUtil.d(TAG, "virtual type virtual type virtual type:" + type);

                // The event carries type minus one, so 0 (all off) sends -1 and mode 3 sends 2.
                RxBus.getDefault().send(new VisbleKillSelectedEventForVirtual(--type));
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 可视杀菌选择dialog(真实模式)
     */
    public static void getFridgeModeDialogForReal(final Context context, int status, String... args) {
        // Any other argument count leaves typeId as it was from an earlier call.
        if (args != null && (args.length == 1)) {
            typeId = args[0];
        }
        initDialogInfo(context);
        checkedCache.clear();
        customerTimeSelected = 0;

        // Device status 0 to 3 maps to switch key status + 1; for example status 2 opens key 3,
        // the strong mode, after the master switch is opened first.
        if (disagreeableMap.containsKey(status + 1)) {//其他杀菌模式 状态
            new OnSwitchClickListener(disagreeableMap.get(KILL_MODEL), custom_ll, disagreeableMap, context)
                    .invokeStatus(KILL_MODEL, false);
            isON = false;
            new OnSwitchClickListener(disagreeableMap.get(status + 1),
                    custom_ll, disagreeableMap, context).invokeStatus(status + 1, isON);
            adapter = new CustomerTimeAdapter(lists, context, 1);
        } else if (status >= 3 && status <= 9) {//自定义时间状态
            new OnSwitchClickListener(disagreeableMap.get(KILL_MODEL), custom_ll, disagreeableMap, context)
                    .invokeStatus(KILL_MODEL, false);
            isON = false;
            new OnSwitchClickListener(disagreeableMap.get(4),
                    custom_ll, disagreeableMap, context).invokeStatus(4, isON);
            adapter = new CustomerTimeAdapter(lists, context, status - 2);
        } else {//关闭状态
            isON = false;
            type = 0;
            adapter = new CustomerTimeAdapter(lists, context, 1);
        }
        gv.setAdapter(adapter);

        adapter.setOnCustomerTimeSelected(new CustomerTimeAdapter.OnCustomerTimeSelected() {
            @Override
            public void isSelected(int which) {
                LogUtil.d(TAG, "which which which" + which);
                customerTimeSelected = which;
            }
        });

        //dialog中的取消按钮
        view.findViewById(R.id.ll_cancel).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        //dialog中的确定按钮
        view.findViewById(R.id.ll_ok).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A closed switch wipes the selection so the event reports off regardless
                        // of the remaining cache.
                        if (!isON) {
                            type = 0;
                            checkedCache.clear();
                        }
                        if (type == 0) {//关闭状态
                            RxBus.getDefault().send(new VisbleKillSelectedEvent(NO_SELECTED));
                        } else if (type == CUSTOMER_TIME && customerTimeSelected != 0) {//时间选择
                            LogUtil.d(TAG, "COMING COMING COMING 执行 执行" + customerTimeSelected);
                            RxBus.getDefault().send(new VisbleKillSelectedEvent(customerTimeSelected));
                            customerTimeSelected = 0;
                        } else {//杀菌模式选择
                            LogUtil.d(TAG, "type type type:" + type);
                            // Inverse of the status + 1 mapping used on opening: type 3 sends 2,
                            // which reopens key 3 next time.
                            RxBus.getDefault().send(new VisbleKillSelectedEvent(--type));
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    private static void initDialogInfo(Context context) {
        /* 初始化布局数据 */
        lists = new ArrayList<>();
        lists.clear();
        // Empty typeId and unmatched ids both get the default eight labels; only the three listed
        // ids take the list from FridgeHelper.
        if (TextUtils.isEmpty(typeId)) {
            lists.add("循环周期");
            lists.add("3小时");
            lists.add("4小时");
            lists.add("5小时");
            lists.add("6小时");
            lists.add("7小时");
            lists.add("8小时");
            lists.add("9小时");
        } else {
            if ("111c120024000810010100618005970000000000000000000000000000000000".equals(typeId)
                    || "2010f0c2107387200121006180059741000000000000618004674600000000c0".equals(typeId)
                    || "2010f0c21073872001210061800597430000000f0000618006140000000f00c0".equals(typeId)) {
                lists = FridgeHelper.getInstance().get553List();
            } else {
                lists.add("循环周期");
                lists.add("3小时");
                lists.add("4小时");
                lists.add("5小时");
                lists.add("6小时");
                lists.add("7小时");
                lists.add("8小时");
                lists.add("9小时");
            }
        }

        dialog = new Dialog(context, R.style.Dialog);
        view = LayoutInflater.from(context).inflate
                (R.layout.dialog_my_refrigerator_01, null);
        mode = (ImageView) view.findViewById(R.id.refrigerator_mode_iv);
        mode01 = (ImageView) view.findViewById(R.id.refrigerator_mode01_iv);
        mode02 = (ImageView) view.findViewById(R.id.refrigerator_mode02_iv);
        mode03 = (ImageView) view.findViewById(R.id.refrigerator_custom_iv);
        custom_ll = (LinearLayout) view.findViewById(R.id.dialog_fridge_custom_ll);
        // Keys must match the KILL_MODEL to CUSTOMER_TIME constants, since invokeStatus and
        // closeOtherChoice look images up by those numbers.
        disagreeableMap = new HashMap<>();
        disagreeableMap.put(1, mode);
        disagreeableMap.put(2, mode01);
        disagreeableMap.put(3, mode02);
        disagreeableMap.put(4, mode03);
        gv = (GridView) view.findViewById(R.id.dialog_fridge_mode_gv);

        // Each switch gets its own listener, but all of them share disagreeableMap, checkedCache
        // and the static mode fields.
        mode.setOnClickListener(new OnSwitchClickListener(mode, custom_ll, disagreeableMap, context));
        mode01.setOnClickListener(new OnSwitchClickListener(mode01, custom_ll, disagreeableMap, context));
        mode02.setOnClickListener(new OnSwitchClickListener(mode02, custom_ll, disagreeableMap, context));
        mode03.setOnClickListener(new OnSwitchClickListener(mode03, custom_ll, disagreeableMap, context));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        dialog.setContentView(view, params);
        dialog.show();
    }

    /**
     * Click handler for one switch image that also applies state changes programmatically; mode is
     * the image it stores in checkedCache when opening.
     */
    static class OnSwitchClickListener implements View.OnClickListener {
        private static final String TAG = OnSwitchClickListener.class.getSimpleName();
        boolean isTotalOpen = true;
        ImageView mode;
        LinearLayout ll;
        HashMap<Integer, ImageView> imgsList;
        Context context;

        public OnSwitchClickListener(ImageView mode, LinearLayout ll,
                              HashMap<Integer, ImageView> imgsList,
                              Context context) {
            this.mode = mode;
            this.ll = ll;
            this.imgsList = imgsList;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // Maps the clicked view id to its switch key after logging an analytics event; unknown
            // ids do nothing.
            switch (view.getId()) {
                case R.id.refrigerator_mode_iv:
                    MobEventHelper.onEvent(context, "Fridge_Control_11");
                    changeStatus(1);
                    break;
                case R.id.refrigerator_mode01_iv:
                    MobEventHelper.onEvent(context, "Fridge_Control_12");
                    changeStatus(2);
                    break;
                case R.id.refrigerator_mode02_iv:
                    LogUtil.d(TAG, "强效杀菌模式 被点击");
                    MobEventHelper.onEvent(context, "Fridge_Control_13");
                    changeStatus(3);
                    break;
                case R.id.refrigerator_custom_iv:
                    MobEventHelper.onEvent(context, "Fridge_Control_14");
                    changeStatus(4);
                    break;
            }
        }

        /**
         * 改变状态，刷新UI
         *
         * @param model 模式
         */
        public void changeStatus(int model) {
            Log.e("switch", "model=" + model + ",checkedCache=" + checkedCache.containsKey(model) + ","
                    + checkedCache.containsKey(2) + "," + checkedCache.containsKey(3) + ","
                    + checkedCache.containsKey(4) + "," + checkedCache.containsKey(1));
            // A key present in checkedCache means that switch is on, so the click turns it off.
            boolean checkStatus = checkedCache.containsKey(model);//模式是否开始
            // Turning on the bare master switch opens smart mode instead, which lights the master
            // switch too, so the master is never on without a sub-mode from this path.
            if (model == KILL_MODEL && !checkStatus) {//基础选项未开启时，开启智能杀菌
                invokeStatus(SMART_KILL, false);
                return;
            }
            invokeStatus(model, checkStatus);
        }

        /**
         * Closes the switch when isCheck is true, otherwise opens it; callers pass the current on
         * state to toggle it.
         */
        public void invokeStatus(int model, boolean isCheck) {
            LogUtil.d(TAG, "execute invoke status" + isCheck + "--->index " + model);
            if (isCheck) {
                Log.e("switch", "=======>关闭");
                // Closing the master switch first closes modes 2 to 4, since closeOtherChoice
                // skips only the master key itself.
                if (model == KILL_MODEL) {
                    closeOtherChoice(KILL_MODEL);
                }
                disagreeableMap.get(model).setImageResource(R.drawable.switch_r);
                // type is left unchanged here; the OK handlers use isON false to reset it to 0.
                isON = false;

                if (model == 4) {//自定义时间
                    ll.setVisibility(View.GONE);
                }
                checkedCache.remove(model);
            } else {
                Log.e("switch", "=======>开启");
                // Opening any mode lights the master switch as well.
                disagreeableMap.get(KILL_MODEL).setImageResource(R.drawable.switch_l);
                disagreeableMap.get(model).setImageResource(R.drawable.switch_l);
                if (model == 4) {//自定义时间
                    ll.setVisibility(View.VISIBLE);
                }
                isON = true;

                //关闭其他杀菌模式
                if (model != KILL_MODEL)
                    closeOtherChoice(model);
                type = model;
                // Stores this listener's image, not disagreeableMap.get(model), so programmatic
                // callers pass the matching image.
                checkedCache.put(model, mode);

                // Keeps the master key in the cache so a later click on it is treated as closing.
                if (!checkedCache.containsKey(KILL_MODEL)) {
                    checkedCache.put(KILL_MODEL, disagreeableMap.get(KILL_MODEL));
                }
            }
        }

        /**
         * Turns off every switch except index and the master, hiding the custom-time row when key
         * 4 is among them.
         */
        public void closeOtherChoice(int index) {
            for (Integer in : imgsList.keySet()) {
                if (in == index || in == KILL_MODEL) {//相同索引不修改状态，默认杀菌模式不修改状态
                    continue;
                }
                if (in == 4) {//自定义时间
                    ll.setVisibility(View.GONE);
                }
                imgsList.get(in).setImageResource(R.drawable.switch_r);
                checkedCache.remove(in);
            }
        }
    }
}
