/*
 * Edits a stored bookmark's label and hostname. The reference extra is parsed, the row is loaded
 * through the shared gateway, two text fields are built in code, and every pause writes the field
 * contents back.
 */
package com.welnenia.freerdpcore.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.ConnectionReference;

public class BookmarkActivity extends Activity {
    private BookmarkBase bookmark;
    private EditText label;
    private EditText hostname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only manual bookmark references are handled; a null or other reference leaves bookmark
        // null, and the activity closes.
        String ref = getIntent().getStringExtra(HomeActivity.PARAM_CONNECTION_REFERENCE);
        if (ConnectionReference.isManualBookmarkReference(ref)) {
            bookmark = GlobalApp.getManualBookmarkGateway().findById(ConnectionReference.getManualBookmarkId(ref));
        }
        if (bookmark == null) {
            finish();
            return;
        }
        label = new EditText(this);
        label.setText(bookmark.getLabel());
        hostname = new EditText(this);
        hostname.setText(bookmark.getHostname());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label);
        layout.addView(hostname);
        setContentView(layout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The text fields exist only when a bookmark was loaded, so this guard skips saving
        // otherwise.
        if (bookmark != null) {
            bookmark.setLabel(label.getText().toString());
            bookmark.setHostname(hostname.getText().toString());
            // Saves on each pause, so edits persist when the user leaves or backgrounds the
            // screen; rows are matched by id, so an id absent from the table updates nothing.
            GlobalApp.getManualBookmarkGateway().update(bookmark);
        }
    }
}
