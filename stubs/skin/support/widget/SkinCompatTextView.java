/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): a skinnable TextView. */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This is a plain TextView, while the library's version re-applies skin resources whenever the
 * skin changes.
 */
public class SkinCompatTextView extends TextView {
    public SkinCompatTextView(Context context) {
        super(context);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
