/*
 * Base callback for OkHttp requests that turns the response body into the subclass's type argument
 * T. The constructor reads T once from the subclass's generic superclass. parseNetworkResponse
 * then returns the raw body when T is String and otherwise parses it as JSON with Gson. onError
 * shows a timeout toast or a network toast only when a subclass overrides the matching flag to
 * return true.
 */
package com.smart.haier.zhenwei.utils;

import android.support.annotation.CallSuper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.growingio.android.sdk.agent.VdsAgent;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.broadcast.NetBroadcastReceiver;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * Okhttp 回调结果封装
 *
 */

public abstract class OkHttpResultCallback<T> extends Callback<T> {

    /**
     * Resolved once at construction and compared by identity with String.class, so only a bare
     * String type argument skips JSON parsing.
     */
    Type mType;
    private static final String TAG = "OkHttpResultCallback";

    public OkHttpResultCallback() {
        // Subclasses must fix T concretely, e.g. new OkHttpResultCallback<ResultBean>() {}; a raw
        // subclass makes this throw.
        mType = getSuperclassTypeParameter(getClass());

    }


    @CallSuper
    @Override
    public void onError(Call call, Exception e, int id) {
        // Timeouts and other errors are exclusive branches: a timeout never triggers the network
        // toast.
        if (e instanceof SocketTimeoutException) {
            if (showTimeOutToast()) {
                Toast toast = Toast.makeText(AppZhenWei.getContext(), "网络超时", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        } else {
            if (showNetWorkTypeToast()) {
                NetBroadcastReceiver.showToast(AppZhenWei.getContext());
            }
        }
    }

    /**
     * 是否显示超时toast,默认 false.不显示
     *
     * @return
     */
    public boolean showTimeOutToast() {
        return false;
    }

    /**
     * 是否显示无网络toast,默认 false.不显示
     *
     * @return
     */
    public boolean showNetWorkTypeToast() {
        return false;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);

    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // A response body can be read only once, so this single string feeds both the log line and
        // the parse.
        String string = response.body().string();
        L.e(TAG + " parseNetworkResponse() response: " + string);
        T t;
        if (mType == String.class) {
            t = (T) string;
        } else {
            Gson gson = new Gson();
            t = gson.fromJson(string, mType);
        }
        return t;
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        L.d(TAG + " progress = " + progress + ", total = " + total);
    }

    //
    //返回泛型的实际类型
    //
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw superclass is a plain Class and has no type arguments to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Canonicalizing gives Gson a stable Type, including for nested generics such as
        // List<Item>.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * @return T instance
     * @Title: getT
     * @Description: 获取子类继承父类时设置的泛型类型的实例
     */
    public T getT() {
        T t = null;
        try {
            // Needs an accessible no-arg constructor; instantiation or access failures are printed
            // and null is returned.
            t = getTClass().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 获取子类继承父类时设置的泛型
     *
     * @return 继承父类的泛型
     */


    public Class<T> getTClass() {
        // Unlike getSuperclassTypeParameter, this casts the argument straight to Class, so a
        // parameterized T such as List<Item> fails the cast.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Class<T> entryClass = (Class<T>) params[0];
        return entryClass;
    }
}
