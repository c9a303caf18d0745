package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

/**
 * Holds the views of R.layout.download_update_status, the update banner that activity_home
 * includes. bind is the only way to get an instance, so no field is ever null.
 */
public final class DownloadUpdateStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button xInstallBtn;

  @NonNull
  public final ProgressBar xProgressbar;

  @NonNull
  public final TextView xStatusText;

  private DownloadUpdateStatusBinding(@NonNull LinearLayout rootView, @NonNull Button xInstallBtn,
      @NonNull ProgressBar xProgressbar, @NonNull TextView xStatusText) {
    this.rootView = rootView;
    this.xInstallBtn = xInstallBtn;
    this.xProgressbar = xProgressbar;
    this.xStatusText = xStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadUpdateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadUpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.download_update_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadUpdateStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.x_install_btn;
      Button xInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (xInstallBtn == null) {
        break missingId;
      }

      id = R.id.x_progressbar;
      ProgressBar xProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xProgressbar == null) {
        break missingId;
      }

      id = R.id.x_status_text;
      TextView xStatusText = ViewBindings.findChildViewById(rootView, id);
      if (xStatusText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DownloadUpdateStatusBinding((LinearLayout) rootView, xInstallBtn, xProgressbar,
          xStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
