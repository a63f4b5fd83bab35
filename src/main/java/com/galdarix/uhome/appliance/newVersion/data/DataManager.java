/*
 * Gathers the app's remote calls behind one lazily created shared instance. Each method hands its
 * arguments to a model singleton held in a field, puts the subscription on the RxJava io scheduler
 * and delivery on the Android main thread, and returns the resulting Observable. Many methods then
 * unwrap the result envelope, so callers receive only the payload, a status code or a message
 * string. Others return the envelope unchanged and leave status checks to the caller. The
 * observables are cold: no work starts until a caller subscribes, and every map or flatMap step
 * here sits after observeOn, so it runs on the main thread.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.activity.diary.model.DetailsModel;
import com.galdarix.uhome.activity.diary.model.DetailsModelMPL;
import com.galdarix.uhome.activity.diary.model.DiaryModel;
import com.galdarix.uhome.activity.diary.model.DiaryModelMPL;
import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import com.galdarix.uhome.activity.setting.model.DeviceJsonModel;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.DeviceModelMPL;
import com.galdarix.uhome.activity.setting.model.DeviceModelResult;
import com.galdarix.uhome.activity.setting.model.FridgeDoorOpenListResult;
import com.galdarix.uhome.activity.setting.model.FridgeDoorResponseResult;
import com.galdarix.uhome.activity.setting.model.FridgeDoorSwitchData;
import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.activity.setting.model.KettleOrderIfavine;
import com.galdarix.uhome.activity.setting.model.KettleResult;
import com.galdarix.uhome.activity.setting.model.KettleResultIfavine;
import com.galdarix.uhome.activity.setting.model.PobijiMode;
import com.galdarix.uhome.activity.setting.model.ProductInfo;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.BjDataRefreshBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.album.model.AlbumModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemRetResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.model.CommonProblemModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;
import com.galdarix.uhome.appliance.newVersion.module.community.community.model.CommunityModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.model.CategoryModelMPL;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.model.CookDetailModeIMPL;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.model.RecipeListModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.device.AlarmModel;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.model.BrokenMachineModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.model.FoodEditModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.Model.FoodAddFridgeModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogNameNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.GongXiaoInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.MenuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.ShiYingInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.YuansuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.model.FoodDetailModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.YouyueDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.iModel.FoodMangeModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.iModel.NutritionIndexModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.model.FoodSearchModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.model.GroupFoodModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceNewBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.model.FridgeDMModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardResult;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.model.SmartKitchenModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.module.home.model.HomePageModelIPML;
import com.galdarix.uhome.appliance.newVersion.module.login.bean.RegisterBean;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.module.login.model.NewLoginModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.model.MainMessageModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.NewFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialReadBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ReadStatusBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.model.OfficialModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.RefreshTokenBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UpdateHeadBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UserInfo;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.BJBindDeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model.IModifyPwdModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model.LogoutModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model.UploadPicModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model.UserEditModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model.UserInfoModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.model.MyCollectModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.model.PersonModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.model.NewRegistModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.reset.model.ResetPwdModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.module.salemap.model.SearchMapModelIMPL;
import com.galdarix.uhome.appliance.newVersion.module.weixin.bean.VerCodeBean;
import com.galdarix.uhome.appliance.newVersion.module.weixin.model.WXInfoModelMPL;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.galdarix.uhome.appliance.newVersion.result.NutritionIndexResult;
import com.galdarix.uhome.appliance.newVersion.result.PhoneVerifyResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.result.UploadResult;
import com.galdarix.uhome.appliance.newVersion.result.UserEditResult;
import com.galdarix.uhome.appliance.newVersion.result.UserInfoResult;
import com.galdarix.uhome.appliance.newVersion.result.ZhongLResult;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;
import com.galdarix.uhome.feedbacks.model.FeedBacksModelIMPL;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The fields hold no request state; they only keep model singletons. Any number of observables
 * from this object can therefore be built and subscribed at once, each one independent of the
 * others.
 */
public class DataManager {

    /**
     * Tag for the LogUtil.d calls further down. Other log lines in this class pass literal tags
     * instead, so searching the log by this tag will not find all of this class's output.
     */
    private String TAG = DataManager.class.getSimpleName();
    /**
     * Stays null until the first getInstance call. After that it keeps the one instance for the
     * life of the process, because nothing here ever clears it.
     */
    private static DataManager dataManager;
    /**
     * Field initializers run while the constructor runs, and the constructor runs only inside
     * getInstance. So the first getInstance call resolves all 35 model singletons in these fields,
     * in the order they are declared.
     */
    FoodMangeModelIMPL mFoodManageModelIMPL = FoodMangeModelIMPL.getInstance();
    FoodDetailModelIMPL mFoodDetailIMPL = FoodDetailModelIMPL.getInstance();
    FoodSearchModelImpl mFoodSearchModel = FoodSearchModelImpl.getInstance();
    FoodAddFridgeModelImpl mFoodAddFridgeModelImpl = FoodAddFridgeModelImpl.getInstance();
    FoodEditModelImpl mEditFoodModelImpl = FoodEditModelImpl.getInstance();
    NutritionIndexModelIMPL nutritionIndexModelIMPL = NutritionIndexModelIMPL.getInstance();
    MyCollectModelImpl myCollectModel = MyCollectModelImpl.getInstance();
    RecipeListModelIMPL recipeListModelIMPL = RecipeListModelIMPL.getInstance();
    CookDetailModeIMPL cookDetailModeIMPL = CookDetailModeIMPL.getInstance();
    UserEditModelImpl userEditModelIMPL = UserEditModelImpl.getInstance();
    UploadPicModelImpl uploadPicModel = UploadPicModelImpl.getInstance();
    FridgeDMModelImpl mFridgeDMModel = FridgeDMModelImpl.getInstance();
    CategoryModelMPL categoryModelMPL = CategoryModelMPL.getInstance();
    CommunityModelImpl mCommunityModelImpl = CommunityModelImpl.getInstance();
    NewRegistModelIMPL newRegistModelIMPL = NewRegistModelIMPL.getInstance();
    NewLoginModelIMPL newLoginModelIMPL = NewLoginModelIMPL.getInstance();
    ResetPwdModelImpl resetPwdModelImpl = ResetPwdModelImpl.getInstance();
    UserInfoModelImpl userInfoModelImpl = UserInfoModelImpl.getInstance();
    LogoutModelImpl logoutModelImpl = LogoutModelImpl.getInstance();
    DiaryModelMPL diaryModelMPL = DiaryModelMPL.getInstance();
    DetailsModelMPL detailsModelMPL = DetailsModelMPL.getInstance();
    DeviceModelMPL deviceModelMPL = DeviceModelMPL.getInstance();
    HomePageModelIPML homePageModelIPML = HomePageModelIPML.getINSTANCE();
    MainMessageModelIMPL mainMessageModelIMPL = MainMessageModelIMPL.getInstance();
    AlbumModelIMPL albumModelIMPL = AlbumModelIMPL.getInstance();
    PersonModelIMPL personModelIMPL = PersonModelIMPL.getInstance();
    SearchMapModelIMPL searchMapModelIMPL = SearchMapModelIMPL.getInstance();
    CommonProblemModelImpl commonProblemModelImpl = CommonProblemModelImpl.getInstance();
    OfficialModelIMPL officialModelIMPL = OfficialModelIMPL.getInstance();

    /**
     * Set in the same way as the fields above. A model added here must also expose a static
     * getInstance, because every field is filled by calling one.
     */
    SmartKitchenModelImpl smartKitchenModel = SmartKitchenModelImpl.getInstance();
    BrokenMachineModelImpl brokenMachineModel = BrokenMachineModelImpl.getInstance();
    GroupFoodModelImpl groupFoodModel = GroupFoodModelImpl.getInstance();
    WXInfoModelMPL wxInfoModelMPL = WXInfoModelMPL.getInstance();
    FeedBacksModelIMPL  feedBacksModelIMPL = FeedBacksModelIMPL.getInstance();
    IModifyPwdModelImpl iModifyPwdModelImpl = IModifyPwdModelImpl.getInstance();


    /**
     * Private, so code outside this class must obtain the object through getInstance. That keeps
     * one set of model references for the whole app.
     */
    private DataManager() {
    }

    /**
     * The static synchronized modifier already holds the DataManager.class monitor, and the inner
     * block takes that same monitor again (Java locks are reentrant). Under that lock, the null
     * check and the creation form one step, so two threads calling at once still get the same
     * object.
     */
    public static synchronized DataManager getInstance() {
        synchronized (DataManager.class) {
            // Only the first caller finds null and builds the instance. That call also pays the
            // cost of every model getInstance in the field initializers; later calls just return
            // the stored reference.
            if (null == dataManager) {
                dataManager = new DataManager();
            }
        }
        // The return sits outside the synchronized block. By this point the reference has already
        // been set under the lock by this call or an earlier one.
        return dataManager;
    }

    /**
     * Logs the URL, device and location at error level. The log runs when this method is called,
     * not when the call runs, so it appears even if nobody subscribes. The observable emits the
     * envelope's getData() list as is: when the envelope carries no data, the subscriber receives
     * null rather than an empty list.
     */
    public Observable<List<FoodInfo>> getFoodList(String baseUrl, String token, String deviceId, int location) {
        Logger.e("getFoodList baseUrl:" + baseUrl + "deviceId:" + deviceId + "-location:" + location);
        // subscribeOn before observeOn: the model's work on subscription runs on an io thread,
        // while the map below, and the subscriber, run on the main thread.
        return mFoodManageModelIMPL.getFoodList(baseUrl, token, deviceId, location).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Func1<UnilifeTotalResult<List<FoodInfo>>, List<FoodInfo>>() {
                    @Override
                    public List<FoodInfo> call(UnilifeTotalResult<List<FoodInfo>> unilifeTotalResult) {
                        // No copy and no null check. A list of 3 FoodInfo reaches the subscriber
                        // as the same list object that getData() returned.
                        return unilifeTotalResult.getData();
                    }
                });
    }

    /**
     * Makes the same model call and logs the same "getFoodList" text as the method above. It emits
     * the whole UnilifeTotalResult rather than its data, so the caller can read the envelope's
     * other fields as well as the list.
     */
    public Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodListForToken(String baseUrl, String token, String deviceId, int location) {
        Logger.e("getFoodList baseUrl:" + baseUrl + "deviceId:" + deviceId + "-location:" + location);
        return mFoodManageModelIMPL.getFoodList(baseUrl, token, deviceId, location).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据菜中文名称获取功效
     */
    public Observable<GongXiaoInfo> getGongXiao(String baseUrl, String token, String name, String phoneCode, String deviceId) {
        // flatMap fans the response out into single items. A null response completes at once with
        // no onNext; a response of 3 GongXiaoInfo gives three onNext calls and then completion. A
        // caller that wants the whole list must collect the items itself, for example with toList.
        return mFoodDetailIMPL.getGongXiao(baseUrl, token, name, phoneCode, deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(gxResponse -> gxResponse.getResponse() == null ? Observable.<GongXiaoInfo>empty() : Observable.from(gxResponse.getResponse()));
    }

    /**
     * 获取食材营养元素
     */

    public Observable<YuansuInfo> getYuansu(String baseUrl, String token, String name, String phoneCode, String deviceId) {
        return mFoodDetailIMPL.getYuansu(baseUrl, token, name, phoneCode, deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(yuansuZhongLResult -> {
                    // A null list is swapped for an empty one, so a missing response completes
                    // with no items instead of failing. The effect is the same as the empty()
                    // branch in getGongXiao.
                    List<YuansuInfo> infos = yuansuZhongLResult.getResponse();
                    if (infos == null) {
                        infos = new ArrayList<>();
                    }
                    // Logs the whole envelope's toString at error level for every response, on the
                    // main thread, after the null check. It does not depend on whether any items
                    // follow.
                    Logger.e("获取食材营养元素:" + yuansuZhongLResult.toString());
                    // Each YuansuInfo is emitted on its own; an empty list gives only onCompleted.
                    return Observable.from(infos);
                });
    }

    /**
     * 食材食用属性
     */
    public Observable<ShiYingInfo> getShiYing(String baseUrl, String token, String name, String phoneCode, String deviceId) {
        // Unlike getGongXiao and getYuansu, there is no null guard here. RxJava's Observable.from
        // rejects a null Iterable with NullPointerException, and flatMap delivers that to onError,
        // so a response without a list ends the stream with an error instead of completing empty.
        return mFoodDetailIMPL.getShiYing(baseUrl, token, name, phoneCode, deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(shiYingResponse -> Observable.from(shiYingResponse.getResponse()));
    }

    /**
     * 根据材料名查询食谱
     */
    public Observable<List<MenuInfo>> getRecipeByIngr(String baseUrl, HashMap<String, String> params) {
        // The params map goes to the model as given; this class neither reads nor changes it.
        return mFoodDetailIMPL.getRecipeByIngr(baseUrl, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<MenuInfo>>, List<MenuInfo>>() {
                    @Override
                    public List<MenuInfo> call(UnilifeTotalResult<List<MenuInfo>> unilifeTotalResult) {
                        // A fresh list is built here, so the subscriber never receives null and
                        // never holds the envelope's own list. Example: data holding 2 MenuInfo
                        // gives a new list with those 2, in the same order; null data gives an
                        // empty list.
                        List<MenuInfo> menuList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            // getData() is called again on each pass and must keep returning the
                            // same list. The copy relies on the getter being stable while the loop
                            // runs.
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                menuList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return menuList;
                    }
                });
    }

    /**
     * 获取通用食材属性
     */
    public Observable<FoodDetailData> getFoodDetail(String baseUrl, BjDataBody body) {
        // Emits the FoodDetailData payload of a CookBookResult, with a fallback described below.
        return mFoodDetailIMPL.getFoodDetail(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CookBookResult<FoodDetailData>, FoodDetailData>() {
                    @Override
                    public FoodDetailData call(CookBookResult<FoodDetailData> foodZhongLResult) {
                        // The empty default is used only when the envelope itself is null. A
                        // non-null envelope whose getData() is null replaces the default with
                        // null, so subscribers can see either an empty FoodDetailData or null.
                        FoodDetailData foodDetailData = new FoodDetailData();
                        if (foodZhongLResult != null) {
                            foodDetailData = foodZhongLResult.getData();
                        }
                        return foodDetailData;
                    }
                });
    }

    /**
     * 获取食谱收藏列表
     */
    public Observable<RecipeListData> getCookCollectList(String baseUrl, BjDataBody body) {
        // Reads the collection list from the collect model and emits its payload.
        return myCollectModel.getCookCollectList(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        // flatMap with Observable.just does the same job as map here: one envelope
                        // in, its getData() out, null included. A null envelope would throw
                        // NullPointerException, and flatMap turns that into onError.
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * 删除食谱收藏
     */
    public Observable<String> delCookCollects(String baseUrl, BjDataBody body) {
        // Deletes several collections through myCollectModel. Compare delCookCollect further down,
        // which deletes through cookDetailModeIMPL.
        return myCollectModel.delCookCollects(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookCollectResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(CookCollectResult cookCollectResult) {
                        // Emits only the status code, as text. String.valueOf of a code 1 gives
                        // "1", so subscribers compare strings, not numbers.
                        return Observable.just(String.valueOf(cookCollectResult.getCode()));
                    }
                });
    }

    /**
     * 食材搜索
     */
    public Observable<List<SearchFoodInfo>> getFoodSearchList(String baseUrl, String token, String deviceId, int foodName) {
        // foodName is an int and is passed to the model unchanged.
        return mFoodSearchModel.getFoodSearchList(baseUrl, token, deviceId, foodName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<SearchFoodInfo>>, List<SearchFoodInfo>>() {
                    @Override
                    public List<SearchFoodInfo> call(UnilifeTotalResult<List<SearchFoodInfo>> unilifeTotalResult) {
                        // Copies the data into a new list, as in getRecipeByIngr. Null data gives
                        // an empty list; otherwise the list holds the same items in the same
                        // order.
                        List<SearchFoodInfo> searchFoodInfoList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                searchFoodInfoList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return searchFoodInfoList;
                    }
                });
    }

    /**
     * 获取食材分类
     */
    public Observable<List<FoodCatalogName>> getFoodCatalogNameList(String baseUrl, String token) {
        // Emits the catalog names as a fresh, non-null list: empty when the envelope has no data,
        // otherwise a copy with the same order.
        return mFoodAddFridgeModelImpl.getFoodCatalogNameList(baseUrl, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<FoodCatalogName>>, List<FoodCatalogName>>() {
                    @Override
                    public List<FoodCatalogName> call(UnilifeTotalResult<List<FoodCatalogName>> unilifeTotalResult) {
                        List<FoodCatalogName> catalogNameList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                catalogNameList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return catalogNameList;
                    }
                });
    }

    /**
     * 获取食材分类 带数量
     */
    public Observable<List<FoodCatalogNameNew>> getFoodCatalogNameListNew(String baseUrl, String token, FoodRequestBodyEntity foodRequestBodyEntity) {
        // The request entity goes to the model untouched. The result is copied into a new list, so
        // the subscriber gets an empty list rather than null when there is no data.
        return mFoodAddFridgeModelImpl.getFoodCatalogNameListNew(baseUrl, token, foodRequestBodyEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<FoodCatalogNameNew>>, List<FoodCatalogNameNew>>() {
                    @Override
                    public List<FoodCatalogNameNew> call(UnilifeTotalResult<List<FoodCatalogNameNew>> unilifeTotalResult) {
                        List<FoodCatalogNameNew> catalogNameList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                catalogNameList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return catalogNameList;
                    }
                });
    }

    /**
     * 通过分类id，获取分类下的食材信息
     */
    public Observable<List<CatalogFoodInfo>> getCatalogFoodList(String baseUrl, String token, int foodCatalogId) {
        // The catalog id is passed through as an int. Items are copied into a new list, so a
        // missing data field arrives as an empty list.
        return mFoodAddFridgeModelImpl.getCatalogFoodList(baseUrl, token, foodCatalogId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<CatalogFoodInfo>>, List<CatalogFoodInfo>>() {
                    @Override
                    public List<CatalogFoodInfo> call(UnilifeTotalResult<List<CatalogFoodInfo>> unilifeTotalResult) {
                        List<CatalogFoodInfo> catalogFoodInfoList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                catalogFoodInfoList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return catalogFoodInfoList;
                    }
                });
    }

    /**
     * 通过分类id，获取分类下的食材信息
     */
    public Observable<List<CataLogFoodInfoNew>> getCatalogFoodListNew(String baseUrl, String token, FoodRequestBodyEntity foodRequestBodyEntity) {
        // Uses the same copy-and-default pattern as getCatalogFoodList, with the request entity
        // form of the call and the CataLogFoodInfoNew item type.
        return mFoodAddFridgeModelImpl.getCatalogFoodListNew(baseUrl, token, foodRequestBodyEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<CataLogFoodInfoNew>>, List<CataLogFoodInfoNew>>() {
                    @Override
                    public List<CataLogFoodInfoNew> call(UnilifeTotalResult<List<CataLogFoodInfoNew>> unilifeTotalResult) {
                        List<CataLogFoodInfoNew> catalogFoodInfoList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                catalogFoodInfoList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return catalogFoodInfoList;
                    }
                });
    }

    /**
     * 添加本地食材到冰箱
     */
    public Observable<AddFoodResultBean> addFridgeFood(String baseUrl, String token, String deviceId, List<CatalogAddFoodInfo> fridgeFoodInfoList) {
        // Sends the list of foods to add, with the token and device id, to the food-add model.
        return mFoodAddFridgeModelImpl.addFridgeFood(baseUrl, token, deviceId, fridgeFoodInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<AddFoodResultBean, AddFoodResultBean>() {
                    @Override
                    public AddFoodResultBean call(AddFoodResultBean foodResult) {
                        // An identity map: the AddFoodResultBean arrives exactly as the model
                        // produced it. The map step changes neither the value nor its type.
                        return foodResult;
                    }
                });
    }

    /**
     * 同步冰箱的食材
     */
    public Observable<List<FoodInfo>> synchronizeFridgeFood(String baseUrl, String token, String deviceId, List<FoodInfo> fridgeFoodInfoList) {
        // Sends the fridge's current list to the food-manage model and emits the server's reply as
        // a new list.
        return mFoodManageModelIMPL.synchronizeFridgeFood(baseUrl, token, deviceId, fridgeFoodInfoList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(foodResult -> {
                    List<FoodInfo> foodInfoList = new ArrayList<>();
                    // All three guards lead to the same result. A null envelope, null data or an
                    // empty list all give an empty list, so subscribers never see null here.
                    if (foodResult != null && foodResult.getData() != null &&
                            foodResult.getData().size() > 0) {
                        // addAll copies the references into a new list. Example: a reply of 4
                        // FoodInfo gives a new list of 4, separate from the envelope's own list.
                        foodInfoList.addAll(foodResult.getData());
                    }
                    return foodInfoList;
                });
    }

    /**
     * The local variable inside the lambda is called foodInfoList1 because Java does not allow a
     * lambda to declare a local with the same name as the enclosing parameter foodInfoList. Like
     * synchronizeFridgeFood, it emits an empty list for a null envelope, null data or no items. An
     * overload taking a BjDataBody, further down, emits a status code instead.
     */
    public Observable<List<FoodInfo>> deleteFridgeFood(String baseUrl, String token, String fridgeId, List<FoodInfo> foodInfoList) {
        return mFoodManageModelIMPL.deleteFridgeFood(baseUrl, token, fridgeId, foodInfoList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(foodResult -> {
                    List<FoodInfo> foodInfoList1 = new ArrayList<>();
                    if (foodResult != null && foodResult.getData() != null &&
                            foodResult.getData().size() > 0) {
                        foodInfoList1.addAll(foodResult.getData());
                    }
                    return foodInfoList1;
                });
    }

    /**
     * 查询营养指数
     */
    public Observable<List<NutritionIndex>> getNutritionIndex(String baseUrl, NutritionIndexBody body) {
        // Reads getRetList() rather than getData(), because the NutritionIndexResult envelope uses
        // a different field from the UnilifeTotalResult and CookBookResult ones.
        return nutritionIndexModelIMPL.getNutritionIndex(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<NutritionIndexResult<List<NutritionIndex>>, Observable<List<NutritionIndex>>>() {
                    @Override
                    public Observable<List<NutritionIndex>> call(NutritionIndexResult<List<NutritionIndex>> nutritionIndexResult) {
                        List<NutritionIndex> nutritionIndex = nutritionIndexResult.getRetList();
                        List<NutritionIndex> list = new ArrayList<>();
                        // Copies only when the list is present and non-empty. Otherwise the
                        // subscriber gets an empty list, never null.
                        if (nutritionIndex != null && nutritionIndex.size() > 0) {
                            list.addAll(nutritionIndex);
                        }
                        // Logs the original list, not the copy, so a missing list shows in the log
                        // as "null" while an empty list is emitted.
                        Log.i("tag", "list是" + nutritionIndex);
                        return Observable.just(list);
                    }
                });
    }

    /**
     * 修改冰箱内的食材信息
     */
    public Observable<List<CatalogFoodInfo>> editFridgeFood(String baseUrl, String token, String fridgeId, List<CatalogFoodInfo> list) {
        // Emits the edited items as a fresh list; null data gives an empty list. This overload is
        // chosen when the arguments are three strings and a List; the BjDataBody overload further
        // down emits a status code instead.
        return mEditFoodModelImpl.editFridgeFood(baseUrl, token, fridgeId, list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UnilifeTotalResult<List<CatalogFoodInfo>>, List<CatalogFoodInfo>>() {
                    @Override
                    public List<CatalogFoodInfo> call(UnilifeTotalResult<List<CatalogFoodInfo>> unilifeTotalResult) {
                        List<CatalogFoodInfo> catalogFoodInfoList = new ArrayList<>();
                        if (unilifeTotalResult.getData() != null) {
                            for (int i = 0; i < unilifeTotalResult.getData().size(); i++) {
                                catalogFoodInfoList.add(unilifeTotalResult.getData().get(i));
                            }
                        }
                        return catalogFoodInfoList;
                    }
                });
    }

    /**
     * 获取推荐和分页的（如果获取分类 clientInfoId随机穿就可以）     (社区接口)
     */
    public Observable<CommunityResult<CommunityBean>> getRecommendCategiry(String baseUrl, String token, CommunityBody body) {
        // The model hands back a raw CommunityResult, and the Func1 declares a raw input and a
        // parameterized output. Returning the same object is therefore an unchecked conversion,
        // and nothing checks that retResult really holds a CommunityBean. A mismatch surfaces as
        // ClassCastException only where the caller reads the value as a CommunityBean.
        return mCommunityModelImpl.getRecommendCategiry(baseUrl, token, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CommunityResult, CommunityResult<CommunityBean>>() {
                    @Override
                    public CommunityResult<CommunityBean> call(CommunityResult communityResult) {
                        // Returns the input object itself: the map changes only the static type,
                        // not the value.
                        return communityResult;
                    }
                });
    }

    /**
     * 新版 获取自己所有社区
     */
    public Observable<CommunityResult<List<CommunityCategoryBean>>> getMyCategiry(String baseUrl, String token, String circlePage, String circleVersion, String clientInfoId, String circleRows) {
        // The paging and version strings go to the model as given. The map that follows returns
        // its input unchanged, so the subscriber receives the full envelope and must check its
        // status itself.
        return mCommunityModelImpl.getMyCategiry(baseUrl, token, circlePage, circleVersion, clientInfoId, circleRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CommunityResult<List<CommunityCategoryBean>>, CommunityResult<List<CommunityCategoryBean>>>() {
                    @Override
                    public CommunityResult<List<CommunityCategoryBean>> call(CommunityResult<List<CommunityCategoryBean>> listCommunityResult) {
                        return listCommunityResult;
                    }
                });
    }

    /**
     * 新版 获取广告信息
     */
    public Observable<CommunityResult<List<AdvertiseBean>>> getAdvertise(String baseUrl, String token, String clientInfoId) {
        // Emits the advertise envelope unchanged. The identity map only carries the already
        // parameterized type.
        return mCommunityModelImpl.getAdvertise(baseUrl, token, clientInfoId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CommunityResult<List<AdvertiseBean>>, CommunityResult<List<AdvertiseBean>>>() {
                    @Override
                    public CommunityResult<List<AdvertiseBean>> call(CommunityResult<List<AdvertiseBean>> listCommunityResult) {
                        return listCommunityResult;
                    }
                });
    }

    /**
     * 拿到冰箱的Mac地址
     */
    public DeviceBean getDeviceDomain(Context context) {
        // The one model call here that returns a value directly instead of an Observable. It is
        // not scheduled, so it runs on the caller's thread, often the main thread.
        return mFoodManageModelIMPL.getDeviceDomain(context);
    }

    /**
     * 首页查询方法
     */
    public Observable<RecipeListData> getAllCookBook(String baseUrl, BjDataBody body) {
        // Unwraps the CookBookResult and emits its RecipeListData, which is null when the envelope
        // has no data.
        return recipeListModelIMPL.getAllCookBook(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }


    /**
     * 根据食谱id获取菜谱详情
     */
    public Observable<CookDetailData> getCookDetail(String baseUrl, BjDataBody body) {
        // unsubscribeOn(Schedulers.io()) moves the upstream unsubscribe action onto an io thread.
        // Cancelling from the main thread, for example when a screen closes, then does not run
        // that teardown on the main thread. No other method here sets it.
        return cookDetailModeIMPL.getCookDetail(baseUrl, body).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<CookDetailData>, Observable<CookDetailData>>() {
                    @Override
                    public Observable<CookDetailData> call(CookBookResult<CookDetailData> cookDetailDataCookBookResult) {
                        return Observable.just(cookDetailDataCookBookResult.getData());
                    }
                });
    }

    /**
     * 获取视频url
     */

    public Observable<VideoData> getVideoUrl(String baseUrl, BjDataBody body) {
        // Emits the VideoData payload of the envelope; a missing payload is passed on as null.
        return cookDetailModeIMPL.getVideoUrl(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<VideoData>, Observable<VideoData>>() {
                    @Override
                    public Observable<VideoData> call(CookBookResult<VideoData> videoDataCookBookResult) {
                        return Observable.just(videoDataCookBookResult.getData());
                    }
                });
    }


    /**
     * 增加食谱收藏
     */
    public Observable<String> addCookCollect(String baseUrl, BjDataBody body) {
        // Adds a collection through the cook-detail model and, like the delete calls, emits only
        // the status code as a String.
        return cookDetailModeIMPL.addCookCollect(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CookCollectResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(CookCollectResult cookCollectResult) {
                        return Observable.just(String.valueOf(cookCollectResult.getCode()));
                    }
                });
    }


    /**
     * 删除食谱收藏
     */
    public Observable<String> delCookCollect(String baseUrl, BjDataBody body) {
        // Single-item delete through cookDetailModeIMPL. It emits the code as text in the same way
        // as delCookCollects, so callers can treat both results alike.
        return cookDetailModeIMPL.delCookCollect(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookCollectResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(CookCollectResult cookCollectResult) {
                        return Observable.just(String.valueOf(cookCollectResult.getCode()));
                    }
                });
    }


    /**
     * 获取分类数据
     */

    public Observable<CateData> getCate(String baseUrl, BjDataBody body) {
        // Emits the category payload of a CookBookResult, null when it is missing.
        return categoryModelMPL.getCate(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<CateData>, Observable<CateData>>() {
                    @Override
                    public Observable<CateData> call(CookBookResult<CateData> cateDataCookBookResult) {
                        return Observable.just(cateDataCookBookResult.getData());
                    }
                });
    }

    /**
     * 获取日志列表
     */

    public Observable<DiaryModel> getDiary(String baseUrl, BjDataBody body) {
        // Unwraps the diary list envelope the same way the cookbook calls do, through getData().
        return diaryModelMPL.getDiary(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<DiaryModel>, Observable<DiaryModel>>() {
                    @Override
                    public Observable<DiaryModel> call(CookBookResult<DiaryModel> diaryModelCookBookResult) {
                        return Observable.just(diaryModelCookBookResult.getData());
                    }
                });
    }


    /**
     * 获取空调型号
     */
    public Observable<List<DeviceModelData>> getFridgeModel(String baseUrl, RequestBody body) {
        // getFridgeModel and getDeviceModel both take an okhttp RequestBody and emit the
        // DeviceModelResult's data list as one item. They differ only in which model method they
        // call.
        return deviceModelMPL.getFridgeModel(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<DeviceModelResult<List<DeviceModelData>>, Observable<List<DeviceModelData>>>() {
                    @Override
                    public Observable<List<DeviceModelData>> call(DeviceModelResult<List<DeviceModelData>> kongTiaoModelResult) {
                        return Observable.just(kongTiaoModelResult.getData());
                    }
                });
    }

    /**
     * 获取所有空调型号
     */
    public Observable<List<DeviceModelData>> getDeviceModel(String baseUrl, RequestBody body) {
        // Emits the whole model list at once via Observable.just, not item by item. An absent list
        // arrives as null.
        return deviceModelMPL.getDeviceModel(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<DeviceModelResult<List<DeviceModelData>>, Observable<List<DeviceModelData>>>() {
                    @Override
                    public Observable<List<DeviceModelData>> call(DeviceModelResult<List<DeviceModelData>> kongTiaoModelResult) {
                        return Observable.just(kongTiaoModelResult.getData());
                    }
                });
    }

    /**
     * 获取設備控制
     */
    public Observable<List<DeviceCommand.RetResultBean>> getDeviceCommand(String baseUrl, RequestBody body) {
        // Emits the command list from getRetResult() as one item. Compare getGongXiao, which emits
        // each item separately.
        return deviceModelMPL.getDeviceCommand(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<DeviceCommand, Observable<List<DeviceCommand.RetResultBean>>>() {
                    @Override
                    public Observable<List<DeviceCommand.RetResultBean>> call(DeviceCommand deviceCommand) {
                        return Observable.just(deviceCommand.getRetResult());
                    }
                });
    }

    /**
     * 设备绑定
     */
    public Observable<Object> bindDeviceMac(String baseUrl, RequestBody body) {
        // Sends a RequestBody for the bind call and emits a text form of the reply.
        return deviceModelMPL.bindDeviceMac(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object object) {
                        // Emits object.toString(), so the subscriber gets a String typed as Object
                        // rather than the parsed reply. A null reply makes toString throw
                        // NullPointerException, which arrives as onError.
                        return Observable.just(object.toString());
                    }
                });
    }


    /**
     * 设备解绑
     */
    public Observable<Object> unBindDeviceMac(String baseUrl, RequestBody body) {
        // Like bindDeviceMac, the unbind reply is turned into its toString text before it reaches
        // the subscriber.
        return deviceModelMPL.unBindDeviceMac(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object object) {
                        return Observable.just(object.toString());
                    }
                });
    }

    /**
     * 设备备注设备口
     */
    public Observable<Object> setMarkDeviceMenu(String baseUrl, RequestBody body) {
        // The reply is converted to a String in the same way, so subscribers must parse that text
        // if they need fields from it.
        return deviceModelMPL.setMarkDeviceMenu(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object object) {
                        return Observable.just(object.toString());
                    }
                });
    }

    /**
     * 冰箱报警
     */
    public Observable<AlarmModel.RetObjectBean> getFridgeDeviceAlarm(String baseUrl, RequestBody body) {
        // Emits only the RetObjectBean inside the AlarmModel, null when the reply has none.
        return deviceModelMPL.getFridgeDeviceAlarm(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<AlarmModel, Observable<AlarmModel.RetObjectBean>>() {
                    @Override
                    public Observable<AlarmModel.RetObjectBean> call(AlarmModel foodCardResponse) {
                        return Observable.just(foodCardResponse.getRetObject());
                    }
                });
    }

    /**
     * 冰箱门开关今日统计
     */
    public Observable<FridgeDoorSwitchData> getFridgeDoorTodayStatistics(String baseUrl, String token, String deviceId) {
        // Takes the token and device id as plain strings and emits the retObject of the
        // door-statistics envelope.
        return deviceModelMPL.getFridgeDoorTodayStatistics(baseUrl, token, deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<FridgeDoorResponseResult<FridgeDoorSwitchData>, Observable<FridgeDoorSwitchData>>() {
                    @Override
                    public Observable<FridgeDoorSwitchData> call(FridgeDoorResponseResult<FridgeDoorSwitchData> response) {
                        return Observable.just(response.getRetObject());
                    }
                });
    }


    /**
     * 获取冰箱开关门记录
     */
    public Observable<FridgeDoorOpenListResult> getFridgeDoorList(String token, String deviceId, int page, int rows) {
        // Unlike the other request methods here, this one takes no base URL from the caller. It
        // always uses HttpConstant.BASE_URL, so pointing the app at another host needs that
        // constant changed.
        String baseUrl = HttpConstant.BASE_URL;
        // page and rows go to the model unchanged. For example, page 2 with rows 20 asks for the
        // second block of 20 entries only if the server counts pages from 1, and that is decided
        // outside this class.
        return deviceModelMPL.getFridgeDoorList(baseUrl, token, deviceId, page, rows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<FridgeDoorResponseResult<FridgeDoorOpenListResult>, Observable<FridgeDoorOpenListResult>>() {
                    @Override
                    public Observable<FridgeDoorOpenListResult> call(FridgeDoorResponseResult<FridgeDoorOpenListResult> response) {
                        return Observable.just(response.getRetObject());
                    }
                });
    }

    /**
     * 坡壁机设置模式
     */
    public Observable<Object> setMarkPoBiJiMode(String baseUrl, RequestBody body) {
        // Sends the mode RequestBody and emits the reply's toString text, as the other device
        // setters do.
        return deviceModelMPL.setMarkPoBiJiMode(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object object) {
                        return Observable.just(object.toString());
                    }
                });
    }

    /**
     * 设备报错信息
     */
    public Observable<Object> setDeviceErrorInfo(String baseUrl, RequestBody body) {
        // Emits the error-report reply as text. A null reply ends the stream in onError through
        // toString.
        return deviceModelMPL.setDeviceErrorInfo(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object object) {
                        return Observable.just(object.toString());
                    }
                });
    }

    /**
     * 获取坡壁机模式
     */
    public Observable<List<String>> getMarkPoBiJiMode(String baseUrl, RequestBody body) {
        // Emits the list of mode strings from getRetResult() as one item.
        return deviceModelMPL.getMarkPoBiJiMode(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<PobijiMode, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(PobijiMode pobijiModeResult) {
                        return Observable.just(pobijiModeResult.getRetResult());
                    }
                });
    }

    /**
     * 获取热水壶本地订制
     */
    public Observable<List<KettleOrder.RetResultBean>> getKettleOrders(String baseUrl, RequestBody body) {
        // Unwraps KettleOrder into its RetResultBean list, emitted as a single list.
        return deviceModelMPL.getKettleOrders(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<KettleOrder, Observable<List<KettleOrder.RetResultBean>>>() {
                    @Override
                    public Observable<List<KettleOrder.RetResultBean>> call(KettleOrder kettleOrder) {
                        return Observable.just(kettleOrder.getRetResult());
                    }
                });
    }

    /**
     * 获取热水壶本地订制(IFAVINE)
     */
    public Observable<KettleOrderIfavine.DataBeanX> getKettleOrders2(String baseUrl, Map<String, String> map) {
        // Takes a Map of parameters rather than a RequestBody and emits the DataBeanX from
        // getData().
        return deviceModelMPL.getKettleOrders2(baseUrl, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<KettleOrderIfavine, Observable<KettleOrderIfavine.DataBeanX>>() {
                    @Override
                    public Observable<KettleOrderIfavine.DataBeanX> call(KettleOrderIfavine dataBeanX) {
                        return Observable.just(dataBeanX.getData());
                    }
                });
    }

    /**
     * 获取jsonconfig
     */
    public Observable<ProductInfo> getProductInfo(String baseUrl, Map<String, String> body) {
        // Identity flatMap: Observable.just re-emits the same ProductInfo, so the subscriber sees
        // the reply exactly as the model produced it.
        return deviceModelMPL.getProductInfo(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ProductInfo, Observable<ProductInfo>>() {
                    @Override
                    public Observable<ProductInfo> call(ProductInfo kettleResult) {
                        return Observable.just(kettleResult);
                    }
                });
    }

    /**
     * 增加热水壶本地订制
     */
    public Observable<KettleResult> addKettleOrders(String baseUrl, RequestBody body) {
        // Emits the KettleResult unchanged. Callers read its status fields themselves.
        return deviceModelMPL.addKettleOrders(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<KettleResult, Observable<KettleResult>>() {
                    @Override
                    public Observable<KettleResult> call(KettleResult kettleResult) {
                        return Observable.just(kettleResult);
                    }
                });
    }

    /**
     * 增加热水壶本地订制(Ifavine)
     */
    public Observable<KettleResultIfavine> addKettleOrders2(String baseUrl, Map<String, String> map) {
        // Map-based counterpart of addKettleOrders. It emits the KettleResultIfavine unchanged.
        return deviceModelMPL.addKettleOrders2(baseUrl, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<KettleResultIfavine, Observable<KettleResultIfavine>>() {
                    @Override
                    public Observable<KettleResultIfavine> call(KettleResultIfavine kettleResult) {
                        return Observable.just(kettleResult);
                    }
                });
    }

    /**
     * 删除热水壶本地订制
     */
    public Observable<KettleResult> deleteKettleOrders(String baseUrl, RequestBody body) {
        // Emits the delete reply unchanged. The subscriber decides from its fields whether the
        // delete worked.
        return deviceModelMPL.deleteKettleOrders(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<KettleResult, Observable<KettleResult>>() {
                    @Override
                    public Observable<KettleResult> call(KettleResult kettleResult) {
                        return Observable.just(kettleResult);
                    }
                });
    }

    /**
     * 获取对应产品的JSON
     */
    public Observable<DeviceJsonModel> getDeviceConfigJson(String baseUrl, RequestBody body) {
        // Emits the DeviceJsonModel from getData(), null when the envelope carries none.
        return deviceModelMPL.getDeviceConfigJson(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<DeviceModelResult<DeviceJsonModel>, Observable<DeviceJsonModel>>() {
                    @Override
                    public Observable<DeviceJsonModel> call(DeviceModelResult<DeviceJsonModel> json) {
                        return Observable.just(json.getData());
                    }
                });
    }


    /**
     * 获取日志详情页
     */

    public Observable<DetailsModel> getDetails(String baseUrl, BjDataBody body) {
        // Calls the model's getDiaryDetails and emits the DetailsModel payload.
        return detailsModelMPL.getDiaryDetails(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<DetailsModel>, Observable<DetailsModel>>() {
                    @Override
                    public Observable<DetailsModel> call(CookBookResult<DetailsModel> diaryModelCookBookResult) {
                        return Observable.just(diaryModelCookBookResult.getData());
                    }
                });
    }

    /**
     * 根据食物id 查询食谱
     */
    public Observable<RecipeListData> getRecipeByFood(String baseUrl, BjDataBody body) {
        // Searches recipes by food and unwraps the payload, like the other recipe queries.
        return recipeListModelIMPL.getRecipeByFood(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * Recipe lookup by category. The BjDataBody carries the query, and the RecipeListData payload
     * is emitted as is.
     */
    public Observable<RecipeListData> getSearchByCate(String baseUrl, BjDataBody body) {
        return recipeListModelIMPL.getSearchByCate(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * Same unwrap as the other recipe searches; only the model method differs.
     */
    public Observable<RecipeListData> getSearchByTag(String baseUrl, BjDataBody body) {
        return recipeListModelIMPL.getSearchByTag(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * Taste search. It unwraps the envelope's data and passes it on, null included.
     */
    public Observable<RecipeListData> getSearchByTaste(String baseUrl, BjDataBody body) {
        return recipeListModelIMPL.getSearchByTaste(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * Fridge-contents search. It emits the RecipeListData payload, null when there is none.
     */
    public Observable<RecipeListData> getSearchByFridge(String baseUrl, BjDataBody body) {
        return recipeListModelIMPL.getSearchByFridge(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * Emits the HotwordData payload of the hot-tag query.
     */
    public Observable<HotwordData> getHotTag(String baseUrl, BjDataBody body) {
        return recipeListModelIMPL.getHotTag(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<HotwordData>, Observable<HotwordData>>() {
                    @Override
                    public Observable<HotwordData> call(CookBookResult<HotwordData> hotwordDataCookBookResult) {
                        return Observable.just(hotwordDataCookBookResult.getData());
                    }
                });
    }

    /**
     * 获取个人信息
     */
    public Observable<UserInfo> getUserInfo(String baseUrl, String token, String deviceId, int userId) {
        // Emits the object from getUserProfileList(). This overload is picked by its (String,
        // String, String, int) parameters; a second getUserInfo taking an AddFollowBody goes to
        // another model and emits UserFollow.
        return userEditModelIMPL.getUserInfo(baseUrl, token, deviceId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UserInfoResult<UserInfo>, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> call(UserInfoResult<UserInfo> userInfoResult) {
                        return Observable.just(userInfoResult.getUserProfileList());
                    }
                });
    }


    /**
     * 编辑个人信息
     */
    public Observable<String> editUserInfo(String baseUrl, String token, String nickName, String code) {
        // Runs when editUserInfo is called, not when the edit happens, and logs only the base URL.
        Log.e("是否执行了修改姓名dm", baseUrl);
        return userEditModelIMPL.getEditUserInfo(baseUrl, token, nickName, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UserEditResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(UserEditResult userEditResult) {
                        // Emits the retInfo text of the reply and logs it. The subscriber gets
                        // that message, not a success flag.
                        String data = userEditResult.getRetInfo();
                        Log.e("Tag", "editUserInfo - getRetInfo=============>" + data);
                        return Observable.just(data);
                    }
                });
    }

    /**
     * 通用上传图片
     */
    public Observable<String> uploadPic(String baseUrl, String userId, String token, String file, String originPath) {
        // Note the argument order: userId comes before token here. The subscriber receives only
        // the URI string taken from the UploadResult.
        return uploadPicModel.uploadPic(baseUrl, userId, token, file, originPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UploadResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadResult uploadResult) {
                        return Observable.just(uploadResult.getUri());
                    }
                });
    }


    /**
     * Emits the FoodCatalogBean inside the CookBookResult.
     */
    public Observable<FoodCatalogBean> getAllFood(String baseUrl, BjDataBody body) {
        return mFoodAddFridgeModelImpl.getAllFood(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<FoodCatalogBean>, Observable<FoodCatalogBean>>() {
                    @Override
                    public Observable<FoodCatalogBean> call(CookBookResult<FoodCatalogBean> foodCatalogBeanCookBookResult) {
                        return Observable.just(foodCatalogBeanCookBookResult.getData());
                    }
                });
    }


    /**
     * Unwraps the FridgeFoodListBean for one category and emits it, null when it is absent.
     */
    public Observable<FridgeFoodListBean> getFoodByCatagory(String baseUrl, BjDataBody body) {
        return mFoodAddFridgeModelImpl.getFoodByCatagory(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        flatMap(new Func1<CookBookResult<FridgeFoodListBean>, Observable<FridgeFoodListBean>>() {
                            @Override
                            public Observable<FridgeFoodListBean> call(CookBookResult<FridgeFoodListBean> fridgeFoodListBeanCookBookResult) {
                                return Observable.just(fridgeFoodListBeanCookBookResult.getData());
                            }
                        });
    }

    /**
     * Takes the URL as url and emits the FoodDiyBean unchanged.
     */
    public Observable<FoodDiyBean> getDiyFoodlist(String url, String token, AddFoodDiyBody body) {
        return mFoodAddFridgeModelImpl.getDiyFoodlist(url, token, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<FoodDiyBean, Observable<FoodDiyBean>>() {
                    @Override
                    public Observable<FoodDiyBean> call(FoodDiyBean foodDiyBean) {
                        return Observable.just(foodDiyBean);
                    }
                });
    }


    /**
     * Uses the search model rather than the food-add model, but unwraps in the same way as
     * getFoodByCatagory.
     */
    public Observable<FridgeFoodListBean> getFoodByName(String baseUrl, BjDataBody body) {
        return mFoodSearchModel.getFoodByName(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        flatMap(new Func1<CookBookResult<FridgeFoodListBean>, Observable<FridgeFoodListBean>>() {
                            @Override
                            public Observable<FridgeFoodListBean> call(CookBookResult<FridgeFoodListBean> fridgeFoodListBeanCookBookResult) {
                                return Observable.just(fridgeFoodListBeanCookBookResult.getData());
                            }
                        });
    }

    /**
     * The return type is a raw Observable, so callers get no compile-time item type. They must
     * know it emits an Integer status code.
     */
    public Observable addFoodToFirdge(String baseUrl, BjDataBody body) {
        return mFoodAddFridgeModelImpl.addFoodToFridge(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CookBookResult, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(CookBookResult cookBookResult) {
                        // Emits getCode() on its own and drops any data in the envelope; an int
                        // code is boxed to Integer.
                        return Observable.just(cookBookResult.getCode());
                    }
                });
    }

    /**
     * BjDataBody overload of editFridgeFood. Java chooses it by parameter types over the
     * four-argument List version, and it emits only the status code.
     */
    public Observable editFridgeFood(String baseUrl, BjDataBody body) {
        return mEditFoodModelImpl.editFridgeFood(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CookBookResult, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(CookBookResult cookBookResult) {
                        return Observable.just(cookBookResult.getCode());
                    }
                });
    }

    /**
     * Emits the FridgeFoodListBean of the fridge query, null when there is none.
     */
    public Observable<FridgeFoodListBean> getFridgeFood(String baseUrl, BjDataBody body) {
        return mFoodManageModelIMPL.getFridgeFood(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<FridgeFoodListBean>, Observable<FridgeFoodListBean>>() {
                    @Override
                    public Observable<FridgeFoodListBean> call(CookBookResult<FridgeFoodListBean> fridgeFoodListBeanCookBookResult) {
                        return Observable.just(fridgeFoodListBeanCookBookResult.getData());
                    }
                });
    }

    /**
     * Recipes for a food through the food-manage model. It emits the same RecipeListData shape as
     * getRecipeByFood.
     */
    public Observable<RecipeListData> getCookBookByFood(String baseUrl, BjDataBody body) {
        return mFoodManageModelIMPL.getCookBookByFood(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * BjDataBody overload of deleteFridgeFood. It emits the raw status code, where the List
     * overload emits the remaining foods.
     */
    public Observable deleteFridgeFood(String baseUrl, BjDataBody body) {
        return mFoodManageModelIMPL.deleteFridgeFood(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CookBookResult, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(CookBookResult cookBookResult) {
                        return Observable.just(cookBookResult.getCode());
                    }
                });
    }


    /**
     * 绑定智能设备
     */

    public Observable<Object> deviceBind(Context context, String baseUrl, Map<String, String> headerMap, DeviceNewBindBody deviceNewBindBody) {
        // Context, header map and body go to the device-manager model as given.
        return mFridgeDMModel.bindDevice(context, baseUrl, headerMap, deviceNewBindBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CommunityResult, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(CommunityResult communityResult) {
                        // Casts retResult to Object[] and emits each element as its own item. An
                        // empty array completes without items. A retResult that is not an object
                        // array throws ClassCastException, which reaches onError.
                        return Observable.from((Object[]) communityResult.getRetResult());
                    }
                });
    }

    /**
     * 解绑智能设备
     */

    public Observable<String> deviceUnBind(Context context, String baseUrl, Map<String, String> headerMap, DeviceUnBindBody deviceUnBindBody) {
        // Emits retInfo, the server's message text, rather than a status code.
        return mFridgeDMModel.deviceUnBind(context, baseUrl, headerMap, deviceUnBindBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CommunityResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(CommunityResult communityResult) {
                        // The message is logged through LogUtil with this class's tag before it is
                        // emitted.
                        String res = communityResult.getRetInfo();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }


    /**
     * 用户注册
     */

    public Observable<String> regist(String baseUrl, RegistBody body) {
        // Emits only getMessage() from the RegistResult, so callers get the message text but not
        // its code.
        return newRegistModelIMPL.regist(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<RegistResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(RegistResult registResult) {
                        String res = registResult.getMessage();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }

    /**
     * 第一步登陆手机号
     */

    public Observable<PhoneVerifyResult> verifyPhone(String baseUrl, BjDataBody bodyString) {
        // Returns the PhoneVerifyResult envelope without any mapping.
        return newRegistModelIMPL.verifyPhone(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取注册验证码
     */

    public Observable<String> getRegistCode(String baseUrl, RegistCodeBody body) {
        // Like regist, it emits just the message text of the verification-code reply.
        return newRegistModelIMPL.getRegistCode(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<RegistResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(RegistResult registResult) {
                        String res = registResult.getMessage();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }


    /**
     * 账户登陆
     */

    public Observable<LoginDataResultBody> login(String baseUrl, BjDataBody bodyString) {
        return newLoginModelIMPL.login(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<LoginDataResultBody>>() {
                    @Override
                    public Observable<LoginDataResultBody> call(LoginResult loginResult) {
                        Log.e("AYDlogin  onSuccess", loginResult.toString());
                        // The payload is cast to LoginDataResultBody, and the envelope's message
                        // is copied onto it, so subscribers get data and message in one object.
                        // This changes the data object itself. A payload of another type ends the
                        // stream with ClassCastException; a refusal without payload gives an empty
                        // body that carries only the message.
                        LoginDataResultBody loginDataBody = loginResult.getData() == null ? new LoginDataResultBody() : (LoginDataResultBody) loginResult.getData();
                        loginDataBody.setMessage(loginResult.getMessage());
                        return Observable.just(loginDataBody);
                    }
                });
    }

    /**
     * alibaba code登陆
     */

    public Observable<LoginDataResultBody> codelogin(String baseUrl, BjDataBody bodyString) {
        // Shares the LoginResult envelope with login but reads it through the model's codelogin
        // call.
        return newLoginModelIMPL.codelogin(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<LoginDataResultBody>>() {
                    @Override
                    public Observable<LoginDataResultBody> call(LoginResult loginResult) {
                        Log.e("login  onSuccess", loginResult.toString());
                        // There is no null guard here, unlike login and loginWithCode. A reply
                        // without data makes setMessage below throw NullPointerException, which
                        // arrives as onError instead of as an empty body with the message.
                        LoginDataResultBody loginDataBody = (LoginDataResultBody) loginResult.getData();
                        // Writes the envelope's message onto the payload object itself, so the
                        // emitted body carries both.
                        loginDataBody.setMessage(loginResult.getMessage());
                        return Observable.just(loginDataBody);
                    }
                });
    }

    /**
     * 短信验证码登录
     */

    public Observable<LoginDataResultBody> loginWithCode(String baseUrl, BjDataBody body) {
        // Calls the model's vercodeLogin. A missing payload becomes an empty LoginDataResultBody,
        // so the message still reaches the subscriber.
        return newLoginModelIMPL.vercodeLogin(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<LoginDataResultBody>>() {
                    @Override
                    public Observable<LoginDataResultBody> call(LoginResult loginResult) {
                        Log.e("quick login  onSuccess", loginResult.toString());
                        LoginDataResultBody loginDataBody = loginResult.getData() == null ? new LoginDataResultBody() : (LoginDataResultBody) loginResult.getData();
                        loginDataBody.setMessage(loginResult.getMessage());
                        return Observable.just(loginDataBody);
                    }
                });
    }

    /**
     * Logs and then emits the whole LoginResult, without the cast and merge that the login calls
     * do.
     */
    public Observable<LoginResult> codemessage(String baseUrl, BjDataBody bodyString) {
        return newLoginModelIMPL.codemessage(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<LoginResult>>() {
                    @Override
                    public Observable<LoginResult> call(LoginResult loginResult) {
                        Log.e("login  onSuccess", loginResult.toString());
                        return Observable.just(loginResult);
                    }
                });
    }

    /**
     * 重置获取验证码
     */

    public Observable<String> resetCode(String baseUrl, BjDataBody body) {
        // Emits the reset-code reply's message text after logging the reply.
        return resetPwdModelImpl.resetCode(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<RegistResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(RegistResult registResult) {
                        Log.e("resetCode  onSuccess", registResult.toString());
                        String res = registResult.getMessage();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }

    /**
     * Logs the whole reply, then emits its getCode() value as an Integer. Example: a code of 0
     * reaches the subscriber as Integer 0.
     */
    public Observable<Integer> logout(String baseUrl, BjDataBody resetPageParamBjDataBody) {
        return logoutModelImpl.logout(baseUrl, resetPageParamBjDataBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(LoginResult resetPageParamResult) {
                        Log.e("logout  onSuccess", resetPageParamResult.toString());
                        int res = resetPageParamResult.getCode();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }

    /**
     * 重置密码
     */

    public Observable<String> resetPwd(String baseUrl, BjDataBody body) {
        // Emits only the message of the reset-password reply; the code itself is not passed on.
        return resetPwdModelImpl.resetPwd(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<RegistResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(RegistResult registResult) {
                        Log.e("resetPwd  onSuccess", registResult.toString());
                        String res = registResult.getMessage();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }


    /**
     * Logs the RegisterBean and re-emits it unchanged.
     */
    public Observable<RegisterBean> registerTXF(String baseUrl, RegisterBody registerBody) {
        return newLoginModelIMPL.txfRegister(baseUrl, registerBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        flatMap(new Func1<RegisterBean, Observable<RegisterBean>>() {
                            @Override
                            public Observable<RegisterBean> call(RegisterBean registerBean) {
                                Log.e("registerTXF  onSuccess", registerBean.toString());

                                return Observable.just(registerBean);
                            }
                        });
    }


    /**
     * 修改昵称
     */
    public Observable<String> deviceUpdateNickName(Context context, String baseUrl, Map<String, String> headerMap, DeviceUpdateNicknameBody deviceUpdateNickNameBody) {
        // Uses the same shape as deviceUnBind: it emits the retInfo text and logs it with this
        // class's tag.
        return mFridgeDMModel.deviceUpdateNickName(context, baseUrl, headerMap, deviceUpdateNickNameBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CommunityResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(CommunityResult communityResult) {
                        String res = communityResult.getRetInfo();
                        LogUtil.d(TAG, "res:" + res);
                        return Observable.just(res);
                    }
                });
    }


    /**
     * Logs and emits the reply object itself. Compare bindDeviceMac, which turns its reply into a
     * String.
     */
    public Observable<Object> createUserDeviceInfo(Context context, String baseUrl, Map<String, String> headerMap, BJBindDeviceBody bindDeviceBody) {
        return mFridgeDMModel.createUserDeviceInfo(context, baseUrl, headerMap, bindDeviceBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object object) {
                        LogUtil.d(TAG, "res:" + object);
                        return Observable.just(object);
                    }
                });
    }


    //获取个人信息

    public Observable<LoginResult<UserInfoResultBody>> getNewUserInfo(String baseUrl, BjDataBody body) {
        // Emits the whole LoginResult carrying UserInfoResultBody, so the caller unwraps it.
        return userInfoModelImpl.getNewUserInfo(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    //修改个人信息
    public Observable<RegistResult> updateNewUserInfo(String baseUrl, BjDataBody bodyString) {
        // Returns the RegistResult envelope for the update unchanged.
        return userInfoModelImpl.updateNewUserInfo(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Checks the token through the login model and emits the payload as a CheckTokenResultBody.
     */
    public Observable<CheckTokenResultBody> checkToken(String baseUrl, BjDataBody body) {
        return newLoginModelIMPL.checkToken(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<CheckTokenResultBody>>() {
                    @Override
                    public Observable<CheckTokenResultBody> call(LoginResult loginResult) {
                        // Casting null is allowed, so a reply without data emits null. A payload
                        // of another type throws ClassCastException, which flatMap delivers to
                        // onError.
                        return Observable.just((CheckTokenResultBody) loginResult.getData());
                    }
                });
    }

    /**
     * 获取图文验证码
     */
    public Observable<GetImgCodeResultBody> getImgCode(String baseUrl, BjDataBody body) {
        // Emits the image-code payload cast to GetImgCodeResultBody.
        return newLoginModelIMPL.getImgCode(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LoginResult, Observable<GetImgCodeResultBody>>() {
                    @Override
                    public Observable<GetImgCodeResultBody> call(LoginResult loginResult) {
                        // Uses the same cast rules as checkToken: null passes through as null, and
                        // a wrong type ends the stream in onError.
                        return Observable.just((GetImgCodeResultBody) loginResult.getData());
                    }
                });
    }

    //上传头像
    public Observable<UpdateHeadBean> updateHead(String baseUrl, BjDataBody bodyString) {
        // Uploads the avatar through userInfoModelImpl and emits the payload cast to
        // UpdateHeadBean.
        return userInfoModelImpl.updateHead(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<LoginResult, Observable<UpdateHeadBean>>() {
                    @Override
                    public Observable<UpdateHeadBean> call(LoginResult loginResult) {
                        Log.e("updateHead", loginResult.toString());
                        // A null payload is emitted as null; a payload of another type fails the
                        // stream with ClassCastException.
                        return Observable.just((UpdateHeadBean) loginResult.getData());
                    }
                });
    }

    /**
     * 轮播图
     */
    public Observable<BannerData> getBannerList(String baseUrl, BjDataBody bodyString) {
        // Emits the BannerData inside the HomeResult envelope.
        return homePageModelIPML.getBannerList(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<HomeResult<BannerData>, Observable<BannerData>>() {
                    @Override
                    public Observable<BannerData> call(HomeResult<BannerData> bannerDataHomeResult) {
                        return Observable.just(bannerDataHomeResult.getData());
                    }
                });
    }


    /**
     * 轮播图详情
     */
    public Observable<BannerDetail> getBannerDetail(String baseUrl, BjDataBody data) {
        // Calls the model's getBannerEetail and unwraps the BannerDetail payload.
        return homePageModelIPML.getBannerEetail(baseUrl, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<HomeResult<BannerDetail>, Observable<BannerDetail>>() {
                    @Override
                    public Observable<BannerDetail> call(HomeResult<BannerDetail> bannerDetailHomeResult) {
                        return Observable.just(bannerDetailHomeResult.getData());
                    }
                });
    }


    /**
     * 查询留言信息
     */
    public Observable<QueryMsgDataBean> getMsgList(String baseUrl, QueryMsgBody body) {
        // Emits the QueryMsgDataBean payload of the MsgResult, null when it is absent.
        return mainMessageModelIMPL.getMsgList(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<MsgResult<QueryMsgDataBean>, Observable<QueryMsgDataBean>>() {
                    @Override
                    public Observable<QueryMsgDataBean> call(MsgResult<QueryMsgDataBean> queryMsgResult) {
                        return Observable.just(queryMsgResult.getData());
                    }
                });
    }

    /**
     * 发送信息
     */
    public Observable<MsgResult<LeaveMsg>> sendMsg(String baseUrl, MsgNewBody queryMsgBody) {
        // Returns the MsgResult carrying the new LeaveMsg without unwrapping it, so the caller
        // reads status and payload.
        return mainMessageModelIMPL.sendMsg(baseUrl, queryMsgBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除信息
     */
    public Observable<MsgResult> delMsg(String baseUrl, DelMsgBody bodyString) {
        // Emits the raw MsgResult of the delete. Its type has no payload parameter, so only
        // envelope fields are typed.
        return mainMessageModelIMPL.delMsg(baseUrl, bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //一键登录
    public Observable<HomeResult> getOnKeyLogin(String baseUrl, BjDataBody body) {
        // Delegates to the food-add model's getOneKeyLogin. The flatMap re-emits the same
        // HomeResult, so the result reaches the caller unchanged.
        return mFoodAddFridgeModelImpl.getOneKeyLogin(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        flatMap(new Func1<HomeResult, Observable<HomeResult>>() {
                            @Override
                            public Observable<HomeResult> call(HomeResult homeResult) {
                                return Observable.just(homeResult);
                            }
                        });
    }

    /**
     * 查询相册信息
     */
    public Observable<MsgResult<QueryMsgDataBean>> getAlbumList(String baseUrl, QueryMsgBody body) {
        // Returns the album envelope as is; unlike getMsgList, it does not unwrap getData().
        return albumModelIMPL.getAlbumList(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 查询所有brans
     */
    public Observable<List<BigTag>> getAllTags(String baseUrl) {
        // Takes only a base URL and emits the BigTag list from getRetResult() as one item.
        return personModelIMPL.getAllTags(baseUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CommunityResult<List<BigTag>>, Observable<List<BigTag>>>() {
                    @Override
                    public Observable<List<BigTag>> call(CommunityResult<List<BigTag>> communityResult) {
                        return Observable.just(communityResult.getRetResult());
                    }
                });
    }

    /**
     * 查询用户的
     */
    public Observable<List<BigTag>> getUserTags(String baseUrl, String userId) {
        // Sends the userId to the person model and emits the tag list inside the CommunityResult.
        return personModelIMPL.getUserTags(baseUrl, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CommunityResult<List<BigTag>>, Observable<List<BigTag>>>() {
            @Override
            public Observable<List<BigTag>> call(CommunityResult<List<BigTag>> listCommunityResult) {
                return Observable.just(listCommunityResult.getRetResult());
            }
        });
    }

    /**
     * Emits the UserFollow from retResult, null when the reply has none.
     */
    public Observable<UserFollow> getUserFollow(String baseUrl, String userId) {
        return personModelIMPL.getUserFollow(baseUrl, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CommunityResult<UserFollow>, Observable<UserFollow>>() {
            @Override
            public Observable<UserFollow> call(CommunityResult<UserFollow> userFollowCommunityResult) {
                return Observable.just(userFollowCommunityResult.getRetResult());
            }
        });
    }

    /**
     * 添加用户标签
     */
    public Observable<CommunityResult> addTag(String baseUrl, AddTagBody addTagBody) {
        // Returns the CommunityResult envelope of the tag add unchanged.
        return personModelIMPL.addTag(baseUrl, addTagBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加关注
     */
    public Observable<CommunityResult> addFollow(String baseUrl, AddFollowBody addTagBody) {
        // addFollow and delFollow take the same AddFollowBody type and both return the raw
        // envelope for the caller to check.
        return personModelIMPL.addFollow(baseUrl, addTagBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除关注
     */
    public Observable<CommunityResult> delFollow(String baseUrl, AddFollowBody addTagBody) {
        // Removes a follow. The subscriber receives the envelope, not a flag.
        return personModelIMPL.delFollow(baseUrl, addTagBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserFollow> getUserInfo(String baseUrl, AddFollowBody addTagBody) {
        // AddFollowBody overload of getUserInfo. It goes to personModelIMPL and emits the
        // UserFollow from retResult.
        return personModelIMPL.getUserInfo(baseUrl, addTagBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CommunityResult<UserFollow>, Observable<UserFollow>>() {
            @Override
            public Observable<UserFollow> call(CommunityResult<UserFollow> userFollowCommunityResult) {
                return Observable.just(userFollowCommunityResult.getRetResult());
            }
        });
    }

    /**
     * 获取门店地址
     */
    public Observable<SearchMapResult<List<SearchMapBean>>> getSaleInfos(String baseUrl, SearchMapBody bodyString) {
        // Emits the SearchMapResult envelope with its list of SearchMapBean unchanged.
        return searchMapModelIMPL.getSaleInfos(baseUrl, bodyString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 常见问题
     */

    public Observable<CommonProblemResult> getCommonProblem(String baseUrl, CommonProblemBody body) {
        // Unwraps the CommonProblemRetResult into the CommonProblemResult held in its retResult.
        return commonProblemModelImpl.getCommonProblem(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CommonProblemRetResult, Observable<CommonProblemResult>>() {

                    @Override
                    public Observable<CommonProblemResult> call(CommonProblemRetResult commonProblemResultList) {
                        return Observable.just(commonProblemResultList.getRetResult());
                    }
                });
    }


    /**
     * 官方消息
     */
    public Observable<OfficialBean<List<OfficialItem>>> getOfficials(String baseUrl, OfficialBody body) {
        // Emits the OfficialBean page of OfficialItem taken from the envelope's retResult.
        return officialModelIMPL.getOfficials(baseUrl, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CommunityResult<OfficialBean<List<OfficialItem>>>, Observable<OfficialBean<List<OfficialItem>>>>() {
                    @Override
                    public Observable<OfficialBean<List<OfficialItem>>> call(CommunityResult<OfficialBean<List<OfficialItem>>> listCommunityResult) {
                        return Observable.just(listCommunityResult.getRetResult());
                    }
                });
    }
    /**
     * 清空官方消息
     */
    public Observable<CommunityResult> clearOfficials(String baseUrl, ClearOfficialBody body) {
        // clearOfficials and clearNewFollows both take a ClearOfficialBody and return the raw
        // envelope.
        return officialModelIMPL.clearOfficials(baseUrl, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the official model's clearNewFollows and emits its envelope unchanged.
     */
    public Observable<CommunityResult> clearNewFollows(String baseUrl, ClearOfficialBody body) {
        return officialModelIMPL.clearNewFollows(baseUrl, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //新关注的人
    public Observable<CommunityResult<List<NewFollowBean>>> getNewFollow(String baseUrl, NewFollowBody body) {
        // Calls getNewFollows and returns the envelope with its NewFollowBean list, without
        // unwrapping.
        return officialModelIMPL.getNewFollows(baseUrl, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //智道消息
    public Observable<HomeResult<ZhiDaoMessageBean>> getZhiDaoMessage(String baseUrl, BjDataBody bodyString) {
        // Returns the HomeResult carrying the ZhiDaoMessageBean as is.
        return officialModelIMPL.getZhiDaoMessage(baseUrl, bodyString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * reportReply and reportSupport send the same ReadStatusBody type and differ only in which
     * model method they call.
     */
    public Observable<CommunityResult> reportReply(String baseUrl, ReadStatusBody body) {
        return officialModelIMPL.reportReply(baseUrl, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the envelope of the support report unchanged.
     */
    public Observable<CommunityResult> reportSupport(String baseUrl, ReadStatusBody body) {
        return officialModelIMPL.reportSupport(baseUrl, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes an OfficialReadBody rather than a ReadStatusBody and returns the raw envelope.
     */
    public Observable<CommunityResult> reportOfficial(String baseUrl, OfficialReadBody body) {
        return officialModelIMPL.reportOfficial(baseUrl, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取智慧厨房列表
     */
    public Observable<List<FoodCardDetail>> getTwoFoodCards(String baseUrl){
        // Takes only a base URL and emits the FoodCardDetail list from getData() as one item.
        return smartKitchenModel.getTwoFoodCards(baseUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<FoodCardResult<List<FoodCardDetail>>, Observable<List<FoodCardDetail>>>() {
                    @Override
                    public Observable<List<FoodCardDetail>> call(FoodCardResult<List<FoodCardDetail>> listFoodCardResult) {
                        return Observable.just(listFoodCardResult.getData());
                    }
                });
    }
    /**
     * Same unwrap as getTwoFoodCards; only the model method differs.
     */
    public Observable<List<FoodCardDetail>> getFoodCardList(String baseUrl){
        return smartKitchenModel.getFoodCardList(baseUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<FoodCardResult<List<FoodCardDetail>>, Observable<List<FoodCardDetail>>>() {
                    @Override
                    public Observable<List<FoodCardDetail>> call(FoodCardResult<List<FoodCardDetail>> listFoodCardResult) {
                        return Observable.just(listFoodCardResult.getData());
                    }
                });
    }

    /**
     * 坏料理机相关
     */
    public Observable<RecipeListData> getRecipesByCategory(String baseUrl, BjDataBody bjDataBody){
        // Goes to the broken-machine model, and its payload has the same RecipeListData shape as
        // the cookbook searches.
        return brokenMachineModel.getRecipesByCategory(baseUrl,bjDataBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }

    /**
     * 聚餐相关
     */

    public Observable<RecipeListData> getGroupFoods(String baseUrl, BjDataBody bjDataBody){
        // The group-food model's reply is unwrapped the same way, through getData().
        return groupFoodModel.getGroupFoods(baseUrl,bjDataBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CookBookResult<RecipeListData>, Observable<RecipeListData>>() {
                    @Override
                    public Observable<RecipeListData> call(CookBookResult<RecipeListData> recipeListDataCookBookResult) {
                        return Observable.just(recipeListDataCookBookResult.getData());
                    }
                });
    }


    /**
     * 微信用户相关
     */
    public  Observable<HomeResult<LoginDataResultBody>> wxBindPhone(String baseUrl,BjDataBody bodyString){
        // Returns the HomeResult envelope. Unlike login, it does not copy the message into the
        // LoginDataResultBody, so the caller reads the message from the envelope.
        return wxInfoModelMPL.wxBindPhone(baseUrl,bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信登陆
     */
    public Observable<HomeResult<LoginDataResultBody>>wxLogin(String baseUrl, BjDataBody bodyString){
        // Emits the envelope with its LoginDataResultBody unchanged, so login data and message
        // arrive as separate fields.
        return wxInfoModelMPL.wxLogin(baseUrl,bodyString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信获取验证码
     */
   public Observable<HomeResult<VerCodeBean>> wxGetCode(String baseUrl, BjDataBody bodyString){
       // Returns the HomeResult with the VerCodeBean payload without mapping.
       return wxInfoModelMPL.wxGetCode(baseUrl,bodyString).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
   }


    /**
     * Emits the raw HomeResult of the update; its payload is untyped.
     */
    public Observable<HomeResult> wxUpdateInfo(String baseUrl, BjDataBody body){
        return wxInfoModelMPL.wxUpdateInfo(baseUrl,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    //收藏详情
   public Observable<CommunityResult<BBSSubjectDto>> getTopicDetail(String baseUrl, TopicDetailBody body) {
    // Returns the CommunityResult with the BBSSubjectDto from the collect model, not unwrapped.
    return myCollectModel.getTopicDetail(baseUrl,body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
   }

    //刷新token
    public Observable<HomeResult<RefreshTokenBean>> refreshToken(String baseUrl, BjDataRefreshBody bjDataRefreshBody){
        // Takes the refresh body type rather than BjDataBody and emits the envelope holding the
        // RefreshTokenBean.
        return userInfoModelImpl.refreshToken(baseUrl,bjDataRefreshBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    //获取客服消息
    public Observable<CommunityResult<OfficialBean<List<KeFuMsgBean>>>> getKefuMsgs(String baseUrl, FeedBackGetBody body){
        // Calls the feedback model's getKefuList and returns the nested envelope unchanged.
        return feedBacksModelIMPL.getKefuList(baseUrl,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * Emits the raw envelope of the sent message for the caller to check.
     */
    public Observable<CommunityResult> sendKefuMsg(String baseUrl, SendKefuMsg body){
        return feedBacksModelIMPL.sendKefuMsg(baseUrl,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the ModifyPwdBean as the model produced it.
     */
    public Observable<ModifyPwdBean> modifyPwd(String baseUrl, BjDataBody body){
        return iModifyPwdModelImpl.modifyPwd(baseUrl,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like the other food-manage calls below, it takes the token as its own argument next to the
     * body and returns the UnilifeTotalResult without unwrapping.
     */
    public Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodTopByuser(String baseUrl, String token,  FoodTopBody body){
        return mFoodManageModelIMPL.getFoodTopByuser(baseUrl,token,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the raw UnilifeTotalResult of the bind; only the envelope's fields are typed.
     */
    public Observable<UnilifeTotalResult> bindSimple(String baseUrl, String token, FoodPushBean foodPushBody){
        return mFoodManageModelIMPL.bindSimple(baseUrl,token,foodPushBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the unbind envelope unchanged.
     */
    public Observable<UnilifeTotalResult> foodUnbind(String baseUrl, String token, FoodPushUnbindBody body){
        return mFoodManageModelIMPL.foodUnbind(baseUrl,token,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Goes to the food-detail model and returns the envelope with a single FoodInfo, not a list.
     */
    public Observable<UnilifeTotalResult<FoodInfo>> getYouyueDetail(String baseUrl, String token, YouyueDetailBody body){
        return mFoodDetailIMPL.getYouyueDetail(baseUrl,token,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
