package com.galdarix.uhome.appliance.newVersion.module.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseMvpActivity;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.module.home.body.BannerDetailData;
import com.galdarix.uhome.appliance.newVersion.module.home.contract.HomePageContract;
import com.galdarix.uhome.appliance.newVersion.module.home.presenter.HomePagePresenter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;

/**
 * Detail of one home banner, opened with the extra "advert_id": the server's detail (HTML) is
 * shown in a web view.
 */
public class AdvertiseActivity extends BaseMvpActivity<HomePageContract.IHomePageView, HomePagePresenter>
        implements HomePageContract.IHomePageView {

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mWebView = (WebView) findViewById(R.id.advertise_web);
        findViewById(R.id.advertise_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter exists only once the base onCreate has returned
        String advertId = getIntent().getStringExtra("advert_id");
        BjDataBody dataBody = BJServerBodyUtils.getBjDataBody(new BannerDetailData(advertId), false);
        mPresenter.getBannerDetail(HttpConstant.HOME_PAGE, dataBody);
    }

    @Override
    public void showBannerList(BannerData bannerData) {
    }

    @Override
    public void showBannerDetail(BannerDetail bannerDetail) {
        if (bannerDetail != null && bannerDetail.getDetail() != null) {
            mWebView.loadDataWithBaseURL(null, bannerDetail.getDetail(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getBannerListFailure() {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
