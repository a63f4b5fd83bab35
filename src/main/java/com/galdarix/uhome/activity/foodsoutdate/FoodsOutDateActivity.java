/*
 * Shows how many fridge foods are near or past expiry, using lists from one of two sources, and
 * can forward them to FoodExpirationReminderActivity. A caller starts it through one of the two
 * static methods, which put both lists and a source code (1 or 2) into the intent and also store
 * that code in the static from. onCreate binds the views, then handleIntent reads the lists for
 * that source into fields and, for each row, either hides it or fills in the count. The close and
 * check click handlers read the same fields and from, so handleIntent must run before any click is
 * handled.
 */
package com.galdarix.uhome.activity.foodsoutdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.activity.BaseActivity;
import com.galdarix.uhome.adapter.OutDateFoodsAdapter;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodBean;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.hs.biz.personal.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FoodsOutDateActivity extends BaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;                          //退出
    @BindView(com.galdarix.uhome.appliance.R.id.img_out_date_ic)
    ImageView imgOutDateIc;                      //过期冰箱图
    @BindView(com.galdarix.uhome.appliance.R.id.tv_foods_out_date)
    TextView tvFoodsOutDate;                     //过期提示文字
    @BindView(com.galdarix.uhome.appliance.R.id.tv_check)
    TextView tvCheck;                            //去管理过期食材
    @BindView(com.galdarix.uhome.appliance.R.id.near_line)
    LinearLayout nearLine;                       //即将过期
    @BindView(com.galdarix.uhome.appliance.R.id.near_text)
    TextView nearNum;                            //即将过期数量
    @BindView(com.galdarix.uhome.appliance.R.id.out_line)
    LinearLayout outLine;                        //已经过期
    @BindView(com.galdarix.uhome.appliance.R.id.out_text)
    TextView outNum;                             //已过期数量
    private ArrayList<FridgeFoodBean> beiJingNear;
    private ArrayList<FridgeFoodBean> beiJingOut;
    private ArrayList<FoodInfo> lvLianNear;
    private ArrayList<FoodInfo> lvLianOut;
    private List<String> imgNear;
    private List<String> imgOut;
    private OutDateFoodsAdapter adapter;
    private int showType;                       //1表示显示过期，2表示显示近过期

    /**
     * ArrayList is Serializable, so the lists go in as serializable extras and FoodInfo items must
     * be serializable too; from is set before startActivity here.
     */
    public static void startActivityFromLvLian(Context context, ArrayList<FoodInfo> partNear, ArrayList<FoodInfo> partOut) {
        Intent intent = new Intent(context, FoodsOutDateActivity.class);
        intent.putExtra("lvlian_near", partNear);
        intent.putExtra("lvlian_out", partOut);
        intent.putExtra("from", 2);
        from = 2;
        context.startActivity(intent);
    }

    /**
     * Same as the LvLian starter but with source code 1; here the static from is written after
     * startActivity returns.
     */
    public static void startActivityBeiJing(Context context, ArrayList<FridgeFoodBean> partNear, ArrayList<FridgeFoodBean> partOut) {
        Intent intent = new Intent(context, FoodsOutDateActivity.class);
        intent.putExtra("beijing_near", partNear);
        intent.putExtra("beijing_out", partOut);
        intent.putExtra("from", 1);
        context.startActivity(intent);
        from = 1;
    }

    private void handleIntent() {
        // Default hint text; showOut and showNear replace it with a count sentence.
        tvFoodsOutDate.setText("亲,快去整理一下你的食材吧!");
        Intent intent = getIntent();
        // from is static, so it is taken again from the extra carried by the intent being
        // handled here.
        from = intent.getIntExtra("from", from);
        // Only code 2 picks the LvLian lists; any other value, including 0 when no extra and no
        // earlier start set from, reads the BeiJing extras.
        if (from == 2) {
            lvLianNear = (ArrayList<FoodInfo>) intent.getSerializableExtra("lvlian_near");
            lvLianOut = (ArrayList<FoodInfo>) intent.getSerializableExtra("lvlian_out");
            // A null or empty list hides the whole near row rather than showing zero.
            if (lvLianNear == null || lvLianNear.isEmpty()) {      //即将过期
                nearLine.setVisibility(View.GONE);
            } else {
                // The count is drawn bold, three sizes bigger and in the yellow colour, followed
                // by the unit; with 3 items the row shows a large yellow 3 and then 种.
                nearNum.setText(Html.fromHtml("<font color='#FAB500'><big><big><big><b>" + lvLianNear.size() + "</b></big></big></big></font>种"));
            }

            if (lvLianOut == null || lvLianOut.isEmpty()) {      //已过期
                outLine.setVisibility(View.GONE);
            } else {
                outNum.setText(Html.fromHtml("<font color='#FAB500'><big><big><big><b>" + lvLianOut.size() + "</b></big></big></big></font>种"));
            }
        } else {
            // These extras hold FridgeFoodBean lists; with code 0 and no such extras both lists
            // are null and both rows are hidden.
            beiJingNear = (ArrayList<FridgeFoodBean>) intent.getSerializableExtra("beijing_near");
            beiJingOut = (ArrayList<FridgeFoodBean>) intent.getSerializableExtra("beijing_out");
            if (beiJingNear == null || beiJingNear.isEmpty()) {      //即将过期
                nearLine.setVisibility(View.GONE);
            } else {
                nearNum.setText(Html.fromHtml("<font color='#FAB500'><big><big><big><b>" + beiJingNear.size() + "</b></big></big></big></font>种"));
            }
            if (beiJingOut == null || beiJingOut.isEmpty()) {      //已过期
                outLine.setVisibility(View.GONE);
            } else {
                outNum.setText(Html.fromHtml("<font color='#FAB500'><big><big><big><b>" + beiJingOut.size() + "</b></big></big></big></font>种"));
            }
        }
    }

    /**
     * Turns each food's image path into a display URL, keeping the near and out lists in the same
     * order as the food lists; a null path is added as null.
     */
    private void getImageUrl() {
        imgNear = new ArrayList<>();
        imgOut = new ArrayList<>();
        if (from == 2) {        //来自于LvLian
            if (lvLianNear != null && !lvLianNear.isEmpty()) {
                for (int i = 0; i < lvLianNear.size(); i++) {
                    // Paths marked with assets: are mapped to the food picture server by their
                    // last path segment; for example assets:/food/apple.png splits on / into parts
                    // ending in apple.png, giving URL_FOOD_PIC followed by
                    // /pic/publicFood/apple.png.
                    if (lvLianNear.get(i).getImgUrl() != null && lvLianNear.get(i).getImgUrl().contains("assets:")) {
                        String[] splitTemp1 = lvLianNear.get(i).getImgUrl().split("/");
                        String url = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + splitTemp1[splitTemp1.length - 1];
                        imgNear.add(url);
                    } else {
                        // Paths without the assets: marker are kept unchanged.
                        imgNear.add(lvLianNear.get(i).getImgUrl());
                    }
                }
            }

            if (lvLianOut != null && !lvLianOut.isEmpty()) {
                for (int i = 0; i < lvLianOut.size(); i++) {
                    if (lvLianOut.get(i).getImgUrl() != null && lvLianOut.get(i).getImgUrl().contains("assets:")) {
                        String[] splitTemp2 = lvLianOut.get(i).getImgUrl().split("/");
                        String url = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + splitTemp2[splitTemp2.length - 1];
                        imgOut.add(url);
                    } else {
                        imgOut.add(lvLianOut.get(i).getImgUrl());
                    }
                }
            }
        } else if (from == 1) {    //来自于北京
            if (beiJingNear != null && !beiJingNear.isEmpty()) {
                for (int i = 0; i < beiJingNear.size(); i++) {
                    if (beiJingNear.get(i).getFood_image() != null && beiJingNear.get(i).getFood_image().contains("assets:")) {
                        String[] splitTemp1 = beiJingNear.get(i).getFood_image().split("/");
                        String url = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + splitTemp1[splitTemp1.length - 1];
                        imgNear.add(url);
                    } else {
                        imgNear.add(beiJingNear.get(i).getFood_image());
                    }
                }
            }

            if (beiJingOut != null && !beiJingOut.isEmpty()) {
                for (int i = 0; i < beiJingOut.size(); i++) {
                    if (beiJingOut.get(i).getFood_image() != null && beiJingOut.get(i).getFood_image().contains("assets:")) {
                        String[] splitTemp2 = beiJingOut.get(i).getFood_image().split("/");
                        String url = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + splitTemp2[splitTemp2.length - 1];
                        imgOut.add(url);
                    } else {
                        imgOut.add(beiJingOut.get(i).getFood_image());
                    }
                }
            }
        }
    }

    /**
     * Shared by all instances and written by both static starters; handleIntent overwrites it from
     * the intent extra when one is present.
     */
    private static int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding before handleIntent, because
        // handleIntent writes to the bound views.
        setContentView(com.galdarix.uhome.appliance.R.layout.activity_foods_out_date);
        ButterKnife.bind(this);
        handleIntent();

        // throttleFirst passes the first tap and drops further taps within one second, so the two
        // events are logged once per second at most.
        RxView.clicks(imgClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MobEventHelper.onEvent(FoodsOutDateActivity.this, "UM_HOME_044");
                ClickEffectiveUtils.onEvent(FoodsOutDateActivity.this, "1000001014");
                FoodsOutDateActivity.this.finish();
            }
        });

        // The reminder screen takes the expired list first and the near list second, the reverse
        // of the order used by this class's starters.
        RxView.clicks(tvCheck).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MobEventHelper.onEvent(FoodsOutDateActivity.this, "UM_HOME_045");
                ClickEffectiveUtils.onEvent(FoodsOutDateActivity.this, "1000001015");
                // If from is neither 1 nor 2, the tap is logged but the screen neither forwards
                // nor closes.
                if (from == 1) {
                    FoodExpirationReminderActivity.startActivityFromBeiJing(FoodsOutDateActivity.this, beiJingOut, beiJingNear);
                    FoodsOutDateActivity.this.finish();
                } else if (from == 2) {
                    FoodExpirationReminderActivity.startActivityFromLvLian(FoodsOutDateActivity.this, lvLianOut, lvLianNear);
                    FoodsOutDateActivity.this.finish();
                }
            }
        });
    }

    private void showOut() {
        showType = 1;

        // The count is the number of image URLs, which equals the expired food count once
        // getImageUrl has run.
        String str = "您的冰箱中有<font color='#FAB500'><small>" + imgOut.size() + "种</small></font>食材已经过期了~";
        tvFoodsOutDate.setText(Html.fromHtml(str));
        // The first call creates the adapter over the list; later calls pass the list to addAll on
        // the existing adapter.
        if (adapter == null) {
            adapter = new OutDateFoodsAdapter(imgOut);
        } else {
            adapter.addAll(imgOut);
        }
    }

    private void showNear() {
        // Mirrors showOut for the near list, with the count in the same colour but at normal size.
        showType = 2;

        String str = "您的冰箱中有<font color='#FAB500'>" + imgNear.size() + "种</font>食材将要过期了~";
        tvFoodsOutDate.setText(Html.fromHtml(str));
        if (adapter == null) {
            adapter = new OutDateFoodsAdapter(imgNear);
        } else {
            adapter.addAll(imgNear);
        }
    }
}
