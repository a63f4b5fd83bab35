/*
 * Stores the local music list as MyAudioBean rows (file name, path, type) and reads, renames and
 * removes them through the MyAudioBeanDao that every method fetches from HaierApp.getDaoSession().
 * The class keeps no state between calls, so the methods can be called in any order. Lookups and
 * deletes by name or path expect at most one matching row, and insertData does not check for an
 * existing one.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.MyAudioBean;
import com.galdarix.uhome.db.greenDao.MyAudioBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * Description :数据库音乐本地列表
 */
public class AudioListDao {
    private static String TAG = AudioListDao.class.getSimpleName();

    /**
     * 插入一条数据
     *
     * @param FileName
     * @param FilePath
     * @param Type
     */
    public static void insertData(String FileName, String FilePath, String Type) {
        MyAudioBean myAudioBean = new MyAudioBean();
        myAudioBean.setFileName(FileName); // 保存文件名
        myAudioBean.setFilePath(FilePath); // 保存文件路径
        myAudioBean.setType(Type); // 保存音乐的类型
        // Plain insert rather than insertOrReplace; nothing here checks whether this name or path
        // is already stored.
        HaierApp.getDaoSession().getMyAudioBeanDao().insert(myAudioBean);
    }

    /**
     * 查询全部数据
     *
     * @return
     */
    public static List<MyAudioBean> getAlldata() {
        return HaierApp.getDaoSession().getMyAudioBeanDao().loadAll();
    }

    /**
     * 根据音乐名字查询音乐
     *
     * @param FileName
     * @return
     */
    public static MyAudioBean queryAudioByName(String FileName) {
        QueryBuilder<MyAudioBean> queryBuilder = HaierApp.getDaoSession().getMyAudioBeanDao().queryBuilder();
        queryBuilder.where(MyAudioBeanDao.Properties.FileName.eq(FileName));
        // unique() returns null when no row matches and throws if more than one row has this name.
        MyAudioBean audioBean = queryBuilder.unique();
        return audioBean;
    }

    /**
     * 根据音乐路径查询音乐
     *
     * @param FilePath
     * @return
     */
    public static MyAudioBean queryAudioByPath(String FilePath) {
        QueryBuilder<MyAudioBean> queryBuilder = HaierApp.getDaoSession().getMyAudioBeanDao().queryBuilder();
        queryBuilder.where(MyAudioBeanDao.Properties.FilePath.eq(FilePath));
        MyAudioBean audioBean = queryBuilder.unique();
        return audioBean;
    }

    /**
     * 删除一条数据
     */
    public static void deletData(String FileName) {
        QueryBuilder<MyAudioBean> queryBuilder = HaierApp.getDaoSession().getMyAudioBeanDao().queryBuilder();
        queryBuilder.where(MyAudioBeanDao.Properties.FileName.eq(FileName));
        MyAudioBean audioBean = queryBuilder.unique();
        // An unknown name is a silent no-op; a name shared by several rows makes unique() above
        // throw before anything is deleted.
        if (audioBean != null) {
            HaierApp.getDaoSession().getMyAudioBeanDao().delete(audioBean);
        }
    }

    /**
     * 修改一条数据
     */
    public static void updateData(String FileName_new, String FileName_old, String FilePath_new) {
        QueryBuilder<MyAudioBean> queryBuilder = HaierApp.getDaoSession().getMyAudioBeanDao().queryBuilder();
        queryBuilder.where(MyAudioBeanDao.Properties.FileName.eq(FileName_old));
        // list() rather than unique(), so every row carrying the old name is changed: two rows
        // named "a.mp3" would both get FileName_new and the same FilePath_new.
        List<MyAudioBean> listRecord = queryBuilder.list();

        for (MyAudioBean audioBean : listRecord) {
            //修改
            audioBean.setFileName(FileName_new);
            audioBean.setFilePath(FilePath_new);
        }

        LogUtil.d(TAG, "修改数量：" + listRecord.size());
        // updateInTx writes all changed rows in one transaction; when nothing matched, the list is
        // empty and the log shows 0.
        HaierApp.getDaoSession().getMyAudioBeanDao().updateInTx(listRecord);
    }

    /**
     * 删除所有数据
     */
    public static void deletAlldata() {
        HaierApp.getDaoSession().getMyAudioBeanDao().deleteAll();
    }
}
