// Stand-in for the string helpers of the monitoring SDK (com.duowan.monitor.utility).
package com.duowan.monitor.utility;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Makes a value safe to put in a user agent or a dimension: null becomes "", and every
     * character outside printable ASCII (and the separators '/' ';' ',' '=') becomes '_'.
     */
    public static String sanitize(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean printable = c > 0x20 && c < 0x7f;
            sb.append(printable && c != '/' && c != ';' && c != ',' && c != '=' ? c : '_');
        }
        return sb.toString();
    }
}
