/*
 * Inflates or wraps the search bar layout and holds typed references to its favicon image, menu
 * image, search text and inner search container. Both inflate paths end in bind. bind looks up
 * each child by id in a fixed order and builds the object only when all four are found; otherwise
 * it throws, naming the first absent id. The fields are final and are set once in the private
 * constructor, so an instance comes only from inflate or bind.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class SearchBarLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView xFavicon;

  @NonNull
  public final AppCompatImageView xMenu;

  @NonNull
  public final AppCompatTextView xSearchTxt;

  @NonNull
  public final ConstraintLayout xSearchView;

  private SearchBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView xFavicon, @NonNull AppCompatImageView xMenu,
      @NonNull AppCompatTextView xSearchTxt, @NonNull ConstraintLayout xSearchView) {
    this.rootView = rootView;
    this.xFavicon = xFavicon;
    this.xMenu = xMenu;
    this.xSearchTxt = xSearchTxt;
    this.xSearchView = xSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that a given parent still supplies layout params, and
    // attaching happens separately below. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.x_favicon;
      AppCompatImageView xFavicon = ViewBindings.findChildViewById(rootView, id);
      if (xFavicon == null) {
        break missingId;
      }

      id = R.id.x_menu;
      AppCompatImageView xMenu = ViewBindings.findChildViewById(rootView, id);
      if (xMenu == null) {
        break missingId;
      }

      id = R.id.x_search_txt;
      AppCompatTextView xSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (xSearchTxt == null) {
        break missingId;
      }

      id = R.id.x_search_view;
      ConstraintLayout xSearchView = ViewBindings.findChildViewById(rootView, id);
      if (xSearchView == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed.
      return new SearchBarLayoutBinding((ConstraintLayout) rootView, xFavicon, xMenu, xSearchTxt,
          xSearchView);
    }
    // id still holds the last id tried. For example, if x_menu is absent, the favicon lookup has
    // passed and the message names x_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
