/*
 * Shows one food card received through the intent, then loads recipes that use that food. initData
 * builds the shared image options and reads the serialized FoodCardDetail stored under
 * food_card_info. It then calls setFoodCardData, which fills the title, the image and three
 * optional text sections, and starts a recipe request through GroupFoodsPresenterImpl behind a
 * progress dialog. The IGroupFoodsView callbacks close that dialog: showRecipes lays out at most
 * eight recipes in a single row, and onFailure shows an error toast. When no card arrives, only
 * the no-information layout is shown and no request is made.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.adapter.MenuAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.body.GroupFoodBody;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.presenter.GroupFoodsPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.view.IGroupFoodsView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 食材卡片详细页面
 */
public class FoodCardDetailActivity extends BaseAppCompatActivity implements IGroupFoodsView {
    private String TAG = FoodCardDetailActivity.class.getSimpleName();

    @BindView(R.id.back_image)
    ImageView mBackImage;
    @BindView(R.id.food_name_text)
    TextView mTitleText;
    @BindView(R.id.food_image)
    ImageView mFoodCardImage;
    @BindView(R.id.food_benefit_layout)
    LinearLayout mFoodBenefitLayout;
    @BindView(R.id.food_benefit_info_text)
    TextView mBenefitInfoText;
    @BindView(R.id.food_description_layout)
    LinearLayout mFoodDescriptionLayout;
    @BindView(R.id.food_description_info_text)
    TextView mDescriptionInFoText;
    @BindView(R.id.food_tip_layout)
    LinearLayout mFoodTipLayout;
    @BindView(R.id.food_tip_info_text)
    TextView mFoodTipInfoText;

    @BindView(R.id.related_recipes_layout)
    LinearLayout mRelatedRecipesLayout;
    @BindView(R.id.related_recipes_text)
    TextView mRelatedRecipesText;
    @BindView(R.id.related_recipes_grid_view)
    GridView mRelatedRecipesGridView;
    @BindView(R.id.no_information_layout)
    LinearLayout mNoInfoLayout;

    /**
     * Built in initData before setFoodCardData runs, because the image load in setFoodCardData
     * uses it.
     */
    DisplayImageOptions imageOptions;

    /**
     * Null when the intent carries no food_card_info extra. setFoodCardData checks this before
     * anything else reads it.
     */
    private FoodCardDetail foodCardDetail;
    private GroupFoodsPresenterImpl groupFoodsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The presenter is given this activity both as constructor argument and as attached view,
        // so its results arrive through this class's IGroupFoodsView methods.
        groupFoodsPresenter = new GroupFoodsPresenterImpl(this);
        groupFoodsPresenter.attachView(this);

        // The same food_bg drawable covers loading, an empty URI and a failed load, so the image
        // slot always shows something. The loaded image is cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.food_bg)
                .showImageForEmptyUri(R.drawable.food_bg)
                .showImageOnFail(R.drawable.food_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The key matches the one FoodCardListActivity uses when it starts this screen. An extra
        // of another Serializable type would make this cast throw ClassCastException.
        foodCardDetail = (FoodCardDetail) getIntent().getSerializableExtra("food_card_info");
        setFoodCardData();
    }

    private void setFoodCardData() {
        // A missing card ends here with the no-information layout visible, so no recipe request or
        // progress dialog is started.
        if (foodCardDetail == null) {
            mNoInfoLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            mNoInfoLayout.setVisibility(View.GONE);
        }

        mTitleText.setText(foodCardDetail.getFoodName());
        ImageLoader.getInstance().displayImage("http://fs.example/" + foodCardDetail.getImageId(), mFoodCardImage, imageOptions);
        // Each of the three text sections is shown only when its text is non-null and has at least
        // one character. Otherwise the whole section is hidden, for example the benefit section
        // when getEffectDesc returns an empty string.
        if (foodCardDetail.getEffectDesc() != null && foodCardDetail.getEffectDesc().length() > 0) {
            mFoodBenefitLayout.setVisibility(View.VISIBLE);
            mBenefitInfoText.setText(foodCardDetail.getEffectDesc());
        } else {
            mFoodBenefitLayout.setVisibility(View.GONE);
        }
        if (foodCardDetail.getFoodDesc() != null && foodCardDetail.getFoodDesc().length() > 0) {
            mFoodDescriptionLayout.setVisibility(View.VISIBLE);
            mDescriptionInFoText.setText(foodCardDetail.getFoodDesc());
        } else {
            mFoodDescriptionLayout.setVisibility(View.GONE);
        }
        if (foodCardDetail.getChooseDesc() != null && foodCardDetail.getChooseDesc().length() > 0) {
            mFoodTipLayout.setVisibility(View.VISIBLE);
            mFoodTipInfoText.setText(foodCardDetail.getChooseDesc());
        } else {
            mFoodTipLayout.setVisibility(View.GONE);
        }
        // The string resource is a format pattern filled with the food name as its first argument.
        String relatedRecipesText = String.format(getString(R.string.related_broken_machine_recipes), foodCardDetail.getFoodName());
        mRelatedRecipesText.setText(relatedRecipesText);
        // Runs last, after the card's own fields are on screen, so they stay visible while the
        // recipes load.
        requestRecipesByFood();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_card_detail;
    }

    @Override
    protected void initListeners() {
        mBackImage.setOnClickListener(onBackClickListener);
    }

    /**
     * Wraps a GroupFoodBody built from the food name and the current user id into a BjDataBody. It
     * then shows the progress dialog and asks the presenter for recipes; onFailure and showRecipes
     * close that dialog.
     */
    private void requestRecipesByFood() {
        GroupFoodBody body = new GroupFoodBody(foodCardDetail.getFoodName(), UserLoginConstant.getNew_userid(), 1, 10, "4");
        BjDataBody bodyFinal = BJServerBodyUtils.getBjDataBody(body, true);
        DialogHelper.showRoundProcessDialog(this, mContext.getString(R.string.data_loading), false);
        groupFoodsPresenter.getRecipeListByFood("http://line.example:8888/CookbookResourcePlatform-api/v1/cookbook/", bodyFinal);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Any failure gets the same long toast with error_n2; the throwable is not inspected.
        DialogHelper.cancelRoundDialog();
        Toast toast = Toast.makeText(mContext, getResources().getString(R.string.error_n2), Toast.LENGTH_LONG);
        VdsAgent.showToast(toast);
    }

    @Override
    public void showRecipes(RecipeListData recipeListData) {
        DialogHelper.cancelRoundDialog();
        List<CookBook> recipeList = new ArrayList<>();
        // A null response, a null cookbook list and an empty list all collapse to the empty case
        // below.
        if ((recipeListData == null || recipeListData.getCookbook_list() == null || recipeListData.getCookbook_list().size() == 0)) {
            recipeList = new ArrayList<>();
        } else {
            recipeList = recipeListData.getCookbook_list();
        }
        if (recipeList == null || recipeList.size() == 0) {
            // With no recipes the related section is hidden. The no-information layout is shown
            // only when both the benefit and description sections are already hidden.
            mRelatedRecipesLayout.setVisibility(View.GONE);
            if (mFoodBenefitLayout.getVisibility() == View.GONE && mFoodDescriptionLayout.getVisibility() == View.GONE) {
                mNoInfoLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // 最多显示 8 个菜谱
        int recipesListSize = recipeList.size() > 8 ? 8 : recipeList.size();

        // Copies only the first recipesListSize items, which is at most eight: twelve results give
        // eight cells, three give three.
        List<CookBook> recipesList = new ArrayList<>();
        for (int i = 0; i < recipesListSize; i++) {
            recipesList.add(recipeList.get(i));
        }
        // One column per recipe keeps every recipe on a single horizontal row.
        mRelatedRecipesGridView.setNumColumns(recipesListSize);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Width in pixels is count × 84 × screen density. For example, 3 recipes at density 2.0
        // give 3 × 84 × 2 = 504 px; 12 recipes are capped at 8 and give 1344 px.
        int gridviewWidth = (int) (recipesListSize * (80 + 4) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.FILL_PARENT);
        mRelatedRecipesGridView.setLayoutParams(params);
        mRelatedRecipesGridView.setColumnWidth(80);
        mRelatedRecipesGridView.setHorizontalSpacing(5);
        // The adapter receives the capped copy, not the full server list.
        MenuAdapter recipeAdapter = new MenuAdapter(recipesList, mContext);
        mRelatedRecipesGridView.setAdapter(recipeAdapter);
        mRelatedRecipesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRecipesFail() {

    }

    // 返回按钮事件
    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        // Reports the click to VdsAgent before closing this screen.
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // MobEvent.onResume here and MobEvent.onPause below bracket each time the screen is in the
        // foreground.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobEvent.onPause(this);
    }
}
