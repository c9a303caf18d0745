/*
 * Static path strings for a hidden ".ThemeSwap" folder on external storage and three subfolders
 * built from it.
 */
package com.elsano.allinone.models;

import android.os.Environment;

public class DIRECTORY {
    public static String DIR = Environment.getExternalStorageDirectory() + "/.ThemeSwap";

    /**
     * Concatenated once when the class loads, so a later change to DIR does not move this path.
     */
    public static String OUTPUT_DIR = DIR + "/ApplyThemeMTZ Themes";

    public static String PROJECT_DIR = DIR + "/Project";

    public static String TEMP_DIR = DIR +"/.Temp";
}
