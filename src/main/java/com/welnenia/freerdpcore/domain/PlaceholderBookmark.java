/*
 * Subtype of BookmarkBase that adds no fields or behavior.
 */
package com.welnenia.freerdpcore.domain;

public class PlaceholderBookmark extends BookmarkBase {
}
