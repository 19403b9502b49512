/*
 * Array adapter of bookmarks whose rows show label and hostname and carry a tag holding the string
 * to connect with. Stored bookmarks are tagged with their manual reference and anything else with
 * its hostname, so a click handler can read the tag without knowing the item type.
 */
package com.welnenia.freerdpcore.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.welnenia.freerdpcore.databinding.BookmarkListItemBinding;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.ConnectionReference;

import java.util.List;

public class BookmarkArrayAdapter extends ArrayAdapter<BookmarkBase> {
    public BookmarkArrayAdapter(Context context, int resource, List<BookmarkBase> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookmarkListItemBinding binding = convertView == null
                ? BookmarkListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : BookmarkListItemBinding.bind(convertView);
        BookmarkBase bookmark = getItem(position);
        binding.bookmarkText1.setText(bookmark.getLabel());
        binding.bookmarkText2.setText(bookmark.getHostname());
        // Id 7 gives "MBMID:7"; a history item with id 0 gives its hostname.
        binding.getRoot().setTag(bookmark.getId() > 0
                ? ConnectionReference.getManualBookmarkReference(bookmark.getId())
                : bookmark.getHostname());
        return binding.getRoot();
    }

    public void replaceItems(List<BookmarkBase> items) {
        // clear and addAll each notify observers while notify-on-change is on.
        clear();
        addAll(items);
    }

    /**
     * Removes only the first item with that id and does nothing when none matches; getItem returns
     * a BookmarkBase, so the inner call resolves to the inherited remove of an item.
     */
    public void remove(long id) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getId() == id) {
                remove(getItem(i));
                return;
            }
        }
    }
}
