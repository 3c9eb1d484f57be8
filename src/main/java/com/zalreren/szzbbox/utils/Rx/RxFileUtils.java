package com.zalreren.szzbbox.utils.Rx;

import java.io.File;

public class RxFileUtils {
    /**
     * Renames (moves) the file at oldPath to newPath; false when that fails.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }
}
