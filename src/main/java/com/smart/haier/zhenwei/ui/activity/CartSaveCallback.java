/*
 * Reacts to a finished LitePal save of a cart item, whether or not it succeeded. It refreshes the
 * main activity's cart badge and then announces the change on the default EventBus.
 */
package com.smart.haier.zhenwei.ui.activity;

import com.smart.haier.zhenwei.new_.ui.fragment.ShoppingCartFragment;
import com.smart.haier.zhenwei.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

class CartSaveCallback implements SaveCallback {
        final XinXiaochuMainActivity mainActivity;
        CartSaveCallback(XinXiaochuMainActivity activity){
            mainActivity = activity;
        }
        @Override
        public void onFinish(boolean isSuccess) {
            L.d("MainActivity database save 购物车商品 isSuccess "+isSuccess+" thread id = "+Thread.currentThread().getId());
            // This also runs when isSuccess is false, so the badge is recounted from whatever rows
            // are actually stored.
            mainActivity.setCartNumByDatabase();
            EventBus.getDefault().post(new ShoppingCartFragment.ChangeCartEnd());
        }
    }
