/*
 * Binds R.layout.fragment_iapps, whose root is a LinearLayout, to nine typed views: three text
 * views, a CardView, two image views, an image button, a RecyclerView and a SwipeRefreshLayout.
 * The inflate overloads create the tree and hand its root to bind. bind looks each view up by id
 * in a fixed order and constructs the binding only if every one is found. The private constructor
 * stores the results in final fields, so a returned binding keeps pointing at the same views.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class FragmentIappsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCount;

  @NonNull
  public final TextView bsAppname;

  @NonNull
  public final CardView cardTip;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final ImageView erro;

  @NonNull
  public final ImageButton menuStatus;

  @NonNull
  public final TextView onph;

  @NonNull
  public final RecyclerView rvIapps;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshApps;

  private FragmentIappsBinding(@NonNull LinearLayout rootView, @NonNull TextView appCount,
      @NonNull TextView bsAppname, @NonNull CardView cardTip, @NonNull ImageView closeTip,
      @NonNull ImageView erro, @NonNull ImageButton menuStatus, @NonNull TextView onph,
      @NonNull RecyclerView rvIapps, @NonNull SwipeRefreshLayout swipeRefreshApps) {
    this.rootView = rootView;
    this.appCount = appCount;
    this.bsAppname = bsAppname;
    this.cardTip = cardTip;
    this.closeTip = closeTip;
    this.erro = erro;
    this.menuStatus = menuStatus;
    this.onph = onph;
    this.rvIapps = rvIapps;
    this.swipeRefreshApps = swipeRefreshApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIappsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the returned root detached, and the caller places
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. A non-null parent is
    // required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_iapps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIappsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.app_count;
      // findChildViewById returns null when no descendant has the id. That null is the only way
      // out of this block other than the final return.
      TextView appCount = ViewBindings.findChildViewById(rootView, id);
      if (appCount == null) {
        break missingId;
      }

      id = R.id.bs_appname;
      TextView bsAppname = ViewBindings.findChildViewById(rootView, id);
      if (bsAppname == null) {
        break missingId;
      }

      id = R.id.card_tip;
      CardView cardTip = ViewBindings.findChildViewById(rootView, id);
      if (cardTip == null) {
        break missingId;
      }

      id = R.id.close_tip;
      ImageView closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.erro;
      ImageView erro = ViewBindings.findChildViewById(rootView, id);
      if (erro == null) {
        break missingId;
      }

      id = R.id.menu_status;
      ImageButton menuStatus = ViewBindings.findChildViewById(rootView, id);
      if (menuStatus == null) {
        break missingId;
      }

      id = R.id.onph;
      TextView onph = ViewBindings.findChildViewById(rootView, id);
      if (onph == null) {
        break missingId;
      }

      id = R.id.rv_iapps;
      RecyclerView rvIapps = ViewBindings.findChildViewById(rootView, id);
      if (rvIapps == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_apps;
      SwipeRefreshLayout swipeRefreshApps = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshApps == null) {
        break missingId;
      }

      // All nine views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentIappsBinding((LinearLayout) rootView, appCount, bsAppname, cardTip,
          closeTip, erro, menuStatus, onph, rvIapps, swipeRefreshApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only swipe_refresh_apps is missing, the eight earlier lookups succeed, the last
    // check breaks out, and the message names swipe_refresh_apps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
