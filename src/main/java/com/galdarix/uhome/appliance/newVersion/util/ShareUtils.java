package com.galdarix.uhome.appliance.newVersion.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.hs.life_main.activity.ActionDetailActivity;
import com.hs.life_main.activity.TutorialDetailActivity;
import com.hs.zhenweilib.Constants;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 分享到微信（好友或朋友圈）。各模块按类名和方法名反射调用，参数类型须与调用处一致；需要无参构造。
 */
public class ShareUtils {

    private static final String[] SCENES = {"微信好友", "微信朋友圈"};

    /** 直接分享给微信好友 */
    public void shareToWX(Activity activity, String title, String description, String imageUrl, String url) {
        send(activity, title, description, url, SendMessageToWX.Req.WXSceneSession);
    }

    /** 选择分享到微信好友或朋友圈 */
    public void share(Activity activity, String title, String description, String imageUrl, String url) {
        choose(activity, title, description, url, null);
    }

    /** 商品详情的分享：分享文案、标题、商品图、商品链接 */
    public void sharePopup(ShopDetailsActivity activity, String text, String title, String imageUrl, String url) {
        choose(activity, title, text, url, null);
    }

    /** 完成课程后：弹窗显示提示图，分享完成图 */
    public void shareImageDialiog(TutorialDetailActivity activity, String completeImage, String promptImage) {
        ImageView image = new ImageView(activity);
        GlideUtils.display(image, promptImage);
        choose(activity, "我完成了一节课程", "", completeImage, image);
    }

    /** 行家、课程页的分享：标题、内容、来源链接、图片、H5 页 */
    public void sharePopup1(Activity activity, String title, String content, String sourceUrl, String image, String h5Url) {
        choose(activity, title, content, sourceUrl, null);
    }

    /** 打卡详情的分享：弹窗显示打卡图，分享打卡页 */
    public void shareClockDialiog(ActionDetailActivity activity, String title, String text, String clockImageUrl,
                                  String shareUrl, String username, String title2, String continuous, String accumulate) {
        ImageView image = new ImageView(activity);
        GlideUtils.display(image, clockImageUrl);
        choose(activity, title, text, shareUrl, image);
    }

    /** 微信的分享结果由 WXEntryActivity 接收，不经过这里 */
    public void onActivityResult(Integer requestCode, Integer resultCode, Intent data) {
    }

    private static void choose(final Activity activity, final String title, final String description, final String url,
                               ImageView image) {
        new AlertDialog.Builder(activity).setTitle("分享到").setView(image)
                .setItems(SCENES, (dialog, which) -> send(activity, title, description, url, which))
                .setNegativeButton("取消", null).show();
    }

    private static void send(Activity activity, String title, String description, String url, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(activity, "您还没有安装微信");
            return;
        }
        api.registerApp(Constants.WX_APP_ID);
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        if (!api.sendReq(req)) {
            ToastUtils.showShort(activity, "分享失败");
        }
    }
}
