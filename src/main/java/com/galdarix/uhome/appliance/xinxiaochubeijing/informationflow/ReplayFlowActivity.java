/*
 * Shows a web page in a JsWebViewFragment beneath a native bar with back, like and comment
 * controls, all seeded from Intent extras at creation. A like tap, if logged in, sends a favorite
 * request and a like request. Only a successful like response flips the local like state, adjusts
 * the count and posts a CellPos event on EventBus. Comment text is typed in a reusable bottom
 * dialog and handed to the page's JS through sendMsgToJs. Messages from the page can open that
 * dialog with a reply target, parent id and creator, or start the posting screen; without a login,
 * liking or sending opens the login screen instead.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.post.PostedActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomeFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.IsLike;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowUtil;
import com.galdarix.uhome.common.fragments.JsWebViewFragment;
import com.galdarix.uhome.common.fragments.WebMsgBean;
import com.galdarix.uhome.common.fragments.WebNewBean;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.ActivityUtils;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.Utils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ReplayFlowActivity extends BaseAppCompatActivity implements JsWebViewFragment.HandlerReceiveListener {


    /**
     * Hosts the web fragment, which onCreate adds to R.id.container.
     */
    @BindView(R.id.container)
    FrameLayout container;

    private JsWebViewFragment webViewFragment;

    private Dialog mCommentDialog;
    private EditText editComment;

    ImageView mImgLike;
    TextView mTextComment;
    TextView mTextLikeCount;
    LinearLayout back_btn;

    /**
     * Taken from the "pos" extra and echoed back unchanged in the CellPos event.
     */
    private int pos;

    private long subjectId;
    private String user;
    private String wxSubject;
    /**
     * Starts from the "id" extra and can be replaced by a commenttoapp message; a nonzero value
     * makes a sent comment a reply.
     */
    private int parentId;
    private boolean isLike;
    private int likeCount;
    private WebNewBean.DataBean webData;
    /**
     * Sent with each comment; stays empty until a commenttoapp message sets it.
     */
    private String creatUser = "";

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_flow);
        // Must run before the views are filled, since the like count shown below comes from the
        // extras.
        handleIntent();
        mImgLike = (ImageView) findViewById(R.id.img_like);
        mTextComment = (TextView) findViewById(R.id.text_comment);
        mTextLikeCount = (TextView) findViewById(R.id.text_like_count);
        back_btn = (LinearLayout) findViewById(R.id.back_btn);

        back_btn.setOnClickListener((view) -> finish());

        mImgLike.setSelected(isLike);
        // A negative like_count extra is shown as zero.
        if (likeCount <= 0)
            likeCount = 0;
        mTextLikeCount.setText(Utils.Int2String(likeCount) + "喜欢");

        mTextComment.setOnClickListener((view) -> showCommentDialog(user));

        mImgLike.setOnClickListener((view) -> clickLike());

        // The listener is registered before the fragment is added, so messages from the page reach
        // handlerReceive.
        if (webViewFragment == null) {
            webViewFragment = JsWebViewFragment.newInstance("", mUrl);
            webViewFragment.setHandlerReceiveListener(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), webViewFragment, R.id.container);
        }

    }

    private void handleIntent() {
        pos = getIntent().getIntExtra("pos", 0);
        likeCount = getIntent().getIntExtra("like_count", 0);
        subjectId = getIntent().getLongExtra("subjectId", 0);
        user = getIntent().getStringExtra("user");
        wxSubject = getIntent().getStringExtra("wxSubject");
        parentId = getIntent().getIntExtra("id", 0);
        mUrl = getIntent().getStringExtra("url");
    }

    private void clickLike() {
        if (UserLoginConstant.isLogin()) {
            requestLike();
        } else {
            startActivity(new Intent(this, NewLoginMainActivity.class));
        }
    }

    private void requestLike() {
        // Both controls stay disabled until the like request answers, so repeated taps cannot
        // stack requests.
        mImgLike.setEnabled(false);
        mTextLikeCount.setEnabled(false);

        // An empty or missing wxSubject sends 0 as the id.
        int wxId = 0;
        if (!TextUtils.isEmpty(wxSubject))
            wxId = Integer.parseInt(wxSubject);

        // Sends 1 when not yet liked and -1 when already liked; its result is ignored.
        FlowUtil.requestFavorite(isLike ? -1 : 1, subjectId, wxId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {

            }
        });

        // Only this request's result changes the like state and count.
        FlowUtil.requestLike(subjectId, wxId, new OkHttpResultCallback<IsLike>() {
            @Override
            public boolean showTimeOutToast() {
                return true;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                mImgLike.setEnabled(true);
                mTextLikeCount.setEnabled(true);
            }

            @Override
            public void onResponse(IsLike isLike, int i) {
                // On a success code the state flips: not liked with count 4 becomes liked with 5,
                // while liked with count 0 becomes not liked and -1 is clamped to 0.
                if (HttpUtils.isResponseOk(isLike.getRetCode())) {
                    boolean show = !ReplayFlowActivity.this.isLike;
                    mImgLike.setSelected(show);
                    ReplayFlowActivity.this.isLike = show;
                    likeCount = ReplayFlowActivity.this.isLike ? likeCount + 1 : likeCount - 1;
                    if (likeCount <= 0)
                        likeCount = 0;
                    mTextLikeCount.setText(Utils.Int2String(likeCount) + "喜欢");
                    // Broadcasts the item position with the new count and state.
                    EventBus.getDefault().post(new FlowHomeFragment.CellPos(pos, likeCount, ReplayFlowActivity.this.isLike));
                }
                // Re-enabled after any response, whether or not its code was OK.
                mImgLike.setEnabled(true);
                mTextLikeCount.setEnabled(true);
            }
        });
    }

    private void showCommentDialog(String replyUser) {
        // The dialog and its listeners are built once and reused; later calls only refresh the
        // hint and show it again.
        if (mCommentDialog == null) {
            mCommentDialog = new Dialog(this, R.style.AppDialogThemeZhenWei);
            mCommentDialog.setContentView(R.layout.flow_detail_comment_dialog);
            mCommentDialog.setCancelable(true);
            mCommentDialog.setCanceledOnTouchOutside(true);

            Window window = mCommentDialog.getWindow();
            View decorView = window.getDecorView();

            editComment = (EditText) decorView.findViewById(R.id.edit_comment);
            final TextView textSend = (TextView) decorView.findViewById(R.id.text_send);

            if (!TextUtils.isEmpty(replyUser))
                editComment.setHint("回复:" + replyUser);

            editComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Send is enabled only while the text is non-empty.
                    textSend.setEnabled(s.toString().length() > 0);
                }
            });
            textSend.setOnClickListener((view) -> {
                if (UserLoginConstant.isLogin()) {
                    WebMsgBean.Receive receive = new WebMsgBean.Receive();
                    // A nonzero parentId marks a reply; zero sends a top-level comment.
                    if (parentId != 0) {
                        receive.type = "haier.webbridge.commenttojsreply";
                    } else {
                        receive.type = "haier.webbridge.commenttojs";
                    }
                    WebMsgBean.WebMsgData webMsgData = new WebMsgBean.WebMsgData();
                    webMsgData.content = editComment.getText().toString();
                    webMsgData.bbsUserId = UserLoginConstant.getNew_userid();
                    // A missing or non-numeric wxSubject is logged and leaves this field unset,
                    // and the comment is still sent.
                    try {
                        webMsgData.wxSubject = Integer.parseInt(wxSubject);
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                    }
                    webMsgData.bbsSubjectId = subjectId;
                    webMsgData.parentId = "" + parentId;
                    webMsgData.creatUser = creatUser;
                    receive.data = webMsgData;
                    // When the page answers, the text is cleared and the dialog closed, which runs
                    // the dismiss listener.
                    webViewFragment.sendMsgToJs(receive, (value -> {
                        //触发onDismiss
                        if (editComment != null)
                            editComment.setText("");
                        if (mCommentDialog != null && mCommentDialog.isShowing())
                            mCommentDialog.dismiss();

                    }));
                } else {
                    startActivity(new Intent(this, NewLoginMainActivity.class));
                }
            });
            mCommentDialog.setOnDismissListener((dialog -> {
                // Each dismiss drops the cached page data.
                webData = null;
            }));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sizes the dialog to the full screen width and anchors it at the bottom.
            layoutParams.width = DensityUtil.getScreenWidth();
            layoutParams.gravity = Gravity.BOTTOM;
        }

        // Runs on every show, so a newer reply target replaces the hint, while an empty name keeps
        // the previous one.
        if (!TextUtils.isEmpty(replyUser)) editComment.setHint("回复:" + replyUser);

        // The field is typed Dialog, so this check sends every show through VdsAgent.showDialog.
        if (!(mCommentDialog instanceof Dialog)) {
            mCommentDialog.show();
        } else {
            VdsAgent.showDialog(mCommentDialog);
        }
    }

    @Override
    public void handleData(WebNewBean webNewBean) {

    }

    @Override
    public void handlerReceive(WebMsgBean.Receive receive) {

        // Null messages are ignored, topicshare is accepted with no action, and unknown types
        // match no case.
        if (receive != null)
            switch (receive.type) {
                case "haier.webbridge.topicshare":
                    break;
                case "haier.webbridge.commenttoapp":
                    // The dialog opens before parentId and creatUser change, but both are read
                    // only when send is tapped, so that send uses the new values.
                    showCommentDialog(receive.data.relpyUser);
                    // An empty parentId keeps the previous value, which may still be the "id"
                    // extra.
                    if (!TextUtils.isEmpty(receive.data.parentId)) {
                        parentId = Integer.parseInt(receive.data.parentId);
                    }
                    creatUser = receive.data.creatUser;
                    break;
                case "haier.webbridge.challenge":
                    startActivity(new Intent(this, PostedActivity.class));
                    break;
            }
    }
}
