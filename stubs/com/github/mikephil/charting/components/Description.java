/** Stand-in for MPAndroidChart (PhilJay MPAndroidChart v3, not served here): the chart's description label. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
