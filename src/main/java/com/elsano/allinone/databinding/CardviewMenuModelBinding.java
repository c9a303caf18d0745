/*
 * Binds the cardview_menu_model layout, a CardView root holding an icon ImageView and a name
 * TextView. inflate creates the tree and passes it to bind. bind exposes the root a second time as
 * cardviewId and looks up the two children by ID, throwing on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class CardviewMenuModelBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Taken from the root in bind rather than by ID, so it is the same CardView as getRoot().
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final ImageView ibAppIcon;

    @NonNull
    public final TextView tvAppName;

    private CardviewMenuModelBinding(@NonNull CardView rootView, @NonNull CardView cardviewId,
            @NonNull ImageView ibAppIcon, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.ibAppIcon = ibAppIcon;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewMenuModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewMenuModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false only gives layout params; attaching happens below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.cardview_menu_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewMenuModelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        CardView cardviewId = (CardView) rootView;

        // The cast before this line runs first, so a root that is not a CardView throws
        // ClassCastException before either lookup.
        int id;
        missingId: {
            id = R.id.ib_app_icon;
            ImageView ibAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibAppIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            // If the icon was found but no tv_app_name exists, this break leaves id equal to
            // R.id.tv_app_name for the message.
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            return new CardviewMenuModelBinding((CardView) rootView, cardviewId, ibAppIcon, tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
