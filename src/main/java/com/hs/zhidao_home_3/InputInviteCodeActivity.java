/*
 * Shows the user's own invite code and lets them enter someone else's code to claim a revive card,
 * as long as they have not claimed one already. On setup, the stored code and the claimed flag are
 * read from UserInfoPrefs. The confirm button sends the entered code with the user id to the
 * injected presenter, and a successful reply saves the claimed flag and hides the input. isGetting
 * blocks a second request until one of the three presenter callbacks clears it. Leaving by the
 * back view or the back key sets result code 1 and finishes.
 */
package com.hs.zhidao_home_3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.three.bean.GetResurgenceState;
import com.hs.three.presenter.PGetResurgencePresenter;
import com.hs.three.view.IGetResurgenceView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import helper.UserInfoPrefs;

import utils.ShareUtils2;

/**
 * 输入邀请码的页面
 */

public class InputInviteCodeActivity extends BaseActivity implements View.OnClickListener , IGetResurgenceView{

    /**
     * Injected by the AnnotionProcessor.of(this) call in the constructor, which runs before setup
     * uses it.
     */
    @Autowired
    private PGetResurgencePresenter mGetResurgencePresenter;
    private TextView tv_share_code;
    private EditText et_code;
    private LinearLayout ll_edit;
    private long mShareCode; // 用户自己的邀请码
    /**
     * A value of 1 hides the input; any other value shows it.
     */
    private long isGetInvitation; // 是否领取了邀请码
    /**
     * Set while a claim request is pending, so repeated taps on confirm send nothing.
     */
    private boolean isGetting;
    private TextView tv_bottom;
    private InputInviteCodeActivity mCodeActivity;

    /**
     * Result code sent back to the caller on both back paths.
     */
    private final int RESULT_CODE = 1;

    public InputInviteCodeActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_activity_invite_code;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.tv_invite_button).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        tv_share_code = (TextView) findViewById(R.id.tv_share_code);
        et_code = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    // 加载数据
    private void initData() {
        mCodeActivity = this ;
        mShareCode = UserInfoPrefs.getInstance(this).getInvitationCode();
        isGetInvitation = UserInfoPrefs.getInstance(this).getIsGetInvitation();
        String data = mShareCode+"";
        String state_data ="";
        // A code longer than four digits gets a space after the fourth digit, e.g. 12345678 shows
        // as "1234 5678", while 123 stays "123".
        if(data.length()>4){
            String data_1 = data.substring(0,4);
            String data_2 = data.substring(4);
            state_data = data_1 + " "+data_2;
        }else {
            state_data = data;
        }
        tv_share_code.setText(state_data);
        // The input row and bottom text are made INVISIBLE rather than GONE, so the layout keeps
        // their space.
        if(isGetInvitation==1){
            ll_edit.setVisibility(View.INVISIBLE);
            tv_bottom.setVisibility(View.INVISIBLE);
        }else{
            ll_edit.setVisibility(View.VISIBLE);
            tv_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_invite_button) { // 邀请好友
            // Shares the user's own code as text through ShareUtils2.
            ShareUtils2.share(this,mShareCode+"");
        } else if (id == R.id.bt_confirm) { // 确定
            hideSoftKeyboard();
            // Taps are ignored while a request is pending; an empty field shows a toast instead of
            // sending a request.
            if(!isGetting){
                if(!TextUtils.isEmpty(et_code.getText().toString())) {
                    isGetting=true;
                    // The entered text is sent as typed, not trimmed, and is checked only for
                    // being non-empty.
                    mGetResurgencePresenter.getResurgence(UserUtils.userId(), et_code.getText().toString());
                }else{
                    ToastUtil.show("请输入正确的邀请码",Toast.LENGTH_SHORT);
                }
            }
        } else if (id == R.id.ll_back) {
            // Returns the launching intent as the result data, together with result code 1.
            setResult(RESULT_CODE, getIntent());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gives the same result as the back view; super.onKeyDown still runs
        // afterwards.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(RESULT_CODE, getIntent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetResurgenceSuccess(GetResurgenceState getResurgenceState) {
        // Only an is_ok reply saves the claimed flag as 1, so initData keeps the input hidden on
        // later visits.
        if(getResurgenceState.is_ok){
            showToastCenter("获得1张复活卡");
            UserInfoPrefs.getInstance(this).saveIsGetInvitation(1);
            ll_edit.setVisibility(View.INVISIBLE);
            tv_bottom.setVisibility(View.INVISIBLE);
        }else{
            showToastCenter("复活卡领取失败");
        }
        // Cleared for both outcomes so confirm works again.
        isGetting = false;
    }

    private void showToastCenter(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // makeText returns a Toast, so the instanceof test holds and the toast is shown through
        // VdsAgent.showToast.
        if(!(toast instanceof Toast)){
            toast.show();
        }else{
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onGetResurgenceNull() {
        // A null result only re-enables confirm; no message is shown.
        isGetting = false;
    }

    @Override
    public void onGetResurgenceFaile(String errorMessage) {
        isGetting = false;
        // The failure text comes straight from the presenter.
        ToastUtil.show(errorMessage,Toast.LENGTH_SHORT);
    }
}
