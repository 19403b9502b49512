/*
 * Binds a session screen whose RelativeLayout root holds two KeyboardViews, five ImageViews, zoom
 * controls, and the presentation package's floating menu, pointer, two-dimensional scroll, session
 * and touch-pointer views. Both inflate overloads end in bind, which resolves thirteen children by
 * id in a fixed order and builds the binding only when all are present. Otherwise it throws
 * NullPointerException naming the first absent id, and the fields never change after construction.
 */
package com.welnenia.freerdpcore.databinding;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.presentation.FloatingMenu;
import com.welnenia.freerdpcore.presentation.PointerView;
import com.welnenia.freerdpcore.presentation.ScrollView2D;
import com.welnenia.freerdpcore.presentation.SessionView2;
import com.welnenia.freerdpcore.presentation.TouchPointerView2;

public final class SessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyboardView extendedKeyboard;

  @NonNull
  public final KeyboardView extendedKeyboardHeader;

  @NonNull
  public final FloatingMenu floating;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgDisclose;

  @NonNull
  public final ImageView imgExtKeyboard;

  @NonNull
  public final ImageView imgKeyboard;

  @NonNull
  public final ImageView imgPointer;

  @NonNull
  public final PointerView pointerView;

  /**
   * Set by bind to the root view itself rather than found by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout sessionRootView;

  @NonNull
  public final ScrollView2D sessionScrollView;

  @NonNull
  public final SessionView2 sessionView2;

  @NonNull
  public final TouchPointerView2 touchPointerView;

  @NonNull
  public final ZoomControls zoomControls;

  /**
   * Only bind calls this, after all views were found. Five ImageView parameters sit next to each
   * other, so the order must match the call in bind, since swapped arguments still compile.
   */
  private SessionBinding(@NonNull RelativeLayout rootView, @NonNull KeyboardView extendedKeyboard,
      @NonNull KeyboardView extendedKeyboardHeader, @NonNull FloatingMenu floating,
      @NonNull ImageView imageView3, @NonNull ImageView imgDisclose,
      @NonNull ImageView imgExtKeyboard, @NonNull ImageView imgKeyboard,
      @NonNull ImageView imgPointer, @NonNull PointerView pointerView,
      @NonNull RelativeLayout sessionRootView, @NonNull ScrollView2D sessionScrollView,
      @NonNull SessionView2 sessionView2, @NonNull TouchPointerView2 touchPointerView,
      @NonNull ZoomControls zoomControls) {
    this.rootView = rootView;
    this.extendedKeyboard = extendedKeyboard;
    this.extendedKeyboardHeader = extendedKeyboardHeader;
    this.floating = floating;
    this.imageView3 = imageView3;
    this.imgDisclose = imgDisclose;
    this.imgExtKeyboard = imgExtKeyboard;
    this.imgKeyboard = imgKeyboard;
    this.imgPointer = imgPointer;
    this.pointerView = pointerView;
    this.sessionRootView = sessionRootView;
    this.sessionScrollView = sessionScrollView;
    this.sessionView2 = sessionView2;
    this.touchPointerView = touchPointerView;
    this.zoomControls = zoomControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_ attributes yield no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root and not parent, which is
    // what bind must search. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each typed lookup throws ClassCastException when the view under that id has an unrelated
      // class. Only a view that is not found leads to the missing-id message.
      id = R.id.extended_keyboard;
      KeyboardView extendedKeyboard = rootView.findViewById(id);
      if (extendedKeyboard == null) {
        break missingId;
      }

      id = R.id.extended_keyboard_header;
      KeyboardView extendedKeyboardHeader = rootView.findViewById(id);
      if (extendedKeyboardHeader == null) {
        break missingId;
      }

      id = R.id.floating;
      FloatingMenu floating = rootView.findViewById(id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgDisclose;
      ImageView imgDisclose = rootView.findViewById(id);
      if (imgDisclose == null) {
        break missingId;
      }

      id = R.id.imgExtKeyboard;
      ImageView imgExtKeyboard = rootView.findViewById(id);
      if (imgExtKeyboard == null) {
        break missingId;
      }

      id = R.id.imgKeyboard;
      ImageView imgKeyboard = rootView.findViewById(id);
      if (imgKeyboard == null) {
        break missingId;
      }

      id = R.id.imgPointer;
      ImageView imgPointer = rootView.findViewById(id);
      if (imgPointer == null) {
        break missingId;
      }

      id = R.id.pointerView;
      PointerView pointerView = rootView.findViewById(id);
      if (pointerView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so id still holds the pointerView value. A
      // root that is not a RelativeLayout throws ClassCastException here, before the scroll,
      // session, touch-pointer and zoom lookups.
      RelativeLayout sessionRootView = (RelativeLayout) rootView;

      id = R.id.sessionScrollView;
      ScrollView2D sessionScrollView = rootView.findViewById(id);
      if (sessionScrollView == null) {
        break missingId;
      }

      id = R.id.sessionView2;
      SessionView2 sessionView2 = rootView.findViewById(id);
      if (sessionView2 == null) {
        break missingId;
      }

      id = R.id.touchPointerView;
      TouchPointerView2 touchPointerView = rootView.findViewById(id);
      if (touchPointerView == null) {
        break missingId;
      }

      id = R.id.zoomControls;
      ZoomControls zoomControls = rootView.findViewById(id);
      if (zoomControls == null) {
        break missingId;
      }

      return new SessionBinding((RelativeLayout) rootView, extendedKeyboard,
          extendedKeyboardHeader, floating, imageView3, imgDisclose, imgExtKeyboard, imgKeyboard,
          imgPointer, pointerView, sessionRootView, sessionScrollView, sessionView2,
          touchPointerView, zoomControls);
    }
    // Reached only through a break; id names the first failed lookup. For example, if
    // imgExtKeyboard is absent, the pass stops there and zoomControls is never looked up, so only
    // imgExtKeyboard appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
