/*
 * Stores saved recipes per user in the CookBookBean table through the DAO from
 * HaierApp.getDaoSession(). A saved recipe is identified by the pair of user id and cookbook id:
 * the single lookup and the delete match both, and getDataByUserId lists one user's recipes.
 * Inserts go through insertOrReplace, so a bean with an existing key overwrites its row.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.CookBookBean;
import com.galdarix.uhome.db.greenDao.CookBookBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class CookBookDao {

    /**
     * 插入一条收藏菜谱数据
     *
     * @param CookBook_id
     * @param CookBook_name
     * @param Desc
     * @param Recipe_name
     * @param View_count
     * @param User_id
     */
    public static void insertData(String CookBook_id, String CookBook_name, String Desc, String Recipe_name, String View_count,
                                  String User_id) {
        CookBookBean cookbookBean = new CookBookBean();
        cookbookBean.setCookbook_id(CookBook_id); // 菜谱id
        cookbookBean.setCookbook_name(CookBook_name); // 菜谱名称
        cookbookBean.setDesc(Desc); // 描述
        cookbookBean.setCookbook_name(Recipe_name);
        cookbookBean.setView_count(View_count);
        cookbookBean.setUser_id(User_id);
        HaierApp.getDaoSession().getCookBookBeanDao().insertOrReplace(cookbookBean);
    }

    public static void insertData(CookBookBean cookBookBean) {
        HaierApp.getDaoSession().getCookBookBeanDao().insertOrReplace(cookBookBean);
    }

    /**
     * 查询全部数据
     *
     * @return
     */
    public static List<CookBookBean> getAllData() {
        List<CookBookBean> list = HaierApp.getDaoSession().getCookBookBeanDao().loadAll();
        return list;
    }

    /**
     * 根据菜谱Id查询菜谱
     *
     * @return
     */
    public static CookBookBean getDataByRecipeId(String Recipe_id, String User_id) {
        QueryBuilder<CookBookBean> queryBuilder = HaierApp.getDaoSession()
                .getCookBookBeanDao().queryBuilder();
        // Recipe_id is compared with the Cookbook_id column. Both conditions must match, so the
        // same recipe saved by another user is not returned.
        queryBuilder.where(CookBookBeanDao.Properties.Cookbook_id.eq(Recipe_id), 
                CookBookBeanDao.Properties.User_id.eq(User_id));
        // No match gives null; two rows for the same user and recipe make unique() throw.
        CookBookBean cookBookBean = queryBuilder.unique();
        return cookBookBean;
    }

    /**
     * 根据userId查询菜谱
     *
     * @return
     */
    public static List<CookBookBean> getDataByUserId(String User_id) {
        QueryBuilder<CookBookBean> queryBuilder = HaierApp.getDaoSession()
                .getCookBookBeanDao().queryBuilder();
        queryBuilder.where(CookBookBeanDao.Properties.User_id.eq(User_id));
        // Highest Id first; a user with no saved recipes gets an empty list.
        queryBuilder.orderDesc(CookBookBeanDao.Properties.Id);
        List<CookBookBean> list = queryBuilder.list();
        return list;
    }

    /**
     * 删除一条数据
     */
    public static void deletData(String User_id, String Cookbook_id) {
        QueryBuilder<CookBookBean> queryBuilder = HaierApp.getDaoSession().getCookBookBeanDao().queryBuilder();
        // Only the row for this user and recipe is removed; if none exists, nothing happens, and
        // duplicates make unique() throw before any delete.
        queryBuilder.where(CookBookBeanDao.Properties.User_id.eq(User_id),
                CookBookBeanDao.Properties.Cookbook_id.eq(Cookbook_id));
        CookBookBean cookBookBean = queryBuilder.unique();
        if (cookBookBean != null) {
            HaierApp.getDaoSession().getCookBookBeanDao().delete(cookBookBean);
        }
    }

    /**
     * 删除所有数据
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getCookBookBeanDao().deleteAll();
    }
}
