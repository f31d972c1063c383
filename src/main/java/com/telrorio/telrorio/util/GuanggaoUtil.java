package com.telrorio.telrorio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quaranex.basemodule.view.MainWebActivity;
import com.telrorio.telrorio.bean.GuanggaoBean;

/**
 * Opens the target of a tapped ad (banner item). The ad's {@code uri} is its picture; the target
 * is read from {@code adLink} and {@code link}:
 * <ul>
 *   <li>an http(s) address (adLink first, then link) opens in the in-app web page, titled with
 *   the ad's {@code content};</li>
 *   <li>a WeChat mini-program original id ("gh_…") in link (or adLink) opens that mini program,
 *   with the other field as the page path.</li>
 * </ul>
 * Anything else, and any data that is not an ad item, does nothing.
 */
public class GuanggaoUtil {

    private static final String MINI_PROGRAM_PREFIX = "gh_";

    private GuanggaoUtil() {
    }

    /** @param data the banner item the click listener received */
    public static void OpenGuanggao(Context context, Object data) {
        if (context == null || !(data instanceof GuanggaoBean.GuanggaoItem)) {
            return;
        }
        GuanggaoBean.GuanggaoItem item = (GuanggaoBean.GuanggaoItem) data;
        String adLink = trim(item.getAdLink());
        String link = trim(item.getLink());

        String web = isWeb(adLink) ? adLink : isWeb(link) ? link : null;
        if (web != null) {
            Intent intent = new Intent(context, MainWebActivity.class);
            intent.putExtra("param_title", trim(item.getContent()));
            intent.putExtra("param_url", web);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (link.startsWith(MINI_PROGRAM_PREFIX)) {
            WxUtil.openWxApp(context, link, adLink);
        } else if (adLink.startsWith(MINI_PROGRAM_PREFIX)) {
            WxUtil.openWxApp(context, adLink, link);
        }
    }

    private static boolean isWeb(String s) {
        return s.startsWith("http://") || s.startsWith("https://");
    }

    private static String trim(String s) {
        return TextUtils.isEmpty(s) ? "" : s.trim();
    }
}
