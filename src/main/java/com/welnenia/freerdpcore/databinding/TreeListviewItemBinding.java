/*
 * Binds one row of a tree list: a RelativeLayout root holding a node icon, a node label and a
 * confirm container (a LinearLayout). Both inflate overloads load tree_listview_item and pass the
 * root to bind. bind resolves the three children by id in order and returns the binding, or throws
 * a NullPointerException carrying the resource name of the first missing one.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnenia.freerdpcore.R;

public final class TreeListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idConfirm;

  @NonNull
  public final ImageView idTreenodeIcon;

  @NonNull
  public final TextView idTreenodeLabel;

  private TreeListviewItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idConfirm,
      @NonNull ImageView idTreenodeIcon, @NonNull TextView idTreenodeLabel) {
    this.rootView = rootView;
    this.idConfirm = idConfirm;
    this.idTreenodeIcon = idTreenodeIcon;
    this.idTreenodeLabel = idTreenodeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_listview_item, parent, false);
    if (attachToParent) {
      // The row is added only after inflating with attach set to false, so the value given to bind
      // is the row root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeListviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_confirm;
      LinearLayout idConfirm = rootView.findViewById(id);
      if (idConfirm == null) {
        break missingId;
      }

      id = R.id.id_treenode_icon;
      ImageView idTreenodeIcon = rootView.findViewById(id);
      if (idTreenodeIcon == null) {
        break missingId;
      }

      id = R.id.id_treenode_label;
      TextView idTreenodeLabel = rootView.findViewById(id);
      if (idTreenodeLabel == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException after all three lookups succeed.
      return new TreeListviewItemBinding((RelativeLayout) rootView, idConfirm, idTreenodeIcon,
          idTreenodeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
