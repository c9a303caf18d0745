/*
 * Binds the category-title layout, whose root is a LinearLayout holding one required TextView.
 * bind is the only check: it looks for textview_cat below the root and, if it is absent, throws
 * NullPointerException naming that id. Both inflate overloads go through bind, so every instance
 * has a non-null title view.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

/**
 * Wraps R.layout.allapp_category_model, the section title that FragmentWebApppsBinding includes.
 */
public final class AllappCategoryModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Title text view; bind never sets it to null.
     */
    @NonNull
    public final TextView textviewCat;

    private AllappCategoryModelBinding(@NonNull LinearLayout rootView, @NonNull TextView textviewCat) {
        this.rootView = rootView;
        this.textviewCat = textviewCat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllappCategoryModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllappCategoryModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that the root, not parent, is returned; the
        // addView below attaches it when asked. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.allapp_category_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllappCategoryModelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textview_cat;
            // Only the views below rootView are searched, so a root that is itself the TextView
            // would not match.
            TextView textviewCat = ViewBindings.findChildViewById(rootView, id);
            if (textviewCat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is anything other than a
            // LinearLayout.
            return new AllappCategoryModelBinding((LinearLayout) rootView, textviewCat);
        }
        // id is R.id.textview_cat here, so getResourceName yields its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
