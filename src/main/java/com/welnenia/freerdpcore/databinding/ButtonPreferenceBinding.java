/*
 * Binds a preference row laid out in a LinearLayout, pairing an app-defined button with the
 * platform's title, summary and widget frame views. inflate routes through bind. bind resolves the
 * button first and then the three android.R.id children, and throws with the resource name of the
 * first one not found.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;

public final class ButtonPreferenceBinding implements ViewBinding {
    public final Button preferenceButton;
    private final LinearLayout rootView;
    public final TextView summary;
    public final TextView title;
    public final LinearLayout widgetFrame;

    private ButtonPreferenceBinding(LinearLayout rootView, Button preferenceButton, TextView summary, TextView title, LinearLayout widgetFrame) {
        this.rootView = rootView;
        this.preferenceButton = preferenceButton;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ButtonPreferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonPreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the result is the new root; attaching, if asked, follows
        // as a separate addView call that requires a non-null parent.
        View root = inflater.inflate(R.layout.button_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonPreferenceBinding bind(View rootView) {
        int id = R.id.preference_button;
        Button preferenceButton = rootView.findViewById(R.id.preference_button);
        if (preferenceButton != null) {
            // From here on the IDs come from the platform namespace, so getResourceName below
            // yields an android-qualified name when one of these views is missing.
            id = android.R.id.summary;
            TextView summary = rootView.findViewById(android.R.id.summary);
            if (summary != null) {
                id = android.R.id.title;
                TextView title = rootView.findViewById(android.R.id.title);
                if (title != null) {
                    id = android.R.id.widget_frame;
                    LinearLayout widgetFrame = rootView.findViewById(android.R.id.widget_frame);
                    if (widgetFrame != null) {
                        // widget_frame is assigned to a LinearLayout variable, so a layout that
                        // gives it another view type fails with ClassCastException, as does a root
                        // that is not a LinearLayout.
                        return new ButtonPreferenceBinding((LinearLayout) rootView, preferenceButton, summary, title, widgetFrame);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
