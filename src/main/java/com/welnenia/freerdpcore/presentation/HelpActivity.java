/*
 * Inflates the about layout through view binding and loads the help page bundled in the app's
 * assets into its web view.
 */
package com.welnenia.freerdpcore.presentation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnenia.freerdpcore.databinding.ActivityAboutBinding;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityAboutWebview.loadUrl("file:///android_asset/help.html");
    }
}
