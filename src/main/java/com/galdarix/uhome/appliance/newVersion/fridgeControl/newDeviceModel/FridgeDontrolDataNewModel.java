/*
 * Builds a fixed, in-memory catalogue of fridge device attributes and alarm codes when an instance
 * is constructed. The constructor creates the attribute list and the alarm map, then fills them
 * through two protected methods that a subclass can override to supply a different catalogue. Each
 * attribute pairs a protocol key with a display label, an optional unit and a data-type code, and
 * each alarm code maps to a display label. The class only holds these tables and does not talk to
 * a device.
 */
package com.galdarix.uhome.appliance.newVersion.fridgeControl.newDeviceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FridgeDontrolDataNewModel {

    protected HashMap<String, String> device_attrNames;
    /**
     * Alarm code to display label, filled by initAlarmAttrs.
     */
    protected HashMap<String, String> fridge_alarm_attrArgs;
    /**
     * Attributes in insertion order: value entries first, then command entries typed
     * DATA_TYPE_NULL.
     */
    protected List<DeviceAttr> deviceAttrList;
    /**
     * Codes stored in DeviceAttr.dataType: 0 boolean, 1 integer, 2 decimal, -1 for an entry that
     * carries no value.
     */
    private final static int DATA_TYPE_BOOLEAN = 0;
    private final static int DATA_TYPE_INT = 1;
    private final static int DATA_TYPE_DOUBLE = 2;
    private final static int DATA_TYPE_NULL = -1;

    public FridgeDontrolDataNewModel() {
        // Both collections must exist before the init calls below, because those calls add to them
        // directly.
        deviceAttrList = new ArrayList<DeviceAttr>();
        fridge_alarm_attrArgs = new HashMap<String, String>();
        // These run inside the constructor, so an overriding subclass method runs before that
        // subclass's own field initializers and may rely only on the two collections created
        // above.
        initAttrs();
        initAlarmAttrs();
    }

    /**
     * Appends one DeviceAttr per entry; a second call would add a second copy, because nothing
     * clears the list first.
     */
    protected void initAttrs() {
        // Entries without a unit pass null, so code that reads getUnit must allow for null.
        deviceAttrList.add(new DeviceAttr("intelligenceMode", "人工智慧", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("quickFreezingMode", "速冻功能状态", null, DATA_TYPE_BOOLEAN));
        // Temperature entries use unit "°C" and integer type; refrigeratorTargetTemperature, for
        // example, is stored with unit "°C" and dataType 1.
        deviceAttrList.add(new DeviceAttr("refrigeratorTargetTemperature", "冷藏室档位设置", "°C", DATA_TYPE_INT));
        deviceAttrList.add(new DeviceAttr("freezerTargetTemperature", "冷冻室档位设置", "°C", DATA_TYPE_INT));
        deviceAttrList.add(new DeviceAttr("refrigeratorTemperature", "冷藏室显示温度", "°C", DATA_TYPE_INT));
        deviceAttrList.add(new DeviceAttr("freezerTemperature", "冷冻室显示温度", "°C", DATA_TYPE_INT));
        deviceAttrList.add(new DeviceAttr("refrigeratorDoorStatus", "冷藏室门开关状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("lockStatus", "锁定状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("holidayMode", "假日模式", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("quickRefrigeratingMode", "速冷功能状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("onOffStatus", "开关机状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("refrigeratorOnOffStatus", "冷藏室开关状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("vtRoomOnOffStatus", "变温室开关状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("preservationLightStatus", "保鲜灯", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("icemakerStatus", "制冰机状态", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        deviceAttrList.add(new DeviceAttr("", "", null, DATA_TYPE_BOOLEAN));
        // These last four entries use DATA_TYPE_NULL (-1): their keys name queries or actions
        // rather than values that can be read.
        deviceAttrList.add(new DeviceAttr("getAllProperty", "查询所有属性", null, DATA_TYPE_NULL));
        deviceAttrList.add(new DeviceAttr("getAllAlarm", "查询所有告警", null, DATA_TYPE_NULL));
        deviceAttrList.add(new DeviceAttr("stopCurrentAlarm", "停止当前告警", null, DATA_TYPE_NULL));
        deviceAttrList.add(new DeviceAttr("reset", "恢复出厂设置", null, DATA_TYPE_NULL));
    }

    /**
     * put replaces the value of a key that is already present, so the map holds one entry per
     * distinct key, however many calls repeat that key.
     */
    protected void initAlarmAttrs() {
        fridge_alarm_attrArgs.put("alarmCancel", "告警解除");
        fridge_alarm_attrArgs.put("envTempSensorErr", "环境温度传感器故障");
        fridge_alarm_attrArgs.put("refrigeratorSensorErr", "冷藏室传感器故障");
        fridge_alarm_attrArgs.put("refrigeratorDefrostingSensorErr", "冷藏化霜传感器故障");
        fridge_alarm_attrArgs.put("freezerSensorErr", "冷冻室传感器故障");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
        fridge_alarm_attrArgs.put("", "");
    }

    /**
     * Record of one attribute whose fields are set only in the constructor and are read through
     * getters; as a non-static inner class, each instance keeps a reference to its enclosing
     * model.
     */
    private class DeviceAttr {

        private String valueName;//属性键
        private String showName;//属性显示名
        private String unit;//属性单位
        private int dataType;//属性值数据类型

        /**
         * Stores the arguments as given; unit may be null, and every call shown passes one of the
         * DATA_TYPE codes.
         */
        public DeviceAttr(String valueName, String showName, String unit, int dataType) {
            this.valueName = valueName;
            this.showName = showName;
            this.unit = unit;
            this.dataType = dataType;
        }

        public String getValueName() {
            return valueName;
        }

        public String getShowName() {
            return showName;
        }

        public String getUnit() {
            return unit;
        }

        public int getDataType() {
            return dataType;
        }
    }
}
