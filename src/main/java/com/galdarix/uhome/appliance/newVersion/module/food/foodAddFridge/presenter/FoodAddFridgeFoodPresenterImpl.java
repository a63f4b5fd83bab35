/*
 * Fetches food lists and food categories through the inherited data manager, caches each result in
 * local tables under a source tag, "lvlian" or "beijing", and hands converted results to the
 * fragment view. Each call builds an Observable; the food-list calls attach a doOnNext that
 * replaces the cached rows before the subscriber's onNext reaches the view. Each subscriber is
 * added to the inherited composite subscription before subscribing and removes itself on
 * completion or error. Errors go to the view's onFailure. Cached food rows carry a pinyin key
 * built by changeChinese2Pinyin.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.NewFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view.FoodAddFridgeFragmentView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.db.greenBean.CatalogBean;
import com.galdarix.uhome.db.greenBean.CatalogFoodBean;
import com.galdarix.uhome.db.operateDao.CatalogFoodDao;
import com.galdarix.uhome.db.operateDao.CatalogIdDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class FoodAddFridgeFoodPresenterImpl extends BasePresenter<FoodAddFridgeFragmentView> implements FoodAddFridgeFoodPresenter {

    /**
     * View given at construction; it receives food lists and failures, while the two category
     * callbacks report through getBaseView() instead.
     */
    FoodAddFridgeFragmentView mFoodAddFridgeFragmentView;
    /**
     * Created lazily on the first getCatalogFoodListNew response and reused afterwards; being
     * single-threaded, it runs the queued delete and inserts strictly in submission order.
     */
    private ExecutorService singleThreadExecutor;
    /**
     * Cleared on each getFoodByCatagory response, so it holds only the items from the latest
     * response.
     */
    private ArrayList<CatalogFoodInfo> foodList = new ArrayList<>();
    /**
     * Cleared and refilled on each getDiyFoodlist response, then passed to the view as the same
     * instance each time.
     */
    private ArrayList<DataBean> fooddiyList = new ArrayList<>();
    public static boolean ISOFDIY = false;

    public FoodAddFridgeFoodPresenterImpl(FoodAddFridgeFragmentView mFoodAddFridgeFragmentView) {
        this.mFoodAddFridgeFragmentView = mFoodAddFridgeFragmentView;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getCatalogFoodList(String familyId, String token, int classifyId) {

    }

    @Override
    public void getCatalogFoodListNew(String familyId, String token, final FoodRequestBodyEntity foodReqEntity) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(familyId) || mCompositeSubscription == null || mDataManager == null) {
            return;
        }

        final Gson gson = new Gson();

        // doOnNext runs for each emitted list before the subscriber's onNext, so the cache work is
        // queued before the view is updated.
        Observable<List<CataLogFoodInfoNew>> request = mDataManager.getCatalogFoodListNew(familyId, token,foodReqEntity)
                .doOnNext(new Action1<List<CataLogFoodInfoNew>>() {

                    @Override
                    public void call(List<CataLogFoodInfoNew> catelogFoodInfoNews) {
                        if (catelogFoodInfoNews != null) {
                            if (singleThreadExecutor == null) {
                                singleThreadExecutor = Executors.newSingleThreadExecutor();
                            }
                            // The id comes from the request, not from the response items, and is
                            // parsed as an int; a non-numeric value throws inside doOnNext, which
                            // RxJava routes to onError. Example: a classify face id of "3" clears
                            // all cached "lvlian" rows of catalog 3 before the new rows are
                            // queued.
                            final int classifyId = Integer.parseInt(foodReqEntity.getClassifyFaceId());
                            singleThreadExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    CatalogFoodDao.deletData("lvlian", classifyId);
                                }
                            });
                            for (CataLogFoodInfoNew ci : catelogFoodInfoNews) {

                                final CatalogFoodBean data = new CatalogFoodBean();

                                // Numeric fields such as shelf life, id and update date are stored
                                // as strings through string concatenation.
                                data.setShelflife(ci.getShelfLife() + "");
                                data.setName(ci.getName());
                                data.setCatalogid(ci.getClassifyFaceId());
                                data.setImgurl(ci.getPicUrl());
                                data.setFrom("lvlian");
                                // The pinyin of the name is stored next to it as a search key; see
                                // changeChinese2Pinyin for how it is built.
                                data.setPinyin(changeChinese2Pinyin(data.getName()));
                                data.setFooid(ci.getId() + "");
                                data.setAlias(ci.getAlias());
                                data.setOverdue(ci.getOverdue());
                                data.setStoreArea(ci.getStoreArea());
                                data.setStoreC(ci.getStoreC());
                                data.setHeatHot(ci.getHeatHot());
                                data.setFitUser(ci.getFitUser());
                                data.setAvoidUser(ci.getAvoidUser());
                                data.setIsVaild(ci.getIsVaild());
                                data.setIntroducte(ci.getIntroducte());
                                // The nested element, relative food and together food values are
                                // stored as JSON text produced by Gson, so readers must parse them
                                // back.
                                data.setElement(gson.toJson(ci.getElement()));
                                data.setRelativeFood(gson.toJson(ci.getRelativeFood()));
                                data.setTogetherFood(gson.toJson(ci.getTogetherFood()));
                                data.setIsCollection(ci.getIsCollection());
                                data.setUpdateDate(ci.getUpdateDate() + "");

                                if (singleThreadExecutor == null) {
                                    singleThreadExecutor = Executors.newSingleThreadExecutor();
                                }

                                // The delete above and the inserts are queued in order, so the
                                // view may be updated before all rows are written.
                                singleThreadExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        CatalogFoodDao.insertData(data);
                                    }
                                });
                            }
                        }
                    }
                });
        // Removing itself from the composite on completion or error keeps finished subscribers out
        // of it; a null list is not passed to the view.
        Subscriber<List<CataLogFoodInfoNew>> subscriber = new Subscriber<List<CataLogFoodInfoNew>>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        // Failures, including exceptions thrown in doOnNext, reach the view
                        // through onFailure after the subscriber has left the composite.
                        mFoodAddFridgeFragmentView.onFailure(e);

                    }

                    @Override
                    public void onNext(List<CataLogFoodInfoNew> catelogFoodInfoNews) {
                        if (catelogFoodInfoNews != null) {
                            mFoodAddFridgeFragmentView.showFoodViewNew(catelogFoodInfoNews);
                        }
                    }
                };
        // Adding the subscriber before subscribing means that clearing the composite can cancel a
        // request still in flight.
        mCompositeSubscription.add(subscriber);
        request.subscribe(subscriber);
    }

    //获取北京食物，同时缓存到数据库
    @Override
    public void getFoodByCatagory(String token, final BjDataBody body) {
        Observable<FridgeFoodListBean> request = mDataManager.getFoodByCatagory(token, body)
                .doOnNext(new Action1<FridgeFoodListBean>() {
                    @Override
                    public void call(FridgeFoodListBean fridgeFoodListBean) {
                        // An empty food list leaves the "beijing" cache untouched. Otherwise only
                        // the category of the first item is cleared, so the delete relies on every
                        // item in the response sharing that category.
                        if (fridgeFoodListBean.getFood_list().size()!=0){
                            if (!fridgeFoodListBean.getFood_list().get(0).getFood_category_id().equals("")) {
                                CatalogFoodDao.deletData("beijing", Integer.parseInt(fridgeFoodListBean.getFood_list().get(0).getFood_category_id()));
                            }

                            for (int i = 0; i < fridgeFoodListBean.getFood_list().size(); i++) {
                                // Each element is cast to NewFoodInfo; an element of another type
                                // throws ClassCastException, which ends in onError.
                                NewFoodInfo newFoodInfoData = (NewFoodInfo) fridgeFoodListBean.getFood_list().get(i);
                                final CatalogFoodBean data = new CatalogFoodBean();
                                data.setName(newFoodInfoData.getFood_name());
                                data.setImgurl(newFoodInfoData.getFood_image());
                                data.setFooid(newFoodInfoData.getFood_definition_id());
                                // food_unit is stored in the shelf life column, and the
                                // third-level category id goes into catalogtype.
                                data.setShelflife(newFoodInfoData.getFood_unit());
                                data.setCatalogtype(newFoodInfoData.getFood_third_category_id());
                                // Items with an empty category id are not cached but are still
                                // shown, since onNext converts every item.
                                if (!newFoodInfoData.getFood_category_id().equals("")) {
                                    data.setCatalogid(Integer.parseInt(newFoodInfoData.getFood_category_id()));
                                    data.setPinyin(changeChinese2Pinyin(newFoodInfoData.getFood_name()));
                                    data.setFrom("beijing");
                                    CatalogFoodDao.insertData(data);
                                }
                            }
                        }
                    }
                });
        Subscriber<FridgeFoodListBean> subscriber = new Subscriber<FridgeFoodListBean>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        mFoodAddFridgeFragmentView.onFailure(e);
                    }

                    @Override
                    public void onNext(FridgeFoodListBean bean) {

                        foodList.clear();
                        for (int i = 0; i < bean.getFood_list().size(); i++) {
                            NewFoodInfo data = (NewFoodInfo) bean.getFood_list().get(i);
                            CatalogFoodInfo foodInfoData = new CatalogFoodInfo();
                            foodInfoData.setName(data.getFood_name());
                            foodInfoData.setChoose(false);
                            foodInfoData.setImgUrl(data.getFood_image());
                            foodInfoData.setFoodId(data.getFood_definition_id());
                            foodInfoData.setShelfLife(data.getFood_unit());
                            foodInfoData.setCatalogId(Integer.parseInt(data.getFood_third_category_id()));
                            foodList.add(foodInfoData);
                        }
                        // The view gets the shared list, holding only the items from this call.
                        mFoodAddFridgeFragmentView.showFoodView(foodList);
                    }
                };
        mCompositeSubscription.add(subscriber);
        request.subscribe(subscriber);
    }

    //获取自定义食物，并缓存到本地数据库
    @Override
    public void getDiyFoodlist(String path_token, String userId, final AddFoodDiyBody body) {
        Observable<FoodDiyBean> request = mDataManager.getDiyFoodlist(path_token, userId, body)
                .doOnNext(new Action1<FoodDiyBean>() {
                    @Override
                    public void call(FoodDiyBean foodDiyBean) {
                        // The delete targets catalog 99 only, while each inserted row takes the
                        // catalog id sent with the item. The delete and the inserts run one after
                        // another on the emitting thread, with no executor involved.
                        CatalogFoodDao.deletData("lvlian", 99);
                        for (int i = 0; i < foodDiyBean.getData().size(); i++) {
                            final CatalogFoodBean data = new CatalogFoodBean();
                            data.setShelflife(foodDiyBean.getData().get(i).getShelfLife() + "");
                            data.setName(foodDiyBean.getData().get(i).getName());
                            data.setCatalogid(foodDiyBean.getData().get(i).getCatalogId());
                            data.setImgurl(foodDiyBean.getData().get(i).getImgUrl());
                            data.setFrom("lvlian");
                            data.setPinyin(changeChinese2Pinyin(data.getName()));
                            CatalogFoodDao.insertData(data);

                        }
                    }
                });
        Subscriber<FoodDiyBean> subscriber = new Subscriber<FoodDiyBean>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        mFoodAddFridgeFragmentView.onFailure(e);
                    }

                    @Override
                    public void onNext(FoodDiyBean bean) {

                        fooddiyList.clear();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            final DataBean data = new DataBean();
                            data.setName(bean.getData().get(i).getName());
                            data.setShelfLife(bean.getData().get(i).getShelfLife());
                            data.setCatalogId(bean.getData().get(i).getCatalogId());
                            data.setCatalogName(bean.getData().get(i).getCatalogName());
                            data.setImgUrl(bean.getData().get(i).getImgUrl());
                            data.setPicUrl_h(bean.getData().get(i).getPicUrl_h());
                            data.setPicUrl_m(bean.getData().get(i).getPicUrl_m());
                            data.setPicUrl_l(bean.getData().get(i).getPicUrl_l());
                            data.setDesc(bean.getData().get(i).getDesc());
                            data.setEfficacy(bean.getData().get(i).getEfficacy());
                            data.setRecomStoreArea(bean.getData().get(i).getRecomStoreArea());
                            fooddiyList.add(data);
                        }
                        mFoodAddFridgeFragmentView.showFoodDiy(fooddiyList);
                    }
                };
        mCompositeSubscription.add(subscriber);
        request.subscribe(subscriber);
    }

    //获取食物分类，并缓存到数据库
    @Override
    public void getCatelogListlv(String pathtoken,String userId) {
        Subscriber<List<FoodCatalogName>> subscriber = new Subscriber<List<FoodCatalogName>>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        // Errors are logged and the view is told of the failure.
                        Log.e("getCatelogListlv", String.valueOf(e.getMessage()));
                        mFoodAddFridgeFragmentView.onFailure(e);
                    }

                    @Override
                    public void onNext(List<FoodCatalogName> catalogNames) {
                        // All "lvlian" categories are cleared first, so the table then holds
                        // exactly the latest list plus the appended entry.
                        CatalogIdDao.deletData("lvlian");
                        FoodCatalogName  data = new FoodCatalogName();
                        data.setCatalogName("自定义");
                        // The extra entry's id is the server count plus one, computed before the
                        // entry is added: with 8 categories from the server it gets id "9". The
                        // entry is added to the received list itself, so the view sees it too.
                        data.setCatalogId(catalogNames.size()+1+"");
                        catalogNames.add(data);
                        for (FoodCatalogName foodCatalogName:catalogNames){
                            CatalogBean data2 = new CatalogBean();
                            data2.setCatalogId(foodCatalogName.getCatalogId());
                            data2.setCatalogName(foodCatalogName.getCatalogName());
                            data2.setFrom("lvlian");
                            CatalogIdDao.insertData(data2);
                        }

                        // Category results go to getBaseView(), not to the view field used for
                        // food lists and failures.
                        getBaseView().showCateloglv(catalogNames);

                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getFoodCatalogNameList(pathtoken,userId).subscribe(subscriber);

    }

    //获取北京食物分类，并缓存到数据库
    @Override
    public void getCatelogListbj(String token, BjDataBody body) {

        Subscriber<FoodCatalogBean> subscriber = new Subscriber<FoodCatalogBean>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        Log.e("cate", String.valueOf(e.getMessage()));
                        mFoodAddFridgeFragmentView.onFailure(e);
                    }

                    @Override
                    public void onNext(FoodCatalogBean foodCatalogBean) {

                        Log.e("cate","onNext");
                        // The delete comes before the inserts, so an empty category list leaves no
                        // "beijing" categories cached.
                        CatalogIdDao.deletData("beijing");
                        for (int i=0;i<foodCatalogBean.getFood_category_list().size();i++){
                            NewCatalogName data = foodCatalogBean.getFood_category_list().get(i);
                            FoodCatalogName data2 = new FoodCatalogName();
                            data2.setCatalogName(data.getFood_category_name());
                            data2.setCatalogId(data.getFood_category_id());
                            CatalogIdDao.insertData(data.getFood_category_id(),data.getFood_category_name(),"beijing");
                        }
                            getBaseView().showCatelogbj(foodCatalogBean);
                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getAllFood(token,body).subscribe(subscriber);
    }

    //汉字转拼音
    public static String changeChinese2Pinyin(String inputString) {

        HashMap<String, String[]> pinyinCache = new HashMap<>();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] input = inputString.toCharArray();
        StringBuffer output = new StringBuffer();

        for (int i = 0; i < input.length; i++) {
            String[] output_temp = null;
            try {
                // For a character with several readings only the first is used. A format exception
                // leaves output_temp null, so the character falls through to the digit-and-letter
                // check.
                output_temp= PinyinHelper.toHanyuPinyinStringArray(input[i], format);
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e1) {
                e1.printStackTrace();
            }

            if (output_temp != null) {
                output.append(output_temp[0].toString());
            }

            // 无拼音的字符只保留数字和字母
            if (output_temp==null) {
                // The tested string is one character long, so the pattern matches exactly one
                // ASCII digit or letter; full-width digits and letters fail it.
                Matcher m = Pattern.compile("^[0-9]*[a-zA-Z]*+$").matcher(String.valueOf(input[i]));
                if (m.find()) {
                    output.append(input[i]);
                }
            }
        }

        return output.toString();
    }
}
