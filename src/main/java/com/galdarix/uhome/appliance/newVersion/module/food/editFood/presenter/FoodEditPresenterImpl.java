/*
 * Drives a food editing screen: it fills the view's name, image and five wheel pickers from one of
 * two food beans, then writes the chosen production date and shelf life back into that bean as the
 * user scrolls. Each constructor picks a storage format from FoodFrom.getFridgeFromLvLian: either
 * a production timestamp with a bare shelf-life number, or a start-date string with a
 * "number-unit" shelf life. It parses shelfLife into the shared shelflife and unit fields and only
 * then calls initView and initTimeView, which read those fields to set the initial wheel
 * positions. The date wheels fall back to the shared year, month and day fields, and istype tells
 * the shelf-life listener which bean to update.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter;

import android.content.Context;

import com.syvelio.tools.LeapYear;
import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.CookBookBody;
import com.galdarix.uhome.appliance.newVersion.module.food.editFood.view.FoodEditView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FoodEditPresenterImpl extends BasePresenter<FoodEditView> implements FoodEditPresenter {

    /**
     * Supplies every widget this presenter fills; it must be assigned before initView runs, since
     * both initView overloads and all listeners call it.
     */
    private FoodEditView mFoodEditView;
    /**
     * Only one of editFoodInfo and editFoodInfoNew is set, by the matching constructor; the other
     * stays null, and istype records which one is live.
     */
    private CatalogFoodInfo editFoodInfo;
    private CataLogFoodInfoNew editFoodInfoNew;
    private Context context;
    // 保质期单位对应的天数
    private int days = 1;
    private String TAG = FoodEditPresenterImpl.class.getSimpleName();
    //冰箱信息
    private DeviceBean deviceBean;
    /**
     * Pieces of the shelfLife argument after splitting; index 0 always holds the number and, in
     * the non-LvLian path, index 1 holds the unit letter.
     */
    private String[] shelflifeMore;
    /**
     * Starting value for the remain-time wheel, which lists 1 to 99, so it is placed at index
     * shelflife - 1.
     */
    private int shelflife;
    /**
     * Index into the unit wheel, whose items are ordered month, day, year; isUnit produces 0, 1 or
     * 2 to match.
     */
    private int unit;

    /**
     * These start empty, so initView fills them with today's date; the date listener also resets
     * the wheels to these values when a future date is picked.
     */
    private String year = "", month = "", day = "";
    /**
     * True only when built from CataLogFoodInfoNew; the listener in initTimeView uses it to choose
     * which bean receives the shelf life.
     */
    private boolean istype = false;

    @Override
    public void editFridgeFood(String isDay, String remainTime, String age, List<CatalogFoodInfo> list) {

    }


    /**
     * Precondition: shelfLife must be non-null and start with an integer, otherwise
     * Integer.parseInt throws NumberFormatException; in the non-LvLian branch it must also contain
     * a '-' or reading shelflifeMore[1] throws ArrayIndexOutOfBoundsException.
     */
    public FoodEditPresenterImpl(Context context, FoodEditView mFoodEditView,
                                 CatalogFoodInfo editFoodInfo, String shelfLife, DeviceBean bean) {
        this.context = context;
        this.mFoodEditView = mFoodEditView;
        this.editFoodInfo = editFoodInfo;
        this.deviceBean = bean;
        // The format is chosen here from the device bean, whereas the wheel listeners call
        // FoodFrom.getFromLvLian() with no argument each time they fire.
        final boolean formLvLian = FoodFrom.getFridgeFromLvLian(bean);
        if (formLvLian) {//如果是绿链的 初始化生产日期为今天



            // Formats today as yyyyMMdd and parses it back, giving today's date with no time of
            // day as the default production timestamp.
            Long time = TimeUtils.getMillionSeconds("yyyyMMdd", TimeUtils.systemTime("yyyyMMdd"));
            // Example: "12.0" splits on the literal dot into ["12", "0"], so shelflife becomes 12
            // and the bean stores "12"; the escape is needed because a bare "." regex matches
            // every character and would leave an empty array.
            shelflifeMore = shelfLife.toString().split("\\.");

            shelflife = Integer.parseInt(shelflifeMore[0]);
            Logger.t("shelflife---->").d(shelflifeMore[0] + "绿联");
            // With "12" here, isUnit returns 1, the index of the day entry on the unit wheel.
            unit = isUnit(shelflifeMore[0]);
            Logger.t("shelflife---->").d(unit + "绿联" + unit);
            this.editFoodInfo.setDateOfProduct(time);
            this.editFoodInfo.setShelfLife(shelflifeMore[0]);
        } else {
            String time = TimeUtils.systemTime("yyyy-MM-dd");
            // Example: "6-m" gives ["6", "m"], so shelflife is 6 and unit is isUnit("m") = 0, the
            // month entry; the whole string "6-m" is stored as the shelf life unchanged.
            shelflifeMore = shelfLife.toString().split("-");

            shelflife = Integer.parseInt(shelflifeMore[0]);
            unit = isUnit(shelflifeMore[1]);
            Logger.t("shelflife---->").d(unit + "北京" + unit);
            this.editFoodInfo.setStartTime(time);
            this.editFoodInfo.setShelfLife(shelfLife);
        }
        // Order matters: initTimeView reads shelflife and unit, which the branches above have just
        // set.
        initView(editFoodInfo);
        initTimeView();

    }


    /**
     * Mirrors the first constructor for a CataLogFoodInfoNew bean and sets istype so later
     * shelf-life edits go to editFoodInfoNew; the same shelfLife preconditions apply.
     */
    public FoodEditPresenterImpl(Context context, FoodEditView mFoodEditView,
                                 CataLogFoodInfoNew editFoodInfo, String shelfLife, DeviceBean bean) {
        istype = true;
        this.context = context;
        this.mFoodEditView = mFoodEditView;
        this.editFoodInfoNew = editFoodInfo;
        this.deviceBean = bean;
        final boolean formLvLian = FoodFrom.getFridgeFromLvLian(bean);
        if (formLvLian) {//如果是绿链的 初始化生产日期为今天



            Long time = TimeUtils.getMillionSeconds("yyyyMMdd", TimeUtils.systemTime("yyyyMMdd"));
            shelflifeMore = shelfLife.toString().split("\\.");

            shelflife = Integer.parseInt(shelflifeMore[0]);
            Logger.t("shelflife---->").d(shelflifeMore[0] + "绿联");
            unit = isUnit(shelflifeMore[0]);
            Logger.t("shelflife---->").d(unit + "绿联" + unit);
            this.editFoodInfoNew.setDateOfProduct(time);
            this.editFoodInfoNew.setShelfLife(shelflifeMore[0]);
        } else {
            String time = TimeUtils.systemTime("yyyy-MM-dd");
            shelflifeMore = shelfLife.toString().split("-");

            shelflife = Integer.parseInt(shelflifeMore[0]);
            unit = isUnit(shelflifeMore[1]);
            Logger.t("shelflife---->").d(unit + "北京" + unit);
            this.editFoodInfoNew.setStartTime(time);
            this.editFoodInfoNew.setShelfLife(shelfLife);
        }
        // editFoodInfo here is the parameter of type CataLogFoodInfoNew, so Java's overload
        // resolution selects the CataLogFoodInfoNew version of initView.
        initView(editFoodInfo);
        initTimeView();

    }


    @Override
    public void loadData(boolean showDialog) {

    }

    /**
     * Fills name and image, builds the date wheels around the year, month and day fields
     * (defaulting to today), and attaches one listener shared by all three wheels that writes the
     * chosen date into editFoodInfo.
     */
    private void initView(CatalogFoodInfo editFoodInfo) {
        mFoodEditView.getFoodName().setText(editFoodInfo.getName());
        GlideUtils.display(mFoodEditView.getFoodImage(), editFoodInfo.getImgUrl());

        List yearData = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        if (year == null || year.equals("")) {
            year = "" + (calendar.get(Calendar.YEAR));
        }

        // The year wheel offers only the stored year and its two neighbours, e.g. 2023, 2024, 2025
        // for 2024, and selection 1 is the middle one.
        yearData.add("" + (Integer.parseInt(year) - 1));
        yearData.add(year);
        yearData.add("" + (Integer.parseInt(year) + 1));

        List monthData = new ArrayList<>();
        monthData.addAll(LeapYear.getInstance().getMonthData());
        if (month == null || month.equals("")) {
            month = "" + (calendar.get(Calendar.MONTH) + 1);
        }

        final List dayData = new ArrayList();
        // The day count comes from LeapYear for the stored year and month; it is computed before
        // day is defaulted, so day has no effect on it.
        int lastDay = LeapYear.getInstance().getLastDay(Integer.parseInt(year), Integer.parseInt(month));
        dayData.addAll(LeapYear.getInstance().getDayData(lastDay));
        if (day == null || day.equals("")) {
            day = "" + (calendar.get(Calendar.DAY_OF_MONTH));
        }


        mFoodEditView.getYearView().setOffset(1);
        mFoodEditView.getYearView().setItems(yearData);
        mFoodEditView.getYearView().setSeletion(1);

        mFoodEditView.getMonthView().setOffset(1);
        mFoodEditView.getMonthView().setItems(monthData);
        // Month and day wheels are zero-based, so month 3 goes to index 2 and day 15 to index 14.
        mFoodEditView.getMonthView().setSeletion(Integer.parseInt(month) - 1);

        mFoodEditView.getDayView().setOffset(1);
        mFoodEditView.getDayView().setItems(dayData);
        mFoodEditView.getDayView().setSeletion(Integer.parseInt(day) - 1);

        WheelView.OnWheelViewListener onWheelViewListener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(String tag, int position, String text) {
                // Builds year-month-day text from the three wheels and compares it with today's
                // yyyy-MM-dd; a positive result is handled as a production date later than today.
                long temp = TimeUtils.dayBetween(mFoodEditView.getYearView().getSeletedItem() + "-"
                        + mFoodEditView.getMonthView().getSeletedItem() + "-"
                        + mFoodEditView.getDayView().getSeletedItem(), TimeUtils.systemTime("yyyy-MM-dd"));

                if (temp > 0) {
                    Toasts.show(context, "生产日期不可大于当天时间");
                    //设置回默认值
                    mFoodEditView.getYearView().setSeletion(1);
                    mFoodEditView.getMonthView().setSeletion(Integer.parseInt(month) - 1);
                    mFoodEditView.getDayView().setSeletion(Integer.parseInt(day) - 1);
                    // Both the rejected and the accepted branch end by writing the wheel date into
                    // the bean, so each selection event updates it.
                    if (FoodFrom.getFromLvLian()) {//优悦版传时间戳
                        // This path joins year, month and day items with no separator and parses
                        // them as yyyyMMdd into a timestamp; the else path stores year-month-day
                        // text through setStartTime.
                        Long timeMillis = TimeUtils.getMillionSeconds("yyyyMMdd", mFoodEditView.getYearView().getSeletedItem()
                                + mFoodEditView.getMonthView().getSeletedItem()
                                + mFoodEditView.getDayView().getSeletedItem());
                        LogUtil.d(TAG, "优悦版 设置生产日期:" + (timeMillis));
                        editFoodInfo.setDateOfProduct(timeMillis);
                    } else {
                        String timeMillis = mFoodEditView.getYearView().getSeletedItem() + "-"
                                + mFoodEditView.getMonthView().getSeletedItem() + "-"
                                + mFoodEditView.getDayView().getSeletedItem();
                        LogUtil.d(TAG, "北京版 设置生产日期:" + (timeMillis));
                        editFoodInfo.setStartTime(timeMillis);
                    }
                } else {

                    // When the month wheel reports position 2, the day wheel is first refilled
                    // from dayData and returned to the stored day before the rebuild below.
                    if (tag.equals("month") && position == 2) {
                        mFoodEditView.getDayView().setOffset(1);
                        mFoodEditView.getDayView().setItems(dayData);
                        mFoodEditView.getDayView().setSeletion(Integer.parseInt(day) - 1);
                    }

                    // A year or month change can alter the month length, so the day list is
                    // rebuilt; dayData is cleared and refilled in place, which keeps the captured
                    // final reference in use.
                    if (!tag.equals("day")) {
                        int lastDay = LeapYear.getInstance().getLastDay(Integer.parseInt(mFoodEditView.getYearView()
                                        .getSeletedItem()),
                                Integer.parseInt(mFoodEditView.getMonthView().getSeletedItem()));
                        // The current day is read before setItems so it can be restored on the new
                        // list.
                        String selectedDay = mFoodEditView.getDayView().getSeletedItem();
                        dayData.clear();
                        dayData.addAll(LeapYear.getInstance().getDayData(lastDay));
                        mFoodEditView.getDayView().setItems(dayData);

                        // Both branches select a different index first and then the target: for
                        // day "1" the target is 0, otherwise it is selectedDay - 1, which is never
                        // 0, so the two calls always differ.
                        if (!selectedDay.equals("1")) {
                            mFoodEditView.getDayView().setSeletion(0);
                            mFoodEditView.getDayView().setSeletion(Integer.parseInt(selectedDay) - 1);
                        } else {
                            mFoodEditView.getDayView().setSeletion(1);
                            mFoodEditView.getDayView().setSeletion(0);
                        }
                    }
                    if (FoodFrom.getFromLvLian()) {//优悦版传时间戳
                        Long timeMillis = TimeUtils.getMillionSeconds("yyyyMMdd", mFoodEditView.getYearView().getSeletedItem()
                                + mFoodEditView.getMonthView().getSeletedItem()
                                + mFoodEditView.getDayView().getSeletedItem());
                        LogUtil.d(TAG, "优悦版 设置生产日期:" + (timeMillis));
                        editFoodInfo.setDateOfProduct(timeMillis);
                    } else {
                        String timeMillis = mFoodEditView.getYearView().getSeletedItem() + "-"
                                + mFoodEditView.getMonthView().getSeletedItem() + "-"
                                + mFoodEditView.getDayView().getSeletedItem();
                        LogUtil.d(TAG, "北京版 设置生产日期:" + (timeMillis));
                        editFoodInfo.setStartTime(timeMillis);
                    }
                }

            }

        };

        // All three wheels share one listener and are told apart only by these tags, which the
        // listener compares against "month" and "day".
        mFoodEditView.getYearView().setOnWheelViewListener("year", onWheelViewListener);

        mFoodEditView.getMonthView().setOnWheelViewListener("month", onWheelViewListener);

        mFoodEditView.getDayView().setOnWheelViewListener("day", onWheelViewListener);
    }


    /**
     * Same flow as the CatalogFoodInfo overload, but reads getPicUrl for the image and has the
     * listener write dates into the editFoodInfoNew field.
     */
    private void initView(CataLogFoodInfoNew editFoodInfo) {
        mFoodEditView.getFoodName().setText(editFoodInfo.getName());
        GlideUtils.display(mFoodEditView.getFoodImage(), editFoodInfo.getPicUrl());

        List yearData = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        if (year == null || year.equals("")) {
            year = "" + (calendar.get(Calendar.YEAR));
        }

        yearData.add("" + (Integer.parseInt(year) - 1));
        yearData.add(year);
        yearData.add("" + (Integer.parseInt(year) + 1));

        List monthData = new ArrayList<>();
        monthData.addAll(LeapYear.getInstance().getMonthData());
        if (month == null || month.equals("")) {
            month = "" + (calendar.get(Calendar.MONTH) + 1);
        }

        final List dayData = new ArrayList();
        int lastDay = LeapYear.getInstance().getLastDay(Integer.parseInt(year), Integer.parseInt(month));
        dayData.addAll(LeapYear.getInstance().getDayData(lastDay));
        if (day == null || day.equals("")) {
            day = "" + (calendar.get(Calendar.DAY_OF_MONTH));
        }


        mFoodEditView.getYearView().setOffset(1);
        mFoodEditView.getYearView().setItems(yearData);
        mFoodEditView.getYearView().setSeletion(1);

        mFoodEditView.getMonthView().setOffset(1);
        mFoodEditView.getMonthView().setItems(monthData);
        mFoodEditView.getMonthView().setSeletion(Integer.parseInt(month) - 1);

        mFoodEditView.getDayView().setOffset(1);
        mFoodEditView.getDayView().setItems(dayData);
        mFoodEditView.getDayView().setSeletion(Integer.parseInt(day) - 1);

        WheelView.OnWheelViewListener onWheelViewListener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(String tag, int position, String text) {
                long temp = TimeUtils.dayBetween(mFoodEditView.getYearView().getSeletedItem() + "-"
                        + mFoodEditView.getMonthView().getSeletedItem() + "-"
                        + mFoodEditView.getDayView().getSeletedItem(), TimeUtils.systemTime("yyyy-MM-dd"));

                if (temp > 0) {
                    Toasts.show(context, "生产日期不可大于当天时间");
                    //设置回默认值
                    mFoodEditView.getYearView().setSeletion(1);
                    mFoodEditView.getMonthView().setSeletion(Integer.parseInt(month) - 1);
                    mFoodEditView.getDayView().setSeletion(Integer.parseInt(day) - 1);
                    if (FoodFrom.getFromLvLian()) {//优悦版传时间戳
                        Long timeMillis = TimeUtils.getMillionSeconds("yyyyMMdd", mFoodEditView.getYearView().getSeletedItem()
                                + mFoodEditView.getMonthView().getSeletedItem()
                                + mFoodEditView.getDayView().getSeletedItem());
                        LogUtil.d(TAG, "优悦版 设置生产日期:" + (timeMillis));
                        editFoodInfoNew.setDateOfProduct(timeMillis);
                    } else {
                        String timeMillis = mFoodEditView.getYearView().getSeletedItem() + "-"
                                + mFoodEditView.getMonthView().getSeletedItem() + "-"
                                + mFoodEditView.getDayView().getSeletedItem();
                        LogUtil.d(TAG, "北京版 设置生产日期:" + (timeMillis));
                        editFoodInfoNew.setStartTime(timeMillis);
                    }
                } else {

                    // Same position 2 refill of the day wheel as in the other overload.
                    if (tag.equals("month") && position == 2) {
                        mFoodEditView.getDayView().setOffset(1);
                        mFoodEditView.getDayView().setItems(dayData);
                        mFoodEditView.getDayView().setSeletion(Integer.parseInt(day) - 1);
                    }

                    if (!tag.equals("day")) {
                        int lastDay = LeapYear.getInstance().getLastDay(Integer.parseInt(mFoodEditView.getYearView()
                                        .getSeletedItem()),
                                Integer.parseInt(mFoodEditView.getMonthView().getSeletedItem()));
                        String selectedDay = mFoodEditView.getDayView().getSeletedItem();
                        dayData.clear();
                        dayData.addAll(LeapYear.getInstance().getDayData(lastDay));
                        mFoodEditView.getDayView().setItems(dayData);

                        if (!selectedDay.equals("1")) {
                            mFoodEditView.getDayView().setSeletion(0);
                            mFoodEditView.getDayView().setSeletion(Integer.parseInt(selectedDay) - 1);
                        } else {
                            mFoodEditView.getDayView().setSeletion(1);
                            mFoodEditView.getDayView().setSeletion(0);
                        }
                    }
                    // Writes to the editFoodInfoNew field rather than the parameter; both hold the
                    // same object, since the constructor assigns the field before calling this
                    // method.
                    if (FoodFrom.getFromLvLian()) {//优悦版传时间戳
                        Long timeMillis = TimeUtils.getMillionSeconds("yyyyMMdd", mFoodEditView.getYearView().getSeletedItem()
                                + mFoodEditView.getMonthView().getSeletedItem()
                                + mFoodEditView.getDayView().getSeletedItem());
                        LogUtil.d(TAG, "优悦版 设置生产日期:" + (timeMillis));
                        editFoodInfoNew.setDateOfProduct(timeMillis);
                    } else {
                        String timeMillis = mFoodEditView.getYearView().getSeletedItem() + "-"
                                + mFoodEditView.getMonthView().getSeletedItem() + "-"
                                + mFoodEditView.getDayView().getSeletedItem();
                        LogUtil.d(TAG, "北京版 设置生产日期:" + (timeMillis));
                        editFoodInfoNew.setStartTime(timeMillis);
                    }
                }

            }

        };

        mFoodEditView.getYearView().setOnWheelViewListener("year", onWheelViewListener);

        mFoodEditView.getMonthView().setOnWheelViewListener("month", onWheelViewListener);

        mFoodEditView.getDayView().setOnWheelViewListener("day", onWheelViewListener);
    }


    /**
     * Sets up the remain-time and unit wheels from shelflife and unit, then attaches one listener
     * to both that writes the shelf life into whichever bean istype selects.
     */
    private void initTimeView() {
        // 剩余时间默认数据
        List remainData = new ArrayList();
        // Values run from 1 to 99 as strings; index i holds i + 1, e.g. shelflife 12 sits at index
        // 11.
        for (int i = 1; i < 100; i++) {
            remainData.add("" + i);
        }

        List unitData = new ArrayList<>();
        // This order (month, day, year) is what isUnit's 0, 1, 2 results refer to, so changing it
        // means changing isUnit too.
        unitData.add("月");
        unitData.add("天");
        unitData.add("年");

        mFoodEditView.getRemainTimeView().setOffset(1);
        mFoodEditView.getRemainTimeView().setItems(remainData);
        mFoodEditView.getRemainTimeView().setSeletion(shelflife - 1);
        Logger.t("shelflife---->").d(shelflife + "赋值的检测");
        mFoodEditView.getRemainTimeUnitView().setOffset(1);
        mFoodEditView.getRemainTimeUnitView().setItems(unitData);
        mFoodEditView.getRemainTimeUnitView().setSeletion(unit);

        WheelView.OnWheelViewListener onWheelViewListener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(String tag, int position, String text) {

                // This branch stores shelf life as a day count: value 3 with the month unit gives
                // 3 * 30 = 90, and with the year unit 3 * 365 = 1095.
                if (FoodFrom.getFromLvLian()) {
                    // days only changes on unit-wheel events and starts at 1 whatever the initial
                    // unit, so a value change before any unit change multiplies by 1.
                    if (tag.equals("unit")) {
                        if (text.equals(context.getString(R.string.time_year))) {
                            days = 365;
                        } else if (text.equals(context.getString(R.string.time_month))) {
                            days = 30;
                        } else {
                            days = 1;
                        }
                    }
                    if (istype) {
                        editFoodInfoNew.setShelfLife(Integer.parseInt(mFoodEditView.getRemainTimeView().getSeletedItem())
                                * days);
                    } else {
                        editFoodInfo.setShelfLife(Integer.parseInt(mFoodEditView.getRemainTimeView().getSeletedItem())
                                * days);
                    }
                } else {
                    // This branch stores "number-letter" text, e.g. 5 with the year unit becomes
                    // "5-y", the same form the constructor splits on '-'.
                    String unit;
                    // 取单位滚轮的当前值，数值滚轮回调时 text 为数字
                    String unitText = mFoodEditView.getRemainTimeUnitView().getSeletedItem();
                    if (context.getString(R.string.time_year).equals(unitText)) {
                        unit = "y";
                    } else if (context.getString(R.string.time_month).equals(unitText)) {
                        unit = "m";
                    } else {
                        unit = "d";
                    }
                    if (istype) {
                        editFoodInfoNew.setShelfLife(mFoodEditView.getRemainTimeView().getSeletedItem() + "-" + unit);
                    } else {
                        editFoodInfo.setShelfLife(mFoodEditView.getRemainTimeView().getSeletedItem() + "-" + unit);
                    }


                }

            }
        };

        // The tags "value" and "unit" are what the listener's tag check compares against; renaming
        // "unit" stops the multiplier from updating.
        mFoodEditView.getRemainTimeView().setOnWheelViewListener("value", onWheelViewListener);

        mFoodEditView.getRemainTimeUnitView().setOnWheelViewListener("unit", onWheelViewListener);

    }

    @Override
    public void editFridgeFood(String s, CookBookBody body) {

    }

    /**
     * Maps the unit letter from the shelf-life string to a unit-wheel index: "y" to 2, "m" to 0,
     * any other text to 1 (day); a null argument throws NullPointerException from equals.
     */
    private int isUnit(String shelfTime) {
        //确认接口给的单位，默认为天。
        int isUnit;
        if (shelfTime.equals("y")) {
            //年
            isUnit = 2;
        } else if (shelfTime.equals("m")) {
            //月
            isUnit = 0;
        } else {
            //天
            isUnit = 1;
        }
        return isUnit;

    }
}
