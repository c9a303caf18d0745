/*
 * Binds R.layout.fragment_web_appps, rooted at a CoordinatorLayout, to its views, including four
 * RecyclerViews and two included sub-layouts that get their own bindings. bind finds each view by
 * id in a fixed order. For each include it finds the include's root as a plain View and wraps it
 * with AllappCategoryModelBinding.bind or SearchBarLayoutBinding.bind. The root itself is also
 * exposed as mainLayout without a lookup. The binding is built only when every lookup succeeds,
 * and its fields are final once the private constructor sets them.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elsano.allinone.R;

public final class FragmentWebApppsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView appCategories;

  @NonNull
  public final MaterialToolbar collapsetoolbar;

  @NonNull
  public final Button inviteBtn;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView nscrollview;

  @NonNull
  public final RecyclerView recyclerviewApps;

  @NonNull
  public final RecyclerView recyclerviewSmartapps;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppCompatTextView xEmptyMyapps;

  @NonNull
  public final AllappCategoryModelBinding xIncludeTitle;

  @NonNull
  public final RecyclerView xMyApps;

  @NonNull
  public final LinearLayoutCompat xProgressLayout;

  @NonNull
  public final SearchBarLayoutBinding xSearchBar;

  private FragmentWebApppsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView appCategories, @NonNull MaterialToolbar collapsetoolbar,
      @NonNull Button inviteBtn, @NonNull CoordinatorLayout mainLayout,
      @NonNull NestedScrollView nscrollview, @NonNull RecyclerView recyclerviewApps,
      @NonNull RecyclerView recyclerviewSmartapps, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull AppCompatTextView xEmptyMyapps,
      @NonNull AllappCategoryModelBinding xIncludeTitle, @NonNull RecyclerView xMyApps,
      @NonNull LinearLayoutCompat xProgressLayout, @NonNull SearchBarLayoutBinding xSearchBar) {
    this.rootView = rootView;
    this.appCategories = appCategories;
    this.collapsetoolbar = collapsetoolbar;
    this.inviteBtn = inviteBtn;
    this.mainLayout = mainLayout;
    this.nscrollview = nscrollview;
    this.recyclerviewApps = recyclerviewApps;
    this.recyclerviewSmartapps = recyclerviewSmartapps;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.xEmptyMyapps = xEmptyMyapps;
    this.xIncludeTitle = xIncludeTitle;
    this.xMyApps = xMyApps;
    this.xProgressLayout = xProgressLayout;
    this.xSearchBar = xSearchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebApppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebApppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_web_appps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebApppsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.app_categories;
      RecyclerView appCategories = ViewBindings.findChildViewById(rootView, id);
      if (appCategories == null) {
        break missingId;
      }

      id = R.id.collapsetoolbar;
      MaterialToolbar collapsetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsetoolbar == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      Button inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only descendants and this view
      // is the root itself. It is taken by cast and cannot be missing.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.nscrollview;
      NestedScrollView nscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nscrollview == null) {
        break missingId;
      }

      id = R.id.recyclerview_apps;
      RecyclerView recyclerviewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewApps == null) {
        break missingId;
      }

      id = R.id.recyclerview_smartapps;
      RecyclerView recyclerviewSmartapps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSmartapps == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.x_empty_myapps;
      AppCompatTextView xEmptyMyapps = ViewBindings.findChildViewById(rootView, id);
      if (xEmptyMyapps == null) {
        break missingId;
      }

      id = R.id.x_include_title;
      // The include is found as a plain View because only its root is needed here. Its inner views
      // are bound by the nested bind call below.
      View xIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (xIncludeTitle == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if a later view is missing, this nested binding
      // is built and then dropped when the exception is thrown.
      AllappCategoryModelBinding binding_xIncludeTitle = AllappCategoryModelBinding.bind(xIncludeTitle);

      id = R.id.x_my_apps;
      RecyclerView xMyApps = ViewBindings.findChildViewById(rootView, id);
      if (xMyApps == null) {
        break missingId;
      }

      id = R.id.x_progress_layout;
      LinearLayoutCompat xProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (xProgressLayout == null) {
        break missingId;
      }

      id = R.id.x_search_bar;
      View xSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (xSearchBar == null) {
        break missingId;
      }
      // Last step before construction, reached only after x_my_apps and x_progress_layout were
      // found.
      SearchBarLayoutBinding binding_xSearchBar = SearchBarLayoutBinding.bind(xSearchBar);

      // rootView and mainLayout are passed as the same object, and the two include fields receive
      // the nested bindings, not raw views.
      return new FragmentWebApppsBinding((CoordinatorLayout) rootView, appCategories,
          collapsetoolbar, inviteBtn, mainLayout, nscrollview, recyclerviewApps,
          recyclerviewSmartapps, textView8, textView9, xEmptyMyapps, binding_xIncludeTitle,
          xMyApps, xProgressLayout, binding_xSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if x_search_bar is absent, id holds R.id.x_search_bar at the break and
    // SearchBarLayoutBinding.bind is never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
