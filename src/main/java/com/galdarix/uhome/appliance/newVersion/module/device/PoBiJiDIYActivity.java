/*
 * Lets the user set a speed, stirring time, heating temperature and keep-warm time for a PoBiJi
 * DIY run. These settings are kept per device type in preferences, and the screen sends them to
 * the device or stops it. onCreate reads the DevicePoBiJi and mac from the intent, labels the four
 * rows and fills them from SPUtils via initTextData. Each row opens a picker dialog: picks go into
 * selectMap, and the confirm click writes them into the row text with a unit suffix, which
 * getSelectText later parses back to an int. The send button switches between a stop command and a
 * start command built from those numbers; device events update the rows, and leaving with changed
 * rows asks whether to save.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.uSDKArgument;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoBiJiDIYActivity extends BaseTitleActivity {

    /**
     * Unit suffixes appended to picked numbers in the row text; getSelectText strips the same
     * suffix to get the number back, so a row showing "5档" parses to 5.
     */
    public static final String TEMP = "℃";
    public static final String SPEED = "档";
    public static final String TIME = "分钟";
    public static final String NOT_SAVE_TEMP = "不保温";
    /**
     * Row labels in display order; each label is also appended to poBiJi.getTypeId() to form that
     * row's preference key, so values are stored per device type.
     */
    public static final String[] ORDER = {"转速", "搅拌时间", "加热温度", "保温时间"};

    @BindView(R.id.item_order_speed)
    View item_order_speed;
    @BindView(R.id.item_order_time)
    View item_order_time;
    @BindView(R.id.item_order_heat_temp)
    View item_order_heat_temp;
    @BindView(R.id.item_order_save_time)
    View item_order_save_time;
    @BindView(R.id.btn_send_diy)
    Button btn_send_diy;
    private DevicePoBiJi poBiJi;
    private String mac;
    private TextView tv_order_speed;
    private TextView tv_order_time;
    private TextView tv_order_heat_temp;
    private TextView tv_order_save_time;
    /**
     * Last value picked in each row's dialog, keyed by the row's TextView and stored as the raw
     * picker string without unit; entries change only on a non-empty pick and are never removed.
     */
    private Map<TextView, String> selectMap = new HashMap<>();

    /**
     * Values loaded from preferences at start or after a stop event; showCloseDialog compares the
     * rows against them to detect unsaved edits.
     */
    private String speed, time, heat_temp, save_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("DIY模式");
        poBiJi = getParcelableExtra(DevicePoBiJi.class);
        mac = getStringExtra();

        ((TextView) item_order_speed.findViewById(R.id.tv_item_name)).setText(ORDER[0]);
        ((TextView) item_order_time.findViewById(R.id.tv_item_name)).setText(ORDER[1]);
        ((TextView) item_order_heat_temp.findViewById(R.id.tv_item_name)).setText(ORDER[2]);
        ((TextView) item_order_save_time.findViewById(R.id.tv_item_name)).setText(ORDER[3]);
        tv_order_speed = (TextView) item_order_speed.findViewById(R.id.tv_item_text);
        tv_order_time = (TextView) item_order_time.findViewById(R.id.tv_item_text);
        tv_order_heat_temp = (TextView) item_order_heat_temp.findViewById(R.id.tv_item_text);
        tv_order_save_time = (TextView) item_order_save_time.findViewById(R.id.tv_item_text);
        // initTextData needs poBiJi and the four text views, so it must run after the lookups
        // above.
        initTextData();
        // The watcher is added after the initial fill, so the stored values set by initTextData
        // are not passed through it.
        tv_order_save_time.addTextChangedListener(watcher);

        // Closing from the title bar goes through the unsaved-changes check instead of finishing
        // directly.
        mActionBar.onFinishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCloseDialog();
            }
        });
    }

    private void initTextData() {
        // A missing key yields "", which leaves the row blank and makes getSelectText return 0 or
        // its given default.
        speed = (String) SPUtils.get(mContext, "x_sp_tag", poBiJi.getTypeId() + ORDER[0], "");
        time = (String) SPUtils.get(mContext, "x_sp_tag", poBiJi.getTypeId() + ORDER[1], "");
        heat_temp = (String) SPUtils.get(mContext, "x_sp_tag", poBiJi.getTypeId() + ORDER[2], "");
        save_time = (String) SPUtils.get(mContext, "x_sp_tag", poBiJi.getTypeId() + ORDER[3], "");

        tv_order_speed.setText(speed);
        tv_order_time.setText(time);
        tv_order_heat_temp.setText(heat_temp);
        tv_order_save_time.setText(save_time);

        // The button's selected state marks a run in progress, so the first send click stops
        // rather than starts.
        btn_send_diy.setSelected(DeviceUtil.isProgressStatus(mContext));
    }

    private void showCloseDialog() {
        // If speed, time or keep-warm time was never stored, the save dialog is always shown;
        // otherwise it appears only when a row's text differs from the loaded value, e.g. loaded
        // "3档" but now showing "4档".
        if (TextUtils.isEmpty(speed) || TextUtils.isEmpty(time) || TextUtils.isEmpty(save_time)) {
            showDialog();
        } else {
            String textSpeed = tv_order_speed.getText().toString();
            String textTime = tv_order_time.getText().toString();
            String textHeatTemp = tv_order_heat_temp.getText().toString();
            String textSaveTime = tv_order_save_time.getText().toString();
            if (speed.equals(textSpeed) && time.equals(textTime) && heat_temp.equals(textHeatTemp) && save_time.equals(textSaveTime)) {
                finish();
            } else {
                showDialog();
            }
        }
    }

    private void showDialog() {
        // Cancel closes without saving; save stores the rows and then closes.
        DialogFactory.getConfirmTwoDialog(this, null, "是否保存该条预约", "取消", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoBiJiDIYActivity.this.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrderData();
                PoBiJiDIYActivity.this.finish();
            }
        }).show();
    }

    /**
     * Numeric rows are parsed and re-suffixed, and a row that parses to 0 is skipped, so an empty
     * row keeps the old stored value; e.g. "7分钟" is stored as 7 + "分钟".
     */
    private void saveOrderData() {
        int selectTextSpeed = getSelectText(tv_order_speed, SPEED);
        if (selectTextSpeed != 0)
            SPUtils.put(PoBiJiDIYActivity.this, "x_sp_tag", poBiJi.getTypeId() + ORDER[0], selectTextSpeed + SPEED);
        int selectTextTime = getSelectText(tv_order_time, TIME);
        if (selectTextTime != 0)
            SPUtils.put(PoBiJiDIYActivity.this, "x_sp_tag", poBiJi.getTypeId() + ORDER[1], selectTextTime + TIME);
        int selectTextHeatTemp = getSelectText(tv_order_heat_temp, TEMP);
        if (selectTextHeatTemp != 0)
            SPUtils.put(PoBiJiDIYActivity.this, "x_sp_tag", poBiJi.getTypeId() + ORDER[2], selectTextHeatTemp + TEMP);
        // The keep-warm row is stored as raw text, so "不保温" can be saved even though it would
        // parse to 0.
        String selectTextSaveTime = tv_order_save_time.getText().toString();

        if (!TextUtils.isEmpty(selectTextSaveTime))
            SPUtils.put(PoBiJiDIYActivity.this, "x_sp_tag", poBiJi.getTypeId() + ORDER[3], selectTextSaveTime);
    }

    @OnClick({R.id.item_order_speed, R.id.item_order_time, R.id.item_order_heat_temp, R.id.item_order_save_time, R.id.btn_send_diy})
    public void clickEvent(final View view) {
        // Every picker works the same way: the list holds the allowed values, init picks the
        // starting index, onSelect records a pick in selectMap, and the confirm listener writes
        // the pick or the initial value with its unit into the row.
        switch (view.getId()) {
            case R.id.item_order_speed://转速
                // Speed choices are "0" to "9"; because the list starts at 0, the parsed speed is
                // also its list index.
                List<String> speeds = getDataStrings(0, 10);
                final int init0 = getSelectText(tv_order_speed, SPEED);
                DialogFactory.getSelectOneDialog(this, ORDER[0], null, "档位", speeds, null, null, init0, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectText(tv_order_speed, init0, SPEED);
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        onSelectText(tv_order_speed, text);
                    }
                }).show();
                break;
            case R.id.item_order_time://搅拌时间
                // Stirring time choices are 0 to 10 minutes, with the index again equal to the
                // value.
                List<String> times = getDataStrings(0, 11);
                final int init1 = getSelectText(tv_order_time, TIME);
                DialogFactory.getSelectOneDialog(this, ORDER[1], null, TIME, times, null, null, init1, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectText(tv_order_time, init1, TIME);
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        onSelectText(tv_order_time, text);
                    }
                }).show();
                break;
            case R.id.item_order_heat_temp://加热温度
                // Temperature choices are 40 to 100, so the index is the value minus 40: 75℃ opens
                // at index 35, and an empty row defaults to 40 and index 0.
                List<String> degrees = getDataStrings(40, 101);
                final int init2 = getSelectText(tv_order_heat_temp, TEMP, 40);
                DialogFactory.getSelectOneDialog(this, ORDER[2], null, TEMP, degrees, null, null, init2 >= 40 ? init2 - 40 : 0, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no pick, init2 is written back, so confirming an untouched empty
                        // temperature row sets it to "40℃".
                        setSelectText(tv_order_heat_temp, init2, TEMP);
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        onSelectText(tv_order_heat_temp, text);
                    }
                }).show();
                break;
            case R.id.item_order_save_time://保温时间
                // The temperature is read from the last pick in the temperature dialog, not from
                // the row text, so a value loaded from preferences or set by a device event is not
                // checked here.
                String textHeatTemp = selectMap.get(tv_order_heat_temp);
                if (textHeatTemp != null && AppHelper.isInteger(textHeatTemp) && Integer.parseInt(textHeatTemp) > 80) {
                    // The toast only warns; the keep-warm dialog below still opens.
                    ToastUtils.show(mContext, "避免干烧,该温度下无法设置保温时间", Toast.LENGTH_SHORT);
                }
                // Index 0 is "不保温" and indexes 1 to 30 are minutes, so the minute value equals its
                // index; "不保温" parses to 0 and opens the dialog at index 0.
                List<String> degrees1 = getDataSpecialStrings(NOT_SAVE_TEMP, 31);
                int init3 = getSelectText(tv_order_save_time, TIME);
                DialogFactory.getSelectOneSpecialDialog(this, ORDER[3], null, TIME, degrees1, null, null, init3, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing or "不保温" pick shows "不保温"; any other pick gets the minute
                        // suffix.
                        String text = selectMap.get(tv_order_save_time);
                        if (TextUtils.isEmpty(text) || NOT_SAVE_TEMP.equals(text)) {
                            tv_order_save_time.setText(NOT_SAVE_TEMP);
                        } else {
                            tv_order_save_time.setText(text + TIME);
                        }
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        onSelectText(tv_order_save_time, text);
                    }
                }).show();
                break;
            case R.id.btn_send_diy:
                final uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(mac);
                if (DeviceUtil.isOnline(usdkDevice, mContext)) {
                    // Selected means running: the click sends every key/value pair of the stop
                    // instruction and flips the button without waiting for a reply.
                    if (view.isSelected()) {
                        Map<String, String> instructionStop = DeviceUtil.getInstance().getInstructionStop(poBiJi);
                        if (instructionStop == null)
                            return;
                        for (Map.Entry<String, String> stringStringEntry : instructionStop.entrySet()) {
                            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, stringStringEntry.getKey(), stringStringEntry.getValue(), "28");
                        }
                        view.setSelected(!view.isSelected());
                    } else {
                        // Starting needs non-zero speed, time and temperature; the || stops at the
                        // first zero row, so only that row's toast shows before the click ends.
                        if (!isSelectText(tv_order_speed, SPEED) || !isSelectText(tv_order_time, TIME) || !isSelectText(tv_order_heat_temp, TEMP))
                            return;
                        int speed = getSelectText(tv_order_speed, SPEED);
                        int time = getSelectText(tv_order_time, TIME);
                        int temp = getSelectText(tv_order_heat_temp, TEMP);
                        // An empty or "不保温" keep-warm row parses to 0 here.
                        int keep = getSelectText(tv_order_save_time, TIME);
                        DialogHelper.showRoundProcessDialog(mContext, "处理中", false);
                        String instructionKey = poBiJi.getMenu().getInstructionKey();
                        // Speed, time, temperature and keep-warm time sit at positions 1, 2, 5 and
                        // 6 of the array handed to InstructionsUtil.getuSDKArguments, between
                        // fixed values.
                        String[] obj = {"1", speed + "", time + "", "0", "10", temp + "", keep + "", "0"};
                        List<uSDKArgument> uSDKArguments = InstructionsUtil.getuSDKArguments(poBiJi, obj, usdkDevice.getUplusId());
                        // The handler acts only on message what == 33: it flips the button, saves
                        // the rows and closes the screen 800 ms later; other messages change
                        // nothing here.
                        USDKDeviceHelper.getInstance().sendEachGroupCommand(mContext, instructionKey, usdkDevice, uSDKArguments, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 33) {
                                    view.setSelected(!view.isSelected());
                                    saveOrderData();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            PoBiJiDIYActivity.this.finish();
                                        }
                                    }, 800);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void call(BaseEvent event) {
        super.call(event);
        // A stop event reloads the stored values into the rows, discarding unsaved edits, and
        // clears the running state.
        if (event.getType() == BaseEvent.DEVICE_POBIJI_STOP) {
            initTextData();
            btn_send_diy.setSelected(false);
        } else if (event.getType() == BaseEvent.DEVICE_POBIJI_DIY_MIN) {
            String uhome = (String) event.getObject();
            // The payload must be a numeric string, since Integer.parseInt throws on anything
            // else; only a positive minute count is shown.
            int time = Integer.parseInt(uhome);
            if (time > 0)
                tv_order_time.setText(uhome + TIME);
        } else if (event.getType() == BaseEvent.DEVICE_POBIJI_DIY_SPEEDORTEP) {
            String uhome = (String) event.getObject();
            int temp = Integer.parseInt(uhome);
            // One event type carries either value: 40 and up is shown as a temperature, 1 to 9 as
            // a speed, and anything else (0, 10 to 39, negatives) is ignored.
            if (temp >= 40) {
                tv_order_heat_temp.setText(temp + TEMP);
            } else if (temp <= 9 && temp > 0) {
                tv_order_speed.setText(temp + SPEED);
            }
        }
    }

    /**
     * Returns false with a toast when the row parses to 0, choosing the message by unit; this
     * class passes TIME only for the stirring-time row, and any unit other than the three returns
     * true.
     */
    private boolean isSelectText(TextView textView, String unit) {
        int selectText = getSelectText(textView, unit);
        if (SPEED.equals(unit) && selectText == 0) {
            ToastUtils.show(mContext, "请设置一个档位", Toast.LENGTH_SHORT);
            return false;
        } else if (TIME.equals(unit) && selectText == 0) {
            ToastUtils.show(mContext, "请设置一个搅拌时间", Toast.LENGTH_SHORT);
            return false;
        } else if (TEMP.equals(unit) && selectText == 0) {
            ToastUtils.show(mContext, "请设置一个加热温度", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_pobiji_diy;
    }

    /**
     * Uses the last pick, else the fallback number, so confirming an untouched dialog keeps the
     * row's value: a row of "6分钟" with no pick is rewritten as "6分钟".
     */
    private void setSelectText(TextView textView, int limit, String unit) {
        String text = selectMap.get(textView);
        if (TextUtils.isEmpty(text))
            text = limit + "";
        textView.setText(text + unit);
    }

    /**
     * Empty picks are ignored, so an earlier pick survives.
     */
    private void onSelectText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            selectMap.put(textView, text);
        }
    }

    /**
     * Removes the unit and parses the rest; the optional first extra argument is the result for
     * empty or non-integer text, otherwise 0. For example, "85℃" with TEMP gives 85, and "" with
     * default 40 gives 40.
     */
    private int getSelectText(TextView textView, String unit, int... limits) {
        String text = textView.getText().toString();
        int time = 0;
        if (limits != null && limits.length > 0) {
            time = limits[0];
        }
        if (!TextUtils.isEmpty(text)) {
            text = text.replaceAll(unit, "");
            if (AppHelper.isInteger(text)) {
                time = Integer.parseInt(text);
            }
        }
        return time;
    }

    @NonNull
    private List<String> getDataStrings(int start, int limit) {
        List<String> minutes = new ArrayList<>();
        for (; start < limit; start++) {
            minutes.add(start + "");
        }
        return minutes;
    }

    /**
     * Returns limit entries: the special string at index 0, then "1" through limit - 1.
     */
    private List<String> getDataSpecialStrings(String specialStrings, int limit) {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            if (i == 0) {
                minutes.add(specialStrings);
            } else {
                minutes.add(i + "");
            }
        }
        return minutes;
    }

    /**
     * Turns a keep-warm row reading "0" or "0分钟" into "不保温"; the replacement text matches neither,
     * so the callback it triggers stops there.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e(TAG, "afterTextChanged: " + s);
            if (s != null && "0分钟".equals(s.toString()) || "0".equals(s.toString()))
                tv_order_save_time.setText(NOT_SAVE_TEMP);
        }
    };

}
