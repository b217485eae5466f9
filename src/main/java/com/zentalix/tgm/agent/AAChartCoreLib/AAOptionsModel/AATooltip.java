/*
 * Holds tooltip settings in nullable public fields; every setter assigns one field and returns
 * this, so the options chain.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The tooltip shown for a touched point: its formatter function source and its look.
 */
public class AATooltip {
    /**
     * AAChartModel.aa_toAAOptions always sets this and shared to true.
     */
    public Boolean enabled;
    public Boolean shared;
    public Boolean useHTML;
    public String formatter;
    /**
     * Typed Object, unlike the String borderColor, so a non-string value can be stored.
     */
    public Object backgroundColor;
    public String borderColor;
    /**
     * Border width and radius are Floats and stay null until set.
     */
    public Float borderWidth;
    public Float borderRadius;
    /**
     * An Integer, so it stays null rather than 0 when never set.
     */
    public Integer valueDecimals;

    public AATooltip enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AATooltip shared(Boolean shared) {
        this.shared = shared;
        return this;
    }

    public AATooltip useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    /** The JavaScript source of the formatter function. */
    public AATooltip formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AATooltip backgroundColor(Object backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AATooltip borderColor(String borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public AATooltip borderWidth(Float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public AATooltip borderRadius(Float borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }

    public AATooltip valueDecimals(Integer valueDecimals) {
        this.valueDecimals = valueDecimals;
        return this;
    }
}
