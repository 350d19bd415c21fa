package com.talvatia.pay.saas.utils;

import java.io.File;

/**
 * Files of the local database.
 */
public class DBFileUtils {

    /** Deletes the file or directory (with its content). */
    public static void deleteFile(String path) {
        FileUtils.deleteFile(new File(path));
    }
}
