/*
 * Static helpers for UserProfileBean rows, a user's profile details, kept through the
 * application's static DaoSession. Rows are read and removed by realName, and each such lookup
 * goes through unique(), so a realName must match at most one row.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.greenDao.UserProfileBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 
 *  用户资料 表数据库操作类
 */
public class UserProfileDao
{

	/***
	 * 插入一条数据
	 */

	public static void insertData(String realName, String nickName,
			String address, String sity, String birthDay, String gender,
			String height, String weight, String avater)
	{
		UserProfileBean bean = new UserProfileBean();
		bean.setRealName(realName);
		bean.setNickName(nickName);
		bean.setAddress(address);
		// The argument spelled sity fills the city field; every value is stored as a string,
		// height and weight included.
		bean.setCity(sity);
		bean.setBirthDay(birthDay);
		bean.setGender(gender);
		bean.setHeight(height);
		bean.setWeight(weight);
		bean.setAvater(avater);
		// 主键已存在则替换，否则插入
		HaierApp.getDaoSession().getUserProfileBeanDao()
				.insertOrReplace(bean);
	}

	public static void insertData(UserProfileBean b)
	{
		HaierApp.getDaoSession().getUserProfileBeanDao()
				.insertOrReplace(b);
	}

	/*** 查询全部数据 
	 */
	public static List<UserProfileBean> getAlldata()
	{
		return HaierApp.getDaoSession().getUserProfileBeanDao()
				.loadAll();
	}

	/***
	 * 根据realName查询用户资料
	 */
	public static UserProfileBean queryUserProfileByRealName(
			String realName)
	{
		QueryBuilder<UserProfileBean> qb = HaierApp.getDaoSession()
				.getUserProfileBeanDao().queryBuilder();
		qb.where(UserProfileBeanDao.Properties.RealName.eq(realName));
		// Returns null for an unknown realName; two rows sharing it make unique() throw.
		return qb.unique();
	}

	/***
	 * 删除某个用户的信息 
	 */
	public static void deletData(String realName)
	{
		QueryBuilder<UserProfileBean> qb = HaierApp.getDaoSession()
				.getUserProfileBeanDao().queryBuilder();
		qb.where(UserProfileBeanDao.Properties.RealName.eq(realName));
		UserProfileBean bean = qb.unique();
		// Unknown names are ignored rather than reported.
		if (bean != null)
		{
			HaierApp.getDaoSession().getUserProfileBeanDao()
					.delete(bean);
		}
	}

	public static void deletData(UserProfileBean b)
	{
		// Deletes by the bean's primary key, not by its realName.
		HaierApp.getDaoSession().getUserProfileBeanDao().delete(b);
	}

	/*** 删除所有数据
	 */
	public static void deletAlldata()
	{
		HaierApp.getDaoSession().getUserProfileBeanDao()
				.deleteAll();
	}

	/*** 更新数据
	 */
	public static void updateData(UserProfileBean user)
	{
		// update() writes every field over the row that has this bean's primary key.
		HaierApp.getDaoSession().getUserProfileBeanDao()
				.update(user);
	}

	/***
	 * 是否存在某个用户
	 */
	public static boolean isExist(String realname)
	{
		boolean isA = true;
		// false only when the realName lookup returns null.
		if (null == queryUserProfileByRealName(realname))
		{
			isA = false;
		}
		return isA;
	}
}
