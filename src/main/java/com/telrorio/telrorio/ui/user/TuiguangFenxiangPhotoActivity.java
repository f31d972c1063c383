/*
 * Fills a share card from the launching intent. It reads the androidId, title and content string
 * extras, builds a 400 by 400 QR bitmap whose text joins the share address with MainConfig.userId
 * and that androidId, and puts the bitmap and the two strings into the bound views. The views
 * themselves are assigned by TuiguangFenxiangPhotoActivity_ViewBinding, so initData depends on
 * that binding having run first.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class TuiguangFenxiangPhotoActivity extends MyBaseActivity {
    /**
     * The fields are package-visible because the binding class writes them directly; each stays
     * null until binding and again after unbind.
     */
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tv_erweima_title)
    TextView tvErweimaTitle;
    @BindView(R.id.tv_erweima_content)
    TextView tvErweimaContent;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;


    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, and string concatenation then writes the
        // literal text "null" into the androidUuid parameter of the QR text.
        String androidId = intent.getStringExtra("androidId");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        // QR code linking to the share page for the current user, with the launcher icon as logo
        Bitmap bitmap = CodeUtils.createImage("https://www.app.example/pages/mainPage/index?userId=" + MainConfig.userId+"&androidUuid="+androidId, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        imgErweima.setImageBitmap(bitmap);
        // TextView treats a null title or content as empty text, so a missing extra leaves the
        // label blank instead of throwing.
        tvErweimaTitle.setText(title);
        tvErweimaContent.setText(content);

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The layout must contain every id the binding class looks up, or binding throws before
        // initData can use the views.
        return R.layout.activity_tuiguang_fenxiang_photo;
    }
}
