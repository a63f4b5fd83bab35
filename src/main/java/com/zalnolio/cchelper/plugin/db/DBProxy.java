package com.zalnolio.cchelper.plugin.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores objects by reflection: the table is the class's simple name, the columns are its
 * non-static fields (String and enums as TEXT, int, long and boolean as INTEGER), and a field named
 * id is the primary key. Values always go to SQLite as bound arguments.
 */
public class DBProxy {

	private static final String PRIMARY_KEY = "id";

	private final SQLiteOpenHelper helper;

	DBProxy(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	static String createTableSql(Class<?> cls) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
		boolean first = true;
		for (Field field : columns(cls)) {
			if (!first) {
				sql.append(", ");
			}
			first = false;
			sql.append(field.getName()).append(isText(field.getType()) ? " TEXT" : " INTEGER");
			if (PRIMARY_KEY.equals(field.getName())) {
				sql.append(" PRIMARY KEY");
			}
		}
		return sql.append(")").toString();
	}

	/**
	 * Rows matching selection (with ? bound to selectionArgs), in orderBy order, limited by limit
	 * ("offset,count" or "count").
	 */
	public synchronized <T> List<T> find(Class<T> cls, String selection, String[] selectionArgs, String orderBy,
			String limit) {
		List<T> result = new ArrayList<T>();
		Cursor cursor = helper.getReadableDatabase().query(cls.getSimpleName(), null, selection, selectionArgs,
				null, null, orderBy, limit);
		try {
			List<Field> fields = columns(cls);
			while (cursor.moveToNext()) {
				T item = cls.newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(item, read(cursor, index, field.getType()));
					}
				}
				result.add(item);
			}
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	/** Adds the object, replacing a stored one with the same id. Nothing observes the table, so notify changes nothing. */
	public synchronized void insert(Object item, boolean notify) {
		helper.getWritableDatabase().insertWithOnConflict(item.getClass().getSimpleName(), null, values(item),
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Writes the object over the stored one with the same id; notify as for insert. */
	public synchronized void update(Object item, boolean notify) {
		ContentValues values = values(item);
		helper.getWritableDatabase().update(item.getClass().getSimpleName(), values, PRIMARY_KEY + "=?",
				new String[] { values.getAsString(PRIMARY_KEY) });
	}

	private static List<Field> columns(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : cls.getDeclaredFields()) {
			Class<?> type = field.getType();
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
				continue;
			}
			if (isText(type) || type == int.class || type == long.class || type == boolean.class) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static boolean isText(Class<?> type) {
		return type == String.class || type.isEnum();
	}

	private static ContentValues values(Object item) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(item.getClass())) {
				Object value = field.get(item);
				String name = field.getName();
				if (value == null) {
					values.putNull(name);
				} else if (value instanceof Enum) {
					values.put(name, ((Enum<?>) value).name());
				} else if (value instanceof String) {
					values.put(name, (String) value);
				} else if (value instanceof Integer) {
					values.put(name, (Integer) value);
				} else if (value instanceof Long) {
					values.put(name, (Long) value);
				} else if (value instanceof Boolean) {
					values.put(name, ((Boolean) value) ? 1 : 0);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		} else if (type.isEnum()) {
			return Enum.valueOf((Class) type, cursor.getString(index));
		} else if (type == int.class) {
			return cursor.getInt(index);
		} else if (type == long.class) {
			return cursor.getLong(index);
		} else {
			return cursor.getInt(index) != 0;
		}
	}
}
