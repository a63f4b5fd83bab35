/*
 * Persists countdown entries as CountDownBean rows through the DAO from HaierApp.getDaoSession().
 * It returns them sorted by their millisecond value and finds, updates and deletes them by the
 * numeric Id key.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.db.greenDao.CountDownBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class CountDownDao {
    private static String TAG = CountDownDao.class.getSimpleName();


    /**
     * 保存数据
     *
     * @param countDownBean
     */
    public static void insertData(CountDownBean countDownBean) {
        // Plain insert, not insertOrReplace: a bean whose key is already stored is not
        // overwritten.
        HaierApp.getDaoSession().getCountDownBeanDao().insert(countDownBean);
    }

    /**
     * 查询全部数据，按毫秒数升序
     *
     * @return
     */
    public static List<CountDownBean> getAllData() {
        // Smallest millisecond value first: 5000 comes before 60000.
        return HaierApp.getDaoSession().getCountDownBeanDao().queryBuilder().orderAsc(CountDownBeanDao.Properties.Millisecond).list();

    }

    /**
     * 根据Id查询一条数据
     *
     * @param Id
     * @return
     */
    public static CountDownBean CuroseById(long Id) {
        QueryBuilder<CountDownBean> queryBuilder = HaierApp.getDaoSession().getCountDownBeanDao().queryBuilder();
        queryBuilder.where(CountDownBeanDao.Properties.Id.eq(Id));
        // null for an unknown Id.
        CountDownBean countDownBean = queryBuilder.unique();
        return countDownBean;
    }

    /**
     * 更新一条数据
     *
     * @param countDownBean
     */
    public static void updateData(CountDownBean countDownBean) {
        HaierApp.getDaoSession().getCountDownBeanDao().update(countDownBean);
    }

    /**
     * 根据Key删除一条数据
     *
     * @param id
     */
    public static void deleteById(long id) {
        // deleteByKey removes the row with this key without loading it first; an unknown id
        // deletes nothing.
        HaierApp.getDaoSession().getCountDownBeanDao().deleteByKey(id);
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllData() {
        HaierApp.getDaoSession().getCountDownBeanDao().deleteAll();
    }

}
