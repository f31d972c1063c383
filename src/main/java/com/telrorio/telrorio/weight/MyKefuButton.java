package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The round "客服" (customer service) button of the publish and demand-detail pages. The page
 * sets the click action (it opens the WeChat customer-service chat). Text, colours and background
 * given in XML win over the defaults set here.
 */
public class MyKefuButton extends AppCompatTextView {

    private static final int DEFAULT_BG = Color.parseColor("#1E6FD9");

    public MyKefuButton(Context context) {
        this(context, null);
    }

    public MyKefuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("客服");
        }
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(DEFAULT_BG);
            setBackground(bg);
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int minSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics()));
            setMinWidth(minSize);
            setMinHeight(minSize);
        }
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }
}
