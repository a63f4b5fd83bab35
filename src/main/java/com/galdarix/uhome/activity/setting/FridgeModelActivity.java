/*
 * A screen that builds a FridgeModelPresenterIMPL with itself as the argument and then attaches
 * itself as that presenter's FridgeModelView. No layout is set. The three view callbacks, for a
 * model list, a Throwable failure and a failed state, have empty bodies, so nothing the presenter
 * reports is shown.
 */
package com.galdarix.uhome.activity.setting;

import android.app.Activity;
import android.os.Bundle;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.presenter.FridgeModelPresenterIMPL;
import com.galdarix.uhome.activity.setting.view.FridgeModelView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

import java.util.List;

public class FridgeModelActivity extends Activity implements FridgeModelView {

    FridgeModelPresenterIMPL fridgeModelPresenterIMPL;
    BjDataBody mBjDataBody ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fridgeModelPresenterIMPL = new FridgeModelPresenterIMPL(this);
        // Attaching right after construction gives the presenter a view to call back into before
        // anything else runs on this screen.
        fridgeModelPresenterIMPL.attachView(this);

    }


    @Override
    public void showFridgeModel(List<DeviceModelData> deviceModelDataList) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void showFaild() {

    }

}
