/*
 * All file access goes through one folder, "archivos" inside the app's private files, which is
 * created when resolved. The open methods return null instead of throwing when a file cannot be
 * opened, and listing and dating tolerate an unreadable folder. syncFiles deletes the names the
 * list lacks and then calls sync, which starts one FileDownloadTask per missing name.
 */
package app.date;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.task.FileDownloadTask;

// The folder of files downloaded from the server (orchard polygons, scripts, images): open, list, and bring it in
// line with the names the database expects.
public class FileCache {

    /**
     * resolvePath creates the folder when it is missing, so every method here can assume it
     * exists.
     */
    private static File folder(Context context) {
        return new File(FileUtil.resolvePath(context, "archivos"));
    }

    /**
     * Creates or truncates the file; returns null when it cannot be opened for writing.
     */
    public FileOutputStream openOutput(Context context, String name) {
        try {
            return new FileOutputStream(new File(folder(context), name));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null when the file is missing or unreadable, so callers must check before reading.
     */
    public FileInputStream openInput(Context context, String name) {
        try {
            return new FileInputStream(new File(folder(context), name));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static String[] listCacheFiles(Context context) {
        String[] names = folder(context).list();
        // File.list returns null on an I/O error, which becomes an empty array here.
        return names == null ? new String[0] : names;
    }

    // Date and time of the newest file, "" when there is none.
    public static String getCacheDate(Context context) {
        // The newest lastModified wins. Zero, which is also what File reports for unreadable
        // entries, means there is no date.
        long newest = 0;
        File[] files = folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                newest = Math.max(newest, file.lastModified());
            }
        }
        return newest == 0 ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(newest));
    }

    // Downloads the named files that are not here yet.
    public static void sync(Context context, List<String> names) {
        File dir = folder(context);
        for (String name : names) {
            // Existence alone decides, so a partial or stale file with the right name is not
            // fetched again.
            if (!new File(dir, name).exists()) {
                // Each missing name gets its own task, started without waiting, so the method
                // returns before any download finishes.
                new FileDownloadTask(context).execute(new String[] {name});
            }
        }
    }

    // Removes the files the list no longer names and downloads the missing ones.
    public static void syncFiles(Context context, List<String> names) {
        File[] files = folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Names must match exactly, including case. Subfolders are candidates too, and
                // delete fails on non-empty ones.
                if (!names.contains(file.getName())) {
                    file.delete();
                }
            }
        }
        // Deletion happens before the downloads start, so it only sees files already present.
        sync(context, names);
    }
}
