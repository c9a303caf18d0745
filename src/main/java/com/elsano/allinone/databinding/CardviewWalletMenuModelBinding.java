/*
 * Binds the cardview_wallet_menu_model layout to typed fields for its card, icon and label. Either
 * inflate overload inflates the layout and passes it to bind. bind finds the children, throws on
 * the first one that is absent, and builds the immutable holder. bind also works on a view
 * inflated elsewhere.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class CardviewWalletMenuModelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root here rather than
   * searching for a child.
   */
  @NonNull
  public final CardView cardviewId;

  @NonNull
  public final ImageView ibAppIcon;

  @NonNull
  public final TextView tvAppName;

  private CardviewWalletMenuModelBinding(@NonNull CardView rootView, @NonNull CardView cardviewId,
      @NonNull ImageView ibAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.cardviewId = cardviewId;
    this.ibAppIcon = ibAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewWalletMenuModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewWalletMenuModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only supplies layout parameters and attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_wallet_menu_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewWalletMenuModelBinding bind(@NonNull View rootView) {
    CardView cardviewId = (CardView) rootView;

    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ib_app_icon;
      ImageView ibAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new CardviewWalletMenuModelBinding((CardView) rootView, cardviewId, ibAppIcon,
          tvAppName);
    }
    // Example: if ib_app_icon is found but tv_app_name is not, id still holds R.id.tv_app_name and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
