/*
 * Binds a challenge navigation bar. bindView reads the category id from the cell's "msg" JSON and
 * makes the fresh and most-praise labels open FreshActivity, each with its own title string and
 * content endpoint, filtered by that category. The recommend label gets no listener here, and
 * postBindView and unbindView only defer to BaseCell.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.FreshActivity;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

public class ChallengeNavCell extends BaseCell {
    @Override
    public void bindView(@NonNull View view) {
        ChallengeNavViewHolder holder = (ChallengeNavViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        Context context = view.getContext();
        final JSONObject jsonObject = optJsonObjectParam("msg");
        // optInt gives 0 when category_id is absent, so both screens then request category 0.
        final int categoryId = jsonObject.optInt(ChallengeBannerCell.KEY_CATEGORY_ID);
        holder.textChallengeFresh.setOnClickListener(e -> {
            FreshActivity.startActivity(context, context.getString(R.string.fresh),
                    "http://api.recipes.example/content/findNewContent", categoryId);
        });
        holder.textChallengeMostPraise.setOnClickListener(e -> {
            FreshActivity.startActivity(context, context.getString(R.string.most_praise),
                    "http://api.recipes.example/content/findFabulousContent", categoryId);
        });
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
