/*
 * Holds the description of one appliance model, with its cabins, on/off switches and cabin display
 * entries, as plain string and list fields that Gson fills from JSON by field name. Static helpers
 * on the outer class and on the two bean classes that have them parse either a whole JSON text or
 * the value under one key of an outer JSON object, into one object or into a list. Each class also
 * implements Parcelable so an instance can be passed through a Parcel. In every class,
 * writeToParcel and the Parcel constructor must keep the same field order, and nested beans are
 * written inside their parent's parcel.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level model; the cabins, switches and cabinInfos lists hold the nested bean types declared
 * below, so parsing one DeviceFreezer from JSON also builds all its nested beans in the same Gson
 * pass.
 */
public class DeviceFreezer implements Parcelable {

    /**
     * Gson matches JSON keys to these field names exactly, since no field carries a naming
     * annotation, so renaming a field leaves it null after parsing while the old key is ignored.
     */
    private String typeId;
    private String typeName;
    private String mainType;
    private String deviceType;
    private String modelImage;
    private List<CabinsBean> cabins;
    private List<SwitchesBean> switches;
    private List<CabinInfos> cabinInfos;

    /**
     * Lists every field except cabinInfos, so log output of this object does not show the cabin
     * display entries.
     */
    @Override
    public String toString() {
        return "DeviceFreezer{" +
                "typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", mainType='" + mainType + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", modelImage='" + modelImage + '\'' +
                ", cabins=" + cabins +
                ", switches=" + switches +
                '}';
    }
    public List<CabinInfos> getCabinInfos() {
        return cabinInfos;
    }

    public void setCabinInfos(List<CabinInfos> cabinInfos) {
        this.cabinInfos = cabinInfos;
    }

    /**
     * Parses the whole string as one JSON object. Gson returns null for a null or empty string,
     * and malformed JSON throws Gson's unchecked JsonSyntaxException, which is not caught here.
     */
    public static DeviceFreezer objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, DeviceFreezer.class);
    }

    /**
     * Reads the object stored under key in an outer JSON object; for example key "freezer" in
     * {"freezer":{"typeId":"7"}} gives an instance with typeId "7". A missing key or unparsable
     * outer text raises JSONException, which is printed and turned into a null result, while Gson
     * errors on the inner text propagate.
     */
    public static DeviceFreezer objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // Android's getString coerces a nested object to its JSON text, so the inner object is
            // turned back into a string here and then parsed a second time by Gson.
            return new Gson().fromJson(jsonObject.getString(key), DeviceFreezer.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<DeviceFreezer> at run
     * time; with a raw list type Gson would fill the list with generic maps instead of
     * DeviceFreezer objects.
     */
    public static List<DeviceFreezer> arrayDeviceFreezerFromData(String str) {
        Type listType = new TypeToken<ArrayList<DeviceFreezer>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(str, listType);
    }

    /**
     * Unlike the single-object variant, which returns null, this returns an empty list when the
     * key is missing or the outer text is not a JSON object, because list keeps its initial value
     * when getString throws.
     */
    public static List<DeviceFreezer> arrayDeviceFreezerFromData(String str, String key) {
        List<DeviceFreezer> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DeviceFreezer>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    public List<CabinsBean> getCabins() {
        return cabins;
    }

    public void setCabins(List<CabinsBean> cabins) {
        this.cabins = cabins;
    }

    public List<SwitchesBean> getSwitches() {
        return switches;
    }

    public void setSwitches(List<SwitchesBean> switches) {
        this.switches = switches;
    }

    /**
     * Zero means none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings, then the three lists, in the exact order the Parcel constructor
     * reads them; adding, removing or reordering a field here without the same change there shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.mainType);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelImage);
        // writeList writes each element through writeValue, which for a Parcelable element writes
        // its class name before its own writeToParcel output, so the reading side needs that
        // class's CREATOR.
        dest.writeList(this.cabins);
        dest.writeList(this.switches);
        dest.writeList(this.cabinInfos);

    }

    /**
     * Gson and callers use this no-argument constructor; it leaves every field null, including the
     * three lists.
     */
    public DeviceFreezer() {
    }

    protected DeviceFreezer(Parcel in) {
        this.typeId = in.readString();
        this.typeName = in.readString();
        this.mainType = in.readString();
        this.deviceType = in.readString();
        this.modelImage = in.readString();
        // readList appends into the supplied list, so a fresh list is created first. A list
        // written as null is stored as a -1 count, which adds nothing, so null cabins, switches or
        // cabinInfos come back as empty lists, not null.
        this.cabins = new ArrayList<CabinsBean>();
        // The element class's loader lets the Parcel find CabinsBean by the class name written
        // with each element.
        in.readList(this.cabins, CabinsBean.class.getClassLoader());
        this.switches = new ArrayList<SwitchesBean>();
        in.readList(this.switches, SwitchesBean.class.getClassLoader());
        this.cabinInfos = new ArrayList<CabinInfos>();
        in.readList(this.cabinInfos, CabinInfos.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static field named CREATOR when it rebuilds a DeviceFreezer,
     * including when one is read back by class name as an element of a list.
     */
    public static final Parcelable.Creator<DeviceFreezer> CREATOR = new Parcelable.Creator<DeviceFreezer>() {
        @Override
        public DeviceFreezer createFromParcel(Parcel source) {
            return new DeviceFreezer(source);
        }

        @Override
        public DeviceFreezer[] newArray(int size) {
            return new DeviceFreezer[size];
        }
    };

    /**
     * One switch of the appliance, with its icons, state and command identifiers, all kept as
     * strings exactly as Gson reads them; a JSON number or boolean for one of these fields is
     * stored as its text, so "state": 1 gives state "1".
     */
    public static class SwitchesBean implements Parcelable {

        private String name;
        private String type;
        private String offIcon;
        private String onIcon;
        private String state;
        private String isSingle;
        private String setCommID;
        private String instructionValue;
        private String openCommID;
        private String closeCommID;
        private List<String> instructionList;
        private List<String> functionList;
        /**
         * Elements have no fixed type, so Gson fills this list with its generic values: maps for
         * JSON objects, Double for numbers, Boolean for booleans and String for strings.
         */
        private List<Object> conflictSwitches;

        @Override
        public String toString() {
            return "SwitchesBean{" +
                    "name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", offIcon='" + offIcon + '\'' +
                    ", onIcon='" + onIcon + '\'' +
                    ", state='" + state + '\'' +
                    ", isSingle='" + isSingle + '\'' +
                    ", setCommID='" + setCommID + '\'' +
                    ", instructionValue='" + instructionValue + '\'' +
                    ", openCommID='" + openCommID + '\'' +
                    ", closeCommID='" + closeCommID + '\'' +
                    ", instructionList=" + instructionList +
                    ", functionList=" + functionList +
                    ", conflictSwitches=" + conflictSwitches +
                    '}';
        }

        /**
         * Same parsing rules as DeviceFreezer.objectFromData, applied to a single switch object.
         */
        public static SwitchesBean objectFromData(String str) {
            Gson gson = new Gson();
            return gson.fromJson(str, SwitchesBean.class);
        }

        /**
         * Returns null when key is missing or str is not a JSON object, after printing the
         * JSONException; Gson errors on the value under key are not caught.
         */
        public static SwitchesBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), SwitchesBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<SwitchesBean> arraySwitchesBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<SwitchesBean>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(str, listType);
        }

        /**
         * Returns an empty list, not null, when the key lookup fails, because list is initialised
         * before the try block and only replaced on success.
         */
        public static List<SwitchesBean> arraySwitchesBeanFromData(String str, String key) {
            List<SwitchesBean> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<SwitchesBean>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOffIcon() {
            return offIcon;
        }

        public void setOffIcon(String offIcon) {
            this.offIcon = offIcon;
        }

        public String getOnIcon() {
            return onIcon;
        }

        public void setOnIcon(String onIcon) {
            this.onIcon = onIcon;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIsSingle() {
            return isSingle;
        }

        public void setIsSingle(String isSingle) {
            this.isSingle = isSingle;
        }

        public String getSetCommID() {
            return setCommID;
        }

        public void setSetCommID(String setCommID) {
            this.setCommID = setCommID;
        }

        public String getInstructionValue() {
            return instructionValue;
        }

        public void setInstructionValue(String instructionValue) {
            this.instructionValue = instructionValue;
        }

        public String getOpenCommID() {
            return openCommID;
        }

        public void setOpenCommID(String openCommID) {
            this.openCommID = openCommID;
        }

        public String getCloseCommID() {
            return closeCommID;
        }

        public void setCloseCommID(String closeCommID) {
            this.closeCommID = closeCommID;
        }

        public List<String> getInstructionList() {
            return instructionList;
        }

        public void setInstructionList(List<String> instructionList) {
            this.instructionList = instructionList;
        }

        public List<String> getFunctionList() {
            return functionList;
        }

        public void setFunctionList(List<String> functionList) {
            this.functionList = functionList;
        }

        /**
         * The getter widens to List<?> while the setter still takes List<Object>, so callers can
         * read elements only as Object.
         */
        public List<?> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<Object> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
        }

        public SwitchesBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Ten strings, then two string lists, then the conflict list, in the same order the Parcel
         * constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.offIcon);
            dest.writeString(this.onIcon);
            dest.writeString(this.state);
            dest.writeString(this.isSingle);
            dest.writeString(this.setCommID);
            dest.writeString(this.instructionValue);
            dest.writeString(this.openCommID);
            dest.writeString(this.closeCommID);
            // writeStringList writes a null list as a -1 count and createStringArrayList turns
            // that back into null, so these two lists stay null across a Parcel while
            // conflictSwitches does not.
            dest.writeStringList(this.instructionList);
            dest.writeStringList(this.functionList);
            dest.writeList(this.conflictSwitches);
        }

        protected SwitchesBean(Parcel in) {
            this.name = in.readString();
            this.type = in.readString();
            this.offIcon = in.readString();
            this.onIcon = in.readString();
            this.state = in.readString();
            this.isSingle = in.readString();
            this.setCommID = in.readString();
            this.instructionValue = in.readString();
            this.openCommID = in.readString();
            this.closeCommID = in.readString();
            this.instructionList = in.createStringArrayList();
            this.functionList = in.createStringArrayList();
            this.conflictSwitches = new ArrayList<Object>();
            // readList rebuilds each element from the type tag writeValue stored, so the maps,
            // doubles and strings Gson produced come back as the same kinds of values; a null
            // conflictSwitches list comes back empty.
            in.readList(this.conflictSwitches, Object.class.getClassLoader());
        }

        public static final Parcelable.Creator<SwitchesBean> CREATOR = new Parcelable.Creator<SwitchesBean>() {
            @Override
            public SwitchesBean createFromParcel(Parcel source) {
                return new SwitchesBean(source);
            }

            @Override
            public SwitchesBean[] newArray(int size) {
                return new SwitchesBean[size];
            }
        };
    }

    /**
     * One cabin of the appliance: its command identifiers, temperature values and the min, max and
     * step of its setting range, all held as strings, plus the switches that conflict with it.
     * Numeric JSON values become their text, so "max": -18 is stored as "-18" and must be parsed
     * by the caller before any comparison.
     */
    public static class CabinsBean implements Parcelable {

        private String type;
        private String name;
        private String redCommID;
        private String setCommID;
        private String currentTep;
        private String settingTep;
        private String tepDiffValue;
        private String isEnumeration;
        private String min;
        private String max;
        private String step;
        /**
         * tempList and dangwList take whatever JSON values arrive, so Gson puts Double, String or
         * map elements in them; callers read them through List<?> getters.
         */
        private List<Object> tempList;
        private List<Object> dangwList;
        /**
         * Unlike SwitchesBean.conflictSwitches, these elements are typed, so Gson builds
         * ConflictSwitchesBean objects and the Parcel code can write them without class names.
         */
        private List<ConflictSwitchesBean> conflictSwitches;

        public static CabinsBean objectFromData(String str) {
            Gson gson = new Gson();
            return gson.fromJson(str, CabinsBean.class);
        }

        /**
         * Same missing-key and error rules as the other single-object helpers: JSONException gives
         * null, Gson errors propagate.
         */
        public static CabinsBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), CabinsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<CabinsBean> arrayCabinsBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<CabinsBean>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(str, listType);
        }

        /**
         * Falls back to an empty list when the key lookup throws; a key whose value is a JSON
         * array of cabins yields one CabinsBean per element, in array order.
         */
        public static List<CabinsBean> arrayCabinsBeanFromData(String str, String key) {
            List<CabinsBean> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<CabinsBean>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRedCommID() {
            return redCommID;
        }

        public void setRedCommID(String redCommID) {
            this.redCommID = redCommID;
        }

        public String getSetCommID() {
            return setCommID;
        }

        public void setSetCommID(String setCommID) {
            this.setCommID = setCommID;
        }

        public String getCurrentTep() {
            return currentTep;
        }

        public void setCurrentTep(String currentTep) {
            this.currentTep = currentTep;
        }

        public String getSettingTep() {
            return settingTep;
        }

        public void setSettingTep(String settingTep) {
            this.settingTep = settingTep;
        }

        public String getTepDiffValue() {
            return tepDiffValue;
        }

        public void setTepDiffValue(String tepDiffValue) {
            this.tepDiffValue = tepDiffValue;
        }

        public String getIsEnumeration() {
            return isEnumeration;
        }

        public void setIsEnumeration(String isEnumeration) {
            this.isEnumeration = isEnumeration;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public List<?> getTempList() {
            return tempList;
        }

        public void setTempList(List<Object> tempList) {
            this.tempList = tempList;
        }

        public List<?> getDangwList() {
            return dangwList;
        }

        public void setDangwList(List<Object> dangwList) {
            this.dangwList = dangwList;
        }

        public List<ConflictSwitchesBean> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<ConflictSwitchesBean> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
        }

        @Override
        public String toString() {
            return "CabinsBean{" +
                    "type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", redCommID='" + redCommID + '\'' +
                    ", setCommID='" + setCommID + '\'' +
                    ", currentTep='" + currentTep + '\'' +
                    ", settingTep='" + settingTep + '\'' +
                    ", tepDiffValue='" + tepDiffValue + '\'' +
                    ", isEnumeration='" + isEnumeration + '\'' +
                    ", min='" + min + '\'' +
                    ", max='" + max + '\'' +
                    ", step='" + step + '\'' +
                    ", tempList=" + tempList +
                    ", dangwList=" + dangwList +
                    ", conflictSwitches=" + conflictSwitches +
                    '}';
        }

        public CabinsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A switch that conflicts with the enclosing cabin, identified by type and name, with
         * conflictState as sent in the JSON. It has no parsing helpers of its own; Gson fills it
         * while parsing the enclosing cabin.
         */
        public static class ConflictSwitchesBean implements Parcelable {

            private String type;
            private String name;
            private String conflictState;

            @Override
            public String toString() {
                return "ConflictSwitchesBean{" +
                        "type='" + type + '\'' +
                        ", name='" + name + '\'' +
                        ", conflictState='" + conflictState + '\'' +
                        '}';
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getConflictState() {
                return conflictState;
            }

            public void setConflictState(String conflictState) {
                this.conflictState = conflictState;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Three strings in the order the Parcel constructor reads them back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.type);
                dest.writeString(this.name);
                dest.writeString(this.conflictState);
            }

            public ConflictSwitchesBean() {
            }

            protected ConflictSwitchesBean(Parcel in) {
                this.type = in.readString();
                this.name = in.readString();
                this.conflictState = in.readString();
            }

            public static final Parcelable.Creator<ConflictSwitchesBean> CREATOR = new Parcelable.Creator<ConflictSwitchesBean>() {
                @Override
                public ConflictSwitchesBean createFromParcel(Parcel source) {
                    return new ConflictSwitchesBean(source);
                }

                @Override
                public ConflictSwitchesBean[] newArray(int size) {
                    return new ConflictSwitchesBean[size];
                }
            };
        }

        /**
         * Eleven strings, two untyped lists and one typed list, matching the read order in the
         * Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.name);
            dest.writeString(this.redCommID);
            dest.writeString(this.setCommID);
            dest.writeString(this.currentTep);
            dest.writeString(this.settingTep);
            dest.writeString(this.tepDiffValue);
            dest.writeString(this.isEnumeration);
            dest.writeString(this.min);
            dest.writeString(this.max);
            dest.writeString(this.step);
            dest.writeList(this.tempList);
            dest.writeList(this.dangwList);
            // writeTypedList writes only the count and each element's fields, with no class name,
            // so the reader must use ConflictSwitchesBean.CREATOR; a null list is written as a -1
            // count.
            dest.writeTypedList(this.conflictSwitches);
        }

        protected CabinsBean(Parcel in) {
            this.type = in.readString();
            this.name = in.readString();
            this.redCommID = in.readString();
            this.setCommID = in.readString();
            this.currentTep = in.readString();
            this.settingTep = in.readString();
            this.tepDiffValue = in.readString();
            this.isEnumeration = in.readString();
            this.min = in.readString();
            this.max = in.readString();
            this.step = in.readString();
            this.tempList = new ArrayList<Object>();
            in.readList(this.tempList, Object.class.getClassLoader());
            this.dangwList = new ArrayList<Object>();
            in.readList(this.dangwList, Object.class.getClassLoader());
            // createTypedArrayList returns null for a list written as null, so conflictSwitches
            // can be null after unparcelling while tempList and dangwList become empty lists.
            this.conflictSwitches = in.createTypedArrayList(ConflictSwitchesBean.CREATOR);
        }

        public static final Parcelable.Creator<CabinsBean> CREATOR = new Parcelable.Creator<CabinsBean>() {
            @Override
            public CabinsBean createFromParcel(Parcel source) {
                return new CabinsBean(source);
            }

            @Override
            public CabinsBean[] newArray(int size) {
                return new CabinsBean[size];
            }
        };
    }

    /**
     * A cabin display entry with a name, an icon and an identifier. It has no toString and no
     * parsing helpers, so Gson fills it only as an element of DeviceFreezer.cabinInfos, and
     * otherwise it is rebuilt from a Parcel.
     */
    public static class CabinInfos implements Parcelable {
        private String cabinName;
        private String cabinIcon;
        private String cabinID;

        public String getCabinName() {
            return cabinName;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        public String getCabinIcon() {
            return cabinIcon;
        }

        public void setCabinIcon(String cabinIcon) {
            this.cabinIcon = cabinIcon;
        }

        public String getCabinID() {
            return cabinID;
        }

        public void setCabinID(String cabinID) {
            this.cabinID = cabinID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cabinName);
            dest.writeString(this.cabinIcon);
            dest.writeString(this.cabinID);
        }

        /**
         * Reads the three strings in the order writeToParcel wrote them.
         */
        protected CabinInfos(Parcel in) {
            this.cabinName = in.readString();
            this.cabinIcon = in.readString();
            this.cabinID = in.readString();
        }

        /**
         * Needed by DeviceFreezer's Parcel constructor, which reads cabinInfos through readList
         * and finds this creator from the class name written with each element.
         */
        public static final Parcelable.Creator<CabinInfos> CREATOR = new Parcelable.Creator<CabinInfos>() {
            @Override
            public CabinInfos createFromParcel(Parcel source) {
                return new CabinInfos(source);
            }

            @Override
            public CabinInfos[] newArray(int size) {
                return new CabinInfos[size];
            }
        };
    }
}
