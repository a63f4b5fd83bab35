/*
 * Drives the food-management screen: most request methods build an rx Subscriber, register it,
 * start the matching mDataManager request and relay the outcome to the view. A successful
 * synchronizeFood refreshes the view, broadcasts "pullfragment" on RxBus, then chains into
 * deleteFood for the returned foods under a derived account ID. getFridgeFood converts server
 * fridge records into FoodInfo objects held in the shared foodList field before showing them.
 * Methods that reach frmFoodView or context need the two-argument constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.syvelio.tools.TimeUtils;
import com.syvelio.tools.Toasts;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean.MenuInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract.FoodManageContract;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view.FrmFoodView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * Presenter for the food-management screen. Each request is added to mCompositeSubscription and
 * removes itself when it completes or fails. Results go to frmFoodView, except the food-top call,
 * which goes to getBaseView().
 */
public class FoodManagePresenter extends BasePresenter<FrmFoodView> implements
		FoodManageContract.IFoodManagePresenter {
	public static String Trash;
	/**
	 * Tag is the canonical class name, used with LogUtil; TAG below is the simple name, used with
	 * android.util.Log.
	 */
	String Tag = FoodManagePresenter.class.getCanonicalName();
	private String TAG = FoodManagePresenter.class.getSimpleName();
	/**
	 * Reused by getFridgeFood: it is cleared and refilled on each response, and this same list
	 * object is what the view receives.
	 */
	private List<FoodInfo> foodList = new ArrayList<>();
	FrmFoodView frmFoodView;
	Context context;

	public FoodManagePresenter() {
	}

	/**
	 * Only this constructor sets frmFoodView and context; with the no-argument one both stay null,
	 * and any callback that dereferences them throws NullPointerException.
	 */
	public FoodManagePresenter(Context context, FrmFoodView frmFoodView) {
		this.frmFoodView = frmFoodView;
		this.context = context;
	}

	@Override
	public void loadData(boolean isPage) {

	}

	@Override
	public void setDeviceId(DeviceBean device) {
	}

	/**
	 * Relays the emitted list to promptSynchronizeFood; errors only end the subscription, and
	 * nothing is shown to the view.
	 */
	@Override
	public void getSingleFoodList(String url, String token, String userId, int pageNum) {
		Subscriber<List<FoodInfo>> subscriber = new Subscriber<List<FoodInfo>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onNext(List<FoodInfo> foodList) {
				frmFoodView.promptSynchronizeFood(foodList);

			}
		};
		// Registering before subscribe means remove() in the callbacks always finds the
		// subscriber, even when the Observable finishes synchronously.
		mCompositeSubscription.add(subscriber);
		mDataManager.getFoodList(url, token, userId, pageNum).subscribe(subscriber);
	}

	@Override
	public void getFoodList(String url, String token, String userId, int pageNum) {

		Subscriber<UnilifeTotalResult<List<FoodInfo>>> subscriber = new Subscriber<UnilifeTotalResult<List<FoodInfo>>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
				Log.e(TAG, "getFoodList onError=" + e.getMessage());
				// Failures of the request itself reach the view through getFoodListFail,
				// separately from the error number passed to showResult.
				frmFoodView.getFoodListFail();
			}

			@Override
			public void onNext(UnilifeTotalResult<List<FoodInfo>> listUnilifeTotalResult) {
				frmFoodView.showResult(listUnilifeTotalResult.getData(), listUnilifeTotalResult.getErrorno());
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.getFoodListForToken(url, token, userId, pageNum).subscribe(subscriber);

	}


	@Override
	public void getNutritionIndex(String url, NutritionIndexBody body) {
		Subscriber<List<NutritionIndex>> subscriber = new Subscriber<List<NutritionIndex>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}
			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
				LogUtil.e(Tag, "NutritionIndex-onErrod");
			}
			@Override
			public void onNext(List<NutritionIndex> nutritionIndex) {
				// A null or empty list is dropped, so the view is called only with at least one
				// entry.
				if (nutritionIndex != null && nutritionIndex.size() > 0) {
					frmFoodView.getNutritionIndex(nutritionIndex);
				}
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.getNutritionIndex(url, body).subscribe(subscriber);
	}

	@Override
	public void setDeviceDomain() {

	}



	@Override
	public void synchronizeFood(String url, String token, String userId, List<FoodInfo> foodList) {
		Subscriber<List<FoodInfo>> subscriber = new Subscriber<List<FoodInfo>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
				// The error path shows the same failure toast as an empty reply and also hands the
				// throwable to onFailure.
				Toasts.show(context, context.getString(R.string.synchronize_fail));
				frmFoodView.onFailure(e);
			}

			@Override
			public void onNext(List<FoodInfo> listUnilifeTotalResult) {
				// An empty reply counts as failure: uploading three foods and getting back zero
				// shows synchronize_fail and skips the refresh, the broadcast and the delete.
				if (listUnilifeTotalResult.size() > 0) {

					// Refreshes the view, notifies subscribers of the default RxBus with the
					// "pullfragment" string, then confirms with a toast.
					frmFoodView.getFoodList();

					RxBus.getDefault().send(new String("pullfragment"));

					Toasts.show(context, context.getString(R.string.synchronize_success));
					// The account ID is "ha" plus the logged-in user ID, so user ID 1024 gives
					// "ha1024"; url and token are reused from the sync call.
					String haUserId = "ha" + UserLoginConstant.getUserID();
					// 同步成功后删除 "ha" 前缀账号下已同步的数据
					deleteFood(url, token, haUserId, listUnilifeTotalResult);
				} else {
					Toasts.show(context, context.getString(R.string.synchronize_fail));
				}
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.synchronizeFridgeFood(url, token, userId, foodList).subscribe(subscriber);
	}


	@Override
	public void deleteFood(String url, String token, String userId, List<FoodInfo> foodList) {
		Subscriber<List<FoodInfo>> subscriber = new Subscriber<List<FoodInfo>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}

			}

			@Override
			public void onNext(List<FoodInfo> listUnilifeTotalResult) {

			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.deleteFridgeFood(url, token, userId, foodList).subscribe(subscriber);
	}

	@Override
	public void getRecipeByIngr(String url, HashMap<String, String> params) {
		Subscriber<List<MenuInfo>> subscriber = new Subscriber<List<MenuInfo>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}

			}

			@Override
			public void onNext(List<MenuInfo> menuInfos) {
				if (menuInfos.size() > 0) {

				}
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.getRecipeByIngr(url, params).subscribe(subscriber);
	}

	/**
	 * Same request as deleteFood, but the reply list goes to getorDelete and errors go to
	 * onFailure.
	 */
	public void delete_Food(String url, String token, String userId, List<FoodInfo> foodList) {
		Subscriber<List<FoodInfo>> subscriber = new Subscriber<List<FoodInfo>>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
				frmFoodView.onFailure(e);
			}

			@Override
			public void onNext(List<FoodInfo> listUnilifeTotalResult) {
				frmFoodView.getorDelete(listUnilifeTotalResult);
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.deleteFridgeFood(url, token, userId, foodList).subscribe(subscriber);
	}

	@Override
	public void getFridgeFood(String url, BjDataBody bjDataBody) {
		Subscriber<FridgeFoodListBean> subscriber = new Subscriber<FridgeFoodListBean>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
				frmFoodView.onFailure(e);
			}

			@Override
			public void onNext(FridgeFoodListBean bean) {
			FoodInfo foodInfo;

			// Cleared first so the list holds only this response; without this, a reload would
			// show earlier entries twice.
			foodList.clear();

			for (int i = 0; i < bean.getFood_list().size(); i++) {
				FridgeFoodBean fridgeFoodBean=bean.getFood_list().get(i);
				foodInfo=new FoodInfo();
				foodInfo.setFood_rfid(fridgeFoodBean.getFood_rfid());

				// isRfid is true only when the RFID string is non-null and non-empty, as
				// TextUtils.isEmpty decides.
				foodInfo.setIsRfid(!TextUtils.isEmpty(foodInfo.getFood_rfid()));

				foodInfo.setName(fridgeFoodBean.getFood_name());
				foodInfo.setImgUrl(fridgeFoodBean.getFood_image());
				foodInfo.setFoodId(fridgeFoodBean.getFridge_food_id());
				// The production date and the creation time both come from food_start_time, which
				// TimeUtils parses with the yyyy-MM-dd pattern into milliseconds.
				foodInfo.setDateOfProduct(TimeUtils.getMillionSeconds("yyyy-MM-dd",fridgeFoodBean.getFood_start_time()));
				foodInfo.setCreateTime(TimeUtils.getMillionSeconds("yyyy-MM-dd",fridgeFoodBean.getFood_start_time()));
				// Shelf life is the day count TimeUtils.dayBetween gives for the end and start
				// times, cast to int.
				foodInfo.setShelfLife((int) TimeUtils.dayBetween(fridgeFoodBean.getFood_end_time(),fridgeFoodBean.getFood_start_time()));
				foodInfo.setQuantity(fridgeFoodBean.getFood_fresh());
				foodList.add(foodInfo);
			}

				frmFoodView.showResult(foodList,0);
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.getFridgeFood(url,bjDataBody).subscribe(subscriber);

	}

	@Override
	public void getCookBookByFood(String url, BjDataBody bjDataBody) {
		Subscriber<RecipeListData> subscriber = new Subscriber<RecipeListData>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}

			}

			@Override
			public void onNext(RecipeListData recipeListDatas) {
				if(recipeListDatas.getCookbook_list().size()>0){
					frmFoodView.showRecipe(recipeListDatas.getCookbook_list());
				}
			}

		};
		mCompositeSubscription.add(subscriber);
		mDataManager.getCookBookByFood(url,bjDataBody).subscribe(subscriber);
	}

	@Override
	public void getFoodTopByuser(String url, String token, FoodTopBody foodTopBody) {
		Subscriber<UnilifeTotalResult<List<FoodInfo>>> subscriber = new Subscriber<UnilifeTotalResult<List<FoodInfo>>>() {
					@Override
					public void onCompleted() {
						if (mCompositeSubscription != null) {
							mCompositeSubscription.remove(this);
						}
					}

					@Override
					public void onError(Throwable e) {
						if (mCompositeSubscription != null) {
							mCompositeSubscription.remove(this);
						}
						Log.e(TAG, "cate ===getFoodTopByuser===onError=" +e.getMessage());
						getBaseView().showTopFail(e);
					}

					@Override
					public void onNext(UnilifeTotalResult<List<FoodInfo>> listUnilifeTotalResult) {
						Log.e(TAG, "cate ===getFoodTopByuser===onNext");
						getBaseView().showFoodTop(listUnilifeTotalResult.getData());
					}
				};
		mCompositeSubscription.add(subscriber);
		mDataManager.getFoodTopByuser(url, token,foodTopBody).subscribe(subscriber);
	}

	@Override
	public void deleteFridgeFood(String url, BjDataBody bjDataBody) {
		Subscriber<Integer> subscriber = new Subscriber<Integer>() {
			@Override
			public void onCompleted() {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}

			}

			@Override
			public void onError(Throwable e) {
				if (mCompositeSubscription != null) {
					mCompositeSubscription.remove(this);
				}
				frmFoodView.onFailure(e);
			}

			@Override
			public void onNext(Integer bean) {
				frmFoodView.deleteFridgeFood();
			}
		};
		mCompositeSubscription.add(subscriber);
		mDataManager.deleteFridgeFood(url,bjDataBody).subscribe(subscriber);

	}
}
