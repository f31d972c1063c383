package com.telrorio.telrorio.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrorio.telrorio.R;

/**
 * Multi-line input with a live character counter under it (layout app_anfq_num_edittext:
 * EditText etContent, TextView tvNum).
 * <p>
 * XML attributes (styleable CountEditText): {@code ce_maxLength} limit (default 200),
 * {@code ce_countMode} Percentage ("12/200", default) or Remaining ("188"),
 * {@code ce_hint}, {@code ce_hint_text_color}, {@code ce_edit_text_color},
 * {@code ce_edit_text_size}, {@code ce_count_text_size}.
 * <p>
 * {@link CountEditQuanziText} is the same view with the circle-post layout.
 */
public class CountEditText extends RelativeLayout {

    /** ce_countMode values, as the enum of the attribute. */
    public static final int MODE_PERCENTAGE = 0;
    public static final int MODE_REMAINING = 1;

    private static final int DEFAULT_MAX_LENGTH = 200;

    private final EditText etContent;
    private final TextView tvNum;
    private int maxLength = DEFAULT_MAX_LENGTH;
    private int countMode = MODE_PERCENTAGE;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.app_anfq_num_edittext);
    }

    /** For subclasses with their own layout; it must hold etContent and tvNum. */
    protected CountEditText(Context context, AttributeSet attrs, int layoutRes) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        etContent = findViewById(R.id.etContent);
        tvNum = findViewById(R.id.tvNum);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountEditText);
            try {
                maxLength = Math.max(1, a.getInt(R.styleable.CountEditText_ce_maxLength, DEFAULT_MAX_LENGTH));
                countMode = a.getInt(R.styleable.CountEditText_ce_countMode, MODE_PERCENTAGE);
                String hint = a.getString(R.styleable.CountEditText_ce_hint);
                if (hint != null) {
                    etContent.setHint(hint);
                }
                if (a.hasValue(R.styleable.CountEditText_ce_hint_text_color)) {
                    etContent.setHintTextColor(a.getColor(R.styleable.CountEditText_ce_hint_text_color, 0));
                }
                if (a.hasValue(R.styleable.CountEditText_ce_edit_text_color)) {
                    etContent.setTextColor(a.getColor(R.styleable.CountEditText_ce_edit_text_color, 0));
                }
                if (a.hasValue(R.styleable.CountEditText_ce_edit_text_size)) {
                    etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            a.getDimension(R.styleable.CountEditText_ce_edit_text_size, etContent.getTextSize()));
                }
                if (a.hasValue(R.styleable.CountEditText_ce_count_text_size)) {
                    tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            a.getDimension(R.styleable.CountEditText_ce_count_text_size, tvNum.getTextSize()));
                }
            } finally {
                a.recycle();
            }
        }

        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        updateCount();
    }

    private void updateCount() {
        int length = etContent.getText().length();
        if (countMode == MODE_REMAINING) {
            tvNum.setText(String.valueOf(Math.max(0, maxLength - length)));
        } else {
            tvNum.setText(length + "/" + maxLength);
        }
    }

    /** The typed text, never null. */
    public String getText() {
        return etContent.getText().toString();
    }

    /** Replaces the text (null clears it; longer text is cut to the limit) and moves the cursor to its end. */
    public void setText(String text) {
        String value = text == null ? "" : text;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
        }
        etContent.setText(value);
        etContent.setSelection(value.length());
    }

    public void setTextHint(String hint) {
        etContent.setHint(hint);
    }

    /** Watches the inner EditText. */
    public void addTextChangedListener(TextWatcher watcher) {
        etContent.addTextChangedListener(watcher);
    }
}
