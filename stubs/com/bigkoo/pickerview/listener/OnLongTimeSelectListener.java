/**
 * Stand-in for Android-PickerView (com.contrarywind, not served here), the app's variant: the date
 * picker has an extra "long-term" (长期) button, shown by setLongVisible(true); tapping it calls this
 * listener instead of returning a date.
 */
package com.bigkoo.pickerview.listener;

public interface OnLongTimeSelectListener {
    void onLongTimeSelect();
}
