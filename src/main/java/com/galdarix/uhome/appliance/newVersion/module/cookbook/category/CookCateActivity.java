/*
 * Shows the recipe category screen. initData attaches a CategoryPresenter, takes the fridge id of
 * the current user's stored device when there is one, builds a request body, and shows a loading
 * dialog before asking the presenter for categories. The presenter answers through showCate, which
 * fills the style, taste, tag and fridge-food grids from the returned lists, or through onFailure,
 * which shows an error toast and closes the screen. A grid click opens CateSearchActivity with the
 * clicked item, indexing the list that showCate stored; the style, tag and taste clicks first log
 * an analytics event.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter.FridgeFoodAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter.StyleAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter.TagAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter.TasteAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.FridgeFoodCate;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TagCate;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TasteBean;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.body.CateDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.constract.CategoryContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.presenter.CategoryPresenter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.CateSearchActivity;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.widget.AutoGridView;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.uAnalytics.MobEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/******************************************************************************
 * CookCateActivity - 菜谱分类Activity
 ******************************************************************************/

public class CookCateActivity extends BaseAppCompatActivity implements CategoryContract.ICategoryView {
    /**
     * Used as the log tag for this screen's debug messages.
     */
    public static final String TAG = CookCateActivity.class.getSimpleName();
    @BindView(R.id.iv_cateBack)
    ImageView iv_cateBack;
    @BindView(R.id.ll_style)
    LinearLayout ll_style;
    @BindView(R.id.gv_style)
    AutoGridView gv_style;
    @BindView(R.id.ll_taste)
    LinearLayout ll_taste;
    @BindView(R.id.gv_taste)
    AutoGridView gv_taste;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.gv_tag)
    AutoGridView gv_tag;
    @BindView(R.id.ll_fridge_food)
    LinearLayout ll_fridge_food;
    @BindView(R.id.gv_fridge_food)
    AutoGridView gv_fridge_food;

    /**
     * Starts empty, so the request falls back to an empty fridge id when no device is stored for
     * the user.
     */
    String fridgeId = "";
    /**
     * Set in initData to the application context, which is then used for the adapters, the toasts
     * and the search intents.
     */
    Context mContext;
    CategoryPresenter categoryPresenter;
    CateData cateData;

    /**
     * These four lists are filled only by showCate and are indexed by grid position in the click
     * handlers; a list whose data came back empty stays null, and its grid then has no adapter and
     * so no items to click.
     */
    List<CategoryBean> categoryBeens;
    List<TagCate> tagCates;
    List<TasteBean> tasteBeens;
    List<FridgeFoodCate> fridgeFoodCates;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cook_cate;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Assigned before anything else in initData, because the dialog text below and every later
        // callback read it.
        mContext = getApplicationContext();

        categoryPresenter = new CategoryPresenter();
        categoryPresenter.attachView(this);
        // Looks up the device stored for the logged-in user's name; a null result leaves fridgeId
        // empty.
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        if (deviceBean != null) {
            fridgeId = deviceBean.getFridge_id();
            LogUtil.d(TAG, "fridgeId=" + fridgeId);
        }
        CateDataBody cateDataBody;
        // getFridge_id may yield null, so both null and empty ids lead to a body carrying an empty
        // fridge id.
        if (fridgeId != null && !fridgeId.equals(""))
            cateDataBody = new CateDataBody(fridgeId, UserLoginConstant.getNew_userid());
        else
            cateDataBody = new CateDataBody("", UserLoginConstant.getNew_userid());


        BjDataBody body = BJServerBodyUtils.getBjDataBody(cateDataBody, true);

        // The dialog is shown before the request starts, and both showCate and onFailure cancel
        // it, so exactly one of them must run to clear it.
        DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
        categoryPresenter.getCate("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/", body);
    }


    /**
     * 显示菜谱
     *
     * @param cateData
     */
    @Override
    public void showCate(CateData cateData) {
        // The dialog is closed before the null check, so it is dismissed even when no data came
        // back.
        DialogHelper.cancelRoundDialog();
        if (cateData == null)
            return;
        else {
            this.cateData = cateData;
            // A section gets an adapter only when its list is non-empty; empty style, taste and
            // tag sections stay visible without items, while an empty fridge-food list hides its
            // whole LinearLayout instead.
            if (this.cateData.getCookbook_category_list() != null && this.cateData.getCookbook_category_list().size() != 0) {
                categoryBeens = this.cateData.getCookbook_category_list();
                StyleAdapter styleAdapter = new StyleAdapter(mContext, categoryBeens);
                gv_style.setAdapter(styleAdapter);
                // The height helper is called only after the adapter is set, so it works on the
                // grid's new item list.
                ListViewTool.setGridViewHeight(gv_style, 10);
            }
            if (this.cateData.getCookbook_taste_list() != null && this.cateData.getCookbook_taste_list().size() != 0) {
                tasteBeens = this.cateData.getCookbook_taste_list();
                TasteAdapter tasteAdapter = new TasteAdapter(mContext, tasteBeens);
                gv_taste.setAdapter(tasteAdapter);
                ListViewTool.setGridViewHeight(gv_taste, 10);
            }
            if (this.cateData.getCookbook_tag_list() != null && this.cateData.getCookbook_tag_list().size() != 0) {
                tagCates = this.cateData.getCookbook_tag_list();
                TagAdapter tagAdapter = new TagAdapter(mContext, tagCates);
                gv_tag.setAdapter(tagAdapter);
                ListViewTool.setGridViewHeight(gv_tag, 10);
            }
            if (this.cateData.getFridge_food_list() != null && this.cateData.getFridge_food_list().size() != 0) {
                fridgeFoodCates = this.cateData.getFridge_food_list();
                FridgeFoodAdapter fridgeFoodAdapter = new FridgeFoodAdapter(mContext, fridgeFoodCates);
                gv_fridge_food.setAdapter(fridgeFoodAdapter);
                ListViewTool.setGridViewHeight(gv_fridge_food, 10);
            } else {
                ll_fridge_food.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 当网络请求失败时
     *
     * @param e
     */
    @Override
    public void onFailure(Throwable e) {
        // Every path below cancels the dialog, shows one long toast and finishes the activity, so
        // a failed load never leaves the empty screen open.
        LogUtil.d(TAG, "=====================onFailure===");
        DialogHelper.cancelRoundDialog();
        Toast toast;
        // The message picks the toast with case-sensitive matching. "Unable to resolve host" or
        // "Failed to connect to" give error_n3, lowercase "failed to connect to" gives error_n2,
        // and any other text gives data_exception. For example, "failed to connect to host/port"
        // matches only the second test and shows error_n2; a null exception or null message also
        // shows error_n2.
        if (e != null && e.getMessage() != null) {
            //UnknownHostException
            if (e.getMessage().contains("Unable to resolve host") ||
                    e.getMessage().contains("Failed to connect to")) {
                toast = Toast.makeText(mContext, getResources().getString(R.string.error_n3), Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) { toast.show(); } else { VdsAgent.showToast(toast); };
                finish();

            } else if (e.getMessage().contains("failed to connect to")) {
                toast = Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) { toast.show(); } else { VdsAgent.showToast(toast); };
                finish();

            } else {
                toast = Toast.makeText(mContext, getResources().getString(R.string.data_exception), Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) { toast.show(); } else { VdsAgent.showToast(toast); };
                finish();
            }

        } else {
            toast = Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) { toast.show(); } else { VdsAgent.showToast(toast); };
            finish();
        }
    }

    @OnClick(R.id.iv_cateBack)
    public void finishCate() {
        // Bound to the back icon through the binder's debounced click listener.
        finish();
    }

    @OnItemClick(R.id.gv_style)
    public void searchByStyle(int position) {
        // Logs a MenuCategoryClick event holding a fixed category-type label and the clicked
        // item's name, then opens the search screen.
        Map<String, String> event = new HashMap<>();
        event.put("categoryType", "菜系");
        event.put("categoryValue", categoryBeens.get(position).getCookbook_category_name());
        MobEventHelper.onEventMap(mContext, "MenuCategoryClick", event);
        Intent searchByStyle = new Intent();
        searchByStyle.setClass(mContext, CateSearchActivity.class);
        // The clicked CategoryBean travels as an intent extra under the "category" key, so the
        // bean type must be one that putExtra accepts.
        searchByStyle.putExtra("category", categoryBeens.get(position));
        startActivity(searchByStyle);
    }

    @OnItemClick(R.id.gv_tag)
    public void searchByTag(int position) {
        Map<String, String> event = new HashMap<>();
        event.put("categoryType", "食疗");
        // Same flow as searchByStyle, but for the tag grid, using tagCates and the "tag" extra
        // key.
        event.put("categoryValue", tagCates.get(position).getCookbook_tag_name());
        MobEventHelper.onEventMap(mContext, "MenuCategoryClick", event);
        Intent searchByStyle = new Intent();
        searchByStyle.setClass(mContext, CateSearchActivity.class);
        searchByStyle.putExtra("tag", tagCates.get(position));
        startActivity(searchByStyle);
    }

    @OnItemClick(R.id.gv_taste)
    public void searchByTaste(int position) {
        Map<String, String> event = new HashMap<>();
        event.put("categoryType", "口味");
        // The name comes from tasteBeens at the clicked position, which showCate set when it
        // attached this grid's adapter.
        event.put("categoryValue", tasteBeens.get(position).getCookbook_taste_name());
        MobEventHelper.onEventMap(mContext, "MenuCategoryClick", event);
        Intent searchByStyle = new Intent();
        searchByStyle.setClass(mContext, CateSearchActivity.class);
        searchByStyle.putExtra("taste", tasteBeens.get(position));
        startActivity(searchByStyle);
    }

    @OnItemClick(R.id.gv_fridge_food)
    public void searchByFridge(int position) {
        // Unlike the other three handlers, this one logs no analytics event before starting the
        // search screen.
        Intent searchByStyle = new Intent();
        searchByStyle.setClass(mContext, CateSearchActivity.class);
        // The clicked fridge-food item travels under the "fridgefood" key, so each grid sends its
        // item under a different extra key.
        searchByStyle.putExtra("fridgefood", fridgeFoodCates.get(position));
        startActivity(searchByStyle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobEvent is told of the resume after the superclass call; onPause below makes the
        // matching call when the screen leaves the foreground.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }
}
