/*
 * Binds the search screen layout: a back text view, two RecyclerViews, a search engine image and a
 * SearchView, with the root ConstraintLayout also exposed as xMain. inflate creates the tree from
 * the layout resource and passes it to bind. bind resolves five children by id in a fixed order
 * and returns a binding only if every one is present; otherwise it throws with the name of the
 * first missing id.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is declared as a plain TextView, so any TextView subclass found under x_back is
   * accepted.
   */
  @NonNull
  public final TextView xBack;

  @NonNull
  public final ConstraintLayout xMain;

  @NonNull
  public final RecyclerView xSearchAppsRv;

  @NonNull
  public final AppCompatImageView xSearchEngine;

  @NonNull
  public final RecyclerView xSearchRv;

  @NonNull
  public final SearchView xSearchView;

  private SearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView xBack,
      @NonNull ConstraintLayout xMain, @NonNull RecyclerView xSearchAppsRv,
      @NonNull AppCompatImageView xSearchEngine, @NonNull RecyclerView xSearchRv,
      @NonNull SearchView xSearchView) {
    this.rootView = rootView;
    this.xBack = xBack;
    this.xMain = xMain;
    this.xSearchAppsRv = xSearchAppsRv;
    this.xSearchEngine = xSearchEngine;
    this.xSearchRv = xSearchRv;
    this.xSearchView = xSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so an optional parent can supply layout params. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.x_back;
      TextView xBack = ViewBindings.findChildViewById(rootView, id);
      if (xBack == null) {
        break missingId;
      }

      // xMain is the root itself, taken by cast rather than searched for among the children, so it
      // needs no null check. getRoot and xMain return the same object.
      ConstraintLayout xMain = (ConstraintLayout) rootView;

      id = R.id.x_search_apps_rv;
      // The lookup result is cast to the declared type at assignment. A view under this id that is
      // not a RecyclerView therefore fails with a ClassCastException, not the missing-view error.
      RecyclerView xSearchAppsRv = ViewBindings.findChildViewById(rootView, id);
      if (xSearchAppsRv == null) {
        break missingId;
      }

      id = R.id.x_search_engine;
      AppCompatImageView xSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (xSearchEngine == null) {
        break missingId;
      }

      id = R.id.x_search_rv;
      RecyclerView xSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (xSearchRv == null) {
        break missingId;
      }

      id = R.id.x_search_view;
      SearchView xSearchView = ViewBindings.findChildViewById(rootView, id);
      if (xSearchView == null) {
        break missingId;
      }

      return new SearchLayoutBinding((ConstraintLayout) rootView, xBack, xMain, xSearchAppsRv,
          xSearchEngine, xSearchRv, xSearchView);
    }
    // For example, if x_back is found but x_search_apps_rv is not, id was set to the apps list id
    // just before the break, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
