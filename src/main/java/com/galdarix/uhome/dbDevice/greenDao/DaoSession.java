package com.galdarix.uhome.dbDevice.greenDao;

import android.database.sqlite.SQLiteDatabase;

import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs of device.db.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceBeanDaoConfig;
    private final DaoConfig userLoginInfoBeanDaoConfig;

    private final DeviceBeanDao deviceBeanDao;
    private final UserLoginInfoBeanDao userLoginInfoBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        deviceBeanDaoConfig = daoConfigMap.get(DeviceBeanDao.class).clone();
        deviceBeanDaoConfig.initIdentityScope(type);

        userLoginInfoBeanDaoConfig = daoConfigMap.get(UserLoginInfoBeanDao.class).clone();
        userLoginInfoBeanDaoConfig.initIdentityScope(type);

        deviceBeanDao = new DeviceBeanDao(deviceBeanDaoConfig, this);
        userLoginInfoBeanDao = new UserLoginInfoBeanDao(userLoginInfoBeanDaoConfig, this);

        registerDao(DeviceBean.class, deviceBeanDao);
        registerDao(UserLoginInfoBean.class, userLoginInfoBeanDao);
    }
    
    public DeviceBeanDao getDeviceBeanDao() {
        return deviceBeanDao;
    }

    public UserLoginInfoBeanDao getUserLoginInfoBeanDao() {
        return userLoginInfoBeanDao;
    }

}
