/*
 * Binds a layout whose RelativeLayout root holds a single ListView found by id. Both inflate
 * overloads end in bind, which either returns the binding or throws NullPointerException carrying
 * the resource name of the absent id.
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

public final class SelectDeptLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView idTree;

  private SelectDeptLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ListView idTree) {
    this.rootView = rootView;
    this.idTree = idTree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind to search, with
    // parent used only for layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_dept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeptLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.id_tree;
      // If the view with this id is not a ListView, this line throws ClassCastException. Only a
      // missing view takes the break.
      ListView idTree = rootView.findViewById(id);
      if (idTree == null) {
        break missingId;
      }

      // The root is cast only after the list was found, so a root of another class throws
      // ClassCastException here.
      return new SelectDeptLayoutBinding((RelativeLayout) rootView, idTree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
