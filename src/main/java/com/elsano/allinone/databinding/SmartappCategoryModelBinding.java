/*
 * Binds a category item layout: a ConstraintLayout root with a CardView, an image and a text
 * label. inflate creates the tree, and bind resolves cardView2, img_cat and textview_cat in that
 * order. The binding is built only when all three exist; otherwise bind throws with the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class SmartappCategoryModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final TextView textviewCat;

  private SmartappCategoryModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageView imgCat, @NonNull TextView textviewCat) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imgCat = imgCat;
    this.textviewCat = textviewCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartappCategoryModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartappCategoryModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added to parent only on request. That requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.smartapp_category_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartappCategoryModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error. If img_cat and textview_cat are both missing, the
      // exception names img_cat.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast.
      return new SmartappCategoryModelBinding((ConstraintLayout) rootView, cardView2, imgCat,
          textviewCat);
    }
    // getResourceName turns the numeric id back into its package-qualified name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
