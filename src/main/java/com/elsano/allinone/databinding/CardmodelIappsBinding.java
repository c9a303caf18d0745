/*
 * Binds the cardmodel_iapps layout: a ConstraintLayout root holding a CardView, an icon ImageView
 * and a name TextView, each found by ID. inflate creates the tree and forwards it to bind. bind
 * stops at the first ID it cannot find and throws instead of returning a partly filled holder.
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

public final class CardmodelIappsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child of the root found through cardview_id, so it is a different object from rootView.
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final ImageView ibAppIcon;

    @NonNull
    public final TextView tvAppName;

    private CardmodelIappsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardviewId,
            @NonNull ImageView ibAppIcon, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.ibAppIcon = ibAppIcon;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardmodelIappsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardmodelIappsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, while attaching is deferred to the check below; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.cardmodel_iapps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardmodelIappsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Order of checks is card, icon, name; only the first missing one is reported.
            id = R.id.cardview_id;
            CardView cardviewId = ViewBindings.findChildViewById(rootView, id);
            if (cardviewId == null) {
                break missingId;
            }

            id = R.id.ib_app_icon;
            // A view under this ID that is not an ImageView throws ClassCastException at this
            // assignment, not the missing-ID exception.
            ImageView ibAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibAppIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new CardmodelIappsBinding((ConstraintLayout) rootView, cardviewId, ibAppIcon, tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
