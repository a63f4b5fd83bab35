/*
 * Persists activity entries (id, type, name, description, start and end time, image, link) in the
 * ChoiceBean table through the DAO from HaierApp.getDaoSession(). Single-bean inserts use
 * insertOrReplace, while the list overload uses insertInTx, a plain insert that does not replace
 * rows whose key is already stored. Rows can be found or deleted by activity id, deleted or
 * updated by bean, or all cleared.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.ChoiceBean;
import com.galdarix.uhome.db.greenDao.ChoiceBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ChoiceDao {
    /**
     * 插入一条数据
     *
     * @param ActivityId
     * @param ActivityType
     * @param ActivityName
     * @param ActivityDesc
     * @param ActivityStartTime
     * @param ActivityEndTime
     * @param ActivityImage
     * @param ActivityUrl
     */
    public static void insertData(String ActivityId, String ActivityType, String ActivityName, String ActivityDesc, String ActivityStartTime, String ActivityEndTime, String ActivityImage, String ActivityUrl) {
        ChoiceBean choiceBean = new ChoiceBean();
        choiceBean.setActivityId(ActivityId); // 保存活动id
        choiceBean.setActivityType(ActivityType); // 活动类型
        choiceBean.setActivityName(ActivityName); // 活动名称
        choiceBean.setActivityDesc(ActivityDesc); // 活动描述
        choiceBean.setActivityStartTime(ActivityStartTime); // 活动开始时间
        choiceBean.setActivityEndTime(ActivityEndTime); // 活动结束时间
        choiceBean.setActivityImage(ActivityImage); // 活动图片链接
        choiceBean.setActivityUrl(ActivityUrl); // 活动的跳转链接
        HaierApp.getDaoSession().getChoiceBeanDao().insertOrReplace(choiceBean);
    }

    public static void insertData(ChoiceBean choiceBean) {
        HaierApp.getDaoSession().getChoiceBeanDao().insertOrReplace(choiceBean);
    }

    public static void insertData(List<ChoiceBean> choiceBean_list) {
        // All beans go in one transaction; if any insert throws, the transaction is rolled back
        // and none of the list is stored.
        HaierApp.getDaoSession().getChoiceBeanDao().insertInTx(choiceBean_list);
    }

    /**
     * 查询全部数据
     *
     * @return
     */
    public static List<ChoiceBean> getAlldata() {
        return HaierApp.getDaoSession().getChoiceBeanDao().loadAll();
    }

    /**
     * 根据活动id查询活动数据
     *
     * @param ActivityId
     * @return
     */
    public static ChoiceBean queryUserBaseByActivityId(String ActivityId) {
        QueryBuilder<ChoiceBean> queryBuilder = HaierApp.getDaoSession().getChoiceBeanDao().queryBuilder();
        queryBuilder.where(ChoiceBeanDao.Properties.ActivityId.eq(ActivityId));
        // null when no activity has this id; unique() throws if the id appears in more than one
        // row.
        ChoiceBean choiceBean = queryBuilder.unique();
        return choiceBean;
    }

    /**
     * 根据活动id删除一条数据
     * 参数为活动id
     */
    public static void deletData(String ActivityId) {
        QueryBuilder<ChoiceBean> queryBuilder = HaierApp.getDaoSession().getChoiceBeanDao().queryBuilder();
        queryBuilder.where(ChoiceBeanDao.Properties.ActivityId.eq(ActivityId));
        ChoiceBean choiceBean = queryBuilder.unique();
        // An unknown activity id leaves the table unchanged.
        if (choiceBean != null) {
            HaierApp.getDaoSession().getChoiceBeanDao().delete(choiceBean);
        }
    }

    /**
     * 删除一条数据
     * 参数为类的对象
     */
    public static void deletData(ChoiceBean choiceBean) {
        // greenDAO deletes by the bean's key, not by its activity id; a bean without a key makes
        // delete throw.
        HaierApp.getDaoSession().getChoiceBeanDao().delete(choiceBean);
    }

    /**
     * 删除所有数据
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getChoiceBeanDao().deleteAll();
    }

    /**
     * 修改一条数据
     *
     * @param choiceBean
     */
    public static void updateData(ChoiceBean choiceBean) {
        // update finds the row by the bean's key, which must be set, and writes every column from
        // the bean.
        HaierApp.getDaoSession().getChoiceBeanDao().update(choiceBean);
    }
}
