/*
 * Binds the cardview_items_more_games layout: a ConstraintLayout root holding a CardView, an icon
 * ImageView and two TextViews for a name and a play count. inflate builds the tree and passes it
 * to bind, which resolves four IDs in a fixed order and only then constructs the holder. Any
 * missing ID ends in an exception naming that ID.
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

public final class CardviewItemsMoreGamesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child found by cardview_id, distinct from the ConstraintLayout root.
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final ImageView ibAppIcon;

    @NonNull
    public final TextView tvAppName;

    /**
     * Resolved last, from tv_playCount; if the layout lacks it, the three earlier lookups still
     * run before bind throws.
     */
    @NonNull
    public final TextView tvPlayCount;

    private CardviewItemsMoreGamesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardviewId,
            @NonNull ImageView ibAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvPlayCount) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.ibAppIcon = ibAppIcon;
        this.tvAppName = tvAppName;
        this.tvPlayCount = tvPlayCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewItemsMoreGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewItemsMoreGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent provides layout params only; attachToParent true with a null parent fails at the
        // addView call below.
        View root = inflater.inflate(R.layout.cardview_items_more_games, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewItemsMoreGamesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup share one error path: break skips the return
        // and falls through to the throw.
        missingId: {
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
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_playCount;
            TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new CardviewItemsMoreGamesBinding((ConstraintLayout) rootView, cardviewId, ibAppIcon, tvAppName,
                    tvPlayCount);
        }
        // With three views present and tv_playCount absent, id still equals R.id.tv_playCount when
        // this runs.
        String missingId = rootView.getResources().getResourceName(id);
        // For example: "Missing required view with ID: com.elsano.allinone:id/tv_playCount".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
