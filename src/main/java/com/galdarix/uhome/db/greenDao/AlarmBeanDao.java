package com.galdarix.uhome.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.db.greenBean.AlarmBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ALARM_BEAN".
*/
public class AlarmBeanDao extends AbstractDao<AlarmBean, Long> {

    public static final String TABLENAME = "ALARM_BEAN";

    /**
     * Properties of entity AlarmBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alert = new Property(1, String.class, "alert", false, "ALERT");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Tasktype = new Property(3, Integer.class, "tasktype", false, "TASKTYPE");
        public final static Property Alerttype = new Property(4, Integer.class, "alerttype", false, "ALERTTYPE");
        public final static Property Year = new Property(5, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, Integer.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, Integer.class, "day", false, "DAY");
        public final static Property Hour = new Property(8, Integer.class, "hour", false, "HOUR");
        public final static Property Minutes = new Property(9, Integer.class, "minutes", false, "MINUTES");
        public final static Property Daysofweek = new Property(10, Integer.class, "daysofweek", false, "DAYSOFWEEK");
        public final static Property Repeat = new Property(11, Integer.class, "repeat", false, "REPEAT");
        public final static Property Repeatindex = new Property(12, Integer.class, "repeatindex", false, "REPEATINDEX");
        public final static Property Alarmtime = new Property(13, Long.class, "alarmtime", false, "ALARMTIME");
        public final static Property Pretime = new Property(14, Long.class, "pretime", false, "PRETIME");
        public final static Property Pretimeindex = new Property(15, Integer.class, "pretimeindex", false, "PRETIMEINDEX");
        public final static Property Enabled = new Property(16, Integer.class, "enabled", false, "ENABLED");
        public final static Property Vibrate = new Property(17, Integer.class, "vibrate", false, "VIBRATE");
    };


    public AlarmBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALERT\" TEXT," + // 1: alert
                "\"CONTENT\" TEXT," + // 2: content
                "\"TASKTYPE\" INTEGER," + // 3: tasktype
                "\"ALERTTYPE\" INTEGER," + // 4: alerttype
                "\"YEAR\" INTEGER," + // 5: year
                "\"MONTH\" INTEGER," + // 6: month
                "\"DAY\" INTEGER," + // 7: day
                "\"HOUR\" INTEGER," + // 8: hour
                "\"MINUTES\" INTEGER," + // 9: minutes
                "\"DAYSOFWEEK\" INTEGER," + // 10: daysofweek
                "\"REPEAT\" INTEGER," + // 11: repeat
                "\"REPEATINDEX\" INTEGER," + // 12: repeatindex
                "\"ALARMTIME\" INTEGER," + // 13: alarmtime
                "\"PRETIME\" INTEGER," + // 14: pretime
                "\"PRETIMEINDEX\" INTEGER," + // 15: pretimeindex
                "\"ENABLED\" INTEGER," + // 16: enabled
                "\"VIBRATE\" INTEGER);"); // 17: vibrate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AlarmBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String alert = entity.getAlert();
        if (alert != null) {
            stmt.bindString(2, alert);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Integer tasktype = entity.getTasktype();
        if (tasktype != null) {
            stmt.bindLong(4, tasktype);
        }
 
        Integer alerttype = entity.getAlerttype();
        if (alerttype != null) {
            stmt.bindLong(5, alerttype);
        }
 
        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(6, year);
        }
 
        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(7, month);
        }
 
        Integer day = entity.getDay();
        if (day != null) {
            stmt.bindLong(8, day);
        }
 
        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(9, hour);
        }
 
        Integer minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindLong(10, minutes);
        }
 
        Integer daysofweek = entity.getDaysofweek();
        if (daysofweek != null) {
            stmt.bindLong(11, daysofweek);
        }
 
        Integer repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindLong(12, repeat);
        }
 
        Integer repeatindex = entity.getRepeatindex();
        if (repeatindex != null) {
            stmt.bindLong(13, repeatindex);
        }
 
        Long alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindLong(14, alarmtime);
        }
 
        Long pretime = entity.getPretime();
        if (pretime != null) {
            stmt.bindLong(15, pretime);
        }
 
        Integer pretimeindex = entity.getPretimeindex();
        if (pretimeindex != null) {
            stmt.bindLong(16, pretimeindex);
        }
 
        Integer enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(17, enabled);
        }
 
        Integer vibrate = entity.getVibrate();
        if (vibrate != null) {
            stmt.bindLong(18, vibrate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmBean readEntity(Cursor cursor, int offset) {
        AlarmBean entity = new AlarmBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alert
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tasktype
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // alerttype
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // day
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // hour
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // minutes
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // daysofweek
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // repeat
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // repeatindex
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // alarmtime
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // pretime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // pretimeindex
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // enabled
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // vibrate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlert(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTasktype(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAlerttype(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDay(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHour(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMinutes(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDaysofweek(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRepeat(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRepeatindex(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setAlarmtime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setPretime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setPretimeindex(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setEnabled(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setVibrate(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AlarmBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmBean entity) {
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
