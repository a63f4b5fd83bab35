/*
 * Stores and reads app data in one SQLite database, "Common.db", opened through CommDBHelper:
 * accounts, profiles, cities, one device per user, messages and per-user message paging settings.
 * Callers normally go through getInstance, which builds one object on its first call; the
 * constructor opens the writable database and stores it in the static dbInstance that every method
 * uses. Several writes delete the old row before inserting, so profile, account, device and
 * message-config rows stay one per user. insertAccount also rebuilds the user's message-config row
 * and keeps its maxMessageId and pageIndex. Message rows are turned into objects by
 * getMessageDomainFromCursor, and getMessageList merges device messages with type 4 notices,
 * newest first.
 */
package com.galdarix.uhome.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdarix.uhome.domain.binding.CityDomain;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.galdarix.uhome.domain.login.User;
import com.galdarix.uhome.domain.login.UserProfile;
import com.galdarix.uhome.domain.message.MessageDomain;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class CommDBDAO {

	/**
	 * Static, and reassigned by every constructor call, so all methods of every CommDBDAO use the
	 * database opened most recently.
	 */
	public static SQLiteDatabase dbInstance = null;
	public static SQLiteDatabase msgDBInstance = null;

	/**
	 * Created lazily by getInstance; stays null until the first call.
	 */
	private static CommDBDAO instance = null;
	private static List<User> mUsers;

	public CommDBHelper DBHelper;
	private Context context;

	public SQLiteDatabase getMDb() {
		return dbInstance;
	}

	public CommDBDAO(Context context) {
		// The application context is kept rather than the caller's, so this long-lived object does
		// not keep an Activity alive; initCityData later uses it for assets.
		this.context = context.getApplicationContext();
		DBHelper = new CommDBHelper(this.context, "Common.db");
		// Opened once here; no method reopens or closes it, so every query and write runs on this
		// one handle.
		dbInstance = DBHelper.getWritableDatabase();
	}

	/**
	 * Synchronized so two first calls at once still build only one object; the context passed on
	 * later calls is ignored.
	 */
	public synchronized static CommDBDAO getInstance(Context context) {

		if (instance == null) {
			instance = new CommDBDAO(context);
		}

		return instance;
	}
	
	//********************************用户账户表 account_table
	//========================================================================================================================
	public long deleteProfile(String userName) {
		// Returns the number of rows deleted, widened to long; 0 when the user had no profile row.
		return dbInstance.delete("user_profile_table", "userName=?", new String[]{userName});
	}

	public long deleteAccount(String userName) {
		return dbInstance.delete("account_table", "userName=?", new String[]{userName});
	}

	/**
	 * The row is kept but logon becomes 2, and getAccount only selects logon 1, so after this call
	 * getAccount no longer returns this user.
	 */
	public void loginOut(String userName) {
		ContentValues values = new ContentValues();
		values.put("logon", "2"); // 2注销
		dbInstance.update("account_table", values, "userName=?", new String[] { userName });
	}

	/**
	 * Deleting first keeps at most one profile row per userName; the result is the new row id, or
	 * -1 if SQLite rejects the insert.
	 */
	public long insertProfile(UserProfile profile, String userName, String headLarge, String headIcon) {
		deleteProfile(userName);
		ContentValues values = new ContentValues();
		values.put("userName", userName);
		values.put("city", profile.city);
		values.put("sex", profile.gender);
		values.put("userHeight", profile.height);
		values.put("userWeight", profile.weight);
		// The avatar goes into column headLmge, which getProfile reads back into avater; headLarge
		// and headIcon are stored here but getProfile does not read them.
		values.put("headLmge", profile.avater);
		values.put("headLarge", headLarge);
		values.put("headIcon", headIcon);

		values.put("birthday", profile.birthday);
		values.put("nickName", profile.nickName);
		return dbInstance.insert("user_profile_table", null, values);
	}


	/**
	 * 方法作用：获取个人资料
	 *
	 * @param  userName 用户名
	 * @return UserProfile 对象，没有记录时为null
	 */
	public UserProfile getProfile(String userName) {
		UserProfile userProfile = null;
		Cursor cursor = dbInstance.query("user_profile_table", null, "userName=?",
				new String[] { userName }, null, null, null);
		// If several rows match, each pass overwrites userProfile, so the last row read wins; with
		// no rows the method returns null.
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				userProfile = new UserProfile();
				// realName is filled from the stored userName column, not from a real-name column.
				userProfile.realName = cursor.getString(cursor.getColumnIndex("userName"));
				userProfile.city = cursor.getString(cursor.getColumnIndex("city"));
				userProfile.gender = cursor.getString(cursor.getColumnIndex("sex"));
				userProfile.height = cursor.getString(cursor.getColumnIndex("userHeight"));
				userProfile.avater = cursor.getString(cursor.getColumnIndex("headLmge"));
				userProfile.weight = cursor.getString(cursor.getColumnIndex("userWeight"));

				userProfile.birthday = cursor.getString(cursor.getColumnIndex("birthday"));
				userProfile.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return userProfile;
	}

	/**
	 * The account marked as logged on (logon = 1), or null. With several such rows the last one
	 * read wins.
	 */
	public AccountDomain getAccount() {
		AccountDomain accountDomain = null;
		Cursor c = dbInstance.query(CommDBHelper.ACCOUNT_TABLE_NAME, null,
				"logon=?", new String[] { "1" }, null, null, null);
		// An empty cursor skips the loop, so accountDomain stays null and null is returned.
		if (c != null) {
			while (c.moveToNext()) {
				accountDomain = new AccountDomain();
				accountDomain.userName = c.getString(c.getColumnIndex("userName"));
				accountDomain.passwd = c.getString(c.getColumnIndex("passwd"));
				accountDomain.accessToken = c.getString(c.getColumnIndex("accessToken"));
				accountDomain.userId = c.getString(c.getColumnIndex("userId"));
				accountDomain.userNameType = c.getInt(c.getColumnIndex("userNameType"));
				accountDomain.lastTime = c.getString(c.getColumnIndex("lastTime"));
				accountDomain.logon = c.getInt(c.getColumnIndex("logon"));
				accountDomain.sdToken = c.getString(c.getColumnIndex("sdToken"));
				accountDomain.coSessionId = c.getString(c.getColumnIndex("coSessionId"));
				accountDomain.appName = c.getString(c.getColumnIndex("appName"));
			}
			c.close();
		}
		return accountDomain;
	}

	public long insertAccount(AccountDomain account) {
		// Must run before the account is rewritten: insertMsgConfig reads the user's current
		// maxMessageId and pageIndex and re-inserts them, so they survive a new login.
		insertMsgConfig(account.userName);
		// Removing the old row keeps one account row per userName; the logon value from the
		// argument decides whether getAccount will find it.
		deleteAccount(account.userName);
		ContentValues values = new ContentValues();
		values.put("userName", account.userName);
		values.put("passwd", account.passwd);
		values.put("userNameType", account.userNameType);
		values.put("lastTime", account.lastTime);
		values.put("userId", account.userId);
		values.put("accessToken", account.accessToken);
		values.put("logon", account.logon);
		values.put("sdToken", account.sdToken);
		values.put("coSessionId", account.coSessionId);
		values.put("appName", account.appName);
		return dbInstance.insert("account_table", null, values);
	}

	public long insertCityDomain(CityDomain cityDomain) {
		ContentValues values = new ContentValues();
		values.put("cityId", cityDomain.id);
		values.put("nameEN", cityDomain.nameEN);
		values.put("nameCN", cityDomain.nameCN);
		// replace is SQLite INSERT OR REPLACE, so whether a repeated city overwrites an old row or
		// adds a new one depends on the table's unique constraints.
		return dbInstance.replace("city_table", null, values);
	}

	public long insertCityDomainList(List<CityDomain> cityDomains) {
		// All inserts run in one transaction, so SQLite commits once instead of once per city.
		dbInstance.beginTransaction();
		for (CityDomain cityDomain : cityDomains) {
			if (cityDomain != null) {
				insertCityDomain(cityDomain);
			}
		}
		dbInstance.setTransactionSuccessful();
		dbInstance.endTransaction();
		// Returns the list size, not the rows written: a list of 3 with one null entry inserts 2
		// rows but returns 3.
		return cityDomains.size();
	}

	public List<CityDomain> getCityDomainList() {

		List<CityDomain> cityDomains = new ArrayList<CityDomain>();
		Cursor cursor = null;
		// Sorted by English name; an empty table yields an empty list, never null.
		cursor = dbInstance.query("city_table", null, null, null, null, null, "nameEN ASC");
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				CityDomain cityDomain = new CityDomain();
				cityDomain.id = cursor.getString(cursor.getColumnIndex("cityId"));
				cityDomain.nameCN = cursor.getString(cursor.getColumnIndex("nameCN"));
				cityDomain.nameEN = cursor.getString(cursor.getColumnIndex("nameEN"));
				cityDomains.add(cityDomain);
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return cityDomains;
	}

	/**
	 * 城市表为空时从assets中的cityutf.json导入城市数据
	 *
	 * @return 导入的城市列表，表中已有数据时为null
	 */
	public List<CityDomain> initCityData() {
		List<CityDomain> cityDomains = null;
		// Only _id is fetched because the row count alone decides whether an import is needed.
		Cursor c = dbInstance.query("city_table", new String[] { "_id" }, null, null, null, null, null);
		if (c != null) {
			// Once the table has rows the asset is not read and null is returned, so null means
			// either the data is already present or the asset could not be read or parsed.
			if (c.getCount() > 0) {
				c.close();
				return cityDomains;
			}
			c.close();
		}
		try {
			AssetManager assetManager = context.getAssets();
			InputStream in = assetManager.open("cityutf.json");
			byte[] buf = new byte[in.available()];
			in.read(buf);
			String data = EncodingUtils.getString(buf, "UTF-8");
			in.close();
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic type List<CityDomain>, so Gson
			// builds CityDomain elements rather than generic maps.
			Type listType = new TypeToken<List<CityDomain>>() {
			}.getType(); // type

			cityDomains = gson.fromJson(data, listType);

			// Gson returns null for empty input; nothing is inserted then.
			if (cityDomains != null) {
				insertCityDomainList(cityDomains);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cityDomains;

	}

	// 设备
	// ================================================
	/**
	 * The device stored for this user, or null.
	 */
	public DeviceDomain getDeviceInfo(String userName) {
		Cursor cursor = dbInstance.query(CommDBHelper.DEVICE_TABLE_NAME, null, "userName=?",
				new String[] { userName }, null, null, null);
		DeviceDomain device = null;
		if (null != cursor) {
			// Only the first row is read; setDeviceInfo keeps one row per user, so there should be
			// no other.
			if (cursor.moveToNext()) {
				device = new DeviceDomain();
				device.mac = cursor.getString(cursor.getColumnIndex("mac"));
				device.name = cursor.getString(cursor.getColumnIndex("name"));
				device.xml = cursor.getString(cursor.getColumnIndex("xml"));
				device.wifitype = cursor.getString(cursor.getColumnIndex("typeid"));
				device.smartLinkSoftwareVersion = cursor.getString(cursor.getColumnIndex("versionmyself"));
				device.isonline = cursor.getString(cursor.getColumnIndex("isonline"));
				device.versiondevfile = cursor.getString(cursor.getColumnIndex("versiondevfile"));
				device.hardwarever = cursor.getString(cursor.getColumnIndex("hardwarever"));
				device.smartLinkPlatform = cursor.getString(cursor.getColumnIndex("platformver"));
				device.eprotocolver = cursor.getString(cursor.getColumnIndex("eprotocolver"));
				device.ip = cursor.getString(cursor.getColumnIndex("ip"));
				// userName comes from the argument, not from the row.
				device.userName = userName;
			}
			cursor.close();
		}
		return device;
	}

	public long deleteDevice(String userName) {
		return dbInstance.delete(CommDBHelper.DEVICE_TABLE_NAME, "userName=?",
				new String[] { userName });
	}

	/**
	 * Keeps one device per user: the user's earlier row is deleted first.
	 */
	public void setDeviceInfo(DeviceDomain deviceDomain, String userName) {
		deleteDevice(userName);
		// The passed object is changed: its userName is overwritten with the argument.
		deviceDomain.userName = userName;
		ContentValues values = new ContentValues();
		values.put("mac", deviceDomain.mac);
		values.put("name", deviceDomain.name);
		values.put("xml", deviceDomain.xml);
		values.put("userName", deviceDomain.userName);
		values.put("typeid", deviceDomain.wifitype);
		// The same smartLinkSoftwareVersion is written to both smartLinkVersion and versionmyself;
		// getDeviceInfo reads it back only from versionmyself.
		values.put("smartLinkVersion", deviceDomain.smartLinkSoftwareVersion);
		values.put("versionmyself", deviceDomain.smartLinkSoftwareVersion);
		values.put("versiondevfile", deviceDomain.versiondevfile);
		values.put("hardwarever", deviceDomain.hardwarever);
		values.put("isonline", deviceDomain.isonline);
		values.put("eprotocolver", deviceDomain.eprotocolver);
		values.put("platformver", deviceDomain.smartLinkPlatform);
		values.put("ip", deviceDomain.ip);
		dbInstance.insert(CommDBHelper.DEVICE_TABLE_NAME, null, values);
	}

	// 消息
	// ================================================
	public MessageDomain getMessage(String msgId) {

		// Starts with an empty object, so a missing msgId returns an empty MessageDomain rather
		// than null; callers must check its fields.
		MessageDomain messageDomain = new MessageDomain();
		Cursor cursor = dbInstance.query("msg_table", null, "msgid=?",
				new String[] { msgId }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {

			if (cursor.moveToNext()) {

				messageDomain = getMessageDomainFromCursor(cursor);

			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return messageDomain;

	}

	public long insertMessage(MessageDomain message) {
		// A duplicate msgId returns -1 without writing, the same value SQLite insert returns on
		// failure, so -1 alone does not say which case happened.
		if (hasMessage(message.msgId)) {
			return -1;
		}
		ContentValues values = new ContentValues();
		values.put("msgid", message.msgId);
		values.put("title", message.title);
		values.put("body", message.body);
		values.put("date", message.date);
		values.put("type", message.type);
		// Every new message is stored unread, whatever message.unread holds.
		values.put("unread", 1);
		values.put("errorCode", message.errorCode);
		values.put("advise", message.advise);
		values.put("object", message.object);
		values.put("timestamp", message.timestamp);
		values.put("isForce", message.isForce);
		return dbInstance.insert("msg_table", null, values);
	}
	
	public long updateMessage(MessageDomain message) {
		ContentValues values = new ContentValues();
		values.put("title", message.title);
		values.put("body", message.body);
		values.put("date", message.date);
		values.put("type", message.type);
		// An update also marks the message unread again; msgid itself is never changed.
		values.put("unread", 1);
		values.put("errorCode", message.errorCode);
		values.put("advise", message.advise);
		values.put("object", message.object);
		values.put("timestamp", message.timestamp);
		values.put("isForce", message.isForce);
		// String concatenation turns a null msgId into the text "null", which then matches only a
		// row whose msgid is that text.
		return dbInstance.update("msg_table", values, "msgid=?", new String[] { "" + message.msgId });
	}

	public long deleteMessage(String msgId) {
		return dbInstance.delete("msg_table", "msgid=?", new String[] { msgId });
	}

	/**
	 * 删除设备的所有非公告消息（类型4为公告）
	 */
	public long deleteAlarmMessage(String deviceId) {
		// Removes every message for the device except notices; notices are normally stored with
		// the user name as object, as getNoticeMessageList queries them.
		return dbInstance.delete("msg_table", "object = ? AND type<>?",
				new String[] { deviceId, "4" });
	}

	public boolean hasMessage(String msgId) {
		Cursor cursor = dbInstance.query("msg_table", null, "msgid=?",
				new String[] { msgId }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			cursor.close();
			return true;
		} else if (cursor != null) {
			cursor.close();
		}

		return false;
	}

	/**
	 * Changing the read flag also clears isForce, so a message marked this way is no longer chosen
	 * by getMessageUnreadIsForce.
	 */
	public long setMessage(String msgId, int unread) {
		ContentValues values = new ContentValues();
		values.put("unread", unread);
		values.put("isForce", 0);
		return dbInstance.update("msg_table", values, "msgid=?", new String[] { "" + msgId });

	}

	/**
	 * 设置消息的强制标记为isForce。
	 */
	public long setMessageIsForce(String msgId, int isForce) {
		ContentValues values = new ContentValues();
		values.put("isForce", isForce);
		return dbInstance.update("msg_table", values, "msgid=?", new String[] { "" + msgId });

	}

	/**
	 * 获取设备消息
	 * 
	 * @param deviceId 设备Id
	 */
	public List<MessageDomain> getDeviceMsgList(String deviceId) {
		List<MessageDomain> msgs = new ArrayList<MessageDomain>();
		Cursor cursor = dbInstance.query("msg_table", null, "object = ?",
				new String[] { deviceId }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				msgs.add(getMessageDomainFromCursor(cursor));
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return msgs;
	}

	/**
	 * Same rows as getDeviceMsgList, in database order, but the row whose msgId is the string
	 * 501000 is left out.
	 */
	public List<MessageDomain> getAlarmList(String id) {
		List<MessageDomain> msgs = new ArrayList<MessageDomain>();

		Cursor cursor = dbInstance.query("msg_table", null, "object = ?",
				new String[] { id }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				MessageDomain messageDomain = getMessageDomainFromCursor(cursor);
				if(!"501000".equals(messageDomain.msgId)){
					msgs.add(messageDomain);
				}
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return msgs;
	}
	

	/**
	 * 获取公告消息
	 */
	public List<MessageDomain> getNoticeMessageList(String userName) {

		List<MessageDomain> msgs = new ArrayList<MessageDomain>();
		// Notices are found by object equal to the user name and type 4, unlike alarms, which use
		// the device id as object.
		Cursor cursor = dbInstance.query("msg_table", null, "object = ? AND type=?",
				new String[] { userName, "4" }, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				msgs.add(getMessageDomainFromCursor(cursor));
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return msgs;
	}

	/**
	 * 获取消息
	 * 
	 * @param userName
	 *            用户名
	 * @param deviceId
	 *            设备Id
	 * @return 返回消息促销和所有当前设备消息，按时间倒序
	 */
	public List<MessageDomain> getMessageList(String userName, String deviceId) {
		if (userName == null) {
			userName = "";
		}
		if (deviceId == null) {
			deviceId = "";
		}
		List<MessageDomain> msgs = new ArrayList<MessageDomain>();

		// Device messages of every type, then the user's notices; the two lists are concatenated
		// before sorting.
		msgs.addAll(getDeviceMsgList(deviceId));// step1 报警,提醒
		msgs.addAll(getNoticeMessageList(userName)); // step2 推广

		// Larger timestamp first, so timestamps 5, 9, 7 come out as 9, 7, 5; Collections.sort is
		// stable, so equal timestamps keep their merge order.
		Collections.sort(msgs, new Comparator<MessageDomain>() {
			public int compare(MessageDomain paramT1, MessageDomain paramT2) {
				if (paramT1.timestamp == paramT2.timestamp) {
					return 0;
				}
				return paramT1.timestamp > paramT2.timestamp ? -1 : 1;
			}
		});

		return msgs;
	}

	/**
	 * Reads the row the cursor is on; it neither moves nor closes the cursor, which stays the
	 * caller's job.
	 */
	private MessageDomain getMessageDomainFromCursor(Cursor cursor) {
		MessageDomain messageDomain = new MessageDomain();
		messageDomain.msgId = (cursor.getString(cursor.getColumnIndex("msgid")));
		messageDomain.title = (cursor.getString(cursor.getColumnIndex("title")));
		messageDomain.body = (cursor.getString(cursor.getColumnIndex("body")));
		messageDomain.date = (cursor.getString(cursor.getColumnIndex("date")));
		messageDomain.type = (cursor.getInt(cursor.getColumnIndex("type")));
		messageDomain.unread = (cursor.getInt(cursor.getColumnIndex("unread")));
		messageDomain.errorCode = (cursor.getString(cursor.getColumnIndex("errorCode")));
		messageDomain.advise = (cursor.getString(cursor.getColumnIndex("advise")));
		messageDomain.isForce = (cursor.getInt(cursor.getColumnIndex("isForce")));
		messageDomain.object = (cursor.getString(cursor.getColumnIndex("object")));
		messageDomain.timestamp = (cursor.getLong(cursor.getColumnIndex("timestamp")));
		return messageDomain;
	}

	/**
	 * 获取未阅读强制消息
	 * 取最新的、未读且isForce的消息：类型1、3须属于该设备，类型4须属于该用户；没有符合的返回空消息对象
	 * 
	 * @param userName 用户名
	 * @param deviceId 设备Id
	 */
	public MessageDomain getMessageUnreadIsForce(String userName, String deviceId) {
		if (userName == null) {
			userName = "";
		}
		if (deviceId == null) {
			deviceId = "";
		}
		MessageDomain messageDomain = new MessageDomain();
		// Fetches every unread forced message newest first; the loop then applies the owner rule
		// in Java.
		Cursor cursor = dbInstance.query("msg_table", null, "unread = ? AND isForce=?",
				new String[] { "1", "1" }, null, null, "timestamp DESC ");

		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				MessageDomain candidate = getMessageDomainFromCursor(cursor);
				// Example: if the newest row is type 4 for another user and the next is type 1
				// with object equal to deviceId, the second is returned; types other than 1, 3 and
				// 4 are never chosen.
				if ((1 == candidate.type && deviceId.equals(candidate.object))
						|| (3 == candidate.type && deviceId.equals(candidate.object)) || (4 == candidate.type && userName.equals(candidate.object))) {
					messageDomain = candidate;
					break;
				}
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return messageDomain;
	}

	/**
	 * 获取报警未读消息数量
	 * 
	 * @param deviceId 设备Id
	 */
	public int getAlarmUnreadCount(String deviceId) {
		List<MessageDomain> msgs = new ArrayList<MessageDomain>();
		Cursor cursor = dbInstance.query("msg_table", null, "unread=? AND object = ?",
				new String[] { "1", deviceId }, null, null, null);
		int count = 0;
		// Counts every unread row for the device whatever its type, from the cursor's count alone,
		// without reading any row.
		if (cursor != null && cursor.getCount() != 0) {
			count = cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return count;
	}

	/**
	 * 获取公告的未读消息
	 */
	public int getNoticeUnreadCount(String userName) {
		Cursor cursor = dbInstance.query("msg_table", null, "unread=? AND object = ? AND type=?",
				new String[] { "1", userName, "4" }, null, null, null);
		int count = 0;
		// Unread notices only: object must be the user name and type 4.
		if (cursor != null && cursor.getCount() != 0) {
			count = cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return count;
	}

	/**
	 * 获取所有未读总数
	 * 
	 * @param userName 用户名
	 * @param deviceId 设备Id
	 */
	public int getMessageUnreadCount(String userName, String deviceId) {
		if (userName == null) {
			userName = "";
		}
		if (deviceId == null) {
			deviceId = "";
		}
		// Null arguments became empty strings above, so they match only rows whose object is empty
		// and add nothing otherwise.
		int count = getAlarmUnreadCount(deviceId) + getNoticeUnreadCount(userName);
		return count;
	}
	
	public String getMaxMessageId(String userName) {
		Cursor cursor = dbInstance.query("msg_config_table", null, "userName=?",
				new String[] { userName }, null, null, null);
		// "0" when the user has no config row; a stored null in the column is returned as null.
		String maxMsgId = "0";
		if (cursor != null && cursor.getCount() != 0) {

			if (cursor.moveToNext()) {
				maxMsgId = cursor.getString(cursor.getColumnIndex("maxMessageId"));
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return maxMsgId;
	}

	/**
	 * 设置最大的消息Id
	 * 
	 * @param userName
	 * @param maxMessageId
	 * @return
	 */
	public long setMaxMessageId(String userName, String maxMessageId) {
		ContentValues values = new ContentValues();
		values.put("maxMessageId", maxMessageId);
		// Only updates: if the user has no config row yet, as before the first insertAccount,
		// nothing is written and 0 is returned.
		return dbInstance.update("msg_config_table", values, "userName=?", new String[] { "" + userName });

	}

	public int getPageIndex(String userName) {
		Cursor cursor = dbInstance.query("msg_config_table", null, "userName=?",
				new String[] { userName }, null, null, null);
		int pageIndex = 0;
		if (cursor != null && cursor.getCount() != 0) {

			if (cursor.moveToNext()) {
				try {
					// The value is stored as a number but read as text and parsed; null or
					// non-numeric text throws and is caught, so pageIndex stays 0.
					pageIndex = Integer.valueOf(cursor.getString(cursor.getColumnIndex("pageIndex")));
				} catch (Exception e) {
					// 无法解析时保持0
				}
			}
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return pageIndex;
	}

	/**
	 * 设置PageIndex
	 * 
	 * @param userName
	 * @param pageIndex
	 * @return
	 */
	public long setPageIndex(String userName, String pageIndex) {
		ContentValues values = new ContentValues();
		values.put("pageIndex", pageIndex);
		// Like setMaxMessageId, this writes nothing until insertAccount has created the user's
		// config row.
		return dbInstance.update("msg_config_table", values, "userName=?", new String[] { "" + userName });

	}

	private long insertMsgConfig(String userName) {
		// Both values are read before the delete below; otherwise they would be lost, and a first
		// login would store "0" and 0.
		String maxMessageId = getMaxMessageId(userName);
		int pageIndex = getPageIndex(userName);
		// Deleting before inserting keeps at most one config row per user.
		deleteMsgConfig(userName);
		ContentValues values = new ContentValues();
		values.put("userName", userName);
		values.put("maxMessageId", maxMessageId);
		values.put("pageIndex", pageIndex);
		return dbInstance.insert("msg_config_table", null, values);
	}
	
	private long deleteMsgConfig(String userName) {

		return dbInstance.delete("msg_config_table", "userName=?", new String[] { userName });
	}
}
