/*
 * Static helpers over the greenDAO food table, reached through the app's shared DAO session, where
 * most queries narrow rows by a device mac and a storage location number. Writes take either loose
 * fields or a FoodInfo and go through insertOrReplace, so writing a row whose key already exists
 * overwrites it. Reads either return raw FoodBean rows or copy each row into a new FoodInfo, while
 * counts and deletes narrow the same table by location, mac or food id. Apart from the log tag no
 * state is held, so the methods may be called in any order.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.FoodBean;
import com.galdarix.uhome.db.greenDao.FoodBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class FoodDao {
    /**
     * Tag passed to LogUtil by the location-wide delete, so its messages can be traced to this
     * class.
     */
    private static String TAG = FoodDao.class.getSimpleName();

    /**
     * Builds a row from loose fields; this overload sets choose but leaves the RFID flag and both
     * catalog fields unset, the reverse of the FoodInfo overload below.
     */
    public static void insertData(String foodId, String name, Long createTime, Long dateOfProduct, Integer shelfLife,
                                  String imgUrl, Integer location, String mac, String choose) {
        FoodBean foodBean = new FoodBean();
        foodBean.setFoodId(foodId);
        foodBean.setName(name);
        foodBean.setCreateTime(createTime);
        foodBean.setDateOfProduct(dateOfProduct);
        foodBean.setShelfLife(shelfLife);
        foodBean.setImgUrl(imgUrl);
        foodBean.setLocation(location);
        foodBean.setMac(mac);
        foodBean.setChoose(choose);
        HaierApp.getDaoSession().getFoodBeanDao().insertOrReplace(foodBean);
    }

    /**
     * Copies eleven fields from the FoodInfo but not choose, and since insertOrReplace rewrites
     * the whole row, an existing row replaced through this path ends up without a choose value.
     */
    public static void insertData(FoodInfo foodInfo) {
        FoodBean foodBean = new FoodBean();
        foodBean.setFoodId(foodInfo.getFoodId());
        foodBean.setDateOfProduct(foodInfo.getDateOfProduct());
        foodBean.setLocation(foodInfo.getLocation());
        foodBean.setImgUrl(foodInfo.getImgUrl());
        foodBean.setName(foodInfo.getName());
        foodBean.setShelfLife(foodInfo.getShelfLife());
        foodBean.setCreateTime(foodInfo.getCreateTime());
        foodBean.setMac(foodInfo.getMac());
        foodBean.setIsRfid(foodInfo.getIsRfid());
        foodBean.setCatalogId(foodInfo.getCatalogId());
        foodBean.setCatalogName(foodInfo.getCatalogName());
        HaierApp.getDaoSession().getFoodBeanDao().insertOrReplace(foodBean);
    }




    /**
     * Both conditions must match, so location 3 with mac A returns only rows stored at 3 on device
     * A; each row becomes a new FoodInfo with the same eleven fields the FoodInfo insert writes,
     * and no match yields an empty list.
     */
    public static List<FoodInfo> getDataByRoom(Integer location,String mac) {
        QueryBuilder<FoodBean> queryBuilder = HaierApp.getDaoSession().getFoodBeanDao().queryBuilder();
        queryBuilder.where(FoodBeanDao.Properties.Location.eq(location),FoodBeanDao.Properties.Mac.eq(mac));
        List<FoodInfo> foodList = new ArrayList<>();
        for (int j = 0; j <queryBuilder.list().size() ; j++) {
            FoodInfo info = new FoodInfo();
            info.setFoodId(queryBuilder.list().get(j).getFoodId());
            info.setDateOfProduct(queryBuilder.list().get(j).getDateOfProduct());
            info.setLocation(queryBuilder.list().get(j).getLocation());
            info.setImgUrl(queryBuilder.list().get(j).getImgUrl());
            info.setName(queryBuilder.list().get(j).getName());
            info.setShelfLife(queryBuilder.list().get(j).getShelfLife());
            info.setCreateTime(queryBuilder.list().get(j).getCreateTime());
            info.setMac(queryBuilder.list().get(j).getMac());
            info.setIsRfid(queryBuilder.list().get(j).getIsRfid());
            info.setCatalogId(queryBuilder.list().get(j).getCatalogId());
            info.setCatalogName(queryBuilder.list().get(j).getCatalogName());
            foodList.add(info);
        }
        return foodList;
    }

    /**
     * Returns every stored row for all devices and locations as FoodBean entities, without
     * converting them to FoodInfo.
     */
    public static List<FoodBean> getAllData() {
        List<FoodBean> foodBeans = HaierApp.getDaoSession().getFoodBeanDao().loadAll();
        return foodBeans;
    }

    /**
     * A location of -1 drops the location filter and counts every row for the mac, e.g. -1 on
     * device A counts all its food while 2 counts only location 2; location must be non-null
     * because the comparison unboxes it.
     */
    public static int getFoodCount(Integer location,String mac) {
        int count;
        if( location!=-1 ){
            QueryBuilder<FoodBean> queryBuilder = HaierApp.getDaoSession().getFoodBeanDao().queryBuilder();
            queryBuilder.where(FoodBeanDao.Properties.Location.eq(location), FoodBeanDao.Properties.Mac.eq(mac));
            // The long count from the query is narrowed to int.
            count = (int) queryBuilder.count();
        }else {
            QueryBuilder<FoodBean> queryBuilder = HaierApp.getDaoSession().getFoodBeanDao().queryBuilder();
            queryBuilder.where(FoodBeanDao.Properties.Mac.eq(mac));
            count = (int) queryBuilder.count();
        }
            return count;
    }

    /**
     * Runs the query once and converts each row to FoodInfo, covering every location of the given
     * mac.
     */
    public static List<FoodInfo> getAllFood(String mac) {
       QueryBuilder<FoodBean> builder =  HaierApp.getDaoSession().getFoodBeanDao().queryBuilder();
        builder.where(FoodBeanDao.Properties.Mac.eq(mac));
        List<FoodBean> list = builder.list();
        List<FoodInfo> foodList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            FoodInfo info = new FoodInfo();
            info.setFoodId(list.get(j).getFoodId());
            info.setDateOfProduct(list.get(j).getDateOfProduct());
            info.setLocation(list.get(j).getLocation());
            info.setImgUrl(list.get(j).getImgUrl());
            info.setName(list.get(j).getName());
            info.setShelfLife(list.get(j).getShelfLife());
            info.setCreateTime(list.get(j).getCreateTime());
            info.setMac(list.get(j).getMac());
            info.setIsRfid(list.get(j).getIsRfid());
            info.setCatalogId(list.get(j).getCatalogId());
            info.setCatalogName(list.get(j).getCatalogName());
            foodList.add(info);
        }
        return foodList;
    }


    /**
     * Filters on location alone, so matching rows of every device are removed, not just one mac's.
     */
    public static void deletData(Integer location) {
        QueryBuilder<FoodBean> queryBuilder = HaierApp.getDaoSession().getFoodBeanDao().queryBuilder();
        queryBuilder.where(FoodBeanDao.Properties.Location.eq(location));
        List<FoodBean> foodlistBean = queryBuilder.list();
        // An empty result only logs that nothing was found and touches no rows.
        if (foodlistBean.isEmpty()) {
            LogUtil.d(TAG, "未查询到数据：");
        } else {
            for (FoodBean foodBean : foodlistBean) {
                LogUtil.d(TAG, "查询到数据：" + foodBean.getName());
            }
            // All matched rows are deleted in one transaction; an exception is printed and
            // swallowed, and the completion log below is still written.
            try {
                HaierApp.getDaoSession().getFoodBeanDao().deleteInTx(foodlistBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.d(TAG, "删除完成");
        }
    }

    /**
     * A null location widens the match to every location of the food id on that mac.
     */
    public static void deletData(String foodId, Integer location, String mac) {
        QueryBuilder<FoodBean> queryBuilder = HaierApp.getDaoSession().getFoodBeanDao().queryBuilder();
        if( location!=null ){
            queryBuilder.where(FoodBeanDao.Properties.FoodId.eq(foodId), FoodBeanDao.Properties.Location.eq(location),
                    FoodBeanDao.Properties.Mac.eq(mac));
        }else {
            queryBuilder.where(FoodBeanDao.Properties.FoodId.eq(foodId), FoodBeanDao.Properties.Mac.eq(mac));
        }
        // greenDAO's unique() yields null when nothing matches, so the delete is skipped, and
        // throws when more than one row matches.
        FoodBean foodBean = queryBuilder.unique();
        if (foodBean != null) {
            HaierApp.getDaoSession().getFoodBeanDao().delete(foodBean);
        }
    }

    /**
     * Clears the whole food table for every device.
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getFoodBeanDao().deleteAll();
    }
}
