/*
 * Holds one type record as plain data: its typeId, typeName, mainType, deviceType and modelImage
 * strings plus four lists of nested records for cabins, cabin infos, switches and alarms. Each
 * nested class is a static member with only string, boolean and list fields and getter/setter
 * pairs, so it can be built without an IceBarBean instance. Nothing is validated, converted or
 * linked: list fields are stored and returned by reference, and an unset field reads as null, or
 * false for the primitive alarm flag. Unlike the list beans in this package, none of these classes
 * implements Serializable.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.util.List;

public class IceBarBean {

    private String typeId;
    private String typeName;
    private String mainType;
    private String deviceType;
    private String modelImage;
    /**
     * The top-level setters store the caller's list as is, so a later change to that list is seen
     * through the getter.
     */
    private List<CabinsBean> cabins;
    /**
     * Kept in a separate list from cabins; no reference links an entry here to an entry there.
     */
    private List<CabinInfosBean> cabinInfos;
    private List<SwitchesBean> switches;
    private List<AlarmsBean> alarms;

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

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmsBean> alarms) {
        this.alarms = alarms;
    }

    /**
     * One alarm record: a commID string, its alarmInfo text and an isShow flag.
     */
    public static class AlarmsBean {

        private String commID;
        private String alarmInfo;
        /**
         * Primitive boolean, so it reads false until set; its accessors are isIsShow and
         * setIsShow, pairing the is prefix with the field name.
         */
        private boolean isShow;

        public String getCommID() {
            return commID;
        }

        public void setCommID(String commID) {
            this.commID = commID;
        }

        public String getAlarmInfo() {
            return alarmInfo;
        }

        public void setAlarmInfo(String alarmInfo) {
            this.alarmInfo = alarmInfo;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * One switch record: display name, type, off and on icons, state, command ids for setting,
     * opening and closing, an instruction value and three lists.
     */
    public static class SwitchesBean {

        private String name;
        private String type;
        private String offIcon;
        private String onIcon;
        /**
         * Text, not a flag; which value means on or off is not decided here.
         */
        private String state;
        /**
         * A String rather than a boolean, so its text is compared by callers; nothing here maps it
         * to true or false.
         */
        private String isSingle;
        private String setCommID;
        private String instructionValue;
        private String openCommID;
        private String closeCommID;
        /**
         * Declared with a wildcard element type, so code holding this field can read entries only
         * as Object and add nothing but null through it.
         */
        private List<?> conflictSwitches;
        /**
         * Lists of strings, stored by reference with no length or content check.
         */
        private List<String> instructionList;
        private List<String> functionList;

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

        /**
         * Returns List<?>, so callers cast each element themselves; a wrong cast fails only when
         * the element is used.
         */
        public List<?> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<?> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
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
    }

    /**
     * Three strings per cabin: name, icon and cabinID, with no checks on any of them.
     */
    public static class CabinInfosBean {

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
    }

    /**
     * One cabin's control data, all text: name and type, two command ids, current and setting
     * values, a diff value, an enumeration marker, min, max and step, a view type and five lists.
     */
    public static class CabinsBean {

        private String name;
        private String type;
        private String redCommID;
        private String setCommID;
        /**
         * currentTep, settingTep and tepDiffValue are all Strings; no difference is computed
         * between the first two, so tepDiffValue holds whatever was set.
         */
        private String currentTep;
        private String settingTep;
        private String tepDiffValue;
        /**
         * A String, not a boolean; no code here interprets its value.
         */
        private String isEnumeration;
        /**
         * min, max and step are kept as Strings; nothing here parses them, checks min against max
         * or rejects a step of 0, so any range a caller builds depends on its own parsing.
         */
        private String min;
        private String max;
        private String step;
        private String cabinControlViewType;
        /**
         * Three wildcard-typed lists: entries can be read only as Object, and no rule here keeps
         * their lengths equal to each other.
         */
        private List<?> tempList;
        private List<?> tempOpenIconList;
        private List<?> tempCloseIconList;
        /**
         * The one typed list among the cabin lists, holding strings.
         */
        private List<String> dangwList;
        /**
         * Same wildcard typing as the switch record's field of this name; the two are separate
         * lists.
         */
        private List<?> conflictSwitches;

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

        public String getCabinControlViewType() {
            return cabinControlViewType;
        }

        public void setCabinControlViewType(String cabinControlViewType) {
            this.cabinControlViewType = cabinControlViewType;
        }

        public List<?> getTempList() {
            return tempList;
        }

        public void setTempList(List<?> tempList) {
            this.tempList = tempList;
        }

        public List<?> getTempOpenIconList() {
            return tempOpenIconList;
        }

        public void setTempOpenIconList(List<?> tempOpenIconList) {
            this.tempOpenIconList = tempOpenIconList;
        }

        public List<?> getTempCloseIconList() {
            return tempCloseIconList;
        }

        public void setTempCloseIconList(List<?> tempCloseIconList) {
            this.tempCloseIconList = tempCloseIconList;
        }

        public List<String> getDangwList() {
            return dangwList;
        }

        public void setDangwList(List<String> dangwList) {
            this.dangwList = dangwList;
        }

        public List<?> getConflictSwitches() {
            return conflictSwitches;
        }

        public void setConflictSwitches(List<?> conflictSwitches) {
            this.conflictSwitches = conflictSwitches;
        }
    }
}
