/*
 * Draws a line chart in onDraw from its axis, legend and data objects. It drops null or empty sets
 * and computes the x range and one y range per axis. It then shrinks the content rectangle by the
 * legend and label sizes and draws the y axes, the x axis, the clipped data sets and the legend in
 * that order. Unlike the library's chart, which is a ViewGroup, this is a plain View.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (3.1 API): only the members this app calls. It draws a
 * static chart on the Canvas: y grid and labels (left and/or right axis), x labels below (turned
 * by the rotation angle), axis lines, then each data set as straight segments with optional fill
 * (drawable or colour), circles and values, and an optional legend row. Sets are scaled on the
 * y axis they depend on. Touch, drag, zoom and highlighting are not built: their setters only
 * keep the call chain (the app switches them all off).
 */
public class LineChart extends View {

    private static final int FILL_ALPHA = 85;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private LineData data;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** A description carries no text here (see Description), so nothing is drawn for it. */
    public void setDescription(Description description) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ILineDataSet> sets = new ArrayList<>();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set != null && !set.getEntries().isEmpty()) {
                    sets.add(set);
                }
            }
        }
        if (sets.isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        // Ranges: x over all sets, each y axis over the sets scaled on it (all sets if none).
        float[] xr = range(sets, null, true);
        float xMin = xAxis.hasCustomMinimum() ? xAxis.getAxisMinimum() : xr[0];
        float xMax = xAxis.hasCustomMaximum() ? xAxis.getAxisMaximum() : xr[1];
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float[] leftRange = yRange(axisLeft, sets);
        float[] rightRange = yRange(axisRight, sets);

        float pad = 8 * density;
        float xStep = xAxis.computeStep(xMin, xMax);
        float[] xLabels = labelPositions(xAxis, xMin, xMax, xStep);
        float leftStep = axisLeft.computeStep(leftRange[0], leftRange[1]);
        float[] leftLabels = labelPositions(axisLeft, leftRange[0], leftRange[1], leftStep);
        float rightStep = axisRight.computeStep(rightRange[0], rightRange[1]);
        float[] rightLabels = labelPositions(axisRight, rightRange[0], rightRange[1], rightStep);

        float top = pad + legendHeight(sets);
        float left = pad + yLabelWidth(axisLeft, leftLabels, leftStep);
        float right = getWidth() - pad - yLabelWidth(axisRight, rightLabels, rightStep);
        float bottom = getHeight() - pad - xLabelHeight(xLabels, xStep);
        if (right <= left || bottom <= top) {
            return;
        }
        RectF content = new RectF(left, top, right, bottom);

        drawYAxis(canvas, axisLeft, content, leftRange, leftLabels, leftStep, true);
        drawYAxis(canvas, axisRight, content, rightRange, rightLabels, rightStep, false);
        drawXAxis(canvas, content, xMin, xMax, xLabels, xStep);

        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : sets) {
            float[] yr = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
            drawSet(canvas, set, content, xMin, xMax, yr[0], yr[1]);
        }
        canvas.restore();

        drawLegend(canvas, sets, pad);
    }

    // {min, max} of x (byX) or y of the sets; side filters by axis dependency when not null.
    private static float[] range(List<ILineDataSet> sets, YAxis.AxisDependency side, boolean byX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : sets) {
            if (side != null && set.getAxisDependency() != side) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                float v = byX ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return min > max ? null : new float[]{min, max};
    }

    // The axis range: custom ends, else the data with 10% room on each side.
    private static float[] yRange(YAxis axis, List<ILineDataSet> sets) {
        float[] r = range(sets, axis.getAxisDependency(), false);
        if (r == null) {
            r = range(sets, null, false);
        }
        float space = (r[1] - r[0]) * 0.1f;
        if (space == 0) {
            space = Math.max(1f, Math.abs(r[0]) * 0.1f);
        }
        float min = axis.hasCustomMinimum() ? axis.getAxisMinimum() : r[0] - space;
        float max = axis.hasCustomMaximum() ? axis.getAxisMaximum() : r[1] + space;
        if (max <= min) {
            max = min + space;
        }
        return new float[]{min, max};
    }

    // Label values; with centred labels each sits half a step after its grid line.
    private static float[] labelPositions(AxisBase axis, float min, float max, float step) {
        float[] values = axis.computeLabels(min, max);
        if (!axis.isCenterAxisLabelsEnabled() || step <= 0) {
            return values;
        }
        List<Float> centred = new ArrayList<>();
        for (float v : values) {
            if (v + step / 2 <= max) {
                centred.add(v + step / 2);
            }
        }
        float[] out = new float[centred.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = centred.get(i);
        }
        return out;
    }

    private float yLabelWidth(YAxis axis, float[] labels, float step) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        setText(axis.getTextSize(), axis.getTextColor());
        float w = 0;
        for (float v : labels) {
            w = Math.max(w, textPaint.measureText(axis.getFormattedLabel(v, step)));
        }
        return w + axis.getXOffset() * density;
    }

    // Height the x labels need below the chart, rotation included.
    private float xLabelHeight(float[] labels, float step) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return 0;
        }
        setText(xAxis.getTextSize(), xAxis.getTextColor());
        double rad = Math.toRadians(xAxis.getLabelRotationAngle());
        float textHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
        float h = textHeight;
        for (float v : labels) {
            float w = textPaint.measureText(xAxis.getFormattedLabel(v, step));
            h = Math.max(h, (float) (Math.abs(w * Math.sin(rad)) + Math.abs(textHeight * Math.cos(rad))));
        }
        return h + xAxis.getYOffset() * density;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF c, float[] range, float[] labels, float step, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(axis.getGridColor());
            linePaint.setStrokeWidth(density);
            linePaint.setPathEffect(axis.getGridDashEffect(density));
            for (float v : axis.computeLabels(range[0], range[1])) {
                float y = yPx(v, c, range[0], range[1]);
                Path p = new Path();
                p.moveTo(c.left, y);
                p.lineTo(c.right, y);
                canvas.drawPath(p, linePaint);
            }
            linePaint.setPathEffect(null);
        }
        if (axis.getAxisLineWidth() > 0) {
            linePaint.setColor(axis.getAxisLineColor());
            linePaint.setStrokeWidth(axis.getAxisLineWidth() * density);
            float x = isLeft ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, linePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            setText(axis.getTextSize(), axis.getTextColor());
            textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? c.left - axis.getXOffset() * density : c.right + axis.getXOffset() * density;
            Rect bounds = new Rect();
            for (float v : labels) {
                String text = axis.getFormattedLabel(v, step);
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                canvas.drawText(text, x, yPx(v, c, range[0], range[1]) + bounds.height() / 2f, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF c, float min, float max, float[] labels, float step) {
        if (!xAxis.isEnabled()) {
            return;
        }
        if (xAxis.isDrawGridLinesEnabled()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(xAxis.getGridColor());
            linePaint.setStrokeWidth(density);
            linePaint.setPathEffect(xAxis.getGridDashEffect(density));
            for (float v : xAxis.computeLabels(min, max)) {
                float x = xPx(v, c, min, max);
                Path p = new Path();
                p.moveTo(x, c.top);
                p.lineTo(x, c.bottom);
                canvas.drawPath(p, linePaint);
            }
            linePaint.setPathEffect(null);
        }
        if (xAxis.getAxisLineWidth() > 0) {
            linePaint.setColor(xAxis.getAxisLineColor());
            linePaint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, linePaint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            setText(xAxis.getTextSize(), xAxis.getTextColor());
            float angle = xAxis.getLabelRotationAngle();
            float y = c.bottom + xAxis.getYOffset() * density;
            float ascent = -textPaint.getFontMetrics().ascent;
            for (float v : labels) {
                String text = xAxis.getFormattedLabel(v, step);
                float x = xPx(v, c, min, max);
                if (angle == 0) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, x, y + ascent, textPaint);
                } else {
                    // Turned about the label's end so it hangs below its point.
                    textPaint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.save();
                    canvas.rotate(angle, x, y);
                    canvas.drawText(text, x, y + ascent / 2, textPaint);
                    canvas.restore();
                }
            }
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, RectF c, float xMin, float xMax, float yMin, float yMax) {
        List<Entry> entries = set.getEntries();
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = xPx(entries.get(i).getX(), c, xMin, xMax);
            float y = yPx(entries.get(i).getY(), c, yMin, yMax);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xPx(entries.get(entries.size() - 1).getX(), c, xMin, xMax), c.bottom);
            fill.lineTo(xPx(entries.get(0).getX(), c, xMin, xMax), c.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setColor(set.getFillColor());
                // The alpha is fixed at 85, the library's default fill alpha. The library uses
                // each set's own fill alpha instead, so a set that sets another alpha is still
                // drawn at 85 here.
                fillPaint.setAlpha(FILL_ALPHA);
                canvas.drawPath(fill, fillPaint);
            }
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(line, linePaint);

        float radius = set.getCircleRadius() * density;
        // A fresh default formatter is used for every set, so any value formatter given to a data
        // set is ignored. The library formats values with the set's own formatter.
        ValueFormatter valueFormatter = new ValueFormatter() {
        };
        for (Entry e : entries) {
            float x = xPx(e.getX(), c, xMin, xMax);
            float y = yPx(e.getY(), c, yMin, yMax);
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, fillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    fillPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2, fillPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                setText(set.getValueTextSize(), set.getValueTextColor());
                textPaint.setTypeface(set.getValueTypeface());
                textPaint.setTextAlign(Paint.Align.CENTER);
                float above = (set.isDrawCirclesEnabled() ? radius : 0) + 3 * density;
                canvas.drawText(valueFormatter.getFormattedValue(e.getY()), x, y - above, textPaint);
                textPaint.setTypeface(null);
            }
        }
    }

    private float legendHeight(List<ILineDataSet> sets) {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || sets.isEmpty()) {
            return 0;
        }
        setText(legend.getTextSize(), legend.getTextColor());
        return textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent + 4 * density;
    }

    // One row at the top right: a circle and the label of each set.
    private void drawLegend(Canvas canvas, List<ILineDataSet> sets, float pad) {
        // The library's legend defaults to the bottom left with square forms. Here it is always
        // one row at the top right with circle forms, and no alignment, orientation or form
        // setting is read.
        if (!legend.isEnabled()) {
            return;
        }
        setText(legend.getTextSize(), legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = 8 * density;
        float gap = legend.getXEntrySpace() * density;
        float baseline = pad - textPaint.getFontMetrics().ascent;
        float x = getWidth() - pad;
        for (int i = sets.size() - 1; i >= 0; i--) {
            ILineDataSet set = sets.get(i);
            String label = set.getLabel() != null ? set.getLabel() : "";
            float textWidth = textPaint.measureText(label);
            x -= textWidth;
            canvas.drawText(label, x, baseline, textPaint);
            x -= form + (textWidth > 0 ? 3 * density : 0);
            fillPaint.setColor(set.getColor());
            canvas.drawCircle(x + form / 2, baseline + textPaint.getFontMetrics().ascent / 2, form / 2, fillPaint);
            x -= gap;
        }
    }

    private void setText(float sizeDp, int color) {
        textPaint.setTextSize(sizeDp * density);
        textPaint.setColor(color);
    }

    private static float xPx(float x, RectF c, float min, float max) {
        return c.left + (x - min) / (max - min) * c.width();
    }

    private static float yPx(float y, RectF c, float min, float max) {
        return c.bottom - (y - min) / (max - min) * c.height();
    }
}
