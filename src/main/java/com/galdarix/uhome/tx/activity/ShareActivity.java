package com.galdarix.uhome.tx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galdarix.uhome.appliance.R;

/**
 * 分享祝福语：参数 "wishes" 为祝福语，可修改后交给系统分享
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_wishes);
        final EditText etWishes = (EditText) findViewById(R.id.et_share_wishes);
        etWishes.setText(getIntent().getStringExtra("wishes"));
        findViewById(R.id.btn_share_wishes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, etWishes.getText().toString());
                startActivity(Intent.createChooser(send, getString(R.string.tx_share)));
            }
        });
    }
}
