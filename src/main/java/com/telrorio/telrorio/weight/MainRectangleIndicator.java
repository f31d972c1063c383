/*
 * Draws a banner page indicator as a row of rounded bars. The current page's bar uses the selected
 * width in white, and the others use the normal width in translucent white. Sizes, spacing, height
 * and radius come from the base class's config, and with one page or none nothing is measured or
 * drawn here beyond the base class.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.telrorio.telrorio.R;
import com.youth.banner.indicator.BaseIndicator;

public class MainRectangleIndicator extends BaseIndicator {

    public MainRectangleIndicator(Context context) {
        this(context, null);
    }

    public MainRectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int space = config.getIndicatorSpace();
        int normalWidth = config.getNormalWidth();
        int selectedWidth = config.getSelectedWidth();

        // Room for one selected bar plus the rest, with gaps between them, e.g. 4 pages with
        // widths 20 and 10 and space 5 give 20 + 30 + 15 = 65.
        int measuredWidth = selectedWidth + (count - 1) * normalWidth + (count - 1) * space;
        int measuredHeight = config.getHeight();

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Reused on every draw instead of allocating a rectangle per bar.
     */
    RectF rectF = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            int color = config.getCurrentPosition() == i ? getContext().getResources().getColor(R.color.white) : Color.parseColor("#40ffffff");
            mPaint.setColor(color);
            int itemWidth = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            rectF.set(left, 0, left + itemWidth, config.getHeight());
            // Advances past this bar and one gap, so bars run left to right and fill exactly the
            // measured width.
            left += itemWidth + config.getIndicatorSpace();
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
