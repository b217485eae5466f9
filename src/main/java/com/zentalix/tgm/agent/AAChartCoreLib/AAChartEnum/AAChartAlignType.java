/*
 * Maps title alignment constants to the lowercase text that chart options expect.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAChartEnum;

/**
 * Horizontal alignment of a chart title; toString gives the chart option value.
 */
public enum AAChartAlignType {
    Left("left"),
    Center("center"),
    Right("right");

    private final String value;

    AAChartAlignType(String value) {
        this.value = value;
    }

    /**
     * Returns the stored text, not the constant name: Center prints as "center".
     */
    @Override
    public String toString() {
        return value;
    }
}
