/*
 * Static helpers for ShicaiBean rows tied to a recipe, kept through the application's static
 * DaoSession. Reads filter by recipe id and the isZhuliao value, while deletes filter by user id
 * and recipe id, so a recipe's rows are fetched in groups by that value but removed all together.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.ShicaiBean;
import com.galdarix.uhome.db.greenDao.ShicaiBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ShicaiDao {
	
	
 /** 
	 * 插入一条数据
	 * @param recipeId
	 * @param name
	 * @param amount
	 * @param isZhuliao
	 * @param userId
	 */

 	public static void insertData(String recipeId,String name,String amount,String isZhuliao,String userId){
		ShicaiBean bean=new ShicaiBean();
		bean.setRecipeId(recipeId);
		bean.setName(name);
		bean.setAmount(amount);
		bean.setIsZhuliao(isZhuliao);
		bean.setUserId(userId);
		HaierApp.getDaoSession().getShicaiBeanDao().insertOrReplace(bean);

	} 
 	public static void insertData(ShicaiBean bean){
		HaierApp.getDaoSession().getShicaiBeanDao().insertOrReplace(bean);
	} 
 	/** 
	 * 根据菜谱ID查询
	 */
	public static List<ShicaiBean> getDataByRecipeId(String recipeId,String isZhuliao){
		QueryBuilder<ShicaiBean> qb=HaierApp.getDaoSession().getShicaiBeanDao().queryBuilder();
		// userId plays no part here, so rows saved by different users under the same recipe id
		// come back together.
		qb.where(ShicaiBeanDao.Properties.RecipeId.eq(recipeId),ShicaiBeanDao.Properties.IsZhuliao.eq(isZhuliao));
		return qb.list();
	}
 	/** 
	 * 删除数据
	 * @param userId 用户Id
	 * @param recipeId 菜谱ID
	 */
	public static void deletData(String userId,String recipeId) 
	{
		QueryBuilder<ShicaiBean> qb=HaierApp.getDaoSession().getShicaiBeanDao().queryBuilder();
		qb.where(ShicaiBeanDao.Properties.UserId.eq(userId),ShicaiBeanDao.Properties.RecipeId.eq(recipeId));
		// list() yields an empty list when nothing matches, so the loop then deletes nothing.
		List<ShicaiBean> beans = qb.list();
		if(beans!=null){
			for(int i=0;i<beans.size();i++){
				HaierApp.getDaoSession().getShicaiBeanDao().delete(beans.get(i));
			}
		}
	}
	
	
	/** 
	 * 删除所有数据
	 */
	public static void deletAlldata() 
	{
		// Wipes the table for every user and recipe.
		HaierApp.getDaoSession().getShicaiBeanDao().deleteAll();
	}
	
}
