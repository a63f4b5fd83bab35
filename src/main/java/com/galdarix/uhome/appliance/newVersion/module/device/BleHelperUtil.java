/*
 * Manages one shared Bluetooth LE link, through the ViseBle library, to a device found by the name
 * W75. startConnect connects by name, stores the DeviceMirror and starts a callback chain: FFB2
 * notify, then FFB1 notify, then FFB1 write. FFB2 notifications are sorted by their second byte
 * and forwarded through EventHelper as overweight, weight, unit and zero-result events. sendByte
 * writes raw bytes over the stored mirror. Binding success closes the activation screens, and
 * disconnects or FFB2 failures reset ViseBle through Clear.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.util.Log;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;

import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.BluetoothGattChannel;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.utils.HexUtil;

import java.util.UUID;

public class BleHelperUtil {


    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static  BleHelperUtil instance;
    /**
     * Channels for FFB1 notify, FFB2 notify and FFB1 write, rebuilt on each pass through the
     * binding chain.
     */
    private BluetoothGattChannel bluetoothGattChannel;
    private BluetoothGattChannel bluetoothGattChanne2;
    private BluetoothGattChannel bluetoothGattChanne3;


    /**
     * Mirror from the last successful connect; sendByte and the FFB2 listener work through it, and
     * Clear does not reset it.
     */
    DeviceMirror deviceMirror1;

    byte[]  closeByte = { (byte) 0xfa, (byte) 0x8A, 0x00,0x00,0x00 };
    byte[]  gUnit = { (byte) 0xfa, (byte) 0x89, 0x01,0,0 };
    byte[] ozUnit = { (byte) 0xfa, (byte) 0x89, 0x02,0,0 };

    byte[] zero = { (byte) 0xfa, (byte) 0x88, 0x02,0,0};


    /**
     * Markers compared with data[1] of each FFB2 notification to choose which event is posted.
     */
    byte overweight=(byte)0X07;
    byte weight=(byte)0X01;
    byte unit=(byte)0X04;
    byte zerobyte=(byte)0X08;
    private BleHelperUtil() {

    }

    /**
     * Double-checked creation: the second null test, made under the class lock, keeps two racing
     * threads from each creating an instance.
     */
    public static BleHelperUtil getInstance(Context mContext) {
        if (
                null==instance
            ) {
            synchronized (BleHelperUtil.class) {
                if (
                        null==instance
                    ) {
                    instance = new BleHelperUtil();

                }
            }

        }

        return instance;
    }




    /**
     * 根据名称连接蓝牙
     */
    public void startConnect(){

        // On success the mirror is kept for sendByte and the FFB2 notify chain is bound; 50 is posted
        // and the activation screens are closed once FFB2 binds. On disconnect the ViseBle state is cleared.
        ViseBle.getInstance().connectByName("W75", new IConnectCallback() {
            @Override
            public void onConnectSuccess(DeviceMirror deviceMirror) {
                Log.d("BleHelperUtil","连接W75蓝牙成功");
                // Stored before binding because the FFB2 success callback and sendByte read
                // deviceMirror1 rather than the callback argument.
                deviceMirror1=deviceMirror;
                 recivedMessageFFB2(deviceMirror);//绑定FF message
            }

            @Override
            public void onConnectFailure(BleException exception) {
                Log.d("BleHelperUtil","连接W75蓝牙失败");
            }

            @Override
            public void onDisconnect(boolean isActive) {
                Log.d("BleHelperUtil","连接W75蓝牙断开");
                // Resets ViseBle on every disconnect, whether it was active or not.
                Clear();
            }
        });
    }






    /**
     * 绑定FFB2，设配发送
     *
     * @param mirror 设备的各种连接信息
     */
    public void recivedMessageFFB2(final DeviceMirror mirror) {

        // Binding runs as a chain: FFB2 notify, then FFB1 notify once FFB2 succeeds, then FFB1
        // write once that succeeds. A failure at FFB2 drops the connection; a later failure stops
        // the chain without reporting it.
        bluetoothGattChanne2 = new BluetoothGattChannel.Builder()
                .setBluetoothGatt(mirror.getBluetoothGatt())//通过连接成功的设备初始化
                .setPropertyType(PropertyType.PROPERTY_NOTIFY)//传入属性通知
                .setServiceUUID(UUID.fromString("0000FFB0-0000-1000-8000-00805f9b34fb"))
                .setCharacteristicUUID(UUID.fromString("0000FFB2-0000-1000-8000-00805f9b34fb"))
                .builder();

        mirror.bindChannel(new IBleCallback() {//传入事件监听
            @Override
            public void onSuccess(
                    byte[] data
                    , BluetoothGattChannel
                    bluetoothGattChannel
                    , BluetoothLeDevice
                    bluetoothLeDevice
            ) {
                // Starts FFB1 binding with the stored mirror, so this path depends on
                // onConnectSuccess having set deviceMirror1 first.
                recivedMessageFFB1(deviceMirror1);
                // The listener is keyed by FFB2's gatt info key, tying it to that channel's
                // notifications.
                deviceMirror1.setNotifyListener(bluetoothGattChanne2.getGattInfoKey(), new IBleCallback(){

                    @Override
                    public void onSuccess(byte[] data
                            , BluetoothGattChannel bluetoothGattChannel
                            , BluetoothLeDevice bluetoothLeDevice
                    ) {
                        Log.d("BleHelperUtil","通道"+HexUtil.byteToLong(data, 2, 2, true));
                        Log.d("BleHelperUtil","通道"+HexUtil.encodeHexStr(data, true));
                       //超重
                        if (data[1]==overweight){
                            EventHelper.getInstance().sendEventObject("超重", BaseEvent.DEVICE_ACTIVATE_OVERWEIGHT);
                        }
                        //重量
                        if (data[1]==weight){
                            // Weight is read by HexUtil.byteToLong from offset 2 with length 2 and
                            // posted as decimal text.
                            EventHelper.getInstance().sendEventObject(HexUtil.byteToLong(data, 2, 2, true)+"", BaseEvent.DEVICE_ACTIVATE_WEIGHT);
                        }
                        //单位
                        if (data[1]==unit){
                            // Unit value 2 maps to oz and 1 to g; any other value posts nothing.
                            if (data[2]==2){
                                EventHelper.getInstance().sendEventObject("oz", BaseEvent.DEVICE_ACTIVATE_UNIT);
                            }else if (data[2]==1){
                                EventHelper.getInstance().sendEventObject("g", BaseEvent.DEVICE_ACTIVATE_UNIT);
                            }
                        }
                        //归零结果
                        if (data[1]==zerobyte){
                            // Zero result 0 posts ok and 1 posts ng; any other value posts
                            // nothing.
                            if (data[2]==0){
                                EventHelper.getInstance().sendEventObject("ok", BaseEvent.DEVICE_ACTIVATE_ZERO);
                            }else if (data[2]==1){
                                EventHelper.getInstance().sendEventObject("ng", BaseEvent.DEVICE_ACTIVATE_ZERO);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BleException exception) {

                    }
                });
                // Posted right after the listener is set, before FFB1 binding has completed.
                EventHelper.getInstance().sendEventObject("success", BaseEvent.DEVICE_BIND_SUCCESS);//50连接成功状态
                toSendSuccess();
            }

            @Override
            public void onFailure(BleException exception) {
                Log.d("BleHelperUtil","绑定FFB2通道失败 "+exception);
                Clear();
            }
        }, bluetoothGattChanne2);
        // false asks ViseBle for notification rather than indication on the channel just bound.
        mirror.registerNotify(false);
    }

    /**
     * 绑定FFB1(get data)
     */
    public void recivedMessageFFB1(final DeviceMirror deviceMirror) {

        // Same FFB0 service as FFB2, but characteristic FFB1, bound as a notify channel.
        bluetoothGattChannel = new BluetoothGattChannel.Builder()
                .setBluetoothGatt( deviceMirror.getBluetoothGatt())
                .setPropertyType(PropertyType.PROPERTY_NOTIFY)
                .setServiceUUID(UUID.fromString("0000FFB0-0000-1000-8000-00805f9b34fb"))
                .setCharacteristicUUID(UUID.fromString("0000FFB1-0000-1000-8000-00805f9b34fb"))
                .builder();

        deviceMirror.bindChannel(new IBleCallback() {
            @Override
            public void onSuccess(byte[] data, BluetoothGattChannel bluetoothGattChannel, BluetoothLeDevice bluetoothLeDevice) {
                // The write channel on the same characteristic is bound only after FFB1 notify
                // succeeds.
                sendMessageFFB1(deviceMirror);
            }

            @Override
            public void onFailure(BleException exception) {

            }
        }, bluetoothGattChannel);
        deviceMirror.registerNotify(false);
    }





    /**
     * 绑定FFB1写入通道
     */

    public void sendMessageFFB1(DeviceMirror mirror) {
         // Write property on FFB1; binding it ends the chain, and success only logs.
         bluetoothGattChanne3 = new BluetoothGattChannel.Builder()
                .setBluetoothGatt(mirror.getBluetoothGatt())
                .setPropertyType(PropertyType.PROPERTY_WRITE)
                .setServiceUUID(UUID.fromString("0000FFB0-0000-1000-8000-00805f9b34fb"))
                .setCharacteristicUUID(UUID.fromString("0000FFB1-0000-1000-8000-00805f9b34fb"))
                .builder();

        mirror.bindChannel(new IBleCallback() {
            @Override
            public void onSuccess(byte[] data, BluetoothGattChannel bluetoothGattChannel, BluetoothLeDevice bluetoothLeDevice) {
                Log.d("BleHelperUtil","绑定写入通道成功");

            }

            @Override
            public void onFailure(BleException exception) {

            }
        }, bluetoothGattChanne3);

    }


    /**
     * Does nothing until a connection has stored deviceMirror1; byte1 is written as given, with no
     * framing added.
     */
    public void sendByte(byte[] byte1) {
        if (
                null!=deviceMirror1
                ){
            deviceMirror1.writeData(byte1);
        }

    }

    /**
     * Shared cleanup for a disconnect and an FFB2 failure; the channel fields and deviceMirror1
     * are left as they are.
     */
    public void Clear(){
        ViseBle.getInstance().clear();

    }


    /**
     * Closes the activation and add-device screens, then posts the activation success event; it is
     * called once FFB2 binding succeeds.
     */
    public void toSendSuccess() {
        BindingHelper.finish(ActivateDeviceActivity.class);
        BindingHelper.finish(AddDeviceActivity.class);
        EventHelper.getInstance().sendBindActivateSuccess();
    }


}
