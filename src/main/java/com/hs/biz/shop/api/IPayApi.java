/*
 * Wallet and payment endpoints. They cover purse and account list lookups, a single payment
 * through zwpay, a payment on the v2 payment.yue path, and merged payments.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.AliPayResp;
import com.hs.biz.shop.bean.GetMyPurseResp;
import com.hs.biz.shop.bean.UserAccountResp;
import com.hs.biz.shop.bean.WxResult;
import com.hs.biz.shop.bean.YuePayResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IPayApi {
    @JSON(value = "https://shop-api.example/v1/userAccount/user.account.mypurse")
    Call<GetMyPurseResp> getMyPurse(String json);


    @JSON(value = "https://shop-api.example/v1/userAccount/list")
    Call<UserAccountResp> getUserAccount(String json);

    @JSON(value = "https://shop-api.example/v1/zwpay/user.pay")
    Call<AliPayResp> confirmAliPay(String json);

    @JSON(value = "https://shop-api.example/v2/pay/payment.yue")
    Call<YuePayResp> confirYuePay(String json);

    /**
     * confirmMutilAlipay and confirmMutilWxpay share one endpoint and differ only in the response
     * type, AliPayResp versus WxResult, so the method chosen fixes how the reply is decoded.
     */
    @JSON(value = "https://shop-api.example/v1/zwpay/user.merger.pay")
    Call<AliPayResp> confirmMutilAlipay(String json);

    @JSON(value = "https://shop-api.example/v1/zwpay/user.merger.pay")
    Call<WxResult> confirmMutilWxpay(String json);
}
