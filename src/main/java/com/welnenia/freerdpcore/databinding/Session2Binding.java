/*
 * Binds the session screen layout: a RelativeLayout root holding three KeyboardViews, six
 * ImageViews, an ImageSwitcher, zoom controls, and the presentation package's pointer, scroll,
 * session and floating-menu views. Both inflate overloads end in bind, which resolves the sixteen
 * children by id in a fixed order. It builds the binding only after every lookup succeeds, and the
 * first absent id stops the pass and is reported by resource name. Every field is final and set
 * once in the private constructor.
 */
package com.welnenia.freerdpcore.databinding;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.presentation.FloatingMenu;
import com.welnenia.freerdpcore.presentation.PointerView;
import com.welnenia.freerdpcore.presentation.ScrollView2D2;
import com.welnenia.freerdpcore.presentation.SessionView2;
import com.welnenia.freerdpcore.presentation.TouchPointerView2;

public final class Session2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the sessionRootView field refers to this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyboardView extendedKeyboard;

  @NonNull
  public final KeyboardView extendedKeyboardHeader;

  @NonNull
  public final ImageView fixView;

  @NonNull
  public final FloatingMenu floating;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgDisclose;

  @NonNull
  public final ImageView imgKeyboard;

  @NonNull
  public final ImageView imgPointer;

  @NonNull
  public final ImageView imghelp;

  @NonNull
  public final KeyboardView passwordKeyboard;

  @NonNull
  public final PointerView pointerView;

  /**
   * Not found by id: bind sets it to the root view itself, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout sessionRootView;

  @NonNull
  public final ScrollView2D2 sessionScrollView2;

  @NonNull
  public final SessionView2 sessionView2;

  @NonNull
  public final TouchPointerView2 touchPointerView;

  @NonNull
  public final ZoomControls zoomControls;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   * Several parameters share the ImageView or KeyboardView type, so the argument order must match
   * the call in bind; a swap would still compile.
   */
  private Session2Binding(@NonNull RelativeLayout rootView, @NonNull KeyboardView extendedKeyboard,
      @NonNull KeyboardView extendedKeyboardHeader, @NonNull ImageView fixView,
      @NonNull FloatingMenu floating, @NonNull ImageSwitcher imageSwitcher,
      @NonNull ImageView imageView3, @NonNull ImageView imgDisclose, @NonNull ImageView imgKeyboard,
      @NonNull ImageView imgPointer, @NonNull ImageView imghelp,
      @NonNull KeyboardView passwordKeyboard, @NonNull PointerView pointerView,
      @NonNull RelativeLayout sessionRootView, @NonNull ScrollView2D2 sessionScrollView2,
      @NonNull SessionView2 sessionView2, @NonNull TouchPointerView2 touchPointerView,
      @NonNull ZoomControls zoomControls) {
    this.rootView = rootView;
    this.extendedKeyboard = extendedKeyboard;
    this.extendedKeyboardHeader = extendedKeyboardHeader;
    this.fixView = fixView;
    this.floating = floating;
    this.imageSwitcher = imageSwitcher;
    this.imageView3 = imageView3;
    this.imgDisclose = imgDisclose;
    this.imgKeyboard = imgKeyboard;
    this.imgPointer = imgPointer;
    this.imghelp = imghelp;
    this.passwordKeyboard = passwordKeyboard;
    this.pointerView = pointerView;
    this.sessionRootView = sessionRootView;
    this.sessionScrollView2 = sessionScrollView2;
    this.sessionView2 = sessionView2;
    this.touchPointerView = touchPointerView;
    this.zoomControls = zoomControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The override narrows the View return type of ViewBinding to RelativeLayout, the same object
    // sessionRootView holds.
    return rootView;
  }

  @NonNull
  public static Session2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Session2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind searches,
    // instead of the parent. Attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.session2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Session2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bind only looks views up and sets no listeners, adapters or content on them, so any setup
      // is left to the code that holds the binding.
      id = R.id.extended_keyboard;
      // Each lookup throws ClassCastException if the view under that id has another class. Only a
      // view that is not found reaches the missing-id message.
      KeyboardView extendedKeyboard = rootView.findViewById(id);
      if (extendedKeyboard == null) {
        break missingId;
      }

      id = R.id.extended_keyboard_header;
      KeyboardView extendedKeyboardHeader = rootView.findViewById(id);
      if (extendedKeyboardHeader == null) {
        break missingId;
      }

      id = R.id.fixView;
      ImageView fixView = rootView.findViewById(id);
      if (fixView == null) {
        break missingId;
      }

      id = R.id.floating;
      FloatingMenu floating = rootView.findViewById(id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher = rootView.findViewById(id);
      if (imageSwitcher == null) {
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

      id = R.id.imghelp;
      ImageView imghelp = rootView.findViewById(id);
      if (imghelp == null) {
        break missingId;
      }

      id = R.id.password_keyboard;
      KeyboardView passwordKeyboard = rootView.findViewById(id);
      if (passwordKeyboard == null) {
        break missingId;
      }

      id = R.id.pointerView;
      PointerView pointerView = rootView.findViewById(id);
      if (pointerView == null) {
        break missingId;
      }

      // The root doubles as sessionRootView without a lookup, so id keeps the pointerView value
      // here. A root that is not a RelativeLayout throws ClassCastException at this point, before
      // the remaining lookups run.
      RelativeLayout sessionRootView = (RelativeLayout) rootView;

      id = R.id.sessionScrollView2;
      ScrollView2D2 sessionScrollView2 = rootView.findViewById(id);
      if (sessionScrollView2 == null) {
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

      return new Session2Binding((RelativeLayout) rootView, extendedKeyboard,
          extendedKeyboardHeader, fixView, floating, imageSwitcher, imageView3, imgDisclose,
          imgKeyboard, imgPointer, imghelp, passwordKeyboard, pointerView, sessionRootView,
          sessionScrollView2, sessionView2, touchPointerView, zoomControls);
    }
    // Reached only by a break, with id holding the failed lookup. If imgKeyboard and zoomControls
    // were both absent, imgKeyboard is checked earlier and is the one named, in the
    // package:id/name form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
