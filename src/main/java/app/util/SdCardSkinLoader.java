/*
 * A skin loader for the skin-support library. It resolves a skin name to a file inside
 * SkinFileUtils.getSkinDir and identifies itself by the type value Integer.MAX_VALUE.
 */
package app.util;

import android.content.Context;

import java.io.File;

import skin.support.load.SkinSDCardLoader;
import skin.support.utils.SkinFileUtils;

public class SdCardSkinLoader extends SkinSDCardLoader {

    @Override
    public String getSkinPath(Context context, String s) {
        File file = new File(SkinFileUtils.getSkinDir(context), s);
        return file.getAbsolutePath();
    }

    @Override
    public int getType() {
        return Integer.MAX_VALUE;
    }
}
