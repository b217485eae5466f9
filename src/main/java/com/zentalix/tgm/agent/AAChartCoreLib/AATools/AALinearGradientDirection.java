/*
 * Eight linear-gradient directions: four straight and four diagonal.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
