/*
 * Binds the cardmodel_saver layout, whose CardView root holds two ImageViews, status_image and
 * status_play_image. inflate builds the tree, and bind resolves the two IDs, returning a holder
 * only when both exist. The root doubles as the cardviewId field.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class CardmodelSaverBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Set from the root itself in bind, so this field and getRoot() refer to one view.
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView statusPlayImage;

    private CardmodelSaverBinding(@NonNull CardView rootView, @NonNull CardView cardviewId,
            @NonNull ImageView statusImage, @NonNull ImageView statusPlayImage) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.statusImage = statusImage;
        this.statusPlayImage = statusPlayImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardmodelSaverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardmodelSaverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.cardmodel_saver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardmodelSaverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        CardView cardviewId = (CardView) rootView;

        // id tracks the ID currently being looked up, so a break leaves the missing one in it. The
        // cast above has already thrown ClassCastException if the root is not a CardView.
        int id;
        missingId: {
            id = R.id.status_image;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.status_play_image;
            ImageView statusPlayImage = ViewBindings.findChildViewById(rootView, id);
            if (statusPlayImage == null) {
                break missingId;
            }

            return new CardmodelSaverBinding((CardView) rootView, cardviewId, statusImage, statusPlayImage);
        }
        // Reached only after a break. For example, if status_image is present but
        // status_play_image is absent, the first lookup passes, the second breaks, and the message
        // names status_play_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
