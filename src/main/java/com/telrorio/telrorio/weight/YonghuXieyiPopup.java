package com.telrorio.telrorio.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaranex.basemodule.view.MainWebActivity;
import com.telrorio.telrorio.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Consent dialog shown on first start, before any third-party SDK is set up (layout
 * popup_yonghuxieyi). A short sentence links the user agreement and the privacy policy (each opens
 * in the in-app web page); "不同意" and "同意" run the caller's listeners. It cannot be closed any
 * other way: no outside tap, no back key.
 */
public class YonghuXieyiPopup extends BasePopupWindow {

    /** The same pages (and title-to-page pairing) as the settings screens use. */
    private static final String URL_YONGHUXIEYI = "https://www.app.example/h5/#/subpkg/PrivacyPolicy/index";
    private static final String URL_YINSIZHENGCE = "https://www.app.example/h5/#/subpkg/TermsOfService/index";
    private static final int LINK_COLOR = Color.parseColor("#1E6FD9");

    private final TextView tvBtnLeft;
    private final TextView tvBtnRight;

    public YonghuXieyiPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_yonghuxieyi);
        TextView tvContent = findViewById(R.id.tv_content);
        tvBtnLeft = findViewById(R.id.tv_btn_left);
        tvBtnRight = findViewById(R.id.tv_btn_right);

        SpannableStringBuilder text = new SpannableStringBuilder("请您在使用前仔细阅读");
        appendLink(text, "《用户协议》", "用户协议", URL_YONGHUXIEYI);
        text.append("和");
        appendLink(text, "《隐私政策》", "隐私政策", URL_YINSIZHENGCE);
        text.append("。点击“同意”即表示您已阅读并同意上述内容；点击“不同意”将退出应用。");
        tvContent.setText(text);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    /**
     * @param disagree runs on "不同意" (the launch page closes the app)
     * @param agree    runs on "同意" (the launch page stores the consent and dismisses)
     */
    public void init(View.OnClickListener disagree, View.OnClickListener agree) {
        tvBtnLeft.setOnClickListener(disagree);
        tvBtnRight.setOnClickListener(agree);
    }

    private void appendLink(SpannableStringBuilder text, String label, final String title, final String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                Intent intent = new Intent(context, MainWebActivity.class);
                intent.putExtra("param_title", title);
                intent.putExtra("param_url", url);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
