/*
 * Keeps banner entries (aid, image, title) in the BannerBean table through the DAO from
 * HaierApp.getDaoSession(). Both inserts use insertOrReplace, so saving a bean whose key already
 * exists overwrites that row instead of failing.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.BannerBean;
import com.galdarix.uhome.db.greenDao.BannerBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class BannerDao {
    /**
     * 插入一条数据
     *
     * @param aid
     * @param banner
     * @param title
     */
    public static void insertData(String aid, String banner, String title) {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setAid(aid);// 保存Aid
        bannerBean.setBanner(banner);// 保存banner
        bannerBean.setTitle(title);// 保存标题
        HaierApp.getDaoSession().getBannerBeanDao().insertOrReplace(bannerBean);
    }

    public static void insertData(BannerBean bannerBean) {
        HaierApp.getDaoSession().getBannerBeanDao().insertOrReplace(bannerBean);
    }

    /**
     * 查询全部数据
     *
     * @return
     */
    public static List<BannerBean> getAllData() {
        QueryBuilder<BannerBean> qb = HaierApp.getDaoSession().getBannerBeanDao().queryBuilder();
        // Aid is set from a String, so the descending sort compares text: "9" comes before "10".
        qb.orderDesc(BannerBeanDao.Properties.Aid);
        List<BannerBean> list = qb.list();
        return list;
    }

    /**
     * 删除一条数据
     */
    public static void deletData(String aid) {
        QueryBuilder<BannerBean> qb = HaierApp.getDaoSession().getBannerBeanDao().queryBuilder();
        qb.where(BannerBeanDao.Properties.Aid.eq(aid));
        // Returns null when no row has this aid, which makes the delete a no-op; more than one
        // match makes unique() throw.
        BannerBean bannerBean = qb.unique();
        if (bannerBean != null) {
            HaierApp.getDaoSession().getBannerBeanDao().delete(bannerBean);
        }
    }

    /**
     * 删除所有数据
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getBannerBeanDao().deleteAll();
    }

}
