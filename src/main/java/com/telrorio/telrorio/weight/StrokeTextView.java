package com.telrorio.telrorio.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telrorio.telrorio.R;

/**
 * Text drawn with an outline and a gradient fill (brand-power and level badges).
 * <p>
 * XML attributes (styleable StrokeTextView): {@code strokeColor} and {@code strokeWidth} of the
 * outline (no outline when the width is 0, the default), {@code gradientOrientation} horizontal
 * (default) or vertical. The fill colours come from {@link #setGradientColor(int[])}; without
 * them the text is filled with its normal text colour.
 */
public class StrokeTextView extends AppCompatTextView {

    /** gradientOrientation values, as the enum of the attribute. */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int strokeColor;
    private float strokeWidth;
    private int gradientOrientation = HORIZONTAL;
    private int[] gradientColors;

    private Shader fillShader;
    private Shader strokeShader;
    private int shaderWidth = -1;
    private int shaderHeight = -1;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeColor = getCurrentTextColor();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0);
            try {
                strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor);
                strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, 0f);
                gradientOrientation = a.getInt(R.styleable.StrokeTextView_gradientOrientation, HORIZONTAL);
            } finally {
                a.recycle();
            }
        }
    }

    /** Fill colours spread evenly along the orientation; null or empty restores the text colour. */
    public void setGradientColor(int[] colors) {
        gradientColors = colors == null || colors.length == 0 ? null : colors.clone();
        fillShader = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareShaders();
        TextPaint paint = getPaint();
        Shader oldShader = paint.getShader();
        if (strokeWidth > 0) {
            // TextView resets the paint colour to the text colour before drawing, but a shader
            // takes precedence over the colour, so the outline colour is given as a flat shader.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setShader(strokeShader);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
        }
        paint.setShader(fillShader);
        super.onDraw(canvas);
        paint.setShader(oldShader);
    }

    private void prepareShaders() {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        if (w != shaderWidth || h != shaderHeight) {
            shaderWidth = w;
            shaderHeight = h;
            fillShader = null;
            strokeShader = null;
        }
        if (strokeShader == null) {
            strokeShader = new LinearGradient(0, 0, w, 0, strokeColor, strokeColor, Shader.TileMode.CLAMP);
        }
        if (fillShader == null && gradientColors != null) {
            int[] colors = gradientColors.length == 1
                    ? new int[]{gradientColors[0], gradientColors[0]} : gradientColors;
            if (gradientOrientation == VERTICAL) {
                fillShader = new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP);
            } else {
                fillShader = new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP);
            }
        }
    }
}
