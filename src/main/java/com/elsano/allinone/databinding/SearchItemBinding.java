/*
 * Wraps the search item layout, giving typed access to a divider view, an icon, the text view and
 * the root ConstraintLayout. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id and throws, naming the first id it cannot find.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View xDivider;

  @NonNull
  public final AppCompatImageView xIcon;

  @NonNull
  public final ConstraintLayout xSearchLayout;

  @NonNull
  public final TextView xSearchText;

  private SearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View xDivider,
      @NonNull AppCompatImageView xIcon, @NonNull ConstraintLayout xSearchLayout,
      @NonNull TextView xSearchText) {
    this.rootView = rootView;
    this.xDivider = xDivider;
    this.xIcon = xIcon;
    this.xSearchLayout = xSearchLayout;
    this.xSearchText = xSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the root is added to parent only on request. A null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run divider, then icon, then text. That order decides which id the error reports
      // when several are absent.
      id = R.id.x_divider;
      View xDivider = ViewBindings.findChildViewById(rootView, id);
      if (xDivider == null) {
        break missingId;
      }

      id = R.id.x_icon;
      AppCompatImageView xIcon = ViewBindings.findChildViewById(rootView, id);
      if (xIcon == null) {
        break missingId;
      }

      // xSearchLayout is the root view itself, so it is taken by cast instead of a child lookup
      // and has no id check. The same object is also stored as rootView.
      ConstraintLayout xSearchLayout = (ConstraintLayout) rootView;

      id = R.id.x_search_text;
      TextView xSearchText = ViewBindings.findChildViewById(rootView, id);
      if (xSearchText == null) {
        break missingId;
      }

      return new SearchItemBinding((ConstraintLayout) rootView, xDivider, xIcon, xSearchLayout,
          xSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
