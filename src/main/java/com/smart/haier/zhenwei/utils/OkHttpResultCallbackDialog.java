/*
 * Callback variant that keeps a loading dialog on screen for the life of a request. The
 * constructor builds the dialog from the given activity and shows it at once, and onBefore shows
 * it again. onResponse and onError dismiss it before handing off to the abstract response and
 * error hooks. The activity is held weakly while the dialog is held strongly, and show and
 * dismissDialog both check that the activity is not finishing. If the dialog is cancelable, a user
 * cancel routes to cancelDialog.
 */
package com.smart.haier.zhenwei.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.CallSuper;

import com.growingio.android.sdk.agent.VdsAgent;
import com.smart.haier.zhenwei.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * okhttp自定帮顶对话框回调处理
 *
 * 使用注意:
 * return new OkHttpResultCallbackDialog<ResultBean>(mFragment.getActivity()) {
 * }.show();
 *
 */

public abstract class OkHttpResultCallbackDialog<T> extends OkHttpResultCallback<T> {
    Dialog mProgressDialog;
    WeakReference<Activity> mActivity;


    public OkHttpResultCallbackDialog(Activity activity) {
        this(activity, false);
    }

    public OkHttpResultCallbackDialog(Activity activity, boolean cancle) {
        this(activity, "", cancle);
    }

    public OkHttpResultCallbackDialog(Activity activity, String msg, boolean cancle) {
        init(activity, msg, cancle);


    }

    private void init(Activity activity, String msg, boolean cancle) {
        mActivity = new WeakReference<>(activity);
        if (mProgressDialog == null) {
            // Runs during the constructor, before subclass fields are initialized, so an
            // overriding createLoadingDialog must not rely on them.
            mProgressDialog = createLoadingDialog(mActivity.get(), msg, cancle);
            if (!((Object) this instanceof android.app.Dialog)) {
                show();
            } else {
                VdsAgent.showDialog((Dialog)(Object)this);
            }
        }
    }

    @CallSuper
    @Override
    public final void onBefore(Request request, int id) {
        super.onBefore(request, id);
        L.d("onBefore");
        if (!((Object) this instanceof android.app.Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog)(Object)this);
        }
    }

    @Override
    public final void onError(Call call, Exception e, int id) {
        // The dialog is hidden before the base toast logic and the subclass error hook run.
        dismissDialog();
        super.onError(call, e, id);
        error(call, e, id);
    }

    @Override
    public final void onResponse(T response, int id) {
        // The success path mirrors onError: hide first, then hand the parsed T to response.
        dismissDialog();
        response(response, id);
    }

    @CallSuper
    @Override
    public final void onAfter(int id) {
        super.onAfter(id);
        L.d("onAfter");
    }

    public void dismissDialog() {
        final Activity activity = mActivity.get();
        if (mProgressDialog != null && !activity.isFinishing() && mProgressDialog.isShowing()) {

            //延迟 0 毫秒 交个电脑调度
            Observable.timer(0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Dismisses on error as well, so the dialog does not stay up if the timer
                    // fails.
                    mProgressDialog.dismiss();
                }

                @Override
                public void onNext(Long aLong) {
                    mProgressDialog.dismiss();
                }
            });

        }
    }

    public void show() {
        Activity activity = mActivity.get();
        if (mProgressDialog != null && !activity.isFinishing()) {
            // Showing an already visible dialog becomes a dismiss and then a show, keeping one
            // instance on screen.
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            // Any exception from showing is printed and swallowed, and the request carries on.
            try {
                if (!(mProgressDialog instanceof android.app.Dialog)) {
                    mProgressDialog.show();
                } else {
                    VdsAgent.showDialog(mProgressDialog);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 当前Dialog是否展示
     *
     * @return
     */
    public boolean isDialogShow() {
        // Reports false once the activity is finishing, even if the dialog still says it is
        // showing.
        if (mProgressDialog != null && !mActivity.get().isFinishing()) {

            return mProgressDialog.isShowing();
        } else {
            return false;
        }
    }


    /**
     * 生成加载dialog
     *
     * @param context    上下文
     * @param msg        展示信息
     * @param cancelable 是否支持取消
     */

    public Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {

        // ProgressDialogUtils turns outside-touch cancel off; the next two lines override that
        // with the cancelable flag.
        Dialog dialog = ProgressDialogUtils.createLoadingDialog(context, msg,
                R.style.AppDialogThemeTransparentZhenWei, R.style.dialogAnimZhenWei);

        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        if (cancelable) {
            // Back or an outside tap then fires cancelDialog; this code does not cancel the
            // request itself.
            dialog.setOnCancelListener(dialog1 -> cancelDialog());
        }
        return dialog;
    }

    /**
     * 中断/取消dialog 事件
     */
    public abstract void cancelDialog();

    /**
     * 回调结果 成功
     */
    public abstract void response(T response, int id);

    /**
     * 请求异常
     */
    public abstract void error(Call call, Exception e, int id);


}
