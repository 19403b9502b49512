/*
 * Subtype of BookmarkBase that history rows are loaded into; it adds nothing of its own.
 */
package com.welnenia.freerdpcore.domain;

public class QuickConnectBookmark extends BookmarkBase {
}
