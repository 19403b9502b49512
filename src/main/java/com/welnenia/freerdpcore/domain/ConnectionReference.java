/*
 * Builds and parses reference strings made of a fixed prefix and a numeric id: id 42 becomes
 * "MBMID:42", which parses back to 42.
 */
package com.welnenia.freerdpcore.domain;

public class ConnectionReference {
    private static final String MANUAL_BOOKMARK = "MBMID:";

    public static boolean isManualBookmarkReference(String refStr) {
        return refStr != null && refStr.startsWith(MANUAL_BOOKMARK);
    }

    /**
     * Check with isManualBookmarkReference first: a non-numeric suffix throws
     * NumberFormatException and a null string throws NullPointerException.
     */
    public static long getManualBookmarkId(String refStr) {
        return Long.parseLong(refStr.substring(MANUAL_BOOKMARK.length()));
    }

    public static String getManualBookmarkReference(long id) {
        return MANUAL_BOOKMARK + id;
    }
}
