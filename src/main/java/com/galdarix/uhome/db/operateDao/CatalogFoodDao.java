/*
 * Caches food entries grouped by source and catalog in the CatalogFoodBean table and turns stored
 * rows back into the screen beans CataLogFoodInfoNew and CatalogFoodInfo. Callers write rows with
 * insertData, read them with getValue by source plus catalog or with getValueByPinyin by name
 * prefix, and clear one source/catalog pair or the whole table. insertData uses insertOrReplace,
 * so a bean with an existing key overwrites its row. Every method is static and goes to the DAO
 * through HaierApp.getDaoSession().
 */
package com.galdarix.uhome.db.operateDao;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.db.greenBean.CatalogFoodBean;
import com.galdarix.uhome.db.greenDao.CatalogFoodBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CatalogFoodDao {
    private static String TAG = CatalogFoodDao.class.getSimpleName();
    private Gson gson;

    public CatalogFoodDao() {
        gson = new Gson();
    }

    /**
     * 插入一条数据
     *
     * @param catalogid
     * @param fooid
     * @param imgurl
     * @param name
     * @param shelflife
     * @param from
     */
    public static void insertData(int catalogid, String fooid, String imgurl, String name, String shelflife, String from) {
        CatalogFoodBean catalogFoodBean = new CatalogFoodBean();

        catalogFoodBean.setFrom(from);// 保存来源
        catalogFoodBean.setCatalogid(catalogid); // 保存分类id
        // New rows start unchosen, and both read methods also set choose to false on their output.
        catalogFoodBean.setChoose(false); // 保存选择状态
        catalogFoodBean.setFooid(fooid); // 保存菜名id
        catalogFoodBean.setImgurl(imgurl); // 保存菜品图片链接
        catalogFoodBean.setName(name); // 保存菜名
        catalogFoodBean.setShelflife(shelflife); // 保存菜品默认保质期

        HaierApp.getDaoSession().getCatalogFoodBeanDao().insertOrReplace(catalogFoodBean);
    }

    public static void insertData(CatalogFoodBean catalogFoodBean) {
        HaierApp.getDaoSession().getCatalogFoodBeanDao().insertOrReplace(catalogFoodBean);
    }

    /**
     * 根据来源和分类查询相应的食物
     *
     * @param from
     * @return
     */
    public static List<CataLogFoodInfoNew> getValue(String from, String catalogid) {
        List<CataLogFoodInfoNew> catalogFoodInfoList = null;

        QueryBuilder<CatalogFoodBean> queryBuilder = HaierApp.getDaoSession().getCatalogFoodBeanDao().queryBuilder();

        // Both conditions must hold; no sort is set, so rows come back in database order.
        queryBuilder.where(CatalogFoodBeanDao.Properties.From.eq(from), CatalogFoodBeanDao.Properties.Catalogid.eq(catalogid));

        List<CatalogFoodBean> catalogFoodBeanList = queryBuilder.list();

        // The result is always a new list, empty rather than null when nothing matches.
        catalogFoodInfoList = new ArrayList<CataLogFoodInfoNew>();
        for (CatalogFoodBean catalogFoodBean : catalogFoodBeanList) {
            CataLogFoodInfoNew catalogFoodInfoNew = new CataLogFoodInfoNew();

            catalogFoodInfoNew.setClassifyFaceId(catalogFoodBean.getCatalogid());
            catalogFoodInfoNew.setChoose(false);
            // fooid is stored as text but the output id is an int: "105" becomes 105, while a
            // non-numeric or null fooid makes Integer.valueOf throw and the whole call fails.
            catalogFoodInfoNew.setId(Integer.valueOf(catalogFoodBean.getFooid()));
            catalogFoodInfoNew.setPicUrl(catalogFoodBean.getImgurl());
            catalogFoodInfoNew.setName(catalogFoodBean.getName());
            catalogFoodInfoNew.setShelfLife(catalogFoodBean.getShelflife());
            catalogFoodInfoNew.setAlias(catalogFoodBean.getAlias());

            catalogFoodInfoNew.setOverdue(catalogFoodBean.getOverdue());
            catalogFoodInfoNew.setStoreArea(catalogFoodBean.getStoreArea());
            // Concatenating with an empty string turns the value into text, so a null object
            // becomes the string "null".
            catalogFoodInfoNew.setStoreC("" + catalogFoodBean.getStoreC());
            catalogFoodInfoNew.setHeatHot(catalogFoodBean.getHeatHot());
            catalogFoodInfoNew.setFitUser(catalogFoodBean.getFitUser());
            catalogFoodInfoNew.setAvoidUser(catalogFoodBean.getAvoidUser());
            catalogFoodInfoNew.setIntroducte(catalogFoodBean.getIntroducte());
            catalogFoodInfoNew.setIsCollection(catalogFoodBean.getIsCollection());
            catalogFoodInfoNew.setIsVaild(catalogFoodBean.getIsVaild());


            // These three stored values are passed on unchanged; nothing is parsed here.
            catalogFoodInfoNew.setElement_json(catalogFoodBean.getElement());
            catalogFoodInfoNew.setRelativeFood_json(catalogFoodBean.getRelativeFood());
            catalogFoodInfoNew.setTogetherFood_json(catalogFoodBean.getTogetherFood());

            catalogFoodInfoList.add(catalogFoodInfoNew);
        }

        return catalogFoodInfoList;
    }

    /**
     * 根据拼音或名称前缀搜索食物
     * @param from
     * @param fooName
     * @param type
     * @return
     */
    public static List<SearchFoodInfo> getValueByPinyin(String from, String fooName, String type) {
        List<SearchFoodInfo> catalogFoodInfoList = null;

        QueryBuilder<CatalogFoodBean> queryBuilder = HaierApp.getDaoSession().getCatalogFoodBeanDao().queryBuilder();

        // type "char" searches the Pinyin column and any other value searches Name; a null type
        // throws before the query runs.
        if (type.equals("char")) {
            // LIKE with a trailing % is a prefix match: fooName "xi" becomes "xi%" and matches
            // every pinyin that starts with xi. A % or _ inside fooName also acts as a wildcard.
            queryBuilder.where(CatalogFoodBeanDao.Properties.From.eq(from), CatalogFoodBeanDao.Properties.Pinyin.like(fooName + "%"));
        } else {
            queryBuilder.where(CatalogFoodBeanDao.Properties.From.eq(from), CatalogFoodBeanDao.Properties.Name.like(fooName + "%"));
        }
        List<CatalogFoodBean> catalogFoodBeanList = queryBuilder.list();

        catalogFoodInfoList = new ArrayList<SearchFoodInfo>();
        for (CatalogFoodBean catalogFoodBean : catalogFoodBeanList) {
            // Rows become CatalogFoodInfo objects held in a SearchFoodInfo list. Fewer fields are
            // copied than in getValue, and the food id stays a String.
            CatalogFoodInfo catalogFoodInfo = new CatalogFoodInfo();

            catalogFoodInfo.setCatalogId(catalogFoodBean.getCatalogid());
            catalogFoodInfo.setChoose(false);
            catalogFoodInfo.setFoodId(catalogFoodBean.getFooid());
            catalogFoodInfo.setImgUrl(catalogFoodBean.getImgurl());
            catalogFoodInfo.setName(catalogFoodBean.getName());
            catalogFoodInfo.setShelfLife(catalogFoodBean.getShelflife());

            catalogFoodInfo.setElement_json(catalogFoodBean.getElement());
            catalogFoodInfo.setRelativeFood_json(catalogFoodBean.getRelativeFood());
            catalogFoodInfo.setTogetherFood_json(catalogFoodBean.getTogetherFood());

            catalogFoodInfoList.add(catalogFoodInfo);
        }

        return catalogFoodInfoList;
    }

    /**
     * 根据来源和分类删除数据
     *
     * @param from
     * @param catalogid
     */
    public static void deletData(String from, int catalogid) {
        QueryBuilder<CatalogFoodBean> queryBuilder = HaierApp.getDaoSession().getCatalogFoodBeanDao().queryBuilder();
        queryBuilder.where(CatalogFoodBeanDao.Properties.From.eq(from), CatalogFoodBeanDao.Properties.Catalogid.eq(catalogid));

        List<CatalogFoodBean> catalogFoodBeanList = queryBuilder.list();

        // An empty match skips the transaction; an exception from deleteInTx is printed and
        // swallowed, so the caller cannot tell whether the rows were removed.
        if (!catalogFoodBeanList.isEmpty()) {
            try {
                HaierApp.getDaoSession().getCatalogFoodBeanDao().deleteInTx(catalogFoodBeanList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * 删除所有数据
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getCatalogFoodBeanDao().deleteAll();
    }
}
