/*
 * Models an appliance's configuration as a tree of plain beans that Gson fills from JSON and that
 * Android can pass between components as Parcelables. Gson binds each JSON key to the field with
 * the same name, so the field names here are the JSON contract. Each class has static helpers that
 * parse either a whole JSON string, or the text stored under one key of an outer object, into one
 * bean or an ArrayList of beans. Parceling is written by hand: each writeToParcel emits its fields
 * in a fixed order, and the matching protected Parcel constructor must read them back in that same
 * order, passing nested beans through their CREATOR or class loader.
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
 * Root of the tree. Renaming any field changes which JSON key it binds to, so existing payloads
 * would stop filling it. Moving a field in writeToParcel without the same move in the Parcel
 * constructor shifts every value read after it.
 */
public class DevicePoBiJi implements Parcelable {

    /**
     * These five strings come straight from the JSON keys of the same names and are not converted.
     * They are the first five values written to and read from a Parcel, in this declaration order.
     */
    private String typeName;
    private String typeId;
    private String mainType;
    private String deviceType;
    private String modelImage;
    /**
     * 进度
     */
    private ProgressBean progress;
    /**
     * 速度
     */
    private ProgressBean speed;
    /**
     * 菜单
     */
    private MenuBean menu;
    /**
     * 我的模式
     */
    private List<ModelsBean> modes;
    /**
     * 智能模式
     */
    private List<SpecialModeBean> specialMode;
    /**
     * 警告
     */
    private List<AlarmBean> alarm;
    /**
     * Its procedureOrder list reuses the XCook StepBean type. It is parcelled after alarm and
     * before useInfos.
     */
    private MenuOrderBean menuOrder;
    /**
     * Each entry holds an image, a URL and a name string. This list is the last value in the
     * Parcel layout, so anything appended must also be read after it.
     */
    private List<UseInfosBean> useInfos;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * getModes/setModes and getModels/setModels reach the same modes field. The JSON key is
     * "modes" because Gson binds by field name, not by accessor name.
     */
    public List<ModelsBean> getModes() {
        return modes;
    }

    public void setModes(List<ModelsBean> modes) {
        this.modes = modes;
    }

    public List<UseInfosBean> getUseInfos() {
        return useInfos;
    }

    public void setUseInfos(List<UseInfosBean> useInfos) {
        this.useInfos = useInfos;
    }

    public MenuOrderBean getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(MenuOrderBean menuOrder) {
        this.menuOrder = menuOrder;
    }

    /**
     * Parses the entire string as one bean with a fresh Gson instance. A null input gives null.
     * Malformed JSON throws Gson's unchecked JsonSyntaxException, which is not caught here.
     */
    public static DevicePoBiJi objectFromData(String str) {
        return new Gson().fromJson(str, DevicePoBiJi.class);
    }

    /**
     * Parses in two stages. org.json reads the outer object, and getString returns the value under
     * key as text, turning a nested object into its JSON text. Gson then parses that text. A
     * malformed outer string or a missing key raises JSONException, which is printed and turned
     * into null. Gson errors on the inner text still propagate. Example: str
     * {"device":{"typeId":"7"}} with key "device" yields a bean whose getTypeId() returns "7".
     */
    public static DevicePoBiJi objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), DevicePoBiJi.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type ArrayList<DevicePoBiJi> at
     * runtime, so Gson builds DevicePoBiJi elements instead of generic maps. Example:
     * [{"typeName":"A"},{"typeName":"B"}] gives a two-element list whose getTypeName() values are
     * "A" then "B". A null input gives null.
     */
    public static List<DevicePoBiJi> arrayDevicePoBiJiFromData(String str) {
        Type listType = new TypeToken<ArrayList<DevicePoBiJi>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Does the same keyed lookup as the keyed objectFromData, but on JSONException it returns a
     * new empty ArrayList instead of null. A missing key therefore gives an empty list, while a
     * present key gives whatever Gson produces from its text, including null for a JSON null.
     */
    public static List<DevicePoBiJi> arrayDevicePoBiJiFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DevicePoBiJi>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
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

    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public ProgressBean getSpeed() {
        return speed;
    }

    public void setSpeed(ProgressBean speed) {
        this.speed = speed;
    }

    public MenuBean getMenu() {
        return menu;
    }

    public void setMenu(MenuBean menu) {
        this.menu = menu;
    }

    /**
     * Alias of getModes. Both accessor pairs share the single modes field, so a write through
     * either pair is seen through the other.
     */
    public List<ModelsBean> getModels() {
        return modes;
    }

    /**
     * Replaces the same list that setModes replaces. The list is stored as given, not copied here.
     */
    public void setModels(List<ModelsBean> models) {
        this.modes = models;
    }

    public List<SpecialModeBean> getSpecialMode() {
        return specialMode;
    }

    public void setSpecialMode(List<SpecialModeBean> specialMode) {
        this.specialMode = specialMode;
    }

    public List<AlarmBean> getAlarm() {
        return alarm;
    }

    public void setAlarm(List<AlarmBean> alarm) {
        this.alarm = alarm;
    }

    /**
     * Menu section. It holds two lists, plain procedure steps and XCook recipe steps, next to an
     * instructionKey and an IOType string.
     */
    public static class MenuBean implements Parcelable {
        private String instructionKey;
        private List<ProcedureBean> procedure;
        /**
         * 智能菜谱
         */
        private List<ProcedureXCookBean> procedureXCook;

        /**
         * Gson binds this field to the JSON key spelled exactly "IOType", capitals included. The
         * accessor pair follows the same spelling.
         */
        private String IOType;

        public static MenuBean objectFromData(String str) {
            return new Gson().fromJson(str, MenuBean.class);
        }

        /**
         * Follows the root keyed helper: a bad outer string or a missing key prints the exception
         * and returns null.
         */
        public static MenuBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), MenuBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<MenuBean> arrayMenuBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<MenuBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns an empty list, not null, when the outer JSON or the key fails, just like the
         * root list helper.
         */
        public static List<MenuBean> arrayMenuBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<MenuBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        public List<ProcedureBean> getProcedure() {
            return procedure;
        }

        public void setProcedure(List<ProcedureBean> procedure) {
            this.procedure = procedure;
        }

        public List<ProcedureXCookBean> getProcedureXCook() {
            return procedureXCook;
        }

        public void setProcedureXCook(List<ProcedureXCookBean> procedureXCook) {
            this.procedureXCook = procedureXCook;
        }

        /**
         * Returns 0 because no field holds a file descriptor. Each describeContents in this file
         * returns 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two strings first, then both lists through writeList. writeList tags each
         * element with its value type and, for Parcelable elements, its class name. The Parcel
         * constructor reads these four values back in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.instructionKey);
            dest.writeString(this.IOType);
            dest.writeList(this.procedure);
            dest.writeList(this.procedureXCook);
        }

        /**
         * An explicit no-arg constructor is needed: declaring the Parcel constructor removes
         * Java's implicit default one. Gson also uses a no-arg constructor when one exists.
         */
        public MenuBean() {
        }

        /**
         * Reads in write order. The class loaders let the framework resolve the element class
         * names that writeList stored.
         */
        protected MenuBean(Parcel in) {
            this.instructionKey = in.readString();
            this.IOType = in.readString();
            // The list must exist first because readList appends into a given list rather than
            // returning one. A list that was null when written reads back as an empty list, since
            // readList adds nothing for the null marker.
            this.procedure = new ArrayList<>();
            in.readList(this.procedure, ProcedureBean.class.getClassLoader());
            this.procedureXCook = new ArrayList<>();
            in.readList(this.procedureXCook, ProcedureXCookBean.class.getClassLoader());
        }

        /**
         * Android looks up this static field by name when unparcelling a MenuBean. Gson skips it
         * because static fields are excluded by default.
         */
        public static final Parcelable.Creator<MenuBean> CREATOR = new Parcelable.Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel source) {
                return new MenuBean(source);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };

        /**
         * One XCook recipe step described by four StepBean values. Each of step, timeSecond,
         * speedOrTep and timeMin must be a nested JSON object, not a bare number, for Gson to fill
         * it.
         */
        public static class ProcedureXCookBean implements Parcelable {

            private StepBean step;
            private StepBean timeSecond;
            private StepBean speedOrTep;
            private StepBean timeMin;

            public static ProcedureXCookBean objectFromData(String str) {
                return new Gson().fromJson(str, ProcedureXCookBean.class);
            }

            /**
             * Keyed variant with the same failure rule: JSONException gives null after printing.
             */
            public static ProcedureXCookBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), ProcedureXCookBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<ProcedureXCookBean> arrayProcedureXCookBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<ProcedureXCookBean>>() {
                }.getType();
                return new Gson().fromJson(str, listType);
            }

            public static List<ProcedureXCookBean> arrayProcedureXCookBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ProcedureXCookBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public StepBean getStep() {
                return step;
            }

            public void setStep(StepBean step) {
                this.step = step;
            }

            public StepBean getTimeSecond() {
                return timeSecond;
            }

            public void setTimeSecond(StepBean timeSecond) {
                this.timeSecond = timeSecond;
            }

            public StepBean getSpeedOrTep() {
                return speedOrTep;
            }

            public void setSpeedOrTep(StepBean speedOrTep) {
                this.speedOrTep = speedOrTep;
            }

            public StepBean getTimeMin() {
                return timeMin;
            }

            public void setTimeMin(StepBean timeMin) {
                this.timeMin = timeMin;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Each writeParcelable stores the bean's class name and then its fields, or a null
             * marker. Any of the four may therefore be null without breaking the read sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.step, flags);
                dest.writeParcelable(this.timeSecond, flags);
                dest.writeParcelable(this.speedOrTep, flags);
                dest.writeParcelable(this.timeMin, flags);
            }

            public ProcedureXCookBean() {
            }

            /**
             * All four values share the StepBean type, so swapping two of these reads would
             * silently swap fields instead of failing. The order must match writeToParcel line for
             * line.
             */
            protected ProcedureXCookBean(Parcel in) {
                this.step = in.readParcelable(StepBean.class.getClassLoader());
                this.timeSecond = in.readParcelable(StepBean.class.getClassLoader());
                this.speedOrTep = in.readParcelable(StepBean.class.getClassLoader());
                this.timeMin = in.readParcelable(StepBean.class.getClassLoader());
            }

            /**
             * Used whenever a ProcedureXCookBean is read as a single Parcelable, for example
             * through readList in MenuBean.
             */
            public static final Parcelable.Creator<ProcedureXCookBean> CREATOR = new Parcelable.Creator<ProcedureXCookBean>() {
                @Override
                public ProcedureXCookBean createFromParcel(Parcel source) {
                    return new ProcedureXCookBean(source);
                }

                @Override
                public ProcedureXCookBean[] newArray(int size) {
                    return new ProcedureXCookBean[size];
                }
            };

            /**
             * Leaf bean holding range and step values as strings. No numeric conversion happens in
             * this class, so a missing JSON key leaves the field null rather than 0.
             */
            public static class StepBean implements Parcelable {

                private String instructionKey;
                private String step;
                private String max;
                private String min;
                private String IOType;
                /**
                 * This is the one field StepBean has beyond SpeedBean's five. It is the last value
                 * in StepBean's Parcel layout.
                 */
                private String description;

                public static StepBean objectFromData(String str) {
                    return new Gson().fromJson(str, StepBean.class);
                }

                public static StepBean objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        return new Gson().fromJson(jsonObject.getString(key), StepBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                public static List<StepBean> arrayStepBeanFromData(String str) {
                    Type listType = new TypeToken<ArrayList<StepBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Returns an empty list when the outer JSON is malformed or the key is missing.
                 * This makes it usable to pull a procedureOrder-style array out of a larger
                 * object.
                 */
                public static List<StepBean> arrayStepBeanFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<StepBean>>() {
                        }.getType();
                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }

                public String getInstructionKey() {
                    return instructionKey;
                }

                public void setInstructionKey(String instructionKey) {
                    this.instructionKey = instructionKey;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getIOType() {
                    return IOType;
                }

                public void setIOType(String IOType) {
                    this.IOType = IOType;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes six strings in declaration order. writeString accepts null, so fields
                 * that were absent in the JSON round-trip as null.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.instructionKey);
                    dest.writeString(this.step);
                    dest.writeString(this.max);
                    dest.writeString(this.min);
                    dest.writeString(this.IOType);
                    dest.writeString(this.description);
                }

                public StepBean() {
                }

                /**
                 * Must mirror writeToParcel exactly. StepBean is also parcelled inside
                 * MenuOrderBean through writeTypedList, so a reordering here changes how both the
                 * XCook steps and the menu order are read.
                 */
                protected StepBean(Parcel in) {
                    this.instructionKey = in.readString();
                    this.step = in.readString();
                    this.max = in.readString();
                    this.min = in.readString();
                    this.IOType = in.readString();
                    this.description = in.readString();
                }

                /**
                 * Both the class-loader path in ProcedureXCookBean and the typed-list path in
                 * MenuOrderBean end up in this CREATOR.
                 */
                public static final Parcelable.Creator<StepBean> CREATOR = new Parcelable.Creator<StepBean>() {
                    @Override
                    public StepBean createFromParcel(Parcel source) {
                        return new StepBean(source);
                    }

                    @Override
                    public StepBean[] newArray(int size) {
                        return new StepBean[size];
                    }
                };
            }
        }


        /**
         * Plain procedure step pairing a speed value and a time value, both typed as SpeedBean.
         */
        public static class ProcedureBean implements Parcelable {
            private SpeedBean speed;
            private SpeedBean time;

            public static ProcedureBean objectFromData(String str) {
                return new Gson().fromJson(str, ProcedureBean.class);
            }

            /**
             * Returns null when the outer JSON or the key fails, like the other keyed object
             * helpers.
             */
            public static ProcedureBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), ProcedureBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<ProcedureBean> arrayProcedureBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<ProcedureBean>>() {
                }.getType();
                return new Gson().fromJson(str, listType);
            }

            public static List<ProcedureBean> arrayProcedureBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ProcedureBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public SpeedBean getSpeed() {
                return speed;
            }

            public void setSpeed(SpeedBean speed) {
                this.speed = speed;
            }

            public SpeedBean getTime() {
                return time;
            }

            public void setTime(SpeedBean time) {
                this.time = time;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.speed, flags);
                dest.writeParcelable(this.time, flags);
            }

            public ProcedureBean() {
            }

            /**
             * Reads speed and then time with SpeedBean's class loader. Both fields share one type,
             * so the order must match writeToParcel or the two values swap.
             */
            protected ProcedureBean(Parcel in) {
                this.speed = in.readParcelable(SpeedBean.class.getClassLoader());
                this.time = in.readParcelable(SpeedBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<ProcedureBean> CREATOR = new Parcelable.Creator<ProcedureBean>() {
                @Override
                public ProcedureBean createFromParcel(Parcel source) {
                    return new ProcedureBean(source);
                }

                @Override
                public ProcedureBean[] newArray(int size) {
                    return new ProcedureBean[size];
                }
            };

            /**
             * Same shape as StepBean but without description. Gson ignores JSON keys that have no
             * matching field, so a payload that carries a description loses it when parsed as
             * SpeedBean.
             */
            public static class SpeedBean implements Parcelable {

                private String instructionKey;
                private String step;
                private String max;
                private String min;
                private String IOType;

                public static SpeedBean objectFromData(String str) {
                    return new Gson().fromJson(str, SpeedBean.class);
                }

                public static SpeedBean objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        return new Gson().fromJson(jsonObject.getString(key), SpeedBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                public static List<SpeedBean> arraySpeedBeanFromData(String str) {
                    Type listType = new TypeToken<ArrayList<SpeedBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed list variant. A missing key gives an empty list rather than null.
                 */
                public static List<SpeedBean> arraySpeedBeanFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<SpeedBean>>() {
                        }.getType();
                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }

                public String getInstructionKey() {
                    return instructionKey;
                }

                public void setInstructionKey(String instructionKey) {
                    this.instructionKey = instructionKey;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getIOType() {
                    return IOType;
                }

                public void setIOType(String IOType) {
                    this.IOType = IOType;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes five strings in declaration order. The Parcel constructor below reads the
                 * same five in the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.instructionKey);
                    dest.writeString(this.step);
                    dest.writeString(this.max);
                    dest.writeString(this.min);
                    dest.writeString(this.IOType);
                }

                public SpeedBean() {
                }

                /**
                 * Mirrors writeToParcel. Adding a field means adding it at the same position on
                 * both sides.
                 */
                protected SpeedBean(Parcel in) {
                    this.instructionKey = in.readString();
                    this.step = in.readString();
                    this.max = in.readString();
                    this.min = in.readString();
                    this.IOType = in.readString();
                }

                public static final Parcelable.Creator<SpeedBean> CREATOR = new Parcelable.Creator<SpeedBean>() {
                    @Override
                    public SpeedBean createFromParcel(Parcel source) {
                        return new SpeedBean(source);
                    }

                    @Override
                    public SpeedBean[] newArray(int size) {
                        return new SpeedBean[size];
                    }
                };
            }
        }
    }

    /**
     * Menu-order section: an instructionKey, an IOType and an ordered list of StepBean. Because
     * the list reuses the XCook step type, both sections share StepBean's JSON keys and Parcel
     * layout.
     */
    public static class MenuOrderBean implements Parcelable {
        private String instructionKey;
        private String IOType;
        /**
         * The list order follows the JSON array order, since Gson fills an ArrayList element by
         * element.
         */
        private List<MenuBean.ProcedureXCookBean.StepBean> procedureOrder;

        public static MenuOrderBean objectFromData(String str) {
            return new Gson().fromJson(str, MenuOrderBean.class);
        }

        public static MenuOrderBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), MenuOrderBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<MenuOrderBean> arrayMenuOrderBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<MenuOrderBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static List<MenuOrderBean> arrayMenuOrderBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<MenuOrderBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        public List<MenuBean.ProcedureXCookBean.StepBean> getProcedureOrder() {
            return procedureOrder;
        }

        public void setProcedureOrder(List<MenuBean.ProcedureXCookBean.StepBean> procedureOrder) {
            this.procedureOrder = procedureOrder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.instructionKey);
            dest.writeString(this.IOType);
            // writeTypedList writes the element count (-1 for a null list) and then each
            // StepBean's fields without class names.
            dest.writeTypedList(this.procedureOrder);
        }

        public MenuOrderBean() {
        }

        protected MenuOrderBean(Parcel in) {
            this.instructionKey = in.readString();
            this.IOType = in.readString();
            // createTypedArrayList reads the list back through StepBean.CREATOR and returns null
            // for the -1 marker. A null procedureOrder therefore stays null here, unlike
            // MenuBean's lists, which come back empty.
            this.procedureOrder = in.createTypedArrayList(MenuBean.ProcedureXCookBean.StepBean.CREATOR);
        }

        public static final Parcelable.Creator<MenuOrderBean> CREATOR = new Parcelable.Creator<MenuOrderBean>() {
            @Override
            public MenuOrderBean createFromParcel(Parcel source) {
                return new MenuOrderBean(source);
            }

            @Override
            public MenuOrderBean[] newArray(int size) {
                return new MenuOrderBean[size];
            }
        };
    }


    /**
     * One alarm entry: an instructionKey/instructionValue pair with its IOType and a description.
     */
    public static class AlarmBean implements Parcelable {
        /**
         * 描述
         */
        private String description;
        private String instructionKey;
        private String instructionValue;
        private String IOType;

        public static AlarmBean objectFromData(String str) {
            return new Gson().fromJson(str, AlarmBean.class);
        }

        public static AlarmBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), AlarmBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<AlarmBean> arrayAlarmBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<AlarmBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Same keyed list behaviour as the other helpers. Because alarm is a list on the root
         * object, this is the form that matches an "alarm" array.
         */
        public static List<AlarmBean> arrayAlarmBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<AlarmBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getInstructionValue() {
            return instructionValue;
        }

        public void setInstructionValue(String instructionValue) {
            this.instructionValue = instructionValue;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four strings in declaration order: description, instructionKey, instructionValue,
         * then IOType.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.description);
            dest.writeString(this.instructionKey);
            dest.writeString(this.instructionValue);
            dest.writeString(this.IOType);
        }

        public AlarmBean() {
        }

        /**
         * Reads the strings in exactly the write order. All four are Strings, so a mismatch would
         * swap values instead of throwing.
         */
        protected AlarmBean(Parcel in) {
            this.description = in.readString();
            this.instructionKey = in.readString();
            this.instructionValue = in.readString();
            this.IOType = in.readString();
        }

        public static final Parcelable.Creator<AlarmBean> CREATOR = new Parcelable.Creator<AlarmBean>() {
            @Override
            public AlarmBean createFromParcel(Parcel source) {
                return new AlarmBean(source);
            }

            @Override
            public AlarmBean[] newArray(int size) {
                return new AlarmBean[size];
            }
        };
    }

    /**
     * Two-string bean used for both the progress field and the speed field of the root object.
     */
    public static class ProgressBean implements Parcelable {

        private String instructionKey;
        private String IOType;

        public static ProgressBean objectFromData(String str) {
            return new Gson().fromJson(str, ProgressBean.class);
        }

        public static ProgressBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), ProgressBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ProgressBean> arrayProgressBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ProgressBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static List<ProgressBean> arrayProgressBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ProgressBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes instructionKey then IOType. The constructor below reads them in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.instructionKey);
            dest.writeString(this.IOType);
        }

        public ProgressBean() {
        }

        protected ProgressBean(Parcel in) {
            this.instructionKey = in.readString();
            this.IOType = in.readString();
        }

        /**
         * The root Parcel constructor reaches this CREATOR twice, once for progress and once for
         * speed, through ProgressBean's class loader.
         */
        public static final Parcelable.Creator<ProgressBean> CREATOR = new Parcelable.Creator<ProgressBean>() {
            @Override
            public ProgressBean createFromParcel(Parcel source) {
                return new ProgressBean(source);
            }

            @Override
            public ProgressBean[] newArray(int size) {
                return new ProgressBean[size];
            }
        };
    }

    /**
     * One special-mode entry: a mode name with an instructionKey/instructionValue pair and an
     * IOType. Its layout matches AlarmBean's, but modeName takes the place of description.
     */
    public static class SpecialModeBean implements Parcelable {
        /**
         * 模式名称
         */
        private String modeName;
        private String instructionKey;
        private String instructionValue;
        private String IOType;

        public static SpecialModeBean objectFromData(String str) {
            return new Gson().fromJson(str, SpecialModeBean.class);
        }

        public static SpecialModeBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), SpecialModeBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<SpecialModeBean> arraySpecialModeBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<SpecialModeBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public static List<SpecialModeBean> arraySpecialModeBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<SpecialModeBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getInstructionValue() {
            return instructionValue;
        }

        public void setInstructionValue(String instructionValue) {
            this.instructionValue = instructionValue;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes modeName first, then the key, the value and IOType.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.modeName);
            dest.writeString(this.instructionKey);
            dest.writeString(this.instructionValue);
            dest.writeString(this.IOType);
        }

        public SpecialModeBean() {
        }

        /**
         * Mirrors writeToParcel field for field.
         */
        protected SpecialModeBean(Parcel in) {
            this.modeName = in.readString();
            this.instructionKey = in.readString();
            this.instructionValue = in.readString();
            this.IOType = in.readString();
        }

        public static final Parcelable.Creator<SpecialModeBean> CREATOR = new Parcelable.Creator<SpecialModeBean>() {
            @Override
            public SpecialModeBean createFromParcel(Parcel source) {
                return new SpecialModeBean(source);
            }

            @Override
            public SpecialModeBean[] newArray(int size) {
                return new SpecialModeBean[size];
            }
        };
    }

    /**
     * One mode entry: a name, a control instruction and a show instruction, plus four image
     * strings.
     */
    public static class ModelsBean implements Parcelable {
        /**
         * 模式名称
         */
        private String modeName;
        private ControlInstructionBean controlInstruction;
        private ControlInstructionBean showInstruction;
        private String outNormalImage;
        private String outSelectImage;
        private String inNormalImage;
        private String inSelectImage;

        public static ModelsBean objectFromData(String str) {
            return new Gson().fromJson(str, ModelsBean.class);
        }

        public static ModelsBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), ModelsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The helper is named arrayModesBeanFromData while the class is ModelsBean. Callers have
         * to use this spelling.
         */
        public static List<ModelsBean> arrayModesBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ModelsBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed list variant. Malformed outer JSON or a missing key gives an empty list.
         */
        public static List<ModelsBean> arrayModesBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ModelsBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public ControlInstructionBean getControlInstruction() {
            return controlInstruction;
        }

        public void setControlInstruction(ControlInstructionBean controlInstruction) {
            this.controlInstruction = controlInstruction;
        }

        public ControlInstructionBean getShowInstruction() {
            return showInstruction;
        }

        public void setShowInstruction(ControlInstructionBean showInstruction) {
            this.showInstruction = showInstruction;
        }

        public String getOutNormalImage() {
            return outNormalImage;
        }

        public void setOutNormalImage(String outNormalImage) {
            this.outNormalImage = outNormalImage;
        }

        public String getOutSelectImage() {
            return outSelectImage;
        }

        public void setOutSelectImage(String outSelectImage) {
            this.outSelectImage = outSelectImage;
        }

        public String getInNormalImage() {
            return inNormalImage;
        }

        public void setInNormalImage(String inNormalImage) {
            this.inNormalImage = inNormalImage;
        }

        public String getInSelectImage() {
            return inSelectImage;
        }

        public void setInSelectImage(String inSelectImage) {
            this.inSelectImage = inSelectImage;
        }

        /**
         * A bare key/value pair with no IOType. It is used for both controlInstruction and
         * showInstruction.
         */
        public static class ControlInstructionBean implements Parcelable {

            private String instructionKey;
            private String instructionValue;

            public static ControlInstructionBean objectFromData(String str) {
                return new Gson().fromJson(str, ControlInstructionBean.class);
            }

            public static ControlInstructionBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), ControlInstructionBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public static List<ControlInstructionBean> arrayControlInstructionBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<ControlInstructionBean>>() {
                }.getType();
                return new Gson().fromJson(str, listType);
            }

            public static List<ControlInstructionBean> arrayControlInstructionBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ControlInstructionBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public String getInstructionKey() {
                return instructionKey;
            }

            public void setInstructionKey(String instructionKey) {
                this.instructionKey = instructionKey;
            }

            public String getInstructionValue() {
                return instructionValue;
            }

            public void setInstructionValue(String instructionValue) {
                this.instructionValue = instructionValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes instructionKey then instructionValue.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.instructionKey);
                dest.writeString(this.instructionValue);
            }

            public ControlInstructionBean() {
            }

            /**
             * Reads both strings in the write order.
             */
            protected ControlInstructionBean(Parcel in) {
                this.instructionKey = in.readString();
                this.instructionValue = in.readString();
            }

            public static final Parcelable.Creator<ControlInstructionBean> CREATOR = new Parcelable.Creator<ControlInstructionBean>() {
                @Override
                public ControlInstructionBean createFromParcel(Parcel source) {
                    return new ControlInstructionBean(source);
                }

                @Override
                public ControlInstructionBean[] newArray(int size) {
                    return new ControlInstructionBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.modeName);
            dest.writeParcelable(this.controlInstruction, flags);
            dest.writeParcelable(this.showInstruction, flags);
            dest.writeString(this.outNormalImage);
            dest.writeString(this.outSelectImage);
            dest.writeString(this.inNormalImage);
            dest.writeString(this.inSelectImage);
        }

        public ModelsBean() {
        }

        /**
         * The two instruction fields share the ControlInstructionBean type. Their read order alone
         * decides which one becomes controlInstruction and which becomes showInstruction.
         */
        protected ModelsBean(Parcel in) {
            this.modeName = in.readString();
            this.controlInstruction = in.readParcelable(ControlInstructionBean.class.getClassLoader());
            this.showInstruction = in.readParcelable(ControlInstructionBean.class.getClassLoader());
            this.outNormalImage = in.readString();
            this.outSelectImage = in.readString();
            this.inNormalImage = in.readString();
            this.inSelectImage = in.readString();
        }

        /**
         * The bare name Creator resolves to Parcelable.Creator because ModelsBean implements
         * Parcelable. It is the same type as the other CREATOR fields.
         */
        public static final Creator<ModelsBean> CREATOR = new Creator<ModelsBean>() {
            @Override
            public ModelsBean createFromParcel(Parcel source) {
                return new ModelsBean(source);
            }

            @Override
            public ModelsBean[] newArray(int size) {
                return new ModelsBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Root layout in order: five strings; progress, speed and menu as Parcelables with class
     * names; the modes, specialMode and alarm typed lists; menuOrder; then useInfos. Typed lists
     * carry no class names, so the constructor must read each list with its own CREATOR. Using the
     * wrong one would misread every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        dest.writeString(this.typeId);
        dest.writeString(this.mainType);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelImage);
        // progress and speed share the ProgressBean type. Only their position in the Parcel tells
        // them apart.
        dest.writeParcelable(this.progress, flags);
        dest.writeParcelable(this.speed, flags);
        dest.writeParcelable(this.menu, flags);
        // writeTypedList writes -1 for a null list and a count followed by the elements otherwise.
        dest.writeTypedList(this.modes);
        dest.writeTypedList(this.specialMode);
        dest.writeTypedList(this.alarm);
        dest.writeParcelable(this.menuOrder, flags);
        dest.writeTypedList(this.useInfos);
    }

    public DevicePoBiJi() {
    }

    /**
     * Reads the root in the same order writeToParcel wrote it.
     */
    protected DevicePoBiJi(Parcel in) {
        this.typeName = in.readString();
        this.typeId = in.readString();
        this.mainType = in.readString();
        this.deviceType = in.readString();
        this.modelImage = in.readString();
        this.progress = in.readParcelable(ProgressBean.class.getClassLoader());
        // Uses ProgressBean's loader because speed is declared as ProgressBean, not as a separate
        // speed type.
        this.speed = in.readParcelable(ProgressBean.class.getClassLoader());
        this.menu = in.readParcelable(MenuBean.class.getClassLoader());
        // createTypedArrayList returns null for the -1 marker. Null modes, specialMode, alarm and
        // useInfos lists therefore stay null across parcelling.
        this.modes = in.createTypedArrayList(ModelsBean.CREATOR);
        this.specialMode = in.createTypedArrayList(SpecialModeBean.CREATOR);
        this.alarm = in.createTypedArrayList(AlarmBean.CREATOR);
        this.menuOrder = in.readParcelable(MenuOrderBean.class.getClassLoader());
        this.useInfos = in.createTypedArrayList(UseInfosBean.CREATOR);
    }

    /**
     * Rebuilds a whole DevicePoBiJi tree when one is read back from a Parcel, for example from a
     * Bundle. It delegates to the protected Parcel constructor, which recurses into the nested
     * beans.
     */
    public static final Parcelable.Creator<DevicePoBiJi> CREATOR = new Parcelable.Creator<DevicePoBiJi>() {
        @Override
        public DevicePoBiJi createFromParcel(Parcel source) {
            return new DevicePoBiJi(source);
        }

        @Override
        public DevicePoBiJi[] newArray(int size) {
            return new DevicePoBiJi[size];
        }
    };

    /**
     * One usage-information entry with an image, a URL and a name, all kept as strings.
     */
    public static class UseInfosBean implements Parcelable {

        private String useInfoImage;
        private String useInfoUrl;
        private String useInfoName;

        public static UseInfosBean objectFromData(String str) {
            return new Gson().fromJson(str, UseInfosBean.class);
        }

        public static UseInfosBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), UseInfosBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<UseInfosBean> arrayUseInfosBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<UseInfosBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed list variant. A missing key gives an empty list rather than null.
         */
        public static List<UseInfosBean> arrayUseInfosBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<UseInfosBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getUseInfoImage() {
            return useInfoImage;
        }

        public void setUseInfoImage(String useInfoImage) {
            this.useInfoImage = useInfoImage;
        }

        public String getUseInfoUrl() {
            return useInfoUrl;
        }

        public void setUseInfoUrl(String useInfoUrl) {
            this.useInfoUrl = useInfoUrl;
        }

        public String getUseInfoName() {
            return useInfoName;
        }

        public void setUseInfoName(String useInfoName) {
            this.useInfoName = useInfoName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.useInfoImage);
            dest.writeString(this.useInfoUrl);
            dest.writeString(this.useInfoName);
        }

        public UseInfosBean() {
        }

        /**
         * Mirrors writeToParcel. All three fields are Strings, so reading them out of order would
         * swap values silently.
         */
        protected UseInfosBean(Parcel in) {
            this.useInfoImage = in.readString();
            this.useInfoUrl = in.readString();
            this.useInfoName = in.readString();
        }

        public static final Parcelable.Creator<UseInfosBean> CREATOR = new Parcelable.Creator<UseInfosBean>() {
            @Override
            public UseInfosBean createFromParcel(Parcel source) {
                return new UseInfosBean(source);
            }

            @Override
            public UseInfosBean[] newArray(int size) {
                return new UseInfosBean[size];
            }
        };
    }
}
