/*
 * Imitates the library's options picker with an overlay added to the host view. setPicker stores
 * up to three levels, show() builds the views once and slides the panel in, and each wheel's
 * change listener refills the levels below it through fillWheels, which clamps each index and
 * hides wheels that have no items.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: only the members this app calls.
 * show() lays a dimmed overlay over the decor view with a bottom panel: 取消 / 确定 and one wheel
 * (NumberPicker) per given level; the second and third levels follow the choice above them.
 * 确定 hands the chosen indexes to the listener. The same instance keeps its last position.
 */
public class OptionsPickerView<T> {

    private static final long ANIMATION_MS = 200;

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final ViewGroup decorView;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private FrameLayout overlay;
    private LinearLayout panel;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private boolean showing;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, ViewGroup decorView) {
        this.context = context;
        this.listener = listener;
        this.decorView = decorView;
    }

    /** The levels; the second and third may be null for fewer columns. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (overlay != null) {
            fillWheels(0, 0, 0);
        }
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup host = decorView != null ? decorView : activityContent();
        if (host == null) {
            return;
        }
        if (overlay == null) {
            buildViews();
            fillWheels(0, 0, 0);
        }
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        overlay.requestFocus();
        overlay.setAlpha(0f);
        overlay.animate().alpha(1f).setDuration(ANIMATION_MS).start();
        panel.setTranslationY(context.getResources().getDisplayMetrics().heightPixels / 2f);
        panel.animate().translationY(0).setDuration(ANIMATION_MS).start();
    }

    /**
     * This is private here, while the library's picker exposes a public dismiss(). Callers can
     * close it only through 取消, 确定, the back key or a tap on the dimmed area.
     */
    private void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        final View view = overlay;
        view.animate().alpha(0f).setDuration(ANIMATION_MS).withEndAction(() -> {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }).start();
    }

    private void buildViews() {
        overlay = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        overlay.setBackgroundColor(0x66000000);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(v -> dismiss());

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        FrameLayout.LayoutParams panelLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        overlay.addView(panel, panelLp);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = headerButton("取消");
        View spacer = new View(context);
        TextView confirm = headerButton("确定");
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        header.addView(spacer, new LinearLayout.LayoutParams(0, dp(44), 1f));
        header.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        panel.addView(header);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // The wheels are the platform's NumberPicker, not the library's own WheelView, so the
        // library's wheel styling and options have no counterpart here.
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel3 = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fillWheels(newVal, 0, 0));
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillWheels(wheel1.getValue(), newVal, 0));

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            int o1 = wheel1.getVisibility() == View.VISIBLE ? wheel1.getValue() : 0;
            int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
            int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
            dismiss();
            if (listener != null && options1Items != null && !options1Items.isEmpty()) {
                listener.onOptionsSelect(o1, o2, o3, v);
            }
        });
    }

    // Sets each wheel to its level's items for the choices above it.
    private void fillWheels(int i1, int i2, int i3) {
        List<T> level1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        i1 = fill(wheel1, level1, i1);
        List<T> level2 = options2Items != null && i1 < options2Items.size() ? options2Items.get(i1) : null;
        i2 = fill(wheel2, level2, i2);
        List<T> level3 = null;
        if (options3Items != null && i1 < options3Items.size()) {
            List<List<T>> sub = options3Items.get(i1);
            level3 = sub != null && i2 < sub.size() ? sub.get(i2) : null;
        }
        fill(wheel3, level3, i3);
    }

    private int fill(NumberPicker wheel, List<T> items, int index) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(wheel == wheel1 ? View.INVISIBLE : View.GONE);
            return 0;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Displayed values must be cleared before the range shrinks.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        int value = Math.max(0, Math.min(index, labels.length - 1));
        wheel.setValue(value);
        wheel.setVisibility(View.VISIBLE);
        return value;
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(0xFF057DFF);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private ViewGroup activityContent() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).findViewById(android.R.id.content);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
