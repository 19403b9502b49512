/*
 * Reads, updates and deletes rows of the bookmarks table through the shared helper. Every read
 * goes through one private query that projects id, label and hostname, sorts by label and maps
 * each row to a BookmarkBase, so the find methods return lists in label order and never null.
 * Writes match rows by id. This class offers no insert.
 */
package com.welnenia.freerdpcore.services;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.domain.BookmarkBase;

import java.util.ArrayList;

public class ManualBookmarkGateway {
    private final SQLiteOpenHelper helper;

    public ManualBookmarkGateway(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public ArrayList<BookmarkBase> findAll() {
        return query(null, null);
    }

    public ArrayList<BookmarkBase> findByLabelOrHostnameLike(String pattern) {
        // The pattern is wrapped in percent signs, so "srv" matches "mysrv01"; a percent sign or
        // underscore inside the pattern still acts as a wildcard, and a null pattern becomes the
        // literal text "null".
        String like = "%" + pattern + "%";
        return query("label LIKE ? OR hostname LIKE ?", new String[]{like, like});
    }

    public BookmarkBase findById(long id) {
        ArrayList<BookmarkBase> found = query("id = ?", new String[]{String.valueOf(id)});
        // Ids are primary keys, so at most one row matches; when none does, the result is null.
        return found.isEmpty() ? null : found.get(0);
    }

    public void update(BookmarkBase bookmark) {
        ContentValues values = new ContentValues();
        values.put("label", bookmark.getLabel());
        values.put("hostname", bookmark.getHostname());
        helper.getWritableDatabase().update("bookmarks", values, "id = ?",
                new String[]{String.valueOf(bookmark.getId())});
    }

    public void delete(long id) {
        helper.getWritableDatabase().delete("bookmarks", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * A null selection returns all rows. Column indexes 0 to 2 below follow the projection order,
     * so change both together.
     */
    private ArrayList<BookmarkBase> query(String selection, String[] args) {
        ArrayList<BookmarkBase> result = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("bookmarks",
                new String[]{"id", "label", "hostname"}, selection, args, null, null, "label");
        // The cursor is closed in finally, so a failure while reading rows does not leave it open.
        try {
            while (cursor.moveToNext()) {
                BookmarkBase bookmark = new BookmarkBase();
                bookmark.setId(cursor.getLong(0));
                bookmark.setLabel(cursor.getString(1));
                bookmark.setHostname(cursor.getString(2));
                result.add(bookmark);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
