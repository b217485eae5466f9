/*
 * Collects a chart's settings through chainable setters, each assigning one public field and
 * returning this, then turns them into a full AAOptions tree in aa_toAAOptions. Nothing is checked
 * or defaulted on the way: a field never set stays null and reaches the options as null. Arrays
 * such as categories and series are handed on as the same objects, so changing them after building
 * also changes the built options.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator;

import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AATitle;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAYAxis;

/**
 * The short description of a chart (type, titles, categories, series and a few switches);
 * aa_toAAOptions() expands it into the full AAOptions.
 */
public class AAChartModel {
    public String chartType;
    public String title;
    public String subtitle;
    public String yAxisTitle;
    public Object[] colorsTheme;
    /**
     * AAChartView uses these to map a touch to a category, so a null or empty array turns touch
     * reporting off.
     */
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public Boolean legendEnabled;
    public Boolean yAxisAllowDecimals;
    /**
     * Touch reports need this to be TRUE; null counts as off in AAChartView.
     */
    public Boolean touchEventEnabled;
    public String markerSymbolStyle;
    public Float markerRadius;
    /**
     * AAChartView reads only the first entry, and only when it is an AASeriesElement, to fill the
     * touch message.
     */
    public Object[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean yAxisAllowDecimals) {
        this.yAxisAllowDecimals = yAxisAllowDecimals;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }

    /** Builds the options: titles, both axes, a default tooltip and the model's series and switches. */
    public AAOptions aa_toAAOptions() {
        AAXAxis xAxis = new AAXAxis().categories(categories);
        // Each axis gets only what the model holds: categories for X, and the title and decimal
        // switch for Y; every other axis field stays null.
        AAYAxis yAxis = new AAYAxis()
                .title(new AATitle().text(yAxisTitle))
                .allowDecimals(yAxisAllowDecimals);
        // The tooltip is always enabled and shared, whatever the model says. AADataLabels and
        // AAMarker objects are always created even when the model's values are null, so those
        // options are never null in the result.
        return new AAOptions()
                .chartType(chartType)
                .title(new AATitle().text(title))
                .subtitle(new AATitle().text(subtitle))
                .xAxis(xAxis)
                .yAxis(yAxis)
                .tooltip(new AATooltip().enabled(true).shared(true))
                .series(series)
                .colors(colorsTheme)
                .legendEnabled(legendEnabled)
                .dataLabels(new AADataLabels().enabled(dataLabelsEnabled))
                .marker(new AAMarker().symbol(markerSymbolStyle).radius(markerRadius))
                .touchEventEnabled(touchEventEnabled);
    }
}
