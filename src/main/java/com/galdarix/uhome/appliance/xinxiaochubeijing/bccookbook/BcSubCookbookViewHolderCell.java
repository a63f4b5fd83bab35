/*
 * Binds one recipe entry: bindView takes the "msg" JSON object from the cell's data, maps it with
 * Gson onto CookBook, and fills the holder's image, title, optional effect line and video badge. A
 * tap on the row opens CookbookDetailsActivity for that recipe's id.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.bccookbook;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

public class BcSubCookbookViewHolderCell extends BaseCell {

    /**
     * One food_bg placeholder covers loading, failed and empty image URLs, and caching in memory
     * and on disk avoids reloading when rows are rebound.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.food_bg)
            .showImageForEmptyUri(R.drawable.food_bg)
            .showImageOnLoading(R.drawable.food_bg)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    @Override
    public void bindView(@NonNull View view) {
        // ViewHolderCreator stored the holder on the view when it was created, so no view lookups
        // happen here.
        BcSubCookbookViewHolder holder = (BcSubCookbookViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject data = optJsonObjectParam("msg");
        Gson gson = new Gson();
        CookBook cookBook = gson.fromJson(data.toString(), CookBook.class);
        ImageLoader.getInstance().displayImage(cookBook.getCookbook_image(), holder.mRecipesImage, options);

        holder.mRecipesTitleText.setText(cookBook.getCookbook_name());

        // A null or empty effect hides the line with GONE, so the layout closes up around it.
        if (cookBook.getCookbook_effect() != null && !cookBook.getCookbook_effect().equals("")) {
            holder.mRecipesEffectText.setVisibility(View.VISIBLE);
            holder.mRecipesEffectText.setText(cookBook.getCookbook_effect());
        } else {
            holder.mRecipesEffectText.setVisibility(View.GONE);
        }

        // Only the value 1 shows the play icon; any other value hides it.
        if (cookBook.getHave_video() == 1) {
            holder.mPlayImage.setVisibility(View.VISIBLE);
        } else {
            holder.mPlayImage.setVisibility(View.GONE);
        }

        //设置点击事件
        view.setOnClickListener(v -> CookbookDetailsActivity.startActivity(view.getContext(),
                cookBook.getCookbook_id(),
                5
                )
        );
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }


    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }
}
