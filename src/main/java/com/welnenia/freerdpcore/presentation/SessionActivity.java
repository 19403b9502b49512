/*
 * Opens a remote desktop session for a stored bookmark. The reference from the intent is resolved
 * through the manual bookmark gateway, the title is set to the bookmark's label, and a
 * RemoteDesktop for its hostname on port 3389 is asked to connect at the screen's pixel size; the
 * returned image goes into the session view. A missing bookmark, or an IllegalArgumentException
 * from the connection, shows a short toast and closes the activity.
 */
package com.welnenia.freerdpcore.presentation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.databinding.SessionBinding;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.ConnectionReference;

import rdp.RemoteDesktop;

public class SessionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionBinding binding = SessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String ref = getIntent().getStringExtra(HomeActivity.PARAM_CONNECTION_REFERENCE);
        // Stays null for references that are not manual bookmarks, which then take the not-found
        // path.
        BookmarkBase bookmark = null;
        if (ConnectionReference.isManualBookmarkReference(ref)) {
            bookmark = GlobalApp.getManualBookmarkGateway().findById(ConnectionReference.getManualBookmarkId(ref));
        }
        if (bookmark == null) {
            Toast.makeText(this, "Bookmark not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setTitle(bookmark.getLabel());
        // The full display size in pixels, for example 1080 by 1920, is requested as the desktop
        // size.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        try {
            binding.sessionView2.setBitmap(new RemoteDesktop(bookmark.getHostname(), 3389)
                    .connect(metrics.widthPixels, metrics.heightPixels));
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
