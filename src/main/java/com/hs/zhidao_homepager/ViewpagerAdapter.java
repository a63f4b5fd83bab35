/*
 * Builds the pages of a home-screen card pager. Each ZhiDaoHomeModel in the list passed to setData
 * becomes one inflated card, and the model's type number picks its icon, lock ring, preview image,
 * end-time text and button visibility. The card button opens a login screen, starts a training or
 * timed activity through an intent action, or passes a prize id to the IGetPrize callback, and
 * logged-in clicks also log a statistics event. On type 5 cards, while the flag set by
 * setPrizePopViseble(int) is 0, a prize popup appears with a spinning image and hides itself after
 * 3 seconds.
 */
package com.hs.zhidao_homepager;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import helper.ZhiDaoHomeModel;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.UserUtils;
import com.hs.image.RoundImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 首页viewpager
 */
public class ViewpagerAdapter extends PagerAdapter {


    /**
     * Cards shown, one page each; null until setData, so getCount reports 0 pages. The caller's
     * list is kept by reference, not copied.
     */
    private List<ZhiDaoHomeModel> data;
    /**
     * Activity that Glide loads into and that starts the login, training and timing screens.
     */
    private Activity mContext;
    /**
     * These popup views are reassigned on every instantiateItem call, so they always point at the
     * card built most recently.
     */
    private ImageView rotate_orange;
    private Button btn_getPrize_pop;
    private ImageView imag_prize_pop;
    /**
     * Gate for the prize popup: only 0 lets type 5 cards show it, and any other value suppresses
     * it on pages built afterwards.
     */
    private int viseble = 0;

    public ViewpagerAdapter(FragmentActivity topicCardActivity) {
        this.mContext = topicCardActivity;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, notifyDataSetChanged makes the pager destroy and rebuild every page,
        // so changed data always shows.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZhiDaoHomeModel model = data.get(position);
        // Same element as model, held final so the click listener can capture it.
        final ZhiDaoHomeModel itemBean = data.get(position);
        final int subjectType = model.getType();
        String type = "";
        View view = null;
        // Inflated without a parent; it is attached by container.addView at the end.
        view = View.inflate(container.getContext(), R.layout.widget_gallery_view, null);
        ImageView imgType = view.findViewById(R.id.img_type);//类型 图标
        TextView textTitle = view.findViewById(R.id.text_title);//试卷的标题
        TextView subTitle = view.findViewById(R.id.sub_title);//副标题
        LinearLayout llPrize1 = view.findViewById(R.id.ll_prize1);//奖品1整体
        ImageView imgPrize1 = view.findViewById(R.id.img_prise1);//奖品1 icon
        TextView textPrize1 = view.findViewById(R.id.text_prize1);//奖品1 文字内容
        LinearLayout llPrize2 = view.findViewById(R.id.ll_prize2);//奖品2
        ImageView imgPrize2 = view.findViewById(R.id.img_prise2);//奖品2 icon
        TextView textPrize2 = view.findViewById(R.id.text_prize2);//奖品2 文字内容
        TextView textDetail = view.findViewById(R.id.text_detail);//描述文字
        TextView textEndtime = view.findViewById(R.id.text_endtime);//结束时间文字
        Button btn_challenge = view.findViewById(R.id.btn_challenge);//挑战按钮
        ImageView imgForenotice = view.findViewById(R.id.img_forenotice);//预告图片

        RelativeLayout rlLocking = view.findViewById(R.id.rl_locking);//锁定圆环
        RoundImageView imgBackground = view.findViewById(R.id.img_background);

        if (!TextUtils.isEmpty(model.getBackgroudPicUrl())) {
            Glide.with(mContext).load(model.getBackgroudPicUrl()).into(imgBackground);
        }

        final RelativeLayout rl_prize_pop = view.findViewById(R.id.rl_prize_pop);//提醒领奖

        imag_prize_pop = view.findViewById(R.id.imag_prize_pop);
        btn_getPrize_pop = view.findViewById(R.id.btn_get);

        rotate_orange = view.findViewById(R.id.rotate_orange);

        // Both start hidden; only types 3, 4, 6 and 8 show one of them again below.
        rlLocking.setVisibility(View.GONE);
        imgForenotice.setVisibility(View.GONE);


        // Only types 1 and 2 set the type label that is logged on click, so every other type logs
        // an empty string. Type 3 sets no icon. An unknown type leaves the icon unset and the lock
        // and preview hidden.
        switch (subjectType) {
            case 1:
                imgType.setBackgroundResource(R.drawable.icon_test_answer);
                type = "训练题";
                break;
            case 2:
                imgType.setBackgroundResource(R.drawable.icon_with_prize);
                type = "有奖答题";
                break;
            case 3:
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.zhidao_loading).error(R.drawable.zhidao_loading);
                Glide.with(mContext).load(model.getAdvancePicUrl()).apply(options).into(imgForenotice);
                imgForenotice.setVisibility(View.VISIBLE);
                break;
            case 4://训练  锁定
                rlLocking.setVisibility(View.VISIBLE);
                imgType.setBackgroundResource(R.drawable.icon_test_answer);
                break;
            case 5://有奖答题  待领取奖励
                imgType.setBackgroundResource(R.drawable.icon_with_prize);
                break;
            case 6://有奖答题   锁定
                rlLocking.setVisibility(View.VISIBLE);
                imgType.setBackgroundResource(R.drawable.icon_with_prize);
                break;
            case 7:
                imgType.setBackgroundResource(R.drawable.icon_limit_answer);
                break;
            case 8:
                rlLocking.setVisibility(View.VISIBLE);
                imgType.setBackgroundResource(R.drawable.icon_limit_answer);
                break;
        }

        // setPrizePopViseble must run first: it shows the layout, loads the prize image and binds
        // the popup button before the spin starts.
        if (viseble == 0 && subjectType == 5) {
            setPrizePopViseble(viseble, model, rl_prize_pop);
            // Spins about its own centre from 0 to 359 degrees every 5000 ms, at constant speed
            // and without end.
            RotateAnimation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(5000);
            animation.setInterpolator(new LinearInterpolator());
            // 设置重复次数
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            rotate_orange.startAnimation(animation);
            // Hides the popup 3000 ms after the page is built.
            rl_prize_pop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_prize_pop.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            rl_prize_pop.setVisibility(View.GONE);
        }


        //底部按钮的设置
        if (subjectType == 4 || subjectType == 6||subjectType == 8) {
            btn_challenge.setVisibility(View.GONE);
        } else btn_challenge.setVisibility(View.VISIBLE);

        // Concatenating with "" turns the value into a String, so null shows as "null".
        textTitle.setText(model.getRankName() + "");
        subTitle.setText("挑战奖励");

        llPrize1.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(model.getPicUrl()).into(imgPrize1);
        textPrize1.setText(model.getRankDetail() + "");

        // The second prize row depends only on the prize object and not on the type.
        if (model.getYcZdMotifRankPrize() != null) {
            llPrize2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(model.getYcZdMotifRankPrize().getImgUrl()).into(imgPrize2);
            textPrize2.setText(model.getYcZdMotifRankPrize().getPrizeName());
        } else {
            llPrize2.setVisibility(View.GONE);
        }

        textDetail.setText(model.getCardDetail());

        // Types 2 and 6 show the challenge deadline, and type 5 shows the claim deadline when it
        // has a prize. All other types keep the layout's default text.
        if (subjectType == 2 || subjectType == 6) {//有奖答题
            textEndtime.setText("挑战截止时间" + model.getEndTimeStr());
        } else if (subjectType == 5 && model.getYcZdMotifRankPrize() != null) {
            textEndtime.setText("兑换截止日期" + model.getYcZdMotifRankPrize().getPrizeEndTimeStr());
        }

        btn_challenge.setText(model.getButtonText() + "");
        final String finalType = type;
        final int finalSubjectType = subjectType;
        btn_challenge.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Not logged in: the login screen opens by action and nothing is logged.
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    mContext.startActivity(intent);
                } else {
                    // The action depends on the button's shown text, which comes from
                    // getButtonText(), not on the card type alone. Texts other than these three
                    // start nothing but are still logged below.
                    if ("挑战".equals(btn_challenge.getText().toString())) {
                        // Type 1 opens training, and types 2 and 7 open timing. The card goes
                        // along as the "card" extra, so ZhiDaoHomeModel must be serializable or
                        // parcelable. Other types start nothing.
                        if (finalSubjectType == 1) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.training");
                            intent.putExtra("card", itemBean);
                            mContext.startActivity(intent);
                        } else if (finalSubjectType == 2 || finalSubjectType == 7) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.timing");
                            intent.putExtra("card", itemBean);
                            mContext.startActivity(intent);
                        }
                    } else if ("再次挑战".equals(btn_challenge.getText().toString())) {
                        // A retry routes exactly as a first challenge does.
                        if (finalSubjectType == 1) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.training");
                            intent.putExtra("card", itemBean);
                            mContext.startActivity(intent);
                        } else if (finalSubjectType == 2 || finalSubjectType == 7) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.timing");
                            intent.putExtra("card", itemBean);
                            mContext.startActivity(intent);
                        }
                    } else if ("领取".equals(btn_challenge.getText().toString())) {
                        // A claim needs both a registered callback and a prize on the card;
                        // otherwise the click does nothing.
                        if (mIGetPrize != null) {
                            if (itemBean.getYcZdMotifRankPrize() != null) {
                                mIGetPrize.getPrize(itemBean.getYcZdMotifRankPrize().getPrizeId());
                            }

                        }
                    }
                    // The event "Entry_answer" is logged after every logged-in click, whether or
                    // not anything started.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Entry", "主题卡入口");
                    map.put("Subject_category", itemBean.getRankName());
                    map.put("Answer_type", finalType);
                    map.put("Paragraph_category_new", String.valueOf(itemBean.getLevel()));

                    StatisticsUtils.onSensors(mContext.getApplicationContext(), "Entry_answer",
                            map);
                }
            }
        });

        // The page must be in the container before it is returned, and the same view serves as the
        // key for isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so it is removed directly.
        container.removeView((View) object);
    }

    /**
     * Only stores the list without notifying the pager. Call notifyDataSetChanged afterwards to
     * rebuild the pages.
     */
    public void setData(List<ZhiDaoHomeModel> data) {
        this.data = data;
    }

    public List<ZhiDaoHomeModel> getData() {
        return data;
    }

    /**
     * Must follow instantiateItem, which assigns imag_prize_pop and btn_getPrize_pop for the card
     * being built. The popup button claims the card's prize id through the same callback as the
     * card button.
     */
    public void setPrizePopViseble(int viseble, final ZhiDaoHomeModel zhiDaoHomeModel, final RelativeLayout rl_prize_pop) {
        rl_prize_pop.setVisibility(View.VISIBLE);
        if (zhiDaoHomeModel != null) {
            if (zhiDaoHomeModel.getYcZdMotifRankPrize() != null) {
                Glide.with(mContext).load(zhiDaoHomeModel.getYcZdMotifRankPrize().getImgUrl()).into(imag_prize_pop);
            }
        }
        btn_getPrize_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (zhiDaoHomeModel != null) {
                    if (mIGetPrize != null) {
                        if (zhiDaoHomeModel.getYcZdMotifRankPrize() != null) {
                            mIGetPrize.getPrize(zhiDaoHomeModel.getYcZdMotifRankPrize().getPrizeId());
                        }
                    }
                }

            }
        });
    }

    /**
     * Only stores the flag, which takes effect on pages built later. For example, set 1 and then
     * call notifyDataSetChanged, and the rebuilt type 5 cards show no popup.
     */
    public void setPrizePopViseble(int viseble) {
        this.viseble = viseble;
    }

    /**
     * The host claims a prize by its id through this callback, from either the card button or the
     * popup button.
     */
    public interface IGetPrize {
        void getPrize(long id);
    }

    /**
     * Stays null until setIGetPrize is called, and until then claim clicks do nothing.
     */
    private IGetPrize mIGetPrize;

    public void setIGetPrize(IGetPrize mIGetPrize) {
        this.mIGetPrize = mIGetPrize;
    }
}
