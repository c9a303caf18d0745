/*
 * Binds R.layout.fragment_games, rooted at a CoordinatorLayout, to five typed fields: a
 * NestedScrollView, a TextView, a RecyclerView, a ViewPager and a LinearLayoutCompat. inflate
 * creates the view tree and passes its root to bind. bind resolves each field by id and returns
 * the binding only when all five exist. The private constructor stores them in final fields.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elsano.allinone.R;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView cLayout;

  @NonNull
  public final TextView moreGames;

  @NonNull
  public final RecyclerView recyclerviewGames;

  @NonNull
  public final ViewPager slider;

  @NonNull
  public final LinearLayoutCompat xProgressLayout;

  private FragmentGamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView cLayout, @NonNull TextView moreGames,
      @NonNull RecyclerView recyclerviewGames, @NonNull ViewPager slider,
      @NonNull LinearLayoutCompat xProgressLayout) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.moreGames = moreGames;
    this.recyclerviewGames = recyclerviewGames;
    this.slider = slider;
    this.xProgressLayout = xProgressLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs. Attaching,
    // when asked, is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cLayout;
      // The lookup order, cLayout first and x_progress_layout last, decides which id is reported
      // when several views are missing.
      NestedScrollView cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.more_games;
      TextView moreGames = ViewBindings.findChildViewById(rootView, id);
      if (moreGames == null) {
        break missingId;
      }

      id = R.id.recyclerview_games;
      RecyclerView recyclerviewGames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGames == null) {
        break missingId;
      }

      id = R.id.slider;
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.x_progress_layout;
      LinearLayoutCompat xProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (xProgressLayout == null) {
        break missingId;
      }

      // Reaching here means all five lookups returned views, so every @NonNull constructor
      // argument holds. The cast needs the layout root to be a CoordinatorLayout.
      return new FragmentGamesBinding((CoordinatorLayout) rootView, cLayout, moreGames,
          recyclerviewGames, slider, xProgressLayout);
    }
    // Gives the full resource name, in the form "com.elsano.allinone:id/slider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
