/*
 * Stores timestamped type records per device and turns them into four weekly ratios for a chart.
 * Each ratio is one minus the share of records in that week whose type equals the requested one,
 * and deletion prunes records older than the charted span. Dates come in as yyyy-MM-dd strings and
 * are turned into millisecond bounds through TimeUtils.
 */
package com.galdarix.uhome.db.operateDao;

import com.syvelio.tools.TimeUtils;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.FoodTypeBean;
import com.galdarix.uhome.db.greenDao.FoodTypeBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class FoodTypeDao {
    private static String TAG = FoodTypeDao.class.getSimpleName();

    /**
     * Writes one record of time, type and mac through insertOrReplace.
     */
    public static void insertData(Long time,int type,String mac) {
        FoodTypeBean foodTypeBean = new FoodTypeBean();
        foodTypeBean.setTime(time);
        foodTypeBean.setType(type);
        foodTypeBean.setMac(mac);
        HaierApp.getDaoSession().getFoodTypeBeanDao().insertOrReplace(foodTypeBean);
    }

    /**
     * The bounds are the given date and the dates 7, 14, 21 and 28 days before it; index 0 holds
     * the latest week and index 3 the oldest.
     */
    public static float[] getAllData(int type, String date) {
        Long firstEnd = TimeUtils.getMillionSeconds("yyyy-MM-dd", date);
        Long secondEnd = TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.calendarCalcuate(date, -7));
        Long thirdEnd = TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.calendarCalcuate(date, -14));
        Long fouthEnd = TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.calendarCalcuate(date, -21));
        Long end = TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.calendarCalcuate(date, -28));
        float[] chartData = new float[]{0, 0, 0, 0};
        //每周一个值，从给定日期往前共四周
        chartData[0] = getValue(secondEnd, firstEnd, type);
        chartData[1] = getValue(thirdEnd, secondEnd, type);
        chartData[2] = getValue(fouthEnd, thirdEnd, type);
        chartData[3] = getValue(end, fouthEnd, type);
        return chartData;
    }

    /**
     * The first argument is the lower bound and the second the upper; both are inclusive and no
     * mac filter is applied, so records of all devices count. Example: 10 records with 3 of the
     * given type give 1 - 3/10 = 0.7, and a week with no records gives 1.
     */
    private static float getValue(Long secondEnd, Long firstEnd, int type) {
        QueryBuilder<FoodTypeBean> queryBuilder = HaierApp.getDaoSession().getFoodTypeBeanDao().queryBuilder();
        queryBuilder.where(FoodTypeBeanDao.Properties.Time.ge(secondEnd), FoodTypeBeanDao.Properties.Time.le(firstEnd));
        float goodSum = 0, badSum = 0;
        for (int i = 0; i <queryBuilder.list().size() ; i++) {
            if( queryBuilder.list().get(i).getType()==type ){
                badSum = badSum+1;
            }
        }
        goodSum = 1 - ( queryBuilder.list().size()==0?0:(badSum/queryBuilder.list().size()));
        return goodSum;
    }

    /**
     * Removes records strictly older than the date 28 days before the given one, the oldest bound
     * getAllData uses; exceptions from the transactional delete are printed and swallowed.
     */
    public static void deletData(String date) {
        Long end = TimeUtils.getMillionSeconds("yyyy-MM-dd", TimeUtils.calendarCalcuate(date, -28));

        QueryBuilder<FoodTypeBean> queryBuilder = HaierApp.getDaoSession().getFoodTypeBeanDao().queryBuilder();
        queryBuilder.where(FoodTypeBeanDao.Properties.Time.lt(end));
        List<FoodTypeBean> foodlistBean = queryBuilder.list();
        if (!foodlistBean.isEmpty()) {
            try {
                HaierApp.getDaoSession().getFoodTypeBeanDao().deleteInTx(foodlistBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    public static void deletAlldata() {
        HaierApp.getDaoSession().getFoodTypeBeanDao().deleteAll();
    }
}
