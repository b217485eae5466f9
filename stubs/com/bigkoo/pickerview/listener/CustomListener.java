/** Stand-in for Android-PickerView (com.contrarywind, not served here): hands the inflated custom layout to the caller. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
