/*
 * Records the user's voice through a speech understander, then either plays the raw recording back
 * or re-speaks the recognised text in a chosen synthetic voice, and saves the result as a named
 * wav file. Pressing the microphone button starts recognition and shows a level dialog. onResult
 * then plays the recording when the first voice is selected, or starts synthesis; synthesis
 * callbacks reveal the save and delete buttons. A wrapping gallery picks the voice, and every
 * change replays the last recognised text in the new voice. The understander, synthesizer, player
 * and dialogs share the activity's fields. The two temp wav paths are written by the SDK and
 * renamed or deleted by the save flow.
 */
package com.galdarix.uhome.tx.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.db.operateDao.AudioListDao;
import com.galdarix.uhome.helper.PermissionHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.UnderstanderResult;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合成音频文件
 */
public class MakeRingActivity extends AppCompatActivity {
    private String TAG = MakeRingActivity.class.getSimpleName();
    private ImageButton btn_make_ring,btn_make_ring_save,btn_make_ring_delet;
    private TextView tv_titleBack;
    /**
     * Main-thread handler keyed by message codes that the activity posts to itself; each branch
     * below handles one code.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Posted 600 ms after wave1 starts, so the second ring lags the first by a third of
            // its 1800 ms cycle.
            if(msg.what==546){//第一个波纹显示之后，再显示第二个
                wave2.startAnimation(aniSet2);
            }else if(msg.what==819){
                wave3.startAnimation(aniSet3);
            }else if(msg.what==1092){
                // Posted MIN_CLICK_DELAY_TIME after a microphone press: stops the looping rings
                // and hides them.
                cancalWaveAnimation();
                wave1.setVisibility(View.INVISIBLE);
                wave2.setVisibility(View.INVISIBLE);
                wave3.setVisibility(View.INVISIBLE);
            }else if(msg.what==1911){
            } else if (msg.what == 1365) {
                // Reached 600 ms after the microphone is released, and only when the first voice
                // is selected; with a recorder held it stops and frees it, then opens the save
                // dialog.
                if (mRecorder!=null) {
                    mRecorder.stop();
                    mRecorder.release();
                    mRecorder = null;
                    saveFile();
                }
            } else if (msg.what == 1638) {
                // Stops the recorder only when saveFile points to an existing file, then removes
                // that file.
                if (saveFile!=null&&saveFile.exists()) {
                    mRecorder.stop();
                    mRecorder.release();
                    mRecorder = null;
                    saveFile.delete();
                }

            }
            super.handleMessage(msg);
        }
    };
    private ImageView dia_make_ring_iv;
    /**
     * Time of the last microphone press, whether accepted or rejected; 0 at start, so the first
     * press always passes the interval check.
     */
    private long lastClickTime;//上一次点击按钮的时间
    /**
     * Minimum gap in milliseconds between accepted microphone presses; also the delay before the
     * wave rings are stopped.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1201;//设置快速点击的间隔时间
    private Button btn_audio_list;
    private View view_xian_title;
    private ImageButton btn_titleBack;
    /**
     * Each ring animation lasts three times this value (1800 ms).
     */
    private static final int ANIMATIONEACHOFFSET = 600;//相邻波纹开始扩散的间隔时间,毫秒
    private ImageView wave1,wave2,wave3;//波
    private AnimationSet aniSet,aniSet2,aniSet3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_act_make_ring);
        // The result of this request is ignored; onTouch checks the permission again on every
        // press before recording.
        handlePermission();//动态申请录音权限
        // Created once here and reused with reset() before each playback; released in onDestroy.
        mdPlayer = new MediaPlayer();
        btn_make_ring_save = (ImageButton) findViewById(R.id.btn_make_ring_save);
        btn_make_ring_delet = (ImageButton) findViewById(R.id.btn_make_ring_delet);
        btn_audio_list = (Button) findViewById(R.id.btn_titleBackSub);
        btn_audio_list.setVisibility(View.GONE);
        btn_make_ring = (ImageButton) findViewById(R.id.btn_make_ring);
        tv_titleBack = (TextView) findViewById(R.id.tv_titleBack);
        tv_titleBack.setText("魔音合成器");
        btn_titleBack = (ImageButton) findViewById(R.id.btn_titleBack);
        view_xian_title = findViewById(R.id.view_xian_title);
        view_xian_title.setVisibility(View.GONE);

        // One listener object serves both the touch handling of the microphone and the clicks of
        // the back, save and delete buttons, telling them apart by view id.
        MyListener listener = new MyListener();
        btn_make_ring.setOnTouchListener(listener);
        btn_titleBack.setOnClickListener(listener);
        btn_make_ring_save.setOnClickListener(listener);
        btn_make_ring_delet.setOnClickListener(listener);
        //录音界面初始状态不显示保存和删除按钮
        btn_make_ring_save.setVisibility(View.GONE);
        btn_make_ring_delet.setVisibility(View.GONE);
        // 应用程序初始化
        SpeechUtility.createUtility(MakeRingActivity.this, "appid=YOUR_IFLYTEK_APPID");
        // createUtility above must run before the understander and synthesizer are created.
        understander = SpeechUnderstander.createUnderstander(this, null);
        understander.setParameter("language", "zh_cn");      // 设置语言
        understander.setParameter("domain", "iat");
        understander.setParameter("nlp_version", "2.0");
        understander.setParameter("result_type", "json");
        //设置语音输入的音量大小
        understander.setParameter("volume", "60");
        //设置音频保存格式和路径
        understander.setParameter("audio_format","wav");
        // Recognised audio is also written to this file, which playback, the save dialog and the
        // delete button all read by the same path.
        understander.setParameter("asr_audio_path", "./sdcard/txring/iflytekASR.wav");
        // 理解回调
        mUnderstanderListener = new SpeechUnderstanderListener() {
            @Override
            public void onResult(UnderstanderResult result) {
                // Expects a JSON object with a text field; a parse failure is only printed, so the
                // dialog stays open and the buttons stay hidden.
                String jsonResult = result.getResultString();
                try {
                    JSONObject resultData = new JSONObject(jsonResult);
                    speechContent = resultData.getString("text");
                    LogUtil.d(TAG,"解析内容："+speechContent);
                    // A synthetic voice is selected: synthesis starts, and its onSpeakBegin
                    // callback dismisses the dialog and shows the save and delete buttons.
                    if (mTts!=null && !curType.equals(namesArray[0])) {
                        //说话人不是正常
                        mTts.startSpeaking(speechContent,mSynListener);
                    }else if (curType.equals(namesArray[0])) {
                        //说话人是正常，直接播放录下的原声
                        if (speechContent!=null && curType.equals(namesArray[0])) {
                            // reset() returns the shared player to its idle state so a new data
                            // source can be set even after an earlier playback.
                            mdPlayer.reset();
                            try {
                                mdPlayer.setDataSource("./sdcard/txring/iflytekASR.wav");
                                mdPlayer.prepare();
                                mdPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //说话人是正常，不调用tts合成
                        if (dialog!=null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        // With the first voice no synthesis runs, so the buttons are shown here
                        // instead of in onSpeakBegin.
                        btn_make_ring_save.setVisibility(View.VISIBLE);
                        btn_make_ring_delet.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(SpeechError error) {
                // Any recognition error is reported as no speech heard, and the level dialog is
                // closed.
                ShowToast.showToast("您好像没有说话哦", MakeRingActivity.this);
                if (dialog!=null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
            @Override
            public void onBeginOfSpeech() {
            }

            //停止录音
            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onEvent(int eventType, int i, int i1, Bundle bundle) {

            }

            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // Maps the input volume to one of ten level images in bands of three; for example
                // a volume of 10 falls in 9 to 11 and shows sheng_bo7, and anything from 27 up
                // shows sheng_bo6. dia_make_ring_iv is set by showhelfTrsDialog, which onTouch
                // calls before recognition starts.
                if (i < 3) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo1);
                }
                if (i < 6 && i > 2) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo8);
                }
                if (i < 9 && i > 5 ) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo3);
                }
                if (i < 12 && i>8) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo7);
                }
                if (i < 15 && i>11) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo5);
                }
                if (i < 18 && i>14) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo10);
                }
                if (i < 21 && i>17) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo4);
                }
                if (i < 24 && i>20) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo2);
                }
                if (i < 27 && i>23) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo9);
                }
                if (i>26) {
                    dia_make_ring_iv.setBackgroundResource(R.drawable.sheng_bo6);
                }
            }
        };
        //合成TTS
        // 使用SpeechSynthesizer 合成单例
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        // The first voice is selected initially, so the first recording is played back raw rather
        // than synthesised.
        curType=namesArray[0];
        ShowToast.showToast("按下开始说话", MakeRingActivity.this);
        mTts.setParameter("speed","50");//设置合成语速
        mTts.setParameter("volume","60");//设置合成音量
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("audio_format","wav");//设置合成音频保存格式
        // Synthesised audio lands here; the save dialog renames this file when a synthetic voice
        // is selected.
        mTts.setParameter("tts_audio_path", "./sdcard/txring/iflytek.wav");
        //合成回调
        mSynListener = new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {//合成开始
                // Closing the level dialog when speech starts, rather than on completion, shows
                // the buttons as soon as audio is heard.
                if (dialog!=null) {
                    dialog.dismiss();
                    dialog = null;
                }
                btn_make_ring_save.setVisibility(View.VISIBLE);
                btn_make_ring_delet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                // 合成进度
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }
            //播放完成
            @Override
            public void onCompleted(SpeechError error) {
                // A synthesis error is shown as its raw text; the dialog is closed either way.
                if (error != null) {
                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                }
                if (dialog!=null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        };
        // The gallery must be set up after mTts exists, because its selection callback calls mTts
        // straight away.
        initPersonList();//初始化滚动的人名
        initAnimotion();//初始哈话筒的展开收缩的动画
    }
    private File saveFile;

    private void initAnimotion() {
        wave1 = (ImageView) findViewById(R.id.wave1);
        wave2 = (ImageView) findViewById(R.id.wave2);
        wave3 = (ImageView) findViewById(R.id.wave3);
        // Each ring gets its own AnimationSet so the three can run at different phases.
        aniSet  = getNewAnimationSet();
        aniSet2  = getNewAnimationSet();
        aniSet3  = getNewAnimationSet();
        showWaveAnimation();
    }
    private void handlePermission() {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                });
    }

    /**
     * Builds one ring: it grows from 1x to 2.3x about its centre while fading from full to 0.1
     * alpha, repeating forever.
     */
    private AnimationSet getNewAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.3f, 1, 2.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The set's duration below also applies to the alpha child, so scale and fade stay in step
        // over 1800 ms.
        scaleAnimation.setDuration(ANIMATIONEACHOFFSET*3);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation= new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(ANIMATIONEACHOFFSET*3);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Only wave1 starts now; wave2 and wave3 are started by the handler at 600 ms and 1200 ms.
     */
    private void showWaveAnimation() {
        wave1.startAnimation(aniSet);
        handler.sendEmptyMessageDelayed(546,ANIMATIONEACHOFFSET);
        handler.sendEmptyMessageDelayed(819,ANIMATIONEACHOFFSET*2);
    }
    private void cancalWaveAnimation() {
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
    }

    //初始水平滚动的人名，赋值
    private String [] namesArray = {"\u6b63\u5e38","\u8721\u7b14\u5c0f\u65b0","\u578b\u7537","\u7f8e\u5973","\u9999\u6e2fMM","\u53f0\u6e7eMM","\u5c0f\u841d\u8389","\u4e1c\u5317MM","\u6e56\u5357\u5c0f\u54e5","\u9655\u897f\u695e\u5a03","\u6cb3\u5357\u5927\u53d4","\u56db\u5ddd\u8fa3\u59b9"};
    /**
     * Parallel to namesArray: entry i is the synthesizer voice_name for gallery item i. Entry 0 is
     * never passed to the synthesizer, because item 0 plays the raw recording.
     */
    private String [] audiosArray = {"正常","xiaoxin","xiaoyu","xiaoqi","xiaomei","xiaolin","nannan","xiaoqian","xiaoqiang","vixying","xiaokun","xiaorong"};
    private void initPersonList() {
        final GalleryItem items = new GalleryItem(this);
        ArrayList<String> list = new ArrayList<>();
        // Each label starts with the suffix 0 after the full-width comma; the selection handler
        // rewrites these suffixes.
        for (int i = 0; i < namesArray.length; i++) {
            list.add(namesArray[i]+"，0");
        }
        items.arraylist = list;
        items.initAdapter(this, new int[]{R.id.iv_speech_mod, R.id.tv_speech_mod, R.id.ll_speech_mod});//将布局上的哪三个控件赋值。顺序加载
        final GalleryItem gallery = (GalleryItem) findViewById(R.id.item_gallery);
        gallery.setAdapter(items.adapter);
        // Starts the selection far from the left edge; 12 × 10000 = 120000, and 120000 % 12 is 0,
        // so the first voice is selected initially.
        gallery.setSelection(namesArray.length*10000);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                int index = 0;
                // Gallery positions run past the list size, so the modulo maps them back; for
                // example 120013 % 12 = 1.
                position = position % items.arraylist.size();
                curType = namesArray[position];
                // Position 0 keeps the last voice_name, since that item plays the recording rather
                // than synthesising.
                if (position != 0) {
                    mTts.setParameter("voice_name",audiosArray[position]);
                }
                // Only replays once something has been recognised; a running raw playback is
                // stopped first so it does not overlap the synthesis.
                if (speechContent!=null && !curType.equals(namesArray[0])) {
                    if (mdPlayer != null && mdPlayer.isPlaying()) {
                        mdPlayer.stop();
                        mdPlayer.reset();
                    }
                    mTts.startSpeaking(speechContent,mSynListener);
                }
                if (speechContent!=null && curType.equals(namesArray[0])) {
                    mdPlayer.reset();
                    try {
                        mdPlayer.setDataSource("./sdcard/txring/iflytekASR.wav");
                        mdPlayer.prepare();
                        mdPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Walks the list until index equals the selected position, then rewrites every
                // entry as List plus the index, followed by a rank suffix: 1 for the selected
                // item, 2 for its immediate neighbours and 3 for all others. Neighbours wrap
                // around the ends of the list.
                for (Object s : items.arraylist) {
                    if (position == index) {
                        int totalGroup = items.arraylist.size();
                        // Covers selections with two items on each side, i.e. positions 2 to size
                        // − 3 (2 to 9 for 12 voices).
                        if (index + 2 < totalGroup && index - 2 >= 0) {//左右各有两个
                            //中
                            items.arraylist.set(index, "List" + index + "，1");
                            //左1
                            items.arraylist.set(index - 1, "List" + index + "，2");
                            //右1
                            items.arraylist.set(index + 1, "List" + index + "，2");

                            //左2
                            items.arraylist.set(index - 2, "List" + index + "，3");
                            //右2
                            items.arraylist.set(index + 2, "List" + index + "，3");

                            //右3
                            for (int i = index + 3; i < totalGroup; i++) {
                                items.arraylist.set(i, "List" + index + "，3");
                            }
                            //左三
                            for (int i = index - 3; i >= 0; i--) {
                                items.arraylist.set(i, "List" + index + "，3");
                            }
                        }
                        // With 12 voices: entry 0 gets 1; entries 11 and 1 get 2; entries 10 and 2
                        // get 3; the loop sets 3 to 9 to 3.
                        if (position == 0) {//左边从列表末尾补齐
                            //中
                            items.arraylist.set(index, "List" + index + "，1");
                            //左1
                            items.arraylist.set(totalGroup - 1, "List" + index + "，2");
                            //右1
                            items.arraylist.set(index + 1, "List" + index + "，2");
                            //左2
                            items.arraylist.set(totalGroup - 2, "List" + index + "，3");
                            //右2
                            items.arraylist.set(index + 2, "List" + index + "，3");
                            //其余
                            for (int i = 3; i < totalGroup - 2; i++) {
                                items.arraylist.set(i, "List" + index + "，3");
                            }
                        }
                        // With 12 voices: entries 0 and 2 get 2, entries 11 and 3 get 3, and the
                        // loop covers 4 to 10.
                        if (position == 1) {//左2从列表末尾补齐
                            //中
                            items.arraylist.set(index, "List" + index + "，1");
                            //左1
                            items.arraylist.set(index - 1, "List" + index + "，2");
                            //右1
                            items.arraylist.set(index + 1, "List" + index + "，2");
                            //左2
                            items.arraylist.set(totalGroup-1, "List" + index + "，3");
                            //右2
                            items.arraylist.set(index + 2, "List" + index + "，3");

                            //其余
                            for (int i = 4; i < totalGroup-1; i++) {
                                items.arraylist.set(i, "List" + index + "，3");
                            }
                        }

                        // With 12 voices, position 10: entries 9 and 11 get 2, entries 8 and 0 get
                        // 3, and the loop covers 1 to 7.
                        if (position == totalGroup - 2) {//右2从列表开头补齐
                            //中
                            items.arraylist.set(index, "List" + index + "，1");
                            //左1
                            items.arraylist.set(index - 1, "List" + index + "，2");
                            //右1
                            items.arraylist.set(index + 1, "List" + index + "，2");
                            //左2
                            items.arraylist.set(index - 2, "List" + index + "，3");
                            //右2
                            items.arraylist.set(0, "List" + index + "，3");
                            //其余
                            for (int i = 1; i < index - 2; i++) {
                                items.arraylist.set(i, "List" + index + "，3");
                            }
                        }
                        // With 12 voices, position 11: entries 10 and 0 get 2, entries 9 and 1 get
                        // 3, and the loop covers 2 to 8.
                        if (position == totalGroup - 1) {//右边从列表开头补齐
                            //中
                            items.arraylist.set(index, "List" + index + "，1");
                            //左1
                            items.arraylist.set(index - 1, "List" + index + "，2");
                            //右1
                            items.arraylist.set(0, "List" + index + "，2");
                            //左2
                            items.arraylist.set(index - 2, "List" + index + "，3");
                            //右2
                            items.arraylist.set(1, "List" + index + "，3");
                            //其余
                            for (int i = 2; i < index - 2; i++) {
                                items.arraylist.set(i, "List" + index + "，3");
                            }
                        }

                    }
                    index++;
                }
                // Redraws the gallery so the new rank suffixes take effect.
                items.adapter.notifyDataSetChanged();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //单击某一项时切换说话人并播放
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click selects the voice directly and replays the last recognised text in it,
                // like the selection handler but without stopping raw playback first.
                position = position % items.arraylist.size();
                curType = namesArray[position];
                // Unlike the selection handler, a click on item 0 sets voice_name to the second
                // voice, although item 0 then plays the raw recording.
                if (position==0) {
                    mTts.setParameter("voice_name",audiosArray[1]);
                }else {
                    mTts.setParameter("voice_name",audiosArray[position]);
                }
                if (speechContent!=null && !curType.equals(namesArray[0])) {
                    mTts.startSpeaking(speechContent,mSynListener);
                }
                if (speechContent!=null && curType.equals(namesArray[0])) {
                    //说话人是正常，直接播放录下的原声
                    mdPlayer.reset();
                    try {
                        mdPlayer.setDataSource("./sdcard/txring/iflytekASR.wav");
                        mdPlayer.prepare();
                        mdPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * 点击事件的处理逻辑
     */
    class MyListener implements View.OnClickListener , View.OnTouchListener{
        /**
         * Handles only the microphone button; it returns false in every path, so the button's own
         * touch handling still runs.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view.getId() == R.id.btn_make_ring) {
                // Without the recording permission a hint is shown and no recording starts.
                if (!PermissionHelper.checkPermission(MakeRingActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    ToastUtils.showShort(MakeRingActivity.this,
                            String.format(getString(R.string.permission_help_text),
                                    getString(R.string.per_record_audio)));
                    return false;
                }
                // Sends an analytics event for every touch event on the microphone, not just for
                // presses.
                ClickEffectiveUtils.onEvent(MakeRingActivity.this,"1003001201");
                if( event.getAction() == MotionEvent.ACTION_CANCEL){
                    LogUtil.i(TAG,"quxiao");
                }else if( event.getAction() == MotionEvent.ACTION_UP ){
                    LogUtil.i(TAG,"抬起，准备识别");
                    if (curType.equals("正常")) {
                        // The save dialog opens 600 ms after release, and only when the selected
                        // voice equals the literal here; for synthetic voices the buttons appear
                        // through the synthesis callbacks instead.
                        handler.sendEmptyMessageDelayed(1365, 600);
                    }
                } else if( event.getAction() == MotionEvent.ACTION_DOWN ){
                    long curClickTime = System.currentTimeMillis();
                    // A press within 1201 ms of the previous one is ignored, but it still moves
                    // lastClickTime. Presses at 0, 1000, 2000 and 2300 ms: the first is accepted,
                    // the second and third are rejected, and the fourth is 300 ms after the third,
                    // so it is rejected too.
                    if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
                        lastClickTime = curClickTime;
                        return false;
                    }
                    lastClickTime = curClickTime;
                    LogUtil.i(TAG,"按下话筒，准备录音");
                    // Ends the ring animation 1201 ms after an accepted press.
                    handler.sendEmptyMessageDelayed(1092,MIN_CLICK_DELAY_TIME);
                    // The dialog must exist before recognition starts, because onVolumeChanged
                    // writes to its image view.
                    showhelfTrsDialog();
                    understander.startUnderstanding(mUnderstanderListener);
                }
            }
            return false;
        }
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_titleBack) {
                finish();
            }
            // Hides the buttons and clears speechContent, so later gallery changes do not replay,
            // then asks for a file name.
            if (v.getId() == R.id.btn_make_ring_save) {
                btn_make_ring_save.setVisibility(View.GONE);
                btn_make_ring_delet.setVisibility(View.GONE);
                speechContent = null;
                saveFile();
            }
            // Throws away both the recording and the synthesis and clears the text; the gallery
            // then has nothing to replay.
            if (v.getId() == R.id.btn_make_ring_delet) {
                btn_make_ring_save.setVisibility(View.GONE);
                btn_make_ring_delet.setVisibility(View.GONE);
                //不保存删掉两个wav文件
                File filett = new File("./sdcard/txring/iflytek.wav");
                if (filett.exists() && filett.isFile()) {
                    filett.delete();
                }
                File fileasr = new File("./sdcard/txring/iflytekASR.wav");
                if (fileasr.exists() && fileasr.isFile()) {
                    fileasr.delete();
                }
                speechContent = null;
            }
        }
    }
    @SuppressLint("NewApi")
    protected void saveFile( ) {
        // Asks for a file name and saves the output by renaming a temp wav to that name in the
        // same directory, then records it through AudioListDao and closes the activity.
        final Dialog saveFileDialog = new Dialog(this, R.style.Dialog_bocop);
        final View dialog = View.inflate(getApplicationContext(), R.layout.dialog_audio_updata, null);
        final Button btn_s = (Button) dialog.findViewById(R.id.btn_dia_s);
        final Button btn_c = (Button) dialog.findViewById(R.id.btn_dia_c);
        saveFileDialog.setContentView(dialog);
        btn_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // For the first voice the raw recording is kept and the synthesis file is deleted.
                // The name is not trimmed here, unlike the synthetic branch.
                if (curType.equals(namesArray[0])) {
                    //原声录音
                    EditText et = (EditText) dialog.findViewById(R.id.et_audio_name);
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        ShowToast.showToast("请输入文件名！", getApplicationContext());
                    }else {
                        //判断文件存不存在，
                        File filett = new File("./sdcard/txring/iflytek.wav");
                        if (filett.exists() && filett.isFile()) {
                            filett.delete();
                        }
                        // If the recording file is missing, or the entered name equals its current
                        // name, the click does nothing and the dialog stays open.
                        final File file = new File("./sdcard/txring/iflytekASR.wav");
                        if (file.exists() && file.isFile()) {
                            String name = file.getName();
                            String et_name = et.getText().toString() + ".wav";
                            if (!name.equals(et_name)) {
                                String path = file.getParent();
                                final File file2 = new File(path + "/" + et_name);
                                if (file2.exists()) {
                                    ShowToast.showToast("已经存在！", getApplicationContext());
                                } else {
                                    // Rename comes first, so the dismiss listener that deletes the
                                    // temp paths no longer finds the saved file.
                                    file.renameTo(file2);//不存在，重命名为输入的文件名
                                    saveFileDialog.dismiss();
                                    AudioListDao.insertData(et_name, path + "/" + et_name, curType);
                                    ShowToast.showToast("保存成功", getApplicationContext());
                                    finish();
                                }
                            }
                        }
                    }
                } else {
                    //text转语音，不保存asr
                    final File file = new File("./sdcard/txring/iflytekASR.wav");
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    final File filett = new File("./sdcard/txring/iflytek.wav");
                    if (filett.exists() && filett.isFile()) {
                        String name = filett.getName();
                        EditText et = (EditText) dialog.findViewById(R.id.et_audio_name);
                        String et_name = et.getText().toString();
                        // A name of only spaces counts as empty; otherwise the trimmed name plus
                        // .wav is used.
                        if (TextUtils.isEmpty(et_name.trim())) {
                            ShowToast.showToast("请输入文件名！", getApplicationContext());
                        } else {
                            et_name = et.getText().toString().trim()+ ".wav";
                            if (!name.equals(et_name)) {
                                String path = filett.getParent();
                                final File file2 = new File(path + "/" + et_name);
                                if (file2.exists()) {
                                    ShowToast.showToast("已经存在！", getApplicationContext());
                                } else {
                                    filett.renameTo(file2);
                                    AudioListDao.insertData(et_name, path + "/" + et_name, curType);
                                    saveFileDialog.dismiss();
                                    ShowToast.showToast("保存成功", getApplicationContext());
                                    finish();
                                }
                            }
                        }
                    }
                }
            }});
        // Cancel deletes both temp files; the dismiss listener then finds nothing left to remove.
        btn_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final File filett = new File("./sdcard/txring/iflytek.wav");
                if (filett.exists() && filett.isFile()) {
                    filett.delete();
                }
                final File file = new File("./sdcard/txring/iflytekASR.wav");
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
                saveFileDialog.dismiss();
            }});
        // Any dismissal, including the system back key, removes whatever temp files remain, so an
        // unsaved result is lost once the dialog closes.
        saveFileDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                final File filett = new File("./sdcard/txring/iflytek.wav");
                if (filett.exists() && filett.isFile()) {
                    filett.delete();
                }
                final File file = new File("./sdcard/txring/iflytekASR.wav");
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        });
        // Touching outside the dialog does not close it; only the buttons or the back key do.
        saveFileDialog.setCanceledOnTouchOutside(false);
        saveFileDialog.show();
    }
    private MediaRecorder mRecorder;
    // 语音合成对象
    SpeechSynthesizer mTts;
    // 语义理解对象
    SpeechUnderstander understander;
    private MediaPlayer mdPlayer;
    private SynthesizerListener mSynListener;
    private SpeechUnderstanderListener mUnderstanderListener;
    private String speechContent = null;
    private String curType;
    /**
     * 处理Activity回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with isSet true passes the returned data up as RESULT_OK and closes
        // this screen.
        if (requestCode==0 && data!=null) {
            boolean isSet = data.getBooleanExtra("isSet", false);
            if (isSet) {
                setResult(RESULT_OK, data);
                finish();
            }

        }
    }
    private Dialog dialog;
    /**
     * Inflates the level dialog and stores its image view in dia_make_ring_iv, which
     * onVolumeChanged updates. Each call replaces the dialog field with a new dialog, which the
     * recognition and synthesis callbacks dismiss and set to null.
     */
    public void showhelfTrsDialog(){
        handler.sendEmptyMessageDelayed(1911,1000);
        View view = View.inflate(this, R.layout.dialog_fill, null);
        dia_make_ring_iv = (ImageView) view.findViewById(R.id.dia_make_ring_iv);
        dialog = new Dialog(this, com.hs.biz.personal.R.style.Dialog_bocop_helft);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Stops recognition and synthesis and removes saveFile if it exists.
     */
    public void backVoideoStop(){
        understander.stopUnderstanding();
        understander.cancel();
        mTts.stopSpeaking();
        if (saveFile!=null&&saveFile.exists()) {
            saveFile.delete();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is stopped only together with an existing saveFile.
        if (saveFile!=null&&saveFile.exists()) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
            saveFile.delete();
        }
        if (mdPlayer!=null) {
            mdPlayer.release();
            mdPlayer = null;
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }
        if (understander != null) {
            understander.stopUnderstanding();
            understander.cancel();
            understander.destroy();
            understander = null;
        }
        // The raw recording is removed on exit so the next session starts without an earlier take.
        final File file = new File("./sdcard/txring/iflytekASR.wav");
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
    @Override
    protected void onResume() {
        // Starts Umeng page tracking; onPause ends it with the same page name, so the two calls
        // must keep the same label.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("魔音合成器页面");
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("魔音合成器页面");
        MobclickAgent.onPause(this);

    }
}
