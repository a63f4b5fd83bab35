/*
 * View callbacks for the fridge-model request, covering a model list on success and a failure
 * signal.
 */
package com.galdarix.uhome.activity.setting.view;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.newVersion.base.IBaseView;

import java.util.List;

public interface FridgeModelView extends IBaseView {

    void showFridgeModel(List<DeviceModelData> deviceModelDataList);
    /**
     * Takes no argument, so the view cannot tell which failure occurred.
     */
    void showFaild() ;
}
