/*
 * Holds data label settings, each set by a chainable setter returning this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * Value labels drawn on the data points, with their text style.
 */
public class AADataLabels {
    /**
     * AAChartModel fills this from dataLabelsEnabled, so it may be null.
     */
    public Boolean enabled;
    public AAStyle style;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels style(AAStyle style) {
        this.style = style;
        return this;
    }
}
