/*
 * Stores and reads the app's local data in SQLite: accounts and user profiles, the bound device,
 * push messages with per-user paging state, cities, health users and their test results, diet
 * scenes, and a food bank plus the foods kept in the fridge. One shared instance comes from
 * getInstance; its constructor opens Common.db and Message.db writable and keeps both handles in
 * static fields, and every query and write in this class goes through dbInstance. Most keyed
 * writes replace a record by deleting the old row by key and inserting a new one. Reads copy
 * cursor columns into domain objects and close the cursor before returning. The city, food and
 * food type tables are seeded from JSON assets, and only while they are still empty.
 */
package com.welrerio.haier.refrigerator.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.domain.binding.CityDomain;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;
import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;
import com.welrerio.haier.refrigerator.domain.health.Scenes;
import com.welrerio.haier.refrigerator.domain.health.SectionType;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.domain.login.UserProfile;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrerio.haier.refrigerator.domain.health.User;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import com.welrerio.haier.refrigerator.domain.health.TestResult;

import org.apache.http.util.EncodingUtils;

/**
 * 项目用的数据操作
 */
public class CommDBDAO {

	private static List<User> mUsers;

	/**
	 * The application context rather than the caller's, so the long-lived singleton holds no
	 * reference to an activity; initCityData and readAssetList open assets through it.
	 */
	private Context context;

	public CommDBHelper DBHelper;

	public MessageDBHelper msgDBHelper;

	/**
	 * Returns the static handle, which stays null until the first CommDBDAO has been constructed.
	 */
	public SQLiteDatabase getMDb() {
		return dbInstance;
	}

	/**
	 * Static, so every instance shares it; each construction, direct or through getInstance,
	 * overwrites it with a freshly opened handle.
	 */
	public static SQLiteDatabase dbInstance = null;

	public static SQLiteDatabase msgDBInstance = null;

	private static CommDBDAO instance = null;
	

	/**
	 * Both databases are opened writable here on the calling thread, so building the DAO does disk
	 * work before any method can be used.
	 */
	public CommDBDAO(Context context) {
		this.context = context.getApplicationContext();
		DBHelper = new CommDBHelper(this.context, "Common.db");
		msgDBHelper = new MessageDBHelper(this.context,
				"Message.db");
		dbInstance = DBHelper.getWritableDatabase();
		msgDBInstance = msgDBHelper.getWritableDatabase();
	}

	/**
	 * Lazily creates the single instance under the class lock; the context only matters on the
	 * first call, and later calls ignore their argument.
	 */
	public static synchronized CommDBDAO getInstance(Context context) {
		if (instance == null) {
			instance = new CommDBDAO(context);
		}
		return instance;
	}

	/*
	 * user_profile_table
	 */

	public long deleteProfile(String userName) {
		// Returns the number of profile rows removed, widened to long; zero when the user has
		// none.
		return dbInstance.delete("user_profile_table", "userName=?",
				new String[] { userName });
	}

    public long deleteAccount(String username) {
        return dbInstance.delete("account_table", "userName=?", new String[] { username });
    }
	/**
	 * Logging out marks the row with logon "2" instead of deleting it: getAccount only matches
	 * logon 1, so the account stops being current but still appears in getAccountList.
	 */
	public void loginOut(String userName) {
		ContentValues values = new ContentValues();
		values.put("logon", "2");
		dbInstance.update("account_table", values, "userName=?",
				new String[] { userName });
	}

	/**
	 * The row is keyed by hornviewID, not by userProfile.userName, and any old row for that id is
	 * deleted first, so this method keeps at most one profile per id. Returns the new row id, or
	 * -1 when SQLite rejects the insert.
	 */
	public long insertProfile(UserProfile userProfile, String hornviewID,
			String headLarge, String headIcon) {
		deleteProfile(hornviewID);
		ContentValues values = new ContentValues();
		values.put("userName", hornviewID);
		values.put("city", userProfile.city);
		values.put("sex", userProfile.sex);
		values.put("userHeight", userProfile.userHeight);
		values.put("userWeight", userProfile.userWeight);
		values.put("headLmge", userProfile.headLmge);
		values.put("headLarge", headLarge);
		values.put("headIcon", headIcon);
		values.put("birthday", userProfile.birthday);
		values.put("nickName", userProfile.nickName);
		return dbInstance.insert("user_profile_table", null,
				values);
	}

	/**
	 * Returns null when no row matches; with several matches the loop keeps the last one. As a
	 * side effect it copies the stored head image fields into the static AppInfoCache.headLarge
	 * and headIcon, so reading a profile also refreshes that cache.
	 */
	public UserProfile getProfile(String userName) {
		UserProfile userProfile = null;
		Cursor c = dbInstance.query("user_profile_table", null,
				"userName=?", new String[] { userName }, null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					userProfile = new UserProfile();
					userProfile.userName = c.getString(c
							.getColumnIndex("userName"));
					userProfile.city = c.getString(c
							.getColumnIndex("city"));
					userProfile.sex = c.getString(c
							.getColumnIndex("sex"));
					userProfile.userHeight = c.getString(c
							.getColumnIndex("userHeight"));
					userProfile.headLmge = c
							.getString(c
									.getColumnIndex("headLmge"));
					userProfile.userWeight = c
							.getString(c
									.getColumnIndex("userWeight"));
					userProfile.birthday = c.getString(c
							.getColumnIndex("birthday"));
					userProfile.nickName = c.getString(c
							.getColumnIndex("nickName"));
					AppInfoCache.headLarge = c
							.getString(c
									.getColumnIndex("headLarge"));
					AppInfoCache.headIcon = c
							.getString(c
									.getColumnIndex("headIcon"));
				}
				// The cursor is closed in both branches so neither an empty nor a filled result
				// leaks it.
				c.close();
				c = null;
			} else {
				c.close();
				c = null;
			}
		}
		return userProfile;
	}

	/**
	 * insertMsgConfig runs first so the user's message paging row is recreated with its old
	 * maxMessageId and pageIndex, or with "0" and 0 on first login; then the account row is
	 * replaced by delete and insert. Returns the new row id.
	 */
	public long insertAccount(AccountDomain accountDomain) {
		insertMsgConfig(accountDomain.userName);
		deleteAccount(accountDomain.userName);
		ContentValues values = new ContentValues();
		values.put("userName", accountDomain.userName);
		values.put("passwd", accountDomain.passwd);
		values.put("userNameType",
				accountDomain.userNameType);
		values.put("lastTime", accountDomain.lastTime);
		values.put("userId", accountDomain.userId);
		values.put("accessToken", accountDomain.accessToken);
		values.put("logon", accountDomain.logon);
		values.put("sdToken", accountDomain.sdToken);
		values.put("coSessionId", accountDomain.coSessionId);
		values.put("appName", accountDomain.appName);
        System.out.println("tester！！:insertAccount");
		return dbInstance.insert("account_table", null, values);
	}

	/**
	 * Returns the account currently logged in, the row with logon 1, or null when none is; if
	 * several rows have logon 1, the last one the cursor yields wins. userNameType and logon are
	 * read back as ints.
	 */
	public AccountDomain getAccount() {
		AccountDomain accountDomain = null;
		Cursor c = dbInstance.query("account_table", null,
				"logon=?", new String[] { "1" }, null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					accountDomain = new AccountDomain();
					accountDomain.userName = c.getString(c
							.getColumnIndex("userName"));
					accountDomain.passwd = c.getString(c
							.getColumnIndex("passwd"));
					accountDomain.accessToken = c
							.getString(c
									.getColumnIndex("accessToken"));
					accountDomain.userId = c.getString(c
							.getColumnIndex("userId"));
					accountDomain.userNameType = c
							.getInt(c
									.getColumnIndex("userNameType"));
					accountDomain.lastTime = c.getString(c
							.getColumnIndex("lastTime"));
					accountDomain.logon = c.getInt(c
							.getColumnIndex("logon"));
					accountDomain.sdToken = c.getString(c
							.getColumnIndex("sdToken"));
					accountDomain.coSessionId = c
							.getString(c
									.getColumnIndex("coSessionId"));
					accountDomain.appName = c.getString(c
							.getColumnIndex("appName"));
				}
				c.close();
				c = null;
			} else {
				c.close();
				c = null;
			}
		}
		return accountDomain;
	}

	public List<AccountDomain> getAccountList() {
		// Every stored account, ordered by the lastTime column descending; an empty list, never
		// null, when the table has no rows.
		List<AccountDomain> accountDomains = new ArrayList<AccountDomain>();
		Cursor c = dbInstance.query("account_table", null, null,
				null, null, null, "lastTime DESC");
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					AccountDomain accountDomain = new AccountDomain();
					accountDomain.userName = c.getString(c
							.getColumnIndex("userName"));
					accountDomain.passwd = c.getString(c
							.getColumnIndex("passwd"));
					accountDomain.userNameType = c
							.getInt(c
									.getColumnIndex("userNameType"));
					accountDomain.lastTime = c.getString(c
							.getColumnIndex("lastTime"));
					accountDomain.accessToken = c
							.getString(c
									.getColumnIndex("accessToken"));
					accountDomain.userId = c.getString(c
							.getColumnIndex("userId"));
					accountDomain.logon = c.getInt(c
							.getColumnIndex("logon"));
					accountDomain.sdToken = c.getString(c
							.getColumnIndex("sdToken"));
					accountDomain.coSessionId = c
							.getString(c
									.getColumnIndex("coSessionId"));
					accountDomain.appName =c.getString(c
							.getColumnIndex("appName"));
					accountDomains.add(accountDomain);
				}
				c.close();
				c = null;
			} else {
				c.close();
				c = null;
			}
		}
		return accountDomains;
	}

	public long insertCityDomain(CityDomain cityDomain) {
		ContentValues values = new ContentValues();
		// The domain's id is stored in the cityId column, which getCityDomainList maps back into
		// id.
		values.put("cityId", cityDomain.id);
		values.put("nameEN", cityDomain.nameEN);
		values.put("nameCN", cityDomain.nameCN);
		return dbInstance.insert("city_table", null, values);
	}

	public long insertCityDomainList(List<CityDomain> cityDomainList) {
		// All inserts share one transaction so a large city list is written in a single commit
		// instead of one per row.
		dbInstance.beginTransaction();
		for (CityDomain domain : cityDomainList) {
			// Null entries are skipped, yet the returned value is the full list size: a list of
			// three with one null inserts two rows and still returns 3.
			if (null != domain) {
				insertCityDomain(domain);
			}
		}
		dbInstance.setTransactionSuccessful();
		dbInstance.endTransaction();
		return cityDomainList.size();
	}

	public List<CityDomain> getCityDomainList() {
		List<CityDomain> cityDomains = new ArrayList<CityDomain>();
		// Cities come back sorted by their English name.
		Cursor c = dbInstance.query("city_table", null, null,
				null, null, null, "nameEN ASC");
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					CityDomain cityDomain = new CityDomain();
					cityDomain.id = c.getString(c
							.getColumnIndex("cityId"));
					cityDomain.nameCN = c.getString(c
							.getColumnIndex("nameCN"));
					cityDomain.nameEN = c.getString(c
							.getColumnIndex("nameEN"));
					cityDomains.add(cityDomain);
				}
				c.close();
				c = null;
			} else {
				c.close();
				c = null;
			}
		}
		return cityDomains;
	}

	public List<CityDomain> initCityData() {
		// Only the _id column is fetched because only the row count matters: any existing row
		// means the city table was already seeded, and the method returns null without reading the
		// asset.
		Cursor c = dbInstance.query("city_table",
				new String[] { "_id" }, null, null, null, null, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.close();
				c = null;
				return null;
			} else {
				c.close();
				c = null;
			}
		}
		List<CityDomain> cityDomains = null;
		try {
			// The buffer is sized from available() and filled by one read call, then decoded as
			// UTF-8 before Gson parses it into a list of CityDomain.
			InputStream is = context.getAssets().open("cityutf.json");
			int lenght = is.available();
			byte[] buffer = new byte[lenght];
			is.read(buffer);
			String res = EncodingUtils.getString(buffer, "UTF-8");
			is.close();
			Gson g = new Gson();
			Type t_a = new TypeToken<List<CityDomain>>() {
			}.getType();
			cityDomains = g.fromJson(res, t_a);
			if (null != cityDomains) {
				// The parsed list is written through insertCityDomainList, so the seed goes in as
				// one transaction.
				insertCityDomainList(cityDomains);
			}
		} catch (Exception e) {
			// Any failure opening, reading or parsing the asset makes the method return null, the
			// same value as the already-seeded case.
			e.printStackTrace();
			cityDomains = null;
		}
		return cityDomains;
	}

	public DeviceDomain getDeviceInfo(String userName) {
		// Only the first row for the user is read, since setDeviceInfo keeps one device per user
		// name; returns null when there is none.
		Cursor cursor = dbInstance.query("device_table", null, "userName=?",
				new String[] { userName }, null, null, null);
		DeviceDomain device = null;
		if (null != cursor) {
			if (cursor.getCount() == 0) {
				if (cursor != null) {
					cursor.close();
				}
				return device;
			}
			if (cursor.moveToNext()) {
				device = new DeviceDomain();
				device.mac = cursor.getString(cursor.getColumnIndex("mac"));
				device.name = cursor.getString(cursor.getColumnIndex("name"));
				device.xml = cursor.getString(cursor.getColumnIndex("xml"));
				// The typeid column is read into wifitype and platformver into smartLinkPlatform,
				// mirroring the column names setDeviceInfo writes.
				device.wifitype = cursor.getString(cursor
						.getColumnIndex("typeid"));
				device.smartLinkSoftwareVersion = cursor.getString(cursor
						.getColumnIndex("smartLinkVersion"));
				device.smartLinkSoftwareVersion = cursor.getString(cursor
						.getColumnIndex("versionmyself"));
				device.isonline = cursor.getString(cursor
						.getColumnIndex("isonline"));
				device.versiondevfile = cursor.getString(cursor
						.getColumnIndex("versiondevfile"));
				device.hardwarever = cursor.getString(cursor
						.getColumnIndex("hardwarever"));
				device.smartLinkPlatform = cursor.getString(cursor
						.getColumnIndex("platformver"));
				device.eprotocolver = cursor.getString(cursor
						.getColumnIndex("eprotocolver"));
				device.ip = cursor.getString(cursor
						.getColumnIndex("ip"));
				// userName is filled from the argument, not from the row.
				device.userName = userName;
			}
			cursor.close();
		}
		return device;
	}

	public long deleteDevice(String userName) {
		return dbInstance.delete("device_table", "userName=?",
				new String[] { userName });
	}

	public void setDeviceInfo(DeviceDomain deviceDomain, String userName) {
		// Deleting the user's device row first keeps at most one device per user; the passed
		// object's userName field is overwritten with the argument as well.
		deleteDevice(userName);
		deviceDomain.userName = userName;
		ContentValues values = new ContentValues();
		values.put("mac", deviceDomain.mac);
		values.put("name", deviceDomain.name);
		values.put("xml", deviceDomain.xml);
		values.put("userName", deviceDomain.userName);
		values.put("typeid", deviceDomain.wifitype);
		// The same smartLinkSoftwareVersion value goes into both the smartLinkVersion and
		// versionmyself columns.
		values.put("smartLinkVersion", deviceDomain.smartLinkSoftwareVersion);
		values.put("versionmyself", deviceDomain.smartLinkSoftwareVersion);
		values.put("versiondevfile", deviceDomain.versiondevfile);
		values.put("hardwarever", deviceDomain.hardwarever);
		values.put("isonline", deviceDomain.isonline);
		values.put("eprotocolver", deviceDomain.eprotocolver);
		values.put("platformver", deviceDomain.smartLinkPlatform);
		values.put("ip", deviceDomain.ip);
		dbInstance.insert("device_table", null, values);
	}

	public MessageDomain getMessage(String msgID) {
		// Never returns null: when no row has this msgid, a fresh empty MessageDomain is returned,
		// so callers must inspect its fields to tell a miss.
		MessageDomain domain = new MessageDomain();
		Cursor c = dbInstance.query("msg_table", null, "msgid=?",
				new String[] { msgID }, null, null, null);
		if (c != null) {
			if (c.getCount() == 0) {
				if (c != null) {
					c.close();
				}
				return domain;
			}
			if (c.moveToNext()) {
				domain = getMessageDomainFromCursor(c);
			}
			c.close();
		}
		return domain;
	}

	public long insertMessage(MessageDomain domain) {
		// Messages are deduplicated by msgId: an existing id returns -1, the same value SQLite's
		// insert returns on failure, and leaves the stored row untouched.
		if (hasMessage(domain.msgId)) {
			return -1;
		}
		ContentValues values = new ContentValues();
		values.put("msgid", domain.msgId);
		values.put("title", domain.title);
		values.put("body", domain.body);
		values.put("date", domain.date);
		values.put("type", domain.type);
		// Every newly stored message starts unread.
		values.put("unread", 1);
		values.put("errorCode", domain.errorCode);
		values.put("advise", domain.advise);
		values.put("object", domain.object);
		values.put("timestamp", domain.timestamp);
		values.put("isForce", domain.isForce);
		return dbInstance.insert("msg_table", null, values);
	}

	public long updateMessage(MessageDomain domain) {
		// Overwrites the stored content of the message with the same msgId and marks it unread
		// again; returns the number of rows changed, 0 when the id is not stored, and never
		// inserts.
		ContentValues values = new ContentValues();
		values.put("title", domain.title);
		values.put("body", domain.body);
		values.put("date", domain.date);
		values.put("type", domain.type);
		values.put("unread", 1);
		values.put("errorCode", domain.errorCode);
		values.put("advise", domain.advise);
		values.put("object", domain.object);
		values.put("timestamp", domain.timestamp);
		values.put("isForce", domain.isForce);
		return dbInstance.update("msg_table", values, "msgid=?",
				new String[] { domain.msgId + "" });
	}

	public long deleteMessage(String msgID) {
		return dbInstance.delete("msg_table", "msgid=?",
				new String[] { msgID });
	}

	public long deleteAlarmMessage(String mac) {
		// Removes every message whose object is this device address except type 4 rows, the notice
		// type that getNoticeMessageList reads.
		return dbInstance.delete("msg_table", "object = ? AND type<>?",
				new String[] { mac, "4" });
	}

	/**
	 * True as soon as the msgid matches at least one row; the cursor is closed on both paths.
	 */
	public boolean hasMessage(String msgId) {
		Cursor c = dbInstance.query("msg_table", null, "msgid=?",
				new String[] { msgId }, null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				c.close();
				return true;
			}
			c.close();
		}
		return false;
	}

	public long setMessage(String msgid, int unread) {
		// Besides setting the read flag, this always clears isForce, so once a message has been
		// marked it is no longer returned by getMessageUnreadIsForce.
		ContentValues values = new ContentValues();
		values.put("unread", unread);
		values.put("isForce", 0);
		return dbInstance.update("msg_table", values, "msgid=?",
				new String[] { msgid + "" });
	}

	public long setMessageIsForce(String msgid, int isForce) {
		ContentValues values = new ContentValues();
		values.put("isForce", isForce);
		return dbInstance.update("msg_table", values, "msgid=?",
				new String[] { msgid + "" });
	}

	/**
	 * All messages whose object equals the address, of any type, in the order SQLite returns them;
	 * an empty list when there are none.
	 */
	public List<MessageDomain> getDeviceMsgList(String macAddress) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor c = dbInstance.query("msg_table", null,
				"object = ?", new String[] { macAddress }, null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					MessageDomain domain = getMessageDomainFromCursor(c);
					list.add(domain);
				}
				c.close();
				return list;
			}
			c.close();
		}
		return list;
	}

	public List<MessageDomain> getAlarmList(String macAddress) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor c = dbInstance.query("msg_table", null,
				"object = ?", new String[] { macAddress }, null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					MessageDomain domain = getMessageDomainFromCursor(c);
					// Same rows as getDeviceMsgList, except that a row whose msgid is "501000" is
					// left out of the result.
					if("501000".equals(domain.msgId)){
						
					}else{
						list.add(domain);
					}

				}
				c.close();
				return list;
			}
			c.close();
		}
		return list;
	}

	/**
	 * Notices for a user are the rows of type 4 whose object holds the user's id.
	 */
	public List<MessageDomain> getNoticeMessageList(String hornviewID) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor c = dbInstance.query("msg_table", null,
				"object = ? AND type=?", new String[] { hornviewID, "4" },
				null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				while (c.moveToNext()) {
					MessageDomain domain = getMessageDomainFromCursor(c);
					list.add(domain);
				}
				c.close();
				return list;
			}
			c.close();
		}
		return list;
	}

	public List<MessageDomain> getMessageList(String hornviewID, String mac) {
		// Null ids become "" so the queries below get non-null bind arguments and match no rows
		// for a missing side.
		if (hornviewID == null) {
			hornviewID = "";
		}

		if (mac == null) {
			mac = "";
		}
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		// Device messages and user notices are merged into one list and then ordered by timestamp,
		// newest first: timestamps 5, 9 and 7 come out as 9, 7, 5.
		list.addAll(getDeviceMsgList(mac));
		list.addAll(getNoticeMessageList(hornviewID));
		Collections.sort(list, new Comparator<MessageDomain>() {

			public int compare(MessageDomain object1, MessageDomain object2) {

				// The comparison uses explicit branches rather than subtracting the longs, because
				// a long difference cast to int can overflow and flip the order.
				if ((object1).timestamp > (object2).timestamp) {
					return -1;
				} else if ((object1).timestamp < (object2).timestamp) {
					return 1;
				} else {
					return 0;
				}
			}
		});
		return list;
	}

	/**
	 * Shared by every message read so all list and lookup methods map the msg_table columns the
	 * same way; type, unread and isForce are read as ints and timestamp as long.
	 */
	private MessageDomain getMessageDomainFromCursor(Cursor c) {
		MessageDomain domain = new MessageDomain();
		domain.msgId = c.getString(c.getColumnIndex("msgid"));
		domain.title = c.getString(c.getColumnIndex("title"));
		domain.body = c.getString(c.getColumnIndex("body"));
		domain.date = c.getString(c.getColumnIndex("date"));
		domain.type = c.getInt(c.getColumnIndex("type"));
		domain.unread = c.getInt(c.getColumnIndex("unread"));
		domain.errorCode = c.getString(c.getColumnIndex("errorCode"));
		domain.advise = c.getString(c.getColumnIndex("advise"));
		domain.isForce = c.getInt(c.getColumnIndex("isForce"));
		domain.object = c.getString(c.getColumnIndex("object"));
		domain.timestamp = c.getLong(c.getColumnIndex("timestamp"));
		return domain;
	}
	
	public MessageDomain getMessageUnreadIsForce(String hornviewID, String mac) {
		// Null ids become "" so the equals checks in the loop below never throw.
		if (hornviewID == null) {
			hornviewID = "";
		}
		if (mac == null) {
			mac = "";
		}
		MessageDomain msgDomain = new MessageDomain();
		// Rows are fetched newest timestamp first, so the first row the loop accepts is the newest
		// matching one; an empty MessageDomain comes back when none match.
		Cursor c = dbInstance
				.query("msg_table", null, "unread = ? AND isForce=?",
						new String[] { 1 + "", 1 + "" }, null, null,
						"timestamp DESC "
						);
		if (c != null) {
			if (c.getCount() != 0) {
				// newest unread forced message: types 1 and 3 belong to the device, type 4 to the user
				while (c.moveToNext()) {
					MessageDomain domain = getMessageDomainFromCursor(c);
					if (1 == domain.type
							&& mac.equals(domain.object)) {
						msgDomain = domain;
						break;
					} else if (3 == domain.type
							&& mac.equals(domain.object)) {
						msgDomain = domain;
						break;
					} else if (4 == domain.type
							&& hornviewID.equals(domain.object)) {
						msgDomain = domain;
						break;
					}

				}

				c.close();
				return msgDomain;
			}
			c.close();
		}
		return msgDomain;

	}

	/**
	 * Counts unread rows whose object is this address, of any message type; the count is the
	 * cursor's row count, 0 when nothing matches.
	 */
	public int getAlarmUnreadCount(String mac) {
		List<MessageDomain> list = new ArrayList<MessageDomain>();
		Cursor c = dbInstance.query("msg_table", null,
				"unread=? AND object = ?", new String[] { 1 + "", mac }, null,
				null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				int size = c.getCount();
				c.close();
				return size;
			}
			c.close();
		}
		return 0;
	}

	public int getNoticeUnreadCount(String hornviewID) {
		// Unread notices for the user: type 4 rows whose object is the user's id.
		Cursor c = dbInstance.query("msg_table", null,
				"unread=? AND object = ? AND type=?", new String[] { 1 + "",
						hornviewID, "4" }, null, null, null);
		if (c != null) {
			if (c.getCount() != 0) {
				int size = c.getCount();
				c.close();
				return size;
			}
			c.close();
		}
		return 0;
	}

	public int getMessageUnreadCount(String hornviewID, String mac) {
		if (hornviewID == null) {
			hornviewID = "";
		}
		if (mac == null) {
			mac = "";
		}
		// The badge total is the device's unread count plus the user's unread notices, after nulls
		// have become "".
		return getAlarmUnreadCount(mac) + getNoticeUnreadCount(hornviewID);
	}

	public String getMaxMessageId(String userName) {
		// Starts at "0", which is returned when the user has no config row; otherwise the stored
		// value is returned as text.
		String result = "0";
		Cursor c = dbInstance.query("msg_config_table", null, "userName=?",
				new String[] { userName }, null, null, null);
		if (c != null) {
			if (c.getCount() == 0) {
				if (c != null) {
					c.close();
				}
				return result;
			}
			if (c.moveToNext()) {
				result = c.getString(c.getColumnIndex("maxMessageId"));
			}
			c.close();
		}
		return result;
	}

	public long setMaxMessageId(String userName, String maxMessageId) {
		ContentValues values = new ContentValues();

		values.put("maxMessageId", maxMessageId);
		// Update only: when the user has no config row nothing is stored and 0 is returned, so
		// insertMsgConfig, run from insertAccount, must have created the row first.
		return dbInstance.update("msg_config_table", values, "userName=?",
				new String[] { userName + "" });
	}

	public int getPageIndex(String userName) {
		
		// Defaults to 0 both when the user has no config row and when the stored value is null or
		// not a number, for example "abc".
		int result = 0;
		Cursor c = dbInstance.query("msg_config_table", null, "userName=?",
				new String[] { userName }, null, null, null);
		if (c != null) {
			if (c.getCount() == 0) {
				if (c != null) {
					c.close();
				}
				return result;
			}
			if (c.moveToNext()) {
				try {
					result = Integer.valueOf(c.getString(c.getColumnIndex("pageIndex")));
				} catch (Exception e) {
					// not a number: keep 0
				}
			}
			c.close();
		}
		return result;
	}

	public long setPageIndex(String userName, String index) {
		ContentValues values = new ContentValues();
		values.put("pageIndex", index);
		// Like setMaxMessageId this only updates an existing row; the index is passed as text.
		return dbInstance.update("msg_config_table", values, "userName=?",
				new String[] { userName + "" });
	}

	private long insertMsgConfig(String userName) {
		// The current values are read before the row is deleted so that recreating it keeps them:
		// a user stored with maxMessageId "120" and pageIndex 3 gets the same values back, while a
		// new user gets "0" and 0.
		String msgId = getMaxMessageId(userName);
		int index = getPageIndex(userName);
		deleteMsgConfig(userName);
		ContentValues values = new ContentValues();
		values.put("userName", userName);
		values.put("maxMessageId", msgId);
		values.put("pageIndex", index);
		return dbInstance.insert("msg_config_table", null, values);
	}

	private long deleteMsgConfig(String userName) {
		return dbInstance.delete("msg_config_table", "userName=?",
				new String[] { userName });
	}

	/**
	 * Returns only users whose status is "1", in table order, and stops scanning once five have
	 * been collected: with eight such rows, only the first five are returned.
	 */
	public List<User> getUsers() {
		List<User> users = new ArrayList<User>();
		Cursor cursor = dbInstance.query("health_user_table", null, null, null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				while (cursor.moveToNext()) {
					User user = new User();
					user.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
					user.setDisease(cursor.getString(cursor.getColumnIndex("disease")));
					user.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
					user.setHead_blob(cursor.getBlob(cursor.getColumnIndex("head_blob")));
					user.setName(cursor.getString(cursor.getColumnIndex("name")));
					user.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					user.setTest_detail(cursor.getString(cursor.getColumnIndex("test_detail")));
					user.setTest_time(cursor.getString(cursor.getColumnIndex("test_time")));
					user.setTizhi(cursor.getString(cursor.getColumnIndex("tizhi")));
					user.setUid(cursor.getString(cursor.getColumnIndex("uid")));
					user.setPortrait(cursor.getString(cursor.getColumnIndex("portrait")));
					user.setIsSelected(cursor.getInt(cursor.getColumnIndex("isSelected")));
					// Rows with any other status are read but dropped, and they do not count
					// toward the limit of five.
					if ("1".equals(user.getStatus())) {
						users.add(user);
					}
					if (users.size() == 5) {
						break;
					}
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return users;
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return users;
	}
	
	//获取已添加用户的昵称
	public String getUsersName() {
		// Joins every stored user name, whatever its status, with commas and drops the trailing
		// comma: names a and b give "a,b". An empty table returns "".
		String result = "";
		StringBuilder nameBuilder= new StringBuilder();
		Cursor cursor = dbInstance.query("health_user_table", new String[]{"name"}, null, null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				while (cursor.moveToNext()) {
					nameBuilder.append(cursor.getString(cursor.getColumnIndex("name")) + ",");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.close();
			// substring removes the last character, the comma appended after the final name.
			result = nameBuilder.substring(0,nameBuilder.length()-1);
		} else {
			if (cursor != null) {
				cursor.close();
			}
			return result;
		}
		return result;
	}
	
	//获取已选择用户的 uid 列表
	public ArrayList<String> getSelectedUsers() {
		ArrayList<String> users = new ArrayList<String>();
		// Collects the uid of every user whose isSelected column is 1; an empty list when none is
		// selected.
		Cursor cursor = dbInstance.query("health_user_table",new String[]{"uid"}, "isSelected=1", null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				while (cursor.moveToNext()) {					
					String uid=cursor.getString(cursor.getColumnIndex("uid"));
					users.add(uid);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return users;
			}
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}
		return users;
	}
	
	public void deleteAllUser()
	{
		// Removes every health user row, active or not.
		dbInstance.execSQL("delete from health_user_table");
	}

	/**
	 * Upsert by uid: it tries an update first and inserts only when no row was changed. Unlike
	 * setUser, every column is written, so null fields overwrite stored values. A null user does
	 * nothing.
	 */
	public void insertOrUpdateUser(User user) {
		ContentValues values = new ContentValues();
		if (user != null) {
			values.put("birthday", user.getBirthday());
			values.put("disease", user.getDisease());
			values.put("gender", user.getGender());
			values.put("head_blob", user.getHead_blob());
			values.put("name", user.getName());
			values.put("status", user.getStatus());
			values.put("test_detail", user.getTest_detail());
			values.put("test_time", user.getTest_time());
			values.put("tizhi", user.getTizhi());
			values.put("uid", user.getUid());
			values.put("portrait", user.getPortrait());
			values.put("isSelected", user.getIsSelected());
			int count = dbInstance.update("health_user_table", values, "uid=?", new String[]{user.getUid()});
			if (count == 0) {
				dbInstance.insert("health_user_table", null, values);
			}
		}
	}
	
	/**
	 * Changes only the isSelected column of the row with this uid; all other columns are left as
	 * stored.
	 */
	public void updateUserSelectedStatus(User user){
		ContentValues values = new ContentValues();
		if (user != null) {
			values.put("isSelected", user.getIsSelected());
			dbInstance.update("health_user_table", values, "uid=?", new String[]{user.getUid()});
		}
	}

	public int deleteUser(User user) {
		// Returns the number of rows removed for the user's uid; a null user throws when its uid
		// is read.
		return dbInstance.delete("health_user_table", "uid=?", new String[]{user.getUid()});
	}
	
	/**
	 * Partial update by uid: text fields are written only when non-empty, gender only when it is
	 * not -1, the head blob only when it has bytes, and isSelected always. Returns -1 for a null
	 * user or an empty uid, otherwise the number of rows updated, 0 when the uid is not stored,
	 * since it never inserts.
	 */
	public int setUser(User user) {
		int result = -1;
		ContentValues values = new ContentValues();
		if (user != null) {
			String uid = user.getUid();
			if (!TextUtils.isEmpty(uid)) {
				
				if (!TextUtils.isEmpty(user.getBirthday())) {
					values.put("birthday", user.getBirthday());
				}
				if (!TextUtils.isEmpty(user.getDisease())) {
					values.put("disease", user.getDisease());
				}
				if (user.getGender()!=-1) {
					values.put("gender", user.getGender());
				}
				if (user.getHead_blob()!= null && user.getHead_blob().length>0) {
					values.put("head_blob", user.getHead_blob());
				}
				if (!TextUtils.isEmpty(user.getName())) {
					values.put("name", user.getName());
				}
				if (!TextUtils.isEmpty(user.getStatus())) {
					values.put("status", user.getStatus());
				}
				if (!TextUtils.isEmpty(user.getTest_detail())) {
					values.put("test_detail", user.getTest_detail());
				}
				if (!TextUtils.isEmpty(user.getTest_time())) {
					values.put("test_time", user.getTest_time());
				}
				if (!TextUtils.isEmpty(user.getTizhi())) {
					values.put("tizhi", user.getTizhi());
				}
				if (!TextUtils.isEmpty(user.getUid())) {
					values.put("uid", user.getUid());
				}
				if (!TextUtils.isEmpty(user.getPortrait())) {
					values.put("portrait", user.getPortrait());
				}
				values.put("isSelected", user.getIsSelected());
				result = dbInstance.update("health_user_table",
						values, "uid = ?",
						new String[] { uid });
			}
		}
		return result;
	}
	
	public String getTizhiName(String id){
		// Returns "" when no constitution result is stored under this id; otherwise the t_name
		// saved by saveTizhiResult.
		String result = "";
		Cursor c = dbInstance.query("tizhi_result_table", null, "t_id=?",
				new String[] {id}, null, null, null);
		if (c != null) {
			if (c.getCount() == 0) {
				if (c != null) {
					c.close();
				}
				return result;
			}
			if (c.moveToNext()) {
				result = c.getString(c.getColumnIndex("t_name"));
			}
			c.close();
		}
		return result;
	}
	
	public TestResult getTizhiResult(String id) {
		// Returns null when nothing is stored under the id; otherwise the t_result JSON written by
		// saveTizhiResult is parsed back into a TestResult.
		TestResult result = null;
		String testResult="";
		Cursor c = dbInstance.query("tizhi_result_table", null, "t_id=?",
				new String[] {id}, null, null, null);
		if (c != null) {
			if (c.getCount() == 0) {
				if (c != null) {
					c.close();
				}
				return result;
			}
			if (c.moveToNext()) {
				testResult = c.getString(c.getColumnIndex("t_result"));
			}
			c.close();
			Gson gson = new Gson();
			result = gson.fromJson(testResult, TestResult.class);
			
		}
		return result;
	}

	/** Whether a table holds no row. */
	private boolean isTableEmpty(String table) {
		// A null cursor counts as empty; only the _id column is fetched because only the row count
		// matters.
		Cursor c = dbInstance.query(table, new String[] { "_id" }, null, null, null, null, null);
		if (c == null) {
			return true;
		}
		boolean empty = c.getCount() == 0;
		c.close();
		return empty;
	}

	/** Reads a JSON list from an asset; null when the asset is missing or unreadable. */
	private <T> List<T> readAssetList(String asset, Type type) {
		// Gson needs the full generic Type, passed in from a TypeToken, because List<T> loses its
		// element type at runtime; the whole asset is decoded as UTF-8 before parsing.
		try {
			InputStream is = context.getAssets().open(asset);
			int lenght = is.available();
			byte[] buffer = new byte[lenght];
			is.read(buffer);
			is.close();
			return new Gson().fromJson(EncodingUtils.getString(buffer, "UTF-8"), type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Fills the food bank from the asset foodbank.json once, while the table is empty. */
	public List<FoodDomain> initFoodData() {
		// Returns null both when the table already has rows and when the asset cannot be read, so
		// null alone does not say which happened.
		if (!isTableEmpty("food_bank_table")) {
			return null;
		}
		List<FoodDomain> foods = readAssetList("foodbank.json", new TypeToken<List<FoodDomain>>() {
		}.getType());
		if (foods != null) {
			// If the loop throws, setTransactionSuccessful is skipped and endTransaction in
			// finally rolls the whole batch back, leaving the table empty so a later call seeds it
			// again.
			dbInstance.beginTransaction();
			try {
				for (FoodDomain food : foods) {
					ContentValues values = new ContentValues();
					values.put("foodId", food.id);
					values.put("name", food.name);
					values.put("otherName", food.otherName);
					values.put("baseInfo", food.baseInfo);
					values.put("origin", food.origin);
					values.put("foodStory", food.foodStory);
					values.put("nutrientInfo", food.nutrientInfo);
					values.put("chineseMedicine", food.chineseMedicine);
					values.put("cooking", food.cooking);
					values.put("tabu", food.tabu);
					values.put("pickMethod", food.pickMethod);
					values.put("suitBody", food.suitBody);
					values.put("typeId", food.typeId);
					dbInstance.insert("food_bank_table", null, values);
				}
				dbInstance.setTransactionSuccessful();
			} finally {
				dbInstance.endTransaction();
			}
		}
		return foods;
	}

	/** Fills the food types and their shelf lives from the asset foodtype.json once, while the table is empty. */
	public List<FoodTypeDomain> initFoodBankTypeDate() {
		// Unlike initFoodData this seed runs without a transaction, so each type row is committed
		// on its own; the type's id goes into the typeId column.
		if (!isTableEmpty("food_bank_type_table")) {
			return null;
		}
		List<FoodTypeDomain> types = readAssetList("foodtype.json", new TypeToken<List<FoodTypeDomain>>() {
		}.getType());
		if (types != null) {
			for (FoodTypeDomain type : types) {
				ContentValues values = new ContentValues();
				values.put("typeId", type.id);
				values.put("name", type.name);
				values.put("shelfLife", type.shelfLife);
				dbInstance.insert("food_bank_type_table", null, values);
			}
		}
		return types;
	}

	private FoodDomain readFood(Cursor c) {
		FoodDomain food = new FoodDomain();
		// The food bank id lives in the foodId column, not in _id.
		food.id = c.getInt(c.getColumnIndex("foodId"));
		food.typeId = c.getInt(c.getColumnIndex("typeId"));
		food.name = c.getString(c.getColumnIndex("name"));
		food.otherName = c.getString(c.getColumnIndex("otherName"));
		food.baseInfo = c.getString(c.getColumnIndex("baseInfo"));
		food.origin = c.getString(c.getColumnIndex("origin"));
		food.foodStory = c.getString(c.getColumnIndex("foodStory"));
		food.nutrientInfo = c.getString(c.getColumnIndex("nutrientInfo"));
		food.chineseMedicine = c.getString(c.getColumnIndex("chineseMedicine"));
		food.cooking = c.getString(c.getColumnIndex("cooking"));
		food.tabu = c.getString(c.getColumnIndex("tabu"));
		food.pickMethod = c.getString(c.getColumnIndex("pickMethod"));
		food.suitBody = c.getString(c.getColumnIndex("suitBody"));
		return food;
	}

	private List<FoodDomain> queryFoods(String selection, String[] args) {
		List<FoodDomain> foods = new ArrayList<FoodDomain>();
		// A null selection returns all rows; results are always ordered by foodId.
		Cursor c = dbInstance.query("food_bank_table", null, selection, args, null, null, "foodId");
		if (c != null) {
			while (c.moveToNext()) {
				foods.add(readFood(c));
			}
			c.close();
		}
		return foods;
	}

	/** Every food of the food bank. */
	public List<FoodDomain> getFoodBankFoodList() {
		return queryFoods(null, null);
	}

	/** The foods of the food bank of one type. */
	public List<FoodDomain> getFoodBankFoodListByTypeId(int typeId) {
		return queryFoods("typeId=?", new String[] { String.valueOf(typeId) });
	}

	/** One food of the food bank; null when there is none of that id. */
	public FoodDomain getFoodBankFood(String foodId) {
		List<FoodDomain> foods = queryFoods("foodId=?", new String[] { foodId });
		// Returns the first match, or null when no food has this id.
		return foods.isEmpty() ? null : foods.get(0);
	}

	/** The food types of the food bank with their shelf lives. */
	public List<FoodTypeDomain> getFoodBankTypeList() {
		List<FoodTypeDomain> types = new ArrayList<FoodTypeDomain>();
		Cursor c = dbInstance.query("food_bank_type_table", null, null, null, null, null, "typeId");
		if (c != null) {
			while (c.moveToNext()) {
				FoodTypeDomain type = new FoodTypeDomain();
				type.id = c.getInt(c.getColumnIndex("typeId"));
				type.name = c.getString(c.getColumnIndex("name"));
				type.shelfLife = c.getString(c.getColumnIndex("shelfLife"));
				types.add(type);
			}
			c.close();
		}
		return types;
	}

	/** The shelf life of a food type; null when the type is unknown. */
	public String getFoodBankTypeShelfLife(int typeId) {
		String shelfLife = null;
		// Only the shelfLife column is projected, which is why column index 0 is read below;
		// returns null for an unknown type.
		Cursor c = dbInstance.query("food_bank_type_table", new String[] { "shelfLife" }, "typeId=?",
				new String[] { String.valueOf(typeId) }, null, null, null);
		if (c != null) {
			if (c.moveToNext()) {
				shelfLife = c.getString(0);
			}
			c.close();
		}
		return shelfLife;
	}

	/** Stores the shelf life of a food type. */
	public int setFoodBankShelfLife(FoodTypeDomain type) {
		ContentValues values = new ContentValues();
		values.put("shelfLife", type.shelfLife);
		// Returns the number of rows changed: 0 for an unknown type id, which is never inserted.
		return dbInstance.update("food_bank_type_table", values, "typeId=?",
				new String[] { String.valueOf(type.id) });
	}

	private MyFoodDomain readMyFood(Cursor c) {
		MyFoodDomain food = new MyFoodDomain();
		// id is the fridge row's own _id, while foodId points at the food bank entry.
		food.id = c.getInt(c.getColumnIndex("_id"));
		food.foodId = c.getInt(c.getColumnIndex("foodId"));
		food.typeId = c.getInt(c.getColumnIndex("typeId"));
		food.createTime = c.getString(c.getColumnIndex("createTime"));
		food.shelfLife = c.getString(c.getColumnIndex("shelfLife"));
		return food;
	}

	/** The foods in the fridge, in the order they were put in. */
	public List<MyFoodDomain> getMyFoodList() {
		List<MyFoodDomain> foods = new ArrayList<MyFoodDomain>();
		// Ordered by _id; when replace removes a conflicting row, the new row gets a fresh _id
		// since none is supplied, so a food that is put in again sorts after the older ones.
		Cursor c = dbInstance.query("my_food_bank_table", null, null, null, null, null, "_id");
		if (c != null) {
			while (c.moveToNext()) {
				foods.add(readMyFood(c));
			}
			c.close();
		}
		return foods;
	}

	/** The foods in the fridge of one type. */
	public List<MyFoodDomain> getMyFoodListByTypeId(int typeId) {
		List<MyFoodDomain> foods = new ArrayList<MyFoodDomain>();
		Cursor c = dbInstance.query("my_food_bank_table", null, "typeId=?", new String[] { String.valueOf(typeId) },
				null, null, "_id");
		if (c != null) {
			while (c.moveToNext()) {
				foods.add(readMyFood(c));
			}
			c.close();
		}
		return foods;
	}

	/** The food in the fridge of a food id; null when it isn't in. */
	public MyFoodDomain getMyfoodDomainById(Integer foodId) {
		MyFoodDomain food = null;
		// Returns the first fridge row for this food bank id, or null when none exists.
		Cursor c = dbInstance.query("my_food_bank_table", null, "foodId=?", new String[] { String.valueOf(foodId) },
				null, null, null);
		if (c != null) {
			if (c.moveToNext()) {
				food = readMyFood(c);
			}
			c.close();
		}
		return food;
	}

	/** Puts foods in the fridge; a food already in is replaced. */
	public void insertMyFoodList(List<MyFoodDomain> foods) {
		// One transaction for the whole list; if any replace throws, nothing is committed. Null
		// entries are skipped, but a null list throws.
		dbInstance.beginTransaction();
		try {
			for (MyFoodDomain food : foods) {
				if (food == null) {
					continue;
				}
				ContentValues values = new ContentValues();
				values.put("foodId", food.foodId);
				values.put("typeId", food.typeId);
				values.put("createTime", food.createTime);
				values.put("shelfLife", food.shelfLife);
				dbInstance.replace("my_food_bank_table", null, values);
			}
			dbInstance.setTransactionSuccessful();
		} finally {
			dbInstance.endTransaction();
		}
	}

	/** Takes the foods of the given food ids out of the fridge. */
	public void deleteMyFoodByIdList(Set<Integer> foodIds) {
		for (Integer foodId : foodIds) {
			// Each id is deleted in its own statement outside a transaction, so every delete
			// commits separately; ids that are not in the fridge are ignored.
			dbInstance.delete("my_food_bank_table", "foodId=?", new String[] { String.valueOf(foodId) });
		}
	}

	/** Empties the fridge. */
	public void deleteAllMyFood() {
		// Deletes every row of the fridge table.
		dbInstance.delete("my_food_bank_table", null, null);
	}

	/** Stores the shelf life of one food in the fridge. */
	public int setMyFoodShelfLife(String foodId, String shelfLife) {
		ContentValues values = new ContentValues();
		values.put("shelfLife", shelfLife);
		// Returns the number of fridge rows updated for this foodId; 0 when the food is not in the
		// fridge, since nothing is inserted.
		return dbInstance.update("my_food_bank_table", values, "foodId=?", new String[] { foodId });
	}

	/** Adds a health user, or updates the one of the same uid. */
	public void insertUser(User user) {
		// Delegates to insertOrUpdateUser, so every column is written and a null user does
		// nothing.
		insertOrUpdateUser(user);
	}

	/** Stores a section title of the diet screen and its scenes. */
	public void saveScenes(SectionType section) {
		ContentValues title = new ContentValues();
		title.put("section_title", section.getSection_title());
		title.put("section_title_type", section.getSection_title_type());
		// The title row is inserted first so its row id can link each scene through s_title_id; if
		// that insert fails, -1 is stored as the link. Nothing is deduplicated, so saving the same
		// section twice stores it twice.
		long titleId = dbInstance.insert("scene_title_table", null, title);
		// With no scenes, only the title row is kept.
		if (section.getScenes() == null) {
			return;
		}
		for (Scenes scene : section.getScenes()) {
			ContentValues values = new ContentValues();
			values.put("s_title_id", String.valueOf(titleId));
			values.put("s_id", String.valueOf(scene.getScene_id()));
			values.put("s_title", scene.getTitle());
			values.put("s_des", scene.getScene_description());
			values.put("s_type", scene.getScene_type());
			values.put("s_title_img", scene.getScene_title_image());
			values.put("s_background_img", scene.getScene_background_image());
			dbInstance.insert("scene_list_table", null, values);
		}
	}

	/** Stores the result of a constitution test under its constitution id, replacing an earlier one. */
	public void saveTizhiResult(TestResult result) {
		if (result == null) {
			return;
		}
		// Results are keyed by the constitution id from getTizhi, as text; the old row for that id
		// is deleted first so at most one result per id remains.
		String id = String.valueOf(result.getTizhi());
		dbInstance.delete("tizhi_result_table", "t_id=?", new String[] { id });
		ContentValues values = new ContentValues();
		values.put("t_id", id);
		values.put("t_name", result.getTizhi_name());
		// The whole result is stored as Gson JSON in t_result, which getTizhiResult parses back,
		// while t_name is stored separately for getTizhiName.
		values.put("t_result", new Gson().toJson(result));
		dbInstance.insert("tizhi_result_table", null, values);
	}

}
