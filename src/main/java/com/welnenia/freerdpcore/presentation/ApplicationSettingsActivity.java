/*
 * Shows the preference screen from the settings XML resource and offers a static reader for the
 * "ask_on_exit" flag, which is false until the user changes it. PreferenceActivity stores into the
 * default shared preferences, which is where the reader looks.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.welnenia.freerdpcore.R;

public class ApplicationSettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    public static boolean getAskOnExit(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ask_on_exit", false);
    }
}
