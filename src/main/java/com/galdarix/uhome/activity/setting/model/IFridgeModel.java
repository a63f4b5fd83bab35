/*
 * Declares two requests that each take a base address and a request body and return a
 * FridgeModelResult wrapping a list of DeviceModelData.
 */
package com.galdarix.uhome.activity.setting.model;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface IFridgeModel {
    Observable<FridgeModelResult<List<DeviceModelData>>> getFridgeModel(String url, RequestBody requestBody);
    Observable<FridgeModelResult<List<DeviceModelData>>> getPoBiJiModel(String url, RequestBody requestBody);
}
