/*
 * Lets the user write a short note after a check-in and publish it. Tapping the right title text
 * Base64-encodes the typed text and passes it to recordPreseter, together with the numeric user id
 * and the Intent's "clockid". The presenter answers through the IRecordView callbacks
 * onRecordSuccess and onRecordFail. The constructor runs AnnotionProcessor.of before any lifecycle
 * method. recordPreseter is marked @Autowired and is not assigned anywhere else in this class.
 */
package com.hs.life_main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz_life.bean.RecordResponseBean;
import com.hs.biz_life.presenter.RecordPreseter;
import com.hs.biz_life.view.IRecordView;
import com.hs.life_main.R;
import com.hs.utils.UserUtils;

import java.io.UnsupportedEncodingException;

/**
 * 打卡之后记录一下页面
 */
public class RecordActivity extends BaseActivity implements IRecordView {

    @Autowired
    RecordPreseter recordPreseter;
    private ImageView img_back;
    private TextView title;
    private TextView text_right;
    private EditText et_content;

    public RecordActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
    }

    private void initView() {
        img_back  = (ImageView) findViewById(R.id.img_back);
        title = (TextView) findViewById(R.id.title);
        text_right = (TextView) findViewById(R.id.text_right);
        et_content = (EditText) findViewById(R.id.et_content);

        title.setText("记录一下");
        text_right.setText("发布");
        text_right.setVisibility(View.VISIBLE);
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Despite its name, this variable holds the untrimmed text. Empty input sends
                // nothing, while text of only spaces is not empty and is sent as is.
                String trim = et_content.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    try {
                        // getBytes() uses the platform default charset. Base64.DEFAULT appends a
                        // line break, so "ab" becomes "YWI=" followed by "\n". That output is
                        // ASCII, so reading it as UTF-8 gives the same characters.
                        byte[] encode = Base64.encode(trim.getBytes(), Base64.DEFAULT);
                        String decode = new String(encode,"UTF-8");
                        // "clockid" defaults to 0 when the extra is absent. Long.parseLong throws
                        // NumberFormatException for a non-numeric user id, and only
                        // UnsupportedEncodingException is caught here.
                        recordPreseter.toRecord(Long.parseLong(UserUtils.userId()),getIntent().getLongExtra("clockid",0),decode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RecordActivity.this.finish();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast appears only when the length is exactly 50, for example on typing the
                // fiftieth character. A paste that jumps from 48 to 52 characters shows nothing.
                if(s.length() == 50){
                    Toast toast = Toast.makeText(RecordActivity.this, "最多只能输入50个字哦", Toast.LENGTH_SHORT);
                    if(toast instanceof Toast){
                        VdsAgent.showToast(toast);
                    }else {
                        toast.show();
                    }
                }
            }
        });
    }

    @Override
    public void onRecordSuccess(RecordResponseBean recordResponseBean) {
        // A null bean or a false result leaves the page open with no message.
        if(recordResponseBean != null && recordResponseBean.isResult()){
            Toast toast = Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT);
            if(toast instanceof Toast){
                VdsAgent.showToast(toast);
            }else {
                toast.show();
            }
            // The page closes only after a confirmed success.
            finish();
        }
    }

    @Override
    public void onRecordFail(String res) {
        // res is shown unchanged as the toast text.
        Toast toast = Toast.makeText(this, res, Toast.LENGTH_SHORT);
        if(toast instanceof Toast){
            VdsAgent.showToast(toast);
        }else {
            toast.show();
        }
    }
}
