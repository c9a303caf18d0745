/*
 * Wraps the shimmer chips layout, which exposes no child views, only its RelativeLayout root
 * through getRoot. inflate creates the tree, and bind just checks the root and casts it.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsano.allinone.R;

public final class ShimmerLayoutChipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShimmerLayoutChipsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_layout_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutChipsBinding bind(@NonNull View rootView) {
    // bind has no ids to look up, so its only checks are this null test and the cast below. The
    // null test throws with the message rootView, and the cast fails for a root that is not a
    // RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerLayoutChipsBinding((RelativeLayout) rootView);
  }
}
