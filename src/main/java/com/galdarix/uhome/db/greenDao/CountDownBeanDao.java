package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.CountDownBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "COUNT_DOWN_BEAN".
*/
public class CountDownBeanDao extends AbstractDao<CountDownBean, Long> {

    public static final String TABLENAME = "COUNT_DOWN_BEAN";

    /**
     * Properties of entity CountDownBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Millisecond = new Property(1, Long.class, "millisecond", false, "MILLISECOND");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Year = new Property(3, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, Integer.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, Integer.class, "day", false, "DAY");
        public final static Property Hour = new Property(6, Integer.class, "hour", false, "HOUR");
        public final static Property Minutes = new Property(7, Integer.class, "minutes", false, "MINUTES");
        public final static Property Second = new Property(8, Integer.class, "second", false, "SECOND");
        public final static Property Interval = new Property(9, Long.class, "interval", false, "INTERVAL");
        public final static Property Keeppause = new Property(10, Integer.class, "keeppause", false, "KEEPPAUSE");
        public final static Property Path = new Property(11, String.class, "path", false, "PATH");
        public final static Property Pathtype = new Property(12, Integer.class, "pathtype", false, "PATHTYPE");
    };


    public CountDownBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CountDownBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_DOWN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MILLISECOND\" INTEGER," + // 1: millisecond
                "\"CONTENT\" TEXT," + // 2: content
                "\"YEAR\" INTEGER," + // 3: year
                "\"MONTH\" INTEGER," + // 4: month
                "\"DAY\" INTEGER," + // 5: day
                "\"HOUR\" INTEGER," + // 6: hour
                "\"MINUTES\" INTEGER," + // 7: minutes
                "\"SECOND\" INTEGER," + // 8: second
                "\"INTERVAL\" INTEGER," + // 9: interval
                "\"KEEPPAUSE\" INTEGER," + // 10: keeppause
                "\"PATH\" TEXT," + // 11: path
                "\"PATHTYPE\" INTEGER);"); // 12: pathtype
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_DOWN_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CountDownBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long millisecond = entity.getMillisecond();
        if (millisecond != null) {
            stmt.bindLong(2, millisecond);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(4, year);
        }
 
        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(5, month);
        }
 
        Integer day = entity.getDay();
        if (day != null) {
            stmt.bindLong(6, day);
        }
 
        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(7, hour);
        }
 
        Integer minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindLong(8, minutes);
        }
 
        Integer second = entity.getSecond();
        if (second != null) {
            stmt.bindLong(9, second);
        }
 
        Long interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(10, interval);
        }
 
        Integer keeppause = entity.getKeeppause();
        if (keeppause != null) {
            stmt.bindLong(11, keeppause);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }
 
        Integer pathtype = entity.getPathtype();
        if (pathtype != null) {
            stmt.bindLong(13, pathtype);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CountDownBean readEntity(Cursor cursor, int offset) {
        CountDownBean entity = new CountDownBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // millisecond
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // year
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // month
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // day
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // hour
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // minutes
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // second
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // interval
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // keeppause
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // path
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // pathtype
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CountDownBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMillisecond(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYear(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMonth(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDay(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHour(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMinutes(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSecond(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setInterval(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setKeeppause(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPathtype(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CountDownBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CountDownBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
