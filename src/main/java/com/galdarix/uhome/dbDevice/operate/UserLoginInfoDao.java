/*
 * Static helpers that read and write saved login-account rows through the greenDAO DAO, which each
 * call fetches fresh from HaierApp's device session. Callers either build a row from separate
 * fields or pass a ready bean, then look rows up by realName, list them newest login first, or
 * delete and update them. Nothing is cached between calls, so each method works on the current
 * table.
 */
package com.galdarix.uhome.dbDevice.operate;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;
import com.galdarix.uhome.dbDevice.greenDao.UserLoginInfoBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class UserLoginInfoDao {
	
	/**
	 * 更新插入用户数据账号
	 * @param realName
	 * @param pwd
	 * @param userId
	 * @param accessToken
	 * @param lastTime
	 * @param avater
	 */
	public static void insertData(String realName,String pwd,String userId,String accessToken,String lastTime,String avater){
		// Builds a new bean from the arguments; insertOrReplace then overwrites any stored row
		// with the same primary key instead of adding a second one.
		UserLoginInfoBean bean=new UserLoginInfoBean();
		bean.setRealName(realName);
		bean.setPwd(pwd);
		bean.setAccessToken(accessToken);
		bean.setLastTime(lastTime);
		bean.setUserId(userId);
		bean.setAvater(avater);
		HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().insertOrReplace(bean);
	}
	
	public static void insertData(UserLoginInfoBean bean){
		HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().insertOrReplace(bean);
	}
	
	/**
	 * 获取保存账号数据
	 * @return
	 */
	public static List<UserLoginInfoBean> getAlldata(){
		return HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().loadAll();
	}
	
	/**
	 * 按照登录时间降序查询所有所有数据
	 * @return
	 */
	public static List<UserLoginInfoBean> queryAllDataOrderByTimeDesc(){
		QueryBuilder<UserLoginInfoBean> mQueryBuilder = HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().queryBuilder();
		// Descending order on lastTime puts the most recently used account first and the oldest
		// last.
		mQueryBuilder.orderDesc(UserLoginInfoBeanDao.Properties.LastTime);
		List<UserLoginInfoBean> list = mQueryBuilder.list();
		return list;
	}
	
	/**
	 * 按照登录名称查询数据
	 * @param realName
	 * @return
	 */
	public static UserLoginInfoBean queryUserByRealName(String realName){
		QueryBuilder<UserLoginInfoBean> mQueryBuilder = HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().queryBuilder();
		mQueryBuilder.where(UserLoginInfoBeanDao.Properties.RealName.eq(realName));
		// unique() returns null when no row has this realName, so callers must handle a missing
		// account; the lookup expects at most one match.
		return  mQueryBuilder.unique();
	}
	
	/**
	 * 按照登录名称删除
	 * @param realName
	 */
	public static void deletData(String realName){
		QueryBuilder<UserLoginInfoBean> mQueryBuilder = HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().queryBuilder();
		mQueryBuilder.where(UserLoginInfoBeanDao.Properties.RealName.eq(realName));
		UserLoginInfoBean bean=mQueryBuilder.unique();
		// The null check makes deleting an unknown realName a no-op instead of passing null to
		// delete.
		if (bean!=null){
			HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().delete(bean);
		}
	}
	
	/**
	 * 按照对象删除
	 * @param bean
	 */
	public static void deletData(UserLoginInfoBean bean){
		HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().delete(bean);
	}
	
	/**
	 * 删除所有数据
	 */
	public static void deletAlldata(){
		HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().deleteAll();
	}
	
	/**
	 * 更新表的内容
	 * @param bean
	 */
	public static void updateData(UserLoginInfoBean bean){
		HaierApp.getDeviceDaoSession().getUserLoginInfoBeanDao().update(bean);
	}

}
