package com.galdarix.uhome.dbDevice.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_BEAN".
*/
public class DeviceBeanDao extends AbstractDao<DeviceBean, Long> {

    public static final String TABLENAME = "DEVICE_BEAN";

    /**
     * Properties of entity DeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Fridge_id = new Property(4, String.class, "fridge_id", false, "FRIDGE_ID");
        public final static Property Xml = new Property(5, String.class, "xml", false, "XML");
        public final static Property TypeId = new Property(6, String.class, "typeId", false, "TYPE_ID");
        public final static Property MainType = new Property(7, String.class, "mainType", false, "MAIN_TYPE");
        public final static Property DeviceType = new Property(8, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property Status = new Property(9, Boolean.class, "status", false, "STATUS");
        public final static Property Brand = new Property(10, String.class, "brand", false, "BRAND");
        public final static Property Model = new Property(11, String.class, "model", false, "MODEL");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
        public final static Property CityCode = new Property(14, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(15, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityEName = new Property(16, String.class, "cityEName", false, "CITY_ENAME");
        public final static Property DistrictName = new Property(17, String.class, "districtName", false, "DISTRICT_NAME");
        public final static Property ProvinceName = new Property(18, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CountryName = new Property(19, String.class, "countryName", false, "COUNTRY_NAME");
    };


    public DeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"NAME\" TEXT," + // 2: name
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"FRIDGE_ID\" TEXT," + // 4: fridge_id
                "\"XML\" TEXT," + // 5: xml
                "\"TYPE_ID\" TEXT," + // 6: typeId
                "\"MAIN_TYPE\" TEXT," + // 7: mainType
                "\"DEVICE_TYPE\" TEXT," + // 8: deviceType
                "\"STATUS\" INTEGER," + // 9: status
                "\"BRAND\" TEXT," + // 10: brand
                "\"MODEL\" TEXT," + // 11: model
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"LONGITUDE\" TEXT," + // 13: longitude
                "\"CITY_CODE\" TEXT," + // 14: cityCode
                "\"CITY_NAME\" TEXT," + // 15: cityName
                "\"CITY_ENAME\" TEXT," + // 16: cityEName
                "\"DISTRICT_NAME\" TEXT," + // 17: districtName
                "\"PROVINCE_NAME\" TEXT," + // 18: provinceName
                "\"COUNTRY_NAME\" TEXT);"); // 19: countryName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DeviceBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String fridge_id = entity.getFridge_id();
        if (fridge_id != null) {
            stmt.bindString(5, fridge_id);
        }
 
        String xml = entity.getXml();
        if (xml != null) {
            stmt.bindString(6, xml);
        }
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(7, typeId);
        }
 
        String mainType = entity.getMainType();
        if (mainType != null) {
            stmt.bindString(8, mainType);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(9, deviceType);
        }
 
        Boolean status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status ? 1L: 0L);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(11, brand);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(12, model);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(15, cityCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(16, cityName);
        }
 
        String cityEName = entity.getCityEName();
        if (cityEName != null) {
            stmt.bindString(17, cityEName);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(18, districtName);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(19, provinceName);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(20, countryName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceBean readEntity(Cursor cursor, int offset) {
        DeviceBean entity = new DeviceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fridge_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xml
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // typeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mainType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceType
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // brand
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // model
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cityCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cityName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cityEName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // districtName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // provinceName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // countryName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFridge_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXml(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMainType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setBrand(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCityCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCityName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCityEName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDistrictName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProvinceName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCountryName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DeviceBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceBean entity) {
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
