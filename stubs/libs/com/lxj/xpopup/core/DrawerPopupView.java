package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's DrawerPopupView: the layout from getImplLayoutId() slides in from the
 * left, or from the right with PopupPosition.Right, at full height and the layout's own width.
 */
public class DrawerPopupView extends BasePopupView {

    private View drawer;

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        drawer = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ViewGroup.LayoutParams src = drawer.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                src != null ? src.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = (isRight() ? Gravity.END : Gravity.START) | Gravity.TOP;
        // Taps inside the drawer must not reach the background, which dismisses.
        drawer.setClickable(true);
        addView(drawer, lp);
    }

    @Override
    protected void doShowAnimation(Runnable done) {
        drawer.setTranslationX(hiddenOffset());
        if (drawer.getWidth() == 0) {
            // Not measured yet: start once laid out.
            drawer.post(() -> {
                drawer.setTranslationX(hiddenOffset());
                drawer.animate().translationX(0).setDuration(ANIMATION_MS).withEndAction(done).start();
            });
        } else {
            drawer.animate().translationX(0).setDuration(ANIMATION_MS).withEndAction(done).start();
        }
    }

    @Override
    protected void doDismissAnimation(Runnable done) {
        drawer.animate().translationX(hiddenOffset()).setDuration(ANIMATION_MS).withEndAction(done).start();
    }

    private float hiddenOffset() {
        int w = drawer.getWidth() > 0 ? drawer.getWidth() : getResources().getDisplayMetrics().widthPixels;
        return isRight() ? w : -w;
    }

    private boolean isRight() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }
}
