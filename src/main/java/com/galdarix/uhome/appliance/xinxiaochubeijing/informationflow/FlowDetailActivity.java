package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.IsLike;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A post of the information flow: its page (resourceUrl) in a web view under the column name,
 * with a like button that shows the like count and toggles the like as the flow's lists do.
 */
public class FlowDetailActivity extends AppCompatActivity {

    private int subjectId;
    private int wxSubject;
    private int supportNumber;
    private TextView mLikeText;

    public static void startActivity(Context context, String title, String resourceUrl, int id, int isSupport,
                                     int supportNumber, int wxSubject, int pos, String columnName) {
        Intent intent = new Intent(context, FlowDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("resourceUrl", resourceUrl);
        intent.putExtra("id", id);
        intent.putExtra("isSupport", isSupport);
        intent.putExtra("supportNumber", supportNumber);
        intent.putExtra("wxSubject", wxSubject);
        intent.putExtra("pos", pos);
        intent.putExtra("columnName", columnName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_detail);
        Intent intent = getIntent();
        subjectId = intent.getIntExtra("id", 0);
        wxSubject = intent.getIntExtra("wxSubject", 0);
        supportNumber = intent.getIntExtra("supportNumber", 0);

        ((TextView) findViewById(R.id.text_flow_detail_title)).setText(intent.getStringExtra("columnName"));
        findViewById(R.id.text_flow_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_flow_detail);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("resourceUrl"));

        mLikeText = (TextView) findViewById(R.id.text_flow_detail_like);
        mLikeText.setSelected(intent.getIntExtra("isSupport", 0) == 1);
        mLikeText.setText(String.valueOf(Math.max(supportNumber, 0)));
        mLikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLike();
            }
        });
    }

    private void requestLike() {
        mLikeText.setEnabled(false);
        FlowUtil.requestFavorite(mLikeText.isSelected() ? -1 : 1, subjectId, wxSubject, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
        FlowUtil.requestLike(subjectId, wxSubject, new OkHttpResultCallback<IsLike>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mLikeText.setEnabled(true);
            }

            @Override
            public void onResponse(IsLike response, int id) {
                if (HttpUtils.isResponseOk(response.getRetCode())) {
                    boolean liked = !mLikeText.isSelected();
                    mLikeText.setSelected(liked);
                    supportNumber += liked ? 1 : -1;
                    mLikeText.setText(String.valueOf(Math.max(supportNumber, 0)));
                }
                mLikeText.setEnabled(true);
            }
        });
    }
}
