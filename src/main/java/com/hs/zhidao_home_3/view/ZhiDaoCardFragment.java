/*
 * Shows rank cards two per page in a ViewPager with a RectIndicator and handles prize claims.
 * setup finds the views and creates the adapter. setCardData, which does nothing before setup,
 * loads the list, sizes the dots and installs a callback that asks the presenter for a coupon. The
 * presenter replies through the IGetPrizeView callbacks. Every reply hides the prize pop; a
 * success also removes the first type-5 card and opens a dialog that can start the shop-detail
 * screen. Selecting a page updates the dots, may show the prize pop and collects analytics
 * properties for that page.
 */
package com.hs.zhidao_home_3.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz.answer.bean.PrizeCouponModel;
import com.hs.biz.answer.presenter.GetPrizeCouponPresenter;
import com.hs.biz.answer.view.IGetPrizeView;
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.utils.Utils;
import com.hs.zhidao_home_3.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiDaoCardFragment extends BaseFragment implements IGetPrizeView {
    private ViewPager viewpager;
    private RectIndicator indicator;
    private CardViewpagerAdapter adapter;
    //是否首次加载数据
    private boolean isFirstLoad = true;
    //判断Prize的pop是否已经显示过
    private boolean isPrizePopShowed;
    private Context mContext;
    private View rootView;
    @Autowired
    private GetPrizeCouponPresenter mPrizeCouponPresenter;

    private int currentPageNum;//当前页选择的页标
    private int lastPageNum;//上一个面页选中的页标
    /**
     * Millisecond times of page selections; lastTime stays 0 until the first selection finishes.
     */
    private long currentTime;
    private long lastTime;

    public ZhiDaoCardFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhidao_card_layout;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle saveInstanceState) {
        this.rootView = rootView;
        mContext = rootView.getContext();
        initView(rootView);
        initListener();
    }

    private void initListener() {
        //设置子pagerview之间的间距
        viewpager.setPageMargin(Utils.dpToPx(mContext, 20));
        // The adapter exists only after this runs, which is why setCardData returns early before
        // setup.
        adapter = new CardViewpagerAdapter(getActivity());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Dots match pages one to one, because setCardData sizes them with the same
                // ceiling-of-half count the adapter uses.
                indicator.setCurrentTab(i);
                currentPageNum = i;
                currentTime = System.currentTimeMillis();
                // The prize pop is shown at most once per fragment instance: the first time a
                // card on page i (items i * 2 and i * 2 + 1) has type 5.
                if (!isPrizePopShowed && (adapter.getData().get(i * 2).getType() == 5
                        || (i * 2 + 1 < adapter.getData().size() && adapter.getData().get(i * 2 + 1).getType() == 5))) {
                    adapter.setPrizePopViseble(View.VISIBLE);
                    isPrizePopShowed = true;
                }
                sensors_changeCard(i);
                // Saved only after sensors_changeCard, so during that call these still hold the
                // previous selection.
                lastPageNum = currentPageNum;
                lastTime = currentTime;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 神策-切换卡片
     */
    private void sensors_changeCard(int pos) {
        Map<String, Object> properties = new HashMap<>();
        // pos is a page index; the first card of that page is at item index pos * 2.
        int item = pos * 2;
        properties.put("Subject_category", adapter.getData().get(item).getRankName());
        // Only types 1 and 2 add an Answer_type entry; other types send none.
        if (adapter.getData().get(item).getType() == 1) {
            properties.put("Answer_type", "训练题");
        } else if (adapter.getData().get(item).getType() == 2) {
            properties.put("Answer_type", "有奖题");
        }
        if (adapter.getData().get(item).getYcZdMotifRankPrize() != null)
            properties.put("Name_of_the_prize", adapter.getData().get(item).getYcZdMotifRankPrize().getPrizeName());
        properties.put("Card_position", pos + 1);
        if (lastTime != 0) {
        }
    }

    private void initView(View view) {
        viewpager = view.findViewById(R.id.viewpager);
        indicator = view.findViewById(R.id.indicator);
    }

    public void setCardData(List<MotifRankListBean> data, int index) {
        // Returns quietly before setup or for a null list.
        if (adapter == null || data == null)
            return;
        int total = 0;
        // Ceiling of half the size: 7 items give 3 + 1 = 4 dots.
        if (data.size() % 2 == 0) {
            total = (data.size() / 2);
        } else if (data.size() % 2 != 0) {
            total = (data.size() / 2) + 1;
        }
        // Dots are 12dp by 4dp with 5dp on each side, and dot index is highlighted.
        indicator.setSize(Utils.dpToPx(mContext, 12), Utils.dpToPx(mContext, 4), Utils.dpToPx(mContext, 5), total, index);
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        isFirstLoad = false;
        // Kept by the adapter for every card it shows.
        adapter.setIGetPrize(new ZhidaoCardView.IGetPrize() {
            @Override
            public void getPrize(long prizeId) {
                long userId = 0;
                // userId is 0 when no id is stored; a stored id that is not numeric makes
                // parseLong throw.
                if (!TextUtils.isEmpty(UserUtils.userId())) {
                    userId = Long.parseLong(UserUtils.userId());
                }
                mPrizeCouponPresenter.getPrizeCoupon(userId, prizeId);
            }
        });
    }


    /**
     * 查找当前需要显示的卡片在整个集合中的位置，并自动跳转到当前卡片
     */
    private void findLimitCard(List<MotifRankListBean> data) {
        int currentPosition = -1;
        for (int position = 0; position < data.size(); position++) {
            int type = data.get(position).getType();
            if (type == 5 || type == 2 || type == 7) {
                currentPosition = position;
                break;
            }else if (type == 4){
                currentPosition = position - 1;
                break;
            }
        }
        if (currentPosition != -1)
            viewpager.setCurrentItem(currentPosition);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha attribute of the whole activity window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 领奖成功-回调
     */
    @Override
    public void onGetPrizeSuccess(PrizeCouponModel prizeCouponModel) {
        Log.d("onGetPrizeSuccess", prizeCouponModel.toString());
        // Hides the pop before the card list changes, then removes the claimed card and shows the
        // dialog.
        adapter.setPrizePopViseble(View.GONE);
        deleteAvardedCard();
        showDialog(prizeCouponModel);
    }

    /**
     * 领奖失败-回调
     */
    @Override
    public void onGetPrizeNull(boolean isLogin) {
        Log.d("onGetPrizeNull", "onGetPrizeNull");
        adapter.setPrizePopViseble(View.GONE);
        ToastUtil.show("领取失败", Toast.LENGTH_SHORT);
    }

    /**
     * 领奖错误-回调
     */
    @Override
    public void onGetPrizeFail(String msg, boolean isLoginError) {
        Log.d("onGetPrizeFail", "onGetPrizeFail");
        adapter.setPrizePopViseble(View.GONE);
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 领奖成功后，删除该有奖卡片
     */
    private void deleteAvardedCard() {
        // The adapter's own list is changed in place, and only the first type-5 card is removed.
        // Example: 5 items with type 5 at index 2 become 4 items, so the adapter reports 2 pages
        // instead of 3, and POSITION_NONE makes the pages rebuild.
        List<MotifRankListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 5) {
                data.remove(i);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 兑奖提示窗
     */
    private void showDialog(final PrizeCouponModel prizeCouponModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("获奖以优惠券的形式发放到您的账户，是否立即兑换？");
        builder.setTitle("领奖提示");
        //设置确定按钮
        builder.setPositiveButton("去兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // An implicit intent matched by action string; the product id goes in the pid
                // extra.
                intent.setAction("com.hs.shopdetail");
                int skuId = 0;
                try {
                    // If the coupon's sku id is not a number, the exception is printed and pid is
                    // sent as 0.
                    skuId = Integer.parseInt(prizeCouponModel.getCoupon().getSku_id());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                intent.putExtra("pid", skuId);
                getActivity().startActivity(intent);
            }
        });

        // 设置取消按钮
        builder.setNegativeButton("暂不兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 关闭提示框
                dialog.dismiss();
            }
        });
        // Lets back and outside touches close the dialog without choosing either button.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // 显示提示框
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
