/*
 * Deletes a directory tree depth-first; a path that is missing or names a plain file is left
 * untouched.
 */
package app.util;

import java.io.File;

public class FileUtils {
    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            try {
                for (File child : file.listFiles()) {
                    if (child.isDirectory()) {
                        deleteRecursively(child.getAbsolutePath());
                    } else {
                        child.delete();
                    }
                }
                // Children go first because File.delete removes only empty directories; a null
                // from listFiles is caught as an exception.
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
