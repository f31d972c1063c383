package com.telrorio.telrorio.weight;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * HtmlTextView whose {@link #getLineCount()} already answers right after {@code setHtml}.
 * <p>
 * The detail pages fold a long rich text: they call setHtml and then at once compare
 * getLineCount() with 2 or 5 to decide whether to offer "expand". A TextView that has not been
 * laid out yet has no Layout and reports 0 lines; here the lines are then counted by laying the
 * text out for the width the view has (or will have) instead.
 */
public class MyHtmlTextView extends HtmlTextView {

    public MyHtmlTextView(Context context) {
        super(context);
    }

    public MyHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLineCount() {
        if (getLayout() != null) {
            return super.getLineCount();
        }
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return 0;
        }
        int width = availableTextWidth();
        if (width <= 0) {
            return super.getLineCount();
        }
        StaticLayout layout;
        if (Build.VERSION.SDK_INT >= 23) {
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        } else {
            layout = newLayoutCompat(text, width);
        }
        return layout.getLineCount();
    }

    @SuppressWarnings("deprecation")
    private StaticLayout newLayoutCompat(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /** Text width from this view, else from its parent, else from the screen. */
    private int availableTextWidth() {
        int padding = getCompoundPaddingLeft() + getCompoundPaddingRight();
        int width = getWidth();
        if (width <= 0 && getParent() instanceof View) {
            View parent = (View) getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return width - padding;
    }
}
