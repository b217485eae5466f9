/*
 * Maps vertical title alignment constants to lowercase option text.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAChartEnum;

/**
 * Vertical alignment of a chart title; toString gives the chart option value.
 */
public enum AAChartVerticalAlignType {
    Top("top"),
    Middle("middle"),
    Bottom("bottom");

    private final String value;

    AAChartVerticalAlignType(String value) {
        this.value = value;
    }

    /**
     * Returns the stored text rather than the name, so Middle prints as "middle".
     */
    @Override
    public String toString() {
        return value;
    }
}
