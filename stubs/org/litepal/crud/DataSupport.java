/* Stand-in for LitePal (org.litepal, not served by any registry): the base class of the models.
 * Each model class is a table named after the class, one column per non-static, non-transient
 * field of a plain type, plus the "id" primary key (copied into a model field named id). The
 * where conditions are the caller's SQL with ? placeholders, the values go as arguments. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class DataSupport {

    private static final Set<Class<?>> READY = new HashSet<>();

    long baseObjId;

    // ---- static queries ----

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return query(modelClass, null, null, null);
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, where.append(')').toString(), args, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized int count(Class<?> modelClass) {
        SQLiteDatabase db = ready(modelClass);
        Cursor c = db.rawQuery("select count(1) from " + quote(tableName(modelClass)), null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = ready(modelClass);
        return db.delete(quote(tableName(modelClass)), whereOf(conditions), argsOf(conditions));
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String where, String[] args, String limit) {
        SQLiteDatabase db = ready(modelClass);
        List<T> list = new ArrayList<>();
        Cursor c = db.query(quote(tableName(modelClass)), null, where, args, null, null, "id asc", limit);
        try {
            List<Field> fields = columns(modelClass);
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : fields) {
                    int index = c.getColumnIndex(f.getName());
                    if (index >= 0 && !c.isNull(index)) read(c, index, f, model);
                }
                long id = c.getLong(c.getColumnIndex("id"));
                ((DataSupport) model).baseObjId = id;
                setIdField(model, id);
                list.add(model);
            }
        } finally {
            c.close();
        }
        return list;
    }

    // ---- instance operations ----

    public synchronized boolean save() {
        try {
            SQLiteDatabase db = ready(getClass());
            if (baseObjId > 0) {
                return db.update(quote(tableName(getClass())), values(), "id = ?",
                        new String[]{String.valueOf(baseObjId)}) > 0 || insert(db);
            }
            return insert(db);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(new AsyncExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                return save();
            }
        });
    }

    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        List<? extends DataSupport> found = query(getClass(), whereOf(conditions), argsOf(conditions), null);
        if (found.isEmpty()) return save();
        SQLiteDatabase db = ready(getClass());
        for (DataSupport row : found) {
            db.update(quote(tableName(getClass())), values(), "id = ?",
                    new String[]{String.valueOf(row.baseObjId)});
        }
        baseObjId = found.get(0).baseObjId;
        setIdField(this, baseObjId);
        return true;
    }

    public synchronized int update(long id) {
        SQLiteDatabase db = ready(getClass());
        return db.update(quote(tableName(getClass())), values(), "id = ?", new String[]{String.valueOf(id)});
    }

    public UpdateOrDeleteExecutor updateAsync(final long id) {
        return new UpdateOrDeleteExecutor(new AsyncExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                return update(id);
            }
        });
    }

    public synchronized int delete() {
        if (baseObjId <= 0) return 0;
        SQLiteDatabase db = ready(getClass());
        int rows = db.delete(quote(tableName(getClass())), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public UpdateOrDeleteExecutor deleteAsync() {
        return new UpdateOrDeleteExecutor(new AsyncExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                return delete();
            }
        });
    }

    private boolean insert(SQLiteDatabase db) {
        long id = db.insert(quote(tableName(getClass())), null, values());
        if (id == -1) return false;
        baseObjId = id;
        setIdField(this, id);
        return true;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        for (Field f : columns(getClass())) {
            try {
                Object v = f.get(this);
                String name = quote(f.getName());
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Character) {
                    values.put(name, v.toString());
                } else if (v instanceof Date) {
                    values.put(name, ((Date) v).getTime());
                } else if (v instanceof byte[]) {
                    values.put(name, (byte[]) v);
                } else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
                    else values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, v.toString());
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return values;
    }

    // ---- mapping ----

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    static String whereOf(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] argsOf(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return "id".equalsIgnoreCase(f.getName()) && (t == long.class || t == int.class || t == Long.class || t == Integer.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == byte[].class) return "blob";
        return null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if (isIdField(f) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static void setIdField(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !isIdField(f)) continue;
                try {
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    if (t == long.class || t == Long.class) f.set(model, id);
                    else f.set(model, (int) id);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    private static void read(Cursor c, int index, Field f, Object model) {
        Class<?> t = f.getType();
        try {
            if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(index) != 0);
            else if (t == int.class || t == Integer.class) f.set(model, c.getInt(index));
            else if (t == long.class || t == Long.class) f.set(model, c.getLong(index));
            else if (t == short.class || t == Short.class) f.set(model, c.getShort(index));
            else if (t == byte.class || t == Byte.class) f.set(model, (byte) c.getInt(index));
            else if (t == float.class || t == Float.class) f.set(model, c.getFloat(index));
            else if (t == double.class || t == Double.class) f.set(model, c.getDouble(index));
            else if (t == char.class || t == Character.class) {
                String s = c.getString(index);
                if (s != null && s.length() > 0) f.set(model, s.charAt(0));
            } else if (t == Date.class) f.set(model, new Date(c.getLong(index)));
            else if (t == byte[].class) f.set(model, c.getBlob(index));
            else f.set(model, c.getString(index));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    /** Opens the database and makes sure the model's table has a column for each field. */
    static synchronized SQLiteDatabase ready(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (READY.contains(modelClass)) return db;
        String table = quote(tableName(modelClass));
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (\"id\" integer primary key autoincrement");
        for (Field f : fields) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> present = new HashSet<>();
        Cursor c = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) present.add(c.getString(nameIndex).toLowerCase());
        } finally {
            c.close();
        }
        for (Field f : fields) {
            if (!present.contains(f.getName().toLowerCase())) {
                db.execSQL("alter table " + table + " add column " + quote(f.getName()) + ' ' + sqlType(f.getType()));
            }
        }
        READY.add(modelClass);
        return db;
    }
}
