/*
 * Declares the app's HTTP endpoints as one Retrofit interface, covering fridge and kettle devices,
 * device binding, cookbook and food data, login and accounts, community and message features, and
 * food nutrition lookups. Each method carries the HTTP verb, a path relative to the base URL of
 * whatever Retrofit instance builds it, and the parameters: JSON bodies, form fields, query values
 * and headers. Each method returns an RxJava 1 Observable, so the request goes out only when a
 * caller subscribes. Some paths serve several methods with different response types, such as
 * cookbook/findAutoByUser, get.advert.list and v1/food/batchFridgeFoods. For those, the declared
 * return type alone decides how the same endpoint's reply is parsed.
 */
package com.galdarix.uhome.appliance.newVersion.api;

import com.galdarix.uhome.activity.diary.model.DetailsModel;
import com.galdarix.uhome.activity.diary.model.DiaryModel;
import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import com.galdarix.uhome.activity.setting.model.DeviceJsonModel;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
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
import com.galdarix.uhome.appliance.newVersion.body.OperateFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.getNewApp.NewAppBean;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemRetResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.device.AlarmModel;
import com.galdarix.uhome.appliance.newVersion.module.device.RetResult;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogNameNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.BatchFoodControlBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodAddFridgeFoodInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.NewBatchFoodControlBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.GongXiaoInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.MenuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.ShiYingInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.YuansuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodListBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.YouyueDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.body.FoodSearchBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceNewBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceQueryListBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardResult;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.module.login.bean.ImageCodeBean;
import com.galdarix.uhome.appliance.newVersion.module.login.bean.RegisterBean;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.NewFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialReadBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ReadStatusBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.RefreshTokenBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UpdateHeadBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UserInfo;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.AssignUriBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.BJBindDeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserProfileBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.module.weixin.bean.VerCodeBean;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;
import com.galdarix.uhome.appliance.newVersion.result.DeviceBrandResult;
import com.galdarix.uhome.appliance.newVersion.result.DeviceQueryResult;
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
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit turns this interface into a proxy through Retrofit.create, and each method's
 * annotations become a request template. That Retrofit instance needs an RxJava 1 call adapter for
 * the Observable return types and a converter for the body and result classes. Without them,
 * calling a method fails when Retrofit builds its handler. Paths without a leading slash resolve
 * under the base URL's path. The few that start with "/" (the fridge door calls, imagecode)
 * resolve from the host root instead and drop any base path. In getAccessToken, the fixed query
 * text in the path is kept, and client_id and client_secret are appended as more query parameters.
 * Java overloading lets the same method name be reused, for example deleteFridgeFood and
 * getUserInfo. Retrofit treats each overload as a separate endpoint.
 */
public interface HaierApi {

    /**
     * 获取驾驶舱错误记录
     *
     * @param body {"brandcode":1139,"modelid":"b63bd70b-43ab-11e7-9a63-6c92bf218002","equipmentid":"patgc"+devicename}
     * @return
     */
    @POST("fridge/fault/getAutoFault")
    Observable<AlarmModel> getFridgeDeviceAlarm(@Body RequestBody body);

    //获取冰箱开门记录列表
    @POST("/fridge/fault/getFridgeDoorList")
    Observable<FridgeDoorResponseResult<FridgeDoorOpenListResult>> getFridgeDoorList(@Body Map body);

    //获取冰箱当天开关门统计
    @POST("/fridge/fault/getFridgeDoorData")
    Observable<FridgeDoorResponseResult<FridgeDoorSwitchData>> getFridgeDoorTodayStatistics(@Body Map body);

    /**
     * 查询智慧餐厨文档设备绑定的帐号（设备）
     *
     * @param body
     * @return
     */
    @POST("cookbook/findAutoByUser")
    Observable<DeviceCommand> getDeviceCommand(@Body RequestBody body);

    //查询水壶绑定的指令
    @POST("cookbook/findAutoByUser")
    Observable<DeviceCommand> getKettleCommand(@Body RequestBody body);

    /**
     * 查询菜谱绑定设备（智慧餐厨文档）
     *
     * @param body
     * @return
     */
    @POST("cookbookorder/findOrders")
    Observable<KettleOrder> getKettleOrders(@Body RequestBody body);

    /**
     * 创建菜谱订单
     *
     * @param body
     * @return
     */
    @POST("cookbookorder/insertOrder")
    Observable<KettleResult> addKettleOrders(@Body RequestBody body);

    /**
     * 删除菜谱订单
     *
     * @param body
     * @return
     */
    @POST("cookbookorder/deleteOrder")
    Observable<KettleResult> deleteKettleOrders(@Body RequestBody body);

    /**
     * 绑定设备MAC
     *
     * @param body
     * @return
     */
    @POST("fridge/usermac/bindmac")
    Observable<Object> bindDeviceMac(@Body RequestBody body);

    /**
     * 解绑设备MAC
     *
     * @param body
     * @return
     */
    @POST("fridge/usermac/delbindmac")
    Observable<Object> unBindDeviceMac(@Body RequestBody body);

    /**
     * 获取设备厂家列表
     *
     * @param body
     * @return
     */
    @POST("device/bind/getDeviceList")
    Observable<DeviceModelResult<List<DeviceModelData>>> getDeviceModel(@Body RequestBody body);

    /**
     * 获取绑定设备列表
     *
     * @param body
     * @return
     */
    @POST("fridge/bind/getFridgeModeList")
    Observable<DeviceModelResult<List<DeviceModelData>>> getFridgeModel(@Body RequestBody body);

    /**
     * 设置设备名称
     *
     * @param body
     * @return
     */
    @POST("fridge/usermac/setMacName")
    Observable<RetResult> setDeviceFridgeName(@Body RequestBody body);

    /**
     * 保存设备绑定食谱
     *
     * @param body
     * @return
     */

    @POST("cookbook/insertSelective")
    Observable<Object> setMarkDeviceMenu(@Body RequestBody body);

    /**
     * 查询设备绑定模式
     *
     * @param body
     * @return
     */
    @POST("modeltype/findAutoByUser")
    Observable<PobijiMode> getMarkPoBiJiMode(@Body RequestBody body);

    /**
     * 保存设备绑定模式
     *
     * @param body
     * @return
     */
    @POST("modeltype/insertSelective")
    Observable<Object> setMarkPoBiJiMode(@Body RequestBody body);

    /**
     * 获取设备推送状态
     *
     * @param body
     * @return
     */
    @POST("fridge/usermac/getPushStatus")
    Observable<RetResult<RetResult.DevicePushStatus>> getPushStatus(@Body RequestBody body);


    /**
     * 设置设备推送状态
     *
     * @param body
     * @return
     */
    @POST("fridge/usermac/setPushStatus")
    Observable<RetResult> setPushStatus(@Body RequestBody body);


    /**
     * 查询某型号产品的配置信息，配置项为json数组
     */
    @POST("device/bind/getConfByTypeId")
    Observable<DeviceModelResult<DeviceJsonModel>> getDeviceConfigJson(@Body RequestBody body);

    /**
     * 一键登录/注册
     */
    @POST("v2/ums/msgPush")
    Observable<HomeResult> getOneKeyLogin(@Body BjDataBody body);

    /**
     * Binds a device through the protected device service. Each entry of the headers map is sent
     * as its own request header. Retrofit rejects a null map or a null header name or value with
     * an IllegalArgumentException when the call is built, before any network traffic. The
     * DeviceNewBindBody is serialized by the configured converter, and a null body is rejected the
     * same way. The reply is parsed as a CommunityResult carrying a String array. The sibling
     * calls deviceBindBrand, deviceUnBind and deviceUpdateNickname also take a headers map, but
     * they use CommunityResult without a type argument, so they expose no typed payload.
     */
    @POST("uds/v1/protected/bindDevice")
    Observable<CommunityResult<String[]>> deviceBind(@HeaderMap Map<String, String> headers,
                                                     @Body DeviceNewBindBody body);


    //用户所属冰箱绑定设备
    @POST("v2/PhoneBoundFridge/user.bound")
    Observable<CookBookResult> deviceBindBj(@Body BjDataBody body);

    // 设备品牌保持
    @POST("uds/v1/protected/saveDeviceBrand")
    Observable<CommunityResult> deviceBindBrand(@HeaderMap Map<String, String> headers,
                                                @Body DeviceBindBody body);

    //用户所属冰箱解绑设备
    @POST("v2/PhoneBoundFridge/user.unbundling")
    Observable<CookBookResult> deviceUnBindBj(@Body BjDataBody body);

    //获取产品信息
    @FormUrlEncoded
    @POST("GetProductInfo")
    Observable<ProductInfo> getProductInfo(@FieldMap Map<String, String> params);

    //获取产品信息
    @FormUrlEncoded
    @POST("GetProductInfo")
    Observable<ProductInfo> getProductInfo2(@FieldMap Map<String, String> params);

    //获取目前绑定冰箱品牌型号
    @GET("uds/v1/protected/{mac}/deviceBrand")
    Observable<DeviceBrandResult> deviceQueryBrand(@Path("mac") String mac,
                                                   @HeaderMap Map<String, String> headers);


    //用户设备绑定以及查询
    @GET("uds/v1/protected/deviceinfos")
    Observable<DeviceQueryResult> deviceQueryList(@HeaderMap Map<String, String> headers);

    //用户设备绑定以及查询
    @POST("v2/device/queryList")
    Observable<DeviceQueryResult> deviceQueryList(@HeaderMap Map<String, String> headers,
                                                  @Body DeviceQueryListBody body);

    //修改设备昵称
    @PUT("uds/v1/protected/{mac}/aliasName")
    Observable<CommunityResult> deviceUpdateNickname(@Path("mac") String mac,
                                                     @HeaderMap Map<String, String> headers,
                                                     @Body DeviceUpdateNicknameBody body);

    //解绑设备
    @POST("uds/v1/protected/{mac}/unbindDevice")
    Observable<CommunityResult> deviceUnBind(@Path("mac") String mac,
                                             @HeaderMap Map<String, String> headers,
                                             @Body DeviceUnBindBody body);

    /**
     * Posts the device-binding body together with caller-supplied headers to a generic JSON
     * endpoint. The return type is Object, so nothing here fixes the shape of the reply. Whatever
     * the configured converter produces for an untyped target is what subscribers receive. Callers
     * must inspect or cast that value themselves before relying on any field.
     */
    @POST("AppApi/v1/json")
    Observable<Object> createUserDeviceInfo(@HeaderMap Map<String, String> headers,
                                            @Body BJBindDeviceBody body);

    /**
     * 获取access_token
     */
    @POST("access?&grant_type=client_credentials")
    Observable<Map<String, String>> getAccessToken(@Query("client_id") String client_id,
                                                   @Query("client_secret") String client_secret);


    /**
     * Unlike addKettleOrders, which sends a raw JSON RequestBody, this call sends the order as an
     * application/x-www-form-urlencoded form. FormUrlEncoded is needed for FieldMap to be allowed;
     * without it, Retrofit refuses to build the method. Each map entry becomes one form field, in
     * the map's own iteration order. A null key or value makes Retrofit throw before sending. For
     * example, a map holding two keys produces a body of the form key1=value1&key2=value2, with
     * both names and values URL-encoded. The reply is parsed as KettleResultIfavine.
     */
    @FormUrlEncoded
    @POST("Haier/Api/app/addScheduleInfo")
    Observable<KettleResultIfavine> addKettleOrders2(@FieldMap Map<String, String> param);

    /**
     * Lists kettle schedules from the same form-encoded service that addKettleOrders2 writes to.
     * The parameters go in a FieldMap, with the same rules on null keys and values and the same
     * requirement for FormUrlEncoded. The reply is read as KettleOrderIfavine rather than the
     * KettleOrder type used by the JSON-based getKettleOrders. Callers that switch between the two
     * kettle APIs must therefore handle two distinct result classes.
     */
    @FormUrlEncoded
    @POST("Haier/Api/app/getMachScheduleList")
    Observable<KettleOrderIfavine> getKettleOrders2(@FieldMap Map<String, String> param);


    //找回密码
    @POST("user.password.vercode.get")
    Observable<RegistResult> resetCode(@Body BjDataBody body);


    /**
     * Sends the password reset itself, using a BjDataBody like resetCode. Both calls parse their
     * reply as RegistResult. This interface does not link the two calls: any order, such as
     * requesting the verification code first and then submitting the new password, must be
     * enforced by the caller.
     */
    @POST("user.password.reset.update")
    Observable<RegistResult> resetPwd(@Body BjDataBody body);

    /**
     * Changes the password of an account through a BjDataBody request. Unlike the reset flow
     * above, which parses into RegistResult, this reply is parsed into ModifyPwdBean. Code that
     * handles both password paths must therefore read their results separately.
     */
    @POST("user.password.update")
    Observable<ModifyPwdBean> modifyPwd(@Body BjDataBody body);


    //查询所有冰箱食材
    @POST("food.category.list.get")
    Observable<CookBookResult<FoodCatalogBean>> getAllFood(@Body BjDataBody body);

    //查询菜谱分类
    @POST("cookbook.all.type.get")
    Observable<CookBookResult<CateData>> getCate(@Body BjDataBody body);

    //查询所有菜谱
    @POST("cookbook.all.get")
    Observable<CookBookResult<RecipeListData>> getAllCookBook(@Body BjDataBody body);

    //获取用户所有食谱收藏
    @POST("cookbook.collect.list.get")
    Observable<CookBookResult<RecipeListData>> getCookCollect(@Body BjDataBody body);

    //收藏菜谱
    @POST("cookbook.collect.add")
    Observable<CookCollectResult> addCookCollect(@Body BjDataBody body);


    //获取菜谱详情
    @POST("cookbook.detail.get")
    Observable<CookBookResult<CookDetailData>> getCookDetail(@Body BjDataBody body);

    //获取banner列表
    @POST("get.advert.list")
    Observable<HomeResult<BannerData>> getBannerList(@Body BjDataBody body);

    //获取日记列表
    @POST("get.advert.list")
    Observable<CookBookResult<DiaryModel>> getDiary(@Body BjDataBody body);

    //获取日记详情
    @POST("get.advert.detail")
    Observable<CookBookResult<DetailsModel>> getDiaryDetails(@Body BjDataBody body);

    //获取banner详情
    @POST("get.advert.detail")
    Observable<HomeResult<BannerDetail>> getBannerDetail(@Body BjDataBody body);

    //食物搜索 食物列表
    @POST("food.category.query")
    Observable<CookBookResult<FridgeFoodListBean>> getFoodByCatalog(@Body BjDataBody body);

    //食物搜索 食物搜索
    @POST("food.name.query")
    Observable<CookBookResult<FridgeFoodListBean>> getFoodByName(@Body BjDataBody body);

    //食物搜索 根据食物获取食谱
    @POST("cookbook.food.query")
    Observable<CookBookResult<RecipeListData>> getSearchByFridge(@Body BjDataBody body);

    //食物搜索 获取推荐关键词/常用搜索
    @POST("cookbook.hotWord.get")
    Observable<CookBookResult<HotwordData>> getHotTag(@Body BjDataBody body);

    //食物搜索 菜名搜索
    @POST("cookbook.name.query")
    Observable<CookBookResult<RecipeListData>> getRecipeByFood(@Body BjDataBody body);

    //食物搜索 食物制作方式搜索
    @POST("cookbook.taste.query")
    Observable<CookBookResult<RecipeListData>> getSearchByTaste(@Body BjDataBody body);

    //食物搜索 食物标签
    @POST("cookbook.tag.query")
    Observable<CookBookResult<RecipeListData>> getSearchByTag(@Body BjDataBody body);


    //食物分类搜索 饭菜做法获取
    @POST("cookbook.category.query")
    Observable<CookBookResult<RecipeListData>> getSearchByCate(@Body BjDataBody body);

    //食物添加 添加至冰箱-食谱分类查询
    @POST("brokenmachine.cookbook.get")
    Observable<CookBookResult<RecipeListData>> getRecipesByCategory(@Body BjDataBody body);

    //食物添加 获取冰箱内食物
    @POST("food.fridge.get")
    Observable<CookBookResult<FridgeFoodListBean>> getFridgeFood(@Body BjDataBody body);

    //食物添加 批量添加食物至冰箱
    @POST("food.toadd.batch.add")
    Observable<CookBookResult> addFoodToFridge(@Body BjDataBody body);

    //食物详情
    @POST("food.detail.get")
    Observable<CookBookResult<FoodDetailData>> getFoodDetail(@Body BjDataBody body);

    //食物添加 根据食物获取可做菜谱
    @POST("cookbook.random.get")
    Observable<CookBookResult<RecipeListData>> getCookBookByFood(@Body BjDataBody body);

    //删除菜谱 删除食谱收藏
    @POST("cookbook.collect.delete")
    Observable<CookCollectResult> delCookCollect(@Body BjDataBody body);

    //删除菜谱 批量删除食谱收藏
    @POST("cookbook.personal_collect.batch.delete")
    Observable<CookCollectResult> delCookCollects(@Body BjDataBody body);

    //其他 获取视频播放地址
    @POST("cookbook.playurl.get")
    Observable<CookBookResult<VideoData>> getVideoUrl(@Body BjDataBody body);

    //食物添加 添加食材至冰箱意义
    @POST("v1/food/getPublicFood")
    Observable<UnilifeTotalResult<List<CatalogFoodInfo>>> getCatalogFoodList(@Query("access_token") String accessToken, @Body FoodAddFridgeFoodInfoBody body);

    //食物添加 获取新接口食材分类列表
    @POST("v1/food/getNewPublicFoodCatalogList")
    Observable<UnilifeTotalResult<List<FoodCatalogNameNew>>> getFoodCatalogNameListNew(@Query("access_token") String accessToken, @Body FoodRequestBodyEntity body);

    //食物添加 获取新接口食材列表
    @POST("v1/food/getNewPublicFoodList")
    Observable<UnilifeTotalResult<List<CataLogFoodInfoNew>>> getCatalogFoodListNew(@Query("access_token") String accessToken, @Body FoodRequestBodyEntity body);

    //食物添加 自定义添加意义
    @POST("v1/food/batchFridgeFoodsRepo")
    Observable<FoodDiyBean> getDiyFoodlist(@Query("access_token") String accessToken, @Body AddFoodDiyBody body);

    //食物添加 添加食材至冰箱
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("v1/food/batchFridgeFoods")
    Observable<AddFoodResultBean> addFridgeFood(@Query("access_token") String accessToken, @Body NewBatchFoodControlBody body);

    //食物添加或编辑 添加或编辑食材至冰箱意义
    @POST("v1/food/batchFridgeFoods")
    Observable<UnilifeTotalResult<List<CatalogFoodInfo>>> editFridgeFood(@Query("access_token") String accessToken, @Body BatchFoodControlBody body);


    //食物推荐 获取食物推荐
    @POST("cookbook.smart.query")
    Observable<CookBookResult<RecipeListData>> getGroupFood(@Body BjDataBody body);

    //冰箱食物 获取冰箱食物列表
    @POST("v1/food/getList")
    Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodList(@Query("access_token") String accessToken, @Body FoodListBody body);

    //冰箱食物列表  编辑食物有效时间接口
    @POST("food.time.set")
    Observable<CookBookResult> editFridgeFood(@Body BjDataBody body);

    //冰箱食物 删除食物接口
    @POST("food.todel.batch.delete")
    Observable<CookBookResult> deleteFridgeFood(@Body BjDataBody body);

    //冰箱食物 删除食物接口
    @POST("v1/food/batchFridgeFoods")
    Observable<UnilifeTotalResult<List<FoodInfo>>> deleteFridgeFood(@Query("access_token") String accessToken, @Body OperateFoodBody body);

    //冰箱食物 同步原厂食材
    @POST("v1/food/batchFridgeFoods")
    Observable<UnilifeTotalResult<List<FoodInfo>>> synchronizeFridgeFood(@Query("access_token") String accessToken, @Body OperateFoodBody body);

    //感应内胆食材数据查询
    @POST("v1/food/getTopByUser")
    Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodTopbyUser(@Query("access_token") String accessToken, @Body FoodTopBody body);

    //星座设置 获取所有营养成分
    @POST("v1/food/getDataList")
    Observable<NutritionIndexResult<List<NutritionIndex>>> getNutritionIndex(@Body NutritionIndexBody body);

    //消息板部分 发送检查更新请求
    @POST("ota.xxc.new.app")
    Observable<CookBookResult<NewAppBean>> getNewAppBJ(@Body BjDataBody body);

    //消息板部分 查询用户消息列表
    @POST("fingdMsgListByUserId")
    Observable<MsgResult<QueryMsgDataBean>> getMsgList(@Body QueryMsgBody body);

    //消息板部分 推送用户留言信息
    @POST("leaveMsgForApp")
    Observable<MsgResult<LeaveMsg>> sendMsg(@Body MsgNewBody body);

    //消息板部分 删除留言
    @POST("delLeaveMsgs")
    Observable<MsgResult> delMsg(@Body DelMsgBody body);

    /**
     * Fetches the album list through findPhotoList. It uses the same request body class
     * (QueryMsgBody) and the same result type (MsgResult of QueryMsgDataBean) as getMsgList. So
     * paging or filter fields set on a QueryMsgBody, and the parsing of its reply, are shared by
     * both endpoints; changing either class affects both calls.
     */
    @POST("findPhotoList")
    Observable<MsgResult<QueryMsgDataBean>> getAlbumList(@Body QueryMsgBody body);

    //用户名密码登录接口
    @POST("user.pwd.uhlogin.check")
    Observable<LoginResult<LoginDataResultBody>> login(@Body BjDataBody body);

    //账号部分 退出登录
    @POST("user.logout")
    Observable<LoginResult> logout(@Body BjDataBody body);

    //账号部分 获取图片验证码
    @POST("user.imgcode.get")
    Observable<LoginResult<GetImgCodeResultBody>> getImgCode(@Body BjDataBody body);

    //账号部分 获取短信验证码
    @POST("user.register.vercode.get")
    Observable<LoginResult> codemessage(@Body BjDataBody body);

    //账号部分 获取注册验证码
    @POST("user.register.vercode.get")
    Observable<RegistResult> getRegistCode(@Body RegistCodeBody body);

    //账号部分 验证手机号是否可用
    @POST("user.available.check")
    Observable<PhoneVerifyResult> verifyPhone(@Body BjDataBody body);

    //账号部分 获取图片验证码
    @POST("/user.imgcode.get")
    Observable<LoginResult<ImageCodeBean>> imagecode(@Body BjDataBody body);

    //账号部分 注册账号
    @POST("user.register.check")
    Observable<RegistResult> Regist(@Body RegistBody body);

    //账号部分 注册账号
    @POST("user/txfRegister")
    Observable<RegisterBean> registerTXF(@Body RegisterBody body);

    //账号部分 完善个人信息或修改个人信息
    @POST("user.baseInfo.update")
    Observable<RegistResult> updateNewUserInfo(@Body BjDataBody body);

    //账号部分 短信验证码登录
    @POST("user.vercode.login.check")
    Observable<LoginResult<LoginDataResultBody>> codelogin(@Body BjDataBody body);

    //账号部分 免密登录接口
    @POST("user.vercode.ulogin.check")
    Observable<LoginResult<LoginDataResultBody>> vercodeLogin(@Body BjDataBody body);

    //账号部分 验证token
    @POST("user.token.check")
    Observable<LoginResult<CheckTokenResultBody>> checkToken(@Body BjDataBody body);

    //账号部分 刷新token
    @POST("user.token.refresh")
    Observable<HomeResult<RefreshTokenBean>> refreshToken(@Body BjDataRefreshBody body);

    //账号部分 绑定微信
    @POST("user.bindwx")
    Observable<HomeResult<LoginDataResultBody>> wxBindPhone(@Body BjDataBody body);

    //账号部分 微信登陆
    @POST("user.wxlogin")
    Observable<HomeResult<LoginDataResultBody>> wxLogin(@Body BjDataBody body);

    //账号部分 微信绑定手机获取验证码
    @POST("user.wxuser.vercode")
    Observable<HomeResult<VerCodeBean>> wxGetCode(@Body BjDataBody body);

    //账号部分 更新微信用户信息
    @POST("user.wxuser.update")
    Observable<HomeResult> wxUpdateInfo(@Body BjDataBody body);

    //上传图片
    @POST("commonapp/resources/assignUri")
    Observable<UploadResult> uploadPic(@Header("appId") String appId,
                                       @Header("appKey") String appKey,
                                       @Header("appVersion") String appVersion,
                                       @Header("clientId") String clientId,
                                       @Header("accessToken") String accessToken,
                                       @Body AssignUriBody body);

    //修改user信息
    @PUT("commonapp/users/{userId}/profile")
    Observable<UserEditResult> getEditUserInfo(@Header("appId") String appId,
                                               @Header("appKey") String appKey,
                                               @Header("appVersion") String appVersion,
                                               @Header("clientId") String clientId,
                                               @Header("accessToken") String accessToken,
                                               @Path("userId") String userId,
                                               @Body UserProfileBody body);

    //用户信息获取喔
    @GET("commonapp/users")
    Observable<UserInfoResult<UserInfo>> getUserInfo(@Query("attribName") String attribName,
                                                     @Query("attribValue") String attribValue,
                                                     @Query("queryType") int queryType);

    //更新用户信息(头像或昵称)
    @POST("user.info.head.update")
    Observable<LoginResult<UpdateHeadBean>> updateHead(@Body BjDataBody body);


    //添加关注
    @POST("userFollow/saveUserFollow")
    Observable<CommunityResult> addFollow(@Body AddFollowBody body);

    //取消关注
    @POST("userFollow/deleteUserFollow")
    Observable<CommunityResult> delFollow(@Body AddFollowBody body);

    //获取关注人粉丝数
    @GET("userFollow/getFollowCount")
    Observable<CommunityResult<UserFollow>> getUserFollow(@Query("userId") String userId);

    //获取全部标签
    @GET("userTag/findTags")
    Observable<CommunityResult<List<BigTag>>> getAllTags();

    //获取用户标签
    @GET("userTag/findUserTags")
    Observable<CommunityResult<List<BigTag>>> getUserTags(@Query("userId") String userId);

    //编辑添加个人信息 标签
    @POST("userTag/editorUserTags")
    Observable<CommunityResult> addTag(@Body AddTagBody body);

    //获取用户详情
    @POST("userFollow/findUserFollowById")
    Observable<CommunityResult<UserFollow>> getUserInfo(@Body AddFollowBody body);

    //获取关注列表(他关注我)
    @POST("userFollow/getUserFollowListPage")
    Observable<CommunityResult<List<NewFollowBean>>> getFollows(@Body NewFollowBody body);

    //清空/标记已读我的关注(他关注我)
    @POST("followRemove/remove")
    Observable<CommunityResult> clearNewFollows(@Body ClearOfficialBody body);

    //获取官方消息
    @POST("notice/findNoticeList")
    Observable<CommunityResult<OfficialBean<List<OfficialItem>>>> getOfficialInfos(@Body OfficialBody body);

    //客服消息 客户发送的信息
    @POST("kefumessage/findMyMessages")
    Observable<CommunityResult<OfficialBean<List<KeFuMsgBean>>>> getKefuMsgs(@Body FeedBackGetBody body);

    //获取制定标签的文章
    @POST("article/findArticleByType")
    Observable<CommonProblemRetResult> getCommonProblem(@Body CommonProblemBody body);

    //清除官方消息
    @POST("notice/clearMyNoticeList")
    Observable<CommunityResult> clearOfficialInfos(@Body ClearOfficialBody body);

    //获取主题详情
    @POST("subject/findSubjectByID")
    Observable<CommunityResult<BBSSubjectDto>> getTopicDetail(@Body TopicDetailBody body);

    //增量接口推送消息 客服消息 推送用户留言信息
    @POST("kefumessage/createMessage")
    Observable<CommunityResult> sendKefuMsgs(@Body SendKefuMsg body);

    //增量接口推送消息 官方消息 列表状态修改
    @POST("notice/uploadMyNoticeStatus")
    Observable<CommunityResult> reportOfficial(@Body OfficialReadBody body);

    //增量接口推送消息 回帖消息 列表状态修改
    @POST("reply/uploadReplyStatus")
    Observable<CommunityResult> reportReply(@Body ReadStatusBody body);

    //增量接口推送消息 点赞消息 列表状态修改
    @POST("reply/uploadSupportStatus")
    Observable<CommunityResult> reportSupport(@Body ReadStatusBody body);

    /**
     * Fetches the categories a user follows with a GET request. The appid and appKey headers are
     * fixed in the annotation and added to every call. accessToken, appVersion and clientId come
     * from the caller as separate headers, while userId and appId travel as query parameters.
     * Retrofit sends the fixed headers and the per-call headers together. A null value in a Header
     * parameter is simply left out of the request, and a null Query value drops that query
     * parameter.
     */
    @GET("category/findMyAttentionCategories")
    @Headers({"appid:YOUR_APP_ID", "appKey:YOUR_APP_KEY"})
    Observable<CommunityResult<List<CommunityCategoryBean>>> getMyCategiry(@Header("accessToken") String accessToken, @Header("appVersion") String appVersion, @Header("clientId") String clientId, @Query("userId") String userId, @Query("appId") String appId);

    //获取全部版面
    @POST("category/findCategorys")
    Observable<CommunityResult<CommunityBean>> getRecommendCategiry(@Header("appId") String appId, @Body CommunityBody body);


    //智道 banner
    @GET("banners/mobile/banner")
    Observable<CommunityResult<List<AdvertiseBean>>> getAdvertise(@Query("type") String type, @Query("urlType") String urlType);

    //查询售点信息
    @POST("branch/findByArea")
    Observable<SearchMapResult<List<SearchMapBean>>> getSaleInfos(@Body SearchMapBody body);

    /**
     * 获取食材功效信息
     *
     * @param timestamp
     */
    @FormUrlEncoded
    @POST("diet/getShicaiGongxiao")
    Observable<ZhongLResult<List<GongXiaoInfo>>> getGongXiao(@Field("app_key") String app_key, @Field("timestamp") String timestamp,
                                                             @Field("sign") String sign, @Field("shicai") String shicai);

    /**
     * 获取食材适应症信息
     *
     * @param timestamp
     */
    @FormUrlEncoded
    @POST("diet/getShicaiZhengzhuang")
    Observable<ZhongLResult<List<ShiYingInfo>>> getShiYing(@Field("app_key") String app_key, @Field("timestamp") String timestamp,
                                                           @Field("sign") String sign, @Field("shicai") String shicai);

    /**
     * 获取食材元素信息
     *
     * @param timestamp
     */

    @FormUrlEncoded
    @POST("diet/getShicaiElements")
    Observable<ZhongLResult<List<YuansuInfo>>> getYuansu(@Field("app_key") String app_key, @Field("timestamp") String timestamp,
                                                         @Field("sign") String sign, @Field("shicai") String shicai);

    /**
     * 根据食材获取食谱信息
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("recipe/searchRecipeByIngr")
    Observable<UnilifeTotalResult<List<MenuInfo>>> getRecipeByIngr(@FieldMap Map<String, String> params);

    /**
     * Loads message details through a versioned path whose last segment follows the dotted naming
     * of the BjDataBody endpoints. It sends a BjDataBody and parses the reply as HomeResult of
     * ZhiDaoMessageBean, the same wrapper type used by getBannerList and refreshToken.
     */
    @POST("v1/message/get.message.detail")
    Observable<HomeResult<ZhiDaoMessageBean>> getZhiDaoMessages(@Body BjDataBody body);

    //获取食材卡片
    @POST("wallbreaker/food/getFoodList")
    Observable<FoodCardResult<List<FoodCardDetail>>> getFoodCardList();

    //获取两张食材卡片
    @POST("wallbreaker/food/getTwoRandFood")
    Observable<FoodCardResult<List<FoodCardDetail>>> getTwoFoodCards();

    //上报设备错误信息
    @POST("report/error/addInfo")
    Observable<Object> setDeviceErrorInfo(@Body RequestBody body);

    //获取有约食材详情
    @POST("v1/food/getDetail")
    Observable<UnilifeTotalResult<FoodInfo>> getYouyueDetail(@Query("access_token") String accessToken, @Body YouyueDetailBody body);

    //同步冰箱绑定
    @POST("v1/device/bindSimple")
    Observable<UnilifeTotalResult> bindSimple(@Query("access_token") String accessToken, @Body FoodPushBean foodPushBean);

    //有约解绑
    @POST("v1/device/unbind")
    Observable<UnilifeTotalResult> foodUnbind(@Query("access_token") String accessToken, @Body FoodPushUnbindBody foodPushUnbindBody);

    //有约添加食材
    @POST("v1/food/searchPublicFoodByName")
    Observable<UnilifeTotalResult<List<SearchFoodInfo>>> getFoodSearchList(@Query("access_token") String accessToken, @Body FoodSearchBody foodSearchBody);

    //有约添加食材列表
    @POST("v1/food/getPublicFoodCatalog")
    Observable<UnilifeTotalResult<List<FoodCatalogName>>> getFoodCatalogNameList(@Query("access_token") String accessToken);

    /**
     * 用户信息接口
     */
    @POST("user.info.get")
    Observable<LoginResult<UserInfoResultBody>> getNewUserInfo(@Body BjDataBody body);
}
