/*
 * Static helpers for StepBean rows, each carrying a recipe id, a step number, text and image data,
 * kept through the application's static DaoSession. Both reads and deletes match on recipe id and
 * user id, so a recipe's steps are held per user.
 */
package com.galdarix.uhome.db.operateDao;

import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.db.greenBean.StepBean;
import com.galdarix.uhome.db.greenDao.StepBeanDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class StepDao {
	
	
 /** 
	 * 插入一条数据
	 * @param recipeId 菜谱id
	 * @param stepNum 步骤序号
	 * @param desc 步骤描述
	 * @param stepImg
	 * @param dougouUrl
	 * @param userId
	 */

 	public static void insertData(String recipeId,int stepNum,String desc,String stepImg,String dougouUrl,String userId){
		StepBean bean=new StepBean();
		bean.setRecipeId(recipeId);
		bean.setStepNum(stepNum);
		bean.setDesc(desc);
		bean.setStepImg(stepImg);
		bean.setDougouUrl(dougouUrl);
		bean.setUserId(userId);
		// stepNum is stored as given; nothing here checks it for gaps or repeats.
		HaierApp.getDaoSession().getStepBeanDao().insertOrReplace(bean);

	} 
 	public static void insertData(StepBean bean){
		HaierApp.getDaoSession().getStepBeanDao().insertOrReplace(bean);
	} 
 	/** 
	 * 根据菜谱ID查询
	 * @param recipeId 菜谱ID
	 * @param userId 用户Id
	 */
	public static List<StepBean> getDataByRecipeId(String recipeId,String userId){
		QueryBuilder<StepBean> qb=HaierApp.getDaoSession().getStepBeanDao().queryBuilder();
		qb.where(StepBeanDao.Properties.RecipeId.eq(recipeId),StepBeanDao.Properties.UserId.eq(userId));
		// No ordering is set, so steps come back in whatever order the database returns rather
		// than sorted by stepNum; callers that show them in sequence have to sort.
		return qb.list();
	}
 	/** 
	 * 根据菜谱ID删除
	 * @param userId 用户Id
	 * @param recipeId 菜谱ID
	 */
	public static void deletData(String userId,String recipeId) 
	{
		QueryBuilder<StepBean> qb=HaierApp.getDaoSession().getStepBeanDao().queryBuilder();
		qb.where(StepBeanDao.Properties.UserId.eq(userId),StepBeanDao.Properties.RecipeId.eq(recipeId));
		// An empty result simply skips the loop, so deleting a recipe with no stored steps changes
		// nothing.
		List<StepBean> beans = qb.list();
		if(beans!=null){
			for(int i=0;i<beans.size();i++){
				HaierApp.getDaoSession().getStepBeanDao().delete(beans.get(i));
			}
		}
	}
	
	
	/** 
	 * 删除所有数据
	 */
	public static void deletAlldata() 
	{
		// Empties the table for all users.
		HaierApp.getDaoSession().getStepBeanDao().deleteAll();
	}
	
}
