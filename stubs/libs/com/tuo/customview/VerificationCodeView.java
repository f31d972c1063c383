package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the VerificationCodeView library: only the members this app calls. A row of six
 * boxes, one digit each (the app's screens submit at six digits). An EditText with invisible
 * text lies over the boxes, so a tap focuses it and opens the keyboard.
 */
public class VerificationCodeView extends RelativeLayout {

    /** Digits in a code; the app submits once six have been typed. */
    private static final int COUNT = 6;

    private final TextView[] mBoxes = new TextView[COUNT];
    private final EditText mInput;
    private InputCompleteListener mListener;
    private int mLastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int boxSize = Math.round(44 * density);
        int gap = Math.round(6 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1f);
            lp.leftMargin = gap / 2;
            lp.rightMargin = gap / 2;
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInput = new EditText(context);
        mInput.setBackground(null);
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        mInput.setLongClickable(false);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        LayoutParams inputLp = new LayoutParams(LayoutParams.MATCH_PARENT, boxSize);
        addView(mInput, inputLp);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged(s.toString());
            }
        });
        showDigits("");
    }

    private void onInputChanged(String text) {
        // Keep the cursor at the end so new digits are appended.
        if (mInput.getSelectionEnd() != text.length()) {
            mInput.setSelection(text.length());
        }
        showDigits(text);
        int length = text.length();
        int last = mLastLength;
        mLastLength = length;
        if (mListener == null) {
            return;
        }
        if (length < last) {
            mListener.deleteContent();
        } else if (length == COUNT && last < COUNT) {
            mListener.inputComplete();
        }
    }

    /** One digit per box; the box for the next digit is outlined in the accent colour. */
    private void showDigits(String text) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            mBoxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(4 * density);
            boolean current = i == Math.min(text.length(), COUNT - 1);
            bg.setStroke(Math.max(1, Math.round(density)),
                    Color.parseColor(current ? "#3A7AFE" : "#CCCCCC"));
            mBoxes[i].setBackground(bg);
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return mInput.getText().toString();
    }

    public interface InputCompleteListener {

        /** All six digits have been typed. */
        void inputComplete();

        /** A digit was deleted. */
        void deleteContent();
    }
}
