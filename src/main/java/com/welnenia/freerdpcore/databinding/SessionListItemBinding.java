/*
 * Wraps an inflated session list row, a TwoLineListItem holding a disconnect button, a screenshot
 * image and two text views, so callers reach each child through a final field instead of repeated
 * lookups. Both inflate overloads load the session_list_item layout and hand its root to bind.
 * bind looks up every child by id and builds the binding only when all of them are found.
 */
package com.welnenia.freerdpcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnenia.freerdpcore.R;

/**
 * Instances come only from bind, so every public field holds a view that was found under the root.
 */
public final class SessionListItemBinding implements ViewBinding {
  @NonNull
  private final TwoLineListItem rootView;

  @NonNull
  public final ImageButton sessionDisconnect;

  @NonNull
  public final ImageView sessionScreenshot;

  @NonNull
  public final TextView sessionText1;

  @NonNull
  public final TextView sessionText2;

  private SessionListItemBinding(@NonNull TwoLineListItem rootView,
      @NonNull ImageButton sessionDisconnect, @NonNull ImageView sessionScreenshot,
      @NonNull TextView sessionText1, @NonNull TextView sessionText2) {
    this.rootView = rootView;
    this.sessionDisconnect = sessionDisconnect;
    this.sessionScreenshot = sessionScreenshot;
    this.sessionText1 = sessionText1;
    this.sessionText2 = sessionText2;
  }

  @Override
  @NonNull
  public TwoLineListItem getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater take layout parameters from it.
    // Attaching happens separately afterwards, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If, say, both text views are missing, id holds session_text1
    // when the block is left, and only that name appears in the exception.
    missingId: {
      id = R.id.session_disconnect;
      ImageButton sessionDisconnect = rootView.findViewById(id);
      if (sessionDisconnect == null) {
        break missingId;
      }

      id = R.id.session_screenshot;
      ImageView sessionScreenshot = rootView.findViewById(id);
      if (sessionScreenshot == null) {
        break missingId;
      }

      id = R.id.session_text1;
      TextView sessionText1 = rootView.findViewById(id);
      if (sessionText1 == null) {
        break missingId;
      }

      id = R.id.session_text2;
      TextView sessionText2 = rootView.findViewById(id);
      if (sessionText2 == null) {
        break missingId;
      }

      // The root is cast without a check: a view that is not a TwoLineListItem fails here with a
      // ClassCastException even when all four children exist.
      return new SessionListItemBinding((TwoLineListItem) rootView, sessionDisconnect,
          sessionScreenshot, sessionText1, sessionText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
