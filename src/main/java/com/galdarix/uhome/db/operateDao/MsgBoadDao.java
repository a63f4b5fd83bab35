/*
 * Static helpers over the greenDAO MsgBoard table, scoped by user id and device id. Inserts go
 * through insertOrReplace, reads return one user's messages on one device newest first, and
 * deletes target a msgId, a primary id, a user and device pair, or the whole table. Updates
 * rewrite an existing row.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.MsgBoard;
import com.galdarix.uhome.db.greenDao.MsgBoardDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class MsgBoadDao {
    public static void insertData(MsgBoard msgBoard) {
        HaierApp.getDaoSession().getMsgBoardDao().insertOrReplace(msgBoard);
    }

    public static List<MsgBoard> getAllData() {
        return HaierApp.getDaoSession().getMsgBoardDao().loadAll();
    }

    /**
     * The deviceId argument is matched against the DeviceId column, and results are sorted
     * descending on Time.
     */
    public static List<MsgBoard> queryMsgByUserIdAndMac(String userId, String deviceId) {
        QueryBuilder<MsgBoard> userBuilder = HaierApp.getDaoSession().getMsgBoardDao().queryBuilder();
        userBuilder.where(MsgBoardDao.Properties.UserId.eq(userId), MsgBoardDao.Properties.DeviceId.eq(deviceId));
        userBuilder.orderDesc(MsgBoardDao.Properties.Time);
        return userBuilder.list();
    }

    /**
     * Matches the MsgId column, not the primary key; unique() returns null when nothing matches
     * and throws if several rows share the msgId.
     */
    public static void deletData(String msgId) {
        QueryBuilder<MsgBoard> queryBuilder = HaierApp.getDaoSession().getMsgBoardDao().queryBuilder();
        queryBuilder.where(MsgBoardDao.Properties.MsgId.eq(msgId));
        MsgBoard msgboard = queryBuilder.unique();
        if (msgboard != null) {
            HaierApp.getDaoSession().getMsgBoardDao().delete(msgboard);
        }
    }

    /**
     * Matches the primary Id column; a missing row leaves the table unchanged.
     */
    public static void deleteData(Long msgId) {
        QueryBuilder<MsgBoard> queryBuilder = HaierApp.getDaoSession().getMsgBoardDao().queryBuilder();
        queryBuilder.where(MsgBoardDao.Properties.Id.eq(msgId));
        MsgBoard msgboard = queryBuilder.unique();
        if (msgboard != null) {
            HaierApp.getDaoSession().getMsgBoardDao().delete(msgboard);
        }
    }

    /**
     * With no matches it returns at once; otherwise rows are removed by separate delete calls
     * rather than one transaction, so a failure partway leaves the earlier rows already gone.
     */
    public static void delData(String userId, String deviceId) {
        QueryBuilder<MsgBoard> userBuilder = HaierApp.getDaoSession().getMsgBoardDao().queryBuilder();
        userBuilder.where(MsgBoardDao.Properties.UserId.eq(userId), MsgBoardDao.Properties.DeviceId.eq(deviceId));
        List<MsgBoard> list = userBuilder.list();
        if( list==null || list.size()==0 ){
            return;
        }
        for (int i = 0; i <list.size() ; i++) {
            MsgBoard msgboard = list.get(i);
            HaierApp.getDaoSession().getMsgBoardDao().delete(msgboard);
        }

    }

    public static void deletAlldata() {
        HaierApp.getDaoSession().getMsgBoardDao().deleteAll();
    }

    public static void updateData(MsgBoard msgBoard) {
        HaierApp.getDaoSession().getMsgBoardDao().update(msgBoard);
    }
}
