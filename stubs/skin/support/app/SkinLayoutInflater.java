/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): makes skinnable views for tag names. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    /** The view for name, or null to leave it to the next inflater / the framework. */
    View createView(Context context, String name, AttributeSet attrs);
}
