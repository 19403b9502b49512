/*
 * Binds a RelativeLayout root that holds a ListView and an included bar, whose own binding comes
 * from SuperBarBinding.bind. Both inflate overloads end in bind. bind checks the list first, then
 * finds the bar's root and delegates to the nested binding. Anything SuperBarBinding.bind throws
 * propagates unchanged out of this bind.
 */
package com.welnenia.freerdpcore.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welnenia.freerdpcore.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewBookmarks;

  @NonNull
  public final SuperBarBinding superBar;

  private HomeBinding(@NonNull RelativeLayout rootView, @NonNull ListView listViewBookmarks,
      @NonNull SuperBarBinding superBar) {
    this.rootView = rootView;
    this.listViewBookmarks = listViewBookmarks;
    this.superBar = superBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listViewBookmarks;
      ListView listViewBookmarks = rootView.findViewById(id);
      if (listViewBookmarks == null) {
        break missingId;
      }

      id = R.id.superBar;
      // Looked up as a plain View because only its presence is checked here. The view is then
      // handed to SuperBarBinding.bind, whose result becomes the superBar field.
      View superBar = rootView.findViewById(id);
      if (superBar == null) {
        break missingId;
      }
      SuperBarBinding binding_superBar = SuperBarBinding.bind(superBar);

      return new HomeBinding((RelativeLayout) rootView, listViewBookmarks, binding_superBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
