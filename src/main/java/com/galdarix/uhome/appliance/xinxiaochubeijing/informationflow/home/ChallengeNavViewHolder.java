/*
 * Looks up the three challenge navigation labels by id once the root view is inflated and exposes
 * them as package-private fields for ChallengeNavCell, which attaches click listeners to the fresh
 * and most-praise labels.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class ChallengeNavViewHolder extends ViewHolderCreator.ViewHolder {
    TextView textChallengeRecommend;
    TextView textChallengeFresh;
    TextView textChallengeMostPraise;

    public ChallengeNavViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        textChallengeRecommend = (TextView) view.findViewById(R.id.text_challenge_recommend);
        textChallengeFresh = (TextView) view.findViewById(R.id.text_challenge_fresh);
        textChallengeMostPraise = (TextView) view.findViewById(R.id.text_challenge_most_praise);
    }
}
