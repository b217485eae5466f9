/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): loads skin packages from files. */
package skin.support.load;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import skin.support.SkinCompatManager;

public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    /** The skin file for skinName; subclasses decide the folder. */
    protected abstract String getSkinPath(Context context, String skinName);

    /**
     * Finds the skin file. A missing file means no skin (null). The stand-in does not read
     * resources out of the package, so views keep the app's own resources.
     */
    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        if (TextUtils.isEmpty(skinName)) {
            return null;
        }
        String path = getSkinPath(context, skinName);
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return skinName;
    }
}
