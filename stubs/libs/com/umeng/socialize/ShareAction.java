/*
 * Shares one web page, mini program or image into a WeChat chat. The message is built on a worker
 * thread, and errors and results are posted to the main thread. onCancel is never called here,
 * whereas the Umeng SDK reports a share the user cancels through it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Umeng share SDK's ShareAction: only the members this app calls. It shares to
 * WeChat through the WeChat open SDK with the app id from PlatformConfig.
 * share() reports onStart, then:
 * - onError("WeChat is not installed") when no WeChat app is present (the usual case here);
 * - otherwise it loads the media off the main thread, hands a SendMessageToWX request to WeChat,
 *   and reports onResult when WeChat accepted the request or onError when it did not.
 * WeChat's own later answer (sent or cancelled) goes to the app's WXEntryActivity, not here.
 */
public class ShareAction {

    private static final int THUMB_SIZE = 150;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform != null ? platform : SHARE_MEDIA.WEIXIN;
        final Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) {
            callback.onStart(target);
        }
        String appId = PlatformConfig.getWeixinAppId();
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        if (!api.isWXAppInstalled()) {
            main.post(() -> error(target, "WeChat is not installed"));
            return;
        }
        if (appId == null || appId.isEmpty()) {
            main.post(() -> error(target, "WeChat app id is not set (PlatformConfig.setWeixin)"));
            return;
        }
        if (media == null) {
            main.post(() -> error(target, "nothing to share"));
            return;
        }
        api.registerApp(appId);
        new Thread(() -> {
            final SendMessageToWX.Req req = buildRequest();
            main.post(() -> {
                if (req == null) {
                    error(target, "the image could not be loaded");
                } else if (api.sendReq(req)) {
                    if (callback != null) {
                        callback.onResult(target);
                    }
                } else {
                    error(target, "WeChat did not accept the share request");
                }
            });
        }, "ShareAction").start();
    }

    // Runs off the main thread: thumbs and images may come from a URL.
    private SendMessageToWX.Req buildRequest() {
        WXMediaMessage msg;
        String kind;
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            msg = new WXMediaMessage(new WXWebpageObject(web.getUrl()));
            msg.title = web.getTitle();
            msg.description = web.getDescription();
            msg.thumbData = thumb(web.getThumb());
            kind = "webpage";
        } else if (media instanceof UMMin) {
            UMMin min = (UMMin) media;
            WXMiniProgramObject obj = new WXMiniProgramObject();
            obj.webpageUrl = min.getWebpageUrl();
            obj.userName = min.getUserName();
            obj.path = min.getPath();
            obj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            msg = new WXMediaMessage(obj);
            msg.title = min.getTitle();
            msg.thumbData = thumb(min.getThumb());
            kind = "miniProgram";
        } else {
            Bitmap bmp = ((UMImage) media).load();
            if (bmp == null) {
                return null;
            }
            msg = new WXMediaMessage(new WXImageObject(bmp));
            msg.thumbData = thumb(bmp);
            kind = "img";
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        // Every share goes to a chat. The Umeng SDK sends its WEIXIN_CIRCLE platform to the WeChat
        // timeline instead, but this stub's SHARE_MEDIA lacks that platform.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    private static byte[] thumb(UMImage image) {
        return image == null ? null : thumb(image.load());
    }

    // A small JPEG within WeChat's thumb size limit.
    private static byte[] thumb(Bitmap src) {
        if (src == null) {
            return null;
        }
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(src.getWidth(), src.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(src,
                Math.max(1, Math.round(src.getWidth() * scale)),
                Math.max(1, Math.round(src.getHeight() * scale)), true);
        byte[] out;
        int quality = 90;
        do {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            small.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            out = bos.toByteArray();
            quality -= 15;
        } while (out.length > THUMB_MAX_BYTES && quality > 10);
        return out;
    }

    private void error(SHARE_MEDIA target, String message) {
        if (callback != null) {
            callback.onError(target, new Throwable(message));
        }
    }
}
