/*
 * Holds crosshair settings as public fields, with chainable setters that assign a field and return
 * this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The line an axis draws through the touched point: dash style, colour and width.
 */
public class AACrosshair {
    public String dashStyle;
    public String color;
    /**
     * A Float, so it stays null until set.
     */
    public Float width;

    public AACrosshair dashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }

    public AACrosshair color(String color) {
        this.color = color;
        return this;
    }

    public AACrosshair width(Float width) {
        this.width = width;
        return this;
    }
}
