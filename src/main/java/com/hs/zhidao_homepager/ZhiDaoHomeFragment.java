/*
 * Shows the user's question cards in a swipeable pager and handles prize claims for those cards.
 * Data flows in from ZhiDaoHomePresenter for the current user id, is loaded in setup, and is
 * fetched again on each resume once a first response has arrived. Prize claims go from the adapter
 * callback to GetPrizeCouponPresenter, whose callbacks hide the prize popup and report the outcome
 * for the card at currentPageNum; on success the awarded card is also dropped and an exchange
 * dialog is offered. Page selections drive timing fields and an analytics event, and a stored flag
 * gates a one-time guide popup that dims the window.
 */
package com.hs.zhidao_homepager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz.answer.bean.PrizeCouponModel;
import helper.ZhiDaoHomeModel;
import com.hs.biz.answer.presenter.GetPrizeCouponPresenter;
import com.hs.biz.answer.presenter.ZhiDaoHomePresenter;
import com.hs.biz.answer.view.IGetPrizeView;
import com.hs.biz.answer.view.IZhiDaoHomeView;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.zhidao_homepager.view.NetBrokenView;
import com.hs.zhidao_homepager.view.ViewPagerTransform;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiDaoHomeFragment extends BaseFragment implements IGetPrizeView, IZhiDaoHomeView {


    @Autowired
    private ZhiDaoHomePresenter zhiDaoHomePresenter;
    @Autowired
    private GetPrizeCouponPresenter mPrizeCouponPresenter;
    /**
     * Stays true until the first success or empty response arrives. While true, onResume skips its
     * refetch because setup already requested the list, and only the first success jumps to a
     * target card. A failed first load leaves it true, so later fetches come only from the refresh
     * button.
     */
    private boolean isFirstLoad = true;

    public ZhiDaoHomeFragment() {
        AnnotionProcessor.of(this);
    }

    private ViewPagerTransform viewpager;
    private TextView answer_record;
    private ImageView img_guide;
    private NetBrokenView netBrokenView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhidao_home;
    }

    private View rootView;
    private ViewpagerAdapter adapter;
    /**
     * Set the first time a type 5 card is selected and never cleared here, so page selection
     * raises the prize popup at most once per fragment instance.
     */
    private boolean isPrizePopShowed;
    /**
     * Timestamps in milliseconds of the current and previous page selection. lastTime is 0 until
     * the first selection completes, which marks the first card-change event as having no previous
     * time.
     */
    private long currentTime;
    private long lastTime;
    /**
     * Position of the selected card; prizeSensors reads it later to describe the card being
     * claimed.
     */
    private int currentPageNum;
    private int lastPageNum;

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        rootView = v;
        initView(v);
        initListener();
        zhiDaoHomePresenter.getZhiDaoHomePageList(UserUtils.userId());

        // Starts a timer under the same key that onDestroy ends.
        StatisticsUtils.trackTimeBegin(getActivity(),"ZhiDaoHomeFragment1");
    }

    private void initListener() {
        // A page limit of 20 keeps up to 20 cards on each side of the current one attached, so
        // swiping back and forth does not rebuild nearby cards.
        viewpager.setPageMargin(DensityUtil.dp2px(20));
        viewpager.setOffscreenPageLimit(20);
        adapter = new ViewpagerAdapter(getActivity());
        viewpager.setAdapter(adapter);
        netBrokenView.setOnRefreshClick(new NetBrokenView.OnRefreshClick() {
            @Override
            public void refreshClick() {
                zhiDaoHomePresenter.getZhiDaoHomePageList(UserUtils.userId());
            }
        });
        answer_record.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Logged-out users are sent to the login screen instead of the answer record; both
                // are reached by implicit intent actions.
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("hs.act.xxc.answer.record");
                    getActivity().startActivity(intent);
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPageNum = position;
                currentTime = System.currentTimeMillis();

                // Reads the card type from the adapter's current list at the selected position, so
                // the list must already hold that index.
                if (!isPrizePopShowed && adapter.getData().get(position).getType() == 5) {
                    adapter.setPrizePopViseble(View.VISIBLE);
                    isPrizePopShowed = true;
                }
                // Runs before lastTime is overwritten, so the event still sees the previous
                // selection time.
                sensors_changeCard(position);

                lastPageNum = currentPageNum;
                lastTime = currentTime;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setIGetPrize(new ViewpagerAdapter.IGetPrize() {
            @Override
            public void getPrize(long rankId) {
                // Falls back to 0 when there is no user id; a non-empty id is parsed as a long, so
                // it must be a decimal number.
                long id2 = 0;
                if (!TextUtils.isEmpty(UserUtils.userId())) {
                    id2 = Long.parseLong(UserUtils.userId());
                }
                mPrizeCouponPresenter.getPrizeCoupon(id2, rankId);
            }
        });

        img_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), NewUserGuideActivity.class);
                startActivity(intent);
            }
        });
    }

    private void sensors_changeCard(int position) {
        //答题页面卡片滑动事件

        Map<String, Object> properties = new HashMap<String, Object>();
        // The category comes from position and the remaining fields from currentPageNum;
        // onPageSelected sets both to the same value before calling here.
        properties.put("Subject_category", adapter.getData().get(position).getRankName());
        // Only types 1 and 2 get an Answer_type; any other type sends the event without it.
        if (adapter.getData().get(currentPageNum).getType() == 1) {
            properties.put("Answer_type", "训练题");
        } else if (adapter.getData().get(currentPageNum).getType() == 2) {
            properties.put("Answer_type", "有奖题");
        }

        // Integer division gives whole seconds, e.g. selections 2500 ms apart report 2.
        properties.put("Browse_time", ((currentTime - lastTime) / 1000));

        if (adapter.getData().get(currentPageNum).getYcZdMotifRankPrize() != null) {
            properties.put("Name_of_the_prize", adapter.getData().get(currentPageNum).getYcZdMotifRankPrize().getPrizeName());
        }
        // Reported one-based, so the first card is position 1.
        properties.put("Card_position", position + 1);
        // Skips the very first selection, whose lastTime is still 0 and would give a meaningless
        // browse time.
        if (lastTime != 0) {
            StatisticsUtils.onSensors(getActivity().getApplicationContext(), "Challenge_card_click", properties);
        }

    }

    private void initView(View v) {
        viewpager = (ViewPagerTransform) v.findViewById(R.id.viewpager);
        answer_record = (TextView) v.findViewById(R.id.answer_record);
        img_guide = (ImageView) v.findViewById(R.id.img_guide);
        netBrokenView = (NetBrokenView) v.findViewById(R.id.net_broken_view);
    }

    @Override
    public void getZhiDaoHomeSuccess(List<ZhiDaoHomeModel> models, boolean isEnd) {
        // Replaces the whole card list on every success, including refetches from onResume.
        adapter.setData(models);
        adapter.notifyDataSetChanged();
        if (isFirstLoad) {
            findLimitCard(models);
        }
        isFirstLoad = false;
        netBrokenView.setVisibility(View.GONE);
        // The guide popup appears only while the stored flag is set; showIndexPop clears it, so it
        // shows once.
        if (SpUtil_Zhidao.getInstance(getActivity()).getIsShowZhiDaoIndex()) {
            showIndexPop();
        }
    }

    /**
     * Picks the first card to jump to by scanning in list order. A card of type 5, 2 or 7 is
     * chosen itself; a type 4 card met first selects the card before it. For types [1, 1, 4, 2]
     * the target is index 1. A type 4 card at index 0 gives -1, and a list with none of these
     * types also gives -1; in both cases the pager stays where it is.
     */
    private void findLimitCard(List<ZhiDaoHomeModel> models) {
        int skipTarget = -1;
        for (int j = 0; j < models.size(); j++) {
            int type = models.get(j).getType();
            if (type == 5 || type == 2 || type == 7) {
                //领取已奖励
                // 领取未奖励
                //有奖提
                skipTarget = j;
                break;
            } else {
                if (type == 4) {
                    //通关夺冠卡片
                    skipTarget = j - 1;
                    break;
                }
            }
        }
        if (skipTarget != -1) {
            viewpager.setCurrentItem(skipTarget);
        }
    }

    /**
     * Reports whether any type 2 card exists and, as a side effect, moves the pager to the first
     * one.
     */
    private boolean isHasPrazeCard(List<ZhiDaoHomeModel> models) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getType() == 2) {
                viewpager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Same as isHasPrazeCard but for type 5 cards.
     */
    private boolean isAwarded(List<ZhiDaoHomeModel> models) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getType() == 5) {
                viewpager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void getZhiDaoHomeNull(boolean isFirst) {
        // An empty response counts as the first load finishing, so later resumes refetch, but the
        // adapter's data is left untouched.
        isFirstLoad = false;
        netBrokenView.setVisibility(View.GONE);
        Log.d("getZhiDaoHomeNull", "getZhiDaoHomeNull");
    }

    @Override
    public void getZhiDaoHomeFail(String msg) {
        // The broken-network view appears only when no list has been set yet; if cards are already
        // shown they stay and only the toast appears.
        if (adapter != null && adapter.getData() == null) {
            netBrokenView.setVisibility(View.VISIBLE);
        }
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }

    public void showIndexPop() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.popview_layout, null);
        final ImageView gif_guide = (ImageView) popView.findViewById(R.id.gif_guide);
        ImageView img_i_know = (ImageView) popView.findViewById(R.id.img_i_know);
        // 加载GIF
        Glide.with(getActivity()).load(R.drawable.gif_know).into(gif_guide);

        final PopupWindow pop = new PopupWindow(getContext());
        pop.setContentView(popView);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // The popup is sized to the full default display so it covers the whole screen.
        int widthScreen = wm.getDefaultDisplay().getWidth();
        int heightScreen = wm.getDefaultDisplay().getHeight();
        pop.setWidth(widthScreen);
        pop.setHeight(heightScreen);

        //设置alpha
        backgroundAlpha(0.6f);
        pop.setOutsideTouchable(true);
        // Together with setOutsideTouchable, setting a background drawable lets a touch outside
        // the content dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        VdsAgent.showAtLocation(pop, rootView, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        img_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pop.dismiss();
            }
        });
        gif_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pop.dismiss();
            }
        });

        // Cleared as soon as the popup is shown, not when it is dismissed, so it will not reappear
        // even if the user leaves without tapping.
        SpUtil_Zhidao.getInstance(getContext()).setIsShowZhiDaoIndex(false);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the activity's whole window, in the range 0.0 to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onGetPrizeSuccess(PrizeCouponModel model) {
        Log.d("onGetPrizeSuccess", model.toString());
        // Each of the three claim outcomes hides the prize popup, so it never stays up after a
        // response.
        adapter.setPrizePopViseble(View.GONE);
        // Runs before deleteAvardedCard so currentPageNum still points at the claimed card.
        prizeSensors("已领取");
        deleteAvardedCard();
        showDialog(model);
    }

    @Override
    public void onGetPrizeNull(boolean isFirst) {
        Log.d("onGetPrizeNull", "onGetPrizeNull");
        adapter.setPrizePopViseble(View.GONE);
        prizeSensors("领取失败");
        ToastUtil.show("领取失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetPrizeFail(String msg, boolean showToast) {
        Log.d("onGetPrizeFail", "onGetPrizeFail");
        adapter.setPrizePopViseble(View.GONE);
        prizeSensors("领取失败");
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Removes only the first type 5 card. The loop stops right after removing it, so the shift of
     * later indices never matters.
     */
    private void deleteAvardedCard() {
        List<ZhiDaoHomeModel> models = adapter.getData();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getType() == 5) {
                models.remove(i);
                adapter.setData(models);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void showDialog(final PrizeCouponModel prizeCouponModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 设置提示信息
        builder.setMessage("获奖以优惠券的形式发放到您的账户，是否立即兑换？");
        builder.setTitle("领奖提示");
        builder.setPositiveButton("去兑换", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent intent = new Intent();
                intent.setAction("com.hs.shopdetail");
                // If the coupon's sku id cannot be parsed, 0 is sent as the "pid" extra and the
                // product screen still opens.
                int sku_id = 0;
                try {
                    sku_id = Integer.parseInt(prizeCouponModel.getCoupon().getSku_id());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                intent.putExtra("pid", sku_id);
                getActivity().startActivity(intent);

            }
        });
        builder.setNegativeButton("暂不兑换", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches when the user returns, for example from answering or exchanging, so card
        // states are current; it is skipped until the first response has been handled.
        if (!isFirstLoad) {
            zhiDaoHomePresenter.getZhiDaoHomePageList(UserUtils.userId());
        }
    }

    /**
     * Reports the claim result for the card at currentPageNum. On success this runs before the
     * awarded card is removed from the list.
     */
    private void prizeSensors(String prizeState) {
        HashMap<String, String> properties = new HashMap<>();
        // Assumes currentPageNum is still a valid index into the current list.
        properties.put("Subject_category", adapter.getData().get(currentPageNum).getRankName());
        properties.put("Paragraph_category_new", String.valueOf(adapter.getData().get(currentPageNum).getLevel()));
        if (adapter.getData().get(currentPageNum).getType() == 1) {
            properties.put("Answer_type", "训练题");
        } else if (adapter.getData().get(currentPageNum).getType() == 2) {
            properties.put("Answer_type", "有奖题");
        }
        if (adapter.getData().get(currentPageNum).getYcZdMotifRankPrize() != null) {
            properties.put("Name_of_the_prize", adapter.getData().get(currentPageNum).getYcZdMotifRankPrize().getPrizeName());
        }
        properties.put("Prize_state", prizeState);
        StatisticsUtils.onSensors(getActivity().getApplicationContext(), "Recive_prize", properties);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the timer started in setup under the same key.
        StatisticsUtils.trackTimeend(getActivity(),"ZhiDaoHomeFragment1");
    }
}
