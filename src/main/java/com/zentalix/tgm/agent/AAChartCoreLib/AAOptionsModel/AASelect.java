/*
 * Holds one select colour, set through a chainable setter.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

/**
 * How a series looks while selected.
 */
public class AASelect {
    public String color;

    public AASelect color(String color) {
        this.color = color;
        return this;
    }
}
