/** Stand-in for MPAndroidChart (PhilJay MPAndroidChart v3, not served here): the chart's legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
