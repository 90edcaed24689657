/*
 * Holds the settings and data for one line chart: display flags for the axes, lines, points,
 * labels, fill and curve shape, the point and x-axis label lists, the y-axis maximum and two
 * colours. StepHistoryChatView reads it to build a single line, optional axes and a fixed
 * viewport. The setters store whatever they are given, with no checks.
 */
package com.health.patient.steps;

import android.support.annotation.ColorInt;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

/**
 * 封装{@link com.health.patient.steps.StepHistoryChatView}的参数和值的bean
 */

public class LineChartViewParams {
    /**
     * Defaults: the x axis is shown, the y axis is hidden, lines and circular points are drawn,
     * and there is no fill, no labels and no curve smoothing.
     */
    private boolean hasXAxes = true;
    private boolean hasYAxes = false;
    private String xAxesNames = "";
    private String yAxesNames = "";
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    /**
     * Both lists start empty; their setters replace them by reference rather than copying.
     */
    private List<PointValue> pointValueList = new ArrayList<>();
    private List<AxisValue> xAxisValues = new ArrayList<>();
    /**
     * Upper bound of the chart's y range; it defaults to 0, which gives the viewport zero height
     * unless it is set.
     */
    private long yAxisMaxValue;
    /**
     * Both colours are packed ARGB ints and default to 0, which is fully transparent.
     */
    @ColorInt
    private int color;
    @ColorInt
    private int pointColor;

    public boolean isHasXAxes() {
        return hasXAxes;
    }

    public boolean isHasYAxes() {
        return hasYAxes;
    }

    public void setHasYAxes(boolean hasYAxes) {
        this.hasYAxes = hasYAxes;
    }

    public void setHasXAxes(boolean hasXAxes) {
        this.hasXAxes = hasXAxes;
    }

    public boolean isHasLines() {
        return hasLines;
    }

    public void setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
    }

    public boolean isHasPoints() {
        return hasPoints;
    }

    public void setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }

    public ValueShape getShape() {
        return shape;
    }

    public void setShape(ValueShape shape) {
        this.shape = shape;
    }

    public boolean isFilled() {
        return isFilled;
    }

    public void setFilled(boolean filled) {
        isFilled = filled;
    }

    public boolean isHasLabels() {
        return hasLabels;
    }

    public void setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public boolean isCubic() {
        return isCubic;
    }

    public void setCubic(boolean cubic) {
        isCubic = cubic;
    }

    public boolean isHasLabelForSelected() {
        return hasLabelForSelected;
    }

    public void setHasLabelForSelected(boolean hasLabelForSelected) {
        this.hasLabelForSelected = hasLabelForSelected;
    }

    public List<PointValue> getPointValueList() {
        return pointValueList;
    }

    public void setPointValueList(List<PointValue> pointValueList) {
        this.pointValueList = pointValueList;
    }

    public String getXAxesNames() {
        // A null or empty name is turned into "" so callers never receive null.
        if (TextUtils.isEmpty(xAxesNames)) {
            xAxesNames = "";
        }

        return xAxesNames;
    }

    /**
     * Accepts null; getXAxesNames turns it back into an empty string.
     */
    public void setXAxesNames(String xAxesNames) {
        this.xAxesNames = xAxesNames;
    }

    public String getYAxesNames() {
        if (TextUtils.isEmpty(yAxesNames)) {
            yAxesNames = "";
        }

        return yAxesNames;
    }

    public void setYAxesNames(String yAxesNames) {
        this.yAxesNames = yAxesNames;
    }

    /**
     * The size of this list also sets the chart's x range in StepHistoryChatView.
     */
    public List<AxisValue> getXAxisValues() {
        return xAxisValues;
    }

    public void setXAxisValues(List<AxisValue> xAxisValues) {
        this.xAxisValues = xAxisValues;
    }

    public long getYAxisMaxValue() {
        return yAxisMaxValue;
    }

    public void setYAxisMaxValue(long yAxisMaxValue) {
        this.yAxisMaxValue = yAxisMaxValue;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }
}
