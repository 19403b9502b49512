/*
 * Binds the search bar layout: a RelativeLayout root that also serves as the search plate, a clear
 * button and an edit text. Both inflate overloads load super_bar and pass its root to bind. bind
 * finds the two children by id and throws, naming the first one absent.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnenia.freerdpcore.R;

public final class SuperBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearSearchBtn;

  @NonNull
  public final RelativeLayout searchPlate;

  @NonNull
  public final EditText superBarEditText;

  private SuperBarBinding(@NonNull RelativeLayout rootView, @NonNull Button clearSearchBtn,
      @NonNull RelativeLayout searchPlate, @NonNull EditText superBarEditText) {
    this.rootView = rootView;
    this.clearSearchBtn = clearSearchBtn;
    this.searchPlate = searchPlate;
    this.superBarEditText = superBarEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters and attaches afterwards, so bind
    // always receives the bar's own root.
    View root = inflater.inflate(R.layout.super_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clear_search_btn;
      // The button is looked up first, so when both children are missing the exception names
      // clear_search_btn.
      Button clearSearchBtn = rootView.findViewById(id);
      if (clearSearchBtn == null) {
        break missingId;
      }

      // The root view itself is the search plate.
      RelativeLayout searchPlate = (RelativeLayout) rootView;

      id = R.id.superBarEditText;
      EditText superBarEditText = rootView.findViewById(id);
      if (superBarEditText == null) {
        break missingId;
      }

      // getRoot and searchPlate return the same RelativeLayout, so layout changes made through
      // either affect the whole bar.
      return new SuperBarBinding((RelativeLayout) rootView, clearSearchBtn, searchPlate,
          superBarEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
