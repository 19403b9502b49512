/*
 * Opens one SQLite database holding a bookmarks table and a quick-connect history table, and hands
 * the same helper to both gateways, which other code reaches through the static getters. The
 * getters return null until this application's onCreate has run. The schema version is 1, so both
 * tables are created the first time the file is opened, and onUpgrade does nothing.
 */
package com.welnenia.freerdpcore.application;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.services.ManualBookmarkGateway;
import com.welnenia.freerdpcore.services.QuickConnectHistoryGateway;

public class GlobalApp extends Application {
    private static ManualBookmarkGateway manualBookmarkGateway;
    private static QuickConnectHistoryGateway quickConnectHistoryGateway;

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper opens the file lazily, so the table-creating onCreate runs when a gateway
        // first asks for a readable or writable database, not here.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(this, "bookmarks.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, hostname TEXT)");
                db.execSQL("CREATE TABLE quick_connect_history (item TEXT PRIMARY KEY, timestamp INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        manualBookmarkGateway = new ManualBookmarkGateway(helper);
        quickConnectHistoryGateway = new QuickConnectHistoryGateway(helper);
    }

    public static ManualBookmarkGateway getManualBookmarkGateway() {
        return manualBookmarkGateway;
    }

    public static QuickConnectHistoryGateway getQuickConnectHistoryGateway() {
        return quickConnectHistoryGateway;
    }
}
