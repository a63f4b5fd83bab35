/*
 * Requests a user's fridge models through the data manager inherited from BasePresenter and passes
 * the outcome to the FridgeModelView given at construction. The call's subscription goes into the
 * inherited composite subscription. Either terminal callback dismisses the shared round progress
 * dialog and then calls the view. Success hands the list to the view, and failure calls showFaild.
 */
package com.galdarix.uhome.activity.setting.presenter;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.view.FridgeModelView;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.RequestBody;

import rx.Subscriber;

public class FridgeModelPresenterIMPL extends BasePresenter<FridgeModelView> implements FridgeModelPresenter{

    /**
     * Kept separately from any view BasePresenter may hold, and every callback here calls this
     * reference.
     */
    FridgeModelView fridgeModelView ;
    public FridgeModelPresenterIMPL(FridgeModelView fridgeModelView){

        this.fridgeModelView = fridgeModelView ;
    }


    @Override
    public void loadData(boolean refresh) {



    }


    @Override
    public void getFridgeModle(String userID, RequestBody body) {
        // Logs the request body first, so a null body throws here before any request is made.
        LogUtil.e(body.toString());
        // The subscription is added to the composite and is not removed on completion here, so it
        // stays there until the composite itself is cleared.
        mCompositeSubscription.add(mDataManager.getFridgeModel(userID ,body)
                .subscribe(new Subscriber<List<DeviceModelData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 取消进度框
                        e.printStackTrace();
                        DialogHelper.cancelRoundDialog();
                        Logger.t("fridge----->").d("失败");
                        // The view gets no error details, because the throwable is only printed.
                        fridgeModelView.showFaild() ;
                    }

                    @Override
                    public void onNext(List<DeviceModelData> result) {

                        // 取消进度框
                        DialogHelper.cancelRoundDialog();
                        Logger.t("fridge----->").d("成功");
                        // The result list is passed through as received, with no copying or
                        // filtering.
                        fridgeModelView.showFridgeModel(result);
                    }
                }));

    }

}
