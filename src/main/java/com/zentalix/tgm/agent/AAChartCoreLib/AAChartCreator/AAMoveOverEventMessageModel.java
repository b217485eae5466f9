/*
 * Carries a touch report from AAChartView; x and index both hold the category index, and y holds
 * the first series' value.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator;

/**
 * What the chart reports when a touch moves over a point: its series name, category, values and
 * index.
 */
public class AAMoveOverEventMessageModel {
    public String name;
    public Object x;
    public Object y;
    public String category;
    public Integer index;
}
