/*
 * Lists quick-connect history entries whose item text contains the filter, newest timestamp first,
 * and turns each into a QuickConnectBookmark. The item serves as both label and hostname, and the
 * id stays 0, which tells the bookmark list adapter to tag the row with the hostname instead of a
 * manual reference.
 */
package com.welnenia.freerdpcore.services;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;

import java.util.ArrayList;

public class QuickConnectHistoryGateway {
    private final SQLiteOpenHelper helper;

    public QuickConnectHistoryGateway(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public ArrayList<BookmarkBase> findHistory(String filter) {
        ArrayList<BookmarkBase> result = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("quick_connect_history", new String[]{"item"},
                "item LIKE ?", new String[]{"%" + filter + "%"}, null, null, "timestamp DESC");
        try {
            while (cursor.moveToNext()) {
                QuickConnectBookmark bookmark = new QuickConnectBookmark();
                bookmark.setLabel(cursor.getString(0));
                bookmark.setHostname(cursor.getString(0));
                result.add(bookmark);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
