/*
 * Shows one stored food item: its name and alias, picture, storage room, production and expiry
 * dates, a locally stored tip, and text and recipes fetched over the network. initData reads the
 * intent, attaches both presenters and, outside LvLian mode, requests the food detail behind a
 * loading dialog. initViewData needs that state: it fills the local fields, requests the Youyue
 * detail in LvLian mode, and then requests recipes. The presenter callbacks fill the effect,
 * nutrition, crowd and recipe sections, and showRecipeList uses fields set earlier to decide
 * whether to swap the description for the no-detail view.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.body.DataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.contract.RecipeListContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.presenter.RecipeListPresenter;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.adapter.MenuAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.FoodDetailInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.GongXiaoInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.MenuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.YuansuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.body.FoodDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.contract.FoodDetailContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.presenter.FoodDetailPresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.CrowdsBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.EffectBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.YouyueDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.MD5Util;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.LocalFoodDBManager;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.food.PurchaseOrderBean;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the view for both presenters, whose results arrive in the show callbacks. Those
 * callbacks read and write the shared fields foodName, orderBeans, foodDetailInfo and
 * hasYouyueDetail, so the order of the responses matters.
 */
public class FoodDetailActivity extends BaseAppCompatActivity implements RecipeListContract.IRecipeListView, FoodDetailContract.IFoodDetailView {

    private static String TAG = FoodDetailActivity.class.getSimpleName();
    public static final String ZHONGLIANG_APP_KEY = "APP_KEY_PLACEHOLDER";
    Context mContext;

    @BindView(R.id.tv_foodalias)
    TextView tv_foodAlias;
    @BindView(R.id.tv_advantageinfo)
    TextView tv_advantage;
    @BindView(R.id.tv_foodtipeInfo)
    TextView tv_tip;
    @BindView(R.id.tv_wenqu_set)
    TextView tv_wenqu;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_productDate)
    TextView tv_productDate;
    @BindView(R.id.tv_expireDate)
    TextView tv_expireDate;
    @BindView(R.id.tv_instruction)
    TextView tv_instruction;
    @BindView(R.id.ll_recipe)
    LinearLayout ll_recipe;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_foodName)
    TextView tv_foodName;

    @BindView(R.id.ll_foodSet)
    LinearLayout ll_foodSet;
    @BindView(R.id.ll_grayview1)
    LinearLayout ll_grayview1;
    @BindView(R.id.ll_advantage)
    LinearLayout rl_advantage;
    @BindView(R.id.ll_instruction)
    LinearLayout rl_instuction;
    @BindView(R.id.ll_tip)
    LinearLayout rl_tip;
    @BindView(R.id.iv_foodImg)
    ImageView iv_foodImg;
    @BindView(R.id.iv_backbtn)
    ImageView iv_backbtn;
    @BindView(R.id.ll_nodetail)
    LinearLayout ll_nodetail;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    /**
     * Filled in initViewData's LvLian branch from the current time and foodName.
     */
    String sign, timesTamp;
    @BindView(R.id.gv_menuList)
    GridView gv_menuList;


    FoodDetailPresenter mPresenter;
    /**
     * Result lists that showRecipeList checks to decide whether any detail text exists. null means
     * nothing was received.
     */
    List<MenuInfo> menuInfos;
    List<YuansuInfo> yuansuInfos;
    List<GongXiaoInfo> gongXiaoInfos;

    /**
     * Tip lookup for foodName. getTip sets it, and showRecipeList reads its tag again later.
     */
    PurchaseOrderBean orderBeans;
    /**
     * Server detail used outside LvLian mode. showRecipeList counts empty effect and nutrition
     * fields as no detail.
     */
    FoodDetailInfo foodDetailInfo;

    //食谱列表
    RecipeListPresenter recipeListPresenter;

    /**
     * Food item passed under the "f" extra. The name, image, room and dates shown here all come
     * from it.
     */
    private FoodInfo kindDoman;

    private DeviceBean mRecevieDeviceBean;
    private DeviceFreezer deviceFreezerJson;
    private String imgUrl;
    List<CookBook> cookBooks;
    List<CookBook> all_cookBooks;
    private MenuAdapter menuAdapter;
    private String foodName;
    /**
     * Set by a successful Youyue response that has effects. It stops showRecipeList from switching
     * to the no-detail view.
     */
    private boolean hasYouyueDetail;
    DisplayImageOptions imageOptions;

    /**
     * Passes only the "f" extra. No "currentBean" is sent, so mRecevieDeviceBean stays null and
     * the room lookup in initViewData uses an empty map.
     */
    public static void startActivity(Context context, FoodInfo info) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("f", info);
        intent.putExtras(bundle);
        intent.setClass(context, FoodDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }
    /**
     * Reads the intent before anything else, because the request body below needs kindDoman's food
     * id.
     */
    @Override
    protected void initData() {
        mContext = this;

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.food_bg).showImageForEmptyUri(R.drawable.food_bg)
                .showImageOnFail(R.drawable.food_bg).cacheInMemory(true).cacheOnDisk(true).build();

        initGetIntentData();
        mPresenter = new FoodDetailPresenter();
        mPresenter.attachView(this);
        recipeListPresenter = new RecipeListPresenter();
        recipeListPresenter.attachView(this);

        // Only the non-LvLian path asks the detail server here. The LvLian path asks its own
        // service from initViewData.
        if(!FoodFrom.getFridgeFromLvLian(mRecevieDeviceBean)) {
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new FoodDetailBody(
                    "10001",UserLoginConstant.getNew_userid(),"",kindDoman.getFoodId()
            ),true);
            // The dialog stays up until showFoodDetail or onFailure cancels it.
            DialogHelper.showRoundProcessDialog(this,mContext.getString(R.string.data_loading),false);
            mPresenter.getFoodDetail(HttpConstant.URL_BEIJING_FOOD, bjDataBody);
        }
        // Gives showRecipeList an object whose empty fields count as no detail until
        // showFoodDetail replaces it.
        foodDetailInfo=new FoodDetailInfo();
    }

    /**
     * Searches by foodName, the name with the alias removed, so initViewData must set foodName
     * first. Results arrive in showRecipeList.
     */
    private void getRecipeByIngr() {
        BjDataBody body = BJServerBodyUtils.getBjDataBody(new DataBody(foodName,1,8),true);
        recipeListPresenter.getRecipeListByFood("http://recipe-platform.example:8888/CookbookResourcePlatform-api/v1/cookbook/", body);
    }

    /**
     * The "f" extra is required, because initData and initViewData dereference kindDoman without a
     * null check. The device extras are optional.
     */
    private void initGetIntentData() {
        Intent intent = getIntent();
        if (intent.getSerializableExtra("f") != null) {
            kindDoman = (FoodInfo) intent.getSerializableExtra("f");
            LogUtil.e(TAG,"kindDoman.getLocation():"+(kindDoman==null?"":kindDoman.getLocation()));
        }
        if (intent.getParcelableExtra("currentBean") != null) {
            mRecevieDeviceBean = intent.getParcelableExtra("currentBean");
            // Only "3A" devices read the "iceBarRoom" extra, which the room lookup in initViewData
            // uses instead of the fridge rooms.
            if ("3A".equals(mRecevieDeviceBean.getMainType())) {
                deviceFreezerJson = getIntent().getParcelableExtra("iceBarRoom");
            }
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initViewData();
    }


    /**
     * Depends on initData having run: it uses kindDoman, the device fields and both presenters.
     */
    private void initViewData() {
        LogUtil.e(TAG,"initViewData()");
        String info=kindDoman.getName();
        int index=info.indexOf("(");//括号内为食材别名


        LogUtil.d(TAG,",index="+index+",imgUrl="+imgUrl);
        // A name like "Apple(Malus)" splits into foodName "Apple" and alias "Malus". A '(' with no
        // ')' after it takes the rest of the name as alias. A name that starts with '(' counts as having no
        // alias. foodName, not the full name, keys the tip lookup, the recipe search and the sign.
        if(index>0) {
            foodName=info.substring(0,index);
            int aliasEnd=info.indexOf(")",index);
            String foodAliasText=info.substring(index+1,aliasEnd<0?info.length():aliasEnd);
            tv_foodName.setText(foodName);
            // "Apple()" yields an empty alias, so the alias view is hidden rather than shown
            // blank.
            if (foodAliasText != null  &&  !foodAliasText.equals("")){
                tv_foodAlias.setVisibility(View.VISIBLE);
                tv_foodAlias.setText(foodAliasText);
            }else {
                tv_foodAlias.setVisibility(View.GONE);
            }
        }
        else {
            foodName=info;
            tv_foodName.setText(info);
            tv_foodAlias.setVisibility(View.GONE);
        }

        String photo = kindDoman.getImgUrl();
        // Asset references are rebuilt as server URLs from their last path segment, so
        // "assets:/food/apple.png" becomes URL_FOOD_PIC + "/pic/publicFood/apple.png". Any other
        // value, null included, is used as it is.
        if(photo != null && photo.contains("assets:")) {
            String [] strs = photo.split("/");
            // If the last segment is empty or the text "null", imgUrl keeps its previous value,
            // which is null on first display.
            if(!strs[strs.length-1].equals("") && !strs[strs.length-1].equals("null")) {
                imgUrl = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/"+strs[strs.length-1];
                LogUtil.e(TAG,",photo="+photo+",imgUrl="+imgUrl);
            }
        }else {
            //图片
            imgUrl=photo;
        }
        LogUtil.e(TAG,"imgUrl=====================>"+imgUrl);
        GlideUtil.display(mContext, iv_foodImg,
                imgUrl, new GlideOptions(R.drawable.food_bg,
                        R.drawable.food_bg, 300));


        // Any exception in this block, such as a null room map, hides the date
        // section instead of ending the screen.
        try {
            //有效期
            if (kindDoman.getDateOfProduct() != null  && kindDoman.getDateOfProduct() > 0) {
                ll_foodSet.setVisibility(View.VISIBLE);
                ll_grayview1.setVisibility(View.VISIBLE);
                //舱室
                GetDeviceInfo getDeviceInfo = new GetDeviceInfo(mContext);
                Map<Integer, String> subRoom = null;
                // With no device the map is empty, so tv_wenqu keeps its layout text. "3A" devices
                // use the ice-bar rooms, and all other devices use the fridge rooms.
                if (mRecevieDeviceBean == null) {
                    subRoom = new HashMap<>();
                } else if ("3A".equals(mRecevieDeviceBean.getMainType())) {
                    subRoom = getDeviceInfo.getIceBarRoom(deviceFreezerJson);
                } else {
                    subRoom = getDeviceInfo.getFridgeRoom(mRecevieDeviceBean);
                }
                Set<Integer> subRoomKeys = subRoom.keySet();
                LogUtil.d(TAG,"舱室:"+kindDoman.getLocation());
                // Sets tv_wenqu to the room whose key equals the item's location. With no match,
                // the text is left untouched.
                for (Integer category : subRoomKeys) {
                    if (null!=kindDoman.getLocation()&&kindDoman.getLocation().equals(category)) {
                        tv_wenqu.setText(subRoom.get(category));
                    }
                }

                Long dateOfProduct = kindDoman.getDateOfProduct();
                // Both dates are formatted in the device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(dateOfProduct);
                String time = format.format(date);
                tv_productDate.setText(time);
                int shelfLife = kindDoman.getShelfLife();
                Calendar calendar = Calendar.getInstance();
                //从生产日期开始计算
                calendar.setTime(date);
                //加上保质期天数得到到期日
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + shelfLife);
                String endtime = format.format(calendar.getTime());
                tv_expireDate.setText(endtime);

            } else {
                ll_foodSet.setVisibility(View.GONE);
                ll_grayview1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ll_foodSet.setVisibility(View.GONE);
            ll_grayview1.setVisibility(View.GONE);
        }

        //得到食品注意信息，需要单独判断
        getTip();

        if (FoodFrom.getFridgeFromLvLian(mRecevieDeviceBean)) {
            //生成时间戳和签名
            SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String date = ft.format(new Date());
            timesTamp = date;
            sign = MD5Util.getSign(date, foodName);
            GetDeviceInfo getDeviceInfo = new GetDeviceInfo(mContext);
            // The Youyue lookup is keyed by the device MAC and the item's createTime, not by its
            // name.
            YouyueDetailBody youyueDetailBody = new YouyueDetailBody(getDeviceInfo.getMac(), kindDoman.getCreateTime());
            mPresenter.getYouyueDetail("http://food-manager.example:8100/service/", UserLoginConstant.getFoodManageToken(), youyueDetailBody);
        }
        // Runs in both modes, last, so that foodName and orderBeans are ready for the response.
        getRecipeByIngr();
    }

    /**
     * Shows the stored tag for foodName, or hides the tip section when there is none.
     */
    public void getTip() {
        LocalFoodDBManager manager = LocalFoodDBManager.getInstance(this);
        orderBeans = new PurchaseOrderBean();
        orderBeans.setName(foodName);
        // The tag is read from the same orderBeans object after this lookup call.
        manager.getOnedata(orderBeans,this);
        if (orderBeans.getFoodTag() != null  &&  !orderBeans.getFoodTag().equals("")) {
            tv_tip.setText(orderBeans.getFoodTag());
            rl_tip.setVisibility(View.VISIBLE);
        } else {
            rl_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Both exit paths, this button and the system back in onBackPressed, set
     * NewFoodManagerFragment.isAdd.
     */
    @OnClick(R.id.iv_backbtn)
    public void detailBack() {
        finish();
        NewFoodManagerFragment.isAdd= true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NewFoodManagerFragment.isAdd= true;
    }

    /**
     * Joins the effect names with "、", so entries A, B and C give "A、B、C", wrapped in the prefix
     * and postfix strings after three tabs and foodName. A null or empty list hides the section.
     */
    @Override
    public void showTest(List<GongXiaoInfo> result) {
        //拼接功效描述
        gongXiaoInfos = result;
        String gongxiao = "";//功效
        if (gongXiaoInfos != null  &&  gongXiaoInfos.size() != 0) {
            for (int i = 0; i < gongXiaoInfos.size(); i++) {
                GongXiaoInfo gongXiaoInfo = gongXiaoInfos.get(i);
                // Every entry except the last gets a trailing "、".
                if (i >= 0  &&  i < (gongXiaoInfos.size() - 1)) {
                    gongxiao += gongXiaoInfo.getGongxiao() + "、";
                } else if (i == (gongXiaoInfos.size() - 1)) {
                    gongxiao += gongXiaoInfo.getGongxiao();
                }
            }
            tv_advantage.setText("\t\t\t" + foodName + mContext.getString(R.string.gongxiao_prefix) + gongxiao + mContext.getString(
                    R.string.gongxiao_detail_postfix));
            rl_advantage.setVisibility(View.VISIBLE);
        } else {
            rl_advantage.setVisibility(View.GONE);
            Logger.d(TAG, "====showTest=gongxiao=");
        }
    }

    /**
     * Builds the nutrition sentence the same way as showTest, from the element names. A null or
     * empty list hides the section.
     */
    @Override
    public void showYuansuText(List<YuansuInfo> result) {
        yuansuInfos = result;
        String yuansu = "";//元素
        if (yuansuInfos != null  &&  yuansuInfos.size() != 0) {
            for (int i = 0; i < yuansuInfos.size(); i++) {
                YuansuInfo yuansuInfo = yuansuInfos.get(i);
                if (i >= 0  &&  i < (yuansuInfos.size() - 1)) {
                    yuansu += yuansuInfo.getElements() + "、";
                } else if (i == (yuansuInfos.size() - 1)) {
                    yuansu += yuansuInfo.getElements();
                }
            }

            tv_instruction.setText("\t\t\t" + foodName + mContext.getString(R.string.gongxiao_prefix) + yuansu + mContext.getString(
                    R.string.yuansu_detail_postfix));

            rl_instuction.setVisibility(View.VISIBLE);
        } else {
            rl_instuction.setVisibility(View.GONE);
            Logger.d(TAG, "====showYuansuText=");
        }
    }

    /**
     * Ignores any response with a non-zero errorno. Crowds are shown only when effects exist,
     * because the crowd block is nested inside the effects check.
     */
    @Override
    public void showYouyueDetail(UnilifeTotalResult<FoodInfo> result) {
        if (result.getErrorno() == 0) {
            //判断有游悦食材来的详情描述
            String yangSheng = "";//养生
            if (result.getData().getEffects() != null && result.getData().getEffects().size() != 0) {
                List<EffectBean> effects = result.getData().getEffects();
                for (int i = 0; i < effects.size(); i++) {
                    EffectBean effectBean = effects.get(i);
                    if (i >= 0  &&  i < (effects.size() - 1)) {
                        yangSheng += effectBean.getGongxiao() + "、";
                    } else if (i == (effects.size() - 1)) {
                        yangSheng += effectBean.getGongxiao();
                    }
                }
                tv_advantage.setText("\t\t\t" + yangSheng);
                rl_advantage.setVisibility(View.VISIBLE);
                // These lines also reverse a no-detail view that showRecipeList may already have
                // applied if the recipe response arrived first.
                hasYouyueDetail = true;
                ll_desc.setVisibility(View.VISIBLE);
                ll_nodetail.setVisibility(View.GONE);
                String group = "";//适合人群
                if (result.getData().getCrowds() != null && result.getData().getCrowds().size() != 0) {
                    List<CrowdsBean> crowds = result.getData().getCrowds();
                    for (int i = 0; i < crowds.size(); i++) {
                        CrowdsBean crowdsBean = crowds.get(i);
                        if (i >= 0  &&  i < (crowds.size() - 1)) {
                            group += crowdsBean.getBeneficial_group() + "、";
                        } else if (i == (crowds.size() - 1)) {
                            group += crowdsBean.getBeneficial_group();
                        }
                    }
                    tvGroup.setText("\t\t\t" + group);
                    llGroup.setVisibility(View.VISIBLE);
                } else {
                    llGroup.setVisibility(View.GONE);
                    Logger.d(TAG, "====showYouyueDetail===group=");
                }
            } else {
                rl_advantage.setVisibility(View.GONE);
                Logger.d(TAG, "=====showYouyueDetail===effect=");
            }

        }
    }

    /**
     * Cancels the dialog opened in initData whether or not result has data.
     */
    @Override
    public void showFoodDetail(FoodDetailData result) {
        DialogHelper.cancelRoundDialog();
        if(null!=result&&null!=result.getFood_info()) {
            foodDetailInfo = result.getFood_info();
            if (null!=foodDetailInfo.getFood_image()) {
                GlideUtil.display(mContext, iv_foodImg,
                        foodDetailInfo.getFood_image(), new GlideOptions(R.drawable.food_bg,
                                R.drawable.food_bg, 300));
            }
            // The taboo text replaces the alias that initViewData showed in tv_foodAlias, and
            // hides that view when the taboo is empty.
            if (foodDetailInfo.getFood_taboo()!=null&&!foodDetailInfo.getFood_taboo().equals("")) {
                tv_foodAlias.setVisibility(View.VISIBLE);
                tv_foodAlias.setText(foodDetailInfo.getFood_taboo());
            }else {
                tv_foodAlias.setVisibility(View.GONE);
            }
            if (foodDetailInfo.getFood_effect()!=null&&!foodDetailInfo.getFood_effect().equals("")) {
                rl_advantage.setVisibility(View.VISIBLE);
                tv_advantage.setText(foodDetailInfo.getFood_effect());
            }else {
                rl_advantage.setVisibility(View.GONE);
            }
            if (foodDetailInfo.getFood_nutrition()!=null&&!foodDetailInfo.getFood_nutrition().equals("")) {
                rl_instuction.setVisibility(View.VISIBLE);
                tv_instruction.setText(foodDetailInfo.getFood_nutrition());
            }else {
                rl_instuction.setVisibility(View.GONE);
            }
        }
        if(null!=result&&null!=result.getFood_info()) {
            // The analytics map reads the room name from tv_wenqu, which initViewData set earlier.
            Map<String, String> comment=new HashMap<>();
            comment.put("foodName",result.getFood_info().getFood_name());
            comment.put("foodID",result.getFood_info().getFridge_food_id());
            comment.put("cabinName",tv_wenqu.getText().toString());
            comment.put("delayName",result.getFood_info().getFood_end_time());
            MobEventHelper.onEventMap(this, "FoodDetail",comment);
        }
    }

    /**
     * In non-LvLian mode a failure cancels the dialog, shows a toast and closes the screen. In
     * LvLian mode it is ignored.
     */
    @Override
    public void onFailure(Throwable t) {
        if (!FoodFrom.getFridgeFromLvLian(mRecevieDeviceBean)) {
            DialogHelper.cancelRoundDialog();
            Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Shows up to 8 recipes in one row. With none, it decides from the earlier results whether the
     * no-detail view replaces the description.
     */
    @Override
    public void showRecipeList(RecipeListData recipeListData) {
        all_cookBooks = new ArrayList<>();
        LogUtil.e(TAG,"data=========================>"+(recipeListData==null?null:recipeListData.getCookbook_list()));

        // cookBooks is replaced only by a non-empty list, so an empty response keeps any earlier
        // list.
        if (recipeListData!=null&&recipeListData.getCookbook_list()!=null&&recipeListData.getCookbook_list().size()!=0){
            cookBooks = recipeListData.getCookbook_list();
        }

        if (cookBooks != null  &&  cookBooks.size() != 0) {
            int size;
            if (cookBooks.size() > 8) {
                size = 8;
            } else {
                size = cookBooks.size();
            }
            for (int i = 0; i < size; i++) {
                CookBook book = cookBooks.get(i);
                all_cookBooks.add(book);
            }

            // One column per recipe keeps all of them on a single row.
            gv_menuList.setNumColumns(size);
            //获取屏幕参数
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            //将dp转换为像素
            int widthPixels = (int) ((size*84) * metrics.density);
            //根据菜谱个数动态设置菜谱列表gridview的参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    widthPixels, LinearLayout.LayoutParams.MATCH_PARENT);
            gv_menuList.setLayoutParams(params);
            // The column width and spacing are passed as raw pixels, unlike the dp-based total
            // width above.
            gv_menuList.setColumnWidth(80);
            gv_menuList.setHorizontalSpacing(5);

            // 设置列表适配器
            menuAdapter = new MenuAdapter(all_cookBooks, mContext);
            gv_menuList.setAdapter(menuAdapter);
            ll_recipe.setVisibility(View.VISIBLE);
        } else {
            ll_recipe.setVisibility(View.GONE);

            // In LvLian mode the no-detail view needs every result list empty, no Youyue detail
            // and no tip. Otherwise it needs no effect and no nutrition text, no menus and no tip.
            if (FoodFrom.getFridgeFromLvLian(mRecevieDeviceBean)) {
                if ((menuInfos == null || menuInfos.size() == 0)) {
                    if ((yuansuInfos == null || yuansuInfos.size() == 0)) {
                        if (gongXiaoInfos == null || gongXiaoInfos.size() == 0) {
                            if (!hasYouyueDetail && (orderBeans.getFoodTag() == null || orderBeans.getFoodTag().equals(""))) {
                                ll_desc.setVisibility(View.GONE);
                                ll_nodetail.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                if (null==foodDetailInfo||((foodDetailInfo.getFood_effect()==null||foodDetailInfo.getFood_effect().equals("")) && (foodDetailInfo.getFood_nutrition()==null||foodDetailInfo.getFood_nutrition().equals("")))) {
                    if (menuInfos == null  ||  menuInfos.size() == 0) {
                        if (orderBeans.getFoodTag() == null  ||  orderBeans.getFoodTag().equals("")) {
                            ll_desc.setVisibility(View.GONE);
                            ll_nodetail.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void showHotTag(HotwordData recipeListData) {

    }

    /**
     * Pairs with onPause to open and close the analytics session for this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
