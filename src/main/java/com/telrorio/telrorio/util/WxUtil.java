/*
 * Wraps WeChat entry points for the app: opening a mini program, a business view and a
 * customer-service chat, and sharing mini-program cards, web links and images. Each method builds
 * its own IWXAPI from a fixed app id and checks the client first. If that check fails, it shows
 * the same short toast saying WeChat is not installed on this device. Launches go straight through
 * api.sendReq, while shares are built as share-library media objects and sent with ShareAction to
 * the WeChat chat platform. No state is kept between calls.
 */
package com.telrorio.telrorio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.telrorio.telrorio.config.MainConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * Static helpers only; every method needs a Context or Activity, both to create the API object and
 * to show the toast.
 */
public class WxUtil {

    /**
     * 小程序跳转
     * @param context
     */
    public static void openWxApp(Context context, String userName) {
        // Passes a null path, so the request is sent without req.path being set.
        openWxApp(context, userName, null);
    }

    public static void openWxApp(Context context, String userName, String path) {
        // A new IWXAPI is created on every call and is not registered here; every method in this
        // class uses this same id string except openWxGzh.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // hasWX is true only when the API object exists and reports the WeChat client as
        // installed; a null api short-circuits before isWXAppInstalled is called.
        boolean hasWX = api == null || !api.isWXAppInstalled() ? false : true;
        if (hasWX){
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            // Only a path that passes NullUtil.isNotNull is copied into the request.
            if (NullUtil.isNotNull(path)) {
                req.path = path;
            }
            // Always targets the release build; the caller cannot choose another type.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }else {
            Toast.makeText(context,"此设备暂未安装微信",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same installed check as openWxApp but with its own app id, then sends a
     * WXOpenBusinessView.Req whose fields are left at their defaults.
     */
    public static void openWxGzh(Context context, String gzhId, String extMsg){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_GZH_APP_ID");
        boolean hasWX = api == null || !api.isWXAppInstalled() ? false : true;
        if (hasWX) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            api.sendReq(req);
        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信客服
     * @param context
     */
    public static void openWxKefu(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // Gated on the SDK-reported support level reaching the fixed threshold rather than on
        // isWXAppInstalled; below it the not-installed toast is shown. Every share method below
        // repeats the same gate.
        if (api.getWXAppSupportAPI() >= 671090490) {

            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // The chat is identified by the corp id from MainConfig together with the
            // customer-service URL.
            req.corpId = MainConfig.wxCorpId;
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);

        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 分享某个页面
     * @param context
     * @param page
     */
    public static void shareWxappPage(Activity context, String title, String page) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            // UMMin is a mini-program card: the constructor URL is the web page attached to the
            // card and the thumbnail comes from PhotoUtil.sharePhotoUrl(). setPath and setUserName
            // pick the page inside the mini program named by that user name.
            UMMin umMin = new UMMin("https://www.app.example/");
            umMin.setThumb(new UMImage(context, PhotoUtil.sharePhotoUrl()));
            umMin.setTitle(title);
            umMin.setPath(page);
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            // Every listener callback is empty, so the caller learns nothing about success,
            // failure or cancellation; share() only starts the flow.
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {}

                @Override
                public void onResult(SHARE_MEDIA share_media) {}

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

                @Override
                public void onCancel(SHARE_MEDIA share_media) {}
            }).share();
        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享某个页面
     * @param context
     * @param page
     * @param imgLogo 缩略图
     */
    public static void shareWxappPage(Activity context, String title, String page, int imgLogo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            UMMin umMin = new UMMin("https://www.app.example/");
            // Differs from the other overload only in taking the thumbnail from the resource id
            // imgLogo instead of PhotoUtil.
            umMin.setThumb(new UMImage(context, imgLogo));
            umMin.setTitle(title);
            umMin.setPath(page);
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {}

                @Override
                public void onResult(SHARE_MEDIA share_media) {}

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

                @Override
                public void onCancel(SHARE_MEDIA share_media) {}
            }).share();
        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享单个web页面
     * @param context
     * @param url
     */
    public static void shareUrl(Activity context, String action, String url, int imgLogo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            // A plain web card: the title is fixed, the action argument becomes the description
            // text and imgLogo is the thumbnail resource.
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle("示例应用");
            umWeb.setThumb(new UMImage(context, imgLogo));
            umWeb.setDescription(action);
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {}

                @Override
                public void onResult(SHARE_MEDIA share_media) {}

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

                @Override
                public void onCancel(SHARE_MEDIA share_media) {}
            }).share();
        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信分享照片
     * @param context
     */
    public static void sharePhoto(Activity context, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {

            // Shares the bitmap itself as an image message, with no title or thumbnail set.
            UMImage umImage = new UMImage(context, bitmap);
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {}

                @Override
                public void onResult(SHARE_MEDIA share_media) {}

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

                @Override
                public void onCancel(SHARE_MEDIA share_media) {}
            }).share();

        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信分享图片
     * @param context
     * @param file
     */
    public static void shareFile(Activity context, File file) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {

            // Same as sharePhoto, but the image is read from the given file.
            UMImage umImage = new UMImage(context, file);
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {}

                @Override
                public void onResult(SHARE_MEDIA share_media) {}

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

                @Override
                public void onCancel(SHARE_MEDIA share_media) {}
            }).share();

        } else {
            Toast.makeText(context, "此设备暂未安装微信", Toast.LENGTH_SHORT).show();
        }

    }


}
