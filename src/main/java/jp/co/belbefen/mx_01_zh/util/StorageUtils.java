/*
 * Gives the app's private internal files directory as the one place where page images are read and
 * written.
 */
package jp.co.belbefen.mx_01_zh.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * アプリのファイル保存先を返す
     */
    public static File getDirectory(Context context) {
        return context.getFilesDir();
    }
}
