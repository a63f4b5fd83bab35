/*
 * Static helpers that save, find and delete RecipeBean rows through the greenDAO DaoSession the
 * application class hands out statically. Lookups and single-row deletes match on recipe id and
 * user id together, so each user keeps their own row for a recipe.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.RecipeBean;
import com.galdarix.uhome.db.greenDao.RecipeBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class RecipeDao {
	
	
 /** 
	 * 插入一条数据
	 * @param recipeId
	 * @param name
	 * @param desc
	 * @param descImgUrl
	 * @param dougouUrl
	 * @param isCollAlready
	 * @param userId
	 */

 	public static void insertData(String recipeId,String name,String desc,String descImgUrl,String dougouUrl,String isCollAlready,String userId){
		// Builds a fresh bean from the arguments; insertOrReplace then overwrites a stored row
		// only if this bean carries the same primary key.
		RecipeBean bean=new RecipeBean();
		bean.setRecipeId(recipeId);
		bean.setName(name);
		bean.setDesc(desc);
		bean.setDougouUrl(dougouUrl);
		bean.setDescImgUrl(descImgUrl);
		bean.setIsCollAlready(isCollAlready);
		bean.setUserId(userId);
		HaierApp.getDaoSession().getRecipeBeanDao().insertOrReplace(bean);

	} 
 	public static void insertData(RecipeBean bean){
		HaierApp.getDaoSession().getRecipeBeanDao().insertOrReplace(bean);
	} 
 	/** 
	 * 查询所有
	 */
	public static List<RecipeBean> getAllData(){
		return HaierApp.getDaoSession().getRecipeBeanDao().loadAll();
	}
 	/** 
	 * 根据菜谱ID和用户Id查询
	 */
	public static RecipeBean getDataByRecipeId(String recipeId,String userId){
		QueryBuilder<RecipeBean> qb=HaierApp.getDaoSession().getRecipeBeanDao().queryBuilder();
		qb.where(RecipeBeanDao.Properties.RecipeId.eq(recipeId),RecipeBeanDao.Properties.UserId.eq(userId));
		// unique() gives null when no row matches both ids and throws when several do.
		return qb.unique();
	}
 	/** 
	 * 根据用户Id查询
	 */
	public static List<RecipeBean> getDataByUserId(String userId){
		QueryBuilder<RecipeBean> qb=HaierApp.getDaoSession().getRecipeBeanDao().queryBuilder();
		qb.where(RecipeBeanDao.Properties.UserId.eq(userId));
		return qb.list();
	}
	/** 
	 * 删除特定用户Id的特定菜谱
	 */
	public static void deletData(String userId,String recipeId) 
	{
		QueryBuilder<RecipeBean> qb=HaierApp.getDaoSession().getRecipeBeanDao().queryBuilder();
		qb.where(RecipeBeanDao.Properties.UserId.eq(userId),RecipeBeanDao.Properties.RecipeId.eq(recipeId));
		// A missing row is skipped silently; a duplicated (userId, recipeId) pair makes unique()
		// throw before anything is deleted.
		RecipeBean bean = qb.unique();
		if(bean!=null)
			HaierApp.getDaoSession().getRecipeBeanDao().delete(bean);
	}
	
	
	/** 
	 * 删除所有数据
	 */
	public static void deletAlldata() 
	{
		// Removes every user's recipes, not only one user's.
		HaierApp.getDaoSession().getRecipeBeanDao().deleteAll();
	}
	
}
