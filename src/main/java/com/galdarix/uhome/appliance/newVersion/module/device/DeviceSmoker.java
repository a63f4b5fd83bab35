/*
 * Models one device description as a tree of plain Serializable beans that Gson can fill from JSON
 * and write back out. The tree has top-level identity strings, a flat set of numeric-string keys
 * mapped to strings, a mode object holding six controls, and an alarm object holding nine items.
 * Data enters through Gson or the setters and leaves through the getters. No method computes,
 * validates or links one field to another, so call order does not matter and no static state is
 * shared. Under Gson's default naming, each member binds to a JSON key equal to its field name
 * unless @SerializedName gives the key, and a node whose key is absent stays null, 0 or false.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared constructor, so the implicit no-argument one is what Gson and callers get,
 * and a fresh instance has every field null. Gson sets fields directly by reflection, not through
 * the setters. Any logic later put into a setter would therefore not run while JSON is parsed,
 * only when callers call it.
 */
public class DeviceSmoker implements Serializable {

    /**
     * typeId, typeName, mainType, deviceType and modelImage are kept exactly as the JSON strings
     * arrive. Nothing here trims, checks or converts them. A JSON null and an absent key both
     * leave the field null, so callers must handle null before using any of the five.
     */
    private String typeId;
    private String typeName;
    private String mainType;
    private String deviceType;
    private String modelImage;
    /**
     * Null when the JSON has no keyValuePair object. When the object is present but has none of
     * the six bound keys, Gson still creates the bean, but all six of its fields stay null. A
     * non-null keyValuePair therefore says nothing about which values it carries.
     */
    private KeyValuePairBean keyValuePair;
    /**
     * Holds the six control beans under one object. Each control has its own nested class, so a
     * method written for one control's bean cannot take another control's bean, even where the
     * field lists are the same.
     */
    private ModeBean mode;
    /**
     * Null when the JSON has no alarm member. When present, each of its nine items is still null
     * unless that item's own key appears. A check on getAlarm() alone does not make a call such as
     * getAlarm().getItem60900f().getPrimary() free of null.
     */
    private AlarmBean alarm;

    public String getTypeId() {
        return typeId;
    }

    /**
     * Each setter in this file only assigns. It accepts null and any string, so passing null is
     * the way to clear a field, and nothing rejects malformed values.
     */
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

    public KeyValuePairBean getKeyValuePair() {
        return keyValuePair;
    }

    /**
     * Stores the given bean by reference, not a copy, so later edits made through the caller's
     * reference show up in this object as well. Every bean and list setter in the file behaves the
     * same way, because each is a single assignment.
     */
    public void setKeyValuePair(KeyValuePairBean keyValuePair) {
        this.keyValuePair = keyValuePair;
    }

    public ModeBean getMode() {
        return mode;
    }

    public void setMode(ModeBean mode) {
        this.mode = mode;
    }

    public AlarmBean getAlarm() {
        return alarm;
    }

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public  static class KeyValuePairBean implements Serializable{

        @SerializedName("209001")
        private String field209001;
        @SerializedName("209002")
        private String field209002;
        @SerializedName("209003")
        private String field209003;
        @SerializedName("209004")
        private String field209004;
        @SerializedName("209005")
        private String field209005;
        /**
         * This key is bound in the same way as the five above it: only the exact quoted text
         * matches, and a member whose key differs by any character is skipped.
         */
        @SerializedName("609006")
        private String field609006;

        /**
         * The values are held as strings just as parsed. A caller that needs a number must parse
         * it and handle a null, which is what an absent key gives, as well as text that is not a
         * number.
         */
        public String getField209001() {
            return field209001;
        }

        public void setField209001(String field209001) {
            this.field209001 = field209001;
        }

        public String getField209002() {
            return field209002;
        }

        public void setField209002(String field209002) {
            this.field209002 = field209002;
        }

        public String getField209003() {
            return field209003;
        }

        public void setField209003(String field209003) {
            this.field209003 = field209003;
        }

        public String getField209004() {
            return field209004;
        }

        public void setField209004(String field209004) {
            this.field209004 = field209004;
        }

        public String getField209005() {
            return field209005;
        }

        public void setField209005(String field209005) {
            this.field209005 = field209005;
        }

        public String getField609006() {
            return field609006;
        }

        public void setField609006(String field609006) {
            this.field609006 = field609006;
        }
    }

    /**
     * The six control classes share the same core fields: isStepValue, minValue, maxValue,
     * valueStep, the two command IDs, currentStatus, instructtion, readStatus, readValue and
     * writeValue. They are not related by inheritance, so a layout change must be made in each
     * class by hand, and a helper cannot take them through one common type.
     */
    public  static class ModeBean implements Serializable{

        /**
         * Each control field is null unless the mode object has a member with that exact name. The
         * controls are filled independently, so any subset of the six may be present.
         */
        private OpenBean open;
        private LightBean light;
        private DelayBean delay;
        /**
         * windSpeedLevel and windSpeed are separate controls with different types. The first has a
         * four-entry status table and string lists; the second has untyped lists. Which one a JSON
         * member reaches depends only on whether its key matches windSpeedLevel or windSpeed
         * exactly.
         */
        private WindSpeedLevelBean windSpeedLevel;
        private WindSpeedBean windSpeed;
        /**
         * workStatus differs from its siblings in its list typing and its status rows (see
         * WorkStatusBean). A caller cannot assume its elements are strings on both sides.
         */
        private WorkStatusBean workStatus;

        public OpenBean getOpen() {
            return open;
        }

        public void setOpen(OpenBean open) {
            this.open = open;
        }

        public LightBean getLight() {
            return light;
        }

        public void setLight(LightBean light) {
            this.light = light;
        }

        public DelayBean getDelay() {
            return delay;
        }

        public void setDelay(DelayBean delay) {
            this.delay = delay;
        }

        public WindSpeedLevelBean getWindSpeedLevel() {
            return windSpeedLevel;
        }

        public void setWindSpeedLevel(WindSpeedLevelBean windSpeedLevel) {
            this.windSpeedLevel = windSpeedLevel;
        }

        public WindSpeedBean getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(WindSpeedBean windSpeed) {
            this.windSpeed = windSpeed;
        }

        public WorkStatusBean getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(WorkStatusBean workStatus) {
            this.workStatus = workStatus;
        }

        /**
         * Describes one control: a numeric range, a read and a write command ID, a current status
         * string, lists of readable and writable values, and a readStatus table keyed by numeric
         * strings. Nothing here ties these together. For example, no code in this class checks
         * that currentStatus appears in readValue or that the range is well formed.
         */
        public static class OpenBean implements Serializable{

            /**
             * Read from a JSON key spelled isStepValue. The primitive starts false, so an absent
             * key and an explicit false give the same result. The accessor is named isIsStepValue,
             * but Gson reads and writes the field directly, so that name has no effect on the JSON
             * key.
             */
            private boolean isStepValue;
            /**
             * minValue, maxValue and valueStep are primitive ints that default to 0 when their
             * keys are absent, so a control sent without a range reads as 0 to 0 with step 0.
             * Nothing here requires minValue to be at most maxValue, or valueStep to be positive.
             * A caller stepping from 0 to 10 by 2 gets 0, 2, 4, 6, 8 and 10, but must guard
             * against a step of 0 itself.
             */
            private int minValue;
            private int maxValue;
            private int valueStep;
            /**
             * The field is spelled with a lowercase c, and Gson matches names case-sensitively. A
             * JSON key written as readCommandID would not bind here and would leave this null; the
             * same holds for writecommandID below.
             */
            private String readcommandID;
            private String writecommandID;
            /**
             * Kept as a string, while the status rows below carry an int status. Nothing in this
             * class converts between the two or checks that this value matches any row.
             */
            private String currentStatus;
            /**
             * The field name is the JSON key, so the member must be spelled instructtion, with the
             * doubled t, to be read. Renaming this field to tidy the spelling would change the key
             * Gson looks for.
             */
            private String instructtion;
            /**
             * Gson builds the list for this field. A JSON null or absent key leaves it null, and
             * an empty array gives an empty list, so callers must treat null and empty as two
             * separate cases.
             */
            private List<String> writeValue;

            public String getInstructtion() {
                return instructtion;
            }

            public void setInstructtion(String instructtion) {
                this.instructtion = instructtion;
            }

            /**
             * readStatus and readValue are declared after the instructtion accessors. Placement
             * among the methods does not affect binding, which depends only on field name and
             * declared type.
             */
            private ReadStatusBean readStatus;
            private List<String> readValue;

            public boolean isIsStepValue() {
                return isStepValue;
            }

            public void setIsStepValue(boolean isStepValue) {
                this.isStepValue = isStepValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValueStep() {
                return valueStep;
            }

            public void setValueStep(int valueStep) {
                this.valueStep = valueStep;
            }

            public String getReadcommandID() {
                return readcommandID;
            }

            public void setReadcommandID(String readcommandID) {
                this.readcommandID = readcommandID;
            }

            public String getWritecommandID() {
                return writecommandID;
            }

            public void setWritecommandID(String writecommandID) {
                this.writecommandID = writecommandID;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public ReadStatusBean getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(ReadStatusBean readStatus) {
                this.readStatus = readStatus;
            }

            /**
             * Returns the stored list itself, so adding to, removing from or clearing the returned
             * list changes this bean and anything that later serializes it.
             */
            public List<String> getWriteValue() {
                return writeValue;
            }

            public void setWriteValue(List<String> writeValue) {
                this.writeValue = writeValue;
            }

            public List<String> getReadValue() {
                return readValue;
            }

            public void setReadValue(List<String> readValue) {
                this.readValue = readValue;
            }

            /**
             * Binds two members whose keys are numeric strings to the primary and secondary
             * entries. Only those two keys are read; Gson skips any other member of the readStatus
             * object without error. The two entry types are separate classes, so an entry cannot
             * be passed where the other type is expected.
             */
            public static class ReadStatusBean implements Serializable{

                /**
                 * Changing the quoted key changes which member fills this field, while renaming
                 * the Java field primary does not. Both entries of every table in this file use
                 * the same two quoted keys.
                 */
                @SerializedName("309000")
                private PrimaryStatus primary;
                @SerializedName("309001")
                private SecondaryStatus secondary;

                public PrimaryStatus getPrimary() {
                    return primary;
                }

                public void setPrimary(PrimaryStatus value) {
                    this.primary = value;
                }

                public SecondaryStatus getSecondary() {
                    return secondary;
                }

                public void setSecondary(SecondaryStatus value) {
                    this.secondary = value;
                }

                /**
                 * One row of the read-status table: readValue and readcommandID strings, an
                 * instruction string, an int status and three image strings. Nothing in this class
                 * links readValue here to the control's readValue list, or readcommandID here to
                 * the control's own readcommandID.
                 */
                public static class PrimaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    /**
                     * A primitive, so a row without a status key reads 0, which cannot be told
                     * apart from an explicit 0 sent by the JSON.
                     */
                    private int status;
                    /**
                     * The three image fields hold whatever string the JSON gives. Nothing here
                     * checks, resolves or caches them, and each is null when its key is absent.
                     */
                    private String buttonImage;
                    private String noSelectImage;

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }
                }

                /**
                 * Has the same seven fields as PrimaryStatus, with the accessors in a different
                 * order. Because the types are separate, a helper written for one row type needs a
                 * copy or an overload for the other.
                 */
                public static class SecondaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    /**
                     * Like the primary row, this int reads 0 when the key is absent. Comparing
                     * primary.getStatus() with secondary.getStatus() therefore gives 0 == 0 for
                     * two rows that both lacked the key.
                     */
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }
            }
        }

        /**
         * Field for field the same as OpenBean, declared in a slightly different order, yet an
         * unrelated class. Code written against OpenBean or OpenBean.ReadStatusBean does not
         * accept a LightBean or its table, and a field added to one is not added to the other.
         */
        public static class LightBean implements Serializable{

            private boolean isStepValue;
            private int minValue;
            private int maxValue;
            private int valueStep;
            private String readcommandID;
            private String writecommandID;
            private String currentStatus;
            /**
             * Uses the same instructtion spelling as OpenBean, so both controls read a JSON member
             * of that exact name. A key spelled instruction at this level would be skipped.
             */
            private String instructtion;
            private ReadStatusBean readStatus;
            /**
             * Both lists are swapped out wholesale by their setters, and there is no method to add
             * or change one value. Changing a single entry means fetching the list and editing it
             * in place, which also changes this bean.
             */
            private List<String> writeValue;
            private List<String> readValue;

            public String getInstructtion() {
                return instructtion;
            }

            public void setInstructtion(String instructtion) {
                this.instructtion = instructtion;
            }

            public boolean isIsStepValue() {
                return isStepValue;
            }

            public void setIsStepValue(boolean isStepValue) {
                this.isStepValue = isStepValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValueStep() {
                return valueStep;
            }

            public void setValueStep(int valueStep) {
                this.valueStep = valueStep;
            }

            public String getReadcommandID() {
                return readcommandID;
            }

            public void setReadcommandID(String readcommandID) {
                this.readcommandID = readcommandID;
            }

            public String getWritecommandID() {
                return writecommandID;
            }

            public void setWritecommandID(String writecommandID) {
                this.writecommandID = writecommandID;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public ReadStatusBean getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(ReadStatusBean readStatus) {
                this.readStatus = readStatus;
            }

            public List<String> getWriteValue() {
                return writeValue;
            }

            public void setWriteValue(List<String> writeValue) {
                this.writeValue = writeValue;
            }

            public List<String> getReadValue() {
                return readValue;
            }

            public void setReadValue(List<String> readValue) {
                this.readValue = readValue;
            }

            /**
             * Only the two quoted keys bind here. A third entry sent for this control has no
             * field, so it is dropped on parsing and is absent when the bean is written back.
             */
            public static class ReadStatusBean implements Serializable{

                @SerializedName("309000")
                private PrimaryStatus primary;
                @SerializedName("309001")
                private SecondaryStatus secondary;

                public PrimaryStatus getPrimary() {
                    return primary;
                }

                public void setPrimary(PrimaryStatus value) {
                    this.primary = value;
                }

                public SecondaryStatus getSecondary() {
                    return secondary;
                }

                public void setSecondary(SecondaryStatus value) {
                    this.secondary = value;
                }

                /**
                 * Gson leaves out null fields when it writes by default. A row read without
                 * buttonImage is therefore written without that key too, instead of with an
                 * explicit null.
                 */
                public static class PrimaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    /**
                     * If the JSON gives status as a quoted number such as "2", Gson still reads 2
                     * into this int. A string that is not a number makes parsing fail with an
                     * exception instead of leaving 0.
                     */
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }
                }

                /**
                 * The second entry type. Its fields match PrimaryStatus, but the two cannot be
                 * swapped, so copying a row from primary to secondary means copying each of the
                 * seven fields through the setters.
                 */
                public static class SecondaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }
            }
        }

        /**
         * The only control with writeValueConflict. A writeValueConflict member sent under any
         * other control has no field there and is skipped. Apart from that field, it has the same
         * range, command, status and list fields as OpenBean.
         */
        public static class DelayBean implements Serializable{

            private boolean isStepValue;
            private int minValue;
            private int maxValue;
            /**
             * valueStep is 0 when absent, as in the other controls. For a range of 0 to 60 with
             * step 10, a stepping caller gets (60 - 0) / 10 + 1 = 7 values, 0 through 60; with
             * step 0 the same walk would not advance.
             */
            private int valueStep;
            private String readcommandID;
            private String writecommandID;
            private String currentStatus;
            private String instructtion;
            private ReadStatusBean readStatus;
            /**
             * Null unless the JSON has a writeValueConflict object under this control. When it is
             * present, its two lists are filled separately and either may still be null.
             */
            private WriteValueConflictBean writeValueConflict;
            private List<String> readValue;
            /**
             * readValue and writeValue are declared in the opposite order from OpenBean.
             * Declaration order has no effect on which keys bind, so the two classes read the same
             * JSON shape for these lists.
             */
            private List<String> writeValue;

            public String getInstructtion() {
                return instructtion;
            }

            public void setInstructtion(String instructtion) {
                this.instructtion = instructtion;
            }

            public boolean isIsStepValue() {
                return isStepValue;
            }

            public void setIsStepValue(boolean isStepValue) {
                this.isStepValue = isStepValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValueStep() {
                return valueStep;
            }

            public void setValueStep(int valueStep) {
                this.valueStep = valueStep;
            }

            public String getReadcommandID() {
                return readcommandID;
            }

            public void setReadcommandID(String readcommandID) {
                this.readcommandID = readcommandID;
            }

            public String getWritecommandID() {
                return writecommandID;
            }

            public void setWritecommandID(String writecommandID) {
                this.writecommandID = writecommandID;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public ReadStatusBean getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(ReadStatusBean readStatus) {
                this.readStatus = readStatus;
            }

            public WriteValueConflictBean getWriteValueConflict() {
                return writeValueConflict;
            }

            public void setWriteValueConflict(WriteValueConflictBean writeValueConflict) {
                this.writeValueConflict = writeValueConflict;
            }

            public List<String> getReadValue() {
                return readValue;
            }

            public void setReadValue(List<String> readValue) {
                this.readValue = readValue;
            }

            public List<String> getWriteValue() {
                return writeValue;
            }

            public void setWriteValue(List<String> writeValue) {
                this.writeValue = writeValue;
            }

            /**
             * The same two-key table as the other controls, but a third nested copy of the type.
             * The delay control's writeValueConflict uses the same two quoted keys, so one key
             * string picks an entry in each table, each bound on its own.
             */
            public static class ReadStatusBean implements Serializable{

                @SerializedName("309000")
                private PrimaryStatus primary;
                @SerializedName("309001")
                private SecondaryStatus secondary;

                public PrimaryStatus getPrimary() {
                    return primary;
                }

                public void setPrimary(PrimaryStatus value) {
                    this.primary = value;
                }

                public SecondaryStatus getSecondary() {
                    return secondary;
                }

                public void setSecondary(SecondaryStatus value) {
                    this.secondary = value;
                }

                /**
                 * readcommandID here is a separate field from the control's readcommandID. Nothing
                 * copies one into the other, so each keeps whatever its own JSON member held, and
                 * either can be null while the other is set.
                 */
                public static class PrimaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    /**
                     * The row field binds to a key spelled instruction, with a single t, unlike
                     * the control-level instructtion. The two are never filled from the same JSON
                     * member.
                     */
                    private String instruction;
                    private String allControlImage;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }
                }

                /**
                 * Mirrors PrimaryStatus for the second key. Its status int and three image strings
                 * follow the same defaults: 0 and null when their keys are absent.
                 */
                public static class SecondaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }
            }

            /**
             * Keyed by the same two numeric-string keys as ReadStatusBean, but each key holds a
             * list instead of a row. Only these two keys bind. A conflict table with more keys
             * loses the extras on parsing.
             */
            public static class WriteValueConflictBean implements Serializable{

                /**
                 * Declared as List<?>, so Gson fills it with its own generic values: strings stay
                 * strings, JSON numbers become Double and JSON objects become map objects. A JSON
                 * element 3 arrives as the Double 3.0, whose toString is "3.0", not "3".
                 */
                @SerializedName("309000")
                private List<?> primary;
                /**
                 * Typed, so Gson builds each array element as a ConflictItem and fills its two
                 * strings. An element that is JSON null becomes a null entry in the list rather
                 * than an empty item.
                 */
                @SerializedName("309001")
                private List<ConflictItem> secondary;

                public List<?> getPrimary() {
                    return primary;
                }

                /**
                 * Accepts a list of any element type, so code can store mixed objects here. Java
                 * serialization of this bean then needs the list and each of its elements to be
                 * Serializable, or writing the object stream fails.
                 */
                public void setPrimary(List<?> value) {
                    this.primary = value;
                }

                public List<ConflictItem> getSecondary() {
                    return secondary;
                }

                public void setSecondary(List<ConflictItem> value) {
                    this.secondary = value;
                }

                /**
                 * A pair of strings read under the keys readKey and readValue. An element missing
                 * either key gets null for it. Nothing checks for duplicate readKey values across
                 * the list, so two items with the same readKey are both kept in their original
                 * order.
                 */
                public static class ConflictItem implements Serializable{

                    private String readKey;
                    private String readValue;

                    public String getReadKey() {
                        return readKey;
                    }

                    public void setReadKey(String readKey) {
                        this.readKey = readKey;
                    }

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }
                }
            }
        }

        /**
         * The shared control layout, with a readStatus table that holds four entries instead of
         * two. readValue and writeValue are declared after the instructtion accessors, which does
         * not change how they bind.
         */
        public static class WindSpeedLevelBean implements Serializable{

            private boolean isStepValue;
            private int minValue;
            private int maxValue;
            private int valueStep;
            private String readcommandID;
            private String writecommandID;
            private String currentStatus;
            private String instructtion;
            /**
             * Refers to this control's own ReadStatusBean, the four-entry one. A two-entry table
             * from another control cannot be assigned here even though both share a simple name.
             */
            private ReadStatusBean readStatus;

            public String getInstructtion() {
                return instructtion;
            }

            public void setInstructtion(String instructtion) {
                this.instructtion = instructtion;
            }

            private List<String> readValue;
            private List<String> writeValue;

            public boolean isIsStepValue() {
                return isStepValue;
            }

            public void setIsStepValue(boolean isStepValue) {
                this.isStepValue = isStepValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValueStep() {
                return valueStep;
            }

            public void setValueStep(int valueStep) {
                this.valueStep = valueStep;
            }

            public String getReadcommandID() {
                return readcommandID;
            }

            public void setReadcommandID(String readcommandID) {
                this.readcommandID = readcommandID;
            }

            public String getWritecommandID() {
                return writecommandID;
            }

            public void setWritecommandID(String writecommandID) {
                this.writecommandID = writecommandID;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public ReadStatusBean getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(ReadStatusBean readStatus) {
                this.readStatus = readStatus;
            }

            public List<String> getReadValue() {
                return readValue;
            }

            public void setReadValue(List<String> readValue) {
                this.readValue = readValue;
            }

            public List<String> getWriteValue() {
                return writeValue;
            }

            public void setWriteValue(List<String> writeValue) {
                this.writeValue = writeValue;
            }

            /**
             * Reads four numeric-string keys into four fixed fields. A fifth key in the JSON has
             * no field and is skipped, and each absent key leaves its field null. For example, a
             * table with only the first two keys gives non-null primary and secondary, and null
             * tertiary and quaternary.
             */
            public static class ReadStatusBean implements Serializable{

                @SerializedName("309000")
                private PrimaryStatus primary;
                @SerializedName("309001")
                private SecondaryStatus secondary;
                /**
                 * Bound by the quoted key alone, like the first two entries. The third and fourth
                 * keys continue the same numeric pattern as the first two but are matched as exact
                 * text, not by order in the JSON.
                 */
                @SerializedName("309002")
                private TertiaryStatus tertiary;
                /**
                 * The fourth and last bound entry. Members in the JSON are matched by key, not
                 * position, so this field is filled even if its member comes first in the object.
                 */
                @SerializedName("309003")
                private QuaternaryStatus quaternary;

                public PrimaryStatus getPrimary() {
                    return primary;
                }

                public void setPrimary(PrimaryStatus value) {
                    this.primary = value;
                }

                public SecondaryStatus getSecondary() {
                    return secondary;
                }

                public void setSecondary(SecondaryStatus value) {
                    this.secondary = value;
                }

                /**
                 * Returns null whenever the key bound to tertiary was absent, even if the
                 * quaternary key was present, because each field is filled on its own. A caller
                 * must check each of the four entries rather than stop at the first null.
                 */
                public TertiaryStatus getTertiary() {
                    return tertiary;
                }

                public void setTertiary(TertiaryStatus value) {
                    this.tertiary = value;
                }

                public QuaternaryStatus getQuaternary() {
                    return quaternary;
                }

                public void setQuaternary(QuaternaryStatus value) {
                    this.quaternary = value;
                }

                /**
                 * First row type of the four-entry table. It carries the same seven fields as the
                 * two-entry rows, but as its own class it must be handled apart from them.
                 */
                public static class PrimaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }

                /**
                 * Second row type. Like each row here, its instruction string binds to the key
                 * instruction, and its int status reads 0 when the key is absent.
                 */
                public static class SecondaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }

                /**
                 * Third row type, filled only from the member under the third quoted key of the
                 * table. It is otherwise identical in fields to the other three row types.
                 */
                public static class TertiaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }

                /**
                 * Fourth row type, identical in fields to the other three. Being a separate class,
                 * it needs its own code path wherever rows are read or built.
                 */
                public static class QuaternaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private String allControlImage;
                    /**
                     * As in every row class, a status sent as JSON null or left out stays 0. A
                     * caller cannot tell a fourth row that reported 0 from one that reported
                     * nothing.
                     */
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }

                    public String getAllControlImage() {
                        return allControlImage;
                    }

                    public void setAllControlImage(String allControlImage) {
                        this.allControlImage = allControlImage;
                    }
                }
            }
        }

        /**
         * Keeps the shared control layout, but its read and write lists are List<?>. Elements come
         * back as Gson's generic values instead of strings, so a caller expecting String must
         * convert each element, keeping in mind that numbers arrive as Double.
         */
        public static class WindSpeedBean implements Serializable{

            private boolean isStepValue;
            private int minValue;
            private int maxValue;
            private int valueStep;
            private String readcommandID;
            private String writecommandID;
            private String currentStatus;
            private String instructtion;
            private ReadStatusBean readStatus;
            /**
             * For a JSON array ["1", 2], this list holds the String "1" and the Double 2.0. Code
             * that casts every element to String fails on the second one.
             */
            private List<?> writeValue;
            private List<?> readValue;

            public String getInstructtion() {
                return instructtion;
            }

            public void setInstructtion(String instructtion) {
                this.instructtion = instructtion;
            }

            public boolean isIsStepValue() {
                return isStepValue;
            }

            public void setIsStepValue(boolean isStepValue) {
                this.isStepValue = isStepValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValueStep() {
                return valueStep;
            }

            public void setValueStep(int valueStep) {
                this.valueStep = valueStep;
            }

            public String getReadcommandID() {
                return readcommandID;
            }

            public void setReadcommandID(String readcommandID) {
                this.readcommandID = readcommandID;
            }

            public String getWritecommandID() {
                return writecommandID;
            }

            public void setWritecommandID(String writecommandID) {
                this.writecommandID = writecommandID;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public ReadStatusBean getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(ReadStatusBean readStatus) {
                this.readStatus = readStatus;
            }

            /**
             * Returns the list as stored. Its element type is unknown at compile time, so callers
             * can read elements only as Object and must test each one's type before using it.
             */
            public List<?> getWriteValue() {
                return writeValue;
            }

            public void setWriteValue(List<?> writeValue) {
                this.writeValue = writeValue;
            }

            /**
             * Under Java serialization, as with writeValue, each element must be Serializable.
             * Elements created by Gson or set by callers count the same way.
             */
            public List<?> getReadValue() {
                return readValue;
            }

            public void setReadValue(List<?> readValue) {
                this.readValue = readValue;
            }

            public static class ReadStatusBean implements Serializable{

            }
        }

        /**
         * Shared control layout with instructtion declared first. writeValue is List<?> while
         * readValue is List<String>, so the two lists of one control are read with different
         * element handling. Its status rows have no allControlImage field.
         */
        public static class WorkStatusBean implements Serializable{

            /**
             * Declared first here and later in the other controls. Field order has no bearing on
             * binding, so this still reads the JSON member named instructtion.
             */
            private String instructtion;
            private boolean isStepValue;
            private int minValue;
            private int maxValue;
            private int valueStep;
            private String readcommandID;
            private String writecommandID;
            private String currentStatus;
            private ReadStatusBean readStatus;
            /**
             * Untyped like the windSpeed lists: a JSON number 5 in this array becomes the Double
             * 5.0, while strings remain String.
             */
            private List<?> writeValue;
            /**
             * Typed as List<String>, so Gson reads each element as text. A numeric element 5
             * arrives as the String "5", unlike writeValue just above, which would hold the Double
             * 5.0 for the same JSON.
             */
            private List<String> readValue;

            public String getInstructtion() {
                return instructtion;
            }

            public void setInstructtion(String instructtion) {
                this.instructtion = instructtion;
            }

            public boolean isIsStepValue() {
                return isStepValue;
            }

            public void setIsStepValue(boolean isStepValue) {
                this.isStepValue = isStepValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValueStep() {
                return valueStep;
            }

            public void setValueStep(int valueStep) {
                this.valueStep = valueStep;
            }

            public String getReadcommandID() {
                return readcommandID;
            }

            public void setReadcommandID(String readcommandID) {
                this.readcommandID = readcommandID;
            }

            public String getWritecommandID() {
                return writecommandID;
            }

            public void setWritecommandID(String writecommandID) {
                this.writecommandID = writecommandID;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public ReadStatusBean getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(ReadStatusBean readStatus) {
                this.readStatus = readStatus;
            }

            public List<?> getWriteValue() {
                return writeValue;
            }

            public void setWriteValue(List<?> writeValue) {
                this.writeValue = writeValue;
            }

            public List<String> getReadValue() {
                return readValue;
            }

            public void setReadValue(List<String> readValue) {
                this.readValue = readValue;
            }

            /**
             * A two-entry table with the usual two quoted keys. Its row classes differ from those
             * of the other controls, so rows from here cannot be mixed with theirs.
             */
            public static class ReadStatusBean implements Serializable{

                @SerializedName("309000")
                private PrimaryStatus primary;
                @SerializedName("309001")
                private SecondaryStatus secondary;

                public PrimaryStatus getPrimary() {
                    return primary;
                }

                public void setPrimary(PrimaryStatus value) {
                    this.primary = value;
                }

                public SecondaryStatus getSecondary() {
                    return secondary;
                }

                public void setSecondary(SecondaryStatus value) {
                    this.secondary = value;
                }

                /**
                 * Lacks allControlImage, unlike the row classes of the other controls, so an
                 * allControlImage member under this control's readStatus is skipped by Gson and is
                 * not written back.
                 */
                public static class PrimaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    /**
                     * A primitive like the other rows' status, reading 0 when absent. Here it sits
                     * beside only six fields, since there is no image for all controls.
                     */
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }
                }

                /**
                 * The second row for this control, with the same six fields as its PrimaryStatus.
                 * The same allControlImage member is not read here either.
                 */
                public static class SecondaryStatus implements Serializable{

                    private String readValue;
                    private String readcommandID;
                    private String instruction;
                    private int status;
                    private String buttonImage;
                    private String noSelectImage;

                    public String getReadValue() {
                        return readValue;
                    }

                    public void setReadValue(String readValue) {
                        this.readValue = readValue;
                    }

                    public String getReadcommandID() {
                        return readcommandID;
                    }

                    public void setReadcommandID(String readcommandID) {
                        this.readcommandID = readcommandID;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getButtonImage() {
                        return buttonImage;
                    }

                    public void setButtonImage(String buttonImage) {
                        this.buttonImage = buttonImage;
                    }

                    public String getNoSelectImage() {
                        return noSelectImage;
                    }

                    public void setNoSelectImage(String noSelectImage) {
                        this.noSelectImage = noSelectImage;
                    }
                }
            }
        }
    }

    /**
     * Holds nine alarm items, each under a JSON key made of a shared numeric prefix and one
     * letter. The Java field names repeat the keys, and matching is case-sensitive, so an
     * uppercase letter in the JSON would not bind. Seven items have two entries; the h and i items
     * have three.
     */
    public static class AlarmBean implements Serializable{

        /**
         * Fields are declared in the order f, h, j, i, k, c, d, p, q. That order does not affect
         * binding, which goes only by the quoted key.
         */
        @SerializedName("60900f")
        private Item60900fBean item60900f;
        @SerializedName("60900h")
        private Item60900hBean item60900h;
        @SerializedName("60900j")
        private Item60900jBean item60900j;
        @SerializedName("60900i")
        private Item60900iBean item60900i;
        @SerializedName("60900k")
        private Item60900kBean item60900k;
        @SerializedName("60900c")
        private Item60900cBean item60900c;
        @SerializedName("60900d")
        private Item60900dBean item60900d;
        @SerializedName("60900p")
        private Item60900pBean item60900p;
        /**
         * The last item. Like the other eight, it is null unless its exact key appears inside the
         * alarm object.
         */
        @SerializedName("60900q")
        private Item60900qBean item60900q;

        /**
         * Returns the stored item or null. The item's entries can be null too, so reading a flag
         * takes two null checks before isAlarm() can be called.
         */
        public Item60900fBean getItem60900f() {
            return item60900f;
        }

        public void setItem60900f(Item60900fBean value) {
            this.item60900f = value;
        }

        public Item60900hBean getItem60900h() {
            return item60900h;
        }

        public void setItem60900h(Item60900hBean value) {
            this.item60900h = value;
        }

        public Item60900jBean getItem60900j() {
            return item60900j;
        }

        public void setItem60900j(Item60900jBean value) {
            this.item60900j = value;
        }

        public Item60900iBean getItem60900i() {
            return item60900i;
        }

        public void setItem60900i(Item60900iBean value) {
            this.item60900i = value;
        }

        public Item60900kBean getItem60900k() {
            return item60900k;
        }

        public void setItem60900k(Item60900kBean value) {
            this.item60900k = value;
        }

        public Item60900cBean getItem60900c() {
            return item60900c;
        }

        public void setItem60900c(Item60900cBean value) {
            this.item60900c = value;
        }

        public Item60900dBean getItem60900d() {
            return item60900d;
        }

        public void setItem60900d(Item60900dBean value) {
            this.item60900d = value;
        }

        public Item60900pBean getItem60900p() {
            return item60900p;
        }

        public void setItem60900p(Item60900pBean value) {
            this.item60900p = value;
        }

        public Item60900qBean getItem60900q() {
            return item60900q;
        }

        public void setItem60900q(Item60900qBean value) {
            this.item60900q = value;
        }

        public static class Item60900fBean implements Serializable{

            /**
             * Filled only from the member under this exact key inside the item object. Any other
             * member of the item, including a third numeric key, is skipped.
             */
            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            /**
             * An instruction string and an alarm flag. The flag is a primitive, so an entry
             * present without an alarm key reads false, the same as an entry that sends false.
             */
            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                /**
                 * Bound to the JSON key alarm. The accessor isAlarm and setter setAlarm do not
                 * take part in parsing, because Gson sets the field directly.
                 */
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                /**
                 * Returns only the primitive. A caller checking whether any alarm is set must
                 * first check that the item and this entry are non-null, since a null entry has no
                 * flag to read.
                 */
                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            /**
             * The second entry type of this item, with the same two fields as PrimaryAlarm but as
             * a distinct class.
             */
            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * One of the two items with a third entry. A JSON object for this item with only two keys
         * leaves tertiary null, while the other two entries are filled as usual.
         */
        public static class Item60900hBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;
            /**
             * The third quoted key. It is bound only in this item and the i item; in the seven
             * two-entry items a member with this key is skipped.
             */
            @SerializedName("309002")
            private TertiaryAlarm tertiary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public TertiaryAlarm getTertiary() {
                return tertiary;
            }

            public void setTertiary(TertiaryAlarm value) {
                this.tertiary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            /**
             * Third entry type for the h item, with the same instruction string and primitive flag
             * as the first two entries, and false when the alarm key is absent.
             */
            public static class TertiaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * Same two-entry shape as the f item, but its entry classes are its own. A PrimaryAlarm
         * from one item cannot be set on another item.
         */
        public static class Item60900jBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * The second three-entry item. Its three entry classes are separate from those of the h
         * item even though the fields match, so code handling both must be written for each.
         */
        public static class Item60900iBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;
            /**
             * Like the h item's third key, this is filled only when the JSON item object holds a
             * member with exactly this key.
             */
            @SerializedName("309002")
            private TertiaryAlarm tertiary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public TertiaryAlarm getTertiary() {
                return tertiary;
            }

            public void setTertiary(TertiaryAlarm value) {
                this.tertiary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class TertiaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * Two-entry item. As in every item, an absent entry key leaves its field null rather than
         * an entry with alarm false, so null and false are two different outcomes.
         */
        public static class Item60900kBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * Two-entry item bound under the key ending in c. Its entries are filled on their own, so
         * primary may be set while secondary is null.
         */
        public static class Item60900cBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * Two-entry item with the same layout as the c item. Copying between them means reading
         * each flag and instruction and setting them on new objects of this item's own entry
         * types.
         */
        public static class Item60900dBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * Two-entry item. When Gson writes it back, an entry that is null is left out, while a
         * non-null entry is written with its alarm flag even when that flag is false.
         */
        public static class Item60900pBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }

        /**
         * The last two-entry item. Gson writes a non-null item with both quoted keys only when
         * both entries are non-null.
         */
        public static class Item60900qBean implements Serializable{

            @SerializedName("309000")
            private PrimaryAlarm primary;
            @SerializedName("309001")
            private SecondaryAlarm secondary;

            public PrimaryAlarm getPrimary() {
                return primary;
            }

            public void setPrimary(PrimaryAlarm value) {
                this.primary = value;
            }

            public SecondaryAlarm getSecondary() {
                return secondary;
            }

            public void setSecondary(SecondaryAlarm value) {
                this.secondary = value;
            }

            /**
             * The first entry type for the q item. Both fields follow the defaults seen across the
             * alarm entries: instruction null and alarm false until set.
             */
            public static class PrimaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }

            /**
             * The second entry type for the q item. It is not interchangeable with the same-named
             * class in any of the other eight items.
             */
            public static class SecondaryAlarm implements Serializable{

                private String instruction;
                private boolean alarm;

                public String getInstruction() {
                    return instruction;
                }

                public void setInstruction(String instruction) {
                    this.instruction = instruction;
                }

                /**
                 * Reports only the stored flag. It stays false until Gson finds an alarm key with
                 * true, or setAlarm(true) is called.
                 */
                public boolean isAlarm() {
                    return alarm;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }
            }
        }
    }
}
