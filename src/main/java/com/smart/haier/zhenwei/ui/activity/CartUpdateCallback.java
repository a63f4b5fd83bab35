/*
 * Reacts to a finished LitePal update of cart rows. It refreshes the main activity's cart badge
 * and then announces the change on the default EventBus.
 */
package com.smart.haier.zhenwei.ui.activity;

import com.smart.haier.zhenwei.new_.ui.fragment.ShoppingCartFragment;
import com.smart.haier.zhenwei.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

class CartUpdateCallback implements UpdateOrDeleteCallback {
        final XinXiaochuMainActivity mainActivity;
        CartUpdateCallback(XinXiaochuMainActivity activity){
            mainActivity = activity;
        }
        @Override
        public void onFinish(int i) {
            L.d("MainActivity database update 购物车后的 id = 16842960");
            // The count i is unused, because the badge is rebuilt by summing every stored cart
            // row's num.
            mainActivity.setCartNumByDatabase();
            EventBus.getDefault().post(new ShoppingCartFragment.ChangeCartEnd());
        }
    }
