/*
 * Static helpers for paths and files; resolvePath hands callers a folder path that already exists
 * and ends in a separator, ready for a file name to be appended.
 */
package app.date;

import android.content.Context;

import java.io.File;

// File helpers: the app's storage folders and plain file checks.
public class FileUtil {

    // Path of the folder (created when missing) inside the app's files, ending with the separator.
    public static String resolvePath(Context context, String folder) {
        File dir = new File(context.getFilesDir(), folder);
        // mkdirs returns false when the folder already exists, and the result is ignored either
        // way.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        // Returns false when nothing was deleted, such as for a missing file or a non-empty
        // folder.
        return new File(path).delete();
    }
}
