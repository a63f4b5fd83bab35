package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;

/**
 * 消息中心: one row per kind of message, each opening MessageActivity with its flag. The callers
 * pass the unread counts as offNum (flag 1), replyNum (flag 2) and supportNum (flag 4);
 * MessageActivity reports the count left for its flag back with result code 1.
 */
public class AllMessageActivity extends TitleActivity implements View.OnClickListener {

    private TextView tvOfficialNum;
    private TextView tvReplyNum;
    private TextView tvSupportNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.activity_all_message);
        title.setText("消息中心");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setBackgroundResource(R.drawable.btn_back_icon);
        leftBtn.setOnClickListener(this);
        tvOfficialNum = (TextView) findViewById(R.id.tv_official_num);
        tvReplyNum = (TextView) findViewById(R.id.tv_reply_num);
        tvSupportNum = (TextView) findViewById(R.id.tv_support_num);
        ((LinearLayout) findViewById(R.id.ll_official)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_reply)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_support)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_zhidao)).setOnClickListener(this);
        Intent intent = getIntent();
        showNum(tvOfficialNum, intent.getIntExtra("offNum", 0));
        showNum(tvReplyNum, intent.getIntExtra("replyNum", 0));
        showNum(tvSupportNum, intent.getIntExtra("supportNum", 0));
    }

    private void showNum(TextView tv, int num) {
        tv.setText(String.valueOf(num));
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private void startMessage(int flag) {
        Intent intent = new Intent(this, MessageActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, flag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            finish();
        } else if (id == R.id.ll_official) {
            startMessage(1);
        } else if (id == R.id.ll_reply) {
            startMessage(2);
        } else if (id == R.id.ll_support) {
            startMessage(4);
        } else if (id == R.id.ll_zhidao) {
            startMessage(5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 1 || data == null) {
            return;
        }
        int unRead = data.getIntExtra("unRead", 0);
        switch (data.getIntExtra("flag", -1)) {
            case 1:
                showNum(tvOfficialNum, unRead);
                break;
            case 2:
                showNum(tvReplyNum, unRead);
                break;
            case 4:
                showNum(tvSupportNum, unRead);
                break;
            default:
                break;
        }
    }
}
