/*
 * Renders one recipe item in a Tangram list and wires its actions. bindView reads the cell's "msg"
 * JSON, maps it to a CookBook with Gson, and fills the holder's image, name, effect, video marker,
 * boil time and counts. Tapping the item opens recipe details. The start text sends the
 * instructions to the kettle at once, while the reservation text opens the kettle order screen;
 * both then call notifyDataChange.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.device.KettleAddCookOrderActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

public class YshCookbookViewHolderCell extends BaseCell {

    /**
     * Default options: food_bg is shown while loading, on failure and for an empty URI, and images
     * are cached both in memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.food_bg)
            .showImageForEmptyUri(R.drawable.food_bg)
            .showImageOnLoading(R.drawable.food_bg)
            .cacheInMemory(true)
            .cacheOnDisk(true).build();

    public YshCookbookViewHolderCell() {
    }

    /**
     * Replaces the defaults as a whole, so the caller's options decide placeholders and caching.
     */
    public YshCookbookViewHolderCell(DisplayImageOptions options) {
        this.options = options;
    }

    /*
    *  每次 viewHolder onBindViewHolder时候需要调用的方法，需要实现，刷新Item对应布局
    */
    @Override
    public void bindView(@NonNull View view) {
        // The holder comes from the view built by the ViewHolderCreator that YshFragment registers
        // for this cell type.
        final YshCookbookViewHolder yshCookbookViewHolder =
                (YshCookbookViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject jsonObject = optJsonObjectParam("msg");
        // The payload is parsed again on every bind, so the bound values always come from the
        // cell's current data.
        final CookBook cookbook = new Gson().fromJson(jsonObject.toString(), CookBook.class);
        ImageLoader.getInstance().displayImage(cookbook.getCookbook_image(),
                yshCookbookViewHolder.mRecipesImage, options);
        yshCookbookViewHolder.mRecipesTitleText.setText(cookbook.getCookbook_name());
        // A null or empty effect hides the line instead of leaving a blank gap.
        if (cookbook.getCookbook_effect() == null || cookbook.getCookbook_effect().equals("")) {
            yshCookbookViewHolder.mRecipesEffectText.setVisibility(View.GONE);
        } else {
            yshCookbookViewHolder.mRecipesEffectText.setText(cookbook.getCookbook_effect());
            yshCookbookViewHolder.mRecipesEffectText.setVisibility(View.VISIBLE);
        }
        // Only have_video equal to 1 shows the play marker; any other value hides it.
        if (cookbook.getHave_video() == 1) {
            yshCookbookViewHolder.mPlayImage.setVisibility(View.VISIBLE);
        } else {
            yshCookbookViewHolder.mPlayImage.setVisibility(View.GONE);
        }

        // Warm time is shown only when a boil time exists. A boil time of "30" fills the boil_time
        // template with 30 and the warm time, while an empty boil time clears the text whatever
        // the warm time is.
        if (!TextUtils.isEmpty(cookbook.getBoil_time())) {
            String str = HaierApp.getContext().getString(R.string.boil_time);
            yshCookbookViewHolder.mTextViewYshTime.setText(
                    String.format(str, cookbook.getBoil_time(), cookbook.getWarm_time()));
        } else {
            yshCookbookViewHolder.mTextViewYshTime.setText("");
        }

        // Parts whose value is zero are left out: 12 collects and 30 views give "12人收藏 | 30人浏览",
        // and 0 and 0 give an empty text.
        String count = "";
        if (!TextUtils.isEmpty(cookbook.getCollect_count()) &&
                Utils.String2Int(cookbook.getCollect_count()) != 0) {
            count = cookbook.getCollect_count() + "人收藏";
        }
        String viewCount = cookbook.getView_count();
        if (!TextUtils.isEmpty(viewCount) && Utils.String2Int(viewCount) != 0) {
            count += " | " + viewCount + "人浏览";
        }
        yshCookbookViewHolder.mTextViewYshCount.setText(count);

        // 注册item的点击监听
        view.setOnClickListener((View v) -> {
            // Opens details by recipe id, passing the same 4 that YshFragment gives its presenter.
            CookbookDetailsActivity.
                    startActivity(view.getContext(), cookbook.getCookbook_id(), 4);
        });
        // Listeners are set again on every bind, so a recycled view always acts on the cookbook
        // bound last.
        yshCookbookViewHolder.mTextViewYshStart.setOnClickListener((View v) -> {
            clickStart(yshCookbookViewHolder, view.getContext(), cookbook);
        });
        yshCookbookViewHolder.mTextViewYshReservation.setOnClickListener((View v) -> {
            clickReservation(yshCookbookViewHolder, view.getContext(), cookbook);
        });

    }

    /**
     * 预约
     *
     * @param context context
     * @param cookbook cookbook
     */
    private void clickReservation(YshCookbookViewHolder yshCookbookViewHolder,
                                  Context context, CookBook cookbook) {
        // 显示设定界面
        if (cookbook != null) {
            // With a null cookbook nothing opens, but the data change below is still signalled.
            IntentHelper.startActivityWithExtraArray(context, KettleAddCookOrderActivity.class,
                    cookbook.getCookbook_name(), cookbook.getCookbook_image(),
                    cookbook.getCook_instructions());
        }
        notifyDataChange();
    }

    /**
     * 点击开始
     *
     * @param context context
     * @param cookbook recipe
     */
    private void clickStart(YshCookbookViewHolder yshCookbookViewHolder,
                            Context context, CookBook cookbook) {
        String instructions = null;
        if (cookbook != null) {
            instructions = cookbook.getCook_instructions();
            // Sends the instructions straight to the kettle through the KettleHelper singleton,
            // with no confirmation step first.
            KettleHelper.getInstance().sendKettleCookBoil(context, instructions, -1);
        }
        // Called whether or not a command was sent.
        notifyDataChange();
    }

    /* 需要实现，Cell的对应布局view绑定到父容器后调用的函数
    *
    */
    @Override
    public void postBindView(@NonNull View view) {
        // Only defers to the base class; this cell keeps no per-view state to set up.
        super.postBindView(view);
    }

    /*
    *  需要实现，从父容器上解绑Cell的对应布局view后调用的函数
    */
    @Override
    public void unbindView(@NonNull View view) {
        // Nothing is released here; the listeners set in bindView are simply replaced on the next
        // bind.
        super.unbindView(view);
    }
}
