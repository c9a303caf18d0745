/*
 * Binds the cardview_fstatus_model layout: a CardView root holding the ImageViews status_image and
 * status_play_image, with the same fields and lookups as CardmodelSaverBinding. inflate feeds the
 * new tree to bind, which either returns a holder with both images or throws, naming the first
 * absent ID.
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

public final class CardviewFstatusModelBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not a separate view: bind assigns the root, so this is the same CardView that getRoot()
     * returns.
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView statusPlayImage;

    private CardviewFstatusModelBinding(@NonNull CardView rootView, @NonNull CardView cardviewId,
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
    public static CardviewFstatusModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewFstatusModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating, and parent must then be non-null.
        View root = inflater.inflate(R.layout.cardview_fstatus_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewFstatusModelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        CardView cardviewId = (CardView) rootView;

        int id;
        missingId: {
            // status_image is checked first; if both images are missing, the error names only
            // status_image.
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

            // The root was cast once before the lookups and is cast again here; both casts yield
            // the same object.
            return new CardviewFstatusModelBinding((CardView) rootView, cardviewId, statusImage, statusPlayImage);
        }
        // id still holds the value set just before the failed lookup, which getResourceName turns
        // into the full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
