// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): a GATT service/characteristic pair with its property type.
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.common.PropertyType;

import java.util.UUID;

public class BluetoothGattChannel {

    private final BluetoothGatt mBluetoothGatt;
    private final PropertyType mPropertyType;
    private final UUID mServiceUUID;
    private final UUID mCharacteristicUUID;

    private BluetoothGattChannel(Builder builder) {
        mBluetoothGatt = builder.mBluetoothGatt;
        mPropertyType = builder.mPropertyType;
        mServiceUUID = builder.mServiceUUID;
        mCharacteristicUUID = builder.mCharacteristicUUID;
    }

    /** Identifies the channel: service, characteristic and property type. */
    public String getGattInfoKey() {
        return mServiceUUID + "-" + mCharacteristicUUID + "-" + mPropertyType;
    }

    public static class Builder {
        private BluetoothGatt mBluetoothGatt;
        private PropertyType mPropertyType;
        private UUID mServiceUUID;
        private UUID mCharacteristicUUID;

        public Builder setBluetoothGatt(BluetoothGatt bluetoothGatt) {
            mBluetoothGatt = bluetoothGatt;
            return this;
        }

        public Builder setPropertyType(PropertyType propertyType) {
            mPropertyType = propertyType;
            return this;
        }

        public Builder setServiceUUID(UUID serviceUUID) {
            mServiceUUID = serviceUUID;
            return this;
        }

        public Builder setCharacteristicUUID(UUID characteristicUUID) {
            mCharacteristicUUID = characteristicUUID;
            return this;
        }

        public BluetoothGattChannel builder() {
            return new BluetoothGattChannel(this);
        }
    }
}
