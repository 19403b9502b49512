/*
 * Binds a LinearLayout-rooted form to its domain, password and username text fields. Inflation
 * delegates to bind. bind looks up the three fields in that order and either returns a binding
 * with all of them set or throws a NullPointerException naming the first absent ID.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welnenia.freerdpcore.R;

public final class CredentialsBinding implements ViewBinding {
    public final EditText editTextDomain;
    public final EditText editTextPassword;
    public final EditText editTextUsername;
    private final LinearLayout rootView;

    private CredentialsBinding(LinearLayout rootView, EditText editTextDomain, EditText editTextPassword, EditText editTextUsername) {
        this.rootView = rootView;
        this.editTextDomain = editTextDomain;
        this.editTextPassword = editTextPassword;
        this.editTextUsername = editTextUsername;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CredentialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CredentialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.credentials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CredentialsBinding bind(View rootView) {
        // id is advanced before each lookup; for example, with editTextDomain present and
        // editTextPassword absent, the chain exits with id equal to R.id.editTextPassword, which
        // the error message then names.
        int id = R.id.editTextDomain;
        EditText editTextDomain = rootView.findViewById(R.id.editTextDomain);
        if (editTextDomain != null) {
            id = R.id.editTextPassword;
            EditText editTextPassword = rootView.findViewById(R.id.editTextPassword);
            if (editTextPassword != null) {
                id = R.id.editTextUsername;
                EditText editTextUsername = rootView.findViewById(R.id.editTextUsername);
                if (editTextUsername != null) {
                    // Reached only when all three lookups succeeded; the cast assumes a
                    // LinearLayout root.
                    return new CredentialsBinding((LinearLayout) rootView, editTextDomain, editTextPassword, editTextUsername);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
