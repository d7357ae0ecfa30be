/*
 * Concatenates the update_url preference, a directory, a slash and a file name. No separator is
 * inserted after the base, so base B with apk/dev and a.apk gives B + apk/dev/a.apk.
 */
package web;

import prefs.Prefs;

public class Paths {

    public static String join(String dir, String file) {
        return Prefs.getString("update_url") + dir + "/" + file;
    }
}
