/*
 * Defines a second SQLite database holding activity listings and forum categories, banners and
 * posts, using the same create-or-upgrade pattern. onCreate runs the four CREATE strings for a new
 * file, and onUpgrade brings an older file up to VESTION. The CREATE strings hold the newest
 * columns, so the blocks that add columns are bounded from below as well as above.
 */
package com.galdarix.uhome.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FridgeDBHelper extends SQLiteOpenHelper {

	/**
	 * Raising this past 6 needs a new block in onUpgrade. The lower bounds of the existing blocks
	 * decide which files already have each column.
	 */
	public static final int VESTION = 6;
	public static final String DB_DBNAME = "Activities.db";
	public static final String ACTIVITIES_LIST_TABLE_NAME = "activities_list_table";
	public static final String BBS_CATEGORY_TABLE_NAME = "bbs_category_table";//Bbs类别表
	public static final String BBS_BANNER_TABLE_NAME = "bbs_banner_table";
	public static final String CREATE_BBS_TABEL_NAME = "bbs_table";
	/**
	 * Created only in onCreate and touched by no upgrade block, so its columns are the same at
	 * every file version.
	 */
	public static final String CREATE_TABLE_ACTIVITIES_LIST = "CREATE TABLE "
			+ ACTIVITIES_LIST_TABLE_NAME
			+ "(_id integer primary key autoincrement,"
			+ "activityType text ,"
			+ "activityName text ,"
			+ "activityDesc text ,"
			+ "activityStartTime text ,"
			+ "activityEndTime text ,"
			+ "activityImage text ,"
			+ "activityUrl text ,"
			+ "localUrl  text )";
	public static final String CREATE_TABLE_BBS_CATEGORY_LIST ="CREATE TABLE "
			+BBS_CATEGORY_TABLE_NAME
			+"(_id integer primary key autoincrement,"
			+"categoryId integer ,"
			+"name text ,"
			+"description text ,"
			+"attentionNum bigint ,"
			+"resourceUrl text ,"
			+"localUrl text,"
			+"countSubjects int,"
			+"type  int)";

	/**
	 * Keyed by id as text, so inserting a banner whose id is already stored fails unless the
	 * insert picks a conflict strategy.
	 */
	public static final String CREATE_TABLE_BBS_BANNER_LIST ="CREATE TABLE "
			+BBS_BANNER_TABLE_NAME
			+"(id text primary key,"
			+"urlType text ,"
			+"name text ,"
			+"description text ,"
			+"bannerUrl text ,"
			+"bannerImage text ,"
			+"createTime text ,"
			+"versionType text ,"
			+"bannerOrder  integer )";

	public static final String CREATE_BBS_TABEL_LIST ="CREATE TABLE "
			+CREATE_BBS_TABEL_NAME
			+"(_id integer primary key autoincrement,"
			+"categoryId integer,"
			+"url text,"
			+"name text,"
			+"time text,"
			+"showType integer,"
			+"title text,"
			+"content text,"
			+"status integer,"
			+"supportStatus integer, "
			+"bbsId long ,"
			+"createFrom text, "
			+"avater text, "
			+"supportNumber integer,"
			+"replyNumber integer)";

	public FridgeDBHelper(Context context, String dbName) {
		super(context, dbName, null, VESTION);
	}

	@Override

	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_ACTIVITIES_LIST);
		db.execSQL(CREATE_TABLE_BBS_CATEGORY_LIST);
		db.execSQL(CREATE_TABLE_BBS_BANNER_LIST);
		db.execSQL(CREATE_BBS_TABEL_LIST);
	}

	/**
	 * The blocks are cumulative and run in order. Tables created by an earlier block already have
	 * the columns that later blocks add, so those later blocks skip such files.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version 1 file runs blocks 2 and 3 only and gets the category, banner and bbs tables
		// with every column. A version 4 file skips those and the countSubjects ALTER, then runs
		// the next two blocks to gain supportStatus, bbsId, avater, supportNumber and createFrom.
		if(oldVersion < 2){
			db.execSQL(CREATE_TABLE_BBS_CATEGORY_LIST);
			db.execSQL(CREATE_TABLE_BBS_BANNER_LIST);
		}
		if(oldVersion < 3){
			db.execSQL(CREATE_BBS_TABEL_LIST);
		}
		if(oldVersion >= 2 && oldVersion < 4){
			// countSubjects is added only to files at version 2 or 3. Other files get it from
			// the CREATE statement.
			db.execSQL("alter table " + BBS_CATEGORY_TABLE_NAME + " add countSubjects int");

		}
		// Lower bound 3 because a file below version 3 gets bbs_table from block 3 with these
		// columns already present. Adding them again would fail.
		if(oldVersion >= 3 && oldVersion < 5){
			db.execSQL("alter table " + CREATE_BBS_TABEL_NAME + " add supportStatus integer");
			db.execSQL("alter table " + CREATE_BBS_TABEL_NAME + " add bbsId long");
			db.execSQL("alter table " + CREATE_BBS_TABEL_NAME + " add avater text");
			db.execSQL("alter table " + CREATE_BBS_TABEL_NAME + " add supportNumber integer");
		}

		// createFrom arrives in version 6, so a version 5 file runs only this ALTER.
		if (oldVersion >= 3 && oldVersion < 6) {
			db.execSQL("alter table " + CREATE_BBS_TABEL_NAME + " add createFrom text");
		}
	}
}
