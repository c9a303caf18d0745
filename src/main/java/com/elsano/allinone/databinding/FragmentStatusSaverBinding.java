/*
 * Binds R.layout.fragment_status_saver, rooted at a CoordinatorLayout, to seven typed views,
 * including a MaterialToolbar, two RecyclerViews and a SwipeRefreshLayout. Callers either inflate,
 * which creates the tree and passes its root on, or call bind on an existing root. bind resolves
 * the views by id in a fixed order and builds the binding only if all seven are present. Fields
 * are final and never reassigned.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elsano.allinone.R;

public final class FragmentStatusSaverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar collapsetoolbar;

  @NonNull
  public final LinearLayout layoutNoStatusFound;

  @NonNull
  public final ImageButton menuStatus;

  @NonNull
  public final RecyclerView rvStatusSaver;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNostatus;

  @NonNull
  public final RecyclerView wallpaperCategories;

  private FragmentStatusSaverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar collapsetoolbar, @NonNull LinearLayout layoutNoStatusFound,
      @NonNull ImageButton menuStatus, @NonNull RecyclerView rvStatusSaver,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNostatus,
      @NonNull RecyclerView wallpaperCategories) {
    this.rootView = rootView;
    this.collapsetoolbar = collapsetoolbar;
    this.layoutNoStatusFound = layoutNoStatusFound;
    this.menuStatus = menuStatus;
    this.rvStatusSaver = rvStatusSaver;
    this.swipe = swipe;
    this.tvNostatus = tvNostatus;
    this.wallpaperCategories = wallpaperCategories;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the new root for bind. Attaching happens
    // only through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_status_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusSaverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.collapsetoolbar;
      // id is reassigned before each lookup, so after a break it names the view that failed, with
      // earlier views already found.
      MaterialToolbar collapsetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsetoolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoStatusFound;
      LinearLayout layoutNoStatusFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoStatusFound == null) {
        break missingId;
      }

      id = R.id.menu_status;
      ImageButton menuStatus = ViewBindings.findChildViewById(rootView, id);
      if (menuStatus == null) {
        break missingId;
      }

      id = R.id.rv_status_saver;
      RecyclerView rvStatusSaver = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusSaver == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_nostatus;
      TextView tvNostatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNostatus == null) {
        break missingId;
      }

      id = R.id.wallpaper_categories;
      RecyclerView wallpaperCategories = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCategories == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the root to be a CoordinatorLayout.
      return new FragmentStatusSaverBinding((CoordinatorLayout) rootView, collapsetoolbar,
          layoutNoStatusFound, menuStatus, rvStatusSaver, swipe, tvNostatus, wallpaperCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_nostatus is missing, the message names tv_nostatus, and wallpaper_categories
    // is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
