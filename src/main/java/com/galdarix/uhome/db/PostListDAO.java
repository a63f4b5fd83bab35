/*
 * Caches bulletin-board posts as rows of the SQLite table bbs_table in the database file
 * "Activities.db", and rebuilds post objects from those rows. One writable SQLiteDatabase is
 * opened at construction and kept in a static field that every method uses, so callers normally go
 * through getInstance with any Context. The save methods flatten a post, its author profile and
 * its resource URLs into one row, tagged with a status and category given by the caller. The
 * query, delete and update methods filter on those status and category columns or on bbsId.
 * Queries return null rather than an empty list when no row matches.
 */
package com.galdarix.uhome.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.CreateUserDto;
import com.galdarix.uhome.domain.login.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class PostListDAO {

	/**
	 * Lazily created shared instance handed out by getInstance; the constructor stays public, so
	 * code that calls it directly gets a separate object.
	 */
	private static PostListDAO instance = null;

	private Context context;
	public FridgeDBHelper bbsDBHelper;
	/**
	 * Static and shared by all instances: each constructor call overwrites it with the database it
	 * just opened, and every method reads it from here.
	 */
	public static SQLiteDatabase dbInstance = null;

	public PostListDAO(Context ctx) {
		// The application context is kept instead of the caller's, so holding the singleton does
		// not keep a short-lived Activity or Service alive.
		context = ctx.getApplicationContext();
		bbsDBHelper = new FridgeDBHelper(context, "Activities.db");
		// Opening the database here means the first getInstance call does the disk work and any
		// schema setup done by FridgeDBHelper, so that first call can be slow on the calling
		// thread.
		dbInstance = bbsDBHelper.getWritableDatabase();

	}

	/**
	 * Synchronized so two threads cannot both see null and build two instances; once the instance
	 * exists, the context argument is ignored.
	 */
	public synchronized static PostListDAO getInstance(Context context) {
		if (instance == null) {
			instance = new PostListDAO(context);
		}
		return instance;
	}

	/**
	 * Inserts one row per non-null element, in list order; a null or empty list does nothing. It
	 * does not look for an existing row with the same bbsId, so saving a post again adds another
	 * row unless the table's own constraints stop it.
	 */
	public void saveBbsSubject(List<BBSSubjectDto> list, int strType, int strCategoryId) {

		if (list != null && list.size() != 0) {
			// 循环插入
			for (BBSSubjectDto bbsSubjectDto : list) {
				ContentValues values = new ContentValues();
				if (bbsSubjectDto != null) {
					// Name rules: with no author object the placeholder name is stored; with an
					// author but no profile or nickname, no name value is put, so the column gets
					// its table default.
					if (bbsSubjectDto.getCreateUserDto() != null) {
						if (bbsSubjectDto.getCreateUserDto().getUserProfile() != null
								&& bbsSubjectDto.getCreateUserDto().getUserProfile().nickName != null) {
							values.put("name", bbsSubjectDto.getCreateUserDto().getUserProfile().nickName);
						}
					} else {
						values.put("name", "未命名");
					}
					// resource urls joined with commas
					String[] avator = bbsSubjectDto.getResourceUrl();
					// Joins the URLs with commas and drops the trailing comma, e.g.
					// {"a.jpg","b.jpg"} builds "a.jpg,b.jpg," and stores "a.jpg,b.jpg"; an empty
					// array leaves the url column unset.
					if (avator.length > 0) {
						String url = "";
						for (int i = 0; i < avator.length; i++) {
							url = url + avator[i] + ",";
						}
						values.put("url", url.substring(0, url.length() - 1));
					}
					values.put("time", bbsSubjectDto.getCreateTime());

					values.put("showType", bbsSubjectDto.getShowType());
					values.put("title", bbsSubjectDto.getTitle());
					values.put("content", bbsSubjectDto.getContent());
					// status and categoryId come from the caller, not the post, and are the keys
					// the query and delete methods filter on.
					values.put("status", strType);
					values.put("replyNumber", bbsSubjectDto.getReplyNumber());
					values.put("categoryId", strCategoryId);
					values.put("bbsId", bbsSubjectDto.getId());
					// avater
					if (bbsSubjectDto.getCreateUserDto() != null && bbsSubjectDto.getCreateUserDto().getUserProfile() != null
							&& bbsSubjectDto.getCreateUserDto().getUserProfile().getAvater() != null) {
						values.put("avater", bbsSubjectDto.getCreateUserDto().getUserProfile().getAvater());
					} else {
						// An empty string rather than null is stored when no avatar exists, so
						// readers get "" back for authorless posts.
						values.put("avater", "");
					}
					values.put("supportNumber", bbsSubjectDto.getSupportNumber());
					// Every new row starts as not supported; only updateSupportStatus sets this to
					// 1.
					values.put("supportStatus", 0);
					// createFrom
					values.put("createFrom", bbsSubjectDto.getCreateFrom());
					// SQLiteDatabase.insert reports failure by returning -1 instead of throwing;
					// that result is dropped here, so a failed row is skipped silently.
					dbInstance.insert("bbs_table", null, values);
				}
			}
		}
	}

	/**
	 * Single-post form of the list version above, with the same column mapping, name and avatar
	 * fallbacks and url joining; a null post inserts nothing.
	 */
	public void saveBbsSubject(BBSSubjectDto bbsSubjectDto, int strType, int strCategoryId) {

		if (bbsSubjectDto != null) {
			ContentValues values = new ContentValues();
			if (bbsSubjectDto.getCreateUserDto() != null) {
				if (bbsSubjectDto.getCreateUserDto().getUserProfile() != null
						&& bbsSubjectDto.getCreateUserDto().getUserProfile().nickName != null) {
					values.put("name", bbsSubjectDto.getCreateUserDto().getUserProfile().nickName);
				}
			} else {
				values.put("name", "未命名");
			}
			// resource urls joined with commas
			String[] avator = bbsSubjectDto.getResourceUrl();
			if (avator.length > 0) {
				String url = "";
				for (int i = 0; i < avator.length; i++) {
					url = url + avator[i] + ",";
				}
				values.put("url", url.substring(0, url.length() - 1));
			}
			values.put("time", bbsSubjectDto.getCreateTime());

			values.put("showType", bbsSubjectDto.getShowType());
			values.put("title", bbsSubjectDto.getTitle());
			values.put("content", bbsSubjectDto.getContent());
			values.put("status", strType);
			values.put("replyNumber", bbsSubjectDto.getReplyNumber());
			values.put("categoryId", strCategoryId);
			values.put("bbsId", bbsSubjectDto.getId());
			// avater
			if (bbsSubjectDto.getCreateUserDto() != null && bbsSubjectDto.getCreateUserDto().getUserProfile() != null
					&& bbsSubjectDto.getCreateUserDto().getUserProfile().getAvater() != null) {
				values.put("avater", bbsSubjectDto.getCreateUserDto().getUserProfile().getAvater());
			} else {
				values.put("avater", "");
			}
			values.put("supportNumber", bbsSubjectDto.getSupportNumber());
			values.put("supportStatus", 0);
			// createFrom
			values.put("createFrom", bbsSubjectDto.getCreateFrom());
			dbInstance.insert("bbs_table", null, values);
		}
	}

	/**
	 * Returns every row with the given status, or null when none match. The rebuilt posts leave
	 * url and createFrom unset.
	 */
	public List<BBSSubjectDto> getBBSSubjectSattus(int strStatus) {
		List<BBSSubjectDto> list = new ArrayList<BBSSubjectDto>();
		// The int is concatenated straight into the where clause; because it is an int, only
		// digits and a minus sign can appear.
		Cursor cursor = dbInstance.query("bbs_table", null, "status=" + strStatus, null, null, null, null);
		// The else branch closes any cursor and returns null, so callers must check for null as
		// well as for an empty list.
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				BBSSubjectDto bbsSubjectDto = new BBSSubjectDto();
				bbsSubjectDto.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bbsSubjectDto.setContent(cursor.getString(cursor.getColumnIndex("content")));
				bbsSubjectDto.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
				bbsSubjectDto.setCreateTime(cursor.getString(cursor.getColumnIndex("time")));
				bbsSubjectDto.setReplyNumber(cursor.getInt(cursor.getColumnIndex("replyNumber")));
				// Each row gets a new profile and author wrapper holding only the nickname and
				// avatar stored at save time.
				UserProfile userProfile = new UserProfile();
				userProfile.nickName = cursor.getString(cursor.getColumnIndex("name"));
				userProfile.avater = cursor.getString(cursor.getColumnIndex("avater"));
				CreateUserDto createUserDto = new CreateUserDto();
				createUserDto.setUserProfile(userProfile);
				bbsSubjectDto.setCreateUserDto(createUserDto);

				bbsSubjectDto.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
				bbsSubjectDto.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
				bbsSubjectDto.setId(cursor.getLong(cursor.getColumnIndex("bbsId")));
				// support number
				bbsSubjectDto.setSupportNumber(cursor.getInt(cursor.getColumnIndex("supportNumber")));
				// support status
				bbsSubjectDto.setSupportStatus((1 == cursor.getInt(cursor.getColumnIndex("supportStatus")) ? true : false));
				list.add(bbsSubjectDto);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			list = null;
		}
		return list;
	}

	/**
	 * Same row mapping as the status query, filtered on categoryId alone; url and createFrom are
	 * not read.
	 */
	public List<BBSSubjectDto> getBBSSubjectCategoryId(int strCategoryId) {
		List<BBSSubjectDto> list = new ArrayList<BBSSubjectDto>();
		Cursor cursor = dbInstance.query("bbs_table", null, "categoryId=" + strCategoryId, null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				BBSSubjectDto bbsSubjectDto = new BBSSubjectDto();
				bbsSubjectDto.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bbsSubjectDto.setContent(cursor.getString(cursor.getColumnIndex("content")));
				bbsSubjectDto.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
				bbsSubjectDto.setCreateTime(cursor.getString(cursor.getColumnIndex("time")));
				bbsSubjectDto.setReplyNumber(cursor.getInt(cursor.getColumnIndex("replyNumber")));
				UserProfile userProfile = new UserProfile();
				userProfile.nickName = cursor.getString(cursor.getColumnIndex("name"));
				userProfile.avater = cursor.getString(cursor.getColumnIndex("avater"));

				CreateUserDto createUserDto = new CreateUserDto();
				createUserDto.setUserProfile(userProfile);
				bbsSubjectDto.setCreateUserDto(createUserDto);

				bbsSubjectDto.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
				bbsSubjectDto.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
				bbsSubjectDto.setId(cursor.getLong(cursor.getColumnIndex("bbsId")));
				// support number
				bbsSubjectDto.setSupportNumber(cursor.getInt(cursor.getColumnIndex("supportNumber")));
				// support status
				bbsSubjectDto.setSupportStatus((1 == cursor.getInt(cursor.getColumnIndex("supportStatus")) ? true : false));
				list.add(bbsSubjectDto);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			list = null;
		}
		return list;
	}

	public List<BBSSubjectDto> getBBSSubjectCategoryIdAndStatus(int strStatus, int strCategoryId) {
		List<BBSSubjectDto> list = new ArrayList<BBSSubjectDto>();
		String status = String.valueOf(strStatus);
		String categoryId = String.valueOf(strCategoryId);
		String colomn[] = { status, categoryId };
		// Status and category are passed as bound arguments, so they are matched as text against
		// the two columns.
		Cursor cursor = dbInstance.query("bbs_table", null, "status=?" + "and categoryId=?", colomn, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			// The size check runs before each add, so reading stops once the list holds 11 posts,
			// e.g. a 30-row match returns the first 11 in cursor order.
			while (cursor.moveToNext() && list.size() <= 10) {
				BBSSubjectDto bbsSubjectDto = new BBSSubjectDto();
				bbsSubjectDto.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bbsSubjectDto.setContent(cursor.getString(cursor.getColumnIndex("content")));
				bbsSubjectDto.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
				bbsSubjectDto.setCreateTime(cursor.getString(cursor.getColumnIndex("time")));
				bbsSubjectDto.setReplyNumber(cursor.getInt(cursor.getColumnIndex("replyNumber")));
				UserProfile userProfile = new UserProfile();
				userProfile.nickName = cursor.getString(cursor.getColumnIndex("name"));
				userProfile.avater = cursor.getString(cursor.getColumnIndex("avater"));

				CreateUserDto createUserDto = new CreateUserDto();
				createUserDto.setUserProfile(userProfile);
				bbsSubjectDto.setCreateUserDto(createUserDto);

				bbsSubjectDto.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
				bbsSubjectDto.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
				bbsSubjectDto.setId(cursor.getLong(cursor.getColumnIndex("bbsId")));
				// support number
				bbsSubjectDto.setSupportNumber(cursor.getInt(cursor.getColumnIndex("supportNumber")));
				// support status
				bbsSubjectDto.setSupportStatus((1 == cursor.getInt(cursor.getColumnIndex("supportStatus")) ? true : false));
				// Unlike the two queries above, this one restores createFrom, but it still leaves
				// url unset.
				bbsSubjectDto.setCreateFrom(cursor.getString(cursor.getColumnIndex("createFrom"))); // createFrom
				list.add(bbsSubjectDto);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			list = null;
		}
		return list;

	}

	// 根据id删除帖子
	public int deleteBBSSubjectById(long bbsId) {
		// Returns how many rows were removed; 0 means no row had this bbsId, and more than 1 means
		// the post was saved several times.
		String column = String.valueOf(bbsId);
		String args[] = new String[] { column };
		return dbInstance.delete("bbs_table", "bbsId=?", args);
	}

	/**
	 * Deletes every row matching both the status and the category and returns the count; other
	 * categories with the same status are kept.
	 */
	public int deleteBBSSubject(int strStatus, int strCategoryId) {
		String status, CategoryId;
		status = (strStatus + "");
		CategoryId = (strCategoryId + "");
		String args[] = new String[] { status, CategoryId };
		return dbInstance.delete("bbs_table", "status=?" + "and categoryId=?", args);
	}

	/********************* 支持于取消支持的操作 **********************/
	public void updateSupportStatus(long Id, int SupportNumber, boolean supportStatus) {
		// Overwrites the support count and the 0/1 flag on every row with this bbsId; rows that do
		// not exist are not created.
		ContentValues values = new ContentValues();
		values.put("supportNumber", SupportNumber);
		values.put("supportStatus", (supportStatus ? 1 : 0));
		String args[] = new String[] { String.valueOf(Id) };
		dbInstance.update("bbs_table", values, "bbsId=?", args);
	}

	/**
	 * Deletes a category's rows across all status values and returns how many were removed.
	 */
	public int deleteBBSSubject(int strCategoryId) {
		String CategoryId;
		CategoryId = (strCategoryId + "");
		String args[] = new String[] { CategoryId };
		return dbInstance.delete("bbs_table", "categoryId=?", args);
	}

	/**
	 * Returns a list because the save methods allow several rows with one bbsId; unlike the other
	 * queries, this one also fills url, as the comma-joined string written at save time.
	 */
	public List<BBSSubjectDto> getBBSSubjectDtoById(long Id) {

		List<BBSSubjectDto> list = new ArrayList<BBSSubjectDto>();
		Cursor cursor = dbInstance.rawQuery("SELECT * FROM  bbs_table WHERE bbsId = ?;", new String[] { Id + "" });

		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				BBSSubjectDto bbsSubjectDto = new BBSSubjectDto();
				bbsSubjectDto.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bbsSubjectDto.setContent(cursor.getString(cursor.getColumnIndex("content")));
				bbsSubjectDto.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
				bbsSubjectDto.setCreateTime(cursor.getString(cursor.getColumnIndex("time")));
				bbsSubjectDto.setReplyNumber(cursor.getInt(cursor.getColumnIndex("replyNumber")));
				UserProfile userProfile = new UserProfile();
				userProfile.avater = cursor.getString(cursor.getColumnIndex("avater"));
				userProfile.nickName = cursor.getString(cursor.getColumnIndex("name"));
				CreateUserDto createUserDto = new CreateUserDto();
				createUserDto.setUserProfile(userProfile);
				bbsSubjectDto.setCreateUserDto(createUserDto);

				bbsSubjectDto.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
				bbsSubjectDto.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
				bbsSubjectDto.setId(cursor.getLong(cursor.getColumnIndex("bbsId")));
				// support number
				bbsSubjectDto.setSupportNumber(cursor.getInt(cursor.getColumnIndex("supportNumber")));
				bbsSubjectDto.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				// support status
				bbsSubjectDto.setSupportStatus((1 == cursor.getInt(cursor.getColumnIndex("supportStatus")) ? true : false));
				bbsSubjectDto.setCreateFrom(cursor.getString(cursor.getColumnIndex("createFrom")));// createFrom
				list.add(bbsSubjectDto);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			list = null;
		}
		return list;
	}

	/**
	 * Same status and category filter as getBBSSubjectCategoryIdAndStatus, but with no cap on the
	 * number of rows, and with url and createFrom filled in; returns null when nothing matches.
	 */
	public List<BBSSubjectDto> cursorCata(int type, int id) {

		List<BBSSubjectDto> list = new ArrayList<BBSSubjectDto>();
		Cursor cursor = dbInstance.rawQuery("SELECT * FROM  bbs_table WHERE status = ? and categoryId = ?;", new String[] { type + "",
				id + "" });

		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				BBSSubjectDto bbsSubjectDto = new BBSSubjectDto();
				bbsSubjectDto.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				bbsSubjectDto.setContent(cursor.getString(cursor.getColumnIndex("content")));
				bbsSubjectDto.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
				bbsSubjectDto.setCreateTime(cursor.getString(cursor.getColumnIndex("time")));
				bbsSubjectDto.setReplyNumber(cursor.getInt(cursor.getColumnIndex("replyNumber")));
				UserProfile userProfile = new UserProfile();
				userProfile.nickName = cursor.getString(cursor.getColumnIndex("name"));
				userProfile.avater = cursor.getString(cursor.getColumnIndex("avater"));

				CreateUserDto createUserDto = new CreateUserDto();
				createUserDto.setUserProfile(userProfile);
				bbsSubjectDto.setCreateUserDto(createUserDto);

				bbsSubjectDto.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
				bbsSubjectDto.setCategoryId(cursor.getInt(cursor.getColumnIndex("categoryId")));
				bbsSubjectDto.setId(cursor.getLong(cursor.getColumnIndex("bbsId")));
				// support number
				bbsSubjectDto.setSupportNumber(cursor.getInt(cursor.getColumnIndex("supportNumber")));
				bbsSubjectDto.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				// support status
				bbsSubjectDto.setSupportStatus((1 == cursor.getInt(cursor.getColumnIndex("supportStatus")) ? true : false));
				bbsSubjectDto.setCreateFrom(cursor.getString(cursor.getColumnIndex("createFrom")));// createFrom
				list.add(bbsSubjectDto);
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			list = null;
		}
		return list;
	}

	public void deleteBBSTable() {
		// Removes all rows but keeps the table, so later saves work without recreating the schema.
		dbInstance.execSQL("delete from bbs_table");
	}

	public int getBBSTableCount() {
		Cursor cursor = dbInstance.rawQuery("select count() from bbs_table", null);
		cursor.moveToFirst();
		// The result column is named after the expression itself, so the lookup must use the exact
		// text "count()" as written in the query.
		int count = cursor.getInt(cursor.getColumnIndex("count()"));
		cursor.close();
		return count;
	}
}
