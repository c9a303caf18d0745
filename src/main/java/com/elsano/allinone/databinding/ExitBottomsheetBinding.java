/*
 * Binds the exit_bottomsheet layout to typed fields: a LinearLayout root with an icon, a name, two
 * labels, two dividers and two option layouts. The inflate overloads inflate and defer to bind,
 * which resolves eight children in order and reports only the first one absent. Otherwise it
 * builds a holder whose fragmentHistoryMenuBottom field is the root itself.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class ExitBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsAppicon;

  @NonNull
  public final TextView bsAppname;

  @NonNull
  public final LinearLayout bsNo;

  @NonNull
  public final LinearLayout bsYes;

  /**
   * Typed as plain View, so a view of any kind carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Not a child lookup: bind fills this with the cast root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final TextView tvBs1;

  @NonNull
  public final TextView tvBs2;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ExitBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView bsAppicon,
      @NonNull TextView bsAppname, @NonNull LinearLayout bsNo, @NonNull LinearLayout bsYes,
      @NonNull View divider, @NonNull View divider2,
      @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull TextView tvBs1,
      @NonNull TextView tvBs2) {
    this.rootView = rootView;
    this.bsAppicon = bsAppicon;
    this.bsAppname = bsAppname;
    this.bsNo = bsNo;
    this.bsYes = bsYes;
    this.divider = divider;
    this.divider2 = divider2;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.tvBs1 = tvBs1;
    this.tvBs2 = tvBs2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater does not attach; attachment happens only through addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.exit_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bs_appicon;
      ImageView bsAppicon = ViewBindings.findChildViewById(rootView, id);
      if (bsAppicon == null) {
        break missingId;
      }

      id = R.id.bs_appname;
      TextView bsAppname = ViewBindings.findChildViewById(rootView, id);
      if (bsAppname == null) {
        break missingId;
      }

      id = R.id.bs_no;
      LinearLayout bsNo = ViewBindings.findChildViewById(rootView, id);
      if (bsNo == null) {
        break missingId;
      }

      id = R.id.bs_yes;
      LinearLayout bsYes = ViewBindings.findChildViewById(rootView, id);
      if (bsYes == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout passes the first six
      // checks and then throws ClassCastException, unless one of those six views is missing first.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.tv_bs1;
      TextView tvBs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBs1 == null) {
        break missingId;
      }

      id = R.id.tv_bs2;
      TextView tvBs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBs2 == null) {
        break missingId;
      }

      return new ExitBottomsheetBinding((LinearLayout) rootView, bsAppicon, bsAppname, bsNo, bsYes,
          divider, divider2, fragmentHistoryMenuBottom, tvBs1, tvBs2);
    }
    // Example: if tv_bs1 is present but tv_bs2 is absent, id is R.id.tv_bs2 here and the message
    // names tv_bs2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
