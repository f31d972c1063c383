package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView: only the members this app uses. The popup is a full-size
 * overlay added to the activity's content view. show() builds the content once (onCreate), adds
 * the overlay and animates it in (onShow); dismiss() animates it out and removes it (onDismiss).
 * A tap on the background or the back key dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;
    protected static final long ANIMATION_MS = 250;

    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private boolean showing;
    private boolean dismissing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> dismiss());
    }

    /** Inflates the popup's own content into this view (once, before onCreate). */
    protected abstract void initPopupContent();

    /** Animates the content in and calls done at the end. */
    protected abstract void doShowAnimation(Runnable done);

    /** Animates the content out and calls done at the end. */
    protected abstract void doDismissAnimation(Runnable done);

    /** The layout the subclass shows; 0 when it builds its content another way. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        setBackground(background(host));
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        dismissing = false;
        requestFocus();
        getBackground().setAlpha(0);
        animateBackground(0, 255);
        doShowAnimation(this::onShow);
        return this;
    }

    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        animateBackground(255, 0);
        doDismissAnimation(() -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            showing = false;
            dismissing = false;
            onDismiss();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // Dim shadow, or with hasBlurBg a coarse blur of the screen below under the shadow.
    private Drawable background(ViewGroup host) {
        ColorDrawable shadow = new ColorDrawable(SHADOW_COLOR);
        if (!popupInfo.hasBlurBg || host.getWidth() == 0 || host.getHeight() == 0) {
            return shadow;
        }
        int scale = 8;
        Bitmap small = Bitmap.createBitmap(Math.max(1, host.getWidth() / scale),
                Math.max(1, host.getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.drawColor(Color.WHITE);
        canvas.scale(1f / scale, 1f / scale);
        host.draw(canvas);
        // Scaled back up with filtering, the small snapshot reads as a blur.
        BitmapDrawable blur = new BitmapDrawable(getResources(), small);
        blur.setFilterBitmap(true);
        return new LayerDrawable(new Drawable[]{blur, shadow});
    }

    private void animateBackground(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            Drawable bg = getBackground();
            if (bg != null) {
                bg.setAlpha((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
