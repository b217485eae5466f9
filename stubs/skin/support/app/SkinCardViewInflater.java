/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): inflater for CardView. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinCardViewInflater implements SkinLayoutInflater {
    /** No skin package is applied here, so the framework's own views are kept (null). */
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // The library's inflater returns its skinnable CardView here.
        return null;
    }
}
