package com.sunfusheng.marqueeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Stand-in for the MarqueeView library: only the members this app calls. Shows one line per
 * item, one TextView each, and flips upward through them. A CharSequence item is shown as is,
 * any other item by its toString(). android:textSize and android:textColor on the view set the
 * lines' text style.
 */
public class MarqueeView extends ViewFlipper {

    /** Framework attributes read from the layout; the array must be sorted by id. */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private float mTextSizePx;
    private ColorStateList mTextColor;
    private OnItemClickListener mListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mTextSizePx = a.getDimension(0, mTextSizePx);
            mTextColor = a.getColorStateList(1);
            a.recycle();
        }
        setFlipInterval(FLIP_INTERVAL);
    }

    /**
     * Replaces the shown lines with the items and starts flipping when there is more than one.
     * A null or empty list leaves the view empty.
     */
    public void startWithList(List<?> items) {
        stopFlipping();
        // No animation while the children are swapped, so the first line shows at once.
        setInAnimation(null);
        setOutAnimation(null);
        removeAllViews();
        if (items == null || items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            addView(createLine(items.get(i), i));
        }
        setDisplayedChild(0);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        startFlipping();
    }

    /** Flips only with two or more lines, so a single line stays still. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    private TextView createLine(Object item, final int position) {
        final TextView tv = new TextView(getContext());
        tv.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        if (mTextColor != null) {
            tv.setTextColor(mTextColor);
        }
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, tv);
                }
            }
        });
        return tv;
    }

    /** Vertical slide by a fraction of the view's own height. */
    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    /** Index, in the list last given to startWithList, of the line now shown. */
    public int getPosition() {
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, TextView textView);
    }
}
