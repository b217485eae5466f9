/*
 * Holds Y axis settings in public fields, each set by a chainable setter that returns this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The Y axis: its title, categories, line, grid, labels and crosshair.
 */
public class AAYAxis {
    /**
     * AAChartModel wraps yAxisTitle in an AATitle here, even when that text is null.
     */
    public AATitle title;
    public String[] categories;
    /**
     * AAChartModel copies yAxisAllowDecimals here; it stays null when the model never set it.
     */
    public Boolean allowDecimals;
    public AACrosshair crosshair;
    public Float lineWidth;
    public String lineColor;
    public Float gridLineWidth;
    /**
     * Tick label settings from AALabels; AAChartModel never sets them, so they stay null there.
     */
    public AALabels labels;

    public AAYAxis title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAYAxis categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAYAxis allowDecimals(Boolean allowDecimals) {
        this.allowDecimals = allowDecimals;
        return this;
    }

    public AAYAxis crosshair(AACrosshair crosshair) {
        this.crosshair = crosshair;
        return this;
    }

    public AAYAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAYAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAYAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAYAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }
}
