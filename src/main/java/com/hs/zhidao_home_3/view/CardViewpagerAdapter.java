/*
 * Shows a list of rank-card beans in a ViewPager, two cards per page. Each page inflates one
 * layout holding two ZhidaoCardView cards and fills them with items position*2 and position*2+1.
 * The adapter keeps references to the cards of the page that was last instantiated or made
 * primary. It sends prize-pop visibility calls and the prize callback to those cards. Because
 * getItemPosition returns POSITION_NONE, calling notifyDataSetChanged after setData rebuilds every
 * page.
 */
package com.hs.zhidao_home_3.view;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.Utils;
import com.hs.zhidao_home_3.R;

import java.util.List;

public class CardViewpagerAdapter extends PagerAdapter {
    private Activity mContext;
    private List<MotifRankListBean> data;
    /**
     * Overwritten by both instantiateItem and setPrimaryItem, so these refer to the cards of
     * whichever page was handled last.
     */
    private ZhidaoCardView card_view;
    private ZhidaoCardView card_view2;
    /**
     * The card last picked by the three-argument setPrizePopViseble; the one-argument variant
     * hides or shows the pop on it.
     */
    private ZhidaoCardView prize_card;
    private ZhidaoCardView.IGetPrize iGetPrize;

    public CardViewpagerAdapter(FragmentActivity mContext) {
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // Ceiling of half the item count: 5 items give 2 + 1 = 3 pages, 4 items give 2, and null
        // data gives 0, so the pager asks for no pages before setData.
        int size = 0;
        if (data != null) {
            if (data.size() % 2 == 0) {
                size = data.size() / 2;
            } else if (data.size() % 2 != 0) {
                size = (data.size() / 2) + 1;
            }
        }
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container below; the returned view is
        // the key object that isViewFromObject compares.
        View view = View.inflate(mContext, R.layout.cardview, null);
        card_view = view.findViewById(R.id.card_view_1);
        card_view2 = view.findViewById(R.id.card_view_2);
        card_view.setIGetPrize(iGetPrize);
        card_view2.setIGetPrize(iGetPrize);
        // Both cards share one params object, each 45% of the screen width and 37% of the screen
        // height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (Utils.getScreenWidth() * 0.45), (int) (Utils.getScreenHeight() * 0.37));
        card_view.setLayoutParams(params);
        card_view2.setLayoutParams(params);

        Log.d("CardViewpagerAdapter", "instantiateItem");
        // Example with 5 items: page 2 puts item 4 on the first card, and since item 5 does not
        // exist the second card is GONE.
        if (data.size() > position * 2) {
            card_view.setData(data.get(position * 2));
        }
        if (data.size() > position * 2 + 1) {
            card_view2.setData(data.get(position * 2 + 1));
            card_view2.setVisibility(View.VISIBLE);
        } else {
            card_view2.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object != null) {
            // The pager also instantiates neighbouring pages, so the visible page's cards replace
            // whatever the last instantiateItem stored.
            card_view = ((View) object).findViewById(R.id.card_view_1);
            card_view2 = ((View) object).findViewById(R.id.card_view_2);
        }
    }

    public void setData(List<MotifRankListBean> data) {
        this.data = data;
    }

    public List<MotifRankListBean> getData() {
        return data;
    }

    /**
     * 设置领奖弹出框是否可见，可见的时候设置data数据
     */
    public void setPrizePopViseble(int visible, MotifRankListBean rankListBean, RelativeLayout ll_get_prize) {
        // card_view and card_view2 point at the cards of the current page; odd-indexed items sit on
        // the second card. Nothing is forwarded before any page has been instantiated.
        ZhidaoCardView target = card_view;
        // indexOf uses equals; an item not in the list gives -1, and -1 % 2 is -1 in Java, so it
        // goes to the first card. Index 3 selects card_view2.
        if (data != null && data.indexOf(rankListBean) % 2 == 1)
            target = card_view2;
        prize_card = target;
        if (target != null)
            target.setPrizePopViseble(visible, rankListBean, ll_get_prize);
    }

    /**
     * 设置是否可见
     */
    public void setPrizePopViseble(int visible) {
        // Falls back to the current first card when no card has been targeted yet.
        if (prize_card != null)
            prize_card.setPrizePopViseble(visible);
        else if (card_view != null)
            card_view.setPrizePopViseble(visible);
    }

    public void setIGetPrize(ZhidaoCardView.IGetPrize iGetPrize) {
        // Stored so that cards built later by instantiateItem receive it, and also pushed to the
        // cards that already exist.
        this.iGetPrize = iGetPrize;
        if (card_view != null)
            card_view.setIGetPrize(iGetPrize);
        if (card_view2 != null)
            card_view2.setIGetPrize(iGetPrize);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and recreate every page on notifyDataSetChanged, so new or
        // shortened data reaches pages already on screen.
        return POSITION_NONE;
    }
}
