/*
 * Shows a JsWebViewFragment loading the URL passed in the "url" extra, with a back button and a
 * share button that reuses the page title and URL. onCreate binds the views first, then reuses the
 * fragment already in content_frame or adds a new one, and registers this activity to receive
 * bridge messages from it. handlerReceive maps some message types to navigation: posting a
 * challenge event or opening PostedActivity, then closing this screen. Other message types are
 * ignored.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.post.PostedActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.HeaderViewHolderCell;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.ShareUtil;
import com.galdarix.uhome.common.fragments.JsWebViewFragment;
import com.galdarix.uhome.common.fragments.WebMsgBean;
import com.galdarix.uhome.common.fragments.WebNewBean;
import com.smart.haier.zhenwei.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class JsWebViewActivity extends AppCompatActivity implements JsWebViewFragment.HandlerReceiveListener {

    private static final String TAG = "TopicDetailActivity";
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.text_title_wzs)
    public TextView textTitle;
    @BindView(R.id.topic_fresh)
    TextView topicFresh;

    private String url;

    private JsWebViewFragment webViewFragment;

    /**
     * The "url" key here must match the key read in onCreate.
     */
    public static void startActivity(final Context context, String url) {
        Intent intent = new Intent(context, JsWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_webview);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // A missing or empty extra becomes "", so url is never null for the contains check and the
        // fragment.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // After recreation the fragment manager already holds the fragment. Looking it up first
        // avoids adding a second one, and the listener is set on both paths.
        webViewFragment = (JsWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (webViewFragment == null) {
            webViewFragment = JsWebViewFragment.newInstance("", url);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), webViewFragment, R.id.content_frame);
        }
        webViewFragment.setHandlerReceiveListener(this);
        // For example, a URL containing "choujiang" hides the share button. Any other URL,
        // including "", shows it.
        topicFresh.setVisibility(url.contains("choujiang") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handlerReceive(WebMsgBean.Receive receive) {
        // A null message is ignored. Types not listed in the switch fall through with no action.
        if (receive != null) {
            switch (receive.type) {
                case "haier.webbridge.tochallenge":
                    // Posts the event with 0L before finishing, so the post is made while this
                    // activity still exists.
                    EventBus.getDefault().post(new HeaderViewHolderCell.EventChallengType(0L));
                    finish();
                    break;
                case "haier.webbridge.challenge":
                    startActivity(new Intent(this, PostedActivity.class));
                    // Finishing after the start removes this page from the back stack behind
                    // PostedActivity.
                    finish();
                    break;
                case "haier.webbridge.topicshare":

                    break;
                case "haier.webbridge.commenttoapp":
                    break;
            }
        }
    }

    @Override
    public void handleData(WebNewBean webNewBean) {

    }

    @OnClick({R.id.back_btn, R.id.topic_fresh})
    @Instrumented
    public void onClick(View view) {
        // The analytics hook runs first for every click, before the id switch.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.topic_fresh:
                // The share dialog takes the title text shown at click time and the same url the
                // fragment was given, with the two middle arguments left empty.
                new ShareUtil().showShareDialog(this, textTitle.getText().toString(), "", "", url);
                break;
        }
    }

}
