package com.zw.fuse.utils;

import java.io.File;

public class CheckSysUtils {

    private static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/"};

    /**
     * Rooted when an su binary is found in one of the usual folders.
     */
    public static boolean isRoot() {
        for (String dir : SU_DIRS) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
