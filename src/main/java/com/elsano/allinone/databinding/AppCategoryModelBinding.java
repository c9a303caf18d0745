/*
 * Wraps the app_category_model layout, an image and a text view inside a ConstraintLayout root, in
 * one object that holds direct references to both children. Both inflate overloads end in bind,
 * which looks each child up by ID once, so callers never search the tree again. bind can also be
 * called on a view that was inflated elsewhere.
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

public final class AppCategoryModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgCat;

    @NonNull
    public final AppCompatTextView textviewCat;

    private AppCategoryModelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgCat,
            @NonNull AppCompatTextView textviewCat) {
        this.rootView = rootView;
        this.imgCat = imgCat;
        this.textviewCat = textviewCat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCategoryModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCategoryModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for parent without
        // adding the view. The add is then done by hand only when asked, so parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.app_category_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCategoryModelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
            id = R.id.img_cat;
            AppCompatImageView imgCat = ViewBindings.findChildViewById(rootView, id);
            if (imgCat == null) {
                break missingId;
            }

            id = R.id.textview_cat;
            AppCompatTextView textviewCat = ViewBindings.findChildViewById(rootView, id);
            if (textviewCat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new AppCategoryModelBinding((ConstraintLayout) rootView, imgCat, textviewCat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example: "Missing required view with ID: com.elsano.allinone:id/img_cat".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
