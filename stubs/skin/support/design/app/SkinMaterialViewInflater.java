/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): inflater for Material widgets. */
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    /** No skin package is applied here, so the framework's own views are kept (null). */
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // The library's inflater returns its skinnable Material widgets here.
        return null;
    }
}
