/*
 * Holds marker settings as public fields; each setter assigns one field and returns this for
 * chaining.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The dot drawn on each data point: radius, symbol, fill and outline.
 */
public class AAMarker {
    /**
     * AAChartModel copies markerRadius here, so it is null when the model never set one.
     */
    public Float radius;
    public String symbol;
    public String fillColor;
    public Float lineWidth;
    /**
     * Typed Object rather than String, unlike fillColor.
     */
    public Object lineColor;

    public AAMarker radius(Float radius) {
        this.radius = radius;
        return this;
    }

    public AAMarker symbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public AAMarker fillColor(String fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AAMarker lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAMarker lineColor(Object lineColor) {
        this.lineColor = lineColor;
        return this;
    }
}
