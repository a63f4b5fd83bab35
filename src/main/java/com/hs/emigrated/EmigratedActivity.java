/*
 * Runs a full-screen live quiz session: two presenters push events over WebSocket connections, and
 * this activity answers each event by swapping the visible panel, playing sounds and running
 * countdowns. A typical path is onStartTime showing the start countdown, onDummyLive playing
 * video, onQuiz showing a question, onSeconds sending a no-answer result at zero, onQuizResult
 * playing a right or wrong sound, and onForecast showing the final panel and reporting totals to
 * UserMonitor. The callbacks share a watch-only flag, answer and question counters, and the
 * elapsed challenge time. A broken connection switches once to a trouble panel and cancels both
 * presenters.
 */
package com.hs.emigrated;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.emigrated.bean.ChatMessage;
import com.hs.biz.emigrated.bean.DummyLive;
import com.hs.biz.emigrated.bean.Forecast;
import com.hs.biz.emigrated.bean.PrizeResult;
import com.hs.biz.emigrated.bean.Quiz;
import com.hs.biz.emigrated.bean.StartTime;
import com.hs.biz.emigrated.presenter.ChatPresenter;
import com.hs.biz.emigrated.presenter.EmigratedPresenter;
import com.hs.biz.emigrated.view.IChatMessageView;
import com.hs.biz.emigrated.view.IEmigratedView;
import com.hs.emigrated.adapter.BaseOptsAdapter;
import com.hs.emigrated.adapter.MessageAdapter;
import com.hs.emigrated.adapter.OptsAdapter;
import com.hs.emigrated.adapter.ResultOptsAdapter;
import com.hs.emigrated.adapter.WatchOnlyOptsAdapter;
import com.hs.emigrated.dialog.CardUseDialog;
import com.hs.emigrated.dialog.ChallengeSuccessDialog;
import com.hs.emigrated.dialog.CommentDialog;
import com.hs.emigrated.dialog.WatchOnlyDialog;
import com.hs.emigrated.helper.CountdownUtil;
import com.hs.emigrated.helper.CountingUtil;
import com.hs.emigrated.helper.UserMonitor;
import com.hs.utils.MobileUtils;
import com.hs.utils.UserUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Serves as the view for both presenters and as the display target of the start-time countdown and
 * the per-question seconds counter, so all their callbacks land on this one instance.
 */
public class EmigratedActivity extends BaseActivity implements View.OnClickListener,
        IChatMessageView, IEmigratedView, CountdownUtil.ICountdownDisplay, CountingUtil.ICountingCallback {

    /**
     * Panel identifiers 1 to 6, used only as arguments to showContainer.
     */
    private static final int CONTAINER_COUNTDOWN = 1;
    private static final int CONTAINER_VIDEO = 2;
    private static final int CONTAINER_QUIZ = 3;
    private static final int CONTAINER_QUIZ_RESULT = 4;
    private static final int CONTAINER_RESULT = 5;
    private static final int CONTAINER_TROUBLE = 6;

    /**
     * Lets lint check that showContainer is only called with one of the six panel constants.
     */
    @IntDef({CONTAINER_COUNTDOWN, CONTAINER_VIDEO, CONTAINER_QUIZ, CONTAINER_QUIZ_RESULT, CONTAINER_RESULT, CONTAINER_TROUBLE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ViewContainer {}

    private ImageView mMainBgView;

    private View mCountdownContainer;
    private View mVideoContainer;
    private View mQuizOptsContainer;

    private View mQuizResultContainer;

    private TextView mTimeCountdownTitleTextView;
    private ViewFlipper mNoticeViewFlipper;
    private TextView mTimeCountdownTextView;
    private TextView mTroubleTimeTextView;
    private ViewFlipper mTroubleViewFlipper;

    private ImageView mTroubleGifImageView;
    private VideoView mVideoView;

    private TextView mPersonCountTextView;

    private ListView mMsgListView;

    private CommentDialog mCommentDialog;
    private View mQuizCountdownContainerView;
    private TextView mQuizCountdownTextView;
    private TextView mQuizCountdownEndTextView;
    private TextView mQuizOrderTextView;
    private TextView mQuizTitleTextView;
    private ListView mQuizOptsListView;
    private OptsAdapter mOptsAdapter;

    private TextView mQuizResultTitleTextView;
    private ListView mQuizResultListView;

    private TextView mSuccessNoticeTextView1;
    private TextView mSuccessNextTimeTextView;

    private CardUseDialog mCardUseDialog;
    private ChallengeSuccessDialog mChallengeSuccessDialog;
    private WatchOnlyDialog mWatchOnlyDialog;
    private AlertDialog mForceExitDialog;

    private CountdownUtil mCountdownUtil;
    private CountingUtil mCountingUtil;
    private UserMonitor mUserMonitor;

    /**
     * Wall-clock time when onStartTime arrived, used as the baseline for mChallengeTimeInMillis.
     */
    private long mStartTimeInMillis;
    /**
     * Milliseconds from the start message to refusing the card, a forced exit or success; a start
     * at 1,000,000 and a refusal at 1,450,000 gives 450,000. It stays 0 if none of those callbacks
     * runs.
     */
    private long mChallengeTimeInMillis;

    /**
     * Counts results in which the stored answer id matched an option in the result list, right or
     * wrong.
     */
    private int mAnsweredNumber;
    /**
     * Counts every question received through onQuiz, including questions shown in watch-only mode.
     */
    private int mTopicCount;

    /**
     * When true, options are read-only, no timeout result is sent and no result sound plays.
     */
    private boolean isWatchOnlyMode;
    private boolean isChallengeSuccess;

    /**
     * Kept so the trouble panel can show the next begin time and the ads.
     */
    private StartTime mStartTime;

    /**
     * Its answered id is 0 while unanswered and is set to -1 by onSeconds when time runs out;
     * onQuizResult compares it with the result options.
     */
    private Quiz.QuizInfo mCurrentQuiz;  // 当前答题信息


    /**
     * Filled by AnnotionProcessor.of(this) in the constructor, so these fields exist before setup
     * runs.
     */
    @Autowired
    private ChatPresenter mChatPresenter;
    @Autowired
    private EmigratedPresenter mEmigratedPresenter;
    @Autowired
    private MessageAdapter mMessageAdapter; // 对话消息列表适配器
    @Autowired
    private ResultOptsAdapter mResultOptsAdapter;
    @Autowired
    private WatchOnlyOptsAdapter mWatchOnlyOptsAdapter;

    private MediaPlayer mMediaPlayer;

    public EmigratedActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emigrated_main_layout;
    }


    /**
     * Helpers and views are set up before the presenters are opened, because their callbacks use
     * the views, the counters and the option adapter.
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // 常亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mCountdownUtil = new CountdownUtil(this);
        mCountingUtil = new CountingUtil(this);
        mUserMonitor = UserMonitor.obtain(getIntent());

        setupViews();

        // A tap on an option sends the user id, question id, option id and that option's
        // correctness flag through the chat connection.
        mOptsAdapter = new OptsAdapter(new OptsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, Quiz.QuizInfo.QuizOpt item) {
                mChatPresenter.sendResult(UserUtils.userId(), item.getQuestionId(), item.getId(), item.getIsTrue());
            }
        });

        mEmigratedPresenter.open(true);
        mChatPresenter.open(true);
    }

    private void setupViews() {
        mMainBgView = (ImageView) f(R.id.iv_emigrated_bg);

        mCountdownContainer = f(R.id.container_countdown);
        mVideoContainer = f(R.id.container_video);
        mQuizOptsContainer = f(R.id.container_quiz);
        mQuizResultContainer = f(R.id.container_quiz_result);

        mTimeCountdownTitleTextView = f(R.id.tv_countdown_title);
        mNoticeViewFlipper = f(R.id.vf_countdown_notice);
        mTimeCountdownTextView = f(R.id.tv_countdown_time);

        mTroubleTimeTextView = f(R.id.tv_trouble_next_time);
        mTroubleViewFlipper = f(R.id.vf_trouble_notice);
        mTroubleGifImageView = f(R.id.iv_trouble_gif);

        mVideoView = f(R.id.vv_video);

        mPersonCountTextView = f(R.id.tv_person_count);

        mMsgListView = f(R.id.lv_msg_list);
        mQuizCountdownContainerView = f(R.id.fl_quiz_container);
        mQuizCountdownTextView = f(R.id.tv_quiz_countdown);
        mQuizCountdownEndTextView = f(R.id.tv_quiz_countdown_end);
        mQuizOrderTextView = f(R.id.tv_quiz_order);
        mQuizTitleTextView = f(R.id.tv_quiz_title);
        mQuizOptsListView = f(R.id.lv_quiz_opts);

        mQuizResultTitleTextView = f(R.id.tv_quiz_result_title);
        mQuizResultListView = f(R.id.lv_quiz_result_opts);

        mSuccessNoticeTextView1 = f(R.id.tv_success_notice_1);
        mSuccessNextTimeTextView = f(R.id.tv_success_next_time);

        // Both adapters were injected in the constructor, so they are non-null here.
        mMsgListView.setAdapter(mMessageAdapter); // 消息列表适配器
        mQuizResultListView.setAdapter(mResultOptsAdapter); // 答案结果的适配器

        f(R.id.et_msg_input).setOnClickListener(this);
        f(R.id.tv_title).setOnClickListener(this);

        // An empty message is ignored. Without a nickname, the real name is used, masked if it is
        // longer than seven characters.
        mCommentDialog = new CommentDialog(this, new CommentDialog.OnSendClickListener() {
            @Override
            public void onSend(String text) {
                if (!TextUtils.isEmpty(text)) {
                    String nickname = UserUtils.nickName();
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = UserUtils.getUserRealName();
                        if (!TextUtils.isEmpty(nickname)) {
                            // Keeps the first three characters and everything from index 7 on: an
                            // 11-character "abcdefghijk" becomes "abc****hijk", and an 8-character
                            // name keeps only its last character after the stars.
                            if (nickname.length() > 7) {
                                nickname = nickname.substring(0, 3) + "****" + nickname.substring(7);
                            }
                        }
                    }
                    mChatPresenter.chat(nickname, UserUtils.userHeader(), text);
                }
            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 防止视频播放错误的对话框弹出，返回true表示已经处理该事件
                return true;
            }
        });
    }


    /**
     * The first four types toggle the four panels inside the main container. RESULT and TROUBLE
     * instead switch between the top-level main, success and trouble containers. Every type except
     * COUNTDOWN stops and clears the notice flipper so ads stop cycling once the countdown is
     * gone. Any other value changes nothing.
     */
    private void showContainer(@ViewContainer int type) {
        if (type == CONTAINER_COUNTDOWN) {      // 倒计时页面
            mCountdownContainer.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            mQuizOptsContainer.setVisibility(View.GONE);
            mQuizResultContainer.setVisibility(View.GONE);
        }
        else if (type == CONTAINER_VIDEO) {     // 视频播放页面
            mNoticeViewFlipper.stopFlipping();
            mNoticeViewFlipper.removeAllViews();

            mVideoContainer.setVisibility(View.VISIBLE);
            mCountdownContainer.setVisibility(View.GONE);
            mQuizOptsContainer.setVisibility(View.GONE);
            mQuizResultContainer.setVisibility(View.GONE);
        }
        else if (type == CONTAINER_QUIZ) {      // 问题选择页面
            mNoticeViewFlipper.stopFlipping();
            mNoticeViewFlipper.removeAllViews();

            mQuizOptsContainer.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            mCountdownContainer.setVisibility(View.GONE);
            mQuizResultContainer.setVisibility(View.GONE);
        }
        else if (type == CONTAINER_QUIZ_RESULT) {       // 问题结果页面
            mNoticeViewFlipper.stopFlipping();
            mNoticeViewFlipper.removeAllViews();

            mQuizResultContainer.setVisibility(View.VISIBLE);
            mQuizOptsContainer.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.GONE);
            mCountdownContainer.setVisibility(View.GONE);
        }
        else if (type == CONTAINER_RESULT) {    // 最终结果页面
            mNoticeViewFlipper.stopFlipping();
            mNoticeViewFlipper.removeAllViews();

            f(R.id.ll_success_container).setVisibility(View.VISIBLE);
            f(R.id.ll_main_container).setVisibility(View.GONE);
            f(R.id.container_trouble).setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.GONE);
        }
        else if (type == CONTAINER_TROUBLE) {   // 异常页面
            mNoticeViewFlipper.stopFlipping();
            mNoticeViewFlipper.removeAllViews();

            f(R.id.container_trouble).setVisibility(View.VISIBLE);
            f(R.id.ll_main_container).setVisibility(View.GONE);
            f(R.id.ll_success_container).setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The input field only opens the comment dialog; the title acts as back, which asks for
        // confirmation first.
        if (v.getId() == R.id.et_msg_input) {
            mCommentDialog.show();
        }
        else if (v.getId() == R.id.tv_title) {
            onBackPressed();
        }
    }

    private void stopVideo() {
        mVideoView.stopPlayback();
    }

    /**
     * Stops the previous player first, so at most one sound plays. A one-shot sound releases
     * itself on completion, while a looping one plays until the next playSound or stopSound.
     */
    private void playSound(@RawRes int resId, boolean isLooping) {
        stopSound();
        mMediaPlayer = MediaPlayer.create(this, resId);
        mMediaPlayer.setLooping(isLooping);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopSound();
            }
        });
        mMediaPlayer.start();
    }

    /**
     * Clearing the field after release makes repeated calls harmless no-ops.
     */
    private void stopSound() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChatMessage(ChatMessage msg) {
        mMessageAdapter.add(msg); // 添加信息到列表适配器
        // Selecting the last index keeps the newest message in view.
        mMsgListView.setSelection(mMessageAdapter.getCount() - 1); // 列表自动滚到最新的对话消息
    }

    @Override
    public void onPersonCount(int count) {
        mPersonCountTextView.setText(String.valueOf(count));
    }

    /**
     * 收到开始倒计时信息
     */
    @Override
    public void onStartTime(StartTime startTime) {
        // The local arrival time, not the server begin time, is the baseline for challenge
        // duration.
        mStartTimeInMillis = System.currentTimeMillis();
        mStartTime = startTime;
        stopVideo(); // 停止播放视频
        playSound(R.raw.emigrate_timedown, true); // 开始播放背景音乐
        showContainer(CONTAINER_COUNTDOWN); // 显示倒计时界面
        Glide.with(this).load(R.drawable.ic_emigrated_bg_gif).into(mMainBgView); // 加载背景图片
        mCountdownUtil.start(startTime.getBeginTime()); // 开始倒计时
        setupViewFlipper(mNoticeViewFlipper, startTime.getAds()); // 开始循环显示公告信息
    }

    /**
     * 循环显示公告信息
     */
    private void setupViewFlipper(ViewFlipper viewFlipper, List<String> data) {
        // A null or empty list leaves the flipper and its current children untouched.
        if (data != null && !data.isEmpty()) {
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
            // One layout params object is shared by every child; each ad becomes a white,
            // horizontally centred 18sp line.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (String msg : data) {
                TextView view = new TextView(this);
                view.setText(msg);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                view.setTextColor(Color.WHITE);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                viewFlipper.addView(view, params);
            }
            viewFlipper.startFlipping(); // 开始循环显示公告信息
        }
    }

    @Override
    public void onDummyLive(DummyLive.DummyLiveInfo liveInfo) {
        stopSound(); // 停止播放背景音乐
        showContainer(CONTAINER_VIDEO); // 显示视频界面
        mVideoView.setVideoURI(Uri.parse(liveInfo.getViodUrl())); // 设置视频播放地址
        // The start offset is in seconds and is multiplied for seekTo: 90 becomes 90000 ms. A
        // value of 0 plays from the beginning.
        if (liveInfo.getStartTime() != 0) mVideoView.seekTo(liveInfo.getStartTime() * 1000); // 从指定秒开始播放
        mVideoView.start(); // 开始播放视频
    }

    @Override
    public void onQuiz(Quiz.QuizInfo info) {
        // Counted before any checks, so questions shown in watch-only mode count too.
        mTopicCount++;
        mCurrentQuiz = info; // 当前的答题信息
        stopVideo(); // 停止播放视频
        playSound(R.raw.emigrate_answer, true); // 播放答题背景音乐
        showContainer(CONTAINER_QUIZ); // 显示答题界面
        Glide.with(this).load(R.drawable.ic_emigrated_bg).into(mMainBgView); // 显示背景图片
        mCountingUtil.start(info.getTime()); // 开始（答题）倒计时
        mQuizOrderTextView.setText(info.getNumber()); // 题目序号
        mQuizTitleTextView.setText(info.getTitle()); // 题目标题

        BaseOptsAdapter adapter;

        // 围观模式或 isAnswer 为0时使用只读的选项适配器
        if (isWatchOnlyMode || info.getIsAnswer() == 0) adapter = mWatchOnlyOptsAdapter;
        else adapter = mOptsAdapter;

        // The same read-only adapter instance is reused across questions, so setData replaces the
        // previous question's options.
        adapter.setData(info);
        mQuizOptsListView.setAdapter(adapter);
    }

    @Override
    public void onQuizResult(Quiz.QuizInfo quizInfo) {
        stopVideo();// 停止播放视频
        stopSound(); // 停止播放背景音乐
        showContainer(CONTAINER_QUIZ_RESULT);
        mQuizResultTitleTextView.setText(quizInfo.getTitle());

        mResultOptsAdapter.setData(quizInfo);
        mQuizResultListView.setAdapter(mResultOptsAdapter);

        // With no answer (id 0) the wrong sound plays. After a timeout the id is -1, so the loop
        // plays a sound and counts an answer only if an option has id -1. In watch-only mode
        // nothing plays.
        if (!isWatchOnlyMode && mCurrentQuiz != null) {
            long answeredId = mCurrentQuiz.getAnsweredId();
            if (answeredId != 0) {
                for (Quiz.QuizInfo.QuizOpt opt : quizInfo.getYcZdQuestionsOptionList()) {
                    if (opt.getId() == answeredId) {
                        mAnsweredNumber++;
                        playSound(opt.getIsTrue() == 1 ? R.raw.emigrate_right : R.raw.emigrate_wrong, false);
                        break;
                    }
                }
            }
            else {
                playSound(R.raw.emigrate_wrong, false);
            }
        }
    }

    /**
     * With the larger format the title is hidden and the digits use 72sp; otherwise the title
     * shows and the digits use 32sp.
     */
    @Override
    public void displayTime(String time, boolean showMinuteHour) {
        if (showMinuteHour) {
            mTimeCountdownTitleTextView.setVisibility(View.GONE);
            mTimeCountdownTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 72.0f);
        }
        else {
            mTimeCountdownTitleTextView.setVisibility(View.VISIBLE);
            mTimeCountdownTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0f);
        }
        mTimeCountdownTextView.setText(time);
    }

    @Override
    public void onSeconds(int seconds) {
        // Above five seconds the overlay is INVISIBLE, keeping its layout space. From 5 to 1 it
        // shows the digit, and at 0 it shows the end label.
        if (seconds <= 5) {
            mQuizCountdownContainerView.setVisibility(View.VISIBLE);
            if (seconds == 0) {
                mQuizCountdownEndTextView.setVisibility(View.VISIBLE);
                mQuizCountdownTextView.setVisibility(View.GONE);
                // Setting the id to -1 before sending means a second zero tick does not send
                // again; the result carries option -1 and correctness 0.
                if (!isWatchOnlyMode && mCurrentQuiz.getAnsweredId() == 0) {
                    mCurrentQuiz.setAnsweredId(-1L);
                    mChatPresenter.sendResult(UserUtils.userId(), mCurrentQuiz.getQuestionId(), -1L, 0);
                }
            }
            else {
                mQuizCountdownTextView.setVisibility(View.VISIBLE);
                mQuizCountdownEndTextView.setVisibility(View.GONE);
                mQuizCountdownTextView.setText(String.valueOf(seconds));
            }
        }
        else {
            mQuizCountdownContainerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Using the card keeps the player in. Refusing it fixes the elapsed time and switches to
     * watch-only. One dialog instance is reused, dismissed before it is shown again.
     */
    @Override
    public void onResurrectionCard(boolean use) {
        if (use) {
            isWatchOnlyMode = false;
        }
        else {
            mChallengeTimeInMillis = System.currentTimeMillis() - mStartTimeInMillis;
            isWatchOnlyMode = true;
        }

        if (mCardUseDialog != null) mCardUseDialog.dismiss();
        else mCardUseDialog = new CardUseDialog(this);
        mCardUseDialog.show(use);
    }

    @Override
    public void onForceExit(String msg) {
        isWatchOnlyMode = true;
        mChallengeTimeInMillis = System.currentTimeMillis() - mStartTimeInMillis;
        // A new dialog is built on each call; only the latest is kept for finish to dismiss.
        mForceExitDialog = new AlertDialog.Builder(this).setMessage(msg).create();
        mForceExitDialog.show();
    }

    @Override
    public void onChallengeSuccess(String title, String msg, PrizeResult result) {
        // Fixes the elapsed time at success; the share button in the dialog is handed to
        // UserMonitor.
        mChallengeTimeInMillis = System.currentTimeMillis() - mStartTimeInMillis;
        isChallengeSuccess = true;
        if (mChallengeSuccessDialog != null) mChallengeSuccessDialog.dismiss();
        else mChallengeSuccessDialog = new ChallengeSuccessDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserMonitor.onShareClicked(EmigratedActivity.this);
            }
        });
        mChallengeSuccessDialog.show(title, msg, result);
    }

    @Override
    public void onChallengeFailed() {
        // Only clears the flag; the elapsed time keeps whatever value was last recorded.
        isChallengeSuccess = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onForecast(Forecast forecast) {
        stopVideo();
        stopSound();
        // Shows the success container and reports the flag, answer count, question count, elapsed
        // time and bonus share to UserMonitor.
        showContainer(CONTAINER_RESULT);
        mSuccessNextTimeTextView.setText(forecast.getNext_time());
        mSuccessNoticeTextView1.setText(Html.fromHtml("<font color='#B76BDF'>" + forecast.getCur_success_count() + "</font>人找到海尔兄"));

        mUserMonitor.onChallengeResult(this, isChallengeSuccess, mAnsweredNumber, mTopicCount, mChallengeTimeInMillis, forecast.getCur_bonus_per());
    }

    @Override
    public void onFinished() {
        stopSound();
        // Sends the user id over the chat connection once the session ends.
        mChatPresenter.sendUserId(UserUtils.userId());
    }

    @Override
    public void onHasStarted() {
        // Joining after the start only allows watching, so options stay read-only from the next
        // question on.
        isWatchOnlyMode = true;
        if (mWatchOnlyDialog != null) mWatchOnlyDialog.dismiss();
        else mWatchOnlyDialog = new WatchOnlyDialog(this);
        mWatchOnlyDialog.show();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Only the opening of the main presenter's socket triggers init; the chat socket opening
        // does nothing here.
        if (webSocket == mEmigratedPresenter.getWebSocket()) mEmigratedPresenter.init();
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // 1000 is the WebSocket normal-closure code; any other code is treated as a connection
        // fault.
        if (code != 1000) {
            // 连接异常
            onTrouble();
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (code != 1000 ) {
            // 连接异常
            onTrouble();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // 连接错误
        onTrouble();
    }

    /**
     * Runs only once, since the trouble panel's visibility is the guard, and only while the
     * network reports connected; offline, the current panel stays. Both presenters are cancelled
     * so no further events change the screen. The next time and ads appear only if a start message
     * was received.
     */
    private void onTrouble() {
        if (!isTroubled() && MobileUtils.isNetworkConnected(this)) {
            mEmigratedPresenter.cancel();
            mChatPresenter.cancel();
            stopVideo();
            stopSound();
            showContainer(CONTAINER_TROUBLE);
            Glide.with(this).load(R.drawable.ic_emigrated_failed).into(mTroubleGifImageView);
            if (mStartTime != null) {
                mTroubleTimeTextView.setText(mStartTime.getNextBeginTime());
                setupViewFlipper(mTroubleViewFlipper, mStartTime.getAds());
            }
        }
    }

    /**
     * Uses the trouble container's visibility as the single record that trouble was already
     * handled.
     */
    private boolean isTroubled() {
        return f(R.id.container_trouble).getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // Only the positive button runs the default back handling; the negative button with a null
        // listener just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("退出就无法开启宝藏了，确认退出吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EmigratedActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    @Override
    protected void onStop() {
        // Media stops whenever the activity leaves the screen.
        stopVideo();
        stopSound();
        super.onStop();
    }

    @Override
    public void finish() {
        // Every dialog is dismissed and both timers are stopped before finishing, so no dialog
        // window outlives the activity and no countdown keeps calling back into it.
        if (mCardUseDialog != null) mCardUseDialog.dismiss();
        if (mChallengeSuccessDialog != null) mChallengeSuccessDialog.dismiss();
        if (mWatchOnlyDialog != null) mWatchOnlyDialog.dismiss();
        if (mForceExitDialog != null) mForceExitDialog.dismiss();

        stopVideo();
        stopSound();

        mCountdownUtil.stop();
        mCountingUtil.stop();

        super.finish();
    }
}
