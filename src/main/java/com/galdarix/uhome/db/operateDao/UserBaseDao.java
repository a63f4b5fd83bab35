/*
 * Static helpers that save, find, update and delete UserBaseBean rows through the application's
 * static DaoSession, looking users up by realName. isExist and the realName delete both go through
 * one single-row query, so a realName must match at most one row.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.UserBaseBean;
import com.galdarix.uhome.db.greenDao.UserBaseBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class UserBaseDao {
	
	
 /** 
	 * 插入一条数据
	 */

 	public static void insertData(String realName,String accountType,Integer status,String email,String mobile,String loginName){
		// Only the listed fields are filled; insertOrReplace replaces a stored row only when the
		// primary key matches.
		UserBaseBean bean=new UserBaseBean();
		
		bean.setRealName(realName);
		bean.setAccType(accountType);
		bean.setStatus(status);
		bean.setEmail(email);
		bean.setMobile(mobile);
		bean.setLoginName(loginName);
		HaierApp.getDaoSession().getUserBaseBeanDao().insertOrReplace(bean);
	}
 	
    public static void insertData(UserBaseBean b) { 
        HaierApp.getDaoSession().getUserBaseBeanDao().insertOrReplace(b);
    }   
	/** 
	 * 查询全部数据
	 */
	public static List<UserBaseBean> getAlldata(){
		
		
		
		return HaierApp.getDaoSession().getUserBaseBeanDao().loadAll();
	}	
	

 	/** 
	 * 根据realName查询
	 */
		
	
	public static UserBaseBean queryUserBaseByRealName(String realName){
		
		QueryBuilder<UserBaseBean> qb=HaierApp.getDaoSession().getUserBaseBeanDao().queryBuilder();
		qb.where(UserBaseBeanDao.Properties.RealName.eq(realName));
		// unique() returns null for an unknown realName and throws if two rows share it.
		return qb.unique();
	}
	
 	/** 
	 * 根据realName删除用户
	 */
	public static void deletData(String realName)
	{
		QueryBuilder<UserBaseBean> qb=HaierApp.getDaoSession().getUserBaseBeanDao().queryBuilder();
		qb.where(UserBaseBeanDao.Properties.RealName.eq(realName));
		UserBaseBean bean = qb.unique();
		if(bean!=null){
			HaierApp.getDaoSession().getUserBaseBeanDao().delete(bean);
		}
	}

    public static void deletData(UserBaseBean b) {
        // Deletes the row matching this bean's primary key, whatever its realName.
        HaierApp.getDaoSession().getUserBaseBeanDao().delete(b);
    }
	
	
	/** 
	 * 删除所有数据
	 */
	public static void deletAlldata() 
	{
		HaierApp.getDaoSession().getUserBaseBeanDao().deleteAll();
	}
	/** 
	 * 更新数据
	 */
	public static void updateData(UserBaseBean user) {
	    // update() locates the row by primary key, so pass a bean loaded from this table.
	    HaierApp.getDaoSession().getUserBaseBeanDao().update(user);
	}
	
	  /***
     * 是否存在某个用户
     */
    public static boolean isExist(String realname){
        boolean isA = true;
        // True exactly when the realName lookup finds a row; a realName stored twice makes the
        // lookup throw instead.
        if(null ==queryUserBaseByRealName(realname)){
            isA = false;
        }
        return isA;
    }
	
}
