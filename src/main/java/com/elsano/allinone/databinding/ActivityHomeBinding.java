/*
 * View binding for the home screen layout. bind looks up each required child by id and stores it
 * in a public final field; it fails at once with the resource name of the first child that is
 * missing. The include is bound through DownloadUpdateStatusBinding.bind, so a child missing
 * inside it fails there too. Both inflate overloads only inflate the layout and delegate to bind.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elsano.allinone.R;

/**
 * Holds the views of R.layout.activity_home. The update banner include is exposed as its own
 * binding, xIncludeDownloadUpdateStatus.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contain;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Typed binding for the included layout rather than a plain View, giving direct access to the
   * include's children.
   */
  @NonNull
  public final DownloadUpdateStatusBinding xIncludeDownloadUpdateStatus;

  @NonNull
  public final TextView xNetworkMonitorTv;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contain,
      @NonNull Toolbar mainToolbar, @NonNull BottomNavigationView navigation,
      @NonNull DownloadUpdateStatusBinding xIncludeDownloadUpdateStatus,
      @NonNull TextView xNetworkMonitorTv) {
    this.rootView = rootView;
    this.contain = contain;
    this.mainToolbar = mainToolbar;
    this.navigation = navigation;
    this.xIncludeDownloadUpdateStatus = xIncludeDownloadUpdateStatus;
    this.xNetworkMonitorTv = xNetworkMonitorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not applied until the
    // caller attaches the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Labeled block: any break skips the return and goes to the error path below, with id still
    // holding the id of the missing view.
    missingId: {
      id = R.id.contain;
      // findChildViewById searches the views below rootView. A view of another class with this id
      // makes the assignment throw ClassCastException.
      FrameLayout contain = ViewBindings.findChildViewById(rootView, id);
      if (contain == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Only checks that the include's root exists; the nested bind checks its children.
      id = R.id.x_include_download_update_status;
      View xIncludeDownloadUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (xIncludeDownloadUpdateStatus == null) {
        break missingId;
      }
      // If the nested bind finds a child missing, its own NullPointerException, naming the inner
      // id, propagates from here.
      DownloadUpdateStatusBinding binding_xIncludeDownloadUpdateStatus = DownloadUpdateStatusBinding.bind(xIncludeDownloadUpdateStatus);

      id = R.id.x_network_monitor_tv;
      TextView xNetworkMonitorTv = ViewBindings.findChildViewById(rootView, id);
      if (xNetworkMonitorTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, contain, mainToolbar, navigation,
          binding_xIncludeDownloadUpdateStatus, xNetworkMonitorTv);
    }
    // getResourceName gives the full name, for example "com.elsano.allinone:id/navigation" for a
    // missing navigation view, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
