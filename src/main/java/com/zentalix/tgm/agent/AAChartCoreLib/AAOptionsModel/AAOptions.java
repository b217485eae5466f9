/*
 * Holds a full chart configuration in public fields; each setter assigns one field and returns
 * this, so the options read as one chain.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The complete options of a chart, as AAChartModel.aa_toAAOptions() builds them and AAChartView
 * draws them.
 */
public class AAOptions {
    public String chartType;
    public AATitle title;
    public AATitle subtitle;
    /**
     * AAChartView splits its width among xAxis.categories when reporting touches, so a null axis
     * or empty categories turn those reports off.
     */
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    /**
     * AAChartModel always sets an enabled, shared tooltip here.
     */
    public AATooltip tooltip;
    /**
     * Typed Object[]; AAChartView uses entry 0 only when it is an AASeriesElement.
     */
    public Object[] series;
    /**
     * AAChartModel fills this from colorsTheme.
     */
    public Object[] colors;
    public Boolean legendEnabled;
    public AADataLabels dataLabels;
    public AAMarker marker;
    /**
     * Touch reports run only when this is TRUE; null behaves as false.
     */
    public Boolean touchEventEnabled;

    public AAOptions chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAOptions title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAOptions subtitle(AATitle subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAOptions xAxis(AAXAxis xAxis) {
        this.xAxis = xAxis;
        return this;
    }

    public AAOptions yAxis(AAYAxis yAxis) {
        this.yAxis = yAxis;
        return this;
    }

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AAOptions series(Object[] series) {
        this.series = series;
        return this;
    }

    public AAOptions colors(Object[] colors) {
        this.colors = colors;
        return this;
    }

    public AAOptions legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAOptions dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AAOptions marker(AAMarker marker) {
        this.marker = marker;
        return this;
    }

    public AAOptions touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }
}
