/*
 * Runs the food search screen: each edit of the search text triggers a lookup, and matches appear
 * in a four-column grid that the user picks from. Input made only of letters is looked up by
 * pinyin in CatalogFoodDao. Other input goes out as a remote request, whose form depends on
 * FoodFrom.getFromLvLian. When a local lookup finds nothing, showDiyData requests the user's
 * custom foods, and showFoodDiy filters, deduplicates and shows such results. A tapped item is
 * handed back through an activity result or SharedPreference, and the screen closes.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syvelio.tools.SharedPreference;
import com.syvelio.tools.UIswitch;
import com.galdarix.uhome.activity.control.ControlManageActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.food.addFood.AddFoodActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter.FoodAddFridgeFoodPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.adpter.FoodSearchAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.body.FoodByNameBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.presenter.FoodSearchPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.view.FoodSearchView;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.DividerGridItemDecoration;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.CatalogFoodDao;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FoodSearchActivity extends BaseAppCompatActivity implements FoodAddFridgeFragmentView, FoodSearchView {

    @BindView(R.id.foodsearch_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.foodsearch_name_edit)
    EditText searchEditText;
    @BindView(R.id.foodsearch_result_layout)
    LinearLayout resultLayout;
    @BindView(R.id.foodsearch_null_layout)
    RelativeLayout nullLayout;
    @BindView(R.id.foodsearch_result_line)
    View lineView;
    @BindView(R.id.foodsearch_result_num)
    TextView resultNumTextview;
    @BindView(R.id.foodsearch_add_btn_down)
    Button addDownBtn;
    @BindView(R.id.foodsearch_add)
    TextView addTextView;

    /**
     * Backing data handed to the adapter in initView; every result path changes it in place and
     * then calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<SearchFoodInfo> list = new ArrayList<SearchFoodInfo>();
    private Context context;
    private FoodSearchAdapter adapter;
    /**
     * Read once from the launching intent; onItemClick uses it to decide how the chosen food is
     * handed back.
     */
    private boolean isES;
    private FoodAddFridgeFoodPresenterImpl mFoodAddFridgeFoodPresenterImpl;
    private FoodSearchPresenterImpl mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodsearch);
        context = this;
        // Binding must follow setContentView because the binder looks up views in the inflated
        // layout, and initView must follow binding because it uses recyclerView.
        ButterKnife.bind(this);
        isES = getIntent().getBooleanExtra("isES", false);
        initView();
    }

    private class onItemClickListener implements FoodSearchAdapter.OnItemClickLitener {
        @Override
        public void onItemClick(View view, int position) {
            // With isES the picked item goes back with result code 101 under the key searchfood;
            // otherwise it is stored under the same key in SharedPreference.
            if (isES) {
                Intent intent = new Intent();
                intent.putExtra("searchfood", (Serializable) list.get(position));
                setResult(101, intent);
            } else {
                SharedPreference.setObject(context, "searchfood", list.get(position));
            }
            // Both branches close the screen, so any tap on a result ends the search.
            finish();
        }
    }

    private void initView() {
        adapter = new FoodSearchAdapter(this, list);
        adapter.setOnItemClickLitener(new onItemClickListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));

        // The fridge presenter serves the custom food request in showDiyData and the search
        // presenter serves remote name searches; both are detached in onDestroy.
        mFoodAddFridgeFoodPresenterImpl = new FoodAddFridgeFoodPresenterImpl(this);
        mFoodAddFridgeFoodPresenterImpl.attachView(this);
        mPresenter = new FoodSearchPresenterImpl(this);
        mPresenter.attachView(this);

    }

    @OnClick({R.id.foodsearch_add_btn_down, R.id.foodsearch_add})
    public void UiSwitch() {
        Bundle bundle = new Bundle();
        // The current search text is passed as name, so the add screen receives what the user
        // typed.
        bundle.putString("name", searchEditText.getText().toString());
        UIswitch.bundle(context, AddFoodActivity.class, bundle);
    }

    List<SearchFoodInfo> coolresult = new ArrayList<SearchFoodInfo>();
    /**
     * After each showFoodDiy call this holds a copy of the deduplicated result list.
     */
    public List<SearchFoodInfo> listdiy = new ArrayList<SearchFoodInfo>();//自定义搜索结果

    @OnTextChanged(value = R.id.foodsearch_name_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Clearing the text empties the grid and hides the count and separator; nullLayout and
        // resultLayout keep their last visibility.
        if (searchEditText.getText().toString().equals("")) {
            list.clear();
            adapter.notifyDataSetChanged();
            resultNumTextview.setText("");
            lineView.setVisibility(View.GONE);
        } else {
            // matches() requires the pattern to cover the whole text, so only ASCII letters count:
            // "tudou" is searched locally by pinyin, while "tu dou" or any Chinese character goes
            // to a remote search.
            Pattern p = Pattern.compile("^[a-zA-Z]*");
            Matcher m = p.matcher(searchEditText.getText().toString());
            // The flag selects the catalog name used for the pinyin lookup and which remote
            // request is sent.
            if (FoodFrom.getFromLvLian()) {
                if (m.matches()) {
                    List<SearchFoodInfo> sList = new ArrayList<SearchFoodInfo>();
                    sList = CatalogFoodDao.getValueByPinyin("lvlian", searchEditText.getText().toString(), "char");
                    // showResultLayout runs first: it fills the list and, on no match, starts the
                    // custom food request. Then initCacheView sets visibility and the count for
                    // the local result.
                    showResultLayout(sList);
                    initCacheView(searchEditText.getText().toString(), sList);
                } else {
                    mPresenter.getFoodSearchList("http://fridge.food-service.example:8100/service/", UserLoginConstant.getFoodManageToken(), searchEditText.getText().toString(), 0);
                }
            } else {
                if (m.matches()) {
                    List<SearchFoodInfo> sList = new ArrayList<SearchFoodInfo>();
                    sList = CatalogFoodDao.getValueByPinyin("beijing", searchEditText.getText().toString(), "char");
                    showResultLayout(sList);
                    initCacheView(searchEditText.getText().toString(), sList);
                } else {
                    DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                    // Without a device or with an empty fridge id the request cannot be built, so
                    // the method returns before the analytics event below is sent.
                    if (null == deviceBean || "".equals(deviceBean.getFridge_id())) {
                        return;
                    }
                    FoodByNameBody foodByNameBody = new FoodByNameBody(deviceBean.getFridge_id(),
                            UserLoginConstant.getNew_userid(), 1, 1000, searchEditText.getText().toString());
                    mPresenter.getFoodByName(HttpConstant.URL_BEIJING_FOOD, searchEditText.getText().toString(), BJServerBodyUtils.getBjDataBody(foodByNameBody, false));
                }
                // Only the non-LvLian branch logs the keyword, for both local and remote searches,
                // marked as not coming from a hot-word click.
                Map<String, String> map = new HashMap<String, String>();

                map.put("keyWord", searchEditText.getText().toString());
                map.put("isClickHotWord", "NO");
                MobEventHelper.onEventMap(mContext, "SendSearchFood", map);
            }
        }
    }

    private void initCacheView(String name, List<SearchFoodInfo> foodList) {
        // An empty result for a non-empty name shows the empty-state layout; otherwise the result
        // layout shows a count message, e.g. 5 matches puts 5 into the text.
        if (!"".equals(name) && foodList.size() == 0) {
            resultLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            // An empty list only gets here when name is empty, so the count text and the separator
            // are hidden.
            if (foodList.size() == 0) {
                resultNumTextview.setText("");
                lineView.setVisibility(View.GONE);
            } else {
                resultNumTextview.setText("共搜索到" + foodList.size() + "种食材，点击加入食材备选");
                lineView.setVisibility(View.VISIBLE);

            }
        }
    }

    @OnClick(R.id.foodsearch_back)
    public void back() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // Warns on each resume while no network is available, but the screen stays open.
        if (!WifiUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this, getString(R.string.non_wifi));
        }
    }

    @Override
    public void showCateloglv(List<FoodCatalogName> types) {

    }

    @Override
    public void showCatelogbj(FoodCatalogBean types) {

    }

    @Override
    public void showFoodViewNew(List<CataLogFoodInfoNew> typesNew) {

    }

    @Override
    public void showFoodView(List<CatalogFoodInfo> foodsList3) {

    }

    @Override
    public void showFoodDiy(List<DataBean> types) {
        listdiy.clear();
        // When the presenter's static resultornm is "0", earlier results are dropped; for any
        // other value the custom foods are appended to what the list already holds.
        if (FoodSearchPresenterImpl.resultornm.equals("0")) {
            list.clear();
        }
        // No new foods and an empty list show only the empty-state layout and leave the adapter
        // untouched.
        if (types.size() == 0 && list.size() == 0) {
            getResultLayout().setVisibility(View.GONE);
            getNullLayout().setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < types.size(); i++) {
                SearchFoodInfo foodInfo = new SearchFoodInfo();
                foodInfo.setName(types.get(i).getName());
                foodInfo.setImgUrl(types.get(i).getImgUrl());
                foodInfo.setShelfLife(types.get(i).getShelfLife());
                foodInfo.setDesc(types.get(i).getDesc());
                // Only foods whose name contains the current search text are kept, so a returned
                // food with an unrelated name is skipped.
                if (foodInfo.getName().contains(searchEditText.getText().toString())) {
                    list.add(foodInfo);
                }
            }
            // drop later entries that duplicate an earlier one
            for (int i = 0; i < list.size() - 1; i++) {
                // For each i the inner loop walks j downward from the end, so a removal never
                // shifts an index still to be checked; with names A, B, A, A and equal catalog
                // ids, i = 0 removes indexes 3 and 2, leaving A, B.
                for (int j = list.size() - 1; j > i; j--) {
                    if (list.get(j).getName().equals(list.get(i).getName()) && list.get(j).getCatalogId() == list.get(i).getCatalogId()) {
                        list.remove(j);
                    }
                }
            }
            // listdiy is rebuilt from the deduplicated list, after being cleared at the top of the
            // method.
            for (int i = 0; i < list.size(); i++) {

                listdiy.add(list.get(i));
            }

            getNullLayout().setVisibility(View.GONE);
            getResultLayout().setVisibility(View.VISIBLE);
            // The name filter can leave the list empty even when foods were returned; the result
            // layout is then shown with no count and no separator.
            if (list.size() == 0) {
                getResultLineView().setVisibility(View.GONE);
                getResultNumTextview().setText("");
            } else {
                getResultLineView().setVisibility(View.VISIBLE);
                getResultNumTextview().setText("共搜索到" + list.size() + "种食材，点击加入食材备选");
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failed request only shows a toast; the list and layouts keep their current state.
        ToastUtils.showShort(context, getString(R.string.server_wrong));
    }

    /**
     * These getters hand the bound views to callers through the view interfaces.
     */
    @Override
    public LinearLayout getResultLayout() {
        return resultLayout;
    }

    @Override
    public RelativeLayout getNullLayout() {
        return nullLayout;
    }

    @Override
    public TextView getResultNumTextview() {
        return resultNumTextview;
    }

    @Override
    public View getResultLineView() {
        return lineView;
    }

    @Override
    public TextView getAddTextview() {
        return addTextView;
    }

    @Override
    public void showResultLayout(List<SearchFoodInfo> foodInfoList) {
        // The list is replaced, not merged, so a local lookup discards earlier remote or custom
        // results.
        list.clear();
        list.addAll(foodInfoList);
        adapter.notifyDataSetChanged();
        // An empty local result falls back to requesting the user's custom foods.
        if (foodInfoList == null || foodInfoList.size() <= 0) {
            showDiyData();
        }
    }

    @Override
    public void showDiyData() {
        //自定义的
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        // The fridge id is the device id in lower case, or, without a device, the user id in lower
        // case prefixed with ha; a user id ABC gives haabc.
        String fridgeId = "";
        if (deviceBean == null) {
            fridgeId = "ha" + UserLoginConstant.getUserID().toLowerCase();
        } else {
            fridgeId = deviceBean.getDeviceId().toLowerCase();
        }
        // All three meal lists are sent empty, so the body carries only the fridge id as data.
        List<AddFoodDiyBody> addFoodDiyBodyList = new ArrayList<>();
        ArrayList<FoodInfo> morningList = new ArrayList<>();
        ArrayList<FoodInfo> middayList = new ArrayList<>();
        ArrayList<FoodInfo> nightList = new ArrayList<>();
        AddFoodDiyBody addFoodDiyBody = new AddFoodDiyBody(fridgeId, morningList, middayList, nightList);
        addFoodDiyBodyList.add(addFoodDiyBody);
        Log.e(ControlManageActivityUtil.TAG, "addFoodDiyBody==================>: " + addFoodDiyBody.toString());
        mFoodAddFridgeFoodPresenterImpl.getDiyFoodlist("http://fridge.food-service.example:8100/service/", UserLoginConstant.getFoodManageToken(), addFoodDiyBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter attachments made in initView.
        mPresenter.detachView();
        mFoodAddFridgeFoodPresenterImpl.detachView();
    }
}
