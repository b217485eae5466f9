/*
 * Groups a series' hover and select looks; both setters return this for chaining.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * The hover and select looks of a series.
 */
public class AAStates {
    public AAHover hover;
    public AASelect select;

    public AAStates hover(AAHover hover) {
        this.hover = hover;
        return this;
    }

    public AAStates select(AASelect select) {
        this.select = select;
        return this;
    }
}
