/*
 * Binds the edit_profile_activity layout to typed fields for its three text inputs, two buttons,
 * progress bar, image, two labels and toolbar under a ConstraintLayout root. The inflate overloads
 * inflate and delegate to bind, which runs ten lookups in field order and returns a holder only
 * when every one succeeds. Because each lookup ends the block on failure, a layout missing several
 * of these views reports only the first in that order.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class EditProfileActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields all refer to views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText age;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  private EditProfileActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText age,
      @NonNull EditText fullName, @NonNull ImageView imageView2, @NonNull Button loginButton,
      @NonNull ProgressBar loginLoadingProgress, @NonNull EditText phoneNumber,
      @NonNull Button signUpButton, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.age = age;
    this.fullName = fullName;
    this.imageView2 = imageView2;
    this.loginButton = loginButton;
    this.loginLoadingProgress = loginLoadingProgress;
    this.phoneNumber = phoneNumber;
    this.signUpButton = signUpButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false here makes the inflater return the layout's own root rather
    // than the parent, so bind receives the ConstraintLayout; attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.edit_profile_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    missingId: {
      // The lookup searches beneath the root, so these views may sit inside nested containers.
      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_loading_progress;
      ProgressBar loginLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingProgress == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sign_up_Button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new EditProfileActivityBinding((ConstraintLayout) rootView, age, fullName, imageView2,
          loginButton, loginLoadingProgress, phoneNumber, signUpButton, textView, textView2,
          toolbar);
    }
    // Example: if age and fullName are found but imageView2 is not, id equals R.id.imageView2 when
    // the block exits, and the message names imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
