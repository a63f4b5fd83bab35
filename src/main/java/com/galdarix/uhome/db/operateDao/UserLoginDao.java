/*
 * Static helpers for UserLoginBean rows, the stored login records, kept through the application's
 * static DaoSession. Besides single-row lookup, update and delete by realName, it offers lists
 * sorted by LastTime with the greatest value first, optionally limited to rows whose AccTypeLogin
 * is 0.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.greenDao.UserLoginBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 
 * 登录记录 表数据库操作类
 */
public class UserLoginDao
{
	/*** 插入一条数据
	 */

	public static void insertData(String realName, String pwd,
			String userId, String accessToken, String lastTime)
	{
		UserLoginBean bean = new UserLoginBean();
		bean.setRealName(realName);
		bean.setPwd(pwd);
		bean.setUserId(userId);
		bean.setAccessToken(accessToken);
		// lastTime is passed as a string, so the descending sorts below compare text; newest-first
		// holds only while every value uses the same fixed-width format.
		bean.setLastTime(lastTime);
		// 主键已存在则替换，否则插入
		HaierApp.getDaoSession().getUserLoginBeanDao()
				.insertOrReplace(bean);
	}

	public static void insertData(UserLoginBean b)
	{
		HaierApp.getDaoSession().getUserLoginBeanDao()
				.insertOrReplace(b);
	}

	/*** 查询全部数据 
	 * 
	 * @return List<UserLoginBean>
	 */
	public static List<UserLoginBean> getAlldata()
	{
		return HaierApp.getDaoSession().getUserLoginBeanDao().loadAll();
	}

	/***
	 * 查询所有数据按照最后登录时间降序排序
	 * @return List<UserLoginBean>
	 */
	public static List<UserLoginBean> queryAllDatarOrderByTimeDesc()
	{
		QueryBuilder<UserLoginBean> qb = HaierApp.getDaoSession()
				.getUserLoginBeanDao().queryBuilder();
		// With no where clause every row is returned, greatest LastTime first.
		qb.orderDesc(UserLoginBeanDao.Properties.LastTime);
		return qb.list();
	}

	/***
	 * 查询登录类型为0的数据，按照最后登录时间降序排序
	 * @return 
	 *         List<UserLoginBean>
	 */
	public static List<UserLoginBean> queryUserHaierOrderByTimeDesc()
	{
		QueryBuilder<UserLoginBean> qb = HaierApp.getDaoSession()
				.getUserLoginBeanDao().queryBuilder();
		// Keeps only rows whose AccTypeLogin is 0 before sorting; the field-by-field insertData
		// never sets that field.
		qb.where(UserLoginBeanDao.Properties.AccTypeLogin.eq(0));
		qb.orderDesc(UserLoginBeanDao.Properties.LastTime);
		return qb.list();
	}

	/**
	 * Reads this login table, not the UserBaseBean one; returns null when no row has the realName
	 * and throws when several do.
	 */
	public static UserLoginBean queryUserBaseByRealName(String realName)
	{
		QueryBuilder<UserLoginBean> qb = HaierApp.getDaoSession()
				.getUserLoginBeanDao().queryBuilder();
		qb.where(UserLoginBeanDao.Properties.RealName.eq(realName));
		return qb.unique();
	}

	/***
	 * 删除某个用户的信息 
	 * @param realName
	 */
	public static void deletData(String realName)
	{
		QueryBuilder<UserLoginBean> qb = HaierApp.getDaoSession()
				.getUserLoginBeanDao().queryBuilder();
		qb.where(UserLoginBeanDao.Properties.RealName.eq(realName));
		// A realName with no row is ignored.
		UserLoginBean bean = qb.unique();
		if (bean != null)
		{
			HaierApp.getDaoSession().getUserLoginBeanDao()
					.delete(bean);
		}
	}

	public static void deletData(UserLoginBean b)
	{
		HaierApp.getDaoSession().getUserLoginBeanDao().delete(b);
	}

	/*** 删除所有数据
	 */
	public static void deletAlldata()
	{
		HaierApp.getDaoSession().getUserLoginBeanDao().deleteAll();
	}

	/***更新数据
	 */
	public static void updateData(UserLoginBean user)
	{
		HaierApp.getDaoSession().getUserLoginBeanDao().update(user);
	}

	/***
	 * 是否存在某个用户
	 */
	public static boolean isExist(String realname)
	{
		boolean isA = true;
		// Builds on queryUserBaseByRealName, so it is false for an unknown name and throws for a
		// duplicated one.
		if (null == queryUserBaseByRealName(realname))
		{
			isA = false;
		}
		return isA;
	}
}
