/*
 * Static helpers that add, read, change and remove AlarmBean rows through the application's static
 * DaoSession, finding rows by id or by their Alert value. updateTaskByWAV rewrites the Alert value
 * on every row holding the old one and saves them in a single transaction.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.greenDao.AlarmBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 闹钟数据库操作类
 */
public class TaskAlarmDao {
    /** 日志标签 */
    private static String TAG = TaskAlarmDao.class.getSimpleName();
    
    /***
     * 添加一条闹钟数据
     */
    public static void insertTask(AlarmBean task){
        // Plain insert, unlike the insertOrReplace used by the other helpers: a bean whose key
        // already exists makes the insert fail.
        HaierApp.getDaoSession().getAlarmBeanDao().insert(task);
    }
    
    /***
     * 查询所有闹钟任务
     */
    public static List<AlarmBean> queryAlldata() { 
        return HaierApp.getDaoSession().getAlarmBeanDao().loadAll();
    }   
    
    /***
     * 根据ID，查询某个闹钟数据
     */
    public static AlarmBean queryTaskAlarmById(long id){
        QueryBuilder<AlarmBean> qb = HaierApp.getDaoSession().getAlarmBeanDao().queryBuilder();
        qb.where(AlarmBeanDao.Properties.Id.eq(id));
        // Returns null when no alarm has this id.
        return qb.unique();
    }
    
    /**
     * 更新某个闹钟数据
     */
    public static void updateTask(AlarmBean task){
        // update() finds the row by the bean's primary key, so the bean needs the key of a stored
        // alarm, such as one from queryTaskAlarmById.
        HaierApp.getDaoSession().getAlarmBeanDao().update(task);
    }
    
    /**
     * 将使用旧铃声的闹钟全部改为新铃声
     */
    public static void updateTaskByWAV(String newWAV,String oldWAV){
        QueryBuilder<AlarmBean> qb = HaierApp.getDaoSession().getAlarmBeanDao().queryBuilder();
        qb.where(AlarmBeanDao.Properties.Alert.eq(oldWAV));
        List<AlarmBean> list= qb.list();
        for(AlarmBean task : list){
            task.setAlert(newWAV);
        }
        LogUtil.d(TAG, "修改数量:"+list.size());
        // All changed rows are written in one transaction; when no alarm uses oldWAV the list is
        // empty and nothing is written.
        HaierApp.getDaoSession().getAlarmBeanDao().updateInTx(list);
    }
    
    /***
     * 删除一条闹钟任务
     */
    public static void deleteTask(AlarmBean task){
        HaierApp.getDaoSession().getAlarmBeanDao().delete(task);
    }
    
    
    /**
     * 根据ID，删除闹钟。
     * @param id
     */
    public static void deleteTaskByID(long id){
        // Deletes by primary key without loading the row first; an id with no row changes nothing.
        HaierApp.getDaoSession().getAlarmBeanDao().deleteByKey(id);
    }
    
    /*** 删除全部任务数据
     */
    public static void deleteAllTask(AlarmBean task){
        HaierApp.getDaoSession().getAlarmBeanDao().deleteAll();
    }
    
    
}
