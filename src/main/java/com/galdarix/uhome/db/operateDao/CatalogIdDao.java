/*
 * Stores food catalog entries (id, name, source) in the CatalogBean table and reads them back per
 * source as FoodCatalogName objects. Inserts use insertOrReplace, so a bean with an existing key
 * overwrites its row. Deletion is either by source or of the whole table. Every method goes to the
 * DAO through HaierApp.getDaoSession(), and the class holds no state between calls.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.db.greenBean.CatalogBean;
import com.galdarix.uhome.db.greenDao.CatalogBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CatalogIdDao {
    private static String TAG = CatalogIdDao.class.getSimpleName();



    /**
     * 插入一条数据
     * @param catalogId
     * @param catalogName
     * @param from
     */
    public static void insertData(String catalogId, String  catalogName, String from) {
        CatalogBean catalogBean = new CatalogBean();
        catalogBean.setCatalogId(catalogId); // 分类ID
        catalogBean.setCatalogName(catalogName); // 分类名称
        catalogBean.setFrom(from); // 食物来源筛选条件
        HaierApp.getDaoSession().getCatalogBeanDao().insertOrReplace(catalogBean);
    }

    public static void insertData(CatalogBean catalogBean) {
        HaierApp.getDaoSession().getCatalogBeanDao().insertOrReplace(catalogBean);
    }

    /**
     * 根据来源查询数据
     * @param from
     * @return
     */
    public static List<FoodCatalogName> getValue(String from) {
        List<FoodCatalogName> foodCatalogNameList = null;

        QueryBuilder<CatalogBean> queryBuilder = HaierApp.getDaoSession().getCatalogBeanDao().queryBuilder();

        // Only the source filters the rows; no sort is set, so entries come back in database
        // order.
        queryBuilder.where(CatalogBeanDao.Properties.From.eq(from));

        List<CatalogBean> catalogBeanList = queryBuilder.list();

        // Always a new list, empty rather than null when the source has no entries; only id and
        // name are copied, and the source is dropped.
        foodCatalogNameList = new ArrayList<>();
        for (CatalogBean catalogBean : catalogBeanList) {
            FoodCatalogName foodCatalogName = new FoodCatalogName();
            foodCatalogName.setCatalogId(catalogBean.getCatalogId());
            foodCatalogName.setCatalogName(catalogBean.getCatalogName());
            foodCatalogNameList.add(foodCatalogName);
        }

        return foodCatalogNameList;
    }

    /**
     * 根据来源删除数据
     * @param from
     */
    public static void deletData(String from) {
        QueryBuilder<CatalogBean> queryBuilder = HaierApp.getDaoSession().getCatalogBeanDao().queryBuilder();
        queryBuilder.where(CatalogBeanDao.Properties.From.eq(from));

        List<CatalogBean> catalogBeanList = queryBuilder.list();

        // Skips the transaction when nothing matches; an exception from deleteInTx is printed and
        // not passed on, so a failed delete looks like success to the caller.
        if (!catalogBeanList.isEmpty()) {
            try {
                HaierApp.getDaoSession().getCatalogBeanDao().deleteInTx(catalogBeanList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * 删除所有数据
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getCatalogBeanDao().deleteAll();
    }
}
