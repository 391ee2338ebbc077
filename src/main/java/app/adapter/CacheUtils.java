package app.adapter;

import java.io.File;

/**
 * Deletes the app's cache directory tree for the "clear cache" row.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Children first, then the directory itself; false when something could not be deleted. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            // list returns null on an I/O error. In that case the delete below fails on a
            // non-empty directory.
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        // Stops at the first failure and leaves the remaining children in place.
                        return false;
                    }
                }
            }
        }
        // A plain file is deleted here directly. The passed directory itself is removed too.
        return dir.delete();
    }
}
