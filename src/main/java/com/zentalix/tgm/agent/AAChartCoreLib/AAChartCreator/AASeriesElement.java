/*
 * Holds one series' settings in public fields, set through chainable setters that each assign one
 * field and return this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator;

import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAStates;

/**
 * One data series of a chart: its values and how its line, fill, markers and labels look.
 */
public class AASeriesElement {
    /**
     * Has no setter, so it is assigned directly; AAChartView reports it as the touched series
     * name.
     */
    public String name;
    /**
     * AAChartView reads data[index] as the touch value and skips it when the array is shorter than
     * the categories.
     */
    public Object[] data;
    public Object color;
    public Object fillColor;
    public Float lineWidth;
    public AAMarker marker;
    /**
     * Hover and select colours, built from AAHover and AASelect.
     */
    public AAStates states;
    public AADataLabels dataLabels;

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement color(Object color) {
        this.color = color;
        return this;
    }

    /** A colour string, or a gradient map from AAGradientColor. */
    public AASeriesElement fillColor(Object fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AASeriesElement lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AASeriesElement marker(AAMarker marker) {
        this.marker = marker;
        return this;
    }

    public AASeriesElement states(AAStates states) {
        this.states = states;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }
}
