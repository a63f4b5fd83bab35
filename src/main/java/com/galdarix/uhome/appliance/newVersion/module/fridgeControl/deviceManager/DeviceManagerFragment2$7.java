/*
 * Receives a raw recipe-list response and fills a CookbookEntranceView with cookbooks picked from
 * it in random order. Each picked cookbook gets an image-and-name entry and a click listener that
 * opens its details screen. The view is always updated through the fragment's activity on the UI
 * thread, and an empty or failed result clears it.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookDetailsActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookPresenter;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookEntranceView;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.CookbookViewData;
import com.smart.haier.zhenwei.baselistfragment.ListContract;
import com.smart.haier.zhenwei.utils.ListUtil;

import java.util.List;

class DeviceManagerFragment2$7 implements ListContract.View {
	final CookbookEntranceView entrance;
	final DeviceManagerFragment2 this$0;

	DeviceManagerFragment2$7(DeviceManagerFragment2 this$0, CookbookEntranceView cookbookEntranceView) {
		this.this$0 = this$0;
		entrance = cookbookEntranceView;

	}

	@Override
	public boolean isActive() {
		// Always reports itself active, so responses are never dropped for being inactive.
		return true;
	}

	@Override
	public void responseOnBackgroundThread(String result, boolean requestNext) {
		// If parsing yields no data, or the cookbook list is empty, control falls through to the
		// clearing step at the end.
		RecipeListData recipeListData = CookbookPresenter.parseResult(result).getData();
		if (recipeListData != null) {
			List<CookBook> cookBookList = recipeListData.getCookbook_list();
			if (!ListUtil.isEmpty(cookBookList)) {
				int size = cookBookList.size();
				if (size > 0) {
					// pick cookbooks from the list in random order
					SparseIntArray array = new SparseIntArray();
					AppHelper.random(0, size, array);
					// The picks are read by key i from 0 to count-1, and each value is used as an
					// index into cookBookList.
					int count = array.size();
					CookbookViewData[] datas = new CookbookViewData[count];
					View.OnClickListener[] onClickListeners = new View.OnClickListener[count];
					for (int i = 0; i < count; i++) {
						int pos = array.get(i);
						CookBook cookBook = cookBookList.get(pos);
						datas[i] = new CookbookViewData(cookBook.getCookbook_image(), cookBook.getCookbook_name());
						// Each listener captures its own cookBook, so a click opens the entry that
						// was clicked and not the last one in the loop.
						onClickListeners[i] = view -> CookbookDetailsActivity.startActivity(this$0.getActivity(), cookBook.getCookbook_id(), 4);
					}
					// If the fragment has no activity at this point, the picked data is dropped
					// and the entrance is not updated.
					Activity activity = this.this$0.getActivity();
					if (activity != null) {
						activity.runOnUiThread(() -> (entrance).setDatas(datas, onClickListeners));
					}
					// Returns here so that a filled entrance is not cleared by the step below.
					return;
				}
			}
		}
		Activity activity = this.this$0.getActivity();
		if (activity != null) {
			// Passing null for both arrays empties the entrance after a missing or empty result.
			activity.runOnUiThread(() -> (entrance).setDatas(null, null));
		}
	}

	@Override
	public void showData(String data, boolean hasAll, String msg) {
	}

	@Override
	public void setPresenter(ListContract.Presenter p) {
	}
}
