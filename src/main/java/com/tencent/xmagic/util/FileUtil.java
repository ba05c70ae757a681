/*
 * Helpers to copy, unzip, delete and read files; they report failure with a false or null return,
 * except copyFolder, which throws. All byte copying goes through pipe with an 8 KB buffer. pipe
 * never closes a stream, so each caller opens and closes its own with try-with-resources.
 */
package com.tencent.xmagic.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers for the avatar resources under custom_configs.
 */
public class FileUtil {

    /**
     * When dst is an existing directory the file is copied into it under its own name, otherwise
     * dst is the target file path. Returns false when src is not a file or the copy fails.
     */
    public static boolean copyFile(String src, String dst) {
        File srcFile = new File(src);
        if (!srcFile.isFile()) {
            return false;
        }
        File dstFile = new File(dst);
        // A dst that does not exist, or that is an existing file, is written as a file and
        // overwritten; its parent folder must already exist or the copy fails.
        if (dstFile.isDirectory()) {
            dstFile = new File(dstFile, srcFile.getName());
        }
        try {
            copy(srcFile, dstFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unpacks dir/zipFileName into dir itself, keeping the folders inside the archive. Returns
     * false when the archive is missing or cannot be read as a zip.
     */
    public static boolean unzipFile(String dir, String zipFileName) {
        File zipFile = new File(dir, zipFileName);
        if (!zipFile.isFile()) {
            return false;
        }
        boolean hasEntry = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                hasEntry = true;
                // Entry names are resolved under dir, so "a/b.png" is written to dir/a/b.png.
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive can list files without a separate entry for their folder, so the
                // parent folder is made here as well.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // pipe stops at the end of the current entry, where ZipInputStream reads -1,
                    // and leaving the inner try closes only the output file.
                    pipe(in, os);
                }
            }
        } catch (IOException e) {
            // Files already written stay on disk when a later entry fails.
            e.printStackTrace();
            return false;
        }
        // 不是zip文件时读不到任何条目
        return hasEntry;
    }

    /** Deletes a file, or a directory with everything in it. */
    public static void deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first, so each folder is empty by the time it is deleted itself;
        // listFiles gives null for a plain file, which skips the loop. Failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }

    /** Copies the folder src with everything in it to the folder dst. */
    public static void copyFolder(String src, String dst) throws IOException {
        File srcFolder = new File(src);
        File[] children = srcFolder.listFiles();
        // listFiles gives null when src is missing, is not a folder, or cannot be read.
        if (children == null) {
            throw new IOException("not a folder: " + src);
        }
        File dstFolder = new File(dst);
        // An existing dst folder is reused, and files in it with the same names are overwritten.
        if (!dstFolder.isDirectory() && !dstFolder.mkdirs()) {
            throw new IOException("cannot create " + dst);
        }
        for (File child : children) {
            File target = new File(dstFolder, child.getName());
            if (child.isDirectory()) {
                copyFolder(child.getAbsolutePath(), target.getAbsolutePath());
            } else {
                copy(child, target);
            }
        }
    }

    /** Returns the file's text as UTF-8, or null when it cannot be read. */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The whole file is held in memory before it is decoded.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pipe(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            pipe(in, out);
        }
    }

    /**
     * Copies until read returns -1, writing only the n bytes just read, because a short read
     * leaves old data in the rest of the buffer.
     */
    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
