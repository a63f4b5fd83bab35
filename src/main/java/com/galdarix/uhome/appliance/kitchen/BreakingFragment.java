/*
 * Shows the control screen for one kitchen appliance. It reads the device descriptor and stored
 * device record from the hosting activity's intent, builds four lists (control modes, recipe
 * categories, daily recipes and usage guides) and fills them from the descriptor and from two
 * presenters whose results return through the view callbacks. setup calls handleIntent, initView,
 * initListener and initData in that order, because each step uses fields the step before it sets.
 * Live device changes arrive as RxBus events in call, which re-reads the uSDK device, updates the
 * status text and attributes, and then shows or hides the overlay based on that text.
 * Pull-to-refresh reruns initData, which replaces both bus subscriptions rather than adding more.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.adapter.ControlAdapter;
import com.galdarix.uhome.appliance.kitchen.adapter.GuideAdapter;
import com.galdarix.uhome.appliance.kitchen.adapter.MajorDoAdapter;
import com.galdarix.uhome.appliance.kitchen.adapter.SelectedAdapter;
import com.galdarix.uhome.appliance.kitchen.bean.RecipeCateBean;
import com.galdarix.uhome.appliance.kitchen.bean.TestBean;
import com.galdarix.uhome.appliance.kitchen.view.BindPop;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.galdarix.uhome.appliance.kitchen.view.ScenePop;
import com.galdarix.uhome.appliance.kitchen.view.Utils;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz_kitchen.bean.RecipeListData;
import com.hs.biz_kitchen.bean.SelectedRecipesModel;
import com.hs.biz_kitchen.presenter.MoreRecipesPresenter;
import com.hs.biz_kitchen.presenter.SelectedRecipesPresenter;
import com.hs.biz_kitchen.view.IMajorRecipeView;
import com.hs.biz_kitchen.view.ISelectedRecipeView;
import com.hs.life_main.activity.InforFlowDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements both recipe view interfaces for the injected presenters, and Action1<BaseEvent> so
 * that initData can subscribe the fragment itself to RxBus.
 */
public class BreakingFragment extends BaseFragment implements IMajorRecipeView, ISelectedRecipeView, Action1<BaseEvent> {
    private LinearLayout ll_recipes;
    private View offLine_bg;
    /**
     * The hosting activity, captured in setup. It supplies the intent extras and is the context
     * for every adapter, popup and started activity.
     */
    private Activity mContext;
    private List<TestBean> list;
    private SmartRefreshLayout refresh_layout;
    private RecyclerView recycler_selected_recipe, recycler_control, recycler_guiding, recycler_major;
    private ControlAdapter controlAdapter;
    private TextView text_machine_name, text_state, text_major, text_guiding, more_recipe;
    private ImageView img_back;
    private ImageView imgBind;
    /**
     * Marked for injection; initData calls it without a null check, so it must be set before setup
     * runs.
     */
    @Autowired
    MoreRecipesPresenter majorRecipesPresenter;
    @Autowired
    SelectedRecipesPresenter selectedRecipesPresenter;
    private GuideAdapter guideAdapter;
    private MajorDoAdapter majorDoAdapter;
    private BindPop bindPop;
    private DevicePoBiJi poBiJi;
    private DeviceBean deviceBean;
    private Subscription subscription;
    private ScenePop scenePop;
    /**
     * Written only by setOnLine and always matches the overlay: false while the overlay is
     * visible, true while it is gone.
     */
    private boolean onLine = false;
    private RecipeCateBean recipeCateBean = new RecipeCateBean();
    private SelectedAdapter selectedAdapter;
    /**
     * Chosen by setCookClass from the descriptor's type id. It stays null for ids outside the two
     * listed pairs, and is passed both to the recipe request and to MoreRecipeActivity.
     */
    private String cookClass;
    /**
     * Set true only for the first pair of type ids in setCookClass and forwarded to every
     * ScenePop.setData call.
     */
    private boolean isXiaoChuShi;

    /**
     * Processing of the annotated fields is started here, at construction, so it happens before
     * setup uses the presenters.
     */
    public BreakingFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_breaking;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        // Must be assigned before handleIntent, which reads the intent through this field.
        mContext = getActivity();
        handleIntent();
        initView(rootView);
        initListener(rootView);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void initData() {
        // Without the descriptor nothing can be shown, so the host activity is closed and no
        // request or subscription is made.
        if (poBiJi == null) {
            getActivity().finish();

        } else {
            // Must run before the request below, because cookClass is its third argument.
            setCookClass();
            majorRecipesPresenter.getSelectedRecipes(String.valueOf(6), "", cookClass);

            // For these two type ids the recipe section is hidden; setCookClass gives the same two
            // ids cookClass "7".
            if (poBiJi.getTypeId().equals("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0")
                    || poBiJi.getTypeId().equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                ll_recipes.setVisibility(View.GONE);
            }
            selectedRecipesPresenter.getSelectedRecipes(0);
            List<DevicePoBiJi.ModelsBean> models = poBiJi.getModels();
            // deviceBean is dereferenced here and below without a check, so the deviceBean extra
            // must be present whenever poBiJi is.
            controlAdapter.setData(models, deviceBean.getTypeId(), poBiJi, deviceBean);
            controlAdapter.notifyDataSetChanged();
            guideAdapter.setData(poBiJi.getUseInfos());
            text_machine_name.setText(deviceBean.getName());
            // Unsubscribing first makes a second initData (from pull-to-refresh) replace the event
            // subscription instead of adding one, which would run call twice per event.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(this);
            // Order matters: setOnLine reads text_state, which initPobijiState may have just
            // rewritten from the live device status.
            initPobijiState();
            setOnLine();
            if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
                rxSubscription.unsubscribe();
            }
            // Closes the activity when exactly the literal compared below is posted; the
            // getActivity check skips the finish once the fragment is detached.
            rxSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
                @Override
                public void call(String o) {
                    if (getActivity() != null) {
                        if (o.equals("解绑")) {
                            getActivity().finish();
                        }
                    }
                }
            });

        }

    }

    /**
     * Example: a type id equal to either of the first pair sets cookClass to "6" and isXiaoChuShi
     * to true; either id of the second pair sets cookClass to "7"; any other id, or an empty
     * device type, leaves both fields unchanged.
     */
    private void setCookClass() {
        if (poBiJi != null) {
            if (!TextUtils.isEmpty(poBiJi.getDeviceType())) {
                String deviceType = poBiJi.getDeviceType();
                String parts = deviceType.substring(deviceType.length() - 2);

                if (poBiJi.getTypeId().equals("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0")
                        || poBiJi.getTypeId().equals("2010338b2020c03428091d6141e340000000a21340c5c4ede74092e19bf3b1c0")) {
                    cookClass = "6";
                    isXiaoChuShi = true;

                } else if (poBiJi.getTypeId().equals("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0")
                        || poBiJi.getTypeId().equals("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0")) {
                    cookClass = "7";
                }
            }
        }
    }

    /**
     * Holds the String-event subscription from initData; it is replaced on each initData and
     * released in onDestroyView.
     */
    Subscription rxSubscription;

    private void handleIntent() {
        // Both extras come from the activity's intent, not from fragment arguments, and either is
        // null when its key is absent.
        poBiJi = mContext.getIntent().getParcelableExtra("poBiJi");
        deviceBean = mContext.getIntent().getParcelableExtra("deviceBean");
    }

    private void initView(View rootView) {
        ll_recipes = rootView.findViewById(R.id.ll_recipes);
        offLine_bg = rootView.findViewById(R.id.offLine_bg);
        refresh_layout = rootView.findViewById(R.id.refresh_layout);
        recycler_selected_recipe = rootView.findViewById(R.id.recycler_selected_recipe);
        recycler_control = rootView.findViewById(R.id.recycler_control);
        img_back = rootView.findViewById(R.id.img_back);
        text_machine_name = rootView.findViewById(R.id.text_machine_name);
        imgBind = rootView.findViewById(R.id.img_bind);
        text_state = rootView.findViewById(R.id.text_state);
        text_major = rootView.findViewById(R.id.text_major);
        recycler_major = rootView.findViewById(R.id.recycler_major);
        more_recipe = rootView.findViewById(R.id.more_recipe);
        text_guiding = rootView.findViewById(R.id.text_guiding);
        recycler_guiding = rootView.findViewById(R.id.recycler_guiding);

        // Four columns. Vertical scrolling is turned off here and in the other three layout
        // managers, so none of the lists scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4 /*span count*/) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_control.setLayoutManager(gridLayoutManager);
        controlAdapter = new ControlAdapter(mContext);
        recycler_control.setAdapter(controlAdapter);

        GridLayoutManager selectedGrid = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        selectedGrid.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_selected_recipe.setLayoutManager(selectedGrid);
        selectedAdapter = new SelectedAdapter(mContext);
        recycler_selected_recipe.setAdapter(selectedAdapter);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 1 /*span count*/) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_guiding.setLayoutManager(gridLayoutManager1);
        // Guide items are spaced 15 dp apart, converted to pixels for the screen density.
        RecyclerViewSpaceDecoration space = new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext, 15));
        recycler_guiding.addItemDecoration(space);
        guideAdapter = new GuideAdapter(mContext);
        recycler_guiding.setAdapter(guideAdapter);


        LinearLayoutManager majorDoLayout = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        majorDoLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_major.setLayoutManager(majorDoLayout);
        // Daily recipes get a 5 dp gap, converted the same way.
        RecyclerViewSpaceDecoration majorSpace = new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext, 5));
        recycler_major.addItemDecoration(majorSpace);
        majorDoAdapter = new MajorDoAdapter(mContext);
        recycler_major.setAdapter(majorDoAdapter);

    }

    private void initListener(View rootView) {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the whole load: both recipe requests, adapter data and both
                // subscriptions. finishRefresh(2000) closes the header after 2000 ms whether or
                // not the data has arrived.
                initData();
                refresh_layout.finishRefresh(2000);
            }
        });

        imgBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new BindPop is built on every tap while a device record exists, replacing the
                // field that onDestroyView dismisses.
                if (deviceBean != null) {
                    bindPop = new BindPop(mContext, deviceBean);
                    bindPop.setOutsideTouchable(true);
                    bindPop.setFocusable(true);
                    bindPop.setWindowAlpha(0.7f);
                    bindPop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        more_recipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MoreRecipeActivity.class);
                intent.putExtra("cookClass", cookClass);
                startActivity(intent);
            }
        });

        selectedAdapter.setOnItemClickListener(new SelectedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id, String name) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The tag name is looked up by the clicked position. A JSONException is
                    // ignored, and the event is still tracked with whatever was put.
                    jsonObject.put("cookClass", "" + selectedAdapter.getData().getCookbook_tag_list().get(position).getCookbook_tag_name());
                } catch (JSONException e) {

                }
                GrowingIO.getInstance().track("cookClck", jsonObject);

                // Opens the category's recipe list with the tag id, the descriptor's type name and
                // the tag name.
                Intent intent = new Intent(mContext, PobijiRecipeActivity.class);
                intent.putExtra("tag_id", id);
                intent.putExtra("equipment_type", poBiJi.getTypeName());
                intent.putExtra("cookbook_tag_name", name);
                startActivity(intent);


            }
        });
        /**
         * 控制场景
         */
        controlAdapter.setOnItemClickListener(new ControlAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("controlSight", "" + controlAdapter.getData().get(position).getModeName());
                } catch (JSONException e) {

                }
                GrowingIO.getInstance().track("sightClck", jsonObject);

                // Dismissing the previous popup first keeps at most one scene popup on screen.
                if (scenePop != null) {
                    scenePop.dismiss();
                }
                scenePop = new ScenePop(mContext);
                scenePop.setOutsideTouchable(true);
                scenePop.setFocusable(true);
                scenePop.showAtLocation(rootView, Gravity.TOP, 0, 0);
                scenePop.setWindowAlpha(0.7f);
                // The popup is kept in scenePop, so initDeviceInfo can push fresh attribute data
                // to it while it is open.
                scenePop.setData(poBiJi.getModels(), deviceBean.getTypeId(), poBiJi, deviceBean, isXiaoChuShi);
            }
        });

        /**
         * 每日一做
         */
        majorDoAdapter.setOnItemClickListener(new MajorDoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cookName", "" + majorDoAdapter.getData().getCookbook_list().get(position).getCookbook_name());
                } catch (JSONException e) {

                }
                GrowingIO.getInstance().track("everyDoClck", jsonObject);

                // Only the cookbook id is passed; the detail screen gets nothing else from here.
                Intent intent = new Intent(mContext, RecipesDetailActivity.class);
                intent.putExtra("cookbook_id", id);
                startActivity(intent);
            }
        });

        /**
         * 使用指南
         */
        guideAdapter.setOnItemClickListener(new GuideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String url) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("deviceModel", "" + deviceBean.getName());
                } catch (JSONException e) {

                }
                GrowingIO.getInstance().track("guideClck", jsonObject);

                // Opens the guide URL in InforFlowDetailActivity with a fixed title, started
                // through the activity rather than the fragment.
                Intent intent = new Intent(mContext, InforFlowDetailActivity.class);
                intent.putExtra("outUrl", url);
                intent.putExtra("title", "使用指南");
                mContext.startActivity(intent);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // An empty listener still makes the overlay clickable, so it takes the taps meant for the
        // controls beneath it while it is visible.
        offLine_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public void onSelectedRecipes(SelectedRecipesModel data, boolean isMore) {
        // Replaces the category grid's data; isMore is not used, so results are never appended.
        selectedAdapter.setData(data);
    }

    @Override
    public void onSelectedRecipesFail(String data) {
        // A failure is only logged, so the grid keeps its previous data.
        Log.d("BreakingFragment", data);
    }

    @Override
    public void onMajorRecipes(RecipeListData data, boolean isMore) {
        majorDoAdapter.setData(data);
    }

    /**
     * On failure the daily-recipe list keeps whatever data it had.
     */
    @Override
    public void onMajorRecipesFail(String data) {

    }

    /**
     * The three type checks are independent, not else-if. The event object is cast to String, so
     * these event types must carry a String; only the value "28" acts. setOnLine runs after every
     * event, whatever its type.
     */
    @Override
    public void call(BaseEvent baseEvent) {
        if (baseEvent.getType() == BaseEvent.STRING_DEVICE_QUERY
                || baseEvent.getType() == BaseEvent.STRING_DEVICE_ATTR) {
            if (((String) baseEvent.getObject()).equals("28")) {
                initPobijiState();
            }
        }
        if (baseEvent.getType() == BaseEvent.REFRESH_DEVICE_STATUS) {
            if (((String) baseEvent.getObject()).equals("28")) {
                // Only the status text is refreshed here; unlike initPobijiState, the attributes
                // are not re-applied.
                uSDKDevice device = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                if (device != null) {
                    FridgeUtils.initPoPiJiDeviceStatus(getActivity(), text_state, device.getStatus(), device);
                }
            }
        }
        if (baseEvent.getType() == BaseEvent.REFRESH_BIND) {
            // Passes the activity to DeviceManagerHelper.postDelayFinsh instead of finishing it
            // here.
            DeviceManagerHelper.getInstance().postDelayFinsh(getActivity());
        }

        setOnLine();

    }

    /**
     * If uSDK has no device for this id, nothing changes and text_state keeps its previous text.
     */
    private void initPobijiState() {
        uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        if (uSDKDevice != null) {
            //设置设备状态
            FridgeUtils.initPoPiJiDeviceStatus(getActivity(), text_state, uSDKDevice.getStatus(), uSDKDevice);

            //设置设备信息
            initDeviceInfo(uSDKDevice);
        }
    }

    /**
     * Copies the live attribute map into poBiJi through DeviceUtil, then redraws the control grid
     * and refreshes an open scene popup. A null device or a null or empty map changes nothing.
     */
    public void initDeviceInfo(uSDKDevice update) {
        if (update != null) {
            HashMap<String, uSDKDeviceAttribute> attributeMap = update.getAttributeMap();
            if (attributeMap != null && !attributeMap.isEmpty()) {
                if (poBiJi != null && deviceBean != null) {
                    DeviceUtil.getInstance().updatePoBiJiDeviceAttrs(mContext, poBiJi, attributeMap, deviceBean);
                }

                controlAdapter.notifyDataSetChanged();
                if (scenePop != null) {
                    scenePop.setData(poBiJi.getModels(), deviceBean.getTypeId(), poBiJi, deviceBean, isXiaoChuShi);
                }
            }
        }
    }

    /**
     * Any text other than the compared literal, including empty text, counts as online. Example: a
     * status text of "Running" hides the overlay and sets onLine to true.
     */
    private void setOnLine() {
        if (text_state != null) {
            if ("离线".equals(text_state.getText())) {
                offLine_bg.setVisibility(View.VISIBLE);
                onLine = false;
            } else {
                offLine_bg.setVisibility(View.GONE);
                onLine = true;
            }
        }
    }

    /**
     * Both RxBus subscriptions are released here, so that neither call() nor the string handler
     * touches views after the view is destroyed. The bind and scene popups are also dismissed here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (bindPop != null) {
            bindPop.dismiss();
            // Clearing the field stops a later initDeviceInfo from pushing data to a popup that
            // has been dismissed.
            bindPop = null;
        }
        if (scenePop != null) {
            scenePop.dismiss();
            // Cleared for the same reason, so initDeviceInfo's null check skips the dismissed
            // scene popup.
            scenePop = null;
        }

    }
}
