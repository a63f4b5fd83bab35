/*
 * Models a kettle device description that arrives as JSON and is passed between Android components
 * as a Parcelable. Gson fills the object tree by matching private field names to JSON keys. Input
 * is either a whole JSON text or the text that org.json finds under one key of an outer object,
 * and the list variants use a TypeToken so each element keeps its bean type. The root DeviceKettle
 * holds a ProtocolStandardBean, a FunctionCodedFormatsBean grouping fourteen function entries that
 * each start with a name, code and frame type, a ResultInfoBean and two lists of
 * FunctionModelsBean. Most leaf protocol values reuse StartCodeBean, a pair of name and length
 * strings, while parcelling walks the same tree: each writeToParcel writes its fields in a fixed
 * order that its Parcel constructor must read back in the same order.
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
 * Root bean, built either by the static factories below through Gson or from a Parcel through
 * CREATOR. Gson matches JSON keys to the private field names exactly, ignores keys it has no field
 * for, and leaves a field null when its key is absent. So after parsing, no member of the tree is
 * guaranteed to be non-null. Nothing here checks values; every string is stored exactly as the
 * JSON delivered it.
 */
public class DeviceKettle implements Parcelable {

    /**
     * The four plain strings are the first four values in the parcel, written and read in the
     * order typeId, mainType, deviceType, modelImage. Renaming one of these fields changes the
     * JSON key Gson looks for, so parsing would silently stop filling it.
     */
    private String typeId;
    private String mainType;
    private String deviceType;
    private String modelImage;
    /**
     * Nested bean written with writeParcelable, which stores a null marker when the field is null,
     * so a missing protocolStandard survives a parcel round trip as null.
     */
    private ProtocolStandardBean protocolStandard;
    /**
     * Groups the per-function entries; like protocolStandard, it is null after parsing when the
     * JSON has no functionCodedFormats key.
     */
    private FunctionCodedFormatsBean functionCodedFormats;
    /**
     * Parcelled after functionCodedFormats and before the two lists. Its own errorInfos list
     * follows the same empty-after-round-trip rule as the lists below.
     */
    private ResultInfoBean resultInfo;
    /**
     * Parcelled with writeList. The Parcel constructor always starts from a new empty ArrayList
     * and appends into it, so a list that was null before parcelling comes back empty. After Gson
     * parsing, by contrast, it stays null when the key is absent.
     */
    private List<FunctionModelsBean> functionModels;
    /**
     * Same element type and parcel handling as functionModels, filled from the insulationModels
     * key. It is written right after functionModels, so the two readList calls in the Parcel
     * constructor must keep that order or each list would receive the other's elements.
     */
    private List<FunctionModelsBean> insulationModels;//保温

    /**
     * Maps a whole JSON object text directly onto a new DeviceKettle. Gson returns null for null
     * or empty input. Malformed text, or a value of the wrong shape, throws an unchecked
     * JsonSyntaxException, which nothing here catches. Example: {"typeId":"7","deviceType":"k"}
     * yields typeId "7", deviceType "k" and every other field null.
     */
    public static DeviceKettle objectFromData(String str) {
        return new Gson().fromJson(str, DeviceKettle.class);
    }

    /**
     * Two-stage parse for a kettle nested one level down. org.json reads the outer object,
     * getString returns the value under key as text (a nested object is turned back into its JSON
     * text), and Gson maps that text. Example: for {"data":{"typeId":"7"}} and key "data", the
     * result has typeId "7". A missing key, or outer text that is not a JSON object, raises
     * JSONException.
     */
    public static DeviceKettle objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), DeviceKettle.class);
        } catch (JSONException e) {
            // The exception is only printed to standard error; control then falls through to the
            // null return below.
            e.printStackTrace();
        }
        // Null here means the outer parse or key lookup failed, so callers need a null check. The
        // keyed list variant answers the same failure with an empty list instead.
        return null;
    }

    /**
     * Parses text that must be a JSON array of kettle objects. The anonymous TypeToken subclass
     * keeps the full type ArrayList<DeviceKettle> at runtime, which a class literal cannot carry
     * because of erasure. With a plain List type, Gson would fill the list with generic maps
     * instead of kettles. Null or empty input gives null, not an empty list.
     */
    public static List<DeviceKettle> arrayDeviceKettleFromData(String str) {
        Type listType = new TypeToken<ArrayList<DeviceKettle>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Keyed form of the array parse: the outer text must be a JSON object, and the value under key
     * must be a JSON array. For {"list":[{"typeId":"1"},{"typeId":"2"}]} and key "list", getString
     * yields the array text and Gson returns two kettles with typeIds "1" and "2".
     */
    public static List<DeviceKettle> arrayDeviceKettleFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<DeviceKettle>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException. Because an empty list is returned, a caller cannot
        // tell a failed lookup from an empty array by the result alone.
        return new ArrayList();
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

    public ProtocolStandardBean getProtocolStandard() {
        return protocolStandard;
    }

    public void setProtocolStandard(ProtocolStandardBean protocolStandard) {
        this.protocolStandard = protocolStandard;
    }

    public FunctionCodedFormatsBean getFunctionCodedFormats() {
        return functionCodedFormats;
    }

    public void setFunctionCodedFormats(FunctionCodedFormatsBean functionCodedFormats) {
        this.functionCodedFormats = functionCodedFormats;
    }

    public ResultInfoBean getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfoBean resultInfo) {
        this.resultInfo = resultInfo;
    }

    public List<FunctionModelsBean> getFunctionModels() {
        return functionModels;
    }

    /**
     * Stores the caller's list object itself rather than a copy, so later edits to that list show
     * through getFunctionModels and in the next writeToParcel.
     */
    public void setFunctionModels(List<FunctionModelsBean> functionModels) {
        this.functionModels = functionModels;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when parsing found no
     * insulationModels key, but empty rather than null on an object freshly rebuilt from a Parcel.
     */
    public List<FunctionModelsBean> getInsulationModels() {
        return insulationModels;
    }

    public void setInsulationModels(List<FunctionModelsBean> insulationModels) {
        this.insulationModels = insulationModels;
    }

    /**
     * Groups three protocol entries: a full MessageHeaderBean, plus serviceContent and checkDigit.
     * The last two reuse MessageHeaderBean.StartCodeBean, so each carries only a name and a length
     * string.
     */
    public static class ProtocolStandardBean implements Parcelable {

        private MessageHeaderBean messageHeader;
        private MessageHeaderBean.StartCodeBean serviceContent;
        private MessageHeaderBean.StartCodeBean checkDigit;

        /**
         * Gson creates the bean through this no-argument constructor and then sets fields by
         * reflection. The protected Parcel constructor further down is reached only through
         * CREATOR.
         */
        public ProtocolStandardBean() {
        }

        /**
         * Maps a JSON object whose keys are messageHeader, serviceContent and checkDigit. Each
         * nested object becomes the matching bean, and absent keys stay null.
         */
        public static ProtocolStandardBean objectFromData(String str) {
            return new Gson().fromJson(str, ProtocolStandardBean.class);
        }

        /**
         * Same two-stage parse as the root's keyed factory: the protocol object is read from under
         * key in an outer object. A JSONException from a missing key or non-object text ends in
         * the null return below.
         */
        public static ProtocolStandardBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ProtocolStandardBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Array form; the TypeToken fixes the element type to ProtocolStandardBean, so Gson builds
         * beans rather than maps. Null or empty input gives null.
         */
        public static List<ProtocolStandardBean> arrayProtocolStandardBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ProtocolStandardBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed array form: the value under key must be a JSON array, otherwise Gson throws. Only
         * org.json failures reach the catch.
         */
        public static List<ProtocolStandardBean> arrayProtocolStandardBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ProtocolStandardBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Empty list on a JSONException, in contrast to the null returned by the keyed object
            // parse above.
            return new ArrayList();
        }

        public MessageHeaderBean getMessageHeader() {

            return messageHeader;
        }

        public void setMessageHeader(MessageHeaderBean messageHeader) {
            this.messageHeader = messageHeader;
        }

        public MessageHeaderBean.StartCodeBean getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(MessageHeaderBean.StartCodeBean serviceContent) {
            this.serviceContent = serviceContent;
        }

        public MessageHeaderBean.StartCodeBean getCheckDigit() {

            return checkDigit;
        }

        public void setCheckDigit(MessageHeaderBean.StartCodeBean checkDigit) {
            this.checkDigit = checkDigit;
        }

        /**
         * Returns 0 because no field holds a file descriptor; every bean in the tree returns 0 for
         * the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three nested beans in the order header, service content, check digit.
         * writeParcelable records the runtime class name before each bean's own data, or a null
         * marker, so the reader can rebuild nulls and find the right CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.messageHeader, flags);
            dest.writeParcelable(this.serviceContent, flags);
            dest.writeParcelable(this.checkDigit, flags);
        }

        /**
         * Must read in exactly the write order. serviceContent and checkDigit have the same type,
         * so swapping their reads would not fail; it would silently exchange their values. The
         * class loader passed to readParcelable is used to locate each nested class, and its
         * CREATOR, from the name stored in the parcel.
         */
        protected ProtocolStandardBean(Parcel in) {
            this.messageHeader = in.readParcelable(MessageHeaderBean.class.getClassLoader());
            this.serviceContent = in.readParcelable(MessageHeaderBean.StartCodeBean.class.getClassLoader());
            this.checkDigit = in.readParcelable(MessageHeaderBean.StartCodeBean.class.getClassLoader());
        }

        /**
         * Android finds this public static final field by its name CREATOR when unparcelling;
         * without it the framework cannot rebuild the bean. newArray only allocates an array of
         * nulls of the requested size.
         */
        public static final Creator<ProtocolStandardBean> CREATOR = new Creator<ProtocolStandardBean>() {
            @Override
            public ProtocolStandardBean createFromParcel(Parcel source) {
                return new ProtocolStandardBean(source);
            }

            @Override
            public ProtocolStandardBean[] newArray(int size) {
                return new ProtocolStandardBean[size];
            }
        };

        /**
         * Eight header entries, each a StartCodeBean name and length pair. The declaration order
         * of the fields below is also their parcel order.
         */
        public static class MessageHeaderBean implements Parcelable {

            private StartCodeBean startCode;
            private StartCodeBean frameLength;
            private StartCodeBean frameType;
            private StartCodeBean encryptionType;
            /**
             * Filled only from a JSON key spelled exactly imem; like every field here, it is
             * matched by its literal name.
             */
            private StartCodeBean imem;
            private StartCodeBean frameNum;
            private StartCodeBean functionNum;
            private StartCodeBean reservedField;

            /**
             * No-argument constructor used by Gson before it fills the eight fields by reflection.
             */
            public MessageHeaderBean() {
            }

            /**
             * Declared before the factories here, but it follows the usual rule: the eight reads
             * follow the eight writes in writeToParcel further down, startCode first and
             * reservedField last. A ninth field would need a matching write and read at the same
             * position in both places.
             */
            protected MessageHeaderBean(Parcel in) {
                startCode = in.readParcelable(StartCodeBean.class.getClassLoader());
                frameLength = in.readParcelable(StartCodeBean.class.getClassLoader());
                frameType = in.readParcelable(StartCodeBean.class.getClassLoader());
                encryptionType = in.readParcelable(StartCodeBean.class.getClassLoader());
                imem = in.readParcelable(StartCodeBean.class.getClassLoader());
                frameNum = in.readParcelable(StartCodeBean.class.getClassLoader());
                functionNum = in.readParcelable(StartCodeBean.class.getClassLoader());
                reservedField = in.readParcelable(StartCodeBean.class.getClassLoader());
            }

            /**
             * Placed right after the Parcel constructor it calls. It is also what
             * ProtocolStandardBean's Parcel constructor reaches when it reads messageHeader with
             * readParcelable.
             */
            public static final Creator<MessageHeaderBean> CREATOR = new Creator<MessageHeaderBean>() {
                @Override
                public MessageHeaderBean createFromParcel(Parcel in) {
                    return new MessageHeaderBean(in);
                }

                @Override
                public MessageHeaderBean[] newArray(int size) {
                    return new MessageHeaderBean[size];
                }
            };

            /**
             * Maps a header object directly. Each of the eight keys must hold a nested object with
             * name and length; if a key holds a plain string instead, Gson throws.
             */
            public static MessageHeaderBean objectFromData(String str) {
                return new Gson().fromJson(str, MessageHeaderBean.class);
            }

            /**
             * Header taken from under key in an outer JSON object; returns null when that key is
             * missing or the outer text is not an object.
             */
            public static MessageHeaderBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), MessageHeaderBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form for a JSON array of headers; null or empty input gives null.
             */
            public static List<MessageHeaderBean> arrayMessageHeaderBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<MessageHeaderBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list when org.json cannot parse the outer text or
             * find key.
             */
            public static List<MessageHeaderBean> arrayMessageHeaderBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<MessageHeaderBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public StartCodeBean getStartCode() {
                return startCode;
            }

            public void setStartCode(StartCodeBean startCode) {
                this.startCode = startCode;
            }

            public StartCodeBean getFrameLength() {
                return frameLength;
            }

            public void setFrameLength(StartCodeBean frameLength) {
                this.frameLength = frameLength;
            }

            public StartCodeBean getFrameType() {
                return frameType;
            }

            public void setFrameType(StartCodeBean frameType) {
                this.frameType = frameType;
            }

            public StartCodeBean getEncryptionType() {
                return encryptionType;
            }

            public void setEncryptionType(StartCodeBean encryptionType) {
                this.encryptionType = encryptionType;
            }

            public StartCodeBean getImem() {
                return imem;
            }

            public void setImem(StartCodeBean imem) {
                this.imem = imem;
            }

            public StartCodeBean getFrameNum() {
                return frameNum;
            }

            public void setFrameNum(StartCodeBean frameNum) {
                this.frameNum = frameNum;
            }

            public StartCodeBean getFunctionNum() {
                return functionNum;
            }

            public void setFunctionNum(StartCodeBean functionNum) {
                this.functionNum = functionNum;
            }

            public StartCodeBean getReservedField() {
                return reservedField;
            }

            public void setReservedField(StartCodeBean reservedField) {
                this.reservedField = reservedField;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Eight writes from startCode to reservedField. Each nested pair is tagged with its
             * class name, so a null entry costs only a null marker and keeps the reader aligned.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.startCode, flags);
                dest.writeParcelable(this.frameLength, flags);
                dest.writeParcelable(this.frameType, flags);
                dest.writeParcelable(this.encryptionType, flags);
                dest.writeParcelable(this.imem, flags);
                dest.writeParcelable(this.frameNum, flags);
                dest.writeParcelable(this.functionNum, flags);
                dest.writeParcelable(this.reservedField, flags);
            }

            /**
             * Leaf used throughout the tree wherever an entry is given as a name and a length.
             * That covers the header fields, serviceContent, checkDigit, the message fields of the
             * function entries, and ResultInfoBean's success and failure. Both values stay
             * strings: Gson reads a JSON number into a String field as its text, so
             * {"name":"a","length":2} gives length "2", and callers must parse it before doing
             * arithmetic.
             */
            public static class StartCodeBean implements Parcelable {

                private String name;
                /**
                 * Kept as text even when the JSON holds a number. An empty or non-numeric value
                 * passes through unchanged, so any numeric use by a caller must handle parse
                 * failures itself.
                 */
                private String length;

                /**
                 * Gson creates every StartCodeBean in the tree through this constructor before
                 * setting name and length.
                 */
                public StartCodeBean() {
                }

                /**
                 * Reads name, then length, mirroring writeToParcel. readString returns null where
                 * null was written, so absent values stay absent after a round trip.
                 */
                protected StartCodeBean(Parcel in) {
                    name = in.readString();
                    length = in.readString();
                }

                /**
                 * Every StartCodeBean field elsewhere in the tree is rebuilt through this CREATOR
                 * when its parent calls readParcelable.
                 */
                public static final Creator<StartCodeBean> CREATOR = new Creator<StartCodeBean>() {
                    @Override
                    public StartCodeBean createFromParcel(Parcel in) {
                        return new StartCodeBean(in);
                    }

                    @Override
                    public StartCodeBean[] newArray(int size) {
                        return new StartCodeBean[size];
                    }
                };

                /**
                 * Maps one name and length object; extra keys are ignored and missing ones stay
                 * null.
                 */
                public static StartCodeBean objectFromData(String str) {
                    return new Gson().fromJson(str, StartCodeBean.class);
                }

                /**
                 * Reads the pair stored under key in an outer object. For example, key "startCode"
                 * in {"startCode":{"name":"a","length":"1"}} gives name "a" and length "1"; a
                 * JSONException leads to null.
                 */
                public static StartCodeBean objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), StartCodeBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; the TypeToken keeps the element type as StartCodeBean, so each
                 * element is a bean and not a map.
                 */
                public static List<StartCodeBean> arrayStartCodeBeanFromData(String str) {
                    Type listType = new TypeToken<ArrayList<StartCodeBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form, returning an empty list when org.json fails.
                 */
                public static List<StartCodeBean> arrayStartCodeBeanFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<StartCodeBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLength() {
                    return length;
                }

                public void setLength(String length) {
                    this.length = length;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the two strings inline. Unlike its parents, this leaf writes no nested
                 * parcelable, so its layout is just two strings.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                    dest.writeString(this.length);
                }
            }
        }
    }

    /**
     * Holds fourteen function entries keyed by their JSON names. Several keys share a type:
     * stopBoilingWater, suspensionBoilingWater and continueBoilingWater all use
     * SetBoiledWaterBean, and resetting uses SetAppointmentBean. Each of those is therefore filled
     * with the same field set as setBoiledWater or setAppointment.
     */
    public static class FunctionCodedFormatsBean implements Parcelable {

        /**
         * Each of the fourteen fields is filled from the JSON key of the same name. An absent key
         * leaves only its own field null, and the rest still parse.
         */
        private HeartbeatPacketBean heartbeatPacket;
        private DeviceStatusBean deviceStatus;
        private SetBoiledWaterBean setBoiledWater;
        /**
         * This field and the next two reuse SetBoiledWaterBean, so each accepts the same
         * eleven-entry transmitMessage as setBoiledWater, whether or not the JSON supplies all of
         * it.
         */
        private SetBoiledWaterBean stopBoilingWater;
        private SetBoiledWaterBean suspensionBoilingWater;
        private SetBoiledWaterBean continueBoilingWater;
        private InsulationSettingBean insulationSetting;
        private StewSettingBean stewSetting;
        private SetAppointmentBean setAppointment;
        private CancelAppointmentBean cancelAppointment;
        private ResetBrewingTimeBean resetBrewingTime;
        private SelectAppointmentBean selectAppointment;
        /**
         * Reuses SetAppointmentBean, and with it the thirteen-entry appointment message. It is
         * parcelled thirteenth, just before resetBrewingTem.
         */
        private SetAppointmentBean resetting;
        private ResetBrewingTemBean resetBrewingTem;

        /**
         * Gson constructs the group through this constructor and then fills whichever of the
         * fourteen keys are present.
         */
        public FunctionCodedFormatsBean() {
        }

        /**
         * Maps a JSON object whose keys name the functions directly onto the fourteen fields. A
         * function entry holding something other than an object makes Gson throw.
         */
        public static FunctionCodedFormatsBean objectFromData(String str) {
            return new Gson().fromJson(str, FunctionCodedFormatsBean.class);
        }

        /**
         * Keyed form: the function group is read from under key in an outer object. A missing key
         * or non-object outer text yields null.
         */
        public static FunctionCodedFormatsBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), FunctionCodedFormatsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Array form over a JSON array of function groups; null or empty input gives null.
         */
        public static List<FunctionCodedFormatsBean> arrayFunctionCodedFormatsBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<FunctionCodedFormatsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed array form; returns an empty list when the outer parse or key lookup fails.
         */
        public static List<FunctionCodedFormatsBean> arrayFunctionCodedFormatsBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<FunctionCodedFormatsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public HeartbeatPacketBean getHeartbeatPacket() {
            return heartbeatPacket;
        }

        public void setHeartbeatPacket(HeartbeatPacketBean heartbeatPacket) {
            this.heartbeatPacket = heartbeatPacket;
        }

        public DeviceStatusBean getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(DeviceStatusBean deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public SetBoiledWaterBean getSetBoiledWater() {
            return setBoiledWater;
        }

        public void setSetBoiledWater(SetBoiledWaterBean setBoiledWater) {
            this.setBoiledWater = setBoiledWater;
        }

        public SetBoiledWaterBean getStopBoilingWater() {
            return stopBoilingWater;
        }

        public void setStopBoilingWater(SetBoiledWaterBean stopBoilingWater) {
            this.stopBoilingWater = stopBoilingWater;
        }

        public SetBoiledWaterBean getSuspensionBoilingWater() {
            return suspensionBoilingWater;
        }

        public void setSuspensionBoilingWater(SetBoiledWaterBean suspensionBoilingWater) {
            this.suspensionBoilingWater = suspensionBoilingWater;
        }

        public SetBoiledWaterBean getContinueBoilingWater() {
            return continueBoilingWater;
        }

        public void setContinueBoilingWater(SetBoiledWaterBean continueBoilingWater) {
            this.continueBoilingWater = continueBoilingWater;
        }

        public InsulationSettingBean getInsulationSetting() {
            return insulationSetting;
        }

        public void setInsulationSetting(InsulationSettingBean insulationSetting) {
            this.insulationSetting = insulationSetting;
        }

        public StewSettingBean getStewSetting() {
            return stewSetting;
        }

        public void setStewSetting(StewSettingBean stewSetting) {
            this.stewSetting = stewSetting;
        }

        public SetAppointmentBean getSetAppointment() {
            return setAppointment;
        }

        public void setSetAppointment(SetAppointmentBean setAppointment) {
            this.setAppointment = setAppointment;
        }

        public CancelAppointmentBean getCancelAppointment() {
            return cancelAppointment;
        }

        public void setCancelAppointment(CancelAppointmentBean cancelAppointment) {
            this.cancelAppointment = cancelAppointment;
        }

        public ResetBrewingTimeBean getResetBrewingTime() {
            return resetBrewingTime;
        }

        public void setResetBrewingTime(ResetBrewingTimeBean resetBrewingTime) {
            this.resetBrewingTime = resetBrewingTime;
        }

        public SelectAppointmentBean getSelectAppointment() {
            return selectAppointment;
        }

        public void setSelectAppointment(SelectAppointmentBean selectAppointment) {
            this.selectAppointment = selectAppointment;
        }

        public SetAppointmentBean getResetting() {
            return resetting;
        }

        public void setResetting(SetAppointmentBean resetting) {
            this.resetting = resetting;
        }

        public ResetBrewingTemBean getResetBrewingTem() {
            return resetBrewingTem;
        }

        public void setResetBrewingTem(ResetBrewingTemBean resetBrewingTem) {
            this.resetBrewingTem = resetBrewingTem;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fourteen writeParcelable calls in declaration order; the Parcel constructor below must
         * read the same fourteen in the same order. Because each write tags its data with the
         * runtime class name or a null marker, any entry can be null without shifting the reader's
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.heartbeatPacket, flags);
            dest.writeParcelable(this.deviceStatus, flags);
            dest.writeParcelable(this.setBoiledWater, flags);
            dest.writeParcelable(this.stopBoilingWater, flags);
            dest.writeParcelable(this.suspensionBoilingWater, flags);
            dest.writeParcelable(this.continueBoilingWater, flags);
            dest.writeParcelable(this.insulationSetting, flags);
            dest.writeParcelable(this.stewSetting, flags);
            dest.writeParcelable(this.setAppointment, flags);
            dest.writeParcelable(this.cancelAppointment, flags);
            dest.writeParcelable(this.resetBrewingTime, flags);
            dest.writeParcelable(this.selectAppointment, flags);
            dest.writeParcelable(this.resetting, flags);
            dest.writeParcelable(this.resetBrewingTem, flags);
        }

        /**
         * Reads mirror the writes above, one for one. The SetBoiledWaterBean class loader serves
         * all four boiling-water entries, and SetAppointmentBean's serves both appointment-shaped
         * entries, matching their declared types.
         */
        protected FunctionCodedFormatsBean(Parcel in) {
            this.heartbeatPacket = in.readParcelable(HeartbeatPacketBean.class.getClassLoader());
            this.deviceStatus = in.readParcelable(DeviceStatusBean.class.getClassLoader());
            this.setBoiledWater = in.readParcelable(SetBoiledWaterBean.class.getClassLoader());
            this.stopBoilingWater = in.readParcelable(SetBoiledWaterBean.class.getClassLoader());
            this.suspensionBoilingWater = in.readParcelable(SetBoiledWaterBean.class.getClassLoader());
            this.continueBoilingWater = in.readParcelable(SetBoiledWaterBean.class.getClassLoader());
            this.insulationSetting = in.readParcelable(InsulationSettingBean.class.getClassLoader());
            this.stewSetting = in.readParcelable(StewSettingBean.class.getClassLoader());
            this.setAppointment = in.readParcelable(SetAppointmentBean.class.getClassLoader());
            this.cancelAppointment = in.readParcelable(CancelAppointmentBean.class.getClassLoader());
            this.resetBrewingTime = in.readParcelable(ResetBrewingTimeBean.class.getClassLoader());
            this.selectAppointment = in.readParcelable(SelectAppointmentBean.class.getClassLoader());
            this.resetting = in.readParcelable(SetAppointmentBean.class.getClassLoader());
            this.resetBrewingTem = in.readParcelable(ResetBrewingTemBean.class.getClassLoader());
        }

        /**
         * Used by DeviceKettle's Parcel constructor, through readParcelable, to rebuild the whole
         * function group.
         */
        public static final Creator<FunctionCodedFormatsBean> CREATOR = new Creator<FunctionCodedFormatsBean>() {
            @Override
            public FunctionCodedFormatsBean createFromParcel(Parcel source) {
                return new FunctionCodedFormatsBean(source);
            }

            @Override
            public FunctionCodedFormatsBean[] newArray(int size) {
                return new FunctionCodedFormatsBean[size];
            }
        };

        /**
         * The only function entry type here with no nested message bean: just three strings,
         * parcelled in the order name, code, frame type.
         */
        public static class HeartbeatPacketBean implements Parcelable {

            /**
             * functionName, functionCode and frameType are the common trio that every function
             * entry type here starts with. Each of those types parcels the three first, in this
             * order.
             */
            private String functionName;
            private String functionCode;
            private String frameType;

            /**
             * Gson creates the entry through this constructor. The empty block does no setup, so
             * all three strings start null.
             */
            public HeartbeatPacketBean() {

            }

            /**
             * Maps a heartbeat entry. For example,
             * {"functionName":"n","functionCode":"c","frameType":"t"} fills all three strings, and
             * there is nothing else to set.
             */
            public static HeartbeatPacketBean objectFromData(String str) {
                return new Gson().fromJson(str, HeartbeatPacketBean.class);
            }

            /**
             * Reads the entry under key in an outer object; a JSONException ends in null.
             */
            public static HeartbeatPacketBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), HeartbeatPacketBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form for a JSON array of heartbeat entries; the TypeToken keeps elements typed
             * as HeartbeatPacketBean.
             */
            public static List<HeartbeatPacketBean> arrayHeartbeatPacketBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<HeartbeatPacketBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<HeartbeatPacketBean> arrayHeartbeatPacketBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<HeartbeatPacketBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Three writeString calls in field order; the Parcel constructor below reads the same
             * three in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
            }

            /**
             * Mirrors writeToParcel string by string; a string written as null is read back as
             * null.
             */
            protected HeartbeatPacketBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
            }

            /**
             * Rebuilds the heartbeat entry when FunctionCodedFormatsBean reads its first nested
             * parcelable.
             */
            public static final Creator<HeartbeatPacketBean> CREATOR = new Creator<HeartbeatPacketBean>() {
                @Override
                public HeartbeatPacketBean createFromParcel(Parcel source) {
                    return new HeartbeatPacketBean(source);
                }

                @Override
                public HeartbeatPacketBean[] newArray(int size) {
                    return new HeartbeatPacketBean[size];
                }
            };
        }

        /**
         * Function entry whose nested bean is a ReceiveMessageBean, the widest field set in the
         * tree. After the three common strings, it parcels that bean with writeParcelable.
         */
        public static class DeviceStatusBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Nested receive layout; null when the JSON entry has no receiveMessage key.
             */
            private ReceiveMessageBean receiveMessage;

            /**
             * Gson creates the entry through this constructor before filling the trio and
             * receiveMessage.
             */
            public DeviceStatusBean() {
            }

            /**
             * Maps one status entry, including its nested receiveMessage object, whose fifteen
             * keys each map onto a StartCodeBean.
             */
            public static DeviceStatusBean objectFromData(String str) {
                return new Gson().fromJson(str, DeviceStatusBean.class);
            }

            /**
             * Keyed form: the status entry is read from under key in an outer object, with null on
             * a JSONException.
             */
            public static DeviceStatusBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), DeviceStatusBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form; null or empty input gives null rather than an empty list.
             */
            public static List<DeviceStatusBean> arrayDeviceStatusBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<DeviceStatusBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list when org.json cannot parse the outer text or
             * find key.
             */
            public static List<DeviceStatusBean> arrayDeviceStatusBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<DeviceStatusBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public ReceiveMessageBean getReceiveMessage() {
                return receiveMessage;
            }

            public void setReceiveMessage(ReceiveMessageBean receiveMessage) {
                this.receiveMessage = receiveMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The common trio as strings, then receiveMessage with writeParcelable, which tags it
             * with its class name or a null marker.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.receiveMessage, flags);
            }

            /**
             * Reads the trio, then receiveMessage with ReceiveMessageBean's class loader, in the
             * order written.
             */
            protected DeviceStatusBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.receiveMessage = in.readParcelable(ReceiveMessageBean.class.getClassLoader());
            }

            /**
             * Reached from FunctionCodedFormatsBean's Parcel constructor when it reads
             * deviceStatus.
             */
            public static final Creator<DeviceStatusBean> CREATOR = new Creator<DeviceStatusBean>() {
                @Override
                public DeviceStatusBean createFromParcel(Parcel source) {
                    return new DeviceStatusBean(source);
                }

                @Override
                public DeviceStatusBean[] newArray(int size) {
                    return new DeviceStatusBean[size];
                }
            };

            /**
             * Fifteen StartCodeBean entries, one per key in the JSON object. Each can be null on
             * its own when its key is absent.
             */
            public static class ReceiveMessageBean implements Parcelable {

                /**
                 * Every field here is a StartCodeBean, so Gson needs each key's value to be a JSON
                 * object. A bare number or string under one of these keys makes the whole parse
                 * throw.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean workType;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean kettleStatus;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean currentTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilRemainTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmRemainTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId;
                /**
                 * nameLength and nameInfo are separate entries. Nothing here links the length
                 * entry to nameInfo's content, so any consistency between them depends on whoever
                 * produced the JSON.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo;

                /**
                 * Gson creates the bean through this constructor and then fills whichever of the
                 * fifteen keys are present.
                 */
                public ReceiveMessageBean() {
                }

                /**
                 * Maps a receive object whose keys match the fifteen field names; Gson drops keys
                 * that match no field.
                 */
                public static ReceiveMessageBean objectFromData(String str) {
                    return new Gson().fromJson(str, ReceiveMessageBean.class);
                }

                /**
                 * Keyed form; returns null when the outer object cannot be parsed or lacks key.
                 */
                public static ReceiveMessageBean objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), ReceiveMessageBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form with a TypeToken, so the elements are ReceiveMessageBean instances.
                 */
                public static List<ReceiveMessageBean> arrayReceiveMessageBeanFromData(String str) {
                    Type listType = new TypeToken<ArrayList<ReceiveMessageBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<ReceiveMessageBean> arrayReceiveMessageBeanFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<ReceiveMessageBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getWorkType() {
                    return workType;
                }

                public void setWorkType(ProtocolStandardBean.MessageHeaderBean.StartCodeBean workType) {
                    this.workType = workType;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilerMode() {
                    return boilerMode;
                }

                public void setBoilerMode(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode) {
                    this.boilerMode = boilerMode;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKettleStatus() {
                    return kettleStatus;
                }

                public void setKettleStatus(ProtocolStandardBean.MessageHeaderBean.StartCodeBean kettleStatus) {
                    this.kettleStatus = kettleStatus;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getCurrentTem() {
                    return currentTem;
                }

                public void setCurrentTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean currentTem) {
                    this.currentTem = currentTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getTargetTem() {
                    return targetTem;
                }

                public void setTargetTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem) {
                    this.targetTem = targetTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilTotalTime() {
                    return boilTotalTime;
                }

                public void setBoilTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime) {
                    this.boilTotalTime = boilTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilRemainTime() {
                    return boilRemainTime;
                }

                public void setBoilRemainTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilRemainTime) {
                    this.boilRemainTime = boilRemainTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTotalTime() {
                    return keepWarmTotalTime;
                }

                public void setKeepWarmTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime) {
                    this.keepWarmTotalTime = keepWarmTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmRemainTime() {
                    return keepWarmRemainTime;
                }

                public void setKeepWarmRemainTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmRemainTime) {
                    this.keepWarmRemainTime = keepWarmRemainTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTem() {
                    return keepWarmTem;
                }

                public void setKeepWarmTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem) {
                    this.keepWarmTem = keepWarmTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTime() {
                    return brewingTime;
                }

                public void setBrewingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime) {
                    this.brewingTime = brewingTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTem() {
                    return brewingTem;
                }

                public void setBrewingTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem) {
                    this.brewingTem = brewingTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getFormulaId() {
                    return formulaId;
                }

                public void setFormulaId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId) {
                    this.formulaId = formulaId;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameLength() {
                    return nameLength;
                }

                public void setNameLength(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength) {
                    this.nameLength = nameLength;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameInfo() {
                    return nameInfo;
                }

                public void setNameInfo(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo) {
                    this.nameInfo = nameInfo;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Fifteen writes from workType to nameInfo; the constructor below reads them back
                 * in the same order. Adding a field means adding it at the same position in both
                 * places.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.workType, flags);
                    dest.writeParcelable(this.boilerMode, flags);
                    dest.writeParcelable(this.kettleStatus, flags);
                    dest.writeParcelable(this.currentTem, flags);
                    dest.writeParcelable(this.targetTem, flags);
                    dest.writeParcelable(this.boilTotalTime, flags);
                    dest.writeParcelable(this.boilRemainTime, flags);
                    dest.writeParcelable(this.keepWarmTotalTime, flags);
                    dest.writeParcelable(this.keepWarmRemainTime, flags);
                    dest.writeParcelable(this.keepWarmTem, flags);
                    dest.writeParcelable(this.brewingTime, flags);
                    dest.writeParcelable(this.brewingTem, flags);
                    dest.writeParcelable(this.formulaId, flags);
                    dest.writeParcelable(this.nameLength, flags);
                    dest.writeParcelable(this.nameInfo, flags);
                }

                /**
                 * Fifteen readParcelable calls with the StartCodeBean class loader. Since all
                 * fifteen share one type, an order mismatch with writeToParcel would not throw; it
                 * would quietly shift values between fields.
                 */
                protected ReceiveMessageBean(Parcel in) {
                    this.workType = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilerMode = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.kettleStatus = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.currentTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.targetTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilRemainTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmRemainTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.formulaId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameLength = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameInfo = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                /**
                 * Reached when DeviceStatusBean's Parcel constructor reads receiveMessage.
                 */
                public static final Creator<ReceiveMessageBean> CREATOR = new Creator<ReceiveMessageBean>() {
                    @Override
                    public ReceiveMessageBean createFromParcel(Parcel source) {
                        return new ReceiveMessageBean(source);
                    }

                    @Override
                    public ReceiveMessageBean[] newArray(int size) {
                        return new ReceiveMessageBean[size];
                    }
                };

            }
        }

        /**
         * Function entry type used for four FunctionCodedFormatsBean fields. Its nested
         * TransmitMessageBean has eleven entries.
         */
        public static class SetBoiledWaterBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Nested transmit layout; null when the entry's JSON has no transmitMessage key.
             */
            private TransmitMessageBean transmitMessage;

            /**
             * Gson creates each of the four boiling-water entries through this constructor.
             */
            public SetBoiledWaterBean() {
            }

            /**
             * Maps one entry of this shape, whichever of the four boiling-water keys it came from;
             * the bean itself does not record which key that was.
             */
            public static SetBoiledWaterBean objectFromData(String str) {
                return new Gson().fromJson(str, SetBoiledWaterBean.class);
            }

            /**
             * Keyed form; returns null when the outer parse or key lookup fails.
             */
            public static SetBoiledWaterBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), SetBoiledWaterBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form; the TypeToken keeps each element typed as SetBoiledWaterBean.
             */
            public static List<SetBoiledWaterBean> arraySetBoiledWaterBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<SetBoiledWaterBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<SetBoiledWaterBean> arraySetBoiledWaterBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<SetBoiledWaterBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBean getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBean transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then transmitMessage as a tagged parcelable, or a null marker when it is
             * absent.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Reads in write order, with TransmitMessageBean's class loader for the nested bean.
             */
            protected SetBoiledWaterBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBean.class.getClassLoader());
            }

            /**
             * FunctionCodedFormatsBean's Parcel constructor reaches this CREATOR four times, once
             * per boiling-water entry.
             */
            public static final Creator<SetBoiledWaterBean> CREATOR = new Creator<SetBoiledWaterBean>() {
                @Override
                public SetBoiledWaterBean createFromParcel(Parcel source) {
                    return new SetBoiledWaterBean(source);
                }

                @Override
                public SetBoiledWaterBean[] newArray(int size) {
                    return new SetBoiledWaterBean[size];
                }
            };

            /**
             * Eleven StartCodeBean entries. It lacks the kettleStatus, currentTem, boilRemainTime
             * and keepWarmRemainTime entries that ReceiveMessageBean has. It also orders
             * keepWarmTem before keepWarmTotalTime and brewingTem before brewingTime, the reverse
             * of ReceiveMessageBean. Field order only affects the parcel layout, since Gson
             * matches by name.
             */
            public static class TransmitMessageBean implements Parcelable {

                /**
                 * All eleven fields are objects to Gson; each key's value must be a JSON object
                 * with name and length, or the parse throws.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean workType;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo;

                /**
                 * Gson creates the message through this constructor before filling whichever keys
                 * are present.
                 */
                public TransmitMessageBean() {
                }

                /**
                 * Maps an eleven-key transmit object; extra keys such as kettleStatus have no
                 * field here and are dropped.
                 */
                public static TransmitMessageBean objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBean.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBean objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBean> arrayTransmitMessageBeanFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBean> arrayTransmitMessageBeanFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getWorkType() {
                    return workType;
                }

                public void setWorkType(ProtocolStandardBean.MessageHeaderBean.StartCodeBean workType) {
                    this.workType = workType;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilerMode() {
                    return boilerMode;
                }

                public void setBoilerMode(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode) {
                    this.boilerMode = boilerMode;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getTargetTem() {
                    return targetTem;
                }

                public void setTargetTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem) {
                    this.targetTem = targetTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilTotalTime() {
                    return boilTotalTime;
                }

                public void setBoilTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime) {
                    this.boilTotalTime = boilTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTem() {
                    return keepWarmTem;
                }

                public void setKeepWarmTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem) {
                    this.keepWarmTem = keepWarmTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTotalTime() {
                    return keepWarmTotalTime;
                }

                public void setKeepWarmTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime) {
                    this.keepWarmTotalTime = keepWarmTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTem() {
                    return brewingTem;
                }

                public void setBrewingTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem) {
                    this.brewingTem = brewingTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTime() {
                    return brewingTime;
                }

                public void setBrewingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime) {
                    this.brewingTime = brewingTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getFormulaId() {
                    return formulaId;
                }

                public void setFormulaId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId) {
                    this.formulaId = formulaId;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameLength() {
                    return nameLength;
                }

                public void setNameLength(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength) {
                    this.nameLength = nameLength;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameInfo() {
                    return nameInfo;
                }

                public void setNameInfo(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo) {
                    this.nameInfo = nameInfo;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Eleven writes in declaration order, workType first and nameInfo last; the reads
                 * in the constructor below must follow the same sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.workType, flags);
                    dest.writeParcelable(this.boilerMode, flags);
                    dest.writeParcelable(this.targetTem, flags);
                    dest.writeParcelable(this.boilTotalTime, flags);
                    dest.writeParcelable(this.keepWarmTem, flags);
                    dest.writeParcelable(this.keepWarmTotalTime, flags);
                    dest.writeParcelable(this.brewingTem, flags);
                    dest.writeParcelable(this.brewingTime, flags);
                    dest.writeParcelable(this.formulaId, flags);
                    dest.writeParcelable(this.nameLength, flags);
                    dest.writeParcelable(this.nameInfo, flags);
                }

                /**
                 * Reads the eleven entries back in write order, all with the StartCodeBean class
                 * loader. A mismatch would shift values silently rather than fail.
                 */
                protected TransmitMessageBean(Parcel in) {
                    this.workType = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilerMode = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.targetTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.formulaId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameLength = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameInfo = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                /**
                 * Reached when SetBoiledWaterBean's Parcel constructor reads transmitMessage.
                 */
                public static final Creator<TransmitMessageBean> CREATOR = new Creator<TransmitMessageBean>() {
                    @Override
                    public TransmitMessageBean createFromParcel(Parcel source) {
                        return new TransmitMessageBean(source);
                    }

                    @Override
                    public TransmitMessageBean[] newArray(int size) {
                        return new TransmitMessageBean[size];
                    }
                };
            }
        }

        /**
         * Function entry whose nested TransmitMessageBeanX carries only keepWarmTotalTime and
         * keepWarmTem.
         */
        public static class InsulationSettingBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Null when the entry's JSON has no transmitMessage key. Its type differs from
             * SetBoiledWaterBean's, even though the JSON key has the same name.
             */
            private TransmitMessageBeanX transmitMessage;

            /**
             * Gson creates the entry through this constructor.
             */
            public InsulationSettingBean() {
            }

            /**
             * Maps one entry; keys in transmitMessage beyond the two fields of
             * TransmitMessageBeanX are ignored.
             */
            public static InsulationSettingBean objectFromData(String str) {
                return new Gson().fromJson(str, InsulationSettingBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static InsulationSettingBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), InsulationSettingBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form with a TypeToken for InsulationSettingBean elements.
             */
            public static List<InsulationSettingBean> arrayInsulationSettingBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<InsulationSettingBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<InsulationSettingBean> arrayInsulationSettingBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<InsulationSettingBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBeanX getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBeanX transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then the two-entry transmit message as a tagged parcelable.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Mirrors writeToParcel, using TransmitMessageBeanX's class loader for the nested
             * bean.
             */
            protected InsulationSettingBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBeanX.class.getClassLoader());
            }

            public static final Creator<InsulationSettingBean> CREATOR = new Creator<InsulationSettingBean>() {
                @Override
                public InsulationSettingBean createFromParcel(Parcel source) {
                    return new InsulationSettingBean(source);
                }

                @Override
                public InsulationSettingBean[] newArray(int size) {
                    return new InsulationSettingBean[size];
                }
            };

            /**
             * Two-entry message; it is the only nested message type here holding exactly
             * keepWarmTotalTime and keepWarmTem.
             */
            public static class TransmitMessageBeanX implements Parcelable {

                /**
                 * Declared before keepWarmTem; that order, not the JSON key order, fixes the
                 * parcel layout.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem;

                /**
                 * Gson creates the message through this constructor.
                 */
                public TransmitMessageBeanX() {
                }

                /**
                 * Maps a two-key object; other keys are dropped.
                 */
                public static TransmitMessageBeanX objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBeanX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBeanX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBeanX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBeanX> arrayTransmitMessageBeanXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBeanX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBeanX> arrayTransmitMessageBeanXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBeanX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTotalTime() {
                    return keepWarmTotalTime;
                }

                public void setKeepWarmTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime) {
                    this.keepWarmTotalTime = keepWarmTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTem() {
                    return keepWarmTem;
                }

                public void setKeepWarmTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem) {
                    this.keepWarmTem = keepWarmTem;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Two writes, keepWarmTotalTime then keepWarmTem, matching the two reads below.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.keepWarmTotalTime, flags);
                    dest.writeParcelable(this.keepWarmTem, flags);
                }

                /**
                 * Both reads use the StartCodeBean class loader. Because the two entries share a
                 * type, swapping them would exchange their values without an error.
                 */
                protected TransmitMessageBeanX(Parcel in) {
                    this.keepWarmTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<TransmitMessageBeanX> CREATOR = new Creator<TransmitMessageBeanX>() {
                    @Override
                    public TransmitMessageBeanX createFromParcel(Parcel source) {
                        return new TransmitMessageBeanX(source);
                    }

                    @Override
                    public TransmitMessageBeanX[] newArray(int size) {
                        return new TransmitMessageBeanX[size];
                    }
                };
            }
        }

        /**
         * Function entry whose nested TransmitMessageBeanXX carries a single boilTotalTime entry.
         */
        public static class StewSettingBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Null when the entry's JSON has no transmitMessage key.
             */
            private TransmitMessageBeanXX transmitMessage;

            /**
             * Gson creates the entry through this constructor.
             */
            public StewSettingBean() {
            }

            /**
             * Maps one entry; keys in its transmitMessage other than boilTotalTime are ignored.
             */
            public static StewSettingBean objectFromData(String str) {
                return new Gson().fromJson(str, StewSettingBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static StewSettingBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), StewSettingBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form with a TypeToken for StewSettingBean elements.
             */
            public static List<StewSettingBean> arrayStewSettingBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<StewSettingBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<StewSettingBean> arrayStewSettingBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<StewSettingBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBeanXX getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBeanXX transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then the one-entry transmit message.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Mirrors writeToParcel, using TransmitMessageBeanXX's class loader for the nested
             * bean.
             */
            protected StewSettingBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBeanXX.class.getClassLoader());
            }

            public static final Creator<StewSettingBean> CREATOR = new Creator<StewSettingBean>() {
                @Override
                public StewSettingBean createFromParcel(Parcel source) {
                    return new StewSettingBean(source);
                }

                @Override
                public StewSettingBean[] newArray(int size) {
                    return new StewSettingBean[size];
                }
            };

            /**
             * One-entry message holding only boilTotalTime.
             */
            public static class TransmitMessageBeanXX implements Parcelable {

                /**
                 * Null when the key is absent; otherwise a name and length pair read from a nested
                 * JSON object.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime;

                /**
                 * Gson creates the message through this constructor.
                 */
                public TransmitMessageBeanXX() {
                }

                /**
                 * Maps an object with a boilTotalTime key; anything else is dropped.
                 */
                public static TransmitMessageBeanXX objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBeanXX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBeanXX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBeanXX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBeanXX> arrayTransmitMessageBeanXXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBeanXX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBeanXX> arrayTransmitMessageBeanXXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBeanXX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilTotalTime() {
                    return boilTotalTime;
                }

                public void setBoilTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime) {
                    this.boilTotalTime = boilTotalTime;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * A single tagged write, so the layout is one class name and one pair, or just a
                 * null marker.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.boilTotalTime, flags);
                }

                /**
                 * Reads the single entry with the StartCodeBean class loader.
                 */
                protected TransmitMessageBeanXX(Parcel in) {
                    this.boilTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<TransmitMessageBeanXX> CREATOR = new Creator<TransmitMessageBeanXX>() {
                    @Override
                    public TransmitMessageBeanXX createFromParcel(Parcel source) {
                        return new TransmitMessageBeanXX(source);
                    }

                    @Override
                    public TransmitMessageBeanXX[] newArray(int size) {
                        return new TransmitMessageBeanXX[size];
                    }
                };
            }
        }

        /**
         * Function entry type used for both setAppointment and resetting. Its nested
         * TransmitMessageBeanXXX has thirteen entries.
         */
        public static class SetAppointmentBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Null when the entry's JSON has no transmitMessage key.
             */
            private TransmitMessageBeanXXX transmitMessage;

            /**
             * Gson creates both appointment-shaped entries through this constructor.
             */
            public SetAppointmentBean() {
            }

            /**
             * Maps one entry of this shape; the bean does not record whether it came from
             * setAppointment or resetting.
             */
            public static SetAppointmentBean objectFromData(String str) {
                return new Gson().fromJson(str, SetAppointmentBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static SetAppointmentBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), SetAppointmentBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form; the TypeToken keeps elements typed as SetAppointmentBean.
             */
            public static List<SetAppointmentBean> arraySetAppointmentBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<SetAppointmentBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<SetAppointmentBean> arraySetAppointmentBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<SetAppointmentBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBeanXXX getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBeanXXX transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then the thirteen-entry message as a tagged parcelable.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Mirrors writeToParcel, with TransmitMessageBeanXXX's class loader for the nested
             * bean.
             */
            protected SetAppointmentBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBeanXXX.class.getClassLoader());
            }

            /**
             * FunctionCodedFormatsBean's Parcel constructor reaches this CREATOR twice: for
             * setAppointment and for resetting.
             */
            public static final Creator<SetAppointmentBean> CREATOR = new Creator<SetAppointmentBean>() {
                @Override
                public SetAppointmentBean createFromParcel(Parcel source) {
                    return new SetAppointmentBean(source);
                }

                @Override
                public SetAppointmentBean[] newArray(int size) {
                    return new SetAppointmentBean[size];
                }
            };

            /**
             * Thirteen entries: appointmentId, countdown and boilingTime, followed by the same ten
             * entries, in the same order, as TransmitMessageBean without workType.
             * ReceiveMessageBeanX declares the identical thirteen names in the identical order,
             * but it is a separate class, so one cannot be assigned to the other's field.
             */
            public static class TransmitMessageBeanXXX implements Parcelable {

                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean appointmentId;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean countdown;
                /**
                 * boilingTime and boilTotalTime are distinct keys; Gson fills each only from its
                 * own spelling.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilingTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo;

                /**
                 * Gson creates the message through this constructor.
                 */
                public TransmitMessageBeanXXX() {
                }

                /**
                 * Maps a thirteen-key object; missing keys stay null and extra keys are dropped.
                 */
                public static TransmitMessageBeanXXX objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBeanXXX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBeanXXX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBeanXXX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBeanXXX> arrayTransmitMessageBeanXXXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBeanXXX> arrayTransmitMessageBeanXXXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getAppointmentId() {
                    return appointmentId;
                }

                public void setAppointmentId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean appointmentId) {
                    this.appointmentId = appointmentId;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getCountdown() {
                    return countdown;
                }

                public void setCountdown(ProtocolStandardBean.MessageHeaderBean.StartCodeBean countdown) {
                    this.countdown = countdown;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilingTime() {
                    return boilingTime;
                }

                public void setBoilingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilingTime) {
                    this.boilingTime = boilingTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilerMode() {
                    return boilerMode;
                }

                public void setBoilerMode(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode) {
                    this.boilerMode = boilerMode;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getTargetTem() {
                    return targetTem;
                }

                public void setTargetTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem) {
                    this.targetTem = targetTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilTotalTime() {
                    return boilTotalTime;
                }

                public void setBoilTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime) {
                    this.boilTotalTime = boilTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTem() {
                    return keepWarmTem;
                }

                public void setKeepWarmTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem) {
                    this.keepWarmTem = keepWarmTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTotalTime() {
                    return keepWarmTotalTime;
                }

                public void setKeepWarmTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime) {
                    this.keepWarmTotalTime = keepWarmTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTem() {
                    return brewingTem;
                }

                public void setBrewingTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem) {
                    this.brewingTem = brewingTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTime() {
                    return brewingTime;
                }

                public void setBrewingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime) {
                    this.brewingTime = brewingTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getFormulaId() {
                    return formulaId;
                }

                public void setFormulaId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId) {
                    this.formulaId = formulaId;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameLength() {
                    return nameLength;
                }

                public void setNameLength(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength) {
                    this.nameLength = nameLength;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameInfo() {
                    return nameInfo;
                }

                public void setNameInfo(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo) {
                    this.nameInfo = nameInfo;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Thirteen writes from appointmentId to nameInfo; the constructor below reads them
                 * in this same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.appointmentId, flags);
                    dest.writeParcelable(this.countdown, flags);
                    dest.writeParcelable(this.boilingTime, flags);
                    dest.writeParcelable(this.boilerMode, flags);
                    dest.writeParcelable(this.targetTem, flags);
                    dest.writeParcelable(this.boilTotalTime, flags);
                    dest.writeParcelable(this.keepWarmTem, flags);
                    dest.writeParcelable(this.keepWarmTotalTime, flags);
                    dest.writeParcelable(this.brewingTem, flags);
                    dest.writeParcelable(this.brewingTime, flags);
                    dest.writeParcelable(this.formulaId, flags);
                    dest.writeParcelable(this.nameLength, flags);
                    dest.writeParcelable(this.nameInfo, flags);
                }

                /**
                 * Thirteen reads with the StartCodeBean class loader. An order mismatch with
                 * writeToParcel would shift values silently, since every entry has the same type.
                 */
                protected TransmitMessageBeanXXX(Parcel in) {
                    this.appointmentId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.countdown = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilerMode = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.targetTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.formulaId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameLength = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameInfo = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<TransmitMessageBeanXXX> CREATOR = new Creator<TransmitMessageBeanXXX>() {
                    @Override
                    public TransmitMessageBeanXXX createFromParcel(Parcel source) {
                        return new TransmitMessageBeanXXX(source);
                    }

                    @Override
                    public TransmitMessageBeanXXX[] newArray(int size) {
                        return new TransmitMessageBeanXXX[size];
                    }
                };
            }
        }

        /**
         * Function entry whose nested TransmitMessageBeanXXXX carries only appointmentId.
         */
        public static class CancelAppointmentBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Null when the entry's JSON has no transmitMessage key.
             */
            private TransmitMessageBeanXXXX transmitMessage;

            /**
             * Gson creates the entry through this constructor.
             */
            public CancelAppointmentBean() {
            }

            /**
             * Maps one entry; keys in its transmitMessage other than appointmentId are ignored.
             */
            public static CancelAppointmentBean objectFromData(String str) {
                return new Gson().fromJson(str, CancelAppointmentBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static CancelAppointmentBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), CancelAppointmentBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form with a TypeToken for CancelAppointmentBean elements.
             */
            public static List<CancelAppointmentBean> arrayCancelAppointmentBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<CancelAppointmentBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<CancelAppointmentBean> arrayCancelAppointmentBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<CancelAppointmentBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBeanXXXX getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBeanXXXX transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then the one-entry message.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Mirrors writeToParcel, with TransmitMessageBeanXXXX's class loader for the nested
             * bean.
             */
            protected CancelAppointmentBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBeanXXXX.class.getClassLoader());
            }

            public static final Creator<CancelAppointmentBean> CREATOR = new Creator<CancelAppointmentBean>() {
                @Override
                public CancelAppointmentBean createFromParcel(Parcel source) {
                    return new CancelAppointmentBean(source);
                }

                @Override
                public CancelAppointmentBean[] newArray(int size) {
                    return new CancelAppointmentBean[size];
                }
            };

            /**
             * One-entry message holding only appointmentId.
             */
            public static class TransmitMessageBeanXXXX implements Parcelable {

                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean appointmentId;

                /**
                 * Gson creates the message through this constructor.
                 */
                public TransmitMessageBeanXXXX() {
                }

                /**
                 * Maps an object with an appointmentId key; anything else is dropped.
                 */
                public static TransmitMessageBeanXXXX objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBeanXXXX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBeanXXXX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBeanXXXX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBeanXXXX> arrayTransmitMessageBeanXXXXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXXX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBeanXXXX> arrayTransmitMessageBeanXXXXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXXX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getAppointmentId() {
                    return appointmentId;
                }

                public void setAppointmentId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean appointmentId) {
                    this.appointmentId = appointmentId;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * A single tagged write of appointmentId, or a null marker.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.appointmentId, flags);
                }

                /**
                 * Reads the single entry with the StartCodeBean class loader.
                 */
                protected TransmitMessageBeanXXXX(Parcel in) {
                    this.appointmentId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<TransmitMessageBeanXXXX> CREATOR = new Creator<TransmitMessageBeanXXXX>() {
                    @Override
                    public TransmitMessageBeanXXXX createFromParcel(Parcel source) {
                        return new TransmitMessageBeanXXXX(source);
                    }

                    @Override
                    public TransmitMessageBeanXXXX[] newArray(int size) {
                        return new TransmitMessageBeanXXXX[size];
                    }
                };
            }
        }

        /**
         * Function entry whose nested TransmitMessageBeanXXXXX carries only brewingTime.
         */
        public static class ResetBrewingTimeBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Null when the entry's JSON has no transmitMessage key.
             */
            private TransmitMessageBeanXXXXX transmitMessage;

            /**
             * Gson creates the entry through this constructor.
             */
            public ResetBrewingTimeBean() {
            }

            /**
             * Maps one entry; keys in its transmitMessage other than brewingTime are ignored.
             */
            public static ResetBrewingTimeBean objectFromData(String str) {
                return new Gson().fromJson(str, ResetBrewingTimeBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static ResetBrewingTimeBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ResetBrewingTimeBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form with a TypeToken for ResetBrewingTimeBean elements.
             */
            public static List<ResetBrewingTimeBean> arrayResetBrewingTimeBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<ResetBrewingTimeBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<ResetBrewingTimeBean> arrayResetBrewingTimeBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<ResetBrewingTimeBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBeanXXXXX getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBeanXXXXX transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then the one-entry message.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Mirrors writeToParcel, with TransmitMessageBeanXXXXX's class loader for the nested
             * bean.
             */
            protected ResetBrewingTimeBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBeanXXXXX.class.getClassLoader());
            }

            public static final Creator<ResetBrewingTimeBean> CREATOR = new Creator<ResetBrewingTimeBean>() {
                @Override
                public ResetBrewingTimeBean createFromParcel(Parcel source) {
                    return new ResetBrewingTimeBean(source);
                }

                @Override
                public ResetBrewingTimeBean[] newArray(int size) {
                    return new ResetBrewingTimeBean[size];
                }
            };

            /**
             * One-entry message holding only brewingTime.
             */
            public static class TransmitMessageBeanXXXXX implements Parcelable {

                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime;

                /**
                 * Gson creates the message through this constructor.
                 */
                public TransmitMessageBeanXXXXX() {
                }

                /**
                 * Maps an object with a brewingTime key; anything else is dropped.
                 */
                public static TransmitMessageBeanXXXXX objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBeanXXXXX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBeanXXXXX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBeanXXXXX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBeanXXXXX> arrayTransmitMessageBeanXXXXXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXXXX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBeanXXXXX> arrayTransmitMessageBeanXXXXXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXXXX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTime() {
                    return brewingTime;
                }

                public void setBrewingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime) {
                    this.brewingTime = brewingTime;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * A single tagged write of brewingTime, or a null marker.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.brewingTime, flags);
                }

                /**
                 * Reads the single entry with the StartCodeBean class loader.
                 */
                protected TransmitMessageBeanXXXXX(Parcel in) {
                    this.brewingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<TransmitMessageBeanXXXXX> CREATOR = new Creator<TransmitMessageBeanXXXXX>() {
                    @Override
                    public TransmitMessageBeanXXXXX createFromParcel(Parcel source) {
                        return new TransmitMessageBeanXXXXX(source);
                    }

                    @Override
                    public TransmitMessageBeanXXXXX[] newArray(int size) {
                        return new TransmitMessageBeanXXXXX[size];
                    }
                };
            }
        }

        /**
         * Function entry that, like DeviceStatusBean, nests a receive message rather than a
         * transmit message; here it is ReceiveMessageBeanX with thirteen entries.
         */
        public static class SelectAppointmentBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Filled from the receiveMessage key; null when that key is absent.
             */
            private ReceiveMessageBeanX receiveMessage;

            /**
             * Gson creates the entry through this constructor.
             */
            public SelectAppointmentBean() {
            }

            /**
             * Maps one entry together with its thirteen-key receiveMessage object.
             */
            public static SelectAppointmentBean objectFromData(String str) {
                return new Gson().fromJson(str, SelectAppointmentBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static SelectAppointmentBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), SelectAppointmentBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form with a TypeToken for SelectAppointmentBean elements.
             */
            public static List<SelectAppointmentBean> arraySelectAppointmentBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<SelectAppointmentBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<SelectAppointmentBean> arraySelectAppointmentBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<SelectAppointmentBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public ReceiveMessageBeanX getReceiveMessage() {
                return receiveMessage;
            }

            public void setReceiveMessage(ReceiveMessageBeanX receiveMessage) {
                this.receiveMessage = receiveMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then receiveMessage as a tagged parcelable.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.receiveMessage, flags);
            }

            /**
             * Mirrors writeToParcel, with ReceiveMessageBeanX's class loader for the nested bean.
             */
            protected SelectAppointmentBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.receiveMessage = in.readParcelable(ReceiveMessageBeanX.class.getClassLoader());
            }

            public static final Creator<SelectAppointmentBean> CREATOR = new Creator<SelectAppointmentBean>() {
                @Override
                public SelectAppointmentBean createFromParcel(Parcel source) {
                    return new SelectAppointmentBean(source);
                }

                @Override
                public SelectAppointmentBean[] newArray(int size) {
                    return new SelectAppointmentBean[size];
                }
            };

            /**
             * Thirteen entries with the same names, in the same order, as TransmitMessageBeanXXX,
             * so the two produce the same sequence of nested pairs when parcelled. Each still
             * records its own class name in the parent's writeParcelable call.
             */
            public static class ReceiveMessageBeanX implements Parcelable {

                /**
                 * Like every field here, it must hold a nested JSON object for Gson to accept it.
                 */
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean appointmentId;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean countdown;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilingTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength;
                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo;

                /**
                 * Gson creates the message through this constructor.
                 */
                public ReceiveMessageBeanX() {
                }

                /**
                 * Maps a thirteen-key object; missing keys stay null.
                 */
                public static ReceiveMessageBeanX objectFromData(String str) {
                    return new Gson().fromJson(str, ReceiveMessageBeanX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static ReceiveMessageBeanX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), ReceiveMessageBeanX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<ReceiveMessageBeanX> arrayReceiveMessageBeanXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<ReceiveMessageBeanX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<ReceiveMessageBeanX> arrayReceiveMessageBeanXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<ReceiveMessageBeanX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getAppointmentId() {
                    return appointmentId;
                }

                public void setAppointmentId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean appointmentId) {
                    this.appointmentId = appointmentId;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getCountdown() {
                    return countdown;
                }

                public void setCountdown(ProtocolStandardBean.MessageHeaderBean.StartCodeBean countdown) {
                    this.countdown = countdown;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilingTime() {
                    return boilingTime;
                }

                public void setBoilingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilingTime) {
                    this.boilingTime = boilingTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilerMode() {
                    return boilerMode;
                }

                public void setBoilerMode(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilerMode) {
                    this.boilerMode = boilerMode;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getTargetTem() {
                    return targetTem;
                }

                public void setTargetTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean targetTem) {
                    this.targetTem = targetTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBoilTotalTime() {
                    return boilTotalTime;
                }

                public void setBoilTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean boilTotalTime) {
                    this.boilTotalTime = boilTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTem() {
                    return keepWarmTem;
                }

                public void setKeepWarmTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTem) {
                    this.keepWarmTem = keepWarmTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getKeepWarmTotalTime() {
                    return keepWarmTotalTime;
                }

                public void setKeepWarmTotalTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean keepWarmTotalTime) {
                    this.keepWarmTotalTime = keepWarmTotalTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTem() {
                    return brewingTem;
                }

                public void setBrewingTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem) {
                    this.brewingTem = brewingTem;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTime() {
                    return brewingTime;
                }

                public void setBrewingTime(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTime) {
                    this.brewingTime = brewingTime;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getFormulaId() {
                    return formulaId;
                }

                public void setFormulaId(ProtocolStandardBean.MessageHeaderBean.StartCodeBean formulaId) {
                    this.formulaId = formulaId;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameLength() {
                    return nameLength;
                }

                public void setNameLength(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameLength) {
                    this.nameLength = nameLength;
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getNameInfo() {
                    return nameInfo;
                }

                public void setNameInfo(ProtocolStandardBean.MessageHeaderBean.StartCodeBean nameInfo) {
                    this.nameInfo = nameInfo;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Thirteen writes from appointmentId to nameInfo, matching the reads below.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.appointmentId, flags);
                    dest.writeParcelable(this.countdown, flags);
                    dest.writeParcelable(this.boilingTime, flags);
                    dest.writeParcelable(this.boilerMode, flags);
                    dest.writeParcelable(this.targetTem, flags);
                    dest.writeParcelable(this.boilTotalTime, flags);
                    dest.writeParcelable(this.keepWarmTem, flags);
                    dest.writeParcelable(this.keepWarmTotalTime, flags);
                    dest.writeParcelable(this.brewingTem, flags);
                    dest.writeParcelable(this.brewingTime, flags);
                    dest.writeParcelable(this.formulaId, flags);
                    dest.writeParcelable(this.nameLength, flags);
                    dest.writeParcelable(this.nameInfo, flags);
                }

                /**
                 * Thirteen reads with the StartCodeBean class loader, in write order; a mismatch
                 * would shift values rather than throw.
                 */
                protected ReceiveMessageBeanX(Parcel in) {
                    this.appointmentId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.countdown = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilerMode = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.targetTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.boilTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.keepWarmTotalTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.brewingTime = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.formulaId = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameLength = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                    this.nameInfo = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<ReceiveMessageBeanX> CREATOR = new Creator<ReceiveMessageBeanX>() {
                    @Override
                    public ReceiveMessageBeanX createFromParcel(Parcel source) {
                        return new ReceiveMessageBeanX(source);
                    }

                    @Override
                    public ReceiveMessageBeanX[] newArray(int size) {
                        return new ReceiveMessageBeanX[size];
                    }
                };
            }
        }

        /**
         * Function entry whose nested TransmitMessageBeanXXXXXX carries only brewingTem.
         */
        public static class ResetBrewingTemBean implements Parcelable {

            private String functionName;
            private String functionCode;
            private String frameType;
            /**
             * Null when the entry's JSON has no transmitMessage key.
             */
            private TransmitMessageBeanXXXXXX transmitMessage;

            /**
             * Gson creates the entry through this constructor.
             */
            public ResetBrewingTemBean() {
            }

            /**
             * Maps one entry; keys in its transmitMessage other than brewingTem are ignored.
             */
            public static ResetBrewingTemBean objectFromData(String str) {
                return new Gson().fromJson(str, ResetBrewingTemBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static ResetBrewingTemBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ResetBrewingTemBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form with a TypeToken for ResetBrewingTemBean elements.
             */
            public static List<ResetBrewingTemBean> arrayResetBrewingTemBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<ResetBrewingTemBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<ResetBrewingTemBean> arrayResetBrewingTemBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<ResetBrewingTemBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getFunctionName() {
                return functionName;
            }

            public void setFunctionName(String functionName) {
                this.functionName = functionName;
            }

            public String getFunctionCode() {
                return functionCode;
            }

            public void setFunctionCode(String functionCode) {
                this.functionCode = functionCode;
            }

            public String getFrameType() {
                return frameType;
            }

            public void setFrameType(String frameType) {
                this.frameType = frameType;
            }

            public TransmitMessageBeanXXXXXX getTransmitMessage() {
                return transmitMessage;
            }

            public void setTransmitMessage(TransmitMessageBeanXXXXXX transmitMessage) {
                this.transmitMessage = transmitMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The trio, then the one-entry message; this is the last nested parcelable
             * FunctionCodedFormatsBean writes.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.functionName);
                dest.writeString(this.functionCode);
                dest.writeString(this.frameType);
                dest.writeParcelable(this.transmitMessage, flags);
            }

            /**
             * Mirrors writeToParcel, with TransmitMessageBeanXXXXXX's class loader for the nested
             * bean.
             */
            protected ResetBrewingTemBean(Parcel in) {
                this.functionName = in.readString();
                this.functionCode = in.readString();
                this.frameType = in.readString();
                this.transmitMessage = in.readParcelable(TransmitMessageBeanXXXXXX.class.getClassLoader());
            }

            public static final Creator<ResetBrewingTemBean> CREATOR = new Creator<ResetBrewingTemBean>() {
                @Override
                public ResetBrewingTemBean createFromParcel(Parcel source) {
                    return new ResetBrewingTemBean(source);
                }

                @Override
                public ResetBrewingTemBean[] newArray(int size) {
                    return new ResetBrewingTemBean[size];
                }
            };

            /**
             * One-entry message holding only brewingTem.
             */
            public static class TransmitMessageBeanXXXXXX implements Parcelable {

                private ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem;

                /**
                 * Gson creates the message through this constructor.
                 */
                public TransmitMessageBeanXXXXXX() {
                }

                /**
                 * Maps an object with a brewingTem key; anything else is dropped.
                 */
                public static TransmitMessageBeanXXXXXX objectFromData(String str) {
                    return new Gson().fromJson(str, TransmitMessageBeanXXXXXX.class);
                }

                /**
                 * Keyed form; returns null on a JSONException.
                 */
                public static TransmitMessageBeanXXXXXX objectFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        return new Gson().fromJson(jsonObject.getString(key), TransmitMessageBeanXXXXXX.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                /**
                 * Array form; null or empty input gives null.
                 */
                public static List<TransmitMessageBeanXXXXXX> arrayTransmitMessageBeanXXXXXXFromData(String str) {
                    Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXXXXX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Keyed array form; returns an empty list on a JSONException.
                 */
                public static List<TransmitMessageBeanXXXXXX> arrayTransmitMessageBeanXXXXXXFromData(String str, String key) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type listType = new TypeToken<ArrayList<TransmitMessageBeanXXXXXX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList();
                }

                public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getBrewingTem() {
                    return brewingTem;
                }

                public void setBrewingTem(ProtocolStandardBean.MessageHeaderBean.StartCodeBean brewingTem) {
                    this.brewingTem = brewingTem;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * A single tagged write of brewingTem, or a null marker.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.brewingTem, flags);
                }

                /**
                 * Reads the single entry with the StartCodeBean class loader.
                 */
                protected TransmitMessageBeanXXXXXX(Parcel in) {
                    this.brewingTem = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
                }

                public static final Creator<TransmitMessageBeanXXXXXX> CREATOR = new Creator<TransmitMessageBeanXXXXXX>() {
                    @Override
                    public TransmitMessageBeanXXXXXX createFromParcel(Parcel source) {
                        return new TransmitMessageBeanXXXXXX(source);
                    }

                    @Override
                    public TransmitMessageBeanXXXXXX[] newArray(int size) {
                        return new TransmitMessageBeanXXXXXX[size];
                    }
                };
            }
        }
    }


    /**
     * Flat entry of eleven strings, used as the element type of both lists in DeviceKettle. Unlike
     * the protocol beans, it has no nested beans and overrides toString.
     */
    public static class FunctionModelsBean implements Parcelable {
        /**
         * Gson creates each list element through this constructor before filling the eleven
         * strings.
         */
        public FunctionModelsBean() {
        }

        /**
         * Each field is filled from the JSON key of the same name; a missing key leaves it null.
         */
        private String modelName;
        private String modelValue;
        /**
         * The four image fields are plain strings, parcelled in the order out-normal, out-select,
         * in-normal, in-select; nothing here loads or checks them.
         */
        private String outNormalImage;
        private String outSelectImage;
        private String inNormalImage;
        private String inSelectImage;
        private String modelAttribute;
        private String modelAttributeValue;
        //温度
        private String heatTem;
        /**
         * Stored as delivered; no date or number format is checked.
         */
        private String heatDate;
        /**
         * A string, not a boolean. Gson stores a JSON true here as "true" and a number as its
         * digits, so any test of this flag must compare text.
         */
        private String isMinutes;

        @Override
        public String toString() {
            // Lists all eleven fields, each wrapped in single quotes, so a null field prints as
            // 'null' and looks the same as the text null. Nothing in this class parses the output
            // back.
            return "FunctionModelsBean{" +
                    "modelName='" + modelName + '\'' +
                    ", modelValue='" + modelValue + '\'' +
                    ", outNormalImage='" + outNormalImage + '\'' +
                    ", outSelectImage='" + outSelectImage + '\'' +
                    ", inNormalImage='" + inNormalImage + '\'' +
                    ", inSelectImage='" + inSelectImage + '\'' +
                    ", modelAttribute='" + modelAttribute + '\'' +
                    ", modelAttributeValue='" + modelAttributeValue + '\'' +
                    ", heatTem='" + heatTem + '\'' +
                    ", heatDate='" + heatDate + '\'' +
                    ", isMinutes='" + isMinutes + '\'' +
                    '}';
        }

        /**
         * Maps one model object; extra keys are ignored.
         */
        public static FunctionModelsBean objectFromData(String str) {
            return new Gson().fromJson(str, FunctionModelsBean.class);
        }

        /**
         * Keyed form; returns null when the outer parse or key lookup fails.
         */
        public static FunctionModelsBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), FunctionModelsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Array form; for [{"modelName":"a"},{"modelName":"b"}] it returns two beans named "a" and
         * "b". Null or empty input gives null.
         */
        public static List<FunctionModelsBean> arrayFunctionModelsBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<FunctionModelsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed array form, matching how functionModels and insulationModels sit under their own
         * keys in a kettle object; returns an empty list on a JSONException.
         */
        public static List<FunctionModelsBean> arrayFunctionModelsBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<FunctionModelsBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelValue() {
            return modelValue;
        }

        public void setModelValue(String modelValue) {
            this.modelValue = modelValue;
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

        public String getModelAttribute() {
            return modelAttribute;
        }

        public void setModelAttribute(String modelAttribute) {
            this.modelAttribute = modelAttribute;
        }

        public String getModelAttributeValue() {
            return modelAttributeValue;
        }

        public void setModelAttributeValue(String modelAttributeValue) {
            this.modelAttributeValue = modelAttributeValue;
        }

        public String getHeatTem() {
            return heatTem;
        }

        public void setHeatTem(String heatTem) {
            this.heatTem = heatTem;
        }

        public String getHeatDate() {
            return heatDate;
        }

        public void setHeatDate(String heatDate) {
            this.heatDate = heatDate;
        }

        public String getIsMinutes() {
            return isMinutes;
        }

        public void setIsMinutes(String isMinutes) {
            this.isMinutes = isMinutes;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eleven writeString calls in declaration order, modelName first and isMinutes last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.modelName);
            dest.writeString(this.modelValue);
            dest.writeString(this.outNormalImage);
            dest.writeString(this.outSelectImage);
            dest.writeString(this.inNormalImage);
            dest.writeString(this.inSelectImage);
            dest.writeString(this.modelAttribute);
            dest.writeString(this.modelAttributeValue);
            dest.writeString(this.heatTem);
            dest.writeString(this.heatDate);
            dest.writeString(this.isMinutes);
        }

        /**
         * Eleven readString calls in the same order as the writes; all fields share the String
         * type, so a mismatch would shift values without any error.
         */
        protected FunctionModelsBean(Parcel in) {
            this.modelName = in.readString();
            this.modelValue = in.readString();
            this.outNormalImage = in.readString();
            this.outSelectImage = in.readString();
            this.inNormalImage = in.readString();
            this.inSelectImage = in.readString();
            this.modelAttribute = in.readString();
            this.modelAttributeValue = in.readString();
            this.heatTem = in.readString();
            this.heatDate = in.readString();
            this.isMinutes = in.readString();
        }

        /**
         * DeviceKettle's readList reaches this CREATOR for each element of both model lists, found
         * through the class name that writeList stored for that element.
         */
        public static final Creator<FunctionModelsBean> CREATOR = new Creator<FunctionModelsBean>() {
            @Override
            public FunctionModelsBean createFromParcel(Parcel source) {
                return new FunctionModelsBean(source);
            }

            @Override
            public FunctionModelsBean[] newArray(int size) {
                return new FunctionModelsBean[size];
            }
        };
    }

    /**
     * Holds success and failure as StartCodeBean pairs, plus errorInfos, a list of code and
     * message pairs.
     */
    public static class ResultInfoBean implements Parcelable {

        /**
         * success and failure are both name and length pairs; Gson needs each key to hold a nested
         * JSON object.
         */
        private ProtocolStandardBean.MessageHeaderBean.StartCodeBean success;
        private ProtocolStandardBean.MessageHeaderBean.StartCodeBean failure;
        /**
         * Parcelled with writeList and rebuilt into a new list, so a null list before parcelling
         * comes back empty.
         */
        private List<ErrorInfosBean> errorInfos;

        /**
         * Gson creates the bean through this constructor before filling success, failure and
         * errorInfos.
         */
        public ResultInfoBean() {
        }

        /**
         * Maps a result object; an errorInfos array becomes a list of ErrorInfosBean, since Gson
         * reads the generic field type.
         */
        public static ResultInfoBean objectFromData(String str) {
            return new Gson().fromJson(str, ResultInfoBean.class);
        }

        /**
         * Keyed form; returns null on a JSONException.
         */
        public static ResultInfoBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ResultInfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Array form; null or empty input gives null.
         */
        public static List<ResultInfoBean> arrayResultInfoBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<ResultInfoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Keyed array form; returns an empty list on a JSONException.
         */
        public static List<ResultInfoBean> arrayResultInfoBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<ResultInfoBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getSuccess() {
            return success;
        }

        public void setSuccess(ProtocolStandardBean.MessageHeaderBean.StartCodeBean success) {
            this.success = success;
        }

        public ProtocolStandardBean.MessageHeaderBean.StartCodeBean getFailure() {
            return failure;
        }

        public void setFailure(ProtocolStandardBean.MessageHeaderBean.StartCodeBean failure) {
            this.failure = failure;
        }

        public List<ErrorInfosBean> getErrorInfos() {
            return errorInfos;
        }

        public void setErrorInfos(List<ErrorInfosBean> errorInfos) {
            this.errorInfos = errorInfos;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes success and failure as tagged parcelables, then the error list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.success, flags);
            dest.writeParcelable(this.failure, flags);
            // writeList writes the element count, or -1 for a null list, then each element through
            // writeValue, which records a Parcelable element's class name before its data.
            dest.writeList(this.errorInfos);
        }

        /**
         * Reads the two pairs, then the list, in write order.
         */
        protected ResultInfoBean(Parcel in) {
            this.success = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
            this.failure = in.readParcelable(ProtocolStandardBean.MessageHeaderBean.StartCodeBean.class.getClassLoader());
            // readList appends into an existing list rather than creating one, so the list is
            // created first. When -1 was written, nothing is appended and the field ends up an
            // empty list instead of null.
            this.errorInfos = new ArrayList<ErrorInfosBean>();
            in.readList(this.errorInfos, ErrorInfosBean.class.getClassLoader());
        }

        /**
         * Reached when DeviceKettle's Parcel constructor reads resultInfo.
         */
        public static final Creator<ResultInfoBean> CREATOR = new Creator<ResultInfoBean>() {
            @Override
            public ResultInfoBean createFromParcel(Parcel source) {
                return new ResultInfoBean(source);
            }

            @Override
            public ResultInfoBean[] newArray(int size) {
                return new ResultInfoBean[size];
            }
        };

        /**
         * Code and message pair; the element type of ResultInfoBean's errorInfos.
         */
        public static class ErrorInfosBean implements Parcelable {

            /**
             * Kept as text; a numeric code in the JSON is stored as its digits, so 12 becomes
             * "12".
             */
            private String errorCode;
            private String errorMessage;

            /**
             * Gson creates each list element through this constructor.
             */
            public ErrorInfosBean() {
            }

            /**
             * Maps one error object; for {"errorCode":"E1","errorMessage":"m"}, both strings are
             * set.
             */
            public static ErrorInfosBean objectFromData(String str) {
                return new Gson().fromJson(str, ErrorInfosBean.class);
            }

            /**
             * Keyed form; returns null on a JSONException.
             */
            public static ErrorInfosBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ErrorInfosBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Array form; the TypeToken keeps each element typed as ErrorInfosBean.
             */
            public static List<ErrorInfosBean> arrayErrorInfosBeanFromData(String str) {
                Type listType = new TypeToken<ArrayList<ErrorInfosBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Keyed array form; returns an empty list on a JSONException.
             */
            public static List<ErrorInfosBean> arrayErrorInfosBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<ErrorInfosBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }

            public String getErrorCode() {
                return errorCode;
            }

            public void setErrorCode(String errorCode) {
                this.errorCode = errorCode;
            }

            public String getErrorMessage() {
                return errorMessage;
            }

            public void setErrorMessage(String errorMessage) {
                this.errorMessage = errorMessage;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes errorCode, then errorMessage.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.errorCode);
                dest.writeString(this.errorMessage);
            }

            /**
             * Reads errorCode, then errorMessage, matching the writes; both are strings, so
             * swapping the reads would exchange them silently.
             */
            protected ErrorInfosBean(Parcel in) {
                this.errorCode = in.readString();
                this.errorMessage = in.readString();
            }

            /**
             * ResultInfoBean's readList reaches this CREATOR for each error element, through the
             * class name stored by writeList.
             */
            public static final Creator<ErrorInfosBean> CREATOR = new Creator<ErrorInfosBean>() {
                @Override
                public ErrorInfosBean createFromParcel(Parcel source) {
                    return new ErrorInfosBean(source);
                }

                @Override
                public ErrorInfosBean[] newArray(int size) {
                    return new ErrorInfosBean[size];
                }
            };
        }
    }

    /**
     * Gson creates root objects through this constructor before filling fields by reflection; it
     * leaves every field null.
     */
    public DeviceKettle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Root parcel layout: four strings, three tagged nested beans, then the two model lists. The
     * Parcel constructor below reads the same nine values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeId);
        dest.writeString(this.mainType);
        dest.writeString(this.deviceType);
        dest.writeString(this.modelImage);
        dest.writeParcelable(this.protocolStandard, flags);
        dest.writeParcelable(this.functionCodedFormats, flags);
        dest.writeParcelable(this.resultInfo, flags);
        dest.writeList(this.functionModels);
        dest.writeList(this.insulationModels);
    }

    /**
     * Mirrors writeToParcel value by value. Each nested bean is found through its own class loader
     * and CREATOR, so the whole tree is rebuilt from this single call.
     */
    protected DeviceKettle(Parcel in) {
        this.typeId = in.readString();
        this.mainType = in.readString();
        this.deviceType = in.readString();
        this.modelImage = in.readString();
        this.protocolStandard = in.readParcelable(ProtocolStandardBean.class.getClassLoader());
        this.functionCodedFormats = in.readParcelable(FunctionCodedFormatsBean.class.getClassLoader());
        this.resultInfo = in.readParcelable(ResultInfoBean.class.getClassLoader());
        // Created before readList because readList only appends; the list is empty rather than
        // null when a null list was written.
        this.functionModels = new ArrayList<FunctionModelsBean>();
        in.readList(this.functionModels, FunctionModelsBean.class.getClassLoader());
        // Read after functionModels, as written; swapping these two reads would swap the two
        // lists.
        this.insulationModels = new ArrayList<FunctionModelsBean>();
        in.readList(this.insulationModels, FunctionModelsBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a DeviceKettle from a Parcel, for example one placed in
     * an Intent or Bundle with putExtra or putParcelable.
     */
    public static final Creator<DeviceKettle> CREATOR = new Creator<DeviceKettle>() {
        @Override
        public DeviceKettle createFromParcel(Parcel source) {
            return new DeviceKettle(source);
        }

        @Override
        public DeviceKettle[] newArray(int size) {
            return new DeviceKettle[size];
        }
    };

}
