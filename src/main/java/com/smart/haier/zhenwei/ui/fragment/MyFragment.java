/*
 * Shows the user's profile page: a toggle between the login button and the user details, a QR code
 * generated from the user id, the account balance fetched from the server, and shortcuts to
 * addresses, orders, coupons, a dial screen and logout. Views are bound in onCreateView. onStart,
 * visible hints once the views exist, and every LoginSuccess event posted on EventBus all call
 * changeLoginState, which starts QR generation for a signed-in user. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroyView.
 */
package com.smart.haier.zhenwei.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.coupon.CouponsActivity;
import com.smart.haier.zhenwei.model.LoginSuccess;
import com.smart.haier.zhenwei.model.UserBalance;
import com.smart.haier.zhenwei.order.OrderListActivity;
import com.smart.haier.zhenwei.ui.activity.AddressListActivity;
import com.smart.haier.zhenwei.ui.activity.XinXiaochuMainActivity;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ImageConfigGlide;
import com.smart.haier.zhenwei.utils.MD5CheckUtils;
import com.smart.haier.zhenwei.utils.MathHelper;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.QRCodeUtil;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.smart.haier.zhenwei.utils.login.LogOutState;
import com.smart.haier.zhenwei.utils.login.LoginStateManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：个人信息界面
 */

public class MyFragment extends BaseFragment {
    /**
     * Single cache file reused for every generated QR image; showImageQrCode deletes and rewrites
     * it, and the display skips Glide's caches so the new file is the one read.
     */
    private String imgPath = AppZhenWei.getContext().getCacheDir() + "/userqrcode.jpg";
    ImageView mImgHeader;
    ImageView mImgQrCode;
    TextView mTvLogin;
    TextView mTvUserName;
    TextView mTextViewLogout;
    TextView mTvBalance;
    TextView mTvCouposn;
    TextView mTvMyOrder;
    TextView mTvServicer;
    TextView mTvAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment_zhenwei, container, false);
        findViewById(view);
        // onCreate has already registered, and EventBus rejects a second registration of the same
        // subscriber; this check matters after onDestroyView has unregistered and a new view is
        // being created.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxViewUtils.click(mTvAddress, (o) -> {
            Intent intent0 = new Intent(getContext(), AddressListActivity.class);
            intent0.putExtra("from", 1);
            startActivity(intent0);
        });
        RxViewUtils.click(mTvServicer, (o) -> {
            // ACTION_DIAL opens the dialer with the fixed service number filled in rather than
            // placing the call, so no call permission is needed.
            Uri uri0 = Uri.parse("tel:4001234567");
            Intent intent0 = new Intent();
            intent0.setAction(Intent.ACTION_DIAL);
            intent0.setData(uri0);
            startActivity(intent0);
        });

        RxViewUtils.click(mTvMyOrder, (o) -> {
            Intent intent0 = new Intent(getContext(), OrderListActivity.class);
            startActivity(intent0);
        });

        RxViewUtils.click(mTvLogin, (o) -> AppZhenWei.startLoginActivity(getActivity()));

        RxViewUtils.click(mTvCouposn, (o) -> CouponsActivity.startActivity(getActivity(), "", ""));
        return view;
    }

    /**
     * 绑定控件并设置退出登录点击
     */
    private void findViewById(View view) {
        mImgHeader = (ImageView) view.findViewById(R.id.img_header);
        mImgQrCode = (ImageView) view.findViewById(R.id.img_qr_code);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        mTextViewLogout = (TextView) view.findViewById(R.id.tv_logout);
        mTvBalance = (TextView) view.findViewById(R.id.tv_balance);
        mTvCouposn = (TextView) view.findViewById(R.id.tv_coupons);
        mTvMyOrder = (TextView) view.findViewById(R.id.tv_my_order);
        mTvServicer = (TextView) view.findViewById(R.id.tv_servicer);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        // Logout is confirmed in a dialog; only the positive button clears the stored user through
        // AppZhenWei.clearUser, and both buttons dismiss the dialog.
        RxViewUtils.click(mTextViewLogout, (o) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("确定退出?");
            builder.setPositiveButton("退出", (DialogInterface dialog, int which) -> {
                AppZhenWei.clearUser();
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss());
            builder.show();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 展示二维码
     */
    private void showImageQrCode() {
        // Builds the QR image off the main thread: the map step on the computation scheduler
        // removes the old file, sizes the code at 120dp converted to pixels, and lets QRCodeUtil
        // write it to imgPath, returning whether that succeeded. The result comes back on the main
        // thread, where true shows the file and false or an error hides the image view.
        Observable.just(null)
                .subscribeOn(Schedulers.computation())
                .map(o -> {
                    File file = new File(imgPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    int qrSize = DensityUtil.dp2px(AppZhenWei.getContext(), 120.0F);
                    return QRCodeUtil.createQRImage(getQrCode(AppZhenWei.getUid()), qrSize, qrSize, null, imgPath);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mImgQrCode.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Boolean isQrCreated) {
                        if (isQrCreated) {
                            DisplayImageUtils.displayImage(imgPath, mImgQrCode, ImageConfigGlide.builder()
                                    .skipMemoryCache(true).skipDiskCache(true).build());
                            mImgQrCode.setVisibility(View.VISIBLE);
                        } else {
                            mImgQrCode.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 用户二维码内容：每位数字映射为字母
     */
    private String getQrCode(long uid) {
        // Encodes the user id by turning each character's Utils.String2Int value into a letter
        // offset from 'a' and putting a fixed literal in front; if the characters convert to 3, 0
        // and 5, the letters are "dah".
        String uidStr = Utils.Long2String(uid);
        int len = uidStr.length();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            stringBuilder.append((char) (Utils.String2Int(String.valueOf(uidStr.charAt(i))) + 'a'));
        }
        return "onehaier" + stringBuilder.toString();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has bound the views, so the login state is
        // refreshed only when mTvLogin exists; the balance request is sent on every visible hint
        // either way.
        if (isVisibleToUser) {
            if (mTvLogin != null) {
                changeLoginState();
            }
            requestUserBalance();
        }
    }

    /**
     * 切换登录状态
     */
    private void changeLoginState() {
        // A uid of zero or below counts as signed out: the login entry is shown and the user name,
        // balance, logout and QR views are hidden; otherwise the reverse happens, and the user
        // name is filled in and a fresh QR image is started.
        if (AppZhenWei.getUid() <= 0) {
            mTvLogin.setVisibility(View.VISIBLE);
            mTvUserName.setVisibility(View.GONE);
            mTvBalance.setVisibility(View.GONE);
            mTextViewLogout.setVisibility(View.GONE);
            mImgQrCode.setVisibility(View.GONE);
        } else {
            mTvLogin.setVisibility(View.GONE);
            mTvUserName.setVisibility(View.VISIBLE);
            mTvBalance.setVisibility(View.VISIBLE);
            mTextViewLogout.setVisibility(View.VISIBLE);
            mImgQrCode.setVisibility(View.VISIBLE);
            mTvUserName.setText(AppZhenWei.getUserName());
            showImageQrCode();
        }
        if (!"1".equals("11")) {
            mTextViewLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because it changes views. A false isLoginSuccess switches the
     * shared LoginStateManager to LogOutState before refreshing, and if this page is the visible
     * one inside XinXiaochuMainActivity, the activity is moved to its first item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginState(LoginSuccess loginSuccess) {
        if (loginSuccess.isLoginSuccess) {
            changeLoginState();
        } else {
            LoginStateManager.getInstance().setLoginState(new LogOutState());
            changeLoginState();
            if (getUserVisibleHint() && getActivity() instanceof XinXiaochuMainActivity) {
                ((XinXiaochuMainActivity) getActivity()).setCurrentItem(0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are bound by this point, so this refresh needs no guard like the one in
        // setUserVisibleHint.
        changeLoginState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 余额
     */
    @SuppressWarnings("unchecked")
    private void requestUserBalance() {
        // Asks the server for the user's info with GET_USER_INFO and the current uid; the fragment
        // is passed as the request tag, the same object BaseFragment cancels by in onDestroyView.
        HttpUtils.uploadJson("http://192.168.97.12:8080/appApi/v1/json",
                RequestParamsBuilder.getBuilder()
                        .setHeaderMethodId(MethodId.GET_USER_INFO)
                        .setBodyUid(AppZhenWei.getUid())
                        .build(), new OkHttpResultCallback<UserBalance>() {
                    @Override
                    public void onResponse(UserBalance model, int statusCode) {
                        // The balance label changes only when the return code is 0 and
                        // MD5CheckUtils accepts the response head. The value comes from the total
                        // charged, used and taken cash through two MathHelper.sub calls, charged
                        // and used first and then taken, and is formatted by Utils.add$.
                        if (model.getPubCode().getRetCode() == 0 && MD5CheckUtils.checkMD5(model.getHead())) {
                            UserBalance.BodyBean bodyBean = model.getBody();
                            String balance = Utils.add$(Double.valueOf(MathHelper.sub(MathHelper.sub(bodyBean.getTotalChargeCash(), bodyBean.getTotalUseCash()), bodyBean.getTotalTakeCash())));
                            mTvBalance.setText("余额: " + balance);
                        }
                    }
                }, MyFragment.this);
    }

}
