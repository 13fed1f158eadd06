package com.alnonia.masterzuo.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description: 文件工具
 */
public class FileUtils {

    /**
     * Folder of the pictures saved from the app (the photo viewer's "save to gallery").
     */
    public static final String PIC = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "MasterZuo";

    static {
        new File(PIC).mkdirs();
    }

    /**
     * Copies in to out and closes both. A failure while copying is thrown unchecked.
     */
    public static void copy(InputStream in, FileOutputStream out) {
        try {
            write(in, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the file source to target, creating the folder of target when missing.
     */
    public static void copyFile(File source, File target) throws IOException {
        File folder = target.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        FileInputStream in = new FileInputStream(source);
        FileOutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        write(in, out);
    }

    private static void write(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }
}
