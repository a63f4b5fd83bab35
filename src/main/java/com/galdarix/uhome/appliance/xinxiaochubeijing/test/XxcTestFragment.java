/*
 * Builds a screen of three cookbook panels: a fixed four-entry panel, a panel of up to three
 * randomly chosen recipes loaded through CookbookPresenter, and a ranked food list fetched over
 * HTTP. onCreateView inflates the layout and findViewById wires all three panels. Each panel gets
 * parallel arrays of CookbookViewData and click listeners whose indices must match. The ranked
 * list's response is checked, matched by name against foods read from the local database on an IO
 * thread, and applied on the main thread. Recipe results arrive on a background thread and are
 * posted to the UI thread through the hosting activity.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.test;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.xinxiaochubeijing.bccookbook.BcCookbookActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookPresenter;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.TopFoodInfo;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookEntranceView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookTopView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookViewData;
import com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook.YshCookbookActivity;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.CatalogFoodBean;
import com.smart.haier.zhenwei.baselistfragment.ListContract;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.Utils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class XxcTestFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_test_xxc, container, false);

        // Wires every panel before the view is returned; the network and database loads started
        // there finish later and fill the panels asynchronously.
        findViewById(view);

        return view;
    }

    private void findViewById(View view) {

        setBc((CookbookEntranceView) view.findViewById(R.id.bc_cookbook_entrance));
        initYsh((CookbookEntranceView) view.findViewById(R.id.ysh_cookbook_entrance));

        // Both user ids are only logged here; just getNew_userid() is sent with the ranked-food
        // request below.
        L.d("馨小厨 userid = " + UserLoginConstant.getUserID());
        L.d("馨小厨 new_userid = " + UserLoginConstant.getNew_userid());

        CookbookTopView cookbook_top = (CookbookTopView) view.findViewById(R.id.cookbook_top);

        cookbook_top.setTextCookbookTopTile("食材top榜单");

        // Handles the ranked-food response. If the return code is not 0 or the head fails the MD5
        // check, nothing happens and the top view keeps its previous content.
        final OkHttpResultCallback<TopFoodInfo> okHttpResultCallback = new OkHttpResultCallback<TopFoodInfo>() {
            @Override
            public void onResponse(TopFoodInfo topFoodInfo, int id) {

                if (0 == topFoodInfo.getPubCode().getRetCode() && MD5CheckUtils.checkMD5(topFoodInfo.getHead())) {

                    // The database read in getFoodInfo runs inside map on the IO scheduler, and
                    // the view is only touched after observeOn switches back to the main thread.
                    Observable.just(topFoodInfo)
                            .subscribeOn(Schedulers.io())
                            .map(new Func1<TopFoodInfo, List<FoodInfo>>() {
                                @Override
                                public List<FoodInfo> call(TopFoodInfo topFoodInfo) {

                                    // Stays null when the body is empty, which makes onNext clear
                                    // the view with setDatas(null, null).
                                    List<FoodInfo> replaceItems = null;

                                    List<TopFoodInfo.BodyBean> body = topFoodInfo.getBody();

                                    if (!ListUtil.isEmpty(body)) {

                                        int top_size = body.size();

                                        replaceItems = new ArrayList<>();

                                        List<FoodInfo> catalogFoodBeans = getFoodInfo();

                                        for (TopFoodInfo.BodyBean bodyBean : body) {

                                            if (replaceItems.size() == top_size) {

                                                break;
                                            }

                                            // Takes the first catalog food whose name equals the
                                            // ranked name, stores the count as its display number
                                            // and keeps the ranking order; ranked names with no
                                            // match are dropped. Example: body [rice 5, kale 2,
                                            // pear 1] with no kale in the catalog gives [rice "5",
                                            // pear "1"].
                                            for (FoodInfo bean : catalogFoodBeans) {

                                                if (bean.getName().equals(bodyBean.getFood_name())) {

                                                    bean.setEnterNum(Utils.Int2String(bodyBean.getCount()));

                                                    replaceItems.add(bean);

                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    return replaceItems;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<FoodInfo>>() {
                                @Override
                                public void onCompleted() {

                                }

                                // Any exception thrown inside map ends here and is ignored, such
                                // as a catalog food whose name is null making equals throw, so the
                                // top view is left unchanged.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(List<FoodInfo> data) {

                                    if (!ListUtil.isEmpty(data)) {

                                        int top_size = data.size();

                                        // Both arrays are filled at the same index, so entry i and
                                        // listener i always refer to the same food.
                                        CookbookViewData[] cookbookViewDatas = new CookbookViewData[top_size];
                                        View.OnClickListener[] onClickListeners = new View.OnClickListener[top_size];

                                        for (int i = 0; i < top_size; i++) {

                                            FoodInfo bean = data.get(i);

                                            // The count is shown with a suffix appended, and the
                                            // last argument is an empty string.
                                            CookbookViewData cookbookViewData = new CookbookViewData(bean.getImgUrl(), bean.getName(), bean.getEnterNum() + "次", "");

                                            cookbookViewDatas[i] = cookbookViewData;

                                            // Each listener captures the FoodInfo from its own
                                            // iteration, so a tap opens the detail screen for the
                                            // food at that position.
                                            onClickListeners[i] = v -> FoodDetailActivity.startActivity(getActivity(), bean);
                                        }

                                        cookbook_top.setDatas(cookbookViewDatas, onClickListeners);
                                    } else {

                                        cookbook_top.setDatas(null, null);
                                    }
                                }
                            });

                }
            }
        };



        // Sends the ranked-food request with a method id header, the new user id and this device's
        // MAC; the reply arrives in okHttpResultCallback.
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId("9106")
                .setBodyXxcUid(UserLoginConstant.getNew_userid())
                .setBodyFridgeMac(new GetDeviceInfo(getActivity()).getMac())
                .build(), okHttpResultCallback);
    }

    /**
     * Reads every CatalogFoodBean row on the calling thread, here the IO scheduler, and copies id,
     * image URL and name into new FoodInfo objects. The enter number is left unset until the
     * caller fills it in. An empty table gives an empty list, so no ranked item can match.
     */
    final List<FoodInfo> getFoodInfo() {

        QueryBuilder<CatalogFoodBean> catalogFoodBeanQueryBuilder = HaierApp.getDaoSession().getCatalogFoodBeanDao().queryBuilder();

        List<CatalogFoodBean> catalogFoodBeans = catalogFoodBeanQueryBuilder.list();

        List<FoodInfo> foodInfos = new ArrayList<>();

        for (CatalogFoodBean catalogFoodBean : catalogFoodBeans) {

            FoodInfo foodInfo = new FoodInfo();

            foodInfo.setFoodId(catalogFoodBean.getFooid());

            foodInfo.setImgUrl(catalogFoodBean.getImgurl());

            foodInfo.setName(catalogFoodBean.getName());

            foodInfos.add(foodInfo);
        }

        return foodInfos;
    }

    private void setBc(CookbookEntranceView bc_cookbook_entrance) {

        bc_cookbook_entrance.setTextTitle("柏翠烤箱专属菜谱");

        // Passes null text and a null listener, whereas initYsh gives its panel a right-side text
        // with a click action.
        bc_cookbook_entrance.setTextRight(null, null);

        CookbookViewData[] cookbookViewDatas = new CookbookViewData[4];
        View.OnClickListener[] onClickListeners = new View.OnClickListener[4];

        // All four entries use the launcher icon's resource id, turned into a string, as the image
        // value.
        cookbookViewDatas[0] = new CookbookViewData(String.valueOf(R.mipmap.ic_launcher), "蒸烤");
        cookbookViewDatas[1] = new CookbookViewData(String.valueOf(R.mipmap.ic_launcher), "蒸菜");
        cookbookViewDatas[2] = new CookbookViewData(String.valueOf(R.mipmap.ic_launcher), "靓汤");
        cookbookViewDatas[3] = new CookbookViewData(String.valueOf(R.mipmap.ic_launcher), "甜品");

        for (int i = 0; i < 4; i++) {

            CookbookViewData data = cookbookViewDatas[i];

            // The entry is captured per iteration, so a tap passes that entry's text to
            // BcCookbookActivity.
            onClickListeners[i] = v -> BcCookbookActivity.startActivity(getActivity(), data.text);
        }

        bc_cookbook_entrance.setDatas(cookbookViewDatas, onClickListeners);
    }

    private void initYsh(CookbookEntranceView ysh_cookbook_entrance) {

        ysh_cookbook_entrance.setTextTitle("养生煲集");

        ysh_cookbook_entrance.setTextRight("更多", v -> {

            YshCookbookActivity.startActivity(getActivity());
        });

        // The presenter reports to this anonymous view. Only responseOnBackgroundThread does any
        // work, and isActive always reports true.
        final CookbookPresenter cookbookPresenter = new CookbookPresenter(new ListContract.View() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void setPresenter(ListContract.Presenter presenter) {

            }

            @Override
            public void showData(String string, boolean isRefresh, String tip) {

            }

            @Override
            public void responseOnBackgroundThread(String data, boolean isRefresh) {

                final Activity activity = getActivity();

                // A detached fragment has no activity, so the response is dropped and no UI work
                // is posted.
                if (null == activity) {

                    return;
                }

                // A null parse result, or an empty cookbook list below, clears the panel with
                // setDatas(null, null) on the UI thread.
                final RecipeListData parseResult = CookbookPresenter.parseResult(data).getData();

                if (null == parseResult) {

                    activity.runOnUiThread(() -> ysh_cookbook_entrance.setDatas(null, null));

                    return;
                }

                List<CookBook> cookbook_list = parseResult.getCookbook_list();

                if (ListUtil.isEmpty(cookbook_list)) {

                    activity.runOnUiThread(() -> ysh_cookbook_entrance.setDatas(null, null));

                    return;
                }

                int shzjSize = cookbook_list.size();

                if (shzjSize > 0) {

                    SparseIntArray positionMap = new SparseIntArray();

                    // Picks up to three distinct positions and stores them under keys 0, 1 and 2,
                    // so positionMap.get(i) below is valid for every i below its size. Example:
                    // with 2 recipes the map ends holding both positions in random order; with 10
                    // recipes it holds 3.
                    random(0, shzjSize, positionMap);

                    int top_three = positionMap.size();

                    CookbookViewData[] cookbookViewDatas = new CookbookViewData[top_three];
                    View.OnClickListener[] onClickListeners = new View.OnClickListener[top_three];

                    for (int i = 0; i < top_three; i++) {

                        CookBook cookBook = cookbook_list.get(positionMap.get(i));

                        CookbookViewData cookbookViewData = new CookbookViewData(cookBook.getCookbook_image(), cookBook.getCookbook_name());

                        cookbookViewDatas[i] = cookbookViewData;

                        // Each listener opens the details screen for its own recipe id; the
                        // trailing 4 is passed through as given.
                        onClickListeners[i] = (v) -> CookbookDetailsActivity.startActivity(getActivity(), cookBook.getCookbook_id(), 4);
                    }

                    // The arrays are built on the background thread and handed to the view only
                    // inside runOnUiThread.
                    activity.runOnUiThread(() -> ysh_cookbook_entrance.setDatas(cookbookViewDatas, onClickListeners));

                    return;
                }

                activity.runOnUiThread(() -> ysh_cookbook_entrance.setDatas(null, null));
            }
        }, "http://api.recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.all.get", "", 4);

        // Starts the presenter built above; the panel stays unfilled until the view callback posts
        // data to it.
        cookbookPresenter.start();
    }

    // Fills positionMap with up to three distinct random indices below end, keyed from start.
    final void random(int start, int end, SparseIntArray positionMap) {

        // The map's size so far. Recursion stops at three entries, or once the map holds as many
        // positions as end, which means every index below end is taken.
        int index = positionMap.size();

        if (index < 3 && index != end) {

            // nextInt needs end above 0, which the caller ensures. A value already present is
            // skipped and the call recurses to draw again, and start only advances on a new value,
            // so the keys stay contiguous. Example: end 2 with draws 1, 1, 0 gives {0:1, 1:0}.
            int e = new Random().nextInt(end);

            if (positionMap.indexOfValue(e) == -1) {

                positionMap.put(start++, e);
            }

            random(start, end, positionMap);
        }
    }
}
