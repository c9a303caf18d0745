/*
 * Holds typed references to the views of R.layout.fragment_feed, whose root is a
 * CoordinatorLayout. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up nine descendant views by id in a fixed order and builds an instance only when all nine
 * are found; otherwise it throws before any instance exists. Every field is final and set once by
 * the private constructor, so a returned binding always refers to the views found at bind time.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.elsano.allinone.R;
import com.elsano.allinone.models.CustomSwipeRefresh;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup chipGroupCat;

  @NonNull
  public final CollapsingToolbarLayout collapsetoolbar;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton menuStatus;

  @NonNull
  public final RecyclerView rvStatusSaver;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final CustomSwipeRefresh swipe;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RecyclerView whatsappStatusRv;

  private FragmentFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull ChipGroup chipGroupCat,
      @NonNull CollapsingToolbarLayout collapsetoolbar,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageButton menuStatus,
      @NonNull RecyclerView rvStatusSaver, @NonNull ShimmerFrameLayout shimmer,
      @NonNull CustomSwipeRefresh swipe, @NonNull TextView textView6,
      @NonNull RecyclerView whatsappStatusRv) {
    this.rootView = rootView;
    this.chipGroupCat = chipGroupCat;
    this.collapsetoolbar = collapsetoolbar;
    this.horizontalScrollView = horizontalScrollView;
    this.menuStatus = menuStatus;
    this.rvStatusSaver = rvStatusSaver;
    this.shimmer = shimmer;
    this.swipe = swipe;
    this.textView6 = textView6;
    this.whatsappStatusRv = whatsappStatusRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, while a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.chip_group_cat;
      // findChildViewById searches only below rootView. id is set before each lookup so that, at a
      // break, it still names the view that was not found.
      ChipGroup chipGroupCat = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCat == null) {
        break missingId;
      }

      id = R.id.collapsetoolbar;
      CollapsingToolbarLayout collapsetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsetoolbar == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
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

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swipe;
      CustomSwipeRefresh swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.whatsapp_status_rv;
      RecyclerView whatsappStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatusRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // CoordinatorLayout.
      return new FragmentFeedBinding((CoordinatorLayout) rootView, chipGroupCat, collapsetoolbar,
          horizontalScrollView, menuStatus, rvStatusSaver, shimmer, swipe, textView6,
          whatsappStatusRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if chip_group_cat is found but collapsetoolbar is not, id holds
    // R.id.collapsetoolbar and the later seven views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
