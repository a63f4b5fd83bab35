/*
 * Binds the search-history header. A click on the delete icon posts a "deleteSearchHistory"
 * SearchHistoryEvent right away, then wiggles the icon and posts "clearHistoryView" when the
 * animation ends. Both events go out through the default EventBus, with empty second and third
 * fields. The cast in bindView needs SearchHistoryHeaderViewHolder as the registered holder.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.smart.haier.zhenwei.search.SearchFragment;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.greenrobot.eventbus.EventBus;

public class SearchHistoryHeaderViewHolderCell extends BaseCell {
    @Override
    public void bindView(@NonNull View view) {
        SearchHistoryHeaderViewHolder headerViewHolder = (SearchHistoryHeaderViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        RxViewUtils.click(headerViewHolder.mSearchHistoryDelete, v -> {
            postEvent("deleteSearchHistory");
            deleteHistoryAnimation(headerViewHolder.mSearchHistoryDelete);
        });

    }

    private void deleteHistoryAnimation(ImageView mSearchHistoryDelete) {
        // Rotates between 0 and 10 degrees around the icon's centre, since both pivots are 0.5
        // relative to the view itself.
        final RotateAnimation rotateAnimation = new RotateAnimation(0f, 10f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        // CycleInterpolator(2) turns the rotation into two back-and-forth swings within the 300
        // ms, ending where it started.
        rotateAnimation.setInterpolator(new CycleInterpolator(2));
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                L.d("ContentValues DELETE onAnimationStart");
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                L.d("ContentValues DELETE onAnimationEnd");
                // The history view is cleared only when the animation ends, so the wiggle is seen
                // before the list disappears.
                postEvent("clearHistoryView");

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                L.d("ContentValues DELETE onAnimationRepeat");
            }
        });
        // Clears any running animation first, so a repeated click restarts the wiggle from the
        // start.
        mSearchHistoryDelete.clearAnimation();
        mSearchHistoryDelete.startAnimation(rotateAnimation);
    }

    private void postEvent(String eventType) {
        EventBus.getDefault().post(new SearchFragment.SearchHistoryEvent(eventType, "", ""));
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
