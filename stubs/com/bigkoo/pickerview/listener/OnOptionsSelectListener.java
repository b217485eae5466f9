/** Stand-in for Android-PickerView (com.contrarywind, not served here): the options picker's submit callback. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
