/*
 * Reads and writes community category rows and banner rows in the database that FridgeDBHelper
 * opens under the name Activities.db. The constructor opens a writable database and stores it in
 * the static dbInstance, which every query and write here goes through, so an instance must exist,
 * normally via getInstance, before any method is used. Category rows are keyed by categoryId and
 * grouped by an integer type. saveBbsCategories replaces a whole type and insertBBSBanners the
 * whole banner table, while the read methods rebuild beans from named columns and return null
 * instead of an empty list when nothing matches.
 */
package com.galdarix.uhome.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.domain.bbs.BBSBannerDto;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BbsDBDAO {

	public FridgeDBHelper bbsDBHelper; // 数据库
	private Context context;

	/**
	 * Path under the external storage root ending in a slash, so a file name can be appended
	 * directly.
	 */
	public static final String USER_ICON_URL = Environment
			.getExternalStorageDirectory().toString() + "/bbs/";
	/**
	 * Static, so every BbsDBDAO shares the database opened by the most recently constructed one.
	 */
	public static SQLiteDatabase dbInstance = null, msgDBInstance = null;

	public SQLiteDatabase getMDb() {
		return dbInstance;
	}

	public BbsDBDAO(Context context) {
		// The application context is kept rather than the caller's, so the long-lived singleton
		// does not hold an Activity alive.
		this.context = context.getApplicationContext();
		bbsDBHelper = new FridgeDBHelper(this.context, "Activities.db");

		// Opening here means the database is created or upgraded during construction, and a
		// failure to open throws from the constructor.
		dbInstance = bbsDBHelper.getWritableDatabase();

	}

	private static BbsDBDAO instance = null;
	/**
	 * synchronized so that concurrent first calls build only one instance; the context of the
	 * first call is the one kept.
	 */
	public static synchronized BbsDBDAO getInstance(Context context) {
		if (null == instance) {
			instance = new BbsDBDAO(context);
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	public <T extends CommunityCategoryBean> List<T> getBbsCategories(int type) {
		List<T> bbsList = new ArrayList<T>();
		// The int is concatenated into the where clause, e.g. type 2 gives "type=2".
		Cursor cursor = dbInstance.query("bbs_category_table", null, "type="
				+ type, null, null, null, null);
		// Zero rows give null, not an empty list, so callers must check for null.
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				T categoryBean = (T) new BBSCategoryDto();
				categoryBean.setId(cursor.getInt(cursor
						.getColumnIndex("categoryId")));
				categoryBean.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				categoryBean.setDescription(cursor.getString(cursor
						.getColumnIndex("description")));
				categoryBean.setAttentionNum(cursor.getLong(cursor
						.getColumnIndex("attentionNum")));
				categoryBean.setResourceUrl(cursor.getString(cursor
						.getColumnIndex("resourceUrl")));
				categoryBean.setLocalUrl(cursor.getString(cursor
						.getColumnIndex("localUrl")));
				categoryBean.setCountSubjects(cursor.getInt(cursor
						.getColumnIndex("countSubjects")));
				bbsList.add(categoryBean);
			}
		} else {
			if (cursor != null) {

				cursor.close();
			}
			bbsList = null;
		}
		if (cursor != null)
			cursor.close();
		return bbsList;
	}


	/**
	 * Matches on categoryId alone, so every row with that id, whatever its current type, takes the
	 * new attention count and type; if no row matches, nothing changes.
	 */
	public void updateMessage(CommunityCategoryBean bbsCategories,int type) {
		dbInstance
				.execSQL(
						"update bbs_category_table set attentionNum=?,type=? where categoryId =?",
						new Object[] { bbsCategories.getAttentionNum(),type,
								bbsCategories.getId()});

	}

	/**
	 * 根据id查询
	 */
	public List<CommunityCategoryBean> getBbsCategory(int type, int id) {
		List<CommunityCategoryBean> bbsList = new ArrayList<CommunityCategoryBean>();
		// Filters on both type and categoryId, e.g. type 1 and id 7 give "type=1 and
		// categoryId=7"; because saveBbsCategory inserts without removing, repeated saves can
		// leave several matching rows, and all of them are returned.
		Cursor cursor = dbInstance.query("bbs_category_table", null, "type="
				+ type+" and categoryId="+id, null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				CommunityCategoryBean categoryBean = new CommunityCategoryBean();
				categoryBean.setId(cursor.getInt(cursor
						.getColumnIndex("categoryId")));
				categoryBean.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				categoryBean.setDescription(cursor.getString(cursor
						.getColumnIndex("description")));
				categoryBean.setAttentionNum(cursor.getLong(cursor
						.getColumnIndex("attentionNum")));
				categoryBean.setResourceUrl(cursor.getString(cursor
						.getColumnIndex("resourceUrl")));
				categoryBean.setLocalUrl(cursor.getString(cursor
						.getColumnIndex("localUrl")));
				categoryBean.setCountSubjects(cursor.getInt(cursor
						.getColumnIndex("countSubjects")));
				bbsList.add(categoryBean);
			}
		} else {
			if (cursor != null) {

				cursor.close();
			}
			bbsList = null;
		}
		if (cursor != null) {
			cursor.close();
		}
		return bbsList;
	}

	// 保存某类型的圈子列表(先删除该类型旧数据)
	public void saveBbsCategories(List<? extends CommunityCategoryBean> categoryBeans,int type) {
		// A null or empty list returns without touching the table, so an empty fetch does not wipe
		// the rows already stored for this type.
		if (categoryBeans != null && categoryBeans.size() != 0) {
			SQLiteDatabase db = getMDb();
			List<CommunityCategoryBean> list = new ArrayList<CommunityCategoryBean>();
			list.addAll(categoryBeans);
			// Old rows of this type are deleted before the inserts, so the stored rows for the
			// type end up matching the given list while rows of other types stay as they were.
			db.delete("bbs_category_table", "type=" + type, null);
			for (CommunityCategoryBean categoryBean : list) {
				ContentValues values = new ContentValues();

				if (categoryBean != null) {
					values.put("categoryId", categoryBean.getId());
					values.put("name", categoryBean.getName());
					values.put("description", categoryBean.getDescription());
					values.put("attentionNum", categoryBean.getAttentionNum());
					values.put("resourceUrl", categoryBean.getResourceUrl());
					values.put("countSubjects",
							categoryBean.getCountSubjects());
					values.put("type",type);

				}
				db.insert("bbs_category_table", null, values);
			}
		}
	}
	/**
	 * 单个存贮
	 * @param categoryBean
	 * @param type
	 */
	public void saveBbsCategory(CommunityCategoryBean categoryBean,int type) {
		// Appends one row without deleting existing ones for the same id or type; a null bean
		// writes nothing.
		if (categoryBean != null) {
			SQLiteDatabase db = getMDb();

			ContentValues values = new ContentValues();

			if (categoryBean != null) {
				values.put("categoryId", categoryBean.getId());
				values.put("name", categoryBean.getName());
				values.put("description", categoryBean.getDescription());
				values.put("attentionNum", categoryBean.getAttentionNum());
				values.put("resourceUrl", categoryBean.getResourceUrl());
				values.put("countSubjects",
						categoryBean.getCountSubjects());
				values.put("type",type);
			}
			db.insert("bbs_category_table", null, values);


		}
	}

	// 删除某个圈子
	public int deleteBbsCategories( int type,int id) {
		SQLiteDatabase db = getMDb();
		// Both values go in as string arguments bound to the placeholders; returns the number of
		// rows removed, 0 when none match.
		return db.delete("bbs_category_table", "type=?and categoryId=?", new String[] {"" +type, id + "" });
	}

	// 删除全部圈子
	public int deleteBbsCategories() {
		SQLiteDatabase db = getMDb();
		// A null where clause removes every row of every type; returns the count removed.
		return db.delete("bbs_category_table",null,  null);
	}
	/**
	 * Deletes only the direct children of a directory, leaving the directory itself; a plain file
	 * or a missing path is left alone, and a child directory that still has contents stays because
	 * File.delete fails on it.
	 */
	public void DeleteFile(File mFile) {
		if (mFile.exists()) {
			if (mFile.isDirectory()) {
				File[] files = mFile.listFiles();
				if (files == null || files.length == 0) {
					return;
				}
				for (File file : files) {
					file.delete();
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends AdvertiseBean> List<T> getBBSBanners() {
		List<T> bannerBeans = new ArrayList<T>();
		SQLiteDatabase sqLiteDatabase = dbInstance;
		Cursor cursor = sqLiteDatabase.query("bbs_banner_table", null, null,
				null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				T bannerBean = (T) new BBSBannerDto();
				bannerBean.setId(cursor.getString(cursor
						.getColumnIndex("id")));
				bannerBean.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				bannerBean.setDescription(cursor.getString(cursor
						.getColumnIndex("description")));
				bannerBean.setBannerUrl(cursor.getString(cursor
						.getColumnIndex("bannerUrl")));
				bannerBean.setBannerImage(cursor.getString(cursor
						.getColumnIndex("bannerImage")));
				bannerBean.setCreateTime(cursor.getString(cursor
						.getColumnIndex("createTime")));
				bannerBean.setVersionType(cursor.getString(cursor
						.getColumnIndex("versionType")));
				bannerBean.setBannerOrder(cursor.getInt(cursor
						.getColumnIndex("bannerOrder")));
				bannerBeans.add(bannerBean);

			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
			bannerBeans = null;
		}
		if (cursor != null) {
			cursor.close();
		}
		return bannerBeans;
	}

	public void insertBBSBanners(List<? extends AdvertiseBean> bannerBeans) {
		SQLiteDatabase sqLiteDatabase = dbInstance;
		// The whole banner table is cleared before the inserts, so it ends up holding only the
		// given list, and an empty list leaves no banners stored.
		sqLiteDatabase.delete("bbs_banner_table", null, null);
		for (AdvertiseBean advertiseBean : bannerBeans) {
			ContentValues values = new ContentValues();
			values.put("id", advertiseBean.getId());
			values.put("name", advertiseBean.getName());
			values.put("description", advertiseBean.getDescription());
			values.put("bannerUrl", advertiseBean.getBannerUrl());
			values.put("bannerImage", advertiseBean.getBannerImage());
			values.put("createTime", advertiseBean.getCreateTime());
			values.put("versionType", advertiseBean.getVersionType());
			values.put("bannerOrder", advertiseBean.getBannerOrder());
			sqLiteDatabase.insert("bbs_banner_table", null, values);
		}
	}
}
