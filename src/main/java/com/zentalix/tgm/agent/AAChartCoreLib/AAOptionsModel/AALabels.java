/*
 * Holds tick label settings, each set by a chainable setter returning this.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * Axis tick labels: whether they are HTML and their text style.
 */
public class AALabels {
    /**
     * A Boolean object, so null means unset.
     */
    public Boolean useHTML;
    public AAStyle style;

    public AALabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AALabels style(AAStyle style) {
        this.style = style;
        return this;
    }
}
