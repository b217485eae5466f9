/*
 * Builds a gradient fill value from plain maps and arrays: linearGradient asks linearGradientMap
 * for the start and end points of the direction, then adds two colour stops. Each call builds new
 * objects, so nothing is shared between calls.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AATools;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gradient fills in the chart's colour format: {"linearGradient": {x1, y1, x2, y2}, "stops":
 * [[0, start], [1, end]]}, the direction giving the start and end corners.
 */
public class AAGradientColor {

    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        Map<String, Integer> line = linearGradientMap(direction);
        // Offset 0 takes startColor at (x1,y1) and offset 1 takes endColor at (x2,y2), so the
        // blend spans the whole line between them.
        Object[][] stops = new Object[][]{{0, startColor}, {1, endColor}};
        Map<String, Object> gradient = new HashMap<>();
        gradient.put("linearGradient", line);
        gradient.put("stops", stops);
        return gradient;
    }

    private static Map<String, Integer> linearGradientMap(AALinearGradientDirection direction) {
        int x1, y1, x2, y2;
        // Each point is 0 or 1 on each axis, and y grows downward, since ToBottom runs from (0,0)
        // to (0,1). A null direction throws NullPointerException, as any switch on a null enum
        // does.
        switch (direction) {
            case ToTop:
                x1 = 0; y1 = 1; x2 = 0; y2 = 0;
                break;
            case ToBottom:
                x1 = 0; y1 = 0; x2 = 0; y2 = 1;
                break;
            case ToLeft:
                x1 = 1; y1 = 0; x2 = 0; y2 = 0;
                break;
            case ToRight:
                x1 = 0; y1 = 0; x2 = 1; y2 = 0;
                break;
            case ToTopLeft:
                x1 = 1; y1 = 1; x2 = 0; y2 = 0;
                break;
            case ToTopRight:
                x1 = 0; y1 = 1; x2 = 1; y2 = 0;
                break;
            case ToBottomLeft:
                x1 = 1; y1 = 0; x2 = 0; y2 = 1;
                break;
            // Any constant not named above lands here and gets the diagonal from (0,0) to (1,1).
            default:
                x1 = 0; y1 = 0; x2 = 1; y2 = 1;
                break;
        }
        // Keeps the keys in the order x1, y1, x2, y2 when iterated.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("x1", x1);
        map.put("y1", y1);
        map.put("x2", x2);
        map.put("y2", y2);
        return map;
    }
}
