/*
 * View binding for the more-games screen. inflate creates R.layout.activity_more_games without
 * attaching it and passes the root to bind. bind looks up the progress bar, the list and the
 * toolbar, in that order, and throws with the resource name of the first id it cannot find.
 * Otherwise it returns a binding that holds all three views and the root.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

/**
 * Holds the views of R.layout.activity_more_games. bind is the only way to get an instance, so no
 * field is ever null.
 */
public final class ActivityMoreGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar gamesLoadingProgress;

  @NonNull
  public final RecyclerView recyclerviewMoreapps;

  @NonNull
  public final Toolbar toolbarPreview;

  /**
   * Private, so instances exist only after bind has found every view it passes in.
   */
  private ActivityMoreGamesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar gamesLoadingProgress, @NonNull RecyclerView recyclerviewMoreapps,
      @NonNull Toolbar toolbarPreview) {
    this.rootView = rootView;
    this.gamesLoadingProgress = gamesLoadingProgress;
    this.recyclerviewMoreapps = recyclerviewMoreapps;
    this.toolbarPreview = toolbarPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller has to place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_games, parent, false);
    // Because parent was passed to inflate, the root already carries layout params made by parent,
    // and addView keeps them. When attach is true, the root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreGamesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order only affects the error message: if both the progress bar and the toolbar
      // are missing, only games_loading_progress is reported.
      id = R.id.games_loading_progress;
      ProgressBar gamesLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (gamesLoadingProgress == null) {
        break missingId;
      }

      id = R.id.recyclerview_moreapps;
      RecyclerView recyclerviewMoreapps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMoreapps == null) {
        break missingId;
      }

      id = R.id.toolbarPreview;
      Toolbar toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMoreGamesBinding((LinearLayout) rootView, gamesLoadingProgress,
          recyclerviewMoreapps, toolbarPreview);
    }
    // Reached only through a break, so id holds the last id assigned, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
