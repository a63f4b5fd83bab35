/*
 * Runs the screen for creating or editing one reminder and saving it. The activity gets an alarm
 * id, task type, date and content from its extras. It loads an existing AlarmBean or builds a new
 * one, and updatePre copies its values into working fields. Preference rows, picker dialogs, the
 * theme popup, the four shortcut chips and voice input then change those fields, and each change
 * sets isEdit. Saving builds a new AlarmBean from the fields and hands it to Alarms. The back
 * button and Back key ask for confirmation only once isEdit is set. The lifecycle order in
 * onCreate matters: each step needs what the step before it set up.
 */
package com.galdarix.uhome.tx.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.operateDao.AudioListDao;
import com.galdarix.uhome.db.operateDao.TaskAlarmDao;
import com.galdarix.uhome.dia.DiaRepeatSel;
import com.galdarix.uhome.dia.DiaTaskDate;
import com.galdarix.uhome.dia.DiaTaskEditCancel;
import com.galdarix.uhome.dia.DiaTaskPre;
import com.galdarix.uhome.dia.DiaTaskRepTheme;
import com.galdarix.uhome.dia.DiaTaskTime;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.tx.adapter.AdaSelRepeat;
import com.galdarix.uhome.tx.adapter.AdaText;
import com.galdarix.uhome.tx.domain.Alarms;
import com.galdarix.uhome.tx.domain.DaysOfWeek;
import com.galdarix.uhome.tx.frm.FrmAddAlarm;
import com.galdarix.uhome.tx.preference.AlarmAlertPreference;
import com.galdarix.uhome.tx.preference.AlarmPreference;
import com.galdarix.uhome.tx.util.TimeUtils;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.UnderstanderResult;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragments report back through the implemented listener interfaces (date, time, lead time,
 * repeat theme, custom weekdays, cancel confirmation), and each callback writes straight into the
 * fields below.
 */
public class AtyEditTask extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener, DiaRepeatSel.OnRepeatChangedListener, DiaTaskDate.OnDateChangendListener, DiaTaskEditCancel.OnDCancelEditTaskListener, DiaTaskPre.OnTaskPreChangedListener, DiaTaskRepTheme.OnRepeatThemeChangedListener, DiaTaskTime.OnTimeChangedListener {
    public final String TAG = getClass().getSimpleName();

    /**
     * The voice-input icon in the form fragment. It switches between the pressed and normal images
     * while speech is being captured.
     */
    ImageView iv_speechIn;
    TextView tv_speechIn;
    FrameLayout fl_editTask;
    EditText edit_editAlarmContent;
    LinearLayout ll_special;
    /**
     * The four shortcut chips below the content box. initThemeContent fills them with preset texts
     * for the current task type.
     */
    TextView tv_special0;
    TextView tv_special1;
    TextView tv_special2;
    TextView tv_special3;
    //头部设置
    ImageButton btn_back;
    TextView tv_title;
    Button btn_save;
    /**
     * The adapter and list for the task-type popup. Both are rebuilt every time pupuSection opens
     * it.
     */
    AdaText adaTaskTheme;
    ListView lv_themeSel;
    //弹出段信息：
    List<String> listsTaskTheme;
    /**
     * Holds the preset texts for the current type. It is refilled on each initThemeContent call.
     */
    List<String> listsTaskContent;

    //其他段信息
    AdaSelRepeat adaPreTask;
    /**
     * The labels for the lead-time choices. The index into this list is mPreTimeIndex.
     */
    List<String> listsPreTask;
    AdaSelRepeat adaRepeat;
    /**
     * The labels for the repeat choices, indexed by mRepIndex. Index 3 is the custom case; its
     * summary comes from mDaysOfWeek instead.
     */
    List<String> listsRepeat;

    /**
     * The alarm loaded or built in initAlarm. It only seeds the working fields through updatePre;
     * saveAlarm writes a fresh bean and does not change this one.
     */
    private AlarmBean mOriginalAlarm;

    String strsPeyment[];
    String strsBusiness[];
    String strsImportantDates[];

    /**
     * The preference rows looked up by key in FrmAddAlarm. Their summaries show the working
     * values, and their click listeners open the matching dialog.
     */
    AlarmPreference mDate;
    AlarmPreference mTime;
    AlarmPreference mTask;
    AlarmPreference mRepeat;
    AlarmAlertPreference mAlert;

    private boolean mTimePickerCancelled;
    private int mHour = 0;
    private int mMinutes = 0;

    /**
     * Types 0, 1 and 2 show the shortcut chips. Type 3 hides them. Type 0 also removes the repeat
     * row, and types other than 0 and 3 remove the lead-time row.
     */
    private int mTaskType;////标记任务类型
    /**
     * 0 means once, 1 every day, 2 workdays and 3 custom weekdays. A value of 3 makes the repeat
     * summary read from mDaysOfWeek.
     */
    private int mRepIndex; //选择重复类型的index
    /**
     * 0 marks a one-time alarm and 1 a repeating one. Only for 0 does saving reject a time that
     * has passed.
     */
    private int mRep; //设置重复类型
    /**
     * The lead time in milliseconds. setPreTaskItemChanged derives it from mPreTimeIndex, and
     * saving passes it to TimeUtils.isOld.
     */
    private long mPreTime; //任务提前提醒
    private int mPreTimeIndex; //任务提前提醒的index

    private String mContent; //任务主题
    private String mContentArg;
    /**
     * Holds -1 when creating a new alarm. Any other value is the id of the stored alarm being
     * edited.
     */
    private long mId;

    /**
     * 0 means mAlertPath is a ringtone URI resolved through RingtoneManager. Other values mean a
     * file path looked up in AudioListDao.
     */
    private int mAlertType;
    private String mAlertName;
    private String mAlertPath;//铃声路径
    /**
     * When non-empty, it is parsed with the pattern yyyy-MM-dd HH:mm:ss to seed a new alarm's date
     * and time.
     */
    private String mDateArg;
    FrmAddAlarm mFrmAddAlarm;
    /**
     * Set by every change handler when a value actually changes. It decides whether back shows the
     * confirmation dialog or finishes at once.
     */
    private boolean isEdit;//判断是否进行编辑了
    /**
     * Records that initUI removed the lead-time or repeat row. The next initUI call adds the row
     * back before applying the rules for the new type.
     */
    private boolean isPreRemoved;//判断是否进行任务提前提醒是否被移除
    private boolean isReaRemoved;//判断重复是否被移除
    /**
     * The weekday mask being edited. The repeat choices, the custom dialog and date changes all
     * update it in place through set.
     */
    DaysOfWeek mDaysOfWeek;
    PopupWindow themeWindow;
    PopupWindow repeatWindow;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Only initAlarm uses this, to read date fields for a new alarm.
     */
    private Calendar mCalendar;
    private SpeechUnderstander understander;
    private SpeechUnderstanderListener mUnderstanderListener;
    private ImageView iv_speech_state;
    private Dialog dialog;
    private RotateAnimation animation;
    private ImageView iv_speech_animotion;
    private TextView tv_speech_state;
    private AnimationDrawable animationDrawable;
    LinearLayout ll_speechIn;
    //用于倒计时关闭动画
    private Handler handler = new Handler() {
        // Any message closes the speech dialog. Callers post message 0 with a 1000 ms delay, so
        // the final state stays visible for one second.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    };


    /**
     * The order is required. initData loads mOriginalAlarm, updatePre copies it into fields,
     * findView needs the fragment's view, and initUI and setListener need both.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_edit_task);
        PermissionHelper.handlePermission(this, Manifest.permission.RECORD_AUDIO);
        initData();
        // initAlarm has already called finish when no stored alarm matches mId. Returning here
        // keeps updatePre from reading a null alarm.
        if (null == mOriginalAlarm) {
            //闹钟不存在，页面已关闭
            return;
        }
        updatePre();
        findView();
        initUI();
        setListener();
        initSpeech();
    }


    /**
     * Request code 0 is the ringtone picker started in getSystemAlert. A null data intent, for
     * example after backing out, leaves the alert unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (null != data) {
                    setAlert(data);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 启动系统铃声界面，选择铃声
     */
    public void getSystemAlert() {
        // The result comes back to onActivityResult under request code 0. setAlert then reads the
        // isSet, isDel, path, alert and alertType extras.
        final Intent intent = new Intent(AtyEditTask.this, TelRingActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * 执行编辑取消方法
     */
    public void doQuick() {
        // Removes any fragment already shown under the dialog tag, so only one confirmation is
        // visible. Confirming calls doCancelEditTask.
        final DiaTaskEditCancel diaTaskEditCancel = DiaTaskEditCancel.newInstance();
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final DialogFragment prev = (DialogFragment) fm.findFragmentByTag("dialog");
        if (null != prev) {
            ft.remove(prev);
        }
        if (!(diaTaskEditCancel instanceof DialogFragment)) {
            diaTaskEditCancel.show(ft, "dialog");
        } else {
            VdsAgent.showDialogFragment((DialogFragment)diaTaskEditCancel, ft, "dialog");
        }
    }

    @Override
    public void doCancelEditTask() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("提醒编辑页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面
        MobclickAgent.onPageEnd("提醒编辑页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The understander is only created in initSpeech. It stays null when onCreate returned
        // early for a missing alarm.
        if (null != understander) {
            understander.cancel();
            understander.destroy();
        }
        super.onDestroy();
    }

    private void initData() {
        // The form lives in the FrmAddAlarm fragment from the layout. findView reads its views and
        // preferences later.
        mFrmAddAlarm = (FrmAddAlarm) getSupportFragmentManager().findFragmentById
                (R.id.frm_addAlarm);
        final Bundle bundle = getIntent().getExtras();
        // The defaults are type 3 and id -1, which mean a new custom reminder. When editing,
        // updatePre replaces mTaskType with the stored alarm's type.
        mTaskType = bundle.getInt("TaskType", 3);
        mId = bundle.getLong("alarm_id", -1);
        mDateArg = bundle.getString("date", "");
        mContentArg = bundle.getString("content", "");
        mPreTime = 0;
        isEdit = false;
        isPreRemoved = false;
        isReaRemoved = false;
        // An empty mask. updatePre later fills it from the alarm, so the same object is shared
        // with the dialogs that edit it.
        mDaysOfWeek = new DaysOfWeek(0);
        listsTaskContent = new ArrayList<>();
        listsRepeat = new ArrayList<>();
        // Copied into mutable lists because Arrays.asList gives a fixed-size view.
        final String[] strings = getResources().getStringArray(R.array.selector_repeat);
        List<String> temp = Arrays.asList(strings);
        listsRepeat.addAll(temp);

        listsPreTask = new ArrayList<>();
        final String[] preTask = getResources().getStringArray(R.array.pre_task);
        temp = Arrays.asList(preTask);

        listsPreTask.addAll(temp);
        listsTaskTheme = new ArrayList<>();
        final String[] themeNames = getResources().getStringArray(R.array.task_theme_selection);
        temp = Arrays.asList(themeNames);
        listsTaskTheme.addAll(temp);
        // Must run after mId, mDateArg and mContentArg are read, because it branches on all three.
        initAlarm();
    }

    /**
     * 初始化语音识别
     */
    private void initSpeech() {
        // Registers the appid string with SpeechUtility before creating the understander. The
        // understander needs that registration.
        StringBuffer buffer = new StringBuffer();
        buffer.append("appid=");
        buffer.append("YOUR_IFLYTEK_APP_ID");
        SpeechUtility.createUtility(AtyEditTask.this, buffer.toString());
        understander = SpeechUnderstander.createUnderstander(AtyEditTask.this, null);
        understander.setParameter("language", "zh_cn");
        understander.setParameter("domain", "iat");
        understander.setParameter("nlp_version", "2.0");
        // JSON results are what resultParser expects. It reads the text field and the semantic
        // slots.
        understander.setParameter("result_type", "json");
        understander.setParameter("vad_bos", "3000");
        understander.setParameter("vad_eos", "300");
        // The listener is only built here. The touch handler set up earlier passes it to
        // startUnderstanding once the user presses the mic.
        mUnderstanderListener = new SpeechUnderstanderListener() {
            @Override
            public void onResult(UnderstanderResult result) {
                String text = result.getResultString();
                //语音识别解析
                resultParser(text);
            }

            @Override
            public void onError(SpeechError speechError) {
                // Hides the volume meter and shows the failure state. It restores the normal mic
                // icon, then closes the dialog one second later through the handler.
                iv_speech_animotion.setVisibility(View.GONE);
                // 获取错误码描述
                speechError.getPlainDescription(true);
                iv_speech_state.setBackgroundResource(R.drawable.speech_dia_londing);
                tv_speech_state.setText("您好像没有说话哦");
                iv_speechIn.setImageResource(R.drawable.speech_nor);
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
            @Override
            public void onBeginOfSpeech() {

            }
            @Override
            public void onEndOfSpeech() {
                // Swaps the meter for a spinner that rotates once over 1000 ms while the result is
                // pending. resultParser cancels this animation whichever way parsing goes.
                iv_speech_animotion.setVisibility(View.GONE);
                iv_speech_state.setBackgroundResource(R.drawable.speech_dia_londing);
                animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(1000);
                iv_speech_state.startAnimation(animation);
                tv_speech_state.setText("正在解析");
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                Log.i("FrmAddAlarm", "" + volume);
                // Buckets the volume into five mic images. For example, volume 12 passes 9 < v <
                // 15 and shows mic_3. Volumes 20 to 24 match no branch and keep the previous
                // image.
                if (volume < 5) {
                    iv_speech_animotion.setBackgroundResource(R.drawable.mic_1);
                }
                if (volume < 10 && volume > 4) {
                    iv_speech_animotion.setBackgroundResource(R.drawable.mic_2);
                }
                if (volume < 15 && volume > 9) {
                    iv_speech_animotion.setBackgroundResource(R.drawable.mic_3);
                }
                if (volume < 20 && volume > 14) {
                    iv_speech_animotion.setBackgroundResource(R.drawable.mic_4);
                }
                if (volume > 24) {
                    iv_speech_animotion.setBackgroundResource(R.drawable.mic_5);
                }
            }
        };
    }

    /**
     * 语音解析内容
     */
    protected void resultParser(String resultString) {
        // Holds the raw recognised text once read, so the catch block can fall back to it when the
        // semantic slots are missing or malformed.
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject(resultString);
            str = jsonObject.getString("text");
            JSONObject semantic = jsonObject.getJSONObject("semantic");
            JSONObject slots = semantic.getJSONObject("slots");
            String content = slots.getString("content");
            JSONObject datetime = slots.getJSONObject("datetime");
            String date = datetime.getString("date");
            String time = datetime.getString("time");
            // Both the parsed content and the fallback text are capped at 20 characters before
            // they go into the content box.
            if (content.length() > 20) {
                content = content.substring(0, 20);
            }
            //拿到需要的文本内容
            edit_editAlarmContent.setText(content);
            //日期
            String[] temps = date.split("-");
            String date1 = temps[0];
            if (!date1.equals("CURRENT_DAY")) {
                // Goes through dateChanged, so a past date shows the toast and is ignored, and a
                // once-only repeat gets its weekday bit reset.
                dateChanged(Integer.parseInt(temps[0]), Integer.parseInt(temps[1]) - 1, Integer.parseInt(temps[2]));
            }
            //时间
            String[] temps1 = time.split(":");
            // Only the first two colon-separated parts, hour and minute, are used. Any further
            // part is ignored.
            timeChanged(Integer.parseInt(temps1[0]), Integer.parseInt(temps1[1]));
            //停止转圈
            animation.cancel();
            iv_speech_state.setBackgroundResource(R.drawable.speech_dia_yes);
            tv_speech_state.setText("语音输入完成");
            iv_speechIn.setImageResource(R.drawable.speech_nor);
            //延迟1秒关闭
            handler.sendEmptyMessageDelayed(0, 1000);
        } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            animation.cancel();
            //如果时间解析失败之后将语音的原始结果作为提醒主题
            if (str != null) {
                //有语音输入文字之后，语义分析可能不完全，将语音的原始结果作为提醒主题
                if (str.length() > 20) {
                    str = str.substring(0, 20);
                }
                edit_editAlarmContent.setText(str);
                iv_speech_state.setBackgroundResource(R.drawable.speech_dia_yes);
                tv_speech_state.setText("语音输入完成");
                iv_speechIn.setImageResource(R.drawable.speech_nor);
                //延迟1秒关闭
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {//语音输入文字为空时，输入失败
                iv_speech_state.setBackgroundResource(R.drawable.speech_dia_londing);
                tv_speech_state.setText("语音输入失败");
                iv_speechIn.setImageResource(R.drawable.speech_nor);
                handler.sendEmptyMessageDelayed(0, 1000);
            }


        }
    }

    /**
     * 初始化控件
     */
    private void findView() {
        // Reads views from the fragment's view, which must already exist. The title bar views come
        // from the activity layout.
        final View view = mFrmAddAlarm.getView();
        btn_back = (ImageButton) findViewById(R.id.in_editTaskTitle).findViewById(R.id.btn_titleBack);
        tv_title = (TextView) findViewById(R.id.in_editTaskTitle).findViewById(R.id.tv_titleBack);
        btn_save = (Button) findViewById(R.id.in_editTaskTitle).findViewById(R.id.btn_titleBackSub);

        iv_speechIn = (ImageView) view.findViewById(R.id.iv_speechIn);
        tv_speechIn = (TextView) view.findViewById(R.id.tv_speechIn);
        ll_speechIn = (LinearLayout) view.findViewById(R.id.ll_speechIn);
        edit_editAlarmContent = (EditText) view.findViewById(R.id.edit_editAlarmContent);
        ll_special = (LinearLayout) view.findViewById(R.id.ll_special0);
        tv_special0 = (TextView) view.findViewById(R.id.tv_special0);
        tv_special1 = (TextView) view.findViewById(R.id.tv_special1);
        tv_special2 = (TextView) view.findViewById(R.id.tv_special2);
        tv_special3 = (TextView) view.findViewById(R.id.tv_special3);

        // The keys must match the preference XML of FrmAddAlarm. The casts assume each key maps to
        // the custom preference type.
        mDate = (AlarmPreference) mFrmAddAlarm.findPreference("date");
        mTime = (AlarmPreference) mFrmAddAlarm.findPreference("time");
        mTask = (AlarmPreference) mFrmAddAlarm.findPreference("task");
        mRepeat = (AlarmPreference) mFrmAddAlarm.findPreference("setRepeat");
        mAlert = (AlarmAlertPreference) mFrmAddAlarm.findPreference("alarm");

    }

    private void initAlarm() {
        // New alarms get a one-day mask for the weekday of their date.
        final DaysOfWeek tempDaysOfWeek = new DaysOfWeek(0);
        int tempWeek;
        mCalendar = Calendar.getInstance();
        if (-1 == mId) {
            /**
             * 新建闹钟
             */
            mOriginalAlarm = new AlarmBean();
            // With no date argument, a new reminder defaults to the current time, including hour
            // and minute.
            if (TextUtils.isEmpty(mDateArg)) {
                //当前的时间
                mCalendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                //用户设置的特殊时间
                mCalendar.setTimeInMillis(TimeUtils.dateToUnixTimestamp(mDateArg, "yyyy-MM-dd HH:mm:ss"));
            }

            if (!TextUtils.isEmpty(mContentArg)) {
                mOriginalAlarm.setContent(mContentArg);
            } else {
                mOriginalAlarm.setContent("");
            }

            mOriginalAlarm.setId(-1l);
            mOriginalAlarm.setYear(mCalendar.get(Calendar.YEAR));
            mOriginalAlarm.setMonth(mCalendar.get(Calendar.MONTH));
            mOriginalAlarm.setDay(mCalendar.get(Calendar.DAY_OF_MONTH));
            mOriginalAlarm.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            mOriginalAlarm.setMinutes(mCalendar.get(Calendar.MINUTE));
            // The alarm time starts at 0. saveAlarm computes the real value through
            // Alarms.calculateAlarm.
            mOriginalAlarm.setAlarmtime(0l);
            mOriginalAlarm.setEnabled(1);
            mOriginalAlarm.setVibrate(1);
            mOriginalAlarm.setTasktype(mTaskType);
            mOriginalAlarm.setRepeat(0);
            mOriginalAlarm.setRepeatindex(0);
            mOriginalAlarm.setPretime(0l);
            mOriginalAlarm.setPretimeindex(0);
            // New alarms default to the system notification sound. Alert type 0 marks the value as
            // a ringtone URI for updatePre.
            final Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mOriginalAlarm.setAlert(defaultRingtoneUri.toString());
            mOriginalAlarm.setAlerttype(0);
            //设置默认的天数
            tempWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            if (tempWeek - 2 >= 0) {
                tempWeek -= 2;
                tempDaysOfWeek.set(tempWeek, true);
            } else {
                tempDaysOfWeek.set(6, true);
            }
            mOriginalAlarm.setDaysofweek(tempDaysOfWeek.getCoded());
        } else {
            /**
             * 编辑闹钟
             */
            mOriginalAlarm = TaskAlarmDao.queryTaskAlarmById(mId);
            if (null == mOriginalAlarm) {

                this.finish();
            }
        }

    }

    /**
     * Called on start and again after each task-type change. It re-adds rows hidden by the
     * previous type, applies the current type's rules, then refreshes every summary.
     */
    protected void initUI() {
        tv_title.setText(listsTaskTheme.get(mTaskType));
        final Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
        // setCompoundDrawables draws only drawables whose bounds are set, so the arrow gets
        // explicit bounds first.
        drawable.setBounds(1, 1, 42, 22);
        //画出
        tv_title.setCompoundDrawables(null, null, drawable, null);
        //设置图片和text之间的间距
        tv_title.setCompoundDrawablePadding(18);

        if (isPreRemoved) {
            mFrmAddAlarm.getPreferenceScreen().addPreference(mTask);
            isPreRemoved = false;
        }

        if (isReaRemoved) {
            mFrmAddAlarm.getPreferenceScreen().addPreference(mRepeat);
            isReaRemoved = false;
        }

        if (3 == mTaskType) {
            //自定义状态
            ll_special.setVisibility(View.GONE);
            mTask.setSummary(listsPreTask.get(mPreTimeIndex));
        } else if (0 == mTaskType) {
            //重要日期
            initThemeContent();
            ll_special.setVisibility(View.VISIBLE);
            //移除重复
            mFrmAddAlarm.getPreferenceScreen().removePreference(mRepeat);
            isReaRemoved = true;
        } else {
            //移除任务提前提醒
            initThemeContent();
            ll_special.setVisibility(View.VISIBLE);
            mFrmAddAlarm.getPreferenceScreen().removePreference(mTask);
            isPreRemoved = true;
        }
        // After setListener has run, this setText fires the TextWatcher and so marks the screen
        // edited.
        edit_editAlarmContent.setText(mContent.trim());
        // Shows the date with a relative label and the weekday. The time row formats hour and
        // minute with the repeat mask.
        mDate.setSummary(formatTime(mYear, mMonth, mDay, mHour, mMinutes));
        mTime.setSummary(Alarms.formatTime(this, mHour, mMinutes, mDaysOfWeek));
        mTask.setSummary(listsPreTask.get(mPreTimeIndex));
        // Index 3 is custom weekdays. Its summary lists the chosen days instead of a fixed label.
        if (3 != mRepIndex) {
            mRepeat.setSummary(listsRepeat.get(mRepIndex));
        } else {
            mRepeat.setSummary(mDaysOfWeek.toString(this, true));
        }
        mAlert.setSummary(mAlertName);
    }

    private void initThemeContent() {
        listsTaskContent.clear();
        String[] themeContentNames = null;
        List<String> temp;
        // Each of types 0, 1 and 2 has its own preset array. Entries 0 to 3 fill the four chips,
        // so every array needs at least four items.
        switch (mTaskType) {
            case 0:
                themeContentNames = getResources().getStringArray(R.array.important_dates);
                break;
            case 1:
                themeContentNames = getResources().getStringArray(R.array.peyment_task);
                break;
            case 2:
                themeContentNames = getResources().getStringArray(R.array.business_task);
                break;
            default:
                themeContentNames = null;
                break;
        }
        temp = Arrays.asList(themeContentNames);
        listsTaskContent.addAll(temp);
        tv_special0.setText(listsTaskContent.get(0));
        tv_special1.setText(listsTaskContent.get(1));
        tv_special2.setText(listsTaskContent.get(2));
        tv_special3.setText(listsTaskContent.get(3));

        // One shared listener tells the chips apart by view id.
        final MyOnClickListener listener = new MyOnClickListener();
        tv_special0.setOnClickListener(listener);
        tv_special1.setOnClickListener(listener);
        tv_special2.setOnClickListener(listener);
        tv_special3.setOnClickListener(listener);
    }


    /**
     * Sets the icons of the preference rows per task type. Type 0 gives the lead-time row an icon,
     * types 1 and 2 the repeat row, and type 3 both.
     */
    private void initLogo() {
        switch (mTaskType) {
            case 0:
                mDate.setIcon(R.drawable.icon_zy_date);
                mTime.setIcon(R.drawable.icon_zy_time);
                mTask.setIcon(R.drawable.icon_zy_repeat);
                mAlert.setIcon(R.drawable.icon_zy_alert);
                break;
            case 1:
                mDate.setIcon(R.drawable.icon_jf_date);
                mTime.setIcon(R.drawable.icon_jf_time);
                mRepeat.setIcon(R.drawable.icon_jf_repeat);
                mAlert.setIcon(R.drawable.icon_jf_alert);
                break;
            case 2:
                mDate.setIcon(R.drawable.icon_sw_date);
                mTime.setIcon(R.drawable.icon_sw_time);
                mRepeat.setIcon(R.drawable.icon_sw_repeat);
                mAlert.setIcon(R.drawable.icon_sw_alert);
                break;
            case 3:
                mDate.setIcon(R.drawable.icon_zdy_date);
                mTime.setIcon(R.drawable.icon_zdy_time);
                mTask.setIcon(R.drawable.icon_zdy_pre);
                mRepeat.setIcon(R.drawable.icon_zdy_repeat);
                mAlert.setIcon(R.drawable.icon_zdy_alert);
                break;
            default:
                break;
        }
    }


    private void setListener() {
        // A tap on the title opens the task-type popup under the title.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pupuSection(v);
            }
        });

        edit_editAlarmContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A String never equals the Editable passed in, so every text change sets isEdit.
                // That includes text set by initUI on a type switch, by a chip, or by speech
                // input.
                if (!mContent.equals(s)) {
                    isEdit = true;
                }
                // Keeps mContent in step with the box. initUI later reads it to restore the text
                // after a type switch.
                mContent = s.toString();
                if (!mContentArg.equals("")) {
                    if (!mContentArg.equals(s)) {
                        isEdit = true;
                    }
                } else {
                    //从默认页面进入的情况下，内容是否为空
                    if (!edit_editAlarmContent.getText().toString().trim().equals("")) {
                        isEdit = true;
                    }
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("CommitTransaction")
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With unsaved changes, a confirmation dialog opens first. Otherwise the screen
                // closes at once.
                if (isEdit) {
                    doQuick();

                } else {
                    doCancelEditTask();
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The checks run in order, and only the first failing one shows its toast: blank
                // content, then a one-time alarm in the past, then a missing ringtone.
                mContent = edit_editAlarmContent.getText().toString();
                if (TextUtils.isEmpty(mContent.trim())) {
                    Toast toast = Toast.makeText(AtyEditTask.this, getResources().getString(R.string
                            .task_content_null), Toast.LENGTH_SHORT);
                    if(!(toast instanceof Toast)){
                        toast.show();
                    }else{
                        VdsAgent.showToast(toast);
                    }
                } else {
                    Log.i("123", "AtyEditTask - save: mRep = " + mRep);
                    // Only one-time alarms are rejected. TimeUtils.isOld also receives the lead
                    // time, so the reminder instant is compared, not only the event time.
                    if (0 == mRep && TimeUtils.isOld(mYear, mMonth, mDay, mHour, mMinutes, mPreTime)) {
                        Toast toast = Toast.makeText(AtyEditTask.this, getResources().getString(R.string.before_cur), Toast.LENGTH_SHORT);
                        if(!(toast instanceof Toast)){
                            toast.show();
                        }else{
                            VdsAgent.showToast(toast);
                        }
                    } else {
                        // A missing ringtone path blocks saving. The user must pick a sound
                        // through the alert row first.
                        if (TextUtils.isEmpty(mAlertPath) || mAlertPath == null) {
                            Toast toast = Toast.makeText(AtyEditTask.this, "还未选择铃声，无法保存！", Toast.LENGTH_SHORT);
                            if(!(toast instanceof Toast)){
                                toast.show();
                            }else{
                                VdsAgent.showToast(toast);
                            }
                        } else {
                            // saveAlarm writes through Alarms before finish, so the stored alarm
                            // is updated by the time the screen closes.
                            saveAlarm();
                            finish();
                        }
                    }
                }
            }
        });

        mDate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // The dialog receives the current date and task type. The chosen date comes back
                // through dateChanged.
                final DiaTaskDate taskDateDialog = DiaTaskDate.newInstance(mYear, mMonth, mDay, mTaskType);
                final FragmentManager fm = getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                // Any fragment under the dialog tag is removed in the same transaction, so picker
                // dialogs do not stack.
                final DialogFragment prev = (DialogFragment) fm.findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                if(!(taskDateDialog instanceof DialogFragment)){
                    taskDateDialog.show(ft, "dialog");
                }else{
                    VdsAgent.showDialogFragment((DialogFragment)taskDateDialog, ft, "dialog");
                }

                return true;
            }
        });

        mTime.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // The time dialog gets the task type and current time. timeChanged receives the
                // result. It is shown under the tag DiaTaskTime instead of dialog.
                final DiaTaskTime taskTimeDialog = DiaTaskTime.newInstance(mTaskType, mHour, mMinutes);
                final FragmentManager fm = getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                final DialogFragment prev = (DialogFragment) fm.findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                if(!(taskTimeDialog instanceof DialogFragment)){
                    taskTimeDialog.show(ft, "DiaTaskTime");
                }else{
                    VdsAgent.showDialogFragment((DialogFragment)taskTimeDialog, ft, "DiaTaskTime");
                }
                return true;
            }
        });

        //任务提前提醒
        mTask.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // Opens with the current lead-time index selected. doTaskPreChanged receives the
                // new index.
                final DiaTaskPre taskPreDialog = DiaTaskPre.newInstance(mPreTimeIndex);
                final FragmentManager fm = getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                final DialogFragment prev = (DialogFragment) fm.findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                if(!(taskPreDialog instanceof DialogFragment)){
                    taskPreDialog.show(ft, "dialog");
                }else{
                    VdsAgent.showDialogFragment((DialogFragment)taskPreDialog, ft, "dialog");
                }
                return true;
            }
        });

        mRepeat.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // Opens with the current repeat index. Preset choices return through
                // doTaskRepeatThemeChanged, and the custom choice through doTaskRepeatCustom.
                final DiaTaskRepTheme taskRepTheme = DiaTaskRepTheme.newInstance(mRepIndex);
                final FragmentManager fm = getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                final DialogFragment prev = (DialogFragment) fm.findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                if(!(taskRepTheme instanceof DialogFragment)){
                    taskRepTheme.show(ft, "dialog");
                }else{
                    VdsAgent.showDialogFragment((DialogFragment)taskRepTheme, ft, "dialog");
                }
                return true;
            }
        });

        mAlert.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                getSystemAlert();
                return true;
            }
        });
        // Recording starts only on ACTION_DOWN. Returning true for every action keeps the touch
        // stream on this view.
        ll_speechIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The permission is requested in onCreate but may have been refused, so it
                        // is checked on each press before recording starts.
                        if (PermissionHelper.checkPermission(AtyEditTask.this,Manifest.permission.RECORD_AUDIO)){
                            understander.startUnderstanding(mUnderstanderListener);
                            iv_speechIn.setImageResource(R.drawable.speech_pressed);
                            showDialog();
                        }else{
                            ToastUtils.showShort(AtyEditTask.this, String.format(getString(R.string.permission_help_text),
                                    getString(R.string.per_record_audio)));

                        }

                        break;
                    default:
                        break;
                }
                return true;
            }
        });

    }

    /**
     * 创建对话框
     */
    protected void showDialog() {
        //创建一个对话框
        View view = View.inflate(AtyEditTask.this, R.layout.dialog_audio, null);
        // A new dialog is made on every press. The three views bound here are the ones the
        // listener callbacks and resultParser update.
        dialog = new Dialog(AtyEditTask.this, R.style.Dialog_bocop);
        dialog.setContentView(view);
        iv_speech_animotion = (ImageView) view.findViewById(R.id.iv_speech_animotion);
        iv_speech_state = (ImageView) view.findViewById(R.id.iv_speech_state);
        tv_speech_state = (TextView) view.findViewById(R.id.tv_speech_state);
        // Touches outside do not close it. It stays until the handler dismisses it after a result
        // or an error.
        dialog.setCanceledOnTouchOutside(false);
        if(!(dialog instanceof Dialog)){
            dialog.show();
        }else{
            VdsAgent.showDialog(dialog);
        }
    }

    @SuppressLint("NewApi")
    private  void pupuSection(final View view) {
        // The title arrow points up while the popup is open. The dismiss listener points it down
        // again.
        final Drawable drawable = getResources().getDrawable(R.drawable.icon_up);
        drawable.setBounds(1, 1, 42, 22);
        tv_title.setCompoundDrawables(null, null, drawable, null);
        final View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popu_task_thme, null);
        lv_themeSel = (ListView) popupWindowView.findViewById(R.id.lv_popuTheme);
        // mTaskType is passed so the adapter can mark the current type.
        adaTaskTheme = new AdaText(this, listsTaskTheme, mTaskType);
        lv_themeSel.setAdapter(adaTaskTheme);
        setSectionItemListener();
        // The popup is 300 pixels wide. Being focusable, touchable outside and given a background
        // lets taps outside close it.
        themeWindow = new PopupWindow(popupWindowView, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
        themeWindow.setFocusable(true);
        themeWindow.setOutsideTouchable(true);
        themeWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        themeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
                drawable.setBounds(1, 1, 42, 22);
                //画出
                tv_title.setCompoundDrawables(null, null, drawable, null);
            }
        });
        themeWindow.update();

        if(!(themeWindow instanceof PopupWindow)){
            themeWindow.showAsDropDown(view, 0, 0);
        }else{
            VdsAgent.showAsDropDown(themeWindow, view, 0, 0);
        }
    }

    /**
     * Picking a type updates the title and mTaskType, marks the row in the adapter, and re-runs
     * initUI to show or hide rows and chips for the new type.
     */
    private void setSectionItemListener() {
        lv_themeSel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // Type 0 has no repeat row, so the repeat is forced to once before initUI removes
                // the row.
                if (i == 0) {//重要日期没有重复
                    mRep = 0;
                    mRepIndex = 0;
                }
                tv_title.setText(listsTaskTheme.get(i));
                themeWindow.dismiss();
                mTaskType = i;
                adaTaskTheme.setmSelIndex(i);
                adaTaskTheme.notifyDataSetChanged();
                initUI();
            }
        });
    }

    @Override
    public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        mTimePickerCancelled = false;
        mHour = hourOfDay;
        mMinutes = minute;
    }

    private void saveAlarmAndEnableRevert() {
        saveAlarm();
    }

    /**
     * Builds a new bean from the working fields, so fields of the original alarm not set here are
     * not carried over.
     */
    private void saveAlarm() {
        final AlarmBean alarm = new AlarmBean();
        if (-1 != mId) {
            // Only an edited alarm gets its id. A new alarm's bean keeps whatever id it was built
            // with.
            alarm.setId(mId);
        }

        alarm.setEnabled(1);
        alarm.setYear(mYear);
        alarm.setMonth(mMonth);
        alarm.setDay(mDay);
        alarm.setHour(mHour);
        alarm.setMinutes(mMinutes);
        alarm.setDaysofweek(mDaysOfWeek.getCoded());
        alarm.setContent(edit_editAlarmContent.getText().toString());
        alarm.setRepeat(mRep);
        alarm.setRepeatindex(mRepIndex);
        alarm.setPretime(mPreTime);
        alarm.setPretimeindex(mPreTimeIndex);
        alarm.setAlerttype(mAlertType);
        alarm.setTasktype(mTaskType);
        alarm.setAlert(mAlertPath);
        // Runs after every other setter, because Alarms.calculateAlarm reads the date, time, mask,
        // repeat and lead time from the bean.
        alarm.setAlarmtime(Alarms.calculateAlarm(this, alarm));
        // An id other than null and -1 updates the existing alarm through Alarms.setAlarm.
        // Anything else goes to Alarms.addAlarm.
        if (null != alarm.getId() && -1 != alarm.getId()) {
            Alarms.setAlarm(this, alarm);
        } else {
            Alarms.addAlarm(this, alarm);
        }
    }

    /**
     * Builds the text for the time left until the given instant. A negative delta returns the
     * fixed early-time message.
     */
    public static String formatToast(Context context, long timeInMillis) {
        final long delta = timeInMillis - System.currentTimeMillis();
        if (delta < 0) {
            return "提醒时间早于当前时间";
        }
        // For example, a delta of 93,780,000 ms gives 26 whole hours and 1563 whole minutes, that
        // is 3 after the hour. The 26 hours then split into 1 day and 2 hours.
        long hours = delta / (1000 * 60 * 60);
        long minutes = delta / (1000 * 60) % 60;
        long days = hours / 24;
        hours = hours % 24;

        String daySeq = (days == 0) ? "" :
                (days == 1) ? context.getString(R.string.day) :
                        context.getString(R.string.days, Long.toString(days));

        String minSeq = (minutes == 0) ? "" :
                (minutes == 1) ? context.getString(R.string.minute) :
                        context.getString(R.string.minutes, Long.toString(minutes));

        String hourSeq = (hours == 0) ? "" :
                (hours == 1) ? context.getString(R.string.hour) :
                        context.getString(R.string.hours, Long.toString(hours));

        boolean dispDays = days > 0;
        boolean dispHour = hours > 0;
        boolean dispMinute = minutes > 0;

        // A bitmask picks one of the eight alarm_set formats: days add 1, hours 2 and minutes 4.
        // The example above gives 1 | 2 | 4 = 7. Each format takes the day, hour and minute parts
        // in that order.
        int index = (dispDays ? 1 : 0) |
                (dispHour ? 2 : 0) |
                (dispMinute ? 4 : 0);

        String[] formats = context.getResources().getStringArray(R.array.alarm_set);
        return String.format(formats[index], daySeq, hourSeq, minSeq);
    }

    /**
     * Copies the alarm into the working fields the rest of the screen edits. mDaysOfWeek is
     * updated in place, not replaced.
     */
    private void updatePre() {
        mYear = mOriginalAlarm.getYear();
        mMonth = mOriginalAlarm.getMonth();
        mDay = mOriginalAlarm.getDay();
        mHour = mOriginalAlarm.getHour();
        mMinutes = mOriginalAlarm.getMinutes();
        mDaysOfWeek.set(new DaysOfWeek(mOriginalAlarm.getDaysofweek()));
        mRep = mOriginalAlarm.getRepeat();
        mRepIndex = mOriginalAlarm.getRepeatindex();
        mPreTime = mOriginalAlarm.getPretime();
        mPreTimeIndex = mOriginalAlarm.getPretimeindex();
        mContent = mOriginalAlarm.getContent();
        mAlertType = mOriginalAlarm.getAlerttype();
        mTaskType = mOriginalAlarm.getTasktype();
        mAlertPath = mOriginalAlarm.getAlert();
        // Type 0 stores a ringtone URI, so RingtoneManager supplies its title. Other types use a
        // file path whose name comes from AudioListDao.
        if (0 == mAlertType) {
            final Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(mOriginalAlarm.getAlert()));
            mAlertName = ringtone.getTitle(this);
        } else {
            mAlertName = AudioListDao.queryAudioByPath(mAlertPath).getFileName();
        }
    }

    /**
     * The dialog's date callback. Past dates are refused with a toast and leave all fields as they
     * were.
     */
    @Override
    public void dateChanged(final int year, final int month, final int day) {
        if (TimeUtils.isOld(year, month, day)) {
            Toast toast = Toast.makeText(this, getResources().getString(R.string.before_cur), Toast.LENGTH_SHORT);
            if(!(toast instanceof Toast)){
                toast.show();
            }else{
                VdsAgent.showToast(toast);
            }
            return;
        } else {
            if (mYear != year || mMonth != month || mDay != day) {
                isEdit = true;
            }
            mYear = year;
            mMonth = month;
            mDay = day;
            mDate.setSummary(formatTime(mYear, mMonth, mDay, mHour, mMinutes));
            // For a once-only alarm, the single weekday bit must follow the new date, so it is
            // reset from mYear, mMonth and mDay.
            if (0 == mRepIndex) {
                //更新重复
                resetRepJustOnlyDays();
            }
        }
    }


    @Override
    public void timeChanged(final int hour, final int minutes) {
        // Time changes are not checked against the clock here. The save button makes that check
        // for one-time alarms.
        if (mHour != hour || minutes != mMinutes) {
            isEdit = true;
        }
        LogUtil.i(TAG + " - timeChanged : hour - " + hour + " | minute:" + minutes);
        mHour = hour;
        mMinutes = minutes;
        // The time summary also formats mDaysOfWeek, so it changes when the repeat mask does.
        mTime.setSummary(Alarms.formatTime(this, mHour, mMinutes, mDaysOfWeek));
    }

    //获取时间
    private String formatTime(final int year, final int month, final int day, final int hour, final int minute) {
        // Starts from now and replaces the date, hour and minute, with seconds and milliseconds
        // cleared. Only the year, month and day reach formatToast, which compares midnights.
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // Calendar months count from 0, hence month + 1 in the text. getShortWeekdays is indexed
        // directly by DAY_OF_WEEK, which runs from 1 to 7.
        String summary = year + "-" + (month + 1) + "-" + day + "  " + formatToast(c.getTimeInMillis()) + "  "
                + new DateFormatSymbols().getShortWeekdays()[c.get(Calendar.DAY_OF_WEEK)];

        return summary;
    }

    /**
     * Builds a coarse relative-day label from the gap between today's midnight and the target
     * day's midnight. A target of today or earlier returns an empty string.
     */
    public String formatToast(long timeInMillis) {
        String days = "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long timeCurrent = c.getTimeInMillis();//当前时间零点的毫秒

        c.setTimeInMillis(timeInMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long timeAlarm = c.getTimeInMillis();//设置时间零点的毫秒
        if (timeAlarm > timeCurrent) {
            //只考虑将来
            final long delta = timeAlarm - timeCurrent;

            long hours = delta / (1000 * 60 * 60);
            long minutes = delta / (1000 * 60) % 60;
            long days1 = hours / 24;
            hours = hours % 24;
            if (days1 == 0) {
                days = getResources().getString(R.string.more_today);
            } else if (days1 == 1) {
                days = getResources().getString(R.string.more_tomorrow);
            } else if (days1 == 2) {
                days = getResources().getString(R.string.more_three);
            } else if (2 < days1 && days1 < 7) {
                days = String.format(getResources().getString(R.string.more_days), days1);
            } else if (7 <= days1 && days1 < 31) {
                days1 = days1 / 7;
                days = String.format(getResources().getString(R.string.more_weeks), days1);
            } else if (days1 >= 31) {
                long month = days1 / 31;
                if (days1 % 31 > 0) {
                    days1 = month + 1;
                } else {
                    days1 = month;
                }
                days = String.format(getResources().getString(R.string.more_month), days1);

            }
        }
        return days;
    }


    /**
     * 提取出来的铃声操作
     *
     * @param data
     */
    public void setAlert(final Intent data) {
        // The picker sends either isSet with the chosen path, name and type, or isDel with the
        // path of a deleted sound.
        final boolean isSet = data.getBooleanExtra("isSet", false);
        final boolean isDel = data.getBooleanExtra("isDel", false);
        if (isSet) {
            final String tempPath = data.getStringExtra("path");
            // Choosing the sound already in use changes nothing and does not set isEdit.
            if (!tempPath.equals(mAlertPath)) {
                isEdit = true;
                mAlertPath = tempPath;
                mAlertName = data.getStringExtra("alert");
                mAlertType = data.getIntExtra("alertType", 0);
                mAlert.setSummary(mAlertName);
            }
        } else if (isDel) {
            final String path = data.getStringExtra("path");
            // Only deleting the current sound matters. The alarm then falls back to the default
            // ringtone URI with type 0, so the save check still finds a path.
            if (path.equals(mAlertPath)) {
                final Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                mAlertName = ringtone.getTitle(this);
                mAlertPath = String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                mAlertType = 0;
                mAlert.setSummary(mAlertName);
                isEdit = true;
            }
        }
    }

    @Override
    public void doTaskPreChanged(final int index) {
        setPreTaskItemChanged(index);
    }

    /**
     * Stores the chosen index and derives the lead time in milliseconds. An index outside 0 to 5
     * updates the summary and index but keeps the previous lead time.
     */
    private void setPreTaskItemChanged(final int index) {
        if (mPreTimeIndex != index) {
            isEdit = true;
        }
        mTask.setSummary(listsPreTask.get(index));
        mPreTimeIndex = index;
        switch (index) {
            case 0:
                mPreTime = 0;
                break;
            case 1:
                // 900,000 ms is 15 minutes, 1,800,000 is 30 minutes, 3,600,000 is 1 hour,
                // 7,200,000 is 2 hours and 86,400,000 is 24 hours.
                mPreTime = 900000L;
                break;
            case 2:
                mPreTime = 1800000L;
                break;
            case 3:
                mPreTime = 3600000L;
                break;
            case 4:
                mPreTime = 7200000L;
                break;
            case 5:
                mPreTime = 86400000L;
                break;
            default:
                break;
        }
    }

    @Override
    public void doTaskRepeatThemeChanged(final int index) {
        updateRepThemeChanged(index);
    }

    /**
     * Handles the preset repeat choices 0 to 2 by setting the weekday mask, the summary and mRep.
     * The custom index 3 comes through doTaskRepeatCustom instead.
     */
    private void updateRepThemeChanged(final int index) {
        if (mRepIndex != index) {
            isEdit = true;
        }
        mRepIndex = index;
        switch (index) {
            case 0:
                resetRepJustOnly();
                mRep = 0;
                break;
            case 1:
                resetRepByEveryday();
                mRep = 1;
                break;
            case 2:
                // Workdays share mRep 1 with every day. Only the mask and mRepIndex tell them
                // apart.
                resetRepByWorkDay();
                mRep = 1;
                break;
            default:
                break;
        }
    }

    private void resetRepJustOnly() {
        resetRepJustOnlyDays();
        mRepeat.setSummary(getResources().getStringArray(R.array.selector_repeat)[0]);
    }

    /**
     * Rebuilds the mask as the single weekday of the current date, using the same mapping as
     * initAlarm. For example, a Sunday sets bit 6 and a Monday bit 0. The repeat summary is not
     * touched.
     */
    private void resetRepJustOnlyDays() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth);
        calendar.set(Calendar.DAY_OF_MONTH, mDay);

        final DaysOfWeek daysOfWeek = new DaysOfWeek(0);

        int tempWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (Calendar.SUNDAY == tempWeek) {
            daysOfWeek.set(6, true);
        } else {
            tempWeek -= 2;
            daysOfWeek.set(tempWeek, true);
        }
        mDaysOfWeek.set(daysOfWeek);
    }

    protected void resetRepByEveryday() {
        final DaysOfWeek daysOfWeek = new DaysOfWeek(0);
        // Setting bits 0 to 6 selects all seven days.
        for (int i = 0; i < 7; i++) {
            daysOfWeek.set(i, true);
        }
        mDaysOfWeek.set(daysOfWeek);
        mRepeat.setSummary(mDaysOfWeek.toString(this, true));
    }

    private void resetRepByWorkDay() {
        final DaysOfWeek daysOfWeek = new DaysOfWeek(0);
        // Bits 0 to 4 under the Monday-zero mapping are Monday to Friday.
        for (int i = 0; i < 5; i++) {
            daysOfWeek.set(i, true);
        }
        mDaysOfWeek.set(daysOfWeek);
        mRepeat.setSummary(mDaysOfWeek.toString(this, true));
    }

    @Override
    public void doTaskRepeatCustom(final int index) {
        resetRepByCustom();

    }

    /**
     * mRep and mRepIndex are set to custom before the dialog opens. They stay that way even if the
     * dialog is closed without choosing days.
     */
    private void resetRepByCustom() {
        mRep = 1;
        mRepIndex = 3;
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        // The transaction goes on the back stack, so Back first closes this dialog and leaves the
        // screen open.
        ft.addToBackStack(null);
        final DiaRepeatSel customRepDialogFragment = DiaRepeatSel.newInstance(mTaskType);
        // The dialog receives mDaysOfWeek itself so it can start from the current days. The result
        // comes back through doRepateChanged.
        customRepDialogFragment.setDaysOfWeek(mDaysOfWeek);
        if(!(customRepDialogFragment instanceof  DialogFragment)){
            customRepDialogFragment.show(ft, "dialog");
        }else{
            VdsAgent.showDialogFragment((DialogFragment)customRepDialogFragment, ft, "dialog");
        }
    }

    public DaysOfWeek getDaysOfWeek() {
        return mDaysOfWeek;
    }

    @Override
    public void doRepateChanged(final DaysOfWeek daysOfWeek) {
        // Copies the chosen days into the shared mask and shows them as the repeat summary. It
        // leaves mRep and mRepIndex as resetRepByCustom set them.
        mDaysOfWeek.set(daysOfWeek);
        mRepeat.setSummary(mDaysOfWeek.toString(this, true));
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back asks for confirmation only after an edit. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEdit) {
                doQuick();
            } else {
                doCancelEditTask();
            }
            // Returning true consumes Back, so the activity's default handling never finishes the
            // screen on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles taps on the four shortcut chips. The tapped chip's text, with all whitespace
     * removed, becomes the content, and only that chip is highlighted.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(final View v) {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.tv_special0:
                    // The regex removes every whitespace run, so a preset spread over two lines is
                    // entered as one word. Setting the box text also fires the TextWatcher, which
                    // sets isEdit.
                    mContent = tv_special0.getText().toString().replaceAll("\\s*", "");
                    edit_editAlarmContent.setText(tv_special0.getText().toString().replaceAll("\\s*", ""));
                    setStyle(tv_special0, true);
                    setStyle(tv_special1, false);
                    setStyle(tv_special2, false);
                    setStyle(tv_special3, false);
                    break;
                case R.id.tv_special1:
                    mContent = tv_special1.getText().toString().replaceAll("\\s*", "");
                    edit_editAlarmContent.setText(tv_special1.getText().toString().replaceAll("\\s*", ""));
                    setStyle(tv_special0, false);
                    setStyle(tv_special1, true);
                    setStyle(tv_special2, false);
                    setStyle(tv_special3, false);
                    break;
                case R.id.tv_special2:
                    mContent = tv_special2.getText().toString().replaceAll("\\s*", "");
                    edit_editAlarmContent.setText(tv_special2.getText().toString().replaceAll("\\s*", ""));
                    setStyle(tv_special0, false);
                    setStyle(tv_special1, false);
                    setStyle(tv_special2, true);
                    setStyle(tv_special3, false);
                    break;
                case R.id.tv_special3:
                    mContent = tv_special3.getText().toString().replaceAll("\\s*", "");
                    edit_editAlarmContent.setText(tv_special3.getText().toString().replaceAll("\\s*", ""));
                    setStyle(tv_special0, false);
                    setStyle(tv_special1, false);
                    setStyle(tv_special2, false);
                    setStyle(tv_special3, true);
                    break;
                default:
                    break;
            }
        }

        /**
         * Selected chips get white text on the selected background. The others get the normal
         * background and the theme_sel text colour.
         */
        private void setStyle(TextView tv, boolean isSelected) {
            if (isSelected) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.sha_task_theme_sel);
            } else {
                tv.setBackgroundResource(R.drawable.sha_task_theme);
                tv.setTextColor(getResources().getColor(R.color.theme_sel));
            }

        }
    }
}
