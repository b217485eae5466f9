/*
 * Points the skin library's SD-card loader at the app's private files folder and registers it
 * under its own type id.
 */
package com.zentalix.tgm.agent.utils;

import android.content.Context;

import java.io.File;

import skin.support.load.SkinSDCardLoader;

/**
 * Skin loader for skin packages the app downloads into its own files folder ("skins").
 */
public class SkinStrategy extends SkinSDCardLoader {

    /** Type id this loader registers under; app.util.SdCardSkinLoader uses Integer.MAX_VALUE. */
    public static final int TYPE = Integer.MAX_VALUE - 1;

    @Override
    public String getSkinPath(Context context, String skinName) {
        // A skin named dark.skin resolves to <filesDir>/skins/dark.skin, with skinName used as the
        // file name as given.
        return new File(new File(context.getFilesDir(), "skins"), skinName).getAbsolutePath();
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
