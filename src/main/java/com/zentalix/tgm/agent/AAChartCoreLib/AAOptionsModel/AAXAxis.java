/*
 * Holds X axis settings in public fields, each set by a chainable setter that returns this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The X axis: its title, categories, line, grid, labels and crosshair.
 */
public class AAXAxis {
    public AATitle title;
    /**
     * AAChartModel passes its own categories array here, and AAChartView maps touches onto it, so
     * its length sets the number of touch slots.
     */
    public String[] categories;
    /**
     * A Boolean object; AAChartModel never sets it on the X axis, so it stays null there.
     */
    public Boolean allowDecimals;
    public AACrosshair crosshair;
    public Float lineWidth;
    public String lineColor;
    public Float gridLineWidth;
    public AALabels labels;

    public AAXAxis title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAXAxis categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAXAxis allowDecimals(Boolean allowDecimals) {
        this.allowDecimals = allowDecimals;
        return this;
    }

    public AAXAxis crosshair(AACrosshair crosshair) {
        this.crosshair = crosshair;
        return this;
    }

    public AAXAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAXAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAXAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAXAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }
}
