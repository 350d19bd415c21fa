/*
 * Manages app file locations and file operations: picture folders under external storage, the
 * cache directory, recursive delete, reading a file as UTF-8 text, zip extraction and
 * human-readable sizes. productPicParent and shopPicParent are static state set by initFilePath;
 * getShopPic initializes them when needed. copy is the stream loop shared by the reader and the
 * unzipper.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.constants.ProductConst;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * App files: product and shop pictures, cache, zip packages.
 */
public class FileUtils {
    /** Folders of product pictures (one sub-folder per product) and shop pictures (logo…); set by initFilePath. */
    public static String productPicParent;
    /**
     * Null until initFilePath runs; getShopPic triggers that run if needed.
     */
    public static String shopPicParent;

    public static void initFilePath() {
        File base = CustomApplicaiton.applicaiton.getExternalFilesDir(null);
        // External files dir is null when shared storage is unavailable; internal storage is used
        // then.
        if (base == null) {
            base = CustomApplicaiton.applicaiton.getFilesDir();
        }
        productPicParent = new File(base, "productPic").getAbsolutePath();
        shopPicParent = new File(base, "shopPic").getAbsolutePath();
    }

    /** Path of a downloaded shop picture (named by its type's tag). */
    public static String getShopPic(ProductConst.ShopPicType type) {
        if (shopPicParent == null) {
            initFilePath();
        }
        // Only builds the path from the type's tag; it does not check that the file exists.
        return shopPicParent + File.separator + type.getTag();
    }

    public static String getCache() {
        File cache = CustomApplicaiton.applicaiton.getExternalCacheDir();
        // Falls back to internal cache when external cache is unavailable.
        return (cache != null ? cache : CustomApplicaiton.applicaiton.getCacheDir()).getAbsolutePath();
    }

    /** Last path segment of a URL, without its query. */
    public static String getFileName(String url) {
        String path = url;
        // Strips the query first: "a/b/c.png?v=2" becomes "c.png". A string with no slash is
        // returned whole.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static void deleteFile(String path) {
        if (path != null) {
            deleteFile(new File(path));
        }
    }

    /** Deletes a file or a directory with its content. */
    public static void deleteFile(File file) {
        // Null or missing files are ignored.
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for plain files. For directories, the children are deleted first
        // because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The boolean result is ignored, so a failed delete passes silently.
        file.delete();
    }

    public static String getContentWithFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The bytes are decoded as UTF-8 regardless of how the file was written.
            return out.toString("UTF-8");
        }
    }

    /** Extracts the zip into outDir; entry names are read with charsetName (UTF-8 when null). */
    public static void unzip(String zipPath, String outDir, String charsetName) throws IOException {
        Charset charset = charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        File dir = new File(outDir);
        // The trailing separator makes the prefix test exact, so a sibling like "out2" does not
        // match "out".
        String dirPath = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath), charset)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // An entry whose resolved path lies outside outDir aborts with IOException; files
                // already extracted stay on disk.
                if (!target.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are created because zips may omit directory entries.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // Copies only the current entry; the zip stream signals end-of-entry with -1.
                    copy(zip, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads in 8 KB chunks until end of stream.
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    /** Size for people: "512B", "1.50KB", "12.30MB", "1.20GB". */
    public static String formetFileSize(long size) {
        // Boundaries are strict: 1023 gives "1023B", 1536 gives "1.50KB", and 1048576 already
        // gives "1.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024d);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024d * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024d * 1024 * 1024));
    }
}
