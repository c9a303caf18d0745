/*
 * Binds the fragment_browser layout: a CoordinatorLayout root with a progress bar, a
 * NestedWebView, an error layout with a retry button, and an included search bar. bind finds each
 * child in order, wraps the search bar view in its own SearchBarLayoutBinding, and throws on the
 * first missing ID. Callers reach search bar children through xSearchBar rather than through
 * fields here.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elsano.allinone.R;
import com.elsano.allinone.models.NestedWebView;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, set from the cast root.
   */
  @NonNull
  public final CoordinatorLayout fl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedWebView wvBrowser;

  @NonNull
  public final LinearLayoutCompat xErrorLayout;

  @NonNull
  public final MaterialButton xRetry;

  /**
   * A nested binding built from the view found under x_search_bar, not a view itself.
   */
  @NonNull
  public final SearchBarLayoutBinding xSearchBar;

  private FragmentBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fl, @NonNull ProgressBar progressBar,
      @NonNull NestedWebView wvBrowser, @NonNull LinearLayoutCompat xErrorLayout,
      @NonNull MaterialButton xRetry, @NonNull SearchBarLayoutBinding xSearchBar) {
    this.rootView = rootView;
    this.fl = fl;
    this.progressBar = progressBar;
    this.wvBrowser = wvBrowser;
    this.xErrorLayout = xErrorLayout;
    this.xRetry = xRetry;
    this.xSearchBar = xSearchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException first.
      CoordinatorLayout fl = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wvBrowser;
      NestedWebView wvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (wvBrowser == null) {
        break missingId;
      }

      id = R.id.x_error_layout;
      LinearLayoutCompat xErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (xErrorLayout == null) {
        break missingId;
      }

      id = R.id.x_retry;
      MaterialButton xRetry = ViewBindings.findChildViewById(rootView, id);
      if (xRetry == null) {
        break missingId;
      }

      id = R.id.x_search_bar;
      // Looked up as a plain View because only its presence is checked here; typing is left to
      // SearchBarLayoutBinding.bind.
      View xSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (xSearchBar == null) {
        break missingId;
      }
      // Runs only after x_search_bar is confirmed present, so a missing include is reported here
      // by its ID. Any exception from the nested bind propagates out of this method uncaught.
      SearchBarLayoutBinding binding_xSearchBar = SearchBarLayoutBinding.bind(xSearchBar);

      return new FragmentBrowserBinding((CoordinatorLayout) rootView, fl, progressBar, wvBrowser,
          xErrorLayout, xRetry, binding_xSearchBar);
    }
    // Example: with progressBar and wvBrowser present but x_error_layout absent, the message names
    // x_error_layout and x_retry is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
