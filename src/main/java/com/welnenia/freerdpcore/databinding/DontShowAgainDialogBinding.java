/*
 * Gives typed access to a layout whose root is a LinearLayout holding a CheckBox and a TextView.
 * Both inflate overloads end in bind, and bind can also be called on a view inflated elsewhere.
 * bind looks each child up by id and returns a binding only when every child is present.
 */
package com.welnenia.freerdpcore.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;

public final class DontShowAgainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView message;

  private DontShowAgainDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DontShowAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DontShowAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, so bind searches the new tree while the parent still supplies layout params.
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dont_show_again_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DontShowAgainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a root that is not a LinearLayout
      // fails here with ClassCastException and not with the missing-id message.
      return new DontShowAgainDialogBinding((LinearLayout) rootView, checkBox, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
