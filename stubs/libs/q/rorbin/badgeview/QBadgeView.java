/*
 * The badge is drawn as a drawable in the target view's overlay and sized to the target by a
 * layout listener. In the BadgeView library, QBadgeView is itself a View, and bindTarget puts the
 * target and the badge into a container that takes the target's place in its parent.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the BadgeView library: only the members this app calls. The badge is a drawable
 * put in the target view's overlay, so the target's layout is not touched. It is drawn inside
 * the target's bounds: a red circle with the number, or a small dot when the text size is 0.
 */
public class QBadgeView extends Drawable implements Badge {

    /** The badge currently shown on each target, so binding a new one replaces the old. */
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final float mDensity;
    private final float mScaledDensity;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mExact;
    private View mTarget;

    private final View.OnLayoutChangeListener mLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mBgPaint.setColor(Color.parseColor("#FF3B30"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * mScaledDensity);
        mOffsetX = mOffsetY = 1 * mDensity;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mNumber = number;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? size * mScaledDensity : size);
        invalidateSelf();
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        mExact = isExact;
        invalidateSelf();
        return this;
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == mTarget) {
            return this;
        }
        unbind();
        if (target == null) {
            return this;
        }
        QBadgeView old = BOUND.get(target);
        if (old != null) {
            old.unbind();
        }
        mTarget = target;
        BOUND.put(target, this);
        setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener(mLayoutListener);
        target.getOverlay().add(this);
        target.invalidate();
        return this;
    }

    private void unbind() {
        if (mTarget == null) {
            return;
        }
        mTarget.removeOnLayoutChangeListener(mLayoutListener);
        mTarget.getOverlay().remove(this);
        mTarget.invalidate();
        if (BOUND.get(mTarget) == this) {
            BOUND.remove(mTarget);
        }
        mTarget = null;
    }

    @Override
    public void draw(Canvas canvas) {
        // In this stub a negative number draws nothing, like zero. The BadgeView library instead
        // draws a plain dot with no number for a negative value.
        if (mNumber <= 0) {
            return;
        }
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        String text = mExact || mNumber <= 99 ? String.valueOf(mNumber) : "99+";
        boolean dot = mTextPaint.getTextSize() <= 0;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = dot ? 8 * mDensity : textHeight + 4 * mDensity;
        float width = dot ? height : Math.max(height, mTextPaint.measureText(text) + 8 * mDensity);
        // Position from the gravity corner and offsets, kept inside the target so it is not clipped.
        int absGravity = Gravity.getAbsoluteGravity(mGravity, mTarget != null
                ? mTarget.getLayoutDirection() : View.LAYOUT_DIRECTION_LTR);
        float left;
        switch (absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = b.left + mOffsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = b.exactCenterX() - width / 2f;
                break;
            default:
                left = b.right - mOffsetX - width;
                break;
        }
        float top;
        switch (absGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = b.bottom - mOffsetY - height;
                break;
            case Gravity.CENTER_VERTICAL:
                top = b.exactCenterY() - height / 2f;
                break;
            default:
                top = b.top + mOffsetY;
                break;
        }
        left = Math.max(b.left, Math.min(left, b.right - width));
        top = Math.max(b.top, Math.min(top, b.bottom - height));
        float radius = height / 2f;
        canvas.drawRoundRect(left, top, left + width, top + height, radius, radius, mBgPaint);
        if (!dot) {
            float baseline = top + height / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, left + width / 2f, baseline, mTextPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mBgPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBgPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
