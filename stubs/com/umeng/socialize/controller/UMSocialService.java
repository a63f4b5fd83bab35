// Stand-in for the Umeng social SDK service com.umeng.socialize.controller.UMSocialService
// (third-party sign-in). No sign-in platform is present here: authorisation ends in an error and a
// profile request ends without data, as the SDK answers when the platform cannot be reached.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {

    /** Status given to a profile request that was not authorised (anything but 200 means no data). */
    public static final int STATUS_NOT_AUTHORIZED = -101;

    private final String mDescriptor;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        mDescriptor = descriptor;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform,
                              final SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SocializeException(platform + " sign-in is not available"), platform);
            }
        });
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform,
                                final SocializeListeners.UMDataListener listener) {
        listener.onStart();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(STATUS_NOT_AUTHORIZED, null);
            }
        });
    }
}
