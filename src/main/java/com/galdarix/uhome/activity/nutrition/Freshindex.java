/*
 * Rates how fresh the stored food items are. On creation it loads every item for this device and
 * sorts each one into fresh, normal, soon-expiring or expired, using its production date and shelf
 * life. It then draws a pie chart of the group sizes and a four-column grid listing one group. The
 * four lists filled by initDate are the state shared by pieChartConfiguration, setData, initView
 * and onClick, so loading has to happen first. The radio buttons swap which list the grid shows,
 * and the screen reports page start and end to analytics.
 */
package com.galdarix.uhome.activity.nutrition;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.nutrition.adapter.FoodIndexAdapter;
import com.galdarix.uhome.activity.nutrition.bean.FoodBean;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.NewFoodManagerFragment;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.db.operateDao.FoodDao;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class registers itself as the chart's selection listener, but tap highlighting is switched
 * off and both callbacks are empty.
 */
public class Freshindex extends TitleActivity implements OnChartValueSelectedListener {
    @BindView(com.shop.cart.R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pie_chart_with_line)
    PieChart mChart;
    @BindView(R.id.iv_fresh)
    ImageView ivFresh;
    @BindView(R.id.tv_fresh)
    TextView tvFresh;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.iv_fast_date)
    ImageView ivFastDate;
    @BindView(R.id.tv_fast_date)
    TextView tvFastDate;
    @BindView(R.id.iv_old_date)
    ImageView ivOldDate;
    @BindView(R.id.tv_old_date)
    TextView tvOldDate;
    @BindView(R.id.nutr_managment_bt_week)
    RadioButton nutrManagmentBtWeek;
    @BindView(R.id.nutr_managment_bt_month)
    RadioButton nutrManagmentBtMonth;
    @BindView(R.id.nutr_managment_bt_year)
    RadioButton nutrManagmentBtYear;
    @BindView(R.id.nutr_managment_bt_user_defined)
    RadioButton nutrManagmentBtUserDefined;
    @BindView(R.id.nutr_managment_bts)
    RadioGroup nutrManagmentBts;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rc_food)
    RecyclerView rcFood;
    @BindView(com.hs.personal.R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty2)
    TextView tvEmpty2;

    protected String[] mParties = new String[]{
            "新鲜", "正常", "快过期", "已过期"
    };
    FoodIndexAdapter foodIndexAdapter;
    /**
     * Each loaded item is appended to exactly one of these lists. Their sizes drive the pie
     * slices, the centre percentage and the count text.
     */
    public List<FoodBean> listFoodBeanFresh = new ArrayList<>();
    public List<FoodBean> listFoodBeanNormal = new ArrayList<>();
    public List<FoodBean> listFoodBeanFastOld = new ArrayList<>();
    public List<FoodBean> listFoodBeanOld = new ArrayList<>();
    FoodBean foodBean;
    /**
     * The pattern has no time fields, so formatting a date and parsing it back truncates it to
     * midnight in the default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * createTime is overwritten for each item in the loop. currentTime holds today's midnight in
     * epoch milliseconds.
     */
    long createTime;
    long currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views start in the empty state, with the messages shown and the chart and grid hidden,
        // and initDate reveals the content only when at least one item exists. Checking the week
        // button matches initView, which first shows the fresh list.
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.fresh_index);
        ButterKnife.bind(this);
        tvEmpty.setVisibility(View.VISIBLE);
        mChart.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.VISIBLE);
        tvEmpty2.setVisibility(View.VISIBLE);
        rcFood.setVisibility(View.GONE);
        nutrManagmentBtWeek.setChecked(true);
        // Must run before the next two calls, because both read the list sizes it fills.
        initDate();
        pieChartConfiguration();
        initView();
    }

    private void initView() {
        tvTime.setText("数据截止至：" + HttpUtils.getDateTime());
        title.setText("新鲜指数");
        //开启返回
        this.leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // The adapter starts on the fresh list, and onClick later swaps lists on this same
        // instance.
        foodIndexAdapter=new FoodIndexAdapter(this,listFoodBeanFresh);
        rcFood.setLayoutManager(new GridLayoutManager(this,4));
        rcFood.setAdapter(foodIndexAdapter);
        tvNumber.setText("共有" + listFoodBeanFresh.size() + "种食材是新鲜的");
    }

    private void initDate() {
        try {
            // Passing today through the date-only format yields midnight, so the day counts below
            // compare whole dates.
            Date date = sdf.parse(sdf.format(new Date()));
            currentTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<FoodInfo> list = new ArrayList<>();
        // A static flag chooses which query supplies the items, and both queries are keyed by the
        // value from getMac.
        if (NewFoodManagerFragment.isUseNewFoodManager) {
            list = FoodDao.getAllFood(new GetDeviceInfo(this).getMac());
        } else {
            list = FoodDao.getDataByRoom(-1, new GetDeviceInfo(this).getMac());
        }
        // Only a non-empty result reveals the chart and grid. With no items, the empty-state views
        // set up in onCreate remain.
        if (list.size()>0){
            tvEmpty.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            tvEmpty2.setVisibility(View.GONE);
            rcFood.setVisibility(View.VISIBLE);
        }
        Logger.t("size---->").d("个数"+list.size());
        for (int i = 0; i < list.size(); i++) {
            createTime = list.get(i).getDateOfProduct();
            // Counts whole days since production, with integer division dropping any partial day.
            // For example, production at 18:00 two days before today is 30 hours before today's
            // midnight, so day is 1.
            int day = (int) ((currentTime - createTime) / (1000 * 60 * 60 * 24));
            int shellLife = list.get(i).getShelfLife();
            // Days left; zero or less means expired. percent is the used fraction of the shelf
            // life and is computed only while days remain, otherwise it stays 0.
            int todayShellLife = shellLife - day;
            float percent = 0;
            if (todayShellLife > 0) {
                percent = (float) (day) / (float) (shellLife);
            }
            // Expiry is checked first. After that, short shelf lives bypass the thirds: a 1-day
            // item with time left is always soon-expiring, and a 2-day item is fresh only when day
            // is 0 and soon-expiring otherwise.
            if (todayShellLife <= 0) {
                foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                listFoodBeanOld.add(foodBean);
            } else if (shellLife == 1) {
                foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                listFoodBeanFastOld.add(foodBean);
            } else if (shellLife == 2) {
                if ((shellLife - day) == 2) {
                    foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                    listFoodBeanFresh.add(foodBean);
                } else {
                    foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                    listFoodBeanFastOld.add(foodBean);
                }
            } else {
                // Longer shelf lives are split into thirds of elapsed time. With shelf life 10,
                // day 2 gives 0.2 (fresh), day 4 gives 0.4 (normal) and day 7 gives 0.7
                // (soon-expiring). The literals equal 2/3 and 1/3 as floats, so shelf life 3 at
                // day 1 gives exactly 0.33333334 and counts as normal.
                if (percent >= 0.6666667f) {
                    foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                    listFoodBeanFastOld.add(foodBean);
                } else if (percent >= 0.33333334f) {
                    foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                    listFoodBeanNormal.add(foodBean);
                } else {
                    foodBean = new FoodBean(list.get(i).getImgUrl(), list.get(i).getName());
                    listFoodBeanFresh.add(foodBean);
                }
            }
        }
    }


    private void pieChartConfiguration() {
        // Percent mode shows each slice as its share of the sum of all entries rather than as a
        // raw count.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 10);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawSliceText(false);
        mChart.setDrawEntryLabels(true);
        // The centre figure is the fresh count over all items. With no items this is 0/0, which
        // gives NaN rather than an exception, and the chart stays hidden in that case.
        String sizePercent = percent(listFoodBeanFresh.size(), (listFoodBeanFresh.size() + listFoodBeanOld.size() + listFoodBeanFastOld.size() + listFoodBeanNormal.size()));
        Logger.t("sizexinxian-->").d(listFoodBeanFresh.size()+"个数"+sizePercent);
        mChart.setCenterText(generateCenterText(sizePercent));
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(50f);
        mChart.setTransparentCircleRadius(40f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        // Taps do not highlight slices, and the listener registered next has empty callbacks.
        mChart.setHighlightPerTapEnabled(false);
        mChart.setOnChartValueSelectedListener(this);
        // The chart data is built from the four lists before the entry animation starts.
        setData(4, 100);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is configured and then disabled, so only the slice labels and value lines
        // identify the groups.
        l.setEnabled(false);
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * 获得百分比
     *
     * @param p1 是分子
     * @param p2 是分母
     */
    public static String percent(double p1, double p2) {
        String str;
        // This is double division, so a p2 of 0 gives NaN or infinity instead of throwing.
        double p3 = p1 / p2;
        NumberFormat nf = NumberFormat.getPercentInstance();
        // The percent format multiplies by 100, and raising the minimum to one fraction digit also
        // raises the maximum to one. For example, 1 over 3 formats as 33.3% in a US-style default
        // locale.
        nf.setMinimumFractionDigits(1);
        str = nf.format(p3);
        return str;
    }

    private void setData(int count, float range) {
        //分类名称
        List<String> nouse = new ArrayList<String>();
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        PieDataSet pds = new PieDataSet(yVals1, "");
        pds.setSliceSpace(3f);
        pds.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        List<Integer> value = new ArrayList<>();

        Logger.t("size--->").d("数量"+listFoodBeanFresh.size()+listFoodBeanNormal.size()+listFoodBeanFastOld.size()+listFoodBeanOld.size());

        // Only non-empty groups get a slice. A label, a count and a colour are appended together,
        // so index i in all three lists describes the same slice. For example, 3 fresh and 1
        // expired give two slices, shown as 75.0 and 25.0 percent.
        if (listFoodBeanFresh.size() > 0) {
            nouse.add("新鲜的");
            value.add(listFoodBeanFresh.size());
            colors.add(getResources().getColor(R.color.refish_pie));
        }
        if (listFoodBeanNormal.size() > 0) {
            nouse.add("正常的");
            value.add(listFoodBeanNormal.size());
            colors.add(getResources().getColor(R.color.normal_pie));
        }
        if (listFoodBeanFastOld.size() > 0) {
            nouse.add("快过期");
            value.add(listFoodBeanFastOld.size());
            colors.add(getResources().getColor(R.color.old_pie));
        }
        if (listFoodBeanOld.size() > 0) {
            nouse.add("已过期");
            value.add(listFoodBeanOld.size());
            colors.add(getResources().getColor(R.color.fast_old_pie));
        }
        pds.setColors(colors);

        for (int i = 0; i < value.size(); i++) {
            yVals1.add(new PieEntry(value.get(i), nouse.get(i)));
        }

        // Values and labels are placed outside the slices and joined to them by two-segment lines
        // that start at 80 percent of the slice radius.
        pds.setValueLinePart1OffsetPercentage(80.f);
        pds.setValueLinePart1Length(0.4f);
        pds.setValueLinePart2Length(0.6f);
        pds.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pds.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pds.setValueLineColor(getResources().getColor(com.hs.personal.R.color.black));
        PieData data = new PieData(pds);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        // Clears any earlier highlight and redraws the chart with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("新鲜度");
        return s;
    }


    private SpannableString generateCenterText(String s) {
        // The centre shows the formatted percentage, then on a second line the freshness label,
        // for example 75.0% above it.
        SpannableString sp = new SpannableString(s + "\n " + "新鲜度");
        return sp;
    }

    @OnClick({R.id.btn_left, R.id.nutr_managment_bt_week, R.id.nutr_managment_bt_month, R.id.nutr_managment_bt_year, R.id.nutr_managment_bt_user_defined})
    @Instrumented
    public void onClick(View view) {
        // The click is handed to the instrumentation agent before anything else. The radio ids map
        // to groups by position, not by their names: week shows fresh, month normal, year
        // soon-expiring and user-defined expired.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.nutr_managment_bt_week:
                //新鲜
                foodIndexAdapter.setAdapter(listFoodBeanFresh);
                foodIndexAdapter.notifyDataSetChanged();
                tvNumber.setText("共有" + listFoodBeanFresh.size() + "种食材是新鲜的");
                break;
            case R.id.nutr_managment_bt_month:
                //正常
                foodIndexAdapter.setAdapter(listFoodBeanNormal);
                foodIndexAdapter.notifyDataSetChanged();
                tvNumber.setText("共有" + listFoodBeanNormal.size() + "种食材是正常的");
                break;
            case R.id.nutr_managment_bt_year:
                //快过期
                foodIndexAdapter.setAdapter(listFoodBeanFastOld);
                foodIndexAdapter.notifyDataSetChanged();
                tvNumber.setText("共有" + listFoodBeanFastOld.size() + "种食材是快过期的");
                break;
            case R.id.nutr_managment_bt_user_defined:
                //已过期
                foodIndexAdapter.setAdapter(listFoodBeanOld);
                foodIndexAdapter.notifyDataSetChanged();
                tvNumber.setText("共有" + listFoodBeanOld.size() + "种食材是过期的");
                break;
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, and both run after the
        // superclass call. They must stay paired with each other.
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("新鲜指数");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("新鲜指数");
        MobclickAgent.onPause(this);
    }

}
