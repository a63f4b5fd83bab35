/*
 * Search screen for sale points. On creation it binds views, attaches a SearchMapPresenter and
 * requests the full list with an empty keyword. After that, every edit of the search field sends a
 * new request with the trimmed text. Responses come back through showSaleInfo, which fills the
 * list or shows the empty-state layout, and failures come back through onFailure. Both close the
 * progress dialog opened before the request. Tapping a row returns that SearchMapBean to the
 * caller with result code 1, and the cancel text just closes the screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.salemap.adapter.SearchMapAdapter;
import com.galdarix.uhome.appliance.newVersion.module.salemap.adapter.SearchPoiMapAdapter;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.module.salemap.contract.SearchMapContract;
import com.galdarix.uhome.appliance.newVersion.module.salemap.presenter.SearchMapPresenter;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;
import com.galdarix.uhome.common.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchSaleActivity extends AppCompatActivity implements SearchMapContract.ISearchMapView {

    private static final String TAG = SearchSaleActivity.class.getSimpleName();
    @BindView(R.id.salesearch_edit)
    TextField salesearchEdit;
    @BindView(R.id.tv_saleCancel)
    TextView tvSaleCancel;
    @BindView(R.id.lvResult)
    ListView lvResult;
    @BindView(R.id.ll_noStatus)
    LinearLayout llNoStatus;

    /**
     * Defaults to the empty string, so contains checks never run on null when the intent has no
     * city.
     */
    String curCity = "";
    //定义了一个PoiSearch对象，poiSearch
    PoiSearch poiSearch;
    GeocodeSearch geocodeSearch;
    ArrayList<PoiItem> poiItems;
    List<GeocodeAddress> addrList;
    int currentPage = 1;//当前是第几页
    SearchMapAdapter adapter;
    SearchPoiMapAdapter poiAdapter;
    SearchMapPresenter presenter;
    /**
     * Replaced only when a response brings data, so a clicked position indexes into the same list
     * the current adapter was built from.
     */
    List<SearchMapBean> saleList = new ArrayList<>();
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sale);
        ButterKnife.bind(this);
        mContext = this;
        presenter = new SearchMapPresenter();
        presenter.attachView(this);
        addrList = new ArrayList<>();
        // A missing extra leaves curCity as the empty string.
        if (getIntent().getStringExtra("city") != null) {
            curCity = getIntent().getStringExtra("city");
        }

        salesearchEdit.addTextChangedListener(new MyTextChangeListener());

        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards the click to VdsAgent before the screen handles it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, SaleMapActivity.class);
                // The chosen bean travels under the key "poibundle" with result code 1. The Intent
                // is only handed to setResult and never started.
                intent.putExtra("poibundle", saleList.get(position));
                setResult(1, intent);
                finish();
            }
        });

        // This dialog is closed in showSaleInfo or onFailure, whichever the presenter calls.
        DialogHelper.showRoundProcessDialog(mContext, "搜索中……", false);
        // All seven fields are empty. The last one is where onTextChanged puts the keyword, so
        // this first request searches with no keyword.
        SearchMapBody body = new SearchMapBody("", "", "", "", "", "", "");
        presenter.getSaleInfo(HttpConstant.PERSON_BASE, body);

    }

    @Override
    public void onFailure(Throwable e) {
        // Closing the dialog comes first, so it never stays open behind the error toast.
        DialogHelper.cancelRoundDialog();
        Toast toast = Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT);
        if (toast instanceof Toast) {
            VdsAgent.showToast(toast);
        } else {
            toast.show();
        }
    }

    @Override
    public void showSaleInfo(SearchMapResult<List<SearchMapBean>> result) {
        DialogHelper.cancelRoundDialog();
        // Only the code "200" counts as success. Any other code shows the server message and falls
        // back to the empty-state layout.
        if (result.getCode().equals("200")) {
            // A null or empty list is treated as no match. For example, data with 3 beans gets a
            // new adapter over those 3 and makes the list visible, while 0 beans hides the list
            // and shows llNoStatus.
            if (result.getData() != null && result.getData().size() != 0) {
                // The list is replaced rather than refilled, so the adapter and the row click
                // handler share one list object.
                saleList = result.getData();
                adapter = new SearchMapAdapter(mContext, saleList);
                lvResult.setAdapter(adapter);
                lvResult.setVisibility(View.VISIBLE);
                llNoStatus.setVisibility(View.GONE);
            } else {
                lvResult.setVisibility(View.GONE);
                llNoStatus.setVisibility(View.VISIBLE);
            }
        } else {
            Toast toast = Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
            lvResult.setVisibility(View.GONE);
            llNoStatus.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_saleCancel)
    public void onClick() {
        // Finishes without calling setResult, so the caller receives the default canceled result
        // and no bean.
        finish();
    }

    class MyTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A request goes out on every change. Typing "ab" sends one request for "a" and then
            // one for "ab", and each response that arrives replaces what is shown. Surrounding
            // spaces are dropped, and clearing the field sends the same empty keyword as onCreate.
            String newText = s.toString().trim();
            if (curCity.contains("青岛") || !curCity.contains("济南")) {

            }
            DialogHelper.showRoundProcessDialog(mContext, "搜索中……", false);
            SearchMapBody body = new SearchMapBody("", "", "", "", "", "", newText);
            // Uses the same base URL as the first request, so only the keyword differs between the
            // two.
            presenter.getSaleInfo(HttpConstant.PERSON_BASE, body);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


}
