/*
 * Returns a "Grasshopper" subdirectory of the app's cache directory. It creates the directory when
 * it is absent and returns the File either way.
 */
package com.common.dacmobile;

import android.content.Context;

import java.io.File;

public class MessageDataService {

    public static File getGrasshopperDirectory(Context context) {
        File file = new File(getCacheDir(context), "Grasshopper");

        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
