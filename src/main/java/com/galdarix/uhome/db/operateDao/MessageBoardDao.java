/*
 * Static helpers over the greenDAO message board table, reached through the app's shared DAO
 * session. Rows are written with insertOrReplace and read back filtered by user id, optionally
 * also by mac, and sorted on the date and time columns. Deletes work by id, by entity or on the
 * whole table, and updates rewrite an existing row.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.MessagBoardBean;
import com.galdarix.uhome.db.greenDao.MessagBoardBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class MessageBoardDao {
    /**
     * Sets only user id, date, time, content and status; every other column, mac included, stays
     * as the new bean leaves it.
     */
    public static void insertData(String userId, String date, String time,String content,int status) {
        MessagBoardBean messagBoardBean = new MessagBoardBean();
        messagBoardBean.setUserId(userId);
        messagBoardBean.setDate(date);
        messagBoardBean.setTime(time);
        messagBoardBean.setContent(content);
        messagBoardBean.setStatus(status);
        HaierApp.getDaoSession().getMessagBoardBeanDao().insertOrReplace(messagBoardBean);
    }

    public static void insertData(MessagBoardBean messagBoardBean) {
        HaierApp.getDaoSession().getMessagBoardBeanDao().insertOrReplace(messagBoardBean);
    }



    public static List<MessagBoardBean> getAlldata() {
       return HaierApp.getDaoSession().getMessagBoardBeanDao().loadAll();
    }

    public static List<MessagBoardBean>  queryUserProfileByUserId(String userId) {
        QueryBuilder<MessagBoardBean> userBuilder = HaierApp.getDaoSession().getMessagBoardBeanDao().queryBuilder();
        userBuilder.where(MessagBoardBeanDao.Properties.UserId.eq(userId));
        // Date and time are stored as Strings, so ascending order is by text comparison, date
        // first and time second.
        userBuilder.orderAsc(MessagBoardBeanDao.Properties.Date, MessagBoardBeanDao.Properties.Time);
        List<MessagBoardBean> list = userBuilder.list();
        return list;
    }

    public static List<MessagBoardBean>  queryUserProfileByUserIdAndMac(String userId,String mac) {
        QueryBuilder<MessagBoardBean> userBuilder = HaierApp.getDaoSession().getMessagBoardBeanDao().queryBuilder();
        userBuilder.where(MessagBoardBeanDao.Properties.UserId.eq(userId),MessagBoardBeanDao.Properties.Mac.eq(mac));
        // Same sort keys as above but descending, so the latest entries by text order come first.
        userBuilder.orderDesc(MessagBoardBeanDao.Properties.Date, MessagBoardBeanDao.Properties.Time);
        List<MessagBoardBean> list = userBuilder.list();
        return list;
    }


    /**
     * unique() returns null when no row has this id, and then nothing is deleted.
     */
    public static void deletData(long id) {
        QueryBuilder<MessagBoardBean> queryBuilder = HaierApp.getDaoSession().getMessagBoardBeanDao().queryBuilder();
        queryBuilder.where(MessagBoardBeanDao.Properties.Id.eq(id));
        MessagBoardBean messagBoardBean = queryBuilder.unique();
        if (messagBoardBean != null) {
            HaierApp.getDaoSession().getMessagBoardBeanDao().delete(messagBoardBean);
        }
    }

    public static void deletData(MessagBoardBean messagBoardBean) {
        HaierApp.getDaoSession().getMessagBoardBeanDao().delete(messagBoardBean);
    }

    public static void deletAlldata() {
        HaierApp.getDaoSession().getMessagBoardBeanDao().deleteAll();
    }

    /**
     * update rewrites the existing row matched by the bean's key and does not insert a missing
     * one.
     */
    public static void updateData(MessagBoardBean messagBoardBean) {
        HaierApp.getDaoSession().getMessagBoardBeanDao().update(messagBoardBean);
    }



}
