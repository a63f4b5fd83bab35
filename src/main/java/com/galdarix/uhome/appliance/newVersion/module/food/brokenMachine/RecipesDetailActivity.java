package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseMvpActivity;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.adapter.CookStepAdapter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookBookDetail;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.body.DetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.body.VideoBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.constract.CookDetailContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.presenter.CookDetailPresenter;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.AccessoryCookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.MainCookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter.IngredientsAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter.SettingAdapter;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.view.MyMediaPlayer;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayer;

/**
 * Recipe detail, opened with the extra "cookbook_id": picture or video, name and introduction,
 * ingredients, the blender settings of blender recipes, the steps and the tips; the star adds the
 * recipe to the user's collection or takes it out.
 */
public class RecipesDetailActivity extends BaseMvpActivity<CookDetailContract.ICookDetailView, CookDetailPresenter>
        implements CookDetailContract.ICookDetailView {

    private static final String KEY = "http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/";

    private String cookbookId;
    private boolean collected;

    private TextView mTitleText;
    private ImageView mCollectImage;
    private ImageView mRecipeImage;
    private MyMediaPlayer mMediaPlayer;
    private TextView mNameText;
    private TextView mIntroduceText;
    private GridView mIngredientsGrid;
    private View mSettingLayout;
    private ListView mSettingList;
    private ListView mStepList;
    private TextView mTipsText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new CookDetailPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleText = (TextView) findViewById(R.id.recipes_detail_title);
        mCollectImage = (ImageView) findViewById(R.id.recipes_detail_collect);
        mRecipeImage = (ImageView) findViewById(R.id.recipes_detail_image);
        mMediaPlayer = (MyMediaPlayer) findViewById(R.id.recipes_detail_player);
        mNameText = (TextView) findViewById(R.id.recipes_detail_name);
        mIntroduceText = (TextView) findViewById(R.id.recipes_detail_introduce);
        mIngredientsGrid = (GridView) findViewById(R.id.recipes_detail_ingredients);
        mSettingLayout = findViewById(R.id.recipes_detail_setting_layout);
        mSettingList = (ListView) findViewById(R.id.recipes_detail_setting_list);
        mStepList = (ListView) findViewById(R.id.recipes_detail_steps);
        mTipsText = (TextView) findViewById(R.id.recipes_detail_tips);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.recipes_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCollectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BjDataBody body = BJServerBodyUtils.getBjDataBody(new DetailData(cookbookId, UserLoginConstant.getNew_userid()), true);
                if (collected) {
                    mPresenter.delCookCollect(KEY, body);
                } else {
                    mPresenter.addCookCollect(KEY, body);
                }
            }
        });
    }

    @Override
    protected void initData() {
        cookbookId = getIntent().getStringExtra("cookbook_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only once the base onCreate has returned.
        mPresenter.getCookDetail(KEY, BJServerBodyUtils.getBjDataBody(new DetailData(cookbookId, UserLoginConstant.getNew_userid()), true));
    }

    @Override
    public void showCookDetail(CookDetailData cookDetailData) {
        if (cookDetailData == null || cookDetailData.getCookbook_detail() == null) {
            return;
        }
        CookBookDetail detail = cookDetailData.getCookbook_detail();
        mTitleText.setText(detail.getCookbook_name());
        mNameText.setText(detail.getCookbook_name());
        mIntroduceText.setText(detail.getCook_introduce());
        Glide.with(this).load(detail.getCookbook_image()).into(mRecipeImage);
        setCollected(detail.getCollect_state() == 1);

        // Main ingredients first, then the accessories, each shown as a name and a dosage.
        List<MainCookBook> ingredients = new ArrayList<>();
        if (detail.getCookbook_main_list() != null) {
            ingredients.addAll(detail.getCookbook_main_list());
        }
        if (detail.getCookbook_accessory_list() != null) {
            for (AccessoryCookBook accessory : detail.getCookbook_accessory_list()) {
                MainCookBook item = new MainCookBook();
                item.setMain_name(accessory.getAccessory_name());
                item.setMain_dosage(accessory.getAccessory_dosage());
                ingredients.add(item);
            }
        }
        mIngredientsGrid.setAdapter(new IngredientsAdapter(this, ingredients));
        // The lists sit in one scrolling page, so each is made as tall as its rows.
        ListViewTool.setGridViewHeight(mIngredientsGrid, 0);

        if (CookBookDetail.COOK_CLASS_BROKEN_MACHINE.equals(detail.getCook_class())
                && detail.getCookbook_setup_list() != null && !detail.getCookbook_setup_list().isEmpty()) {
            mSettingLayout.setVisibility(View.VISIBLE);
            mSettingList.setAdapter(new SettingAdapter(this, detail.getCookbook_setup_list()));
            ListViewTool.setListViewHeight(mSettingList);
        } else {
            mSettingLayout.setVisibility(View.GONE);
        }

        mStepList.setAdapter(new CookStepAdapter(this, detail.getCookbook_step_list()));
        ListViewTool.setListViewHeight(mStepList);
        mTipsText.setText(detail.getCook_tips());

        if (detail.getHave_video() == 1) {
            mPresenter.getVideo(KEY, BJServerBodyUtils.getBjDataBody(new VideoBody(cookbookId), true));
        }
    }

    @Override
    public void showCollectState(String state) {
        if ("200".equals(state)) {
            setCollected(true);
        }
    }

    @Override
    public void showCollectDelState(String state) {
        if ("200".equals(state)) {
            setCollected(false);
        }
    }

    @Override
    public void showVideoUrl(VideoData videoUrl) {
        if (videoUrl == null || TextUtils.isEmpty(videoUrl.getPlay_url())) {
            return;
        }
        mRecipeImage.setVisibility(View.GONE);
        mMediaPlayer.setVisibility(View.VISIBLE);
        mMediaPlayer.setUp(videoUrl.getPlay_url(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, mTitleText.getText());
    }

    @Override
    public void onFailure(Throwable t) {
        Toast.makeText(this, R.string.recipes_detail_failure, Toast.LENGTH_SHORT).show();
    }

    private void setCollected(boolean collected) {
        this.collected = collected;
        mCollectImage.setSelected(collected);
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
