/*
 * Renders one themed quiz card inside a LinearLayout: the constructors inflate a fixed layout once
 * and cache its child views, and setData then fills them from a MotifRankListBean. The bean's
 * integer type picks the tag text, and whether the lock overlay, the preview image or the action
 * button shows, plus which deadline text appears. For type 5 a prize popup with a spinning image
 * shows for three seconds, unless setPrizePopViseble(int) first stored a non-zero flag. Taps on
 * the card button or the popup button open login, a training or timed screen, or pass a prize id
 * to the IGetPrize callback registered by the host.
 */
package com.hs.zhidao_home_3.view;

import com.hs.image.RoundImageView;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.UserUtils;
import com.hs.zhidao_home_3.R;

import helper.UserInfoPrefs;

import java.util.HashMap;
import java.util.List;

public class ZhidaoCardView extends LinearLayout {

    private LayoutInflater mInflater;
    private MotifRankListBean bean;
    private List<MotifRankListBean> data;
    private Context mContext;
    /**
     * Copy of the bean's type, set in setData; the click listeners read it when tapped, not when
     * they were attached.
     */
    private int subjectType;

    private TextView img_type_card;
    private TextView text_title;
    private TextView sub_title;
    private LinearLayout ll_prize1;
    private ImageView img_prise1;
    private TextView text_prize1;
    private LinearLayout ll_prize2;
    private ImageView img_prise2;
    private TextView text_prize2;
    private TextView text_detail;
    private TextView text_endtime;
    private Button btn_challenge;
    private ImageView img_forenotice;
    private RelativeLayout rl_locking;
    private RoundImageView img_background;
    private RelativeLayout rl_prize_pop;
    private Button btn_getPrize_pop;
    private ImageView imag_prize_pop;
    private ImageView rotate_orange;
    /**
     * Popup flag: the default 0 lets a type-5 card show the prize popup, and any other value
     * suppresses it.
     */
    private int viseble = 0;
    /**
     * May stay null; both prize click paths check it before calling.
     */
    private IGetPrize mIGetPrize;

    public ZhidaoCardView(Context context) {
        this(context, null);
    }

    public ZhidaoCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    public ZhidaoCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initView();
    }


    private void initView() {
        // Inflated without a parent, so the layout's root view gets its layout params from addView
        // below rather than from the XML.
        View rootView = mInflater.inflate(R.layout.cardview_zhidao_3, null);
        img_type_card = rootView.findViewById(R.id.img_type_card);
        text_title = rootView.findViewById(R.id.text_title_card);
        sub_title = rootView.findViewById(R.id.sub_title_card);
        ll_prize1 = rootView.findViewById(R.id.ll_prize1_card);
        img_prise1 = rootView.findViewById(R.id.img_prise1);
        text_prize1 = rootView.findViewById(R.id.text_prize1_card);
        ll_prize2 = rootView.findViewById(R.id.ll_prize2_card);
        img_prise2 = rootView.findViewById(R.id.img_prise2_card);
        text_prize2 = rootView.findViewById(R.id.text_prize2_card);
        text_detail = rootView.findViewById(R.id.text_detail_card);
        text_endtime = rootView.findViewById(R.id.text_endtime_card);
        btn_challenge = rootView.findViewById(R.id.btn_challenge_card);
        img_forenotice = rootView.findViewById(R.id.img_forenotice_card);
        rl_locking = rootView.findViewById(R.id.rl_locking_card);
        img_background = rootView.findViewById(R.id.img_background_card);
        rl_prize_pop = rootView.findViewById(R.id.rl_prize_pop_card);
        imag_prize_pop = rootView.findViewById(R.id.imag_prize_pop_card);
        btn_getPrize_pop = rootView.findViewById(R.id.btn_get);
        rotate_orange = rootView.findViewById(R.id.rotate_orange_card);
        this.addView(rootView);
    }


    /**
     * Returns the bean from the last setData call, or null before the first one.
     */
    public MotifRankListBean getData() {
        return bean;
    }

    /**
     * 设置数据源
     *
     * @param data
     */
    public void setData(final MotifRankListBean data) {
        // The argument must be non-null, because its type is read on the next line.
        this.bean = data;
        subjectType = bean.getType();
        // With an empty or null URL no load is started and the background keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(bean.getBackgroudPicUrl())) {
            Glide.with(mContext).load(bean.getBackgroudPicUrl()).into(img_background);
        }

        // Both overlays are hidden first so a reused card drops the previous state; only cases 3,
        // 4, 6 and 8 turn one back on.
        img_forenotice.setVisibility(View.GONE);
        rl_locking.setVisibility(View.GONE);
        // Answer type for the click-time analytics; only types 1 and 2 set it, every other type
        // leaves it empty.
        String finalType = "";
        switch (subjectType) {
            /**
             * 训练
             */
            case 1:
                img_type_card.setText("训练题");
                finalType = "训练题";
                break;
            /**
             * 有奖
             */
            case 2:
                img_type_card.setText("有奖");
                finalType = "有奖答题";
                break;
            /**
             * 预告
             */
            case 3:
                // The same drawable serves as placeholder while loading and as the image on
                // failure.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zhidao_loading).error(R.mipmap.zhidao_loading);
                Glide.with(mContext).load(bean.getAdvancePicUrl()).apply(options).into(img_forenotice);
                img_forenotice.setVisibility(View.VISIBLE);
                break;
            /**
             * 锁住
             */
            case 4:
                rl_locking.setVisibility(View.VISIBLE);
                img_type_card.setText("训练");
                break;
            /**
             * 兑换
             */
            case 5:
                img_type_card.setText("有奖");
                break;
            /**
             * 有奖锁住
             */
            case 6:
                rl_locking.setVisibility(View.VISIBLE);
                img_type_card.setText("有奖");
                break;
            /**
             * 限时
             */
            case 7:
                img_type_card.setText("限时");
                break;
            /**
             * 限时锁住
             */
            case 8:
                rl_locking.setVisibility(View.VISIBLE);
                img_type_card.setText("限时");
                break;
        }
        /**
         * 是否只有兑换弹框
         */
        if (viseble == 0 && subjectType == 5) {
            // Reached only for type 5 while the flag is still 0; for example a type-5 card on a
            // fresh view shows the popup, but after setPrizePopViseble(1) it does not.
            setPrizePopViseble(viseble, bean, rl_prize_pop);
            // Spins from 0 to 359 degrees around the view's centre, one turn every 5000 ms at
            // constant speed, repeating without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0f,
                    359f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5000);//动画时间
            rotateAnimation.setInterpolator(new LinearInterpolator());//加速器
            rotateAnimation.setRepeatCount(Animation.INFINITE);//重复次数
            //重复的策略：RESTART(重新从头开始动画)/REVERSE(重复后重新从反方向开始动画)
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotate_orange.startAnimation(rotateAnimation);
            // Hides the popup 3000 ms after setData, through the popup view's own message queue.
            rl_prize_pop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rl_prize_pop.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            // Every case that skips the popup hides it, so a recycled card cannot keep showing an
            // old one.
            rl_prize_pop.setVisibility(View.GONE);
        }

        /**
         * 是否为有奖解锁，是否显示按钮
         */
        if (subjectType == 4 || subjectType == 6 || subjectType == 8) {
            // Types 4, 6 and 8 are the ones that show the lock overlay above, so they get no
            // button; every other type, preview type 3 included, shows it.
            btn_challenge.setVisibility(View.GONE);
        } else {
            btn_challenge.setVisibility(View.VISIBLE);
        }

        text_title.setText(bean.getRankName() + "");
        sub_title.setText("挑战奖励");
        Glide.with(mContext).load(bean.getPicUrl()).into(img_prise1);
        text_prize1.setText(bean.getRankDetail() + "");
        /**
         * 第二条是否显示
         */
        if (bean.getYcZdMotifRankPrize() != null) {
            // Exactly one prize row stays visible: the second row when a prize object exists,
            // otherwise the first.
            ll_prize2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getYcZdMotifRankPrize().getImgUrl()).into(img_prise2);
            text_prize2.setText(bean.getYcZdMotifRankPrize().getPrizeName());
            ll_prize1.setVisibility(View.GONE);
        } else {
            ll_prize2.setVisibility(View.GONE);
            ll_prize1.setVisibility(View.VISIBLE);
        }
        text_detail.setText(bean.getCard_detail());
        // Types 2 and 6 show the challenge deadline, type 5 shows the prize redemption date only
        // when a prize exists, and other types leave the text as previously set.
        if (subjectType == 2 || subjectType == 6) {
            text_endtime.setText("挑战截止时间" + bean.getEndTimeStr());
        } else if (subjectType == 5) {
            if (bean.getYcZdMotifRankPrize() != null) {
                text_endtime.setText("兑换截止日期" + bean.getYcZdMotifRankPrize().getPrizeEndTimeStr());
            }
        }

        // The label comes from the bean, and the listener below compares this label, so the label
        // rather than the type alone decides what a tap does.
        btn_challenge.setText(bean.getButton_text() + "");
        // Copied into a final local so the anonymous listener can capture it.
        final String finalType1 = finalType;
        btn_challenge.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Hands the click to the VdsAgent analytics hook before any handling.
                VdsAgent.onClick(this, v);
                //未登录则跳转登录
                if (!UserUtils.isUserLogined()) {
                    // Without a logged-in user the tap only opens the login screen by its intent
                    // action; nothing else runs.
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    mContext.startActivity(intent);
                } else {
                    // For the challenge label, type 1 opens training and types 2 or 7 open the
                    // timed screen, both with the bean as the "card" extra; any other type starts
                    // nothing.
                    if ("挑战".equals(btn_challenge.getText().toString())) {
                        if (subjectType == 1) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.training");
                            intent.putExtra("card", bean);
                            mContext.startActivity(intent);
                        } else if (subjectType == 2 || subjectType == 7) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.timing");
                            intent.putExtra("card", bean);
                            mContext.startActivity(intent);
                        }
                    } else if ("再次挑战".equals(btn_challenge.getText().toString())) {
                        // The challenge-again label uses the same type-to-screen mapping as the
                        // first challenge.
                        if (subjectType == 1) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.training");
                            intent.putExtra("card", bean);
                            mContext.startActivity(intent);
                        } else if (subjectType == 2 || subjectType == 7) {
                            Intent intent = new Intent();
                            intent.setAction("hs.act.timing");
                            intent.putExtra("card", bean);
                            mContext.startActivity(intent);
                        }
                    } else if ("领取".equals(btn_challenge.getText().toString())) {
                        // The claim label calls back only when a listener is registered and the
                        // bean carries a prize.
                        if (mIGetPrize != null && bean.getYcZdMotifRankPrize() != null) {
                            mIGetPrize.getPrize(bean.getYcZdMotifRankPrize().getPrizeId());
                        }
                    }
                    //埋点属性
                    HashMap<String, String> properties = new HashMap<String, String>();
                    properties.put("CommunityType", UserInfoPrefs.getInstance(mContext).getCircleName());
                    properties.put("Entry", "主题卡入口");
                    properties.put("Subject_category", bean.getRankName());
                    properties.put("Answer_type", finalType1);
                    properties.put("Paragraph_category_new", String.valueOf(bean.getLevel()));
                }

            }
        });
    }

    /**
     * 弹出领取奖励
     *
     * @param zhiDaoHomeModel
     */
    public void setPrizePopViseble(int viseble, final MotifRankListBean zhiDaoHomeModel, final RelativeLayout rl_prize_pop) {
        // The popup is shown immediately; its image is loaded only when the bean has a prize
        // object.
        rl_prize_pop.setVisibility(View.VISIBLE);
        //图片赋值
        if (zhiDaoHomeModel != null && zhiDaoHomeModel.getYcZdMotifRankPrize() != null) {
            Glide.with(mContext).load(zhiDaoHomeModel.getYcZdMotifRankPrize().getImgUrl()).into(imag_prize_pop);
        }
        // Each call replaces the button listener, so the popup acts on the bean from the latest
        // call.
        btn_getPrize_pop.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The prize event is recorded with the unclaimed state before the callback is
                // invoked.
                prizeSensors("未领取");
                if (zhiDaoHomeModel != null && mIGetPrize != null && zhiDaoHomeModel.getYcZdMotifRankPrize() != null) {
                    mIGetPrize.getPrize(zhiDaoHomeModel.getYcZdMotifRankPrize().getPrizeId());
                }
            }
        });
    }

    /**
     * Only stores the flag; it must be called before setData to change whether the popup appears.
     */
    public void setPrizePopViseble(int viseble) {
        this.viseble = viseble;
    }

    /**
     * The listener can be set at any time before a tap, since both click paths read the field at
     * tap time.
     */
    public void setIGetPrize(IGetPrize iGetPrize) {
        mIGetPrize = iGetPrize;
    }

    /**
     * Builds prize event properties from the current bean and does nothing when no bean is set;
     * any exception while building them, such as a bean without a prize object, is caught and
     * printed.
     */
    private void prizeSensors(String event) {
        if (bean != null) {
            try {
                HashMap<String, String> properties = new HashMap<String, String>();
                properties.put("CommunityType", UserUtils.getCircleName());
                properties.put("Subject_category", bean.getRankName());
                properties.put("Paragraph_category_new", String.valueOf(bean.getLevel()));
                properties.put("Answer_type", "有奖题");
                properties.put("Name_of_the_prize", bean.getYcZdMotifRankPrize().getPrizeName());
                properties.put("Prize_state", event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host to claim a prize; it receives the prize id from either the card
     * button or the popup button.
     */
    public interface IGetPrize {
        void getPrize(long id);
    }


}
