/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): inflater for ConstraintLayout. */
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
    /** No skin package is applied here, so the framework's own views are kept (null). */
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // The library's inflater returns its skinnable ConstraintLayout here.
        return null;
    }
}
