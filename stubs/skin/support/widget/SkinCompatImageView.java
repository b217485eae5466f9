/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): a skinnable ImageView. */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This is a plain ImageView, while the library's version re-applies skin resources whenever the
 * skin changes.
 */
public class SkinCompatImageView extends ImageView {
    public SkinCompatImageView(Context context) {
        super(context);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
