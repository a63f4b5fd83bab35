/*
 * Event envelope with three parts: an int type code saying what happened, a typed payload behind
 * getObject/setObject, and an untyped extra in other. Each nested subclass only fixes the payload
 * type, such as a Boolean, a device, a kettle status, a list of orders or a string. The type code
 * is set separately through setType, and nothing here ties a code to a subclass, so any subclass
 * can carry any code.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.appliance.newVersion.api.KettleStatusBean;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;

/**
 * 基类的事件
 */

public abstract class BaseEvent<T> {

    /**
     * The codes run from 1 to 51 and each value is used once. A new event, whose type defaults to
     * 0, therefore matches no code until setType is called.
     */
    public static final int STRING = 1;
    public static final int REFRESH = 2;
    public static final int DEVICE_LIST = 3;
    public static final int STRING_DECODE = 4;
    public static final int REFRESH_UNBIND = 5;
    public static final int STRING_DEVICE_QUERY = 6;
    public static final int STRING_DEVICE_ATTR = 7;
    public static final int REFRESH_BIND = 8;
    public static final int REFRESH_DEVICE_STATUS = 9;
    public static final int LOGIN = 10;
    public static final int LOGOUT = 11;
    public static final int UPDATE_DEVICE_NAME = 12;
    public static final int VISABLE_KILL_MODE = 13;
    public static final int INIT_USDK_DEVICE = 14;
    public static final int DEVICE_ALARM = 15;
    //电热壶
    public static final int DEVICE_KETTLE_BIND = 16;
    public static final int DEVICE_KETTLE_BEAN = 17;
    public static final int DEVICE_KETTLE_STATUS_OFF = 18;
    public static final int DEVICE_KETTLE_NAME = 19;
    public static final int DEVICE_KETTLE_UNBIND = 20;
    public static final int DEVICE_KETTLE_ORDERS = 21;
    public static final int DEVICE_KETTLE_MODE = 22;
    public static final int DEVICE_KETTLE_ORDERS_ADD_SUCCESS = 23;
    public static final int DEVICE_KETTLE_ORDERS_DELETE_SUCCESS = 24;
    public static final int DEVICE_KETTLE_ORDERS_TAG = 25;
    public static final int DEVICE_KETTLE_MODE_TAG = 26;
    public static final int DEVICE_KETTLE_MODE_TAG_MODE_BACK = 27;
    public static final int DEVICE_KETTLE_MODE_TAG_MODE_SEND = 28;
    public static final int DEVICE_KETTLE_MODE_TAG_ADD_ORDER_SEND = 29;
    public static final int DEVICE_KETTLE_MODE_TAG_COOK_ORDER_SEND = 30;
    public static final int DEVICE_KETTLE_MODE_TAG_COOK_START_SEND = 31;
    public static final int DEVICE_POBIJI_MODE = 32;

    public static final int DEVICE_GROUP_CAMMAND_SUCCESS = 33;//组控成功
    public static final int DEVICE_GROUP_CAMMAND_FAIL = 34;//组控失败
    public static final int DEVICE_POBIJI_PROGRESS = 35;

    public static final int DEVICE_POBIJI_ORDER_STOP = 36;//结束预约
    public static final int DEVICE_POBIJI_ORDER_MIN = 37;//选择了几分满
    public static final int DEVICE_POBIJI_STOP = 38;//单机停机状态发生变化
    public static final int DEVICE_POBIJI_ORDER_HOUR = 39;//预约超时时间

    public static final int DEVICE_POBIJI_DIY_SECOND = 40;//破壁机DIY二级菜单
    public static final int DEVICE_POBIJI_DIY_MIN = 41;//破壁机DIY三级菜单
    public static final int DEVICE_POBIJI_ORDER_MODE = 42;//破壁机当前工作模式属于预约或者非预约
    public static final int DEVICE_POBIJI_DIY_SPEEDORTEP = 43;//破壁机定制时设置的速和温

    public static final int REFRESH_BIND_BEAN = 44;//绑定扫描数据变化

    public static final int REFRESH_ACTIVATE_BEAN = 45;//重量数据变化

    public static final int DEVICE_ACTIVATE_WEIGHT = 46;//浮动重量数据变化（放置物品有重量时候调起）
    public static final int DEVICE_ACTIVATE_OVERWEIGHT = 47;//超重重量数据变化
    public static final int DEVICE_ACTIVATE_ZERO = 48;//归零
    public static final int DEVICE_ACTIVATE_UNIT = 49;//设置计量单位

    public static final int DEVICE_BIND_SUCCESS = 50;//绑定成功

    public static final int READ_HAIER_PROCOCOL = 51;//读取到海尔协议数据

    /**
     * Shared payload slot that most subclasses read and write. Refresh and BindBean declare their
     * own field of the same name instead.
     */
    protected T object;
    protected int type;
    /**
     * Extra payload of any class. Nothing records what it holds, so a receiver must know the class
     * to cast it.
     */
    protected Object other;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Any int is stored, including values outside the 1 to 51 range of the constants above.
        this.type = type;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    /**
     * Each subclass narrows T here, and the base class itself never reads object.
     */
    public abstract T getObject();

    public abstract void setObject(T object);

    //住控操作类
    public static class Refresh extends BaseEvent<Boolean> {

        /**
         * This field hides the inherited object, so this class's accessors use it while
         * BaseEvent.object stays null for Refresh. Callers going through getObject and setObject
         * see one consistent value.
         */
        private Boolean object;

        @Override
        public Boolean getObject() {
            return this.object;
        }

        @Override
        public void setObject(Boolean object) {
            this.object = object;
        }
    }

    //设备绑定类
    public static class BindBean extends BaseEvent<uSDKDevice> {

        /**
         * Hides the inherited field in the same way as Refresh, here holding a uSDKDevice.
         */
        private uSDKDevice object;

        @Override
        public uSDKDevice getObject() {
            return this.object;
        }

        @Override
        public void setObject(uSDKDevice object) {
            this.object = object;
        }
    }

    //电热壶提示是否切换
    public static class DeviceListDialog extends BaseEvent<Boolean> {

        /**
         * Like Refresh this carries a Boolean, but it stores it in the inherited object field.
         */
        @Override
        public Boolean getObject() {
            return this.object;
        }

        @Override
        public void setObject(Boolean object) {
            this.object = object;
        }
    }

    //设备状态类
    public static class KettleBean extends BaseEvent<KettleStatusBean> {

        @Override
        public KettleStatusBean getObject() {
            return this.object;
        }

        @Override
        public void setObject(KettleStatusBean object) {
            // Stores the reference as given, so the receiver and the sender share one
            // KettleStatusBean.
            this.object = object;
        }
    }

    public static class KettleModelData extends BaseEvent<DeviceModelData> {

        @Override
        public DeviceModelData getObject() {
            return this.object;
        }

        @Override
        public void setObject(DeviceModelData object) {
            this.object = object;
        }
    }

    //设备预约类
    public static class KettleOrders extends BaseEvent<List<KettleOrder.RetResultBean>> {

        @Override
        public List<KettleOrder.RetResultBean> getObject() {
            return this.object;
        }

        @Override
        public void setObject(List<KettleOrder.RetResultBean> object) {
            // Keeps the list reference itself, so later changes the caller makes to that list show
            // through getObject.
            this.object = object;
        }
    }


    //电热壶模块方法类
    public static class KettleFunctionModelsBean extends BaseEvent<DeviceKettle.FunctionModelsBean> {

        @Override
        public DeviceKettle.FunctionModelsBean getObject() {
            return this.object;
        }

        @Override
        public void setObject(DeviceKettle.FunctionModelsBean object) {
            this.object = object;
        }
    }

    //破壁机模块方法类
    public static class PoBiJiModelsBean extends BaseEvent<DevicePoBiJi.ModelsBean> {

        @Override
        public DevicePoBiJi.ModelsBean getObject() {
            return this.object;
        }

        @Override
        public void setObject(DevicePoBiJi.ModelsBean object) {
            this.object = object;
        }
    }

    //字符串类
    public static class StringEvent extends BaseEvent<String> {

        @Override
        public String getObject() {
            return this.object;
        }

        @Override
        public void setObject(String object) {
            // A null string is stored as is and returned unchanged.
            this.object = object;
        }
    }
}
