/*
 * Binds the cardview_wallpapercat_model layout, whose root is a CardView, to typed fields for its
 * image and caption. The inflate overloads inflate the layout and delegate to bind, which resolves
 * both children in order and returns the holder only if each one is present.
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

public final class CardviewWallpapercatModelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final TextView textviewCat;

  private CardviewWallpapercatModelBinding(@NonNull CardView rootView, @NonNull ImageView imgCat,
      @NonNull TextView textviewCat) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.textviewCat = textviewCat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewWallpapercatModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewWallpapercatModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent, when given, shapes the layout
    // parameters, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.cardview_wallpapercat_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewWallpapercatModelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.textview_cat;
      TextView textviewCat = ViewBindings.findChildViewById(rootView, id);
      if (textviewCat == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new CardviewWallpapercatModelBinding((CardView) rootView, imgCat, textviewCat);
    }
    // getResourceName turns the last attempted ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
