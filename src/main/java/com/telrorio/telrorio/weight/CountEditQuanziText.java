package com.telrorio.telrorio.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.telrorio.telrorio.R;

/**
 * {@link CountEditText} with the circle-post layout (app_anfq_num_edittext_quanzi): same counter,
 * same attributes, a borderless taller input.
 */
public class CountEditQuanziText extends CountEditText {

    public CountEditQuanziText(Context context) {
        this(context, null);
    }

    public CountEditQuanziText(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.app_anfq_num_edittext_quanzi);
    }
}
