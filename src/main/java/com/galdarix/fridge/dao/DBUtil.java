/*
 * Reads and writes member rows in table_member_info, mapping each row to a MemberModel through the
 * same seven columns: member_id, name, sex, age, height, weight and membericon. Every method gets
 * a database from DBHelper.getInstance with the stored context, runs one statement, and closes
 * that database before returning. Each method catches its own failures and logs them. It then
 * returns a default result: nothing written, a blank MemberModel, a count of 0 or a partial list.
 * Callers therefore cannot tell a failure from an empty table.
 */
package com.galdarix.fridge.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galdarix.fridge.model.MemberModel;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {
	static final String TAG = "DBUtil";
	/**
	 * Context passed to DBHelper.getInstance on every call; it is kept exactly as the caller gave
	 * it.
	 */
	private Context mContext;

	public DBUtil(Context context) {
		this.mContext = context;
	}

	public void insertMemberInfo(MemberModel item) {
		Log.v(TAG, "insert userinfo start");
		try {
			SQLiteDatabase db = DBHelper.getInstance(mContext)
					.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("name", item.getName());
			cv.put("sex", item.getSex());
			cv.put("age", item.getAge());
			cv.put("height", item.getHeight());
			cv.put("weight", item.getWeight());
			cv.put("membericon", item.getIcon());
			cv.put("member_id", item.getMemberid());
			// insert returns the new row id or -1, but the result is dropped, so a rejected row
			// leaves no trace here unless an exception is thrown.
			db.insert("table_member_info", null, cv);
			db.close();

		} catch (Exception e) {
			Log.e(TAG, "insert table_user_info error");
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites every column of the row whose member_id equals memeberId, including member_id
	 * itself, so the row takes item's id: with memeberId 3 and item.getMemberid() 5, the row keyed
	 * 3 ends up keyed 5. If no row matches, nothing changes and no error is raised.
	 */
	public void updateMemberInfo(MemberModel item, int memeberId) {
		Log.v(TAG, "update table_user_info start");
		try {
			SQLiteDatabase db = DBHelper.getInstance(mContext)
					.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("member_id", item.getMemberid());
			cv.put("name", item.getName());
			cv.put("sex", item.getSex());
			cv.put("age", item.getAge());
			cv.put("height", item.getHeight());
			cv.put("weight", item.getWeight());
			cv.put("membericon", item.getIcon());

			db.update("table_member_info", cv, "member_id=?",
					new String[] { memeberId + "" });
			db.close();
		} catch (Exception e) {
			Log.e(TAG, "update table_user_info error");
			e.printStackTrace();
		}
	}

	public MemberModel getMemberById(String id) {
		Log.v(TAG, "select member by name");
		MemberModel item = new MemberModel();
		SQLiteDatabase db = DBHelper.getInstance(mContext)
				.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from "
					+ "table_member_info"
					+ " where member_id =?", new String[] { id });
			// With no matching row moveToFirst returns false and the next getInt throws. The catch
			// below then closes the cursor and database, and the blank MemberModel created above
			// is returned, so an unknown id yields an empty object, not null.
			cursor.moveToFirst();
			item.setMemberid(cursor.getInt(cursor.getColumnIndex("member_id")));
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setAge(cursor.getString(cursor.getColumnIndex("age")));
			item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
			item.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
			item.setHeight(cursor.getString(cursor.getColumnIndex("height")));
			item.setIcon(cursor.getString(cursor.getColumnIndex("membericon")));
			cursor.close();
			db.close();
		} catch (Exception e) {
			Log.e(TAG, "select member by name error");
			if (cursor != null)
				cursor.close();
			db.close();
			e.printStackTrace();
		}
		return item;
	}

	/**
	 * 查询成员数量
	 * 
	 * @return
	 */

	public int queryUserInfo() {
		// Counts members by loading every row and reading the cursor's row count; stays 0 if
		// anything throws.
		int cu = 0;
		try {
			SQLiteDatabase db = DBHelper.getInstance(mContext)
					.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from "
					+ "table_member_info", null);
			cu = cursor.getCount();
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cu;
	}

	/**
	 * 查询所有用户信息
	 * 
	 * @return
	 */

	public List<MemberModel> queryAllUserInfo() {
		List<MemberModel> list = new ArrayList<MemberModel>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DBHelper.getInstance(mContext)
					.getWritableDatabase();
			cursor = db.rawQuery("select * from "
					+ "table_member_info", null);
			// The cursor starts before the first row, so moveToNext visits each row once and stops
			// after the last; an empty table gives an empty list.
			while (cursor.moveToNext()) {
				MemberModel item = new MemberModel();
				item.setMemberid(cursor.getInt(cursor
						.getColumnIndex("member_id")));
				item.setName(cursor.getString(cursor.getColumnIndex("name")));
				item.setAge(cursor.getString(cursor.getColumnIndex("age")));
				item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
				item.setWeight(cursor
						.getString(cursor.getColumnIndex("weight")));
				item.setHeight(cursor
						.getString(cursor.getColumnIndex("height")));
				item.setIcon(cursor.getString(cursor
						.getColumnIndex("membericon")));
				list.add(item);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			// Rows read before the exception stay in the list, so a failure mid-scan returns a
			// partial result.
			if (cursor != null)
				cursor.close();
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 查询一个用户信息
	 * 
	 * @param id
	 * @return
	 */
	public MemberModel queryoneUserInfo(int id) {
		// Same lookup as getMemberById, but the int id is turned into a string bind argument; an
		// unknown id likewise returns this blank model.
		MemberModel model = new MemberModel();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = DBHelper.getInstance(mContext)
					.getWritableDatabase();
			cursor = db.rawQuery("select * from "
					+ "table_member_info"
					+ " where member_id =?", new String[] { id + "" });
			cursor.moveToFirst();
			model.setMemberid(cursor.getInt(cursor.getColumnIndex("member_id")));
			model.setName(cursor.getString(cursor.getColumnIndex("name")));
			model.setAge(cursor.getString(cursor.getColumnIndex("age")));
			model.setSex(cursor.getString(cursor.getColumnIndex("sex")));
			model.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
			model.setHeight(cursor.getString(cursor.getColumnIndex("height")));
			model.setIcon(cursor.getString(cursor.getColumnIndex("membericon")));
			cursor.close();
			db.close();
		} catch (Exception e) {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
			e.printStackTrace();
		}

		return model;
	}

	/**
	 * 根据成员id删除成员
	 * 
	 * @param id
	 */

	public void deleteUserById(int id) {
		Log.v(TAG, "delete  start");
		try {
			SQLiteDatabase db = DBHelper.getInstance(mContext)
					.getWritableDatabase();

			// The int id is concatenated straight into the statement; if no row has that
			// member_id, nothing is deleted and no error is raised.
			db.execSQL("delete from " + "table_member_info"
					+ " where member_id=" + id);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
