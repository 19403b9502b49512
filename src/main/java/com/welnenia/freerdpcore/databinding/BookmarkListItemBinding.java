/*
 * Binds a list row whose root is a TwoLineListItem to its two icons and two text views. inflate
 * builds the row from its layout and hands it to bind. bind checks the four children in the order
 * icon1, icon2, text1, text2 and throws on the first one missing, so a returned binding never has
 * a null field.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import com.welnenia.freerdpcore.R;

public final class BookmarkListItemBinding implements ViewBinding {
    public final ImageView bookmarkIcon1;
    public final ImageView bookmarkIcon2;
    public final TextView bookmarkText1;
    public final TextView bookmarkText2;
    private final TwoLineListItem rootView;

    private BookmarkListItemBinding(TwoLineListItem rootView, ImageView bookmarkIcon1, ImageView bookmarkIcon2, TextView bookmarkText1, TextView bookmarkText2) {
        this.rootView = rootView;
        this.bookmarkIcon1 = bookmarkIcon1;
        this.bookmarkIcon2 = bookmarkIcon2;
        this.bookmarkText1 = bookmarkText1;
        this.bookmarkText2 = bookmarkText2;
    }

    @Override
    public TwoLineListItem getRoot() {
        return this.rootView;
    }

    public static BookmarkListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false sizes the root by the parent's layout rules but
     * leaves attaching to the caller; passing true adds it at once and needs a non-null parent.
     */
    public static BookmarkListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BookmarkListItemBinding bind(View rootView) {
        // id tracks the lookup in progress; if bookmark_text1 is missing after both icons were
        // found, the fall-through reports bookmark_text1.
        int id = R.id.bookmark_icon1;
        ImageView bookmarkIcon1 = rootView.findViewById(R.id.bookmark_icon1);
        if (bookmarkIcon1 != null) {
            id = R.id.bookmark_icon2;
            ImageView bookmarkIcon2 = rootView.findViewById(R.id.bookmark_icon2);
            if (bookmarkIcon2 != null) {
                id = R.id.bookmark_text1;
                TextView bookmarkText1 = rootView.findViewById(R.id.bookmark_text1);
                if (bookmarkText1 != null) {
                    id = R.id.bookmark_text2;
                    TextView bookmarkText2 = rootView.findViewById(R.id.bookmark_text2);
                    if (bookmarkText2 != null) {
                        // The cast requires the inflated root to be a TwoLineListItem.
                        return new BookmarkListItemBinding((TwoLineListItem) rootView, bookmarkIcon1, bookmarkIcon2, bookmarkText1, bookmarkText2);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
