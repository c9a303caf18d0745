/*
 * Binds the deals_fragment layout: a ConstraintLayout root holding a card, a NestedWebView, a
 * progress bar and a loading layout. bind checks the four children in a fixed order and stops at
 * the first one absent, so only that ID appears in the exception. Otherwise all five references
 * are captured in one immutable holder, exposed through getRoot and the public fields.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;
import com.elsano.allinone.models.NestedWebView;

public final class DealsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, so cLayout and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final CardView cardDeals;

  @NonNull
  public final NestedWebView dealsBrowser;

  @NonNull
  public final ProgressBar dealsProgress;

  @NonNull
  public final LinearLayout offerLoadingLayout;

  private DealsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull CardView cardDeals,
      @NonNull NestedWebView dealsBrowser, @NonNull ProgressBar dealsProgress,
      @NonNull LinearLayout offerLoadingLayout) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.cardDeals = cardDeals;
    this.dealsBrowser = dealsBrowser;
    this.dealsProgress = dealsProgress;
    this.offerLoadingLayout = offerLoadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.card_deals;
      CardView cardDeals = ViewBindings.findChildViewById(rootView, id);
      if (cardDeals == null) {
        break missingId;
      }

      id = R.id.dealsBrowser;
      NestedWebView dealsBrowser = ViewBindings.findChildViewById(rootView, id);
      if (dealsBrowser == null) {
        break missingId;
      }

      id = R.id.deals_progress;
      ProgressBar dealsProgress = ViewBindings.findChildViewById(rootView, id);
      if (dealsProgress == null) {
        break missingId;
      }

      id = R.id.offer_loading_layout;
      LinearLayout offerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLoadingLayout == null) {
        break missingId;
      }

      return new DealsFragmentBinding((ConstraintLayout) rootView, cLayout, cardDeals, dealsBrowser,
          dealsProgress, offerLoadingLayout);
    }
    // Example: with card_deals and dealsBrowser present but deals_progress absent, the block exits
    // at the third check and the message names deals_progress; offer_loading_layout is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
