/*
 * Holds typed references to the root LinearLayout and the single WebView of the about layout,
 * built either by inflating that layout or by binding a view that is already inflated. Both
 * inflate overloads end in bind, which looks up the WebView by ID and throws if it is absent.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.welnenia.freerdpcore.R;

public final class ActivityAboutBinding implements ViewBinding {
    public final WebView activityAboutWebview;
    private final LinearLayout rootView;

    private ActivityAboutBinding(LinearLayout rootView, WebView activityAboutWebview) {
        this.rootView = rootView;
        this.activityAboutWebview = activityAboutWebview;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the new root rather
        // than parent; when asked, the root is added to parent by hand just below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        WebView activityAboutWebview = rootView.findViewById(R.id.activity_about_webview);
        if (activityAboutWebview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.activity_about_webview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityAboutBinding((LinearLayout) rootView, activityAboutWebview);
    }
}
