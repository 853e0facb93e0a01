package com.dordavel.channel.plugin.android.util.lang;

public class StringUtils {

    /**
     * Strips the given characters from the end of str; null stripChars strips whitespace. A null
     * or empty str is returned as it is.
     */
    public static String stripEnd(String str, String stripChars) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        int end = str.length();
        if (stripChars == null) {
            while (end != 0 && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else if (stripChars.isEmpty()) {
            return str;
        } else {
            while (end != 0 && stripChars.indexOf(str.charAt(end - 1)) != -1) {
                end--;
            }
        }
        // stripEnd("a.,.", ".,") gives "a". When every character is stripped, the result is "".
        return str.substring(0, end);
    }
}
