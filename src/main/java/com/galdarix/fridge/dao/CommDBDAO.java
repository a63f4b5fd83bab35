/*
 * Stores the app's local records in SQLite: login accounts, the city list, one device record per
 * user, messages and their read and reminder flags, per-user message paging settings, and health
 * user profiles. A single shared instance opens two writable databases when it is built and keeps
 * them in static fields; every table read and write in this class goes through the Common.db
 * handle, dbInstance. Read methods query a table, copy each cursor row into a domain object and
 * close the cursor. Many writes delete the existing row for a key before inserting, so each key
 * keeps one row. insertAccount also rebuilds that user's msg_config_table row, carrying over its
 * saved maxMessageId and pageIndex.
 */
package com.galdarix.fridge.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.domain.binding.CityDomain;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdarix.fridge.domain.AccountDomain;
import com.galdarix.fridge.mine.User;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class CommDBDAO {

	/**
	 * Static, so it is shared by every caller; the constructor assigns it and all methods below
	 * read it, which means it stays null until the first instance is built.
	 */
	public static SQLiteDatabase dbInstance = null;
	/**
	 * Opened from Message.db in the constructor and kept static like dbInstance.
	 */
	public static SQLiteDatabase msgDBInstance = null;

	public CommDBHelper DBHelper;
	public MessageDBHelper msgDBHelper;
	/**
	 * The application context rather than the caller's, so the long-lived singleton does not hold
	 * on to a short-lived screen; initCityData uses it to open an asset.
	 */
	private Context context;
	private static CommDBDAO instance = null;
	private static List<User> mUsers;
	/**
	 * Returns the shared Common.db handle, which is null until getInstance or the constructor has
	 * run once.
	 */
	public SQLiteDatabase getMDb() {
		return dbInstance;
	}

	/**
	 * Both getWritableDatabase calls may create or upgrade the database files, so the first
	 * construction does disk work on the calling thread.
	 */
	public CommDBDAO(Context context) {
		this.context = context.getApplicationContext();
		DBHelper = new CommDBHelper(this.context, "Common.db");
		msgDBHelper = new MessageDBHelper(this.context, "Message.db");
		dbInstance = DBHelper.getWritableDatabase();
		msgDBInstance = msgDBHelper.getWritableDatabase();
	}

	/**
	 * Synchronized lazy creation; the context is used only on the first call and ignored after
	 * that.
	 */
	public static synchronized CommDBDAO getInstance(Context context) {
		if (instance == null) {
			instance = new CommDBDAO(context);
		}
		return instance;
	}

	/**
	 * The order matters: insertMsgConfig reads the old paging values before rewriting the config
	 * row, and deleteAccount removes any earlier row for this userName so the table keeps one row
	 * per name. Returns the new row id, or -1 if SQLite rejects the insert.
	 */
	public long insertAccount(AccountDomain account) {
		insertMsgConfig(account.userName);
		deleteAccount(account.userName);
		ContentValues v = new ContentValues();
		v.put("userName", account.userName);
		v.put("passwd", account.passwd);
		v.put("userNameType", account.userNameType);
		v.put("lastTime", account.lastTime);
		v.put("userId", account.userId);
		v.put("accessToken", account.accessToken);
		v.put("logon", account.logon);
		return dbInstance.insert("account_table", null, v);
	}

	/**
	 * 获取账号信息
	 * 
	 * @return AccountDomain
	 */
	public com.welrerio.haier.refrigerator.domain.login.AccountDomain getAccount() {
		com.welrerio.haier.refrigerator.domain.login.AccountDomain account = null;
		// Only rows with logon = 1 are read; if several match, the loop keeps overwriting, so the
		// last row read wins. With no match the method returns null.
		Cursor cursor = dbInstance.query("account_table", null, "logon" + "=?",
				new String[] { "1" }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				account = new com.welrerio.haier.refrigerator.domain.login.AccountDomain();
				account.userName = cursor.getString(cursor.getColumnIndex("userName"));
				account.passwd = cursor.getString(cursor.getColumnIndex("passwd"));
				account.accessToken = cursor.getString(cursor.getColumnIndex("accessToken"));
				account.userId = cursor.getString(cursor.getColumnIndex("userId"));
				account.userNameType = cursor.getInt(cursor.getColumnIndex("userNameType"));
				account.lastTime = cursor.getString(cursor.getColumnIndex("lastTime"));
				account.logon = cursor.getInt(cursor.getColumnIndex("logon"));
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return account;
	}

	/**
	 * 获取所有历史账号信息,按最后登录时间先后排序
	 * 
	 * @return List<AccountDomain>
	 */
	public List<com.welrerio.haier.refrigerator.domain.login.AccountDomain> getAccountList() {
		List<com.welrerio.haier.refrigerator.domain.login.AccountDomain> list = new ArrayList<com.welrerio.haier.refrigerator.domain.login.AccountDomain>();
		// Rows come back ordered by lastTime descending, using SQLite's comparison of whatever
		// values are stored in that column.
		Cursor cursor = dbInstance.query("account_table", null, null, null, null, null,
				"lastTime" + " DESC");
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				com.welrerio.haier.refrigerator.domain.login.AccountDomain account = new com.welrerio.haier.refrigerator.domain.login.AccountDomain();
				account.userName = cursor.getString(cursor.getColumnIndex("userName"));
				account.passwd = cursor.getString(cursor.getColumnIndex("passwd"));
				account.userNameType = cursor.getInt(cursor.getColumnIndex("userNameType"));
				account.lastTime = cursor.getString(cursor.getColumnIndex("lastTime"));
				account.accessToken = cursor.getString(cursor.getColumnIndex("accessToken"));
				account.userId = cursor.getString(cursor.getColumnIndex("userId"));
				account.logon = cursor.getInt(cursor.getColumnIndex("logon"));
				list.add(account);
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Returns the number of rows removed, which is 0 when no account has that name.
	 */
	public long deleteAccount(String userName) {
		return dbInstance.delete("account_table", "userName" + "=?",
				new String[] { userName });
	}

	/*********************** 城市列表 ************************/

	public long insertCityDomain(CityDomain city) {
		// The domain field id is stored in the cityId column.
		ContentValues v = new ContentValues();
		v.put("cityId", city.id);
		v.put("nameEN", city.nameEN);
		v.put("nameCN", city.nameCN);
		return dbInstance.insert("city_table", null, v);
	}

	/**
	 * One transaction wraps all the inserts so they are committed together. SQLiteDatabase.insert
	 * returns -1 on failure instead of throwing, so a bad row does not roll back the others. Null
	 * entries are skipped but still counted: a list of 3 with one null inserts 2 rows and returns
	 * 3.
	 */
	public long insertCityDomainList(List<CityDomain> list) {
		// 开始事务 方便插入
		dbInstance.beginTransaction();
		for (CityDomain city : list) {
			if (city != null) {
				insertCityDomain(city);
			}
		}
		// 提交事务
		dbInstance.setTransactionSuccessful();
		// 结束事务 提交到数据库中
		dbInstance.endTransaction();
		return list.size();
	}

	public List<CityDomain> getCityDomainList() {
		List<CityDomain> list = new ArrayList<CityDomain>();
		// Sorted by nameEN in ascending order.
		Cursor cursor = dbInstance.query("city_table", null, null, null, null, null,
				"nameEN" + " ASC");
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				CityDomain city = new CityDomain();
				city.id = cursor.getString(cursor.getColumnIndex("cityId"));
				city.nameCN = cursor.getString(cursor.getColumnIndex("nameCN"));
				city.nameEN = cursor.getString(cursor.getColumnIndex("nameEN"));
				list.add(city);
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Seeds the city table from the asset file only when the table is empty. It returns null both
	 * when rows already exist and when loading fails, so callers cannot tell these cases apart
	 * from the result.
	 */
	public List<CityDomain> initCityData() {
		Cursor cursor = dbInstance.query("city_table", new String[]{"_id"}, null, null, null, null, null);
		if (cursor!=null) {
			if(cursor.getCount()>0){
				cursor.close();
				return null;
			}
			cursor.close();
		}
		
		List<CityDomain> list = null;
		try {
			InputStream in = context.getAssets().open("cityutf.json");
			// 获取文件的字节数
			int length = in.available();
			// 创建byte数组
			byte[] buffer = new byte[length];
			// 将文件中的数据读到byte数组中
			in.read(buffer);
			// The whole asset is decoded as UTF-8 text before Gson parses it as a JSON array of
			// cities.
			String res = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic List<CityDomain> type available
			// at runtime so that Gson can build the right element class.
			list = gson.fromJson(res, new TypeToken<List<CityDomain>>() {
			}.getType());

			if (list != null) {
				insertCityDomainList(list);
			}
		} catch (Exception e) {
			// Any I/O or parse error is swallowed and reported as null.
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * Only the first row that matches userName is mapped. Several columns are stored under
	 * different names: typeid becomes wifitype and platformver becomes smartLinkPlatform.
	 */
	public DeviceDomain getDeviceInfo(String userName) {
		DeviceDomain deviceInfo = null;
		Cursor cursor = dbInstance.query("device_table", null, "userName" + "=?",
				new String[] { userName }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToNext()) {
				deviceInfo = new DeviceDomain();
				deviceInfo.mac = cursor.getString(cursor.getColumnIndex("mac"));
				deviceInfo.name = cursor.getString(cursor.getColumnIndex("name"));
				deviceInfo.xml = cursor.getString(cursor.getColumnIndex("xml"));
				deviceInfo.wifitype = cursor.getString(cursor.getColumnIndex("typeid"));
				deviceInfo.smartLinkSoftwareVersion = cursor.getString(cursor
						.getColumnIndex("smartLinkVersion"));
				// This second assignment overwrites the first, so the field ends up holding the
				// versionmyself column. setDeviceInfo writes the same value to both columns, so
				// rows written there give the same result either way.
				deviceInfo.smartLinkSoftwareVersion = cursor.getString(cursor
						.getColumnIndex("versionmyself"));
				deviceInfo.isonline = cursor.getString(cursor.getColumnIndex("isonline"));
				deviceInfo.versiondevfile = cursor.getString(cursor.getColumnIndex("versiondevfile"));
				deviceInfo.hardwarever = cursor.getString(cursor.getColumnIndex("hardwarever"));
				deviceInfo.smartLinkPlatform = cursor.getString(cursor
						.getColumnIndex("platformver"));
				deviceInfo.eprotocolver = cursor.getString(cursor.getColumnIndex("eprotocolver"));
				deviceInfo.ip = cursor.getString(cursor.getColumnIndex("ip"));
				deviceInfo.userName = userName;
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return deviceInfo;
	}

	public long deleteDevice(String userName) {
		return dbInstance.delete("device_table", "userName" + "=?",
				new String[] { userName });
	}

	/**
	 * Deleting first keeps one device row per userName. The passed object's userName field is
	 * changed to match the key.
	 */
	public void setDeviceInfo(DeviceDomain deviceInfo, String userName) {
		deleteDevice(userName);
		deviceInfo.userName = userName;
		ContentValues v = new ContentValues();
		v.put("mac", deviceInfo.mac);
		v.put("name", deviceInfo.name);
		v.put("xml", deviceInfo.xml);
		v.put("userName", deviceInfo.userName);
		v.put("typeid", deviceInfo.wifitype);
		v.put("smartLinkVersion", deviceInfo.smartLinkSoftwareVersion);
		v.put("versionmyself", deviceInfo.smartLinkSoftwareVersion);
		v.put("versiondevfile", deviceInfo.versiondevfile);
		v.put("hardwarever", deviceInfo.hardwarever);
		v.put("isonline", deviceInfo.isonline);
		v.put("eprotocolver", deviceInfo.eprotocolver);
		v.put("platformver", deviceInfo.smartLinkPlatform);
		v.put("ip", deviceInfo.ip);
		dbInstance.insert("device_table", null, v);
	}

	/**
	 * When no row matches, this returns a new empty MessageDomain rather than null, so callers
	 * must check its fields.
	 */
	public MessageDomain getMessage(String msgId) {
		MessageDomain msg = new MessageDomain();
		Cursor cursor = dbInstance.query("msg_table", null, "msgid" + "=?",
				new String[] { msgId }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToNext()) {
				msg = getMessageDomainFromCursor(cursor);
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return msg;
	}

	/**
	 * A msgId that already exists is not inserted again; the method then returns -1, the same
	 * value SQLite returns for a failed insert. New messages always start with unread = 1.
	 */
	public long insertMessage(MessageDomain msg) {
		if (hasMessage(msg.msgId)) {
			return -1;
		}
		ContentValues v = new ContentValues();
		v.put("msgid", msg.msgId);
		v.put("title", msg.title);
		v.put("body", msg.body);
		v.put("date", msg.date);
		v.put("type", msg.type);
		v.put("unread", 1);
		v.put("errorCode", msg.errorCode);
		v.put("advise", msg.advise);
		v.put("object", msg.object);
		v.put("timestamp", msg.timestamp);
		v.put("isForce", msg.isForce);
		return dbInstance.insert("msg_table", null, v);
	}

	/**
	 * Overwrites every content column of the row with this msgId and marks it unread again.
	 * Appending "" turns a null msgId into the text "null", so such a call matches no rows and
	 * returns 0.
	 */
	public long updateMessage(MessageDomain msg) {
		ContentValues v = new ContentValues();
		v.put("title", msg.title);
		v.put("body", msg.body);
		v.put("date", msg.date);
		v.put("type", msg.type);
		v.put("unread", 1);
		v.put("errorCode", msg.errorCode);
		v.put("advise", msg.advise);
		v.put("object", msg.object);
		v.put("timestamp", msg.timestamp);
		v.put("isForce", msg.isForce);
		return dbInstance.update("msg_table", v, "msgid" + "=?", new String[] { msg.msgId + "" });
	}

	public long deleteMessage(String msgID) {
		return dbInstance.delete("msg_table", "msgid" + "=?", new String[] { msgID });
	}

	/**
	 * Deletes every message for this object except those of type 4.
	 */
	public long deleteAlarmMessage(String macID) {
		return dbInstance.delete("msg_table", "object" + " = ? AND " + "type"
				+ "<>?", new String[] { macID, "4" });
	}

	/**
	 * This is a full-row query used only as an existence check; any count above zero gives true.
	 */
	public boolean hasMessage(String msgId) {
		boolean hasMessage = false;
		Cursor cursor = dbInstance.query("msg_table", null, "msgid" + "=?",
				new String[] { msgId }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			hasMessage = true;
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return hasMessage;
	}

	/**
	 * Setting the read flag also clears isForce to 0, so a message that has been handled stops
	 * counting as a forced reminder.
	 */
	public long setMessage(String msgId, int unread) {
		ContentValues v = new ContentValues();
		v.put("unread", unread);
		v.put("isForce", 0);
		return dbInstance.update("msg_table", v, "msgid" + "=?", new String[] { msgId + "" });
	}

	public long setMessageIsForce(String msgId, int isForce) {
		ContentValues v = new ContentValues();
		v.put("isForce", isForce);
		return dbInstance.update("msg_table", v, "msgid" + "=?", new String[] { msgId + "" });
	}

	/**
	 * Returns every message whose object equals the given value, whatever its type, in the order
	 * SQLite returns them.
	 */
	public List<MessageDomain> getDeviceMsgList(String macAdress) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor cursor = dbInstance.query("msg_table", null, "object" + " = ?",
				new String[] { macAdress }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				MessageDomain msg = getMessageDomainFromCursor(cursor);
				list.add(msg);
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Like getDeviceMsgList, but it leaves out the row whose msgId is "501000".
	 */
	public List<MessageDomain> getAlarmList(String macAdress) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor cursor = dbInstance.query("msg_table", null, "object" + " = ?",
				new String[] { macAdress }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				MessageDomain msg = getMessageDomainFromCursor(cursor);
				if (!"501000".equals(msg.msgId)) {
					list.add(msg);
				}

			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Only type 4 rows are matched, and for them the object column is compared with the user name
	 * rather than a device address.
	 */
	public List<MessageDomain> getNoticeMessageList(String userName) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor cursor = dbInstance.query("msg_table", null, "object" + " = ? AND "
				+ "type" + "=?", new String[] { userName, "4" }, null,
				null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				MessageDomain msg = getMessageDomainFromCursor(cursor);
				list.add(msg);
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	// 返回所有历史消息
	public List<MessageDomain> getMessageList(String userName, String macAddress) {
		if (userName == null) {
			userName = "";
		}
		if (macAddress == null) {
			macAddress = "";
		}
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		list.addAll(getDeviceMsgList(macAddress));
		list.addAll(getNoticeMessageList(userName));
		Collections.sort(list, new Comparator<MessageDomain>() {
			@Override
			public int compare(MessageDomain object1, MessageDomain object2) {
				return object1.timestamp > object2.timestamp ? -1 : (object1.timestamp < object2.timestamp ? 1 : 0);
			}
		});
		return list;
	}

	/**
	 * The cursor must already be on a row and must have been queried with all columns (a null
	 * projection), because every column is looked up by name.
	 */
	private MessageDomain getMessageDomainFromCursor(Cursor cursor) {
		MessageDomain msg = new MessageDomain();
		msg.msgId = cursor.getString(cursor.getColumnIndex("msgid"));
		msg.title = cursor.getString(cursor.getColumnIndex("title"));
		msg.body = cursor.getString(cursor.getColumnIndex("body"));
		msg.date = cursor.getString(cursor.getColumnIndex("date"));
		msg.type = cursor.getInt(cursor.getColumnIndex("type"));
		msg.unread = cursor.getInt(cursor.getColumnIndex("unread"));
		msg.errorCode = cursor.getString(cursor.getColumnIndex("errorCode"));
		msg.advise = cursor.getString(cursor.getColumnIndex("advise"));
		msg.isForce = cursor.getInt(cursor.getColumnIndex("isForce"));
		msg.object = cursor.getString(cursor.getColumnIndex("object"));
		msg.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
		return msg;
	}

	// 未读消息为强提醒
	public MessageDomain getMessageUnreadIsForce(String userName, String macAdress) {
		if (userName == null) {
			userName = "";
		}
		if (macAdress == null) {
			macAdress = "";
		}
		MessageDomain msg = new MessageDomain();

		Cursor cursor = dbInstance.query("msg_table", null, "unread" + " = ?" + " AND "
				+ "isForce" + "=?" + "", new String[] { "1",
				"1" }, null, null, "timestamp" + " DESC ");
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				MessageDomain msg1 = getMessageDomainFromCursor(cursor);
				if (1 == msg1.type && macAdress.equals(msg1.object)) {
					msg = msg1;
					break;
				} else if (3 == msg1.type && macAdress.equals(msg1.object)) {
					msg = msg1;
					break;
				} else if (4 == msg1.type && userName.equals(msg1.object)) {
					msg = msg1;
					break;
				}

			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return msg;
	}

	/**
	 * Counts every unread row for this object whatever its type, using the cursor's row count.
	 */
	public int getAlarmUnreadCount(String macAdress) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		int count = 0;
		Cursor cursor = dbInstance.query("msg_table", null, "unread" + "=?"+" AND "+ "object" + " = ?",
				new String[] { "1",macAdress }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			count = cursor.getCount();
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return count;
	}

	/**
	 * Counts unread type 4 rows that belong to this user name.
	 */
	public int getNoticeUnreadCount(String userName) {
		int count = 0;
		Cursor cursor = dbInstance.query("msg_table", null, "unread" + "=?" + " AND "
				+ "object" + " = ?" + " AND " + "type" + "=?", new String[] {
				"1", userName, "4" }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			count = cursor.getCount();
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return count;
	}

	/**
	 * The total adds the device count and the notice count. With nulls mapped to "", each half
	 * counts only rows whose object is an empty string.
	 */
	public int getMessageUnreadCount(String userName, String macAdress) {
		if (userName == null) {
			userName = "";
		}
		if (macAdress == null) {
			macAdress = "";
		}
		return getAlarmUnreadCount(macAdress) + getNoticeUnreadCount(userName);
	}

	/*********************** 消息配置 ************************/

	public String getMaxMessageId(String userName) {
		String messageId = "0";
		Cursor cursor = dbInstance.query("msg_config_table", null, "userName" + "=?",
				new String[] { userName }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToNext()) {
				messageId = cursor.getString(cursor.getColumnIndex("maxMessageId"));
			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return messageId;
	}

	/**
	 * This only updates an existing row; if the user has no config row yet, nothing changes and 0
	 * is returned. Rows are created through insertAccount.
	 */
	public long setMaxMessageId(String userName, String messageId) {
		ContentValues v = new ContentValues();
		v.put("maxMessageId", messageId);
		return dbInstance.update("msg_config_table", v, "userName" + "=?",
				new String[] { userName + "" });
	}

	/**
	 * The stored value is read as text and parsed. A null or non-numeric value makes
	 * Integer.valueOf throw, the exception is caught, and 0 is returned.
	 */
	public int getPageIndex(String userName) {
		int messageId = 0;
		Cursor cursor = dbInstance.query("msg_config_table", null, "userName" + "=?",
				new String[] { userName }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToNext()) {
				try {
					messageId = Integer.valueOf(cursor.getString(cursor.getColumnIndex("pageIndex")));
				} catch (Exception e) {
				}

			}
			cursor.close();
		} else {
			if (cursor != null)
				cursor.close();
		}
		return messageId;
	}

	public long setPageIndex(String userName, String pageIndex) {
		ContentValues v = new ContentValues();
		v.put("pageIndex", pageIndex);
		return dbInstance.update("msg_config_table", v, "userName" + "=?",
				new String[] { userName + "" });
	}

	/**
	 * Both values must be read before deleteMsgConfig runs; swapping the order would reset them to
	 * the defaults "0" and 0.
	 */
	private long insertMsgConfig(String userName) {
		String messageId = getMaxMessageId(userName);
		int pageIndex = getPageIndex(userName);
		deleteMsgConfig(userName);
		ContentValues v = new ContentValues();
		v.put("userName", userName);
		v.put("maxMessageId", messageId);
		v.put("pageIndex", pageIndex);
		return dbInstance.insert("msg_config_table", null, v);
	}

	private long deleteMsgConfig(String userName) {
		return dbInstance.delete("msg_config_table", "userName" + "=?",
				new String[] { userName });
	}

	/**
	 * Only users whose status is "1" are returned, at most 5, in the order the table returns them.
	 */
	public List<User> getUsers() {
		List<User> users = new ArrayList<User>();
		Cursor cursor = dbInstance.query("health_user_table", null, null,
				null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				while (cursor.moveToNext()) {
					User user = new User();
					user.setBirthday(cursor.getString(cursor
							.getColumnIndex("birthday")));
					user.setDisease(cursor.getString(cursor
							.getColumnIndex("disease")));
					user.setGender(cursor.getInt(cursor
							.getColumnIndex("gender")));
					user.setHead_blob(cursor.getBlob(cursor
							.getColumnIndex("head_blob")));
					user.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					user.setStatus(cursor.getString(cursor
							.getColumnIndex("status")));
					user.setTest_detail(cursor.getString(cursor
							.getColumnIndex("test_detail")));
					user.setTest_time(cursor.getString(cursor
							.getColumnIndex("test_time")));
					user.setTizhi(cursor.getString(cursor
							.getColumnIndex("tizhi")));
					user.setUid(cursor.getString(cursor
							.getColumnIndex("uid")));
					user.setPortrait(cursor.getString(cursor
							.getColumnIndex("portrait")));
					user.setIsSelected(cursor.getInt(cursor
							.getColumnIndex("isSelected")));
					if ("1".equals(user.getStatus())) {
						users.add(user);
					}

					// 最多返回5个用户
					if (users.size() == 5) {
						break;
					}
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			if (cursor != null)
				cursor.close();
		}
		return users;
	}

	/**
	 * Builds a comma-separated list of all names and cuts off the trailing comma: names A and B
	 * give "A,B". An empty table gives "". A null name is added as the text "null".
	 */
	public String getUsersName() {
		StringBuilder sb = new StringBuilder();
		Cursor cursor = dbInstance.query("health_user_table",
				new String[] { "name" }, null, null, null,
				null, null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				while (cursor.moveToNext()) {
					sb.append(cursor.getString(cursor
							.getColumnIndex("name"))
							+ ",");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.close();
			return sb.substring(0, sb.length() - 1);
		} else {
			if (cursor != null)
				cursor.close();
		}
		return sb.toString();
	}

	/**
	 * Collects the uid of every row whose isSelected is 1.
	 */
	public ArrayList<String> getSelectedUsers() {
		ArrayList<String> names = new ArrayList<String>();
		Cursor cursor = dbInstance.query("health_user_table",
				new String[] { "uid" },
				"isSelected" + "="
						+ "1", null, null, null,
				null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				while (cursor.moveToNext()) {
					String uid = cursor.getString(cursor
							.getColumnIndex("uid"));
					names.add(uid);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			if (cursor != null)
				cursor.close();
		}
		return names;
	}

	/**
	 * Removes every row from the health user table.
	 */
	public void deleteAllUser() {
		dbInstance.execSQL("delete from " + "health_user_table");
	}

	/**
	 * Works as an upsert keyed by uid: it tries an update first and inserts the same values only
	 * when no row was changed. A null user does nothing.
	 */
	public void insertOrUpdateUser(User user) {
		ContentValues cv = new ContentValues();// 实例化ContentValues
		if (user != null) {
			cv.put("birthday", user.getBirthday());
			cv.put("disease", user.getDisease());
			cv.put("gender", user.getGender());
			cv.put("head_blob", user.getHead_blob());
			cv.put("name", user.getName());
			cv.put("status", user.getStatus());
			cv.put("test_detail", user.getTest_detail());
			cv.put("test_time", user.getTest_time());
			cv.put("tizhi", user.getTizhi());
			cv.put("uid", user.getUid());
			cv.put("portrait", user.getPortrait());
			cv.put("isSelected", user.getIsSelected());
			int updateColumn = dbInstance.update("health_user_table", cv,
					"uid" + "=?",
					new String[] { user.getUid() });
			if (updateColumn == 0) {
				dbInstance.insert("health_user_table", null, cv);
			}
		}
	}

	/**
	 * Changes only the isSelected column of the row with this user's uid.
	 */
	public void updateUserSelectedStatus(User health) {
		ContentValues cv = new ContentValues();// 实例化ContentValues
		if (health != null) {
			cv.put("isSelected", health.getIsSelected());
			dbInstance.update("health_user_table", cv,
					"uid" + "=?",
					new String[] { health.getUid() });
		}
	}

	public int deleteUser(User user) {
		return dbInstance.delete("health_user_table",
				"uid" + "=?", new String[] { user.getUid() });
	}

	// 参数不为空则全部修改
	public int setUser(User user) {
		int res = -1;
		ContentValues cv = new ContentValues();// 实例化ContentValues
		if (user != null) {
			String uid = user.getUid();
			if (!TextUtils.isEmpty(uid)) {
				if (!TextUtils.isEmpty(user.getBirthday())) {
					cv.put("birthday", user.getBirthday());
				}
				if (!TextUtils.isEmpty(user.getDisease())) {
					cv.put("disease", user.getDisease());
				}
				if (user.getGender() != -1) {
					cv.put("gender", user.getGender());
				}
				if (user.getHead_blob() != null
						&& user.getHead_blob().length > 0) {
					cv.put("head_blob", user.getHead_blob());
				}
				if (!TextUtils.isEmpty(user.getName())) {
					cv.put("name", user.getName());
				}
				if (!TextUtils.isEmpty(user.getStatus())) {
					cv.put("status", user.getStatus());
				}
				if (!TextUtils.isEmpty(user.getTest_detail())) {
					cv.put("test_detail",
							user.getTest_detail());
				}
				if (!TextUtils.isEmpty(user.getTest_time())) {
					cv.put("test_time", user.getTest_time());
				}
				if (!TextUtils.isEmpty(user.getTizhi())) {
					cv.put("tizhi", user.getTizhi());
				}
				if (!TextUtils.isEmpty(user.getUid())) {
					cv.put("uid", user.getUid());
				}
				if (!TextUtils.isEmpty(user.getPortrait())) {
					cv.put("portrait", user.getPortrait());
				}
				cv.put("isSelected", user.getIsSelected());
				res = dbInstance.update("health_user_table", cv,
						"uid" + " = ?", new String[] { uid });
			}
		}
		return res;
	}
}
