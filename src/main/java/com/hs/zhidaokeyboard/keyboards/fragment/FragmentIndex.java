/*
 * Records a voice clip, shows its rounded length with a playback widget, and sends a comment on
 * the post whose id is in tablayoutId. A finished recording stores its path and seconds and shows
 * the send/cancel panel; cancel hides the panel and clears that state. Send opens login when no
 * user is logged in, submits text at once when there is no clip, and otherwise sets a remote URL
 * and starts an upload through a class loaded by reflection. The registered broadcast then submits
 * only if that URL is still pending and KeyReflectUtils' shared flag is set; sumit reads the
 * EditText handed over by initData.
 */
package com.hs.zhidaokeyboard.keyboards.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hs.biz.answer.bean.PinglunRelpyRequest;
import com.hs.biz.answer.presenter.PinglunReplyPresenter;
import com.hs.biz.answer.view.IPinglunReplyView;
import com.hs.utils.UserUtils;
import com.hs.zhidaokeyboard.R;
import com.hs.zhidaokeyboard.keyboards.fragment.comutil.KeyReflectUtils;
import com.hs.zhidaokeyboard.keyboards.keyboardutil.KeyboardFileUtil;
import com.hs.zhidaokeyboard.voiceutil.voicemanage.MediaManager;
import com.hs.zhidaokeyboard.voiceutil.widgets.AudioRecorderButton;
import com.hs.zhidaokeyboard.voiceutil.widgets.VoiceWiget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentIndex extends Fragment {
    private View vRoot;
    private Context mContext;
    private EditText ed1;
    private FrameLayout mContainer;
    private LinearLayout ll_btn;
    private AudioRecorderButton mAudioRecorderButton;
    private TextView tv1, tv2, tv_time;
    private VoiceWiget fl1;
    private RelativeLayout ll_fl1;
    /**
     * Path of the last finished recording; null or empty means there is no clip, which makes the
     * send button submit text only.
     */
    private String mCurrentPath;
    /**
     * Length of the last recording in seconds as reported by the recorder; it is rounded both for
     * display and when sent.
     */
    private float mCurrentSeconds;
    /**
     * Bound to the host activity in onCreate and released in onDestroyView.
     */
    private PinglunReplyPresenter pinglunReplyPresenter = new PinglunReplyPresenter();
    private String edit_content;
    /**
     * Post id sent with each comment; set from the tablayoutId1 argument in onCreate or by
     * initData, whichever runs last.
     */
    private String tablayoutId;

    public String getEdit_content() {
        return edit_content;
    }

    public void setEdit_content(String edit_content) {
        this.edit_content = edit_content;
    }

    public float getmCurrentSeconds() {
        return mCurrentSeconds;
    }

    public void setmCurrentSeconds(float mCurrentSeconds) {
        this.mCurrentSeconds = mCurrentSeconds;
    }

    public String getmCurrentPath() {
        return mCurrentPath;
    }

    public void setmCurrentPath(String mCurrentPath) {
        this.mCurrentPath = mCurrentPath;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            tablayoutId = bundle.getString("tablayoutId1");
        }
        // The host activity itself is cast to the reply view, so a host that does not implement
        // IPinglunReplyView throws ClassCastException here.
        pinglunReplyPresenter.onCreate((IPinglunReplyView) mContext);
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made on each onCreateView call.
        mContext.unregisterReceiver(broadcastReceiver);
        pinglunReplyPresenter.onDestory();
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so later calls reuse it and only
        // rebind the child views.
        if (vRoot == null) {
            vRoot = LayoutInflater.from(mContext).inflate(R.layout.fragment_index_demo_keyboard, container, false);
        }
        mAudioRecorderButton = vRoot.findViewById(R.id.btn1);
        tv1 = vRoot.findViewById(R.id.tv1);
        tv2 = vRoot.findViewById(R.id.tv2);
        tv_time = vRoot.findViewById(R.id.tv_time);

        ll_fl1 = vRoot.findViewById(R.id.ll_fl1);
        ll_btn = vRoot.findViewById(R.id.ll_btn);
        fl1 = vRoot.findViewById(R.id.fl1);
        onclick();

        //初始化fragment，利用广播不断在回调，不断更新
        IntentFilter intentFilter = new IntentFilter();
        // Registered for a custom action; when it arrives, the receiver submits the comment if an
        // upload URL is pending and the shared flag is set.
        intentFilter.addAction("fuckyou");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        return vRoot;

    }

    /**
     * 事件
     */
    private void onclick() {
        //     录音功能成功后设置时间，播放监听
        //     录音完成的监听，赋值时间
        mAudioRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                Log.e("--seconds--", seconds + "");

                // Shows the playback widget and the send/cancel buttons once a clip exists.
                set_layout_vis(1);
                // The displayed duration is rounded to whole seconds, e.g. 3.6 shows as 4 and 3.4
                // as 3.
                int miao = Math.round(seconds);
                tv_time.setText(miao + "");
                mCurrentSeconds = seconds;
                mCurrentPath = filePath;
                //显示时间 时长 播放
                fl1.setup(mCurrentPath);

            }
        });
//        取消
        tv1.setOnClickListener(view -> {
            // Cancel hides the panel, then passes the clip path to resetDir and clears path,
            // seconds and text.
            set_layout_vis(0);
            set_data_kong();
        });
//        发送
        tv2.setOnClickListener(view -> {
            // Without a logged-in user, the login screen is opened by its intent action and
            // nothing is sent.
            if (UserUtils.isUserLogined()) {
                // With no clip the comment goes out at once; with one, the upload starts first and
                // sending waits for the broadcast.
                if (mCurrentPath == null || mCurrentPath.equals("")) {
                    sumit();
                } else {
                    aliyun_voice_url(mCurrentPath);
                }
            } else {
                Intent intent = new Intent("before.NewLoginMainActivity");
                startActivity(intent);
            }
        });
    }

    /**
     * 阿里云上传
     */
    private void aliyun_voice_url(String mCurrentPath) {


        String dateStr = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // The remote key groups clips by day, e.g. a clip recorded at millisecond 1234567890123
        // becomes challengeVideo/<yyyyMMdd>/1234567890123.amr.
        String vieoUrl = "challengeVideo/" + dateStr + "/" + Calendar.getInstance().getTimeInMillis() + ".amr";
        // The public URL is stored before the upload starts and is cleared again if the reflective
        // call throws.
        yuyin_url = "http://files.example/" + vieoUrl;
        // A Boolean object rather than a primitive, because invokeMethod finds the target method
        // by each argument's runtime class.
        is_aliyun_upload(vieoUrl, mCurrentPath, new Boolean(true));

    }

    /**
     * Pending uploaded clip URL; non-empty means a voice comment is waiting to be sent, and sumit
     * empties it after sending.
     */
    private String yuyin_url = "";
    /**
     * 阿里云回调
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        /**
         * 系统给调用的
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            // Posted to the view's handler so the check and the submission run on the main thread.
            tv2.post(new Runnable() {
                @Override
                public void run() {
                    boolean sumit = yuyin_url.isEmpty() == true ? false : true;
                    Log.i("--aliyun--", sumit + " 1");
                    Log.i("--aliyun--", KeyReflectUtils.getInstance().isSettag() + " 1");
                    // Both conditions must hold; a broadcast with no pending URL sends nothing.
                    if (KeyReflectUtils.getInstance().isSettag() && sumit) {
                        sumit();
                        Log.i("--aliyun--", sumit + " 2");
                    }
                }
            });
        }
    };

    /**
     * 阿里云
     */
    private void is_aliyun_upload(String key_url, String bit_url, Boolean asInt) {
        // The runtime classes of these arguments, String, String and Boolean in this order, select
        // the method that is called.
        Object[] args1 = {key_url, bit_url, asInt};
        try {
            // Any failure in loading, instantiating or calling the helper lands in the catch,
            // which drops the pending URL so a later broadcast cannot send it.
            KeyReflectUtils.getInstance().invokeMethod(
                    "com.galdarix.uhome.activity.post.utils.ZhidaoAliyunReUtils",
                    "uploadFileToAliyun", args1);
        } catch (Exception e) {
            e.printStackTrace();
            yuyin_url = "";
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传接口
     */
    private void sumit() {
        PinglunRelpyRequest pinglunRelpyRequest = new PinglunRelpyRequest();
        //   评论内容
        if (ed1 != null) {
            // The text comes from the EditText supplied by initData; without it the content is
            // empty.
            pinglunRelpyRequest.setContent(ed1.getText().toString().trim());
        } else {
            pinglunRelpyRequest.setContent("");
        }
        //1级回复第一级传0就可以
        pinglunRelpyRequest.setFirst_parent_id("0");
        //2级回复传评论的parent_comment_id
        pinglunRelpyRequest.setParent_comment_id("0");
        //文章ID
        pinglunRelpyRequest.setPost_id(tablayoutId);
        //图片评论为空，
        // 图片url
        pinglunRelpyRequest.setPic_url("");
        // 语音url
        int miao = Math.round(mCurrentSeconds);
        // The audio field is a one-element JSON array, e.g. URL u and 4.4 seconds give
        // [{"url":"u","duration":4}]; a text-only send carries an empty url.
        pinglunRelpyRequest.setAudio_url(String.format("[{\"url\":\"%s\",\"duration\":%d}]", yuyin_url, miao));
        //视频为空
        pinglunRelpyRequest.setVidio_url("");
        pinglunReplyPresenter.pinglunreply(pinglunRelpyRequest);
        // Cleared right after the request goes to the presenter, so a repeated broadcast does not
        // resend the same clip.
        yuyin_url = "";
    }

    /**
     * android 反射
     */
    private void fanshe(Integer i, FragmentIndex fragmentIndex) {
        // Passes an index and this fragment to a method found by name; the Integer wrapper lets
        // the runtime-class lookup match.
        Object[] args = {i, fragmentIndex};
        try {
            KeyReflectUtils.getInstance().invokeMethod(
                    "com.hs.answer.activity.CommentActivity",
                    "send_voice_fragment", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public reset for the host: hides the panel and clears the recording state, the same as
     * cancel.
     */
    public void send() {

        set_layout_vis(0);
        set_data_kong();
    }

    /**
     * Only 0 and 1 are handled: 0 makes the panel INVISIBLE, so its space is kept, and 1 shows it;
     * any other value does nothing.
     */
    private void set_layout_vis(int vis) {
        if (vis == 0) {
            ll_btn.setVisibility(View.INVISIBLE);
            ll_fl1.setVisibility(View.INVISIBLE);
        } else if (vis == 1) {
            ll_btn.setVisibility(View.VISIBLE);
            ll_fl1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * data  清空
     */
    private void set_data_kong() {
        // Must run before the path is cleared, since resetDir receives the current clip path.
        KeyboardFileUtil.resetDir(mCurrentPath);
        mCurrentSeconds = 0;
        mCurrentPath = "";
        edit_content = "";
    }

    /**
     * 初始化
     */
    public void initData(String tablayoutId, EditText ed1, FrameLayout mContainer) {
        // The host hands over the input field and post id here; the id overrides the one read from
        // the arguments.
        this.ed1 = ed1;
        this.mContainer = mContainer;
        this.tablayoutId = tablayoutId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // MediaManager playback follows the fragment lifecycle: paused here, resumed in onResume,
        // released in onDestroy.
        MediaManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

}
