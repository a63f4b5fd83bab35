/*
 * Turns a fridge's JSON description into a tree of beans that Gson fills by reflection. The root
 * fridge object holds string flags, one nested WeiFengJingKongBean with its own air-duct and
 * temperature sub-beans, and lists of cabins, cabin infos, switches, sterilizations and alarms.
 * Every class repeats the same four static factories. Two hand JSON text straight to Gson. The
 * other two first parse an outer object with org.json, take the text stored under the key named by
 * path, and deserialize that. Object factories return null when the outer parse or key lookup
 * fails, while list factories return an empty ArrayList; since no annotations rename anything,
 * each field name is the JSON key it is read from.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root bean for one fridge. Gson builds it through its implicit no-argument constructor and writes
 * each field whose name equals a key of the JSON object, so any key absent from the input leaves
 * that field null. Parsing the root also fills every nested bean below, so the per-class factories
 * are only needed to parse a fragment on its own.
 */
public class DeviceFridge implements Serializable {

    private String fridgeName;
    private String fridgeID;
    /**
     * Kept as text like every flag here. Gson's string adapter accepts a JSON number or boolean
     * for a String field and stores its literal form, so 16 arrives as "16" and true as "true".
     */
    private String fridgeTepSettingValue;
    private String fridgeMac;
    private String fridgeImage;
    private String fridgeFromQD;
    private String fridgeModel;
    /**
     * The has/can flags are Strings, not booleans, so callers must compare text. A JSON true and a
     * JSON "1" give different strings ("true" and "1"), and both differ from a missing key, which
     * gives null.
     */
    private String canScanToLogin;
    private String hasFamilyAlbum;
    private String hasMessageboard;
    private String conflictFreeze;
    private String hasCamera;
    /**
     * A single nested object, not a list. If the key is missing or JSON null, this stays null, and
     * callers have to check before reading floorNum or the air-duct beans.
     */
    private WeiFengJingKongBean weiFengJingKong;
    /**
     * Declared as the List interface, so Gson fills it with an ArrayList. The element type
     * CabinsBean is read from the field's generic signature, so each array entry becomes a
     * CabinsBean rather than a map.
     */
    private List<CabinsBean> cabins;
    private List<CabinInfosBean> cabinInfos;
    private List<SwitchesBean> switches;
    /**
     * The capital S is part of the JSON key. Default Gson matches names exactly, so only a key
     * spelled "Sterilizations" fills this list, and a lowercase "sterilizations" would be skipped
     * as unknown.
     */
    private List<SterilizationsBean> Sterilizations;

    /**
     * Each entry becomes an AlarmsBean. An empty JSON array gives an empty list, while a missing
     * key leaves the field null, so the two cases need different checks.
     */
    private List<AlarmsBean> alarms;

    /**
     * These two flags follow the same string rules as the others but are not printed by the
     * toString below.
     */
    private String hasKeyInspection;
    private String hasIntelligentManager;

    @Override
    public String toString() {
        // List fields print through the lists' toString, which calls each element's toString. The
        // sub-beans of weiFengJingKong and ConflictSwitchesBean have no override, so they print as
        // class name and hash code. Null fields print as null.
        return "DeviceFridge{" +
                "fridgeName='" + fridgeName + '\'' +
                ", fridgeID='" + fridgeID + '\'' +
                ", fridgeTepSettingValue='" + fridgeTepSettingValue + '\'' +
                ", fridgeMac='" + fridgeMac + '\'' +
                ", fridgeImage='" + fridgeImage + '\'' +
                ", fridgeFromQD='" + fridgeFromQD + '\'' +
                ", fridgeModel='" + fridgeModel + '\'' +
                ", canScanToLogin='" + canScanToLogin + '\'' +
                ", hasFamilyAlbum='" + hasFamilyAlbum + '\'' +
                ", hasMessageboard='" + hasMessageboard + '\'' +
                ", conflictFreeze='" + conflictFreeze + '\'' +
                ", hasCamera='" + hasCamera + '\'' +
                ", weiFengJingKong=" + weiFengJingKong +
                ", cabins=" + cabins +
                ", cabinInfos=" + cabinInfos +
                ", switches=" + switches +
                ", Sterilizations=" + Sterilizations +
                ", alarms=" + alarms +
                '}';
    }

    /**
     * 实体类解析
     */
    public static DeviceFridge objectFromData(String data, String path) {

        // data must be a JSON object text, and path is one key looked up literally, so "a.b" means
        // a key with a dot in it, not a nested lookup. Malformed data or a missing key throws
        // JSONException, which ends in the catch below.
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString yields the key's value as text, and Gson rebuilds the bean from that text.
            // Each call makes a new Gson, so calls share no parser state. A JsonSyntaxException
            // from bad inner text is unchecked and is not caught by the JSONException handler.
            return new Gson().fromJson(jsonObject.getString(path), DeviceFridge.class);
        } catch (JSONException e) {
            // The error is only printed to standard error and null comes back, so a caller cannot
            // tell a missing key from malformed outer text. Every caller must null-check the
            // result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the fridge object as the top-level JSON with no wrapper key. Gson returns null for
     * null input. Malformed text surfaces as an unchecked JsonSyntaxException because nothing is
     * caught here.
     */
    public static DeviceFridge objectFromData(String data) {

        return new Gson().fromJson(data, DeviceFridge.class);
    }


    /**
     * List counterpart of objectFromData(data, path). The value under path must be a JSON array of
     * fridge objects.
     */
    public static List<DeviceFridge> arrayDeviceFridgeFromData(String data, String path) {

        try {
            JSONObject jsonObject = new JSONObject(data);

            // The empty anonymous subclass stores ArrayList<DeviceFridge> in its generic
            // superclass, which survives erasure. getType hands that full type to Gson, so the
            // entries become DeviceFridge objects instead of maps.
            Type listType = new TypeToken<ArrayList<DeviceFridge>>() {
            }.getType();

            // Gson walks the array text and returns an ArrayList in the order of the JSON entries.
            // Duplicate entries are kept, and nothing is merged or checked for uniqueness.
            return new Gson().fromJson(jsonObject.getString(path), listType);

        } catch (JSONException e) {
            // Unlike the single-object factory, a failed lookup here yields a new empty ArrayList.
            // A loop over the result then runs zero times, but callers lose any sign that parsing
            // failed.
            e.printStackTrace();
            return new ArrayList<DeviceFridge>();
        }
    }

    /**
     * data itself must be a top-level JSON array, for example [{"fridgeID":"a"},{"fridgeID":"b"}],
     * which gives a two-element list. No exception from Gson is caught here.
     */
    public static List<DeviceFridge> arrayDeviceFridgeFromData(String data) {

        Type listType = new TypeToken<ArrayList<DeviceFridge>>() {
        }.getType();

        return new Gson().fromJson(data, listType);
    }

    /**
     * Plain accessors from here on. Gson writes the fields directly and does not call these
     * setters, so any check or conversion added to a setter will not run while JSON is parsed.
     */
    public String getHasKeyInspection() {
        return hasKeyInspection;
    }

    public void setHasKeyInspection(String hasKeyInspection) {
        this.hasKeyInspection = hasKeyInspection;
    }

    public String getHasIntelligentManager() {
        return hasIntelligentManager;
    }

    public void setHasIntelligentManager(String hasIntelligentManager) {
        this.hasIntelligentManager = hasIntelligentManager;
    }

    public String getFridgeName() {
        return fridgeName;
    }

    public void setFridgeName(String fridgeName) {
        this.fridgeName = fridgeName;
    }

    public String getFridgeID() {
        return fridgeID;
    }

    public void setFridgeID(String fridgeID) {
        this.fridgeID = fridgeID;
    }

    public String getFridgeTepSettingValue() {
        return fridgeTepSettingValue;
    }

    public void setFridgeTepSettingValue(String fridgeTepSettingValue) {
        this.fridgeTepSettingValue = fridgeTepSettingValue;
    }

    public String getFridgeMac() {
        return fridgeMac;
    }

    public void setFridgeMac(String fridgeMac) {
        this.fridgeMac = fridgeMac;
    }

    public String getFridgeImage() {
        return fridgeImage;
    }

    public void setFridgeImage(String fridgeImage) {
        this.fridgeImage = fridgeImage;
    }

    public String getFridgeFromQD() {
        return fridgeFromQD;
    }

    public void setFridgeFromQD(String fridgeFromQD) {
        this.fridgeFromQD = fridgeFromQD;
    }

    public String getFridgeModel() {
        return fridgeModel;
    }

    public void setFridgeModel(String fridgeModel) {
        this.fridgeModel = fridgeModel;
    }

    public String getCanScanToLogin() {
        return canScanToLogin;
    }

    public void setCanScanToLogin(String canScanToLogin) {
        this.canScanToLogin = canScanToLogin;
    }

    public String getHasFamilyAlbum() {
        return hasFamilyAlbum;
    }

    public void setHasFamilyAlbum(String hasFamilyAlbum) {
        this.hasFamilyAlbum = hasFamilyAlbum;
    }

    public String getHasMessageboard() {
        return hasMessageboard;
    }

    public void setHasMessageboard(String hasMessageboard) {
        this.hasMessageboard = hasMessageboard;
    }

    public String getConflictFreeze() {
        return conflictFreeze;
    }

    public void setConflictFreeze(String conflictFreeze) {
        this.conflictFreeze = conflictFreeze;
    }

    public String getHasCamera() {
        return hasCamera;
    }

    public void setHasCamera(String hasCamera) {
        this.hasCamera = hasCamera;
    }

    public WeiFengJingKongBean getWeiFengJingKong() {
        return weiFengJingKong;
    }

    public void setWeiFengJingKong(WeiFengJingKongBean weiFengJingKong) {
        this.weiFengJingKong = weiFengJingKong;
    }

    /**
     * Returns the bean's own list, not a copy, so adding or removing cabins through this reference
     * changes the bean that later readers and toString see.
     */
    public List<CabinsBean> getCabins() {
        return cabins;
    }

    public void setCabins(List<CabinsBean> cabins) {
        this.cabins = cabins;
    }

    public List<CabinInfosBean> getCabinInfos() {
        return cabinInfos;
    }

    public void setCabinInfos(List<CabinInfosBean> cabinInfos) {
        this.cabinInfos = cabinInfos;
    }

    public List<SwitchesBean> getSwitches() {
        return switches;
    }

    public void setSwitches(List<SwitchesBean> switches) {
        this.switches = switches;
    }

    /**
     * Reads the capital-S field. The setter below assigns it without this because the lowercase
     * parameter name already differs from the field.
     */
    public List<SterilizationsBean> getSterilizations() {
        return Sterilizations;
    }

    public void setSterilizations(List<SterilizationsBean> sterilizations) {
        Sterilizations = sterilizations;
    }

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmsBean> p_alarms) {
        this.alarms = p_alarms;
    }

    /**
     * Bean for the single object under weiFengJingKong. Following the sample above its fields,
     * floorNum arrives as the number 1 but is stored as the text "1", and the three sub-objects
     * each become their own nested bean.
     */
    public static class WeiFengJingKongBean implements Serializable {
        /**
         * floorNum : 1
         * airDuctDisplay : {"showCommID":"showTem","showValues":[{"value":2,"status":"s1"},
         * {"value":1,"status":"s2"}]}
         * airDuctSetting : {"settingCommID":"setShowTem","settingValues":[{"value":1,"floor":"1"}]}
         * weiFengJingKongTem : {"jingKongTemValues":[{"name":"净味","type":"T0","redCommID":"WeiOptCommand",
         * "currentTep":"1"},{"name":"变温","type":"T1","redCommID":"BianOptCommand","currentTep":"1"},
         * {"name":"抑菌","type":"T2","redCommID":"RuanOptCommand","currentTep":"1"}]}
         */

        private String floorNum;
        /**
         * Filled from airDuctDisplay. It stays null if that key is absent, and this bean's
         * toString then prints null for it.
         */
        private AirDuctDisplayBean airDuctDisplay;
        private AirDuctSettingBean airDuctSetting;
        /**
         * Wraps the list of entries found under jingKongTemValues. The extra level mirrors the
         * JSON shape, so callers go through getWeiFengJingKongTem().getJingKongTemValues().
         */
        private WeiFengJingKongTemBean weiFengJingKongTem;

        @Override
        public String toString() {
            // Only this level has a custom toString. The three sub-beans print as class name and
            // hash code.
            return "WeiFengJingKongBean{" +
                    "floorNum='" + floorNum + '\'' +
                    ", airDuctDisplay=" + airDuctDisplay +
                    ", airDuctSetting=" + airDuctSetting +
                    ", weiFengJingKongTem=" + weiFengJingKongTem +
                    '}';
        }

        public static WeiFengJingKongBean objectFromData(String data, String path) {

            // Lets this object be read from a larger JSON text on its own, using the key given by
            // path. When the whole fridge is parsed, Gson already fills this bean through the
            // weiFengJingKong field.
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new Gson().fromJson(jsonObject.getString(path), WeiFengJingKongBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                // Same failure contract as the root: a JSON error prints a stack trace and yields
                // null.
                return null;
            }
        }

        public static WeiFengJingKongBean objectFromData(String data) {

            return new Gson().fromJson(data, WeiFengJingKongBean.class);
        }


        public static List<WeiFengJingKongBean> arrayWeiFengJingKongBeanFromData(String data, String path) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                // The TypeToken keeps ArrayList<WeiFengJingKongBean> as the runtime type so the
                // entries are not read as maps.
                Type listType = new TypeToken<ArrayList<WeiFengJingKongBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(path), listType);

            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error the result is an empty list rather than null.
                return new ArrayList<WeiFengJingKongBean>();
            }
        }

        public static List<WeiFengJingKongBean> arrayWeiFengJingKongBeanFromData(String data) {

            // For a top-level JSON array of these objects. A bad array makes Gson throw unchecked
            // from this method.
            Type listType = new TypeToken<ArrayList<WeiFengJingKongBean>>() {
            }.getType();

            return new Gson().fromJson(data, listType);
        }

        /**
         * Text, not a number. A caller that needs the count parses it, and Integer.parseInt throws
         * NumberFormatException on null or on non-digit text.
         */
        public String getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(String floorNum) {
            this.floorNum = floorNum;
        }

        public AirDuctDisplayBean getAirDuctDisplay() {
            return airDuctDisplay;
        }

        public void setAirDuctDisplay(AirDuctDisplayBean airDuctDisplay) {
            this.airDuctDisplay = airDuctDisplay;
        }

        public AirDuctSettingBean getAirDuctSetting() {
            return airDuctSetting;
        }

        public void setAirDuctSetting(AirDuctSettingBean airDuctSetting) {
            this.airDuctSetting = airDuctSetting;
        }

        public WeiFengJingKongTemBean getWeiFengJingKongTem() {
            return weiFengJingKongTem;
        }

        public void setWeiFengJingKongTem(WeiFengJingKongTemBean weiFengJingKongTem) {
            this.weiFengJingKongTem = weiFengJingKongTem;
        }

        /**
         * Bean for airDuctDisplay. It holds one identifier string and a list of value/status
         * pairs, for example two entries giving values "2" and "1" with statuses "s1" and "s2" in
         * the sample.
         */
        public static class AirDuctDisplayBean implements Serializable {
            /**
             * showCommID : showTem
             * showValues : [{"value":2,"status":"s1"},{"value":1,"status":"s2"}]
             */

            private String showCommID;
            /**
             * Entries keep the JSON array order. An empty array gives an empty list and a missing
             * key gives null.
             */
            private List<ShowValuesBean> showValues;

            public static AirDuctDisplayBean objectFromData(String data, String path) {

                // Parses the outer object and extracts the key named by path before deserializing.
                // A JSONException ends in null.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new Gson().fromJson(jsonObject.getString(path), AirDuctDisplayBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public static AirDuctDisplayBean objectFromData(String data) {

                return new Gson().fromJson(data, AirDuctDisplayBean.class);
            }


            public static List<AirDuctDisplayBean> arrayAirDuctDisplayBeanFromData(String data, String path) {

                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // Captures ArrayList<AirDuctDisplayBean> so Gson builds typed entries.
                    Type listType = new TypeToken<ArrayList<AirDuctDisplayBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(path), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Failure gives an empty list here, not null.
                    return new ArrayList<AirDuctDisplayBean>();
                }
            }

            public static List<AirDuctDisplayBean> arrayAirDuctDisplayBeanFromData(String data) {

                // The input must already be a JSON array.
                Type listType = new TypeToken<ArrayList<AirDuctDisplayBean>>() {
                }.getType();

                return new Gson().fromJson(data, listType);
            }

            public String getShowCommID() {
                return showCommID;
            }

            public void setShowCommID(String showCommID) {
                this.showCommID = showCommID;
            }

            /**
             * Returns the live list held by the bean.
             */
            public List<ShowValuesBean> getShowValues() {
                return showValues;
            }

            public void setShowValues(List<ShowValuesBean> showValues) {
                this.showValues = showValues;
            }

            /**
             * A single display entry. The sample's value is the number 2, but the field is a
             * String, so Gson stores "2". Comparing it with an int needs parsing first.
             */
            public static class ShowValuesBean implements Serializable {
                /**
                 * value : 2
                 * status : s1
                 */

                private String value;
                private String status;

                /**
                 * Reads one entry stored under key path of an outer object, or returns null on a
                 * JSON error.
                 */
                public static ShowValuesBean objectFromData(String data, String path) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        return new Gson().fromJson(jsonObject.getString(path), ShowValuesBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                public static ShowValuesBean objectFromData(String data) {

                    return new Gson().fromJson(data, ShowValuesBean.class);
                }


                public static List<ShowValuesBean> arrayShowValuesBeanFromData(String data,
                        String path) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // The type token is needed so Gson knows the list entries are
                        // ShowValuesBean.
                        Type listType = new TypeToken<ArrayList<ShowValuesBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(path), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Falls back to a new empty list when the outer JSON or key is unusable.
                        return new ArrayList<ShowValuesBean>();
                    }
                }

                public static List<ShowValuesBean> arrayShowValuesBeanFromData(String data) {

                    // Expects a JSON array text, for example [{"value":2,"status":"s1"}], which
                    // yields one entry with value "2".
                    Type listType = new TypeToken<ArrayList<ShowValuesBean>>() {
                    }.getType();

                    return new Gson().fromJson(data, listType);
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * Bean for airDuctSetting. One identifier string sits next to a list of value/floor pairs,
         * kept as text exactly as the keys provide them.
         */
        public static class AirDuctSettingBean implements Serializable {
            /**
             * settingCommID : setShowTem
             * settingValues : [{"value":1,"floor":"1"}]
             */

            private String settingCommID;
            /**
             * Ordered as in the JSON array. It is null when the settingValues key is missing.
             */
            private List<SettingValuesBean> settingValues;

            public static AirDuctSettingBean objectFromData(String data, String path) {

                // Uses the same two-stage parse: org.json locates the key, then Gson reads its
                // text.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new Gson().fromJson(jsonObject.getString(path), AirDuctSettingBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public static AirDuctSettingBean objectFromData(String data) {

                return new Gson().fromJson(data, AirDuctSettingBean.class);
            }


            public static List<AirDuctSettingBean> arrayAirDuctSettingBeanFromData(String data,
                    String path) {

                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // Keeps the element type AirDuctSettingBean available to Gson at runtime.
                    Type listType = new TypeToken<ArrayList<AirDuctSettingBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(path), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // An empty list is returned on JSONException.
                    return new ArrayList<AirDuctSettingBean>();
                }
            }

            public static List<AirDuctSettingBean> arrayAirDuctSettingBeanFromData(String data) {

                // For JSON whose top level is an array of these settings.
                Type listType = new TypeToken<ArrayList<AirDuctSettingBean>>() {
                }.getType();

                return new Gson().fromJson(data, listType);
            }

            public String getSettingCommID() {
                return settingCommID;
            }

            public void setSettingCommID(String settingCommID) {
                this.settingCommID = settingCommID;
            }

            public List<SettingValuesBean> getSettingValues() {
                return settingValues;
            }

            public void setSettingValues(List<SettingValuesBean> settingValues) {
                this.settingValues = settingValues;
            }

            /**
             * In the sample, value is the number 1 and floor is the string "1". Both end up as the
             * String "1", so the two compare equal as text even though their JSON types differ.
             */
            public static class SettingValuesBean implements Serializable {
                /**
                 * value : 1
                 * floor : 1
                 */

                private String value;
                private String floor;

                public static SettingValuesBean objectFromData(String data, String path) {

                    // Returns null if data is not a JSON object or lacks the key path.
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        return new Gson().fromJson(jsonObject.getString(path),
                                SettingValuesBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                public static SettingValuesBean objectFromData(String data) {

                    return new Gson().fromJson(data, SettingValuesBean.class);
                }


                public static List<SettingValuesBean> arraySettingValuesBeanFromData(String data,
                        String path) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // The anonymous TypeToken pins the list type to
                        // ArrayList<SettingValuesBean>.
                        Type listType = new TypeToken<ArrayList<SettingValuesBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(path), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An empty list on a JSON error, which callers cannot tell apart from an
                        // empty array.
                        return new ArrayList<SettingValuesBean>();
                    }
                }

                public static List<SettingValuesBean> arraySettingValuesBeanFromData(String data) {

                    // data is read directly as a JSON array.
                    Type listType = new TypeToken<ArrayList<SettingValuesBean>>() {
                    }.getType();

                    return new Gson().fromJson(data, listType);
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getFloor() {
                    return floor;
                }

                public void setFloor(String floor) {
                    this.floor = floor;
                }
            }
        }

        /**
         * Has a single list field and no sample comment of its own. Its JSON shape is the
         * weiFengJingKongTem object in the outer sample, an object holding only jingKongTemValues.
         */
        public static class WeiFengJingKongTemBean implements Serializable {
            /**
             * Stays null if the jingKongTemValues key is absent.
             */
            private List<JingKongTemValuesBean> jingKongTemValues;

            public static WeiFengJingKongTemBean objectFromData(String data, String path) {

                // Parses an outer object and deserializes the text under key path, or returns null
                // on a JSON error.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new Gson().fromJson(jsonObject.getString(path),
                            WeiFengJingKongTemBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public static WeiFengJingKongTemBean objectFromData(String data) {

                return new Gson().fromJson(data, WeiFengJingKongTemBean.class);
            }


            public static List<WeiFengJingKongTemBean> arrayWeiFengJingKongTemBeanFromData(
                    String data, String path) {

                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // Captures the generic list type so entries become WeiFengJingKongTemBean.
                    Type listType = new TypeToken<ArrayList<WeiFengJingKongTemBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(path), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returns an empty list on a JSON error.
                    return new ArrayList<WeiFengJingKongTemBean>();
                }
            }

            public static List<WeiFengJingKongTemBean> arrayWeiFengJingKongTemBeanFromData(String data) {

                // Expects a JSON array at the top level.
                Type listType = new TypeToken<ArrayList<WeiFengJingKongTemBean>>() {
                }.getType();

                return new Gson().fromJson(data, listType);
            }

            public List<JingKongTemValuesBean> getJingKongTemValues() {
                return jingKongTemValues;
            }

            public void setJingKongTemValues(List<JingKongTemValuesBean> jingKongTemValues) {
                this.jingKongTemValues = jingKongTemValues;
            }

            /**
             * One entry of jingKongTemValues. All four keys are copied as text, so currentTep "1"
             * in the sample stays the string "1". Entries keep their array order, and a missing
             * key leaves that field null.
             */
            public static class JingKongTemValuesBean implements Serializable {
                /**
                 * name : 净味
                 * type : T0
                 * redCommID : WeiOptCommand
                 * currentTep : 1
                 */

                private String name;
                private String type;
                private String redCommID;
                private String currentTep;

                public static JingKongTemValuesBean objectFromData(String data, String path) {

                    // Same pattern: the key is looked up with org.json, its text is read with
                    // Gson, and null comes back on JSONException.
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        return new Gson().fromJson(jsonObject.getString(path),
                                JingKongTemValuesBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                public static JingKongTemValuesBean objectFromData(String data) {

                    return new Gson().fromJson(data, JingKongTemValuesBean.class);
                }


                public static List<JingKongTemValuesBean> arrayJingKongTemValuesBeanFromData(
                        String data, String path) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // The TypeToken lets Gson create JingKongTemValuesBean entries rather than
                        // maps.
                        Type listType = new TypeToken<ArrayList<JingKongTemValuesBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(path), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An empty list when the outer text or key fails to parse.
                        return new ArrayList<JingKongTemValuesBean>();
                    }
                }

                public static List<JingKongTemValuesBean> arrayJingKongTemValuesBeanFromData(String data) {

                    // The input must be the JSON array of entries itself.
                    Type listType = new TypeToken<ArrayList<JingKongTemValuesBean>>() {
                    }.getType();

                    return new Gson().fromJson(data, listType);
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

                public String getRedCommID() {
                    return redCommID;
                }

                public void setRedCommID(String redCommID) {
                    this.redCommID = redCommID;
                }

                public String getCurrentTep() {
                    return currentTep;
                }

                public void setCurrentTep(String currentTep) {
                    this.currentTep = currentTep;
                }
            }
        }
    }

    /**
     * Short descriptor for one cabin, with three strings copied by key. It is filled from the
     * cabinInfos array, separately from the detailed CabinsBean entries in cabins.
     */
    public static class CabinInfosBean implements Serializable {
        /**
         * cabinName : 维
         * cabinIcon : c0
         * cabinID : SPA0
         */

        private String cabinName;
        private String cabinIcon;
        private String cabinID;

        @Override
        public String toString() {
            // Prints all three fields, so cabinInfos in the root toString is readable.
            return "CabinInfosBean{" +
                    "cabinName='" + cabinName + '\'' +
                    ", cabinIcon='" + cabinIcon + '\'' +
                    ", cabinID='" + cabinID + '\'' +
                    '}';
        }

        public static CabinInfosBean objectFromData(String data, String path) {

            // Reads one cabin info from key path of an outer object, or returns null on a JSON
            // error.
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new Gson().fromJson(jsonObject.getString(path), CabinInfosBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static CabinInfosBean objectFromData(String data) {

            return new Gson().fromJson(data, CabinInfosBean.class);
        }


        public static List<CabinInfosBean> arrayCabinInfosBeanFromData(String data, String path) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                // The type token carries ArrayList<CabinInfosBean> to Gson.
                Type listType = new TypeToken<ArrayList<CabinInfosBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(path), listType);

            } catch (JSONException e) {
                e.printStackTrace();
                // Falls back to an empty list.
                return new ArrayList<CabinInfosBean>();
            }
        }

        public static List<CabinInfosBean> arrayCabinInfosBeanFromData(String data) {

            // Reads a top-level JSON array of cabin infos.
            Type listType = new TypeToken<ArrayList<CabinInfosBean>>() {
            }.getType();

            return new Gson().fromJson(data, listType);
        }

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
    }

    /**
     * One switch entry. The sample lists a stateFlag key, but this class has no such field, so
     * Gson skips that key. Unknown keys are ignored by default Gson rather than raising an error.
     */
    public static class SwitchesBean implements Serializable {
        /**
         * name : blm
         * type : 0
         * isSwitch : 1
         * className :
         * openCommID : blm
         * closeCommID : blm
         * stateFlag :
         * offIcon : mode_icon_blm_on
         * onIcon : mode_icon_blm_on
         * state : 0
         * conflictSwitches : []
         */

        private String name;
        private String type;
        private String isSwitch;
        private String className;
        private String openCommID;
        private String closeCommID;
        private String offIcon;
        private String onIcon;
        /**
         * The sample gives state as a number 0, which is stored as the string "0".
         */
        private String state;

        /**
         * The element type is unknown, so Gson uses its generic object reading: JSON objects
         * become maps, arrays become lists, and numbers become Double, so 1 turns into 1.0.
         * Contrast CabinsBean, where this list has a typed element.
         */
        private List<?> conflictSwitches;

        @Override
        public String toString() {
            // Prints fields in an order that differs from their declaration order, with the
            // command ids after state.
            return "SwitchesBean{" +
                    "name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", isSwitch='" + isSwitch + '\'' +
                    ", className='" + className + '\'' +
                    ", offIcon='" + offIcon + '\'' +
                    ", onIcon='" + onIcon + '\'' +
                    ", state='" + state + '\'' +
                    ", openCommID='" + openCommID + '\'' +
                    ", closeCommID='" + closeCommID + '\'' +
                    ", conflictSwitches=" + conflictSwitches +
                    '}';
        }

        public static SwitchesBean objectFromData(String data, String path) {

            // Parses the outer object, reads the text under path and deserializes one switch.
            // Returns null on JSONException.
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new Gson().fromJson(jsonObject.getString(path), SwitchesBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static SwitchesBean objectFromData(String data) {

            return new Gson().fromJson(data, SwitchesBean.class);
        }


        public static List<SwitchesBean> arraySwitchesBeanFromData(String data, String path) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                // Captures ArrayList<SwitchesBean> for Gson.
                Type listType = new TypeToken<ArrayList<SwitchesBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(path), listType);

            } catch (JSONException e) {
                e.printStackTrace();
                // An empty list on a JSON error.
                return new ArrayList<SwitchesBean>();
            }
        }

        public static List<SwitchesBean> arraySwitchesBeanFromData(String data) {

            // For a JSON array of switches at the top level.
            Type listType = new TypeToken<ArrayList<SwitchesBean>>() {
            }.getType();

            return new Gson().fromJson(data, listType);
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

        public String getIsSwitch() {
            return isSwitch;
        }

        public void setIsSwitch(String isSwitch) {
            this.isSwitch = isSwitch;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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


        /**
         * Elements are untyped, so callers have to cast each one to the map, list or boxed value
         * that Gson produced.
         */
        public List<?> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<?> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
        }
    }

    /**
     * The detailed bean for one cabin. Like the others, every scalar is a String even where the
     * sample has numbers, so "currentTep" 1 becomes "1".
     */
    public static class CabinsBean implements Serializable {
        /**
         * type : 0
         * name : 维-0
         * isSwitch : 0
         * className : WeiArea
         * offIcon :
         * onIcon :
         * redCommID : WeiSetswitch
         * setCommID :
         * dwRedCommID : WeiOptCommand
         * currentTep : 1
         * settingTep : 1
         * min :
         * max :
         * step :
         * isDW : 0
         * tempList : []
         * dangwList : ["WeiZhiLeng","WeiQuRe","WeiDiWen","WeiBaoXian","WeiZhiDong","WeiDongJiang"]
         * conflictSwitches : []
         */

        private String type;
        private String name;
        private String isSwitch;
        private String className;
        private String offIcon;
        private String onIcon;
        private String redCommID;
        private String setCommID;
        private String dwRedCommID;
        private String currentTep;
        private String settingTep;
        /**
         * min, max and step are text. A caller wanting numbers must parse them, and a failed parse
         * throws NumberFormatException, so a guard is needed before using them for arithmetic.
         */
        private String min;
        private String max;
        private String step;
        private String isDW;
        /**
         * Untyped list: any numbers inside become Double through Gson's generic reading.
         */
        private List<?> tempList;
        /**
         * Typed as strings, so each array element is read as text and the order from the JSON is
         * kept.
         */
        private List<String> dangwList;
        /**
         * Typed here, unlike the untyped conflictSwitches in SwitchesBean and SterilizationsBean,
         * so each entry becomes a ConflictSwitchesBean with name, type and conflictState.
         */
        private List<ConflictSwitchesBean> conflictSwitches;
        /**
         * Not in the sample above. It is filled only when the JSON carries a foodManType key and
         * is otherwise null.
         */
        private String foodManType;

        @Override
        public String toString() {
            // The conflictSwitches entries print as class name and hash code, because
            // ConflictSwitchesBean has no toString.
            return "CabinsBean{" +
                    "type='" + type + '\'' +
                    ", foodManType='" + foodManType + '\'' +
                    ", name='" + name + '\'' +
                    ", isSwitch='" + isSwitch + '\'' +
                    ", className='" + className + '\'' +
                    ", offIcon='" + offIcon + '\'' +
                    ", onIcon='" + onIcon + '\'' +
                    ", redCommID='" + redCommID + '\'' +
                    ", setCommID='" + setCommID + '\'' +
                    ", dwRedCommID='" + dwRedCommID + '\'' +
                    ", currentTep='" + currentTep + '\'' +
                    ", settingTep='" + settingTep + '\'' +
                    ", min='" + min + '\'' +
                    ", max='" + max + '\'' +
                    ", step='" + step + '\'' +
                    ", isDW='" + isDW + '\'' +
                    ", tempList=" + tempList +
                    ", dangwList=" + dangwList +
                    ", conflictSwitches=" + conflictSwitches +
                    '}';
        }

        public static CabinsBean objectFromData(String data, String path) {

            // Reads one cabin from key path of an outer object, returning null when org.json
            // fails.
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new Gson().fromJson(jsonObject.getString(path), CabinsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static CabinsBean objectFromData(String data) {

            return new Gson().fromJson(data, CabinsBean.class);
        }


        public static List<CabinsBean> arrayCabinsBeanFromData(String data, String path) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                // Keeps ArrayList<CabinsBean> as the element type Gson builds.
                Type listType = new TypeToken<ArrayList<CabinsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(path), listType);

            } catch (JSONException e) {
                e.printStackTrace();
                // Returns an empty list on JSONException.
                return new ArrayList<CabinsBean>();
            }
        }

        public static List<CabinsBean> arrayCabinsBeanFromData(String data) {

            // The input must be a JSON array of cabins.
            Type listType = new TypeToken<ArrayList<CabinsBean>>() {
            }.getType();

            return new Gson().fromJson(data, listType);
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFoodManType() {
            return foodManType;
        }

        public void setFoodManType(String foodManType) {
            this.foodManType = foodManType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsSwitch() {
            return isSwitch;
        }

        public void setIsSwitch(String isSwitch) {
            this.isSwitch = isSwitch;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

        public String getDwRedCommID() {
            return dwRedCommID;
        }

        public void setDwRedCommID(String dwRedCommID) {
            this.dwRedCommID = dwRedCommID;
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

        public String getIsDW() {
            return isDW;
        }

        public void setIsDW(String isDW) {
            this.isDW = isDW;
        }

        public List<?> getTempList() {
            return tempList;
        }

        public void setTempList(List<?> tempList) {
            this.tempList = tempList;
        }

        public List<String> getDangwList() {
            return dangwList;
        }

        public void setDangwList(List<String> dangwList) {
            this.dangwList = dangwList;
        }

        /**
         * Returns the live list, whose entries are typed beans rather than maps.
         */
        public List<ConflictSwitchesBean> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<ConflictSwitchesBean> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
        }

        /**
         * One entry of a cabin's conflictSwitches list. It has three string fields copied by key
         * and nothing else, so any other key in an entry is dropped.
         */
        public static class ConflictSwitchesBean implements Serializable {

            private String name;
            private String type;
            private String conflictState;

            public static ConflictSwitchesBean objectFromData(String data, String path) {

                // Parses the outer object and deserializes the text under path. JSON errors give
                // null.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new Gson().fromJson(jsonObject.getString(path),
                            ConflictSwitchesBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public static ConflictSwitchesBean objectFromData(String data) {

                return new Gson().fromJson(data, ConflictSwitchesBean.class);
            }


            public static List<ConflictSwitchesBean> arrayConflictSwitchesBeanFromData(
                    String data, String path) {

                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // Pins the list type so entries become ConflictSwitchesBean.
                    Type listType = new TypeToken<ArrayList<ConflictSwitchesBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(path), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // An empty list when the outer JSON or key is unusable.
                    return new ArrayList<ConflictSwitchesBean>();
                }
            }

            public static List<ConflictSwitchesBean> arrayConflictSwitchesBeanFromData(String data) {

                // Reads a top-level JSON array of conflict entries.
                Type listType = new TypeToken<ArrayList<ConflictSwitchesBean>>() {
                }.getType();

                return new Gson().fromJson(data, listType);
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

            public String getConflictState() {
                return conflictState;
            }

            public void setConflictState(String conflictState) {
                this.conflictState = conflictState;
            }
        }
    }

    /**
     * Sterilization entry. Unlike SwitchesBean it declares stateFlag, so that key is kept here.
     * The sample's currentTime 45 becomes the string "45".
     */
    public static class SterilizationsBean implements Serializable {
        /**
         * name : 杀菌
         * type : 0
         * isSwitch : 1
         * className :
         * offIcon : mode_shajun_off
         * onIcon : mode_shajun_on
         * state : 0
         * stateFlag :
         * openCommID : shajun
         * closeCommID : shajun
         * currentTime : 45
         * circleTimes : ["30","60","90","120","150","180"]
         * conflictSwitches : []
         */

        private String name;
        private String type;
        private String isSwitch;
        private String className;
        private String offIcon;
        private String onIcon;
        private String state;
        private String stateFlag;
        private String openCommID;
        private String closeCommID;
        /**
         * Text, so comparing it with circleTimes entries works as string equality: "45" matches no
         * entry in the sample list.
         */
        private String currentTime;
        /**
         * Strings in array order, for example "30" first and "180" last in the sample. Sorting or
         * numeric work needs parsing.
         */
        private List<String> circleTimes;
        /**
         * Untyped, so Gson's generic reading applies to whatever the array holds.
         */
        private List<?> conflictSwitches;

        @Override
        public String toString() {
            return "SterilizationsBean{" +
                    "name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", isSwitch='" + isSwitch + '\'' +
                    ", className='" + className + '\'' +
                    ", offIcon='" + offIcon + '\'' +
                    ", onIcon='" + onIcon + '\'' +
                    ", state='" + state + '\'' +
                    ", stateFlag='" + stateFlag + '\'' +
                    ", openCommID='" + openCommID + '\'' +
                    ", closeCommID='" + closeCommID + '\'' +
                    ", currentTime='" + currentTime + '\'' +
                    ", circleTimes=" + circleTimes +
                    ", conflictSwitches=" + conflictSwitches +
                    '}';
        }

        public static SterilizationsBean objectFromData(String data, String path) {

            // Reads one sterilization bean from key path, or returns null on a JSON error.
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new Gson().fromJson(jsonObject.getString(path), SterilizationsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static SterilizationsBean objectFromData(String data) {

            return new Gson().fromJson(data, SterilizationsBean.class);
        }


        public static List<SterilizationsBean> arraySterilizationsBeanFromData(String data, String path) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                // Supplies ArrayList<SterilizationsBean> to Gson.
                Type listType = new TypeToken<ArrayList<SterilizationsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(path), listType);

            } catch (JSONException e) {
                e.printStackTrace();
                // Returns an empty list when the outer parse or key lookup fails.
                return new ArrayList<SterilizationsBean>();
            }
        }

        public static List<SterilizationsBean> arraySterilizationsBeanFromData(String data) {

            // Expects a top-level JSON array.
            Type listType = new TypeToken<ArrayList<SterilizationsBean>>() {
            }.getType();

            return new Gson().fromJson(data, listType);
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

        public String getIsSwitch() {
            return isSwitch;
        }

        public void setIsSwitch(String isSwitch) {
            this.isSwitch = isSwitch;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

        public String getStateFlag() {
            return stateFlag;
        }

        public void setStateFlag(String stateFlag) {
            this.stateFlag = stateFlag;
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

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public List<String> getCircleTimes() {
            return circleTimes;
        }

        public void setCircleTimes(List<String> circleTimes) {
            this.circleTimes = circleTimes;
        }

        public List<?> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<?> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
        }
    }

    /**
     * Alarm entry. isShow is a primitive boolean, so a missing key leaves it false rather than
     * null. alarmInfo is whatever text the key holds and is not interpreted here.
     */
    public static class AlarmsBean implements Serializable {
        /**
         * commId : AlarmCode
         * alarmInfo : [[maxTip]]
         * isShow : true
         */
        private boolean isShow;
        private String commId;
        private String alarmInfo;

        @Override
        public String toString() {
            // The printed label is CommonAlarm, not AlarmsBean, which matters when searching log
            // output.
            return "CommonAlarm{" +
                    "commId='" + commId + '\'' +
                    ", alarmInfo='" + alarmInfo + '\'' +
                    ", isShow=" + isShow +
                    '}';
        }

        public static AlarmsBean objectFromData(String data, String path) {

            // Parses the outer object, reads the text under path and deserializes one alarm, or
            // returns null on JSONException.
            try {
                JSONObject jsonObject = new JSONObject(data);
                return new Gson().fromJson(jsonObject.getString(path), AlarmsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static AlarmsBean objectFromData(String data) {

            return new Gson().fromJson(data, AlarmsBean.class);
        }


        public static List<AlarmsBean> arrayAlarmsBeanFromData(String data, String path) {

            try {
                JSONObject jsonObject = new JSONObject(data);

                // Captures ArrayList<AlarmsBean> for Gson.
                Type listType = new TypeToken<ArrayList<AlarmsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(path), listType);

            } catch (JSONException e) {
                e.printStackTrace();
                // Falls back to an empty list.
                return new ArrayList<AlarmsBean>();
            }
        }

        public static List<AlarmsBean> arrayAlarmsBeanFromData(String data) {

            // data must be a JSON array of alarms.
            Type listType = new TypeToken<ArrayList<AlarmsBean>>() {
            }.getType();

            return new Gson().fromJson(data, listType);
        }

        public String getCommId() {
            return commId;
        }

        public void setCommId(String commId) {
            this.commId = commId;
        }

        public String getAlarmInfo() {
            return alarmInfo;
        }

        public void setAlarmInfo(String alarmInfo) {
            this.alarmInfo = alarmInfo;
        }

        /**
         * The getter name adds "is" to the field name isShow. Gson does not use it, because it
         * reads the isShow key straight into the field.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
    }
}
