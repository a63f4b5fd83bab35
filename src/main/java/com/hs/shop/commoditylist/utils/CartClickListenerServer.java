/*
 * Process-wide registry that forwards cart taps on a product image to registered
 * OnCartClickListener objects after a stock check. The singleton is created lazily behind a class
 * lock. Listeners are held until removed, and null entries are purged during dispatch.
 */
package com.hs.shop.commoditylist.utils;

import android.widget.ImageView;

import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;
import com.hs.shop.commoditylist.adapter.OnCartClickListener;
import com.hs.utils.ToastUtil;

import java.util.ArrayList;

public class CartClickListenerServer {
    private static CartClickListenerServer instance;
    private ArrayList<OnCartClickListener> listeners = new ArrayList<>();

    public static CartClickListenerServer getInstance(){
        if (instance == null){
            synchronized (CartClickListenerServer.class){
                if (instance == null){
                    instance = new CartClickListenerServer();
                }
            }
        }
        return instance;
    }

    public void addListener(OnCartClickListener listener){
        listeners.add(listener);
    }

    public void removeListener(OnCartClickListener listener){
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void onCartClick(ImageView view, NewCommodity commodity){
        if (listeners != null && listeners.size()>0){
            // Walking from the newest listener backwards means removing a null entry does not
            // shift the indexes still to visit.
            for (int i = listeners.size()-1; i >= 0; i--){
                OnCartClickListener listener = listeners.get(i);
                if (listener == null){
                    listeners.remove(listener);
                }else {
                    // This check runs at the first non-null listener, so an out-of-stock item
                    // shows the toast and returns before any listener is notified; with no
                    // listeners nothing is shown.
                    if (commodity.getProduct_num()<=0){
                        ToastUtil.showLong("商品库存不足");
                        return;
                    }
                    listener.onClick(view,commodity);
                }
            }
        }
    }
    /**
     * Same dispatch for SKU beans, routed to operatCart instead of onClick.
     */
    public void onCartClick(ImageView view, XxcSkuListBean bean){
        if (listeners != null && listeners.size()>0){
            for (int i = listeners.size()-1; i >= 0; i--){
                OnCartClickListener listener = listeners.get(i);
                if (listener == null){
                    listeners.remove(listener);
                }else {
                    if (bean.getProduct_num()<=0){
                        ToastUtil.showLong("商品库存不足");
                        return;
                    }
                    listener.operatCart(view,bean);
                }
            }
        }
    }
}
