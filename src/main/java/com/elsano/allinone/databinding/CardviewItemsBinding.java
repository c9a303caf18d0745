/*
 * Binds the cardview_items layout: a LinearLayout root containing a CardView, an icon ImageView
 * and a name TextView, all resolved by ID. inflate creates the tree, and bind checks the IDs in
 * order, throwing on the first absent one so a returned holder never carries a null field.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class CardviewItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under cardview_id below the root, so it is not the same view as rootView.
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final ImageView ibAppIcon;

    @NonNull
    public final TextView tvAppName;

    private CardviewItemsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardviewId,
            @NonNull ImageView ibAppIcon, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.ibAppIcon = ibAppIcon;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent for layout params but not attached by the inflater. Attaching is
        // done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.cardview_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewItemsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup writes its ID to id first, so a break leaves the ID that failed.
            id = R.id.cardview_id;
            CardView cardviewId = ViewBindings.findChildViewById(rootView, id);
            if (cardviewId == null) {
                break missingId;
            }

            id = R.id.ib_app_icon;
            ImageView ibAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibAppIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            // A view with this ID whose class is not TextView throws ClassCastException here
            // rather than the missing-ID error.
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CardviewItemsBinding((LinearLayout) rootView, cardviewId, ibAppIcon, tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
