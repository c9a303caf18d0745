/*
 * Binds R.layout.game_category_model, a FrameLayout root with one TextView, so callers reach the
 * text view through textviewCat. inflate creates the view and bind checks that the text view
 * exists before building the binding.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class GameCategoryModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textviewCat;

  /**
   * Private, so instances come only from bind, which guarantees textviewCat is non-null.
   */
  private GameCategoryModelBinding(@NonNull FrameLayout rootView, @NonNull TextView textviewCat) {
    this.rootView = rootView;
    this.textviewCat = textviewCat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCategoryModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCategoryModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. A given parent supplies
    // layout params, and attachToParent then adds the view explicitly.
    View root = inflater.inflate(R.layout.game_category_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCategoryModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.textview_cat;
      TextView textviewCat = ViewBindings.findChildViewById(rootView, id);
      if (textviewCat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new GameCategoryModelBinding((FrameLayout) rootView, textviewCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root without textview_cat yields a message ending in the full resource name of
    // textview_cat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
