/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes no child views, so bind
 * only checks that a root was given and then casts it.
 */
package com.welnenia.freerdpcore.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.welnenia.freerdpcore.R;

public final class ContentCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ContentCodeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContentCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentCodeBinding bind(View rootView) {
        // Unlike the other bindings, there are no ID lookups here; a null rootView throws a
        // NullPointerException whose message is just the parameter name, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        if (rootView != null) {
            return new ContentCodeBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
