/*
 * Models a kettle-order response, made of retInfo, retCode and a list of RetResultBean entries,
 * that can be parsed from JSON with Gson and passed between Android components as a Parcelable.
 * The static helpers either parse a whole string, or first take the value under one key of a JSON
 * object and parse that. When the key lookup fails, the single-object helpers return null and the
 * list helpers return an empty list. Both classes write their fields to the parcel in a fixed
 * order that their Parcel constructors read back in the same order, so adding or reordering a
 * field needs matching edits on both sides.
 */
package com.galdarix.uhome.activity.setting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KettleOrder implements Parcelable {

    public final static int KEEP_NO = 0;
    public final static int KEEP_OK = 1;

    private String retInfo;
    private String retCode;
    private List<RetResultBean> retResult;

    /**
     * Parses the whole string as one KettleOrder. A malformed string makes Gson throw
     * JsonSyntaxException, which is not caught here, unlike the JSONException in the keyed
     * variant.
     */
    public static KettleOrder objectFromData(String str) {

        return new Gson().fromJson(str, KettleOrder.class);
    }

    /**
     * Reads str as a JSON object and parses the value at key. getString turns a nested object into
     * its JSON text, so {"data":{"retCode":"0"}} with key "data" yields a KettleOrder whose
     * retCode is "0". If str is not a JSON object or the key is absent, the JSONException is
     * printed and null is returned.
     */
    public static KettleOrder objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), KettleOrder.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static List<KettleOrder> arrayKettleOrderFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<KettleOrder> element type that
        // erasure would otherwise lose, so Gson builds KettleOrder objects rather than generic
        // maps.
        Type listType = new TypeToken<ArrayList<KettleOrder>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Uses the same key lookup as the single-object variant, but a JSONException yields a new
     * empty list instead of null, so callers can iterate without a null check on that path.
     */
    public static List<KettleOrder> arrayKettleOrderFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<KettleOrder>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public List<RetResultBean> getRetResult() {
        return retResult;
    }

    public void setRetResult(List<RetResultBean> retResult) {
        this.retResult = retResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go into the parcel as retInfo, retCode, then retResult. The Parcel constructor
        // must read them in exactly that order, or values land in the wrong fields.
        dest.writeString(this.retInfo);
        dest.writeString(this.retCode);
        dest.writeList(this.retResult);
    }

    public KettleOrder() {
    }

    protected KettleOrder(Parcel in) {
        this.retInfo = in.readString();
        this.retCode = in.readString();
        // The list is created before readList fills it. RetResultBean's class loader lets the
        // parcel rebuild each element through RetResultBean.CREATOR. A retResult that was null
        // when written comes back as an empty list.
        this.retResult = new ArrayList<RetResultBean>();
        in.readList(this.retResult, RetResultBean.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild KettleOrder objects and arrays from a parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<KettleOrder> CREATOR = new Parcelable.Creator<KettleOrder>() {
        @Override
        public KettleOrder createFromParcel(Parcel source) {
            return new KettleOrder(source);
        }

        @Override
        public KettleOrder[] newArray(int size) {
            return new KettleOrder[size];
        }
    };

    /**
     * Represents one order entry from retResult. It offers the same four Gson helpers as
     * KettleOrder, with the same null-versus-empty-list result on a failed key lookup, and has its
     * own parcel layout.
     */
    public static class RetResultBean implements Parcelable {
        private String id;
        private String user_id;
        private String mac_id;
        private String mac_name;
        private String image;
        private String title;
        private String model_name;
        private String order_temp;
        private String order_time;
        private String keep_temp;
        private String keep_time;
        private int is_keep;
        private String work_temp;
        private String work_time;
        private int is_work;
        /**
         * The three time fields are longs. Like is_keep and is_work, they keep the default 0 when
         * the JSON omits them, because Gson starts from the no-argument constructor.
         */
        private long begin_time;
        private long end_time;
        private long create_time;
        /**
         * check has the accessor pair isCheck/setCheck. Gson fills it only if the JSON has a
         * "check" key; otherwise it stays false.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static RetResultBean objectFromData(String str) {

            return new Gson().fromJson(str, RetResultBean.class);
        }

        public static RetResultBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), RetResultBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        public static List<RetResultBean> arrayRetResultBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<RetResultBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<RetResultBean> arrayRetResultBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<RetResultBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMac_id() {
            return mac_id;
        }

        public void setMac_id(String mac_id) {
            this.mac_id = mac_id;
        }

        public String getMac_name() {
            return mac_name;
        }

        public void setMac_name(String mac_name) {
            this.mac_name = mac_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getOrder_temp() {
            return order_temp;
        }

        public void setOrder_temp(String order_temp) {
            this.order_temp = order_temp;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getKeep_temp() {
            return keep_temp;
        }

        public void setKeep_temp(String keep_temp) {
            this.keep_temp = keep_temp;
        }

        public String getKeep_time() {
            return keep_time;
        }

        public void setKeep_time(String keep_time) {
            this.keep_time = keep_time;
        }

        public int getIs_keep() {
            return is_keep;
        }

        public void setIs_keep(int is_keep) {
            this.is_keep = is_keep;
        }

        public String getWork_temp() {
            return work_temp;
        }

        public void setWork_temp(String work_temp) {
            this.work_temp = work_temp;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public int getIs_work() {
            return is_work;
        }

        public void setIs_work(int is_work) {
            this.is_work = is_work;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.user_id);
            dest.writeString(this.mac_id);
            dest.writeString(this.mac_name);
            dest.writeString(this.image);
            dest.writeString(this.title);
            dest.writeString(this.model_name);
            dest.writeString(this.order_temp);
            dest.writeString(this.order_time);
            dest.writeString(this.keep_temp);
            dest.writeString(this.keep_time);
            // is_keep and is_work go in as ints and the three times as longs. Each write type must
            // match the read at the same position in the Parcel constructor, or every later field
            // is misread.
            dest.writeInt(this.is_keep);
            dest.writeString(this.work_temp);
            dest.writeString(this.work_time);
            dest.writeInt(this.is_work);
            dest.writeLong(this.begin_time);
            dest.writeLong(this.end_time);
            dest.writeLong(this.create_time);
            // The boolean is written as byte 1 or 0 because it goes through writeByte; the
            // constructor treats any nonzero byte as true.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        public RetResultBean() {
        }

        protected RetResultBean(Parcel in) {
            this.id = in.readString();
            this.user_id = in.readString();
            this.mac_id = in.readString();
            this.mac_name = in.readString();
            this.image = in.readString();
            this.title = in.readString();
            this.model_name = in.readString();
            this.order_temp = in.readString();
            this.order_time = in.readString();
            this.keep_temp = in.readString();
            this.keep_time = in.readString();
            this.is_keep = in.readInt();
            this.work_temp = in.readString();
            this.work_time = in.readString();
            this.is_work = in.readInt();
            this.begin_time = in.readLong();
            this.end_time = in.readLong();
            this.create_time = in.readLong();
            this.check = in.readByte() != 0;
        }

        /**
         * Rebuilds entries when a KettleOrder's retResult list is read back with readList, and
         * creates typed arrays on request.
         */
        public static final Creator<RetResultBean> CREATOR = new Creator<RetResultBean>() {
            @Override
            public RetResultBean createFromParcel(Parcel source) {
                return new RetResultBean(source);
            }

            @Override
            public RetResultBean[] newArray(int size) {
                return new RetResultBean[size];
            }
        };
    }


}
