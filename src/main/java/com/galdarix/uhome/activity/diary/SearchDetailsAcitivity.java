package com.galdarix.uhome.activity.diary;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.activity.diary.model.DetailsDate;
import com.galdarix.uhome.activity.diary.model.DetailsModel;
import com.galdarix.uhome.activity.diary.presenter.DetailsPresenterIml;
import com.galdarix.uhome.activity.diary.view.DetailsView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;

/**
 * 走心日记详情：shows the title and banner passed in ("advertTitle", "imageUrl") and loads the
 * article of "advertId".
 */
public class SearchDetailsAcitivity extends Activity implements DetailsView {

    private WebView wv_details;
    private DetailsPresenterIml mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        findViewById(R.id.iv_diary_details_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.tv_diary_details_title);
        ImageView iv_banner = (ImageView) findViewById(R.id.iv_diary_details_banner);
        wv_details = (WebView) findViewById(R.id.wv_diary_details);

        String advertId = getIntent().getStringExtra("advertId");
        tv_title.setText(getIntent().getStringExtra("advertTitle"));
        String imageUrl = getIntent().getStringExtra("imageUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(iv_banner);
        }

        mPresenter = new DetailsPresenterIml(this);
        mPresenter.getDetails(HttpConstant.HOME_PAGE, BJServerBodyUtils.getBjDataBody(new DetailsDate(advertId), false));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showDetails(DetailsModel result) {
        wv_details.loadDataWithBaseURL(null, result.getDetail(), "text/html", "utf-8", null);
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.showShort(this, getString(R.string.server_wrong));
    }
}
