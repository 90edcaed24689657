/*
 * Wraps a hellocharts line chart inflated from its own layout and redraws it from a
 * LineChartViewParams. setData builds one Line from the point list and the style flags. It adds
 * the x and y axes only when the params ask for them, and fixes the viewport to the params' ranges
 * with zoom and scroll turned off. Each call replaces the whole chart data, so nothing from an
 * earlier call is kept.
 */
package com.health.patient.steps;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.health.im.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 步数历史折线图表类
 */

public class StepHistoryChatView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();

    private LineChartView lineChartView;

    public StepHistoryChatView(Context context) {
        super(context);
        init(context);
    }

    public StepHistoryChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.step_history_chat_view, this);
        // Both constructors inflate into this layout and look up the chart, so lineChartView is
        // set before setData can run.
        lineChartView = (LineChartView) findViewById(R.id.lineChatView);
    }

    public void setData(final LineChartViewParams lineChartViewParams) {
        refreshUI(lineChartViewParams);
    }


    private void refreshUI(LineChartViewParams lineChartViewParams) {
        Logger.i(TAG, "Refresh chart view!");
        // A null params object is only logged; the chart keeps whatever it showed before.
        if (lineChartViewParams == null) {
            Logger.d(TAG, "lineChartViewParams is null!");
            return;
        }

        List<Line> lines = new ArrayList<>();
        List<PointValue> pointValues = lineChartViewParams.getPointValueList();
        Line line = new Line(pointValues);
        line.setColor(lineChartViewParams.getColor());
        line.setShape(lineChartViewParams.getShape());
        line.setCubic(lineChartViewParams.isCubic());
        line.setFilled(lineChartViewParams.isFilled());
        line.setHasLabels(lineChartViewParams.isHasLabels());
        line.setHasLabelsOnlyForSelected(lineChartViewParams.isHasLabelForSelected());
        line.setHasLines(lineChartViewParams.isHasLines());
        line.setHasPoints(lineChartViewParams.isHasPoints());
        line.setPointColor(lineChartViewParams.getPointColor());
        lines.add(line);

        LineChartData lineChartData = new LineChartData(lines);

        //x轴
        if (lineChartViewParams.isHasXAxes()) {
            // The x axis takes its labels from the params' own AxisValue list. It draws grid lines
            // in a fixed light colour and puts white text outside the plot area.
            Axis axisX = new Axis(lineChartViewParams.getXAxisValues());
            axisX.setHasLines(true);
            axisX.setName(lineChartViewParams.getXAxesNames());//x轴名称
            axisX.setHasSeparationLine(true);//x轴分割线
            axisX.setLineColor(getContext().getResources().getColor(R.color.color_bbd8ef));//设置分割线颜色
            axisX.setInside(false);
            axisX.setTextColor(getContext().getResources().getColor(android.R.color.white));
            lineChartData.setAxisXBottom(axisX);
        } else {
            // A missing axis is set to null explicitly so that the chart draws none.
            lineChartData.setAxisXBottom(null);
        }

        //y轴
        if (lineChartViewParams.isHasYAxes()) {
            // The y axis has no grid lines and no separation line, and its labels are limited to
            // five characters wide.
            Axis axisY = new Axis().setHasLines(false);
            axisY.setMaxLabelChars(5);
            axisY.setHasSeparationLine(false);
            axisY.setName(lineChartViewParams.getYAxesNames());
            axisY.setTextColor(getContext().getResources().getColor(android.R.color.white));
            lineChartData.setAxisYLeft(axisY);
        } else {
            lineChartData.setAxisYLeft(null);
        }
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

        // Viewport takes left, top, right, bottom. With 7 x labels and a maximum of 10000, the
        // visible area spans x 0 to 7 and y 0 to 10000.
        Viewport viewport = new Viewport(0, lineChartViewParams.getYAxisMaxValue(),
                lineChartViewParams.getXAxisValues().size(), 0);
        lineChartView.setMaximumViewport(viewport);
        lineChartView.setCurrentViewport(viewport);
        // Zoom and scroll are off, so the chart stays on this fixed range.
        lineChartView.setZoomEnabled(false);
        lineChartView.setScrollEnabled(false);
        lineChartView.setLineChartData(lineChartData);
    }
}
