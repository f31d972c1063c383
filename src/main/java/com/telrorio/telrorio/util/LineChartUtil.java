/*
 * Configures an MPAndroidChart LineChart whose X positions are indexes into a list of category
 * labels, and fills it with a single filled line. The constructor stores the chart, context and
 * label list and applies a base layout right away. Callers may then call
 * initLineChartTongjiaDetail or initLineChartTongjiaHome, which re-apply most of the same settings
 * on the same chart with different styling and overwrite the base ones. A show method then wraps
 * the entries in one data set, styles it with one of the setLineTongjia* methods, lowers both
 * Y-axis minimums below the smallest value, and redraws. Touch, drag and zoom are switched off in
 * every layout.
 */
package com.telrorio.telrorio.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.telrorio.telrorio.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtil {

    LineChart chart;
    Context mContext;
    /**
     * Held by reference, so the X formatter sees later changes to the list; its size is read only
     * when a layout method runs, for the label count and axis maximum.
     */
    List<String> deptNames;

    public LineChartUtil(LineChart chart, Context mContext, List<String> deptNames) {
        this.chart = chart;
        this.mContext = mContext;
        this.deptNames = deptNames;

        // The base layout runs here, so the chart is styled as soon as the helper exists; a later
        // init call reconfigures the same chart on top of it.
        initLineChart();
    }

    /**
     * Base layout: dashed left-axis grid, hidden right axis, and X positions 0 to size-1, one per
     * label, with labels drawn from deptNames.
     */
    void initLineChart() {
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        //设置网格
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setTextSize(7);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);

        //不能缩放
        chart.setTouchEnabled(false);
        // Every interaction is switched off along with touch, so the chart stays static.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setPinchZoom(false);
        //Y轴网格线
        chart.getAxisLeft().enableGridDashedLine(5f, 5f, 1f);
        chart.getAxisLeft().setGridColor(Color.parseColor("#224e71"));

        Description description=new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        XAxis xAxis = chart.getXAxis();

        //设置x轴的显示
        if(deptNames.size() > 8) {
            // More than 8 labels are rotated by -60 degrees so they fit side by side; 8 or fewer
            // stay horizontal.
            xAxis.setLabelRotationAngle(-60f);
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
        xAxis.setGranularity(1f);
        // The label count is size+1, e.g. 5 names ask for 6 labels over positions 0..4;
        // granularity 1 keeps labels on whole indices.
        xAxis.setLabelCount(deptNames.size()+1);
        xAxis.setTextSize(7f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.colorFontMainTitle));
        xAxis.setDrawLabels(true);

        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0f);
        // The axis spans index 0 to size-1 exactly, so the first and last points sit on the chart
        // edges.
        xAxis.setAxisMaximum(deptNames.size()-1);
        xAxis.setAxisLineWidth(0f);
        xAxis.setYOffset(4);
        xAxis.setXOffset(0);
        // Maps an axis value to a label by rounding to the nearest index: 2.4 gives
        // deptNames.get(2), while anything rounding outside 0..size-1 yields an empty string
        // instead of throwing.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int xValueint = Math.round(value);
                String xValueStr = "";
                if (xValueint >= 0 && xValueint < deptNames.size()) {
                    xValueStr = deptNames.get(xValueint);
                }
                return xValueStr;
            }
        });


        //设置Y轴的显示
        YAxis axisLeft = chart.getAxisLeft();

        YAxis axisRight = chart.getAxisRight();
        axisLeft.setTextColor(Color.WHITE);

        // Both minimums start at 0; the show methods replace them with the data minimum minus 100.
        axisLeft.setAxisMinimum(0f);

        axisRight.setAxisMinimum(0f);

        axisLeft.setDrawLabels(true);
        // Granularity 1 keeps Y tick spacing at least one unit.
        axisLeft.setGranularity(1f);
    }

    /**
     * Detail layout: like the base one, but the left axis has no grid lines, a white axis line and
     * the default font colour, and the X axis starts at -0.3 with a 2-wide axis line, leaving a
     * small margin before the first point.
     */
    public void initLineChartTongjiaDetail() {
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        //设置网格
        chart.getXAxis().setDrawGridLines(false);
        // The X grid style is set although X grid lines are off, so it only shows if they are
        // turned back on.
        chart.getXAxis().enableGridDashedLine(5f, 5f, 1f);
        chart.getXAxis().setGridColor(Color.parseColor("#224e71"));
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setTextSize(7);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);



//        不能缩放
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setPinchZoom(false);
        //Y轴网格线
        chart.getAxisLeft().enableGridDashedLine(5f, 5f, 1f);
        chart.getAxisLeft().setAxisLineColor(Color.parseColor("#ffffff"));
        chart.getAxisLeft().setGridColor(Color.parseColor("#ffffff"));

        Description description=new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        XAxis xAxis = chart.getXAxis();

        //设置x轴的显示
        if(deptNames.size() > 8) {
            xAxis.setLabelRotationAngle(-60f);
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(deptNames.size()+1);
        xAxis.setTextSize(7f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.colorFontMainTitle));
        xAxis.setDrawLabels(true);

        xAxis.setGranularity(1f);
        // A value in the -0.3 margin rounds to index 0 in the formatter, so it never produces a
        // label beyond the list.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(deptNames.size()-1);
        xAxis.setAxisLineWidth(2f);
        xAxis.setYOffset(4);
        xAxis.setXOffset(0);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int xValueint = Math.round(value);
                String xValueStr = "";
                if (xValueint >= 0 && xValueint < deptNames.size()) {
                    xValueStr = deptNames.get(xValueint);
                }
                return xValueStr;
            }
        });


//        设置Y轴的显示
        YAxis axisLeft = chart.getAxisLeft();

        YAxis axisRight = chart.getAxisRight();
        axisLeft.setTextColor(mContext.getResources().getColor(R.color.colorFontDefault));

        axisLeft.setAxisMinimum(0f);

        axisRight.setAxisMinimum(0f);

        axisLeft.setDrawLabels(true);
        axisLeft.setGranularity(1f);
    }

    /**
     * Compact layout: the same steps as the detail one, but highlighting is off and both the left
     * axis and the X axis are disabled with their labels hidden, leaving only the filled line.
     */
    public void initLineChartTongjiaHome() {
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        //设置网格
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().enableGridDashedLine(5f, 5f, 1f);
        chart.getXAxis().setGridColor(Color.parseColor("#224e71"));
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setTextSize(7);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);



//        不能缩放
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setPinchZoom(false);
        //Y轴网格线
        chart.getAxisLeft().enableGridDashedLine(5f, 5f, 1f);
        chart.getAxisLeft().setAxisLineColor(Color.parseColor("#ffffff"));
        chart.getAxisLeft().setGridColor(Color.parseColor("#ffffff"));

        Description description=new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        XAxis xAxis = chart.getXAxis();
        // With the X axis disabled, the label settings that follow have no visible effect unless
        // it is enabled again.
        xAxis.setEnabled(false);

        //设置x轴的显示
        if(deptNames.size() > 8) {
            xAxis.setLabelRotationAngle(-60f);
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(deptNames.size()+1);
        xAxis.setTextSize(7f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.colorFontMainTitle));
        xAxis.setDrawLabels(false);

        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(deptNames.size()-1);
        xAxis.setAxisLineWidth(2f);
        xAxis.setYOffset(4);
        xAxis.setXOffset(0);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int xValueint = Math.round(value);
                String xValueStr = "";
                if (xValueint >= 0 && xValueint < deptNames.size()) {
                    xValueStr = deptNames.get(xValueint);
                }
                return xValueStr;
            }
        });


//        设置Y轴的显示
        YAxis axisLeft = chart.getAxisLeft();

        YAxis axisRight = chart.getAxisRight();
        axisLeft.setTextColor(mContext.getResources().getColor(R.color.colorFontDefault));

        axisLeft.setAxisMinimum(0f);

        axisRight.setAxisMinimum(0f);

        axisLeft.setDrawLabels(false);
        axisLeft.setGranularity(1f);
    }

    /**
     * 设置折线图
     */
    public void setLineTongjia(LineDataSet set, int color) {
        set.setColor(color);
        set.setCircleColor(mContext.getResources().getColor(R.color.white));
        //线宽
        set.setLineWidth(1f);
        set.setCircleRadius(4f);
        set.setDrawCircles(false);
        //折点指示是否实心
        set.setDrawCircleHole(false);

        set.setCircleHoleColor(color);

        set.setValueTextColor(color);
        set.setValueTextSize(7f);
        //显示点坐标Y值时的字体样式
        set.setValueTypeface(Typeface.DEFAULT);
        //设置折线模式
        set.setMode(LineDataSet.Mode.LINEAR);
        //是否显示折线值
        set.setDrawValues(false);
        //折线图的填充色
        set.setDrawFilled(true);
        // On SDK 18 and above the fill is the drawable resource; older versions fall back to a
        // solid fill in the line colour.
        if(Utils.getSDKInt() >= 18) {
            set.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_tongjia_7day_chart_lin));
        } else {
            set.setFillColor(color);
        }
        // The set is plotted against the right axis, which is why the show methods set the right
        // axis minimum as well as the left one.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
    }
    /**
     * 设置折线图
     */
    public void setLineTongjiaZhang(LineDataSet set, int color) {
        set.setColor(color);
        set.setCircleColor(mContext.getResources().getColor(R.color.white));
        //线宽
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setDrawCircles(false);
        //折点指示是否实心
        set.setDrawCircleHole(false);

        set.setCircleHoleColor(color);

        set.setValueTextColor(color);
        set.setValueTextSize(7f);
        //显示点坐标Y值时的字体样式
        set.setValueTypeface(Typeface.DEFAULT);
        //设置折线模式
        set.setMode(LineDataSet.Mode.LINEAR);
        //是否显示折线值
        set.setDrawValues(false);
        //折线图的填充色
        set.setDrawFilled(true);
        if(Utils.getSDKInt() >= 18) {
            set.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_tongjia_7day_chart_zhang));
        } else {
            set.setFillColor(color);
        }
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
    }

    /**
     * 设置折线图
     */
    public void setLineTongjiaDie(LineDataSet set, int color) {
        // Same styling as setLineTongjiaZhang, differing only in the fill drawable.
        set.setColor(color);
        set.setCircleColor(mContext.getResources().getColor(R.color.white));
        //线宽
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setDrawCircles(false);
        //折点指示是否实心
        set.setDrawCircleHole(false);

        set.setCircleHoleColor(color);

        set.setValueTextColor(color);
        set.setValueTextSize(7f);
        //显示点坐标Y值时的字体样式
        set.setValueTypeface(Typeface.DEFAULT);
        //设置折线模式
        set.setMode(LineDataSet.Mode.LINEAR);
        //是否显示折线值
        set.setDrawValues(false);
        //折线图的填充色
        set.setDrawFilled(true);
        if(Utils.getSDKInt() >= 18) {
            set.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_tongjia_7day_chart_die));
        } else {
            set.setFillColor(color);
        }
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
    }



    /**
     * 设置折线图的外观显示
     *
     * @param chart 折线图
     */
    public static void setLenged(LineChart chart) {
        // Styles the legend at the top right, horizontal with word wrap and circle markers, then
        // disables it at the end, so none of this is drawn unless the legend is enabled again; the
        // drag and scale lock is repeated as well.
        Legend legend =chart.getLegend();
        legend.setTextColor(Color.WHITE);
        legend.setTextSize(12f);

        //设置旁边显示的样式
        //设置显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置说明标记的方向（水平）
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        legend.setXEntrySpace(3f);
        //显示自动换行
            legend.setWordWrapEnabled(true);
        //设置标记的形状
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setEnabled(false);

        chart.setDragEnabled(false);  //设置是否可以拖拽
        chart.setScaleEnabled(false);// 设置是否可以缩放
    }



    /**
     * Draws entries as one styled line; entries must hold at least one point because
     * entries.get(0) seeds the minimum. Both Y-axis minimums become that minimum minus 100: Y
     * values 350, 320 and 410 give a floor of 220, keeping the lowest point above the bottom edge.
     * Data is set after styling and the legend, then invalidate triggers the redraw.
     */
    public void showLineChartTongjia(List<Entry> entries) {
        // The label is empty; the legend that would show it is disabled in setLenged.
        LineDataSet dataset = new LineDataSet(entries, "");

        List<ILineDataSet> dataSets=new ArrayList<>();
        dataSets.add(dataset);

        setLineTongjia(dataset, mContext.getResources().getColor(R.color.colorTongJia7Day));


        float minValue = entries.get(0).getY();
        for (int i = 0; i < entries.size(); i++) {
            if(minValue > entries.get(i).getY()) {
                minValue = entries.get(i).getY();
            }
        }

        YAxis axisLeft = chart.getAxisLeft();
        //设置Y轴显示数据有所偏差
        axisLeft.setAxisMinimum(minValue-100);
        YAxis axisRight = chart.getAxisRight();
        axisRight.setAxisMinimum(minValue-100);


        LineData data = new LineData(dataSets);
        setLenged(chart);
        chart.setData(data);
        chart.invalidate();
    }


    /**
     * Same flow as showLineChartTongjia, picking the rising or falling styling and colour by
     * isZhangChart; entries must also be non-empty here.
     */
    public void showLineChartTongjiaHome(List<Entry> entries, boolean isZhangChart) {
        LineDataSet dataset = new LineDataSet(entries, "");

        List<ILineDataSet> dataSets=new ArrayList<>();
        dataSets.add(dataset);

        if(isZhangChart) {
            setLineTongjiaZhang(dataset, mContext.getResources().getColor(R.color.colorTongJiaZhang));
        } else {
            setLineTongjiaDie(dataset, mContext.getResources().getColor(R.color.colorTongJiaDie));
        }



        float minValue = entries.get(0).getY();
        for (int i = 0; i < entries.size(); i++) {
            if(minValue > entries.get(i).getY()) {
                minValue = entries.get(i).getY();
            }
        }

        YAxis axisLeft = chart.getAxisLeft();
        //设置Y轴显示数据有所偏差
        axisLeft.setAxisMinimum(minValue-100);
        YAxis axisRight = chart.getAxisRight();
        axisRight.setAxisMinimum(minValue-100);


        LineData data = new LineData(dataSets);
        setLenged(chart);
        chart.setData(data);
        chart.invalidate();
    }



}
