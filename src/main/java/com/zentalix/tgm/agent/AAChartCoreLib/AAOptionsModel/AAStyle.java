/*
 * Holds text style settings; each setter assigns one field and returns this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * Text style of a chart element: colour, font size and weight; unset fields stay null.
 */
public class AAStyle {
    public String color;
    /**
     * A Float object, so unlike a primitive it can stay null.
     */
    public Float fontSize;
    public String fontWeight;

    public AAStyle color(String color) {
        this.color = color;
        return this;
    }

    public AAStyle fontSize(Float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public AAStyle fontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
        return this;
    }
}
