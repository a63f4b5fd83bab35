/*
 * Sends food-push bind and unbind requests through mDataManager and only logs the outcome; the
 * view is never called, and onNext does not read the reply.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter;

import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodPushContract;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import rx.Subscriber;

public class FoodPushPresenter extends BasePresenter<FoodPushContract.IFoodPushView> implements FoodPushContract.IFoodPushPresenter {
	/**
	 * Fixed log tag shared by both requests.
	 */
	private static final String TAG = "FoodPushPresenter";

	@Override
	public void loadData(boolean isPage) {

	}

	/**
	 * 根据userId绑定食材推送简单信息
	 *
	 * @param url          接口
	 * @param token        token
	 * @param foodPushBean 绑定简单信息对象
	 */
	@Override
	public void bindSimple(String url, String token, FoodPushBean foodPushBean) {
		// subscribe() returns the Subscription that is added to mCompositeSubscription. Neither
		// callback removes it, so it stays registered after the request ends, unlike the
		// subscribers in FoodManagePresenter.
		mCompositeSubscription.add(mDataManager.bindSimple(url, token, foodPushBean).subscribe(new Subscriber<UnilifeTotalResult>() {
			@Override
			public void onCompleted() {
				Log.e(TAG, "bindSimple============onCompleted=");
			}

			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "bindSimple============onError=" + e.getMessage());
			}

			@Override
			public void onNext(UnilifeTotalResult unilifeTotalResult) {

			}
		}));

	}

	/**
	 * 根据userId解绑食材推送简单信息
	 *
	 * @param url                   接口
	 * @param token                 token
	 * @param foodPushUnbindBody 解绑简单信息对象
	 */
	@Override
	public void foodUnbind(String url, String token, FoodPushUnbindBody foodPushUnbindBody) {
		// Same pattern as bindSimple: the request is tracked, and onCompleted or onError only
		// writes a log line.
		mCompositeSubscription.add(mDataManager.foodUnbind(url, token, foodPushUnbindBody).subscribe(new Subscriber<UnilifeTotalResult>() {
			@Override
			public void onCompleted() {
				Log.e(TAG, "foodUnbind============onCompleted=");
			}

			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "foodUnbind============onError=" + e.getMessage());
			}

			@Override
			public void onNext(UnilifeTotalResult unilifeTotalResult) {

			}
		}));
	}
}
